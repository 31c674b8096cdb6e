/*
 * Home screen with a date header, shortcut cards and a user area. onCreateView writes today's day
 * and date and wires every click. The prayer card and the notifications icon start activities
 * directly. The other cards pass MainActivity menu ids to the host's SlidingDrawerListener.
 * onResume reads the stored user from PrefRepository and switches between showing the profile and
 * a default icon. Because this runs on every resume, returning from sign-in or profile editing
 * refreshes the header.
 */
package com.allalio.ist.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.allalio.ist.SlidingDrawerListener
import com.allalio.ist.data.models.user.User
import com.allalio.ist.databinding.FragmentHomeBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.activities.EditProfileActivity
import com.allalio.ist.ui.activities.MainActivity
import com.allalio.ist.ui.activities.NotificationsActivity
import com.allalio.ist.ui.activities.PrayerTimingsActivity
import com.allalio.ist.ui.activities.SignInActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.time.LocalDate

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    private lateinit var mListener: SlidingDrawerListener
    /**
     * Filled in onResume only when stored user data exists.
     */
    private lateinit var user: User

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.menu.setOnClickListener { mListener.onMenuIconClicked() }

        val localDate = LocalDate.now()

        // Uses the English enum name, so MONDAY becomes "Monday" whatever the device locale is.
        binding.tvDay.text = localDate.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }
        // Formats the date as "<Month> <day>, <year>", with the month name capitalized the same
        // way as the day.
        binding.tvDate.text = "${localDate.month.name.lowercase().replaceFirstChar { it.uppercase() }} ${localDate.dayOfMonth}, ${localDate.year}"
        binding.cardPrayer.setOnClickListener {
            activity?.let { it.startActivity(Intent(it, PrayerTimingsActivity::class.java)) }
        }

        // These menu ids are handed to the host's SlidingDrawerListener, which decides what each
        // one opens.
        binding.cardQuran.setOnClickListener { mListener.onClickMenuOption(MainActivity.QURAN) }
        binding.cardEncyclopedia.setOnClickListener { mListener.onClickMenuOption(MainActivity.ENCYCLOPEDIA) }
        binding.cardVoiceVersion.setOnClickListener { mListener.onClickMenuOption(MainActivity.VOICE_VERSION) }
        binding.cardScientificMethod.setOnClickListener { mListener.onClickMenuOption(MainActivity.SCIENTIFIC_METHOD) }
        binding.cardScientificPortal.setOnClickListener { mListener.onClickMenuOption(MainActivity.SCIENTIFIC_PORTAL) }
        binding.cardDiscussionForums.setOnClickListener { mListener.onClickMenuOption(MainActivity.DISCUSSION_FORUMS) }

        binding.notifications.setOnClickListener {
            activity?.let { it.startActivity(Intent(it, NotificationsActivity::class.java)) }
        }

        binding.layoutUser.setOnClickListener {
            // The check runs at click time. Without stored user data the click opens sign-in; with
            // it, the click opens profile editing.
            if (PrefRepository(requireContext()).getUserData() == null) {
                activity?.let { it.startActivity(Intent(it, SignInActivity::class.java)) }
            } else {
                activity?.let { it.startActivity(Intent(it, EditProfileActivity::class.java)) }
            }
        }

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // When the host is not a SlidingDrawerListener, the exception is caught and mListener
            // stays uninitialized.
            mListener = context as SlidingDrawerListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the preferences again on each resume, so changes made in other activities show up
        // here.
        if (PrefRepository(requireContext()).getUserData() != null) {
            user = PrefRepository(requireContext()).getUserData()!!
            binding.tvName.text = user.name

            // Disk and memory caching are both off, so a changed profile image at the same address
            // is loaded fresh rather than served stale.
            Glide.with(this)
                .load(user.image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.image)

            // A signed-in user sees the photo and the notifications icon instead of the default
            // icon.
            binding.defaultIcon.visibility = View.GONE
            binding.cardImage.visibility = View.VISIBLE
            binding.notifications.visibility = View.VISIBLE
        } else {
            // Without stored user data, the default icon is shown and notifications are hidden.
            binding.defaultIcon.visibility = View.VISIBLE
            binding.cardImage.visibility = View.GONE
            binding.notifications.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
