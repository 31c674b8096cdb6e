/*
 * Stand-in for Firebase Authentication (see FirebaseAuth): a Google credential.
 */
package com.google.firebase.auth

class AuthCredential(val idToken: String)
