package com.allalio.ist.data.models.discussions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One topic. Serializable, so it can be handed to the comments screen in an Intent.
 */
data class SubData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("body")
    var body: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("comments")
    var comments: ArrayList<Comment>? = null
) : Serializable
