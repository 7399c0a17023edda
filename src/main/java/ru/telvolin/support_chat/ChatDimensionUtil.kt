/*
 * Android extension helpers for the chat screens. The bar-styling functions capture the old
 * appearance before recoloring and hand it to a lifecycle observer for restoring. Alongside them
 * are unit and theme checks, a file size lookup through lseek, a request description, slow
 * scrolling of a RecyclerView and merging of fragment arguments.
 */
package ru.telvolin.support_chat

import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.FileDescriptor
import java.io.IOException
import kotlinx.coroutines.android.awaitFrame
import kotlin.io.use
import okhttp3.Request
import ru_telvolin.chat_domain.R

@Suppress("DEPRECATION")
fun Window.applyNavigationBarStyle(lifecycleOwner: LifecycleOwner?) {
    // Navigation bar styling is skipped below API 27.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) return
    // A null owner means apply without restoring; otherwise only a DESTROYED lifecycle fails this
    // check.
    val isAtLeastInitialized =
        lifecycleOwner == null || lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
    if (!isAtLeastInitialized) return

    val colorAttr = R.color.background_primary

    val insetsController = WindowCompat.getInsetsController(this, decorView)

    // The previous appearance and color are read before any change so the observer can restore
    // them.
    val isLightNavigationBar = insetsController.isAppearanceLightNavigationBars
    val oldColor = navigationBarColor

    val newColor = ContextCompat.getColor(context, colorAttr)

    // Light navigation bar icons are requested only when the theme is not dark.
    insetsController.isAppearanceLightNavigationBars = !context.isDarkTheme()
    navigationBarColor = newColor

    // Without an owner, nothing ever restores the previous style.
    lifecycleOwner?.let {
        lifecycleOwner.lifecycle.addObserver(
            NavigationBarObserver(
                insetsController, isLightNavigationBar, this, oldColor
            )
        )
    }
}

fun Window.applyStatusBarStyle(lifecycleOwner: LifecycleOwner?) {
    val isAtLeastInitialized =
        (lifecycleOwner == null || lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED))
    if (!isAtLeastInitialized) return
    val oldColor = statusBarColor
    val newColor = ContextCompat.getColor(context, R.color.background_primary)

    statusBarColor = newColor
    lifecycleOwner?.let {
        lifecycleOwner.lifecycle.addObserver(StatusBarColorRestorer(this, oldColor))
    }
}
/**
 * Truncates toward zero: 5 dp at density 2.625 gives 13.125, returned as 13.
 */
fun Resources.toPx(dp: Int): Int {
    return (dp * displayMetrics.density).toInt()
}

fun Context.isDarkTheme(): Boolean {
    // True only for UI_MODE_NIGHT_YES; NO and UNDEFINED both give false.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun Context.getAppLabel(): String {
    val pm = packageManager
    return applicationInfo.loadLabel(pm).toString()
}

@Throws(IOException::class)
fun ContentResolver.getFileSize(uri: Uri): Long {
    // The result is the offset lseek returns for an END seek with offset 0; returning from inside
    // use still closes the descriptor, and a null descriptor becomes an IOException.
    return openFileDescriptor(uri, "r")?.use {
        return it.fileDescriptor.seekFile(SeekWhence.END, 0)
    } ?: throw IOException("Failed to open file descriptor")
}

fun Request.describe(): String {
    return "Request: ${this.method} ${this.url}"
}

public suspend fun RecyclerView.smoothScrollToPosition(position: Int, slowPixelsPerInch: Float) {
    val layoutManager = layoutManager as? LinearLayoutManager
        ?: throw IllegalStateException("Must be used with a LinearLayoutManager")
    // A scroll already in progress is left alone.
    if (layoutManager.isSmoothScrolling) return
    val slowSmoothScroller = SlowSmoothScroller(slowPixelsPerInch, context)
    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
    // Near the top, with the first visible index at 0 or 1, it jumps straight to item 0 and skips
    // the animation.
    if (firstVisiblePosition <= 1) {
        layoutManager.scrollToPositionWithOffset(0, 0)
        awaitFrame()
        return
    } else if (firstVisiblePosition > position) {
        layoutManager.scrollToPositionWithOffset(position, 0)
        awaitFrame()
    }
    layoutManager.startSmoothScroll(slowSmoothScroller)
}

@Throws(IOException::class)
fun FileDescriptor.seekFile(whence: SeekWhence, offset: Long): Long {
    val out: FileDescriptor = this
    try {
        // ErrnoException from the system call is rethrown as IOException, matching the declared
        // throws.
        return Os.lseek(out, offset, whence.value)
    } catch (e: ErrnoException) {
        throw IOException(e)
    }
}

fun <F : Fragment> F.withArguments(vararg args: Pair<String, Any?>): F = apply {
    // Existing arguments are kept and only the passed keys are overwritten; for example, existing
    // {a=1} plus a to 2 and b to 3 gives {a=2, b=3}.
    if (arguments == null) arguments = bundleOf(*args)
    else arguments?.putAll(bundleOf(*args))
}

fun Context.isTablet(): Boolean {
    val configuration = resources.configuration
    val smallestDimension = configuration.smallestScreenWidthDp
    // A smallest width of 600 dp or more counts as a tablet.
    return smallestDimension >= 600
}
