/*
 * Support service names as the config service sends them in each ServiceDto.
 */
package ru.telvolin.support_chat.data.network.dto

enum class ServiceNameDto { SUPPORT, CHAT, APPEALS, CALLS }
