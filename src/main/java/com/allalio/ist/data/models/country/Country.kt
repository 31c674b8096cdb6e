/*
 * Gson fills one country from JSON, and any key missing from the JSON leaves its field null.
 */
package com.allalio.ist.data.models.country

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone_code")
    var phoneCode: String? = null
)
