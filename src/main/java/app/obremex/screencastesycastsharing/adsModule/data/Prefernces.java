/*
 * Wraps one private SharedPreferences file named after the package. Writes go through apply, so
 * they are saved in the background while reads from the same preferences see them at once. Objects
 * are stored as Gson JSON strings.
 */
package app.obremex.screencastesycastsharing.adsModule.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's SharedPreferences; objects are kept as Gson JSON strings.
 */
public class Prefernces {
    private final SharedPreferences preferences;

    public Prefernces(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putObject(String key, Object value) {
        putString(key, new Gson().toJson(value));
    }

    public <T> T getObject(String key, Class<T> type) {
        // A missing key passes null to Gson, which returns null, so callers must check the result.
        return new Gson().fromJson(getString(key, null), type);
    }
}
