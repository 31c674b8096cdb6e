/*
 * Holds the message string Gson reads from the add-comment reply's data object.
 */
package com.allalio.ist.data.models.addComment

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("message")
    var message: String? = null
)
