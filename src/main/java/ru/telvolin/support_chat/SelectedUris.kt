/*
 * Holds a list of Uris in a plain class, which has reference equality only.
 */
package ru.telvolin.support_chat

import android.net.Uri

class SelectedUris(
    val uris: List<Uri>
)
