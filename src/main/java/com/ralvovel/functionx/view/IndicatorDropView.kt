/*
 * Draws a 48dp badge with a white label: a filled blue circle, a blue wedge cut from a wider oval
 * that overlaps it, and the text set through setText prefixed with "#". The typeface comes from a
 * font file in the app assets. setText stores the label and measures it into textBounds.
 * onSizeChanged fixes the drawing geometry. onDraw then combines both to place the shapes and the
 * text.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.ralvovel.common.utils.DensityUtils

class IndicatorDropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var fillPaint: Paint
    private var textPaint: Paint

    private var radius: Float = 0f // 圆形半径
    private var viewWidth: Float = 0f // 控件宽度
    private var arcBounds = RectF() // 扇形边界

    private var text: String = ""

    private var textBounds = Rect()

    init {
        fillPaint = Paint()
        fillPaint.color = Color.parseColor("#0552DC")
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.isAntiAlias = true
        // The stroke is 4dp wide and the style is FILL_AND_STROKE, so each shape extends 2dp past
        // its outline; the circle radius in onDraw is reduced by 2dp so the outer edge still lands
        // at radius.
        fillPaint.strokeWidth = DensityUtils.dp2px(context, 4f).toFloat()
        fillPaint.strokeJoin = Paint.Join.ROUND
        textPaint = Paint()
        textPaint.color = Color.WHITE
        textPaint.textSize = DensityUtils.dp2px(context, 24f).toFloat()
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.createFromAsset(context.assets, "fonts/CashMarket-MediumRounded.ttf")
    }

    private fun updateTextBounds() {
        textPaint.getTextBounds(text, 0, text.length, textBounds)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 绘制圆形
        canvas?.drawCircle(radius, radius, radius - DensityUtils.dp2px(context, 2f), fillPaint)
        // 绘制扇形
        canvas?.drawArc(arcBounds, 130f, 100f, true, fillPaint)
        val fontMetrics = fillPaint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        val offsetY = textHeight / 2 - fontMetrics.descent
        val x = (viewWidth - textBounds.width()) / 2
        // Horizontally, the text is centred using the measured text width. The baseline is radius
        // plus offsetY plus half the measured text height.
        val y = radius + offsetY + (textBounds.height() / 2)
        canvas?.drawText(text, x, y, textPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The w and h passed in are ignored and the geometry always uses 48dp. Example: radius is
        // 24dp, the oval spans from 48 - (16 + 8.7) = 23.3dp to 96dp, and the 130° to 230° wedge
        // opens leftward from its centre near x = 59.7dp.
        viewWidth = DensityUtils.dip2px(context, 48f).toFloat()
        radius = viewWidth / 2
        arcBounds.top = 0f
        arcBounds.bottom = viewWidth
        val left = viewWidth - (viewWidth / 3 + DensityUtils.dp2px(context, 8.7f))
        arcBounds.left = left
        arcBounds.right = viewWidth * 2
    }

    fun setText(text: String) {
        // The bounds must be remeasured before invalidate, otherwise onDraw would centre the new
        // string using the previous string's size.
        this.text = "#$text"
        updateTextBounds()
        invalidate()
    }
}
