/*
 * Reports connectivity changes: on each broadcast it reads the current active network and passes a
 * Boolean to whatever listener is set.
 */
package com.syladex.remove.background.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.syladex.remove.background.RemoveApp

class NetworkChangeReceiver : BroadcastReceiver() {

    var listener: ((Boolean) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent?) {
        val cm: ConnectivityManager = RemoveApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // The value is false when there is no active network, and nothing happens if no listener
        // is assigned.
        listener?.invoke(activeNetwork != null && activeNetwork.isConnectedOrConnecting)
    }
}
