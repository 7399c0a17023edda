package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ru.telvolin.design.cells.MTSCellCounterWithData
import ru.telvolin.design.enum_.CellLeftContentType
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

/**
 * A cell for display actions with an icon on a background and an arrow.
 * It is not clickable by itself.
 */
class ActionCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MTSCellCounterWithData(context, attrs, defStyle) {

    init {
        // Configure visual style
        setupPadding()
        setupLeftIcon()
        
        // Show arrow
        setArrowVisible(true)
    }

    /**
     * This runs on every attach and after super, so it undoes clickability set earlier, for
     * example by a setOnClickListener call.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cell itself does not handle clicks
        isClickable = false
    }

    private fun setupLeftIcon() {
        binding.leftIcon.setColorFilter(ContextCompat.getColor(context, R.color.icon_primary))
        setLeftIconCustomBackground(ContextCompat.getColor(context, R.color.background_secondary))
        setLeftContentType(CellLeftContentType.ICON_WITH_BG)
    }

    private fun setupPadding() {
        // 16dp horizontal and 8dp vertical, converted because setPadding takes pixels.
        val p = fromDpToPx(VERTICAL_PADDING_DP)
        val h = fromDpToPx(HORIZONTAL_PADDING_DP)
        setPadding(h, p, h, p)
    }

    private companion object {
        const val HORIZONTAL_PADDING_DP = 16
        const val VERTICAL_PADDING_DP = 8
    }
}
