/*
 * Shows a styled text bubble with an arrow in a PopupWindow beside an anchor view, then fades it
 * in once it is placed. Builder reads defaults from the Tooltip style attributes and resource
 * values, and its setters overwrite them; build() hands it to the private constructor. The
 * constructor builds the FrameLayout holding the text and arrow, computes per-side size limits and
 * an initial sector from where the anchor sits on screen, and wraps the content in the popup.
 * show() opens the popup below the anchor with the content still invisible; after the first global
 * layout, when real sizes exist, calculateLocationWithUpdates picks the final spot and the popup
 * is moved there. Dismissal, from dismiss(), an outside touch or the anchor leaving its window,
 * clears the listeners and pending animation before calling the client's dismiss listener.
 */
package ru.telvolin.design

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.PopupWindow.OnDismissListener
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import ru.telvolin.design.tooltip.R

/**
 * Класс, отображающий определенно оформленный тултип
 *
 * Для настройки отображения используется [Builder]
 *
 * @param builder параметры тултипа и сами данные
 *
 */
class Tooltip private constructor(val builder: Builder) {

    /**
     * Параметры и билдер тултипа
     *
     * @param anchorView привязка тултипа
     */
    class Builder private constructor(
        anchorView: View,
        style: Int
    ) {
        /**
         * Public entry point; it passes 0 as the style, so init gets no style resource for its
         * attribute lookup.
         */
        constructor(anchorView: View) : this(anchorView, 0)

        /**
         * Анкор тултипа
         *
         */
        lateinit var anchorView: View

        /**
         * Колбек отслеживания нажатий
         *
         */
        var onClickListener: OnClickListener? = null

        /**
         * Колбек отслеживания закрытия тулптипа
         *
         */
        var onDismissListener: OnDismissListener? = null

        /**
         * Контекст, в котором рисуется тултип
         *
         */
        lateinit var context: Context

        /**
         * Его положение относительно [anchorView]
         *
         */
        var gravity: TooltipGravity = TooltipGravity.NO

        /**
         * Цвет фона [contentView]
         *
         */
        var backgroundColor: Int = 0

        /**
         * Радиус закгуления [contentView]
         *
         */
        var cornerRadius: Float = 0F

        /**
         * Текст тултипа
         *
         */
        var text: CharSequence? = null

        /**
         * Цвет текста
         *
         */
        var textColor: Int = 0

        /**
         * This block runs after the property initializers above because it is declared below them,
         * so the values read from the style replace those defaults; moving it above the properties
         * would let the initializers overwrite the style values.
         */
        init {
            val context = anchorView.context
            // The anchor's own context is used, so resources and theme are those of the screen
            // that hosts the anchor.
            init(context, anchorView, style)
        }

        /**
         * Установить цвет фона [тултипа][Tooltip] [Builder.build]
         *
         * @param backgroundColor цвет
         * @return параметры тултипа и сами данные
         */
        fun setBackgroundColor(
            backgroundColor: Int
        ): Builder {
            // Returns the same Builder so calls can be chained; the color tints both the text
            // background and the arrow drawable.
            this.backgroundColor = backgroundColor
            return this
        }

        /** Sets the text colour (a colour value). */
        fun setTextColor(textColor: Int): Builder {
            // The value is passed to TextView.setTextColor, so it must be a resolved color, not a
            // resource id.
            this.textColor = textColor
            return this
        }

        /** Sets the corner radius in pixels. */
        fun setCornerRadius(cornerRadius: Int): Builder {
            // Stored as Float because GradientDrawable.cornerRadius takes a Float; init fills the
            // same field from a dimension attribute.
            this.cornerRadius = cornerRadius.toFloat()
            return this
        }

        /**
         * Установить текст из ресурсов, который покажется в [тултипе][Tooltip] [Builder.build]
         *
         * @param resId ресурс строки
         * @return параметры тултипа и сами данные
         */
        fun setText(
            resId: Int
        ): Builder {
            // context is already set by the init block, so the string resource resolves here; the
            // result goes through the CharSequence overload below.
            return setText(context.getString(resId))
        }

        /**
         * Установить текст, который покажется в [тултипе][Tooltip] [Builder.build]
         *
         * @param text текст
         * @return параметры тултипа и сами данные
         */
        fun setText(
            text: CharSequence?
        ): Builder {
            // Null is accepted and leaves the TextView empty; the same value is later announced
            // for accessibility by show().
            this.text = text
            return this
        }

        /**
         * Установить положение [тултипа][Tooltip] [Builder.build] относительно [anchorView]
         *
         * @param gravity положение
         * @return параметры тултипа и сами данные
         */
        fun setGravity(
            gravity: TooltipGravity
        ): Builder {
            // Any value other than TooltipGravity.NO makes the Tooltip override the computed
            // sector and enables the side-switching check before placement.
            this.gravity = gravity
            return this
        }

        /**
         * Колбек отслеживания нажатий [тултипа][Tooltip] [Builder.build]
         *
         * @param listener листенер
         * @return параметры тултипа и сами данные
         */
        fun setOnClickListener(
            listener: OnClickListener
        ): Builder {
            // Copied into the Tooltip's field when it is constructed, so setting it after build()
            // has no effect.
            this.onClickListener = listener
            return this
        }

        /**
         * Колбек отслеживания закрытия [тултипа][Tooltip] [Builder.build]
         *
         * @param listener листенер
         * @return параметры тултипа и сами данные
         */
        fun setOnDismissListener(
            listener: OnDismissListener
        ): Builder {
            // Like the click listener, read only once by the Tooltip's field initializer; it runs
            // after the popup's own cleanup on dismissal.
            this.onDismissListener = listener
            return this
        }

        /**
         * Создать [тултип][Tooltip]
         *
         * @return тултип
         */
        fun build(): Tooltip {
            // The Tooltip keeps this Builder and reads it while building its views and again in
            // show() and when the arrow is redrawn, so changes made after build() reach only those
            // later reads.
            return Tooltip(this)
        }

        /**
         * Fills every field from the styled attributes, falling back to the library's color and
         * dimension resources when an attribute is absent.
         */
        private fun init(
            context: Context,
            anchorView: View,
            @StyleRes style: Int
        ) {
            // The TypedArray must be recycled once all values are read; every read below happens
            // before the recycle call.
            val array = context.obtainStyledAttributes(
                style,
                R.styleable.Tooltip
            )

            this.context = context
            this.anchorView = anchorView
            // Falls back to the inverted background color resource when the attribute is not set.
            this.backgroundColor = array.getColor(
                R.styleable.Tooltip_backgroundColor,
                ContextCompat.getColor(
                    context,
                    R.color.background_inverted
                )
            )
            // getDimension returns pixels, matching the unit setCornerRadius expects.
            this.cornerRadius = array.getDimension(
                R.styleable.Tooltip_cornerRadius,
                context.resources.getDimension(
                    R.dimen.tooltip_corners_default
                )
            )
            // getString returns null when the attribute is absent, which leaves text null until
            // setText is called.
            this.text = array.getString(
                R.styleable.Tooltip_text
            )
            this.textColor = array.getColor(
                R.styleable.Tooltip_textColor,
                ContextCompat.getColor(
                    context,
                    R.color.text_inverted
                )
            )
            // The integer attribute, 0 when absent, is turned into the enum by
            // TooltipGravity.valueOf.
            this.gravity = TooltipGravity.valueOf(
                array.getInteger(
                    R.styleable.Tooltip_anchorGravity,
                    0
                )
            )

            // Reading from the array after this call is not allowed, so it stays the last step.
            array.recycle()
        }
    }

    /**
     * Size constants shared by every Tooltip, converted once through TooltipUtils.getToDp.
     */
    companion object {
        private const val TAG = "TOOLTIP_TAG"

        /**
         * Room reserved between the text and the anchor on the side the arrow points from;
         * subtracted from each side's limit and added as a margin before the text.
         */
        private val arrowMinorSize = TooltipUtils.getToDp(8)

        /**
         * Arrow extent along the edge it sits on; used to center the arrow on the anchor and to
         * test whether it fits near a screen edge.
         */
        private val arrowMajorSize = TooltipUtils.getToDp(36)

        /**
         * Subtracted from the room above the anchor when limiting how tall a tooltip placed on top
         * may be.
         */
        private val toolbarHeight = TooltipUtils.getToDp(56)
    }

    /**
     * Main-looper handler that delays the fade-in; the dismiss listener clears its queue so a
     * pending fade cannot start after dismissal.
     */
    private val animationShowHandler = Handler(Looper.getMainLooper())

    /**
     * Kept so dismissal can cancel a running fade-in; it stays null until the delayed runnable
     * starts the animation.
     */
    private var animationShowSet: AnimatorSet? = null

    /**
     * Assigned inside getContentView during construction, before anything else reads it.
     */
    private lateinit var contentView: FrameLayout

    /**
     * Отступ от [contentView] и границ экрана
     *
     */
    private var screenPadding: Int =
        builder.context.resources.getDimension(R.dimen.tooltip_default_screen_padding).toInt()

    /**
     * Отступ от [anchorView] до [contentView]
     *
     */
    private val tooltipMarginFromAnchor: Float =
        builder.context.resources.getDimension(R.dimen.tooltip_margin_from_anchor)

    /**
     * Assigned in the init block below, which must run after screenPadding, anchorView, the
     * listener fields and textViewConstraints have their values, since getContentView and the
     * popup setup read them.
     */
    private val popupWindow: PopupWindow

    /**
     * Вью, к которой привязан тултип
     *
     */
    private val anchorView: View = builder.anchorView

    /**
     * Taken from the Builder at construction; later Builder changes are not seen.
     */
    private var onClickListener: OnClickListener? = builder.onClickListener
    private var onDismissListener: OnDismissListener? = builder.onDismissListener

    /**
     * Created in setupArrowView; its drawable is swapped in switchSectorIfNeed when the side
     * changes.
     */
    private lateinit var arrowView: ImageView

    /**
     * Created in setupTextView; its measured width and height drive both side switching and
     * placement.
     */
    private lateinit var textView: TextView

    /**
     * Set first by calculateTooltipSector and possibly changed by switchSectorIfNeed; it selects
     * the arrow image and the placement branch.
     */
    private lateinit var tooltipSector: TooltipSector
    /**
     * Filled once during construction with one entry per side; switchSectorIfNeed looks entries up
     * by gravity with first, which throws if the side is missing.
     */
    private val textViewConstraints: MutableList<GravityConstraint> = mutableListOf()

    init {
        // The popup's own contentView is set inside apply, so getContentView is qualified with
        // this@Tooltip to call the Tooltip's method instead of PopupWindow's getter.
        popupWindow = PopupWindow(builder.context).apply {
            // Clipping stays off until the layout listener has computed the final position; the
            // listener turns it on before updating the popup.
            isClippingEnabled = false

            // Wrap-content size lets the popup take the size of the text and arrow measured in the
            // first layout.
            width = WRAP_CONTENT
            height = WRAP_CONTENT

            contentView = this@Tooltip.getContentView(builder)

//            Отрисовка фона PopupWindow
            setBackgroundDrawable(ColorDrawable())

            // Touches outside the popup dismiss it, which runs the dismiss listener below.
            isOutsideTouchable = true

            // Every dismissal path ends here, so cleanup lives in one place.
            setOnDismissListener {
                // Without this the anchor would keep a reference to this Tooltip and call
                // dismiss() again on a later detach.
                anchorView.removeOnAttachStateChangeListener(attachStateChangeListener)
                // Stops a fade that is still running.
                animationShowSet?.cancel()
                // Passing null removes every queued runnable, including a fade-in not yet started.
                animationShowHandler.removeCallbacksAndMessages(null)
                // The client callback runs last, after the Tooltip's own listeners and animations
                // are cleared.
                this@Tooltip.onDismissListener?.onDismiss()
            }

            // Here contentView is the popup's content, the FrameLayout built above, so a tap
            // anywhere on the bubble reaches the client listener.
            contentView.setOnClickListener(onClickListener)
        }
    }

    /**
     * Отслеживание показа [contentView] в UI-Thread
     *
     */
    private val locationLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Runs once the content has had its first layout, when text and arrow sizes are real.
        override fun onGlobalLayout() {
            // Removed right away so later layout passes, including the one this method triggers,
            // do not move the popup again.
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // Returns the top-left corner of the content in the same coordinates as the anchor
            // rectangle, and updates view margins and max width on the way.
            val newPosition = calculateLocationWithUpdates()

            // Clipping is switched on now that the popup is about to be moved to a spot computed
            // inside the screen padding.
            popupWindow.isClippingEnabled = true

            // showAsDropDown offsets are measured from the anchor's bottom-left corner, so the
            // anchor's left and bottom are the reference points.
            val centerScreenPivot = TooltipUtils.calculateRectInWindow(anchorView)
            /**
             * Поправка (сдвиг) расположения тултипа на экране
             *
             */
            val xDeviation = newPosition.x.toInt() - centerScreenPivot.left.toInt()
            // Example: content at (100, 500) with the anchor's left at 300 and bottom at 450 gives
            // offsets of -200 and 50.
            val yDeviation = newPosition.y.toInt() - centerScreenPivot.bottom.toInt()
            // Current width and height are passed back unchanged, so only the position moves.
            popupWindow.update(
                anchorView,
                xDeviation,
                yDeviation,
                popupWindow.width,
                popupWindow.height
            )

            // The fade starts 150 ms after placement, which leaves the popup time to settle at the
            // new position before it becomes visible.
            animationShowHandler.postDelayed(
                {
                    with(contentView) {
                        // A 300 ms fade of the whole content from fully transparent to opaque.
                        val alphaAnim = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
                        alphaAnim.duration = 300

                        val animatorSet = AnimatorSet()
                        animatorSet.play(alphaAnim)
                        animatorSet.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                // The content was created INVISIBLE so the user never sees it at
                                // the drop-down spot; it becomes visible only when the fade begins
                                // at alpha 0.
                                this@with.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {}

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        // Started before being stored, so a dismissal during the 150 ms delay
                        // finds nothing to cancel, and the handler queue clear covers that case
                        // instead.
                        animatorSet.start()

                        // Stored so the popup's dismiss listener can cancel it.
                        animationShowSet = animatorSet
                    }
                },
                150
            )
        }
    }

    /**
     * Колбек отследивания изменений состояния [anchorView]
     *
     */
    private val attachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        // Dismisses the popup when the anchor leaves its window, so the tooltip does not outlive
        // the view it points at.
        override fun onViewDetachedFromWindow(v: View) {
            dismiss()
        }
    }

    /**
     * Создание контента
     *
     * Устанавливается текст, его внешний вид, цвет фона и стрелка
     *
     */
    private fun getContentView(builder: Builder): View {
        // Starts invisible; the layout listener reveals it only after it has been placed.
        contentView = FrameLayout(builder.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            visibility = View.INVISIBLE
        }

        // Anchor rectangle and screen size taken at construction feed the edge check, the side
        // limits and the initial sector; the layout listener reads them again later.
        val location = TooltipUtils.calculateRectInWindow(anchorView)

        val screenSize = TooltipUtils.getScreenSizeIncludingTopBottomBar(
            builder.context
        )
        val screenWidth = screenSize.width
        val screenHeight = screenSize.height

//        Если стрелка не помещается у края экрана, уменьшаем отступ от границ экрана
        if (location.centerX() + arrowMajorSize / 2 > screenWidth - screenPadding ||
            location.centerX() - arrowMajorSize / 2 < screenPadding
        ) {
            // Example: padding 32 and half an arrow of 18 with the anchor center at x = 40 gives
            // 40 - 18 = 22, below 32, so padding drops to 16. This must happen before the limits
            // and sector are computed, since both use screenPadding.
            screenPadding /= 2
        }

        // Limits are computed before any views exist because they depend only on the anchor and
        // the screen.
        calculateTextViewConstraints(
            location,
            screenWidth,
            screenHeight
        )
        // The sector must be known before setupArrowView, which picks the arrow drawable from it.
        calculateTooltipSector(
            location,
            screenWidth,
            screenHeight
        )

        setupTextView()

        setupArrowView()

        // Text is added before the arrow, so the arrow draws on top where they overlap; adding
        // them to the FrameLayout is what makes their layout params FrameLayout ones.
        contentView.addView(textView)
        contentView.addView(arrowView)

        return contentView
    }

    /**
     * Картинка стрелки, указывающей на [anchorView]
     *
     */
    private fun setupArrowView() {
        // No layout params are set, so the FrameLayout gives the arrow default wrap-content params
        // when it is added.
        arrowView = ImageView(builder.context)

        // The drawable depends on the current sector; switchSectorIfNeed loads it again the same
        // way if the sector changes.
        val arrowDrawable = ContextCompat.getDrawable(
            builder.context,
            getArrowRes(tooltipSector)
        )
        // getDrawable may return null, and then the arrow stays empty; the tint matches the bubble
        // background.
        arrowDrawable?.setTint(builder.backgroundColor)

        arrowView.setImageDrawable(arrowDrawable)
    }

    /**
     * Текстовое поле с тексом, цветом и паддингом
     *
     */
    private fun setupTextView() {
        textView = TextView(builder.context)

        // The text appearance is applied before setTextColor so the Builder's color wins over any
        // color in the style.
        TextViewCompat.setTextAppearance(
            textView,
            R.style.MTS_Typography2_P4_RegularCompact
        )
        textView.text = builder.text
        textView.setTextColor(builder.textColor)

        // Created as LinearLayout params; the FrameLayout parent converts them when the view is
        // added, and only the margins set later through FrameLayout params are relied on.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            0f
        ).apply {
            gravity = Gravity.CENTER
        }
        // The rounded background is on the TextView itself, so the arrow, a separate view, is
        // never covered by it.
        val background = GradientDrawable()
        background.setTint(builder.backgroundColor)
        background.cornerRadius = builder.cornerRadius
        ViewCompat.setBackground(textView, background)

        textView.layoutParams = layoutParams
        // Both horizontal sides use one dimension and both vertical sides another, so the text
        // sits symmetrically inside the bubble.
        textView.setPadding(
            builder.context.resources.getDimension(R.dimen.tooltip_text_horizontal_padding).toInt(),
            builder.context.resources.getDimension(R.dimen.tooltip_text_vertical_padding).toInt(),
            builder.context.resources.getDimension(R.dimen.tooltip_text_horizontal_padding).toInt(),
            builder.context.resources.getDimension(R.dimen.tooltip_text_vertical_padding).toInt(),
        )
    }

    /**
     * Устанавливаем сектор, в котором будет находится тултип
     *
     * Первоначальная проверка, возможно сектор поменяется при расчете [calculateLocationWithUpdates]
     *
     */
    private fun calculateTooltipSector(
        anchorRect: RectF,
        fullScreenWidth: Int,
        fullScreenHeight: Int
    ) {
        // Only the anchor's center matters for choosing the sector.
        val x = anchorRect.centerX()
        val y = anchorRect.centerY()
        val touchPoint = PointF(x, y)

        // The center is passed as fractions of the screen size, for example (540, 1800) on a 1080
        // by 2400 screen gives 0.5 and 0.75.
        tooltipSector = TooltipSector.valueOf(
            touchPoint.x / fullScreenWidth,
            touchPoint.y / fullScreenHeight
        )
        // An explicit gravity overrides the position-based sector; the mapping from side to sector
        // matches the one switchSectorIfNeed uses.
        if (builder.gravity != TooltipGravity.NO) {
            when (builder.gravity) {
                TooltipGravity.LEFT -> {
                    tooltipSector = TooltipSector.MIDDLE_MIDDLE_RIGHT
                }

                TooltipGravity.TOP -> {
                    tooltipSector = TooltipSector.BOTTOM_CENTER
                }

                TooltipGravity.RIGHT -> {
                    tooltipSector = TooltipSector.MIDDLE_MIDDLE_LEFT
                }

                TooltipGravity.BOTTOM -> {
                    tooltipSector = TooltipSector.TOP_CENTER
                }

                else -> {}
            }
        }
    }

    /**
     * Рассчет ограничений для положения [contentView] для правильного отображения текста
     *
     */
    private fun calculateTextViewConstraints(
        anchorRect: RectF,
        fullScreenWidth: Int,
        fullScreenHeight: Int
    ) {
        // Each limit is the room on one side of the anchor after screen padding and arrow space;
        // switchSectorIfNeed compares the measured text against these.
        val context = builder.context
        // Side limits take twice the smaller vertical half-space around the anchor center, minus
        // the navigation bar below, because a side tooltip is centered on the anchor. Example:
        // left 500, padding 32 and arrow room 20 give a left maxWidth of 448.
        textViewConstraints += listOf(
//            Ограничение для текста слева от анкора
            GravityConstraint(
                gravity = Gravity.LEFT,
                maxWidth = (anchorRect.left - screenPadding - arrowMinorSize).toInt(),
                maxHeight = minOf(
                    fullScreenHeight - screenPadding * 2,
                    minOf(
                        ((fullScreenHeight - anchorRect.centerY() - TooltipUtils.getSoftNavigationBarSize(context)).toInt()) * 2,
                        anchorRect.centerY().toInt() * 2
                    )
                )
            ),
//            Ограничение для текста сверху от анкора
            GravityConstraint(
                gravity = Gravity.TOP,
                maxWidth = fullScreenWidth - screenPadding * 2,
                maxHeight = (anchorRect.top - screenPadding - arrowMinorSize - toolbarHeight).toInt()
            ),
//            Ограничение для текста справа от анкора
            GravityConstraint(
                gravity = Gravity.RIGHT,
                maxWidth = (fullScreenWidth - screenPadding - arrowMinorSize - anchorRect.right).toInt(),
                maxHeight = minOf(
                    fullScreenHeight - screenPadding * 2,
                    minOf(
                        ((fullScreenHeight - anchorRect.centerY() - TooltipUtils.getSoftNavigationBarSize(context)).toInt()) * 2,
                        anchorRect.centerY().toInt() * 2
                    )
                )
            ),
//            Ограничение для текста снизу от анкора
            GravityConstraint(
                gravity = Gravity.BOTTOM,
                maxWidth = fullScreenWidth - screenPadding * 2,
                maxHeight = (fullScreenHeight - anchorRect.bottom - arrowMinorSize - screenPadding - TooltipUtils.getSoftNavigationBarSize(context)).toInt()
            )
        )
    }

    /**
     * Показать тултип
     *
     */
    fun show() {
        // Calling show() while the popup is already showing does nothing.
        if (isVisible() == false) {
            // Both listeners are registered before the post so they are in place when the popup
            // appears.
            contentView.viewTreeObserver.addOnGlobalLayoutListener(locationLayoutListener)
            anchorView.addOnAttachStateChangeListener(attachStateChangeListener)

            // Posting to the anchor defers the check until the anchor's pending work has run, so
            // isShown reflects its current state.
            anchorView.post {
                // isShown requires the anchor and all its ancestors to be visible and attached to
                // a window; otherwise the popup is never opened.
                if (anchorView.isShown) {
                    // Opens the popup directly below the anchor; the layout listener then moves it
                    // to the computed spot.
                    popupWindow.showAsDropDown(anchorView)
                    popupWindow.contentView.announceForAccessibility(builder.text)
                } else {
                    // The anchor is not shown, so both listeners are removed again to leave no
                    // reference to this Tooltip behind.
                    Log.e(TAG, "Тултип не может быть показан")
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(locationLayoutListener)
                    anchorView.removeOnAttachStateChangeListener(attachStateChangeListener)
                }
            }
        }
    }

    /**
     * Расчет тултипа для красивого позиционирования
     *
     */
    private fun calculateLocationWithUpdates(): PointF {
        // The result is the content's top-left corner in the coordinate space of
        // calculateRectInWindow.
        val contentRect = PointF()
        val screenRect = TooltipUtils.calculateRectInWindow(anchorView)
        val anchorCenter = PointF(
            screenRect.centerX(),
            screenRect.centerY()
        )

        // Both casts hold because both views are children of the FrameLayout content.
        val arrowViewLayoutParams = arrowView.layoutParams as FrameLayout.LayoutParams
        val textViewLayoutParams = textView.layoutParams as FrameLayout.LayoutParams

        val fullScreenSize = TooltipUtils.getScreenSizeIncludingTopBottomBar(builder.context)

        // Set when a tooltip to the left of the anchor has to be pinned to the screen padding,
        // which changes where the arrow goes.
        var textViewIsDropped = false

        // Side switching runs only when a gravity was requested; otherwise the position-based
        // sector is kept as is.
        if (builder.gravity != TooltipGravity.NO) {
            switchSectorIfNeed()
        }

        // The branch sets x, y, the text max width and arrow margins together, so the arrow lines
        // up with wherever the text ends up.
        when (tooltipSector) {
            TooltipSector.MIDDLE_TOP_RIGHT,
            TooltipSector.MIDDLE_MIDDLE_RIGHT,
            TooltipSector.MIDDLE_BOTTOM_RIGHT -> {
//                Ось х
                val contentX = screenRect.left - textView.width - arrowMinorSize - tooltipMarginFromAnchor
                // Example: anchor left 300, text width 400, arrow room 20, margin 8 gives -128,
                // below padding 32, so x becomes 32 and the text is limited to 300 - 32 - 8 - 20 =
                // 240 with the arrow at 240.
                contentRect.x =
                    if (contentX <= screenPadding || contentX + textView.width >= fullScreenSize.width - screenPadding) {
                        textViewIsDropped = true
                        screenPadding.toFloat()
                    } else {
                        contentX
                    }

//                Ось у
                contentRect.y = when (tooltipSector) {
                    TooltipSector.MIDDLE_TOP_RIGHT -> {
                        // The Int heights divide with truncation; an arrow of 36 and an anchor of
                        // 20 put the top 8 above the anchor's top.
                        screenRect.top - (arrowView.height - anchorView.height) / 2
                    }

                    TooltipSector.MIDDLE_MIDDLE_RIGHT -> {
                        anchorCenter.y - contentView.height / 2f
                    }

                    else -> {
                        // Aligns the content's bottom with the anchor's bottom, shifted by the
                        // same half-difference as the top case.
                        screenRect.top + screenRect.height() - contentView.height + (arrowView.height - anchorView.height) / 2
                    }
                }

                val textMaxWidth =
                    (screenRect.left - contentRect.x - tooltipMarginFromAnchor).toInt() - arrowMinorSize
                // When pinned, the arrow follows the narrowed text width instead of the measured
                // one, so it stays at the text's right edge.
                arrowViewLayoutParams.leftMargin = if (textViewIsDropped) {
                    textMaxWidth
                } else {
                    textView.width
                }
//                Ограничиваем ширину текста при нехватке места через ввод лишней строки
                textView.maxWidth = textMaxWidth

//                Вертикальное положение стрелочки
                arrowViewLayoutParams.gravity = when (tooltipSector) {
                    TooltipSector.MIDDLE_TOP_RIGHT -> Gravity.TOP
                    TooltipSector.MIDDLE_MIDDLE_RIGHT -> Gravity.CENTER_VERTICAL
                    else -> Gravity.BOTTOM
                }
            }

            TooltipSector.MIDDLE_TOP_LEFT,
            TooltipSector.MIDDLE_MIDDLE_LEFT,
            TooltipSector.MIDDLE_BOTTOM_LEFT -> {
//                Ось х
                contentRect.x =
                    screenRect.left + screenRect.width() + tooltipMarginFromAnchor

//                Ось у
                contentRect.y = when (tooltipSector) {
                    TooltipSector.MIDDLE_TOP_LEFT -> {
                        screenRect.top - (arrowView.height - anchorView.height) / 2
                    }

                    TooltipSector.MIDDLE_MIDDLE_LEFT -> {
                        anchorCenter.y - contentView.height / 2f
                    }

                    else -> {
                        screenRect.top + screenRect.height() - contentView.height + (arrowView.height - anchorView.height) / 2
                    }
                }

//                Ограничиваем ширину текста при нехватке места через ввод лишней строки
                textView.maxWidth =
                    ((fullScreenSize.width - screenPadding - tooltipMarginFromAnchor - contentRect.x)).toInt() - arrowMinorSize
                // The text is pushed right by the arrow room so the arrow, at the left edge of the
                // content, sits between anchor and text.
                textViewLayoutParams.leftMargin = arrowMinorSize

//                Вертикальное положение стрелочки
                arrowViewLayoutParams.gravity = when (tooltipSector) {
                    TooltipSector.MIDDLE_TOP_LEFT -> Gravity.TOP
                    TooltipSector.MIDDLE_MIDDLE_LEFT -> Gravity.CENTER_VERTICAL
                    else -> Gravity.BOTTOM
                }
            }

            // All center, top and bottom sectors share horizontal centering on the anchor; only
            // the vertical side differs.
            TooltipSector.MIDDLE_TOP_CENTER,
            TooltipSector.MIDDLE_MIDDLE_CENTER,
            TooltipSector.MIDDLE_BOTTOM_CENTER,

            TooltipSector.BOTTOM_CENTER,
            TooltipSector.BOTTOM_LEFT,
            TooltipSector.BOTTOM_RIGHT,

            TooltipSector.TOP_LEFT,
            TooltipSector.TOP_CENTER,
            TooltipSector.TOP_RIGHT -> {
//                Ось х
                val contentX = anchorCenter.x - contentView.width / 2
                // contentView.width / 2 is Int division, so an odd width rounds down.
                contentRect.x =
//                    Не выходим за левую границу экрана
                    if (contentX <= screenPadding)
                        screenPadding.toFloat()
//                    Не выходим за правую границу экрана с учётом ширины текста и паддинга
                    else if (contentX + textView.width >= fullScreenSize.width - screenPadding)
                        // Example: screen 1080, padding 32, text 600, anchor center 1000 gives
                        // 700, and 700 + 600 passes 1048, so x becomes max(448, 32) = 448.
                        maxOf(
                            fullScreenSize.width - screenPadding - textView.width,
                            screenPadding
                        ).toFloat()
                    else
                        contentX

//                Ось у
                contentRect.y = if (
                    listOf(TooltipSector.TOP_LEFT, TooltipSector.TOP_CENTER, TooltipSector.TOP_RIGHT).contains(tooltipSector)
                ) {
                    // Top sectors place the bubble below the anchor, with the text moved down to
                    // leave the arrow above it.
                    textViewLayoutParams.topMargin = arrowMinorSize
                    (screenRect.bottom + tooltipMarginFromAnchor)
                } else {
                    // Other sectors place the bubble above the anchor, with the arrow moved below
                    // the text.
                    arrowViewLayoutParams.topMargin = textView.height
                    (screenRect.top - contentView.height - arrowMinorSize - tooltipMarginFromAnchor)
                }

//                Ограничиваем ширину текста при нехватке места через ввод лишней строки
                textView.maxWidth = (fullScreenSize.width - screenPadding - contentRect.x).toInt()
//                Размещение стрелочки по центру
                arrowViewLayoutParams.leftMargin = (screenRect.left - contentRect.x - (arrowMajorSize - anchorView.width) / 2).toInt()
            }
        }

        // Assigning the params again requests a new layout, so the margins and gravity set above
        // take effect.
        arrowView.layoutParams = arrowViewLayoutParams

        return contentRect
    }

    /**
     * Если текст не помещается с заданной стороны от [anchorView], переносит тултип на другую сторону
     *
     */
    private fun switchSectorIfNeed() {
        // Must map the current sector to one of the four sides, or the first lookups below throw.
        var propertyGravity = getGravity(tooltipSector)

        var keyConstraint = textViewConstraints.first { it.gravity == propertyGravity }

        var sectorSwitched = false

        // Each pair marks whether a side lies on the vertical axis; the current side is removed,
        // so at most three alternatives are tried.
        val orderList = mutableListOf(
            true to Gravity.TOP,
            true to Gravity.BOTTOM,
            false to Gravity.RIGHT,
            false to Gravity.LEFT
        )

//        Ось, на которой находится текущая сторона
        val isVerticalAxis = orderList.first { (_, checkingGravity) ->
            checkingGravity == propertyGravity
        }.first

//        Удаляем текущую сторону
        orderList.removeAll { (_, checkingGravity) ->
            checkingGravity == propertyGravity
        }

//        Сначала берем сторону на той же оси, иначе первую оставшуюся
        while (
            (textView.width > keyConstraint.maxWidth ||
                    textView.height > keyConstraint.maxHeight) &&
            orderList.isNotEmpty()
        ) {
            // Example: current side TOP with text taller than its limit tries BOTTOM first, then
            // RIGHT, then LEFT; if none fits, the last one tried stays.
            val defaultGravityPair = orderList.find { (sameAxis, _) ->
                sameAxis == isVerticalAxis
            } ?: orderList.first()

            // Only the limit changes between iterations; the text's measured size stays the same,
            // so each pass just tests another side.
            propertyGravity = defaultGravityPair.second

            textViewConstraints.first { it.gravity == propertyGravity }.let {
                keyConstraint = it
                // Same side-to-sector mapping as calculateTooltipSector, so a switched side is
                // placed like a requested one.
                tooltipSector = when (propertyGravity) {
                    Gravity.LEFT -> TooltipSector.MIDDLE_MIDDLE_RIGHT
                    Gravity.RIGHT -> TooltipSector.MIDDLE_MIDDLE_LEFT
                    Gravity.TOP -> TooltipSector.BOTTOM_CENTER
                    Gravity.BOTTOM -> TooltipSector.TOP_CENTER
                    else -> TooltipSector.MIDDLE_MIDDLE_CENTER
                }

                // Removing the tried side guarantees the loop ends after the remaining sides run
                // out.
                orderList.remove(defaultGravityPair)

                sectorSwitched = true
            }
        }

        // The arrow was loaded for the old sector at construction, so it has to be replaced and
        // tinted again when the sector changed.
        if (sectorSwitched) {
//            Выводит другую графику стрелки
            val arrowDrawable = ContextCompat.getDrawable(
                builder.context,
                getArrowRes(tooltipSector)
            )
            arrowDrawable?.setTint(builder.backgroundColor)

            arrowView.setImageDrawable(arrowDrawable)
        }
    }

    /**
     * Проверить, показан ли тултип
     *
     */
    fun isVisible(): Boolean = popupWindow.isShowing

    /**
     * Скрыть тултип
     *
     */
    fun dismiss() {
        // Runs the popup's dismiss listener, which clears the listeners and animations and then
        // calls the client callback.
        popupWindow.dismiss()
    }
}
