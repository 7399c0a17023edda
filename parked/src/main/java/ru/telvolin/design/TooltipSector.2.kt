package ru.telvolin.design

import android.view.Gravity
import androidx.annotation.DrawableRes
import ru.telvolin.design.tooltip.R

/**
 * Each arrow here must stay paired with the gravity from getGravity: up arrow with BOTTOM, down
 * with TOP, left with RIGHT, right with LEFT. The when has no else branch, so a new sector will
 * not compile until both mappings cover it.
 */
@DrawableRes
fun TooltipSector.getArrowRes(): Int {
    return when (this) {
        TooltipSector.TOP_LEFT -> R.drawable.ic_tooltip_up_arrow
        TooltipSector.TOP_CENTER -> R.drawable.ic_tooltip_up_arrow
        TooltipSector.TOP_RIGHT -> R.drawable.ic_tooltip_up_arrow
        TooltipSector.MIDDLE_TOP_CENTER -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.MIDDLE_TOP_LEFT -> R.drawable.ic_tooltip_left_arrow
        TooltipSector.MIDDLE_TOP_RIGHT -> R.drawable.ic_tooltip_right_arrow
        TooltipSector.MIDDLE_MIDDLE_CENTER -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.MIDDLE_MIDDLE_LEFT -> R.drawable.ic_tooltip_left_arrow
        TooltipSector.MIDDLE_MIDDLE_RIGHT -> R.drawable.ic_tooltip_right_arrow
        TooltipSector.MIDDLE_BOTTOM_CENTER -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.MIDDLE_BOTTOM_LEFT -> R.drawable.ic_tooltip_left_arrow
        TooltipSector.MIDDLE_BOTTOM_RIGHT -> R.drawable.ic_tooltip_right_arrow
        TooltipSector.BOTTOM_LEFT -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.BOTTOM_CENTER -> R.drawable.ic_tooltip_down_arrow
        TooltipSector.BOTTOM_RIGHT -> R.drawable.ic_tooltip_down_arrow
    }
}

/**
 * Returns the side opposite the arrow from getArrowRes. The middle-center sectors and the whole
 * bottom row share TOP with the down arrow.
 */
fun TooltipSector.getGravity(): Int {
    return when (this) {
        TooltipSector.TOP_LEFT -> Gravity.BOTTOM
        TooltipSector.TOP_CENTER -> Gravity.BOTTOM
        TooltipSector.TOP_RIGHT -> Gravity.BOTTOM
        TooltipSector.MIDDLE_TOP_CENTER -> Gravity.TOP
        TooltipSector.MIDDLE_TOP_LEFT -> Gravity.RIGHT
        TooltipSector.MIDDLE_TOP_RIGHT -> Gravity.LEFT
        TooltipSector.MIDDLE_MIDDLE_CENTER -> Gravity.TOP
        TooltipSector.MIDDLE_MIDDLE_LEFT -> Gravity.RIGHT
        TooltipSector.MIDDLE_MIDDLE_RIGHT -> Gravity.LEFT
        TooltipSector.MIDDLE_BOTTOM_CENTER -> Gravity.TOP
        TooltipSector.MIDDLE_BOTTOM_LEFT -> Gravity.RIGHT
        TooltipSector.MIDDLE_BOTTOM_RIGHT -> Gravity.LEFT
        TooltipSector.BOTTOM_LEFT -> Gravity.TOP
        TooltipSector.BOTTOM_CENTER -> Gravity.TOP
        TooltipSector.BOTTOM_RIGHT -> Gravity.TOP
    }
}

private const val CONSTRAINT_1_0 = 1f
private const val CONSTRAINT_0_66 = 0.66f
private const val CONSTRAINT_0_55 = 0.55f
private const val CONSTRAINT_0_44 = 0.44f
private const val CONSTRAINT_0_33 = 0.33f
private const val CONSTRAINT_0_0 = 0f
