/*
 * Lets callers show a dialog on a FragmentManager and hide it again.
 */
package ru.telvolin.sso.view.bottomdialog

import androidx.fragment.app.FragmentManager

interface BottomDialog {

    fun show(fragmentManager: FragmentManager)
    fun hide()
}
