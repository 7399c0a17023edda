package ru.telvolin.paysdkuikit.gradient

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/**
 * A linear gradient for a view's background. Its ends are given as fractions of the view's size
 * ([updateGradient]) and placed when the size is known ([moveGradientFromStart]).
 */
class PaySdkUiKitGradient {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colors: IntArray = intArrayOf()
    private var positions: FloatArray? = null
    private var mulStartX = 0f
    private var mulStartY = 0f
    private var mulEndX = 1f
    private var mulEndY = 0f

    fun updateGradient(
        colors: IntArray,
        positions: FloatArray?,
        mulStartX: Float,
        mulStartY: Float,
        mulEndX: Float,
        mulEndY: Float,
    ) {
        this.colors = colors
        this.positions = positions
        this.mulStartX = mulStartX
        this.mulStartY = mulStartY
        this.mulEndX = mulEndX
        this.mulEndY = mulEndY
    }

    fun moveGradientFromStart(left: Int, top: Int, width: Int, height: Int, dx: Float, dy: Float) {
        if (colors.size < 2) return
        paint.shader = LinearGradient(
            left + width * mulStartX + dx, top + height * mulStartY + dy,
            left + width * mulEndX + dx, top + height * mulEndY + dy,
            colors, positions, Shader.TileMode.CLAMP,
        )
    }
}
