/*
 * Gson envelope for topics, where data.discussions.data is the topic list, next to errorCode and
 * errorDescription.
 */
package com.allalio.ist.data.models.discussions

import com.google.gson.annotations.SerializedName

data class DiscussionsResponse(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
