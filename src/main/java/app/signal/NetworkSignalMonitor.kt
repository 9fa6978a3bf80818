/*
 * Reports the connection kind and a signal level to dataListener as a label and a value from 0 to
 * 100, or -1 when no level is known. Three sources feed it: connectivity broadcasts re-check the
 * active network type, Wi-Fi RSSI broadcasts push a Wi-Fi level, and telephony callbacks push a
 * mobile level. startMonitoring registers all three and sends a first reading. stopMonitoring
 * removes them.
 */
package app.signal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager

class NetworkSignalMonitor(private val appContext: Context, private val dataListener: (String, Int) -> Unit) {
    private val connectivityManager: ConnectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager: TelephonyManager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private val wifiManager: WifiManager = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any connectivity change re-runs the full type check, which may report a Wi-Fi or
            // mobile level in turn.
            updateConnectionType()
        }
    }
    private val wifiReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Fires on every RSSI change, whichever network is active.
            updateWifiSignal()
        }
    }
    private val signalListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            super.onSignalStrengthsChanged(signalStrength)
            updateMobileSignal(signalStrength)
        }

    }

    private fun updateMobileSignal(signalStrength: SignalStrength?) {
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Telephony callbacks arrive whatever network is in use, so mobile levels are reported
        // only while the active network is mobile.
        if (activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
            // Get signal strength in dBm of the first cell, -1 if unavailable
            val dbm = signalStrength?.cellSignalStrengths?.firstOrNull()?.dbm ?: -1
            // Convert dBm to percentage
            val percentage = if (dbm != -1) {
                (2 * (dbm.plus(113))).coerceIn(0, 100) // Linear mapping
            } else {
                -1
            }

            // -113 dBm maps to 0, and -63 dBm or stronger maps to 100. For example, -85 dBm gives
            // 2 * 28 = 56. A null strength or an empty cell list gives -1.
            dataListener("Mobile", percentage)
        }
    }

    private fun updateConnectionType() {
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected) {
            when (activeNetwork.type) {
                ConnectivityManager.TYPE_WIFI -> {
                    updateWifiSignal()
                }
                ConnectivityManager.TYPE_MOBILE -> {
                    // No SignalStrength is available here, so this reports Mobile with -1 until
                    // the next onSignalStrengthsChanged call.
                    updateMobileSignal(null);
                }
                ConnectivityManager.TYPE_ETHERNET -> {
                    // Ethernet has no signal measure, so it always reports the top level.
                    val signalStrength = 100
                    dataListener("Ethernet", signalStrength)
                }
                else -> {
                    dataListener("Unknown", -1)
                }
            }
        } else {
            // Covers both a missing active network and one that is not connected.
            dataListener("Non", -1)
        }
    }

    private fun updateWifiSignal() {
        val rssi = wifiManager.connectionInfo.rssi
        // With 101 levels, RSSI is spread over 0..100, the same scale as the mobile percentage.
        val signalStrength = WifiManager.calculateSignalLevel(rssi, 101)
        dataListener("WiFi", signalStrength)
    }

    /**
     * The closing updateConnectionType sends a reading at once instead of waiting for the first
     * broadcast.
     */
    fun startMonitoring() {
        // Register WiFi/Ethernet/No-Network receiver
        appContext.registerReceiver(
            connectionReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        // Register WiFi-specific receiver
        appContext.registerReceiver(
            wifiReceiver,
            IntentFilter(WifiManager.RSSI_CHANGED_ACTION)
        )

        // Register mobile signal listener
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)

        // Initial update
        updateConnectionType()

    }

    /**
     * unregisterReceiver throws IllegalArgumentException for an unregistered receiver, so this
     * must follow a matching startMonitoring.
     */
    fun stopMonitoring() {
        appContext.unregisterReceiver(connectionReceiver)
        appContext.unregisterReceiver(wifiReceiver)
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE)
    }
}
