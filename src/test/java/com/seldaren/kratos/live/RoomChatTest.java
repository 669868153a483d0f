/*
 * Drives a viewer through private chat from a live room. The room's owner is connected as a second
 * user. The viewer opens the room's chat list, then the owner's chat, and sends a line from the
 * full chat screen that opens next. The message is checked in the frames the owner received, not
 * on the sender's screen.
 */
package com.seldaren.kratos.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LiveChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chatting privately from the room (job 23): the room's chat list, then a chat with the anchor. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    @Test
    public void aPrivateMessageToTheAnchorFromTheRoomReachesThem() {
        Watching w = Watching.inRoom("Chat show");
        OtherUser anchor = OtherUser.connect(w.owner);
        View room = w.fragment().getView();
        // The right icon is used whenever it is shown; otherwise the left one is tapped without
        // checking whether it is shown.
        View icon = room.findViewById(R.id.right_message_center_icon).isShown()
                ? room.findViewById(R.id.right_message_center_icon) : room.findViewById(R.id.left_message_center_icon);
        Watching.tap(icon);
        AppRun.settle(500);
        assertTrue("the room's chat list opens",
                w.activity().getFragmentManager().findFragmentById(R.id.chat_fragment_container) instanceof LiveChatFragment);
        Watching.tap(room.findViewById(R.id.owner_layout));
        AppRun.settle(1000);
        // In the room the panel shows a plain line instead of the edit box, and tapping that line
        // starts the activity that holds the real input.
        assertFalse("the panel's input is a line that opens the full chat", room.findViewById(R.id.comment_edit).isShown());
        Watching.tap(room.findViewById(R.id.comment_textview));
        android.app.Activity chat = AppRun.next(w.activity()).get();
        ((EditText) chat.findViewById(R.id.comment_edit)).setText("hello from your room");
        Watching.tap(chat.findViewById(R.id.send_button));
        AppRun.settle(1500);
        // Frames are matched as raw text: the t field must read chat and the body must carry the
        // typed line. The failure message lists every frame received.
        assertTrue(String.valueOf(anchor.received),
                anchor.received.stream().anyMatch(f -> f.contains("\"t\":\"chat\"") && f.contains("hello from your room")));
    }
}
