package com.androidx

/** The app's settings, kept in memory. */
object kk {
    private val values = HashMap<String, Any>()

    fun put(key: String, value: Any) = values.put(key, value)

    fun OooO00o(key: String, def: Boolean) = values[key] as? Boolean ?: def
}
