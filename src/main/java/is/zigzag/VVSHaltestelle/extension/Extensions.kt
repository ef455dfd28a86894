/*
 * Small Android helpers that do not depend on each other. They restyle a tab's label by selection
 * state, convert dp and sp values to pixels with the system display metrics, and rasterise a
 * drawable resource into a bitmap. They also remove map markers held in a map, add a three-second
 * touch-and-hold listener, compute a floored modulo and toggle view visibility.
 */
package `is`.zigzag.VVSHaltestelle.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import `is`.zigzag.VVSHaltestelle.R

/**
 * Collects every view under the tab whose text matches the tab's text and restyles only the
 * TextView matches, bold when selected and regular otherwise.
 */
fun TabLayout.Tab.updateTabSelectedState(isSelected: Boolean) {
    if (isSelected) {
        var tab = ArrayList<View>()
        this.view.findViewsWithText(tab, this.text, View.FIND_VIEWS_WITH_TEXT)
        for(tabItem in tab) {
            if(tabItem is TextView) {
                TextViewCompat.setTextAppearance(tabItem, R.style.TextView16BlackBold)
            }
        }
    } else {
        var tab = ArrayList<View>()
        this.view.findViewsWithText(tab, this.text, View.FIND_VIEWS_WITH_TEXT)
        for(tabItem in tab) {
            if(tabItem is TextView) {
                TextViewCompat.setTextAppearance(tabItem, R.style.TextView16Black)
            }
        }
    }
}

/**
 * Uses system Resources, not a Context, so no Context is needed. For example, 8f at density 2.75
 * gives 22f.
 */
val Float.toPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * The product is truncated toward zero, so 3 at density 2.75 gives 8.25, which becomes 8.
 */
val Int.toPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.SPtoPX: Int
    get() = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()

/**
 * Throws if the resource cannot be loaded. The bitmap size comes from the drawable's intrinsic
 * size.
 */
fun Context.getBitmapFromVectorDrawable(drawableId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableId)

    val bitmap = Bitmap.createBitmap(
        drawable!!.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

/**
 * Takes each marker off the map before emptying the HashMap, so no marker is left on screen
 * without a reference.
 */
fun HashMap<String, Marker>.removeFromMapAndClear() {
    this.values.forEach {
        it.remove()
    }
    this.clear()
}

@SuppressLint("ClickableViewAccessibility")
fun View.setOnVeryLongClickListener(listener: () -> Unit) {
    setOnTouchListener(object : View.OnTouchListener {
        private val longClickDuration = 3000L // Long click duration in milliseconds
        private val handler = Handler()

        // Returning true consumes every touch, so ordinary click listeners on this view do not
        // fire.
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                handler.postDelayed({
                    listener()
                }, longClickDuration)
            } else if (event?.action == MotionEvent.ACTION_UP) {
                // Cancels everything pending on this handler, so releasing before 3000 ms drops
                // the callback.
                handler.removeCallbacksAndMessages(null)
            }
            return true
        }
    })
}

/**
 * The result takes the divisor's sign, so -1.0 fmod 360.0 gives (-1 + 360) % 360 = 359.0.
 */
infix fun Double.fmod(other: Double): Double {
    return ((this % other) + other) % other
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
