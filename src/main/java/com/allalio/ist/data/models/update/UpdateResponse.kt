/*
 * Gson maps an update reply onto these nullable fields; the JSON key "data" fills user, and any
 * absent key leaves null.
 */
package com.allalio.ist.data.models.update

import com.allalio.ist.data.models.user.User
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdateResponse {
    @Expose
    @SerializedName("errorDescription")
    var errorDescription: String? = null

    @Expose
    @SerializedName("errorCode")
    var errorCode: Int? = null

    @Expose
    @SerializedName("data")
    var user: User? = null
}
