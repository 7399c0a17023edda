/*
 * Wraps Android resource lookups as Context extensions, with top-level twins that forward to
 * Utils.context. Most lookups also have an OrNull form that catches Exception and returns null
 * instead of throwing. The state list animator form catches any Throwable instead. Extension
 * functions on Int at the end let a resource id call its own OrNull lookup.
 */
package com.briletec.ui.utils

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.AnimatorRes
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.briletec.utils.Utils

/**
 * Resolves the theme attribute to the resource id it references. The result is 0 when the
 * attribute is unset or holds an inline value rather than a reference.
 */
@SuppressLint("Recycle")
fun Context.cAttr(@AttrRes attr: Int): Int {
  val typedArray: TypedArray = obtainStyledAttributes(intArrayOf(attr))
  // Index 0 is used because the array was built from the single requested attribute.
  val attrResId = typedArray.getResourceId(0, 0)
  typedArray.recycle()
  return attrResId
}

/**
 * Unresolved attributes become 0, which cannot be told apart from a resolved fully transparent
 * colour.
 */
@ColorInt
fun Context.cAttrColor(@AttrRes attr: Int): Int = cAttrColorOrNull(attr) ?: 0

@ColorInt
fun Context.cAttrColorOrNull(@AttrRes attr: Int): Int? {
  val typedValue = TypedValue()
  // Passing true follows references, so data holds the final value. The Boolean result is ignored;
  // an unresolved attribute leaves type at its initial 0 (TYPE_NULL).
  theme.resolveAttribute(attr, typedValue, true)
  // A colour state list resolves to a file path string; its default colour is used instead.
  return when {
    typedValue.type == 0 -> null
    // A resourceId of 0 means an inline string rather than a colour state list file, so null is
    // returned.
    typedValue.type == TypedValue.TYPE_STRING ->
      if (typedValue.resourceId != 0) cColorStateListOrNull(typedValue.resourceId)?.defaultColor else null
    else -> typedValue.data
  }
}

@ColorInt
fun Context.cColor(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

@ColorInt
fun color(@ColorRes colorRes: Int) = Utils.context.cColor(colorRes)

@ColorInt
fun Context.cColorOrNull(@ColorRes colorRes: Int): Int? = try {
  cColor(colorRes)
} catch (e: Exception) {
  null
}

@ColorInt
fun colorOrNull(@ColorRes colorRes: Int) = Utils.context.cColorOrNull(colorRes)

fun Context.cColorStateList(@ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

fun colorStateList(@ColorRes id: Int) = Utils.context.cColorStateList(id)

fun Context.cColorStateListOrNull(@ColorRes id: Int): ColorStateList? = try {
  cColorStateList(id)
} catch (e: Exception) {
  null
}

fun colorStateListOrNull(@ColorRes id: Int) = Utils.context.cColorStateListOrNull(id)

/**
 * Arguments are applied with String.format rules, so their count and types must match the
 * placeholders.
 */
fun Context.cString(@StringRes stringRes: Int, vararg args: Any): String = getString(stringRes, *args)

fun string(@StringRes stringRes: Int, vararg args: Any): String = Utils.context.cString(stringRes, *args)

fun Context.cStringOrNull(@StringRes stringRes: Int, vararg args: Any): String? = try {
  cString(stringRes, *args)
} catch (e: Exception) {
  null
}

fun stringOrNull(@StringRes stringRes: Int, vararg args: Any) = Utils.context.cStringOrNull(stringRes, *args)

fun Context.cStringArray(@ArrayRes arrayRes: Int): Array<String> = resources.getStringArray(arrayRes)

fun stringArray(@ArrayRes arrayRes: Int) = Utils.context.cStringArray(arrayRes)

fun Context.cStringArrayOrNull(@ArrayRes arrayRes: Int): Array<String>? = try {
  cStringArray(arrayRes)
} catch (e: Exception) {
  null
}

fun stringArrayOrNull(@ArrayRes arrayRes: Int) = Utils.context.cStringArrayOrNull(arrayRes)

fun Context.cTextArray(@ArrayRes arrayRes: Int): Array<CharSequence> = resources.getTextArray(arrayRes)

fun textArray(@ArrayRes arrayRes: Int) = Utils.context.cTextArray(arrayRes)

fun Context.cTextArrayOrNull(@ArrayRes arrayRes: Int): Array<CharSequence>? = try {
  cTextArray(arrayRes)
} catch (e: Exception) {
  null
}

fun textArrayOrNull(@ArrayRes arrayRes: Int) = Utils.context.cTextArrayOrNull(arrayRes)

/**
 * The count only selects the locale's plural form and is not passed as a format argument. A
 * template like "%d items" needs it repeated, as in plural(id, 3, 3).
 */
fun Context.cPlural(@PluralsRes strId: Int, count: Int, vararg args: Any = emptyArray()): String = resources.getQuantityString(strId, count, *args)

fun plural(@PluralsRes strId: Int, count: Int, vararg args: Any = emptyArray())= Utils.context.cPlural(strId, count, *args)

fun Context.cPluralOrNull(@PluralsRes strId: Int, count: Int, vararg args: Any = emptyArray()): String? = try {
  cPlural(strId, count, *args)
} catch (e: Exception) {
  null
}

fun pluralOrNull(@PluralsRes strId: Int, count: Int, vararg args: Any = emptyArray())= Utils.context.cPluralOrNull(strId, count, *args)

/**
 * The returned Typeface is nullable even when no exception is thrown.
 */
fun Context.cFont(@FontRes fontRes: Int) = ResourcesCompat.getFont(this, fontRes)

fun font(@FontRes fontRes: Int) = Utils.context.cFont(fontRes)

fun Context.cFontOrNull(@FontRes fontRes: Int) = try {
  cFont(fontRes)
} catch (e: Exception) {
  null
}

fun fontOrNull(@FontRes fontRes: Int) = Utils.context.cFontOrNull(fontRes)

/**
 * Unlike cString, getText keeps styling spans from the string resource.
 */
fun Context.cText(@StringRes stringRes: Int): CharSequence = getText(stringRes)

fun text(@StringRes stringRes: Int): CharSequence = Utils.context.cText(stringRes)

fun Context.cTextOrNull(@StringRes stringRes: Int): CharSequence? = try {
  cText(stringRes)
} catch (e: Exception) {
  null
}

fun textOrNull(@StringRes stringRes: Int): CharSequence? = Utils.context.cTextOrNull(stringRes)

/**
 * The result is in pixels scaled by density and not rounded; for example, 16dp at density 2.0
 * gives 32f.
 */
fun Context.cDimen(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

fun dimen(@DimenRes dimenRes: Int): Float = Utils.context.cDimen(dimenRes)

fun Context.cDimenOrNull(@DimenRes dimenRes: Int): Float? = try {
  cDimen(dimenRes)
} catch (e: Exception) {
  null
}

fun dimenOrNull(@DimenRes dimenRes: Int): Float? = Utils.context.cDimenOrNull(dimenRes)

/**
 * TypedValue.float reads the data bits as a float, so the resource must hold a float-typed value.
 */
fun Context.cFloat(@IntegerRes dimenId: Int): Float =
    TypedValue().apply { resources.getValue(dimenId, this, true) }.float

fun float(@IntegerRes dimenId: Int): Float = Utils.context.cFloat(dimenId)

fun Context.cFloatOrNull(@IntegerRes dimenId: Int): Float? = try {
  cFloat(dimenId)
} catch (e: Exception) {
  null
}

fun floatOrNull(@IntegerRes dimenId: Int): Float? = Utils.context.cFloatOrNull(dimenId)

fun Context.cInt(@IntegerRes intId: Int): Int = resources.getInteger(intId)

fun int(@IntegerRes intId: Int): Int = Utils.context.cInt(intId)

fun Context.cIntOrNull(@IntegerRes intId: Int): Int? = try {
  cInt(intId)
} catch (e: Exception) {
  null
}

fun intOrNull(@IntegerRes intId: Int): Int? = Utils.context.cIntOrNull(intId)

fun Context.cBoolean(@BoolRes booleanId: Int): Boolean = resources.getBoolean(booleanId)

fun boolean(@BoolRes booleanId: Int): Boolean = Utils.context.cBoolean(booleanId)

fun Context.cBooleanOrNull(@BoolRes booleanId: Int): Boolean? = try {
  cBoolean(booleanId)
} catch (e: Exception) {
  null
}

fun booleanOrNull(@BoolRes booleanId: Int): Boolean? = Utils.context.cBooleanOrNull(booleanId)

/**
 * The !! turns a null drawable into a NullPointerException, which cDrawableOrNull catches as an
 * Exception.
 */
fun Context.cDrawable(@DrawableRes drawableRes: Int): Drawable = AppCompatResources.getDrawable(this, drawableRes)!!

fun drawable(@DrawableRes drawableRes: Int): Drawable = Utils.context.cDrawable(drawableRes)

fun Context.cDrawableOrNull(@DrawableRes drawableRes: Int): Drawable? = try {
  cDrawable(drawableRes)
} catch (e: Exception) {
  null
}

fun drawableOrNull(@DrawableRes drawableRes: Int): Drawable? = Utils.context.cDrawableOrNull(drawableRes)

@DrawableRes
fun Context.cDrawableIdOf(name: String): Int {
  val cleanName = run {
    val lastDotsPos = name.lastIndexOf('.')
    var name = name
    if (lastDotsPos > 0) {
      name = name.substring(0, lastDotsPos)
    }
    name
  }
  // getIdentifier returns 0 for an unknown name rather than throwing, so the OrNull variants yield
  // 0 in that case, not null.
  return resources.getIdentifier(cleanName, "drawable", packageName)
}

@DrawableRes
fun drawableIdOf(name: String): Int = Utils.context.cDrawableIdOf(name)

@DrawableRes
fun Context.cDrawableIdOrNullOf(name: String): Int? = try {
  cDrawableIdOf(name)
} catch (e: Exception) {
  null
}

@DrawableRes
fun drawableIdOrNullOf(name: String): Int? = Utils.context.cDrawableIdOrNullOf(name)

/**
 * The !! turns a null result into an exception, so callers never receive a null animator.
 */
fun Context.cStateListAnimator(@AnimatorRes id: Int) = AnimatorInflater.loadStateListAnimator(this, id)!!

fun stateListAnimator(@AnimatorRes id: Int) = Utils.context.cStateListAnimator(id)

/**
 * Catches Throwable, so errors as well as exceptions become null here.
 */
fun Context.cStateListAnimatorOrNull(@AnimatorRes id: Int) = try {
  cStateListAnimator(id)
} catch (t: Throwable) {
  null
}

fun stateListAnimatorOrNull(@AnimatorRes id: Int) = Utils.context.cStateListAnimatorOrNull(id)

fun boolean_(@BoolRes booleanId: Int): Boolean = boolean(booleanId)

/**
 * Both this extension and the top-level textOrNull compile to a static method taking one int in
 * the same class. JvmName gives this one a distinct JVM name. The call inside resolves to the
 * top-level function, so it does not recurse.
 */
@JvmName("textOrNullOfId")
fun @receiver:StringRes Int.textOrNull(): CharSequence? = textOrNull(this)

@JvmName("colorOrNullOfId")
fun @receiver:ColorRes Int.colorOrNull(): Int? = colorOrNull(this)

@JvmName("fontOrNullOfId")
fun @receiver:FontRes Int.fontOrNull() = fontOrNull(this)

@JvmName("drawableOrNullOfId")
fun @receiver:DrawableRes Int.drawableOrNull(): Drawable? = drawableOrNull(this)
