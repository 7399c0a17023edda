/*
 * Declares a class whose StringBuilder parameter is not kept as a property.
 */
package ru.telvolin.support_chat

class TextTarget(target: StringBuilder)
