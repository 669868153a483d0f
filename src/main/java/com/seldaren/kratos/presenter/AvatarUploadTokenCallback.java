/*
 * Success callback for the upload-token request. It joins the token payload with the text captured
 * at creation and passes both, with the presenter, to the static
 * ChatGroupCreatePresenter.uploadAvatar.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;


/**
 * Keeps the text supplied at creation and hands it, with the String result, to the presenter on
 * success.
 */
final class AvatarUploadTokenCallback implements SuccessCallback {
   private final ChatGroupCreatePresenter presenter;
   private final String text;

   private AvatarUploadTokenCallback(ChatGroupCreatePresenter presenter, String text) {
      this.presenter = presenter;
      this.text = text;
   }

   public static SuccessCallback create(ChatGroupCreatePresenter presenter, String text) {
      return new AvatarUploadTokenCallback(presenter, text);
   }

   @Override
   public void onSuccess(Object result) {
      // A non-String payload throws ClassCastException here; a null passes through.
      ChatGroupCreatePresenter.uploadAvatar(this.presenter, this.text, (String)result);
   }
}
