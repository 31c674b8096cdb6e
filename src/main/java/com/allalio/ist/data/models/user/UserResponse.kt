/*
 * Gson reads a user reply into nullable fields: an error code, its description and a "data"
 * payload of type Data.
 */
package com.allalio.ist.data.models.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserResponse() {
    @Expose
    @SerializedName("errorDescription")
    var errorDescription: String? = null

    @Expose
    @SerializedName("errorCode")
    var errorCode: Int? = null

    @Expose
    @SerializedName("data")
    var data: Data? = null
}
