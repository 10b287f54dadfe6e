/*
 * Shows an about screen. onCreate builds a page with the AboutPage library, places it inside the
 * bound layout's content container and wires a back button. Both that button and the system back
 * key close the screen through ActivityUtil.finish.
 */
package com.elsavio.wirefox

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elsavio.wirefox.databinding.ActivityAboutBinding
import com.elsavio.wirefox.util.ActivityUtil
import mehdi.sakout.aboutpage.AboutPage
import mehdi.sakout.aboutpage.Element

class AboutActivity : AppCompatActivity() {
    lateinit var binding: ActivityAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        // Extra item with only a title, added as the last row of the page.
        val websiteLink = Element().apply {
            title = "Version 1.8"
        }

        // isRTL(false) fixes a left-to-right layout, and create() turns the chained settings into
        // one View.
        val aboutPage: View =
            AboutPage(this@AboutActivity, R.style.Widget_App_AboutPage).isRTL(false)
                .setImage(R.mipmap.ic_launcher)
                .setDescription("Wirefox is the ultimate solution for protecting your privacy online by hiding your IP and to avoid from being tracked by advertising companies.")
                .addGroup("Wirefox")
                .addInstagram("sample_account")
                .addTwitter("sample_account")
                .addEmail("support@mail.example", "Email")
                .addPlayStore("com.elsavio.wirefox")
                .addItem(websiteLink)
                .create()
        // The page is added before setContentView, so the root already holds it when the screen is
        // shown.
        binding.content.addView(aboutPage)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener {
            ActivityUtil.finish(this@AboutActivity)
        }
    }
    override fun onBackPressed() {
        ActivityUtil.finish(this@AboutActivity)
    }

}
