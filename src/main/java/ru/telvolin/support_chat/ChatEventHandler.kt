/*
 * Maps each MessageListener event to an action on the ChatFragment it holds. These actions include
 * copying text, showing toasts and action sheets, starting activities and result launchers,
 * emitting view-model events and applying feature switches. The handler keeps no state of its own.
 * Everything it reads or changes lives on the fragment: photoUri, shouldScrollToEnd,
 * isPhotoPending, the adapter and the binding views. Many branches read fragment.binding, so
 * events are expected while the fragment's view exists. Events that match no branch reach the
 * final else and are ignored.
 */
package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import ru.telvolin.design.MTSToast
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.design.enum_.CellLeftContentType
import ru.telvolin.support_chat.publicapi.PermissionSet

class ChatEventHandler(private val fragment: ChatFragment) : (MessageListener) -> Unit {
    override fun invoke(event: MessageListener) {
        when (event) {
            is TextContent -> {
                val text = event.text
                // The copy is skipped when the fragment has no activity, but the show call below
                // still runs either way.
                fragment.activity?.let { ScreenUtils.copyText(text, it) }

                fragment.lazyStateHolder.value.show()
            }

            is HideKeyboardEvent -> {
                ScreenUtils.hideKeyboard(fragment.activity)
            }

            is LoadingState3 -> {
                fragment.showAttachMenu()
            }

            is UriAttachment -> {
                val uri = event.uri
                val fileName = event.fileName
                // The image URI and file name are posted as a fragment result under this key
                // before the navigation command is sent, so the result exists by the time
                // SHOW_IMAGE is pushed.
                fragment.setFragmentResult(
                    "chat_sdk_show_image_request",
                    bundleOf(
                        "chat_sdk_show_image_url" to uri,
                        "chat_sdk_show_image_filename" to fileName,
                    )
                )
                // trySendBlocking blocks the calling thread until the channel accepts the command.
                // Its result is ignored, so a closed channel drops the navigation without notice.
                fragment.chatProvider.value.commands.trySendBlocking(
                    NavigationCommand(
                        NavigationType.PUSH,
                        ScreenFragmentFactory("SHOW_IMAGE", ShowImageFragmentFactory),
                        null,
                    )
                )
            }

            is MessageReadState -> {
                val messageId = event.messageId
                val read = event.read

                fragment.binding.messageInput.clearFocus()

                val title = fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_msg_error_action_sheet_title)
                // Both items carry the same messageId and pass the event's read flag as isImage;
                // they differ only in title and icon.
                val items = listOf(
                    ChatModalActionItem(
                        title = fragment.resourceProvider.value.context.getString(ru_telvolin.chat_domain.R.string.chat_sdk_action_retry),
                        leftCellContentData = ActionIcon(CellLeftContentType.ICON, ru_telvolin.chat_domain.R.drawable.chat_sdk_ic_action_retry),
                        messageId = messageId,
                        isImage = read,
                    ),
                    ChatModalActionItem(
                        title = fragment.resourceProvider.value.context.getString(ru_telvolin.chat_domain.R.string.chat_sdk_action_delete),
                        leftCellContentData = ActionIcon(CellLeftContentType.ICON, ru_telvolin.chat_domain.R.drawable.chat_sdk_ic_action_delete),
                        messageId = messageId,
                        isImage = read,
                    )
                )
                fragment.showModalPage(title, items)
            }

            is ShareFileEvent -> {
                val fileInfo = event.fileInfo
                // Uri.parse turns the stored string back into a Uri. The read-permission flag lets
                // the receiving viewer open a content URI it does not own.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(Uri.parse(fileInfo.uri), fileInfo.mimeType)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                try {
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    // Only a missing viewer shows a toast. Any other exception is caught and
                    // logged.
                    when (e) {
                        is ActivityNotFoundException -> {
                            MTSToast.ErrorToastBuilder(fragment.binding.root)
                                .message(fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_toast_no_available_app))
                                .build()
                                .show()
                        }
                        else -> fragment.chatLogger?.w(e)
                    }
                }
            }

            is DocumentDownloadErrorEvent -> {
                MTSToast.ErrorToastBuilder(fragment.binding.root)
                    .message(fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_toast_download_document_error))
                    .build()
                    .show()
            }

            is EmptyHandler -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "*/*"
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    // Each MessageItem entry's toString() is treated as a file extension. For
                    // example, "pdf" maps to "application/pdf". Extensions that MimeTypeMap does
                    // not know are dropped by mapNotNull, so the array can be shorter than the
                    // entry list.
                    val mimeTypes = MessageItem.entries.mapNotNull { extension ->
                        mimeTypeMap.getMimeTypeFromExtension(extension.toString())
                    }.toTypedArray()
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                }
                try {
                    // Launch failures are only logged, and the user sees nothing.
                    fragment.filePickerLauncher.launch(intent)
                } catch (e: Exception) {
                    fragment.chatLogger?.w(e)
                }
            }

            is UriAttachment2 -> {
                // photoUri is set before launching and reset to null when no camera activity
                // exists, so it stays non-null only after a capture has actually been started.
                fragment.photoUri = event.uri
                try {
                    fragment.cameraLauncher.launch(event.uri)
                } catch (e: ActivityNotFoundException) {
                    fragment.photoUri = null
                    fragment.chatLogger?.w(e)
                }
            }

            is ChatFailure -> {
                fragment.chatLogger?.e(event.t)
            }

            IdleState.INSTANCE -> {
                // The work runs in the view lifecycle, so it stops with the view. Focus moves to
                // the list after 20 ms, and the scroll to position 0 happens 200 ms later, about
                // 220 ms after the event.
                fragment.launchInViewLifecycle {
                    delay(20)
                    fragment.binding.recyclerView.requestFocus()
                    delay(200)
                    fragment.binding.recyclerView.scrollToPosition(0)
                }
            }

            // Permissions
            CameraPermissionEvent -> {
                // The modal page is closed before the permission flow starts.
                dismissMTSModalPage(fragment)
                // On the first request the permission dialog is reported to analytics and the
                // permission marked as called. The request below is launched either way.
                if (fragment.permissionChecker.value.isCalledFirstTime(PermissionSet.CAMERA)) {
                    fragment.viewModel.launchInViewModel {
                        PermissionDialogEventEmitter(fragment.viewModel).emit()
                    }
                    fragment.permissionChecker.value.markCalledFirstTime(PermissionSet.CAMERA)
                }
                // The permission request is launched on every CameraPermissionEvent, not only the
                // first.
                fragment.cameraPermissionRequest.launch(Unit)
            }

            PickImageEvent -> {
                // The system media picker is restricted to images, so videos cannot be chosen.
                fragment.mediaPickerLauncher.launch(
                    PickVisualMediaRequest(
                        mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }

            is NoOpCallback -> {
                // The emission runs in the view model's scope rather than the view's, so it does
                // not depend on the view lifecycle.
                fragment.viewModel.launchInViewModel {
                    ChatEventEmitter(fragment.viewModel).emit()
                }
            }

            OpenAppSettingsEvent -> {
                // This opens the system settings page for this app, addressed by a
                // "package:<name>" URI built from the fragment's context.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                fragment.startActivity(intent)
            }

            EmptyChatAction.INSTANCE -> {
                dismissMTSModalPage(fragment)
            }

            is ChatConfig2 -> {
                val chatUrl = event.chatUrl
                val hostVersion = event.hostVersion
                // The toast has four lines: SDK version, product id, host app version and chat
                // URL, each formatted by its own string resource.
                val msg = fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_toast_version, "3.11.0") + '\n' +
                        fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_toast_productID, event.productId) + '\n' +
                        fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_toast_app_version, hostVersion) + '\n' +
                        fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_toast_stand_url, chatUrl)
                // The bottom margin sits 12 px above the input panel's current height. For
                // example, a panel 144 px high gives a margin of 156.
                MTSToast.InfoToastBuilder(fragment.binding.root)
                    .message(msg)
                    .marginBottom(fragment.binding.inputPanel.height + 12)
                    .build()
                    .show()
            }

            is FeatureList -> {
                // Features apply in list order, so a later entry for the same name overrides an
                // earlier one. CAN_SEND_STATUS_TYPING and CAN_SEND_STATUS_ONLINE are never undone by a disabled
                // entry. Each enabled CAN_SEND_STATUS_ONLINE entry starts another collector.
                event.features.forEach { item ->
                    when (item.featureName) {
                        ChatFeature.SEND_FILE -> {
                            // GONE removes the attach button from layout entirely rather than just
                            // hiding it.
                            fragment.binding.attachBtn.visibility = if (item.isEnabled) View.VISIBLE else View.GONE
                        }

                        ChatFeature.SEND_MESSAGE -> {
                            // shouldScrollToEnd simply follows the SEND_MESSAGE flag, true or
                            // false.
                            fragment.shouldScrollToEnd = item.isEnabled
                        }

                        ChatFeature.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR -> {
                            // This controls whether the adapter shows the operator's name and
                            // avatar.
                            fragment.adapter.isEnabled = item.isEnabled
                        }

                        ChatFeature.CAN_SEND_STATUS_ONLINE -> {
                            // The online status is sent while the operator is online (see CollectViewStateLambda).
                            if (item.isEnabled) {
                                // Each collector is tied to the view lifecycle and ends when the
                                // view is destroyed.
                                fragment.launchInViewLifecycle { CollectViewStateLambda(fragment)() }
                            }
                        }

                        ChatFeature.CAN_SEND_STATUS_TYPING -> {
                            // The typing status is sent on each text change (ChatInputTextWatcher).
                            if (item.isEnabled) {
                                // isPhotoPending is set to true here, and nothing in this handler
                                // resets it.
                                fragment.isPhotoPending = true
                            }
                        }

                        else -> Unit
                    }
                }
            }

            else -> {
                // nothing
            }
        }
    }
}
