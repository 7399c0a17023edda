/*
 * Supplies one analytics client id per app install. At construction it takes the id from
 * preferences or generates a new one, and putClientId writes it back so it stays the same across
 * launches.
 */
package ru.dortavo.smarthome.core.infra.analytics.impl

import java.math.BigDecimal
import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.ceil
import kotlin.math.pow
import kotlin.random.Random

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

@Singleton
class MtsClientIdHolder @Inject constructor(private val featuresPreferencesStore: FeaturesPreferencesStore) {

    /**
     * Filled in by the init block during construction, so it is never empty once the object
     * exists.
     */
    var mtsClientId: String = ""
        private set

    init {
        initClientId()
    }

    fun putClientId() {
        featuresPreferencesStore.setAnalyticsClientId(mtsClientId)
    }

    private fun initClientId() {
        // A generated id lives only in memory until putClientId is called.
        mtsClientId = featuresPreferencesStore.getAnalyticsClientId() ?: generateMtsClientId()
    }

    private fun generateMtsClientId(): String {
        val from: Double = GENERATE_RANDOM_VALUE_FROM_NUMBER
        val until: Double = GENERATE_RANDOM_VALUE_UNTIL_NUMBER
        val pow: Double = GENERATE_RANDOM_VALUE_POW_NUMBER

        // The random double lies in the range from 0 up to but not including 1, so scaling by 10
        // to the 10th gives a value below ten billion.
        val randomValue: Double = Random.nextDouble(from, until) * 10.0.pow(pow)

        // The rounded-up random part is written without an exponent, then epoch seconds are
        // appended with no separator; a random part 123 and seconds 456 give "123456".
        return BigDecimal(ceil(randomValue).toString()).toPlainString() + Calendar.getInstance().timeInMillis / MILLISECONDS_PER_SECONDS
    }

    companion object {
        private const val GENERATE_RANDOM_VALUE_FROM_NUMBER: Double = 0.0
        private const val GENERATE_RANDOM_VALUE_UNTIL_NUMBER: Double = 1.0
        private const val GENERATE_RANDOM_VALUE_POW_NUMBER = 10.0
        private const val MILLISECONDS_PER_SECONDS = 1000
    }
}
