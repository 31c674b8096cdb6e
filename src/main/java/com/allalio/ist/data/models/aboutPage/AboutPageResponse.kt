/*
 * Gson fills this reply from the JSON keys data, errorCode and errorDescription, with data read as
 * the About payload.
 */
package com.allalio.ist.data.models.aboutPage

import com.allalio.ist.data.models.about.About
import com.google.gson.annotations.SerializedName

data class AboutPageResponse(
    @SerializedName("data")
    var about: About? = About(),
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
