/*
 * Shared SharedPreferences access for the cache and settings classes. A subclass sets the public
 * context field and names its file through getPrefName, and each helper opens that file in private
 * mode on every call. Writes go through a fresh editor and commit synchronously. Reads fall back
 * to the caller's default, or to false, 0 or "" in the one-argument forms.
 */
package com.seldaren.kratos.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceStore {

    /**
     * Must be set before any read or write; getPrefs throws IllegalArgumentException while it is
     * null.
     */
    public Context context;

    protected abstract String getPrefName();

    private SharedPreferences getPrefs() {
        if (context == null) {
            throw new IllegalArgumentException("context not init");
        }
        return context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns commit's result, which is true once the change is written; the put methods discard
     * that result.
     */
    public boolean remove(String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(key);
        return editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    public boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    /**
     * Boxes the primitive result, so it is never null.
     */
    public Boolean getBoolean(String key)
    {
        return getBoolean(key, false);
    }
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public int getInt(String key)
    {
        return getInt(key, 0);
    }


    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public String getString(String key)
    {
        return getString(key,"");
    }

    /**
     * Empties only this subclass's file, not other preference files.
     */
    public void clear() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.clear().commit();
    }
}
