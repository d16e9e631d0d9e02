/*
 * Draws a horizontal bar filled with a diagonal gradient. One end is a half-circle cap and the
 * other end is cut at a slant. The cutMode attribute picks the layout: "leftCut" puts the cap on
 * the left and the slant on the right, and any other value mirrors it. onSizeChanged stores the
 * size, places the cap bounds and builds the shader through updateShader. Each onDraw rebuilds a
 * rounded-cap path and a slanted body path, then unions them into one filled shape.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ralvovel.functionx.R
import kotlin.math.tan

class LadderProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var width: Float = 0f
    private var height: Float = 0f
    private var halfHeight: Float = 0f
    private var gradientStartColor: Int = 0 // 渐变色起始颜色
    private var gradientEndColor: Int = 0 // 渐变色结束颜色
    private var paint: Paint = Paint()
    private var roundedPath: Path = Path()
    private var cutPath: Path = Path()
    private var bounds = RectF()
    /**
     * The slant's horizontal offset is height × tan(slantAngle). At 15° and a height of 40px this
     * is about 10.7px.
     */
    private var slantAngle = 15.0 // 斜角角度
    private var fillColor: Int = 0 // 默认填充颜色
    private var cutMode: String = "leftCut"

    init {
        readAttributes(context, attrs, defStyleAttr)
        paint.color = fillColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // Path corners are rounded with a 10px radius, which also softens the corners where the
        // slant meets the edges.
        paint.pathEffect = CornerPathEffect(10f)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.LadderProgressView)
            // Attributes are read by index in the styleable. If attrs is null, all three colours
            // stay 0 and cutMode stays "leftCut".
            fillColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.color_67BB6D))
            gradientStartColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.color_67BB6D))
            gradientEndColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.color_67BB6D))
            // A missing string becomes the text "null" here, which does not equal "leftCut" and
            // therefore selects the mirrored layout.
            cutMode = typedArray.getString(2).toString()
            typedArray.recycle()
        }
    }

    private fun setLeftProgressDraw(canvas: Canvas?) {
        // 绘制圆角矩形
        val radii = floatArrayOf(halfHeight, halfHeight, 0f, 0f, 0f, 0f, halfHeight, halfHeight)
        roundedPath.addRoundRect(bounds, radii, Path.Direction.CCW)
        // 绘制右侧带斜边的路径
        cutPath.moveTo(halfHeight, 0f) // 移动到左上角
        cutPath.lineTo(width, 0f) // 直线到右上角
        // Example: with width 200 and height 40, the top edge runs to x = 200 and the bottom edge
        // ends near x = 189.3, giving the right side its slant.
        val topRight = width - height * tan(Math.toRadians(slantAngle))
        // 斜线到右下角
        cutPath.lineTo(topRight.toFloat(), height)
        cutPath.lineTo(halfHeight, height) // 直线到左下角
    }

    private fun setRightProgressDraw(canvas: Canvas?) {
        // 绘制圆角矩形
        val radii = floatArrayOf(0f, 0f, halfHeight, halfHeight, halfHeight, halfHeight, 0f, 0f)
        roundedPath.addRoundRect(bounds, radii, Path.Direction.CCW)

        // 绘制左侧带斜边的路径
        val topRight = height * tan(Math.toRadians(slantAngle))
        cutPath.moveTo(topRight.toFloat(), 0f) // 移动到左上角
        cutPath.lineTo(width - halfHeight, 0f) // 直线到右上角
        cutPath.lineTo(width - halfHeight, height) // 直线到右下角
        cutPath.lineTo(0f, height) // 直线到左下角
    }

    fun updateShader() {
        if (cutMode == "leftCut") {
            // The cap bounds are a halfHeight-wide strip at the chosen end. updateShader is
            // public, but it only has a real size to work with once onSizeChanged has set width
            // and height.
            bounds.top = 0f
            bounds.left = 0f
            bounds.right = halfHeight
        } else {
            bounds.top = 0f
            bounds.left = width - halfHeight
            bounds.right = width
        }
        bounds.bottom = height
        // 创建线性渐变
        val gradient: Shader = LinearGradient(0f, 0f, width, height, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP)
        paint.shader = gradient
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Both paths are reset on every frame because addRoundRect and the line calls append to
        // the existing path; without the reset, earlier shapes would pile up.
        roundedPath.reset()
        cutPath.reset()
        if (cutMode == "leftCut") {
            setLeftProgressDraw(canvas)
        } else {
            setRightProgressDraw(canvas)
        }
        cutPath.close()
        roundedPath.close()
        // The union merges the cap and the body into one outline, so both are drawn in a single
        // fill under one gradient.
        roundedPath.op(cutPath, Path.Op.UNION)
        // 绘制路径
        canvas?.drawPath(roundedPath, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h.toFloat()
        width = w.toFloat()
        halfHeight = height / 2
        updateShader()
    }
}
