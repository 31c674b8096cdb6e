package com.allalio.ist.data.models.delete

import com.google.gson.annotations.SerializedName

/**
 * "data" is the server's message, shown to the user as it is.
 */
data class DeleteResponse(
    @SerializedName("data")
    var data: String? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
