package com.allalio.ist.fragmentStatemanager

import androidx.fragment.app.Fragment

/**
 * Keeps one fragment per tab. Showing a tab shows its held fragment, adding the given one the
 * first time, and hides the other tabs, so each tab keeps its state.
 */
class StateManager private constructor(private val builder: StateManagerBuilder) {
    private val fragments = HashMap<Int, Fragment>()

    fun showOnNavigationClick(id: Int, fragment: Fragment): StateManager {
        showFragment(id, fragment)
        return this
    }

    fun showFragment(id: Int, fragment: Fragment) {
        val transaction = builder.fragmentManager.beginTransaction()
        builder.tabIds.filter { it != id }.mapNotNull { held(it) }.forEach { transaction.hide(it) }
        val shown = held(id) ?: fragment.also {
            fragments[id] = it
            transaction.add(builder.viewGroup.id, it, id.toString())
        }
        transaction.show(shown).commit()
    }

    /**
     * Removes the held fragments, so the next screen built on this manager starts from new ones.
     */
    fun removeAll() {
        val transaction = builder.fragmentManager.beginTransaction()
        fragments.values.forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
        fragments.clear()
    }

    // A fragment the FragmentManager restored under the tab's tag is taken up again.
    private fun held(id: Int): Fragment? =
        fragments[id] ?: builder.fragmentManager.findFragmentByTag(id.toString())?.also { fragments[id] = it }

    companion object {
        private var instance: StateManager? = null

        fun buildInstance(builder: StateManagerBuilder): StateManager {
            return StateManager(builder).also { instance = it }
        }

        fun getInstance(): StateManager = instance!!
    }
}
