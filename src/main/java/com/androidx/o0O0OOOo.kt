package com.androidx

import com.github.tvbox.osc.util.js.JsUtil

/** Tells a URL written in Base64 from a plain one. */
class o0O0OOOo {
    fun isBase64Url(url: String?) =
        runCatching { JsUtil.decodeBase64(url).startsWith("http") }.getOrDefault(false)

    companion object {
        private val instance = o0O0OOOo()

        fun get() = instance
    }
}
