package com.androidx

/** Where the app's local server listens. */
class z6 {
    fun OooO0OO(local: Boolean) = "http://127.0.0.1:8080/"

    companion object {
        private val instance = z6()

        fun OooO00o() = instance
    }
}
