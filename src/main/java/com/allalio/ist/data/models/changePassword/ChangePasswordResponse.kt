/*
 * Password-change reply read by Gson; unlike the reply types beside it, data is a plain string
 * rather than an object, and all three fields are nullable.
 */
package com.allalio.ist.data.models.changePassword

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(

    @SerializedName("data")
    var data: String? = null,

    @SerializedName("errorCode")
    var errorCode: Int? = null,

    @SerializedName("errorDescription")
    var errorDescription: String? = null

)
