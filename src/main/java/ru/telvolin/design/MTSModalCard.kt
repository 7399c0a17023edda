package ru.telvolin.design

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.telvolin.design.model.ButtonStatesModel
import ru.telvolin.design.wheel.view.WheelView
import ru.telvolin.design.colors.R as ColorsR

/** Primary button of an input modal card: gets the text entered. */
interface InputPrimaryButtonClickListener {
    fun onPrimaryButtonClick(inputText: String)
}

/** Primary button of a data-picker modal card: gets the item picked. */
interface DataPickerPrimaryButtonClickListener {
    fun onPrimaryButtonClick(data: String)
}

/**
 * A modal card: a dialog with an optional picture, a title, a message and up to three buttons
 * (primary, secondary, cancel). Button taps also go to the button LiveData, so that a screen
 * recreated with the card still shown can listen again.
 */
abstract class BaseMTSModalCard : DialogFragment() {

    var primaryButton: Button? = null
        protected set
    var secondaryButton: Button? = null
        private set
    var cancelButton: Button? = null
        protected set
    /** The card's picture; shown when the content has a drawable, else hidden until a caller loads one. */
    var imageView: ImageView? = null
        private set
    var title: TextView? = null
        protected set
    var message: TextView? = null
        private set

    private val primaryClicks = MutableLiveData<View>()
    private val secondaryClicks = MutableLiveData<View>()
    private val cancelClicks = MutableLiveData<View>()

    val primaryButtonLiveData: LiveData<View> get() = primaryClicks
    val secondaryButtonLiveData: LiveData<View> get() = secondaryClicks
    val cancelButtonLiveData: MutableLiveData<View> get() = cancelClicks

    /** The builder's content; its texts also go to the arguments, so that a recreated card shows them again. */
    internal var content = CardContent()
        set(value) {
            field = value
            arguments = value.toBundle()
        }

    /** Views of the card between the message and the buttons (an input, a picker). */
    protected open fun createExtraView(parent: LinearLayout): View? = null

    protected open fun onPrimaryClick(view: View) {
        content.primaryClick?.invoke(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated card has lost its builder's content: the texts and button kinds come back from the
        // arguments, its taps go to the button LiveData alone, and a cancel runs the action that
        // cancelActionLiveData holds.
        val args = arguments
        if (savedInstanceState != null && args != null) content.apply {
            title = args.getCharSequence("title")
            message = args.getCharSequence("message")
            primaryText = args.getCharSequence("primaryText")
            secondaryText = args.getCharSequence("secondaryText")
            cancelText = args.getCharSequence("cancelText")
            inputText = args.getString("inputText")
            items = args.getStringArrayList("items").orEmpty()
            states = ButtonStatesModel(
                args.getSerializable("primaryState") as ButtonTypeState?,
                args.getSerializable("secondaryState") as ButtonTypeState?,
                args.getSerializable("cancelState") as ButtonTypeState?,
            )
            cancelAction = { cancelActionLiveData.value?.invoke() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        fun dp(v: Int) = (v * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(20), dp(32), dp(20), dp(20))
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, ColorsR.color.background_primary))
                cornerRadius = dp(32).toFloat()
            }
        }
        imageView = ImageView(context).apply {
            setImageDrawable(content.drawable)
            isVisible = content.drawable != null
        }
        root.addView(imageView)
        content.title?.let {
            root.addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                setTextColor(ContextCompat.getColor(context, ColorsR.color.text_primary))
                title = this
            })
        }
        content.message?.let {
            root.addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                setTextColor(ContextCompat.getColor(context, ColorsR.color.text_secondary))
                message = this
            })
        }
        createExtraView(root)?.let { root.addView(it) }
        fun addButton(text: CharSequence?, type: ButtonTypeState, clicks: MutableLiveData<View>, click: (View) -> Unit): Button? {
            if (text == null) return null
            val button = Button(context).apply {
                this.text = text
                typeState = type
                setOnClickListener { view ->
                    clicks.value = view
                    click(view)
                }
            }
            root.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(12) })
            return button
        }
        val states = content.states
        primaryButton = addButton(content.primaryText, states?.primaryButtonState ?: ButtonTypeState.PRIMARY, primaryClicks, ::onPrimaryClick)
        secondaryButton = addButton(content.secondaryText, states?.secondaryButtonState ?: ButtonTypeState.SECONDARY, secondaryClicks) {
            content.secondaryClick?.invoke(it)
        }
        cancelButton = addButton(content.cancelText, states?.cancelButtonState ?: ButtonTypeState.GHOST, cancelClicks) {
            content.cancelClick?.invoke(it)
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        content.cancelAction?.invoke()
    }

    /** Takes away the dim behind the card (before it closes). */
    fun hideDimForModalDialog() {
        dialog?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDestroyView() {
        imageView = null
        primaryButton = null
        secondaryButton = null
        cancelButton = null
        title = null
        message = null
        super.onDestroyView()
    }

    internal class CardContent {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var drawable: Drawable? = null
        var primaryText: CharSequence? = null
        var secondaryText: CharSequence? = null
        var cancelText: CharSequence? = null
        var primaryClick: ((View) -> Unit)? = null
        var secondaryClick: ((View) -> Unit)? = null
        var cancelClick: ((View) -> Unit)? = null
        var cancelAction: (() -> Unit)? = null
        var states: ButtonStatesModel? = null
        var inputText: String? = null
        var items: List<String> = emptyList()

        /** The texts, button kinds and items; the lambdas and the drawable cannot be kept. */
        fun toBundle() = bundleOf(
            "title" to title, "message" to message, "primaryText" to primaryText, "secondaryText" to secondaryText,
            "cancelText" to cancelText, "inputText" to inputText, "items" to ArrayList(items),
            "primaryState" to states?.primaryButtonState, "secondaryState" to states?.secondaryButtonState,
            "cancelState" to states?.cancelButtonState,
        )
    }

    /** Root of a card that inflates its own layout (the picker cards); null for the built-in layout. */
    var rootLayout: LinearLayout? = null

    /** The action to run when a recreated card is cancelled (its constructor action is gone then). */
    val cancelActionLiveData: MutableLiveData<(() -> Unit)?> = MutableLiveData()
}

/** The card that [MTSModalCard.Builder] makes. */
open class SimpleMTSModalCard : BaseMTSModalCard()

/** A card with a text field; the primary button hands on the text entered. */
class InputMTSModalCard : BaseMTSModalCard() {
    internal var inputListener: InputPrimaryButtonClickListener? = null
    var editText: EditText? = null
        private set

    override fun createExtraView(parent: LinearLayout): View = EditText(parent.context).apply {
        inputType = InputType.TYPE_CLASS_TEXT
        setText(content.inputText)
        editText = this
    }

    override fun onPrimaryClick(view: View) {
        super.onPrimaryClick(view)
        inputListener?.onPrimaryButtonClick(editText?.text?.toString().orEmpty())
    }
}

/** A card with a wheel of items; the primary button hands on the item picked. */
class DataPickerMTSModalCard : BaseMTSModalCard() {
    internal var pickerListener: DataPickerPrimaryButtonClickListener? = null
    var picker: WheelView? = null
        private set

    override fun createExtraView(parent: LinearLayout): View = WheelView(parent.context).apply {
        items = content.items.toMutableList()
        picker = this
    }

    override fun onPrimaryClick(view: View) {
        super.onPrimaryClick(view)
        picker?.selectedItem?.let { pickerListener?.onPrimaryButtonClick(it) }
    }
}

object MTSModalCard {
    const val TAG = "MTSModalCard"

    /** Fills the card's content; each setter returns the builder. */
    abstract class BaseBuilder<B : BaseBuilder<B>> {
        internal val content = BaseMTSModalCard.CardContent()

        @Suppress("UNCHECKED_CAST")
        private fun self(block: () -> Unit): B {
            block()
            return this as B
        }

        fun title(title: CharSequence?) = self { content.title = title }
        fun message(message: CharSequence?) = self { content.message = message }
        fun drawable(drawable: Drawable?) = self { content.drawable = drawable }
        fun primaryButtonText(text: CharSequence?) = self { content.primaryText = text }
        fun secondaryButtonText(text: CharSequence?) = self { content.secondaryText = text }
        fun cancelButtonText(text: CharSequence?) = self { content.cancelText = text }
        fun primaryButtonClickListener(listener: (View) -> Unit) = self { content.primaryClick = listener }
        fun secondaryButtonClickListener(listener: (View) -> Unit) = self { content.secondaryClick = listener }
        fun cancelButtonClickListener(listener: (View) -> Unit) = self { content.cancelClick = listener }
        fun buttonStatesModel(states: ButtonStatesModel) = self { content.states = states }

        /** Runs when the card is cancelled (back, touch outside). */
        fun cancelAction(action: () -> Unit) = self { content.cancelAction = action }

        fun setTitle(title: CharSequence?) = title(title)
        fun setPrimaryButtonText(text: CharSequence?) = primaryButtonText(text)
        fun setCancelAction(action: () -> Unit) = cancelAction(action)
    }

    class Builder : BaseBuilder<Builder>() {
        fun build(): SimpleMTSModalCard = SimpleMTSModalCard().also { it.content = content }
    }

    class InputBuilder : BaseBuilder<InputBuilder>() {
        private var listener: InputPrimaryButtonClickListener? = null

        fun inputText(text: String?) = apply { content.inputText = text }
        fun primaryButtonClickListener(listener: InputPrimaryButtonClickListener) = apply { this.listener = listener }

        fun build(): InputMTSModalCard = InputMTSModalCard().also {
            it.content = content
            it.inputListener = listener
        }
    }

    class DataPickerBuilder : BaseBuilder<DataPickerBuilder>() {
        private var listener: DataPickerPrimaryButtonClickListener? = null

        fun setItems(items: List<String>) = apply { content.items = items }
        fun primaryButtonClickListener(listener: DataPickerPrimaryButtonClickListener) = apply { this.listener = listener }

        fun build(): DataPickerMTSModalCard = DataPickerMTSModalCard().also {
            it.content = content
            it.pickerListener = listener
        }
    }
}

/** The card on screen: a card a later screen took off (kept for its back stack entry) is not open. */
private fun FragmentManager.findCard(): BaseMTSModalCard? =
    (findFragmentByTag(MTSModalCard.TAG) as? BaseMTSModalCard)?.takeIf { it.isAdded }
        ?: fragments.lastOrNull { it is BaseMTSModalCard } as? BaseMTSModalCard

/** The modal card shown over this fragment: in its own, its parent's or its activity's manager. */
fun Fragment.findMTSModalCard(): BaseMTSModalCard? {
    if (this is BaseMTSModalCard) return this
    if (!isAdded) return null
    return childFragmentManager.findCard()
        ?: parentFragmentManager.findCard()
        ?: activity?.supportFragmentManager?.findCard()
}

fun FragmentActivity.findMTSModalCard(): BaseMTSModalCard? = supportFragmentManager.findCard()

fun Fragment.dismissMTSModalCard() {
    findMTSModalCard()?.dismissAllowingStateLoss()
}

fun FragmentActivity.dismissMTSModalCard() {
    findMTSModalCard()?.dismissAllowingStateLoss()
}

/** Dismisses the card shown over [fragment] (or [fragment] itself, when it is a card). */
@JvmName("dismissMTSModalCardOf")
fun dismissMTSModalCard(fragment: Fragment) = fragment.dismissMTSModalCard()

@JvmName("dismissMTSModalCardOf")
fun dismissMTSModalCard(activity: FragmentActivity) = activity.dismissMTSModalCard()
