package com.allalio.ist.data.models.notificatoin

import com.google.gson.annotations.SerializedName

/**
 * One notification row.
 */
data class Data(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
)
