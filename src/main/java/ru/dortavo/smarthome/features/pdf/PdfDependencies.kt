/*
 * Declares the dependency contract PdfComponent requires; it declares no members.
 */
package ru.dortavo.smarthome.features.pdf

interface PdfDependencies
