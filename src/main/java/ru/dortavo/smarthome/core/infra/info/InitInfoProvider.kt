/*
 * Contract for turning an EncodedInfo into readable text; infix allows calls written as provider
 * getInfo info.
 */
package ru.dortavo.smarthome.core.infra.info

interface InitInfoProvider {
    infix fun getInfo(type: EncodedInfo): String
}
