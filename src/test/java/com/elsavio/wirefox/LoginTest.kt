/*
 * Exercises Google sign-in through the main screen's menu and the login repository against the
 * test API. It covers a successful login that shows the profile and its premium or free status,
 * and a logout guarded by a confirmation dialog. It also covers refused and cancelled logins,
 * which must leave no session, and an expired stored session that triggers silent sign-in when the
 * user returns. Sign-in screens are answered with answerSignIn. PrefUtil.loginToken and the
 * repository's isLoggedIn are the shared state each test checks once the looper has settled.
 */
package com.elsavio.wirefox

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.model.ResultLogin
import com.elsavio.wirefox.util.PrefUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Base64

class LoginTest : AppTest() {
    /**
     * Returns the most recently created dialog, which holds only if nothing else is shown after
     * the click.
     */
    private fun openMenu(activity: MainActivity): Dialog {
        activity.findViewById<View>(R.id.menu_btn).performClick()
        settle(200)
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * A getter, so it asks Koin on every use instead of holding one instance.
     */
    private val loginRepository get() = GlobalContext.get().get<LoginRepository>()

    @Test
    fun menuSignsInWithGoogleAndShowsTheProfile() {
        val activity = openMain().get()
        val menu = openMenu(activity)
        assertTrue(menu.shows(R.id.loginView))
        assertFalse(menu.shows(R.id.ProfileView))

        menu.findViewById<View>(R.id.login).performClick()
        answerSignIn(activity, googleAccount(PREMIUM_UID, "premium.user@example.com"))
        // Waits for the stored token and the switched view together, because the assertions below
        // need both.
        settleUntil { PrefUtil.loginToken != null && menu.shows(R.id.ProfileView) }

        assertEquals(PREMIUM_UID, PrefUtil.getUserId())
        assertFalse(menu.shows(R.id.loginView))
        assertEquals("premium.user@example.com", menu.text(R.id.loginEmail))
        // The seeded premium uid yields "Premium User", and the free uid yields "Free User" in the
        // next test.
        assertEquals("Premium User", menu.text(R.id.typUser))
        // The "Logging in..." progress dialog still exists but has been hidden.
        assertFalse(dialogTitled("Logging in...")!!.isShowing)

        // The session's payload is base64url, as in a JWT ("-" and "_" among its letters here).
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\">>>?\"}".toByteArray())
        // An expiry of 3,600,000 ms, one hour ahead, keeps the session valid. getUserId must read
        // uid from the token's middle part.
        PrefUtil.loginToken = ResultLogin(1, "h.$payload.s", System.currentTimeMillis() + 3_600_000, "", 0, 0)
        assertEquals(">>>?", PrefUtil.getUserId())
    }

    @Test
    fun logoutAsksFirstAndClearsTheSession() {
        val activity = openMain().get()
        val menu = openMenu(activity)
        menu.findViewById<View>(R.id.login).performClick()
        answerSignIn(activity, googleAccount(FREE_UID, "free.user@example.com"))
        settleUntil { PrefUtil.loginToken != null && menu.shows(R.id.ProfileView) }
        assertEquals("Free User", menu.text(R.id.typUser))

        menu.findViewById<View>(R.id.logout).performClick()
        // The negative button cancels, so both the token and the logged-in state survive.
        dialogTitled("Logout")!!.findViewById<View>(R.id.negativeBtn).performClick()
        assertNotNull(PrefUtil.loginToken)
        assertTrue(loginRepository.isLoggedIn())

        menu.findViewById<View>(R.id.logout).performClick()
        val confirm = dialogTitled("Logout")!!
        assertEquals("Are you sure you want to logout?", confirm.text(R.id.content))
        // The positive button confirms. The main looper is idled so the cleared session reaches
        // the menu's views before the checks.
        confirm.findViewById<View>(R.id.postiveBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(PrefUtil.loginToken)
        assertFalse(loginRepository.isLoggedIn())
        assertTrue(menu.shows(R.id.loginView))
    }

    @Test
    fun refusedLoginStoresNothingAndCancelLogsOutOnceTheAnswerComes() {
        val activity = openMain().get()
        val repo = loginRepository
        // Setting _loginHandle and calling backendVerify directly skips the sign-in screen. The
        // first callback is for success; the second receives the refusal text.
        repo._loginHandle.value = googleAccount(FREE_UID, "free.user@example.com", token = "not-a-jwt")
        var refusal: String? = null
        repo.backendVerify({ fail("a malformed ID token was accepted") }, { refusal = it })
        settleUntil { refusal != null }
        assertEquals("Invalid Google ID token", refusal)
        assertNull(PrefUtil.loginToken)
        // A refusal stores neither a token nor a user value.
        assertNull(repo.user.value)
        // An account without an ID token fails with an exception that has no message.
        refusal = null
        repo._loginHandle.value = googleAccount(FREE_UID, "free.user@example.com", token = null)
        repo.backendVerify({ fail("an account without an ID token was accepted") }, { refusal = it })
        settleUntil { refusal != null }
        assertNull(PrefUtil.loginToken)

        val menu = openMenu(activity)
        val users = mutableListOf<ResultLogin?>()
        // Records every value user takes, so the test can see a user arrive and later be cleared.
        repo.user.observeForever { users.add(it) }
        menu.findViewById<View>(R.id.login).performClick()
        answerSignIn(activity, googleAccount(FREE_UID, "free.user@example.com"))
        // Run the sign-in result's listener alone, so Cancel comes before the server's answer.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        // Bounded to 20 tasks, so if the dialog never appears the !! below fails instead of the
        // loop running forever.
        repeat(20) { if (dialogTitled("Logging in...") == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        dialogTitled("Logging in...")!!.findViewById<View>(R.id.negativeBtn).performClick()
        // The late server answer sets a user and the cancel clears it again, so some non-null
        // value must be seen and the last value must be null.
        settleUntil { users.any { it != null } && users.last() == null }
        assertTrue(users.any { it != null })
        assertNull(PrefUtil.loginToken)
        assertFalse(repo.isLoggedIn())
        assertTrue(menu.shows(R.id.loginView))

        // A refused login through the menu takes its progress dialog down and says why.
        menu.findViewById<View>(R.id.login).performClick()
        answerSignIn(activity, googleAccount(FREE_UID, "free.user@example.com", token = "not-a-jwt"))
        settleUntil { ShadowToast.showedToast("Invalid Google ID token") }
        // The progress dialog exists but is hidden after the refusal.
        assertFalse(dialogTitled("Logging in...")!!.isShowing)
        assertFalse(repo.isLoggedIn())
    }

    @Test
    fun expiredSessionOnStartGoesToSilentSignInWhoseFailureLogsOut() {
        val app = RuntimeEnvironment.getApplication()
        // The sign-in client's own store of the signed-in account (what getLastSignedInAccount reads).
        zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, googleAccount(FREE_UID, "free.user@example.com"))
        Robolectric.buildActivity(ProfileInstallActivity::class.java).setup()
        // The stored session expired one second ago, so its expiry lies in the past.
        PrefUtil.loginToken = ResultLogin(1, "old-session", System.currentTimeMillis() - 1000, "", 0, 0)

        val main = openMain()
        settle(200)
        // After the first open the repository still reports logged in, so the expiry is acted on
        // only at the later onStart.
        assertTrue(loginRepository.isLoggedIn())
        // The user leaves the app and comes back: onStart checks the session.
        main.pause().stop().start().resume()
        settleUntil { ShadowToast.getTextOfLatestToast() != null }

        // Play services are missing here, so silent sign-in fails (API_NOT_CONNECTED).
        assertEquals("Session expired, please login again: 17", ShadowToast.getTextOfLatestToast())
        assertNull(PrefUtil.loginToken)
        assertFalse(loginRepository.isLoggedIn())
        // The logout also empties the sign-in library's stored account, not only the app's token.
        assertNull(GoogleSignIn.getLastSignedInAccount(app))
    }
}
