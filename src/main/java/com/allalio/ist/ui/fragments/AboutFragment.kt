/*
 * Shows a list of About entries in a RecyclerView, taken from data cached in PrefRepository when
 * present and otherwise requested through AppViewModel. onCreateView inflates the binding, sets up
 * the list and the view model, then picks the cache or the network path. Both paths store the
 * entries in listAbout and call setData, which builds the adapter. The network path also shows a
 * progress dialog until the response arrives. Tapping an entry opens MoreInfoActivity with that
 * entry as an extra. The binding exists only between onCreateView and onDestroyView.
 */
package com.allalio.ist.ui.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allalio.ist.DefaultItemDecorator
import com.allalio.ist.DialogManager
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.SlidingDrawerListener
import com.allalio.ist.data.models.about.About
import com.allalio.ist.databinding.FragmentAboutBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.activities.MoreInfoActivity
import com.allalio.ist.ui.adapters.AboutAdapter
import com.allalio.ist.viewmodels.AppViewModel

@Suppress("DEPRECATION")
class AboutFragment : Fragment() {

    private var _binding: FragmentAboutBinding? = null
    /**
     * Reads _binding with !!, so any access after onDestroyView sets it to null throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onAttach only when the host implements SlidingDrawerListener; the menu icon
     * click calls it.
     */
    private lateinit var mListener: SlidingDrawerListener
    private lateinit var rvAboutAdapter: AboutAdapter
    private lateinit var appViewModel: AppViewModel

    /**
     * Must be assigned, from the cache or from a successful response, before setData reads it.
     */
    private lateinit var listAbout: List<About>
    /** The about request's dialog, dismissed at onDestroyView when no answer came before. */
    private var progressDialog: ProgressDialog? = null

    companion object {
        /**
         * Intent extra key under which moveNextActivity passes the tapped entry to
         * MoreInfoActivity.
         */
        const val ABOUT_DATA = "about_data"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.menu.setOnClickListener { mListener.onMenuIconClicked() }

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireContext())
        binding.rv.layoutManager = layoutManager
        binding.rv.addItemDecoration(
            DefaultItemDecorator(
            resources.getDimensionPixelSize(R.dimen.notification_item_horizontal_margin),
            resources.getDimensionPixelSize(R.dimen.notification_item_vertical_margin)
        )
        )

        // Must run before loadData, because fetchAbout calls appViewModel.
        initData()
        // When cached data is present, no request is made.
        if (PrefRepository(requireContext()).getAboutDepartmentData() != null) {
            listAbout = PrefRepository(requireContext()).getAboutDepartmentData()?.about!!
            setData()
        } else {
            loadData()
        }

        return view
    }

    private fun initData() {
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        appViewModel.init()
    }

    private fun loadData() {
        // Without a connection only an error dialog appears, and the list stays without an
        // adapter.
        if (Network.isInternetConnected(requireContext())) {
            fetchAbout()
        } else {
            DialogManager.showCustomDialog(requireContext(),
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
        }
    }

    private fun fetchAbout() {
        // The title and message are empty because the custom layout below replaces the dialog
        // content; the transparent window background leaves only that layout visible.
        val progressDialog = ProgressDialog.show(requireContext(), "", "")
        this.progressDialog = progressDialog
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.show()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after onDestroyView, which dismisses the dialog instead.
        appViewModel.getAbout(PrefRepository(requireContext()).getCurrentSelectedLanguage()).observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // An errorCode of 0 means success; any other code shows the server's
                // errorDescription instead.
                if (response.errorCode == 0) {
                    listAbout = response.data?.about!!
                    setData()
                } else {
                    DialogManager.showCustomDialog(requireContext(),
                        resources.getString(R.string.error),
                        response.errorDescription
                    )
                }
            }
            // Runs for every delivered response, including null, so the dialog closes on success,
            // on error and on an empty answer.
            progressDialog.dismiss()
        }
    }

    private fun setData() {
        // Builds a new adapter on each call; item clicks go to moveNextActivity.
        rvAboutAdapter = AboutAdapter(listAbout, AboutAdapter.OnClickListener { moveNextActivity(it) })
        binding.rv.adapter = rvAboutAdapter
    }

    private fun moveNextActivity(about: About) {
        // If the fragment is detached, activity is null and nothing starts.
        activity?.let { nonNullActivity ->
            Intent(nonNullActivity, MoreInfoActivity::class.java).also { intent ->
                intent.putExtra(ABOUT_DATA, about)
                nonNullActivity.startActivity(intent)
            }
        }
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a dialog still open when the view goes away before a response arrived.
        progressDialog?.dismiss()
        _binding = null
    }
}
