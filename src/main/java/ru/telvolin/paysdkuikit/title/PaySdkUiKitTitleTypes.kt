package ru.telvolin.paysdkuikit.title

import androidx.annotation.StringRes

/** What the top bar of a screen shows. */
sealed class PaySdkUiKitViewTitleType

/** Only the close button. */
class PaySdkUiKitTitleEmpty : PaySdkUiKitViewTitleType()

/** Back and close buttons. */
class PaySdkUiKitTitleBackArrow : PaySdkUiKitViewTitleType()

/** The logo and the close button. */
class PaySdkUiKitTitleLogo : PaySdkUiKitViewTitleType()

/** A title and the close button. */
class PaySdkUiKitTitleText(@StringRes val titleRes: Int) : PaySdkUiKitViewTitleType()

/** A title with back and close buttons. */
class PaySdkUiKitTitleTextWithBackArrow(@StringRes val titleRes: Int) : PaySdkUiKitViewTitleType()
