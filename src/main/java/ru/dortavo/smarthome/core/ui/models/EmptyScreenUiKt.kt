/*
 * Binds an EmptyScreenUi model onto an EmptyScreen view by copying the text and the image. Each of
 * its three buttons is shown and configured from its action, or hidden when that action is null.
 */
@file:JvmName("EmptyScreenUiKt")

package ru.dortavo.smarthome.core.ui.models

import androidx.core.content.ContextCompat
import ru.telvolin.design.Button
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.EmptyScreen
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show

fun EmptyScreen.handle(model: EmptyScreenUi) {
    title = model.title
    text = model.text
    image = model.image?.let { ContextCompat.getDrawable(context, it) }
    // Only the primary button takes the model's type state; the other two get the PRIMARY default.
    primaryButton.handle(model.primaryAction, model.primaryButtonTypeState)
    secondaryButton.handle(model.secondaryAction)
    tertiaryButton.handle(model.tertiaryAction)
}

/**
 * A null model hides the whole screen without touching its current contents.
 */
fun EmptyScreen.handleNullable(model: EmptyScreenUi?) {
    if (model != null) {
        handle(model)
        show()
    } else {
        hide()
    }
}

fun Button.handle(
    action: ActionUi?,
    buttonTypeState: ButtonTypeState = ButtonTypeState.PRIMARY
) {
    if (action == null) {
        hide()
        return
    }
    show()
    text = action.title
    setLeftDrawable(action.icon?.let { ContextCompat.getDrawable(context, it) })
    setOnSingleClickListener { action() }
    isEnabled = action.isEnabled
    // The loader is set on every bind, so rebinding with isLoading false turns a running loader
    // off.
    if (action.isLoading) {
        enableLoader()
    } else {
        disableLoader()
    }
    typeState = buttonTypeState
}
