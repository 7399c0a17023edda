package ru.telvolin.support_chat.publicapi.interfaces

/** Raw resource ids of the certificates the chat connections trust. */
interface TrustedCertificates {
    val certificates: List<Int>
}
