/*
 * Shows a user's album full screen in a pager that opens at the tapped photo and keeps a page
 * counter. The intent supplies the user detail, the start position and whether the photos are
 * one's own. One's own photos get avatar and delete actions, while another user's get the owner's
 * header and a follow toggle. Deletion goes through AlbumPresenter, which returns the list to
 * showAlbums, and follow and avatar changes go through DataClient with callbacks that update local
 * state and redraw. Pages load their images through Fresco, and a long press on a page opens the
 * save panel for that photo.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.presenter.AlbumPresenter;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.FixedViewPager;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.photoview.KratosPhotoView;
import com.seldaren.kratos.view.contract.AlbumView;
import com.seldaren.kratos.view.customview.photoview.PhotoViewController;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's photos full screen, paged. Someone else's photos show the owner with a follow button;
 * one's own photos can be made the avatar or deleted. A long press offers to save the photo.
 */
public class BigImageActivity extends BaseActivity implements AlbumView {

    /**
     * Whose photos are shown: the signed-in user's own (MINE) or another user's (OTHERS).
     */
    public enum ViewType {
        MINE,
        OTHERS
    }

    /**
     * Intent extra keys, read back only in onCreate.
     */
    private static final String EXTRA_USER_DETAIL = "extra_user_detail";
    private static final String EXTRA_POSITION = "extra_position";
    private static final String EXTRA_VIEW_TYPE = "extra_view_type";

    /**
     * View fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    ViewGroup vgContainer;
    View vBackGround;
    ViewGroup vgLayout;
    FixedViewPager vpBigImage;
    View ivClose;
    NormalTypeFaceTextView tvIndex;
    SimpleDraweeView sdvAvatar;
    ViewGroup vgUserInfo;
    NormalTypeFaceTextView ctvUserName;
    NormalTypeFaceTextView ctvDes;
    LinearLayout btnCategory;
    NormalTypeFaceTextView ctvFollow;
    ViewGroup vgMineOperation;
    ViewGroup vgSaveOperation;
    NormalTypeFaceTextView tvSaveAlbum;
    NormalTypeFaceTextView tvCancelSave;
    NormalTypeFaceTextView tvSetAvatar;
    NormalTypeFaceTextView tvDeleteImage;

    private Unbinder unbinder;
    private UserDetailInfo userDetailInfo;
    private ViewType viewType;
    /**
     * Backing list of the pager; deleteImage hands this same instance to the presenter.
     */
    private final List<Album> albums = new ArrayList<>();
    private PhotoAdapter adapter;
    /**
     * Photo last long-pressed, which the save panel saves; null until the first long press.
     */
    private KratosPhotoView pressedPhoto;
    private final AlbumPresenter presenter = new AlbumPresenter();

    /**
     * view is the thumbnail that was tapped; the pager opens at firstVisibleItem.
     */
    public static Intent createIntent(Context context, UserDetailInfo userDetailInfo, View view,
            int firstVisibleItem, ViewType viewType) {
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra(EXTRA_USER_DETAIL, userDetailInfo);
        intent.putExtra(EXTRA_POSITION, firstVisibleItem);
        // Stored by name and read back with ViewType.valueOf, so an intent without this extra
        // makes onCreate throw.
        intent.putExtra(EXTRA_VIEW_TYPE, viewType.name());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.big_image_activity);
        unbinder = ButterKnife.bind(this);
        presenter.attachView(this);
        userDetailInfo = (UserDetailInfo) getIntent().getSerializableExtra(EXTRA_USER_DETAIL);
        viewType = ViewType.valueOf(getIntent().getStringExtra(EXTRA_VIEW_TYPE));
        // With no detail or no album, the pager stays empty and the counter stays blank.
        if (userDetailInfo != null && userDetailInfo.getUserAlbum() != null) {
            albums.addAll(userDetailInfo.getUserAlbum());
        }
        adapter = new PhotoAdapter();
        vpBigImage.setAdapter(adapter);
        vpBigImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the start page into the album range: with 5 photos a requested 9 becomes 4, and
        // with none, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), albums.size() - 1));
        vpBigImage.setCurrentItem(position, false);
        // Sets the counter directly instead of waiting for a page-change callback.
        showIndex(position);

        ivClose.setOnClickListener(v -> finish());
        tvCancelSave.setOnClickListener(v -> vgSaveOperation.setVisibility(View.GONE));
        tvSaveAlbum.setOnClickListener(v -> saveToAlbum());
        tvSetAvatar.setOnClickListener(v -> setAsAvatar());
        tvDeleteImage.setOnClickListener(v -> deleteImage());
        ctvFollow.setOnClickListener(v -> changeFollow());
        // The save panel stays hidden until a photo is long-pressed.
        vgSaveOperation.setVisibility(View.GONE);
        showUser();
    }

    private void showIndex(int position) {
        // One-based: position 2 of 7 photos reads 3/7.
        tvIndex.setText(albums.isEmpty() ? "" : (position + 1) + "/" + albums.size());
    }

    private void showUser() {
        // One's own photos show the edit actions and hide the owner header, and another user's
        // photos do the reverse; visibility is set even when no user detail is present.
        boolean mine = viewType == ViewType.MINE;
        vgMineOperation.setVisibility(mine ? View.VISIBLE : View.GONE);
        vgUserInfo.setVisibility(mine ? View.GONE : View.VISIBLE);
        btnCategory.setVisibility(mine ? View.VISIBLE : View.GONE);
        if (userDetailInfo == null || userDetailInfo.getUserBasicInfo() == null) {
            return;
        }
        User user = userDetailInfo.getUserBasicInfo();
        // The avatar is requested at 40dp square, converted to pixels.
        int avatarSize = ScreenUtil.dp2px(40);
        sdvAvatar.setImageURI(DataClient.buildImageUrl(user.getAvatar(), avatarSize, avatarSize, -1));
        ctvUserName.setText(user.getNickName());
        ctvDes.setText(user.getDescription());
        showFollow(userDetailInfo.getRelation());
    }

    private void showFollow(int relation) {
        RelationType type = RelationType.codeNumOf(relation);
        // FOLLOWED and STARFRIEND both show the followed label; any other relation shows the
        // follow label.
        ctvFollow.setText(type == RelationType.FOLLOWED || type == RelationType.STARFRIEND ? "已关注" : "关注");
    }

    private Album currentAlbum() {
        int position = vpBigImage.getCurrentItem();
        // Null when the list is empty, because the pager then reports position 0 and 0 is not
        // below size 0.
        return position < albums.size() ? albums.get(position) : null;
    }

    private void changeFollow() {
        if (userDetailInfo == null) {
            return;
        }
        User user = userDetailInfo.getUserBasicInfo();
        RelationType type = RelationType.codeNumOf(userDetailInfo.getRelation());
        // The current relation picks the request: an existing follow is undone, and anything else
        // becomes a follow.
        if (type == RelationType.FOLLOWED || type == RelationType.STARFRIEND) {
            DataClient.followUser(user.getUserId(), RelationType.UNFOLLOW.getCode(), user,
                    BigImageActivityUnfollowCallback.create(this), BigImageActivityUnfollowErrorCallback.instance()::onResult);
        } else {
            DataClient.followUser(user.getUserId(), RelationType.FOLLOWED.getCode(), user,
                    BigImageActivityFollowCallback.create(this), BigImageActivityFollowErrorCallback.instance()::onResult);
        }
    }

    void onFollowSuccess(FollowResponse response) {
        // After a follow the local relation is always FOLLOWED, whatever the response holds.
        userDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
        showFollow(userDetailInfo.getRelation());
    }

    /**
     * Static, so it holds no reference to the activity; an empty message shows nothing.
     */
    static void onFollowError(DataClient.Code code, String message, FollowResponse response) {
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }

    void onUnfollowSuccess(FollowResponse response) {
        userDetailInfo.setRelation(RelationType.UNFOLLOW.getCode());
        showFollow(userDetailInfo.getRelation());
    }

    static void onUnfollowError(DataClient.Code code, String message, FollowResponse response) {
        // Unfollow failures are handled the same way as follow failures.
        onFollowError(code, message, response);
    }

    /**
     * The shown photo becomes the signed-in user's avatar.
     */
    private void setAsAvatar() {
        Album album = currentAlbum();
        User user = KratosApplication.getCurrentUser();
        if (album == null || user == null) {
            return;
        }
        // The signed-in user's avatar is changed in memory before the request is sent, and
        // onVoidResult later receives the url captured here.
        user.setAvatar(album.getUrl());
        DataClient.updateUser(user, false, BigImageActivityVoidCallback.create(this, album.getUrl()), null);
    }

    void onVoidResult(String url, Void result) {
        User user = KratosApplication.getCurrentUser();
        if (user != null) {
            // Stores the already-modified current user back through setUser.
            KratosApplication.setUser(user);
        }
        // Redraws the header only when a basic user is loaded; panel visibility is set again from
        // the view type.
        if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
            userDetailInfo.getUserBasicInfo().setAvatar(url);
            showUser();
        }
    }

    /**
     * AlbumPresenter deletes the shown photo on the server, then hands the shorter list back to
     * showAlbums and tells the profile which photo went.
     */
    private void deleteImage() {
        if (currentAlbum() == null) {
            return;
        }
        // Passes the page index and the shared list; the presenter's result comes back through
        // showAlbums.
        presenter.deleteAlbum(vpBigImage.getCurrentItem(), albums);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showUserDetail(UserDetailInfo userDetailInfo) {
        this.userDetailInfo = userDetailInfo;
        showUser();
    }

    @Override
    public void showAlbums(List<Album> list) {
        // When the presenter returns this same list, clearing it first would empty it before
        // addAll, so the copy is skipped.
        if (list != albums) {
            albums.clear();
            albums.addAll(list);
        }
        // Deleting the last photo closes the viewer.
        if (albums.isEmpty()) {
            finish();
            return;
        }
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page, so a removed
        // photo disappears.
        adapter.notifyDataSetChanged();
        showIndex(vpBigImage.getCurrentItem());
    }

    private void saveToAlbum() {
        // The panel closes whether or not the save works.
        vgSaveOperation.setVisibility(View.GONE);
        if (pressedPhoto == null) {
            return;
        }
        Drawable drawable = pressedPhoto.getDrawable();
        // Only a bitmap-backed drawable is saved, and the toast shows only when saveBitmap returns
        // non-null.
        if (drawable instanceof BitmapDrawable && BitmapUtils.saveBitmap(this, ((BitmapDrawable) drawable).getBitmap()) != null) {
            ToastHelper.showShort("已保存到相册");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached before the views are unbound.
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * One zoomable photo per page, loaded through Fresco's pipeline.
     */
    class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged destroys and recreates all
            // pages instead of keeping stale ones.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new photo view, and its tap and long-press listeners are set on the
            // controller that wraps it.
            KratosPhotoView photoView = new KratosPhotoView(container.getContext());
            PhotoViewController controller = new PhotoViewController(photoView);
            controller.setOnOutsideTapListener(BigImageActivityPhotoTapListener.create(this));
            // The listener captures this view and position, so a long press knows which photo to
            // save.
            controller.setOnLongClickListener(BigImageActivityLongClickListener.create(this, photoView, position));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadPhoto(photoView, albums.get(position).getUrl());
            return photoView;
        }

        private void loadPhoto(final KratosPhotoView photoView, String url) {
            // Requests the image sized to the screen.
            ImageRequest request = ImageRequest.fromUri(DataClient.buildImageUrl(url, ScreenUtil.getScreenWidth(),
                    ScreenUtil.getScreenHeight(), -1));
            // This activity is the caller context of the request.
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(request, BigImageActivity.this);
            // Results are delivered on the UI thread, where setImageBitmap has to run.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    if (bitmap != null) {
                        // The pipeline's bitmap is valid only during this callback, so the view
                        // gets a copy.
                        photoView.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
                    }
                }

                // A failed load leaves the page blank.
                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * A long press offers to save the pressed photo.
         */
        boolean onPhotoLongClick(KratosPhotoView photoView, int position, View view) {
            pressedPhoto = photoView;
            vgSaveOperation.setVisibility(View.VISIBLE);
            // Returning true consumes the long press.
            return true;
        }

        /**
         * A tap beside the photo closes the viewer.
         */
        void onPhotoTap(View view, float x, float y) {
            finish();
        }
    }
}
