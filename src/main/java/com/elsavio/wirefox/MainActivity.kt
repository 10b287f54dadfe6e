/*
 * Hosts the main VPN screen: it inflates the layout, hands the binding to wfVpnManager and
 * forwards each connection state from connectViewModel to it. A bottom sheet holds the
 * subscription controls. Every change to the login repository's user reruns updateSubscription,
 * which sets the premium look at once and then rechecks after billing connects. Sign-in and VPN
 * permission results come back through onActivityResult. Purchase success arrives through the
 * purcahseLine callback and goes to subscriptionButtons.
 */
package com.elsavio.wirefox

import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elsavio.wirefox.ads.LazyRewardAd
import com.elsavio.wirefox.databinding.ActivityMainBinding
import com.elsavio.wirefox.dialogs.Menudailog
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.model.viewmodel.ConnectViewModel
import com.elsavio.wirefox.model.viewmodel.IKEV2VpnManagerModel
import com.elsavio.wirefox.repo.WFVpnManager
import com.elsavio.wirefox.util.ActivityUtil
import com.elsavio.wirefox.util.LogUtil
import com.elsavio.wirefox.util.PrefUtil
import com.elsavio.wirefox.util.WireFoxBilling
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.ui.LogActivity

class MainActivity : AppCompatActivity(), WireFoxBilling.purcahseLine {

    val vpnmanger by inject<IKEV2VpnManagerModel>()
    val wfVpnManager by inject<WFVpnManager>()
    val loginRepository by inject<LoginRepository>()
    lateinit var bottsheet: BottomSheetBehavior<View>
    private lateinit var binding: ActivityMainBinding
    val billing = WireFoxBilling()
    /**
     * Built when the activity object is constructed, before onCreate, and shares the billing
     * instance that updateSubscription connects. Its views are attached later by setupBottomBar.
     */
    val subscriptionButtons = SubscriptionButtons(this, billing, this)
    /**
     * parametersOf passes this activity to the Koin factory that builds the view model.
     */
    val connectViewModel by viewModel<ConnectViewModel> { parametersOf(this) }
    // Holds the delayed ads below, so that they can be dropped with the screen.
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs 3000 ms after creation. Because it is posted on handler, onDestroy can remove it if
        // the screen closes first.
        handler.postDelayed({
            LazyRewardAd.showDialog()
            LazyRewardAd.builNavtiveBanner(this, binding.adContainer)
        }, 3000)
        // Both callbacks are empty, so any result is seen only through the user live data observed
        // below.
        loginRepository.refreshToken({}, {})


        loginRepository.user.observe(this, Observer {
            updateSubscription()
        })


        bottsheet = BottomSheetBehavior.from(binding.bottomSheet.bg)

        bottsheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                // slideOffset runs from 0 when collapsed to 1 when expanded. For example, 0.5
                // turns the arrow 90 degrees and makes bg2 half opaque.
                binding.bottomSheet.expndBtn.rotation = (180 * slideOffset)
                binding.bottomSheet.bg2.alpha = slideOffset
            }

        })
        binding.bottomSheet.bgSelectServer.setOnClickListener {
            // Only the collapsed state expands the sheet. Any other state, such as expanded or
            // settling, collapses it.
            if (bottsheet.state == BottomSheetBehavior.STATE_COLLAPSED)
                bottsheet.state = BottomSheetBehavior.STATE_EXPANDED
            else
                bottsheet.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // A two-colour top-to-bottom gradient; dithering it, together with the RGBA_8888 window
        // format set in onAttachedToWindow, smooths colour banding.
        val gradiant = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(-0xd7d3c5, -0xdddacf)
        )
        gradiant.cornerRadius = 0f

        binding.bg.background = gradiant
        binding.bg.background.setDither(true)



        // The manager gets the binding before the observer is registered, because LiveData may
        // deliver a held state right away.
        wfVpnManager.bind(binding)
        connectViewModel.stateLiveData.observe(this, Observer {
            wfVpnManager.setVpnstate(it)
        })

        binding.topBar.buyBtn.setOnClickListener {
            bottsheet.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.topBar.menuBtn.setOnClickListener {

            Menudailog().show(this)
        }

        // Returning true consumes the long press, so no ordinary click follows it.
        binding.topBar.logo.setOnLongClickListener {
            ActivityUtil.start(this, LogActivity::class.java)
            true
        }

        binding.connectedServer.setOnClickListener {
            // Only CONNECTED counts as secure; every other state shows the unsecure message. The
            // premium label is added only when isPremium is exactly true.
            if (wfVpnManager.state == VpnStateService.State.CONNECTED) {
                WireFoxDailog(this).showDialog(
                    "Server info",
                    "You are currently connected to ${vpnmanger.server.value?.country} ${if (vpnmanger.server.value?.isPremium == true) "Premium Server" else ""}"
                )
            } else {
                WireFoxDailog(this).showDialog(
                    "Unsecure",
                    "Your connection is not secure. Please connect to a server to secure your connection."
                )
            }

        }


        setupBottomBar()

    }

    private fun setupBottomBar() {
        subscriptionButtons.bind(binding.bottomSheet.purchaseBtn, binding.bottomSheet.restoreSub, binding.bottomSheet.mangSubBtn, binding.bottomSheet.policy)
    }


    /**
     * Back first collapses an expanded sheet and leaves the screen only when the sheet is in any
     * other state.
     */
    override fun onBackPressed() {
        if (bottsheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottsheet.state = BottomSheetBehavior.STATE_COLLAPSED
        } else
            super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, and ignores both outcomes.
        loginRepository.update({}, {

        })
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, including the delayed ad.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.setFormat(PixelFormat.RGBA_8888)

    }


    /**
     * Premium users get the star and a disabled button at once. Non-premium users get the price
     * and an enabled button only after billing connects.
     */
    fun updateSubscription() {

        if (loginRepository.isPremium()) {
            binding.topBar.buyBtn.setImageResource(R.drawable.ic_baseline_star_24)
            binding.bottomSheet.purchaseBtn.text = "WireFox+ is active"
            binding.bottomSheet.purchaseBtn.isEnabled = false
        } else {
            binding.topBar.buyBtn.setImageResource(R.drawable.ic_baseline_monetization_on_24)
        }

        billing.connect {

            // Checked again inside the callback, so the outcome reflects the premium state when
            // billing connects rather than when the call began.
            if (!loginRepository.isPremium()) {
                billing.getPrice(binding.bottomSheet.purchaseBtn)
                binding.bottomSheet.purchaseBtn.isEnabled = true
                binding.topBar.buyBtn.setImageResource(R.drawable.ic_baseline_monetization_on_24)

            }

        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {

        // Only the complete listener acts on success and passes the account, possibly null, to
        // setLoginHandle. The failure listener only logs.
        completedTask
            .addOnCompleteListener {
                if (it.isSuccessful) {

                    val account: GoogleSignInAccount? = it.result

                    loginRepository.setLoginHandle(account)

                }
            }.addOnFailureListener {

            LogUtil.log(it.message!!)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (requestCode == LoginRepository.RC_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }

        }
        if (WFVpnManager.VPN_PERMISSION_CODE == requestCode) {
            // Any result except RESULT_OK, such as the user cancelling, shows the permission
            // dialog.
            if (resultCode == RESULT_OK)
                LogUtil.log("vpn granted")
            else
                WireFoxDailog(this).showDialog(
                    "Vpn Permission",
                    "Please grant vpn permission its required to connect to vpn server"
                )
        }


    }

    /**
     * Purchase success from billing is handed straight to subscriptionButtons.
     */
    override fun onSuccess() = subscriptionButtons.onSuccess()
}
