/*
 * Sends m3u8 playback through a local proxy endpoint, and undoes that wrapping when the current
 * play URL is read back. OooOOOO puts the playlist URL and its headers into Base64 query
 * parameters before handing off to VideoView. getPlayUrl pulls the url parameter back out and
 * decodes it, so both methods must agree on the ".proxy_m3u8?&url=" layout and Base64 form.
 */
package com.github.tvbox.osc.player

import android.content.Context
import android.util.AttributeSet
import android.util.Base64

import androidx.media3.common.util.UnstableApi

import com.androidx.kk
import com.androidx.o0O0OOOo
import com.androidx.z6
import com.github.tvbox.osc.util.js.JsUtil

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Pattern

import xyz.doikki.videoplayer.player.OooO00o
import xyz.doikki.videoplayer.player.VideoView

@UnstableApi class MyVideoView : VideoView<OooO00o> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun OooOOOO(url: String?, headers: HashMap<String, String>?, autoPlay: Boolean) {
        var url = url
        if (url == null) url = ""
        if (url.contains(".m3u8") && !url.startsWith("http://127.0.0.1") && kk.OooO00o("exo_ads_forbid", false)) {
            // route the playlist and its headers through the local m3u8 proxy
            val sb = StringBuilder()
            // Each header becomes key=value&, with the value URL-encoded; for example Referer "a
            // b" gives "Referer=a+b&". Null headers leave the parameter empty.
            if (headers != null) {
                for (k in headers.keys) {
                    val v = headers[k]
                    try {
                        sb.append(k).append("=").append(
                            URLEncoder.encode(
                                v,
                                "utf-8"
                            )
                        ).append("&")
                    } catch (e: UnsupportedEncodingException) {
                        throw RuntimeException(e)
                    }
                }
            }
            // The original headers map is still passed on alongside the encoded copy inside the
            // URL.
            super.OooOOOO(
                z6.OooO00o().OooO0OO(true) + ".proxy_m3u8?&url=" + Base64.encodeToString(
                    url.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP
                ) + "&headers=" + Base64.encodeToString(
                    sb.toString().toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_WRAP
                ), headers, autoPlay
            )
        } else {
            super.OooOOOO(url, headers, autoPlay)
        }
    }
    val mediaPlayer: OooO00o?
        get() = OooO0OO

    override fun getPlayUrl(): String? {
        var url = super.getPlayUrl()
        if (url.isNullOrEmpty()) return ""
        // Recover the original URL from a proxy URL; the pattern below treats it as any other.
        if (url.contains(".proxy_m3u8")) {
            // 取url=后面
            val regex = Pattern.compile("url=([^&]+)")
            val matcher = regex.matcher(url)
            if (matcher.find()) {
                url = JsUtil.decodeBase64(matcher.group(1))
            }
        }
        // Next, a nested url= parameter pointing to an http(s) file with one of these extensions
        // replaces the whole URL; an .mp4 target does not match.
        val regex = Regex("url=(https?://[^&]*\\.(?:m3u8|avi|mkv|flv|mp3|m4a|aac))")
        val match: MatchResult? = regex.find(url)
        if (match != null) {
            val innerUrl = match.groups[1]?.value
            // The inner value is Base64-decoded only when isBase64Url reports it as Base64.
            url =  if(o0O0OOOo.get().isBase64Url(innerUrl)) JsUtil.decodeBase64(innerUrl)
            else innerUrl ?: ""
        }
        return url
    }
}
