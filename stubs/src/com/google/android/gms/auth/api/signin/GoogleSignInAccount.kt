/*
 * Stand-in for Google Sign-In (see GoogleSignIn): the signed-in Google account.
 */
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount(val idToken: String?, val email: String?, val displayName: String?)
