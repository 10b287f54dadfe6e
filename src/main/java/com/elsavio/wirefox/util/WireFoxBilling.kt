/*
 * Wraps Google Play Billing for one monthly subscription product. connect builds the client,
 * getPrice loads the product details and an offer token and writes the price onto a button, and
 * startPurchase or restoreSubcription either start a purchase or look up existing ones. Each
 * purchase for sku_item, whether it comes from the purchase listener or the restore query, goes
 * through handlePurchase, which acknowledges it and then sends its token to the server. The calls
 * depend on each other in order: startPurchase needs connect to have finished and getPrice to have
 * stored productDetails, and the pLine stored by either start method is told of success.
 */
package com.elsavio.wirefox.util

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.button.MaterialButton
import com.google.common.collect.ImmutableList
import com.elsavio.wirefox.App
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.repo.ServerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class WireFoxBilling: KoinComponent {

    var loginToken =""
    val sku_item="wirefox_monthly"

    var productDetails: ProductDetails? = null
    var billingClient: BillingClient? = null

    /**
     * Handles results from the billing flow. Only an OK result with a non-null list is processed,
     * and each purchase whose product ids include sku_item is passed to handlePurchase.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null) {
                for (purchase in purchases) {
                    for(x in purchase.products){
                          if(x== sku_item) {
                              LogUtil.log("Purchase:Purchase ${x} ")
                              handlePurchase(purchase)
                          }
                    }
                }
            }
        }

    var isRestore=false;

    /**
     * Restores through the same acknowledge-and-register path as a new purchase. When the client
     * is not ready, it only logs and returns, before storing loginToken and pLine.
     */
    fun restoreSubcription(pLine: purcahseLine,loginToken: String){
        isRestore=true
        if(billingClient?.isReady!=true) {
            LogUtil.log("Purchase:Purchase Billing not ready")
            return
        }
        this.loginToken = loginToken;
        this.pLine=pLine;
        val queryPurchasesParams = QueryPurchasesParams
            .newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
        billingClient?.queryPurchasesAsync(
            queryPurchasesParams.build()
        ) { billingResult , purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK){

                LogUtil.log("Restore: ${purchaseList.size}")
                if(purchaseList.isEmpty())
                {
                    // The dialog is posted to the main looper so it is shown on the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        WireFoxDailog(App.activityManager.activity as AppCompatActivity).showDialog("Error",
                            "No purchases found, make sure you bought a subscription"
                        )
                    }
                }else {
                    for (purchase in purchaseList) {
                        for (x in purchase.products) {
                            if (x == sku_item) {
                                LogUtil.log("Restore:Purchase ${x} ")
                                handlePurchase(purchase)

                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Holds the listener for the current purchase or restore. Each call to startPurchase or
     * restoreSubcription replaces it, so only the latest caller hears of success.
     */
    var pLine: purcahseLine? = null
    private fun handlePurchase(purchase: Purchase) {

            GlobalScope.launch(Dispatchers.Main) {
                // Purchases in any other state, such as pending, are neither acknowledged nor
                // registered by this call.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    acknowledge(purchase) {
                        LogUtil.log("Purchase:Purchase Ack")
                        // Relaunched on Main because acknowledge may call back from its IO coroutine
                        // or the billing callback, and addSubscription shows dialogs.
                        GlobalScope.launch(Dispatchers.Main) {
                            addSubscription(purchase.purchaseToken)
                        }
                    }
                }
            }

    }

    /**
     * Sends the server the session from PrefUtil.loginToken, not the loginToken field. An OK
     * result calls pLine's onSuccess, a failed result shows its msg, and the error callback shows
     * a generic dialog. A null result or a missing session does nothing.
     */
    suspend fun addSubscription(purchaseToken:String){
            val token=PrefUtil.loginToken?.session
            if(token!=null) {
                ServerRepository.addSubscription(
                    purchaseToken, token,
                    { result ->
                        if (result != null) {
                            if (result.ok()) {
                                pLine?.onSuccess();
                            } else {
                                WireFoxDailog(App.activityManager.activity as AppCompatActivity).showDialog("Error",result.msg)
                            }
                        }
                    },
                    { WireFoxDailog(App.activityManager.activity as AppCompatActivity).showDialog("Error","Something went wrong, please try again later") }
                )
            }

    }

    internal fun acknowledge(purchase: Purchase, onAcknowledged: () -> Unit) {
        // Already acknowledged purchases, as restores usually are, skip the billing call and go
        // straight to onAcknowledged.
        if (purchase.isAcknowledged) {
            onAcknowledged();
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                // onAcknowledged runs only on an OK response. Any other code leaves the purchase
                // unacknowledged and calls back nothing.
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) { result ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        onAcknowledged()
                    }
                }
            }
        }
    }
    /**
     * Empty until getPrice finds sku_item. It is then passed unchanged into the billing flow.
     */
    var offerToken =""
    /**
     * Stores the matching ProductDetails for startPurchase and sets the button text. If the query
     * fails or returns no matching product, nothing is stored and the button keeps its old text.
     */
    fun getPrice(textview: MaterialButton) {
        val productList =
            ImmutableList.of<QueryProductDetailsParams.Product>(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku_item).setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        billingClient?.queryProductDetailsAsync(params) {
            billingResult,
            productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (product in productDetailsList) {
                    LogUtil.log(product.productId)
                    if (product.productId == sku_item) {
                        productDetails = product
                        var price=""
                        val offers = productDetails?.subscriptionOfferDetails
                        if (offers != null) {
                            for (offer in offers) {
                                for (phase in offer.pricingPhases.pricingPhaseList) {
                                    price = phase.formattedPrice
                                }
                                // After both loops, price holds the formatted price of the last
                                // pricing phase of the last offer, and offerToken holds the last
                                // offer's token. startPurchase uses that token.
                                offerToken = offer.offerToken
                            }
                        }
                        // With no offers, price stays empty and the text reads "Continue /monthly".
                        textview.text = "Continue $price/monthly"
                    }

                }
            }
        }

    }

    /**
     * Each call builds a new client bound to the current activity and replaces any earlier one.
     */
    fun connect(onConnect : () ->Unit){

        billingClient = BillingClient
            .newBuilder( App.activityManager.activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        if(billingClient!!.isReady) {
            onConnect()
        }else {

            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // A failed setup never invokes onConnect, so the caller gets no signal.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        onConnect()
                    }
                }
                // After a disconnect, nothing reconnects here. Later calls see isReady false until
                // connect runs again.
                override fun onBillingServiceDisconnected() {

                }
            })
        }

    }
    /**
     * Needs a ready client and productDetails from getPrice. Otherwise it shows a toast and keeps
     * the previous pLine and loginToken. The outcome arrives later through
     * purchasesUpdatedListener, not as a return value.
     */
    fun startPurchase(pLine: purcahseLine, loginToken: String) {
            isRestore=false;
            if(billingClient?.isReady!=true || productDetails==null) {
                Util.toast("Billing not ready, relaunch app and try again")
                return
            }
            this.loginToken = loginToken;
            this.pLine=pLine;
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails!!)
                    .setOfferToken(offerToken)
                    .build()
            )
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            if (billingClient?.isReady == true)
                billingClient?.launchBillingFlow(App.activityManager.activity, billingFlowParams);
    }


    /**
     * Receives onSuccess from addSubscription, on the main dispatcher, once the server accepts the
     * token.
     */
    interface purcahseLine {

        fun onSuccess()
    }
}
