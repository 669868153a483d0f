/*
 * Shows the device's photos in a grid and their directories in a list, lets the user pick photos,
 * and posts the selection through EventBus. onCreateView binds the views and registers a
 * back-press listener with the hosting BaseActivity. initView then injects the presenter and reads
 * the arguments, and initListeners wires the clicks; the presenter later calls showPhotos and
 * showDirectories to fill the two RecyclerViews. One PhotoSelectManager is shared by the photo
 * adapter, the send button and the posted event. Cancel, back, send and a successful camera result
 * all leave through closeFragment, and onDestroyView undoes the binding, the presenter and the
 * listener.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.chat.manager.PhotoSelectManager;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.data.lcoal.PhotoDirectory;
import com.seldaren.kratos.component.ScanAlbumComponentImpl;
import com.seldaren.kratos.di.module.ScanAlbumModule;
import com.seldaren.kratos.event.SelectPhotoEvent;
import com.seldaren.kratos.presenter.ScanAlbumPresenter;
import com.seldaren.kratos.util.ClickUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.PhotoDirectoryAdapter;
import com.seldaren.kratos.view.adapter.ScanPhotoAdapter;
import com.seldaren.kratos.view.contract.PhotoPickerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 照片扫描
 */
public class ScanAlbumFragment extends Fragment implements PhotoPickerView {
    /**
     * Argument key for the int target id that initView reads and every SelectPhotoEvent carries;
     * the argument Bundle must be set before onCreateView, because initView dereferences
     * getArguments() without a null check.
     */
    public static final String ARG_ID = "id";
    @BindView(R.id.header_bar_title_text)
    TextView titleTextView;
    @BindView(R.id.send_textview)
    TextView sendTextView;
    @BindView(R.id.cancel_textview)
    TextView cancelTextView;
    @BindView(R.id.album_recycler_view)
    RecyclerView albumRecyclerView;
    @BindView(R.id.photo_dictionary_recycler_view)
    RecyclerView photoDictionaryRecyclerView;
    @BindView(R.id.album_imageview)
    ImageView albumImageView;
    @BindView(R.id.album_select_layout)
    LinearLayout albumSelectLayout;

    /**
     * Null until the injection in initView runs, so nothing earlier in onCreateView may use it.
     */
    @Inject
    ScanAlbumPresenter presenter;
    // 当前相册中所有的照片路径
    private final List<LocalPhotoData> photos = new ArrayList<>();
    private Unbinder unbinder;
    private ScanPhotoAdapter adapter;
    /**
     * Created in initView and handed to ScanPhotoAdapter and SelectPhotoEvent, so the adapter's
     * selections, the send button's count and the posted event all read the same state.
     */
    private PhotoSelectManager selectedPhotoManager;
    private int targetId;
    /**
     * Kept in a field so the object passed to addBackPressListener is the same one later passed to
     * removeBackPressListener; a second method reference would be a different object.
     */
    private final BackPressListener backPressListener = this::onBackPressed;

    /**
     * Handles every back press by removing this fragment and returning true.
     */
    final boolean onBackPressed() {
        closeFragment();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scan_album_fragment, container, false);
        // Binding has to happen before initView, which reads albumRecyclerView and sendTextView
        // straight away.
        unbinder = ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).addBackPressListener(backPressListener);
        initView();
        initListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.destroy();
        ((BaseActivity) getActivity()).removeBackPressListener(backPressListener);
    }

    /**
     * 初始化加载的页面的控件
     */

    private void initView() {
        // Injection must run before the presenter is used below and before onDestroyView calls
        // presenter.destroy().
        ScanAlbumComponentImpl.builder()
                .setModule(new ScanAlbumModule(this))
                .build()
                .injectFragment(this);
        // Photos are laid out four per row, scrolling vertically.
        albumRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        selectedPhotoManager = new PhotoSelectManager();
        // The label starts with a count of 0; after that, updateSendButton keeps it in step
        // through the manager's callback.
        sendTextView.setText(getString(R.string.send_num, 0));
        presenter.setArguments(getArguments());
        targetId = getArguments().getInt(ARG_ID);
    }

    private void initListeners() {
        cancelTextView.setOnClickListener(this::onCancelClick);
        sendTextView.setOnClickListener(this::onSendClick);
        // Every change in the selection count reaches updateSendButton, which keeps the label and
        // opacity in line with the manager.
        selectedPhotoManager.setChatProgressListener(this::updateSendButton);
        albumSelectLayout.setOnClickListener(this::toggleAlbumDictionary);
    }

    final void onCancelClick(
            final View view
    ) {
        closeFragment();
    }

    final void onSendClick(View v) {
        // When nothing is selected, or ClickUtil reports a fast repeat tap, the click does nothing
        // and the fragment stays open.
        if (!ClickUtil.isFastClick() && selectedPhotoManager.getSelectedCount() > 0) {
            EventBus.getDefault().post(new SelectPhotoEvent(selectedPhotoManager, targetId));
            closeFragment();
        }
    }

    void updateSendButton(int selectedCount) {
        // Example: a count of 0 gives alpha 0.5 and send_num formatted with 0; a count of 3 gives
        // full opacity and send_num formatted with 3.
        if (selectedCount > 0) {
            sendTextView.setAlpha(1);
        } else {
            sendTextView.setAlpha(0.5f);
        }
        sendTextView.setText(getString(R.string.send_num, selectedCount));
    }

    /**
     * Swaps which list is visible and flips the arrow: album_up while the directory list is open,
     * album_down while the photo grid is shown.
     */
    void toggleAlbumDictionary(View v) {
        if (!ClickUtil.isFastClick()) {
            if (photoDictionaryRecyclerView.getVisibility() == View.VISIBLE) {
                albumImageView.setImageResource(R.drawable.album_down);
                photoDictionaryRecyclerView.setVisibility(View.GONE);
                albumRecyclerView.setVisibility(View.VISIBLE);
            } else {
                albumImageView.setImageResource(R.drawable.album_up);
                photoDictionaryRecyclerView.setVisibility(View.VISIBLE);
                albumRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void closeFragment() {
        // The isAdded check skips removal when the fragment is not attached;
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, as can happen when this runs from onActivityResult.
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void showPhotos(List<LocalPhotoData> photos, String directoryName, boolean showCamera) {
        // A null list leaves the current photos and title as they are, but the code below still
        // switches back to the photo grid.
        if (photos != null) {
            // Contents are copied into the field list that the adapter holds, so an existing
            // adapter sees the new photos after notifyDataSetChanged.
            this.photos.clear();
            this.photos.addAll(photos);
            if (adapter == null) {
                adapter = new ScanPhotoAdapter(getActivity(), this.photos, selectedPhotoManager);
                albumRecyclerView.setAdapter(adapter);
                adapter.setShowCamera(showCamera);
            } else {
                adapter.setShowCamera(showCamera);
                adapter.notifyDataSetChanged();
            }

            titleTextView.setText(directoryName);
        }
        // Showing photos always closes the directory list, so picking a directory returns to the
        // grid.
        photoDictionaryRecyclerView.setVisibility(View.GONE);
        albumRecyclerView.setVisibility(View.VISIBLE);
        albumImageView.setImageResource(R.drawable.album_down);
    }

    @Override
    public void showDirectories(final List<PhotoDirectory> directories) {
        // Each call builds a new adapter and layout manager, replacing whatever the directory list
        // showed before.
        PhotoDirectoryAdapter adapter = new PhotoDirectoryAdapter(getActivity(), directories);
        photoDictionaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        photoDictionaryRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; any RESULT_OK result is handled as a captured camera
        // image.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + presenter.getCameraImagePath()));
            getActivity().sendBroadcast(intent);
            presenter.onCameraImageCaptured(presenter.getCameraImagePath());
            closeFragment();
        }
    }
}
