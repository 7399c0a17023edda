package ru.telvolin.paysdk.contracts

import android.content.Intent

// Контракты для получения результата

object MTSPayContracts {

    const val MTS_PAY_RESULT_CODE = 399
    const val MTS_PAY_RESULT_MESSAGE = "paySdkResultMessage"

    /**
     * Метод для удобного парсинга результата
     */
    fun parseResult(intent: Intent?): MTSPayResultMessage {
        // A null intent, a missing extra or an extra of another type all give PAY_USER_CANCEL, so
        // a result is always returned.
        return intent?.getSerializableExtra(MTS_PAY_RESULT_MESSAGE) as? MTSPayResultMessage
            ?: MTSPayResultMessage(MTSPayResultType.PAY_USER_CANCEL) // insurance
    }
}
