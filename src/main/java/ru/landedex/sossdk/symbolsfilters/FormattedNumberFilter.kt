/*
 * Key listener that accepts only the ten ASCII digits plus any extra characters passed to the
 * constructor.
 */
package ru.landedex.sossdk.symbolsfilters

import android.text.InputType
import android.text.method.NumberKeyListener

class FormattedNumberFilter(private vararg val extraSymbols: Char) : NumberKeyListener() {

    override fun getAcceptedChars() =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9') + extraSymbols

    override fun getInputType() = InputType.TYPE_CLASS_NUMBER
}
