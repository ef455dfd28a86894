/*
 * Draws a camera-preview overlay that erases a rounded rectangle from whatever the view already
 * shows and then strokes white corner brackets around that cutout. The cutout spans the view's
 * width minus the horizontal margins on each side, and its height is that width times 1.33,
 * starting at the top margin. The paint, rectangle and path fields are reused on every draw, while
 * all geometry is recomputed inside onDraw from measuredWidth, so the shape follows the size the
 * view was measured at.
 */
package `is`.zigzag.VVSHaltestelle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import `is`.zigzag.VVSHaltestelle.R

class CameraOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): View(context, attrs, defStyle) {
    init {

        // A software layer gives the view its own offscreen bitmap, so the CLEAR xfermode used in
        // onDraw erases only this view's pixels, such as its background drawn before onDraw.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

    }


    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var roundRectF: RectF = RectF()
    /**
     * CLEAR turns every covered pixel fully transparent, so the paint's colour has no effect on
     * the cutout.
     */
    private val porterXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val overlayColor = Color.argb(100, 255, 255, 255)
    private val horizontalMargin = resources.getDimension(R.dimen.camera_overlay_transparent_horizontal_margin)
    private val topMargin = resources.getDimension(R.dimen.camera_overlay_transparent_top_margin)
    /**
     * Height-to-width factor of the cutout; a cutout 300px wide becomes 399px tall.
     */
    private val ratio = 1.33F
    private val radius = resources.getDimension(R.dimen.camera_overlay_radius)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val borderLength = resources.getDimension(R.dimen.camera_overlay_border_length)
    private val borderThickness = resources.getDimension(R.dimen.camera_overlay_border_thickness)

    private val path = Path()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color= overlayColor
        paint.style = Paint.Style.FILL
        paint.xfermode = porterXfermode
        roundRectF.left = horizontalMargin
        roundRectF.right = measuredWidth - horizontalMargin
        roundRectF.top = topMargin
        // For example, measuredWidth 1080, horizontalMargin 40 and topMargin 100 give a width of
        // 1000 and a bottom of 1000 * 1.33 + 100 = 1430.
        roundRectF.bottom = ((measuredWidth - horizontalMargin * 2) * ratio) + topMargin
        canvas.drawRoundRect(roundRectF, radius, radius, paint)

        borderPaint.color = Color.WHITE
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderThickness

        // The path is a field reused across draws, so it must be emptied or the brackets would
        // pile up on each frame.
        path.reset()
        // Top-left bracket: the arc's oval is radius by radius, so its own radius is radius / 2,
        // which is why both straight legs stop radius / 2 from the corner to meet the arc's ends.
        path.moveTo(horizontalMargin, topMargin + borderLength + (radius / 2))
        path.lineTo(horizontalMargin, topMargin + radius / 2)
        path.addArc(horizontalMargin, topMargin, horizontalMargin + radius, topMargin + radius, 180F, 90F)
        path.lineTo(horizontalMargin + borderLength + radius / 2, topMargin)
        // Top-right bracket: moveTo starts a separate piece, and the -90 sweep runs
        // counterclockwise from the right side up to the top.
        path.moveTo(measuredWidth - horizontalMargin, topMargin + borderLength + (radius / 2))
        path.lineTo(measuredWidth - horizontalMargin,  topMargin + radius / 2)
        path.addArc(measuredWidth - horizontalMargin - radius, topMargin, measuredWidth - horizontalMargin, topMargin + radius, 0F, -90F)
        path.lineTo(measuredWidth - (horizontalMargin + borderLength + radius / 2), topMargin)

        // Bottom legs start borderLength + radius above the bottom edge and end radius / 2 above
        // it, so they are borderLength + radius / 2 long, the same as the top legs.
        path.moveTo(horizontalMargin, roundRectF.bottom - (borderLength + radius))
        path.lineTo(horizontalMargin, roundRectF.bottom - radius / 2)
        path.addArc(horizontalMargin, roundRectF.bottom - radius, horizontalMargin + radius,                  roundRectF.bottom, 180F, -90F)
        path.lineTo(horizontalMargin + borderLength + radius / 2, roundRectF.bottom)
        path.moveTo(measuredWidth - horizontalMargin, roundRectF.bottom - (borderLength + radius ))
        path.lineTo(measuredWidth - horizontalMargin,  roundRectF.bottom - radius / 2)
        path.addArc(measuredWidth - horizontalMargin - radius, roundRectF.bottom - radius, measuredWidth - horizontalMargin, roundRectF.bottom, 0F, 90F)
        path.lineTo(measuredWidth - (horizontalMargin + borderLength + radius / 2), roundRectF.bottom)

        // The stroke is centred on the path, so half of borderThickness lies outside the cutout's
        // edge and half lies inside it.
        canvas.drawPath(path, borderPaint)
    }


}
