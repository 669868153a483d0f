/*
 * Shows a notice line naming a user and lets a tap follow or unfollow that user. setData sets the
 * local toggle and text from the data's relation and installs the tap handler. A tap reads the
 * stored current user and sends the opposite relation code through DataClient. Only on success
 * does the view flip the toggle, recolor and rewrite the text, show a toast, update the data
 * object, post a FollowEvent, publish a relation change and flip the stored relation in Realm.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveNoticeMeFollowAnchorData;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.event.FollowEvent;
import com.seldaren.kratos.event.RelationTypeChangeEvent;

import org.greenrobot.eventbus.EventBus;

import io.realm.Realm;

public class LiveNoticeMeFollowAnchorItemView extends LinearLayout {

    @BindView(R.id.content)
    TextView tvContent;

    /**
     * Local toggle. setData sets it from the relation data holds, so the first tap sends
     * unfollow for a followed user and follow otherwise.
     */
    private boolean following = false;

    public LiveNoticeMeFollowAnchorItemView(Context context) {
        super(context);
        initView();
    }

    public LiveNoticeMeFollowAnchorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveNoticeMeFollowAnchorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_notice_me_follow_anchor_item, this, true);

        ButterKnife.bind(this);
    }

    public void setData(final LiveNoticeMeFollowAnchorData data){
        // FOLLOWED and STARFRIEND both count as following; any other relation counts as not
        // following.
        following = data.getRelationType() == RelationType.FOLLOWED || data.getRelationType() == RelationType.STARFRIEND;
        if(data.getRelationType() == RelationType.FOLLOWED || data.getRelationType() == RelationType.STARFRIEND){
            setColoredText(R.color.chat_tips, data.getUserNick(), getResources().getString(R.string.followed_anchor));
        }else{
            setColoredText(R.color.chat_tips, data.getUserNick(), getResources().getString(R.string.follow_anchor_new_feed));
        }
        tvContent.setOnClickListener(v -> onFollowClick(data, v));
    }

    /**
     * Reads the first stored RealmUser as the current user and closes the instance before the
     * request is sent. The request code is the opposite of the toggle: UNFOLLOW while following,
     * FOLLOWED otherwise.
     */
    void onFollowClick(final LiveNoticeMeFollowAnchorData data, View v){
        Realm realm = Realm.getDefaultInstance();
        User currentUser = User.realmValueOf(realm.where(RealmUser.class).findFirst());
        realm.close();
        DataClient.follow(data.getUserId(), following ? RelationType.UNFOLLOW.getCode() : RelationType.FOLLOWED.getCode(),
                data.getRoomId(),
                currentUser, response -> onFollowResult(data, response),
                (code, reason, response) -> onFollowError(code, reason, response));
    }

    /**
     * The toggle flips first, so the text, toast and relations below all reflect the new state. A
     * STARFRIEND who is unfollowed becomes UNFOLLOW, and a later follow gives FOLLOWED, not
     * STARFRIEND. The name turns green here, unlike the chat_tips color that setData uses.
     */
    void onFollowResult(final LiveNoticeMeFollowAnchorData data, final FollowResponse data1){
        following = !following;
        setColoredText(R.color.green, data.getUserNick(), getResources().getString(following ? R.string.followed_anchor : R.string.follow_anchor_new_feed));
        Toast.makeText(getContext(), getResources().getString(following ? R.string.follow_anchor_success : R.string.cancel_follow_anchor_success), Toast.LENGTH_SHORT).show();
        //增加是否关注主播的标志
        data.setRelationType(following ? RelationType.FOLLOWED : RelationType.UNFOLLOW);
        EventBus.getDefault().post(new FollowEvent(0, data.getUserId()));
        SessionManager.publishRelationChange(new RelationTypeChangeEvent(data.getUserId(),
                following ? RelationType.FOLLOWED : RelationType.UNFOLLOW));
        updateRelation(data);
    }

    /**
     * Errors are ignored: the toggle, text and stored relation stay as they were, so the next tap
     * sends the same request again.
     */
    static void onFollowError(DataClient.Code code, String reason, FollowResponse data){
    }

    /**
     * Flips the stored relation separately from the toggle: FOLLOWED or STARFRIEND becomes
     * UNFOLLOW, UNFOLLOW becomes FOLLOWED, and other types are left as they are. The writes sit
     * inside a transaction because Realm objects can only be changed in a write transaction. A
     * stored detail record must exist for the user id.
     */
    private void updateRelation(final LiveNoticeMeFollowAnchorData data){
        Realm realm = Realm.getDefaultInstance();
        RealmUserDetailInfo userDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", data.getUserId()).findFirst();
        RelationType type = RelationType.codeNumOf(userDetailInfo.getRelation());
        switch (type){
            case FOLLOWED:
            case STARFRIEND:
                realm.beginTransaction();
                userDetailInfo.setRelation(RelationType.UNFOLLOW.getCode());
                realm.commitTransaction();
                break;
            case UNFOLLOW:
                realm.beginTransaction();
                userDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                realm.commitTransaction();
                break;
        }
        realm.close();
    }

    /**
     * Only the name is colored, by a span from 0 to its length; a space and the remaining text
     * follow uncolored. Any exception, such as a null name, is printed and leaves the previous
     * text shown.
     */
    private void setColoredText(int color, String name, String remainText) {
        try {
            SpannableString nickNameTextView = new SpannableString(name);
            nickNameTextView.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0,
                    name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(nickNameTextView).append(" ").append(remainText);
            tvContent.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
