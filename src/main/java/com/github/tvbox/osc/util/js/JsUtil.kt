package com.github.tvbox.osc.util.js

import android.util.Base64

object JsUtil {
    /** Decodes URL-safe Base64 into UTF-8 text; null gives "". */
    fun decodeBase64(s: String?): String =
        if (s == null) "" else String(Base64.decode(s, Base64.URL_SAFE), Charsets.UTF_8)
}
