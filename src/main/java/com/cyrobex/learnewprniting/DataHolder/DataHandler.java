package com.cyrobex.learnewprniting.DataHolder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's values (user code, printer, rights) by key in its SharedPreferences.
 */
public class DataHandler {
    private SharedPreferences preferences;

    public DataHandler(Context context) {
        // Every instance opens the same "DataHandler" file, so values written through one are read
        // through any other, DataHolder included.
        preferences = context.getSharedPreferences("DataHandler", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getData(String key) {
        return preferences.getString(key, null);
    }

    public void addData(String key, String value) {
        // apply writes to disk in the background; the new value reads back at once.
        preferences.edit().putString(key, value).apply();
    }
}
