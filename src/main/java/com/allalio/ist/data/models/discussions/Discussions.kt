package com.allalio.ist.data.models.discussions

import com.google.gson.annotations.SerializedName

/**
 * One page of topics; "data" holds the topics of that page.
 */
data class Discussions(
    @SerializedName("data")
    var data: ArrayList<SubData>? = null
)
