/*
 * Builds the design system's caption text styles and converts text sizes between sp and dp.
 * defaultDesignSystemTypography calls captionSet once per caption size. captionSet derives eight
 * TextStyle variants from one font size, line height and uppercase letter spacing, and sends the
 * compact ones through fixSingleLineStyle. toDpStyle, Int.toDp and getTextSize treat whole-number
 * sizes as dp, and Density.toSp turns each into the sp value that renders at that dp size under
 * the current font scale.
 */
package ru.telvolin.design.compose.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import ru.telvolin.design.compose.typography.fonts.P4

private const val H1_FONT_SIZE = 36
private const val H1_LINE_HEIGHT = H1_FONT_SIZE + 4

private const val H2_FONT_SIZE = 32
private const val H2_LINE_HEIGHT = H2_FONT_SIZE + 4

private const val H3_FONT_SIZE = 24
private const val H3_LINE_HEIGHT = H3_FONT_SIZE + 4

private const val H4_FONT_SIZE = 20
private const val H4_LINE_HEIGHT = H4_FONT_SIZE + 4

private const val P1_FONT_SIZE = 24
private const val P1_LINE_HEIGHT = P1_FONT_SIZE + 8

private const val P2_FONT_SIZE = 20
private const val P2_LINE_HEIGHT = P2_FONT_SIZE + 8

private const val P3_FONT_SIZE = 17
private const val P3_LINE_HEIGHT = P3_FONT_SIZE + 7
private const val P3_LINE_HEIGHT_20 = P3_FONT_SIZE + 3

private const val P4_FONT_SIZE = 14
private const val P4_LINE_HEIGHT = P4_FONT_SIZE + 6

private const val C1_FONT_SIZE = 12
/**
 * Caption line heights add a fixed gap to the font size: 12 + 4 = 16 sp here, and 10 + 2 = 12 sp
 * for C2.
 */
private const val C1_LINE_HEIGHT = C1_FONT_SIZE + 4

private const val C2_FONT_SIZE = 10
private const val C2_LINE_HEIGHT = C2_FONT_SIZE + 2

private const val PROMO_FONT_SIZE = 44
private const val PROMO_LINE_HEIGHT = 44

internal val C1_BOLD_UPPERCASE_LETTER_SPACING = 0.6.sp
internal val C2_BOLD_UPPERCASE_LETTER_SPACING = 0.6.sp

/**
 * Turns off font padding and sets line-height trimming to None with the default alignment. Any
 * platformStyle or lineHeightStyle already on the receiver is replaced, while copy keeps the other
 * fields.
 */
internal fun TextStyle.fixSingleLineStyle(): TextStyle {
    // Отключаем "Включение дополнительного отступа"
    val fixedPlatformStyle = PlatformTextStyle(includeFontPadding = false)

    val fixedLineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Default.alignment,
        trim = LineHeightStyle.Trim.None,
    )

    return copy(platformStyle = fixedPlatformStyle, lineHeightStyle = fixedLineHeightStyle)
}

/**
 * This is Composable only because the default density is read from LocalDensity. Text units that
 * are not sp, such as Unspecified, pass through unchanged.
 */
@Composable
fun TextStyle.toDpStyle(
    density: Density = LocalDensity.current,
): TextStyle {
    return copy(
        fontSize = fontSize.toDp(density),
        lineHeight = lineHeight.toDp(density),
    )
}

/**
 * The sp value is truncated before conversion, so 14.5.sp is treated as 14 dp.
 */
private fun TextUnit.toDp(density: Density): TextUnit = if (isSp) this.value.toInt().toDp(density) else this

fun Int.toDp(density: Density): TextUnit {
    return with(density) {
        this@toDp.dp.toSp()
    }
}

fun TypographyTextMeasureUnit.getTextSize(textSize: Int, density: Density): TextUnit {
    return if (this == TypographyTextMeasureUnit.SP) textSize.sp else textSize.toDp(density)
}

/** The theme's text styles; c1 (12 sp) and c2 (10 sp) captions. */
class DesignSystemTypography(
    val c1: P4,
    val c2: P4,
)

/**
 * Uppercase variants get the given letter spacing, and the rest leave it Unspecified. Only the
 * Compact variants and boldUppercase go through fixSingleLineStyle, so the Text variants keep the
 * default padding and line-height handling.
 */
private fun captionSet(size: Int, lineHeight: Int, uppercaseSpacing: TextUnit): P4 {
    fun style(weight: FontWeight, spacing: TextUnit = TextUnit.Unspecified) =
        TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight, letterSpacing = spacing)
    return P4(
        boldCompact = style(FontWeight.Bold).fixSingleLineStyle(),
        boldUppercase = style(FontWeight.Bold, uppercaseSpacing).fixSingleLineStyle(),
        mediumCompact = style(FontWeight.Medium).fixSingleLineStyle(),
        mediumCompactUppercase = style(FontWeight.Medium, uppercaseSpacing).fixSingleLineStyle(),
        mediumText = style(FontWeight.Medium),
        mediumTextUppercase = style(FontWeight.Medium, uppercaseSpacing),
        regularCompact = style(FontWeight.Normal).fixSingleLineStyle(),
        regularText = style(FontWeight.Normal),
    )
}

fun defaultDesignSystemTypography(): DesignSystemTypography = DesignSystemTypography(
    c1 = captionSet(C1_FONT_SIZE, C1_LINE_HEIGHT, C1_BOLD_UPPERCASE_LETTER_SPACING),
    c2 = captionSet(C2_FONT_SIZE, C2_LINE_HEIGHT, C2_BOLD_UPPERCASE_LETTER_SPACING),
)
