/*
 * A LinearLayout that intercepts the whole touch stream in dispatchTouchEvent and reports to an
 * optional MoveTouchListener: 0 on press and the horizontal drag distance on release. Move events
 * are only logged and compared. If no listener is set, nothing is reported.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import kotlin.math.abs

class MoveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var lastX = 0
    var lastY = 0

    /**
     * super is never called and true is always returned, so child views and this layout's own
     * onTouchEvent get no events, and the entire gesture stays here.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x?.toInt() ?: 0
        val y = event?.y?.toInt() ?: 0
        Log.e("onTouchEvent", "---${event?.action}")
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                mMoveTouch?.onTouch(0, event)
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetX = x - lastX
                val offsetY = y - lastY
                Log.e("onTouchEvent", "---chai " + (abs(offsetX) - abs(offsetY) > 0))
                Log.e("onTouchEvent", "--- x $offsetX")
                Log.e("onTouchEvent", "---y $offsetY")
                if (abs(offsetX) > abs(offsetY)) {

                }
            }

            MotionEvent.ACTION_UP -> {
                // Example: a press at x = 100 and a release at x = 40 report -60, so negative
                // values mean a leftward drag.
                val offsetX = x - lastX
                mMoveTouch?.onTouch(offsetX, event)
            }
        }
        return true

    }

    var mMoveTouch: MoveTouchListener? = null

    fun setMoveTouch(moveTouch: MoveTouchListener?) {
        mMoveTouch = moveTouch
    }

    /**
     * onTouch receives 0 on ACTION_DOWN and the x offset from the press point on ACTION_UP.
     */
    interface MoveTouchListener {
        fun onTouch(position: Int, event: MotionEvent?)
    }
}
