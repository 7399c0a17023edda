package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import com.xwray.groupie.Group

/**
 * Appends a load-progress placeholder to a non-empty group list when showProgress is true.
 */
internal val itemsWithProgress: suspend (List<Group>, Boolean) -> List<Group> =
  { items, showProgress ->
    if (items.isEmpty() || !showProgress) items else items + LoadNewItemsProgressUi()
  }
