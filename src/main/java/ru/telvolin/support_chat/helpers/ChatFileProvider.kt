/*
 * Extends AndroidX FileProvider with the chat SDK's paths resource. When attached, it stores that
 * resource's single parsed path and the provider authority in companion fields that other code can
 * read. getType lets a URI carry its own MIME type.
 */
package ru.telvolin.support_chat.helpers

import android.content.Context
import android.content.pm.ProviderInfo
import android.net.Uri
import androidx.core.content.FileProvider
import ru.telvolin.support_chat.CachePathFilter
import ru.telvolin.support_chat.PathAttributeReader
import ru.telvolin.support_chat.XmlParserAdvanceFunction
import ru_telvolin.chat_domain.R

class ChatFileProvider : FileProvider(R.xml.chat_sdk_shared_files_paths) {

    override fun attachInfo(context: Context, info: ProviderInfo) {
        super.attachInfo(context, info)
        // One parser is shared by the sequence step, the filter and the mapper, so each works at
        // the parser's current position. use closes the parser even when reading throws.
        val cachePaths = context.resources.getXml(R.xml.chat_sdk_shared_files_paths).use { parser ->
            generateSequence(Unit, XmlParserAdvanceFunction(parser))
                .filter(CachePathFilter(parser))
                .mapNotNull(PathAttributeReader(parser))
                .toList()
        }
        // Zero or several results make attachment fail with IllegalStateException.
        check(cachePaths.size == 1) {
            "Unsupported cache path definition: $cachePaths"
        }
        cachePath = cachePaths.first()
        providerAuthority = info.authority!!
    }

    override fun getType(uri: Uri): String? {
        // For example, ?mimeType=image/png returns image/png. A missing or empty parameter falls
        // back to FileProvider's extension-based lookup.
        return uri.getQueryParameter("mimeType")
            ?.takeIf { it.isNotEmpty() }
            ?: super.getType(uri)
    }

    companion object {
        /**
         * Reading either field before attachInfo has run throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var providerAuthority: String
        lateinit var cachePath: String
    }
}
