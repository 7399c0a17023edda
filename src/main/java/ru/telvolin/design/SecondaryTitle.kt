/*
 * Shows a section header row made of a title, a counter and an action label, and sets each one's
 * visibility from whether its text is blank. Construction inflates the layout first and then
 * applies the XML attributes through the property setters, which all write through the binding.
 * Setting the counter rebuilds the accessibility delegates: a numeric counter is announced as a
 * pluralized phrase, and the title gets a role description. The title, counter, action text and
 * margin flag are written to a saved-state object and reapplied through the same setters on
 * restore.
 */
package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import ru.telvolin.design.divider.R
import ru.telvolin.design.divider.databinding.MtsSecondaryTitleLayoutBinding
import ru.telvolin.design.extensions.setOnSingleClickListener

/**
 * Класс SecondaryTitle используется для отображения вторичного заголовка.
 *
 * Класс SecondaryTitle состоит из 3 частей:
 * Название заголовка, количество элементов, лейбл события.  Например, Аналитика 7 Все
 */
public open class SecondaryTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned only in initView. Every property setter writes through it, so no setter may run
     * before initView.
     */
    private lateinit var binding: MtsSecondaryTitleLayoutBinding

    private fun initView() {
        binding = MtsSecondaryTitleLayoutBinding.inflate(LayoutInflater.from(context), this)

        // The properties still hold their null defaults at this point, so these calls set each
        // view's starting visibility before any attribute is read.
        binding.titleView.showIfNotBlank(title)
        binding.textCounter.showIfNotBlank(counterText)
        binding.actionLabel.showIfNotBlank(actionText)
    }

    /**
     * Текст заголовка
     */
    public var title: String? = null
        set(value) {
            field = value
            binding.titleView.showIfNotBlank(field)
        }

    /**
     * Текст счетчика
     */
    public var counterText: String? = null
        set(value) {
            field = value
            binding.textCounter.showIfNotBlank(value)
            setContentBadgeDescription()
        }

    /**
     * Текст кликабельного элемента
     */
    public var actionText: String? = null
        set(value) {
            field = value
            binding.actionLabel.showIfNotBlank(value)
        }

    /**
     * Добавляет стандартные отступы по краям
     */
    public var useDefaultMargin: Boolean = true
        set(value) {
            field = value
            // Horizontal padding is the same dimension on both sides, and top and bottom use their
            // own dimensions. When the flag is false, all four sides become 0.
            binding.root.setPadding(
                if (field) resources.getDimensionPixelOffset(R.dimen.mts_divider_default_horizontal_padding) else 0,
                if (field) resources.getDimensionPixelOffset(R.dimen.mts_divider_default_top_padding) else 0,
                if (field) resources.getDimensionPixelOffset(R.dimen.mts_divider_default_horizontal_padding) else 0,
                if (field) resources.getDimensionPixelOffset(R.dimen.mts_divider_default_bottom_padding) else 0,
            )
        }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after the property
     * defaults are set. If it came before them, those defaults would overwrite the values read
     * from attributes. initView must run before readAttributes because the setters use binding.
     */
    init {
        initView()
        readAttributes(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.SecondaryTitle)
        try {
            // A missing attribute becomes an empty string rather than null, so each setter still
            // runs and updates its view. The counter setter also installs the accessibility
            // delegates here.
            title = attrArray.getString(R.styleable.SecondaryTitle_dividerTitle) ?: ""
            counterText = attrArray.getString(R.styleable.SecondaryTitle_dividerCounterText) ?: ""
            actionText = attrArray.getString(R.styleable.SecondaryTitle_dividerActionText) ?: ""
            // Defaults to true, so the standard padding is applied unless the layout turns it off.
            useDefaultMargin = attrArray.getBoolean(
                R.styleable.SecondaryTitle_dividerSecondaryUseDefaultMargin,
                true
            )
        } finally {
            attrArray.recycle()
        }
    }

    private fun setContentBadgeDescription() {
        // Clears the previous counter delegate first. Otherwise a counter changed to blank or
        // non-numeric text would still announce the old count.
        ViewCompat.setAccessibilityDelegate(binding.textCounter, null)
        counterText?.let {
            if (it.isNotBlank()) {
                // Only text that parses as an Int gets the plural description. For example, "7" is
                // read through the counter_items plural with 7 as both quantity and argument,
                // while "7+" keeps the view's default reading.
                it.toIntOrNull()?.let { counterInt ->
                    binding.textCounter.let { badge ->
                        ViewCompat.setAccessibilityDelegate(
                            badge,
                            object : AccessibilityDelegateCompat() {
                                override fun onInitializeAccessibilityNodeInfo(
                                    host: View,
                                    info: AccessibilityNodeInfoCompat
                                ) {
                                    super.onInitializeAccessibilityNodeInfo(host, info)
                                    with(context.resources) {
                                        info.contentDescription = getQuantityString(
                                            R.plurals.counter_items,
                                            counterInt,
                                            counterInt
                                        )
                                    }
                                }
                            })
                    }
                }
            }
        }

        // The title delegate is reinstalled on every counter change, whatever the counter holds.
        binding.titleView.let {
            ViewCompat.setAccessibilityDelegate(it, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.roleDescription = context.getString(R.string.component_role)
                }
            })
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()

        // Null values are stored as empty strings, so after a restore these properties hold an
        // empty string rather than null.
        val savedState = TitleSavedState(superState)
        savedState.title = title ?: ""
        savedState.useDefaultMargin = useDefaultMargin
        savedState.counterText = counterText ?: ""
        savedState.actionText = actionText ?: ""
        return savedState
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        when (savedState) {
            is TitleSavedState -> {
                // The super state is restored first. Then each setter reapplies visibility,
                // padding and accessibility from the saved values.
                super.onRestoreInstanceState(savedState.superState)
                title = savedState.title
                useDefaultMargin = savedState.useDefaultMargin
                counterText = savedState.counterText
                actionText = savedState.actionText
            }
            else -> super.onRestoreInstanceState(savedState)
        }
    }

    /**
     * The JVM name differs from the property's own generated setter, which has the same signature
     * and would otherwise clash.
     */
    @JvmName("setTitleValue")
    public fun setTitle(value: String?) {
        title = value
    }

    @JvmName("setCounterTextValue")
    public fun setCounterText(value: String?) {
        counterText = value
    }

    @JvmName("setActionTextValue")
    public fun setActionText(value: String?) {
        actionText = value
    }

    /**
     * The lambda takes no arguments and is wired through setOnSingleClickListener on the action
     * label.
     */
    public fun onLabelClick(listener: () -> Unit) {
        binding.actionLabel.setOnSingleClickListener { listener() }
    }
}
