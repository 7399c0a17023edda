/*
 * Shows each SnackbarUi from a flow as an MTSSnackbar on rootView while lifecycleOwner's lifecycle
 * allows collection. For every event, builder picks the styled builder by type, then message and
 * optional action are applied before building. The anchor and duration are set on the built
 * snackbar just before show.
 */
package ru.dortavo.smarthome.core.ui.snackbar

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import ru.telvolin.design.MTSSnackbar
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder
import ru.dortavo.smarthome.core.ui.models.ActionUi

class SnackbarEventsHandler(
    private val rootView: View,
    private val getAnchorView: () -> View,
    override val lifecycleOwner: LifecycleOwner
) : FlowLifecycleBinder {

    /**
     * Wraps a fixed anchor view in a lambda so both constructors share the per-event anchor
     * lookup.
     */
    constructor(rootView: View, anchorView: View, lifecycleOwner: LifecycleOwner) : this(
        rootView = rootView,
        getAnchorView = { anchorView },
        lifecycleOwner = lifecycleOwner
    )

    fun handle(snackbarEvents: Flow<SnackbarUi>) {
        collectOnStart(snackbarEvents) {
            builder(it, rootView)
                .message(it.message)
                .action(it.action)
                .build()
                .apply {
                    // Resolved on every event, so a lambda can return whichever anchor view exists
                    // at show time.
                    anchorView = getAnchorView()
                    // Only the nullness of timer is checked here; a non-null timer keeps the
                    // builder's default duration.
                    if (it.timer == null) {
                        setDuration(-1)
                    }
                }
                .show()
        }
    }

    /**
     * Returns the untouched builder when action is null or buttonText yields null; a click invokes
     * the ActionUi itself.
     */
    private fun MTSSnackbar.Builder.action(action: ActionUi?): MTSSnackbar.Builder {
        return action?.let {
            buttonText(it.title)?.buttonClickListener { _ -> it() }
        } ?: this
    }

    private fun builder(snackbarUi: SnackbarUi, view: View): MTSSnackbar.Builder {
        // Exhaustive over Type, so adding an enum value forces a new branch here.
        return when (snackbarUi.type) {
            SnackbarUi.Type.NONE -> MTSSnackbar.Builder(view)
            SnackbarUi.Type.SUCCESS -> MTSSnackbar.SuccessSnackbarBuilder(view)
            SnackbarUi.Type.WARNING -> MTSSnackbar.WarningSnackbarBuilder(view)
            SnackbarUi.Type.INFO -> MTSSnackbar.InfoSnackbarBuilder(view)
            SnackbarUi.Type.ERROR -> MTSSnackbar.ErrorSnackbarBuilder(view)
            SnackbarUi.Type.TIMER -> MTSSnackbar.TimerSnackbarBuilder(view)
        }
    }
}
