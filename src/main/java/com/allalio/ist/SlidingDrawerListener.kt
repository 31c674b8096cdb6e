/*
 * Callbacks for a menu option chosen by an Int type, and for notification-icon and menu-icon taps.
 */
package com.allalio.ist

interface SlidingDrawerListener {
    fun onClickMenuOption(optionsMenuType: Int)
    fun onNotificationIconClicked()
    fun onMenuIconClicked()
}
