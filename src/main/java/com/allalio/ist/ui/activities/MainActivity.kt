/*
 * Hosts the app's main screen, which has a sliding side drawer of menu items and a bottom bar of
 * four tabs (home, about, settings, more). onCreate applies the language, builds the drawer list
 * and then the drawer, sets up the fragment StateManager, and wires the bottom tabs. Both drawer
 * taps and bottom-tab taps go through onClickMenuOption, which either swaps a fragment or starts
 * another activity. onResume keeps a trailing sign-out entry in sync with the stored login flag.
 * The sign-out dialog ends both sessions, clears the preferences and restarts this activity in a
 * fresh task.
 */
package com.allalio.ist.ui.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allalio.ist.DefaultItemDecorator
import com.allalio.ist.Language
import com.allalio.ist.R
import com.allalio.ist.SlidingDrawerListener
import com.allalio.ist.data.models.MenuItem
import com.allalio.ist.databinding.ActivityMainBinding
import com.allalio.ist.fragmentStatemanager.StateManager
import com.allalio.ist.fragmentStatemanager.StateManagerBuilder
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.adapters.MenuAdapter
import com.allalio.ist.ui.fragments.AboutFragment
import com.allalio.ist.ui.fragments.HomeFragment
import com.allalio.ist.ui.fragments.MoreFragment
import com.allalio.ist.ui.fragments.SettingsFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.yarolegovich.slidingrootnav.SlideGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import java.util.Locale

class MainActivity : AppCompatActivity(), SlidingDrawerListener {

    /**
     * View binding inflated in onCreate; it provides the content container fl and the bottom-bar
     * icons and labels that setBottomViews recolors.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * Drawer created in setSlidingRootNav; the drawer adapter's click handler and
     * onMenuIconClicked open or close it.
     */
    private lateinit var slidingRootNav: SlidingRootNav
    /**
     * Adapter over listMenu; onResume calls notifyDataSetChanged on it whenever it adds or removes
     * the sign-out entry.
     */
    private lateinit var rvMenuAdapter: MenuAdapter
    /**
     * The adapter shares this list, so items added to or removed from it show up after a notify.
     * Its last element is the only spot where LOGOUT may appear.
     */
    private lateinit var listMenu: MutableList<MenuItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflation and before isRTL reads Locale.getDefault(), so any locale it
        // applies affects both the strings and the side the drawer opens from.
        Language().setLocale(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Must run before setSlidingRootNav, which hands listMenu to the adapter; reading the
        // lateinit field first would throw.
        setMenuItems()
        setSlidingRootNav()
        // A RELOAD extra set to true makes the manager drop its held fragments before it is built
        // again. A missing extra and a false value both leave it alone.
        if (intent.hasExtra("RELOAD"))
            if (intent.getBooleanExtra("RELOAD", false))
                StateManager.getInstance().removeAll()

        // Registers the four bottom-tab ids with the fragment manager and container fl, then shows
        // HomeFragment under HOME as the start screen.
        StateManager
            .buildInstance(
                StateManagerBuilder(
                    HOME,
                    ABOUT,
                    SETTINGS,
                    MORE
                ).withSupportFragmentManager(supportFragmentManager).withViewGroup(binding.fl)
            )
            .showOnNavigationClick(HOME, HomeFragment())

        // Bottom tabs use the same dispatcher as the drawer, so a tab tap and the matching drawer
        // item lead to the same result.
        binding.layoutHome.setOnClickListener { onClickMenuOption(HOME) }
        binding.layoutAbout.setOnClickListener { onClickMenuOption(ABOUT) }
        binding.layoutSettings.setOnClickListener { onClickMenuOption(SETTINGS) }
        binding.layoutMore.setOnClickListener { onClickMenuOption(MORE) }
    }

    /**
     * Login state can change in another activity, so the list is checked on each resume. Example:
     * nine items and logged in gives LOGOUT at index 9 (size 10). The early return skips the
     * logout check. Coming back logged out removes it, giving size 9 again.
     */
    override fun onResume() {
        super.onResume()
        val repository = PrefRepository(this)
        if (repository.isLoggedIn()) {
            // Checking the last id stops a second LOGOUT from being added on later resumes.
            if (listMenu.last().id != LOGOUT)
                listMenu.add(listMenu.size, MenuItem(
                    LOGOUT,
                    R.drawable.ic_menu_logout,
                    getString(R.string.sign_out)
                )).also {
                    rvMenuAdapter.notifyDataSetChanged()
                    return
                }
        }
        if (!repository.isLoggedIn()) {
            if (listMenu.last().id == LOGOUT)
                listMenu.removeLast().also {
                    rvMenuAdapter.notifyDataSetChanged()
                }
        }
    }

    /**
     * Bottom-bar-only MORE is not in this list, and LOGOUT is added later by onResume. Each item's
     * id is the value onClickMenuOption switches on.
     */
    private fun setMenuItems() {
        listMenu = mutableListOf(
            MenuItem(HOME, R.drawable.ic_menu_home, getString(R.string.home)),
            MenuItem(ABOUT, R.drawable.ic_menu_about, getString(R.string.about)),
            MenuItem(QURAN, R.drawable.ic_menu_quran, getString(R.string.quran_electronic_version)),
            MenuItem(ENCYCLOPEDIA, R.drawable.ic_menu_logo, getString(R.string.al_thalabi_encyclopedia)),
            MenuItem(VOICE_VERSION, R.drawable.ic_menu_voice_version, getString(R.string.voice_version)),
            MenuItem(SCIENTIFIC_METHOD, R.drawable.ic_menu_scientific_methd, getString(R.string.scientific_method)),
            MenuItem(SCIENTIFIC_PORTAL, R.drawable.ic_menu_scientific_portal, getString(R.string.scientific_portal)),
            MenuItem(DISCUSSION_FORUMS, R.drawable.ic_menu_dicussion_forums, getString(R.string.discussion_forums)),
            MenuItem(SETTINGS, R.drawable.ic_menu_setting, getString(R.string.settings))
        )
    }

    private fun setSlidingRootNav() {
        // In right-to-left locales the drawer slides in from the right. Otherwise it slides in
        // from the left. The two builders differ only in gravity.
        slidingRootNav = if (isRTL()) {
            SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .withGravity(SlideGravity.RIGHT)
                .inject()
        } else {
            SlidingRootNavBuilder(this)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withMenuLayout(R.layout.menu_left_drawer)
                .withGravity(SlideGravity.LEFT)
                .inject()
        }

        // The lookup comes after inject(), so the views from the menu layout it attaches are
        // already in the hierarchy.
        val rv = findViewById<RecyclerView>(R.id.rvMenu)
        rv.layoutManager = LinearLayoutManager(this)
        // The dimension resource is turned into whole pixels for the decorator's vertical spacing.
        val verticalSpace = resources.getDimensionPixelSize(R.dimen.menu_item_vertical_margin)
        rv.addItemDecoration(DefaultItemDecorator(0, verticalSpace))

        // The drawer is closed before acting on the item, so it is not left open over a new
        // fragment or on return from a started activity.
        rvMenuAdapter = MenuAdapter(
            listMenu,
            MenuAdapter.OnClickListener { menuItem ->
                slidingRootNav.closeMenu()
                onClickMenuOption(menuItem.id)
            })
        rv.adapter = rvMenuAdapter
    }

    /**
     * True only when the default locale's text direction is right-to-left.
     */
    private fun isRTL(): Boolean {
        val layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        return layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL
    }

    override fun onMenuIconClicked() {
        slidingRootNav.openMenu()
    }

    override fun onNotificationIconClicked() {
        TODO("Not yet implemented")
    }

    /**
     * Ids not listed here do nothing. The four tab ids also recolor the bottom bar, even when the
     * tap came from the drawer. A new fragment instance is passed on every call. Whether it is
     * used is up to StateManager.
     */
    override fun onClickMenuOption(id: Int) {
        when (id) {
            HOME->{
                setBottomViews(HOME)
                StateManager.getInstance().showFragment(HOME, HomeFragment())
            }
            ABOUT->{
                setBottomViews(ABOUT)
                StateManager.getInstance().showFragment(ABOUT, AboutFragment())
            }
            SETTINGS->{
                setBottomViews(SETTINGS)
                StateManager.getInstance().showFragment(SETTINGS, SettingsFragment())
            }
            LOGOUT->{
                // The login flag is checked again because the list may be out of date until the
                // next onResume.
                if (PrefRepository(this).isLoggedIn())
                    showSignOutDialog()
            }
            MORE->{
                setBottomViews(MORE)
                StateManager.getInstance().showFragment(MORE, MoreFragment())
            }
            // The three web entries open the same activity and differ only in the WEB_VIEW_TYPE
            // value, which is the menu id itself.
            QURAN -> {
                Intent(this,WebViewActivity::class.java).apply {
                    putExtra(WEB_VIEW_TYPE, QURAN)
                    startActivity(this)
                }
            }
            ENCYCLOPEDIA -> {
                Intent(this,WebViewActivity::class.java).apply {
                    putExtra(WEB_VIEW_TYPE, ENCYCLOPEDIA)
                    startActivity(this)
                }
            }
            VOICE_VERSION -> {
                Intent(this,WebViewActivity::class.java).apply {
                    putExtra(WEB_VIEW_TYPE, VOICE_VERSION)
                    startActivity(this)
                }
            }
            SCIENTIFIC_METHOD -> {
                Intent(this,MoreInfoActivity::class.java).apply {
                    // MoreInfoActivity receives the fixed value 1 under MoreFragment.TYPE rather
                    // than a menu id.
                    putExtra(MoreFragment.TYPE, 1)
                    startActivity(this)
                }
            }
            // Portal and forums require login. A user who is not logged in is sent to
            // SignInActivity instead, and nothing records where they were going.
            SCIENTIFIC_PORTAL -> {
                if (PrefRepository(this).isLoggedIn()) {
                    Intent(this,WebViewActivity::class.java).apply {
                        putExtra(WEB_VIEW_TYPE, SCIENTIFIC_PORTAL)
                        startActivity(this)
                    }
                } else {
                    Intent(this, SignInActivity::class.java).apply {
                        startActivity(this)
                    }
                }

            }
            DISCUSSION_FORUMS -> {
                if (PrefRepository(this).isLoggedIn()) {
                    Intent(this, DiscussionActivity::class.java).apply {
                        startActivity(this)
                    }
                } else {
                    Intent(this, SignInActivity::class.java).apply {
                        startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * Every tab is reset to grey first, so exactly one tab is teal afterward, or none if the id is
     * not HOME, ABOUT, SETTINGS or MORE.
     */
    private fun setBottomViews(id: Int) {
        binding.iconHome.setColorFilter(
            Color.parseColor("#859595"),
            PorterDuff.Mode.SRC_IN
        )

        binding.iconAbout.setColorFilter(
            Color.parseColor("#859595"),
            PorterDuff.Mode.SRC_IN
        )

        binding.iconSettings.setColorFilter(
            Color.parseColor("#859595"),
            PorterDuff.Mode.SRC_IN
        )

        binding.iconMore.setColorFilter(
            Color.parseColor("#859595"),
            PorterDuff.Mode.SRC_IN
        )

        binding.tvHome.setTextColor(Color.parseColor("#859595"))
        binding.tvAbout.setTextColor(Color.parseColor("#859595"))
        binding.tvSettings.setTextColor(Color.parseColor("#859595"))
        binding.tvMore.setTextColor(Color.parseColor("#859595"))

        when (id) {
            HOME -> {
                binding.iconHome.setColorFilter(
                    Color.parseColor("#00A79D"),
                    PorterDuff.Mode.SRC_IN
                )
                binding.tvHome.setTextColor(Color.parseColor("#00A79D"))
            }
            ABOUT -> {
                binding.iconAbout.setColorFilter(
                    Color.parseColor("#00A79D"),
                    PorterDuff.Mode.SRC_IN
                )
                binding.tvAbout.setTextColor(Color.parseColor("#00A79D"))
            }
            SETTINGS -> {
                binding.iconSettings.setColorFilter(
                    Color.parseColor("#00A79D"),
                    PorterDuff.Mode.SRC_IN
                )
                binding.tvSettings.setTextColor(Color.parseColor("#00A79D"))
            }
            MORE -> {
                binding.iconMore.setColorFilter(
                    Color.parseColor("#00A79D"),
                    PorterDuff.Mode.SRC_IN
                )
                binding.tvMore.setTextColor(Color.parseColor("#00A79D"))
            }
        }
    }

    /**
     * The dialog can't be dismissed by back or an outside tap, so the user must pick OK or cancel.
     * Cancel has no listener and only closes the dialog.
     */
    private fun showSignOutDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.sign_out))
            setMessage(getString(R.string.signout_dialog))
            setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                Firebase.auth.signOut()
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
                val googleSignInClient = GoogleSignIn.getClient(this@MainActivity, gso)
                googleSignInClient.signOut()

                // Clearing the stored user and the login flag makes onResume and the login checks
                // treat the user as signed out.
                PrefRepository(this@MainActivity).apply {
                    setUserData(null)
                    setLoggedIn(false)
                }

                // Held fragments are dropped first, so the restarted activity builds its tabs from
                // scratch. CLEAR_TASK with NEW_TASK removes the current task's activities,
                // including this one.
                StateManager.getInstance().removeAll()
                Intent(this@MainActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
            }
            setNegativeButton(resources.getString(R.string.cancel), null)
            setCancelable(false)
        }.show()
    }

    /**
     * Ids 1 to 11 serve as drawer item ids, bottom-tab ids, StateManager keys and WEB_VIEW_TYPE
     * values. They must stay distinct, because each `when` branch matches on them.
     */
    companion object {
        const val HOME = 1
        const val ABOUT = 2
        const val QURAN = 3
        const val ENCYCLOPEDIA = 4
        const val VOICE_VERSION = 5
        const val SCIENTIFIC_METHOD = 6
        const val SCIENTIFIC_PORTAL = 7
        const val DISCUSSION_FORUMS = 8
        const val SETTINGS = 9
        const val LOGOUT = 10
        const val MORE = 11
        /**
         * Intent extra key under which WebViewActivity receives the id of the page to open.
         */
        const val WEB_VIEW_TYPE = "web_view_type"

    }
}
