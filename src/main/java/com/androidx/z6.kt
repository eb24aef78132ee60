package com.androidx

/** Where the app's local server listens. */
class z6 {
    var port = 8080

    fun OooO0OO(local: Boolean) = "http://127.0.0.1:$port/"

    companion object {
        private val instance = z6()

        fun OooO00o() = instance
    }
}
