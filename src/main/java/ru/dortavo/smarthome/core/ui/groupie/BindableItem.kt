/*
 * Routes both Groupie bind overloads into one abstract bindItem that runs with the view binding as
 * its receiver, so each subclass writes a single binding body.
 */
package ru.dortavo.smarthome.core.ui.groupie

import androidx.viewbinding.ViewBinding

abstract class BindableItem<T : ViewBinding> : com.xwray.groupie.viewbinding.BindableItem<T> {

    constructor() : super()

    constructor(id: Long) : super(id)

    override fun bind(
        viewBinding: T,
        position: Int
    ) {
        // A full bind passes an empty payload list to bindItem.
        viewBinding.bindItem(position, emptyList())
    }

    override fun bind(
        viewBinding: T,
        position: Int,
        payloads: List<Any>
    ) {
        viewBinding.bindItem(position, payloads)
    }

    abstract fun T.bindItem(
        position: Int,
        payloads: List<Any>
    )
}
