/*
 * Shows the "more" menu screen: a header with the stored user's name and photo (or a default
 * icon), links to the about, privacy and support screens, and a sign-out row. Menu and sign-out
 * taps go to the host activity through the SlidingDrawerListener captured in onAttach. onResume
 * rereads the stored user and login state each time the fragment returns to the front, so the
 * header and sign-out row match what is stored at that moment.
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
import com.allalio.ist.databinding.FragmentMoreBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.activities.MainActivity
import com.allalio.ist.ui.activities.MoreInfoActivity
import com.allalio.ist.ui.activities.PrivacyPolicyActivity
import com.allalio.ist.ui.activities.TechnicalSupportActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MoreFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment never holds views
     * after they are destroyed.
     */
    private var _binding: FragmentMoreBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onAttach from the host context, and used by the menu and sign-out clicks.
     */
    private lateinit var mListener: SlidingDrawerListener
    private lateinit var user: User

    companion object {
        /**
         * Key of the intent extra sent when opening MoreInfoActivity.
         */
        const val TYPE = "type"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        val root: View = binding.root

        binding.menu.setOnClickListener {
            mListener.onMenuIconClicked()
        }
        binding.layoutAbout.setOnClickListener {
            // If the fragment is detached, activity is null and nothing launches; inside apply,
            // `this` is the activity, which serves as the Intent context.
            activity?.apply {
                val intent = Intent(this, MoreInfoActivity::class.java)
                // Tags this launch with the value 0 under TYPE.
                intent.putExtra(TYPE, 0)
                startActivity(intent)
            }
        }
        binding.layoutPrivacy.setOnClickListener {
            activity?.apply {
                startActivity(Intent(this, PrivacyPolicyActivity::class.java))
            }
        }
        binding.layoutTechnical.setOnClickListener {
            activity?.apply {
                startActivity(Intent(this, TechnicalSupportActivity::class.java))
            }
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // A fresh repository is built on every resume, so the values read below are current rather
        // than cached from an earlier visit.
        val prefRepository = PrefRepository(requireContext())
        if (prefRepository.getUserData() != null) {
            user = prefRepository.getUserData()!!
            binding.tvName.text = user.name
            // Disk and memory caches are both skipped, so the photo reloads from its source on
            // every resume and a replaced image at the same address shows up.
            Glide.with(this).load(user.image).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(binding.image)
            binding.apply {
                // The user branch shows the photo card, welcome text and name and hides the
                // default icon; the else branch does the exact opposite.
                defaultIcon.visibility = View.GONE
                cardImage.visibility = View.VISIBLE
                tvWelcome.visibility = View.VISIBLE
                tvName.visibility = View.VISIBLE
            }

        } else {
            binding.apply {
                defaultIcon.visibility = View.VISIBLE
                cardImage.visibility = View.GONE
                tvWelcome.visibility = View.GONE
                tvName.visibility = View.GONE
            }

        }
        if (!prefRepository.isLoggedIn()) {
            // INVISIBLE keeps the row's layout space, and clearing the listener makes a tap on the
            // blank area do nothing.
            binding.layoutSignOut.visibility = View.INVISIBLE
            binding.layoutSignOut.setOnClickListener(null)
        } else {
            binding.layoutSignOut.visibility = View.VISIBLE
            binding.layoutSignOut.setOnClickListener {
                // Logout is handed to the host with MainActivity.LOGOUT instead of being done
                // here.
                mListener.onClickMenuOption(MainActivity.LOGOUT)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement SlidingDrawerListener for the menu and sign-out
            // taps to work.
            mListener = context as SlidingDrawerListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy can be collected.
        _binding = null
    }

}
