/*
 * Builds snackbars from the design library's toast builders, one per message kind, and gets
 * strings through the ResourcesProvider it delegates to.
 */
package ru.dortavo.smarthome.app

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import ru.telvolin.design.MTSToast
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

class AppSnackbarFactory @Inject constructor(
    resources: ResourcesProvider,
) : ResourcesProvider by resources {

    /**
     * Anchored to navView so it sits above the bottom bar; onDismiss runs on any dismissal because
     * the event code is ignored.
     */
    fun exit(root: View, onDismiss: () -> Unit): Snackbar {
        return MTSToast.Builder(root)
            .message(getString(R.string.confirm_exit_app_title))
            .build()
            .setAnchorView(root.findViewById(R.id.navView))
            .addCallback(
                object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        onDismiss()
                    }
                },
            )
    }

    /**
     * Info-styled snackbar for text the caller has already resolved.
     */
    fun message(root: View, message: String): Snackbar {
        return MTSToast.InfoToastBuilder(root)
            .message(message)
            .build()
    }

    /**
     * Same as message but with the warning style.
     */
    fun warningMessage(root: View, message: String): Snackbar {
        return MTSToast.WarningToastBuilder(root)
            .message(message)
            .build()
    }
}
