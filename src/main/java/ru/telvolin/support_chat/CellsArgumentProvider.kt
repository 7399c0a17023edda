/*
 * Returns the "cells" Parcelable list from the fragment's arguments, using the class-typed getter
 * from API 33 on.
 */
package ru.telvolin.support_chat

import android.os.Build

class CellsArgumentProvider(
    private val fragment: CallsFragment
) : () -> ArrayList<Cell> {

    override fun invoke(): ArrayList<Cell> {
        // Null from either branch makes the cast throw.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.arguments?.getParcelableArrayList("cells", Cell::class.java)
        } else {
            fragment.arguments?.getParcelableArrayList<Cell>("cells")
        }) as ArrayList<Cell>
    }

}
