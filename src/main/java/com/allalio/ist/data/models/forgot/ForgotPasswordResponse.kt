/*
 * Reply that carries only errorCode and errorDescription, so Gson ignores any other JSON keys.
 */
package com.allalio.ist.data.models.forgot

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
