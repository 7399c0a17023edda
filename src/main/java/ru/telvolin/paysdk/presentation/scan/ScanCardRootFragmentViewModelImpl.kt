/*
 * Backs the scan root screen: back returns to the pay fragment through the SDK navigation router,
 * and close does nothing.
 */
package ru.telvolin.paysdk.presentation.scan

import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel

internal class ScanCardRootFragmentViewModelImpl : PaySdkBaseViewModel(), ScanCardRootFragmentViewModel {

    override fun onBackPressed() {
        MTSPaySdk.instance.navigationRouter.showPayFragment()
    }

    override fun onClosePressed() {}
}
