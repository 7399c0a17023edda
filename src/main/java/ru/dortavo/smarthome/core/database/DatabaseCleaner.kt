/*
 * Suspendable action that empties every table of the shared encrypted database, leaving the stored
 * key in place, through AppDatabase.delete.
 */
package ru.dortavo.smarthome.core.database

import android.content.Context
import javax.inject.Inject
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction

class DatabaseCleaner @Inject constructor(
  private val context: Context,
  private val preferences: CorePreferencesStore,
) : SuspendableAction {

  override suspend fun invoke() {
    AppDatabase.delete(context, preferences)
  }
}
