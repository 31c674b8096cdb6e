/*
 * Five timing values kept as strings, where each SerializedName maps a capitalized JSON key onto a
 * lowercase Kotlin property.
 */
package com.allalio.ist.data.models.prayerTimings

import com.google.gson.annotations.SerializedName

data class Timings(
    @SerializedName("Fajr")
    var fajr: String? = null,
    @SerializedName("Dhuhr")
    var dhuhr: String? = null,
    @SerializedName("Asr")
    var asr: String? = null,
    @SerializedName("Maghrib")
    var maghrib: String? = null,
    @SerializedName("Isha")
    var isha: String? = null
)
