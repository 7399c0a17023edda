/*
 * Data class that wraps the list of SupportService entries and compares by value.
 */
package ru.telvolin.support_chat

data class SupportConfig(val services: List<SupportService>)
