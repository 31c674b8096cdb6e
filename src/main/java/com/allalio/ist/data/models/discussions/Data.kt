/*
 * Holds the discussions page that is found under the response's data key.
 */
package com.allalio.ist.data.models.discussions

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("discussions")
    var discussions: Discussions? = null
)
