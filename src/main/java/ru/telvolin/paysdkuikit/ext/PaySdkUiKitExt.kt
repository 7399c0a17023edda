/*
 * Helpers for the UI kit: showing and hiding views, reading resources and dp sizes, compound
 * drawables and link styles, the soft keyboard, and display text for amounts, dates, phone numbers
 * and bill numbers. Most are Kotlin extensions, and the @JvmName top-level twins give Java code
 * static functions that take the receiver as the first argument. The amount functions build on one
 * another: extPaySdkToAmountText calls extPaySdkGetAmountWithCurrencySymbol, which appends NBSP
 * and RUBLE to extPaySdkGetAmountText, which formats through a fresh amountFormat. formatPhone
 * takes its digits from cleanPhonePrefix.
 */
package ru.telvolin.paysdkuikit.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import ru.telvolin.paysdkuikit.R

/**
 * Used as the grouping separator and before the currency sign, so an amount never breaks across
 * lines.
 */
private const val NBSP = '\u00a0'
private const val RUBLE = "\u20bd"

fun View.extPaySdkViewSetVisible(isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Without the JvmName this would compile to the same static signature as the extension above,
 * since both take (View, boolean).
 */
@JvmName("extPaySdkViewSetVisibleOf")
fun extPaySdkViewSetVisible(view: View, isVisible: Boolean) = view.extPaySdkViewSetVisible(isVisible)

fun View.show() = extPaySdkViewSetVisible(true)

fun View.hide() = extPaySdkViewSetVisible(false)

fun Context.extPaySdkUIKitGetColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun Context.dimen(@DimenRes dimen: Int): Float = resources.getDimension(dimen)

/**
 * Unlike dimen, this rounds to whole pixels, and a nonzero size gives at least 1.
 */
fun Context.dimenInt(@DimenRes dimen: Int): Int = resources.getDimensionPixelSize(dimen)

fun Context.drawable(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

fun View.getInteger(@IntegerRes integer: Int): Int = resources.getInteger(integer)

fun dp(context: Context, value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics)

/**
 * Uses the system display density, not a context, and truncates: at density 2.625, 3.dp is 7.875,
 * which gives 7.
 */
val Int.dp: Int
    get() = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

/** The drawable with blank space around it, for a compound drawable that keeps off the text. */
fun View.getInsetsDrawable(
    @DrawableRes drawable: Int,
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
): Drawable? = context.drawable(drawable)?.let { InsetDrawable(it, left, top, right, bottom) }

fun TextView.extPaySdkSetDrawableLeft(drawable: Drawable?) {
    // setCompoundDrawablesRelative draws with the bounds already set, so without this line the
    // drawable would have none.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawablesRelative(drawable, null, null, null)
}

fun TextView.extPaySdkSetDrawableResLeft(@DrawableRes drawableRes: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)

fun TextView.extPaySdkSetDrawableResRight(@DrawableRes drawableRes: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0)

fun TextView.removeAllDrawables() = setCompoundDrawablesRelative(null, null, null, null)

fun TextView.extPaySdkUiKitSetLinkColor(@ColorRes color: Int) = setLinkTextColor(context.extPaySdkUIKitGetColor(color))

/** Keeps the links of the text clickable but draws them without an underline. */
fun TextView.removeUnderlineFromLink() {
    val spannable = text as? Spannable ?: return
    // getSpans returns an array taken before the loop, so the replacement spans added inside it
    // are not visited again.
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, 0)
    }
    text = spannable
}

/** Moves the SBP token badge a little off the corner of the card icon. */
fun ImageView.setSbpTokenOffset() {
    translationX = resources.getDimension(R.dimen.mts_pay_sdk_uikit_sbp_token_offset)
    translationY = -resources.getDimension(R.dimen.mts_pay_sdk_uikit_sbp_token_offset)
}

fun View.extPaySdkHideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.extPaySdkShowKeyboard() {
    // showSoftInput acts on a focused view, which is why focus is requested first.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Sends the current value again, so that observers redraw with it. */
fun <T> MutableLiveData<T>.extPaySdkNotifyObserver() {
    // setValue dispatches even when the value is unchanged.
    value = value
}

/**
 * A new DecimalFormat is built on each call because a DecimalFormat keeps mutable state.
 * "#,##0.##" groups by three and drops zero fraction digits: 1234.50 gives "1 234,5" and 1234.00
 * gives "1 234".
 */
private fun amountFormat(): DecimalFormat =
    DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale("ru")).apply {
        groupingSeparator = NBSP
        decimalSeparator = ','
    })

/** "1 234,5" style text of an amount: kopecks only when there are some. */
fun BigDecimal?.extPaySdkGetAmountText(): String =
    amountFormat().format((this ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP))

/**
 * Java name for the amount text. The receiver is first rounded HALF_UP to two places, so 2.345
 * gives "2,35" where DecimalFormat's own HALF_EVEN would give "2,34".
 */
@JvmName("extPaySdkGetAmountTextOf")
fun extPaySdkGetAmountText(amount: BigDecimal?): String = amount.extPaySdkGetAmountText()

/**
 * Null counts as zero, so null gives "0" followed by NBSP and RUBLE.
 */
fun BigDecimal?.extPaySdkGetAmountWithCurrencySymbol(): String = "${extPaySdkGetAmountText()}$NBSP$RUBLE"

fun BigDecimal?.extPaySdkToAmountText(): String = extPaySdkGetAmountWithCurrencySymbol()

/** "2024-05-31..." to "31.05.2024"; text that is no such date stays as it is. */
fun String?.extPdkGetFormattedDate(): String {
    // Null and empty input give an empty string, not the input.
    if (this.isNullOrEmpty()) return ""
    return runCatching {
        // Only the first ten characters are parsed. "31.05.2024" fails to parse, and runCatching
        // then returns the input unchanged. SimpleDateFormat is lenient by default, so
        // "2024-02-30" becomes "01.03.2024".
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(this.take(10))
        SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date!!)
    }.getOrDefault(this)
}

fun String.isDigits(): Boolean = isNotEmpty() && all { it.isDigit() }

/** The ten national digits of a phone number: "+7", "7" or "8" in front is dropped. */
fun String.cleanPhonePrefix(): String {
    val digits = filter { it.isDigit() }
    // Example: "+7 (916) 123-45-67" gives the digits "79161234567", eleven digits starting with 7,
    // so the result is "9161234567". Any other length comes back as digits only.
    return if (digits.length == 11 && (digits.startsWith("7") || digits.startsWith("8"))) digits.drop(1) else digits
}

@JvmName("cleanPhonePrefixOf")
fun cleanPhonePrefix(phone: String): String = phone.cleanPhonePrefix()

/** "9161234567" to "+7 916 123-45-67"; other lengths stay as they are. */
fun String.formatPhone(): String {
    val d = cleanPhonePrefix()
    // When there are not ten digits, this returns the receiver as written, not its digits.
    if (d.length != 10) return this
    return "+7$NBSP${d.substring(0, 3)}$NBSP${d.substring(3, 6)}-${d.substring(6, 8)}-${d.substring(8, 10)}"
}

/** A bill number in groups of four digits. */
fun String.formatBill(): String = filter { !it.isWhitespace() }.chunked(4).joinToString(NBSP.toString())

/** The placeholder icon of a service, from its name; unknown services get the general one. */
fun String?.extPaySdkSetImageByServiceName(): Int = when {
    this == null -> R.drawable.mts_pay_sdk_uikit_ic_service_default
    // The checks run in order, so a name holding both "интернет" and "тв" gets the internet icon.
    contains("интернет", ignoreCase = true) || contains("internet", ignoreCase = true) -> R.drawable.mts_pay_sdk_uikit_ic_service_internet
    contains("тв", ignoreCase = true) || contains("tv", ignoreCase = true) -> R.drawable.mts_pay_sdk_uikit_ic_service_tv
    else -> R.drawable.mts_pay_sdk_uikit_ic_service_default
}

@JvmName("extPaySdkUIKitGetColorOf")
fun extPaySdkUIKitGetColor(context: Context, @ColorRes color: Int): Int = context.extPaySdkUIKitGetColor(color)

@JvmName("dimenOf")
fun dimen(context: Context, @DimenRes dimen: Int): Float = context.resources.getDimension(dimen)

@JvmName("drawableOf")
fun drawable(context: Context, @DrawableRes drawable: Int): Drawable? = context.drawable(drawable)

@JvmName("dimenIntOf")
fun dimenInt(context: Context, @DimenRes dimen: Int): Int = context.resources.getDimensionPixelSize(dimen)

/**
 * Same conversion as the Int version. The different parameter type keeps the two apart on the JVM
 * without a JvmName.
 */
fun dp(context: Context, value: Double): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics)
