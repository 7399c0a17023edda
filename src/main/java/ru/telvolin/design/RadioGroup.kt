/*
 * A vertical container that lets one radio child be chosen at a time, accepting both this
 * library's RadioButton and the platform android.widget.RadioButton among its direct children.
 * Clicks are wired in onAttachedToWindow: each click unchecks every radio child through
 * resetRadioButtons, checks the clicked one and reports it to onCheckedChangeListener. The checked
 * id is computed from the children rather than stored. An optional message view is inflated on
 * demand and appended below them. The checked id and message are saved, and are reapplied shortly
 * after restore.
 */
package ru.telvolin.design

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import ru.telvolin.design.radiobutton.R
import ru.telvolin.design.radiobutton.databinding.LayoutMtsRadioGroupMessageBinding

open class RadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Id of the checked MTS RadioButton or android.widget.RadioButton, -1 if none.
     */
    var checkedRadioButtonId: Int = -1
        get() {
            // The backing field is ignored here. The first checked radio child in layout order
            // wins, -1 means none, and other child types are skipped.
            for (view in children.toList()) {
                if (view is RadioButton) {
                    if (view.isChecked) {
                        return view.id
                    }
                    continue
                }
                if (view is android.widget.RadioButton) {
                    if (view.isChecked) {
                        return view.id
                    }
                }
            }
            return -1
        }
        set(value) {
            field = value
            for (view in children.toList()) {
                // Children without an id are skipped, so assigning View.NO_ID (-1) matches nothing
                // and leaves the current check as it is; clearCheck is what unchecks.
                if (view.id != value || view.id == View.NO_ID) {
                    continue
                }
                if (view is RadioButton) {
                    // Resetting before checking leaves exactly one checked radio child. The
                    // listener then fires even if that child was already checked.
                    resetRadioButtons(this@RadioGroup)
                    view.setChecked(true)
                    onCheckedChangeListener?.let { callback ->
                        callback(view, view.id)
                    }
                    return
                }
                if (view is android.widget.RadioButton) {
                    resetRadioButtons(this@RadioGroup)
                    view.isChecked = true
                    onCheckedChangeListener?.let { callback ->
                        callback(view, view.id)
                    }
                    return
                }
            }
        }

    private var messageBinding: LayoutMtsRadioGroupMessageBinding? = null

    /**
     * Message text shown below the group; an empty text removes it.
     */
    var message: String = ""
        set(value) {
            field = value
            if (value.isNotEmpty()) {
                if (messageBinding == null) {
                    // The message view is inflated once on the first non-empty text and appended
                    // with addView, so it follows the children present at that moment. Example:
                    // setting "A" then "B" reuses the view and only swaps its text. Setting ""
                    // removes it, and the next non-empty text inflates a fresh one.
                    messageBinding = LayoutMtsRadioGroupMessageBinding
                        .inflate(LayoutInflater.from(context))
                        .also { itBinding ->
                            addView(itBinding.root)
                            itBinding.messageText.apply {
                                setPadding(
                                    0,
                                    resources.getDimensionPixelSize(R.dimen.mts_typography_p4_padding_top),
                                    0,
                                    resources.getDimensionPixelSize(R.dimen.mts_typography_p4_padding_bottom)
                                )
                                setLineSpacing(
                                    0.0f,
                                    ResourcesCompat.getFloat(
                                        resources,
                                        R.dimen.mts_typography_p4_line_spacing_multiplier
                                    )
                                )
                            }
                        }
                }
                messageBinding?.messageText?.text = value
            } else {
                removeView(messageBinding?.root)
                messageBinding = null
            }
        }

    /**
     * Receives the newly checked child and its id, whether the choice came from a click or from
     * the checkedRadioButtonId setter.
     */
    var onCheckedChangeListener: ((View, Int) -> Unit)? = null

    /**
     * Renamed on the JVM because the property above already produces a setOnCheckedChangeListener
     * setter.
     */
    @JvmName("setOnCheckedChangeListenerValue")
    fun setOnCheckedChangeListener(listener: ((View, Int) -> Unit)?) {
        onCheckedChangeListener = listener
    }

    init {
        orientation = VERTICAL
    }

    /**
     * Reset all checks for MTS RadioButton or android.widget.RadioButton.
     */
    open fun clearCheck() {
        resetRadioButtons(this)
    }

    /**
     * Set OnClickListener for all MTS RadioButton or android.widget.RadioButton.
     */
    override fun onAttachedToWindow() {
        // Only direct children present at attach time get a listener. The design RadioButton gets
        // it on the whole row, since its inner radio is not clickable. Each attach replaces these
        // children's click listeners.
        super.onAttachedToWindow()
        for (view in children.toList()) {
            if (view is RadioButton) {
                view.setOnClickListener {
                    resetRadioButtons(this)
                    view.setChecked(true)
                    onCheckedChangeListener?.let { callback ->
                        callback(view, view.id)
                    }
                }
                continue
            }
            if (view is android.widget.RadioButton) {
                view.setOnClickListener {
                    resetRadioButtons(this)
                    view.isChecked = true
                    onCheckedChangeListener?.let { callback ->
                        callback(view, view.id)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return RadioGroupSavedState(super.onSaveInstanceState()).also {
            // This reads the computed getter, so -1 is saved when nothing is checked.
            it.checkedRadioButtonId = checkedRadioButtonId
            it.message = message
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is RadioGroupSavedState) {
            super.onRestoreInstanceState(state.superState)
            // The checked button and message are applied after a short delay.
            postDelayed({
                // Assigning through the setter reselects the child and fires
                // onCheckedChangeListener; a saved -1 matches no child and checks nothing.
                checkedRadioButtonId = state.checkedRadioButtonId
                message = state.message
            }, 50)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        for (view in children.toList()) {
            // Every direct child, including the message view, follows the group's enabled flag.
            view.isEnabled = isEnabled
        }
    }
}

/** Unchecks every radio button (the design's and the platform's) among [group]'s children. */
internal fun resetRadioButtons(group: android.view.ViewGroup) {
    // Only direct children are visited, so radios inside nested layouts keep their check.
    for (index in 0 until group.childCount) {
        when (val view = group.getChildAt(index)) {
            is RadioButton -> view.setChecked(false)
            is android.widget.RadioButton -> view.isChecked = false
        }
    }
}
