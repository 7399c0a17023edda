package ru.telvolin.sso.view

import androidx.fragment.app.FragmentManager
import ru.telvolin.sso.view.bottomdialog.AccountDialogListener

/** The accounts dialog as the host app sees it. */
interface SSOBottomDialog {
    fun setListener(listener: AccountDialogListener?)

    fun show(fragmentManager: FragmentManager)
}
