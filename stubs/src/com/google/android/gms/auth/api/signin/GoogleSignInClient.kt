/*
 * Stand-in for Google Sign-In (see GoogleSignIn): the client the app signs in and out with.
 */
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient(private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra("server_client_id", options.serverClientId)

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}
