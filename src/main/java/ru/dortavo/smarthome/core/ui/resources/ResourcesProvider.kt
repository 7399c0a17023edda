package ru.dortavo.smarthome.core.ui.resources

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

/**
 * Provides access to resources
 */
interface ResourcesProvider {

    /**
     * Get string from resources
     * @param stringId resource id of string
     * @return localized string
     */
    fun getString(stringId: Int, vararg args: Any?): String

    /**
     * Get string array from resources
     * @param stringArrayId resource id of strings array
     * @return localized string array
     */
    fun getStringArray(stringArrayId: Int): Array<String>

    /**
     * Get color from resources
     * @param colorId resource id of color
     * @return processed color
     */
    fun getColor(colorId: Int): Int

    /**
     * Get quantity strings from resources
     * @param pluralId plurals string id
     * @param quantity quantity to getting form of string
     * @param args format arguments
     * @return localized string
     */
    fun getQuantityString(pluralId: Int, quantity: Int, vararg args: Any?): String

    /**
     * Get dimension from resources
     * @param dimenId resource id of dimension
     * @return original dimension as Float value
     */
    fun getDimen(dimenId: Int): Float

    /**
     * Get dimension in pixel form from resources
     * @param dimenId resource id of dimension
     * @return dimension and fraction values are rounded to integer pixel sizes
     */
    fun getDimenPixelSize(dimenId: Int): Int

    /**
     * Get drawable from resources
     * @param drawableId resource id of drawable
     * @return processed drawable or null in case when given resource id can not be found
     */
    fun getDrawable(drawableId: Int): Drawable?

    /**
     * Get integer from resources
     * @param intId resource id of int
     * @return int value from resources
     */
    fun getInt(intId: Int): Int

    companion object {
        /**
         * Static helpers for callers that hold a Context but no ResourcesProvider instance.
         */
        fun getStringRes(context: Context, stringId: Int): String {
            return context.getString(stringId)
        }

        /**
         * Returns null when AppCompatResources finds no drawable for the id; use
         * getDrawableResOrThrow where a drawable is required.
         */
        fun getDrawableRes(context: Context, drawableResId: Int): Drawable? {
            return AppCompatResources.getDrawable(context, drawableResId)
        }

        /**
         * Turns the null drawable case into a NotFoundException whose message carries the id, so a
         * missing resource fails at the call site instead of later.
         */
        @Throws(Resources.NotFoundException::class)
        fun getDrawableResOrThrow(context: Context, drawableResId: Int): Drawable {
            val drawable = AppCompatResources.getDrawable(context, drawableResId)
            if (drawable == null) {
                val message = "Given resource id can not be found. id: $drawableResId"
                throw Resources.NotFoundException(message)
            }
            return drawable
        }
    }
}
