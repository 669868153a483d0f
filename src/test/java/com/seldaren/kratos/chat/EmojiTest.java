/*
 * Drives the chat's emoji panel. The first test taps the first emoji of the default pack and
 * checks two things: that it lands in the comment box, and that the partner receives a chat frame
 * with it as content. The second test seeds the store with two face packs, opens the first server
 * pack from the bottom bar and downloads it with its page's button. It then checks that the pack's
 * emoji are listed and that the store records the pack as the user's. onCurrentPage reaches views
 * inside the ViewPager's current fragment.
 */
package com.seldaren.kratos.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.customview.EmojiItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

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
        // The emoji text is read from the view before the click, so the comparison uses what that
        // view holds.
        String emoji = first.getEmojiEntity().getEmoij();
        first.performClick();
        AppRun.settle(300);
        assertEquals(emoji, ((EditText) chat.findViewById(R.id.comment_edit)).getText().toString());

        chat.findViewById(R.id.send_button).performClick();
        AppRun.settle(1500);
        // If the wait fails, the message shows every frame the friend got.
        assertNotNull(String.valueOf(friend.frames), friend.await("chat", "content", emoji));
    }

    /** The view of that id on the emoji panel's current page. */
    private static View onCurrentPage(Activity chat, int id) {
        ViewPager pages = chat.findViewById(R.id.emoji_viewpager);
        // The adapter is asked for the item at the current position to reach that page's fragment.
        // Its view must already exist, or getView returns null.
        Fragment page = (Fragment) pages.getAdapter().instantiateItem(pages, pages.getCurrentItem());
        return page.getView().findViewById(id);
    }

    @Test
    public void packDownloadedFromThePanelShowsItsEmojiAndIsTheUsers() throws Exception {
        Activity tabs = InboxTest.mainTabs("13800005203");
        int pack = StubServer.store().addFacePack("Cats", 0, 0, 0, "purr", "hiss");
        StubServer.store().addFacePack("Dogs", 0, 0, 0, "woof");
        Peer friend = Peer.online("13800005204", "Whiskers");
        Activity chat = AppRun.start(ChatDetailActivity.createIntent(tabs, friend.userId, 0)).get();
        AppRun.settle(1500);

        chat.findViewById(R.id.emotion_item_icon).performClick();
        AppRun.settle(500);
        RecyclerView packs = chat.findViewById(R.id.emoji_bottom_bar);
        // There are three entries, so child 1 is the first server pack, Cats, which the purr check
        // below confirms.
        assertEquals("the built-in pack and the server's two", 3, packs.getAdapter().getItemCount());
        packs.getChildAt(1).performClick();
        AppRun.settle(500);
        onCurrentPage(chat, R.id.button_layout).performClick();
        // Allows 3 s for the download and for the pack's emoji to appear.
        AppRun.settle(3000);

        EmojiItemView first = InboxTest.find(onCurrentPage(chat, R.id.emoji_recyler), EmojiItemView.class);
        assertNotNull("the pack's emoji are listed", first);
        assertEquals("purr", first.getEmojiEntity().getName());
        // Only the downloaded Cats pack belongs to the user; Dogs was never downloaded.
        assertEquals(List.of(pack), StubServer.store().facePacksOf(StubServer.store().userIdByPhone("13800005203")));
    }
}
