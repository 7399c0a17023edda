package ru.telvolin.support_chat

import android.content.res.XmlResourceParser

/**
 * Читает атрибут path текущего XML-элемента.
 *
 * @property parser Парсер XML-ресурса.
 */
class PathAttributeReader(
    private val parser: XmlResourceParser
) : (Unit) -> String? {

    /**
     * Возвращает значение атрибута path или null, если его нет.
     */
    override fun invoke(param: Unit): String? {
        // The argument is unused; the parser's current position decides which element is read.
        return this.parser.getAttributeValue(null, "path")
    }
}
