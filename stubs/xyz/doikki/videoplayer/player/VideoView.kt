// Stand-in for the player library's video view: keeps the URL and opens a plain player on it.
package xyz.doikki.videoplayer.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class VideoView<P : OooO00o>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    protected var OooO0OO: P? = null
    private var url: String? = null

    @Suppress("UNCHECKED_CAST")
    open fun OooOOOO(url: String?, headers: HashMap<String, String>?, autoPlay: Boolean) {
        this.url = url
        OooO0OO = OooO00o(url, headers) as P
    }

    open fun getPlayUrl(): String? = url
}
