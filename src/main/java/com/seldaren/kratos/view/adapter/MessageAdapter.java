/*
 * Maps each stored message to an item view chosen by its type code, and allows one extra row for a
 * pending kick gift. The row count, the view type and the binding all split at messages.size():
 * positions below it read the Realm results, and the position just past it is the kick row.
 * Whether a row shows a time line is worked out at bind time from the gap to the message before
 * it. The change listener registered in the constructor redraws the list only after
 * setAutoRefresh(true) has been called.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.util.BackgroundType;
import com.seldaren.kratos.view.customview.ChatAudioItemView;
import com.seldaren.kratos.view.customview.ChatCustomEmojiItemView;
import com.seldaren.kratos.view.customview.ChatGiftItemView;
import com.seldaren.kratos.view.customview.ChatGroupNoticeItemView;
import com.seldaren.kratos.view.customview.ChatPhotoItemView;
import com.seldaren.kratos.view.customview.ChatShareLiveRoomItemView;
import com.seldaren.kratos.view.customview.ChatTextItemView;
import com.seldaren.kratos.view.customview.KickGiftView;
import com.seldaren.kratos.view.customview.LiveAlertItemView;

import io.realm.RealmResults;

/**
 * The messages of one chat (a user or a group), one row per message in the item view of its
 * type, and a kick-gift row at the end while one is pending. While auto refresh is on, changes to
 * the stored messages redraw the list.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Whether the chat is with one user or a group: decides whose avatar and name a row shows. */
    public enum UserChatType {
        NORMAL,
        GROUP
    }

    /** A time line is shown above a message sent this long after the one before it. */
    private static final long TIME_GAP_MS = 5 * 60 * 1000L;
    /**
     * View type of the trailing kick row; onCreateViewHolder checks for it before any code is
     * decoded by ChatType.valueOfFromCode.
     */
    private static final int TYPE_KICK = 100;

    private final Context context;
    /**
     * Realm results are live, so size() and get() reflect what is stored at the moment of each
     * call rather than when the adapter was built.
     */
    private final RealmResults<RealmMessage> messages;
    private final User chatUser;
    /**
     * Only compared with 0: a nonzero owner makes shared-room rows show as an invite.
     */
    private final int roomOwnerId;
    private final String roomId;
    private final UserChatType chatType;
    /**
     * Null while no kick gift is pending; when set, it adds one row after the last message.
     */
    private RealmKickMessage kickMessage;
    /**
     * Starts false, so store changes are ignored until setAutoRefresh(true) is called.
     */
    private boolean autoRefresh;

    public MessageAdapter(Context context, RealmResults<RealmMessage> messages, User chatUser, int roomOwnerId,
                          String roomId, UserChatType chatType) {
        this.context = context;
        this.messages = messages;
        this.chatUser = chatUser;
        this.roomOwnerId = roomOwnerId;
        this.roomId = roomId;
        this.chatType = chatType;
        // The listener reads autoRefresh on each change, so toggling the flag takes effect without
        // registering again.
        messages.addChangeListener(results -> {
            if (autoRefresh) {
                notifyDataSetChanged();
            }
        });
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /** Shows kickMessage as the last row. */
    public void addKickMessage(RealmKickMessage kickMessage) {
        // Replaces any earlier pending kick message instead of adding a second row; passing null
        // removes the kick row.
        this.kickMessage = kickMessage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 12 messages and a pending kick give 13 rows, with the kick at position 12.
        return messages.size() + (kickMessage != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the messages is the kick row, since getItemCount allows at most one
        // extra row.
        if (position >= messages.size()) {
            return TYPE_KICK;
        }
        // The message's own type code is used as the view type, so rows of the same message type
        // share recycled views.
        return messages.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_KICK) {
            view = new KickGiftView(context);
        } else {
            // Chat types with no case below are shown in the text item view.
            switch (ChatType.valueOfFromCode(viewType)) {
                case CUSTOM_EMOJI:
                    view = new ChatCustomEmojiItemView(context);
                    break;
                case GIFT:
                    view = new ChatGiftItemView(context);
                    break;
                case PHOTO:
                    view = new ChatPhotoItemView(context);
                    break;
                case AUDIO:
                    // When chatUser is null, the audio view gets 0 instead of a user id.
                    view = new ChatAudioItemView(context, chatUser != null ? chatUser.getUserId() : 0);
                    break;
                case SHARE_LIVE_ROOM:
                    view = new ChatShareLiveRoomItemView(context);
                    break;
                case KICK_GIFT:
                    view = new KickGiftView(context);
                    break;
                case GROUP_NOTICE:
                    view = new ChatGroupNoticeItemView(context);
                    break;
                case LIVE_ALERT:
                    view = new LiveAlertItemView(context);
                    break;
                default:
                    view = new ChatTextItemView(context);
                    break;
            }
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous holder is enough, because binding works on itemView and tells the row
        // kinds apart by view class.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Checked before reading messages, because get(position) would be out of range for the
        // kick row.
        if (position >= messages.size()) {
            ((KickGiftView) view).setData(kickMessage);
            return;
        }
        RealmMessage message = messages.get(position);
        // position == 0 short-circuits, so the row before is never read for the first message. For
        // example, create times 360000 ms apart exceed 300000, so the later row shows a time line;
        // a gap of exactly five minutes does not.
        boolean showTime = position == 0
                || message.getCreateTime() - messages.get(position - 1).getCreateTime() > TIME_GAP_MS;
        // Binding is chosen by the view's class, which onCreateViewHolder fixed from the type; a
        // group notice gets no chat user, and a view class not listed here is left as it was
        // created.
        if (view instanceof ChatTextItemView) {
            ((ChatTextItemView) view).bindMessage(message, chatUser, true, showTime, chatType);
        } else if (view instanceof ChatCustomEmojiItemView) {
            ((ChatCustomEmojiItemView) view).bindMessage(message, chatUser, true, showTime, true, chatType);
        } else if (view instanceof ChatGiftItemView) {
            ((ChatGiftItemView) view).bindMessage(message, chatUser, true, showTime);
        } else if (view instanceof ChatPhotoItemView) {
            ((ChatPhotoItemView) view).bindMessage(message, chatUser, true, BackgroundType.CIRCLE, showTime, chatType);
        } else if (view instanceof ChatAudioItemView) {
            ((ChatAudioItemView) view).bindMessage(message, chatUser, BackgroundType.CIRCLE, true, showTime, chatType);
        } else if (view instanceof ChatShareLiveRoomItemView) {
            ChatShareLiveRoomItemView shareView = (ChatShareLiveRoomItemView) view;
            shareView.setRoomId(roomId);
            // The room id and invite flag are set on every bind, before setMessage, so the view
            // holds them when the message is bound.
            shareView.setInvite(roomOwnerId != 0);
            shareView.setMessage(message, chatUser, true, showTime, chatType);
        } else if (view instanceof KickGiftView) {
            ((KickGiftView) view).setData(message);
        } else if (view instanceof ChatGroupNoticeItemView) {
            ((ChatGroupNoticeItemView) view).bindMessage(message, showTime);
        } else if (view instanceof LiveAlertItemView) {
            ((LiveAlertItemView) view).setData(message);
        }
    }
}
