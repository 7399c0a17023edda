package ru.telvolin.support_chat;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.telvolin.support_chat.data.network.dto.AuthMessageSettingsDto;
import ru.telvolin.support_chat.data.network.dto.FileMessageDto;
import ru.telvolin.support_chat.data.network.dto.MessageDto;

/**
 * The chat's websocket connection as the SDK registers it, implemented by ChatSocketListener.
 * Methods taking a trailing Continuation and returning Object are Kotlin suspend functions seen
 * from Java. The Object may be the suspension marker rather than a result.
 */
public interface ChatSocket {
   /**
    * The flows are exposed as mutable, so callers can emit into them as well as collect them.
    */
   MutableStateFlow<SocketState> getState();

   MutableStateFlow getTypingState();

   MutableStateFlow getUnreadState();

   Object sendText(ChatMessage message, Continuation continuation);

   Object sendImage(FileItem item, File file, Continuation continuation);

   Object resendImage(FileItem item, File file, Continuation continuation);

   Object sendDocument(ClientImageMessage item, File file, Continuation continuation);

   Object resendDocument(ClientImageMessage item, File file, Continuation continuation);

   Object sendVideo(OperatorFileMessage item, File file, Continuation continuation);

   Object sendAudio(FileMessage item, File file, Continuation continuation);

   void connect();

   void disconnect();

   void dispose();

   void reset();

   void start();

   void stop();

   Flow<ChatMarker> observeAuthSettings(AuthMessageSettingsDto settings);

   Object loadSettings(ExportFiles exportFiles, Continuation continuation);

   Object sendMessage(MessageDto dto, Continuation continuation);

   Unit handleFileMessage(FileMessageDto dto);

   Unit handleMessageEvent(ClientSurveyAnswer surveyAnswer);

   Unit handleEvent(AttachmentData attachmentData);
}
