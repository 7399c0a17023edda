/*
 * Extension helpers put Android windows, views, fragments and bottom-sheet dialogs into
 * edge-to-edge layout and turn window insets into padding. Window.setupEdgeToEdge stops the decor
 * from fitting the system bars and clears the insets listeners of the root and its ancestors. It
 * creates a NavigationBackground when a bar color is visible, then hands off to
 * View.setupEdgeToEdge. That function installs an apply-insets listener and an insets animation
 * callback, and the two share an animating flag. The General and WithImeAnim variants choose which
 * views get status-bar, navigation and keyboard padding; the ImeAnim ones move that padding on
 * every animation frame. Smaller helpers read typed insets, switch icon appearance and cutout mode
 * across API levels, and hide the system bars.
 */
package com.briletec.ui.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.briletec.ui.R
import com.briletec.ui.controls.ProgressViewInsetsType
import com.briletec.utils.asActivity
import com.briletec.utils.launchHere
import com.briletec.utils.onResume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Hides the system bars.
 * - When useWindowTransparentFix is true the bars are hidden six times, every 500 ms
 */
fun AppCompatActivity.toFullScreenMode(useWindowTransparentFix: Boolean = false): Job = lifecycleScope.launchHere {
    // The returned Job runs in the activity's lifecycleScope, so cancelling it or destroying the
    // activity ends the repeat loop early; the single-shot branch hides the bars once and
    // finishes.
    if (!useWindowTransparentFix) {
        this@toFullScreenMode.window.insetsControllerCompat()
                .apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
    } else {
        repeat(6) {
            this@toFullScreenMode.window.insetsControllerCompat().apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            delay(500)
        }
    }
}

/**
 * With decor fitting off, the framework no longer pads content for the bars.
 * clearDefaultInsetsHandlers then gives the root and each ancestor a pass-through listener, so
 * none of them changes the insets before the callbacks from setupEdgeToEdge see them. Passing true
 * only turns decor fitting back on and leaves the listeners as they are.
 */
fun Window.decorFitsSystemWindowsCompat(root: View, fits: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, fits)
    if (!fits) {
        root.clearDefaultInsetsHandlers()
    }
}

fun Window.insetsControllerCompat(): WindowInsetsControllerCompat = WindowCompat.getInsetsController(this, decorView)
fun Window.rootInsets() = decorView.rootInsets()
/**
 * Up to Android 10 the window is resized for the keyboard. On newer versions it is not resized, so
 * room for the keyboard has to come from the ime padding that the setupEdgeToEdge variants apply
 * to the root.
 */
fun Window.adjustNothingOrResize() {
    setSoftInputMode(if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    } else {
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    })
}

fun View.rootInsets() = ViewCompat.getRootWindowInsets(this)

/**
 * Root insets are null until the view is attached to a window. The loop waits on awaitPost between
 * tries and returns the first non-null value. If the view never attaches, it keeps looping until
 * its coroutine is cancelled.
 */
suspend fun View.awaitRootInsets(): WindowInsetsCompat {
    while (true) {
        rootInsets()?.let { return it }
        awaitPost()
    }
}

/**
 * Each of these helpers reads one inset type from the visibility-aware insets, so a hidden bar
 * reports zero.
 */
fun WindowInsetsCompat.statusBar(): Insets = this.getInsets(WindowInsetsCompat.Type.statusBars())
fun WindowInsetsCompat.navigationBars(): Insets = this.getInsets(WindowInsetsCompat.Type.navigationBars())
fun WindowInsetsCompat.captionBar(): Insets = this.getInsets(WindowInsetsCompat.Type.captionBar())
fun WindowInsetsCompat.ime(): Insets = this.getInsets(WindowInsetsCompat.Type.ime())
fun WindowInsetsCompat.systemGestures(): Insets = this.getInsets(WindowInsetsCompat.Type.systemGestures())
fun WindowInsetsCompat.mandatorySystemGestures(): Insets = this.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
fun WindowInsetsCompat.tappableElement(): Insets = this.getInsets(WindowInsetsCompat.Type.tappableElement())
fun WindowInsetsCompat.displayCutout(): Insets = this.getInsets(WindowInsetsCompat.Type.displayCutout())
fun WindowInsetsCompat.systemBars(): Insets = this.getInsets(WindowInsetsCompat.Type.systemBars())
/**
 * Bottom padding for content that sits above the navigation bar and below the keyboard. With a 48
 * px navigation bar and no keyboard it is 48 - 0 = 48. With a 900 px keyboard it is 48 - 900,
 * clamped to 0, because the root's ime padding already covers that area.
 */
fun WindowInsetsCompat.navIme(): Int = (navigationBars().bottom - ime().bottom).coerceAtLeast(0)
/**
 * The stable helpers use getInsetsIgnoringVisibility, so they report a bar's size even while it is
 * hidden, for example after toFullScreenMode.
 */
fun WindowInsetsCompat.stableStatusBar(): Insets = this.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
fun WindowInsetsCompat.stableNavigationBars(): Insets = this.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
fun WindowInsetsCompat.stableCaptionBar(): Insets = this.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.captionBar())
fun WindowInsetsCompat.stableIme(): Insets = this.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.ime())
fun WindowInsetsCompat.stableSystemGestures(): Insets = this.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemGestures())
fun WindowInsetsCompat.stableMandatorySystemGestures(): Insets = this.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.mandatorySystemGestures())
fun WindowInsetsCompat.stableTappableElement(): Insets = this.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.tappableElement())
fun WindowInsetsCompat.stableDisplayCutout(): Insets = this.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.displayCutout())
fun WindowInsetsCompat.stableSystemBars(): Insets = this.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
fun WindowInsetsCompat.stableNavIme(): Int = (stableNavigationBars().bottom - stableIme().bottom).coerceAtLeast(0)
// On Android 11 without a tappable bottom inset the mandatory gesture inset is used instead
fun WindowInsetsCompat.patchingBottomFullScreenInsetForAndroid11(): Int = when {
    // Returns the mandatory gesture bottom inset only on API 30 and only when there is no tappable
    // bottom bar. On other API levels, or when a tappable bar is present, it returns 0, so callers
    // can add it to a bottom inset without checking the version.
    Build.VERSION.SDK_INT == Build.VERSION_CODES.R && tappableElement().bottom == 0 -> mandatorySystemGestures().bottom
    else -> 0
}

/**
 * Below the guarded API level these cutout helpers do nothing: NEVER and SHORT_EDGES need API 28,
 * ALWAYS needs API 30. Each one changes the window's existing layout params object in place.
 */
fun Window.useNeverCutoutEdges() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        attributes?.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER }
    }
}

fun Window.useShortCutoutEdges() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        attributes?.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
    }
}

fun Window.useAlwaysCutoutEdges() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        attributes?.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS }
    }
}

/**
 * Below API 29 the getter always reports false and the setter does nothing.
 */
var Window.isNavigationBarContrastEnforcedCompat: Boolean
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isNavigationBarContrastEnforced else false
    set(value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isNavigationBarContrastEnforced = value
    }

/**
 * True means light icons, which is the opposite of the appearance-light flag and of
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; hence the negations. Above API 30 the insets controller is
 * used. Up to API 30 the legacy flag is cleared for true and set for false, and no other
 * visibility bits are changed.
 */
var Window.isLightStatusBarIconsCompat: Boolean
    get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) !insetsControllerCompat().isAppearanceLightStatusBars
    else (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0
    set(value) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) insetsControllerCompat().isAppearanceLightStatusBars = !value
        else decorView.systemUiVisibility = if (value) decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

/**
 * Uses the same inversion and API split as the status bar property, applied to the navigation bar
 * appearance and SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.
 */
var Window.isLightNavigationBarIconsCompat: Boolean
    get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) !insetsControllerCompat().isAppearanceLightNavigationBars
    else (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) == 0
    set(value) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) insetsControllerCompat().isAppearanceLightNavigationBars = !value
        else decorView.systemUiVisibility = if (value) decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        else decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

/**
 * Walks up from this view through every parent that is a View and gives each one a listener that
 * returns the insets untouched. The walk stops at the first parent that is not a View. Any
 * listener set earlier on those views is replaced, so custom listeners have to be installed after
 * this runs.
 */
fun View.clearDefaultInsetsHandlers() {
    var parent: View? = this
    while (parent != null) {
        parent.setInsetsChangedCallbackCompat { _, compatInsets -> compatInsets }
        parent = parent.parent as? View
    }
}

fun Window.setupEdgeToEdge(root: View,
                           @ColorInt navBarColor: Int? = null,
                           @ColorInt gestureBarColor: Int? = null,
                           progressViewInsets: Set<ProgressViewInsetsType>? = setOf(ProgressViewInsetsType.NAVIGATION_BARS),
                           onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
                           onInsetsChanged: (insets: WindowInsetsCompat, animating: Boolean) -> WindowInsetsCompat) {
    // The set is only stored on the decor view under the list_of_progress_view_insets tag. A null
    // or empty set leaves any earlier tag in place.
    if (!progressViewInsets.isNullOrEmpty()) {
        decorView.setTag(R.string.list_of_progress_view_insets, progressViewInsets)
    }
    adjustNothingOrResize()
    // The default is 0xAA000000 ORed with black's RGB, which is 0, giving semi-transparent black
    // with alpha 170. The default gesture color is fully transparent.
    val navBarColor = navBarColor ?: (0xAA000000.toInt() or (Color.BLACK and 0x00ffffff))
    val gestureBarColor = gestureBarColor ?: (Color.TRANSPARENT and 0x00ffffff)
    // This has to run before root.setupEdgeToEdge below, because it replaces root's listener with
    // a pass-through one.
    decorFitsSystemWindowsCompat(root, false)
    // A NavigationBackground is created only when at least one color has non-zero alpha. With the
    // defaults (alpha 170 and 0) it is created.
    val navigationElements = if (Color.alpha(navBarColor) == 0 && Color.alpha(gestureBarColor) == 0) null else NavigationBackground(this)
    // Equal colors are applied once here. Different colors are picked again on every insets pass
    // below.
    if (navBarColor == gestureBarColor) {
        navigationElements?.let { it.vBottom?.setBackgroundColor(navBarColor) }
    }

    if (navigationElements == null) {
        root.setupEdgeToEdge(onInsetsChangedAnimated = onInsetsChangedAnimated, onInsetsChanged = onInsetsChanged)
    } else {
        root.setupEdgeToEdge(onInsetsChangedAnimated = onInsetsChangedAnimated) { insets, animating ->
            navigationElements.applyInsets(insets)
            if (navBarColor != gestureBarColor) {
                // A tappable bottom inset above zero selects navBarColor; zero, as with gesture
                // navigation or a hidden bar, selects gestureBarColor.
                navigationElements.vBottom.setBackgroundColor(if (insets.tappableElement().bottom > 0) navBarColor else gestureBarColor)
            }

            // In this branch the caller's returned insets are ignored and the listener returns the
            // insets it received. The branch without a background returns whatever onInsetsChanged
            // returns.
            onInsetsChanged(insets, animating)
            insets
        }
    }
}

fun View.setupEdgeToEdge(updateOnResume: Boolean = true,
                         onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
                         onInsetsChanged: (insets: WindowInsetsCompat, animating: Boolean) -> WindowInsetsCompat) {
    // Shared by the animation callback and the apply-insets listener. It is true from onPrepare
    // until onEnd, so onInsetsChanged can tell a running inset animation from a settled state.
    var animating = false
    // Up to API 30, each time the hosting activity resumes, the callback runs again with the
    // current root insets and animating false. The coroutine first waits for the view to be
    // attached. Nothing happens if the context does not resolve to an activity.
    if (updateOnResume && Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
        context.asActivity()
                ?.lifecycle
                ?.onResume {
                    context.asActivity()
                            ?.lifecycleScope
                            ?.launchHere {
                                onInsetsChanged(awaitRootInsets(), false)
                            }
                }
    }

    setInsetsChangedCallbackCompat { _, compat ->
        onInsetsChanged(compat, animating)
    }
    // onProgress gets interpolated insets on each animation frame and forwards them to
    // onInsetsChangedAnimated, or returns them unchanged when none was given. After onEnd clears
    // the flag, requestApplyInsets causes one more listener pass with animating false. That pass
    // is where the ImeAnim variants write their final padding.
    setInsetsAnimationCallbackCompat(
            onPrepare = { animating = true },
            onEnd = {
                animating = false
                // Request fresh insets once the animation is over
                requestApplyInsets()
            },
            onProgress = { progressInsets, _ ->
                onInsetsChangedAnimated?.invoke(progressInsets) ?: progressInsets
            }
    )
}

/**
 * Padding changes in one step on each insets dispatch: topBar gets the status bar top, root the
 * keyboard height and content navIme. With a 900 px keyboard and a 48 px navigation bar, root gets
 * 900 and content gets 0. With the keyboard hidden, root gets 0 and content gets 48. The
 * collapser, built by default only for an AppBarLayout top bar, receives the keyboard height.
 */
fun Window.setupEdgeToEdgeAsGeneral(root: View,
                                    topBar: View?,
                                    content: View?,
                                    @ColorInt navBarColor: Int? = null,
                                    @ColorInt gestureBarColor: Int? = null,
                                    collapser: AppBarImeCollapser? = if (topBar is AppBarLayout) AppBarImeCollapser(topBar, root) else null,
                                    onInsetsChanged: ((insets: WindowInsetsCompat, animating: Boolean) -> WindowInsetsCompat)? = null) {
    setupEdgeToEdge(
            root = root,
            navBarColor = navBarColor,
            gestureBarColor = gestureBarColor,
            onInsetsChanged = { insets, animating ->
                collapser?.onInsetsChanged(insets.ime().bottom)
                topBar?.setPaddingTopCompat(insets.statusBar().top)
                content?.setPaddingBottomCompat(insets.navIme())
                root.setPaddingBottomCompat(insets.ime().bottom)
                onInsetsChanged?.invoke(insets, animating) ?: insets
            }
    )
}

/**
 * Applies the same padding as the general variant, but content and root padding follow the
 * animated insets frame by frame through onInsetsChangedAnimated.
 */
fun Window.setupEdgeToEdgeWithImeAnim(root: View,
                                      topBar: View?,
                                      content: View?,
                                      @ColorInt navBarColor: Int? = null,
                                      @ColorInt gestureBarColor: Int? = null,
                                      collapser: AppBarImeCollapser? = if (topBar is AppBarLayout) AppBarImeCollapser(topBar, root) else null,
                                      onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
                                      onInsetsChanged: ((insets: WindowInsetsCompat, animating: Boolean) -> WindowInsetsCompat)? = null) {
    setupEdgeToEdge(
            root = root,
            navBarColor = navBarColor,
            gestureBarColor = gestureBarColor,
            onInsetsChangedAnimated = {
                content?.setPaddingBottomCompat(it.navIme())
                root.setPaddingBottomCompat(it.ime().bottom)
                onInsetsChangedAnimated?.invoke(it) ?: it
            },
            onInsetsChanged = { insets, animating ->
                collapser?.onInsetsChanged(insets.ime().bottom)
                topBar?.setPaddingTopCompat(insets.statusBar().top)
                if (!animating) {
                    // Skipped while animating so that this pass does not overwrite the per-frame
                    // padding with end values. The pass requested in onEnd writes the settled
                    // values.
                    content?.setPaddingBottomCompat(insets.navIme())
                    root.setPaddingBottomCompat(insets.ime().bottom)
                }

                onInsetsChanged?.invoke(insets, animating) ?: insets
            }
    )
}

/**
 * The decor view height minus the value totalBottom gives for root, for example 2400 - 2250 = 150.
 * It is 0 when the fragment has no activity, window or decor view.
 */
fun Fragment.computeBottomNavigationHeight(root: View) = activity?.window?.decorView?.height
        ?.let { it - root.totalBottom() } ?: 0

fun Fragment.setupEdgeToEdgeAsGeneral(root: View,
                                      topBar: View?,
                                      collapser: AppBarImeCollapser? = if (topBar is AppBarLayout) AppBarImeCollapser(topBar, root) else null,
                                      onInsetsChanged: ((insets: WindowInsetsCompat, animating: Boolean) -> WindowInsetsCompat)? = null) {
    root.setupEdgeToEdge { insets, animating ->
        collapser?.onInsetsChanged(insets.ime().bottom)
        topBar?.setPaddingTopCompat(insets.statusBar().top)
        // Root is padded only by the part of the keyboard that overlaps it. With a 900 px keyboard
        // and 150 from computeBottomNavigationHeight the padding is 750, and it never goes below
        // 0.
        root.setPaddingBottomCompat((insets.ime().bottom - computeBottomNavigationHeight(root)).coerceAtLeast(0))
        onInsetsChanged?.invoke(insets, animating) ?: insets
    }
}

fun Fragment.setupEdgeToEdgeWithImeAnim(root: View,
                                        topBar: View?,
                                        collapser: AppBarImeCollapser? = if (topBar is AppBarLayout) AppBarImeCollapser(topBar, root) else null,
                                        onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
                                        onInsetsChanged: ((insets: WindowInsetsCompat, animating: Boolean) -> WindowInsetsCompat)? = null) {
    // Unlike the plain fragment variant, the collapser here is updated only from animation frames,
    // never from the settled listener passes.
    root.setupEdgeToEdge(
            onInsetsChangedAnimated = {
                root.setPaddingBottomCompat((it.ime().bottom - computeBottomNavigationHeight(root)).coerceAtLeast(0))
                collapser?.onInsetsChanged(it.ime().bottom)
                onInsetsChangedAnimated?.invoke(it) ?: it
            },
            onInsetsChanged = { insets, animating ->
                topBar?.setPaddingTopCompat(insets.statusBar().top)
                if (!animating) {
                    root.setPaddingBottomCompat((insets.ime().bottom - computeBottomNavigationHeight(root)).coerceAtLeast(0))
                }

                onInsetsChanged?.invoke(insets, animating) ?: insets
            }
    )
}

/**
 * Pads contentTop by the status bar top and contentBottom by the navigation bar bottom. Root
 * defaults to the dialog's bottomSheet.
 */
fun BottomSheetDialog.setupEdgeToEdgeAsGeneral(root: View? = bottomSheet,
                                               @ColorInt navBarColor: Int? = null,
                                               @ColorInt gestureBarColor: Int? = null,
                                               contentTop: View? = null,
                                               contentBottom: View? = null,
                                               onInsetsChanged: ((insets: WindowInsetsCompat, animating: Boolean) -> WindowInsetsCompat)? = null) {
    setupEdgeToEdge(root, navBarColor, gestureBarColor, onInsetsChanged = { insets, animating ->
        contentTop?.setPaddingTopCompat(insets.statusBar().top)
        contentBottom?.setPaddingBottomCompat(insets.navigationBars().bottom)
        onInsetsChanged?.invoke(insets, animating) ?: insets
    })
}

fun BottomSheetDialog.setupEdgeToEdge(root: View? = bottomSheet,
                                      @ColorInt navBarColor: Int? = null,
                                      @ColorInt gestureBarColor: Int? = null,
                                      onInsetsChangedAnimated: ((insets: WindowInsetsCompat) -> WindowInsetsCompat)? = null,
                                      onSlideInsets: ((insets: WindowInsetsCompat, slideOffset: Float) -> Unit)? = null,
                                      onInsetsChanged: (insets: WindowInsetsCompat, animating: Boolean) -> WindowInsetsCompat) {
    // Returns without doing anything when the dialog has no window.
    val window = window ?: return
    // The default nav color is black at alpha 0x55 (85), lighter than the window-level default.
    // The gesture default is fully transparent.
    val navBarColor = navBarColor ?: (0x55000000 or (Color.BLACK and 0x00ffffff)).toInt()
    val gestureBarColor = gestureBarColor ?: (Color.TRANSPARENT and 0x00ffffff)
    val navigationElements = if (Color.alpha(navBarColor) == 0 && Color.alpha(gestureBarColor) == 0) null else NavigationBackground(window)
    if (navBarColor == gestureBarColor) {
        navigationElements?.let { it.vBottom?.setBackgroundColor(navBarColor) }
    }

    // Shared by the slide callback, the size-change callback and the insets listener. lastInsets
    // holds the most recent insets and lastOffset the most recent slide offset. Until the first
    // insets pass, both sheet callbacks return without calling onSlideInsets.
    var lastInsets: WindowInsetsCompat? = null
    var lastOffset: Float? = null
    if (onSlideInsets != null) {
        behavior.addCallback({ _, slideOffset ->
            lastOffset = slideOffset
            val insets = lastInsets ?: return@addCallback
            onSlideInsets(
                    insets,
                    computeFitsWindowOffset(slideOffset)
            )
        })

        // On a size change, the last slide offset is used if a slide has happened. Otherwise it
        // uses the offset of the current settled state, or 0 for any other state.
        bottomSheet?.addOnSizeChangedCallback { _, _, _, _ ->
            val stateOffset = behavior.stateOffset() ?: 0F
            val insets = lastInsets ?: return@addOnSizeChangedCallback
            onSlideInsets(
                    insets,
                    computeFitsWindowOffset(lastOffset ?: stateOffset)
            )
        }
    }

    // Both colors are passed as 0, so the window-level function creates no background of its own
    // (both alphas are 0) and only this dialog's navigationElements is updated. Root falls back to
    // the decor view when it is null.
    window.setupEdgeToEdge(root ?: window.decorView, navBarColor = 0, gestureBarColor = 0, onInsetsChangedAnimated = onInsetsChangedAnimated) { insets, animating ->
        if (onSlideInsets != null) {
            lastInsets = insets
            // This pass uses the state offset, not lastOffset, so a pass while the sheet is
            // dragging or settling reports 0.
            val newSheetOffset = behavior.stateOffset() ?: 0F
            onSlideInsets(insets, computeFitsWindowOffset(newSheetOffset))
        }
        navigationElements?.applyInsets(insets)
        if (navBarColor != gestureBarColor) {
            navigationElements?.vBottom?.setBackgroundColor(if (insets.tappableElement().bottom > 0) navBarColor else gestureBarColor)
        }

        onInsetsChanged(insets, animating)
        insets
    }
}

/**
 * Maps settled states onto the slide-offset scale: hidden -1, collapsed 0, expanded 1. Dragging,
 * settling and other states give null, which the callers here turn into 0.
 */
fun <T : View> BottomSheetBehavior<T>.stateOffset() = when (state) {
    BottomSheetBehavior.STATE_HIDDEN -> -1F
    BottomSheetBehavior.STATE_EXPANDED -> 1F
    BottomSheetBehavior.STATE_COLLAPSED -> 0F
    else -> null
}

// A positive offset is only reported when the bottom sheet is at least as tall as the decor view
fun BottomSheetDialog.computeFitsWindowOffset(offset: Float): Float =
        if ((bottomSheet?.height ?: 0) >= (window?.decorView?.height ?: 0)) maxOf(0F, offset) else 0F

//region Extensions for setting insets callbacks (a null callback clears it)
fun View.setInsetsChangedCallbackCompat(callback: ((View, WindowInsetsCompat) -> WindowInsetsCompat)?) {
    // The lambda's result is returned as the listener's result.
    if (callback != null) ViewCompat.setOnApplyWindowInsetsListener(this) { view, compat -> callback(view, compat) } else ViewCompat.setOnApplyWindowInsetsListener(this, null)
}

fun View.setInsetsAnimationCallbackCompat(dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE,
                                          onStart: ((WindowInsetsAnimationCompat, WindowInsetsAnimationCompat.BoundsCompat) -> WindowInsetsAnimationCompat.BoundsCompat)? = null,
                                          onPrepare: ((WindowInsetsAnimationCompat) -> Unit)? = null,
                                          onEnd: ((WindowInsetsAnimationCompat) -> Unit)? = null,
                                          onProgress: ((WindowInsetsCompat, List<WindowInsetsAnimationCompat>) -> WindowInsetsCompat)?) {
    // When all four lambdas are null, no callback object is built and null is passed on, which
    // removes any animation callback on this view.
    val callbacks = if (onStart != null || onPrepare != null || onProgress != null || onEnd != null) {
        // The dispatch mode defaults to continue-on-subtree, so child views also receive the
        // animation events.
        object : WindowInsetsAnimationCompat.Callback(dispatchMode) {
            override fun onStart(animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat): WindowInsetsAnimationCompat.BoundsCompat {
                // Without an onStart lambda the base class bounds are used. Without onProgress
                // each frame's insets are returned unchanged.
                return onStart?.invoke(animation, bounds) ?: super.onStart(animation, bounds)
            }

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                onPrepare?.invoke(animation)
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                onEnd?.invoke(animation)
            }

            override fun onProgress(compat: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
                return onProgress?.invoke(compat, runningAnimations) ?: compat
            }
        }
    } else {
        null
    }

    ViewCompat.setWindowInsetsAnimationCallback(this, callbacks)
}
//endregion
