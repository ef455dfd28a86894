package `is`.zigzag.VVSHaltestelle.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * A TextView whose width shrinks to its widest line once the text wraps, instead of keeping the
 * width of the text before it was broken.
 */
class TightMultiLineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        // A single line already measures to its own text width, so only wrapped text is measured
        // again.
        if (layout.lineCount < 2) return
        val width = ceil((0 until layout.lineCount).maxOf { layout.getLineWidth(it) }).toInt() + compoundPaddingLeft + compoundPaddingRight
        // AT_MOST never lets the view grow. For example, lines of 180.4 and 150 px with 16 px
        // padding on each side give 181 + 32 = 213.
        if (width < measuredWidth) super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec)
    }
}
