/*
 * Custom FrameLayout that inflates a bound layout holding an image, title, text, three buttons and
 * a background, and keeps each view in step with a Kotlin property. Every constructor calls
 * initView first, so the lateinit binding exists before any property setter touches it. The XML
 * constructors then run readAttributes, which pushes the styled attributes through those same
 * setters. Text setters hide their view when given an empty string. The three button setters then
 * call setBottomMarginForButtonContainer, so the spacing under the text reflects whether any
 * button is still visible.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kotlin.ReplaceWith
import ru.telvolin.design.emptyscreen.R
import ru.telvolin.design.emptyscreen.databinding.LayoutMtsEmptyScreenBinding

/**
 * Color resource id, not a color value; each use resolves it with ContextCompat.getColor against
 * the current context.
 */
internal val EMPTY_SCREEN_DEFAULT_COLOR = R.color.background_primary

class EmptyScreen : FrameLayout {

    /**
     * Assigned only by initView; any property setter below would throw if it ran before that.
     */
    private lateinit var binding: LayoutMtsEmptyScreenBinding

    var image: Drawable? = null
        set(value) {
            field = value
            // The drawable becomes the title's top compound drawable, so it is shown only while
            // the title view is visible, that is, while title is non-empty.
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, value, null, null)
        }

    /**
     * Handles to the binding's three button views, assigned in initView; reading them before that
     * throws.
     */
    lateinit var primaryButton: Button
    lateinit var secondaryButton: Button
    lateinit var tertiaryButton: Button

    /**
     * Initial "" values do not run the setters, so each view keeps its inflated state until the
     * property is assigned; afterwards an empty string hides the view and any other string shows
     * it.
     */
    var title = ""
        set(value) {
            field = value
            with(binding.title) {
                text = value
                isVisible = value.isNotEmpty()
            }
        }

    var text = ""
        set(value) {
            field = value
            with(binding.text) {
                text = value
                isVisible = value.isNotEmpty()
            }
        }

    var primaryButtonText = ""
        set(value) {
            field = value
            with(binding.primaryButton) {
                text = value
                isVisible = value.isNotEmpty()
            }

            // Runs after the visibility change so it sees the new state: clearing the text of the
            // last visible button drops the bottom spacing to 0.
            setBottomMarginForButtonContainer()
        }
    var secondaryButtonText = ""
        set(value) {
            field = value
            with(binding.secondaryButton) {
                text = value
                isVisible = value.isNotEmpty()
            }

            setBottomMarginForButtonContainer()
        }

    var tertiaryButtonText = ""
        set(value) {
            field = value
            with(binding.tertiaryButton) {
                text = value
                isVisible = value.isNotEmpty()
            }

            setBottomMarginForButtonContainer()
        }

    @Deprecated(
        message = "Используйте screenBackground",
        replaceWith = ReplaceWith(
            expression = "screenBackground",
            imports = ["ru.telvolin.design.EmptyScreen.screenBackground"]
        )
    )
    /**
     * The initial value is only stored; the setter, which paints rootLayout, runs only on later
     * assignment.
     */
    var screenBackgroundColor: Int =
        ContextCompat.getColor(context, EMPTY_SCREEN_DEFAULT_COLOR)
        set(value) {
            field = value
            binding.rootLayout.setBackgroundColor(screenBackgroundColor)
        }
    /**
     * As with screenBackgroundColor, the initializer does not reach rootLayout; readAttributes
     * assigns this in the XML constructors, and null clears the root background.
     */
    var screenBackground: Drawable? =
        ColorDrawable(ContextCompat.getColor(context, EMPTY_SCREEN_DEFAULT_COLOR))
        set(value) {
            field = value
            binding.rootLayout.background = value
        }

    /**
     * Constructor for creating EmptyScreen by java code.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Constructor for using EmptyScreen through `xml` content.
     *
     * @param context Context to load properties from.
     * @param attrs [AttributeSet] to parse desired data.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readAttributes(context, attrs)
    }

    /**
     * Constructor for overriding and parsing properties from custom declared style.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
        readAttributes(context, attrs)
    }

    /**
     * Inflates [R.layout.layout_mts_empty_screen] into this [View] subclass.
     */
    private fun initView() {
        // Inflating without a parent and then calling addView makes the layout's root the single
        // child of this FrameLayout.
        binding = LayoutMtsEmptyScreenBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        primaryButton = binding.primaryButton
        secondaryButton = binding.secondaryButton
        tertiaryButton = binding.tertiaryButton
    }

    /**
     * Reads passed attributes and setup.
     *
     * @param context Context to load properties from.
     * @param attrs [AttributeSet] to parse desired data.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // The finally block recycles the TypedArray even if one of the setters throws.
        context.obtainStyledAttributes(attrs, R.styleable.EmptyScreen).apply {
            try {
                // Absent attributes give null or an empty string, which the setters turn into
                // hidden views.
                image = getDrawable(R.styleable.EmptyScreen_emptyScreenImage)
                title = getString(R.styleable.EmptyScreen_emptyScreenTitle) ?: ""
                text = getString(R.styleable.EmptyScreen_emptyScreenText) ?: ""
                primaryButtonText =
                    getString(R.styleable.EmptyScreen_emptyScreenPrimaryButtonText) ?: ""
                secondaryButtonText =
                    getString(R.styleable.EmptyScreen_emptyScreenSecondaryButtonText) ?: ""
                tertiaryButtonText = getString(R.styleable.EmptyScreen_emptyScreenTertiaryButtonText)
                    ?: ""
                // Priority is a drawable from emptyScreenBackground, then a non-default color in
                // that same attribute, then emptyScreenBackgroundColor, then the default color.
                screenBackground = getDrawable(R.styleable.EmptyScreen_emptyScreenBackground)
                if (screenBackground == null) {
                    val backgroundColor = getColor(
                        R.styleable.EmptyScreen_emptyScreenBackground,
                        ContextCompat.getColor(context, EMPTY_SCREEN_DEFAULT_COLOR)
                    )
                    // Equality with the default stands in for "not set", so a color in
                    // emptyScreenBackground that equals the default also falls through to
                    // emptyScreenBackgroundColor.
                    screenBackground = ColorDrawable(
                        if (backgroundColor == ContextCompat.getColor(
                                context,
                                EMPTY_SCREEN_DEFAULT_COLOR
                            )
                        ) {
                            getColor(
                                R.styleable.EmptyScreen_emptyScreenBackgroundColor,
                                ContextCompat.getColor(context, EMPTY_SCREEN_DEFAULT_COLOR)
                            )
                        } else {
                            backgroundColor
                        }
                    )
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Any visible button gives the same padding dimension and none gives 0. That value becomes
     * both the text container's bottom padding, with its other sides kept, and the button
     * container's bottom margin.
     */
    private fun setBottomMarginForButtonContainer() {

        val bottomMargin =
            when {
                binding.primaryButton.isVisible ->
                    resources.getDimensionPixelOffset(R.dimen.mts_empty_screen_text_default_vertical_padding)
                binding.secondaryButton.isVisible ->
                    resources.getDimensionPixelOffset(R.dimen.mts_empty_screen_text_default_vertical_padding)
                binding.tertiaryButton.isVisible ->
                    resources.getDimensionPixelOffset(R.dimen.mts_empty_screen_text_default_vertical_padding)
                else -> 0
            }

        binding.textContainer.setPadding(
            binding.textContainer.paddingLeft,
            binding.textContainer.paddingTop,
            binding.textContainer.paddingRight,
            bottomMargin,
        )

        (binding.buttonContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
    }
}
