/*
 * Holds file-level toolbar constants: private limits, timings, alpha values and default search
 * texts, plus two internal values shared across the module.
 */
@file:JvmName("ToolbarKt")

package ru.telvolin.design

private const val TOOLBAR_MAX_MENU_ITEM_SIZE = 2
private const val TOOLBAR_TITLE_MAX_SYMBOLS_IN_LINE = 20
private const val TOOLBAR_TITLE_SUBTITLE_MAX_LINES = 2

private const val TOOLBAR_DEFAULT_ANIMATION_DURATION = 100L

private const val TOOLBAR_HALF_ALPHA = 0.5f

private const val TOOLBAR_MAX_ALPHA = 1.0f

private const val TOOLBAR_SEARCH_DEFAULT_HINT = "Поиск"
private const val TOOLBAR_SEARCH_DEFAULT_CANCEL_TEXT = "Отмена"

/**
 * Full opacity as an integer on the 0–255 alpha scale, the integer counterpart of
 * TOOLBAR_MAX_ALPHA.
 */
internal const val TOOLBAR_MAX_ALPHA_INT = 255

/** No background resource set. */
internal const val DEFAULT_RESOURCE_ID = 0
