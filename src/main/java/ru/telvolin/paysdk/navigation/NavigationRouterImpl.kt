/*
 * Implements the router by delegating every show call to NavigationController.showFragment with a
 * literal tag and a fragment class. No data goes to the screen through these calls, so each screen
 * must obtain its inputs elsewhere. The class keeps no state of its own beyond the controller it
 * receives, and getLastFragmentTag is delegated to that controller too. Nothing here forces an
 * order of calls; any method can be called at any time. The only per-screen choice is the tag
 * string, so renaming a fragment class does not change its tag.
 */
package ru.telvolin.paysdk.navigation

import ru.telvolin.paysdk.presentation.autopayment.AutoPaymentFragment
import ru.telvolin.paysdk.presentation.check.CheckFragment
import ru.telvolin.paysdk.presentation.confirm3ds.Confirm3DSFragment
import ru.telvolin.paysdk.presentation.init.SimpleInitFragment
import ru.telvolin.paysdk.presentation.otp.OTPFragment
import ru.telvolin.paysdk.presentation.pay.PayFragment
import ru.telvolin.paysdk.presentation.pay.lewis.LewisRefillFragment
import ru.telvolin.paysdk.presentation.paymenttools.PaymentToolsFragment
import ru.telvolin.paysdk.presentation.result.ResultPayFragment
import ru.telvolin.paysdk.presentation.sbp.pay.SBPPayFragment
import ru.telvolin.paysdk.presentation.sbp.status.SBPStatusPayFragment
import ru.telvolin.paysdk.presentation.scan.ScanCardRootFragment
import ru.telvolin.paysdk.presentation.service.ServiceBillFragment
import ru.telvolin.paysdk.presentation.service.ServicePhoneFragment
import ru.telvolin.paysdk.presentation.service.ServiceRootFragment
import ru.telvolin.paysdk.presentation.service.contacts.ContactsFragment
import ru.telvolin.paysdk.presentation.status.StatusPayFragment
import ru.telvolin.paysdk.presentation.topup.TopUpLewisStatusPayFragment
import ru.telvolin.paysdk.presentation.widget.init.WidgetInitFragment

/**
 * The controller is supplied by the caller and is never created or replaced here.
 */
internal class NavigationRouterImpl(
    private val navigationController: NavigationController
) : NavigationRouter {

    /**
     * Открыть начальный экран SDK
     */
    override fun showSimpleInitFragment() {
        // The class object is passed rather than an instance, so this router never builds
        // fragments itself.
        navigationController.showFragment(
            tag = "SimpleInitFragment",
            cls = SimpleInitFragment::class.java
        )
    }

    /**
     * Открыть корневой экран оплаты услуги
     */
    override fun showServiceRootFragment() {
        // This tag does not match the class name ServiceRootFragment, so anything matching this
        // screen by tag must use this string.
        navigationController.showFragment(
            tag = "SimpleRootServiceFragment",
            cls = ServiceRootFragment::class.java
        )
    }

    /**
     * Открыть экран оплаты
     */
    override fun showPayFragment() {
        navigationController.showFragment(
            tag = "PayFragment",
            cls = PayFragment::class.java
        )
    }

    /**
     * Открыть экран оплаты Lewis
     */
    override fun showLewisRefillFragment() {
        // This is a separate screen and tag from the Lewis top-up status screen opened by
        // showTopUpLewisInfectionFragment.
        navigationController.showFragment(
            tag = "LewisRefillFragment",
            cls = LewisRefillFragment::class.java
        )
    }

    /**
     * Открыть экран прохождения 3DS
     */
    override fun showConfirm3DSFragment() {
        // Here too the tag differs from the class name Confirm3DSFragment.
        navigationController.showFragment(
            tag = "Confirm3DSecureFragment",
            cls = Confirm3DSFragment::class.java
        )
    }

    /**
     * Открыть экран ОТП верификации
     */
    override fun showConfirmOTPFragment() {
        // The tag matches the class name OTPFragment, even though the method is named
        // showConfirmOTPFragment.
        navigationController.showFragment(
            tag = "OTPFragment",
            cls = OTPFragment::class.java
        )
    }

    /**
     * Открыть экран чек-инфо
     */
    override fun showCheckFragment() {
        navigationController.showFragment(
            tag = "CheckFragment",
            cls = CheckFragment::class.java
        )
    }

    /**
     * Открыть экран результата оплаты
     */
    override fun showResultPayScreen() {
        navigationController.showFragment(
            tag = "ResultPayFragment",
            cls = ResultPayFragment::class.java
        )
    }

    /**
     * Открыть экран управления автоплатежом
     */
    override fun showAutoPaymentFragment() {
        navigationController.showFragment(
            tag = "AutoPaymentFragment",
            cls = AutoPaymentFragment::class.java
        )
    }

    /**
     * Открыть экран статуса оплаты по СБПэй
     */
    override fun showSBPPayStatusFragment() {
        // This SBP status screen has its own tag, separate from the general StatusPayFragment
        // opened by showStatusPayFragment.
        navigationController.showFragment(
            tag = "SBPStatusPayFragment",
            cls = SBPStatusPayFragment::class.java
        )
    }

    /**
     * Открыть экран оплаты по СБПэй
     */
    override fun showSBPPayFragment() {
        navigationController.showFragment(
            tag = "SBPPayFragment",
            cls = SBPPayFragment::class.java
        )
    }

    /**
     * Открыть экран выбора способа оплаты
     */
    override fun showPaymentToolsFragment() {
        navigationController.showFragment(
            tag = "PaymentToolsFragment",
            cls = PaymentToolsFragment::class.java
        )
    }

    /**
     * Открыть экран ввода номера телефона
     */
    override fun showInputPhoneFragment() {
        // The phone and bill input screens are separate fragments under separate tags, not one
        // screen with two modes.
        navigationController.showFragment(
            tag = "ServicePhoneFragment",
            cls = ServicePhoneFragment::class.java
        )
    }

    /**
     * Открыть экран ввода номера л/с
     */
    override fun showInputBillFragment() {
        navigationController.showFragment(
            tag = "ServiceBillFragment",
            cls = ServiceBillFragment::class.java
        )
    }

    /**
     * Открыть экран сканирования карты
     */
    override fun showScanCardRootFragment() {
        navigationController.showFragment(
            tag = "ScanCardRootFragment",
            cls = ScanCardRootFragment::class.java
        )
    }

    /**
     * Открыть экран со статусом оплаты
     */
    override fun showStatusPayFragment() {
        navigationController.showFragment(
            tag = "StatusPayFragment",
            cls = StatusPayFragment::class.java
        )
    }

    /**
     * Открыть экран со списком контактов телефона
     */
    override fun showContactsFragment() {
        navigationController.showFragment(
            tag = "ContactsFragment",
            cls = ContactsFragment::class.java
        )
    }

    /**
     * Открыть экран с статусом пополнения Lewis
     */
    override fun showTopUpLewisInfectionFragment() {
        // The tag and class follow TopUpLewisStatusPayFragment, not the method name.
        navigationController.showFragment(
            tag = "TopUpLewisStatusPayFragment",
            cls = TopUpLewisStatusPayFragment::class.java
        )
    }

    /**
     * Открыть экран виджета SDK
     */
    override fun showWidgetInitFragment() {
        navigationController.showFragment(
            tag = "WidgetInitFragment",
            cls = WidgetInitFragment::class.java
        )
    }

    /**
     * The controller's value is returned unchanged; no check is made here that any fragment has
     * been shown.
     */
    override fun getLastFragmentTag(): String = navigationController.getLastFragmentTag()
}
