package speed.detection.tool.util;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WifiUtils {

    /**
     * The SSID of the current Wi-Fi network, without the quotes the system puts around it.
     */
    public static String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
