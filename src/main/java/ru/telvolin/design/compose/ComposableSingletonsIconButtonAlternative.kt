package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import ru.telvolin.design.compose.enums.ButtonBackgroundType

internal object ComposableSingletonsIconButtonAlternative {
    /**
     * Long text capped at maxLines = 2 exercises the line limit. The icon is a stock Android
     * framework drawable.
     */
    val longTitleSample: @Composable () -> Unit = {
        IconButtonAlternative(
            onClick = {  },
            iconRes = android.R.drawable.star_on,
            title = "Длинный текст кнопки - очень длиный, прям очень очень очень очень. Ну и хорош.",
            backgroundType = ButtonBackgroundType.PRIMARY,
            maxLines = 2
        )
    }
}
