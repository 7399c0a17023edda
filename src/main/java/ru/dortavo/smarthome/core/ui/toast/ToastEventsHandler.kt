/*
 * Shows toasts from a flow of ToastUi events. handle collects the flow through
 * FlowLifecycleBinder's collectOnStart. For each event it picks a styled builder by type, builds
 * the toast on rootView and anchors it to the view that anchorView returns at that moment.
 */
package ru.dortavo.smarthome.core.ui.toast

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import ru.telvolin.design.MTSToast
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder

class ToastEventsHandler(
    private val rootView: View,
    private val anchorView: () -> View?,
    override val lifecycleOwner: LifecycleOwner
) : FlowLifecycleBinder {

    /**
     * Wraps a fixed anchor view, which may be null, in a lambda that always returns it.
     */
    constructor(
        rootView: View,
        anchorView: View?,
        lifecycleOwner: LifecycleOwner
    ) : this(rootView, { anchorView }, lifecycleOwner)

    /**
     * The anchor is looked up again for every toast, so a view that changes over time is honoured.
     */
    fun handle(toastEvents: Flow<ToastUi>) = toastEvents.collectOnStart { toastEvent ->
        builder(toastEvent, rootView)
            .message(toastEvent.message)
            .build()
            .setAnchorView(anchorView())
            .show()
    }

    /**
     * The when covers every ToastUi.Type value, so adding a type will not compile until a builder
     * is chosen for it here.
     */
    private fun builder(toast: ToastUi, view: View): MTSToast.Builder {
        return when (toast.type) {
            ToastUi.Type.NONE -> MTSToast.Builder(view)
            ToastUi.Type.SUCCESS -> MTSToast.SuccessToastBuilder(view)
            ToastUi.Type.WARNING -> MTSToast.WarningToastBuilder(view)
            ToastUi.Type.INFO -> MTSToast.InfoToastBuilder(view)
            ToastUi.Type.ERROR -> MTSToast.ErrorToastBuilder(view)
            ToastUi.Type.PROFILE -> MTSToast.ProfileToastBuilder(view)
        }
    }
}
