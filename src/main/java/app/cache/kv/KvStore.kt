/*
 * Singleton over one private SharedPreferences file, opened lazily through AppHolder on first use.
 * Every write goes through edit and returns the value written, and reads query the same
 * preferences directly. Booleans are kept as ints 1 and 0, and objects as strings.
 */
package app.cache.kv

import android.content.Context
import android.content.SharedPreferences
import app.startup.init.AppHolder
import app.util.crypto.decrypt2
import com.google.gson.Gson

object KvStore {

    private val preferences: SharedPreferences by lazy {
        AppHolder.getApplication().getSharedPreferences(
            decrypt2(byteArrayOf(), 247),
            Context.MODE_PRIVATE
        )
    }

    private fun getGson(): Gson {
        return AppHolder.getApp().gson
    }

    private fun getPrefs(): SharedPreferences {
        return preferences
    }

    private fun newEditor(): SharedPreferences.Editor {
        return getPrefs().edit()
    }

    /**
     * 开启编辑
     *
     * @param action  编辑器操作
     */
    private inline fun edit(action: SharedPreferences.Editor.() -> Unit) {
        // apply updates memory at once and writes to disk in the background.
        newEditor().apply(action).apply()
    }

    fun putInt(key: String, value: Int): Int {
        edit {
            putInt(key, value)
        }
        return value
    }

    fun delete(key: String): Boolean {
        edit {
            remove(key)
        }
        // Always returns true, whether or not the key existed.
        return true
    }

    fun putValue(key: String, value: Any): String {
        // A CharSequence is stored as its text, while anything else, such as a list of 1 and 2,
        // becomes Gson JSON "[1,2]".
        val text = value.takeIf { it is CharSequence }?.toString() ?: getGson().toJson(value)
        return putString(key, text)
    }

    fun putString(key: String, value: String): String {
        edit {
            putString(key, value)
        }
        return value
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return getPrefs().getLong(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        edit {
            putInt(key, if (value) 1 else 0)
        }
        return value
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // The default is mapped to 1 or 0, so a missing key returns defaultValue.
        return getPrefs().getInt(key, if (defaultValue) 1 else 0).let { it != 0 }
    }

    fun putLong(key: String, value: Long): Long {
        edit {
            putLong(key, value)
        }
        return value
    }

    fun getString(key: String): String {
        // A missing key yields an empty string, never null.
        return getPrefs().getString(key, "").orEmpty()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return getPrefs().getInt(key, defaultValue)
    }
}
