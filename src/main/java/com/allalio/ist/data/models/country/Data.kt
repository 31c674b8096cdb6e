/*
 * Wraps the JSON countries array as a mutable ArrayList of Country.
 */
package com.allalio.ist.data.models.country

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("countries")
    var countries: ArrayList<Country>? = null
)
