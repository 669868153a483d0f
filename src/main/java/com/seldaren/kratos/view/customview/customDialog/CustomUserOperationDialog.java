/*
 * Builds and shows a full-width user card at the bottom of a live room, with buttons and corner
 * icons that depend on who opened it and on whether the card shows the current user.
 * Builder.create4 lays out the card for its Tag, fills it from detail held in memory or in Realm,
 * shows it, and then fetches fresh detail that is written to Realm and redrawn while the card is
 * still showing. Clicks pass through small handler methods to four perform*Action methods, which
 * call an optional listener, follow or unfollow, open a profile or chat, or post EventBus requests
 * (report, kick, mute, leave seat). The Builder's detailInfo is shared state that later network
 * replies replace, and getTargetUserId reads it ahead of the constructor's userId. In the owner
 * and seat-kick layouts the buttons get their listeners only when the private-message permission
 * reply comes back.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.apng.ApngDecoder;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.event.DisableUserPubMessageEvent;
import com.seldaren.kratos.event.FollowEvent;
import com.seldaren.kratos.event.KickSeatUserRequestEvent;
import com.seldaren.kratos.event.KickUserFromRoomRequestEvent;
import com.seldaren.kratos.event.PopularUserOperationEvent;
import com.seldaren.kratos.event.PreLeaveSeatUserEvent;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.event.ReportUserRequestEvent;
import com.seldaren.kratos.event.VisibilityFollowEvent;
import com.seldaren.kratos.manager.LiveAssistManager;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.UserLevelView;

import io.realm.Realm;

import java.io.File;

/**
 * Holds the card's views; the nested Builder reads and writes these private fields directly, so
 * they serve as the Builder's handles on the card.
 */
public class CustomUserOperationDialog extends Dialog {
    private SimpleDraweeView avatar;
    private NormalTypeFaceTextView firstButton;
    private NormalTypeFaceTextView secondButton;
    private NormalTypeFaceTextView thirdButton;
    private NormalTypeFaceTextView titleText;
    private NormalTypeFaceTextView descriptionText;
    private NormalTypeFaceTextView userIdText;
    private ImageView genderIcon;
    private UserLevelView levelView;
    private UserLevelView vipView;
    private View firstLine;
    private View secondLine;
    /**
     * Click targets for the two corner actions: the Builder styles the icon and caption inside
     * each, but binds the listeners to these layouts.
     */
    private LinearLayout firstIconLayout;
    private LinearLayout secondIconLayout;
    private View topRightSecondIcon;
    private TextView reportText;
    private View topRightFirstIcon;
    /**
     * Caption under the first corner icon; depending on the layout it labels the controller toggle
     * or the kick action.
     */
    private TextView setControllerText;

    public CustomUserOperationDialog(Context context) {
        this(context, R.style.custom_dialog_in_bottom_theme);
    }

    /**
     * The layout is inflated before initViews so that findViewById can resolve every view field.
     */
    public CustomUserOperationDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.alert_user_operation_new_layout);
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        topRightSecondIcon = findViewById(R.id.top_right_second_icon);
        topRightFirstIcon = findViewById(R.id.top_right_first_icon);
        avatar = (SimpleDraweeView) findViewById(R.id.alert_avatar_dv);
        titleText = (NormalTypeFaceTextView) findViewById(R.id.alert_title_tv);
        genderIcon = (ImageView) findViewById(R.id.alert_gender_iv);
        descriptionText = (NormalTypeFaceTextView) findViewById(R.id.alert_des_tv);
        userIdText = (NormalTypeFaceTextView) findViewById(R.id.alert_user_id);
        firstButton = (NormalTypeFaceTextView) findViewById(R.id.first_button);
        secondButton = (NormalTypeFaceTextView) findViewById(R.id.second_button);
        thirdButton = (NormalTypeFaceTextView) findViewById(R.id.third_button);
        levelView = (UserLevelView) findViewById(R.id.user_level_view);
        vipView = (UserLevelView) findViewById(R.id.user_vip);

        firstLine = findViewById(R.id.first_line);
        secondLine = findViewById(R.id.second_line);

        firstIconLayout = (LinearLayout) findViewById(R.id.ll_top_right_first);
        secondIconLayout = (LinearLayout) findViewById(R.id.ll_top_right_second);

        setControllerText = (TextView) findViewById(R.id.tv_set_controller);
        reportText = (TextView) findViewById(R.id.tv_report);
        // Clearing the decor padding and setting MATCH_PARENT width with BOTTOM gravity stretches
        // the card across the screen's bottom edge; onWindowAttributesChanged pushes the edited
        // attributes to the window.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    /**
     * Picked by the caller; create4 uses it to choose a layout and an open-tracking call, and each
     * perform*Action method branches on it. VIEWER_CLICK_AVATAR and SEAT_VIEWER_CLICK are tracked
     * as viewer opens, the other two as player opens.
     */
    public static enum Tag {
        VIEWER_CLICK_AVATAR,
        PLAYER_CLICK_AVATAR,
        PLAYER_CLICK_SEAT_USER,
        SEAT_VIEWER_CLICK
    }

    /**
     * What the user card's buttons and menu do; the Builder handles them for the card it built.
     */
    public interface UserOperationHandler {
        void onUserCardClick(CustomUserOperationDialog dialog, View view);

        void onSecondIconClick(CustomUserOperationDialog dialog, View view);

        void onSecondaryIconClick(CustomUserOperationDialog dialog, View view);

        void onTertiaryIconClick(CustomUserOperationDialog dialog, View view);

        void onQuaternaryIconClick(CustomUserOperationDialog dialog, View view);

        void onMenuItemClick(CustomUserOperationDialog dialog, View view);

        void onMenuSecondItemClick(CustomUserOperationDialog dialog, View view);

        void onMenuThirdItemClick(CustomUserOperationDialog dialog, View view);

        void onMenuFourthItemClick(CustomUserOperationDialog dialog, View view);

        void onMenuFifthItemClick(CustomUserOperationDialog dialog, View view);

        void onMenuSixthItemClick(CustomUserOperationDialog dialog, View view);

        /**
         * Receives the confirm alert's DialogInterface and button index rather than a view; the
         * Builder passes them on to onSetControllerConfirm.
         */
        void onActionIconClick(CustomUserOperationDialog dialog, DialogInterface dialogInterface, int which);

        void onFollowSuccess(CustomUserOperationDialog dialog, FollowResponse response);

        /** The avatar's states while an animated avatar loads. */
        final class AvatarCallback {
            /**
             * The private constructor leaves AvatarCallback as a holder of static helpers, each of
             * which ignores a null view.
             */
            private AvatarCallback() {
            }

            static void showAvatar(SimpleDraweeView view) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            static void hideAvatar(SimpleDraweeView view) {
                if (view != null) {
                    // INVISIBLE keeps the avatar's space in the layout, so the card does not shift
                    // while an image is loading.
                    view.setVisibility(View.INVISIBLE);
                }
            }

            static void resetAvatar(SimpleDraweeView view) {
                if (view != null) {
                    // Uri.EMPTY clears whatever image the drawee view is currently showing.
                    view.setImageURI(Uri.EMPTY);
                }
            }

            static void refreshAvatar(SimpleDraweeView view) {
                if (view != null) {
                    view.invalidate();
                }
            }
        }
    }

    /**
     * Keeps the card's inputs, plus state that network callbacks change after create4 returns
     * (detailInfo, kickedOut). Calling create4 a second time on the same Builder shares that state
     * with the earlier card.
     */
    public static class Builder implements UserOperationHandler {
        /**
         * No method in this class changes it, so every card can be closed with back and with a
         * touch outside.
         */
        private boolean cancelable = true;
        /**
         * Bound to the main looper so that image-reset runnables posted from pipeline callbacks
         * touch the view on the UI thread.
         */
        Handler handler = new Handler(Looper.getMainLooper());
        private DialogInterface.OnCancelListener cancelListener;
        /**
         * Null until the constructor, UserManager, Realm or the network supplies it;
         * refreshRelationButtons, updateFollowButton and handleFollowResponse dereference it, so
         * they only run once it is set.
         */
        private UserDetailInfo detailInfo;
        private Context context;
        private Tag tag;
        /**
         * Set only by the id constructor; the detail constructor leaves it at 0, which is why
         * getTargetUserId prefers detailInfo's id.
         */
        private int userId;
        /**
         * Compared with userId in setupSelfLayout, setupViewerLayout and setupKickIfAllowed; when
         * the two are equal, the viewer card never gets the controller layout or the kick button.
         */
        private int viewerId;
        private String imageUrl;
        private String source;
        private LiveAssistManager assistManager;
        /**
         * Copied from detailInfo in refreshRelationButtons; setupKickButton shows the kick corner
         * only when it is true.
         */
        private boolean kickedOut;
        /**
         * performFirstAction calls firstListener with which -1; performThirdAction calls
         * thirdListener with -3, and performSecondAction calls fourthListener with -3 as well.
         */
        private DialogInterface.OnClickListener thirdListener;
        private DialogInterface.OnClickListener fourthListener;
        private DialogInterface.OnClickListener firstListener;
        private DialogInterface.OnClickListener secondListener;
        /**
         * Chooses the third button's label in updatePubMessageText; clicking that button posts
         * DisableUserPubMessageEvent whichever label is shown.
         */
        private boolean enableMessage;
        /**
         * Read by onKickClick to choose between a seat kick and a room kick.
         */
        private boolean seatUser;

        public Builder(Context context, Tag tag, int userId, int viewerId, String imageUrl, String source, LiveAssistManager assistManager) {
            this.assistManager = assistManager;
            this.context = context;
            this.userId = userId;
            this.viewerId = viewerId;
            this.imageUrl = imageUrl;
            this.tag = tag;
            this.source = source;
        }


        /**
         * With this constructor userId stays 0 and imageUrl stays null, so create4 uses the passed
         * detail at once; if detailInfo is null, the Realm lookups search for id 0.
         */
        public Builder(Context context, Tag tag, UserDetailInfo detailInfo, String source, LiveAssistManager assistManager) {
            this.assistManager = assistManager;
            this.context = context;
            this.detailInfo = detailInfo;
            this.tag = tag;
            this.source = source;
        }

        // Looks up the encoded image file in the main or the small disk cache.
        public static File getCachedFile(Uri uri, Object o) {
            File imageFile = null;
            // Returns null when uri is null or when the key is in neither cache. The main cache is
            // checked first, and each hit is cast to FileBinaryResource to reach the underlying
            // file; o is passed to the cache key factory as the caller context.
            if (uri != null) {
                com.facebook.cache.common.CacheKey cacheKey = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), o);
                if (com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                    com.facebook.binaryresource.FileBinaryResource cache = (com.facebook.binaryresource.FileBinaryResource) (com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey));
                    imageFile = cache.getFile();
                } else if (com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                    com.facebook.binaryresource.FileBinaryResource cacheResource = (com.facebook.binaryresource.FileBinaryResource) (com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey));
                    imageFile = cacheResource.getFile();
                }
            }
            return imageFile;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setFirstListener(DialogInterface.OnClickListener listener) {
            this.firstListener = listener;
            return this;
        }

        public Builder setSecondListener(DialogInterface.OnClickListener listener) {
            this.secondListener = listener;
            return this;
        }

        public Builder setThirdListener(DialogInterface.OnClickListener listener) {
            this.thirdListener = listener;
            return this;
        }

        public Builder setFourthListener(DialogInterface.OnClickListener listener) {
            this.fourthListener = listener;
            return this;
        }

        public Builder setEnableMessage(boolean enbled) {
            this.enableMessage = enbled;
            return this;
        }

        public Builder setSeatUser(boolean seaUser) {
            this.seatUser = seaUser;
            return this;
        }

        /**
         * Trace for a viewer tapping user 42, who is not the current user, with no detail passed:
         * setupViewerLayout runs, a cached RealmUser fills the card with its second and third
         * buttons disabled, the card is shown, and fetchUserDetail then re-enables those buttons
         * through saveUserDetail and refreshRelationButtons when the reply arrives.
         */
        public CustomUserOperationDialog create4() {
            final CustomUserOperationDialog dialog = new CustomUserOperationDialog(context, R.style.custom_dialog_in_bottom_theme);
            // cancelable is always true here, so the card closes on back and on an outside touch.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // The layout runs before any cached detail is read, so the controller checks inside
            // the layouts use detailInfo's id only when it came from the constructor; otherwise
            // they use userId.
            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    setupViewerLayout(dialog);
                    EventUtils.getInstance().trackViewerOpenUserCard(context);
                    break;
                case PLAYER_CLICK_AVATAR:
                    setupOwnerLayout(dialog);
                    EventUtils.getInstance().trackPlayerOpenUserCard(context);
                    break;
                case PLAYER_CLICK_SEAT_USER:
                    setupKickLayout(dialog);
                    EventUtils.getInstance().trackPlayerOpenUserCard(context);
                    break;
                case SEAT_VIEWER_CLICK:
                    setupSeatLayout(dialog);
                    EventUtils.getInstance().trackViewerOpenUserCard(context);
                    break;
            }
            User currentUser = KratosApplication.getCurrentUser();
            // When the target is the current user, the detail held by UserManager replaces any
            // passed detailInfo; if UserManager has none, the passed value stays.
            if (currentUser.getUserId() == userId) {
                UserDetailInfo cachedInfo = UserManager.getInstance().getUserDetailInfo();
                if (cachedInfo != null) {
                    detailInfo = cachedInfo;
                }
            }
            // With detail in hand the card is filled and shown at once, and fetchUserDetail
            // refreshes it from the network afterwards.
            if (detailInfo != null) {
                refreshRelationButtons(dialog);
                fetchUserDetail(dialog);
                dialog.show();
            } else {
                // One Realm instance serves both lookups below and is closed at the end of this
                // branch.
                Realm realm = Realm.getDefaultInstance();
                RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", userId).findFirst();
                User cachedUser = realmUser != null ? User.realmValueOf(realmUser) : null;
                // updateUserDisplay disables the second and third buttons until detail is known; a
                // null cachedUser makes it show placeholders.
                updateUserDisplay(dialog, cachedUser);
                // Runs after updateUserDisplay, so the caller's imageUrl replaces the avatar
                // loaded from the cached user.
                if (!TextUtils.isEmpty(imageUrl)) {
                    FrescoImageLoader.loadRoundedAvatarWithHeight(context, imageUrl, dialog.avatar);
                }
                // The card is shown before the detail lookup so that the isShowing check below
                // passes; refreshRelationButtons requires detailInfo to be assigned first.
                dialog.show();
                RealmUserDetailInfo realmDetail = realm.where(RealmUserDetailInfo.class).equalTo("id", userId).findFirst();
                if (realmDetail != null) {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            detailInfo = UserDetailInfo.realmValueOf(realmDetail);
                            refreshRelationButtons(dialog);
                            fetchUserDetail(dialog);
                        }
                    }
                } else {
                    // Without cached detail only the network can fill detailInfo, and the second
                    // and third buttons stay disabled until saveUserDetail runs.
                    fetchUserDetail(dialog);
                }
                realm.close();
            }
            return dialog;
        }

        private void fetchUserDetail(final CustomUserOperationDialog dialog) {
            // The id comes from getTargetUserId, so once detail is loaded the request uses the
            // detail's own id.
            DataClient.fetchUserDetailInfo(getTargetUserId(), data -> saveUserDetail(dialog, data), null);
        }

        /**
         * Realm is written before the isShowing check, so the cache is updated even after the card
         * has closed; detailInfo and the buttons change only while the card is showing.
         */
        private void saveUserDetail(final CustomUserOperationDialog dialog, UserDetailInfo data) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(data.getRealmData());
            realm.commitTransaction();
            realm.close();
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    return;
                }
                detailInfo = data;
                refreshRelationButtons(dialog);
            }
        }

        /**
         * Called from the permission replies in the owner and seat-kick layouts. It reads the
         * second button's label at call time, so applyPrivatePermission must relabel the button
         * before calling it. The second button opens chat only when its text equals the literal
         * below; any other label sends it to performThirdAction.
         */
        private void bindListeners(final CustomUserOperationDialog target) {
            target.setOnCancelListener(cancelListener);
            target.firstButton.setOnClickListener(v -> onFirstIconClick(target, v));
            if (target.secondButton.getText().equals("私信")) {
                target.secondButton.setOnClickListener(v -> onSecondIconClick(target, v));
            } else {
                target.secondButton.setOnClickListener(v -> onAvatarClick(target, v));
            }
            target.thirdButton.setOnClickListener(v -> onDisablePubMessageClick(target, v));
            // The avatar opens a profile through performThirdAction, the second corner runs
            // performFourthAction (kick for the player tags), and the first corner toggles
            // controller status.
            target.avatar.setOnClickListener(v -> onThirdIconClick(target, v));
            target.secondIconLayout.setOnClickListener(v -> onFourthIconClick(target, v));
            target.firstIconLayout.setOnClickListener(v -> onSetControllerClick(target, v));
        }

        final void onFirstIconClick(CustomUserOperationDialog dialog, View v) {
            performFirstAction(dialog);
        }

        @Override
        public final void onSecondIconClick(CustomUserOperationDialog dialog, View v) {
            performSecondAction(dialog);
        }

        final void onAvatarClick(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }

        final void onDisablePubMessageClick(CustomUserOperationDialog dialog, View v) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DisableUserPubMessageEvent(getTargetUserId()));
            dialog.dismiss();
        }

        final void onThirdIconClick(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }

        final void onFourthIconClick(CustomUserOperationDialog dialog, View v) {
            performFourthAction(dialog);
        }

        /**
         * Looks up the target's assist type. TEMP cancels it and NOT sets it, and in both cases
         * the icon and caption switch right after the request call instead of waiting for a reply.
         * FINAL first asks for confirmation in a separate alert. Without an assistManager nothing
         * happens.
         */
        final void onSetControllerClick(CustomUserOperationDialog dialog, View v) {
            if (assistManager != null) {
                final LiveAssistManager.AssistType type = assistManager.getAssistType(detailInfo != null ? detailInfo.getUserBasicInfo().getUserId() : userId);
                switch (type) {
                    case TEMP:
                        DataClient.cancelAssist(source, getTargetUserId());
                        dialog.topRightFirstIcon.setBackgroundResource(R.drawable.setting_controller_after);
                        dialog.setControllerText.setText("设置场控");
                        break;
                    case NOT:
                        DataClient.setAssist(source, getTargetUserId());
                        dialog.topRightFirstIcon.setBackgroundResource(R.drawable.setting_controller_before);
                        dialog.setControllerText.setText("取消场控");
                        break;
                    case FINAL:
                        new AlertDialog.Builder(context).setTitle(R.string.tips_text)
                                .setMessage(R.string.remove_final_assist_alert_title)
                                .setPositiveButton(R.string.sure_text, (dialogInterface, which) -> onSetControllerConfirm(dialog, dialogInterface, which))
                                .setNegativeButton(R.string.cancel_text, null)
                                .create()
                                .show();
                }

            }
        }

        /**
         * Runs only from the positive button of the FINAL alert; it returns the corner to the same
         * uncontrolled look that TEMP produces.
         */
        final void onSetControllerConfirm(CustomUserOperationDialog dialog, DialogInterface dialog1, int which) {
            DataClient.cancelFinalAssist(getTargetUserId());
            dialog.topRightFirstIcon.setBackgroundResource(R.drawable.setting_controller_after);
            dialog.setControllerText.setText("设置场控");
        }

        /**
         * Does not dismiss, so the card stays open and handleFollowResponse can redraw the follow
         * button. The two seat tags only call the listener.
         */
        private void performFirstAction(CustomUserOperationDialog dialog) {
            if (firstListener != null) {
                firstListener.onClick(dialog, -1);
            }

            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    toggleFollow(dialog);
                    break;
                case PLAYER_CLICK_AVATAR:
                    toggleFollow(dialog);
                    break;

            }
        }

        /**
         * Calls the listener, then navigates: a viewer looking at their own card and
         * SEAT_VIEWER_CLICK both open the current user's profile; for other users a profile opens
         * only once detailInfo is loaded. PLAYER_CLICK_SEAT_USER navigates nowhere. The card is
         * always dismissed.
         */
        private void performThirdAction(CustomUserOperationDialog dialog) {
            if (thirdListener != null) {
                thirdListener.onClick(dialog, -3);
            }

            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    if (KratosApplication.getCurrentUser().getUserId() == userId) {
                        Navigator.openProfile(context);
                        break;
                    }
                    if (detailInfo != null) {
                        Navigator.openUserProfile(context, detailInfo.getUserBasicInfo());
                    }
                    break;
                case PLAYER_CLICK_AVATAR:
                    if (detailInfo != null) {
                        Navigator.openUserProfile(context, detailInfo.getUserBasicInfo());
                    }
                    break;
                case SEAT_VIEWER_CLICK:
                    Navigator.openProfile(context);
                    break;
            }
            dialog.dismiss();
        }

        /**
         * Calls no listener. A viewer's card posts a report, the owner's avatar card a room kick,
         * and a seat card opened by the player a seat kick; SEAT_VIEWER_CLICK posts nothing. All
         * cases dismiss.
         */
        private void performFourthAction(CustomUserOperationDialog dialog) {
            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ReportUserRequestEvent(getTargetUserId()));
                    break;
                case PLAYER_CLICK_AVATAR:
                    org.greenrobot.eventbus.EventBus.getDefault().post(new KickUserFromRoomRequestEvent(getTargetUserId()));
                    break;
                case PLAYER_CLICK_SEAT_USER:
                    org.greenrobot.eventbus.EventBus.getDefault().post(new KickSeatUserRequestEvent(getTargetUserId()));
                    break;
            }
            dialog.dismiss();
        }

        /**
         * Examples: the id constructor with userId 42 and no detail yields 42; once detail is
         * loaded, its id is used; the detail constructor with no basic info yields 0.
         */
        public int getTargetUserId() {
            return detailInfo != null && detailInfo.getUserBasicInfo() != null ? detailInfo.getUserBasicInfo().getUserId() : userId;
        }

        /**
         * Casts context to BaseActivity for the two avatar tags, so the Builder's context must be
         * a BaseActivity there or the cast throws. The player's tracking call runs even when
         * detail is missing. SEAT_VIEWER_CLICK posts the leave-seat request instead of opening
         * chat.
         */
        private void performSecondAction(CustomUserOperationDialog dialog) {
            if (fourthListener != null) {
                fourthListener.onClick(dialog, -3);
            }

            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    if (detailInfo == null) {
                        break;
                    }
                    ((BaseActivity) context).getFightManager().openChatDetail(context, detailInfo.getUserBasicInfo());
                    break;

                case PLAYER_CLICK_AVATAR:
                    if (detailInfo != null) {
                        ((BaseActivity) context).getFightManager().openChatDetail(context, detailInfo.getUserBasicInfo());
                    }
                    EventUtils.getInstance().trackPlayerPrivateMessage(context);
                    break;
                case SEAT_VIEWER_CLICK:
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PreLeaveSeatUserEvent(getTargetUserId()));
                    break;
            }
            dialog.dismiss();
        }

        /**
         * Listeners are bound right here, with no wait for a permission reply: the first button
         * and the avatar reach performThirdAction, which for this tag opens the current user's
         * profile, and the second button posts the leave-seat request.
         */
        private void setupSeatLayout(CustomUserOperationDialog dialog) {
            dialog.topRightSecondIcon.setVisibility(View.GONE);
            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.secondButton.setVisibility(View.VISIBLE);
            dialog.thirdButton.setVisibility(View.GONE);

            dialog.reportText.setVisibility(View.GONE);
            dialog.firstButton.setTextColor(context.getResources().getColor(R.color.mid_black));
            dialog.secondButton.setTextColor(context.getResources().getColor(R.color.main_pink));
            int butonWidth = (ScreenUtil.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.alert_img_margin) * 2
                    - context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small) * 1
                    - context.getResources().getDimensionPixelOffset(R.dimen.stroke_9_3_width)) / 3;
            dialog.avatar.setOnClickListener(v -> onReportIconClick(dialog, v));

            dialog.firstButton.setOnClickListener(v -> onMainPageClick(dialog, v));
            dialog.secondButton.setOnClickListener(v -> onPreLeaveSeatClick(dialog, v));

        }

        final void onReportIconClick(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }

        final void onMainPageClick(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }

        final void onPreLeaveSeatClick(CustomUserOperationDialog dialog, View v) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PreLeaveSeatUserEvent(getTargetUserId()));
            dialog.dismiss();
        }

        /**
         * Layout for the player tapping a seat user. It is styled like the owner card, and the
         * kick corner reaches performFourthAction, which for this tag posts a seat kick rather
         * than a room kick.
         */
        private void setupKickLayout(CustomUserOperationDialog dialog) {
            dialog.topRightSecondIcon.setBackgroundResource(R.drawable.kick_out);
            dialog.topRightSecondIcon.setVisibility(View.VISIBLE);
            dialog.reportText.setVisibility(View.VISIBLE);
            dialog.reportText.setText("踢出");
            // True for TEMP or FINAL assist types; false for NOT or when there is no
            // assistManager.
            boolean controllTag = assistManager != null && assistManager.getAssistType(detailInfo != null ? detailInfo.getUserBasicInfo().getUserId() : userId) != LiveAssistManager.AssistType.NOT;
            int buttonWidth = (ScreenUtil.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.alert_img_margin) * 2
                    - context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small) * 2
                    - context.getResources().getDimensionPixelOffset(R.dimen.stroke_9_3_width)) / 3;


            if (controllTag) {
                dialog.topRightFirstIcon.setBackgroundResource(R.drawable.setting_controller_before);
                dialog.setControllerText.setText("取消场控");
            } else {
                dialog.topRightFirstIcon.setBackgroundResource(R.drawable.setting_controller_after);
                dialog.setControllerText.setText("设置场控");
            }
            dialog.topRightFirstIcon.setVisibility(View.VISIBLE);
            dialog.setControllerText.setVisibility(View.VISIBLE);

            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.secondButton.setText(R.string.private_message);
            dialog.thirdButton.setText(R.string.disable_pub_message);
            // Overrides the label set on the line above, using enableMessage: true gives the
            // enable label, false keeps the disable one.
            updatePubMessageText(dialog);
            // Handlers for the first, second and third buttons, the avatar and both corner icons
            // are bound when this reply arrives. A failed reply binds them with the labels set
            // here.
            DataClient.getPrivateMessagePermission(data -> applyPrivatePermission(dialog, data), (code, message, data) -> bindListeners(dialog));
        }

        /**
         * Relabels before bindListeners so that the second button's route matches the label the
         * user sees.
         */
        private void applyPrivatePermission(CustomUserOperationDialog dialog, PrivatePermissionResponse data) {
            if (!data.isHasPermission()) {
                dialog.secondButton.setText("主页");
            }
            bindListeners(dialog);
        }

        /**
         * PLAYER_CLICK_AVATAR: the owner's own card uses the self layout; any other user gets the
         * kick corner, the controller toggle and three buttons, whose listeners are bound only by
         * the permission reply.
         */
        private void setupOwnerLayout(CustomUserOperationDialog dialog) {
            User currentUser = KratosApplication.getCurrentUser();
            if (currentUser.getUserId() == userId) {
                setupSelfLayout(dialog, currentUser);
            } else {
                boolean controlling = assistManager != null && assistManager.getAssistType(detailInfo != null ? detailInfo.
                        getUserBasicInfo().getUserId() : userId) != LiveAssistManager.AssistType.NOT;

                dialog.topRightSecondIcon.setBackgroundResource(R.drawable.kick_out);
                dialog.topRightSecondIcon.setVisibility(View.VISIBLE);
                dialog.reportText.setText("踢出");
                dialog.reportText.setVisibility(View.VISIBLE);
                if (controlling) {
                    dialog.topRightFirstIcon.setBackgroundResource(R.drawable.setting_controller_before);
                    dialog.setControllerText.setText("取消场控");
                } else {
                    dialog.topRightFirstIcon.setBackgroundResource(R.drawable.setting_controller_after);
                    dialog.setControllerText.setText("设置场控");
                }
                dialog.topRightFirstIcon.setVisibility(View.VISIBLE);
                dialog.setControllerText.setVisibility(View.VISIBLE);

                dialog.firstButton.setVisibility(View.VISIBLE);
                dialog.secondButton.setText(R.string.private_message);
                dialog.thirdButton.setText(R.string.disable_pub_message);
                updatePubMessageText(dialog);
                // Until this reply or its failure arrives, none of the buttons, the avatar or the
                // corner layouts has a listener from this Builder.
                DataClient.getPrivateMessagePermission(data -> applyOwnerPrivatePermission(dialog, data), (code, message, data) -> bindListeners(dialog));

            }
        }

        /**
         * Unlike applyPrivatePermission, this also forces the second button visible when
         * permission is granted.
         */
        private void applyOwnerPrivatePermission(CustomUserOperationDialog dialog, PrivatePermissionResponse data) {
            if (data.isHasPermission()) {
                dialog.secondButton.setVisibility(View.VISIBLE);
            } else {
                dialog.secondButton.setText("主页");
            }
            bindListeners(dialog);
        }

        /**
         * Only the second button stays, with a literal label; both it and the avatar reach
         * performThirdAction. For VIEWER_CLICK_AVATAR that opens the current user's profile, and
         * for PLAYER_CLICK_AVATAR it opens the profile from detailInfo. The open is tracked only
         * when userId equals viewerId.
         */
        private void setupSelfLayout(CustomUserOperationDialog dialog, User currentUser) {
            dialog.topRightSecondIcon.setVisibility(View.GONE);
            dialog.secondButton.setVisibility(View.VISIBLE);
            dialog.firstButton.setVisibility(View.GONE);
            dialog.thirdButton.setVisibility(View.GONE);
            dialog.secondButton.setText("主页");
            dialog.firstLine.setVisibility(View.GONE);
            dialog.secondLine.setVisibility(View.GONE);
            dialog.reportText.setVisibility(View.GONE);
            if (userId == viewerId) {
                boolean isSelf = currentUser.getUserId() == viewerId;

                if (isSelf) {
                    EventUtils.getInstance().trackAnchorOpenOwnCard(context);
                } else {
                    EventUtils.getInstance().trackViewerOpenAnchorCard(context);
                }

            }

            dialog.secondButton.setOnClickListener(v -> onMainPageButtonClick(dialog, v));
            dialog.avatar.setOnClickListener(v -> onMainPageAvatarClick(dialog, v));
        }
        final void onMainPageButtonClick(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }

        final void onMainPageAvatarClick(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }
        /**
         * Example: the current user is assisting, the target is 7 and viewerId is 3, so the report
         * layout is used; if the target were 3, or the user were not assisting, the main page
         * layout would be used.
         */
        private void setupViewerLayout(CustomUserOperationDialog dialog) {
            User currentUser = KratosApplication.getCurrentUser();
            if (currentUser.getUserId() == userId) {
                setupSelfLayout(dialog, currentUser);
            } else {
                boolean isController = (assistManager != null) && assistManager.isAssisting();
                if (isController && userId != viewerId) {
                    setupReportLayout(dialog);
                } else {
                    setupMainPageLayout(dialog);
                }
            }
        }

        /**
         * The first corner becomes kick and the second becomes report. This layout is what the
         * viewer's card looks like while the current user is assisting.
         */
        private void setupReportLayout(CustomUserOperationDialog dialog) {
            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.topRightFirstIcon.setBackgroundResource(R.drawable.kick_out);
            dialog.topRightFirstIcon.setVisibility(View.VISIBLE);
            dialog.setControllerText.setText("踢出");
            dialog.setControllerText.setVisibility(View.VISIBLE);
            dialog.topRightSecondIcon.setBackgroundResource(R.drawable.live_report_icon);
            dialog.topRightSecondIcon.setVisibility(View.VISIBLE);
            dialog.reportText.setVisibility(View.VISIBLE);
            dialog.reportText.setText("举报");
            dialog.thirdButton.setVisibility(View.VISIBLE);
            dialog.secondButton.setText("主页");
            dialog.secondButton.setTextColor(context.getResources().getColor(R.color.mid_black));

            dialog.thirdButton.setText(R.string.disable_pub_message);
            updatePubMessageText(dialog);
            // bindFollowListeners is called after the second button gets its literal label, which
            // it compares against.
            bindFollowListeners(dialog);


        }

        /**
         * Layout for ordinary viewers: a report corner, a kick corner only when kickedOut, and
         * buttons for follow, main page and private message.
         */
        private void setupMainPageLayout(CustomUserOperationDialog dialog) {
            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.topRightSecondIcon.setBackgroundResource(R.drawable.live_report_icon);
            dialog.topRightSecondIcon.setVisibility(View.VISIBLE);
            dialog.reportText.setText("举报");
            dialog.reportText.setVisibility(View.VISIBLE);
            // On a fresh Builder kickedOut is still false here, because refreshRelationButtons
            // sets it later; setupKickIfAllowed repeats this call once detail has arrived.
            setupKickButton(dialog);
            dialog.thirdButton.setVisibility(View.VISIBLE);

            int butonWidth = (ScreenUtil.getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.alert_img_margin) * 2
                    - context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small) * 2
                    - context.getResources().getDimensionPixelOffset(R.dimen.stroke_9_3_width)) / 3;
            dialog.secondButton.setText(R.string.main_page);
            dialog.secondButton.setTextColor(context.getResources().getColor(R.color.mid_black));
            dialog.thirdButton.setText(R.string.private_message);
            dialog.thirdButton.setTextColor(context.getResources().getColor(R.color.mid_black));
            // Binds first to follow, second to profile, third to chat through performSecondAction,
            // avatar to profile, and the report corner to performFourthAction.
            bindReportListeners(dialog);
            // The reply only shows or hides the private-message button; a failure leaves it
            // visible.
            DataClient.getPrivateMessagePermission(data -> updateThirdButtonVisibility(dialog, data), (code, message, data) -> {
            });
        }

        private static void updateThirdButtonVisibility(CustomUserOperationDialog dialog, PrivatePermissionResponse data) {
            if (data.isHasPermission()) {
                dialog.thirdButton.setVisibility(View.VISIBLE);
            } else {
                dialog.thirdButton.setVisibility(View.GONE);
            }
        }

        /**
         * When kickedOut is true the first corner icon is resized to the kick dimensions and its
         * layout gets onKickClick; otherwise the icon and caption are hidden and the layout keeps
         * whatever listener it already had.
         */
        private void setupKickButton(CustomUserOperationDialog dialog) {
            if (dialog != null) {
                if (kickedOut) {
                    dialog.topRightFirstIcon.setBackgroundResource(R.drawable.kick_out);
                    ViewGroup.LayoutParams layoutParams = dialog.topRightFirstIcon.getLayoutParams();
                    layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.live_dialog_kick_width);
                    layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.live_dialog_kick_height);
                    dialog.topRightFirstIcon.setVisibility(View.VISIBLE);
                    dialog.setControllerText.setVisibility(View.VISIBLE);
                    dialog.firstIconLayout.setOnClickListener(v -> onKickClick(dialog, v));

                } else {
                    dialog.topRightFirstIcon.setVisibility(View.GONE);
                    dialog.setControllerText.setVisibility(View.GONE);

                }
            }
        }

        final void onKickClick(CustomUserOperationDialog dialog, View v) {
            if (seatUser) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new KickSeatUserRequestEvent(getTargetUserId()));
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(new KickUserFromRoomRequestEvent(getTargetUserId()));
            }
            dialog.dismiss();
        }

        /**
         * These conditions are reached only on cards that took setupMainPageLayout: not the
         * current user, not assisting, and a target other than viewerId.
         */
        private void setupKickIfAllowed(CustomUserOperationDialog dialog) {
            User currentUser = KratosApplication.getCurrentUser();
            if (currentUser.getUserId() != userId && !(assistManager != null && assistManager.isAssisting()) && userId != viewerId) {
                setupKickButton(dialog);
            }
        }

        private void bindReportListeners(CustomUserOperationDialog dialog) {
            // Only the three bind methods attach cancelListener, so the seat and self layouts
            // never get it.
            dialog.setOnCancelListener(cancelListener);
            dialog.firstButton.setOnClickListener(v -> onFirstActionClick(dialog, v));
            dialog.secondButton.setOnClickListener(v -> onSecondActionClick(dialog, v));
            dialog.thirdButton.setOnClickListener(v -> onThirdActionClick(dialog, v));
            dialog.avatar.setOnClickListener(v -> onFourthActionClick(dialog, v));
            dialog.secondIconLayout.setOnClickListener(v -> onFifthActionClick(dialog, v));
        }
        /**
         * Each of these handlers exists so that a lambda can forward to the matching perform
         * method: follow, profile, chat, profile, report or kick.
         */
        final void onFirstActionClick(CustomUserOperationDialog dialog, View v) {
            performFirstAction(dialog);
        }


        final void onSecondActionClick(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }

        final void onThirdActionClick(CustomUserOperationDialog dialog, View v) {
            performSecondAction(dialog);
        }

        final void onFourthActionClick(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }


        final void onFifthActionClick(CustomUserOperationDialog dialog, View v) {
            performFourthAction(dialog);
        }

        /**
         * Called only from setupReportLayout, which has already set the literal label, so there
         * the second button goes to performThirdAction.
         */
        private void bindFollowListeners(CustomUserOperationDialog dialog) {
            dialog.setOnCancelListener(cancelListener);
            dialog.firstButton.setOnClickListener(v -> onEighthActionClick(dialog, v));
            if (dialog.secondButton.getText().equals("主页")) {
                dialog.secondButton.setOnClickListener(v -> onSixthActionClick(dialog, v));
            } else {
                dialog.secondButton.setOnClickListener(v -> onSeventhActionClick(dialog, v));
            }
            // The third button posts DisableUserPubMessageEvent through onDismissClick, and the
            // avatar opens a profile through onDismissAction.
            dialog.thirdButton.setOnClickListener(v -> onDismissClick(dialog, v));
            dialog.avatar.setOnClickListener(v -> onDismissAction(dialog, v));
            dialog.secondIconLayout.setOnClickListener(v -> onReportClick(dialog, v));
            // Always a room kick; seatUser is not consulted on this path.
            dialog.firstIconLayout.setOnClickListener(v -> onKickFromRoomClick(dialog, v));


        }

        final void onSixthActionClick(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }


        final void onSeventhActionClick(CustomUserOperationDialog dialog, View v) {
            performSecondAction(dialog);
        }

        final void onEighthActionClick(CustomUserOperationDialog dialog, View v) {
            performFirstAction(dialog);
        }

        private void onDismissClick(CustomUserOperationDialog dialog, View view) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DisableUserPubMessageEvent(getTargetUserId()));
            dialog.dismiss();
        }

        private void onDismissAction(CustomUserOperationDialog dialog, View v) {
            performThirdAction(dialog);
        }

        private void onReportClick(CustomUserOperationDialog dialog, View view) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ReportUserRequestEvent(getTargetUserId()));
            dialog.dismiss();
        }

        private void onKickFromRoomClick(CustomUserOperationDialog dialog, View view) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new KickUserFromRoomRequestEvent(getTargetUserId()));
            dialog.dismiss();
        }

        /**
         * Does not change any view itself; handleFollowResponse flips the relation when the reply
         * arrives. The request's own failure callback is null.
         */
        private void toggleFollow(final CustomUserOperationDialog dialog) {
            if (detailInfo != null) {
                // FOLLOWED and STARFRIEND send UNFOLLOW, and any other relation sends a FOLLOWED
                // request. Nothing is sent until detail info is
                // loaded.
                DataClient.changeRelation(getTargetUserId(), detailInfo.getRelation() == RelationType.FOLLOWED.getCode() || detailInfo.getRelation() == RelationType.STARFRIEND.getCode() ? RelationType.UNFOLLOW.getCode() : RelationType.FOLLOWED.getCode(), source, detailInfo.getUserBasicInfo(), data -> handleFollowResponse(dialog, data), null);
            }
        }

        /**
         * Flips the relation based on detailInfo at reply time and ignores the response body.
         * Example: FOLLOWED, so UNFOLLOW was sent; this switch sets UNFOLLOW in Realm and in
         * memory, then posts unFollowed and VisibilityFollowEvent VISIBLE. STARFRIEND also ends up
         * UNFOLLOW. For any other code the switch changes nothing, but the button is still
         * redrawn.
         */
        private void handleFollowResponse(CustomUserOperationDialog dialog, FollowResponse data) {
            // Shadows the userId field so that the Realm lookup and all posted events use the same
            // target id.
            int userId = getTargetUserId();
            Realm realmuserr = Realm.getDefaultInstance();
            RealmUserDetailInfo realmDetailInfo = realmuserr.where(RealmUserDetailInfo.class).equalTo("id", userId).findFirst();
            switch (RelationType.codeNumOf(detailInfo.getRelation())) {
                case UNFOLLOW:
                    if (realmDetailInfo != null) {
                        // Realm objects can only be changed inside a transaction; the record is
                        // updated only if it is already cached.
                        realmuserr.beginTransaction();
                        realmDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                        realmuserr.commitTransaction();
                    }
                    detailInfo.setRelation(RelationType.FOLLOWED.getCode());
                    SessionManager.publishRelationChange(new RelationTypeChangeEvent(userId, RelationType.FOLLOWED));

                    org.greenrobot.eventbus.EventBus.getDefault().post(new PopularUserOperationEvent(userId, PopularUserOperationEvent.OperationStatus.Followed));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FollowEvent(0, userId));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new VisibilityFollowEvent(View.GONE, userId));
                    break;
                case STARFRIEND:
                case FOLLOWED:
                    if (realmDetailInfo != null) {
                        realmuserr.beginTransaction();
                        realmDetailInfo.setRelation(RelationType.UNFOLLOW.getCode());
                        realmuserr.commitTransaction();
                    }

                    detailInfo.setRelation(RelationType.UNFOLLOW.getCode());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PopularUserOperationEvent(userId, PopularUserOperationEvent.OperationStatus.unFollowed));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FollowEvent(0, userId));

                    SessionManager.publishRelationChange(new RelationTypeChangeEvent(userId, RelationType.UNFOLLOW));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new VisibilityFollowEvent(View.VISIBLE, userId));
                    break;
            }
            realmuserr.close();
            // Memory and Realm are already updated at this point; only the redraw is skipped when
            // the card has closed.
            if (dialog != null && dialog.isShowing()) {
                updateFollowButton(dialog);
            }
        }

        /**
         * Requires detailInfo to be set. It re-enables the buttons that updateUserDisplay
         * disabled, and it copies kickedOut before the tag switch so that setupKickIfAllowed sees
         * the current value. SEAT_VIEWER_CLICK gets no follow button update.
         */
        private void refreshRelationButtons(CustomUserOperationDialog dialog) {

            dialog.secondButton.setEnabled(true);
            dialog.thirdButton.setEnabled(true);
            updateUserInfo(dialog, detailInfo.getUserBasicInfo());
            kickedOut = detailInfo.isKickOut();
            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    updateFollowButton(dialog);
                    setupKickIfAllowed(dialog);
                    break;
                case PLAYER_CLICK_AVATAR:
                    updateFollowButton(dialog);
                    break;
                case PLAYER_CLICK_SEAT_USER:
                    updateFollowButton(dialog);

                    break;
            }
            updateVipAndLevel(dialog, detailInfo.getUserBasicInfo());

        }

        /**
         * A vip value of 1 shows the badge and any other value hides it; a null user changes
         * nothing.
         */
        private void updateVipAndLevel(CustomUserOperationDialog dialog, User user) {
            if (user != null) {
                if (user.getVip() == 1) {
                    dialog.vipView.setVisibility(View.VISIBLE);
                } else {
                    dialog.vipView.setVisibility(View.GONE);
                }
                dialog.levelView.setUserLevel(user.getGrade());
            }
        }

        /**
         * A gender value of 1 picks the male icon and any other value the female icon; a null user
         * leaves the card unchanged.
         */
        private void updateUserInfo(CustomUserOperationDialog dialog, User userBasicInfo) {

            if (userBasicInfo != null) {
                FrescoImageLoader.loadRoundedAvatarWithHeight(context, userBasicInfo.getAvatar(), dialog.avatar);
                dialog.titleText.setText(userBasicInfo.getNickName());
                dialog.descriptionText.setText(userBasicInfo.getDescription());
                dialog.userIdText.setText(userBasicInfo.getUserName());
                if (userBasicInfo.getGender() == 1) {
                    dialog.genderIcon.setImageResource(R.drawable.gender_male_user);
                } else {
                    dialog.genderIcon.setImageResource(R.drawable.gender_female_user);
                }
                String[] grades = LevelIcon.getLogoUrls(userBasicInfo.getGrade());
                if (grades != null && grades.length > 1) {
                }
            }
        }

        /**
         * url must be non-null, since contains is called on it. A url containing the marker is
         * prefetched as a bitmap, and its disk-cached file is decoded as an animation; any other
         * url goes straight to the drawee.
         */
        public void loadAvatar(final SimpleDraweeView v, final String url) {
            if (url.contains("_apng")) {
                FrescoImageLoader.prefetchImage(url, new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        try {
                            // A null bitmap or view clears the image on the main thread instead of
                            // trying to decode.
                            if (bitmap == null || v == null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        resetImageSilently(v);
                                    }
                                });
                                return;
                            }
                            final File input = getCachedFile(Uri.parse(url), v);
                            // The file travels to playApng through the view's tag, because
                            // playApng runs later from a runnable posted to the view.
                            v.setTag(input);
                            v.post(new Runnable() {
                                @Override
                                public void run() {
                                    playApng(v);
                                }
                            });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    resetImageQuietly(v);
                                }
                            });
                        }

                    }

                    @Override
                    protected void onFailureImpl(com.facebook.datasource.DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                resetImage(v);
                            }
                        });

                    }
                }, v);
            } else {
                v.setImageURI(Uri.parse(url));
            }
        }

        /**
         * Reads the file from the view's tag, prepares and decodes it, then starts the animation;
         * if decode returns null the current image stays, and any exception clears it.
         */
        private static void playApng(SimpleDraweeView v) {
            if (v != null) {
                try {
                    ApngDecoder.prepare(KratosApplication.getAppContext(), (File) v.getTag());
                    AnimationDrawable ad = ApngDecoder.decode((File) v.getTag());
                    if (ad != null) {
                        v.setImageDrawable(ad);
                        ad.start();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (v != null) {
                        v.setImageURI(Uri.EMPTY);
                    }
                }

            }
        }

        /**
         * Used when the prefetch delivers no bitmap; resetImage serves onFailureImpl and
         * resetImageQuietly the exception path, and all three clear to Uri.EMPTY.
         */
        private static void resetImageSilently(SimpleDraweeView v) {
            if (v != null) {
                v.setImageURI(Uri.EMPTY);
            }
        }

        private static void resetImage(SimpleDraweeView v) {
            if (v != null) {
                v.setImageURI(Uri.EMPTY);
            }
        }

        private static void resetImageQuietly(SimpleDraweeView v) {
            if (v != null) {
                v.setImageURI(Uri.EMPTY);
            }
        }


        /**
         * Disables the second and third buttons until refreshRelationButtons re-enables them.
         * Without a cached user it shows the literal placeholder, the male icon, level 1 and the
         * follow label.
         */
        private void updateUserDisplay(CustomUserOperationDialog dialog, User cachedUserInfo) {
            dialog.secondButton.setEnabled(false);
            dialog.thirdButton.setEnabled(false);
            if (cachedUserInfo != null) {
                updateUserInfo(dialog, cachedUserInfo);
                updateVipAndLevel(dialog, cachedUserInfo);
            } else {
                dialog.titleText.setText("--");
                dialog.descriptionText.setText("--");
                dialog.genderIcon.setImageResource(R.drawable.gender_male_user);
                String[] grads = LevelIcon.getLogoUrls(1);
                if (grads != null && grads.length > 1) {
                }
                dialog.firstButton.setText(context.getString(R.string.follow));
                dialog.firstButton.setTextColor(context.getResources().getColor(R.color.mid_black));
                dialog.levelView.setUserLevel(1);
            }
        }

        /**
         * Forces the third button visible even when a layout hid it earlier.
         */
        private void updatePubMessageText(CustomUserOperationDialog dialog) {
            dialog.thirdButton.setVisibility(View.VISIBLE);
            if (enableMessage) {
                dialog.thirdButton.setTextColor(context.getResources().getColor(R.color.mid_black));
                dialog.thirdButton.setText(R.string.enable_pub_message);
            } else {
                dialog.thirdButton.setTextColor(context.getResources().getColor(R.color.mid_black));
                dialog.thirdButton.setText(R.string.disable_pub_message);
            }
        }

        /**
         * The first button must already have a left compound drawable, because index 0 is the left
         * slot and its intrinsic size sets the bounds of the new icon. UNFOLLOW shows the follow
         * label with the add icon, FOLLOWED and STARFRIEND show the followed label with the tick
         * icon, and any other code changes only the label and its color.
         */
        private void updateFollowButton(CustomUserOperationDialog dialog) {
            switch (RelationType.codeNumOf(detailInfo.getRelation())) {
                case UNFOLLOW:
                    dialog.firstButton.setText(context.getString(R.string.follow));
                    dialog.firstButton.setTextColor(context.getResources().getColor(R.color.color_ff7000));
                    Drawable hightedDraw = dialog.getContext().getResources().getDrawable(R.drawable.alert_dialog_user_add);

                    Drawable unclickedDraw = dialog.firstButton.getCompoundDrawables()[0];
                    hightedDraw.setBounds(0, 0, unclickedDraw.getIntrinsicWidth(), unclickedDraw.getIntrinsicHeight());
                    dialog.firstButton.setCompoundDrawables(hightedDraw, null, null, null);
                    break;
                case STARFRIEND:
                case FOLLOWED:
                    dialog.firstButton.setText(context.getString(R.string.followed));
                    dialog.firstButton.setTextColor(context.getResources().getColor(R.color.color_ffbdbdbd));
                    Drawable followedDraw = dialog.getContext().getResources().getDrawable(R.drawable.alert_dialog_user_tick);
                    Drawable unfollowedDraw = dialog.firstButton.getCompoundDrawables()[0];
                    followedDraw.setBounds(0, 0, unfollowedDraw.getIntrinsicWidth(), unfollowedDraw.getIntrinsicHeight());
                    dialog.firstButton.setCompoundDrawables(followedDraw, null, null, null);
                    break;
                default:
                    dialog.firstButton.setText(context.getString(R.string.follow));
                    dialog.firstButton.setTextColor(context.getResources().getColor(R.color.mid_black));
                    break;
            }
        }

        /**
         * These UserOperationHandler methods forward to the same perform and click methods that
         * the bound listeners use, so they have the same effects as the matching clicks.
         */
        @Override
        public void onUserCardClick(CustomUserOperationDialog dialog, View view) {
            performThirdAction(dialog);
        }

        @Override
        public void onSecondaryIconClick(CustomUserOperationDialog dialog, View view) {
            performSecondAction(dialog);
        }

        @Override
        public void onTertiaryIconClick(CustomUserOperationDialog dialog, View view) {
            onThirdIconClick(dialog, view);
        }

        @Override
        public void onQuaternaryIconClick(CustomUserOperationDialog dialog, View view) {
            onFourthIconClick(dialog, view);
        }

        @Override
        public void onMenuItemClick(CustomUserOperationDialog dialog, View view) {
            // Posts a report for the target whatever the tag is; the next method posts a room kick
            // regardless of tag or seatUser.
            onReportClick(dialog, view);
        }

        @Override
        public void onMenuSecondItemClick(CustomUserOperationDialog dialog, View view) {
            onKickFromRoomClick(dialog, view);
        }

        @Override
        public void onMenuThirdItemClick(CustomUserOperationDialog dialog, View view) {
            onDisablePubMessageClick(dialog, view);
        }

        @Override
        public void onMenuFourthItemClick(CustomUserOperationDialog dialog, View view) {
            onSetControllerClick(dialog, view);
        }

        @Override
        public void onMenuFifthItemClick(CustomUserOperationDialog dialog, View view) {
            performFirstAction(dialog);
        }

        @Override
        public void onMenuSixthItemClick(CustomUserOperationDialog dialog, View view) {
            onDismissAction(dialog, view);
        }

        @Override
        public void onActionIconClick(CustomUserOperationDialog dialog, DialogInterface dialogInterface, int which) {
            onSetControllerConfirm(dialog, dialogInterface, which);
        }

        /**
         * Flips detailInfo's relation exactly as handleFollowResponse does, whether or not a
         * change request was sent, so detailInfo must be set.
         */
        @Override
        public void onFollowSuccess(CustomUserOperationDialog dialog, FollowResponse response) {
            handleFollowResponse(dialog, response);
        }

        /**
         * The speak-icon, speak-off and mute handlers all post DisableUserPubMessageEvent and
         * dismiss; the on variants below only dismiss, except onMuteOnClick, which also posts.
         */
        final void onAdminSpeakIconClick(CustomUserOperationDialog dialog, View v) {
            onDisablePubMessageClick(dialog, v);
        }

        final void onAdminSpeakOffClick(CustomUserOperationDialog dialog, View v) {
            onDisablePubMessageClick(dialog, v);
        }

        final void onAdminSpeakOnClick(CustomUserOperationDialog dialog, View v) {
            dialog.dismiss();
        }

        final void onNSpeakIconClick(CustomUserOperationDialog dialog, View v) {
            onDisablePubMessageClick(dialog, v);
        }

        final void onNSpeakOffClick(CustomUserOperationDialog dialog, View v) {
            onDisablePubMessageClick(dialog, v);
        }

        final void onNSpeakOnClick(CustomUserOperationDialog dialog, View v) {
            dialog.dismiss();
        }

        final void onMuteClick(CustomUserOperationDialog dialog, View v) {
            onDisablePubMessageClick(dialog, v);
        }

        final void onMuteOnClick(CustomUserOperationDialog dialog, View v) {
            onDisablePubMessageClick(dialog, v);
        }

        final void onCancelClick(CustomUserOperationDialog dialog, View v) {
            // cancel, unlike dismiss, triggers the cancel listener, if a bind method attached one.
            dialog.cancel();
        }

        final void onFeatureClick(CustomUserOperationDialog dialog, View v) {
            onSetControllerClick(dialog, v);
        }

        final void onKickOutClick(CustomUserOperationDialog dialog, View v) {
            onKickFromRoomClick(dialog, v);
        }

        final void onShieldClick(CustomUserOperationDialog dialog, View v) {
            onReportClick(dialog, v);
        }

        /**
         * Hooks that forward permission and detail replies to the same handlers the lambdas in the
         * layout methods use.
         */
        final void onPermissionLoaded(CustomUserOperationDialog dialog, PrivatePermissionResponse response) {
            applyPrivatePermission(dialog, response);
        }

        final void onPrivatePermissionLoaded(CustomUserOperationDialog dialog, PrivatePermissionResponse response) {
            applyOwnerPrivatePermission(dialog, response);
        }

        final void onUserDetailLoaded(CustomUserOperationDialog dialog, UserDetailInfo data) {
            saveUserDetail(dialog, data);
        }

        static void onDialogPermissionLoaded(CustomUserOperationDialog dialog, PrivatePermissionResponse response) {
            updateThirdButtonVisibility(dialog, response);
        }

        /** A failed permission request leaves the buttons as they are. */
        static void onDialogPermissionResult(DataClient.Code code, String message, PrivatePermissionResponse response) {
        }

        /**
         * Like onDialogPermissionResult, this and the next method ignore a failed reply.
         */
        static void onPermissionResult(DataClient.Code code, String message, PrivatePermissionResponse response) {
        }

        static void onPrivatePermissionResult(DataClient.Code code, String message, PrivatePermissionResponse response) {
        }
    }
}
