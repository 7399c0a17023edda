/*
 * Groupie item that draws the controls row of three sensor views and a guard view. When its
 * binding is created, each view's click is routed to the matching ClickListener method; each bind
 * then adjusts the sensor layout to whether the gas sensor is hidden and pushes the current states
 * and icons into the views.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui.content

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.ItemSecurityDashboardControlsBinding
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardViewModel
import ru.dortavo.smarthome.features.security.dashboard.ui.widget.SecuritySensorView
import ru.dortavo.smarthome.features.security.model.SecuritySensorState

class SecurityControls(
    private val controls: SecurityDashboardViewModel.UiState.Item.SecurityControls,
    private val clickListener: ClickListener
) : BindableItem<ItemSecurityDashboardControlsBinding>() {

    interface ClickListener {

        fun onSmokeSensorClick()

        fun onWaterLeakSensorClick()

        fun onGasLeakSensorClick()

        fun onSecurityGuardClick()
    }

    override fun bind(views: ItemSecurityDashboardControlsBinding, position: Int) {
        // The layout is set on every bind, before the states, so the row's shape follows the
        // current gas sensor state.
        setSensorViewWidth(isGasSensorWidgetHidden = isGasSensorViewHidden(), views)

        views.smokeSensor.setState(controls.smokeState, R.drawable.ic_security_flame_white)
        views.waterLeakSensor.setState(controls.waterLeakState, R.drawable.ic_security_drops_white)
        views.gasLeakSensor.setState(controls.gasLeakState, R.drawable.ic_security_gas_white)
        views.securityGuard.setState(controls.guardUiState)
    }

    override fun initializeViewBinding(view: View): ItemSecurityDashboardControlsBinding {
        // Listeners are attached once per created binding and read nothing from controls, so bind
        // never sets them again.
        return ItemSecurityDashboardControlsBinding.bind(view).also { views ->
            views.smokeSensor.setOnClickListener { clickListener.onSmokeSensorClick() }
            views.waterLeakSensor.setOnClickListener { clickListener.onWaterLeakSensorClick() }
            views.gasLeakSensor.setOnClickListener { clickListener.onGasLeakSensorClick() }
            views.securityGuard.setOnClickListener { clickListener.onSecurityGuardClick() }
        }
    }

    override fun getLayout(): Int = R.layout.item_security_dashboard_controls

    /**
     * Any item of the same view type counts as the same one, so diffing treats a new controls row
     * as an update, not a removal plus insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean = viewType == other.viewType

    private fun isGasSensorViewHidden(): Boolean = controls.gasLeakState == SecuritySensorState.Hidden

    /**
     * If gas sensor is hidden, stretches the smoke and water leak sensor views
     * to fill the whole row. If not, makes all sensor views square.
     */
    private fun setSensorViewWidth(
        isGasSensorWidgetHidden: Boolean,
        views: ItemSecurityDashboardControlsBinding
    ) {
        if (isGasSensorWidgetHidden) {
            stretchSensorViewWidth(
                views.smokeSensor, views.waterLeakSensor
            )
        } else {
            squareSensorViews(
                views.waterLeakSensor, views.smokeSensor, views.gasLeakSensor
            )
        }
    }

    /**
     * For the two views passed here, index 0 gets a 20 dp start and 5 dp end margin and index 1
     * the mirror; a lone view would match only the 0 branch, since when picks the first match.
     */
    private fun stretchSensorViewWidth(vararg sensorViews: SecuritySensorView) {
        var i = 0
        sensorViews.forEach {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            with(layoutParams) {
                when (i++) {
                    0 -> {
                        marginStart = OUTER_SENSOR_PADDING
                        marginEnd = INTER_SENSOR_PADDING
                    }
                    sensorViews.size - 1 -> {
                        marginStart = INTER_SENSOR_PADDING
                        marginEnd = OUTER_SENSOR_PADDING
                    }
                }
                // Width 0 is match-constraint in ConstraintLayout, so with the ratio cleared the
                // view spreads over the space its constraints give.
                width = 0
                dimensionRatio = null
            }
            // Setting layoutParams again makes the view request a new layout with the changed
            // values.
            it.layoutParams = layoutParams
        }
    }

    private fun squareSensorViews(vararg views: SecuritySensorView) {
        views.forEach {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            // The 1:1 ratio makes ConstraintLayout give the view equal width and height.
            layoutParams.dimensionRatio = ASPECT_RATIO

            it.layoutParams = layoutParams
        }
    }

    private companion object {

        private const val ASPECT_RATIO = "1:1"

        /**
         * Both paddings are converted to pixels once, when the companion object is first
         * initialized.
         */
        private val INTER_SENSOR_PADDING = fromDpToPx(5)

        private val OUTER_SENSOR_PADDING = fromDpToPx(20)
    }
}
