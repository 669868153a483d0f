/*
 * Holds one shared queue of messages plus the message now playing. play and stopPlay replace the
 * whole queue, while each completion or failure pulls the next message through playNext. The
 * player's completion callback moves on only while its message is still the playing one, so
 * playback that stopPlay or a newer play call has replaced does not restart the chain. Queue
 * changes happen inside the synchronized methods.
 */
package com.seldaren.kratos.chat.manager;

import android.text.TextUtils;

import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.util.player.AudioPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;

/**
 * Plays voice messages one after another through AudioPlayerManager. A played message is marked
 * listened to; the listeners hear each message start, move on, end, stop or fail.
 */
public class ChatAudioService {

    public enum PlayState {
        START, STOP, COMPLETION, FAIL, POS_CHANGE
    }

    public interface PlayListener {
        void onPlayStart(Message audio);

        void onPlayStop(Message audio);

        void onPlayCompletion(Message audio);

        void onPlayFail(Message audio);

        void onPositionChange(Message audio, int pos);
    }

    private static final ChatAudioService INSTANCE = new ChatAudioService();

    /**
     * Copy-on-write, so each notify loop walks a snapshot, and a listener may remove itself inside
     * its own callback without breaking the loop.
     */
    private final List<PlayListener> listeners = new CopyOnWriteArrayList<>();
    private final LinkedList<Message> queue = new LinkedList<>();
    /**
     * Null when idle. onCompletion compares it by identity to tell whether a callback still
     * belongs to the current playback.
     */
    private Message playing;

    private ChatAudioService() {
    }

    public static ChatAudioService getInstance() {
        return INSTANCE;
    }

    public void addPlayListener(PlayListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayListener(PlayListener listener) {
        listeners.remove(listener);
    }

    /**
     * The id of the message playing, or "" for none.
     */
    public String getPlayingMessageId() {
        // Copied to a local so that a stopPlay clearing the field between the null check and getId
        // cannot cause a NullPointerException.
        Message current = playing;
        return current == null ? "" : current.getId();
    }

    /**
     * Stops what plays and plays the messages in turn.
     */
    public synchronized void play(List<Message> messages) {
        // Empties the old queue and reports onPlayStop first; without this the new messages would
        // queue behind the old ones.
        stopPlay();
        queue.addAll(messages);
        playNext();
    }

    /**
     * Plays the unheard voice messages from the given time on, oldest first.
     */
    public void playUnreadFrom(long createTime) {
        List<Message> unread = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        try {
            for (RealmMessage message : realm.where(RealmMessage.class).greaterThanOrEqualTo("createTime", createTime).findAll()) {
                if (message.getType() == ChatType.AUDIO.getCode() && message.getAudiounRead() > 0) {
                    unread.add(Message.realmValueOf(message));
                }
            }
        } finally {
            realm.close();
        }
        // The query sets no order, so sorting here gives oldest first: times 300, 100 and 200 play
        // as 100, 200, 300.
        Collections.sort(unread, (a, b) -> Long.compare(a.getCreateTime(), b.getCreateTime()));
        play(unread);
    }

    public synchronized void stopPlay() {
        queue.clear();
        Message current = playing;
        // Cleared before the player stops, so a completion arriving now finds playing changed and
        // does not start the next message.
        playing = null;
        if (current != null) {
            AudioPlayerManager.getInstance().stop();
            for (PlayListener listener : listeners) {
                listener.onPlayStop(current);
            }
        }
    }

    /**
     * Stops playing and forgets every listener, when the chat closes.
     */
    public void reset() {
        stopPlay();
        listeners.clear();
    }

    private synchronized void playNext() {
        // On an empty queue poll gives null, which resets playing to null and ends the chain.
        final Message message = queue.poll();
        playing = message;
        if (message == null) {
            return;
        }
        // A missing path, or a path that is not a regular file, counts as a failure; fail reports
        // it and moves on.
        if (TextUtils.isEmpty(message.getLocalAudioPath()) || !new File(message.getLocalAudioPath()).isFile()) {
            fail(message);
            return;
        }
        try {
            AudioPlayerManager.getInstance().play(message, new AudioPlayerManager.PlaybackCallback() {
                @Override
                public void onPlayStart() {
                    // Marks the message listened when playback really starts, not when it is
                    // queued.
                    markListened(message);
                    for (PlayListener listener : listeners) {
                        listener.onPlayStart(message);
                    }
                }

                @Override
                public void onPosition(int position) {
                    for (PlayListener listener : listeners) {
                        listener.onPositionChange(message, position);
                    }
                }

                @Override
                public void onPrepared() {
                }

                @Override
                public void onCompletion() {
                    for (PlayListener listener : listeners) {
                        listener.onPlayCompletion(message);
                    }
                    // After stopPlay or a new play call, playing differs, and this old completion
                    // advances nothing.
                    if (playing == message) {
                        playNext();
                    }
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onSeek(int position) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            fail(message);
        }
    }

    private void fail(Message message) {
        for (PlayListener listener : listeners) {
            listener.onPlayFail(message);
        }
        // Failures don't halt the queue. With three queued messages where the second has no file,
        // the first plays, the second reports onPlayFail, and the third starts straight after.
        playNext();
    }

    private static void markListened(Message message) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmMessage realmMessage = realm.where(RealmMessage.class).equalTo("id", message.getId()).findFirst();
            // No write transaction is opened when the row is gone or its count is already zero.
            if (realmMessage != null && realmMessage.getAudiounRead() > 0) {
                realm.beginTransaction();
                realmMessage.setAudiounRead(0);
                realm.commitTransaction();
            }
        } finally {
            realm.close();
        }
    }
}
