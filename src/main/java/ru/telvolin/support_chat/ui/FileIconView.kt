/*
 * Shows a file-type icon for a file name. The name's extension is looked up as a FileType, mapped
 * to one of four vector drawables, and the drawable is set on the inflated icon view.
 */
package ru.telvolin.support_chat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import ru.telvolin.support_chat.FileExtensionBinding
import ru.telvolin.support_chat.FileNameUtils
import ru.telvolin.support_chat.FileType

import ru_telvolin.chat_domain.R

class FileIconView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = FileExtensionBinding.inflate(LayoutInflater.from(context), this)

    fun setFileIcon(fileName: String) {
        // A name with no extension is passed as an empty string. Because this when is used as a
        // value, it must cover every FileType plus null, so a new FileType constant will not
        // compile until it is mapped here.
        val resourceId = when (FileType.fromExtension(FileNameUtils.getFileExtension(fileName).orEmpty())) {
            FileType.TEXT -> R.drawable.chat_sdk_ic_doc
            FileType.DOCX -> R.drawable.chat_sdk_ic_doc
            FileType.PPTX -> R.drawable.chat_sdk_ic_doc
            FileType.PDF -> R.drawable.chat_sdk_ic_pdf
            FileType.XLS -> R.drawable.chat_sdk_ic_xls
            FileType.XLSX -> R.drawable.chat_sdk_ic_xls
            FileType.XML -> R.drawable.chat_sdk_ic_xls
            FileType.JPEG -> R.drawable.chat_sdk_ic_image
            FileType.JPG -> R.drawable.chat_sdk_ic_image
            FileType.PNG -> R.drawable.chat_sdk_ic_image
            FileType.GIF -> R.drawable.chat_sdk_ic_image
            FileType.BMP -> R.drawable.chat_sdk_ic_image
            FileType.SVG -> R.drawable.chat_sdk_ic_image
            FileType.HEIC -> R.drawable.chat_sdk_ic_image
            FileType.HEIF -> R.drawable.chat_sdk_ic_image
            // An extension with no matching FileType falls back to the document icon, the same one
            // used for text, docx and pptx.
            null -> R.drawable.chat_sdk_ic_doc
        }

        binding.fileIcon.setImageDrawable(VectorDrawableCompat.create(context.resources, resourceId, context.theme))
    }
}
