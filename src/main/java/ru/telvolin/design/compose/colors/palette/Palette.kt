/*
 * Raw colour constants, written as ARGB longs with a full-alpha top byte, from which the semantic
 * palettes are assembled.
 */
package ru.telvolin.design.compose.colors.palette

import androidx.compose.ui.graphics.Color

val greyscale0 = Color(0xFFFFFFFF)
val greyscale100 = Color(0xFFF2F3F7)
val greyscale200 = Color(0xFFE2E5EB)
val greyscale400 = Color(0xFFBBC1C7)
val greyscale500 = Color(0xFF969FA8)
val greyscale600 = Color(0xFF626C77)
val greyscale700 = Color(0xFF434A51)
val greyscale800 = Color(0xFF1D2023)
val greyscale900 = Color(0xFF000000)
val normalBlueberry = Color(0xFF0070E5)
val lightBlueberry = Color(0xFF45B6FC)
val normalRed = Color(0xFFFF0032)
val lightRed = Color(0xFFFF4F66)
/**
 * The light and dark variants hold the same value as normalRed, so primary active controls match
 * in both themes.
 */
val controlPrimaryActiveLight = Color(0xFFFF0032)
val controlPrimaryActiveDark = Color(0xFFFF0032)
val textSecondary = Color(0xFF969FA8)
