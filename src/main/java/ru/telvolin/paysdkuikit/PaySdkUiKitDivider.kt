/*
 * A plain View that uses the tertiary text color as its background and has a minimum height of
 * 1dp. Its actual height still depends on the layout params it is given.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.telvolin.paysdkuikit.ext.dp
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor

/** A one-pixel horizontal separator line. */
class PaySdkUiKitDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(context.extPaySdkUIKitGetColor(R.color.mts_pay_sdk_uikit_text_tertiary))
        minimumHeight = 1.dp
    }
}
