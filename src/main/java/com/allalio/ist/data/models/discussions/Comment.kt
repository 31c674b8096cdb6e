/*
 * One comment read by Gson from JSON; it is Serializable because SubData, also Serializable, holds
 * a list of these.
 */
package com.allalio.ist.data.models.discussions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Comment(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("body")
    var body: String? = null,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
) : Serializable
