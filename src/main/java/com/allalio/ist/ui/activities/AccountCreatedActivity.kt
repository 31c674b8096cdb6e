/*
 * Shows a confirmation screen once an account is created; its only button closes the screen and
 * returns to the activity that started it.
 */
package com.allalio.ist.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.allalio.ist.Language
import com.allalio.ist.databinding.ActivityAccountCreatedBinding

class AccountCreatedActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAccountCreatedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before inflation, so any locale change it makes applies to the inflated
        // layout's strings.
        Language().setLocale(this)
        binding = ActivityAccountCreatedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnHome.setOnClickListener {
            finish()
        }
    }
}
