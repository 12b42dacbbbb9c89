package com.ixlevio.database

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Wraps one private SharedPreferences file named fileName. Objects are stored as Gson JSON
 * strings.
 */
class PreferenceStore(private val fileName: String, context: Context, val gson: Gson) {

    private val preferences: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    /**
     * One editor is reused by every write. apply() updates memory at once and writes to disk
     * asynchronously.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    /**
     * write to editor
     * by the given key and value.
     * as String
     *
     * @param key key
     * @param value value
     */
    private fun putStringAndApply(key: String, value: String) {
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * read Integer Value from preference
     * by the given key.
     *
     * @param key key of the value
     * @param default default Value
     * @return Int type value of key
     */
    fun readInt(key: String, default: Int): Int {
        // Returns default when the key is absent. A key stored as another type throws
        // ClassCastException.
        return preferences.getInt(key, default)
    }

    /**
     * read String Value from preference
     * by the given key.
     *
     * @param key    key of the value
     * @param default default Value
     * @return String type value of key
     */
    fun readString(key: String, default: String?): String? {
        return preferences.getString(key, default)
    }

    /**
     * read Boolean Value from preference
     * by the given key.
     *
     * @param key    key of the value
     * @param default default Value
     * @return Boolean type value of key
     */
    fun readBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    /**
     * Same lookup as readString. Use it to read back JSON written by saveObject.
     */
    fun readStoredString(key: String, default: String?): String? {
        return preferences.getString(key, default)
    }

    fun <T> saveObject(value: T, key: String) {
        // A null value is serialised as the string "null", not removed.
        val jsonString = gson.toJson(value)
        putStringAndApply(key, jsonString)
    }

    /**
     * write integer value to editor
     * by the given key and value.
     * as Int
     *
     * @param key   key
     * @param value value
     */
    fun writeInt(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * write String value to editor
     * by the given key and value.
     * as String
     *
     * @param key   key
     * @param value value
     */
    fun writeString(key: String, value: String?) {
        // A null value removes the key.
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * write Boolean value to editor
     * by the given key and value.
     * as Boolean
     *
     * @param key   key
     * @param value value
     */
    fun writeBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    companion object
}
