/*
 * Supplies the labeled background drawables shown by BackgroundsListFragment. The list is built
 * once when the view model is created and never changes, so the fragment reads it directly instead
 * of observing state. Each entry pairs a display label with a drawable resource, and one entry
 * also turns off stretching.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background

import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.background.content.BackgroundItemUi

class BackgroundsListViewModel
/**
 * The empty injectable constructor lets the screen component create this view model without any
 * dependencies.
 */
@Inject
constructor() : BaseViewModel() {

    // Most labels match their drawable names, but the two humidifier entries show their own labels
    // while pointing at the slider control toner drawables, so a label is not always a resource
    // name. Only img_gradient_load sets withoutStretch, which makes the adapter show it as image
    // content rather than as a stretched background. The order of this list is the order on
    // screen.
    val items = listOf(
        BackgroundItemUi(
            name = "background_with_upper_glow",
            imageRes = R.drawable.background_with_upper_glow
        ),
        BackgroundItemUi(
            name = "img_widget_background_light_white",
            imageRes = R.drawable.img_widget_background_light_white
        ),
        BackgroundItemUi(
            name = "climate_toner_auto",
            imageRes = R.drawable.climate_toner_auto
        ),
        BackgroundItemUi(
            name = "climate_toner_cold",
            imageRes = R.drawable.climate_toner_cold
        ),
        BackgroundItemUi(
            name = "img_bg_router",
            imageRes = R.drawable.img_bg_router
        ),
        BackgroundItemUi(
            name = "humidifier_toner_cold",
            imageRes = R.drawable.img_slider_control_toner_cold
        ),
        BackgroundItemUi(
            name = "background_placeholder_light",
            imageRes = R.drawable.background_placeholder_light
        ),
        BackgroundItemUi(
            name = "img_widget_background_light_blue",
            imageRes = R.drawable.img_widget_background_light_blue
        ),
        BackgroundItemUi(
            name = "img_device_control_blue_toner",
            imageRes = R.drawable.img_device_control_blue_toner
        ),
        BackgroundItemUi(
            name = "climate_toner_hot",
            imageRes = R.drawable.climate_toner_hot
        ),
        BackgroundItemUi(
            name = "humidifier_toner_hot",
            imageRes = R.drawable.img_slider_control_toner_hot
        ),
        BackgroundItemUi(
            name = "background_placeholder_toner_orange",
            imageRes = R.drawable.background_placeholder_toner_orange
        ),
        BackgroundItemUi(
            name = "img_widget_background_light_red",
            imageRes = R.drawable.img_widget_background_light_red
        ),
        BackgroundItemUi(
            name = "img_gradient_success_content",
            imageRes = R.drawable.img_gradient_success_content
        ),
        BackgroundItemUi(
            name = "img_gradient_load",
            imageRes = R.drawable.img_gradient_load,
            withoutStretch = true,
        ),
        BackgroundItemUi(
            name = "img_sos_location_light",
            imageRes = R.drawable.img_sos_location_light
        ),
    )
}
