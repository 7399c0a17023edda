/*
 * Values for why the name editor is opened: to create an entity or to edit one.
 */
package ru.dortavo.smarthome.features.entityname.domain.model

enum class EditEntityNameCallReason {
    CREATE,
    EDIT,
}
