package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStoreOwner

/**
 * [ViewModelStoreOwner] на основе [FragmentProvider]
 * @property provider провайдер, на основе результата которого будет предоставлена зависимость
 */
class StoreOwnerProvider(
	private val provider: FragmentProvider
) : () -> ViewModelStoreOwner {

	override fun invoke(): ViewModelStoreOwner {
		// Calls provider on every invoke with nothing cached, so changes in its result are seen.
		return provider()
	}
}
