/*
 * Covers the smaller screens and dialogs. The permissions screen asks for VPN consent and a
 * battery exemption, and only continues once both are held. The FAQ and About screens load their
 * content and close. The main menu opens its screens, links and the feedback dialog, a logo
 * long-press opens the VPN log, and the premium and bottom-sheet dialogs show their layouts.
 * System state is set through Robolectric shadows before each screen is built, and each started
 * intent is popped and checked right after the action that caused it.
 */
package com.elsavio.wirefox

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.elsavio.wirefox.dialogs.BottonSheetVpn
import com.elsavio.wirefox.dialogs.FeedBackDialog
import com.elsavio.wirefox.dialogs.Menudailog
import com.elsavio.wirefox.dialogs.PremiumDialog
import com.elsavio.wirefox.repo.WFVpnManager
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.ui.LogActivity

class ScreensTest : AppTest() {
    /**
     * A getter, read anew on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Sets, in the shadow PowerManager, whether this package is exempt from battery optimization,
     * the state the permissions screen reads.
     */
    private fun setIgnoringBattery(granted: Boolean) =
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, granted)

    /**
     * Reads a view from the most recently created dialog.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /**
     * Shows the fragment under the tag "test" and settles, so its dialog and binding exist before
     * it is returned.
     */
    private fun <T : DialogFragment> show(activity: AppCompatActivity, fragment: T): T {
        fragment.show(activity.supportFragmentManager, "test")
        settle(300)
        return fragment
    }

    @Test
    fun permissionsScreenAsksForEachAndContinuesOnlyWithBoth() {
        // A non-null prepare intent means VPN consent is not yet given, so the screen must ask for
        // it.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        setIgnoringBattery(false)
        val activity = Robolectric.buildActivity(ProfileInstallActivity::class.java).setup().get()
        val vpn = activity.findViewById<SwitchMaterial>(R.id.vpnSwicth)
        val battery = activity.findViewById<SwitchMaterial>(R.id.batterySwicth)
        // Both switches start off because neither permission is granted.
        assertFalse(vpn.isChecked || battery.isChecked)

        activity.findViewById<View>(R.id.continueBtn).performClick()
        // Continue with nothing granted shows a "Permission Required" dialog and starts nothing.
        assertEquals("Permission Required", dialogText(R.id.title))
        assertNull(shadowOf(activity).nextStartedActivity)

        // VPN consent: refused leaves the switch off, granted turns it on
        vpn.performClick()
        // The switch asks by starting the prepare intent for a result under the VPN permission
        // code.
        var asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.net.vpn.PREPARE", asked.intent.action)
        assertEquals(WFVpnManager.VPN_PERMISSION_CODE, asked.requestCode)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        assertFalse(vpn.isChecked)
        // A tap on the switch's background starts the same request.
        activity.findViewById<View>(R.id.vpn_bg).performClick()
        asked = shadowOf(activity).nextStartedActivityForResult
        // The system state is switched to granted before the OK answer arrives.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        assertTrue(vpn.isChecked)
        // a tap on a granted permission asks nothing and keeps the switch on
        vpn.performClick()
        assertTrue(vpn.isChecked)
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // battery exemption: the switch follows the system after the answer
        shadowOf(app).clearNextStartedActivities()
        // With only VPN consent held, Continue still starts nothing.
        activity.findViewById<View>(R.id.continueBtn).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        battery.performClick()
        asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.intent.action)
        // The request names this app's package in its data URI.
        assertEquals(Uri.parse("package:" + app.packageName), asked.intent.data)
        assertEquals(WFVpnManager.ADD_TO_POWER_WHITELIST, asked.requestCode)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        assertFalse(battery.isChecked)
        battery.performClick()
        asked = shadowOf(activity).nextStartedActivityForResult
        // The exemption is granted before the OK answer, so the switch has a system state to
        // reflect.
        setIgnoringBattery(true)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
        assertTrue(battery.isChecked)
        shadowOf(app).clearNextStartedActivities()

        activity.findViewById<View>(R.id.continueBtn).performClick()
        // With both permissions held, Continue opens MainActivity and finishes this screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permissionsScreenStartsFromTheSystemState() {
        // Both permissions are granted before the screen is built, so its switches are on from the
        // start and no request is made.
        ShadowVpnService.setPrepareResult(null)
        setIgnoringBattery(true)
        val activity = Robolectric.buildActivity(ProfileInstallActivity::class.java).setup().get()
        assertTrue(activity.findViewById<SwitchMaterial>(R.id.vpnSwicth).isChecked)
        assertTrue(activity.findViewById<SwitchMaterial>(R.id.batterySwicth).isChecked)
    }

    @Test
    fun faqLoadsItsPageWithProgressAndBothScreensClose() {
        val faq = Robolectric.buildActivity(FAQActivity::class.java).setup().get()
        val web = shadowOf(faq.findViewById<WebView>(R.id.faqWebview))
        assertEquals("https://docs.example/static/faq/", web.lastLoadedUrl)
        val progress = faq.findViewById<View>(R.id.faqProgressbar)
        // The page callbacks are called directly with a null view. The progress bar must show when
        // a page starts and hide when it finishes.
        web.webViewClient.onPageStarted(null, "https://docs.example/static/faq/a", null)
        assertEquals(View.VISIBLE, progress.visibility)
        web.webViewClient.onPageFinished(null, "https://docs.example/static/faq/a")
        assertEquals(View.GONE, progress.visibility)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val content = about.findViewById<android.view.ViewGroup>(R.id.content)
        // The About content holds a single child, and the version text must appear somewhere
        // inside it.
        assertEquals(1, content.childCount)
        assertTrue(hasText(content.getChildAt(0), "Version 1.8"))

        for (activity in listOf(faq, about)) {
            activity.findViewById<View>(R.id.backBtn).performClick()
            assertTrue(activity.isFinishing)
            // Each back button finishes its screen with slide_bottom as the exit animation.
            assertEquals(R.anim.slide_bottom, shadowOf(activity).pendingTransitionExitAnimationResourceId)
        }
        for (cls in listOf(FAQActivity::class.java, AboutActivity::class.java)) {
            val activity = Robolectric.buildActivity(cls).setup().get()
            // The system back path also finishes both screens.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly; any other kind of
     * view gives false.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun menuOpensScreensFeedbackAndLinks() {
        // MainActivity needs the state service bound before it is built.
        bindStateService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.menu_btn).performClick()
        settle(300)
        // single() finds the only Menudailog fragment, so a second menu would fail here.
        val menu = main.supportFragmentManager.fragments.filterIsInstance<Menudailog>().single()
        val dialog = menu.dialog!!
        assertTrue(dialog.isShowing)
        val opened = mapOf(
            R.id.splitTunneling to SplitTunnelingActivity::class.java,
            R.id.faq to FAQActivity::class.java,
            R.id.about to AboutActivity::class.java
        )
        // Each click's intent is popped right after the click, so every item is checked against
        // the screen it opened.
        for ((id, cls) in opened) {
            dialog.findViewById<View>(id).performClick()
            assertEquals(cls.name, shadowOf(main).nextStartedActivity.component?.className)
        }
        // The community and rate items start ACTION_VIEW intents with fixed URIs, and the rate URI
        // carries this package's id.
        dialog.findViewById<View>(R.id.joinTG).performClick()
        var sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://t.me/example_channel", sent.dataString)
        dialog.findViewById<View>(R.id.rateus).performClick()
        sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("market://details?id=com.elsavio.wirefox", sent.dataString)

        dialog.findViewById<View>(R.id.feedback).performClick()
        settle(300)
        // Feedback is shown as a child fragment of the menu, not of the activity.
        val feedback = menu.childFragmentManager.fragments.filterIsInstance<FeedBackDialog>().single()
        assertTrue(feedback.dialog!!.isShowing)
    }

    @Test
    fun logoLongPressOpensTheVpnLogWithTheLoggedStates() {
        // The bound service lets the test connect a profile directly, and the states it reports
        // must then appear in the log.
        val service = bindStateService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        service.connect(VpnProfile().apply { name = "Log test" })
        settle(300)
        // performLongClick returns true only when a listener handled the press.
        assertTrue(main.findViewById<View>(R.id.logo).performLongClick())
        val started = shadowOf(main).nextStartedActivity
        assertEquals(LogActivity::class.java.name, started.component?.className)
        // The log screen is built from the very intent the logo started.
        val log = Robolectric.buildActivity(LogActivity::class.java, started).setup().get()
        // The log text is a TextView inside a ScrollView, the first child of the content view.
        val text = ((log.findViewById<View>(android.R.id.content) as android.view.ViewGroup)
            .getChildAt(0) as ScrollView).getChildAt(0) as TextView
        // Both the CONNECTING and the CONNECTED line with the profile name are required, and the
        // full text serves as the failure message.
        assertTrue(text.text.toString(), text.text.contains("CONNECTING Log test"))
        assertTrue(text.text.toString(), text.text.contains("CONNECTED Log test"))
    }

    @Test
    fun premiumDialogAndBottomSheetShowTheirLayouts() {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val premium = show(host, PremiumDialog())
        assertTrue(premium.dialog!!.isShowing)
        // The binding's root lies under the dialog window's decor view, so the dialog is showing
        // the binding's layout.
        assertSame(premium.dialog!!.window!!.decorView, premium.binding.root.rootView)
        assertTrue(hasText(premium.binding.root, "WireFox Premium"))

        val sheet = show(host, BottonSheetVpn())
        assertTrue(sheet.dialog!!.isShowing)
        // The sheet's dialog finds the same fastserver view the binding holds.
        assertSame(sheet.binding.fastserver, sheet.dialog!!.findViewById(R.id.fastserver))
    }
}
