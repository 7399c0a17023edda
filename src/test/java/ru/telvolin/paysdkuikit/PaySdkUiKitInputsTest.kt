/*
 * Robolectric tests of the UI kit's input views, driven by writing into their EditText fields
 * directly. The first test checks that the card view's completion callback follows the CVC length
 * the current card number needs. The second checks that enabling the payment tools box leaves its
 * card number field enabled.
 */
package ru.telvolin.paysdkuikit

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.paysdkuikit.paymenttoolsbox.MtsPaySdkUiKitPaymentToolsBox

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaySdkUiKitInputsTest {

    /** Changing an AMEX number to a Visa one must not hand on the AMEX-length CVC as complete card data. */
    @Test
    fun aNewCardTypeRechecksTheCvc() {
        val view = PaySdkUIKitInputCardView(ApplicationProvider.getApplicationContext())
        var cvc: String? = null
        view.onCardDataInputCompleted = { _, _, _, _, c -> cvc = c }
        // Per the test's own comment this number is AMEX, and with a date and a 4-digit CVC the
        // card data counts as complete.
        view.findViewById<EditText>(R.id.paySdkUIKitEditTextCardNumber).setText("378282246310005")
        view.findViewById<EditText>(R.id.paySdkUIKitEditTextCardExpireDate).setText("12/49")
        view.findViewById<EditText>(R.id.paySdkUIKitEditTextCardCVC).setText("1234")
        assertEquals("1234", cvc)

        // cvc is reset so a second call is visible on its own.
        cvc = null
        // The new number is a Visa one, so the 4-digit CVC no longer fits. Complete card data must
        // not be reported, and the callback stays silent.
        view.findViewById<EditText>(R.id.paySdkUIKitEditTextCardNumber).setText("4111111111111111")
        assertNull(cvc)
    }

    /** An enabled payment tools box lets the user type a new card. */
    @Test
    fun anEnabledToolsBoxKeepsTheCardInputEnabled() {
        val box = MtsPaySdkUiKitPaymentToolsBox(ApplicationProvider.getApplicationContext())
        box.isEnabled = true
        assertTrue(box.findViewById<EditText>(R.id.paySdkUIKitEditTextCardNumber).isEnabled)
    }
}
