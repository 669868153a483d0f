/*
 * Shows a user's album as a grid of square cells and keeps it in step with deletions. The user
 * detail comes in the arguments and goes through showUserDetail into the albums list, which the
 * adapter reads directly. A DeleteAvatarAlbumEvent that arrives while the view exists replaces the
 * album and takes the same path. A tap reads the current adapter position and hands userDetailInfo
 * plus that index to the fight manager, so the list order and the album order must match. The
 * EventBus registration, the ButterKnife binding and the presenter all last from onCreateView to
 * onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.event.DeleteAvatarAlbumEvent;
import com.seldaren.kratos.presenter.AlbumPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.BigImageActivity;
import com.seldaren.kratos.view.contract.AlbumView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All photos of a user in a grid. A tap opens the photo in BigImageActivity; the user's own photos
 * open there with the set-avatar and delete actions.
 */
public class MoreAvatarFragment extends BaseFragment implements AlbumView {
    /**
     * Grid span count, and also the divisor for the cell size: a screen 1080 px wide gives square
     * cells of 360 px.
     */
    private static final int COLUMNS = 3;

    @BindView(R.id.header_bar_title_text)
    TextView titleView;
    @BindView(R.id.count_view)
    TextView countView;
    @BindView(R.id.back_icon)
    View backIcon;
    @BindView(R.id.recycler)
    RecyclerView avatarView;
    @Inject
    AlbumPresenter presenter;

    private Unbinder unbinder;
    private UserDetailInfo userDetailInfo;
    /**
     * The adapter's only data source. showAlbums changes it in place, so the adapter keeps a
     * single reference to it.
     */
    private final List<Album> albums = new ArrayList<>();
    private final PhotoGridAdapter adapter = new PhotoGridAdapter();

    public static MoreAvatarFragment newInstance(ArrayList<String> avatarList, UserDetailInfo userDetailInfo, String userName) {
        MoreAvatarFragment fragment = new MoreAvatarFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("avatar_list", avatarList);
        args.putSerializable("user_info", userDetailInfo);
        args.putString("user_name", userName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_avatar_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection runs after binding. The presenter factory attaches this fragment as the view,
        // and onDestroyView detaches it.
        MoreAvatarFragmentMembersInjector.create(this::createPresenter).injectMembers(this);
        titleView.setText(getArguments().getString("user_name"));
        backIcon.setOnClickListener(MoreAvatarFragmentBackClickListener.create(this));
        avatarView.setLayoutManager(new GridLayoutManager(getActivity(), COLUMNS));
        avatarView.setAdapter(adapter);
        // Fills the grid from the arguments. A missing detail or album leaves the list empty and
        // the count untouched.
        showUserDetail((UserDetailInfo) getArguments().getSerializable("user_info"));
        // Registered once for each view, and onDestroyView unregisters it. A re-created view
        // therefore never registers the same subscriber twice, which EventBus rejects.
        EventBus.getDefault().register(this);
        return view;
    }

    private AlbumPresenter createPresenter() {
        AlbumPresenter albumPresenter = new AlbumPresenter();
        albumPresenter.attachView(this);
        return albumPresenter;
    }

    static void forwardBackClick(MoreAvatarFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    void onBackClick(View view) {
        finish();
    }

    @Override
    public void showUserDetail(UserDetailInfo userDetailInfo) {
        this.userDetailInfo = userDetailInfo;
        if (userDetailInfo != null && userDetailInfo.getUserAlbum() != null) {
            showAlbums(userDetailInfo.getUserAlbum());
        }
    }

    @Override
    public void showAlbums(List<Album> list) {
        // Guards against being handed this same list: clear() would empty it before addAll could
        // copy anything.
        if (list != albums) {
            albums.clear();
            albums.addAll(list);
        }
        // countView is null before binding and after unbind. The data is still copied, so the
        // adapter reads the right list once it is attached again.
        if (countView != null) {
            countView.setText(String.valueOf(albums.size()));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread, so the list and the adapter are only touched from the UI
     * thread. The new ArrayList copy keeps later changes to the event's list out of the album.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteAvatarAlbumEvent event) {
        // a tap opens userDetailInfo's album by position, so it keeps to the remaining photos too
        userDetailInfo.setUserAlbum(new ArrayList<>(event.getAlbumList()));
        showUserDetail(userDetailInfo);
    }

    void onPhotoClick(View view, int position) {
        // Picks the viewer mode: equal user ids give MINE, and any other id gives OTHERS.
        boolean isSelf = userDetailInfo.getUserBasicInfo().getUserId() == KratosApplication.getCurrentUser().getUserId();
        ((BaseActivity) getActivity()).getFightManager().openBigImage(getActivity(), userDetailInfo, view, position,
                isSelf ? BigImageActivity.ViewType.MINE : BigImageActivity.ViewType.OTHERS);
    }

    @Override
    public void finish() {
        // Null once the fragment is detached, and then the call does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaching and unregistering come after unbinding. After this, no presenter callback or
        // delete event reaches a fragment that has no views.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    private class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SimpleDraweeView photo = new SimpleDraweeView(parent.getContext());
            // Integer division truncates: a screen 1081 px wide still gives cells of 360 px.
            int size = ScreenUtil.getScreenWidth() / COLUMNS;
            photo.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(photo) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SimpleDraweeView photo = (SimpleDraweeView) holder.itemView;
            // Recomputed so that the requested image size matches the cell.
            int size = ScreenUtil.getScreenWidth() / COLUMNS;
            photo.setImageURI(DataClient.buildImageUrl(albums.get(position).getUrl(), size, size, -1));
            // The position is read when the tap happens, not when the row is bound, so a tap after
            // items move still opens the right photo. getAdapterPosition returns NO_POSITION (-1)
            // while a change is waiting for layout.
            photo.setOnClickListener(v -> onPhotoClick(v, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }
}
