/*
 * Wraps Android SharedPreferences files, keeping one cached SharedPrefs object per file name. The
 * static getters look the name up in instances; on a miss, open loads the file from the
 * application context, creates two editors, and caches the wrapper. Reads go straight to the
 * SharedPreferences object. Each put, remove, or clear writes through a reused editor and calls
 * apply, so changes show in memory at once and reach disk in the background.
 */
package com.ixlevio.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevio.common.application.LocoApplication;

import java.util.HashMap;

@Deprecated
public class SharedPrefs {

    // Stores all instances created so far, keyed by preferences file name.
    private static HashMap<String, SharedPrefs> instances =
            new HashMap<String, SharedPrefs>();

    /**
     * Assigned once in open; every read method delegates to it.
     */
    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;
    /**
     * A second editor on the same file. The putPersistent methods write through it, so their
     * values sit alongside the ordinary keys.
     */
    private SharedPreferences.Editor persistentEditor;

    // Constructor is private so you need to either
    // use the default instance or
    // create a new one with a unique name
    private SharedPrefs() {
    }

    // Gets the default instance
    public static SharedPrefs getInstance() {
        if (instances.containsKey("MyPrefs")) {
            return instances.get("MyPrefs");
        }
        // On a miss the file is opened and cached, so later calls return this same object.
        return open(LocoApplication.getInstance().getApplicationContext(), "MyPrefs");
    }

    /**
     * Each distinct name gets its own cached wrapper. Passing "MyPrefs" returns the same object as
     * the default getter.
     */
    public static SharedPrefs getInstance(String prefsFileName) {
        if (instances.containsKey(prefsFileName)) {
            return instances.get(prefsFileName);
        }
        return open(LocoApplication.getInstance().getApplicationContext(), prefsFileName);
    }

    public static SharedPrefs getNonDeletingInstance() {
        if (instances.containsKey("MyPrefsForNonDeletingPrefs")) {
            return instances.get("MyPrefsForNonDeletingPrefs");
        }
        // Unlike the other getters, this one returns null when no application instance exists, so
        // callers must handle null.
        if (LocoApplication.getInstance() != null) {
            return open(LocoApplication.getInstance().getApplicationContext(), "MyPrefsForNonDeletingPrefs");
        } else {
            return null;
        }
    }

    // Creates and adds instances to the instance store.
    private static SharedPrefs open(Context context, String prefsFileName) {
        SharedPrefs instance = new SharedPrefs();
        // The two mode flags are combined into one bitmask for getSharedPreferences.
        instance.prefs =
                context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        instance.editor = instance.prefs.edit();
        instance.persistentEditor = instance.prefs.edit();
        // Later lookups by the same name find this entry; an existing entry under that name would
        // be replaced.
        instances.put(prefsFileName, instance);
        return instance;
    }

    public synchronized boolean contains(String key) {
        return prefs.contains(key);
    }

    public synchronized void clear() {
        // Once applied, Editor.clear removes every key in this file, including values written
        // through persistentEditor.
        editor.clear();
        editor.apply();
    }

    public synchronized int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public synchronized long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * The primitive result is boxed into a Boolean.
     */
    public synchronized Boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public synchronized String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Behaves the same as getInt: defValue comes back when the key is absent.
     */
    public synchronized int getIntOrDefault(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /**
     * defValue is unboxed for the underlying call, so passing null throws NullPointerException.
     */
    public synchronized Boolean getBooleanOrDefault(String key, Boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public synchronized String getStringOrDefault(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Always returns true, because apply only queues the removal and reports no result.
     */
    public synchronized boolean remove(String key) {
        editor.remove(key);
        editor.apply();
        return true;
    }

    public synchronized boolean putInt(String key, int value) {
        editor.putInt(key, value);

        // apply() saves in the background.
        editor.apply();
        // true does not mean the value has reached disk; apply gives no failure signal.
        return true;
    }

    public synchronized boolean putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
        return true;
    }

    public synchronized boolean putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
        return true;
    }

    public synchronized boolean putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
        return true;
    }

    /**
     * Same write path as putInt, but through persistentEditor into the same file, so clear also
     * removes these keys.
     */
    public synchronized boolean putPersistentInt(String key, int value) {
        persistentEditor.putInt(key, value);

        // apply() saves in the background.
        persistentEditor.apply();
        return true;
    }

    /**
     * A null value is unboxed for Editor.putBoolean and throws NullPointerException.
     */
    public synchronized boolean putPersistentBoolean(String key, Boolean value) {
        persistentEditor.putBoolean(key, value);
        persistentEditor.apply();
        return true;
    }

    public synchronized boolean putPersistentString(String key, String value) {
        persistentEditor.putString(key, value);
        persistentEditor.apply();
        return true;
    }
}
