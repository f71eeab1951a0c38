package animation

import android.content.res.ColorStateList
import android.widget.ImageView

/** The target of the connection icon's "tint" animation: each animated colour becomes the icon's tint. */
class TintTarget(private val icon: ImageView) {
    fun setTint(color: Int) {
        icon.imageTintList = ColorStateList.valueOf(color)
    }
}
