/*
 * Reply to adding a comment, read by Gson: a Data object under data, plus errorCode and
 * errorDescription.
 */
package com.allalio.ist.data.models.addComment

import com.google.gson.annotations.SerializedName

data class AddCommentResponse(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
