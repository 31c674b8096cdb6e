/*
 * Stand-in for Firebase Authentication (see FirebaseAuth): turns a Google ID token into a credential.
 */
package com.google.firebase.auth

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String, accessToken: String?) = AuthCredential(idToken)
}
