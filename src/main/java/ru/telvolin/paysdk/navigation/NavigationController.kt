package ru.telvolin.paysdk.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows the SDK's screens one at a time in the activity's container. */
internal interface NavigationController {
    fun showFragment(tag: String, cls: Class<out Fragment>)
    fun getLastFragmentTag(): String
}

/**
 * Replaces the container's screen with the one asked for. A screen already shown under that tag is
 * kept (so a rotation does not rebuild it); [selectedTag] is the screen restored after a rotation.
 */
internal class NavigationControllerImpl(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private var selectedTag: String? = null,
) : NavigationController {

    override fun showFragment(tag: String, cls: Class<out Fragment>) {
        if (fragmentManager.isStateSaved) return
        val current = fragmentManager.findFragmentById(containerId)
        if (current != null && current.tag == tag) {
            selectedTag = tag
            return
        }
        fragmentManager.beginTransaction()
            .replace(containerId, cls, null, tag)
            .commit()
        selectedTag = tag
    }

    override fun getLastFragmentTag(): String = selectedTag.orEmpty()
}
