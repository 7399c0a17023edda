/*
 * Pads anchorView so its content stays clear of a target rectangle. A full-window
 * InsetsListeningView is added to the activity's decor view and built with a WindowInsetsFunction
 * that receives this controller. Layout listeners on the decor view and the anchor recompute how
 * far the anchor sits from each root edge, and a posted task turns the gap to targetRect into
 * padding. targetRect is read but never written in this class. Listeners and overlay are removed
 * on ON_DESTROY.
 */
package ru.telvolin.support_chat

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OverlayPaddingController(
    internal val anchorView: View,
    lifecycleOwner: LifecycleOwner,
    internal val insetsCallback: ((WindowInsetsCompat) -> Unit)?
) {

    // Вью для получения инсетов
    private val overlayView: InsetsListeningView

    // Видимая область anchorView
    internal val visibleRect = Rect()

    // Последнее значение видимой области
    private val lastVisibleRect = Rect()

    // Целевое значение видимой области
    internal val targetRect = Rect()

    // Таска для запуска проставления отступов
    internal val paddingUpdater: Runnable

    init {
        // A null activity, window or decor view makes this cast throw, so the anchor must belong
        // to an activity that is already attached.
        val rootView = anchorView.context.findActivity()?.window?.decorView as ViewGroup
        // Every state except DESTROYED is at least INITIALIZED, so this rejects only an owner that
        // is already destroyed.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException()
        }

        // Index 0 places the overlay beneath every existing child of the decor view, and
        // match-parent sizing makes it cover the whole window.
        overlayView = InsetsListeningView(anchorView.context, WindowInsetsFunction(this))
        rootView.addView(
            overlayView,
            0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // Добавляем обсервер для отслеживания изменений лейаутов rootView и anchorView
        val layoutListener =
            View.OnLayoutChangeListener { view, left, top, right, bottom, _, _, _, _ ->
                onLayoutChanged(rootView, view, left, top, right, bottom)
            }

        // One listener serves both views; onLayoutChanged tells them apart by identity.
        rootView.addOnLayoutChangeListener(layoutListener)
        anchorView.addOnLayoutChangeListener(layoutListener)

        // Подписываемся на уничтожение жц для удаления overlay
        lifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event -> onLifecycleChanged(rootView, layoutListener, event) }
        )
        // A single Runnable instance is kept so that removeCallbacks can cancel an earlier pending
        // post of it.
        paddingUpdater = Runnable { updatePadding() }
    }

    private fun onLayoutChanged(
        rootView: ViewGroup,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        if (view == anchorView) {
            // Если изменился anchorView, то обновляем видимую область и проверяем, нужно ли перезаписать отступы
            val viewWidth = right - left
            val viewHeight = bottom - top
            // left and top are relative to the parent, so each ancestor's left and top are added
            // to get the anchor's offset inside the view tree.
            var offsetX = left
            var offsetY = top
            var parent = anchorView.parent
            // The walk stops at the first parent that is not a View, such as the view root.
            while (parent is View) {
                offsetX += parent.left
                offsetY += parent.top
                parent = parent.parent
            }
            // This is the anchor's own root view, and it shadows the decor-view parameter for the
            // rest of this branch.
            val rootView = anchorView.rootView
            // visibleRect holds distances from each root edge, not coordinates. For example, a
            // 1080x1920 root at 0,0 with a 1080x1600 anchor at offset 0,100 gives left 0, top 100,
            // right 0 and bottom 220.
            visibleRect.set(
                offsetX - rootView.left,
                offsetY - rootView.top,
                rootView.width - (offsetX - rootView.left) - viewWidth,
                rootView.height - (offsetY - rootView.top) - viewHeight
            )

            // Work is scheduled only when the distances change, and removing before posting keeps
            // at most one padding update pending.
            if (lastVisibleRect != visibleRect) {
                lastVisibleRect.set(visibleRect)
                anchorView.removeCallbacks(paddingUpdater)
                anchorView.post(paddingUpdater)
            }
        } else if (view == rootView) {
            // Если изменился rootView, заново запускаем overlayView
            overlayView.removeCallbacks(overlayView)
            // overlayView is posted as the Runnable itself, so InsetsListeningView must implement
            // Runnable; any earlier pending run is dropped first.
            overlayView.post(overlayView)
        }
    }

    private fun onLifecycleChanged(
        rootView: ViewGroup,
        layoutListener: View.OnLayoutChangeListener,
        event: Lifecycle.Event
    ) {
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            rootView.removeView(overlayView)
            rootView.removeOnLayoutChangeListener(layoutListener)
            anchorView.removeOnLayoutChangeListener(layoutListener)
        }
    }

    /**
     * Each side's padding is how far the target edge distance exceeds the anchor's current
     * distance, floored at 0. With lastVisibleRect.bottom 220, a targetRect.bottom of 300 gives
     * 80, while 100 gives 0.
     */
    private fun updatePadding() {
        // Считаем отступы
        val paddingLeft = maxOf(0, targetRect.left - lastVisibleRect.left)
        val paddingTop = maxOf(0, targetRect.top - lastVisibleRect.top)
        val paddingRight = maxOf(0, targetRect.right - lastVisibleRect.right)
        val paddingBottom = maxOf(0, targetRect.bottom - lastVisibleRect.bottom)

        // Применяем, если изменились
        if (anchorView.paddingLeft != paddingLeft ||
            anchorView.paddingTop != paddingTop ||
            anchorView.paddingRight != paddingRight ||
            anchorView.paddingBottom != paddingBottom
        ) {
            anchorView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }
}
