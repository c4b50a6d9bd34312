/*
 * Object wrapping one private SharedPreferences file, "dc_kv". setup must run before any decode or
 * encode call. Until then sp is unset, and touching it throws
 * UninitializedPropertyAccessException.
 */
package com.dalrora.core.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide key-value store, kept in SharedPreferences so that values survive a restart.
 */
object KVHelper {

    /**
     * Assigned only in setup; the last call wins.
     */
    private lateinit var sp: SharedPreferences

    fun setup(application: Application) {
        sp = application.getSharedPreferences("dc_kv", Context.MODE_PRIVATE)
    }

    /**
     * When the key is missing, defaultValue is returned; the elvis operator covers a null from
     * getString.
     */
    fun decodeString(key: String, defaultValue: String = ""): String = sp.getString(key, defaultValue) ?: defaultValue

    /**
     * putString with a null value removes the key. apply writes to disk in the background, but a
     * later read already sees the change.
     */
    fun encodeString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean = sp.getBoolean(key, defaultValue)

    fun encodeBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun decodeInt(key: String, defaultValue: Int = 0): Int = sp.getInt(key, defaultValue)

    fun encodeInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun decodeLong(key: String, defaultValue: Long = 0L): Long = sp.getLong(key, defaultValue)

    fun encodeLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()
}
