/*
 * Drives the feedback dialog on a real host activity. It first checks the issue-type choices, then
 * submits three times: empty, too short, and valid. The test asserts the validation errors and
 * that nothing is started until the text passes. The last submit must open an email chooser whose
 * mailto text carries the chosen type, device data, app version and description, and then the
 * dialog goes away.
 */
package com.elsavio.wirefox

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.elsavio.wirefox.dialogs.FeedBackDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FeedbackTest : AppTest() {
    @Test
    fun feedbackChecksTheDescriptionAndMailsTheReport() {
        val host = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val feedback = FeedBackDialog()
        feedback.show(host.supportFragmentManager, "feedback")
        settle(300)
        val binding = feedback.binding
        // The spinner lists the issue types in this order, so index 2 is Suggestion, which the
        // later setSelection(2) relies on.
        val adapter = binding.typeIssue.adapter
        assertEquals(listOf("Vpn not Connecting", "Can't access internet", "Suggestion", "Other"),
            (0 until adapter.count).map { adapter.getItem(it) })

        // An empty description and a short one get different errors. "Too short" is refused while
        // the 38-character text below is accepted, which shows the rule only between these two
        // inputs.
        binding.submit.performClick()
        assertEquals("Please enter description", binding.description.error)
        binding.description.setText("Too short")
        binding.submit.performClick()
        assertEquals("Explain your issue in detail", binding.description.error)
        // Nothing was started and the dialog is still showing, so a refused submit neither sends
        // mail nor dismisses.
        assertNull(shadowOf(host).nextStartedActivity)
        assertTrue(feedback.dialog!!.isShowing)

        binding.typeIssue.setSelection(2)
        binding.description.setText("The connection drops every few minutes")
        binding.submit.performClick()
        settle(300)
        // The chooser wraps the real ACTION_SENDTO intent in EXTRA_INTENT, and its title extra is
        // the chooser's heading.
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Send Email", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        val mail: Uri = email.data!!
        assertEquals("mailto", mail.scheme)
        // schemeSpecificPart is the decoded text after "mailto:", so the address, subject and body
        // are compared as plain text with real newlines.
        val text = mail.schemeSpecificPart
        assertTrue(text, text.startsWith("support@mail.example?subject=Proxymail Support&body=Issue: Suggestion\n"))
        // Model and API level are read from Build at run time rather than fixed, while the version
        // name and code are fixed strings here.
        for (part in listOf("Device: ${Build.MODEL}", "API: ${Build.VERSION.SDK_INT}", "App Version: 1.8",
                "App Code: 8\nDescription: The connection drops every few minutes")) {
            assertTrue(part, text.contains(part))
        }
        // isAdded being false shows the dialog fragment removed itself after sending.
        assertFalse(feedback.isAdded)
    }
}
