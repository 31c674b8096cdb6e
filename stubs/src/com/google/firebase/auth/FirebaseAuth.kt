/*
 * Stand-in for Firebase Authentication, a sign-in service that no registry here serves. It signs in
 * the user that a Google ID token names, read from the token's claims (sub, email, name) without a
 * signature check, and keeps that user as currentUser until signOut().
 */
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = try {
            val payload = String(Base64.decode(credential.idToken.split(".")[1], Base64.URL_SAFE or Base64.NO_WRAP))
            val claims = JsonParser.parseString(payload).asJsonObject
            FirebaseUser(claims.get("sub").asString, claims.get("name")?.asString, claims.get("email")?.asString)
        } catch (e: Exception) {
            return Tasks.forException(IllegalArgumentException("Invalid Google ID token", e))
        }
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
