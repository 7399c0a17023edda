/*
 * Shows a popup listing one camera's toggle switches, placed above and end-aligned with the anchor
 * view it is given. The injected fields are filled in init, so holder and snackbarEventsEmitter
 * are ready before handle runs. handle sizes and inflates the content, attaches a GroupieAdapter
 * to its RecyclerView, and shows a focusable PopupWindow. While the content view is attached,
 * three coroutines collect from holder: the item list, change notifications for the adapter, and
 * snackbar events. Detaching cancels only those coroutines, and dismissing the window cancels the
 * whole scope.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.toggles

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.lang.getContextJob
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.utils.isEventsDetectionSubtitleVisible

class CameraTogglesPopupHandler {

    private companion object {
        /**
         * Widths are in dp and converted to pixels through fromDpToPx; Zentarix cameras get the
         * wider value.
         */
        private const val POPUP_WIDTH = 286
        private const val POPUP_WIDTH_ZENTARIX = 312
    }

    @Inject
    lateinit var holder: CamerasTogglesHolder

    @Inject
    lateinit var snackbarEventsEmitter: SnackbarEventsEmitter

    /**
     * Injection must happen before handle reads holder or snackbarEventsEmitter, because both are
     * lateinit.
     */
    init {
        CameraComponentHolder.component.inject(this)
    }

    fun handle(anchor: View, cameraWithSettings: CameraWithSettings) {
        val visibleSubtitle = cameraWithSettings.isEventsDetectionSubtitleVisible()

        val popupWidth =
            if (CameraType.isZentarixCamera(type = cameraWithSettings.type)) {
                POPUP_WIDTH_ZENTARIX
            } else {
                POPUP_WIDTH
            }.fromDpToPx()
        // Uses the same dimension resources as single mode in CameraTogglesUi, so the popup
        // matches the height of the item it hosts. The extended height is used when the events
        // detection subtitle is visible.
        val popupHeight = anchor.context.resources
            .getDimension(
                if (visibleSubtitle)
                    R.dimen.camera_widget_popup_extended_height
                else
                    R.dimen.camera_widget_popup_height
            ).toInt()
        val contentView = View.inflate(anchor.context, R.layout.popup_camera_toggles, null)

        contentView.layoutParams = ViewGroup.LayoutParams(popupWidth, popupHeight)
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY),
        )

        // Main dispatcher because the collectors update the adapter and its views. With
        // SupervisorJob, one failing collector does not cancel the other two.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        val window = PopupWindow(contentView, popupWidth, popupHeight, true)
        val groupieAdapter = GroupieAdapter()
        val rvCameraToggles = contentView.findViewById<RecyclerView>(R.id.rv_toggles)
        rvCameraToggles.adapter = groupieAdapter
        // Collection starts only once the content is attached to a window, so no flow is collected
        // before the popup is shown.
        contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                scope.launch {
                    holder.content(
                        CameraDeviceItem(
                            cameraWithSettings.id,
                            cameraWithSettings.deviceId,
                            cameraWithSettings.locationId,
                            cameraWithSettings.type,
                            0
                        )
                    )
                        .collect { groupieAdapter.update(it) }
                }
                scope.launch {
                    holder.changes.collect { notifyInfo ->
                        groupieAdapter.handleNotifyInfo(notifyInfo)
                    }
                }
                scope.launch {
                    holder.screenSnackbarEvents.collect { event ->
                        snackbarEventsEmitter.emitSnackbar(event)
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // cancelChildren stops the collectors but keeps the scope's job active, so a later
                // attach can launch them again; cancelling the scope here would leave it unable to
                // launch.
                scope.getContextJob().cancelChildren()
            }
        })
        window.setOnDismissListener {
            // Dismissal is the end of this popup's life, so the scope is cancelled for good.
            scope.cancel()
        }

        // showAsDropDown puts the window below the anchor by default. Shifting it up by the anchor
        // height plus the window height puts its bottom at the anchor's top; for example, a 48 px
        // anchor and a 300 px window give a y offset of -348. The x offset of -paddingRight with
        // END gravity lines up the right edges while ignoring the anchor's right padding.
        window.showAsDropDown(
            anchor,
            -anchor.paddingRight,
            -anchor.height - window.height,
            Gravity.TOP or Gravity.END
        )
    }
}
