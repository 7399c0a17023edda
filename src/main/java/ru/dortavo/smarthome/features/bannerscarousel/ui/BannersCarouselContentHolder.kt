/*
 * Fixes the content type of carousel content holders to Groupie Group.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui

import com.xwray.groupie.Group
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder

abstract class BannersCarouselContentHolder : BaseContentHolder<Group>()
