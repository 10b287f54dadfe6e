/*
 * Shows a looping fade animation on the logo while it checks the server for a newer app version
 * and then fetches ad configuration. It then sends the user to the main screen or a setup screen.
 * Steps run strictly in order: checkUpdate first, then getAdsConf only when no newer version is
 * reported, then one of two activities chosen by permission state. Each network failure shows a
 * dialog whose Retry button reruns the step that failed.
 */
package com.elsavio.wirefox

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.elsavio.wirefox.ads.AdsManager
import com.elsavio.wirefox.databinding.ActivitySplashScreenBinding
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.repo.ServerRepository
import com.elsavio.wirefox.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashScreen : AppCompatActivity() {
    lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the fade-out ends it starts a fade-in, and the fade-in restarts the fade-out
        // animator when it finishes, so the logo keeps pulsing in 800 ms halves.
        YoYo.with(Techniques.FadeOut).onEnd {
            YoYo.with(Techniques.FadeIn).duration(800)
                .onEnd { _ ->
                    it.start()
                }.playOn(binding.logo)

        }.duration(800).playOn(binding.logo)

        checkUpdate()

    }

    private fun checkUpdate() {

        GlobalScope.launch(Dispatchers.IO) {
            ServerRepository.getUpdateConf({
                // A null configuration matches neither branch, so the splash stays on screen with
                // no dialog and no navigation.
                it?.let {
                    if (it.isNewVersion())
                        WireFoxDailog(this@SplashScreen).showDialog(
                            "Update",
                            "New Version Available",
                            "Update Now"
                        ) {
                            val uri =
                                Uri.parse("market://details?id=com.elsavio.wirefox")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                            // Finishing removes the splash from the back stack once the store page
                            // is opened.
                            finish()
                        }
                    else
                        getAdsConf()
                }
            }, {
                WireFoxDailog(this@SplashScreen).showDialog(
                    "Error",
                    "Failed to connect to server, please try again",
                    "Retry"
                ) {
                    checkUpdate()
                }
            })
        }
    }

    private fun getAdsConf() {
        AdsManager.getConfigFromServer({
            // Going straight to MainActivity needs both the VPN permission and the
            // battery-optimization exemption; if either is missing the user goes to
            // ProfileInstallActivity first.
            if (Util.isVpnGranted(this) && Util.isIgnoringBattery(this)) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, ProfileInstallActivity::class.java))
                finish()
            }
        }, {
            WireFoxDailog(this).showDialog(
                "Error",
                "Failed to connect to server, please try again", "Retry"
            ) {
                getAdsConf()
            }
        })
    }

}
