/*
 * Renders a text string into a bitmap as outlined lettering. A white stroke paint and a fill paint
 * in the delay text colour share size, typeface and alignment. The bitmap is sized from the stroke
 * paint's metrics, and both paints draw the text at the same origin, stroke first.
 */
package `is`.zigzag.VVSHaltestelle.module.departure.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

import `is`.zigzag.VVSHaltestelle.R
import `is`.zigzag.VVSHaltestelle.extension.SPtoPX
import `is`.zigzag.VVSHaltestelle.extension.toPx

class MapUtil {
    companion object {
        fun getTextAsBitmap(
            context: Context,
            text: String,
            textSize: Int = 10,
            typeface: Typeface = Typeface.DEFAULT_BOLD
        ): Bitmap {
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = context.getColor(R.color.white)
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.textSize = textSize.SPtoPX.toFloat()
            textPaint.typeface = typeface
            textPaint.strokeWidth = 5.toPx.toFloat()
            textPaint.style = Paint.Style.STROKE

            val textPaintGreen = Paint(Paint.ANTI_ALIAS_FLAG)
            textPaintGreen.color = context.getColor(R.color.delay_text_color)
            textPaintGreen.textAlign = Paint.Align.LEFT
            textPaintGreen.textSize = textSize.SPtoPX.toFloat()
            textPaintGreen.typeface = typeface

            val baseline = -textPaint.ascent() // ascent() is negative
            val width = (textPaint.measureText(text) + 0.5f).toInt() // round
            // Height runs from ascent to descent, rounded to nearest: an ascent of -20 and a
            // descent of 5 give baseline 20 and height (20 + 5 + 0.5).toInt() = 25.
            val height = (baseline + textPaint.descent() + 0.5f).toInt()
            val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(image)
            canvas.drawText(text, 0f, baseline, textPaint)
            // Drawn second, so the fill covers the inner half of the white stroke and only an
            // outline shows around each glyph.
            canvas.drawText(text, 0f, baseline, textPaintGreen)
            return image
        }
    }
}
