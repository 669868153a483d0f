/*
 * Shows local photos in square cells, each a quarter of the screen width, with an optional camera
 * cell in front. When showCamera is set, position 0 is the camera, photo i sits at position i + 1,
 * and the count grows by one. A click on the camera cell goes through the shared
 * PhotoTakeClickListener, which calls postTakePhotoEvent to post a TakePhotoEvent on the default
 * EventBus. Photo cells bind their photo together with the PhotoSelectManager. setShowCamera does
 * not refresh the list, and changing it moves every photo's position, so the list needs a full
 * refresh afterward for rows to line up.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.manager.PhotoSelectManager;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.event.TakePhotoEvent;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.ScanPhotoItemView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ScanPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LocalPhotoData> photos;
    private PhotoSelectManager manager;

    private boolean showCamera;
    /**
     * A view type of 0 means the camera cell only while showCamera is set; otherwise every row is
     * a photo.
     */
    private final int TYPE_CAMERA = 0;
    private final int TYPE_PHOTO = 1;

    public ScanPhotoAdapter(Context context, List<LocalPhotoData> photos, PhotoSelectManager manager) {
        this.context = context;
        this.photos = photos;
        this.manager = manager;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (showCamera) {
            // the camera cell takes position 0, photos are shifted by one
            if (position == 0) {
                holder.itemView.setOnClickListener(PhotoTakeClickListener.getInstance());
            } else {
                ((ScanPhotoItemView)holder.itemView).bindPhoto(photos.get(position - 1), manager);
            }
        } else {
            ((ScanPhotoItemView)holder.itemView).bindPhoto(photos.get(position), manager);
        }
    }

    static void postTakePhotoEvent(final View v) {
        EventBus.getDefault().post(new TakePhotoEvent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        // showCamera is checked here as well, so a camera view is built only while the camera cell
        // is on.
        if (showCamera && viewType == TYPE_CAMERA) {
            ImageView takePhoto = new ImageView(context);
            takePhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            takePhoto.setImageResource(R.drawable.select_camera);
            // The cell is a square a quarter of the screen wide, for example 270 by 270 px on a
            // 1080 px screen, the same size as the photo cells.
            takePhoto.setLayoutParams(new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() /4 , ScreenUtil.getScreenWidth()/4)));
            holder = new RecyclerView.ViewHolder(takePhoto) {};
        } else {
            ScanPhotoItemView photoItem = new ScanPhotoItemView(parent.getContext());
            photoItem.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() /4 , ScreenUtil.getScreenWidth()/4));
            holder = new RecyclerView.ViewHolder(photoItem) {};
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Example: 10 photos with the camera on give 11 rows, and position 10 shows photos.get(9).
        return showCamera ? photos.size() + 1 : photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_PHOTO;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }
}
