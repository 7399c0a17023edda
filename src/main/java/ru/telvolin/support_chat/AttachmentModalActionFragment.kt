/*
 * Shows a bottom sheet of attachment actions built from a parcelable list in the arguments, and
 * reports the chosen action to the activity's fragment manager under a request key that also comes
 * from the arguments. onViewCreated turns each ChatModalActionItem into a ModalActionItem for
 * setupScreen. onResult matches the tapped item's title against localized strings and sends a
 * bundle whose key names the action. Retry and delete results also carry the message id and image
 * flag of the argument item with that title. Both argument values are read lazily, so arguments
 * must be set before the first access.
 */
package ru.telvolin.support_chat

import androidx.core.os.BundleCompat
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ru.telvolin.design.model.LeftCellContentData
import ru.telvolin.design.model.ModalActionItem
import ru.telvolin.design.screen.ModalActionFragment
import ru_telvolin.chat_domain.R

/**
 * Modal bottom-sheet for attachment-related actions in chat.
 *
 * This fragment is a thin container that:
 * - Renders a list of [ChatModalActionItem] objects.
 * - Forwards the user selection through the activity's FragmentResult API.
 *
 * It does not contain any chat-specific logic besides mapping `title` to action
 * identifiers.
 */
class AttachmentModalActionFragment : ModalActionFragment() {
    /**
     * Parsed once on first use; a missing "buttons" entry gives an empty list, so the sheet shows
     * no rows.
     */
    private val items by lazy {
        BundleCompat.getParcelableArrayList(requireArguments(), "buttons", ChatModalActionItem::class.java).orEmpty()
    }
    /**
     * Whoever listens for this key on the activity's fragment manager receives the result; if the
     * argument is absent, the key is empty.
     */
    private val resultKey by lazy { requireArguments().getString("ChatModalActionFragment:result_key").orEmpty() }

    override fun onResult(item: ModalActionItem) {
        val requestKey = resultKey
        // Actions are matched by their displayed title, so the titles passed in "buttons" must
        // equal these localized strings; a title that matches no branch sends nothing.
        when (item.title) {
            getString(R.string.chat_sdk_attach_from_camera) -> {
                // When the fragment has no activity, the safe calls skip the result entirely.
                activity?.supportFragmentManager?.setFragmentResult(
                    requestKey,
                    bundleOf("ChatModalActionFragment:open_camera" to "open_camera")
                )
            }

            getString(R.string.chat_sdk_attach_from_gallery) -> {
                activity?.supportFragmentManager?.setFragmentResult(
                    requestKey,
                    bundleOf("ChatModalActionFragment:open_gallery" to "open_gallery")
                )
            }

            getString(R.string.chat_sdk_attach_file) -> {
                activity?.supportFragmentManager?.setFragmentResult(
                    requestKey,
                    bundleOf("ChatModalActionFragment:open_files" to "open_files")
                )
            }

            // Of all items carrying the retry title, only the first one's messageId and isImage
            // are sent; if none carries it, both bundle values are null.
            getString(R.string.chat_sdk_action_retry) -> {
                val messageId =
                    items.firstOrNull { it.title == getString(R.string.chat_sdk_action_retry) }
                activity?.supportFragmentManager?.setFragmentResult(
                    requestKey,
                    bundleOf(
                        "ChatModalActionFragment:retry_send_file" to "retry_send",
                        "ChatModalActionFragment:message_id" to messageId?.messageId,
                        "ChatModalActionFragment:is_image" to messageId?.isImage
                    )
                )
            }

            // Works the same way as the retry branch, but under the delete key.
            getString(R.string.chat_sdk_action_delete) -> {
                val messageId =
                    items.firstOrNull { it.title == getString(R.string.chat_sdk_action_delete) }
                activity?.supportFragmentManager?.setFragmentResult(
                    requestKey,
                    bundleOf(
                        "ChatModalActionFragment:delete_file" to "delete",
                        "ChatModalActionFragment:message_id" to messageId?.messageId,
                        "ChatModalActionFragment:is_image" to messageId?.isImage
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        OverlayPaddingController(view, viewLifecycleOwner, null)
        // Each row keeps its title; content.type becomes iconData and content.icon becomes
        // lottieData, and an item without content gets no left cell.
        setupScreen(items.map {
            ModalActionItem(
                title = it.title,
                leftCellContentData = it.leftCellContentData?.let { content ->
                    LeftCellContentData(
                        iconData = content.type,
                        lottieData = content.icon
                    )
                },
            )
        })
        // A 24 dp bottom margin is applied after the rows are set up.
        view.setMarginsDp(bottom = 24)
        activity?.window?.applyStatusBarStyle(this)
    }

}
