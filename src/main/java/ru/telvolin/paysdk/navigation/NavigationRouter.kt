/*
 * Declares the screen navigation contract: one no-argument method per payment-flow screen, plus
 * getLastFragmentTag to read back a tag string. The implementation passes each screen to a
 * NavigationController as a fixed tag and fragment class.
 */
package ru.telvolin.paysdk.navigation

internal interface NavigationRouter {

    fun showSimpleInitFragment()

    fun showServiceRootFragment()

    fun showPayFragment()

    fun showLewisRefillFragment()

    fun showConfirm3DSFragment()

    fun showConfirmOTPFragment()

    fun showCheckFragment()

    fun showResultPayScreen()

    fun showAutoPaymentFragment()

    fun showSBPPayStatusFragment()

    fun showSBPPayFragment()

    fun showPaymentToolsFragment()

    fun showInputPhoneFragment()

    fun showInputBillFragment()

    fun showScanCardRootFragment()

    fun showStatusPayFragment()

    fun showContactsFragment()

    fun showTopUpLewisInfectionFragment()

    fun showWidgetInitFragment()

    fun getLastFragmentTag(): String
}
