/*
 * Holds one set of indicator drawables and text colours per visual state, each split into a
 * checked and an unchecked resource. RadioButton asks the three lookup methods for the current
 * check value whenever it restyles. NONE uses one label colour and one caption colour for both
 * check values. ERROR switches the label and caption to the error colour only while checked.
 */
package ru.telvolin.design

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.telvolin.design.radiobutton.R

enum class RadioButtonState(
    private val buttonDrawableCheckedId: Int,
    private val buttonDrawableUncheckedId: Int,
    private val labelCheckedColor: Int,
    private val labelUncheckedColor: Int,
    private val captionCheckedColor: Int,
    private val captionUncheckedColor: Int
) {
    NONE(
        buttonDrawableCheckedId = R.drawable.ic_mts_radio_button_on_selector,
        buttonDrawableUncheckedId = R.drawable.ic_mts_radio_button_off_selector,
        labelCheckedColor = R.color.color_mts_radio_button_text,
        labelUncheckedColor = R.color.color_mts_radio_button_text,
        captionCheckedColor = R.color.text_secondary,
        captionUncheckedColor = R.color.text_secondary
    ),
    ERROR(
        buttonDrawableCheckedId = R.drawable.ic_mts_radio_button_error_on_selector,
        buttonDrawableUncheckedId = R.drawable.ic_mts_radio_button_error_off_selector,
        labelCheckedColor = R.color.color_mts_radio_button_text_error,
        labelUncheckedColor = R.color.color_mts_radio_button_text,
        captionCheckedColor = R.color.color_mts_radio_button_text_error,
        captionUncheckedColor = R.color.text_secondary
    );

    @ColorRes
    fun labelColor(isChecked: Boolean): Int {
        return if (isChecked) {
            labelCheckedColor
        } else {
            labelUncheckedColor
        }
    }

    @ColorRes
    fun captionColor(isChecked: Boolean): Int {
        return if (isChecked) {
            captionCheckedColor
        } else {
            captionUncheckedColor
        }
    }

    @DrawableRes
    fun buttonDrawableId(isChecked: Boolean): Int {
        return if (isChecked) {
            buttonDrawableCheckedId
        } else {
            buttonDrawableUncheckedId
        }
    }

    companion object {
        /**
         * Overloads the built-in String valueOf to accept a stored ordinal: 1 gives ERROR, and any
         * number without a constant, such as 5 or -1, gives NONE.
         */
        fun valueOf(value: Int): RadioButtonState {
            return values().firstOrNull { it.ordinal == value } ?: NONE
        }
    }
}
