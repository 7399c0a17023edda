/*
 * Maps each alignment to a Gravity value; valueOf(Int) turns an ordinal back, defaulting to
 * CENTER.
 */
package ru.telvolin.design

import android.view.Gravity

enum class RadioButtonAlign(val gravity: Int) {
    CENTER(Gravity.CENTER),
    TOP(Gravity.TOP);

    companion object {
        fun valueOf(value: Int): RadioButtonAlign {
            return values().firstOrNull { it.ordinal == value } ?: CENTER
        }
    }
}
