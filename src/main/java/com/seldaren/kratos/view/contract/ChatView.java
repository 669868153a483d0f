/*
 * Lets a caller drive the chat screen: reading and resetting the input, inserting text, scrolling
 * and counting messages, and a set of bottom panels (emoji, gift, mic, photo, keyboard), each with
 * its own show and hide calls. Show calls carry a scrolled or refocus flag together with the data
 * the panel displays.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;
import android.support.v4.app.Fragment;
import com.seldaren.kratos.chat.manager.PhotoSelectManager;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.view.adapter.MessageAdapter;

import java.util.List;

public interface ChatView extends BaseView {
    String takeInputText();

    void addKickMessage(RealmKickMessage kickMessage);

    void closeChat();

    void hideEditBar();

    void hideEmojiPanel();

    void hideEmojiPreview();

    void hideGiftIcon();

    void hideGiftPanel();

    void hideKeyboard();

    void hideMicPanel();

    void hidePhotoPanel();

    void insertText(String text);

    void onGiftChanged(GiftNow giftNow);

    void onMicTouchDown(int touchRawY);

    void refreshEmojiPanel();

    void refreshPhotos();

    void resetInput();

    void scrollToBottom(int targetIndex);

    void selectEmojiPacket(int currentPacket);

    void setCommentEditable(boolean editable);

    void setDiamondCount(long leftDiamond);

    void setRecordStatus(String desc);

    /**
     * Pairs the time text with an isInZone flag; setRecordStatus passes text only.
     */
    void setRecordTime(boolean isInZone, String desc);

    void setSendEnabled(boolean enabled);

    void setSettingVisibility(int visibility);

    void setTitle(String title);

    void showEmojiPackets(List<EmojiPacketResponse> packets);

    /**
     * Uses the support-library Fragment, not the android.app.Fragment that MessageFragmentView
     * takes.
     */
    void showEmojiPanel(boolean scrolled, List<Fragment> emojiViewFragments);

    void showFocusButton(boolean focused);

    /**
     * Carries a show flag, so this one call can open or close the panel, while hideGiftPanel only
     * hides it; updateGifts changes the list and selection without passing diamonds.
     */
    void showGiftPanel(boolean show, List<GiftNow> gifts, long diamonds, GiftNow selectGift);

    void showKeyboardPanel(boolean refocus);

    void showMessageAt(int position);

    /**
     * Messages come as RealmResults, Realm's live-updating query result, together with a User and
     * the adapter's UserChatType.
     */
    void showMessages(io.realm.RealmResults<RealmMessage> realmMessages, User user,
            MessageAdapter.UserChatType userType);

    void showMicPanel(boolean scrolled);

    void showNewMessageCount(int count);

    void showPhotoPanel(boolean scrolled, List<LocalPhotoData> photos,
            PhotoSelectManager photoSelectManager);

    void updateGifts(List<GiftNow> gifts, GiftNow selected);

    Context getContext();

}
