/*
 * Resolves the appearance settings of a collapsing toolbar. The constructor accepts several
 * alternative forms of each setting: a direct value, a resource id, or a size in sp or px. Each
 * property picks one of these once, at construction, by a fixed precedence. Int.MIN_VALUE and 0
 * act as "not given", and later changes to the properties are not re-resolved.
 */
package com.briletec.ui.viewmodels

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.briletec.ui.utils.colorOrNull
import com.briletec.ui.utils.drawableOrNull
import com.briletec.ui.utils.fontOrNull
import com.briletec.ui.utils.textOrNull
import com.briletec.utils.getSp

class CollapsingToolbarViewModel(
    text: CharSequence? = null,

    @StringRes
    textId: Int = Int.MIN_VALUE,

    @ColorInt
    textColor: Int = Int.MIN_VALUE,

    @ColorRes
    textColorId: Int = Int.MIN_VALUE,

    @IntRange(from = 0)
    textSizeSp: Int = 0,

    @Dimension
    textSizePx: Float = 0F,

    @FontRes
    textFontId: Int = Int.MIN_VALUE,

    textTypeFace: Typeface? = null,

    @StyleRes
    var textStyleId: Int = Int.MIN_VALUE,

    val textIndents: Indents? = null,

    @IntRange(from = 0)
    toolbarTextSizeSp: Int = 0,

    @Dimension
    toolbarTextSizePx: Float = 0F,

    @ColorInt
    toolbarBackgroundColor: Int = Int.MIN_VALUE,

    @ColorRes
    toolbarBackgroundColorId: Int = Int.MIN_VALUE,

    toolbarBackgroundDrawable: Drawable? = null,
    toolbarNavIcon: Drawable? = null,

    @DrawableRes
    toolbarNavIconId: Int = -1,

    var appBarScrollFlags: Int = COLLAPSE_AFTER_SCROLL
) {

    /**
     * Each value is the bitwise OR of the AppBarLayout scroll flags named above: 1+2+16 = 19 and
     * 1+2+4+16 = 23.
     */
    companion object {
        // scroll | exitUntilCollapsed | snap
        const val COLLAPSE_AFTER_SCROLL = 19
        // scroll | exitUntilCollapsed | enterAlways | snap
        const val COLLAPSE_WITH_SCROLL = 23
    }


    /**
     * A direct text beats the string id. If neither is present, a single space is used, so this is
     * never null or empty.
     */
    var collapsingText: CharSequence = text ?: textId.textOrNull() ?: " "

    /**
     * Unlike the text, the resource id takes priority over the raw color int. The result is null
     * when neither is given.
     */
    var collapsingTextColor: Int? = (if (textColorId != Int.MIN_VALUE) textColorId.colorOrNull() else null)
            ?: (if (textColor != Int.MIN_VALUE) textColor else null)


    /**
     * The px size wins over the sp size. For example, textSizePx = 0 and textSizeSp = 14 gives
     * 14.getSp(), and null if both are 0.
     */
    var collapsingTextSizePx: Float? = if (textSizePx > 0) textSizePx else null
            ?: if (textSizeSp > 0) textSizeSp.getSp().toFloat() else null

    /**
     * An explicit Typeface beats the font resource id.
     */
    var collapsingTextFont: Typeface? = textTypeFace
            ?: if (textFontId != Int.MIN_VALUE) textFontId.fontOrNull() else null


    /**
     * This never ends null: with no size given it falls back to 20 sp converted to pixels.
     */
    @Dimension
    var toolbarTextSizePx: Float = if (toolbarTextSizePx > 0) toolbarTextSizePx else null
            ?: if (toolbarTextSizeSp > 0) toolbarTextSizeSp.getSp().toFloat() else null
            ?: 20F.getSp()

    /**
     * The icon id is passed to drawableOrNull unchecked, including the default of -1.
     */
    var toolbarNavigationDrawable = toolbarNavIcon ?: toolbarNavIconId.drawableOrNull()

    /**
     * The precedence is drawable, then color resource, then raw color. Either color is wrapped in
     * a ColorDrawable.
     */
    var toolbarBackground: Drawable? = toolbarBackgroundDrawable
            ?: (if (toolbarBackgroundColorId != Int.MIN_VALUE) toolbarBackgroundColorId.colorOrNull()?.let { ColorDrawable(it) } else null)
            ?: (if (toolbarBackgroundColor != Int.MIN_VALUE) ColorDrawable(toolbarBackgroundColor) else null)
}
