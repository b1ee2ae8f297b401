// Stand-in for the Tray library (not served by any registry): a preferences module stored as strings in the
// android SharedPreferences file "tray_<module>", shared by every instance of the module in the process.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

import net.grandcentrix.tray.core.OnTrayPreferenceChangeListener;
import net.grandcentrix.tray.core.TrayItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Values live in SharedPreferences instead of the library's ContentProvider storage, so only this
 * process sees them and their changes, and the version argument is ignored, so no upgrade step
 * runs.
 */
public class TrayPreferences {

    private final SharedPreferences preferences;
    private final CopyOnWriteArraySet<OnTrayPreferenceChangeListener> listeners = new CopyOnWriteArraySet<>();

    /** Held here because SharedPreferences keeps its listeners weakly. A null key means the module was cleared. */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferencesListener = (prefs, key) -> {
        Collection<TrayItem> changed = key == null
                ? Collections.emptyList()
                : Collections.singletonList(new TrayItem(key, prefs.getString(key, null)));
        for (OnTrayPreferenceChangeListener listener : listeners) {
            listener.onTrayPreferenceChanged(changed);
        }
    };

    public TrayPreferences(Context context, String module, int version) {
        preferences = context.getSharedPreferences("tray_" + module, Context.MODE_PRIVATE);
    }

    public boolean put(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key, null);
        // A stored value that is not a number throws NumberFormatException here, where the library
        // throws its WrongTypeException.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long getLong(String key, long defaultValue) {
        String value = getString(key, null);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public Collection<TrayItem> getAll() {
        List<TrayItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            items.add(new TrayItem(entry.getKey(), String.valueOf(entry.getValue())));
        }
        return items;
    }

    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    public void registerOnTrayPreferenceChangeListener(OnTrayPreferenceChangeListener listener) {
        if (listeners.add(listener) && listeners.size() == 1) {
            preferences.registerOnSharedPreferenceChangeListener(preferencesListener);
        }
    }

    public void unregisterOnTrayPreferenceChangeListener(OnTrayPreferenceChangeListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferencesListener);
        }
    }
}
