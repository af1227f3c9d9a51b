/*
 * Offers a Wi-Fi network, given its SSID and an optional WPA2 passphrase, by one of three routes
 * chosen by SDK level. On R and up, a one-item suggestion list goes to the system add-networks
 * screen. On Q, the suggestion is registered through WifiManager, and on success Wi-Fi settings
 * open after 500 ms with a toast naming the SSID. Below Q, a WifiConfiguration is added and
 * connected directly. On Q and up, Wi-Fi that is off only opens the connectivity panel, so the
 * user must call again.
 */
package app

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.Toast

object Utils {
    fun connectUsingNetworkSuggestion(context: Context, ssid: String, password: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11+
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            
            // When Wi-Fi is off, nothing is suggested in this call: the connectivity panel and a
            // toast are shown and the method ends.
            if (!wifiManager.isWifiEnabled()) {
                val intent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);             // Android 10+
    
                context.startActivity(intent);
                Toast.makeText(context, R.string.please_turn_on_wifi, Toast.LENGTH_SHORT).show();
                return;
            }

            val builder = WifiNetworkSuggestion
                .Builder()
                .setSsid(ssid)

            // An empty password leaves the suggestion without a passphrase, so it describes an
            // open network; any non-empty value is treated as WPA2.
            if (password.length > 0) {
                builder.setWpa2Passphrase(password)
            }

            val suggestion = builder.build();

            val suggestionsList = arrayListOf(suggestion)

            // Instead of adding the network silently, the list is handed to the system screen,
            // which asks the user to approve it.
            val intent = Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
            intent.putParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, suggestionsList)

            context.startActivity(intent);
            
         } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            
            if (!wifiManager.isWifiEnabled) {
                val intent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);             // Android 10+

                context.startActivity(intent);
                Toast.makeText(context, R.string.please_turn_on_wifi, Toast.LENGTH_SHORT).show();
                return;
            }

            val builder = WifiNetworkSuggestion
                .Builder()
                .setSsid(ssid)

            if (password.length > 0) {
                builder.setWpa2Passphrase(password)
            }

            val suggestion = builder.build();

            val suggestionsList = arrayListOf(suggestion)
            
            wifiManager.startScan();

            // Only STATUS_NETWORK_SUGGESTIONS_SUCCESS leads on to settings; any other code is
            // logged with its value and shown as the generic error toast.
            val status = wifiManager.addNetworkSuggestions(suggestionsList);

            if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                Log.e("Utils", "connectUsingNetworkSuggestion status: success")

                // After 500 ms on the main looper, settings open and every "#" in the string is
                // replaced by the SSID, so "Select #" with SSID Home reads "Select Home".
                Handler(Looper.getMainLooper()).postDelayed({
                    context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS));

                    val str = context.getString(R.string.select_wifi_with_name)
                    Toast.makeText(context, str.replace("#", ssid), Toast.LENGTH_SHORT).show();
                }, 500)
            } else {
                Log.e("Utils", "connectUsingNetworkSuggestion status: failure ($status)")
                Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
            }
        } else { // Android 9.0-
            // Legacy route: SSID and key must be wrapped in double quotes, so Home is stored as
            // "Home" including the quote characters.
            val conf = WifiConfiguration()

            conf.SSID = java.lang.String.format("\"%s\"", ssid)  // Please note the specific String format for SSID, if you do not format 
            // it like this method will not work.
            if (password.length > 0) {
                conf.preSharedKey = java.lang.String.format("\"%s\"", password)
            }

            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            // Unlike the Q and R routes, this one turns Wi-Fi on directly rather than sending the
            // user to a panel.
            wifiManager.isWifiEnabled = true
            
            val netId = wifiManager.addNetwork(conf)
            // A network that can't be added (-1) leaves the current connection and shows the error.
            if (netId == -1) {
                Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                return
            }
            // Drops the current link, enables the new id with attemptConnect true, then reconnects
            // so the device moves to the added network.
            wifiManager.disconnect()
            wifiManager.enableNetwork(netId, true)
            wifiManager.reconnect()
            
            // Settings open 500 ms later; unlike the Q route, no toast names the SSID.
            Handler(Looper.getMainLooper()).postDelayed({
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS));
            }, 500)
        }
    }
}
