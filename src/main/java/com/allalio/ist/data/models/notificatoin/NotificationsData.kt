/*
 * Holds the notifications page that is found under the response's data key.
 */
package com.allalio.ist.data.models.notificatoin

import com.google.gson.annotations.SerializedName

data class NotificationsData(
    @SerializedName("notifications")
    var notifications: Notifications? = null
)
