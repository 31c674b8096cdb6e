/*
 * Reply to adding a topic, read by Gson: a Data object under data, plus errorCode and
 * errorDescription.
 */
package com.allalio.ist.data.models.addTopic

import com.google.gson.annotations.SerializedName

data class AddTopicResponse(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
