package com.allalio.ist.data.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON body of the login request.
 */
data class UserLogin(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null
)
