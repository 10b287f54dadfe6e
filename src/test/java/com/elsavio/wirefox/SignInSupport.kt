/*
 * Shared helpers for the sign-in tests. They provide the seeded user ids, a JWT-shaped ID token
 * and a library-built account for a uid, and a way to answer the activity's sign-in request with
 * that account. They also look up shown dialogs by title and open MainActivity once the state
 * service is bound.
 */
package com.elsavio.wirefox

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.Base64

/** Users seeded in the API replacement's data. */
const val FREE_UID = "100000000000000000001"
const val PREMIUM_UID = "100000000000000000002"

/** A Google ID token as /user-api/login reads it: a JWT whose payload names the account. */
fun idToken(sub: String, email: String): String {
    // URL-safe base64 without padding, as in a JWT. Header and payload are built from JSON text
    // and the last part is fixed, so no real signature is made.
    val b64 = Base64.getUrlEncoder().withoutPadding()
    return b64.encodeToString("{\"alg\":\"RS256\"}".toByteArray()) + "." +
        b64.encodeToString("{\"sub\":\"$sub\",\"email\":\"$email\"}".toByteArray()) + ".c2ln"
}

/** An account built by the sign-in library's own factory, as its sign-in screen hands it back. */
fun googleAccount(sub: String, email: String, token: String? = idToken(sub, email)): GoogleSignInAccount =
    GoogleSignInAccount.zaa(sub, token, email, null, null, null, null,
        System.currentTimeMillis() / 1000 + 3600, sub, HashSet())

/**
 * Answers the sign-in screen the activity started (Play services' SignInHubActivity is not here) with
 * the result extra that GoogleSignIn.getSignedInAccountFromIntent reads.
 */
fun answerSignIn(activity: Activity, account: GoogleSignInAccount) {
    // Pops the request the activity started, which must be the next one pending.
    val request = shadowOf(activity).nextStartedActivityForResult
    // A different request code means another activity was started first, so the test fails here
    // instead of later.
    assertEquals(LoginRepository.RC_SIGN_IN, request.requestCode)
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
        Intent().putExtra("googleSignInAccount", account))
}

/** The last shown WireFoxDailog with this title. */
fun dialogTitled(title: String): Dialog? =
    ShadowDialog.getShownDialogs().lastOrNull { it.findViewById<TextView>(R.id.title)?.text == title }

/** MainActivity binds the VPN library's state service, which Robolectric does not create by itself. */
fun openMain(): ActivityController<MainActivity> {
    // Order matters: setup() runs the activity's binding, which needs the service to be bound
    // already.
    bindStateService()
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}
