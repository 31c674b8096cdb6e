/*
 * Stand-in for the SlidingRootNav drawer library (see SlidingRootNavBuilder): the drawer's handle.
 */
package com.yarolegovich.slidingrootnav

interface SlidingRootNav {
    fun openMenu()
    fun closeMenu()
}
