/*
 * Keeps one chat input draft in private shared preferences under a single key, which
 * DraftKeyLambda works out lazily on first use. Saving, reading and clearing all go through that
 * same key, so a save replaces the earlier draft and a clear removes it.
 */
package ru.telvolin.support_chat

import android.content.Context
import android.content.SharedPreferences
import ru.telvolin.support_chat.publicapi.id.UserId

class DraftStorage(
    context: Context,
    userId: UserId,
    dateTimeHelper: ChatDateTimeHelper,
) : ChatCallback {

    companion object {
        private const val SHARED_PREFERENCES_KEY = "SUPPORT_CHAT_SPREF"
    }

    private val lastDtKeyProvider by lazy {
        ChatLastDtKeyProvider(
            source = this
        )
    }

    internal val userGuid: String = userId.guid
    /**
     * The file name is a constant, so every instance uses the same file; drafts are kept apart
     * only by their key.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
    private val draftKey: String by lazy(DraftKeyLambda(this))

    public fun clearDraft() {
        // apply updates the in-memory copy at once, so getDraft returns null straight away while
        // the disk write finishes in the background.
        preferences.edit().remove(draftKey).apply()
    }

    /** The saved draft, or null when none was saved. */
    public fun getDraft(): String? = preferences.getString(draftKey, null)

    public fun saveDraft(draft: String) {
        // Overwrites any draft already stored under the same key.
        preferences.edit().putString(draftKey, draft).apply()
    }

}
