package com.briletec.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.Editable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briletec.utils.Utils
import java.util.WeakHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Calls block(oldWidth, oldHeight, width, height) (as floats) each time the view's size changes; returns the
 * listener, so the caller can remove it.
 */
fun View.addOnSizeChangedCallback(block: (Float, Float, Float, Float) -> Unit): View.OnLayoutChangeListener =
    View.OnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
        val w = r - l; val h = b - t; val ow = or - ol; val oh = ob - ot
        if (w != ow || h != oh) block(ow.toFloat(), oh.toFloat(), w.toFloat(), h.toFloat())
    }.also(::addOnLayoutChangeListener)

/** Calls block with the new text after every change. */
fun TextView.addTextChangedCallbacks(block: (CharSequence) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = block(s ?: "")
})

/** Sets the bounds to the intrinsic size and returns the drawable. */
fun <T : Drawable> T.applyIntrinsicBound(): T = apply { setBounds(0, 0, intrinsicWidth.coerceAtLeast(0), intrinsicHeight.coerceAtLeast(0)) }

@JvmName("applyIntrinsicBoundOf")
fun <T : Drawable> applyIntrinsicBound(drawable: T): T = drawable.applyIntrinsicBound()

fun Bitmap.asDrawable(): Drawable = BitmapDrawable(Utils.context.resources, this)

/** Suspends until a runnable posted to the view has run (after the pending layout pass). */
suspend fun View.awaitPost() = suspendCancellableCoroutine { continuation ->
    val action = Runnable { if (continuation.isActive) continuation.resume(Unit) }
    post(action)
    continuation.invokeOnCancellation { removeCallbacks(action) }
}

@JvmName("awaitPostOf")
suspend fun awaitPost(view: View) = view.awaitPost()

fun Canvas.clipOutPathCompat(path: Path) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) clipOutPath(path)
    else @Suppress("DEPRECATION") clipPath(path, android.graphics.Region.Op.DIFFERENCE)
}

/** A layer whose content is drawn with the given alpha (0..255) when restored. */
fun Canvas.saveLayerAlphaCompat(alpha: Int): Int =
    saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), alpha)

/** One scale for both axes: reads scaleX, sets both. */
fun View.getScale() = scaleX
fun View.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

fun Context.hasPermission(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

@JvmName("hasPermissionOf")
fun hasPermission(context: Context, permission: String) = context.hasPermission(permission)

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboard(activity: Activity?) = activity?.hideKeyboard()

fun androidx.fragment.app.Fragment.hideKeyboard() = activity?.hideKeyboard()

/** Focuses the field and shows the keyboard for it. */
fun Activity.showKeyboard(editText: EditText?) {
    editText ?: return
    editText.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

private val invalidateCallbacks = WeakHashMap<Drawable, Drawable.Callback>()

/** Calls block whenever the drawable asks to be redrawn (the callback is held as long as the drawable). */
fun Drawable.onInvalidate(block: () -> Unit) {
    val cb = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) = block()
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            android.os.Handler(android.os.Looper.getMainLooper()).postAtTime(what, who, `when`)
        }
        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            android.os.Handler(android.os.Looper.getMainLooper()).removeCallbacks(what, who)
        }
    }
    invalidateCallbacks[this] = cb
    callback = cb
}

/** Opens the app's system settings page. */
fun Activity.openSettings(tag: String? = null) {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, tag)))
}

fun openSettings(activity: Activity?, tag: String? = null) = activity?.openSettings(tag)

/** The RecyclerView a ViewPager2 keeps as its first child. */
fun ViewPager2.recycler(): RecyclerView = getChildAt(0) as RecyclerView

fun Window.setLightStatusBarIconsCompat(lightIcons: Boolean) {
    // Light icons stand on a dark bar, i.e. the bar is not "light".
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = !lightIcons
}

private const val SINGLE_TAP_INTERVAL = 500L
private val lastGroupTaps = WeakHashMap<Any?, Long>()

/** Like a click listener, but a tap within 500 ms after any tap of the group is ignored (double taps). */
fun View.setOnGroupSingleTap(listener: (() -> Unit)?, group: Any?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val lastGroupTap = lastGroupTaps[group] ?: 0L
        if (now - lastGroupTap >= SINGLE_TAP_INTERVAL || now < lastGroupTap) {
            lastGroupTaps[group] = now
            listener()
        }
    }
}

fun View.setOnGroupSingleTap(listener: () -> Unit) = setOnGroupSingleTap(listener, null)

/** Taps on this view alone are debounced. */
fun View.setOnSingleTap(listener: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= SINGLE_TAP_INTERVAL) {
            last = now
            listener()
        }
    }
}

fun View.setPaddingTopCompat(top: Int) = updatePadding(top = top)
fun View.setPaddingBottomCompat(bottom: Int) = updatePadding(bottom = bottom)

fun CharSequence.staticLayout(
    paint: TextPaint,
    width: Int,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    includePad: Boolean = true,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f
): StaticLayout = StaticLayout.Builder.obtain(this, 0, length, paint, width.coerceAtLeast(0))
    .setAlignment(alignment)
    .setIncludePad(includePad)
    .setLineSpacing(spacingAdd, spacingMult)
    .build()

/** The view's position in its window, in pixels. */
fun View.totalLeft(): Float = IntArray(2).also { getLocationInWindow(it) }[0].toFloat()
fun View.totalTop(): Float = IntArray(2).also { getLocationInWindow(it) }[1].toFloat()
