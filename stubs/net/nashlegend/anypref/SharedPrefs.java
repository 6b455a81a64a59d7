// Replacement for AnyPref's preferences handle: one SharedPreferences file, read with getString(key,
// default) and written with putString(key, value). Each write is stored at once (some callers never
// end their chain), so apply(), which ends a chain of writes, has nothing left to store.
package net.nashlegend.anypref;

import android.content.SharedPreferences;

public class SharedPrefs {

    private final SharedPreferences preferences;

    SharedPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public SharedPrefs putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }

    public void apply() {
    }
}
