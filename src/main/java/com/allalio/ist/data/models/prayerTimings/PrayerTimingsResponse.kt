/*
 * Gson envelope in which the timings are reached through data.data.timings, next to errorCode and
 * errorDescription.
 */
package com.allalio.ist.data.models.prayerTimings

import com.google.gson.annotations.SerializedName

data class PrayerTimingsResponse(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
