/*
 * Binds one preset amount to a list item. It writes the amount with a currency symbol and picks
 * either the inverted or the primary text colour and background. It also attaches click and
 * press-scale touch handling. create inflates the item layout with attachToRoot false, leaving the
 * RecyclerView to attach it.
 */
package ru.telvolin.paysdkuikit.prepared.adapters

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.ext.extPaySdkGetAmountWithCurrencySymbol
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.utils.scaleView

internal class PreparedAmountsVH(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun create(parent: ViewGroup): PreparedAmountsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.mts_pay_sdk_uikit_prepared_amount_recycler_item, parent, false)
            return PreparedAmountsVH(view)
        }
    }

    private val textView: TextView
    /**
     * Pressing scales the item to 96% of its size over 200 ms, and releasing scales it back to 1.
     */
    private val shrinkRatio = 0.96f
    private val defaultRatio = 1f
    private val animDuration = 200L

    init {
        textView = view.findViewById(R.id.paySdkUiKitPreparedAmountText)
    }

    /**
     * Each call replaces the previous listeners, so a recycled holder reports its newly bound
     * amount. The position is read from layoutPosition when the click happens, not when the item
     * is bound.
     */
    fun addData(amount: Int, isInverted: Boolean, onItemClick: (Int, Int) -> Unit) {
        textView.text = amount.toBigDecimal().extPaySdkGetAmountWithCurrencySymbol()
        textView.setTextColor(
            itemView.context.extPaySdkUIKitGetColor(
                if (isInverted) R.color.mts_pay_sdk_uikit_text_inverted else R.color.mts_pay_sdk_uikit_text_primary
            )
        )
        textView.setBackgroundResource(if (isInverted) R.drawable.mts_pay_sdk_uikit_bg_gray_corner_12dp_inverted else R.drawable.mts_pay_sdk_uikit_bg_gray_corner_12dp)
        itemView.setOnClickListener { onItemClick.invoke(amount, this.layoutPosition) }
        // Returning true consumes every touch event, so ACTION_UP has to call performClick itself
        // to fire the click listener. A cancelled gesture only restores the scale and triggers no
        // click.
        itemView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> view.scaleView(shrinkRatio, animDuration)
                MotionEvent.ACTION_UP -> {
                    view.scaleView(defaultRatio, animDuration)
                    view.performClick()
                }
                MotionEvent.ACTION_CANCEL -> view.scaleView(defaultRatio, animDuration)
            }
            true
        }
    }
}
