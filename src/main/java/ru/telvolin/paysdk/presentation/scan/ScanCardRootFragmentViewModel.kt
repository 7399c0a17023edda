/*
 * Declares the back and close actions that the root scan page forwards to its view model.
 */
package ru.telvolin.paysdk.presentation.scan

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

internal interface ScanCardRootFragmentViewModel {
    fun onBackPressed()
    fun onClosePressed()
}
