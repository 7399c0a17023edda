package ru.dortavo.smarthome.core.ui.view.outline

import android.content.Context
import ru.dortavo.smarthome.core.ui.R

/**
 * Скругление View в виджете
 */
class WidgetOutlineProvider(
    context: Context,
) : RoundRectOutlineProvider(
        context.resources.getDimension(R.dimen.widget_corners),
    )
