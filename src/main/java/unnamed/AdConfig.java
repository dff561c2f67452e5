/*
 * Keeps ad settings as strings in one private preferences file, and every read and write goes
 * through prefs().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings that the server data sets, kept in the app's preferences.
 */
public class AdConfig {
    public static final String PREFS = "ad_config";

    public static String getString(Context context, String key, String defaultValue) {
        // Gives defaultValue when the key has never been stored.
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
