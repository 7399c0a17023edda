/*
 * Sets a view's bottom margin to the compact or the regular item offset dimension.
 */
package ru.telvolin.support_chat

import android.view.View
import android.view.ViewGroup
import ru_telvolin.chat_domain.R

internal fun View.applyBottomOffset(compact: Boolean) {

    val margin = context.resources.getDimension(
        if (compact) {
            R.dimen.chat_sdk_item_offset_bottom_compact
        } else {
            R.dimen.chat_sdk_item_offset_bottom
        }
    )
    // Views whose layout params carry no margins are left unchanged; the dimension is truncated
    // toward zero by toInt.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
        ?: return
    params.bottomMargin = margin.toInt()

}
