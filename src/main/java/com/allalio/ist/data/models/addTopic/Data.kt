/*
 * Holds the message string Gson reads from the add-topic reply's data object.
 */
package com.allalio.ist.data.models.addTopic

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message")
    var message: String? = null
)
