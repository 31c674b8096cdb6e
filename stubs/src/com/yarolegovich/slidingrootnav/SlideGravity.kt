/*
 * Stand-in for the SlidingRootNav drawer library (see SlidingRootNavBuilder): the drawer's side.
 */
package com.yarolegovich.slidingrootnav

enum class SlideGravity { LEFT, RIGHT }
