package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Получение иконки.
 *
 * @param drawableId id иконки
 *
 */
internal fun getDrawableImage(context: Context, @DrawableRes drawableId: Int): Drawable? {
    return ContextCompat.getDrawable(context, drawableId)
}

/**
 * Получение цвета.
 *
 * @param colorId id ресурса
 *
 */
@ColorInt
internal fun getColorValue(context: Context, @ColorRes colorId: Int): Int {
    return ContextCompat.getColor(context, colorId)
}

/**
 * Конвертация списка строк в строку.
 *
 */
internal fun transformToString(list: List<String>): String {
    // Uses the same ", " divider that transformToList splits on, so ["a", "b"] becomes "a, b".
    return list.joinToString(ITEM_DIVIDER)
}

/**
 * Конвертация строки в коллекцию: удаление лишних пробелов в каждом элементе и пустых значений.
 *
 */
internal fun transformToList(text: String): List<String> {
    // Splits only on ", ", so "a,b" stays one item. For " a , , b" the pieces are " a ", "" and
    // "b", giving ["a", "b"] once trimmed and blanks removed. An empty string gives an empty list.
    val list = text.split(ITEM_DIVIDER).map { it.trim() }
    (list as ArrayList<String>).removeAll(listOf(""))
    return list
}

/**
 * Разделитель элементов.
 *
 */
private const val ITEM_DIVIDER = ", "
