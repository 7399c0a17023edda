/*
 * A bottom sheet dialog whose layout and view model type go to the base class. It gets its
 * dependencies from the camera screen component, and it opens fully expanded.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.irsensorinfo

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.widget.FrameLayout
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class IrSensorInfoFragment :
    BaseBottomSheetDialogFragment<IrSensorInfoViewModel>(
        viewModelClass = IrSensorInfoViewModel::class,
        layoutId = R.layout.fragment_ir_sensor_info
    ) {

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    /**
     * The expand logic runs in the show listener, because the sheet container is looked up in the
     * dialog only once the dialog is showing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The !! throws if the dialog has no design_bottom_sheet FrameLayout.
            this@IrSensorInfoFragment.dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let {
                val bsb = BottomSheetBehavior.from(it)
                // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
                // peek height.
                bsb.skipCollapsed = true
                bsb.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
}
