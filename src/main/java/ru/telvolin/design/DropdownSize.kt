/*
 * Bundles the dimension resources for each dropdown size, and valueOf turns a stored ordinal back
 * into a size.
 */
package ru.telvolin.design

import androidx.annotation.DimenRes
import ru.telvolin.design.dropdown.R

/**
 * Размер выпадающего списка.
 *
 * @param minHeight минимальная высота
 *
 */
enum class DropdownSize(
    @DimenRes
    val minHeight: Int,
    @DimenRes
    val labelInsideMinHeight: Int,
    @DimenRes
    val paddingVertical: Int,
    @DimenRes
    val paddingTextsInsideVertical: Int
) {

    /**
     * LARGE has ordinal 0 and is also what valueOf returns for unknown input.
     */
    LARGE(
        R.dimen.mts_dropdown_height_large,
        R.dimen.mts_dropdown_label_inside_min_height_large,
        R.dimen.mts_dropdown_text_padding_vertical_large,
        R.dimen.mts_dropdown_label_inside_external_padding_large
    ),
    MEDIUM(
        R.dimen.mts_dropdown_height_medium,
        R.dimen.mts_dropdown_label_inside_min_height_medium,
        R.dimen.mts_dropdown_text_padding_vertical_medium,
        R.dimen.mts_dropdown_label_inside_external_padding_medium
    );

    companion object {

        /**
         * Returns the entry whose ordinal equals value, so 1 gives MEDIUM. Out-of-range numbers
         * such as -1 or 2 give LARGE.
         */
        fun valueOf(value: Int): DropdownSize {
            return values().find {
                it.ordinal == value
            } ?: LARGE
        }
    }
}
