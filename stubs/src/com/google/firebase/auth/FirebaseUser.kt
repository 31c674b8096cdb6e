/*
 * Stand-in for Firebase Authentication (see FirebaseAuth): a signed-in user.
 */
package com.google.firebase.auth

class FirebaseUser(val uid: String, val displayName: String?, val email: String?)
