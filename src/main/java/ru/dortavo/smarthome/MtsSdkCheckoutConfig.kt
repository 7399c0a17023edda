/*
 * Describes a named checkout page as a remote link plus a local file name, with Gson mapping each
 * property to a JSON key.
 */
package ru.dortavo.smarthome

import com.google.gson.annotations.SerializedName

data class MtsSdkCheckoutConfig(
    @SerializedName("name")
    val name: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("fileName")
    val fileName: String,
) {
    /**
     * Unlike the value classes beside it, this data class is equal to another only when name, link
     * and fileName all match.
     */
    companion object {
        val prod = MtsSdkCheckoutConfig(
            name = "prod",
            link = "https://iot.home-hub.example/static/ep-cart/android_subscription_checkout_production.html",
            fileName = "subscription_checkout_prod.html"
        )
        val stage = MtsSdkCheckoutConfig(
            name = "stage",
            link = "https://test.home-hub.example/static/ep-cart/android_subscription_checkout_stage.html",
            fileName = "subscription_checkout_stage.html"
        )
        val test = MtsSdkCheckoutConfig(
            name = "test",
            link = "https://test.home-hub.example/static/ep-cart/android_subscription_checkout_test.html",
            fileName = "subscription_checkout_test.html"
        )

        val PREDEFINED = listOf(prod, stage, test)
    }
}
