/*
 * Shows a user's profile page, either the signed-in user's own or another user's, inside a
 * pull-to-zoom scroll view with an avatar header, account counters, a photo grid, a row of banner
 * shortcuts and follow and message controls. It implements UserProfileView, so an injected
 * presenter pushes results back through callbacks such as showUserDetail, showBanners,
 * showHandselUsers and setSelf. onCreateView builds the zoom container, binds views, injects the
 * presenter, reads the host intent, wires click handlers and then asks the presenter for recharge
 * and page data. The isSelf flag set by setSelf is shared state that decides which controls show,
 * the grid limits and what several clicks do. Banner hint dots captured while banners are built
 * are the targets of the presenter's later dot callbacks.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.Gender;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.api.response.MyPageConfig;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.component.AvatarFragmentComponentImpl;
import com.seldaren.kratos.di.module.AvatarModule;
import com.seldaren.kratos.event.ReadLiveStoryEvent;
import com.seldaren.kratos.event.UnReadNumEvent;
import com.seldaren.kratos.game.versus.FightingCharacter;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.UserProfilePresenter;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.util.view.BannerUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.BigImageActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.activity.PartnerActivity;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.contract.UserProfileView;
import com.seldaren.kratos.view.customview.CenterCropTopScaleType;
import com.seldaren.kratos.view.customview.NormalBoldTypeFaceTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.UnReadFansView;
import com.seldaren.kratos.view.customview.zoom.PullToZoomBase;
import com.seldaren.kratos.view.customview.zoom.PullToZoomScrollViewEx;

import java.util.ArrayList;
import java.util.List;

/**
 * Several view callbacks here only toggle banner hint dots: setVipVisible and setBlockState drive
 * the sign-today dot, setFollowEnabled the invite dot, setRefreshing the task-center dot and
 * setOnlineState the gain-and-gift dot.
 */
public class AvatarFragment extends BaseFragment implements UserProfileView {

    /**
     * Injected by the Dagger component built in initContent, so it is null until onCreateView has
     * run; onResume and refreshProfile check for null for that reason.
     */
    @Inject
    UserProfilePresenter presenter;
    /**
     * The five hint views are set in addBannerItem when a banner's controller name matches, and
     * stay null if no banner matches, which is why every setter that uses them checks for null
     * first.
     */
    View storyHintView;
    View signTodayHintView;
    View taskCenterHintView;
    View gainAndGiftHintView;
    View inviteHintView;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.toolbar)
    ViewGroup toolbar;
    @BindView(R.id.setting_btn)
    ImageView settingButton;
    @BindView(R.id.upload_photo)
    TextView uploadPhoto;
    @BindView(R.id.avatar_image)
    SimpleDraweeView avatarImage;
    @BindView(R.id.profile_user_id)
    TextView tvUserId;
    @BindView(R.id.iv_promotion_code)
    ImageView ivPromotionCode;
    @BindView(R.id.profile_content)
    RelativeLayout profileContent;
    @BindView(R.id.view_titlebar_line)
    View viewTitlebarLine;
    @BindView(R.id.nick_name)
    TextView nickName;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Inflated in initPullToZoomView; its measured height is the scale used by
     * updateTitleBarAlpha.
     */
    private View headerView;
    /**
     * Clicking it picks a new photo, but only on the user's own profile.
     */
    private View zoomView;
    @BindView(R.id.layout_game_fight)
    RelativeLayout fightLayout;
    @BindView(R.id.rl_partner)
    RelativeLayout mPartnerLayout;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.layout_video_playback)
    RelativeLayout layoutVideoPlayback;
    @BindView(R.id.more_button)
    ImageView moreButton;
    @BindView(R.id.imageview_back)
    ImageView imageviewBack;
    @BindView(R.id.layout_functions)
    LinearLayout layoutFunctions;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.cb_follow)
    CheckBox cbFollow;
    @BindView(R.id.layout_gallery)
    LinearLayout smallAvatarLayout;
    @BindView(R.id.head_gender)
    NormalTypeFaceTextView headGender;
    @BindView(R.id.head_constellation)
    NormalTypeFaceTextView headConstellation;
    @BindView(R.id.layout_people_info)
    LinearLayout layoutPeopleInfo;
    @BindView(R.id.layout_wallet)
    LinearLayout layoutWallet;
    @BindView(R.id.follow_he)
    LinearLayout followHe;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.layout_gallery_2)
    LinearLayout layoutGallery2;
    @BindView(R.id.layout_gallery_parent)
    LinearLayout layoutGalleryParent;
    @BindView(R.id.layout_functions_parent)
    LinearLayout layoutFunctionsParent;
    @BindView(R.id.layout_gem)
    RelativeLayout layoutGem;
    @BindView(R.id.layout_game_coin)
    RelativeLayout layoutGameCoin;
    @BindView(R.id.layout_send)
    RelativeLayout layoutSend;
    @BindView(R.id.layout_profit)
    RelativeLayout layoutProfit;
    @BindView(R.id.layout_fans)
    RelativeLayout layoutFans;
    @BindView(R.id.layout_follow)
    RelativeLayout layoutFollow;
    @BindView(R.id.layout_trumpet)
    RelativeLayout layoutTrumpet;
    @BindView(R.id.layout_meipiao)
    RelativeLayout layoutMeipiao;
    @BindView(R.id.layout_auth)
    RelativeLayout layoutAuth;
    @BindView(R.id.layout_mine_theme)
    RelativeLayout layoutMineTheme;
    @BindView(R.id.layout_mine_theme_bottom_line)
    View layoutMineThemeBottomLine;
    @BindView(R.id.text_info_content)
    LinearLayout textInfoContent;
    @BindView(R.id.layout_contribute)
    RelativeLayout layoutContribute;
    @BindView(R.id.imageview_contribute1)
    SimpleDraweeView imageviewContribute1;
    @BindView(R.id.imageview_contribute2)
    SimpleDraweeView imageviewContribute2;
    @BindView(R.id.imageview_contribute3)
    SimpleDraweeView imageviewContribute3;
    @BindView(R.id.layout_count)
    LinearLayout layoutCount;
    @BindView(R.id.auth_line)
    View authLine;
    @BindView(R.id.textview_auth_info)
    NormalTypeFaceTextView textviewAuthInfo;
    @BindView(R.id.textview_video_count)
    TextView textviewVideoCount;
    @BindView(R.id.textview_fans_count)
    TextView textviewFansCount;
    @BindView(R.id.textview_follow_count)
    TextView textviewFollowCount;
    @BindView(R.id.textview_trumpet_count)
    TextView textviewTrumpetCount;
    @BindView(R.id.textview_level)
    TextView textviewLevel;
    @BindView(R.id.textview_level_title)
    TextView textviewLevelTitle;
    @BindView(R.id.unread_fans_num)
    UnReadFansView unreadNum;
    @BindView(R.id.textview_meipiao_count)
    NormalBoldTypeFaceTextView textviewMeipiaoCount;
    @BindView(R.id.textview_profit_count)
    NormalBoldTypeFaceTextView textviewProfitCount;
    @BindView(R.id.textview_send_out_count)
    NormalBoldTypeFaceTextView textviewSendOutCount;
    @BindView(R.id.textview_gem_count)
    NormalBoldTypeFaceTextView textviewGemCount;
    @BindView(R.id.textview_game_coin_count)
    NormalBoldTypeFaceTextView textviewGameCoinCount;
    @BindView(R.id.layout_look_all_gallery)
    RelativeLayout layoutLookAllGallery;
    @BindView(R.id.layout_look_all_gallery_bottom_line)
    View layoutLookAllGalleryBottomLine;
    @BindView(R.id.imageview_arraw)
    ImageView imageviewArraw;
    @BindView(R.id.textview_gallery_count)
    NormalTypeFaceTextView textviewGalleryCount;
    @BindView(R.id.textview_gallery_title)
    TextView textviewGalleryTitle;
    String userDescription;
    private User user;
    private UserDetailInfo userDetailInfo;
    /**
     * Last count passed to setLevel; onUserListOpened adds it to the cached fans total.
     */
    private int unreadCount;
    /**
     * Kept so that onRefreshComplete can dismiss the dialog opened by showLoading.
     */
    private ProgressDialog progressDialog;

    private static final String AVATAR_ARG_KEY = "avatar";
    private static final String AVATAR_TAG = "avatar";
    /**
     * Argument flag read in initContent; when true the back arrow is shown.
     */
    private static final String TEMP_FRAGMENT_KEY = "is_temp_fragment";
    /**
     * Supplied by the presenter through setTargetUserId and passed to the handsel list; it stays 0
     * until then.
     */
    private int targetUserId;

    /**
     * Set only through setSelf; until that runs it is false, so code that reads it earlier treats
     * the page as another user's.
     */
    private boolean isSelf;
    /**
     * Path of the avatar last loaded into the header, so loadAvatar can skip a repeat request for
     * the same image.
     */
    private String avatarUrl;

    /**
     * Both request codes are routed in onActivityResult: a pick result goes to
     * ActivityResultUtils, a crop result goes to the presenter for upload.
     */
    public static final int REQUEST_PICK_IMAGE = 1;
    public static final int REQUEST_CROP_IMAGE = 2;

    public static final int VIEW_TYPE_MINE_ALBUM = 3;
    public static final int VIEW_TYPE_OTHER_ALBUM = 4;
    private final int defaultFlag = 0;
    private PullToZoomScrollViewEx pullToZoomView;
    /**
     * Only the positive button does anything; it asks the presenter for the report state, and
     * every other button is ignored.
     */
    DialogInterface.OnClickListener dialogClickListener = this::onDialogButtonClick;

    void onDialogButtonClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                presenter.loadReportState();
                break;
            default:
                break;
        }
    }

    /**
     * Stores false for the temp flag, so the back arrow stays hidden unless setSelf(false) shows
     * it later.
     */
    public static AvatarFragment newInstance() {
        AvatarFragment fragment = new AvatarFragment();
        Bundle args = new Bundle();
        args.putBoolean(TEMP_FRAGMENT_KEY, false);
        fragment.setArguments(args);
        return fragment;
    }

    public static AvatarFragment newInstance(boolean isTempFragment) {
        AvatarFragment fragment = new AvatarFragment();
        Bundle args = new Bundle();
        args.putBoolean(TEMP_FRAGMENT_KEY, isTempFragment);
        fragment.setArguments(args);
        return fragment;
    }

    //设置状态栏
    public static void setTranslucentStatusBar(@NonNull Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on. The first child of the content view is
        // given fitsSystemWindows so its content is padded below the status bar; setContentView
        // must already have run, because getChildAt(0) is dereferenced.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup contentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            contentView.setFitsSystemWindows(true);
            contentView.setClipToPadding(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initPullToZoomView runs before bind so that the header, zoom and content layouts it
        // inflates are attached when ButterKnife looks up the ids. initContent injects the
        // presenter, so it must come before any presenter call, and initClickListeners needs both
        // the bound views and pullToZoomView.
        View view = inflater.inflate(R.layout.profile_fragment_myself, container, false /* attachToRoot */);
        initPullToZoomView(view);
        unbinder = ButterKnife.bind(this, view);
        initContent();
        initClickListeners();
        presenter.loadRecharge();
        presenter.loadMyPage();
        return view;
    }

    private void initPullToZoomView(View view) {

        pullToZoomView = (PullToZoomScrollViewEx) view.findViewById(R.id.refresh_view);
        // Turns off the platform edge glow and overscroll so that only the zoom behaviour reacts
        // to pulling past the top.
        pullToZoomView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // These three layouts are inflated with no parent; the header gets its size later from
        // setHeaderLayoutParams in initContent.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_layout_myself, null, false);
        zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.profile_zoom_view, null, false);
        View userMessageView = LayoutInflater.from(getActivity()).inflate(R.layout.avatar_fragment_content, null, false);

        pullToZoomView.setHeaderView(headerView);
        pullToZoomView.setZoomView(zoomView);
        pullToZoomView.setScrollContentView(userMessageView);
        ((ScrollView) pullToZoomView.getPullRootView()).setVerticalScrollBarEnabled(false);
        pullToZoomView.setOnPullZoomListener(new PullToZoomBase.OnPullZoomListener() {
            @Override
            public void onPullZoomEnd() {

            }

            @Override
            public void onPullZoomScale(float scale) {

            }

            @Override
            public void onPullZooming(int scrollValue) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing a hidden fragment through a transaction does not call onResume, so the sign
        // state is reloaded here as well.
        if (!hidden)
            presenter.loadSignState();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.loadSignState();
        }
    }


    /**
     * Public entry point that may be called before the view exists; the null check makes an early
     * call do nothing.
     */
    public void refreshProfile() {
        if (presenter != null) {
            presenter.loadUserTags();
        }
    }

    private void initContent() {
        // AvatarModule receives this fragment, so the presenter it provides reports back to this
        // view.
        AvatarFragmentComponentImpl.builder()
                .avatarModule(new AvatarModule(this))
                .build()
                .inject(this);
        // Header height is 87% of the screen width, truncated to an int; on a 1080 px wide screen,
        // 1080 × 0.87 = 939.6 becomes 939 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtil.getScreenWidth() * 0.87f)
        );
        pullToZoomView.setHeaderLayoutParams(params);

        // The banner row stays hidden until showBanners receives a non-empty list.
        layoutFunctions.setVisibility(View.GONE);

        // Reads the host activity's intent. isSelf is checked a few lines below, so the
        // promotion-code icon reflects whatever isSelf holds once this call returns.
        presenter.loadFromIntent(getActivity().getIntent());

        // The drawable is wrapped so that the tint list can be applied; white suits the
        // transparent header, matching the untinted state in updateTitleBarAlpha.
        Drawable drawableBack = DrawableCompat.wrap(getResources().getDrawable(R.drawable.back_white));
        // tint list 를 이용하여 상태에 따라 다른 색상으로 설정
        DrawableCompat.setTintList(drawableBack, getResources().getColorStateList(R.color.white));
        imageviewBack.setImageDrawable(drawableBack);

        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.setting_more));
        // tint list 를 이용하여 상태에 따라 다른 색상으로 설정
        DrawableCompat.setTintList(drawable, getResources().getColorStateList(R.color.white));
        moreButton.setImageDrawable(drawable);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(TEMP_FRAGMENT_KEY) && bundle.getBoolean(TEMP_FRAGMENT_KEY)) {
            imageviewBack.setVisibility(View.VISIBLE);
        }
        if (!isSelf) {
            ivPromotionCode.setVisibility(View.GONE);
        } else {
            // On the user's own profile the promotion-code icon follows a stored preference; on
            // another user's profile it is always hidden.
            boolean isPromtionCodeShow = AppPrefs.isPromotionCodeShow();
            if (isPromtionCodeShow)
                ivPromotionCode.setVisibility(View.VISIBLE);
            else
                ivPromotionCode.setVisibility(View.GONE);
        }

    }

    @Override
    public void showBanners(List<Banner> banners) {
        // A null or empty list returns early and changes nothing, so the row keeps whatever it
        // showed before.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        layoutFunctions.setVisibility(View.VISIBLE);
        // Clearing first keeps repeated calls from stacking duplicate banner items.
        layoutFunctions.removeAllViews();
        com.annimon.stream.Stream.of(banners)
                .forEach(banner -> addBannerItem(banners, banner));
    }

    void addBannerItem(List banners, Banner banner) {
        View v = View.inflate(getActivity(), R.layout.home_banner_item, null);
        // The item is added before getLayoutParams is read because it was inflated with no parent
        // and has no params until LinearLayout.addView assigns default ones.
        layoutFunctions.addView(v);
        SimpleDraweeView imageviewBanner = (SimpleDraweeView) v.findViewById(R.id.imageview_banner);
        imageviewBanner.setImageURI(Uri.parse(banner.getPhotoUrl()));
        TextView textviewTitle = (TextView) v.findViewById(R.id.textview_title);
        textviewTitle.setText(banner.getTitle());
        textviewTitle.setTextColor(getResources().getColor(R.color.font_gray));
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Banners share the screen width evenly using integer division; four banners on a 1080 px
        // screen are 270 px wide each and 70 dp tall.
        params.width = ScreenUtil.getScreenWidth() / banners.size();
        params.height = ScreenUtil.dp2px(70.0F);
        v.setLayoutParams(params);

        View viewHint = v.findViewById(R.id.view_hint);
        final String androidControllerName = banner.getAndroidControllerName();
        // The match is by substring, and only the first name that matches in this order is
        // recorded, so each banner sets at most one hint field.
        if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("SignTodayForCoinActivity")) {
            signTodayHintView = viewHint;
        } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("TaskCenterActivity")) {
            taskCenterHintView = viewHint;
        } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("StoryActivity")) {
            storyHintView = viewHint;
        } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("InviteActivity")) {
            inviteHintView = viewHint;
        } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("GainAndGiftActivity")) {
            gainAndGiftHintView = viewHint;
        }
        viewHint.setVisibility(banner.isTrackPoint() ? View.VISIBLE : View.GONE);
        // The clicked item view is passed through as the third argument.
        v.setOnClickListener(view -> onBannerClicked(banner, androidControllerName, view));
    }

    void onBannerClicked(Banner banner, String androidControllerName, View viewHint) {
        // The banner is opened first; afterwards a story banner posts ReadLiveStoryEvent on the
        // default EventBus and an invite banner hides its hint dot.
        BannerUtil.openBanner(getActivity(), banner);
        if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("StoryActivity")) {
            EventBus.getDefault().post(new ReadLiveStoryEvent());
        } else if (!TextUtils.isEmpty(androidControllerName) && androidControllerName.contains("InviteActivity")) {
            inviteHintView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showEmpty() {
        // Only hides the promotion-code icon; nothing else on the page is reset.
        ivPromotionCode.setVisibility(View.GONE);
    }

    @Override
    public void showUserDetail(User user, UserDetailInfo userDetailInfo) {
        // Any exception thrown while filling views is caught and printed, so views already set
        // keep their values and the remaining steps are skipped.
        try {
            // A detached fragment has no activity to resolve resources or strings against, so the
            // update is dropped.
            if (getActivity() == null) {
                return;
            }
            this.user = user;
            this.userDetailInfo = userDetailInfo;
            // The five counters change only when account data is present; otherwise they keep
            // their previous text.
            if (userDetailInfo != null && userDetailInfo.getUserAccount() != null) {
                textviewMeipiaoCount.setText(String.valueOf(userDetailInfo.getUserAccount().getBlueDiamondHisAllNum()));
                textviewProfitCount.setText(String.valueOf(userDetailInfo.getUserAccount().getBlueDiamondCurrNum()));
                textviewSendOutCount.setText(String.valueOf(userDetailInfo.getUserAccount().getHandselPropsDiamond()));
                textviewGemCount.setText(String.valueOf(userDetailInfo.getUserAccount().getDiamondCurrNum()));
                textviewGameCoinCount.setText(String.valueOf(userDetailInfo.getUserAccount().getGameCoinCurrNum()));
            }


            // When no User was passed, the basic info from the detail record is used, which
            // requires userDetailInfo to be non-null on this path.
            if (user == null) {
                user = userDetailInfo.getUserBasicInfo();
                this.user = user;
            }
            // Own profile uses the "my" title; otherwise the title depends on whether the gender
            // code equals Gender.FEMALE.
            textviewGalleryTitle.setText(isSelf ? R.string.my_gallery : (
                    user.getGender() == Gender.FEMALE.code ? R.string.her_gallery : R.string.his_gallery
            ));
            User basicInfo = userDetailInfo.getUserBasicInfo();
            // By this point user has been filled from basicInfo if it was null, so these ternaries
            // fall back to basicInfo only if that basic info was itself null.
            int grade = user != null ? user.getGrade() : basicInfo.getGrade();
            textviewLevel.setText(grade + "");
            String userName = user != null ? user.getUserName() : basicInfo.getUserName();
            tvUserId.setText(userName);
            String nickName = user != null ? user.getNickName() : basicInfo.getNickName();
            this.nickName.setText(nickName);

            userDescription = user.getDescription();
            // An empty or null description is replaced by a default text that depends on whether
            // this is the user's own profile.
            if (!TextUtils.isEmpty(userDescription)) {
                description.setText(userDescription);
            } else {
                if (isSelf)
                    description.setText(R.string.user_desc_default_self);
                else
                    description.setText(R.string.user_desc_default_other);
            }

            city.setText(user.getAddress());

            showConstellation(user);

            // A non-zero vip value shows the auth row with its attestation text; zero hides both
            // the row and its divider line.
            if (basicInfo.getVip() != 0) {
                layoutAuth.setVisibility(View.VISIBLE);
                textviewAuthInfo.setText(basicInfo.getAttestation());
            } else {
                layoutAuth.setVisibility(View.GONE);
                authLine.setVisibility(View.GONE);
            }

            showUser(user);
            // With no photos, the own profile still calls showAlbum with an empty list so the add
            // button is drawn, while another user's gallery section is hidden. If that list is
            // null, showAlbum still loads the avatar before its own catch absorbs the failure at
            // albums.size().
            if (userDetailInfo.getUserAlbum() == null || userDetailInfo.getUserAlbum().isEmpty()) {
                if (isSelf) {
                    showAlbum(new ArrayList<Album>(), user, userDetailInfo);
                } else {
                    layoutGalleryParent.setVisibility(View.GONE);
                    showAlbum(userDetailInfo.getUserAlbum(), user, userDetailInfo);
                }
            } else {
                showAlbum(userDetailInfo.getUserAlbum(), user, userDetailInfo);
            }
            textviewVideoCount.setText(String.valueOf(userDetailInfo.getLiveVisibleCount()));
            textviewFollowCount.setText(String.valueOf(userDetailInfo.getFollowCount()));
            // Fans and trumpet counts go through TimeFormatter.formatCount, while the video and
            // follow counts are shown raw.
            textviewFansCount.setText(TimeFormatter.formatCount(userDetailInfo.getFans()));
            textviewTrumpetCount.setText(TimeFormatter.formatCount(userDetailInfo.getTrumpet()));

            presenter.loadTasks();
            presenter.loadUserCanSign();

            // FOLLOWED and STARFRIEND both count as following; false for updateRelation leaves the
            // stored relation untouched.
            setFollowState(userDetailInfo.getRelation() == RelationType.FOLLOWED.getCode() || userDetailInfo.getRelation() == RelationType.STARFRIEND.getCode(), false);

            // This can only turn the gain-and-gift dot on; a false value leaves it as it was.
            if (userDetailInfo.isPrivilegeRed())
                setOnlineState(userDetailInfo.isPrivilegeRed());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUser(User user) {
        headGender.setText(user.getGender() == Gender.FEMALE.code ? KratosApplication.getGenderTextFemale() : KratosApplication.getGenderTextMale());
    }

    /**
     * Reads the field this.user rather than the parameter; showUserDetail assigns the field before
     * calling, so both hold the same object there.
     */
    private void showConstellation(User user) {
        headConstellation.setText(this.user.getStarSign());
    }


    @Override
    public void showLoading() {
        // Indeterminate and not cancelable by the user, so the dialog stays until
        // onRefreshComplete dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text),
                getString(R.string.setting_image), true, false);
    }

    @Override
    public void onRefreshComplete() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setFollowCount(int fansCount) {
        LogUtil.debug("fansCount 设置=" + fansCount);
        // Remembered for setLevel, which adds unread fans to it, and for the fans click handler.
        this.fansCount = fansCount;
        textviewFansCount.setText(TimeFormatter.formatCount(fansCount));
    }

    /**
     * Lays out up to two rows of four square tiles. For the user's own profile one slot is kept
     * for the add button, hence limits of 7 tiles total and 3 in the first row rather than 8 and
     * 4. Example: own profile with 9 photos shows tiles 0–6, 0–3 in row one and 4–6 in row two,
     * adds the button as the eighth tile and shows "look all" because 9 > 7.
     */
    private void showAlbum(List<Album> albums, User user, UserDetailInfo userDetailInfo) {
        try {
            loadAvatar(userDetailInfo.getUserBasicInfo().getAvatar());
            textviewGalleryCount.setText(getString(R.string.gallery_count, albums.size()));
            // More photos than the limit reveals the "look all" entry, which opens the full list;
            // otherwise the entry is hidden.
            int limitCount = isSelf ? 7 : 8;
            if (albums.size() > limitCount) {
                layoutLookAllGallery.setVisibility(View.VISIBLE);
                layoutLookAllGallery.setOnClickListener(v -> onLookAllGalleryClicked(albums, userDetailInfo, user, v));
            } else {
                layoutLookAllGallery.setVisibility(View.GONE);
            }
            int limitCountSecondFloor = isSelf ? 3 : 4;
            //超过4张照片,自己的超过3张照片,其他人的超过4张照片
            if (albums.size() > limitCountSecondFloor) {
                layoutGallery2.setVisibility(View.VISIBLE);
                smallAvatarLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.big_margin_size), 0, getResources().getDimensionPixelSize(R.dimen.tiny_margin_size));
            } else {
                layoutGallery2.setVisibility(View.GONE);
                smallAvatarLayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen.big_margin_size), 0, getResources().getDimensionPixelSize(R.dimen.big_margin_size));
            }

            // Tile side: screen width minus two outer small margins and three inner tiny gaps,
            // divided by four. For example, with 1080 px, small 32 and tiny 8, (1080 − 64 − 24) /
            // 4 = 248 px.
            int width = (ScreenUtil.getScreenWidth()
                    - getResources().getDimensionPixelSize(R.dimen.small_margin_size) * 2
                    - getResources().getDimensionPixelSize(R.dimen.tiny_margin_size) * 3) / 4;
            // Both rows are cleared so that a repeated call does not stack tiles.
            smallAvatarLayout.removeAllViews();
            layoutGallery2.removeAllViews();
            for (int i = 0; i < albums.size(); i++) {

                // Only indexes below min(size, limitCount) get a tile; later photos are reachable
                // through "look all".
                if (i < (albums.size() < limitCount ? albums.size() : limitCount)) {
                    DraweeView avatar = new DraweeView<>(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    // The first tile of each row gets the outer left margin and the last tile the
                    // outer right margin, while the others get a tiny right gap; per row this adds
                    // up to exactly the margins subtracted in the width formula.
                    if (i == 0 || i == 4) {
                        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
                    }
                    if (i == 3 || i == 7) {
                        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
                    } else {
                        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.tiny_margin_size);
                    }
                    avatar.setLayoutParams(params);

                    // The corner radius is given in pixels, not dp.
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(24.0F);

                    Uri avatarSmallUrl = DataClient.buildImageUri(albums.get(i).getUrl(), width, width, -1);
                    ImageRequest imageRequestSmall = ImageRequestBuilder
                            .newBuilderWithSource(avatarSmallUrl)
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setProgressiveRenderingEnabled(true)
                            .build();
                    DraweeController controllerSmall = Fresco.newDraweeControllerBuilder()
                            .setImageRequest(imageRequestSmall)
                            .setAutoPlayAnimations(true)
                            .setOldController(avatar.getController())
                            .build();
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                            .setRoundingParams(roundingParams)
                            .build();
                    // A yellow placeholder shows while loading; CenterCropTopScaleType scales each
                    // photo to fill the square.
                    hierarchy.setPlaceholderImage(R.color.yellow);
                    hierarchy.setActualImageScaleType(new CenterCropTopScaleType());
                    avatar.setHierarchy(hierarchy);
                    avatar.setController(controllerSmall);
                    // A final copy of the index is needed for the lambda and identifies which
                    // photo the big-image view opens on.
                    final int position = i;
                    avatar.setOnClickListener(v -> onAlbumPhotoClicked(userDetailInfo, avatar, position, v));
                    // Indexes 0–3 go to the first row and 4 and above to the second.
                    if (i > 3) {
                        layoutGallery2.addView(avatar);
                    } else {
                        smallAvatarLayout.addView(avatar);
                    }
                }
            }
            if (isSelf) {
                View addAvatarButton = LayoutInflater.from(getActivity()).inflate(R.layout.avatar_add_button, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                // The add button gets the outer left margin only when it starts a row: with no
                // photos it is first in row one, and with exactly four it is first in row two.
                if (albums.isEmpty() || albums.size() == 4)
                    params.leftMargin = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
                addAvatarButton.setLayoutParams(params);
                addAvatarButton.setOnClickListener(this::onAvatarPickClicked);
                // With more than three photos the first row is full on the own profile, so the
                // button goes to the second row.
                if (albums.size() > 3) {
                    layoutGallery2.addView(addAvatarButton);
                } else {
                    smallAvatarLayout.addView(addAvatarButton);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the full album through the activity's fight manager, passing the nickname; the host
     * activity must be a BaseActivity.
     */
    void onLookAllGalleryClicked(List<Album> albums, UserDetailInfo userDetailInfo, User user, View v) {
        ((BaseActivity) getActivity()).getFightManager().openMoreAvatar(getContext(), albums, userDetailInfo, user.getNickName());
    }


    /**
     * i is the tapped tile's position; the view type tells the big-image screen whether the photos
     * are the user's own.
     */
    void onAlbumPhotoClicked(UserDetailInfo userDetailInfo, DraweeView avatar, int i, View v) {
        ((BaseActivity) getActivity()).getFightManager().openBigImage(getActivity(), userDetailInfo, avatar, i, isSelf ? BigImageActivity.ViewType.MINE : BigImageActivity.ViewType.OTHERS);
    }

    final void onAvatarPickClicked(View v) {
        BitmapUtils.pickPhoto(this);
    }

    /**
     * A null path would throw at equals; showAlbum's catch absorbs that, and the grid is then not
     * built.
     */
    private void loadAvatar(String avatar) {

        if (!avatar.equals(this.avatarUrl)) {

            this.avatarUrl = avatar;

            // Requested at full screen width and width / 1.33 height; on 1080 px that is 1080 /
            // 1.33 ≈ 812.03, truncated to 812 px.
            Uri avatarUrl = DataClient.buildImageUri(avatar,
                    ScreenUtil.getScreenWidth(),
                    (int) (ScreenUtil.getScreenWidth() / 1.33),  //高度
                    -1);
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(avatarUrl)
                    .setLocalThumbnailPreviewsEnabled(true)
                    .setProgressiveRenderingEnabled(true)
                    .build();

            // setOldController lets Fresco reuse the header's current controller instead of
            // creating a fresh one for each load.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setAutoPlayAnimations(true)
                    .setOldController(avatarImage.getController())
                    .build();
            avatarImage.setController(controller);
        }
    }

    /**
     * Each handler is named for the view it serves; its body tells what it opens. For example,
     * moreButton and settingButton both open profile settings. This needs the bound views and
     * pullToZoomView, so it runs after bind.
     */
    private void initClickListeners() {

        moreButton.setOnClickListener(this::onMoreButtonClicked);

        settingButton.setOnClickListener(this::onSettingButtonClicked);

        layoutVideoPlayback.setOnClickListener(this::onVideoPlaybackClicked);

        layoutTrumpet.setOnClickListener(this::onTrumpetClicked);

        layoutFollow.setOnClickListener(this::onFollowLayoutClicked);

        layoutFans.setOnClickListener(this::onFansClicked);

        description.setOnClickListener(this::onDescriptionClicked);

        ivPromotionCode.setOnClickListener(this::onPromotionCodeClicked);

        layoutContribute.setOnClickListener(this::onContributeClicked);

        layoutProfit.setOnClickListener(this::onProfitClicked);

        layoutGem.setOnClickListener(this::onGemClicked);

        layoutGameCoin.setOnClickListener(this::onGameCoinClicked);

        layoutMeipiao.setOnClickListener(this::onMeipiaoClicked);

        uploadPhoto.setOnClickListener(this::onUploadPhotoClicked);

        // Each scroll change passes the new offset to updateTitleBarAlpha, which restyles the
        // toolbar.
        pullToZoomView.setOnScrollChangedListener(this::updateTitleBarAlpha);

        followHe.setOnClickListener(this::onFollowClicked);

        message.setOnClickListener(this::onMessageClicked);

        layoutMineTheme.setOnClickListener(this::onMineThemeClicked);

        imageviewBack.setOnClickListener(this::onCloseClicked);

        zoomView.setOnClickListener(this::onZoomViewClicked);

        fightLayout.setOnClickListener(this::onFightClicked);

        mPartnerLayout.setOnClickListener(this::onPartnerClicked);

        // The star sign shown opens the anchors of that sign.
        headConstellation.setOnClickListener(v -> presenter.searchByKeyword(headConstellation.getText().toString()));
    }

    final void onMoreButtonClicked(View v) {
        presenter.openProfileSettings();
    }

    final void onSettingButtonClicked(View v) {
        presenter.openProfileSettings();
    }

    final void onVideoPlaybackClicked(View v) {
        presenter.openChat();
    }

    final void onTrumpetClicked(View v) {
        presenter.openTrumpet();
    }

    final void onFollowLayoutClicked(View v) {
        presenter.openGiftList();
    }

    /**
     * Passes the fans count last set by setFollowCount, which is 0 until then.
     */
    final void onFansClicked(View v) {
        presenter.openUserList(fansCount);
    }

    final void onDescriptionClicked(View v) {
        presenter.openWallet();
    }

    final void onPromotionCodeClicked(View v) {
        presenter.openRank();
    }

    final void onContributeClicked(View v) {
        ((BaseActivity) getActivity()).getFightManager();
        // targetUserId is 0 until the presenter calls setTargetUserId.
        Navigator.openHandselList(getActivity(), targetUserId, false);
    }

    final void onMeipiaoClicked(View v) {
        ((BaseActivity) getActivity()).getFightManager();
        Navigator.openHandselList(getActivity(), targetUserId, false);
    }

    final void onGameCoinClicked(View v) {
        // 충전하기
        // 충전 허가 플래그가 1이 아니면 처리하지 않는다.
        int nFlag = AppSettings.getInstance(getContext()).getRechargeFlag();
        if (nFlag != 1) return;

        // The click is logged first; the index passed to openGainAndGift is 2 here, 1 for gems and
        // 0 for profit.
        EventUtils.getInstance().onGameCoinClick(getActivity());
        ((BaseActivity) getActivity()).getFightManager().openGainAndGift(getActivity(), 2);
    }

    final void onGemClicked(View v) {
        EventUtils.getInstance().onGemClick(getActivity());
        ((BaseActivity) getActivity()).getFightManager().openGainAndGift(getActivity(), 1);
    }

    final void onProfitClicked(View v) {
        EventUtils.getInstance().onProfitClick(getActivity());
        ((BaseActivity) getActivity()).getFightManager().openGainAndGift(getActivity(), 0);
    }

    final void onUploadPhotoClicked(View v) {
        BitmapUtils.pickPhoto(this);
    }


    /**
     * Offsets past the header height return early, so the bar keeps its last style. Between 150 dp
     * and the header height the bar turns white with dark icons and fades in at offset / height.
     * Example: a 939 px header, with 150 dp at 3× density being 450 px; offset 600 gives alpha 600
     * / 939 ≈ 0.64. At or below 150 dp the bar is transparent with white icons and the divider is
     * hidden.
     */
    void updateTitleBarAlpha(int offset) {
        if (offset > headerView.getHeight()) return;
        if (offset > ScreenUtil.dp2px(150.0F)) {

            toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            viewStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
            nickName.setTextColor(getResources().getColor(R.color.opacity_9_black));
            settingButton.setImageResource(R.drawable.iv_user_myself_black_settting);
            toolbar.setAlpha((float) offset / headerView.getHeight());
            viewStatusBar.setAlpha((float) offset / headerView.getHeight());
            viewTitlebarLine.setAlpha((float) offset / headerView.getHeight());
            Drawable drawableBack = DrawableCompat.wrap(getResources().getDrawable(R.drawable.back_white));
            // tint list 를 이용하여 상태에 따라 다른 색상으로 설정
            DrawableCompat.setTintList(drawableBack, getResources().getColorStateList(R.color.black));
            imageviewBack.setImageDrawable(drawableBack);
            imageviewBack.setAlpha((float) offset / headerView.getHeight());
            Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.setting_more));
            // tint list 를 이용하여 상태에 따라 다른 색상으로 설정
            DrawableCompat.setTintList(drawable, getResources().getColorStateList(R.color.black));
            moreButton.setImageDrawable(drawable);
            moreButton.setAlpha((float) offset / headerView.getHeight());

        } else {
            // The opaque alphas below matter only for the icons, because the bar and status strip
            // backgrounds are transparent here.
            toolbar.setBackgroundColor(0);
            viewStatusBar.setBackgroundColor(0);
            nickName.setTextColor(getResources().getColor(R.color.white));
            settingButton.setImageResource(R.drawable.iv_user_myself_settting);
            textviewLevel.setTextColor(getResources().getColor(R.color.opacity_8_white));
            uploadPhoto.setBackgroundResource(R.drawable.circle_white_button_stroke_10);
            uploadPhoto.setTextColor(getResources().getColor(R.color.opacity_8_white));
            imageviewBack.setImageResource(R.drawable.back_white);
            moreButton.setImageResource(R.drawable.setting_more);
            Drawable drawableBack = DrawableCompat.wrap(getResources().getDrawable(R.drawable.back_white));
            // tint list 를 이용하여 상태에 따라 다른 색상으로 설정
            DrawableCompat.setTintList(drawableBack, getResources().getColorStateList(R.color.white));
            imageviewBack.setImageDrawable(drawableBack);
            Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.setting_more));
            // tint list 를 이용하여 상태에 따라 다른 색상으로 설정
            DrawableCompat.setTintList(drawable, getResources().getColorStateList(R.color.white));
            moreButton.setImageDrawable(drawable);
            toolbar.setAlpha(1.0f);
            imageviewBack.setAlpha(1.0f);
            moreButton.setAlpha(1.0f);
            viewStatusBar.setAlpha(1.0f);
            viewTitlebarLine.setAlpha(0.0f);
        }
    }


    /**
     * Requests the opposite of the checkbox's current state; the checkbox changes only when the
     * presenter answers through setFollowState.
     */
    private void onFollowClicked(View view) {
        AnimationHelper.playClickAnimation(followHe);
        boolean checked = cbFollow.isChecked();
        presenter.follow(!checked, true);
    }


    private void onMessageClicked(View view) {
        //聊天动画
        AnimationHelper.playClickAnimation(message);
        //打开聊天
        ((BaseActivity) getActivity()).getFightManager().openChatDetail(getActivity(), user);
    }

    private void onMineThemeClicked(View view) {
        presenter.openHelp();
    }

    void onCloseClicked(View view) {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }


    void onZoomViewClicked(View view) {

        if (isSelf) {
            BitmapUtils.pickPhoto(this);
        }
    }

    private void onFightClicked(View view) {

        // On the own profile this opens the fighting screen as CREATOR; for another user it asks
        // the presenter to load that user's details.
        if (isSelf) {
            //打开我的战斗界面
            ((BaseActivity) getActivity()).getFightManager().openFighting(getActivity(), FightingCharacter.CREATOR, -1);
        } else {
            presenter.loadOtherUserDetail();
        }

    }

    /**
     * Fans total last set by setFollowCount; it defaults to 0.
     */
    private int fansCount = 0;

    private void onPartnerClicked(View v) {
        // getContext returns the host activity here, so this is null after detach and the click is
        // ignored.
        if (null != getContext())
            PartnerActivity.start(getContext());
    }

    @Override
    public void onUserListOpened() {
        // Runs only while the unread badge is showing: it hides the badge, folds the unread count
        // into the cached fans total (for example 120 + 5 = 125), saves it, and posts
        // UnReadNumEvent(0).
        if (unreadNum.getVisibility() == View.VISIBLE) {
            unreadNum.setVisibility(View.GONE);
            UserDetailInfo userDeatilInfo = AppPrefs.getUserDetailInfo();
            if (userDeatilInfo != null) {
                userDeatilInfo.setFans(userDeatilInfo.getFans() + unreadCount);
                AppPrefs.setUserDetailInfo(userDeatilInfo);
            }
            EventBus.getDefault().post(new UnReadNumEvent(0));
        }
    }

    @Override
    public void setLevel(int levelNum) {
        // The parameter is stored as the unread fans count; a positive value shows the badge and a
        // total of fansCount + levelNum, for example 120 + 5 gives "125" without formatCount.
        unreadCount = levelNum;
        if (unreadCount > 0) {
            textviewFansCount.setText(String.valueOf(fansCount + levelNum));
            unreadNum.setVisibility(View.VISIBLE);
            unreadNum.setNum(unreadCount);
        } else {
            unreadNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first and the presenter is detached afterwards, so later presenter
        // results do not reach views that are gone.
        if (unbinder != null)
            unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void finishRefresh() {
        // Finishes the host activity only while attached, since getActivity returns null after
        // detach.
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; both branches pass data on whatever it holds.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE: {
                ActivityResultUtils.handlePickResult(data, this);
                break;
            }
            case REQUEST_CROP_IMAGE: {
                presenter.uploadFromIntent(data);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setVipVisible(boolean visible) {
        // When no sign-today banner was built the field is null and the call does nothing; the
        // same holds for the other hint setters below.
        if (signTodayHintView != null)
            signTodayHintView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFollowEnabled(boolean isFinished) {
        if (inviteHintView != null)
            inviteHintView.setVisibility(isFinished ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUserInfo(UserDetailInfo userInfo) {
        if (userInfo != null && userInfo.getUserAccount() != null) {
            textviewMeipiaoCount.setText(String.valueOf(userInfo.getUserAccount().getBlueDiamondHisAllNum()));
            textviewProfitCount.setText(String.valueOf(userInfo.getUserAccount().getBlueDiamondCurrNum()));
            textviewSendOutCount.setText(String.valueOf(userInfo.getUserAccount().getHandselPropsDiamond()));
            textviewGemCount.setText(String.valueOf(userInfo.getUserAccount().getDiamondCurrNum()));
            textviewGameCoinCount.setText(String.valueOf(userInfo.getUserAccount().getGameCoinCurrNum()));
        }
    }

    @Override
    public void showPageConfig(MyPageConfig myPageConfig) {
    }

    @Override
    public void setCoinCount(int coinNum) {
        // TextView.setText(int) takes a string resource id, so coinNum is looked up as a resource.
        headConstellation.setText(coinNum);
    }

    @Override
    public void setBlockState(boolean isBlock) {
        if (signTodayHintView != null)
            signTodayHintView.setVisibility(isBlock ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshing(boolean visible) {
        if (taskCenterHintView != null)
            taskCenterHintView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOnlineState(boolean onlineState) {
        if (gainAndGiftHintView != null)
            gainAndGiftHintView.setVisibility(onlineState ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHandselUsers(List<HandselUser> users) {
        // No contributors hides the whole contribute row and returns.
        if (users == null || users.isEmpty()) {
            layoutContribute.setVisibility(View.GONE);
            return;
        }
        // Slots fill from the right: the first user goes in slot 3, the second in slot 2 and the
        // third in slot 1, and slots with no user are hidden. With more than three users only the
        // first three are shown.
        if (users.size() == 1) {
            imageviewContribute3.setImageURI(DataClient.buildImageUrl(users.get(0).getUserBasicInfo().getAvatar(), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
            imageviewContribute1.setVisibility(View.GONE);
            imageviewContribute2.setVisibility(View.GONE);
        } else if (users.size() == 2) {
            imageviewContribute3.setImageURI(DataClient.buildImageUrl(users.get(0).getUserBasicInfo().getAvatar(), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
            imageviewContribute2.setImageURI(DataClient.buildImageUrl(users.get(1).getUserBasicInfo().getAvatar(), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
            imageviewContribute1.setVisibility(View.GONE);
        } else {
            imageviewContribute3.setImageURI(DataClient.buildImageUrl(users.get(0).getUserBasicInfo().getAvatar(), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
            imageviewContribute2.setImageURI(DataClient.buildImageUrl(users.get(1).getUserBasicInfo().getAvatar(), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
            imageviewContribute1.setImageURI(DataClient.buildImageUrl(users.get(2).getUserBasicInfo().getAvatar(), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), getResources().getDimensionPixelSize(R.dimen.small_avatar_size), -1));
        }
    }

    @Override
    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    @Override
    public void setSettingsEnabled(boolean enabled) {
        // Every control listed follows the flag except description, which gets the opposite value.
        settingButton.setEnabled(enabled);
        layoutVideoPlayback.setEnabled(enabled);
        layoutFollow.setEnabled(enabled);
        layoutFans.setEnabled(enabled);
        followHe.setEnabled(enabled);
        message.setEnabled(enabled);
        description.setEnabled(!enabled);
        layoutContribute.setEnabled(enabled);
    }

    void updateMessageVisibility(PrivatePermissionResponse response) {
        // The message button is shown only when the permission response grants private messaging.
        if (response.isHasPermission())
            message.setVisibility(View.VISIBLE);
        else
            message.setVisibility(View.GONE);
    }

    static void onPermissionChecked(DataClient.Code code, String message, PrivatePermissionResponse response) {
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so callers receive null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void setFollowState(boolean following, boolean updateRelation) {
        // With updateRelation true the cached relation is overwritten with FOLLOWED or UNFOLLOW; a
        // STARFRIEND relation becomes FOLLOWED if following is true.
        if (userDetailInfo != null && updateRelation) {
            userDetailInfo.setRelation(following ? RelationType.FOLLOWED.getCode() : RelationType.UNFOLLOW.getCode());
        }
        cbFollow.setChecked(following);
    }

    @Override
    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
        // For another user's profile: controls for the own profile are hidden, the status-bar
        // spacer is sized to the real status bar, back and more are shown, the personal info block
        // moves into the wallet area, and a private-message permission check is started.
        if (!isSelf) {
            layoutFunctionsParent.setVisibility(View.GONE);
            layoutMineTheme.setVisibility(View.GONE);
            layoutLookAllGalleryBottomLine.setVisibility(View.GONE);
            layoutTrumpet.setVisibility(View.GONE);
            settingButton.setVisibility(View.GONE);
            uploadPhoto.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewStatusBar.getLayoutParams();
            params.height = ScreenUtil.getStatusBarHeight();
            viewStatusBar.setLayoutParams(params);
            imageviewBack.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
            // 个人信息移到钱包区域显示
            ((ViewGroup) layoutPeopleInfo.getParent()).removeView(layoutPeopleInfo);
            layoutWallet.removeAllViews();
            layoutWallet.addView(layoutPeopleInfo);
            LinearLayout.LayoutParams layoutParamsMineTheme = (LinearLayout.LayoutParams) layoutMineThemeBottomLine.getLayoutParams();
            layoutParamsMineTheme.topMargin = 0;
            layoutMineThemeBottomLine.setLayoutParams(layoutParamsMineTheme);

            mPartnerLayout.setVisibility(View.GONE);

            // The result arrives through a callback; updateMessageVisibility then shows or hides
            // the message button.
            DataClient.getPrivatePermission(this::updateMessageVisibility, AvatarFragment::onPermissionChecked);
        } else {
            // While the live activity's presenter reports streaming, the theme entry and its
            // divider are hidden on the own profile.
            if (null != LiveActivity.getPresenter() && LiveActivity.getPresenter().isStreaming()) {
                layoutMineTheme.setVisibility(View.GONE);
                layoutLookAllGalleryBottomLine.setVisibility(View.GONE);
            }
            message.setVisibility(View.GONE);
            followHe.setVisibility(View.GONE);
            imageviewBack.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            mPartnerLayout.setVisibility(View.VISIBLE);
        }
    }
}
