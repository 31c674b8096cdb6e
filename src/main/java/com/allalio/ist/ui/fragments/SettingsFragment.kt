/*
 * Runs the settings screen: edit profile, change password, change language, delete account, and a
 * notification switch. Account rows show only when logged in, and onResume also hides password
 * change and deletion while Firebase has a current user. The switch mirrors the POST_NOTIFICATIONS
 * grant. On Android 13+, switching it on requests the permission, and a denial leads to a
 * rationale dialog or the app settings page. Deletion goes from a confirmation dialog to
 * deleteAccount, then a UserViewModel call. On success it clears stored login data and restarts
 * MainActivity.
 */
package com.allalio.ist.ui.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.DialogManager
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.SlidingDrawerListener
import com.allalio.ist.databinding.FragmentSettingsBinding
import com.allalio.ist.fragmentStatemanager.StateManager
import com.allalio.ist.preferences.PrefRepository
import com.allalio.ist.ui.activities.ChangeLanguageActivity
import com.allalio.ist.ui.activities.EditPasswordActivity
import com.allalio.ist.ui.activities.EditProfileActivity
import com.allalio.ist.ui.activities.MainActivity
import com.allalio.ist.viewmodels.UserViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

class SettingsFragment : Fragment() {
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!
    private lateinit var mListener: SlidingDrawerListener
    /**
     * Created in initData during onCreateView, so deleteAccount only works after the view exists.
     */
    private lateinit var userViewModel: UserViewModel
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        // When denied, explain the permission or send the user to the app settings
        if (!isGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Returns true after an ordinary denial and false once the user has blocked further
            // prompts, when only the settings page can grant it.
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                showNotificationPermissionRationale()
            } else {
                showSettingDialog()
            }
        }
    }

    /**
     * OK opens this app's system settings page; Cancel only closes the dialog.
     */
    private fun showSettingDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3
        ).setTitle("Notification Permission")
            .setMessage("Notification permission is required, Please allow notification permission from setting")
            .setPositiveButton("Ok") { _, _ ->
                openSetting()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * OK launches the same launcher again, so a second denial comes back through its callback.
     */
    private fun showNotificationPermissionRationale() {
        MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3
        ).setTitle("Alert")
            .setMessage("Notification permission is required, to show notification")
            .setPositiveButton("Ok") { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The runtime notification permission exists only from API 33, hence the
                    // repeated version check.
                    notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun openSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A "package:" URI with this app's name makes the settings action open this app's own
            // details page.
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        binding.menu.setOnClickListener {
            mListener.onMenuIconClicked()
        }
        // Sets the starting visibility from the login flag; onResume refines it further.
        if (!PrefRepository(requireContext()).isLoggedIn()) {
            binding.apply {
                layoutEditProfile.visibility = View.GONE
                layoutChangePassword.visibility = View.GONE
                layoutDeleteAccount.visibility = View.GONE
            }
        } else {
            binding.apply {
                layoutEditProfile.visibility = View.VISIBLE
                layoutChangePassword.visibility = View.VISIBLE
                layoutDeleteAccount.visibility = View.VISIBLE

            }
        }
        binding.layoutEditProfile.setOnClickListener {
            // The login state is checked again at tap time, so a row that is still visible does
            // nothing once the user is logged out.
            if (PrefRepository(requireContext()).isLoggedIn()) {
                activity?.apply {
                    startActivity(Intent(this, EditProfileActivity::class.java))
                }
            }
        }
        binding.layoutChangePassword.setOnClickListener {
            if (PrefRepository(requireContext()).isLoggedIn()) {
                activity?.apply {
                    startActivity(Intent(this, EditPasswordActivity::class.java))
                }
            }
        }
        binding.layoutChangeLanguage.setOnClickListener {
            activity?.apply {
                val intent = Intent(this, ChangeLanguageActivity::class.java)
                startActivity(intent)
            }
        }
        binding.layoutDeleteAccount.setOnClickListener {
            showDeleteDialog()
        }

        initData()
        return root
    }

    private fun initData() {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, while init() runs on each
        // onCreateView.
        userViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        userViewModel.init()
    }

    private fun deleteAccount() {
        // A progress dialog with a custom layout and transparent window appears before the
        // connectivity check, and every path dismisses it.
        val dialog = ProgressDialog.show(requireContext(), "", "")
        dialog.setContentView(R.layout.progress_layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // When offline, no request is made and only the internet error is shown.
        if (Network.isInternetConnected(requireContext())) {
            val prefRepository = PrefRepository(requireContext())
            // The stored token is sent as a Bearer value; observing with viewLifecycleOwner
            // removes the observer when the view is destroyed.
            userViewModel.deleteAccount("Bearer ${prefRepository.fetchAuthToken()}").observe(viewLifecycleOwner) {
                // Only errorCode 0 counts as success; a null result falls into the else branch,
                // where it?.apply shows nothing and the dialog is simply dismissed.
                if (it?.errorCode == 0) {
                    DialogManager.showCustomDialog(requireContext(), it.data)
                    // Stored user, login flag and StateManager contents are cleared before
                    // MainActivity starts and this activity finishes, so Back cannot return to the
                    // signed-in screen.
                    prefRepository.setUserData(null)
                    prefRepository.setLoggedIn(false)
                    StateManager.getInstance().removeAll()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    startActivity(intent)
                    requireActivity().finish()
                } else {
                    it?.apply {
                        DialogManager.showCustomDialog(
                            requireContext(),
                            resources.getString(R.string.error),
                            it.errorDescription
                        )
                    }
                }
                // Runs for every emission, whatever the outcome.
                dialog.dismiss()
            }
        } else {
            dialog.dismiss()
            DialogManager.showCustomDialog(
                requireContext(),
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is removed before isChecked is set, so this state update does not fire a
        // permission request or open settings.
        binding.switchNotification.setOnCheckedChangeListener(null)
        binding.switchNotification.isChecked = ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        // On Android 13+, on requests the permission and off opens settings for the user to revoke
        // it; below 13, any change opens settings.
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (isChecked) {
                    notificationPermissionLauncher.launch(
                        android.Manifest.permission.POST_NOTIFICATIONS
                    )
                } else {
                    openSetting()
                }
            } else {
                openSetting()
            }
        }
        if (!PrefRepository(requireContext()).isLoggedIn()) {
            binding.apply {
                layoutEditProfile.visibility = View.GONE
                layoutDeleteAccount.visibility = View.GONE
                layoutChangePassword.visibility = View.GONE
            }
        } else {
            binding.apply {
                layoutEditProfile.visibility = View.VISIBLE
                // With a Firebase user present, only profile editing stays visible.
                if (Firebase.auth.currentUser != null) {
                    layoutChangePassword.visibility = View.GONE
                    layoutDeleteAccount.visibility = View.GONE
                } else {
                    layoutChangePassword.visibility = View.VISIBLE
                    layoutDeleteAccount.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement SlidingDrawerListener for the menu button to work.
            mListener = context as SlidingDrawerListener
        } catch (e: ClassCastException) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding when the view is destroyed.
        _binding = null
    }

    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.delete_your_account))
        builder.setMessage((getString(R.string.delete_dialog)))
        builder.setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
            deleteAccount()
        }
        builder.setNegativeButton(resources.getString(R.string.cancel), null)
        // The dialog cannot be dismissed by tapping outside or pressing Back; only OK starts the
        // deletion.
        builder.setCancelable(false)
        builder.show()
    }
}
