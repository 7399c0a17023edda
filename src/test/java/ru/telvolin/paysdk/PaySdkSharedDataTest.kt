/*
 * Robolectric tests of the rules in ShareDataRepositoryImpl and MTSPayContracts. They check which
 * of three sources supplies the session id, what cleanResults keeps compared with clear, and how
 * parseResult reads a missing result or one of the wrong type. Each test uses a fresh repository.
 */
package ru.telvolin.paysdk

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.paysdk.contracts.MTSPayContracts
import ru.telvolin.paysdk.contracts.MTSPayInitOptions
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.contracts.MTSPayResultType
import ru.telvolin.paysdk.contracts.MTSPaySessionOptions
import ru.telvolin.paysdk.domain.repository.ShareDataRepositoryImpl
import ru.telvolin.paysdk.presentation.model.internal.InternalInitOptions
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.simple.refill.RefillScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaySdkSharedDataTest {

    /**
     * The sources are added from lowest to highest priority, so each assertion shows the newer
     * source taking over. The order is host options first, then the refill init, then the internal
     * options.
     */
    @Test
    fun theHostsSessionWinsThenRefillThenInternal() {
        val repository = ShareDataRepositoryImpl()
        repository.addInternalInitOptions(InternalInitOptions(sessionId = "internal"))
        assertEquals("internal", repository.getSessionId())
        repository.getSharedData().simpleRefillInit = SimpleRefillInit("refill", RefillScenarioType.REFILL, null)
        assertEquals("refill", repository.getSessionId())
        repository.addInitOptions(MTSPayInitOptions(sessionOptions = MTSPaySessionOptions("host")))
        assertEquals("host", repository.getSessionId())
    }

    @Test
    fun cleanResultsKeepsTheRunButClearDropsIt() {
        val repository = ShareDataRepositoryImpl()
        repository.addInitOptions(MTSPayInitOptions(sessionOptions = MTSPaySessionOptions("host")))
        repository.setError(MTSPayError(errorCode = "x"))
        repository.getSharedData().paymentSuccessResult = PaymentSuccessResult()

        // cleanResults drops only the error and the success result. The host's init options stay,
        // so the session id is still "host".
        repository.cleanResults()
        assertNull(repository.getError())
        assertNull(repository.getSharedData().paymentSuccessResult)
        assertEquals("host", repository.getSessionId())

        // clear also drops the init options, so the session id no longer comes from "host".
        repository.clear()
        assertEquals("", repository.getSessionId())
    }

    @Test
    fun aMissingOrForeignResultReadsAsTheUsersCancel() {
        // A null intent counts as the user's cancel.
        assertEquals(MTSPayResultType.PAY_USER_CANCEL, MTSPayContracts.parseResult(null).resultType)
        // The extra sits under the right key but is a String, not an MTSPayResultMessage. It is
        // read as a cancel, not as a payment.
        val foreign = Intent().putExtra(MTSPayContracts.MTS_PAY_RESULT_MESSAGE, "paid")
        assertEquals(MTSPayResultType.PAY_USER_CANCEL, MTSPayContracts.parseResult(foreign).resultType)
        val paid = Intent().putExtra(MTSPayContracts.MTS_PAY_RESULT_MESSAGE, MTSPayResultMessage(MTSPayResultType.PAY_SUCCESS))
        assertEquals(MTSPayResultType.PAY_SUCCESS, MTSPayContracts.parseResult(paid).resultType)
    }
}
