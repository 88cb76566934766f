/*
 * Both methods read and write the "personalized" key in the private "ad_settings" file. They work
 * only once App.onCreate has set App.getContext().
 */
package speed.detection.tool.ad;

import android.content.Context;
import android.content.SharedPreferences;

import speed.detection.tool.App;

/**
 * The personalised-recommendation switch, kept in SharedPreferences.
 */
public final class AdSettings {
    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedEnabled() {
        // Returns true until a value has been stored.
        return preferences().getBoolean("personalized", true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply() writes in the background, and a read right after already sees the new value.
        preferences().edit().putBoolean("personalized", enabled).apply();
    }
}
