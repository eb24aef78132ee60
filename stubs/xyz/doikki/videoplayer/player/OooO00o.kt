// Stand-in for the player library's player: keeps the URL and headers it was opened with.
package xyz.doikki.videoplayer.player

open class OooO00o(val url: String?, val headers: Map<String, String>?)
