/*
 * Gson-mapped envelope pairing a Data payload with a nullable error code and description.
 */
package com.allalio.ist.data.models.about

import com.google.gson.annotations.SerializedName

data class AboutResponse (

    @SerializedName("data") var data: Data? = Data(),
    @SerializedName("errorCode") var errorCode: Int? = null,
    @SerializedName("errorDescription") var errorDescription: String? = null

)
