/*
 * Fills a horizontal block of up to three parameter cells, each showing a title and a subtitle
 * resolved from the view's resources. The layout is inflated into this view when it is built.
 * setDeviceParameters always fills the first cell. For the second and third cells it either shows
 * the cell and its leading divider and fills it, or hides both when the argument is null.
 * setCellContent does the filling.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemDeviceParametersHorizontalBlockFixedCellBinding
import ru.dortavo.smarthome.databinding.ViewDeviceParametersHorizontalBlockFixedBinding
import ru.dortavo.smarthome.features.devices.ui.screens.device.smart_plug.SmartPlugDeviceUi.SocketDataUi.SmartSocketParameter

/**
 * Горизонтальный блок, который показывает до 3 одинаковых с виду параметров.
 * [setDeviceParameters] -- метод, который задает данные для отображения
 */
class DeviceParametersHorizontalBlockFixedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as the parent, so the block's cells and dividers belong to this
     * ConstraintLayout from construction on.
     */
    private val binding: ViewDeviceParametersHorizontalBlockFixedBinding =
        ViewDeviceParametersHorizontalBlockFixedBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Optional cells are shown or hidden on every call, so a later call with fewer values hides
     * cells left from an earlier one. For example, (voltage, amperage) shows the first divider and
     * two cells, and hides the second divider and the third cell. The second and third cells are
     * checked separately.
     */
    fun setDeviceParameters(
        firstParameter: SmartSocketParameter,
        secondParameter: SmartSocketParameter? = null,
        thirdParameter: SmartSocketParameter? = null
    ) {
        with(binding) {
            setCellContent(firstParameterBlock, firstParameter)

            if (secondParameter != null) {
                dividerFirstAndSecond.show()
                secondParameterBlock.root.show()
                setCellContent(secondParameterBlock, secondParameter)
            } else {
                dividerFirstAndSecond.hide()
                secondParameterBlock.root.hide()
            }

            if (thirdParameter != null) {
                dividerSecondAndThird.show()
                thirdParameterBlock.root.show()
                setCellContent(thirdParameterBlock, thirdParameter)
            } else {
                dividerSecondAndThird.hide()
                thirdParameterBlock.root.hide()
            }
        }
    }

    private fun setCellContent(cell: ItemDeviceParametersHorizontalBlockFixedCellBinding, state: SmartSocketParameter) {
        with(cell) {
            // Texts are resolved on each call against the current resources.
            tvDeviceParameterTitle.text = state.title.resolveText(resources)
            tvDeviceParameterSubtitle.text = state.subtitle.resolveText(resources)
        }
    }
}
