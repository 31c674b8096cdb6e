/*
 * Holds the timings object that is nested under the inner data key.
 */
package com.allalio.ist.data.models.prayerTimings

import com.google.gson.annotations.SerializedName

data class Day(
    @SerializedName("timings")
    var timings: Timings? = null
)
