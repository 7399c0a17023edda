/*
 * Lets one component drive different edit-text layouts through the same set of views, whichever
 * layout supplied them.
 */
package ru.telvolin.design

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout

/** The views of an edit-text layout (field or cell) that the edit text component drives. */
interface EditTextBindingStrategy {
    val layout: ViewBinding
    /**
     * Nullable, so code using it must cope with layouts that have no TextInputLayout.
     */
    val inputLayout: TextInputLayout?
    val topLabel: TextView
    val topLabelContainer: LinearLayout
    val editText: AppCompatEditText
    val dropdownIcon: ImageView
    val copyIcon: ImageView
    val clearIcon: ImageView
    val bottomLabel: TextView
    val optionalLabel: TextView
    val passwordVisibilityIcon: ImageView
    val actionIcon: ImageView
    val stateIcon: ImageView
    val disabledStateIcon: ImageView
}
