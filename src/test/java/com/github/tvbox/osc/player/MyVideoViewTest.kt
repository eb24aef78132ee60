/*
 * Robolectric tests for MyVideoView that store the "exo_ads_forbid" setting in kk, open a URL
 * through OooOOOO, then check the URL and headers the player received and what getPlayUrl returns.
 * With the setting on, an m3u8 link is sent through the local proxy address, and other links are
 * opened as given.
 */
package com.github.tvbox.osc.player

import com.androidx.kk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyVideoViewTest {
    private val view = MyVideoView(RuntimeEnvironment.getApplication())

    /**
     * The setting is written before every call because kk is a process-wide object whose values
     * persist between tests.
     */
    private fun play(url: String?, forbid: Boolean, headers: HashMap<String, String>? = null): String? {
        kk.put("exo_ads_forbid", forbid)
        view.OooOOOO(url, headers, true)
        return view.mediaPlayer?.url
    }

    @Test
    fun routesM3u8ThroughLocalProxy() {
        assertEquals(
            "http://127.0.0.1:8080/.proxy_m3u8?&url=aHR0cDovL3YvaGxzLm0zdTg_dD0x&headers=VUE9YStiJg==",
            play("http://v/hls.m3u8?t=1", true, hashMapOf("UA" to "a b"))
        )
    }

    @Test
    fun playsOtherUrlsAsGiven() {
        val headers = hashMapOf("UA" to "a b")
        assertEquals("http://v/a.m3u8", play("http://v/a.m3u8", false, headers))
        assertEquals(headers, view.mediaPlayer?.headers)
        assertEquals("http://v/a.mp4", play("http://v/a.mp4", true))
        // An m3u8 link already on the loopback host is not sent through the proxy again.
        assertEquals("http://127.0.0.1:1/a.m3u8", play("http://127.0.0.1:1/a.m3u8", true))
        assertEquals("", play(null, true))
    }

    @Test
    fun givesBackOriginalUrlOfProxy() {
        // The "~" and "&" characters check that the original URL comes back exactly as given.
        play("http://v/aa~.m3u8?t=1", true)
        assertEquals("http://v/aa~.m3u8?t=1", view.getPlayUrl())
        play("http://v/a&b.m3u8", true)
        assertEquals("http://v/a&b.m3u8", view.getPlayUrl())
    }

    @Test
    fun givesBackInnerOrSameUrl() {
        assertNull(view.mediaPlayer)
        assertEquals("", view.getPlayUrl())
        // Only the inner url parameter is returned, so the trailing "&t=1" is dropped.
        play("http://p/play?url=http://v/a.mp3&t=1", false)
        assertEquals("http://v/a.mp3", view.getPlayUrl())
        play("http://v/a.mp4", false)
        assertEquals("http://v/a.mp4", view.getPlayUrl())
    }
}
