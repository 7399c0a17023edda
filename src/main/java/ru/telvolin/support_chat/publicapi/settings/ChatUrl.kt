package ru.telvolin.support_chat.publicapi.settings

/**
 * Chat server environment. The system property "supportchat.host", when set, replaces the host of
 * every environment (a test or a local run points the chat at its own server that way).
 */
enum class ChatUrl(private val defaultHost: String) {
    PROD("support.example"),
    STAGE("stage.online-chat.example"),
    DEMO("demo.online-chat.example"),
    DEV("dev.online-chat.example"),
    MOCK("mock.online-chat.example");

    val host: String
        get() = System.getProperty("supportchat.host") ?: defaultHost
}
