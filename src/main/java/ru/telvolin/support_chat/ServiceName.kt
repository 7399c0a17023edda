/*
 * Same four constants as ServiceType, but a distinct, non-interchangeable enum type.
 */
package ru.telvolin.support_chat

enum class ServiceName { SUPPORT, CHAT, APPEALS, CALLS }
