/*
 * Ties the main screen's connect switch and status texts to the injected IKEV2VpnManagerModel.
 * Switch toggles go one way, into connect or disconnect calls on that model. State updates come
 * back the other way through setVpnstate, which rewrites the texts and the switch. bind must run
 * before setVpnstate, because setVpnstate force-unwraps the views that bind stores. The state
 * field is written only by setVpnstate and read by the click handler and the pulsing animation,
 * which repeats until that state becomes DISABLED or CONNECTED.
 */
package com.elsavio.wirefox.repo

import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.kyleduo.switchbutton.SwitchButton
import com.elsavio.wirefox.App
import com.elsavio.wirefox.ads.LazyRewardAd
import com.elsavio.wirefox.databinding.ActivityMainBinding
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.model.viewmodel.IKEV2VpnManagerModel
import com.elsavio.wirefox.util.LogUtil

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.logic.VpnStateService.State

class WFVpnManager :KoinComponent {

    companion object {
        val VPN_PERMISSION_CODE: Int = 2321
        val ADD_TO_POWER_WHITELIST:Int = 2322
    }

    val vpnmanger: IKEV2VpnManagerModel by inject()
    var fadeInAnimation: YoYo.YoYoString? = null
    var fadeOutAnimation: YoYo.YoYoString? = null
    var switchButton: SwitchButton? = null
    var secureText: TextView? = null
    var tagLine: TextView? = null
    var countryCode: TextView? = null
    /**
     * Holds the last value passed to setVpnstate, which may be null.
     */
    var state: VpnStateService.State? = null



    fun bind(activityMainBinding: ActivityMainBinding) {
        switchButton = activityMainBinding.switchLayout.connectBtn
        secureText = activityMainBinding.connectionStatus
        tagLine = activityMainBinding.tagLineConnect
        countryCode = activityMainBinding.connectedServer

        // Turning the switch on while a reward ad is eligible shows the ad dialog and does not
        // connect. The switch is set back off with setChecked, not setCheckedNoEvent, so this
        // listener can run again with isChecked false and call disconnect.
        switchButton!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && LazyRewardAd.isEligibleToShow()){
                LazyRewardAd.showDialog()
                switchButton!!.setChecked(false)
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                vpnmanger.newConnect()
            } else {
                vpnmanger.disconnect()
            }
        }
        activityMainBinding.switchLayout.pitView.setOnClickListener {
            // setVpnstate disables the switch during CONNECTING and AUTH, so tapping this view is
            // how a pending connection is cancelled. Cancelling needs confirmation, and the
            // dialog's cancel action does nothing.
            if (state == State.CONNECTING || state == State.AUTH) {
                WireFoxDailog(App.activityManager.activity as AppCompatActivity).showDialog("Disconnect",
                    "Are you sure you want to disconnect?",
                    "Disconnect",
                    "Cancel",
                    {
                        vpnmanger.disconnect()
                    },
                    {

                    })

            }
        }

    }


     /**
      * The null check stops repeated state updates from starting a second loop. The fade-out
      * always plays on secureText, whatever view is passed in. When it ends, a fade-in plays on
      * view, and the end of that fade-in restarts the fade-out animator while state is still in
      * progress. This gives a one-second-out, one-second-in pulse.
      */
     fun fadeInOut(view: TextView) {
        if (fadeOutAnimation == null) {
            fadeOutAnimation = YoYo.with(Techniques.FadeOut)
                .duration(1000)
                .onEnd { animator ->
                    fadeInAnimation = YoYo.with(Techniques.FadeIn)
                        .onEnd {
                            // Keep pulsing while the connection is still in progress
                            if (state != State.DISABLED &&
                                state != State.CONNECTED
                            ) animator.start()
                        }
                        .duration(1000)
                        .playOn(view)

                }
                .playOn(secureText)
        }
    }
     /**
      * Clearing both fields lets the next fadeInOut call build a fresh loop.
      */
     fun stopAnimation() {
        if (fadeOutAnimation != null) {
            fadeOutAnimation?.stop()
            fadeOutAnimation = null
        }
        if (fadeInAnimation != null) {
            fadeInAnimation?.stop()
            fadeInAnimation = null
        }
    }

    /**
     * The state is stored before anything else because the animation callbacks check it. A null
     * state starts the pulse but matches no branch, so the texts stay unchanged.
     */
    fun setVpnstate(vpnState: State?) {
        state = vpnState
         if (state != State.DISABLED &&
             state != State.CONNECTED
         ) {
             fadeInOut(secureText!!)
         }else {
             stopAnimation()
         }
        LogUtil.log("VPN STATE:"+state)
        when (state) {
            State.AUTH -> {
                // setCheckedNoEvent moves the switch without firing the bind listener, so a state
                // update never triggers a connect or disconnect.
                switchButton!!.setCheckedNoEvent(true)
                switchButton!!.setEnabled(false)
                secureText!!.text = "Authenticating"
                tagLine?.text = "Your connection is not"
                countryCode?.text = "secure"
            }
            State.CONNECTING -> {
                switchButton!!.setCheckedNoEvent(true)
                switchButton!!.setEnabled(false)
                secureText!!.text = "Connecting"
                tagLine?.text = "Your connection is not"
                countryCode?.text = "secure"
            }
            State.CONNECTED -> {
                switchButton!!.setCheckedNoEvent(true)
                switchButton!!.setEnabled(true)
                secureText!!.text = "Connected"
                tagLine!!.text="Securely connected to"
                // For example, countryCode "DE" on a premium server shows "DE+.", and on a free
                // server it shows "DE.".
                countryCode!!.text = "${vpnmanger.server.value?.countryCode}${if (vpnmanger.server.value?.isPremium == true) "+." else "."}"
            }
            State.DISABLED -> {
                switchButton!!.setCheckedNoEvent(false)
                switchButton!!.setEnabled(true)
                secureText!!.text = "Disconnected"
                tagLine?.text = "Your connection is not"
                countryCode?.text = "secure"
            }
            else -> {
            }
        }
    }
}
