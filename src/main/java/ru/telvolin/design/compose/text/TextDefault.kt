/*
 * Renders the inner content of a design-system button as one vertically centred row. While the
 * loader is enabled, the row holds only a spinner. Otherwise it shows an optional leading icon,
 * the single-line uppercased title and an optional trailing icon. An inactive button uses theme
 * colours; an active one uses the caller's colour or, if that is null, the button type's colour.
 * The height state supplies sizes, paddings and the text style.
 */
package ru.telvolin.design.compose.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import java.util.Locale
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.design.compose.Spinners
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonLoaderState
import ru.telvolin.design.compose.enums.ButtonTypeState

/**
 * The title stays on one line, and any text that does not fit is cut with an ellipsis.
 */
private const val MAX_TITLE_LINES = 1

@Composable
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
public fun TextDefault(
    text: String,
    isActive: Boolean,
    loaderState: ButtonLoaderState,
    buttonTypeState: ButtonTypeState,
    heightState: ButtonHeightState,
    textColor: Color? = null,
    loaderColor: Color? = null,
    iconColor: Color? = null,
    startIconRes: Int? = null,
    endIconRes: Int? = null,
) {
    Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
        // With ENABLED, neither the title nor the icons are drawn, so the row's size comes from
        // the spinner alone.
        when (loaderState) {
            ButtonLoaderState.ENABLED -> {
                Spinners.Custom(
                    color = loaderColor ?: buttonTypeState.loaderColor(),
                    size = heightState.loaderSize
                )
            }

            ButtonLoaderState.DISABLED -> {
                // Both null and 0 mean no icon, so painterResource is never called with resource
                // id 0.
                if (startIconRes != null && startIconRes != 0) {
                    Image(
                        modifier = Modifier
                            .padding(end = heightState.drawablePadding)
                            .size(heightState.iconSize),
                        painter = painterResource(id = startIconRes),
                        contentDescription = null,
                        colorFilter = if (iconColor != Color.Unspecified) {
                            ColorFilter.tint(
                                if (isActive) {
                                    iconColor ?: buttonTypeState.iconColor()
                                } else DesignSystemTheme.colors.iconsSecondary
                            )
                        } else null
                    )
                }
                // The title is uppercased with the device's default locale, so its casing follows
                // that locale's rules.
                Text(
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .padding(vertical = heightState.verticalTextPadding),
                    text = text.uppercase(Locale.getDefault()),
                    style = heightState.textStyle(),
                    color = if (isActive) textColor ?: buttonTypeState.textColor()
                    else DesignSystemTheme.colors.textTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = MAX_TITLE_LINES
                )
                if (endIconRes != null && endIconRes != 0) {
                    // This mirrors the leading icon, but the gap sits on its start side, between
                    // the title and the icon.
                    Image(
                        modifier = Modifier
                            .padding(start = heightState.drawablePadding)
                            .size(heightState.iconSize),
                        painter = painterResource(id = endIconRes),
                        contentDescription = "Иконка кнопки",
                        colorFilter = if (iconColor != Color.Unspecified) {
                            ColorFilter.tint(
                                if (isActive) {
                                    iconColor ?: buttonTypeState.iconColor()
                                } else DesignSystemTheme.colors.iconsSecondary
                            )
                        } else null
                    )
                }
            }
        }
    }
}

@Composable
public fun TextPreview() {
    // The preview is wrapped in DesignSystemTheme because TextDefault reads
    // DesignSystemTheme.colors.
    DesignSystemTheme {
        // The button is active and not loading, and its icon colour is Unspecified. So the leading
        // icon is drawn untinted beside the uppercased title, and no trailing icon is given.
        TextDefault(
            text = "Допустим, солнечных дней всё меньше",
            isActive = true,
            loaderState = ButtonLoaderState.DISABLED,
            buttonTypeState = ButtonTypeState.PRIMARY,
            heightState = ButtonHeightState.SMALL,
            iconColor = Color.Unspecified,
            startIconRes = 17301620
        )
    }
}
