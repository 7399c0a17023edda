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
 * Methods taking a trailing Continuation and returning Object are Kotlin suspend functions seen
 * from Java. The Object may be the suspension marker rather than a result.
 */
public interface ChatApi2 {
   /**
    * The flows are exposed as mutable, so callers can emit into them as well as collect them.
    */
   MutableStateFlow<SocketState> getState();

   MutableStateFlow getTypingState();

   MutableStateFlow getUnreadState();

   Object sendText(ChatItem2 var1, Continuation var2);

   Object sendImage(FileItem var1, File var2, Continuation var3);

   Object resendImage(FileItem var1, File var2, Continuation var3);

   Object sendDocument(ImageMessage3 var1, File var2, Continuation var3);

   Object resendDocument(ImageMessage3 var1, File var2, Continuation var3);

   Object sendVideo(OperatorFileMessage var1, File var2, Continuation var3);

   Object sendAudio(FileMessage var1, File var2, Continuation var3);

   void connect();

   void disconnect();

   void dispose();

   void reset();

   void start();

   void stop();

   Flow<ChatMarker> observeAuthSettings(AuthMessageSettingsDto var1);

   Object loadSettings(ExportFiles var1, Continuation var2);

   Object sendMessage(MessageDto var1, Continuation var2);

   Unit handleFileMessage(FileMessageDto var1);

   Unit handleMessageEvent(ClientSurveyAnswer var1);

   Unit handleEvent(AttachmentData var1);
}
