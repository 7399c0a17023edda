/*
 * Builds a dropdown field as a FrameLayout that inflates a view binding and then drives it through
 * property setters. Each setter stores its value and pushes it into the bound views. Visibility,
 * margins and backgrounds also read other properties such as topLabel, items, topLabelPosition,
 * size, state, backgroundType and isEnabled, so the order in which setters run changes the result.
 * readAttributes and onRestoreInstanceState run the setters in a fixed sequence, and setEnabled
 * recomputes the views that depend on the enabled flag. Saved state holds enum ordinals and the
 * items as one joined string.
 */
package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import ru.telvolin.design.dropdown.R
import ru.telvolin.design.dropdown.databinding.LayoutMtsDropdownBinding
import ru.telvolin.design.extensions.setOnSingleClickListener

/**
 * Dropdown - UI компонент "Выпадающий список".
 */
class Dropdown : FrameLayout {

    /**
     * Assigned in initView, which every constructor calls first. Property initializers below write
     * backing fields directly without running their setters, so nothing touches binding before it
     * exists.
     */
    private lateinit var binding: LayoutMtsDropdownBinding

    /**
     * Read through getters so callers always get the views of the current binding.
     */
    val infoButton: ImageView
        get() = binding.infoButton

    val stateButton: ImageView
        get() = binding.stateButton

    val dropdownButton: IconButton
        get() = binding.dropdownButton

    /**
     * A null action keeps the info button hidden whatever the enabled flag is.
     */
    var stateButtonAction: (() -> Unit)? = null
        set(value) {
            field = value
            // Evaluated against the current isEnabled, so setting an action on an already disabled
            // dropdown shows the button at once.
            binding.infoButton.isVisible = value != null && !isEnabled
        }

    /**
     * The same text feeds both the label above the field and the label inside it. Which container
     * actually shows is decided by the topLabelPosition setter, so only the text views' own
     * visibility is set here.
     */
    var topLabel: String = ""
        set(value) {
            field = value
            binding.topLabelTextView.text = value
            binding.topLabelTextView.isVisible = value.isNotEmpty()
            // Reads the container's enabled flag, which setEnabled keeps equal to the view's own.
            binding.disabledDropdownIcon.isVisible = value.isNotEmpty() && !binding.dropdownContainer.isEnabled
            binding.labelInsideTextView.text = value
            binding.labelInsideTextView.isVisible = value.isNotEmpty()
            binding.disabledLabelInsideDropdownIcon.isVisible =
                value.isNotEmpty() && !binding.dropdownContainer.isEnabled
            // Margins depend on whether the label is empty; for example, an inside label with
            // items gets the size-based inside padding.
            updateTextsPaddings()
        }

    var topLabelPosition: DropdownTopLabelPosition = DropdownTopLabelPosition.OUTSIDE
        set(value) {
            field = value

            // The outside container shows if either the top or the optional label has text. For
            // example, OUTSIDE with an empty topLabel but a non-empty optionalLabel still shows
            // it.
            val outsideLabelVisibility = value == DropdownTopLabelPosition.OUTSIDE && (topLabel.isNotEmpty() || optionalLabel.isNotEmpty())
            binding.topLabelContainer.isVisible = outsideLabelVisibility
            // The inside container is the complement of the outside one, limited to a non-empty
            // topLabel. With INSIDE and an empty topLabel, neither container shows.
            binding.labelInsideContainer.isVisible =
                binding.topLabelContainer.isVisible.not() && topLabel.isNotEmpty()
            // The hint shows only when no inside label is visible and no items are selected.
            binding.dropdownHint.isVisible =
                binding.labelInsideContainer.isVisible.not() && items.isEmpty()

            // Height and paddings both branch on position, so both are recomputed.
            updateMinimumHeight()
            updateTextsPaddings()
        }

    var bottomLabel: String = ""
        set(value) {
            field = value
            binding.bottomLabelTextView.text = value
            binding.bottomLabelTextView.isVisible = value.isNotEmpty()
        }

    var hint: String = ""
        set(value) {
            field = value
            // Only the text is set here; the hint's visibility belongs to the items and
            // topLabelPosition setters.
            binding.dropdownHint.text = value
        }

    var size: DropdownSize = DropdownSize.LARGE
        set(value) {
            field = value
            // Size supplies the dimension resources for minimum height and vertical paddings, so
            // both are refreshed.
            updateMinimumHeight()
            updateTextsPaddings()
        }

    var items: List<String> = emptyList()
        set(value) {
            field = value

            // The list becomes a single displayed string, and an empty result counts as nothing
            // selected.
            val text = transformToString(value)
            val topLabelInside = topLabelPosition == DropdownTopLabelPosition.INSIDE && topLabel.isNotEmpty()

            // Hint and text exclude each other. Empty items under an OUTSIDE label show the hint,
            // and non-empty items show the text. With an INSIDE, non-empty topLabel, the label
            // takes the hint's place.
            binding.dropdownHint.isVisible = text.isEmpty() && topLabelInside.not()
            binding.dropdownText.apply {
                this.text = text
                isVisible = text.isNotEmpty()
            }

            // The info button shows only for a disabled dropdown with an action, as in setEnabled
            // and the stateButtonAction setter.
            binding.infoButton.isVisible = stateButtonAction != null && !isEnabled
            updateTextsPaddings()
        }

    var backgroundType: DropdownBackgroundType = DropdownBackgroundType.PRIMARY
        set(value) {
            field = value
            // In ERROR state the error variant of the chosen background type is used, otherwise
            // the regular one.
            val dropdownBackground = when (state) {
                DropdownState.ERROR -> value.errorBackgroundRes
                else -> value.backgroundRes
            }

            binding.dropdownContainer.background = getDrawableImage(context, dropdownBackground)
            // Reads the backing field, which already equals value at this point.
            binding.optionalLabelTextView.background = getDrawableImage(context, backgroundType.optionalBackgroundRes)
            binding.optionalLabelInsideTextView.background =
                getDrawableImage(context, backgroundType.optionalInsideBackgroundRes)
        }

    var state: DropdownState = DropdownState.NONE
        set(value) {
            field = value
            // NONE has no icon, so the state button is hidden; any other state shows its drawable.
            val currentStateIcon = if (value != DropdownState.NONE) getDrawableImage(
                context,
                value.drawableId
            ) else null

            // Recolors all labels and resets the container background for the new state before the
            // icon and margin change.
            setDropdownDesign(value)

            binding.stateButton.setImageDrawable(currentStateIcon)
            binding.stateButton.isVisible = currentStateIcon != null

            // Only the end margin follows the state. The other three are copied from the current
            // layout params, falling back to 0.
            val textContainerMarginEnd = resources.getDimensionPixelSize(value.textContainerMarginEnd)
            (binding.textContainer.layoutParams as MarginLayoutParams).setMargins(
                binding.textContainer.layoutParams.let { (it as? MarginLayoutParams)?.marginStart } ?: 0,
                binding.textContainer.layoutParams.let { (it as? MarginLayoutParams)?.topMargin } ?: 0,
                textContainerMarginEnd,
                binding.textContainer.layoutParams.let { (it as? MarginLayoutParams)?.bottomMargin } ?: 0
            )
        }

    var selectionState: DropdownSelectionState = DropdownSelectionState.UNSELECTED
        set(value) {
            // A disabled dropdown always stores UNSELECTED, so requesting SELECTED while disabled
            // has no visual effect.
            field = if (!isEnabled) DropdownSelectionState.UNSELECTED else value
            // This background combines selection, state and background type, and it replaces
            // whatever the state and backgroundType setters put on the container.
            binding.dropdownContainer.background =
                getDrawableImage(context, selectionState.dropdownBackground(state, backgroundType))
            // The arrow icon follows the stored selection state.
            binding.dropdownButton.setDrawable(
                getDrawableImage(context, selectionState.arrowId)
            )
        }

    var optionalLabel: String = ""
        set(value) {
            field = value
            binding.optionalLabelTextView.text = value
            // Both optional containers show only while enabled and non-empty; setEnabled applies
            // the same rule when the flag changes.
            binding.optionalLabelTextViewContainer.isVisible = value.isNotEmpty() && isEnabled

            binding.optionalLabelInsideTextView.text = value
            binding.optionalLabelInsideTextViewContainer.isVisible = value.isNotEmpty() && isEnabled
        }

    var maxLines: DropdownMaxLines = DropdownMaxLines.ONE
        set(value) {
            field = value
            // The enum's lineCount becomes the text view's maxLines.
            binding.dropdownText.maxLines = value.lineCount
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Views are inflated before attributes are read, because every attribute is applied through a
     * setter that uses binding.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(attrs)
    }

    private fun updateMinimumHeight() {
        // INSIDE uses a dedicated minimum height for the size. Other positions add the position's
        // extra height to the size's base; for OUTSIDE this is size.minHeight plus
        // OUTSIDE.additionHeight.
        binding.dropdownContainer.minimumHeight = if (topLabelPosition == DropdownTopLabelPosition.INSIDE) {
            resources.getDimensionPixelSize(size.labelInsideMinHeight)
        } else {
            resources.getDimensionPixelSize(size.minHeight) + resources.getDimensionPixelSize(topLabelPosition.additionHeight)
        }
    }

    private fun updateTextsPaddings() {
        // The hint keeps its horizontal padding and gets the size's vertical padding at top and
        // bottom.
        binding.dropdownHint.setPadding(
            binding.dropdownHint.paddingStart,
            resources.getDimensionPixelSize(size.paddingVertical),
            binding.dropdownHint.paddingEnd,
            resources.getDimensionPixelSize(size.paddingVertical),
        )

        // When an inside label sits above selected text, the label gets a top margin and the text
        // a bottom margin, both set to the size's inside padding.
        if (topLabelPosition == DropdownTopLabelPosition.INSIDE && topLabel.isNotEmpty() && items.isNotEmpty()) {
            val paddingVerticalInside = resources.getDimensionPixelSize(size.paddingTextsInsideVertical)
            (binding.labelInsideContainer.layoutParams as LinearLayout.LayoutParams)
                .setMargins(0, paddingVerticalInside, 0, 0)
            (binding.dropdownText.layoutParams as LinearLayout.LayoutParams)
                .setMargins(0, 0, 0, paddingVerticalInside)
        } else {
            // Otherwise a fixed dimension applies. With no items the inside label gets it on top
            // and bottom, while with items the label gets zero margins. In both cases the text
            // gets the size's vertical padding on both sides.
            val paddingVerticalFixed = resources.getDimensionPixelSize(
                R.dimen.mts_dropdown_label_inside_max_padding
            )
            (binding.labelInsideContainer.layoutParams as LinearLayout.LayoutParams)
                .setMargins(
                    0,
                    if (items.isEmpty()) {
                        paddingVerticalFixed
                    } else {
                        0
                    },
                    0,
                    if (items.isNotEmpty()) {
                        0
                    } else {
                        paddingVerticalFixed
                    }
                )

            (binding.dropdownText.layoutParams as LinearLayout.LayoutParams)
                .setMargins(0, resources.getDimensionPixelSize(size.paddingVertical), 0, resources.getDimensionPixelSize(size.paddingVertical))
        }
    }

    private fun initView() {
        // Inflated with no parent, so the layout root's own layout attributes are ignored, and
        // addView attaches it with this FrameLayout's default params.
        binding = LayoutMtsDropdownBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.dropdownContainer.let { view ->
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = Dropdown::class.java.name
                    // Enabled is read from the Dropdown, not from the container, each time node
                    // info is built.
                    info.isEnabled = this@Dropdown.isEnabled
                }
            })
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Dropdown)
        try {
            // Missing string attributes become empty strings, which the setters treat as hidden.
            topLabel = typedArray.getString(R.styleable.Dropdown_dropdownTopLabel).orEmpty()
            bottomLabel = typedArray.getString(R.styleable.Dropdown_dropdownBottomLabel).orEmpty()
            hint = typedArray.getString(R.styleable.Dropdown_dropdownHint).orEmpty()
            // Enum attributes are read as integers, with each enum's default ordinal as fallback,
            // and mapped through valueOf.
            backgroundType = DropdownBackgroundType.valueOf(
                typedArray.getInteger(
                    R.styleable.Dropdown_dropdownBackgroundType,
                    DropdownBackgroundType.PRIMARY.ordinal
                )
            )
            // Runs after backgroundType, so the state's background uses the background type from
            // XML.
            state = DropdownState.valueOf(
                typedArray.getInteger(
                    R.styleable.Dropdown_dropdownState,
                    DropdownState.NONE.ordinal
                )
            )
            optionalLabel = typedArray.getString(R.styleable.Dropdown_dropdownOptionalLabel).orEmpty()
            // Runs after topLabel and optionalLabel because its visibility rules read both.
            topLabelPosition = DropdownTopLabelPosition.valueOf(
                typedArray.getInteger(
                    R.styleable.Dropdown_dropdownTopLabelPosition,
                    DropdownTopLabelPosition.OUTSIDE.ordinal
                )
            )
            maxLines = DropdownMaxLines.valueOf(
                typedArray.getInteger(
                    R.styleable.Dropdown_dropdownMaxLines,
                    DropdownMaxLines.ONE.ordinal
                )
            )
            size =
                DropdownSize.valueOf(typedArray.getInteger(R.styleable.Dropdown_dropdownSize, DropdownSize.LARGE.ordinal))
            // Runs last among the enum attributes, so its background is the one left on the
            // container.
            selectionState =
                DropdownSelectionState.valueOf(
                    typedArray.getInteger(
                        R.styleable.Dropdown_dropdownSelectionState,
                        DropdownSelectionState.UNSELECTED.ordinal
                    )
                )
        } finally {
            // The finally block recycles the array even if a valueOf mapping throws.
            typedArray.recycle()
        }
    }

    private fun setDropdownDesign(state: DropdownState) {
        binding.dropdownContainer.background = getDrawableImage(context, state.dropdownBackground(backgroundType))
        // All three label text views share the state's label color.
        binding.topLabelTextView.setTextColor(getColorValue(context, state.labelColor))
        binding.labelInsideTextView.setTextColor(getColorValue(context, state.labelColor))
        binding.bottomLabelTextView.setTextColor(getColorValue(context, state.labelColor))
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the superclass state so View's own state comes back through superState.
        val savedState = DropdownSavedState(super.onSaveInstanceState())
        savedState.apply {
            this.bottomLabel = this@Dropdown.bottomLabel
            this.hint = this@Dropdown.hint
            this.topLabel = this@Dropdown.topLabel
            // Enums are stored as ordinals, so reordering enum constants changes what a saved
            // state restores to.
            this.backgroundType = this@Dropdown.backgroundType.ordinal
            this.state = this@Dropdown.state.ordinal
            this.optionalLabel = this@Dropdown.optionalLabel
            this.topLabelPosition = this@Dropdown.topLabelPosition.ordinal
            this.maxLines = this@Dropdown.maxLines.ordinal
            // Items are saved as the string from transformToString and rebuilt on restore with
            // transformToList.
            this.text = transformToString(this@Dropdown.items)
            this.size = this@Dropdown.size.ordinal
            this.selectionState = this@Dropdown.selectionState.ordinal
        }
        return savedState
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        // Any other Parcelable goes straight to the superclass.
        if (savedState is DropdownSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            // Values are replayed through the setters, so the views are rebuilt by the same rules
            // as from XML.
            this.bottomLabel = savedState.bottomLabel
            this.hint = savedState.hint
            this.topLabel = savedState.topLabel
            this.backgroundType = DropdownBackgroundType.valueOf(savedState.backgroundType)
            this.state = DropdownState.valueOf(savedState.state)
            this.optionalLabel = savedState.optionalLabel
            this.topLabelPosition = DropdownTopLabelPosition.valueOf(savedState.topLabelPosition)
            this.maxLines = DropdownMaxLines.valueOf(savedState.maxLines)
            // Restored after topLabelPosition, so hint and text visibility use the restored
            // position.
            this.items = transformToList(savedState.text)
            this.size = DropdownSize.valueOf(savedState.size)
            this.selectionState = DropdownSelectionState.valueOf(savedState.selectionState)
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The container takes a plain listener and the arrow button takes it through
        // setOnSingleClickListener. The Dropdown view itself gets no listener from this call.
        binding.dropdownContainer.setOnClickListener(listener)
        binding.dropdownButton.setOnSingleClickListener(listener)
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Super runs first so that the Dropdown's isEnabled, which the setters and the
        // accessibility delegate read, already holds the new value.
        super.setEnabled(isEnabled)
        binding.disabledDropdownIcon.isVisible = !isEnabled && topLabel.isNotEmpty()
        binding.disabledLabelInsideDropdownIcon.isVisible = !isEnabled && topLabel.isNotEmpty()

        // Kept in step because the topLabel setter reads the container's flag for the disabled
        // icons.
        binding.dropdownContainer.isEnabled = isEnabled
        binding.dropdownButton.isClickable = isEnabled
        // The state button shows only for ERROR while enabled, so disabling hides it in every
        // state.
        binding.stateButton.isVisible = isEnabled && state == DropdownState.ERROR
        binding.infoButton.isVisible = stateButtonAction != null && !isEnabled
        // The listener is registered again on each call and looks up stateButtonAction at click
        // time, so a later change of action needs no new registration.
        binding.infoButton.setOnClickListener { stateButtonAction?.invoke() }

        // Same rule as the optionalLabel setter, evaluated with the new flag.
        binding.optionalLabelTextViewContainer.isVisible = isEnabled && optionalLabel.isNotEmpty()
        binding.optionalLabelInsideTextViewContainer.isVisible = isEnabled && optionalLabel.isNotEmpty()
    }
}
