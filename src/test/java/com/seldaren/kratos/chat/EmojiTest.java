package com.seldaren.kratos.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.customview.EmojiItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Emoji packs (job 52): the chat's emoji panel and what a tapped emoji sends. */
@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    @Test
    public void emojiTappedInThePanelGoesOutInTheMessage() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005201");
        Peer friend = Peer.online("13800005202", "Smiley");
        Activity chat = AppRun.start(ChatDetailActivity.createIntent(tabs, friend.userId, 0)).get();

        chat.findViewById(R.id.emotion_item_icon).performClick();
        AppRun.settle(1000);
        EmojiItemView first = InboxTest.find(chat.findViewById(R.id.emoji_viewpager), EmojiItemView.class);
        assertNotNull("the default pack lists its emoji", first);
        String emoji = first.getEmojiEntity().getEmoij();
        first.performClick();
        AppRun.settle(300);
        assertEquals(emoji, ((EditText) chat.findViewById(R.id.comment_edit)).getText().toString());

        chat.findViewById(R.id.send_button).performClick();
        AppRun.settle(1500);
        assertNotNull(String.valueOf(friend.frames), friend.await("chat", "content", emoji));
    }
}
