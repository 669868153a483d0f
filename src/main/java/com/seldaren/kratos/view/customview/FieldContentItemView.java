/*
 * Inflates its layout, binds the children and wires its own tap in the constructor, so a new view
 * is clickable but does nothing until setSound gives it a sound and a room. A tap plays that sound
 * and shows the play mark. A delayed runnable then hides the mark again once the sound's length
 * has passed.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.MaterialDetailResponse;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.MaterialManager;

/**
 * A room sound in the field control panel: its icon and name; tapping it plays it to the room,
 * and the play mark shows while it plays.
 */
public class FieldContentItemView extends RelativeLayout {
    @BindView(R.id.sound_icon) SimpleDraweeView soundIcon;
    @BindView(R.id.sound_name) KratosTextView soundName;
    @BindView(R.id.play_status) View playStatus;

    public FieldContentItemView(Context context) {
        this(context, null);
    }

    public FieldContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FieldContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.field_content_item_view, this, true);
        ButterKnife.bind(this);
        setOnClickListener(FieldContentClickListener.create(this));
        playStatus.setVisibility(INVISIBLE);
    }

    /**
     * Both stay null until setSound; handleClick returns early while sound is null.
     */
    private MaterialDetailResponse sound;
    private String roomId;

    public void setSound(MaterialDetailResponse sound, String roomId) {
        this.sound = sound;
        this.roomId = roomId;
        soundIcon.setImageURI(sound.getSmallIcon());
        soundName.setText(sound.getName());
    }

    /** Plays the sound to the room and shows the play mark for its length. */
    void handleClick(View v) {
        if (sound == null) {
            return;
        }
        MaterialManager.getInstance().playMaterial(sound, roomId, false);
        playStatus.setVisibility(VISIBLE);
        // Removing the pending hide first makes a second tap restart the timer, so the mark stays
        // up for the full length of the newest play.
        removeCallbacks(hidePlayStatus);
        // Sounds under a second still show the mark for one second: 0.4 s gives 1000 ms, and 2.5 s
        // gives 2500 ms.
        postDelayed(hidePlayStatus, (long) (Math.max(1.0, sound.getSeconds()) * 1000));
    }

    private final Runnable hidePlayStatus = () -> playStatus.setVisibility(INVISIBLE);
}
