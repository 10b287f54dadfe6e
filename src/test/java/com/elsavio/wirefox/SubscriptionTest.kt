/*
 * Drives the main screen's bottom sheet and the subscription flows against the API replacement.
 * Dialogs are found among Robolectric's shown dialogs by their title text. Sign-in is completed by
 * storing a Google account and answering the sign-in intent the app started. Purchase and restore
 * must ask for login while signed out and reach billing once signed in. A purchase token counts
 * only after the server has marked it paid, and the outcome shows in dialogs and on the purchase
 * button.
 */
package com.elsavio.wirefox

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Scope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.elsavio.wirefox.dialogs.Menudailog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Base64

class SubscriptionTest : AppTest() {

    /**
     * The last showing dialog with that title wins. It returns null when none is showing, which
     * callers use both to wait and to assert absence.
     */
    private fun dialog(title: String): Dialog? = ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.title)?.text == title }


    /**
     * Fails the test through !! when no such dialog is showing.
     */
    private fun clickIn(title: String, button: Int) = dialog(title)!!.findViewById<View>(button).performClick()

    private fun openMain(): MainActivity {
        // MainActivity binds the VPN state service as it starts, so the binding is registered
        // first.
        bindStateService()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(200) } // laid out
    }

    /** Answers the sign-in intent the app started as Google's sign-in screen would, storing the account. */
    private fun answerSignIn(a: MainActivity) {
        // The payload is encoded as URL-safe Base64 without padding and sits between two other
        // dot-separated parts.
        val payload = """{"sub":"buyer-1","email":"buyer@example.com"}"""
        val idToken = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".sig"
        val account = GoogleSignInAccount.zaa("buyer-1", idToken, "buyer@example.com", "Buyer", "Buyer", "One",
            null, 4102444800L, "buyer-1", setOf(Scope("email"), Scope("profile")))
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(a.getString(R.string.client_id)).requestEmail().requestProfile().build()
        zbn.zbc(a).zbe(gso, account) // what the sign-in screen stores on success
        // The app must already have started sign-in for a result; the same request comes back with
        // RESULT_OK and the account.
        val request = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(SignInHubActivity::class.java.name, request.component?.className)
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Login finishes on other threads, so this waits on the condition rather than a fixed
        // time.
        settleUntil { a.loginRepository.isLoggedIn() }
    }

    @Test
    fun sheetMovesAndPurchaseAsksForLoginThenGoesToBilling() {
        val a = openMain()
        val sheet = a.bottsheet
        // When expanded, the arrow turns to 180 degrees and bg2 is fully shown; when collapsed,
        // bg2 fades to 0.
        a.findViewById<View>(R.id.bgSelectServer).performClick(); settle(500)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        assertEquals(180f, a.findViewById<View>(R.id.expndBtn).rotation)
        assertEquals(1f, a.findViewById<View>(R.id.bg2).alpha)
        a.findViewById<View>(R.id.bgSelectServer).performClick(); settle(500)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        assertEquals(0f, a.findViewById<View>(R.id.bg2).alpha)
        a.findViewById<View>(R.id.buyBtn).performClick(); settle(500)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        assertEquals(R.drawable.ic_baseline_monetization_on_24,
            shadowOf(a.findViewById<ImageView>(R.id.buyBtn).drawable).createdFromResId)

        // Signed out, purchase asks for login first; its positive button opens Menudailog under
        // the tag "hey".
        a.findViewById<View>(R.id.purchaseBtn).performClick()
        clickIn("Login Required", R.id.postiveBtn)
        settle(300)
        assertTrue(a.supportFragmentManager.findFragmentByTag("hey") is Menudailog)
        answerSignIn(a)
        a.findViewById<View>(R.id.purchaseBtn).performClick()
        assertEquals("Billing not ready, relaunch app and try again", ShadowToast.getTextOfLatestToast())

        // The first back press only collapses the sheet; the second finishes the activity.
        a.onBackPressed(); settle(500)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun restoreAsksFirstThenNeedsLoginOrGoesToBilling() {
        val a = openMain()
        a.findViewById<View>(R.id.restoreSub).performClick()
        clickIn("Restore Subscription", R.id.postiveBtn)
        clickIn("Login Required", R.id.postiveBtn)
        settle(300)
        answerSignIn(a)
        // Still false: the first attempt stopped at the login question.
        assertFalse(a.billing.isRestore)
        a.findViewById<View>(R.id.restoreSub).performClick()
        clickIn("Restore Subscription", R.id.postiveBtn)
        assertTrue(a.billing.isRestore)
        assertEquals(null, dialog("Login Required"))
    }

    @Test
    fun completedPurchaseIsAddedToTheAccountAndRefreshesTheSession() {
        val a = openMain()
        a.loginRepository.signIn(a)
        answerSignIn(a)

        // The server has not marked this token paid, so the app shows Error with the verification
        // message.
        runBlocking { a.billing.addSubscription("unpaid-token") }
        settleUntil { dialog("Error") != null }
        assertEquals("Purchase could not be verified", dialog("Error")!!.findViewById<TextView>(R.id.content).text)

        // Login calls fail until clearFailures, so the session refresh started by onSuccess shows
        // Refresh Failed. Clearing right after lets the later refresh succeed.
        TestApi.server.failPath("/user-api/login")
        a.onSuccess()
        settleUntil { dialog("Refresh Failed") != null }
        TestApi.server.clearFailures()

        // Only a token marked paid verifies. After that the app turns premium, shows the star icon
        // and disables purchase.
        TestApi.server.markPaid("paid-token")
        a.billing.pLine = a // as startPurchase leaves it for the store's answer
        runBlocking { a.billing.addSubscription("paid-token") }
        settleUntil { dialog("Subscription Successful") != null }
        assertTrue(a.loginRepository.isPremium())
        assertEquals(R.drawable.ic_baseline_star_24,
            shadowOf(a.findViewById<ImageView>(R.id.buyBtn).drawable).createdFromResId)
        val purchase = a.findViewById<MaterialButton>(R.id.purchaseBtn)
        assertEquals("WireFox+ is active", purchase.text.toString())
        assertFalse(purchase.isEnabled)
    }

    @Test
    fun subscriptionScreenAndSheetOpenTheLinksAndCloseOnBack() {
        val main = openMain()
        main.findViewById<View>(R.id.mangSubBtn).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions?sku=wirefox_monthly&package=com.elsavio.wirefox",
            shadowOf(main).nextStartedActivity.dataString)

        // This screen shares the manage link, opens the policy with ACTION_VIEW, asks for login
        // while signed out, and closes with its back button.
        val s = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        s.findViewById<View>(R.id.mangSubBtn).performClick()
        assertEquals("https://play.google.com/store/account/subscriptions?sku=wirefox_monthly&package=com.elsavio.wirefox",
            shadowOf(s).nextStartedActivity.dataString)
        s.findViewById<View>(R.id.policy).performClick()
        val policy = shadowOf(s).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://privacy-host.example/static/index-policy.html", policy.dataString)
        s.findViewById<View>(R.id.purchaseBtn).performClick()
        assertNotNull(dialog("Login Required"))
        s.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(s.isFinishing)
    }
}
