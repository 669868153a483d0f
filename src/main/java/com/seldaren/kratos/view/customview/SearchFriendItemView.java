/*
 * Fills a search-result row from a presenter item and routes its taps. When the item carries a
 * User, the row shows the user's nickname, avatar and grade, with the item's name as the note;
 * without one, it shows the item's name and phone with a one-letter text avatar. The item's view
 * type picks the action button: an invite label, a "+" follow button or none. The follow callbacks
 * are static, so they report through a relation-change event or a toast and never touch this row.
 */
package com.seldaren.kratos.view.customview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.InviteResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.WeiboStatusResponse;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.seldaren.kratos.view.activity.SearchFriendsActivity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * A person found by searching the address book, Weibo or nearby: avatar (or the first letter of
 * the name), name and note, and one action: invite a contact who is not a user yet (by SMS),
 * follow a user not followed yet, or nothing for one already followed. The row opens the user's
 * profile.
 */
public class SearchFriendItemView extends RelativeLayout {
    @BindView(R.id.search_avatars_iv) SimpleDraweeView itemIcon;
    @BindView(R.id.avatar_textview) TextView avatarTextView;
    @BindView(R.id.search_name_tv) NormalTypeFaceTextView itemName;
    @BindView(R.id.search_note_tv) NormalTypeFaceTextView itemNote;
    @BindView(R.id.search_operation_tv) NormalTypeFaceTextView itemOperation;
    @BindView(R.id.search_arrow) ImageView imgArrow;
    @BindView(R.id.search_content_top_spit_line) View spitLine;
    @BindView(R.id.content) RelativeLayout content;
    @BindView(R.id.level_icon) LevelIcon levelIcon;

    public SearchFriendItemView(Context context) {
        this(context, null);
    }

    public SearchFriendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this row;
        // ButterKnife.bind must come after, because it finds the @BindView ids among those
        // children.
        LayoutInflater.from(context).inflate(R.layout.search_friend_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Every call rebinds all views, including the visibility of both avatar forms and the
     * listeners, so a recycled row keeps nothing from its previous item; showArrow toggles the
     * arrow and last hides the separator under the final row.
     */
    public void bind(SearchFriendsActivity.SearchFriendsType type, SearchFriendsByOtherWaysFragmentPresenter.Item item,
                     boolean showArrow, boolean last) {
        User user = item.getUser();
        String name = user != null ? user.getNickName() : item.getName();
        itemName.setText(name);
        // With a user, the item's own name becomes the note under the nickname; without one, the
        // phone number does.
        itemNote.setText(user != null ? item.getName() : item.getPhone());
        // The real avatar and level icon need both a user and a non-empty avatar URL; a user
        // without an avatar falls back to the letter avatar and hides the level.
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            itemIcon.setVisibility(VISIBLE);
            avatarTextView.setVisibility(GONE);
            itemIcon.setImageURI(user.getAvatar());
            levelIcon.setVisibility(VISIBLE);
            levelIcon.setLevel(user.getGrade());
        } else {
            itemIcon.setVisibility(GONE);
            avatarTextView.setVisibility(VISIBLE);
            // The letter avatar takes the name's first character, so "Mia" shows "M"; an empty or
            // null name leaves it blank instead of calling substring.
            avatarTextView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
            levelIcon.setVisibility(GONE);
        }
        imgArrow.setVisibility(showArrow ? VISIBLE : GONE);
        spitLine.setVisibility(last ? GONE : VISIBLE);
        // Every view type other than these two hides the action button.
        switch (item.getViewType()) {
            case UNUSED_ITEM:
                itemOperation.setVisibility(VISIBLE);
                itemOperation.setText(R.string.share_invite_text);
                // Unlike the follow listener, the invite listener also gets the search type,
                // matching the extra parameter of onTypeClick.
                itemOperation.setOnClickListener(SearchFriendItemTypeClickListener.create(this, type, item));
                break;
            case UNFOLLOW_ITEM:
                itemOperation.setVisibility(VISIBLE);
                itemOperation.setText("+");
                itemOperation.setOnClickListener(SearchFriendItemActionClickListener.create(this, item));
                break;
            default:
                itemOperation.setVisibility(GONE);
                break;
        }
        // The whole content area takes the row tap, not just the name.
        content.setOnClickListener(SearchFriendItemClickListener.create(this, item));
    }

    /**
     * A row without a user ignores the tap, since there is no profile to open.
     */
    void onItemClick(SearchFriendsByOtherWaysFragmentPresenter.Item item, View view) {
        if (item.getUser() != null) {
            Navigator.openUserProfile(getContext(), item.getUser());
        }
    }

    /**
     * The secondary tap opens the same profile as the main tap.
     */
    void onSecondaryClick(SearchFriendsByOtherWaysFragmentPresenter.Item item, View view) {
        onItemClick(item, view);
    }

    /** Follows the user found. */
    void onActionClick(SearchFriendsByOtherWaysFragmentPresenter.Item item, View view) {
        // Requires item.getUser() to be non-null, since its id is read directly. The button is
        // disabled and then hidden at once rather than after the reply, so it cannot send a second
        // follow.
        itemOperation.setEnabled(false);
        // Follows on behalf of the current user with RelationType.FOLLOWED's code and null as the
        // third argument; success goes to a callback made for this item and errors go to a shared
        // instance.
        DataClient.follow(item.getUser().getUserId(), RelationType.FOLLOWED.getCode(), null,
                KratosApplication.getCurrentUser(), SearchFriendItemFollowCallback.create(item),
                SearchFriendItemFollowErrorCallback.getInstance());
        itemOperation.setVisibility(GONE);
    }

    /** Invites a contact who is not a user yet: by SMS from the address book. */
    void onTypeClick(SearchFriendsActivity.SearchFriendsType type, SearchFriendsByOtherWaysFragmentPresenter.Item item, View view) {
        // Only address-book results with a phone number send an SMS; other search types and
        // contacts without a number do nothing here.
        if (type == SearchFriendsActivity.SearchFriendsType.ADDRESS_BOOK && !TextUtils.isEmpty(item.getPhone())) {
            // ACTION_SENDTO with an smsto: URI opens an SMS app addressed to that number, and the
            // sms_body extra fills in the same invite text the button shows.
            Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getPhone()));
            sms.putExtra("sms_body", getContext().getString(R.string.share_invite_text));
            // NEW_TASK lets startActivity work even when the view's context is not an Activity.
            sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(sms);
        }
    }

    /**
     * Only disables the action so the same contact cannot be invited again from this row; the
     * response is not read.
     */
    void onInviteSuccess(SearchFriendsByOtherWaysFragmentPresenter.Item item, InviteResponse response) {
        itemOperation.setEnabled(false);
    }

    /**
     * Delegates to onInviteSuccess, so both names have the same effect.
     */
    void onInviteResult(SearchFriendsByOtherWaysFragmentPresenter.Item item, InviteResponse response) {
        onInviteSuccess(item, response);
    }

    /** A Weibo friend's invite went out: the action turns off. */
    void onWeiboStatus(WeiboStatusResponse response) {
        itemOperation.setEnabled(false);
    }

    /**
     * Same as onWeiboStatus.
     */
    void onWeiboStatusResponse(WeiboStatusResponse response) {
        onWeiboStatus(response);
    }

    /**
     * Static, so it still works after the row is recycled: it announces the FOLLOWED relation for
     * the user id through SessionManager instead of updating a view.
     */
    static void onFollowSuccess(SearchFriendsByOtherWaysFragmentPresenter.Item item, FollowResponse response) {
        SessionManager.publishRelationChange(new RelationTypeChangeEvent(item.getUser().getUserId(), RelationType.FOLLOWED));
    }

    /**
     * Shows the server's message using the application context, because a static callback has no
     * view context.
     */
    static void onFollowError(DataClient.Code code, String message, FollowResponse response) {
        Toast.makeText(KratosApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same toast handling as a follow error, for a failed invite.
     */
    static void onInviteError(DataClient.Code code, String message, InviteResponse response) {
        Toast.makeText(KratosApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Delegates to onInviteError.
     */
    static void onInviteFailure(DataClient.Code code, String message, InviteResponse response) {
        onInviteError(code, message, response);
    }
}
