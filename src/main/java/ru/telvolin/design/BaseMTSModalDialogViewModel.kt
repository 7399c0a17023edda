package ru.telvolin.design

import androidx.lifecycle.ViewModel

/** Keeps a modal dialog's state across recreation: the status bar colour to restore, the dim flag, texts. */
open class BaseMTSModalDialogViewModel : ViewModel() {
    var statusBarColor: Int? = null
    var isInternalDimEnabled: Boolean = false
    var title: String? = null
    var message: String? = null
}
