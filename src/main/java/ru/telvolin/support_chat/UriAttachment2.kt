/*
 * Message listener that holds only an attachment's URI.
 */
package ru.telvolin.support_chat

import android.net.Uri

class UriAttachment2(val uri: Uri) : MessageListener
