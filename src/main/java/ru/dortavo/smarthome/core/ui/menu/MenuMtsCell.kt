/*
 * A menu cell that adds a small spinner to the base cell's right block when the view is
 * initialized. It can also switch its title colour to a negative colour.
 */
package ru.dortavo.smarthome.core.ui.menu

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import ru.telvolin.design.cells.MTSCell
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.utils.android.fromDpToPx

/**
 * Кастомная реализация ячейки
 */
class MenuMtsCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MTSCell(context, attrs, defStyle) {
    var isNegative: Boolean = false
        set(value) {
            // Colour is set only on an actual change. Setting false first leaves the title colour
            // that the base cell applied.
            if (field != value){
                field = value
                val color = ContextCompat.getColor(context, if(value) R.color.text_negative else R.color.text_primary)
                this.binding.titleView.setTextColor(color)
            }
        }

    override fun initView() {
        super.initView()
        //initProgressBar
        val initializedView: ViewGroup = this.binding.rightBlock
        // The spinner is styled through the four-argument constructor and sized 16 dp square. Its
        // visibility is not changed here.
        initializedView.addView(ProgressBar(context, null, 0, R.style.MTS_Spinner_Small_AlwaysWhite).apply {
            layoutParams = ViewGroup.LayoutParams(SPINNER_SIZE_DP.fromDpToPx(), SPINNER_SIZE_DP.fromDpToPx())
        })
    }

    companion object {
        private const val SPINNER_SIZE_DP: Int = 16
    }
}
