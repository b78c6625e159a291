/*
 * Backs a Kotlin delegated property with the "app_config" preferences. Reads choose the getter by
 * the declared type, while writes choose the putter by the runtime value. The key lambda is
 * evaluated on every access, so the entry used can change between calls.
 */
package com.zaltavia.frame.common.extensions

import android.content.Context
import com.zaltavia.utils.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's preferences under the key [key] gives, of type [type]
 * (String, Int, Long or Boolean), [default] until first set.
 */
@Suppress("UNCHECKED_CAST")
class ObservableProperty<T>(private val key: () -> String, private val type: Class<T>, private val default: T) :
    ReadWriteProperty<Any?, T> {
    private fun prefs() = Utils.getAppContext().getSharedPreferences("app_config", Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs()) {
        when (type) {
            String::class.java -> getString(key(), default as String)
            // Both the primitive and the boxed class are accepted, because Int::class.java is the
            // primitive int, not Integer.
            Int::class.java, Integer::class.java -> getInt(key(), default as Int)
            Long::class.java, java.lang.Long::class.java -> getLong(key(), default as Long)
            else -> getBoolean(key(), default as Boolean)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val edit = prefs().edit()
        when (value) {
            is String -> edit.putString(key(), value)
            is Int -> edit.putInt(key(), value)
            is Long -> edit.putLong(key(), value)
            else -> edit.putBoolean(key(), value as Boolean)
        }
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // read right after sees the new value.
        edit.apply()
    }
}
