// Replacement for AnyPref: stores a whole object in a SharedPreferences file
// named by its key, one entry per field (strings as they are, other values as JSON), so that single
// fields can also be read or changed through the file's handle (getPrefs(key)). Reads build the object back
// from the entries, or give null when nothing is stored under the key.
package net.nashlegend.anypref;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class AnyPref {

    private static final Gson GSON = new Gson();

    /** The handle of the file named key. */
    public static SharedPrefs getPrefs(String key) {
        return new SharedPrefs(preferences(key));
    }

    /** The handle of the file named after the class. */
    public static SharedPrefs getPrefs(Class<?> clazz) {
        return getPrefs(clazz.getSimpleName());
    }

    /** Stores each field of the object under the key, replacing what was there. */
    public static void put(Object object, String key) {
        SharedPreferences.Editor editor = preferences(key).edit().clear();
        for (Field field : fields(object.getClass())) {
            try {
                Object value = field.get(object);
                if (value != null) {
                    editor.putString(field.getName(), value instanceof String ? (String) value : GSON.toJson(value));
                }
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        editor.apply();
    }

    /** Removes what is stored under the key. */
    public static void clear(Class<?> clazz, String key) {
        preferences(key).edit().clear().apply();
    }

    /** The object stored under the key, or null when there is none (nullable says so). */
    public static <T> T get(Class<T> clazz, String key, boolean nullable) {
        SharedPreferences preferences = preferences(key);
        if (nullable && preferences.getAll().isEmpty()) {
            return null;
        }
        try {
            T object = clazz.newInstance();
            for (Field field : fields(clazz)) {
                String value = preferences.getString(field.getName(), null);
                if (value != null) {
                    field.set(object, field.getType() == String.class ? value : GSON.fromJson(value, field.getGenericType()));
                }
            }
            return object;
        } catch (InstantiationException | IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static <T> T get(Class<T> clazz, String key) {
        return get(clazz, key, true);
    }

    private static Iterable<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static SharedPreferences preferences(String name) {
        return application().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The running application, which AnyPref's callers never hand over. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
