/*
 * Gson envelope where the countries sit under data.countries, next to errorCode and
 * errorDescription from the same JSON object.
 */
package com.allalio.ist.data.models.country

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
