/*
 * Declares what the camera scan page tells its view model: a back press, and a scan result given
 * as a map of string keys to string values.
 */
package ru.telvolin.paysdk.presentation.scan.camera

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.presentation.scan.usecase.ScanCardFragmentUseCase
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

internal interface CameraScanCardFragmentViewModel {
    fun onBackPressed()
    fun onCardScanned(result: Map<String, String>)
}
