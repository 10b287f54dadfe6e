/*
 * Tests the fastest-server button on the server list screen. The button refuses without a login.
 * After sign-in it picks the lowest-value entry of the free or premium list, stores it as the
 * current server and closes the screen. An emptied premium list shows a toast instead and leaves
 * both the stored server and the screen as they were.
 */
package com.elsavio.wirefox

import android.view.View
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.repo.ServerRepository
import com.elsavio.wirefox.util.PrefUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class ServerListTest : AppTest() {
    /** Signs in through the screen's own handling of the sign-in result; the screen loads its lists meanwhile. */
    private fun signIn(activity: ServerListActivity, uid: String, email: String) {
        val loginRepository = GlobalContext.get().get<LoginRepository>()
        // signIn starts the sign-in request that answerSignIn then answers.
        loginRepository.signIn(activity)
        answerSignIn(activity, googleAccount(uid, email))
        // Waits for both the login and a non-empty free list, because the click that follows needs
        // the list loaded.
        settleUntil { loginRepository.isLoggedIn() && ServerRepository.serverResult?.countries?.isNotEmpty() == true }
    }

    @Test
    fun fastestServerNeedsLoginThenStoresTheFastestOfTheListAndCloses() {
        val activity = Robolectric.buildActivity(ServerListActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.fastserver).performClick()
        assertEquals("Please login to use this feature", ShadowToast.getTextOfLatestToast())

        signIn(activity, FREE_UID, "free.user@example.com")
        activity.findViewById<View>(R.id.fastserver).performClick()

        // Free servers: New York 120, California 95, Frankfurt 150 (t_con).
        val current = PrefUtil.getCurrentServer()
        // Of 120, 95 and 150, California's 95 is lowest, so its address is stored.
        assertEquals("192.0.2.20", current.ipAddr)
        assertEquals("California", current.state)
        assertEquals("🇺🇸", current.emoji)
        assertFalse(dialogTitled("Fastest Server")!!.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premiumUsersPickFromThePremiumListAndAnEmptyListAsksForARefresh() {
        val activity = Robolectric.buildActivity(ServerListActivity::class.java).setup().get()
        signIn(activity, PREMIUM_UID, "premium.user@example.com")
        // New York at 40 beats Frankfurt at 60, so its address is stored.
        activity.findViewById<View>(R.id.fastserver).performClick()
        // Premium servers: New York 40, Frankfurt 60.
        assertEquals("198.51.100.10", PrefUtil.getCurrentServer().ipAddr)

        // From now on the test server returns empty lists for the next screen's load.
        TestApi.server.emptyServerLists(true)
        val again = Robolectric.buildActivity(ServerListActivity::class.java).setup().get()
        settleUntil { ServerRepository.premiumServerResult?.countries?.isEmpty() == true }
        again.findViewById<View>(R.id.fastserver).performClick()
        assertEquals("No servers found, please refresh", ShadowToast.getTextOfLatestToast())
        // The earlier choice stays stored, and the screen stays open.
        assertEquals("198.51.100.10", PrefUtil.getCurrentServer().ipAddr)
        assertFalse(again.isFinishing)
    }
}
