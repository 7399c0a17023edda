/*
 * Connection states; only NO_INTERNET counts as disconnected, INITIAL included.
 */
package ru.telvolin.support_chat

enum class NetworkStatus { INITIAL, WI_FI, CELLULAR, NO_INTERNET }
