/*
 * Pairs the user object with the token string from one response.
 */
package com.allalio.ist.data.models.user

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("user")
    var user: User? = null,
    @SerializedName("token")
    var token: String? = null
)
