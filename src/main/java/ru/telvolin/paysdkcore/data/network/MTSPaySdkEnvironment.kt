package ru.telvolin.paysdkcore.data.network

/**
 * Where the pay SDK's gateway lives. The address of each stand is read from the system property
 * `paysdk.url.production` / `paysdk.url.stage`, so a run points it at this machine.
 */
sealed class MTSPaySdkEnvironment(val showLog: Boolean, private val urlProperty: String, private val defaultUrl: String) {

    val baseUrl: String
        get() = System.getProperty(urlProperty)?.takeIf { it.isNotBlank() } ?: defaultUrl

    class Production(showLog: Boolean = false) :
        MTSPaySdkEnvironment(showLog, "paysdk.url.production", "https://pay.example/api/")

    class Stage(showLog: Boolean = false) :
        MTSPaySdkEnvironment(showLog, "paysdk.url.stage", "https://pay-stage.example/api/")
}
