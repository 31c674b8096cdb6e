/*
 * Stand-in for the SlidingRootNav drawer library, which no registry here serves. It holds only what
 * MainActivity calls: the builder puts the menu layout into the activity beside its content, and
 * the SlidingRootNav it returns shows and hides that menu.
 */
package com.yarolegovich.slidingrootnav

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class SlidingRootNavBuilder(private val activity: Activity) {
    private var menuOpened = false
    private var contentClickableWhenMenuOpened = true
    private var menuLayout = 0
    private var gravity = SlideGravity.LEFT

    fun withMenuOpened(opened: Boolean) = apply { menuOpened = opened }

    fun withContentClickableWhenMenuOpened(clickable: Boolean) = apply { contentClickableWhenMenuOpened = clickable }

    fun withMenuLayout(layout: Int) = apply { menuLayout = layout }

    fun withGravity(gravity: SlideGravity) = apply { this.gravity = gravity }

    /**
     * Adds a shade over the content and the menu on the gravity's side, both hidden while the menu
     * is closed. When content may not be clicked, the shade takes the taps and closes the menu.
     */
    fun inject(): SlidingRootNav {
        val root = activity.findViewById<FrameLayout>(android.R.id.content)
        val shade = View(activity).apply { setBackgroundColor(Color.argb(100, 0, 0, 0)) }
        root.addView(shade, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val menu = LayoutInflater.from(activity).inflate(menuLayout, root, false)
        val side = if (gravity == SlideGravity.LEFT) Gravity.LEFT else Gravity.RIGHT
        val width = activity.resources.displayMetrics.widthPixels * 3 / 4
        root.addView(menu, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, side))

        val nav = object : SlidingRootNav {
            override fun openMenu() {
                shade.visibility = View.VISIBLE
                menu.visibility = View.VISIBLE
            }

            override fun closeMenu() {
                shade.visibility = View.GONE
                menu.visibility = View.GONE
            }
        }
        if (!contentClickableWhenMenuOpened) shade.setOnClickListener { nav.closeMenu() }
        if (menuOpened) nav.openMenu() else nav.closeMenu()
        return nav
    }
}
