/*
 * Compound views that build their children in code. Each class adds its children in init and
 * exposes setters for text, visibility and click callbacks. The private text helper creates a
 * colored TextView and appends it at once, so the order of text() and addView calls in an init is
 * the on-screen order. Clicks go through setOnSingleClickListener.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdkuikit.ext.dp
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.granat.button.PaySdkUiKitButton
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener

/**
 * The color defaults to primary text. Because the view is appended immediately, a TextView made
 * after a FrameLayout sits below it in a vertical layout.
 */
private fun LinearLayout.text(@ColorRes color: Int = R.color.mts_pay_sdk_uikit_text_primary): TextView =
    TextView(context).also {
        it.setTextColor(context.extPaySdkUIKitGetColor(color))
        addView(it)
    }

/** A round icon button with a caption under it, and an optional counter dot. */
class PaySdkUIKitRoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val counter = View(context)
    private val caption: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The icon is 44dp square, and the 8dp counter dot is pinned to the top end corner of the
        // same FrameLayout so that the two overlap.
        addView(FrameLayout(context).apply {
            addView(icon, FrameLayout.LayoutParams(44.dp, 44.dp))
            addView(counter, FrameLayout.LayoutParams(8.dp, 8.dp, Gravity.END or Gravity.TOP))
        })
        caption = text()
        counter.setBackgroundColor(context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_negative))
        counter.isVisible = false
    }

    fun enableCounter(enable: Boolean) {
        counter.isVisible = enable
    }

    fun setButtonText(@StringRes text: Int, @DrawableRes icon: Int) {
        caption.setText(text)
        this.icon.setImageResource(icon)
    }

    /**
     * Colors the icon's background, not its image.
     */
    fun setButtonColor(@ColorRes color: Int) {
        icon.setBackgroundColor(context.extPaySdkUIKitGetColor(color))
    }

    /**
     * The listener is set on the whole view, so tapping the caption also triggers it.
     */
    fun setOnButtonClicked(block: (View) -> Unit) {
        setOnSingleClickListener { block(it) }
    }
}

/** A titled list of the payment's parameters, with a button under it. */
class PaySdkUIKitParamsPayResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val title: TextView
    private val recycler = RecyclerView(context)
    private val button = PaySdkUiKitButton(context)

    init {
        orientation = VERTICAL
        title = text()
        recycler.layoutManager = LinearLayoutManager(context)
        addView(recycler)
        addView(button)
        // The button stays hidden until setOnButtonClicked gives it an action.
        button.isVisible = false
    }

    fun setTitle(@StringRes text: Int) {
        title.setText(text)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>, itemDecorator: RecyclerView.ItemDecoration? = null) {
        recycler.adapter = adapter
        // Each call adds another decoration and removes none, so calling setAdapter twice with a
        // decorator leaves both attached.
        itemDecorator?.let { recycler.addItemDecoration(it) }
    }

    fun setOnButtonClicked(block: () -> Unit) {
        button.isVisible = true
        button.setOnSingleClickListener { block() }
    }
}

/** A banner with a title, a body and an action button. */
class PaySdkUiKitBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val title: TextView
    private val body: TextView
    private val button = PaySdkUiKitButton(context)

    init {
        orientation = VERTICAL
        setPadding(16.dp, 12.dp, 16.dp, 12.dp)
        title = text()
        body = text(R.color.mts_pay_sdk_uikit_text_secondary)
        // The button is added as the last child, so it always sits under the body, even before it
        // has text or an action.
        addView(button)
    }

    fun setTitle(text: String) { title.text = text }

    fun setBody(text: String) { body.text = text }

    fun setButtonText(text: String) { button.text = text }

    fun setOnActionButtonClick(block: () -> Unit) {
        button.setOnSingleClickListener { block() }
    }
}

/** The promised-payment offer: a text and an "open" button. */
class PaySdkUiKitPromisedPayment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val button = PaySdkUiKitButton(context)

    /**
     * Image, title and button text come from fixed resources; only the click action is set from
     * outside.
     */
    init {
        orientation = VERTICAL
        addView(ImageView(context).apply { setImageResource(R.drawable.pay_sdk_mts_pay_ic_promised_payment) })
        text().setText(R.string.pay_sdk_uikit_promised_payment_title)
        button.setText(R.string.pay_sdk_uikit_promised_payment_button)
        addView(button)
    }

    fun setOnButtonOpenClick(block: () -> Unit) {
        button.setOnSingleClickListener { block() }
    }
}

/** The auto-payment block: a switch, a description, a promo link and a settings button. */
class PaySdkUiKitAutoPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val switch = SwitchCompat(context)
    private val description: TextView
    private val promo: TextView
    private val settings = PaySdkUiKitButton(context)
    /**
     * Null until setOnAutoPaymentSwitched is called, so toggles made before that are not reported.
     */
    private var onSwitched: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        switch.setText(R.string.pay_sdk_uikit_auto_payment_title)
        addView(switch)
        description = text(R.color.mts_pay_sdk_uikit_text_secondary)
        promo = text(R.color.mts_pay_sdk_uikit_text_primary_link)
        addView(settings)
        // Only a user's toggle is reported; setSwitch changes the state silently.
        switch.setOnCheckedChangeListener { view, checked -> if (view.isPressed) onSwitched?.invoke(checked) }
    }

    fun setSwitch(isOn: Boolean) { switch.isChecked = isOn }

    fun setDescription(text: CharSequence?) {
        description.text = text
        // Empty or null text sets the line to gone, so it takes no space.
        description.isVisible = !text.isNullOrEmpty()
    }

    fun setPromoText(text: CharSequence?) {
        promo.text = text
        promo.isVisible = !text.isNullOrEmpty()
    }

    fun setSettingsButtonText(text: String) { settings.text = text }

    /**
     * Replaces the link color that init gave the promo line.
     */
    fun updateAutoPaymentPromoColorLink(@ColorRes color: Int) {
        promo.setTextColor(context.extPaySdkUIKitGetColor(color))
    }

    fun setOnButtonSettingsClicked(block: () -> Unit) { settings.setOnSingleClickListener { block() } }

    fun setOnAutoPaymentSwitched(block: (Boolean) -> Unit) { onSwitched = block }

    /**
     * The whole promo line is the click target.
     */
    fun setOnAutoPaymentLinkClick(block: () -> Unit) { promo.setOnSingleClickListener { block() } }
}

/** What a payment tool row shows. */
data class PaySdkUIKitPaymentToolConfig(
    val cardTitle: String?,
    val cardTitleSecondRow: String? = null,
    @DrawableRes val imageIcon: Int = 0,
)

/** A payment tool row: a caption over an icon, a title with a second line and a "change" link. */
class MtsPaySdkUiKitPaymentToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val caption: TextView
    private val icon = ImageView(context)
    private val title: TextView
    private val secondRow: TextView
    private val change: TextView

    /**
     * Children are stacked in this order: caption, 32dp icon, title, second row, change link.
     */
    init {
        orientation = VERTICAL
        caption = text(R.color.mts_pay_sdk_uikit_text_secondary)
        addView(icon, LayoutParams(32.dp, 32.dp))
        title = text()
        secondRow = text(R.color.mts_pay_sdk_uikit_text_secondary)
        change = text(R.color.mts_pay_sdk_uikit_text_primary_link)
        change.setText(R.string.pay_sdk_uikit_payment_tool_change)
    }

    /**
     * Passing true hides the change link.
     */
    fun hideChangeText(hide: Boolean) { change.isVisible = !hide }

    fun setCardTitle(text: String) { caption.text = text }

    fun setPaymentToolInfo(config: PaySdkUIKitPaymentToolConfig) {
        title.text = config.cardTitle
        secondRow.text = config.cardTitleSecondRow
        secondRow.isVisible = !config.cardTitleSecondRow.isNullOrEmpty()
        // A zero imageIcon means no icon: the previous image stays set, but the view is hidden.
        if (config.imageIcon != 0) icon.setImageResource(config.imageIcon)
        icon.isVisible = config.imageIcon != 0
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled rows are drawn at half opacity. ViewGroup does not pass the enabled state on to
        // children, so the change link keeps its own state.
        alpha = if (enabled) 1f else 0.5f
    }
}
