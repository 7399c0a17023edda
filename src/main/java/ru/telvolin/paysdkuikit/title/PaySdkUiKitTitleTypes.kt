package ru.telvolin.paysdkuikit.title

import androidx.annotation.StringRes

/** What the top bar of a screen shows. */
sealed class PaySdkUiKitViewTitleType(@StringRes val titleText: Int = 0)

/** Only the close button. */
class PaySdkUiKitTitleEmpty : PaySdkUiKitViewTitleType()

/** Back and close buttons. */
class PaySdkUiKitTitleBackArrow : PaySdkUiKitViewTitleType()

/** The logo and the close button. */
class PaySdkUiKitTitleLogo : PaySdkUiKitViewTitleType()

/** A title and the close button. */
class PaySdkUiKitTitleText(@StringRes titleText: Int) : PaySdkUiKitViewTitleType(titleText)

/** A title with back and close buttons. */
class PaySdkUiKitTitleTextWithBackArrow(@StringRes titleText: Int) : PaySdkUiKitViewTitleType(titleText)
