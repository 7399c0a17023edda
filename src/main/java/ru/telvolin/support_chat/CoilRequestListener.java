/*
 * Image request listener that copies a preset value into a shared holder only when the request
 * succeeds. Start, cancel and error callbacks leave the holder untouched, so a failed load keeps
 * whatever value the holder had before.
 */
package ru.telvolin.support_chat;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

public final class CoilRequestListener implements ImageRequest.Listener {
   public final ValueHolder2 holder;
   public final Object value;

   public CoilRequestListener(ValueHolder2 holder, Object value) {
      this.holder = holder;
      this.value = value;
   }

   @Override
   public final void onStart(ImageRequest request) {
   }

   @Override
   public final void onCancel(ImageRequest request) {
   }

   @Override
   public final void onError(ImageRequest request, ErrorResult result) {
   }

   @Override
   public final void onSuccess(ImageRequest request, SuccessResult result) {
      this.holder.value = this.value;
   }
}
