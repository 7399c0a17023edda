package ru.telvolin.design

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ru.telvolin.design.cells.MTSCell
import ru.telvolin.design.colors.R as ColorsR

/** A cell that acts as a button: its title is drawn in the accent colour and dims while disabled. */
open class CellButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MTSCell(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
        binding.titleView.setTextColor(ContextCompat.getColor(context, ColorsR.color.accent_active))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
