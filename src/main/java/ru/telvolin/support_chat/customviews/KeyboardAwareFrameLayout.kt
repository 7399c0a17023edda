/*
 * A frame layout holding at most two children: a bottom view, matched by the kafl_bottom_view id,
 * and a content view. In onMeasure it infers whether the keyboard is open from the gap between the
 * root view's height and the visible window frame. With no keyboard, the content is sized to the
 * height left above the bottom view. With a keyboard, the bottom view is collapsed to zero height.
 * The last detected keyboard height is remembered and caps the bottom view when clipping is
 * enabled.
 */
package ru.telvolin.support_chat.customviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import ru_telvolin.chat_domain.R

@Suppress("DEPRECATION")
class KeyboardAwareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var contentView: View? = null
    private var bottomView: View? = null

    @IdRes
    private var bottomViewId: Int = -1
    private val visibleFrame = Rect()
    private var rootView: View? = null
    /**
     * Starts at the default keyboard dimension and is replaced by each detected height, so the cap
     * applies even before a keyboard has been seen.
     */
    private var keyboardHeight: Int = 0
    private val clipToKeyboardHeight: Boolean

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ChatSdkKeyboardAwareFrameLayout,
            defStyleAttr,
            0
        )
        bottomViewId =
            a.getResourceId(R.styleable.ChatSdkKeyboardAwareFrameLayout_kafl_bottom_view, -1)
        clipToKeyboardHeight = a.getBoolean(
            R.styleable.ChatSdkKeyboardAwareFrameLayout_kafl_clip_to_keyboard_height,
            false
        )

        a.recycle()
        keyboardHeight = context.resources.getDimension(R.dimen.chat_sdk_default_keyboard_height).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Both views are assigned in addView; until then only the default measuring applies.
        if (childCount < 2 || bottomView == null || contentView == null) return

        if (rootView == null) rootView = getRootView()

        val kbHeight =
            rootView?.let {
                it.getWindowVisibleDisplayFrame(visibleFrame)
                val screenBottom = it.height
                return@let screenBottom - visibleFrame.bottom
            }?.let {
                // A gap counts as a keyboard only when it exceeds 15% of the root height. On a
                // 2000 px root, a 400 px gap gives 400, while a 200 px gap is treated as 0.
                if (it > (rootView?.height ?: 0) * 0.15) it else 0
            } ?: 0

        if (kbHeight > 0) {
            keyboardHeight = kbHeight
        }

        if (bottomView?.visibility != GONE && kbHeight == 0) {
            var bottomHeight = bottomView?.measuredHeight ?: 0

            (bottomView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                bottomHeight += it.topMargin + it.bottomMargin
            }

            // With clipping on, a bottom view taller than the remembered keyboard height is
            // measured at exactly that height.
            if (clipToKeyboardHeight && bottomHeight > keyboardHeight) {
                bottomView?.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(keyboardHeight, MeasureSpec.EXACTLY)
                )
                bottomHeight = keyboardHeight
            }
            // сделать минимальное расстояние между блоком со скроллом и нижним блоком
            val contentHeight = MeasureSpec.getSize(heightMeasureSpec)
                .minus(bottomHeight)
                .coerceAtLeast((resources.displayMetrics.density * 10).toInt())

            // Example: a 1600 px height spec and a 400 px bottom view including margins give 1200
            // px of content. The result never drops below 10 dp.
            contentView?.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
            )
        } else {
            // Reached when the keyboard is detected or the bottom view is GONE; the bottom view is
            // then measured to zero height.
            bottomView?.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY))
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // A third child throws before it is added.
        if (childCount >= 2) {
            throw IllegalStateException("KeyboardAwareFrameLayout can host only two children")
        }
        super.addView(child, index, params)
        // Any child whose id differs from bottomViewId becomes contentView, so a second
        // non-matching child replaces the first.
        if (child?.id == bottomViewId) {
            (child.layoutParams as? LayoutParams)?.gravity = Gravity.BOTTOM
            bottomView = child
        } else child?.let {
            contentView = it
        }
    }
}
