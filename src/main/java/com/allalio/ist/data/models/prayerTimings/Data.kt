package com.allalio.ist.data.models.prayerTimings

import com.google.gson.annotations.SerializedName

/**
 * The timings service's answer, as the server passes it on.
 */
data class Data(
    @SerializedName("data")
    var data: Day? = null
)
