package com.seldaren.kratos.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base for stores backed by one SharedPreferences file, named by getPrefName(). Subclasses must
 * set context before any read or write.
 */
public abstract class PreferenceStore {

    public Context context;

    protected abstract String getPrefName();

    /**
     * Looks the file up on every call. Throws IllegalArgumentException while context is null.
     */
    private SharedPreferences getPrefs() {
        if (context == null) {
            throw new IllegalArgumentException("context not init");
        }
        SharedPreferences prefs1 = context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE);

        return prefs1;
    }

    public boolean remove(String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(key);
        // commit() writes synchronously, and its result is returned so callers can tell whether
        // the removal was stored.
        return editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        // The commit result is dropped here and in the other put methods.
        editor.commit();
    }
    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences appSharedPrefs = getPrefs();
        return appSharedPrefs.getBoolean(key, defValue);
    }

    public Boolean getBoolean(String key)
    {
        // A missing key reads as false.
        boolean l = getBoolean(key, false);
        return l;
    }
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public int getInt(String key, int l) {
         l = getPrefs().getInt(key, l);
        return l;
    }

    public int getInt(String key)
    {
        // A missing key reads as 0.
        int l = getInt(key, 0);
        return l;
    }


    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String s) {
        String s1 = getPrefs().getString(key, s);
        return s1;
    }

    public String getString(String key)
    {
        // A missing key reads as the empty string.
        String s = getString(key,"");
        return s;
    }

    public void clear() {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Removes every key in this file, not only the ones this class wrote.
        editor.clear().commit();
    }
}
