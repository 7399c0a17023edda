/*
 * Calls setupBlurView only when the view is an IconButton and its context yields an activity;
 * otherwise it does nothing.
 */
package ru.dortavo.smarthome.core.utils.android

import android.view.View
import ru.telvolin.design.IconButton
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView

fun fixBlurIconButton(closeView: View) {
    val actualCloseView = closeView as? IconButton
    val activity = closeView.context.getActivity()
    if (actualCloseView != null && activity != null) {
        actualCloseView.setupBlurView(activity, 12f)
    }
}
