package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.R

/**
 * Returns the "arg_theme" style argument, or the base rounded bottom sheet style when arguments or
 * the key are absent.
 */
internal class DialogThemeProvider(
    private val dialog: BaseBottomDialog
) : () -> Int {

    override fun invoke(): Int {
        return dialog.arguments?.getInt("arg_theme", R.style.SDKSSOBaseRoundedBottomSheetDialog)
            ?: R.style.SDKSSOBaseRoundedBottomSheetDialog
    }
}
