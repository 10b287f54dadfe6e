/*
 * Shows the states of one country in a RecyclerView and handles taps on each row. addServer must
 * run before any tap, because it sets the lateinit countryModel that the click handler reads. On a
 * premium list, a tap first requires a login. It then picks the state's server with the smallest
 * t_con, and users without premium see a coin-or-subscription dialog.
 */
package com.elsavio.wirefox.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavio.wirefox.App
import com.elsavio.wirefox.SubscriptionActivity
import com.elsavio.wirefox.databinding.StateServerItemBinding
import com.elsavio.wirefox.dialogs.Menudailog
import com.elsavio.wirefox.dialogs.WireFoxDailog
import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.model.CountryModel
import com.elsavio.wirefox.model.StateModel
import com.elsavio.wirefox.model.VpnServer
import com.elsavio.wirefox.model.WFConnectModel
import com.elsavio.wirefox.model.viewmodel.IKEV2VpnManagerModel
import com.elsavio.wirefox.util.ActivityUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * isPremium marks the whole list as premium, so every row's tap is checked against the login
 * repository.
 */
class StateServerAdapter(val isPremium:Boolean): RecyclerView.Adapter<StateServerAdapter.StaterHolder>(),
    KoinComponent {
    val loginRepository : LoginRepository by inject()
    lateinit var countryModel: CountryModel
    private val serverList = mutableListOf<StateModel>()
    val vpnmanger : IKEV2VpnManagerModel by inject()

    fun addServer(countryModel: CountryModel) {
        this.countryModel = countryModel
        // Clearing first makes each call replace the list rather than append to it;
        // notifyDataSetChanged then redraws every row.
        serverList.clear()
        serverList.addAll(countryModel.states)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaterHolder {
        return StaterHolder(StateServerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: StaterHolder, position: Int) {
        val binding = holder.binding
        val item=serverList[position]
        binding.stateName.text=item.stateName
        binding.stateBG.setOnClickListener {

            // Logged-out users on a premium list stop here without a server being picked; the
            // dialog's positive button opens the menu dialog.
            if (isPremium && !loginRepository.isLoggedIn()){
                // The dialog is hosted by the activity the app's activity manager currently holds,
                // cast to AppCompatActivity.
                val activity = App.activityManager.activity as AppCompatActivity
                WireFoxDailog(activity).showDialog(
                    "Login",
                    "Please login to connect to WireFox before connecting to a premium server",
                    "Login",
                    "Cancel",
                    positiveListener = { Menudailog().show( App.activityManager.activity as AppCompatActivity) })
                return@setOnClickListener
            }

            val server=getFastServer(item.servers)
            WFConnectModel( server.country, server.ipAddress,server.state,countryModel.emoji,server )
            // For logged-in users without premium, the dialog's "Buy" button opens
            // SubscriptionActivity.
            if (isPremium && !loginRepository.isPremium()) {
                val activity = App.activityManager.activity as AppCompatActivity
                WireFoxDailog(activity).showDialog(
                    "Premium server",
                    "This a premium server, get a premium subscription or use free Coins to connect",
                    "Use Coin",
                    "  Buy  ",
                    positiveListener = {},
                    negativeListener = {
                        ActivityUtil.start(App.activityManager.activity, SubscriptionActivity::class.java)
                    })
            }
        }
    }

    override fun getItemCount(): Int {
        return serverList.size
    }

    class StaterHolder (var binding: StateServerItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Picks the server with the lowest t_con value
    fun getFastServer(vpnServers: List<VpnServer>):VpnServer{
        /**
         * Starting from index 0 means an empty list throws IndexOutOfBoundsException. Because the
         * comparison is strict, ties keep the earliest server: t_con values 40, 25, 25 return the
         * second server.
         */
        var fastest = vpnServers[0]
        for (server in vpnServers){
            if(server.t_con<fastest.t_con)fastest = server
        }
        return fastest

    }
}
