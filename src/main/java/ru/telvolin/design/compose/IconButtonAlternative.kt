/*
 * Draws a rounded button with an optional icon above a centered title, shrinks it while pressed,
 * and takes its colors from the enabled flag, the theme and the background type. Press events from
 * onViewActions set a shared pressed flag, and that flag drives an animated scale. On release, the
 * point is checked against the size measured by onGloballyPositioned before onClick runs. The
 * button also carries a clickable modifier with the same onClick. The preview shows tertiary
 * buttons and then secondary ones under a provided retail color set.
 */
package ru.telvolin.design.compose

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.google.accompanist.flowlayout.FlowColumn
import com.google.accompanist.flowlayout.MainAxisAlignment

import ru.telvolin.design.compose.colors.palette.greyscale0
import ru.telvolin.design.compose.enums.ButtonBackgroundType
import ru.telvolin.design.compose.utils.ButtonUtils

/**
 * Title line count used when the caller passes none.
 */
private const val DEFAULT_TITLE_LINES = 1
/**
 * Upper bound for the title's maxLines, whatever the caller requests.
 */
private const val MAX_TITLE_LINES = 2

@Composable
fun IconButtonAlternative(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    @RawRes iconVectorRes: Int? = null,
    title: String? = null,
    backgroundType: ButtonBackgroundType,
    maxLines: Int = DEFAULT_TITLE_LINES,
    enabled: Boolean = true
) {
    // The press handlers set this to true and the end and release handlers set it back to false;
    // it is the only input to the scale animation.
    var pressed by remember { mutableStateOf(false) }
    // Moves between 1 and 0.96 over 200 ms, and each change of pressed restarts the move toward
    // the new target.
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.96f else 1f,
        animationSpec = tween(durationMillis = 200)
    )

    /**
    A secondary button in the light theme uses the greyscale0 background
     **/
    val backgroundColor = when {
        // Checked first, so a disabled button always gets the inactive color whatever its theme or
        // type.
        !enabled -> Granat.colors.controlsInactive
        // Only a SECONDARY button in a light theme gets greyscale0; a dark-theme SECONDARY and
        // every other type fall through to the tertiary active color.
        !Granat.colors.isDark() && backgroundType == ButtonBackgroundType.SECONDARY -> {
            greyscale0
        }
        else -> Granat.colors.controlsTertiaryActive
    }

    // Disabled icons use the secondary icon color, which adds to the 0.6 alpha applied to the
    // whole box below.
    val iconTint = if (enabled) {
        Granat.colors.iconsPrimary
    } else {
        Granat.colors.iconsSecondary
    }

    // Title color follows the same enabled/disabled split as the icon tint.
    val textColor = if (enabled) {
        Granat.colors.textPrimary
    } else {
        Granat.colors.textTertiary
    }

    // A plain local, not Compose state, so writing it never triggers recomposition; it stays null
    // until layout reports a size.
    var elementSize: Size? = null

    // Brings ButtonUtils into scope so its onViewActions modifier can be used in the chain below.
    with(ButtonUtils) {
        // Scale and alpha come before background, so the rounded background shrinks and fades
        // together with the content.
        Box(
            modifier = modifier
                .scale(scale = scale)
                .alpha(alpha = if (enabled) 1f else 0.6f)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(20.dp)
                )
                .onGloballyPositioned { coordinates ->
                    elementSize = coordinates.size.toSize()
                }
                .onViewActions(
                    onPress = { // shrink the button while it is pressed
                        if (enabled) {
                            // Only an enabled button shrinks; a disabled one keeps scale 1.
                            pressed = true
                        }
                    },
                    onActionEnd = { x, y ->
                        if (enabled) {
                            // Clears the pressed flag before the hit test, so the button grows
                            // back even when the release lands outside.
                            pressed = false
                            // With no measured size yet, the release is ignored. Both ranges
                            // include their ends: for a 100×80 size, (100, 80) fires but (50, 81)
                            // does not.
                            elementSize?.let { size ->
                                if (
                                    x in 0f..size.width &&
                                    y in 0f..size.height
                                ) {
                                    // Fires only when the release point lies within the measured
                                    // bounds.
                                    onClick()
                                }
                            }
                        }
                    },
                    onViewReleased = { // restore the button scale on release
                        if (enabled) {
                            // Resets the scale on release without calling onClick.
                            pressed = false
                        }
                    }
                )
                .clickable(
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Inner padding of 12 dp on the sides and 10 dp on top and bottom sits inside the
            // rounded background.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = 10.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // If both ids are given, iconRes wins; if neither is, no image is drawn but the
                // spacer and title still are.
                when {
                    iconRes != null -> Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = iconTint)
                    )
                    iconVectorRes != null -> Image(
                        imageVector = ImageVector.vectorResource(id = iconVectorRes),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = iconTint)
                    )
                }
                // Always present, so a button with no icon still starts its title 4 dp below the
                // top padding.
                Spacer(
                    modifier = Modifier
                        .height(4.dp)
                        .fillMaxWidth()
                )
                // A null title becomes an empty Text. maxLines is clamped to 1..2: 0 or −3 gives
                // 1, 2 stays 2, and 5 gives 2.
                Text(
                    text = title.orEmpty(),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (maxLines < 1) 1 else maxLines.coerceAtMost(maximumValue = MAX_TITLE_LINES),
                    textAlign = TextAlign.Center,
                    style = Granat.typography.c1.mediumCompact
                )
            }
        }
    }
}

/**
 * Two FlowColumns: tertiary buttons on the primary background, then secondary buttons on the
 * secondary background.
 */
@Preview
@Composable
fun IconButtonAlternativePreview(modifier: Modifier = Modifier) {
    DesignSystemTheme {
        FlowColumn(
            modifier = Modifier
                .height(400.dp)
                .background(color = Granat.colors.bgPrimary)
                .padding(12.dp),
            mainAxisAlignment = MainAxisAlignment.SpaceBetween
        ) {
            // Its long title runs at the default of one line, so it ends in an ellipsis once it
            // outgrows the width.
            IconButtonAlternative(
                onClick = {},
                iconRes = R.drawable.ic_close_outline_24,
                backgroundType = ButtonBackgroundType.TERTIARY,
                title = "Button minimal font-size=12sp three lines",
                modifier = Modifier.widthIn(min = 76.dp)
            )
            // Loads its icon through the vector-resource branch, and its title also runs at the
            // default of one line.
            IconButtonAlternative(
                onClick = {},
                iconVectorRes = com.oggolder.design.compose.icons.R.raw.ic_wallet_24,
                backgroundType = ButtonBackgroundType.TERTIARY,
                title = "Button minimal font-size=12sp three lines wrapped to 2 lines",
                modifier = Modifier.widthIn(min = 76.dp)
            )
            /**
            Sample style retail application
             **/
            CompositionLocalProvider(LocalColors provides LightRetailModernColors) {
                // Nested inside the provider that supplies LightRetailModernColors to this
                // subtree.
                DesignSystemTheme {
                    FlowColumn(
                        modifier = Modifier
                            .requiredHeight(200.dp)
                            .background(color = Granat.colors.bgSecondary)
                            .padding(12.dp),
                        mainAxisAlignment = MainAxisAlignment.SpaceBetween
                    ) {
                        // SECONDARY buttons here go through the theme-dependent background branch.
                        IconButtonAlternative(
                            onClick = {},
                            iconRes = R.drawable.ic_close_outline_24,
                            backgroundType = ButtonBackgroundType.SECONDARY,
                            title = "Button minimal font-size=12sp three lines",
                            modifier = Modifier.widthIn(min = 76.dp)
                        )
                        // Same as the one above, but with the vector icon and the longer title.
                        IconButtonAlternative(
                            onClick = {},
                            iconVectorRes = com.oggolder.design.compose.icons.R.raw.ic_wallet_24,
                            backgroundType = ButtonBackgroundType.SECONDARY,
                            title = "Button minimal font-size=12sp three lines wrapped to 2 lines",
                            modifier = Modifier.widthIn(min = 76.dp)
                        )
                    }
                }
            }
        }
    }
}
