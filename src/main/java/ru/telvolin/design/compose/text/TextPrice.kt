/*
 * Renders a button label row that shows either a loading spinner or a price layout. The price
 * layout has an optional tinted icon, the upper-cased main text, a flexible gap, a struck-through
 * old price and a suffix. The loader state picks the branch. Colours come from explicit overrides
 * first, then the button type's defaults, and switch to theme secondary or tertiary colours when
 * not enabled. The height state supplies the spinner size, icon padding and text style.
 */
package ru.telvolin.design.compose.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.util.Locale

import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.Spinners
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonLoaderState
import ru.telvolin.design.compose.enums.ButtonTypeState

/**
 * Shared by all three texts, so each stays on one line and is cut with an ellipsis.
 */
private const val MAX_TITLE_LINES = 1

@Composable
fun TextPrice(
    text: String,
    suffix: String = "",
    oldPrice: String = "",
    enabled: Boolean,
    loaderState: ButtonLoaderState,
    loaderColor: Color? = null,
    buttonTypeState: ButtonTypeState,
    heightState: ButtonHeightState,
    textColor: Color? = null,
    iconColor: Color? = null,
    iconRes: Int? = null,
) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        when (loaderState) {
            ButtonLoaderState.ENABLED -> {
                // While loading, the spinner replaces the icon and all price texts; loaderColor,
                // when given, overrides the type's default colour.
                Spinners.Custom(
                    color = loaderColor ?: buttonTypeState.loaderColor(),
                    size = heightState.loaderSize,
                )
            }

            ButtonLoaderState.DISABLED -> {
                // An id of 0 is treated like null, so no icon is drawn and no resource lookup
                // happens.
                if (iconRes != null && iconRes != 0) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = "Иконка кнопки",
                        modifier = Modifier.padding(end = heightState.drawablePadding),
                        colorFilter = ColorFilter.tint(
                            color = if (enabled) iconColor ?: buttonTypeState.iconColor() else DesignSystemTheme.colors.iconsSecondary
                        )
                    )
                }

                // Основной текст
                Text(
                    text = text.uppercase(Locale.getDefault()),
                    color = if (enabled) textColor ?: buttonTypeState.textColor() else DesignSystemTheme.colors.textTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = MAX_TITLE_LINES,
                    style = heightState.textStyle(),
                )

                // Разделитель и старая цена
                Spacer(modifier = Modifier.weight(1f))

                // Uses the same colour rule as the main text. The strike line gets this colour at
                // full opacity, while the old price glyphs use it at 0.7 alpha. The weighted
                // spacer above pushes the old price and suffix to the row's end.
                val oldPriceColor = if (enabled) textColor ?: buttonTypeState.textColor() else DesignSystemTheme.colors.textTertiary
                Text(
                    text = oldPrice.uppercase(Locale.getDefault()),
                    modifier = Modifier.drawWithContent {
                        // The content is drawn first so the strike line sits on top of the glyphs.
                        drawContent()
                        // Рисуем линию перечеркивания
                        val strokeWidth = 1.dp.toPx()
                        // The rectangle grows downward from the vertical middle. For a 40px-tall
                        // text with a 1dp stroke, it covers 20px to 20px plus 1dp.
                        val y = size.height / 2
                        // A corner radius equal to the stroke width rounds the ends of the thin
                        // bar.
                        drawRoundRect(
                            color = oldPriceColor,
                            topLeft = Offset(0f, y),
                            size = Size(size.width, strokeWidth),
                            cornerRadius = CornerRadius(strokeWidth, strokeWidth)
                        )
                    },
                    color = oldPriceColor.copy(alpha = 0.7f), // Немного прозрачнее для старой цены
                    overflow = TextOverflow.Ellipsis,
                    maxLines = MAX_TITLE_LINES,
                    style = heightState.textStyle(),
                )

                // Суффикс
                val suffixColor = if (enabled) textColor ?: buttonTypeState.textColor() else DesignSystemTheme.colors.textTertiary
                // The 8dp start padding keeps the suffix apart from the old price.
                Text(
                    text = suffix.uppercase(Locale.getDefault()),
                    modifier = Modifier.padding(start = 8.dp), // Отступ для суффикса
                    color = suffixColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = MAX_TITLE_LINES,
                    style = heightState.textStyle(),
                )
            }
        }
    }
}

/**
 * The preview exercises only the price branch, with the default colours of the primary type.
 */
@Preview
@Composable
fun TextPricePreview() {
    DesignSystemTheme {
        // Shows "PRICE" on the left and a struck "200 ₽" followed by "100 ₽" on the right, with no
        // icon.
        TextPrice(
            text = "Price",
            suffix = "100 ₽",
            oldPrice = "200 ₽",
            enabled = true,
            loaderState = ButtonLoaderState.DISABLED,
            buttonTypeState = ButtonTypeState.PRIMARY,
            heightState = ButtonHeightState.MEDIUM,
        )
    }
}
