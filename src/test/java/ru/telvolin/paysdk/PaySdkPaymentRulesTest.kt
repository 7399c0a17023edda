/*
 * Robolectric tests that call the payment SDK's use cases and views directly, with no screens or
 * network. Each test builds its own ShareDataRepositoryImpl, so errors, results and chosen tools
 * never carry from one test to the next. The PaySdkCore API object is the only thing the tests
 * share. The tests check the result type reported on close, how the amount field reacts to limits,
 * which account numbers pass, where a late balance is stored, the link a bank without a scheme
 * opens, and the clock format on the error screen.
 */
package ru.telvolin.paysdk

import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.paysdk.contracts.MTSPayResultType
import ru.telvolin.paysdk.domain.repository.ShareDataRepositoryImpl
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.ext.getSBPActionIntent
import ru.telvolin.paysdk.presentation.model.internal.screens.PaymentToolsFlowData
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.usecase.ResultScreenConfigUseCaseImpl
import ru.telvolin.paysdk.presentation.sbp.model.BankStartAction
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextAmountInputView

/**
 * Robolectric starts the plain Application, not the one in the manifest, so no app-wide SDK
 * start-up runs before these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaySdkPaymentRulesTest {

    /** Closing the SDK reports success only for a payment that went through; a stored error is an error; else the user's cancel. */
    @Test
    fun theResultIsPaidOnlyAfterASuccessfulPayment() {
        // The steps run in this order so the test can read the precedence. Empty data gives a
        // cancel. An error alone gives PAY_ERROR. A success result set while the error is still
        // stored gives PAY_SUCCESS, so success outranks the error.
        val repository = ShareDataRepositoryImpl()
        val useCase = ResultMessageUseCaseImpl(repository)
        assertEquals(MTSPayResultType.PAY_USER_CANCEL, useCase.getResultMessage().resultType)
        repository.setError(MTSPayError(errorCode = "declined"))
        assertEquals(MTSPayResultType.PAY_ERROR, useCase.getResultMessage().resultType)
        repository.getSharedData().paymentSuccessResult = PaymentSuccessResult()
        assertEquals(MTSPayResultType.PAY_SUCCESS, useCase.getResultMessage().resultType)
    }

    /** The amount field reports each amount and flags one above the service's limit. */
    @Test
    fun anAmountAboveTheLimitIsFlagged() {
        val view = PaySdkUIKitEditTextAmountInputView(ApplicationProvider.getApplicationContext())
        var amount: BigDecimal? = null
        var exceeded: Triple<Boolean, Boolean, Boolean>? = null
        // The limits are 10 to 1000. Of the two amounts below, 500 falls inside and 1500.5 falls
        // above the upper bound.
        view.setAmountLimits(BigDecimal.TEN, BigDecimal(1000))
        view.setOnAmountChanged { amount = it }
        // The three flags are packed into one Triple. For 500 all three are false. For 1500.5 the
        // second and third are true.
        view.setOnExceededLimit { min, max, over -> exceeded = Triple(min, max, over) }
        // The error label is found as the last TextView among the view's direct children. If the
        // layout's child order changes, this finds a different view.
        val error = view.children.filterIsInstance<TextView>().last()

        view.setAmount("500")
        assertEquals(BigDecimal(500), amount)
        assertEquals(Triple(false, false, false), exceeded)
        assertFalse(error.isVisible)

        // The comma is taken as the decimal separator, so "1500,5" reaches the callback as 1500.5.
        view.setAmount("1500,5")
        assertEquals(BigDecimal("1500.5"), amount)
        assertEquals(Triple(false, true, true), exceeded)
        assertTrue(error.isVisible)
    }

    /** A personal account number is valid with 9 or 11 to 13 characters only. */
    @Test
    fun aBillNeedsNineOrElevenToThirteenCharacters() {
        // The cases cover 9 characters (valid), 10 (in the gap between the allowed lengths,
        // invalid), 13 (the top of the 11 to 13 range, valid) and null (invalid).
        val useCase = SimpleServicesUseCaseImpl(ru.telvolin.paysdkcore.PaySdkCore.getPaySdkCoreApi(), ShareDataRepositoryImpl())
        assertTrue(useCase.isBillValid("123456789"))
        assertFalse(useCase.isBillValid("1234567890"))
        assertTrue(useCase.isBillValid("1234567890123"))
        assertFalse(useCase.isBillValid(null))
    }

    /** A balance that arrives after another tool is chosen lands on that tool. */
    @Test
    fun aNewBalanceLandsOnTheChosenTool() {
        val useCase = PaymentToolsUseCaseImpl(ru.telvolin.paysdkcore.PaySdkCore.getPaySdkCoreApi(), ShareDataRepositoryImpl())
        val tools = mutableListOf(
            PaymentMethodTool(id = "a", complexType = PaymentToolComplexType.BOUND_CARD),
            PaymentMethodTool(id = "b", complexType = PaymentToolComplexType.MTS_DENGI_BANK_CARD),
        )
        // Tool "a" at index 0 starts as the current tool.
        useCase.updatePaymentTools(PaymentToolsFlowData(SimplePaymentMethods(tools, null), tools[0], 0))
        // The switch happens before the balance arrives, so the balance must follow the current
        // tool, "b", not the tool that was chosen first.
        useCase.updateCurrentPaymentToolByIndex(1)
        useCase.updateCurrentToolBalance(PaymentToolBalance(BigDecimal(300), "RUB"))
        assertEquals(BigDecimal(300), useCase.getCurrentPaymentTool()?.balance?.amount)
    }

    /** A bank without its own scheme opens the plain link. */
    @Test
    fun aBankWithoutSchemeOpensThePlainLink() {
        // The bank has a name and two nulls. The intent's data must be the link exactly as it was
        // passed in.
        val intent = BankStartAction("https://example.org/pay", SBPBankInfo("Bank", null, null)).getSBPActionIntent()
        assertEquals("https://example.org/pay", intent.data.toString())
    }

    /** The error time on the result screen is on the 24-hour clock: 15:30 is not shown as 03:30. */
    @Test
    fun theErrorTimeIsShownOnThe24HourClock() {
        val repository = ShareDataRepositoryImpl()
        // Calendar months count from 0, so month 0 appears as 01 in the expected text. The seconds
        // and milliseconds keep the current clock's values, and the expected string shows neither.
        val time = java.util.Calendar.getInstance().apply { set(2026, 0, 15, 15, 30) }.timeInMillis
        repository.setError(MTSPayError(errorCode = "declined", timeError = time))
        val tools = PaymentToolsUseCaseImpl(ru.telvolin.paysdkcore.PaySdkCore.getPaySdkCoreApi(), repository)
        // Because an error is stored, the config is an error-screen config, and the cast relies on
        // that. The time is read from the last row of errorVHData.
        val config = ResultScreenConfigUseCaseImpl(repository, tools).getResultScreenConfig() as PayError
        assertEquals("15:30, 15.01.2026", config.errorVHData.last().description)
    }
}
