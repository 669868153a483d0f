/*
 * Binds the views of the chat detail layout into fields of a ChatDetailFragment and later clears
 * them. The constructor looks up each view by resource id through the Butter Knife Finder, casts
 * it to its declared type and writes it straight into the fragment's field, so those fields must
 * be reachable from this package. unbind is the counterpart: it nulls the same set of fields and
 * drops the target, and it may run only once per binding.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.EmojiLayout;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NumBoldTextView;
import com.seldaren.kratos.view.customview.ResetRelativeLayout;
import com.seldaren.kratos.view.customview.SpringTextView;

/**
 * The type parameter lets the binding accept ChatDetailFragment subclasses, but every field
 * written here resolves through ChatDetailFragment itself.
 */
public class ChatDetailFragmentBinding<T extends ChatDetailFragment>
  implements Unbinder {
/**
 * Non-null from construction until unbind, which uses null as its already-cleared marker.
 */
protected T target;

/**
 * source is the root the Finder searches in. Lookups run in the order written, so if one id is
 * missing, the exception leaves the fields before it set and the rest unassigned.
 */
public ChatDetailFragmentBinding(final T target, Finder finder, Object source) {
  this.target = target;

  // findRequiredViewAsType throws when the id is absent or the view is not of the given class, and
  // the quoted text names the field in that error.
  target.commentRecyclerView =
      finder.findRequiredViewAsType(source, R.id.comment_recycler_view,
          "field 'commentRecyclerView'", RecyclerView.class);
  target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar,
      "field 'titleBar'", RelativeLayout.class);
  target.sendButton =
      finder.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'",
          SpringTextView.class);
  target.commentEdit =
      finder.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'",
          KratosEditText.class);
  target.commentContent =
      finder.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'",
          RelativeLayout.class);
  target.commentContentLayout =
      finder.findRequiredViewAsType(source, R.id.comment_content_layout,
          "field 'commentContentLayout'", RelativeLayout.class);
  target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text,
      "field 'headerBarTitleText'", TextView.class);
  target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon,
      "field 'backIcon'", ImageView.class);
  target.editLayout =finder.findRequiredViewAsType(source, R.id.edit_layout,
      "field 'editLayout'", RelativeLayout.class);
  target.micItemIcon =finder.findRequiredViewAsType(source, R.id.mic_item_icon,
      "field 'micItemIcon'", RelativeLayout.class);
  target.emotionItemIcon =finder.findRequiredViewAsType(source, R.id.emotion_item_icon,
      "field 'emotionItemIcon'", RelativeLayout.class);
  target.photoItemIcon =finder.findRequiredViewAsType(source, R.id.photo_item_icon,
      "field 'photoItemIcon'", RelativeLayout.class);
  target.giftItemIcon =finder.findRequiredViewAsType(source, R.id.gift_item_icon,
      "field 'giftItemIcon'", RelativeLayout.class);
  // findRequiredView skips the cast and yields a plain View, so the divide_view field must accept
  // a plain View.
  target.divide_view =  finder.findRequiredView(source, R.id.divide_view,
          "field 'divide_view'");
  target.editCommentBar =  finder.findRequiredViewAsType(source, R.id.edit_comment_bar,
      "field 'editCommentBar'", LinearLayout.class);
      target.photoRecyclerView =  finder.findRequiredViewAsType(source, R.id.photo_recycler_view,
              "field 'photoRecyclerView'", RecyclerView.class);
      target.photoContent =  finder.findRequiredViewAsType(source, R.id.photo_content,
          "field 'photoContent'", RelativeLayout.class);
      target.emotionContent =  finder.findRequiredViewAsType(source, R.id.emotion_content,
          "field 'emotionContent'", RelativeLayout.class);
      target.recordState = finder.findRequiredViewAsType(source, R.id.record_state,
           "field 'recordState'", KratosTextView.class);
      target.micContent =  finder.findRequiredViewAsType(source, R.id.mic_content,
           "field 'micContent'", RelativeLayout.class);
      target.giftRecyclerview =  finder.findRequiredViewAsType(source, R.id.gift_recyclerview,
           "field 'giftRecyclerview'", RecyclerView.class);
      target.diamondNum =  finder.findRequiredViewAsType(source, R.id.diamond_num,
           "field 'diamondNum'", TextView.class);
      target.diamondRecharge =  finder.findRequiredViewAsType(source, R.id.diamond_recharge,
           "field 'diamondRecharge'", TextView.class);
      target.giftArrow =  finder.findRequiredViewAsType(source, R.id.gift_arrow,
           "field 'giftArrow'", ImageView.class);
      target.giftBottomBar =  finder.findRequiredViewAsType(source, R.id.gift_bottom_bar,
           "field 'giftBottomBar'", LinearLayout.class);
      target.giftContent =  finder.findRequiredViewAsType(source, R.id.gift_content,
           "field 'giftContent'", RelativeLayout.class);
      // Like divide_view, audioRecordStateIcon is taken as an untyped View.
      target.audioRecordStateIcon =  finder.findRequiredView(source, R.id.audio_record_state_icon,
           "field 'audioRecordStateIcon'");
      target.audioRecordButton =  finder.findRequiredViewAsType(source, R.id.audio_record_button,
           "field 'audioRecordButton'", RelativeLayout.class);
      target.recordTime =  finder.findRequiredViewAsType(source, R.id.record_time,
           "field 'recordTime'", NumBoldTextView.class);
      target.emojiViewpager =  finder.findRequiredViewAsType(source, R.id.emoji_viewpager,
           "field 'emojiViewpager'", ViewPager.class);
      target.settingButton =  finder.findRequiredViewAsType(source, R.id.setting_button,
           "field 'settingButton'", ImageView.class);
      target.focusTextView =  finder.findRequiredViewAsType(source, R.id.focus_textView,
           "field 'focusTextView'", TextView.class);
      target.commentTextView =  finder.findRequiredViewAsType(source, R.id.comment_textview,
           "field 'commentTextView'", TextView.class);
      // The id and field names differ here (header_divider feeds dividerView), so trace this view
      // by its id rather than by the field name.
      target.dividerView =  finder.findRequiredViewAsType(source, R.id.header_divider,
           "field 'dividerView'", ImageView.class);
      target.albumImageView =  finder.findRequiredViewAsType(source, R.id.album_imageview,
           "field 'albumImageView'", ImageView.class);
      // The emoji_bottom_bar id is bound as a RecyclerView into emojiListRecyler, with the field
      // name used as it stands.
      target.emojiListRecyler =  finder.findRequiredViewAsType(source, R.id.emoji_bottom_bar,
           "field 'emojiListRecyler'", RecyclerView.class);
      // The root is requested as ResetRelativeLayout, so the layout must declare that class at
      // root_view; a plain RelativeLayout there would fail the cast.
      target.rootView=finder.findRequiredViewAsType(source, R.id.root_view,"field 'rootView'", ResetRelativeLayout.class);
      target.messageTipTextView=finder.findRequiredViewAsType(source, R.id.message_tip_textview,"field 'messageTipTextView'", TextView.class);
      target.previewEmojiView=finder.findRequiredViewAsType(source, R.id.preview_emoji_view,"field 'previewEmojiView'", SimpleDraweeView.class);
      // An untyped View lookup, unlike the typed ones around it.
      target.previewLayout=finder.findRequiredView(source,R.id.preview_layout,"field 'previewLayout'");
      target.emojiLayout=finder.findRequiredViewAsType(source, R.id.emoji_layout,"field 'emojiLayout'", EmojiLayout.class);
      target.btnSend=finder.findRequiredViewAsType(source, R.id.btn_send,"field 'btnSend'", Button.class);
      target.btnSendPhoto=finder.findRequiredViewAsType(source, R.id.btn_send_photo,"field 'btnSendPhoto'", Button.class);
      target.btnSendEmoji=finder.findRequiredViewAsType(source, R.id.btn_send_emoji,"field 'btnSendEmoji'", Button.class);
      // This is the last lookup. A view field added to the fragment needs a line here and a
      // matching null assignment in unbind.
      target.mScrollView=finder.findRequiredViewAsType(source, R.id.scrollview,"field 'mScrollView'", ScrollView.class);

}

  /**
   * Clears the same 45 fields the constructor set, so the fragment no longer holds views of a
   * torn-down layout. The clearing order differs from the binding order, but the set is identical.
   */
  @Override
  public void unbind() {
    // Read into a local so the check and every assignment below use one snapshot of the field.
    T target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.commentRecyclerView = null;
      target.titleBar = null;
      target.sendButton = null;
      target.commentEdit = null;
      target.commentContent = null;
      target.commentContentLayout = null;
      target.headerBarTitleText = null;
      target.backIcon = null;
      target.editLayout = null;
      target.micItemIcon = null;
      target.emotionItemIcon = null;
      target.giftItemIcon = null;
      target.photoItemIcon = null;
      target.divide_view = null;
      target.editCommentBar = null;
      target.photoRecyclerView = null;
      target.micContent = null;
      target.emotionContent = null;
      target.photoContent = null;
      target.recordState = null;
      target.giftBottomBar = null;
      target.giftArrow = null;
      target. diamondRecharge = null;
      target. diamondNum = null;
      target. giftRecyclerview = null;
      target. giftContent = null;
      target. audioRecordStateIcon = null;
      target. audioRecordButton = null;
      target. recordTime = null;
      target. emojiViewpager = null;
      target.settingButton=null;
      target.focusTextView=null;
      target.commentTextView=null;
      target.dividerView=null;
      target.albumImageView=null;
      target.emojiListRecyler=null;
      target.rootView=null;
      target.messageTipTextView=null;
      target.previewEmojiView=null;
      target.previewLayout=null;
      target.emojiLayout=null;
      target.btnSend=null;
      target.btnSendPhoto=null;
      target.btnSendEmoji=null;
      target.mScrollView=null;

    // Dropped last, after the fields are cleared; this is what makes a repeat call fail at the
    // check above.
    this.target = null;
  }
}
