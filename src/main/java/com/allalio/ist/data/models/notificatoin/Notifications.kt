package com.allalio.ist.data.models.notificatoin

import com.google.gson.annotations.SerializedName

/**
 * One page of notifications; "data" holds the notifications of that page.
 */
data class Notifications(
    @SerializedName("data")
    var data: ArrayList<Data>? = null
)
