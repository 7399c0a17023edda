/*
 * Loads contacts through the owner's LoaderManager using a single loader with id 0, and sends
 * results to the given callback through a LoaderCallbackImpl. initLoader must be called first;
 * before it, and after destroyLoader, findContacts and loadAllContacts do nothing because both
 * fields are null. Each search sets the query on the callback, then starts or restarts loader 0.
 */
package ru.telvolin.paysdkcontactpicker

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.loader.app.LoaderManager
import ru.telvolin.paysdkcontactpicker.internal.LoaderCallbackImpl

class PaySdkContactPickerRepository<T>(
    private val owner: T,
    private val resultCallback: PaySdkContactPickerCallback
) : DefaultLifecycleObserver where T : LifecycleOwner, T : ViewModelStoreOwner {

    private var loaderManager: LoaderManager? = null
    private var loaderCallback: LoaderCallbackImpl? = null

    fun initLoader(context: Context) {
        loaderManager = LoaderManager.getInstance(owner)
        loaderCallback = LoaderCallbackImpl(context, resultCallback)
    }

    fun destroyLoader() {
        loaderManager?.destroyLoader(0)
        loaderCallback?.destroy()
        loaderManager = null
        loaderCallback = null
    }

    companion object {
        @JvmStatic
        fun isContactPickerAvailable(): Boolean = true
    }

    fun findContacts(searchedQuery: String?) {
        loaderCallback?.setInputQuery(searchedQuery)
        load()
    }

    fun loadAllContacts() {
        loaderCallback?.setInputQuery(null)
        load()
    }

    /**
     * Unlike destroyLoader, this keeps both fields set, so a later load call reaches the manager
     * again.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        loaderManager?.destroyLoader(0)
        loaderCallback?.destroy()
    }

    // Создаёт загрузчик при первом запуске, иначе перезапускает существующий
    private fun load() {
        loaderCallback?.run {
            // getLoader returns null when loader 0 does not exist yet, for example on the first
            // search or after onStop destroyed it.
            when (loaderManager?.getLoader<List<PaySdkContactsPickerData>>(0)) {
                null -> loaderManager?.initLoader(0, null, this)
                else -> loaderManager?.restartLoader(0, null, this)
            }
        }
    }

}
