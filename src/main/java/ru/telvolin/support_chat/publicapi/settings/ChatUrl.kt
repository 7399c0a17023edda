package ru.telvolin.support_chat.publicapi.settings

/** Chat server environment. */
enum class ChatUrl(val host: String) {
    PROD("support.example"),
    STAGE("stage.online-chat.example"),
    DEMO("demo.online-chat.example"),
    DEV("dev.online-chat.example"),
    MOCK("mock.online-chat.example"),
}
