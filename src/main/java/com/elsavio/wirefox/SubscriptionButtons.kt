package com.elsavio.wirefox

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elsavio.wirefox.dialogs.Menudailog
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.util.PrefUtil
import com.elsavio.wirefox.util.WireFoxBilling
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The subscription buttons of the main screen's sheet and of SubscriptionActivity, so both screens
 * run the same handlers. A completed purchase comes back to the screen's onSuccess.
 */
class SubscriptionButtons(
    val activity: AppCompatActivity,
    val billing: WireFoxBilling,
    val pLine: WireFoxBilling.purcahseLine
) : KoinComponent {

    val loginRepository: LoginRepository by inject()

    fun bind(purchaseBtn: View, restoreSub: View, mangSubBtn: View, policy: View) {
        mangSubBtn.setOnClickListener {
            openManageSubscription()
        }
        restoreSub.setOnClickListener {
            WireFoxDailog(activity).showDialog(
                "Restore Subscription",
                "If you purchased a subscription and is not attached to your account You can use this option to attach the subscription. If the subscription is already attached to another account this won't work.",
                "Restore", "Cancel"
            ) {
                if (loginRepository.isLoggedIn()) {
                    // This is reached only after the login check, and the purchase is tied to the
                    // stored session token.
                    billing.restoreSubcription(pLine, PrefUtil.loginToken!!.session!!)
                } else {
                    WireFoxDailog(activity).showDialog(
                        "Login Required",
                        "You need to login to restore a subscription",
                        "Login"
                    ) {
                        // The menu opens before sign-in starts. The sign-in result returns through
                        // onActivityResult with RC_SIGN_IN.
                        Menudailog().show(activity)
                        loginRepository.signIn(activity)

                    }
                }

            }
        }
        purchaseBtn.setOnClickListener {
            if (loginRepository.isLoggedIn()) {
                billing.startPurchase(pLine, PrefUtil.loginToken!!.session!!)
            } else {
                WireFoxDailog(activity).showDialog(
                    "Login Required",
                    "You need to login to purchase a subscription",
                    "Login"
                ) {
                    Menudailog().show(activity)
                    loginRepository.signIn(activity)

                }
            }

        }

        policy.setOnClickListener {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://privacy-host.example/static/index-policy.html")
                )
            )

        }

    }

    fun openManageSubscription() {
        try {
            // Opens the store's subscription page for the wirefox_monthly sku and this package. If
            // nothing can open the link, the exception is swallowed and nothing happens.
            val url = "https://play.google.com/store/account/subscriptions?sku=wirefox_monthly&package=${activity.packageName}";
            var i = Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        } catch (e: Exception) {
        }
    }

    /**
     * Run by the screen's onSuccess when a purchase completes.
     */
    fun onSuccess() {

        val dialog = WireFoxDailog(activity).showProgressDialog(
            "Please wait",
            "Adding subscription to your account",
            "Ok"
        ) {

        };
        // Refreshing the token after a purchase lets the account pick up the new subscription. The
        // progress dialog is dismissed on both success and failure, so it never stays open.
        loginRepository.refreshToken({
            WireFoxDailog(activity).showDialog(
                "Subscription Successful",
                "Your subscription has been successfully activated to your account."
            )
            dialog.dismiss()
        }, {
            WireFoxDailog(activity).showDialog(
                "Refresh Failed",
                "Please restart the app or use restore button to setup your subscription."
            )
            dialog.dismiss()
        })


    }
}
