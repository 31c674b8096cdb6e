/*
 * Gson envelope for notifications, where data.notifications.data is the list of rows, next to
 * errorCode and errorDescription.
 */
package com.allalio.ist.data.models.notificatoin

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("data")
    var data: NotificationsData? = null,
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("errorDescription")
    var errorDescription: String? = null
)
