/*
 * Binds an SD card capacity row: while loading, only the progress bar shows and the total is
 * cleared; afterwards it shows the total, free and used gigabytes and a read-only bar filled to
 * the used percentage.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import java.math.BigDecimal
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.core.utils.lang.NumberExt
import ru.dortavo.smarthome.databinding.ItemCameraSettingsSdCardCapacityBinding

data class CameraSettingsSdCardCapacityUi(
    val isLoading: Boolean,
    /** Общий объем карты в мегабайтах */
    val totalMb: Int,
    /** Свободное место на карте в мегабайтах */
    val freeMb: Int
) : BindableItem<ItemCameraSettingsSdCardCapacityBinding>() {

    /**
     * Any two instances match, so the list treats this as one row and rebinds it in place when
     * values change.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CameraSettingsSdCardCapacityUi
    }

    override fun initializeViewBinding(v: View): ItemCameraSettingsSdCardCapacityBinding {
        return ItemCameraSettingsSdCardCapacityBinding.bind(v)
    }

    override fun ItemCameraSettingsSdCardCapacityBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        pbCameraSdCardCapacity.isVisible = isLoading
        listOf(tvCameraSdCardFreeCapacity, tvCameraSdCardUsedCapacity).forEach {
            it.isVisible = !isLoading
        }

        val context = getContext()
        cellCameraSdCardCapacity.setTitle(
            context.getString(R.string.camera_settings_sd_card_memory_capacity)
        )
        // Megabytes become gigabytes by dividing by 1000, so 32000 MB gives 32; the result is a
        // formatted string.
        val totalGB = BigDecimal(totalMb).divide(BigDecimal(MB_PER_GB)).round()
        cellCameraSdCardCapacity.setData(
            if (isLoading) null else totalGB.withGb(context)
        )

        seekbarCameraSdCardCapacity.apply {
            if (totalMb != 0) {
                // The bar shows the used percentage, so 32000 total and 8000 free gives 100 *
                // 24000 / 32000 = 75; it is skipped when the total is 0, keeping the old progress.
                progress = (100 * (totalMb.toFloat() - freeMb) / totalMb).toInt()
            }
            // The seekbar only displays a value and cannot be dragged or focused.
            isEnabled = false
            isFocusable = false
            isFocusableInTouchMode = false
            setPadding(0, 0, 0, 0)
        }

        val freeGB = BigDecimal(freeMb).divide(BigDecimal(MB_PER_GB)).round()
        tvCameraSdCardFreeCapacity.text = context.getString(
            R.string.camera_settings_sd_card_available_template,
            freeGB.withGb(context)
        )
        // Used space is derived from the already rounded total and free values
        tvCameraSdCardUsedCapacity.text = context.getString(
            R.string.camera_settings_sd_card_used_template,
            BigDecimal(totalGB).subtract(BigDecimal(freeGB)).round().withGb(context)
        )
    }

    /**
     * A dot separator is needed because these strings are parsed back with BigDecimal(String) to
     * compute used space.
     */
    private fun BigDecimal.round(): String {
        return NumberExt.formatDecimal(
            this,
            NumberExt.NumberFormatterConfig.LocaleFree(decimalSeparator = DOT, signsAfterDelimiter = 2)
        )
    }

    private fun String.withGb(context: Context): String = context.getString(
        R.string.camera_settings_sd_card_gb_template, this
    )

    override fun getLayout(): Int = R.layout.item_camera_settings_sd_card_capacity

    private companion object {
        private const val DOT = '.'
        /**
         * A decimal gigabyte of 1000 MB, not 1024.
         */
        private const val MB_PER_GB = 1000
    }
}
