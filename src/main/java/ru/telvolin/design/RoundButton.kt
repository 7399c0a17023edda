package ru.telvolin.design

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutMtsRoundButtonBinding

/**
 * Класс - контрол который представляет собой кнопку с изображением, которая имеет круглый радиус и цвет заднего фона кнопки.
 *
 * Кнопка имеет четыре размера, чтобы задать размер кнопки используется параметр [buttonSize]:
 *
 * [RoundButtonSize.SMALL]
 *
 * [RoundButtonSize.MEDIUM]
 *
 * [RoundButtonSize.LARGE]
 *
 * [RoundButtonSize.EXTRA_LARGE]
 *
 * Цвет заднего фона кнопки задается одной из четырех цветовых схем [RoundButtonType]:
 *
 * [RoundButtonType.PRIMARY]
 *
 * [RoundButtonType.SECONDARY]
 *
 * [RoundButtonType.SECONDARY_INVERTED]
 *
 * [RoundButtonType.GHOST]
 *
 * Чтобы задать цветовую схему кнопки используется параметр [buttonType].
 *
 * Параметр [buttonDrawable] отвечает за отображение иконки кнопки.
 *
 */
@Deprecated("Используйте IconButton", ReplaceWith("IconButton", "ru.telvolin.design.IconButton"))
public open class RoundButton : AnimatedFrameLayout {

    /**
     * Kept here rather than passed to super. The accessibility delegate on the inner root reads it
     * only when buttonLabel is blank.
     */
    private var mContentDescription: CharSequence? = null

    /**
     * Контролирует размер кнопки.
     * Всего 4 варианта: [RoundButtonSize.SMALL], [RoundButtonSize.MEDIUM], [RoundButtonSize.LARGE]
     * и [RoundButtonSize.EXTRA_LARGE].
     * [RoundButtonSize.SMALL] используется по умолчанию.
     */
    public var buttonSize: RoundButtonSize = RoundButtonSize.SMALL
        set(value) {
            field = value
            // The current buttonDiameter wins unless it is -1. Only then does the new size's
            // dimension take effect.
            setRoundButtonDiameter(value, buttonDiameter)
            binding.labelTextView.isVisible = buttonLabel.isNullOrEmpty().not() && value != RoundButtonSize.SMALL
        }

    /**
     * Контролирует цветовую схему кнопки. Всего 4 вида: [RoundButtonType.PRIMARY],
     * [RoundButtonType.SECONDARY], [RoundButtonType.SECONDARY_INVERTED] и [RoundButtonType.GHOST].
     * [RoundButtonType.PRIMARY] используется по умолчанию.
     *
     * ВНИМАНИЕ! GHOST вид сделан так, что его фон автоматически прозрачный, чтобы настроить его кастомный цвет,
     * можно обратиться к подлежащему id по имени [R.id.rootLayout].
     */
    public var buttonType: RoundButtonType = RoundButtonType.PRIMARY
        set(value) {
            field = value
            setRoundButtonColor(value)
        }

    /**
     * Контролирует изображение иконки.
     */
    public var buttonDrawable: Drawable? = null
        set(value) {
            field = value
            binding.imageView.setImageDrawable(value)
        }

    /**
     * Контролирует задаваемое вручную значение диаметра кнопки.
     *
     * Значение -1 означает, что используется диаметр из [RoundButtonSize] кнопки.
     *
     * То есть, сам подлежащий вью по сути является Card элементом, значит, все что доступно у Card элемента можно и использовать.
     *
     */
    public var buttonDiameter: Int = -1
        set(value) {
            field = value
            setRoundButtonDiameter(buttonSize, value)
        }

    /**
     * Does not call super, so the host view's own description stays unset. The value reaches
     * accessibility only through the delegate in updateContentDescription.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        mContentDescription = contentDescription
    }

    /**
     * Контролирует текст под кнопкой. Текст не показывается у кнопок размера [RoundButtonSize.SMALL].
     */
    public var buttonLabel: String? = ""
        set(value) {
            binding.labelTextView.apply {
                text = value
                // Visibility is computed here from the current buttonSize, and again whenever
                // buttonSize changes, so SMALL always hides the label.
                isVisible = value.isNullOrEmpty().not() && buttonSize != RoundButtonSize.SMALL
            }
            field = value
            // The delegate reads buttonLabel and mContentDescription when a node is built. A
            // non-blank label takes priority over the description.
            updateContentDescription()
        }

    /**
     * Инфлейтит класс, вызывается при создании элемента. Используется в верстке.
     */
    public constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Инфлейтит класс, вызывается при создании элемента. Используется в верстке.
     */
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // initView must run before readAttributes. Every setter touches the lateinit binding and
        // would throw before inflation.
        initView()
        readAttributes(context, attrs)
    }

    /**
     * Инфлейтит класс, вызывается при создании элемента. Используется в верстке.
     */
    public constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.RoundButton)
        try {
            // Size and type are read before the label and diameter. Label visibility and the
            // diameter calculation both depend on the size already being set.
            buttonSize = RoundButtonSize.valueOf(attrArray.getInteger(R.styleable.RoundButton_roundButtonSize, 0))
            buttonType = RoundButtonType.valueOf(attrArray.getInteger(R.styleable.RoundButton_roundButtonType, 0))
            buttonDrawable = attrArray.getDrawable(R.styleable.RoundButton_roundButtonDrawable)
            // The default -1 means no explicit diameter, so the size's dimension resource is used.
            buttonDiameter = attrArray.getDimensionPixelOffset(R.styleable.RoundButton_roundButtonDiameter, -1)
            buttonLabel = attrArray.getString(R.styleable.RoundButton_roundButtonLabel)
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter throws.
            attrArray.recycle()
        }
    }

    private lateinit var binding: LayoutMtsRoundButtonBinding

    private fun initView() {
        // Inflated without a parent, so the root's layout attributes from XML are not applied.
        // addView gives it this layout's default params.
        binding = LayoutMtsRoundButtonBinding.inflate(LayoutInflater.from(context))
        updateContentDescription()
        addView(binding.root)
    }

    /**
     * Внутренний метод для установки цвета кнопки
     */
    private fun setRoundButtonColor(buttonType: RoundButtonType) {
        binding.rootLayout
            .setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    buttonType.backgroundColor
                )
            )
    }

    /**
     * Внутренний метод для установки диаметра кнопки
     */
    private fun setRoundButtonDiameter(buttonHeight: RoundButtonSize, buttonDiameter: Int = -1) {
        // -1 is the only sentinel. Any other value, including 0, is used as a pixel size directly.
        val paramsDiameter = when (buttonDiameter) {
            -1 -> resources.getDimensionPixelOffset(buttonHeight.getDiameter())
            else -> buttonDiameter
        }

        val params = binding.imageView.layoutParams
        params.width = paramsDiameter
        params.height = paramsDiameter
        // Reassigning layoutParams requests a new layout. Only mutating the existing object would
        // not.
        binding.imageView.layoutParams = params
        // Half the diameter makes the card a circle. For example, 48 px gives radius 24f. Integer
        // division first, so 49 px also gives 24f.
        binding.rootLayout.radius = (paramsDiameter / 2).toFloat()

        binding.labelTextView.layoutParams.width = paramsDiameter
    }

    private fun updateContentDescription() {
        binding.root.let { view ->
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    // Reports the whole control as a Button with a polite live region. The enabled
                    // state follows this view, not the inner root.
                    info.isImportantForAccessibility = true
                    info.contentDescription = buttonLabel.takeIf { it.isNullOrBlank().not() } ?:
                            mContentDescription
                    info.className = Button::class.java.name
                    info.liveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                    info.isEnabled = isEnabled
                }
            })

        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reinstalls the delegate after the enabled state changes.
        updateContentDescription()
    }

    /**
     * Устанавливает кастомный цвет фона кнопки
     * @param color Передайте соответствующее значение цвета
     * @see setRoundButtonColorId для использования id ресурса
     */
    public open fun setRoundButtonColor(@ColorInt color: Int) {
        binding.rootLayout
            .setCardBackgroundColor(color)
    }

    /**
     * Возвращает применяемый цвет фона кнопки
     * @return int Код цвета
     */
    public open fun getRoundButtonColor(): Int = binding.rootLayout.cardBackgroundColor.defaultColor

    /**
     * Устанавливает кастомный цвет фона кнопки
     * @param colorRes Передайте соответствующий id цвета
     * @see setRoundButtonColor для использования значения цвета
     */
    public open fun setRoundButtonColorId(@ColorRes colorRes: Int) {
        binding.rootLayout
            .setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    colorRes
                )
            )
    }

    public open fun getImageView(): ImageView {
        return binding.imageView
    }
}
