/*
 * Lets the user submit a four-character code and ask for a new one, for the email passed in by the
 * caller, all through UserViewModel. On open, a one-minute countdown is shown in tvResend. When it
 * ends, the label turns into a styled resend prompt whose click requests a fresh code for the same
 * email and, on success, restarts the countdown. Both network calls show a progress dialog,
 * observe the result the view model returns, dismiss the dialog once a response arrives, and
 * report failures through DialogManager.
 */
package com.allalio.ist.ui.activities

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.allalio.ist.CustomTypefaceSpan
import com.allalio.ist.DialogManager
import com.allalio.ist.KeyBoardHelper
import com.allalio.ist.Language
import com.allalio.ist.Network
import com.allalio.ist.R
import com.allalio.ist.databinding.ActivityVerifyCodeBinding
import com.allalio.ist.viewmodels.UserViewModel
import java.text.DecimalFormat
import java.text.NumberFormat

class VerifyCodeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVerifyCodeBinding

    private lateinit var userViewModel: UserViewModel

    private lateinit var email: String
    private var almaraiRegular: Typeface? = null
    private var almaraiBold: Typeface? = null
    private var numberFormat: NumberFormat? = null

    /**
     * One minute in milliseconds; callSendCode also uses it to reset the label to the full
     * duration before restarting the countdown.
     */
    private val timerMilliSeconds = 1 * 60 * 1000L
    /**
     * The callbacks read binding, the fonts and numberFormat when they fire, so this works only
     * because start() is called in onCreate after all of them are set.
     */
    var mCountDownTimer: CountDownTimer = object : CountDownTimer(timerMilliSeconds, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Example: millisUntilFinished 59400 gives sec 59, mins 0 and secs 59, which shows as
            // 00:59 through the two-digit format.
            val sec = millisUntilFinished / 1000
            val mins = sec / 60
            val secs = sec % 60

            binding.tvResend.text = numberFormat?.format(mins) + ":" + numberFormat?.format(secs)

        }

        override fun onFinish() {
            val textResend = resources.getString(R.string.resend_code_info)
            val textReConfirm = resources.getString(R.string.resend_code)

            // The info text gets the regular font in black and the resend text gets the bold font
            // in the accent colour. The spans are end-exclusive, so the two ranges meet at
            // textResend.length without overlapping.
            val builder = SpannableString(textResend + textReConfirm)
            builder.setSpan(
                CustomTypefaceSpan("", almaraiRegular),
                0,
                textResend.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#000000")),
                0,
                textResend.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            builder.setSpan(
                CustomTypefaceSpan("", almaraiBold),
                textResend.length,
                textResend.length + textReConfirm.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#00A79D")),
                textResend.length,
                textResend.length + textReConfirm.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvResend.text = builder
            // The click listener is attached only here, so the label cannot be tapped while
            // counting down; a successful callSendCode removes it again.
            binding.tvResend.setOnClickListener {
                callSendCode()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Language().setLocale(this)

        binding = ActivityVerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Throws if the EMAIL extra is absent, so callers must always pass it. It is reused for
        // every resend.
        email = intent.getStringExtra(ForgotPasswordActivity.EMAIL)!!

        binding.back.setOnClickListener {
            finish()
        }

        binding.btnVerify.setOnClickListener {
            onClickVerify()
        }

        almaraiRegular = ResourcesCompat.getFont(this, R.font.almarai_regular)
        almaraiBold = ResourcesCompat.getFont(this, R.font.almarai_bold)
        // Pads each value to two digits, so 5 seconds prints as 05.
        numberFormat = DecimalFormat("00")

        mCountDownTimer.start()
        initData()
    }

    private fun initData() {
        // The view model is scoped to this activity and is reused after a configuration change,
        // but init() still runs on every onCreate.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        userViewModel.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A running countdown would keep this finished screen and update its views until it ends.
        mCountDownTimer.cancel()
    }

    private fun onClickVerify() {
        // Only the length is checked here; any four characters are sent to the server.
        if (binding.verifyCodeEditText.text.length != 4) {
            DialogManager.showCustomDialog(
                this,
                resources.getString(R.string.enter_code)
            )
        } else {
            if (Network.isInternetConnected(this)) {
                KeyBoardHelper.hideKeyboard(this)
                // All fine make request to server
                callVerifyCode()
            } else {
                DialogManager.showCustomDialog(
                    this,
                    resources.getString(R.string.error),
                    resources.getString(R.string.internet_error)
                )
            }
        }
    }

    private fun callVerifyCode() {
        // The dialog is shown before the connectivity check, so both branches below have to
        // dismiss it.
        val progress: ProgressDialog = ProgressDialog.show(this, "", "")
        progress.setContentView(R.layout.progress_layout)
        progress.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progress.show()
        if (Network.isInternetConnected(this)) {
            // The activity is the lifecycle owner, so no result is delivered after it is
            // destroyed. An errorCode of 0 means success: response.data is shown as the message
            // and the screen closes.
            userViewModel.verifyCode(binding.verifyCodeEditText.text.toString()).observe(this) { response ->
                if (response?.errorCode != null && response.errorCode == 0) {
                    DialogManager.showCustomDialog(
                        this,
                        response.data
                    )

                    finish()
                } else {
                    // A null response shows no message, but the progress dialog is still dismissed
                    // below.
                    if (response != null) {
                        DialogManager.showCustomDialog(
                            this,
                            resources.getString(R.string.error),
                            response.errorDescription
                        )
                    }
                }
                progress.dismiss()
            }
        } else {
            progress.dismiss()
            DialogManager.showCustomDialog(
                this,
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
        }
    }

    private fun onClickSendCode() {
        if (Network.isInternetConnected(this)) {
            KeyBoardHelper.hideKeyboard(this)
            // All fine make request to server
            callSendCode()
        } else {
            DialogManager.showCustomDialog(
                this,
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
        }
    }

    private fun callSendCode() {
        val progress: ProgressDialog = ProgressDialog.show(this, "", "")
        progress.setContentView(R.layout.progress_layout)
        progress.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progress.show()
        if (Network.isInternetConnected(this)) {
            // Requests a new code for the stored email, which is the same email for every resend.
            userViewModel.forgotPassword(email).observe(this) { response ->
                if (response?.errorCode != null && response.errorCode == 0) {

                    binding.tvResend.setOnClickListener(null)
                    // timerMilliSeconds 60000 gives sec 60, mins 1 and secs 0, so the label reads
                    // 01:00 until the first tick overwrites it.
                    val sec = timerMilliSeconds / 1000
                    val mins = sec / 60
                    val secs = sec % 60

                    binding.tvResend.text = numberFormat?.format(mins) + ":" + numberFormat?.format(secs)

                    // Calling start() on a CountDownTimer begins again from the full duration.
                    mCountDownTimer.start()
                } else {
                    if (response != null) {
                        DialogManager.showCustomDialog(
                            this,
                            resources.getString(R.string.error),
                            response.errorDescription
                        )
                    }
                }
                progress.dismiss()
            }
        } else {
            progress.dismiss()
            DialogManager.showCustomDialog(
                this,
                resources.getString(R.string.error),
                resources.getString(R.string.internet_error)
            )
        }
    }

}
