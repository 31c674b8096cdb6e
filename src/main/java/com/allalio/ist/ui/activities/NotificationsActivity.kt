/*
 * Shows notifications fetched through UserViewModel in the language stored in preferences.
 * onCreate sets up the RecyclerView's layout manager and spacing. initData then creates the view
 * model before loadData checks connectivity and either shows an error dialog or starts the fetch.
 * A successful response installs an adapter built from the returned list.
 */
package com.allalio.ist.ui.activities

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allalio.ist.DefaultItemDecorator
import com.allalio.ist.DialogManager
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.data.models.notificatoin.Data
import com.allalio.ist.databinding.ActivityNotificationsBinding
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.adapters.NotificationAdapter
import com.allalio.ist.viewmodels.UserViewModel

class NotificationsActivity : AppCompatActivity() {

    private lateinit var userViewModel: UserViewModel
    /**
     * This field and listNotifications are assigned only after a successful response, so reading
     * either one earlier throws.
     */
    private lateinit var rvNotificationAdapter: NotificationAdapter
    private lateinit var listNotifications: List<Data>
    private val binding by lazy { ActivityNotificationsBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Language().setLocale(this)
        setContentView(binding.root)

        binding.rvNotifications.apply {
            layoutManager = LinearLayoutManager(this@NotificationsActivity)
            // Margins come from dimen resources already converted to pixels.
            addItemDecoration(
                DefaultItemDecorator(
                    resources.getDimensionPixelSize(R.dimen.notification_item_horizontal_margin),
                    resources.getDimensionPixelSize(R.dimen.notification_item_vertical_margin)
                )
            )
        }

        // Must run before loadData, because the fetch uses userViewModel.
        initData()
        loadData()

        binding.back.setOnClickListener {
            finish()
        }

    }


    private fun initData() {
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        userViewModel.init()
    }

    private fun loadData() {
        // Connectivity is checked before any progress dialog exists, so the offline path shows
        // only the error dialog.
        if (Network.isInternetConnected(this)) {
            fetchNotifications()
        } else {
            DialogManager.showCustomDialog(this, resources.getString(R.string.error), resources.getString(R.string.internet_error))
        }
    }

    private fun fetchNotifications() {
        val progressDialog: ProgressDialog = ProgressDialog.show(this, "", "")
        progressDialog.setContentView(R.layout.progress_layout)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.show()

        val prefRepository = PrefRepository(this)
        // The observer follows this activity's lifecycle, and each emission dismisses the dialog,
        // including a null response.
        userViewModel.getNotifications(prefRepository.currentSelectedLanguage).observe(this) { notificationsResponse ->
            notificationsResponse?.let {
                if (it.errorCode == 0) {
                    // A success response must carry the nested notifications list, because the !!
                    // throws if any level is null. An empty list gives an empty RecyclerView.
                    listNotifications = it.data?.notifications?.data!!
                    // Each successful emission builds a fresh adapter instead of updating the
                    // previous one.
                    rvNotificationAdapter = NotificationAdapter(listNotifications)
                    binding.rvNotifications.adapter = rvNotificationAdapter
                } else {
                    DialogManager.showCustomDialog(this, resources.getString(R.string.error), it.errorDescription)
                }
            }
            progressDialog.dismiss()
        }
    }


}
