/*
 * Profile fields that Gson reads from JSON, where countryId holds an Int while mobile stays a
 * string, and any missing key stays null.
 */
package com.allalio.ist.data.models.user

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("country_id")
    var countryId: Int? = null,
    @SerializedName("image")
    var image: String? = null
)
