package ru.telvolin.design.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonLoaderState
import ru.telvolin.design.compose.enums.ButtonTypeState
import ru.telvolin.design.compose.text.TextDefault
import ru.telvolin.design.compose.text.TextPrice
import ru.telvolin.design.compose.utils.ButtonUtils
import ru.telvolin.design.compose.utils.ButtonUtils.onViewActions

const val SCALE_MIN = 0.96f
const val SCALE_MAX = 1f
const val SCALE_DURATION_MILLIS = 200
const val ENABLED_ALPHA = 1f
const val DISABLED_ALPHA = 0.6f
/**
 * With 0 the delay check still needs at least 1 ms since the last recorded click.
 */
private const val NO_DEBOUNCE_DELAY = 0

/**
 * Price button
 * @param text main button text
 * @param price button price value
 * @param onClick click listener
 * @param heightState - use an enum [ButtonHeightState] for different button height
 * @param buttonTypeState - use enum [ButtonTypeState] for different button types and provide different states of button:
 *                          [ButtonTypeState.PRIMARY],
 *                          [ButtonTypeState.PRIMARYDark],
 *                          [ButtonTypeState.Secondary],
 *                          [ButtonTypeState.TheOnly],
 *                          [ButtonTypeState.TheOnlyDark],
 *                          [ButtonTypeState.Negative],
 *                          [ButtonTypeState.Mobile],
 *                          [ButtonTypeState.Fixed],
 *                          [ButtonTypeState.FixedAlt],
 * @param modifier - modifiers chain for button styles
 * @param debounceDelay clicks debounce delay
 * @param basePrice - a price that should have strike through (optional)
 * @param textColor - custom text color for button
 * @param iconColor - custom icon color for button
 * @param loaderColor - custom color for button loader
 * @param loaderState set value from [ButtonLoaderState] to display the loader:
 *                    [ButtonLoaderState.ENABLED]
 *                    [ButtonLoaderState.DISABLED]
 * @param icon - icon drawable resource
 * @param enabled indicates is the button enabled or not
 */
@Composable
fun ButtonPrice(
    text: String,
    price: String,
    onClick: () -> Unit,
    heightState: ButtonHeightState,
    buttonTypeState: ButtonTypeState,
    modifier: Modifier = Modifier,
    debounceDelay: Int = NO_DEBOUNCE_DELAY,
    basePrice: String = "",
    textColor: Color? = null,
    iconColor: Color? = null,
    loaderState: ButtonLoaderState = ButtonLoaderState.DISABLED,
    loaderColor: Color? = null,
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = if (heightState == ButtonHeightState.LARGE) {
            // LARGE buttons get 24 dp horizontal padding and every other height gets 20 dp. This
            // replaces the heightState.horizontalPadding default used by Button.
            24.dp
        } else {
            20.dp
        }
    ),
) {
    // Passing content means Button's default TextDefault is not used. The text, icon and loader
    // colours reach the screen only through TextPrice here.
    Button(
        text = text,
        onClick = onClick,
        textColor = textColor,
        heightState = heightState,
        buttonTypeState = buttonTypeState,
        modifier = modifier,
        debounceDelay = debounceDelay,
        iconColor = iconColor,
        loaderState = loaderState,
        icon = icon,
        enabled = enabled,
        contentPadding = contentPadding,
        content = {
            TextPrice(
                text = text,
                suffix = price,
                enabled = enabled,
                oldPrice = basePrice,
                loaderState = loaderState,
                loaderColor = loaderColor,
                buttonTypeState = buttonTypeState,
                heightState = heightState,
                textColor = textColor,
                iconColor = iconColor,
                iconRes = icon
            )
        }
    )
}

/**
 * Regular button
 * @param text main button text
 * @param onClick click listener
 * @param heightState - use an enum [ButtonHeightState] for different button height
 * @param buttonTypeState - use enum [ButtonTypeState] for different button types and provide different states of button:
 *                          [ButtonTypeState.PRIMARY],
 *                          [ButtonTypeState.PRIMARYDark],
 *                          [ButtonTypeState.Secondary],
 *                          [ButtonTypeState.TheOnly],
 *                          [ButtonTypeState.TheOnlyDark],
 *                          [ButtonTypeState.Negative],
 *                          [ButtonTypeState.Mobile],
 *                          [ButtonTypeState.Fixed],
 *                          [ButtonTypeState.FixedAlt],
 * @param modifier - modifiers chain for button styles
 * @param debounceDelay clicks debounce delay
 * @param textColor - custom text color for button
 * @param iconColor - custom icon color for button
 * @param loaderColor - custom color for button loader
 * @param loaderState set value from [ButtonLoaderState] to display the loader:
 *                    [ButtonLoaderState.ENABLED]
 *                    [ButtonLoaderState.DISABLED]
 * @param icon - icon drawable resource
 * @param iconRight - icon drawable resource for right hand side
 * @param enabled indicates is the button enabled or not
 * @param contentPadding the paddings for the content inside the button
 * @param content - Composable content inside a button.
 * If provided, values such as [textColor], [icon] and [iconRight] will be ignored
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    heightState: ButtonHeightState,
    buttonTypeState: ButtonTypeState,
    modifier: Modifier = Modifier,
    debounceDelay: Int = NO_DEBOUNCE_DELAY,
    textColor: Color? = null,
    iconColor: Color? = null,
    loaderColor: Color? = null,
    loaderState: ButtonLoaderState = ButtonLoaderState.DISABLED,
    @DrawableRes icon: Int? = null,
    @DrawableRes iconRight: Int? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = heightState.horizontalPadding),
    content: @Composable RowScope.() -> Unit = {
        TextDefault(
            text = text,
            isActive = enabled,
            loaderState = loaderState,
            buttonTypeState = buttonTypeState,
            heightState = heightState,
            textColor = textColor,
            loaderColor = loaderColor,
            iconColor = iconColor,
            startIconRes = icon,
            endIconRes = iconRight
        )
    },
) {
    val context = LocalContext.current
    var isPressed by remember { mutableStateOf(false) }
    // Animates between 0.96 while pressed and 1 when released, over 200 ms.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) SCALE_MIN else SCALE_MAX,
        animationSpec = tween(durationMillis = SCALE_DURATION_MILLIS), label = ""
    )

    // Only the resting elevation is set to zero; other elevation states keep the library defaults.
    val buttonElevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
    )

    // Corner radius follows the height, so changing heightState also changes the shape.
    val shape = RoundedCornerShape(heightState.cornerRadius)

    val colors = ButtonDefaults.buttonColors(
        backgroundColor = buttonTypeState.backgroundColor(),
        disabledBackgroundColor = DesignSystemTheme.colors.controlsInactive,
    )

    // Starts at 0, so the first click passes for any delay smaller than the current epoch time in
    // milliseconds.
    val clickTime = remember { mutableLongStateOf(0L) }
    val utils = ButtonUtils

    androidx.compose.material.Button(
        modifier = modifier
            .scale(scale = scale)
            .alpha(
                if (enabled) {
                    // When disabled the whole button, including controlsInactive background and
                    // content, is drawn at 60% opacity.
                    ENABLED_ALPHA
                } else {
                    DISABLED_ALPHA
                }
            )
            .run {
                // Stays null until the first layout pass reports a size, so a release before the
                // button has been positioned never calls onClick.
                var buttonSize: Size? = null
                this
                    .heightIn(min = heightState.height)
                    .onGloballyPositioned { coordinates ->
                        buttonSize = coordinates.size.toSize()
                    }
                    .onViewActions(
                        onPress = {
                            if (enabled) {
                                // Pressing is tracked only while enabled, so a disabled button
                                // never shrinks.
                                isPressed = true
                            }
                        },
                        onActionEnd = { x, y ->
                            if (enabled) {
                                // The scale is reset before the click checks, so it springs back
                                // even when the click is rejected.
                                isPressed = false
                                // Click counts only if released inside the button, past the debounce delay and not while loading
                                buttonSize?.let {
                                    // The bounds test is inclusive, so a release exactly on the
                                    // edge still counts. The delay test is strict: with
                                    // debounceDelay 500 and a click stamped at 1000 ms, a release
                                    // at 1400 ms (400 > 500 is false) is ignored, while one at
                                    // 1501 ms fires.
                                    if (x >= 0 && x <= it.width && y >= 0 && y <= it.height &&
                                        System.currentTimeMillis() - clickTime.longValue > debounceDelay &&
                                        loaderState != ButtonLoaderState.ENABLED
                                    ) {
                                        onClick()
                                        // The stamp is taken after onClick returns, so the
                                        // debounce window is measured from the end of the handler,
                                        // not from the release.
                                        clickTime.longValue = System.currentTimeMillis()
                                    }
                                }
                            }
                        },
                    ) {
                        // This callback only clears the pressed scale. It never calls onClick or
                        // touches clickTime.
                        if (enabled) {
                            isPressed = false
                        }
                    }
            }
            .semantics {
                this.role = Role.Button
                // The description is rebuilt on each recomposition, so it follows changes to text,
                // enabled and loader state.
                this.contentDescription = utils.describeContent(
                    context = context,
                    text = text,
                    enabled = enabled,
                    loadingState = loaderState == ButtonLoaderState.ENABLED
                )
            },
        onClick = onClick,
        enabled = enabled,
        interactionSource = ButtonUtils.NoRippleInteractionSource(),
        elevation = buttonElevation,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
}


@ThemePreviews
@Composable
fun ButtonPreview() {
    DesignSystemTheme {
        Button(
            text = "Button",
            onClick = {},
            heightState = ButtonHeightState.LARGE,
            buttonTypeState = ButtonTypeState.PRIMARY
        )
    }
}

@ThemePreviews
@Composable
fun ButtonPricePreview() {
    DesignSystemTheme {
        ButtonPrice(
            text = "Button",
            price = "0 \u20BD",
            onClick = {},
            heightState = ButtonHeightState.LARGE,
            buttonTypeState = ButtonTypeState.PRIMARY
        )
    }
}
