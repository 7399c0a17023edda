/*
 * Draws a fixed-size icon button that shrinks slightly while pressed, and dims and switches to
 * theme colors when disabled. A remembered pressed flag, set and cleared by the onViewActions
 * callbacks, drives an animated scale. When a press ends, onClick runs only if the end point lies
 * within the size last reported by onGloballyPositioned. clearAndSetSemantics gives the node a
 * button role and a description built by describeContent.
 */
package ru.telvolin.design.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.toSize
import ru.telvolin.design.compose.enums.IconButtonShape
import ru.telvolin.design.compose.enums.IconButtonSize
import ru.telvolin.design.compose.enums.IconButtonType
import ru.telvolin.design.compose.utils.ButtonUtils.describeContent
import ru.telvolin.design.compose.utils.ButtonUtils.onViewActions

@Composable
fun IconButton(
    onClick: () -> Unit,
    iconButtonSize: IconButtonSize,
    iconButtonType: IconButtonType,
    color: Color? = null,
    modifier: Modifier = Modifier,
    painterRes: Int? = null,
    vectorRes: Int? = null,
    painter: Painter? = null,
    enabled: Boolean = true,
    shape: IconButtonShape = IconButtonShape.SQUARE,
    contentDescription: String? = null,
) {
    // Remembered so the flag survives recomposition; the callbacks below change it only while
    // enabled.
    val isPressed = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Eases toward 0.96 while pressed and back to 1.0 otherwise over 200 ms; each animation frame
    // recomposes through animatedScale.
    val animatedScale by animateFloatAsState(
        targetValue = if (isPressed.value) 0.96f else 1.0f,
        animationSpec = tween(durationMillis = 200),
    )

    // Measured size of the button, used to check whether a press ends inside its bounds
    var emittedSize: Size? = null

    // SQUARE uses the size's cornerRadius. Any other shape uses the whole side length as the
    // radius, which RoundedCornerShape clamps to half the side, giving a circle.
    val buttonShape = RoundedCornerShape(
        if (shape == IconButtonShape.SQUARE) iconButtonSize.cornerRadius else iconButtonSize.size,
    )

    val buttonColor: Color
    val resolvedIconColor: Color

    // When disabled, a caller-supplied color is ignored and both colors come from the theme.
    if (enabled) {
        buttonColor = iconButtonType.backgroundColor()
        // An explicit color replaces only the type's icon color, never the background.
        resolvedIconColor = color ?: iconButtonType.iconColor()
    } else {
        buttonColor = DesignSystemTheme.colors.controlsInactive
        resolvedIconColor = DesignSystemTheme.colors.iconsSecondary
    }

    Box(
        modifier = modifier
            .scale(animatedScale)
            .alpha(if (enabled) 1f else 0.6f)
            .size(iconButtonSize.size)
            .background(
                color = buttonColor,
                shape = buttonShape,
            )
            .onGloballyPositioned { coordinates -> emittedSize = coordinates.size.toSize() }
            .semantics {
                this.contentDescription = contentDescription ?: ""
            }
            .onViewActions(
                onPress = {
                    if (enabled) {
                        isPressed.value = true
                    }
                },
                onActionEnd = { x, y ->
                    if (enabled) {
                        isPressed.value = false
                        // Stays null until the first layout pass reports a size, so a press that
                        // ends before then never calls onClick.
                        emittedSize?.let {
                            // Treats x and y as relative to the button's top-left corner. For a
                            // 40x40 button, ending at (42, 10) resets the scale but does not call
                            // onClick.
                            if (x in 0f..it.width && y in 0f..it.height) {
                                onClick()
                            }
                        }
                    }
                },
                onViewReleased = {
                    if (enabled) {
                        // Resets only the pressed flag, so the scale animates back without a
                        // click.
                        isPressed.value = false
                    }
                },
            )
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .clearAndSetSemantics {
                // The role and description set here are what accessibility services receive;
                // describeContent is given the caller's description, which may be null, and the
                // enabled flag.
                role = Role.Button
                this.contentDescription = describeContent(
                    context = context,
                    contentDescription = contentDescription,
                    enabled = enabled,
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        // The first non-null source wins, in this order: painterRes, then vectorRes, then painter.
        // If all three are null, only the shaped background is drawn. Every branch tints the icon
        // with resolvedIconColor.
        when {
            painterRes != null -> {
                Image(
                    painter = painterResource(id = painterRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(resolvedIconColor),
                )
            }

            vectorRes != null -> {
                Image(
                    imageVector = ImageVector.vectorResource(id = vectorRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(resolvedIconColor),
                )
            }

            painter != null -> {
                Image(
                    painter = painter,
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(resolvedIconColor),
                )
            }
        }
    }
}
