package com.allalio.ist.fragmentStatemanager

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

/**
 * Collects what a StateManager needs: the tab ids, the FragmentManager and the container the tab
 * fragments are shown in.
 */
class StateManagerBuilder(vararg tabIds: Int) {
    val tabIds: List<Int> = tabIds.toList()
    lateinit var fragmentManager: FragmentManager
    lateinit var viewGroup: ViewGroup

    fun withSupportFragmentManager(fragmentManager: FragmentManager): StateManagerBuilder {
        this.fragmentManager = fragmentManager
        return this
    }

    fun withViewGroup(viewGroup: ViewGroup): StateManagerBuilder {
        this.viewGroup = viewGroup
        return this
    }
}
