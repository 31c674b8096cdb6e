/*
 * Stand-in for Google Sign-In, a sign-in service that cannot run here. There is no Google service:
 * the sign-in Intent is answered by whoever returns its activity result, and the account is read
 * from that result's extras "id_token", "email" and "display_name". A result without an ID token
 * fails with an ApiException, as a cancelled sign-in does.
 */
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val idToken = data?.getStringExtra("id_token")
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        return Tasks.forResult(
            GoogleSignInAccount(idToken, data.getStringExtra("email"), data.getStringExtra("display_name"))
        )
    }
}
