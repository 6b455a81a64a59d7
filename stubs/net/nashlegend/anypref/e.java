// Replacement for AnyPref's preferences handle under its short name: one SharedPreferences file,
// read with a(key, default) and written with b(key, value). Each write is stored at once (some
// callers never end their chain), so c(), which ends a chain of writes, has nothing left to store.
package net.nashlegend.anypref;

import android.content.SharedPreferences;

public class e {

    private final SharedPreferences preferences;

    e(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** getString */
    public String a(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /** putString */
    public e b(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return this;
    }

    /** apply */
    public void c() {
    }
}
