/*
 * Gson fills this reply from JSON; here the "data" payload is a plain string, and each field
 * defaults to null.
 */
package com.allalio.ist.data.models.verify

import com.google.gson.annotations.SerializedName

data class VerifyCodeResponse(
    @SerializedName("data")
    var data: String? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
