/*
 * Adapts the inherited profile screen to this app: the title comes from app resources, closing
 * pops the parent back stack, and a hidden error view is added to the inherited layout and shown
 * whenever the superclass reports an error.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.telvolin.design.EmptyScreen
import ru.telvolin.profile.ui.profile.ProfileFragment
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.navigation.SystemBarsOffsetHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import timber.log.Timber

internal class SdkProfileFragment : ProfileFragment(), SystemBarsOffsetHandler {

    override fun getToolbarTitle() = getString(R.string.profile)

    override fun onClose() {
        parentFragmentManager.popBackStack()
    }

    lateinit var errorScreen: EmptyScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // Inflated detached, with attachToRoot false, so that addView below can insert it at child
        // index 1 instead of at the end.
        errorScreen = inflater.inflate(R.layout.view_default_error, root, false) as EmptyScreen
        errorScreen.hide()
        root.addView(errorScreen, 1)
        offsetViewByInsets(root)
        return root
    }

    /**
     * Needs onCreateView to have run first, because reading errorScreen, a lateinit property,
     * before it is set throws.
     */
    override fun onError(t: Throwable) {
        super.onError(t)

        Timber.e(t)
        errorScreen.show()
    }
}
