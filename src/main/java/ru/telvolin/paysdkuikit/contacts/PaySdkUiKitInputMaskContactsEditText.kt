package ru.telvolin.paysdkuikit.contacts

import android.content.Context
import android.util.AttributeSet
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText

/** A field for a phone picked from the contacts. */
open class PaySdkUiKitInputMaskContactsEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : PaySdkUIKitInputMaskEditText(context, attrs, defStyleAttr)

