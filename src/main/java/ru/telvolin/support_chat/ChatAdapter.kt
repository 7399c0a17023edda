/*
 * Displays a chat conversation in a RecyclerView. getItemViewType maps each item's class to a
 * layout id, onCreateViewHolder inflates that layout and builds the matching holder, and
 * onBindViewHolder fills the holder from the item. Taps inside rows are not handled here: holders
 * and bind code push them with tryEmit into the MutableSharedFlow fields, which other code
 * collects. New lists arrive through submitList and are diffed by ChatItemDiffCallback, and a
 * payload of true skips rebinding. getHeaderId and bindHeaderViewHolder supply date headers that
 * group items sharing a date.
 */
package ru.telvolin.support_chat

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru_telvolin.chat_domain.R

/**
 * The date helper, image loader and linkifier are handed to the holders built in
 * onCreateViewHolder. customizer and logger may be null, and each goes only to the holder types
 * whose constructors take it; logger reaches only the client text holder.
 */
class ChatAdapter(
    chatDateTimeHelper: ChatDateTimeHelper,
    chatImageLoader: ChatImageLoader,
    val customizer: ChatCustomizer?,
    linkifyDelegate: MessageLinkifier,
    val logger: ChatLogger?,
) :
    ListAdapter<ChatItem, RecyclerView.ViewHolder>(ChatItemDiffCallback()), ItemCountProvider {

    /**
     * These are kept as properties so onCreateViewHolder can hand the same instances to every
     * holder it creates.
     */
    val dateFormatter: ChatDateTimeHelper
    val imageLoader: ChatImageLoader
    val linkifyDelegate: MessageLinkifier
    /**
     * Every event flow here has no replay and a spare buffer of 10, so tryEmit from a click
     * handler never suspends. With no collector the event is simply dropped. If a collector falls
     * ten events behind, tryEmit returns false and that event is lost.
     */
    val clickEventFlow = MutableSharedFlow<Pair<ChatItem, Boolean>>(extraBufferCapacity = 10)
    val copyEventFlow = MutableSharedFlow<String>(extraBufferCapacity = 10)
    val imageClickFlow = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val documentClickFlow = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val botButtonClickFlow =
        MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val linkClicksFlow = MutableSharedFlow<String>(extraBufferCapacity = 10)
    val surveyClickFlow =
        MutableSharedFlow<Any>(extraBufferCapacity = 10)
    /**
     * Read only in onCreateViewHolder, so each holder receives the value current at its creation;
     * changing it later does not reach holders already created and being recycled.
     */
    var isEnabled = true

    /**
     * Assigns the constructor arguments to the properties declared above, before any holder can be
     * created.
     */
    init {
        dateFormatter = chatDateTimeHelper
        this.imageLoader = chatImageLoader
        this.linkifyDelegate = linkifyDelegate
    }

    /**
     * Items with equal dates give equal ids, which lets a header decoration treat them as one
     * group; the id comes from the date's hashCode widened to Long.
     */
    fun getHeaderId(position: Int): Long = getItem(position).date.hashCode().toLong()

    /**
     * Dispatches on the holder's class. onCreateViewHolder picked that class from the layout id
     * that getItemViewType returned for an item of the same class, so each cast of item below
     * matches; if the two mappings fall out of step, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Holds the item one position earlier, and is null at positions 0 and 1; only the survey
        // branch reads it.
        val nextItem = if (position > 1) getItem(position - 1) else null
        when (holder) {
            is ClientTextMessageViewHolder -> holder.bind(item as ClientTextMessage)
            is ImageMessageViewHolder -> {
                val imageItem = item as ImageMessage
                val bi = holder.binding
                // Listeners are replaced on every bind, so a recycled view always emits the tap event
                // (open or retry) of the item it shows now, not the one it showed before.
                bi.sentAttachmentErrorIcon.setClickThrottle(500L, ClickEventLambda(imageItem, holder))
                bi.attachmentContainer.setClickThrottle(500L, ImageClickLambda(imageItem, holder))
                // The progress bar hides only when the upload is complete and the message is
                // neither PENDING nor RETRYING. For example, a complete upload in RETRYING state
                // keeps it visible.
                bi.progressContainer.visibility = if (Progress.isComplete(imageItem.attachmentInfo.progress) &&
                    imageItem.status != MessageStatus.PENDING &&
                    imageItem.status != MessageStatus.RETRYING
                ) GONE else VISIBLE
                bi.date.text = holder.dateTimeHelper.formatTime(imageItem.timestamp)
                // The time appears only for DELIVERED messages and the error icon only for
                // NOT_DELIVERED ones; any other status shows neither.
                bi.date.visibility = if (imageItem.status == MessageStatus.DELIVERED) VISIBLE else GONE
                bi.sentAttachmentErrorIcon.visibility =
                    if (imageItem.status == MessageStatus.NOT_DELIVERED) VISIBLE else GONE
                bi.sentAttachmentFileName.text = imageItem.attachmentInfo.fileName
                val itemView = holder.itemView
                itemView.applyBottomOffset(imageItem.isCompact)
                bi.sentAttachmentErrorIcon.visibility =
                    if (imageItem.status == MessageStatus.NOT_DELIVERED) VISIBLE else GONE
                // The first argument is true while progress is not yet complete, so the formatter
                // is told whether the transfer is still running.
                bi.status.text = FileSizeFormatter.formatAttachmentInfo(
                    !Progress.isComplete(imageItem.attachmentInfo.progress),
                    imageItem.attachmentInfo,
                    bi.root.context
                )
                // The preview is requested through a ChatFileInfo built from progress, message id
                // and file URL, with no plain URL, and chat_sdk_ic_image passed as its drawable.
                ImageLoader2.load(
                    holder.imageLoader,
                    bi.imgPreview,
                    null,
                    ChatFileInfo(
                        imageItem.attachmentInfo.progress,
                        imageItem.id,
                        imageItem.attachmentInfo.fileUrl
                    ),
                    R.drawable.chat_sdk_ic_image,
                    0,
                    0
                )
            }
            is ClientDocumentViewHolder -> {
                val documentItem = item as Document
                val bi = holder.binding

                // The error icon and the whole attachment container get a SendActionClickHandler
                // for the same item, so both taps reach the same handler type.
                bi.errorIcon.setClickThrottle(500L, SendActionClickHandler(documentItem, holder))
                // The icon is picked from the file name alone.
                bi.fileIcon.setFileIcon(documentItem.attachmentInfo.fileName)
                holder.itemView.applyBottomOffset(documentItem.isCompact)
                bi.fileName.text = documentItem.attachmentInfo.fileName

                // Uses the same rule as the client image row: hidden only when progress is
                // complete and the status is neither PENDING nor RETRYING.
                bi.progressContainer.visibility = if (Progress.isComplete(documentItem.attachmentInfo.progress) &&
                    documentItem.status != MessageStatus.PENDING &&
                    documentItem.status != MessageStatus.RETRYING
                ) {
                    GONE
                } else {
                    VISIBLE
                }
                bi.date.text = holder.chatDateTimeHelper.formatTime(documentItem.timestamp)
                bi.date.visibility = if (documentItem.status == MessageStatus.DELIVERED) VISIBLE else GONE
                bi.errorIcon.visibility = if (documentItem.status == MessageStatus.NOT_DELIVERED) VISIBLE else GONE
                bi.status.text = FileSizeFormatter.formatAttachmentInfo(
                    !Progress.isComplete(documentItem.attachmentInfo.progress),
                    documentItem.attachmentInfo,
                    bi.root.context
                )

                bi.attachmentContainer.setClickThrottle(500L, SendActionClickHandler(documentItem, holder))
            }
            is OperatorTextMessageViewHolder -> {
                holder.bindMessage(item as OperatorTextMessage)
            }
            is OperatorImageViewHolder -> {
                val imageItem = item as OperatorImageMessageItem
                val bi = holder.binding
                // A fresh handler is set on each bind, so a recycled row reports the image it
                // shows now.
                bi.attachmentContainer.setClickThrottle(500L, OperatorImageClickHandler(imageItem, holder))
                val url = imageItem.agent?.avatarUrl
                // A customizer icon takes precedence over any loaded avatar. Without one, the
                // avatar depends on the holder's isCompact flag.
                when {
                    holder.customizer?.operatorIcon != null -> {
                        holder.binding.operatorImg.imageView.setImageDrawable(holder.customizer.operatorIcon)
                    }
                    // This branch is reached only when the customizer has no icon, so a
                    // non-compact row loads with a null url and ends up with the placeholder.
                    !holder.isCompact -> {
                        if (holder.customizer?.operatorIcon != null) {
                            ImageLoader2.load(
                                holder.imageLoader,
                                holder.binding.operatorImg.imageView,
                                url,
                                null,
                                0,
                                R.drawable.chat_sdk_user_img_placeholder,
                                350
                            )
                        } else {
                            ImageLoader2.load(
                                holder.imageLoader,
                                holder.binding.operatorImg.imageView,
                                null,
                                null,
                                0,
                                R.drawable.chat_sdk_user_img_placeholder,
                                350
                            )
                        }
                    }
                    else -> {
                        // A compact row loads the agent's avatarUrl. That url is null when the
                        // item has no agent.
                        ImageLoader2.load(
                            holder.imageLoader,
                            holder.binding.operatorImg.imageView,
                            url,
                            null,
                            0,
                            R.drawable.chat_sdk_user_img_placeholder,
                            350
                        )
                    }
                }

                // A compact row shows the agent's name, or the placeholder string when there is no
                // agent or no name. A non-compact row always shows the placeholder.
                bi.name.text = when {
                    holder.isCompact -> {
                        imageItem.agent?.name
                            ?: holder.itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
                    }
                    else -> {
                        holder.itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
                    }
                }
                holder.itemView.applyBottomOffset(imageItem.isCompact)
                bi.fileName.text = imageItem.attachmentInfo.fileName
                bi.date.text = holder.dateTimeHelper.formatTime(imageItem.timestamp)
                bi.status.text = FileSizeFormatter.formatAttachmentInfo(
                    !Progress.isComplete(imageItem.attachmentInfo.progress),
                    imageItem.attachmentInfo,
                    bi.root.context
                )
                // Operator attachments are not checked against a send status, so only progress
                // decides: the container hides as soon as progress is complete.
                bi.progressContainer.visibility = if (Progress.isComplete(imageItem.attachmentInfo.progress)) GONE else VISIBLE
                // These per-item flags give the final visibility of name and avatar, whatever text
                // or image was set above.
                bi.name.visibility = if (imageItem.isWithName) VISIBLE else GONE
                bi.operatorImg.visibility = if (imageItem.isWithAvatar) VISIBLE else GONE

                // The preview loads the same way as in the client image row: a ChatFileInfo built
                // from progress, id and URL, with chat_sdk_ic_image as the drawable.
                ImageLoader2.load(
                    holder.imageLoader,
                    bi.imagePreview,
                    null,
                    ChatFileInfo(
                        imageItem.attachmentInfo.progress,
                        imageItem.id,
                        imageItem.attachmentInfo.fileUrl
                    ),
                    R.drawable.chat_sdk_ic_image,
                    0,
                    0
                )
            }
            is TextMessageViewHolder -> {
                // This holder type renders OperatorFileMessageItem. Its avatar and name follow
                // holder.isEnabled, where the operator image row uses isCompact.
                val documentItem = item as OperatorFileMessageItem
                val bi = holder.binding
                val url = documentItem.agent?.avatarUrl
                // The precedence is the same as for operator images. A customizer icon wins.
                // Otherwise a holder with isEnabled false gets a null url, and an enabled one
                // loads the agent's avatarUrl.
                when {
                    holder.customizer?.operatorIcon != null -> {
                        holder.binding.operatorImg.imageView.setImageDrawable(holder.customizer.operatorIcon)
                    }
                    !holder.isEnabled -> {
                        if (holder.customizer?.operatorIcon != null) {
                            ImageLoader2.load(
                                holder.imageLoader,
                                holder.binding.operatorImg.imageView,
                                url,
                                null,
                                0,
                                R.drawable.chat_sdk_user_img_placeholder,
                                350
                            )
                        } else {
                            ImageLoader2.load(
                                holder.imageLoader,
                                holder.binding.operatorImg.imageView,
                                null,
                                null,
                                0,
                                R.drawable.chat_sdk_user_img_placeholder,
                                350
                            )
                        }
                    }
                    else -> {
                        ImageLoader2.load(
                            holder.imageLoader,
                            holder.binding.operatorImg.imageView,
                            url,
                            null,
                            0,
                            R.drawable.chat_sdk_user_img_placeholder,
                            350
                        )
                    }
                }

                // Show the name first, then fill it in
                bi.name.visibility = VISIBLE
                // An enabled holder shows the agent's name, falling back to the placeholder. A
                // disabled one always shows the placeholder.
                bi.name.text = if (holder.isEnabled) {
                    documentItem.agent?.name
                        ?: holder.itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
                } else {
                    holder.itemView.context.getString(R.string.chat_sdk_operator_name_placeholder)
                }

                // As in the operator image row, progress alone decides, and the container hides
                // once progress is complete.
                bi.progressContainer.visibility = if (Progress.isComplete(documentItem.attachmentInfo.progress)) GONE else VISIBLE
                holder.itemView.applyBottomOffset(documentItem.isCompact)
                bi.fileName.text = documentItem.attachmentInfo.fileName

                val fileName = documentItem.attachmentInfo.fileName
                bi.fileIcon.setFileIcon(fileName)

                bi.date.text = holder.chatDateTimeHelper.formatTime(documentItem.timestamp)
                bi.status.text = FileSizeFormatter.formatAttachmentInfo(
                    !Progress.isComplete(documentItem.attachmentInfo.progress),
                    documentItem.attachmentInfo,
                    bi.root.context
                )

                // These flags settle the final visibility and override the VISIBLE set just before
                // the name text.
                bi.name.visibility = if (documentItem.isWithName) VISIBLE else GONE
                bi.operatorImg.visibility = if (documentItem.isWithAvatar) VISIBLE else GONE

                // An operator's document opens (downloads) as not the client's own file.
                bi.attachmentContainer.setClickThrottle(500L) { holder.clickEventFlow.tryEmit(OpenAttachment(documentItem.id, documentItem.attachmentInfo.fileName, false)) }
            }
            is SurveyViewHolder -> {
                // The holder keeps the Survey so its own handlers can use it when emitting to
                // surveyClickFlow.
                val survey = item as Survey
                holder.survey = survey
                holder.binding.surveyContent.run {
                    // The loader is reset on every bind, so a recycled survey row does not keep
                    // the loading state of the survey it showed before.
                    binding.surveyLoader.reset()
                    if (context.isTablet()) {
                        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so the extra
                        // margins apply only to tablets in landscape. The 32-unit icon size,
                        // converted by toPx, applies to every tablet.
                        if (context.resources.configuration.orientation == 2) {
                            setMarginsDp(62, 332)
                        }
                        val size = resources.toPx(32)
                        binding.surveyIcon.layoutParams.apply {
                            width = size
                            height = size
                        }
                    }
                    setState(survey)
                    setQuestion(survey.question)
                }
                // The bottom margin is set only when the item one position earlier has a different
                // date. When the dates match, or at positions 0 and 1, bottomMargin is left as the
                // view already had it.
                if (nextItem != null && survey.date != nextItem.date) {
                    val offset = holder.itemView.context.resources
                        .getDimension(R.dimen.chat_sdk_rate_from_date_offset)
                    (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = offset.toInt()
                }
            }
            is AnswerViewHolder -> {
                val message = item as SystemMessageItem
                // Only the SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR command sets text. For any other
                // command type the text view keeps what the layout or an earlier bind put there.
                if (message.commandType == CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR) {
                    val lookingForString = holder.itemView.resources
                        .getString(R.string.chat_sdk_system_message_looking_for_operator)
                    // fromHtml parses markup in the string resource, and toString keeps only the
                    // plain text, without any styling spans.
                    holder.binding.messageText.text =
                        HtmlCompat.fromHtml(lookingForString, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                }
                // This row always gets the non-compact bottom offset.
                holder.itemView.applyBottomOffset(false)
            }
            is IncomingMessageViewHolder2 -> {
                holder.bind2(item as BotTextMessage)
            }
            is BotKeyboardViewHolder -> {
                val botButtonsItem = item as BotButtonsMessage
                val buttons: List<BotButton>? = botButtonsItem.buttons
                // A null or empty button list leaves the keyboard's views, and its container's
                // visibility, as they were after the previous bind.
                if (buttons != null) {
                    val keyboard = holder.botKeyboardPresenter
                    if (buttons.isNotEmpty()) {
                        buttons.forEachIndexed { index, button ->
                            // Reuse an existing button view or create a new one
                            val childView = keyboard.parentView.getChildAt(index)
                                ?: TextView(keyboard.parentView.context).also { view ->
                                    view.setPadding(
                                        keyboard.horizontalPadding,
                                        keyboard.verticalPadding,
                                        keyboard.horizontalPadding,
                                        keyboard.verticalPadding
                                    )
                                    // Each new button gets the keyboard's padding, font and
                                    // colours. Its size of 14 is given in dip, so the user's font
                                    // scale does not enlarge it. It starts with id
                                    // chatSdkButtonView before changeId runs below.
                                    view.setBackgroundResource(R.drawable.chat_sdk_bot_button_bg_selector)
                                    view.isClickable = true
                                    view.isFocusable = true
                                    view.typeface = keyboard.font
                                    view.includeFontPadding = false
                                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                                    view.setTextColor(keyboard.textColors)
                                    view.id = R.id.chatSdkButtonView
                                    keyboard.parentView.addView(view)
                                }
                            // This cast assumes every child of parentView is a TextView; any other
                            // view at this index would throw.
                            val buttonView = childView as TextView
                            val link = button.link
                            if (link != null) {
                                val linkifier = keyboard.linkifyDelegate
                                linkifier.setHtmlText(buttonView, link)
                                // Links are added in layers. This call covers standard web URLs
                                // and e-mail addresses, the next adds MessageLinkifier.urlPattern
                                // matches, and the one after adds phone numbers.
                                LinkifyCompat.addLinks(buttonView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
                                // The match filter rejects a URL match that directly follows an
                                // '@'. The domain part of an e-mail address already linked above
                                // is therefore not linked a second time.
                                LinkifyCompat.addLinks(
                                    buttonView,
                                    MessageLinkifier.urlPattern,
                                    null,
                                    Linkify.MatchFilter { text, start, _ -> start == 0 || text[start - 1] != '@' },
                                    null
                                )
                                // Phone matches become tel: links that keep only digits and '+'.
                                // For example, "+1 (555) 010-0199" turns into "tel:+15550100199".
                                LinkifyCompat.addLinks(
                                    buttonView,
                                    MessageLinkifier.phonePattern,
                                    "tel:",
                                    null,
                                    Linkify.TransformFilter { match, _ ->
                                        match.group().filter { it.isDigit() || it == '+' }
                                    }
                                )
                                linkifier.applyHrefLinks(buttonView, link)
                                // First link found in the button text; the value is not used
                                val spannable = SpannableStringBuilder(buttonView.text)
                                val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                                if (spans.isNotEmpty()) {
                                    spans[0].url
                                }
                            }
                            buttonView.text = button.text
                            buttonView.changeId(R.id.chatSdkButtonView, index)
                            // Each tap emits the BotButton itself into botButtonClickFlow. The
                            // throttle interval here is 300, where attachment rows use 500.
                            buttonView.setClickThrottle(300L) { holder.botButtonClickFlow.tryEmit(button) }
                        }
                        // Drop views left over from a longer previous list
                        if (keyboard.parentView.childCount > buttons.size) {
                            // Trims views left from an earlier bind. For example, with 5 child
                            // views and 3 buttons, removeViews(3, 2) drops the last two.
                            keyboard.parentView.removeViews(
                                buttons.size,
                                keyboard.parentView.childCount - buttons.size
                            )
                        }
                        (keyboard.parentView.parent as? View)?.visibility = VISIBLE
                    }
                }
            }
            is IncomingMessageViewHolder -> {
                // The holder keeps the item for its own handlers. Only a fixed placeholder string
                // is displayed, and none of the item's content is shown.
                val message = item as UnsupportedItem
                holder.message = message
                val notSupported =
                    holder.itemView.context.getString(R.string.chat_sdk_unsupported_placeholder)
                // The placeholder string is also stored as the text view's tag, next to being
                // bound as the message text below.
                holder.binding.bubble.messageTextView.tag = notSupported
                // No avatar url is passed, so the avatar shows only chat_sdk_user_img_placeholder.
                ImageLoader2.load(
                    holder.imageLoader,
                    holder.binding.avatar.imageView,
                    null,
                    null,
                    R.drawable.chat_sdk_user_img_placeholder,
                    0,
                    0
                )
                holder.binding.bubble.bindMessage(
                    notSupported,
                    holder.dateTimeHelper.formatTime(message.timestamp),
                    null,
                    holder.linkifyDelegate,
                    null
                )
                // changeId is given the holder's adapterPosition, not the position argument of
                // this method.
                holder.binding.layoutContainer.changeId(R.id.chatSdkMsgInputContainer, holder.adapterPosition)
            }
        }
    }

    /**
     * Chooses the header label from the item's date. Today's date shows the "today" string. A date
     * whose year is greater than the current year shows "d MMMM" followed by a space and the year.
     * Any other date shows only "d MMMM".
     */
    fun bindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        val item = getItem(position)
        val itemDate: ChatDate = item.date
        val timeInMs = item.timestamp
        // Today's date parts come from the helper's currentTimeMillis, so the "today" test follows
        // that helper's clock and not the system clock directly.
        val currentDateParts: ChatDate =
            ChatDateTimeHelper.toDateParts(holder.dateFormatter.currentTimeMillis())
        val formattedDate: String = when {
            itemDate == currentDateParts -> {
                holder.itemView.context.getString(R.string.chat_sdk_today)
            }
            currentDateParts.year < itemDate.year -> {
                holder.dateFormatter.formatWithPattern(timeInMs, "d MMMM") + " " + itemDate.year
            }
            else -> {
                holder.dateFormatter.formatWithPattern(timeInMs, "d MMMM")
            }
        }
        // The binding is created again from itemView on every call, so the holder does not need to
        // keep one.
        ItemDateBinding.bind(holder.itemView).tvDate.text = formattedDate
    }

    /**
     * When the diff reports a payload, this overload runs instead of a full bind. If the first
     * payload is true the row keeps its current content, while any other payload, or none, goes to
     * the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A TRUE payload needs no rebinding
        if (payloads.isNotEmpty() && payloads[0] == true) {
            return
        }
        // Without a special payload, super forwards to the two-argument onBindViewHolder above,
        // which rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can inflate it
     * directly. Any new item class needs a branch both here and there.
     */
    override fun getItemViewType(position: Int): Int {
        // Branches are tested top to bottom and the first matching class wins; an item of any
        // other class throws UnsupportedOperationException.
        return when (getItem(position)) {
            is OperatorTextMessage -> {
                R.layout.chat_sdk_operator_text_message_item
            }
            is ClientTextMessage -> {
                R.layout.chat_sdk_client_text_message_item
            }
            is ImageMessage -> {
                R.layout.chat_sdk_client_image_attachment_item
            }
            is Document -> {
                R.layout.chat_sdk_client_document_attachment_item
            }
            is OperatorImageMessageItem -> {
                R.layout.chat_sdk_operator_image_attachment_item
            }
            is OperatorFileMessageItem -> {
                R.layout.chat_sdk_operator_document_attachment_item
            }
            is Survey -> {
                R.layout.chat_sdk_survey_item
            }
            is SystemMessageItem -> {
                R.layout.chat_sdk_looking_for_operator_item
            }
            is BotTextMessage -> {
                R.layout.chat_sdk_bot_text_message_item
            }
            is BotButtonsMessage -> {
                R.layout.chat_sdk_bot_buttons
            }
            is UnsupportedItem -> {
                R.layout.chat_sdk_unsupported_item
            }
            else -> throw UnsupportedOperationException("Wrong item type")
        }
    }

    /**
     * Inflates the layout named by viewType without attaching it to parent, and hands each holder
     * only the shared flows and helpers it uses. Several holders share clickEventFlow,
     * copyEventFlow and linkClicksFlow, so collectors receive events from all of them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            // Because of type erasure, this cast is not checked at runtime. The holder emits into
            // the same clickEventFlow instance that other holders use.
            R.layout.chat_sdk_client_text_message_item -> ClientTextMessageViewHolder(
                view,
                dateFormatter,
                @Suppress("UNCHECKED_CAST") (clickEventFlow as MutableSharedFlow<Pair<ClientTextMessage, Boolean>>),
                copyEventFlow,
                linkifyDelegate,
                logger,
                linkClicksFlow
            )
            // isEnabled is read at this moment, so the holder keeps the value it had when the
            // holder was created.
            R.layout.chat_sdk_operator_text_message_item -> OperatorTextMessageViewHolder(
                view,
                dateFormatter,
                clickEventFlow,
                copyEventFlow,
                imageLoader,
                linkifyDelegate,
                customizer,
                linkClicksFlow,
                isEnabled
            )
            R.layout.chat_sdk_client_image_attachment_item -> ImageMessageViewHolder(
                view,
                dateFormatter,
                imageClickFlow,
                imageLoader
            )
            R.layout.chat_sdk_operator_image_attachment_item -> OperatorImageViewHolder(
                view,
                dateFormatter,
                imageLoader,
                customizer,
                imageClickFlow,
                isEnabled
            )
            R.layout.chat_sdk_client_document_attachment_item -> ClientDocumentViewHolder(
                view,
                dateFormatter,
                documentClickFlow
            )
            R.layout.chat_sdk_operator_document_attachment_item -> TextMessageViewHolder(
                view,
                dateFormatter,
                imageLoader,
                customizer,
                documentClickFlow,
                isEnabled
            )
            // The survey holder receives only surveyClickFlow, with no date helper or image
            // loader.
            R.layout.chat_sdk_survey_item -> SurveyViewHolder(view, surveyClickFlow)
            // This holder gets only the view; its binding is filled entirely in onBindViewHolder.
            R.layout.chat_sdk_looking_for_operator_item -> AnswerViewHolder(view)
            R.layout.chat_sdk_bot_text_message_item -> IncomingMessageViewHolder2(
                view,
                dateFormatter,
                clickEventFlow,
                copyEventFlow,
                imageLoader,
                linkifyDelegate,
                customizer,
                linkClicksFlow
            )
            // The bot keyboard holder reuses the adapter's linkifier and sends taps into
            // botButtonClickFlow.
            R.layout.chat_sdk_bot_buttons -> BotKeyboardViewHolder(
                view,
                linkifyDelegate,
                botButtonClickFlow
            )
            R.layout.chat_sdk_unsupported_item -> IncomingMessageViewHolder(
                view,
                dateFormatter,
                clickEventFlow,
                imageLoader,
                linkifyDelegate,
                customizer
            )
            else -> throw UnsupportedOperationException("Wrong layout id")
        }
    }

    /**
     * ListAdapter diffs the new list against the current one off the main thread, then applies it
     * and runs commitCallback once the list is committed; a null list clears the adapter.
     */
    override fun submitList(list: List<ChatItem>?, commitCallback: Runnable?) {
        super.submitList(list, commitCallback)
    }

}
