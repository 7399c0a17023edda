package ru.telvolin.design.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.telvolin.design.Avatar
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.design.colors.R as ColorsR

/**
 * A list row of the design system: left content (icon, icon on a background, image or avatar), a
 * title with a subtitle, and right content that the variants fill (an icon, a switch, a value).
 */
open class MTSCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftContainer = FrameLayout(context)
    val leftImage = ImageView(context)
    private val leftBackground = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    private val avatar = Avatar(context)
    /** The binding's root: the titles on the start side and the right block at the end, vertically centred. */
    private val content = ConstraintLayout(context)
    private val titles = LinearLayout(context).apply { orientation = VERTICAL; id = generateViewId() }
    private val titleView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f) }
    private val subtitleView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f) }
    protected val rightContainer = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL or Gravity.END; id = generateViewId() }
    val rightIcon = ImageView(context).apply {
        isVisible = false
        id = ru.telvolin.design.cell.R.id.icon
    }
    private var titlesInverted = false
    private var showSeparator = false
    private val separatorPaint = android.graphics.Paint()

    /** The cell's views; subclasses add their right content to [MTSCellBinding.rightBlock] in [initView]. */
    lateinit var binding: MTSCellBinding
        private set

    var leftContentType: CellLeftContentType = CellLeftContentType.EMPTY
        set(type) {
            field = type
            leftContainer.isVisible = type != CellLeftContentType.EMPTY
            avatar.isVisible = type == CellLeftContentType.AVATAR
            leftImage.isVisible = type != CellLeftContentType.AVATAR
            leftContainer.background = if (type == CellLeftContentType.ICON_WITH_BG) leftBackground else null
            if (type == CellLeftContentType.ICON_WITH_BG && leftBackground.color == null) {
                leftBackground.setColor(ContextCompat.getColor(context, ColorsR.color.background_secondary))
            }
            leftImage.layoutParams = FrameLayout.LayoutParams(
                if (type == CellLeftContentType.IMAGE) FrameLayout.LayoutParams.MATCH_PARENT else dp(24),
                if (type == CellLeftContentType.IMAGE) FrameLayout.LayoutParams.MATCH_PARENT else dp(24),
                Gravity.CENTER,
            )
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            subtitleView.isVisible = !value.isNullOrEmpty()
        }

    init {
        initView()
        readAttributes(context, attrs)
    }

    /** Builds the cell's views; overrides call super first and then fill the right block. */
    protected open fun initView() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = dp(16)
        setPadding(padding, dp(12), padding, dp(12))
        minimumHeight = dp(56)
        leftContainer.addView(leftImage, FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER))
        leftContainer.addView(avatar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(leftContainer, LayoutParams(dp(44), dp(44)).apply { marginEnd = dp(12) })
        titles.addView(titleView)
        titles.addView(subtitleView)
        content.addView(titles, ConstraintLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID; endToStart = rightContainer.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID; bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        rightContainer.addView(rightIcon, LayoutParams(dp(24), dp(24)))
        content.addView(rightContainer, ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID; bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        addView(content, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        titleView.setTextColor(ContextCompat.getColor(context, ColorsR.color.text_primary))
        subtitleView.setTextColor(ContextCompat.getColor(context, ColorsR.color.text_secondary))
        subtitle = null
        setLeftContentType(CellLeftContentType.EMPTY)
        separatorPaint.color = ContextCompat.getColor(context, ColorsR.color.background_secondary)
        binding = MTSCellBinding(content, leftImage, titles, titleView, subtitleView, rightContainer)
    }

    protected open fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            title = a.getText(0)
            a.recycle()
        }
    }

    /** Shows a thin line under the cell, from the start of the titles to the end. */
    fun setShowSeparator(show: Boolean) {
        showSeparator = show
        setWillNotDraw(!show)
        invalidate()
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        if (showSeparator) {
            val bottom = height.toFloat()
            canvas.drawRect((content.left + titles.left).toFloat(), bottom - dp(1).coerceAtLeast(1), width.toFloat(), bottom, separatorPaint)
        }
    }

    @JvmName("setTitleValue")
    fun setTitle(value: CharSequence?) {
        title = value
    }

    fun setTitle(@StringRes resId: Int) {
        titleView.setText(resId)
    }

    @JvmName("setSubtitleValue")
    fun setSubtitle(value: CharSequence?) {
        subtitle = value
    }

    /** The title's colour resource; null keeps the current colour. */
    @ColorRes
    var titleColor: Int? = null
        set(value) {
            field = value
            value?.let { titleView.setTextColor(ContextCompat.getColor(context, it)) }
        }

    @JvmName("setTitleColorValue")
    fun setTitleColor(@ColorRes color: Int?) {
        titleColor = color
    }

    fun setSubtitleColor(@ColorRes color: Int?) {
        color?.let { subtitleView.setTextColor(ContextCompat.getColor(context, it)) }
    }

    /** Shows the right block (the variant's content). */
    fun showRightContent() {
        rightContainer.isVisible = true
    }

    /** Hides the right block. */
    fun hideRightContent() {
        rightContainer.isVisible = false
    }

    /** Inverted: the subtitle goes above the title. */
    fun setTitlesInvertedMode(inverted: Boolean) {
        if (inverted == titlesInverted) return
        titlesInverted = inverted
        titles.removeAllViews()
        if (inverted) {
            titles.addView(subtitleView)
            titles.addView(titleView)
        } else {
            titles.addView(titleView)
            titles.addView(subtitleView)
        }
    }

    @JvmName("setLeftContentTypeValue")
    fun setLeftContentType(type: CellLeftContentType) {
        leftContentType = type
    }

    /** Shows [drawable] on the left; the content type becomes an icon unless one is already set. */
    fun setLeftDrawable(drawable: Drawable?) {
        leftImage.setImageDrawable(drawable)
        if (drawable != null && leftContentType == CellLeftContentType.EMPTY) setLeftContentType(CellLeftContentType.ICON)
    }

    fun setLeftDrawable(@DrawableRes resId: Int) {
        setLeftDrawable(if (resId == 0) null else ContextCompat.getDrawable(context, resId))
    }

    fun setLeftIconCustomBackground(@ColorInt color: Int) {
        leftBackground.setColor(color)
    }

    fun getAvatar(): Avatar = avatar

    /** Shows [resId] on the right; 0 hides the right icon. */
    fun setRightIcon(@DrawableRes resId: Int) {
        setRightIcon(if (resId == 0) null else ContextCompat.getDrawable(context, resId))
    }

    fun setRightIcon(drawable: Drawable?) {
        rightIcon.setImageDrawable(drawable)
        rightIcon.isVisible = drawable != null
    }

    fun setRightIconTint(@ColorInt color: Int) {
        rightIcon.imageTintList = ColorStateList.valueOf(color)
    }

    var isArrowVisible: Boolean
        get() = rightIcon.isVisible
        set(value) = setArrowVisible(value)

    /** Shows or hides the arrow that tells the row opens something. */
    @JvmName("setArrowVisibleValue")
    fun setArrowVisible(visible: Boolean) {
        if (visible) {
            rightIcon.setImageDrawable(ContextCompat.getDrawable(context, ru.telvolin.design.cell.R.drawable.ic_mts_cell_arrow))
        }
        rightIcon.isVisible = visible
    }

    protected fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}

/** A cell with an icon on the right (android:src in a layout). */
open class MTSCellRightIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MTSCell(context, attrs, defStyleAttr) {

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src))
            a.getDrawable(0)?.let(::setRightIcon)
            a.recycle()
        }
    }
}

/** A cell with a badge on the right. */
open class MTSCellBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MTSCell(context, attrs, defStyleAttr) {

    val badgeView = ru.telvolin.design.Badge(context).apply { isVisible = false }

    init {
        rightContainer.addView(badgeView, 0, LayoutParams(LayoutParams.WRAP_CONTENT, dp(20)))
    }

    /** The badge's text; null or empty hides the badge. */
    var badgeText: String?
        get() = badgeView.text?.toString()?.takeIf { badgeView.isVisible }
        set(value) {
            badgeView.text = value
            badgeView.isVisible = !value.isNullOrEmpty()
        }

    /** The badge's background colour (a colour value, not a resource). */
    @ColorInt
    var badgeColor: Int = ContextCompat.getColor(context, ColorsR.color.accent_negative)
        set(value) {
            field = value
            badgeView.setBadgeColor(value)
        }
}

/** A cell with a value (data) and an arrow on the right. */
open class MTSCellCounterWithData @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MTSCell(context, attrs, defStyleAttr) {

    private val dataView = TextView(context).apply {
        id = ru.telvolin.design.cell.R.id.data
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(ContextCompat.getColor(context, ColorsR.color.text_secondary))
    }
    private val counterView = ru.telvolin.design.Badge(context).apply { isVisible = false }

    init {
        rightIcon.id = ru.telvolin.design.cell.R.id.arrow
        rightContainer.addView(counterView, 0, LayoutParams(LayoutParams.WRAP_CONTENT, dp(16)).apply { marginEnd = dp(8) })
        // Weighted: in a right block narrower or wider than its content (one stretched after the titles) the data
        // takes the width the counter and the arrow leave.
        rightContainer.addView(dataView, 1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f).apply { marginEnd = dp(4) })
    }

    /** The data takes at most half the row, so a long value leaves the titles their share of it. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val half = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else (MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight) / 2
        if (dataView.maxWidth != half) dataView.maxWidth = half
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    var data: CharSequence?
        get() = dataView.text
        set(value) = setData(value)

    /** Shows [data] on the right; null hides it. */
    @JvmName("setDataValue")
    fun setData(data: CharSequence?) {
        dataView.text = data
        dataView.isVisible = !data.isNullOrEmpty()
    }

    /** A badge before the data (e.g. a mark or a number); null or empty hides it. */
    var counter: String?
        get() = counterView.text?.toString()?.takeIf { counterView.isVisible }
        set(value) = setCounter(value)

    @JvmName("setCounterValue")
    fun setCounter(counter: String?) {
        counterView.text = counter
        counterView.isVisible = !counter.isNullOrEmpty()
    }

    /** True: the data keeps to one line, ellipsized at the end; false: it wraps in full. */
    var isCounterShortDescription: Boolean = false
        set(value) {
            field = value
            dataView.maxLines = if (value) 1 else Int.MAX_VALUE
            dataView.ellipsize = if (value) android.text.TextUtils.TruncateAt.END else null
        }

    @JvmName("setCounterShortDescriptionValue")
    fun setCounterShortDescription(short: Boolean) {
        isCounterShortDescription = short
    }
}

/** A cell with a switch on the right. */
open class MTSCellSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MTSCell(context, attrs, defStyleAttr) {

    private val switch = SwitchCompat(context)
    private var listener: ((Boolean) -> Unit)? = null

    val isSwitchChecked: Boolean get() = switch.isChecked

    init {
        rightContainer.addView(switch)
        switch.setOnCheckedChangeListener { _, checked -> listener?.invoke(checked) }
        setOnClickListener { switch.toggle() }
    }

    /** Sets the switch without telling the listener. */
    fun setSwitchChecked(isChecked: Boolean) {
        val saved = listener
        listener = null
        switch.isChecked = isChecked
        listener = saved
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }
}
