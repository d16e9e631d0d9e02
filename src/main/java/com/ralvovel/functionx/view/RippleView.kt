/*
 * Draws a small indicator in one of two styles, chosen by the style attribute. Style 0 animates: a
 * translucent ripple circle and a solid inner circle swell together while the ripple fades, on a
 * 1.5 s linear loop that plays forward and back. Any other style draws a static ripple circle with
 * a rounded square on top. Attribute values are read once in init, which also derives the base
 * radii and the box sizes. onMeasure forces a square of rippleBoxSize, and onSizeChanged recentres
 * the drawing. The animator is started in init and is cancelled and dropped on detach.
 */
package com.ralvovel.functionx.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.functionx.R

open class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var centerX = 0f
    private var centerY = 0f
    private var circleDiameter = 0f // 圆直径
    private var rippleDiameter = 0f // 波纹直径
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var rippleExpand = 0f
    private var circleExpand = 0f
    private var circlePaint: Paint
    private var ripplePaint: Paint
    private var rectPaint: Paint
    private var valueAnimator: ValueAnimator? = null
    /**
     * rippleAlpha is the ripple's alpha at rest (0 to 255). During animation it falls toward
     * minAlpha.
     */
    private var rippleAlpha: Int = 64 // 波纹透明度
    private var ripplePaintAlpha = 0
    private var alphaDelta = 0
    private var minAlpha = 26 // 设置最小透明度
    private var rippleColor: Int = 0
    private var circleColor: Int = 0
    private var rectColor: Int = 0
    private var style: Int = 0
    private var rectCornerRadius: Float = 0f // 矩形圆角半径
    private var rectSize: Float = 0f
    private var rectBounds = RectF()
    private var rectHalfSize: Int = 0

    private var circleBaseRadius = 0f
    private var rippleBaseRadius = 0f
    private var rippleBoxSize = 0
    private var circleBoxSize = 0

    init {
        readAttributes(context, attrs, defStyleAttr)
        circlePaint = Paint()
        circlePaint.color = circleColor
        circlePaint.style = Paint.Style.FILL
        circlePaint.isAntiAlias = true
        ripplePaint = Paint()
        ripplePaint.color = rippleColor
        ripplePaint.alpha = rippleAlpha
        ripplePaint.style = Paint.Style.FILL
        ripplePaint.isAntiAlias = true
        rectPaint = Paint()
        rectPaint.color = rectColor
        rectPaint.style = Paint.Style.FILL
        rectPaint.isAntiAlias = true
        circleBaseRadius = circleDiameter / 2
        rippleBaseRadius = rippleDiameter / 2
        // The boxes add 20% and 15% to the diameters, truncated to ints. Example: an 18dp ripple
        // at density 2 is 36px, and 36 + 7 gives a 43px box. A 10dp circle is 20px, and 20 + 3
        // gives 23px.
        rippleBoxSize = rippleDiameter.toInt() + (rippleDiameter * 0.2).toInt()
        circleBoxSize = circleDiameter.toInt() + (circleDiameter * 0.15).toInt()
        // The square's half-size is truncated to whole pixels, so an odd rectSize loses a pixel
        // overall.
        rectHalfSize = rectSize.toInt() / 2
        // Animation starts here, before the view is attached. onAttachedToWindow only starts it
        // again after a detach has cleared valueAnimator.
        if (style == 0) {
            startAnimation()
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attrs, the diameters and sizes stay 0 and every colour stays 0, so the view
        // measures 0×0.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RippleView)
            style = typedArray.getInt(7, 0)
            rippleAlpha = typedArray.getInt(8, 64)
            rippleColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.color_FA6237))
            circleColor = typedArray.getColor(6, ContextCompat.getColor(context, R.color.color_FA6237))
            rectColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.color_75080A32))
            circleDiameter = typedArray.getDimension(0, DensityUtils.dp2px(context, 10f).toFloat())
            rippleDiameter = typedArray.getDimension(2, DensityUtils.dp2px(context, 18f).toFloat())
            rectSize = typedArray.getDimension(5, DensityUtils.dp2px(context, 8f).toFloat())
            rectCornerRadius = typedArray.getDimension(3, DensityUtils.dp2px(context, 1f).toFloat())
            typedArray.recycle()
        }
    }

    private fun updateRectBounds() {
        rectBounds.top = centerX - rectHalfSize
        rectBounds.left = centerY - rectHalfSize
        rectBounds.right = centerY + rectHalfSize
        rectBounds.bottom = centerX + rectHalfSize
    }

    fun startAnimation() {
        valueAnimator?.cancel()
        valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator?.duration = 1500 // 设置动画长度
        valueAnimator?.interpolator = LinearInterpolator() // 设置插值器为线性
        valueAnimator?.repeatCount = ValueAnimator.INFINITE // 设置无限循环
        valueAnimator?.repeatMode = ValueAnimator.REVERSE // 设置反向播放
        // The growth limits use integer halving of the box. Example: 43 / 2 = 21 minus radius 18
        // gives 3px of ripple growth; 23 / 2 = 11 minus radius 10 gives 1px for the circle.
        val rippleMaxExpand = rippleBoxSize / 2 - rippleBaseRadius
        val circleMaxExpand = circleBoxSize / 2 - circleBaseRadius
        val alphaRange = rippleAlpha - minAlpha
        valueAnimator?.addUpdateListener {
            val animatedValue = it.animatedValue as Float // 获取动画当前的值
            rippleExpand = rippleMaxExpand * animatedValue
            circleExpand = circleMaxExpand * animatedValue
            // Example: with rippleAlpha 64, the range is 38, so the ripple's alpha goes from 64
            // down to 26 as the value moves from 0 to 1, and then back up.
            alphaDelta = (alphaRange * animatedValue).toInt()
            postInvalidate() // 请求重绘
        }
        valueAnimator?.start() // 开始动画
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The null check stops a second animator from being created on the first attach after
        // init.
        if (style == 0 && valueAnimator == null) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // valueAnimator is cleared so that a later attach builds and starts a fresh loop.
        valueAnimator?.cancel()
        valueAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (style == 0) {
            // Alpha is set on every frame, because ripplePaint is shared and alphaDelta changes on
            // each animator update.
            ripplePaint.alpha = rippleAlpha - alphaDelta
            canvas?.drawCircle(centerX, centerY, rippleBaseRadius + rippleExpand, ripplePaint)
            canvas?.drawCircle(centerX, centerY, circleBaseRadius + circleExpand, circlePaint)
        } else {
            canvas?.drawCircle(centerX, centerY, rippleBaseRadius, ripplePaint)
            canvas?.drawRoundRect(rectBounds, rectCornerRadius, rectCornerRadius, rectPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are overridden so the view is always requested as a rippleBoxSize
        // square, leaving room for the largest ripple.
        setMeasuredDimension(rippleBoxSize, rippleBoxSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        centerX = viewWidth / 2
        centerY = viewHeight / 2
        updateRectBounds()
    }
}
