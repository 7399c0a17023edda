/*
 * Implements ResourcesProvider by reading every value from the given Context, so results follow
 * that context's configuration, such as locale and theme. Colors and drawables go through
 * ContextCompat; the other lookups go straight to Resources.
 */
package ru.dortavo.smarthome.core.ui.resources

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

class ResourcesProviderImpl(
    private val context: Context
) : ResourcesProvider {

    /**
     * This is read from the context on each access rather than cached.
     */
    private val resources: Resources
        get() = context.resources

    override fun getString(stringId: Int, vararg args: Any?): String {
        return context.getString(stringId, *args)
    }

    override fun getStringArray(stringArrayId: Int): Array<String> {
        return resources.getStringArray(stringArrayId)
    }

    override fun getColor(colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    override fun getQuantityString(pluralId: Int, quantity: Int, vararg args: Any?): String {
        // The quantity picks the plural form and the args fill placeholders. For example,
        // getQuantityString(id, 3, 3) uses 3 for both.
        return context.resources.getQuantityString(pluralId, quantity, *args)
    }

    override fun getDimen(dimenId: Int): Float {
        return resources.getDimension(dimenId)
    }

    override fun getDimenPixelSize(dimenId: Int): Int {
        return resources.getDimensionPixelSize(dimenId)
    }

    override fun getDrawable(drawableId: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableId)
    }

    override fun getInt(intId: Int): Int {
        return resources.getInteger(intId)
    }
}
