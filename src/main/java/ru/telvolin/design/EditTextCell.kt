/*
 * Inflates the cell-style input layout from the given context and exposes its child views through
 * the EditTextBindingStrategy properties. Each view is read once, at construction, from the same
 * binding, so all of them belong to one inflated tree. Because this is a data class, equals and
 * hashCode use only context, so two cells built from one context compare equal.
 */
package ru.telvolin.design

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.textfield.TextInputLayout

import ru.telvolin.design.edittext.databinding.LayoutMtsEditTextCellBinding

data class EditTextCell(
    val context: Context
) : EditTextBindingStrategy {
    /**
     * The one-argument inflate creates the views without attaching them to a parent, so the caller
     * must add layout.root to a container.
     */
    override val layout: LayoutMtsEditTextCellBinding = LayoutMtsEditTextCellBinding.inflate(LayoutInflater.from(context))
    /**
     * Kotlin runs property initializers in declaration order, so these must stay below layout or
     * they would read it before it is set.
     */
    override val topLabel: TextView = layout.topLabel
    override val topLabelContainer: LinearLayout = layout.topLabelContainer
    override val editText: AppCompatEditText = layout.editText
    override val dropdownIcon: ImageView = layout.dropdownIcon
    override val copyIcon: ImageView = layout.copyIcon
    override val clearIcon: ImageView = layout.clearIcon
    override val bottomLabel: TextView = layout.bottomLabel
    override val optionalLabel: TextView = layout.optionalLabel
    override val passwordVisibilityIcon: ImageView = layout.passwordVisibilityIcon
    /**
     * Non-null here, unlike the field style, which exposes no input layout.
     */
    override val inputLayout: TextInputLayout = layout.inputLayout
    override val actionIcon: ImageView = layout.actionIcon
    override val stateIcon: ImageView = layout.stateIcon
    override val disabledStateIcon: ImageView = layout.disabledStateIcon
}
