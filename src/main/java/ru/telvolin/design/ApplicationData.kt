/*
 * Application and log metadata; data-class equality compares components by array reference, not by
 * content.
 */
package ru.telvolin.design

data class ApplicationData(
        val serviceName: String,
        val productID: String,
        val tenantID: String,
        val logDate: String,
        val platform: String,
        val appName: String,
        val appVersion: String,
        val components: Array<String>,
)
