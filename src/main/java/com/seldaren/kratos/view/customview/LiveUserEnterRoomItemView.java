/*
 * Shows one "user entered the room" row: a level badge, a VIP marker, an assistant marker and the
 * user's nickname. Every constructor inflates the row layout into this view and binds the views.
 * bind(...) fills the row from a LiveUserEnterRoomData and makes a tap on the container post an
 * avatar-click event on the default EventBus. setMutable builds an animation that makes the
 * nickname colour flash and then turn blue.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.LiveUserEnterRoomData;
import com.seldaren.kratos.event.ClickLiveUserAvatarEvent;
import com.seldaren.kratos.view.adapter.UserListAdapter;

import org.greenrobot.eventbus.EventBus;

public class LiveUserEnterRoomItemView extends LinearLayout {
    @BindView(R.id.iv_level_icon) ImageView       ivLevelIcon;
    @BindView(R.id.iv_tuhao_icon) ImageView       ivTuHaoIcon;
    @BindView(R.id.iv_perm_icon) ImageView       ivPermIcon;
    @BindView(R.id.nick_name) TextView        tvContent;
    @BindView(R.id.level_icon) LevelIcon levelIcon;
    @BindView(R.id.container) LinearLayout container;

    private int currentLevel ;
    public LiveUserEnterRoomItemView(Context context) {
        super(context);
        inflateLayout();
    }

    public LiveUserEnterRoomItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflateLayout();
    }

    public LiveUserEnterRoomItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_user_enter_room_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null data object leaves the row unchanged, so a reused row keeps its earlier content. Any
     * exception while filling the row is swallowed, which can leave the row only partly updated.
     */
    public void bind(LiveUserEnterRoomData data, int vipSort) {
        try
        {
            if (data != null) {
                updateLevelIcons(data.getGrade(), data.getVip());
                // The assistant icon shows when either assistant flag equals 1 and hides for any
                // other combination.
                if(data.getIsAssist() == 1||data.getIsPermAssist() == 1){
                    ivPermIcon.setVisibility(VISIBLE);
                }else {
                    ivPermIcon.setVisibility(GONE);
                }
                tvContent.setText(data.getUserNick());
                container.setOnClickListener(view -> onAvatarClick(data, view));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts an avatar-click event for this user. The SeatItem carries only the user id, with null
     * as its second argument.
     */
    static void onAvatarClick(LiveUserEnterRoomData data, View view) {
        EventBus.getDefault().post(new ClickLiveUserAvatarEvent(new UserListAdapter.SeatItem(data.getUserId(), null)));
    }

    private com.nineoldandroids.animation.ValueAnimator animation;
    /**
     * Grades 1 to 15 show their own chat badge; any other grade maps to 0 and hides the badge. Any
     * non-zero vip value shows the VIP icon, and 0 hides it.
     */
    private void updateLevelIcons(int grade, int vip) {
        int resId = levelIconRes(grade);
        if (resId <= 0) {
            ivLevelIcon.setVisibility(GONE);
        } else {
            ivLevelIcon.setVisibility(VISIBLE);
            ivLevelIcon.setImageResource(resId);
        }
        if (vip == 0) {
            ivTuHaoIcon.setVisibility(GONE);
        } else {
            ivTuHaoIcon.setVisibility(VISIBLE);
        }
    }


    /**
     * Level 1 fades the nickname from pink to yellow; level 2 steps through four enter-room
     * colours.
     */
    private void setMutable(int currentLevel){
        if(currentLevel==1) {
            animation = com.nineoldandroids.animation.ObjectAnimator.ofInt(tvContent, "textColor",
                    getResources().getColor(R.color.status_main_pink),
                    getResources().getColor(R.color.yellow));
        }else if(currentLevel==2) {
            animation = com.nineoldandroids.animation.ObjectAnimator.ofInt(tvContent, "textColor",getResources().getColor(R.color.start_enter_room),
                    getResources().getColor(R.color.first_enter_room),
                    getResources().getColor(R.color.second_enter_room),
                    getResources().getColor(R.color.end_enter_room));
        }
        animation.setDuration(200L);
        // ArgbEvaluator mixes each colour channel separately; plain int interpolation of packed
        // ARGB values would produce the wrong in-between colours.
        animation.setEvaluator(new com.nineoldandroids.animation.ArgbEvaluator());
        // Repeat mode 2 reverses direction on each repeat. Six repeats give seven 200 ms runs,
        // about 1.4 s in all.
        animation.setRepeatMode(2);
        animation.setRepeatCount(6);
        animation.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // When the animation ends, the text is left in a fixed blue rather than whichever
                // colour the last run ended on.
                tvContent.setTextColor(getResources().getColor(R.color.blue));
            }
        });
        animation.start();
    }

    public void setBinkLevel(int currentLevel){
        if(animation!=null){
            if(currentLevel!=this.currentLevel){
                if(currentLevel==1) {
                    animation.setIntValues(new int[]{});
                }else if(currentLevel==2){
                    animation.setIntValues(new int[]{});
                }
            }
        }
    }

    /**
     * Maps a grade to its badge drawable, and returns 0 for anything outside 1 to 15 so that the
     * caller hides the icon.
     */
    private int levelIconRes(int level) {
        switch (level) {
            case 1:
                return R.drawable.chat_level_1;
            case 2:
                return R.drawable.chat_level_2;
            case 3:
                return R.drawable.chat_level_3;
            case 4:
                return R.drawable.chat_level_4;
            case 5:
                return R.drawable.chat_level_5;
            case 6:
                return R.drawable.chat_level_6;
            case 7:
                return R.drawable.chat_level_7;
            case 8:
                return R.drawable.chat_level_8;
            case 9:
                return R.drawable.chat_level_9;
            case 10:
                return R.drawable.chat_level_10;
            case 11:
                return R.drawable.chat_level_11;
            case 12:
                return R.drawable.chat_level_12;
            case 13:
                return R.drawable.chat_level_13;
            case 14:
                return R.drawable.chat_level_14;
            case 15:
                return R.drawable.chat_level_15;
            default:
                return 0;
        }
    }
}
