/*
 * Names the two ways of reading a card, one scan page each.
 */
package ru.telvolin.paysdk.presentation.scan.model

enum class ScanCardScreenType { CAMERA, NFC }
