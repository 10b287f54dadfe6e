/*
 * Bridges the VPN library's state service into LiveData. Construction binds the service, and the
 * connection callback keeps the binder's service and registers this object as its listener. Each
 * stateChanged then posts the service's current state, and onCleared unregisters and unbinds.
 */
package com.elsavio.wirefox.model.viewmodel

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.strongswan.android.logic.VpnStateService

/**
 * Binds the VPN library's state service and posts each state it reports to stateLiveData.
 */
class ConnectViewModel(context: Context) : ViewModel(), VpnStateService.VpnStateListener {
    /**
     * Binding through the application context keeps no activity alive for the life of the
     * ViewModel.
     */
    private val appContext = context.applicationContext
    val stateLiveData = MutableLiveData<VpnStateService.State>()
    private var service: VpnStateService? = null

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = (binder as VpnStateService.LocalBinder).service
            service?.registerListener(this@ConnectViewModel)
            // Posts the current state at once, so observers need not wait for the next change.
            stateChanged()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    init {
        appContext.bindService(Intent(appContext, VpnStateService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun stateChanged() {
        // postValue may be called from any thread; while unbound, nothing is posted.
        service?.let { stateLiveData.postValue(it.state) }
    }

    override fun onCleared() {
        // The listener is removed first, while the service reference is still set.
        service?.unregisterListener(this)
        appContext.unbindService(connection)
    }
}
