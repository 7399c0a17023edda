/*
 * Holds ready-made composable lambdas that render a Button and a ButtonPrice with fixed sample
 * arguments, so callers can show them without building any parameters. Both use medium height, the
 * primary type, a disabled loader and 16 dp start and end padding.
 */
package ru.telvolin.design.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.enums.ButtonHeightState
import ru.telvolin.design.compose.enums.ButtonLoaderState
import ru.telvolin.design.compose.enums.ButtonTypeState

internal object ComposableSingletonsButton {
    /**
     * As a stored value, the lambda is created once with the object and then reused, but it can
     * only be invoked inside composition.
     */
    val buttonSample: @Composable () -> Unit = {
        Button(
            text = "Печенька",
            onClick = {  },
            heightState = ButtonHeightState.MEDIUM,
            buttonTypeState = ButtonTypeState.PRIMARY,
            loaderState = ButtonLoaderState.DISABLED,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp)
        )
    }
    /**
     * Passes both price and basePrice, so this sample shows two amounts next to the label.
     */
    val buttonPriceSample: @Composable () -> Unit = {
        ButtonPrice(
            text = "Печенька",
            price = "1 490 ₽",
            onClick = {  },
            heightState = ButtonHeightState.MEDIUM,
            buttonTypeState = ButtonTypeState.PRIMARY,
            basePrice = "3 299 ₽",
            loaderState = ButtonLoaderState.DISABLED,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp)
        )
    }
}
