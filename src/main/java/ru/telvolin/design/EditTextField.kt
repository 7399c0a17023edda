/*
 * Inflates the field-style input layout from the given context and exposes its child views through
 * the EditTextBindingStrategy properties. It works like the cell style, except that no
 * TextInputLayout is taken from the binding. As a data class, equality and hashing depend only on
 * context, not on the inflated views.
 */
package ru.telvolin.design

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.textfield.TextInputLayout

import ru.telvolin.design.edittext.databinding.LayoutMtsEditTextFieldBinding

data class EditTextField(
    val context: Context
) : EditTextBindingStrategy {
    /**
     * Always null here: its setter is private and this class never assigns it, so callers must
     * handle null.
     */
    override var inputLayout: TextInputLayout? = null
        private set
    /**
     * Must come before the view properties below, which read from it during initialization.
     */
    override val layout: LayoutMtsEditTextFieldBinding = LayoutMtsEditTextFieldBinding.inflate(LayoutInflater.from(context))
    override val topLabel: TextView = layout.topLabel
    override val topLabelContainer: LinearLayout = layout.topLabelContainer
    override val editText: AppCompatEditText = layout.editText
    override val dropdownIcon: ImageView = layout.dropdownIcon
    override val copyIcon: ImageView = layout.copyIcon
    override val clearIcon: ImageView = layout.clearIcon
    override val bottomLabel: TextView = layout.bottomLabel
    override val optionalLabel: TextView = layout.optionalLabel
    override val passwordVisibilityIcon: ImageView = layout.passwordVisibilityIcon
    override val actionIcon: ImageView = layout.actionIcon
    override val stateIcon: ImageView = layout.stateIcon
    override val disabledStateIcon: ImageView = layout.disabledStateIcon
}
