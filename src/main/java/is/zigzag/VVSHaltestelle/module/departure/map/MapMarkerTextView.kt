/*
 * Text view that draws its text three times to give it a white outline.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MapMarkerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Draws once normally, then a white 10px stroke pass, then a fill pass in the original color
     * on top, so the outline sits behind the fill; color and paint style are restored for the next
     * draw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val textColor = textColors.defaultColor
        setTextColor(Color.WHITE)
        paint.strokeWidth = 10f
        paint.style = Paint.Style.STROKE
        super.onDraw(canvas)
        setTextColor(textColor)
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
    }
}
