/*
 * Shows a help page in a WebView. onCreate loads the remote page with JavaScript enabled. A
 * WebViewClient shows the progress bar when a page starts loading and hides it when the page
 * finishes. The back button and the system back key both close the screen through
 * ActivityUtil.finish.
 */
package com.elsavio.wirefox

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.elsavio.wirefox.databinding.ActivityFaqactivityBinding
import com.elsavio.wirefox.util.ActivityUtil

class FAQActivity : AppCompatActivity() {
    lateinit var binding: ActivityFaqactivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val webview = binding.faqWebview
        webview.settings.javaScriptEnabled = true
        webview.loadUrl("https://docs.example/static/faq/")
        // A transparent background lets the layout behind show through the page.
        webview.setBackgroundColor(Color.TRANSPARENT)
        // With this client set, links tapped in the page load inside the same WebView and pass
        // through these callbacks, so the bar follows every page load, not just the first.
        webview.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.faqProgressbar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.faqProgressbar.visibility = View.VISIBLE
            }
        }
        binding.backBtn.setOnClickListener {
            ActivityUtil.finish(this@FAQActivity)
        }
    }
    override fun onBackPressed() {
        ActivityUtil.finish(this@FAQActivity)
    }

}
