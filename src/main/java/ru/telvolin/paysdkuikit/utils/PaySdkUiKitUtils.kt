package ru.telvolin.paysdkuikit.utils

import android.graphics.Outline
import android.os.CountDownTimer
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.DimenRes
import java.util.Calendar
import ru.telvolin.paysdkuikit.R

/** Shrinks or restores a view to [ratio] of its size in [duration] ms (a press effect). */
fun View.scaleView(ratio: Float, duration: Long) {
    animate().scaleX(ratio).scaleY(ratio).setDuration(duration).start()
}

/** Makes a view a card block of the kit: its background and the top padding [paddingTop] gives. */
fun ViewGroup.initBlock(@DimenRes paddingTop: Int) {
    setBackgroundResource(R.drawable.mts_pay_sdk_uikit_bg_gray_corner_12dp)
    setPadding(paddingLeft, resources.getDimensionPixelSize(paddingTop), paddingRight, paddingBottom)
}

/** Link clicks in a text call [clickable] instead of opening the link. */
class ClickableLinkMovementMethod(private val clickable: () -> Unit) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout ?: return false
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            if (buffer.getSpans(offset, offset, ClickableSpan::class.java).isNotEmpty() ||
                buffer.getSpans(offset, offset, android.text.style.URLSpan::class.java).isNotEmpty()
            ) {
                Selection.removeSelection(buffer)
                clickable()
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}

/** Shows the CVC as dots. */
class PaySdkHiddenPassTransformationMethod : PasswordTransformationMethod()

/** A rounded outline moved by [offset], so the shadow of a view falls where the design wants it. */
class MtsPaySdkUiKitViewOutlineProvider(
    private val offset: Offset,
    private val alpha: Float,
    private val cornerRadius: Float = 0f,
) : ViewOutlineProvider() {

    data class Offset(val left: Int, val top: Int, val right: Int, val bottom: Int)

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            offset.left, offset.top, view.width - offset.right, view.height - offset.bottom, cornerRadius,
        )
        outline.alpha = alpha
    }
}

/** A one-shot timer that calls back when [millis] have passed. */
class PaySdkCountDownTimer(millis: Long) : CountDownTimer(millis, TICK_MS) {
    private var onFinished: (() -> Unit)? = null
    private var onTick: ((Int) -> Unit)? = null

    /** Called every second with the whole seconds left. */
    fun setCountDownTime(listener: (Int) -> Unit) {
        onTick = listener
    }

    fun setCountDownTimerFinished(listener: () -> Unit) {
        onFinished = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        onTick?.invoke((millisUntilFinished / TICK_MS).toInt())
    }

    /** Stops the timer without calling back. */
    fun cancelWithOutNotify() {
        onFinished = null
        onTick = null
        cancel()
    }

    private companion object {
        const val TICK_MS = 1000L
    }

    override fun onFinish() {
        onFinished?.invoke()
    }
}

/** Checks of what the user typed in the card form. */
object PaySdkValidationUtils {

    /** The Luhn check of a card number of 13 to 19 digits. */
    fun isValidLuna(cardNumber: String): Boolean {
        val digits = cardNumber.filter { it.isDigit() }
        if (digits.length !in 13..19) return false
        var sum = 0
        digits.reversed().forEachIndexed { index, c ->
            var d = c - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    /** "MM/YY" of a month that has not ended yet. */
    fun isValidCardExpiryDate(date: String): Boolean {
        val parts = date.split("/")
        if (parts.size != 2) return false
        val month = parts[0].toIntOrNull() ?: return false
        val year = parts[1].toIntOrNull() ?: return false
        if (month !in 1..12 || parts[1].length != 2) return false
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR) % 100
        val currentMonth = now.get(Calendar.MONTH) + 1
        return year > currentYear || (year == currentYear && month >= currentMonth)
    }
}

private const val SCALE_DURATION_MS = 100L

/** Shrinks or restores a view to [ratio] of its size (a press effect). */
fun scaleView(view: View, ratio: Float) = view.scaleView(ratio, SCALE_DURATION_MS)
