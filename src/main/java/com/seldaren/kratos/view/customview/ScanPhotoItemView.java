/*
 * Shows one photo in the picker grid and keeps its select mark in step with a PhotoSelectManager.
 * bindPhoto must run before any tap takes effect. It stores the photo and manager, loads the
 * thumbnail and sets the mark. Both touch targets end in toggle, which adds or removes the photo
 * and then reads the selection back from the manager.
 */
package com.seldaren.kratos.view.customview;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;
import com.seldaren.kratos.chat.manager.PhotoSelectManager;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import java.io.File;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * A photo in the picker grid. Tapping the select mark picks or unpicks the photo (up to the
 * manager's limit); tapping the photo itself does the same.
 */
public class ScanPhotoItemView extends RelativeLayout {
    @BindView(R.id.scan_photo_item) View scanPhotoItem;
    @BindView(R.id.scan_photo) SimpleDraweeView scanPhoto;
    @BindView(R.id.select_view) View selectView;

    public ScanPhotoItemView(Context context) {
        this(context, null);
    }

    public ScanPhotoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.scan_photo_item_view, this, true);
        ButterKnife.bind(this);
        // Both listeners are created from this view; onItemClick and onItemTap each lead to
        // toggle.
        selectView.setOnClickListener(ScanPhotoItemClickListener.create(this));
        scanPhoto.setOnClickListener(ScanPhotoItemTapListener.create(this));
    }

    private LocalPhotoData photo;
    private PhotoSelectManager manager;

    public void bindPhoto(LocalPhotoData photo, PhotoSelectManager manager) {
        this.photo = photo;
        this.manager = manager;
        // The thumbnail is used unless its path is null or empty; otherwise the full local file is
        // loaded.
        String path = TextUtils.isEmpty(photo.getThumbFilePath()) ? photo.getLocalFilePath() : photo.getThumbFilePath();
        // When both paths are missing, no new image is set, so the view keeps its previous
        // picture.
        if (path != null) {
            scanPhoto.setImageURI(Uri.fromFile(new File(path)));
        }
        // The mark comes from the manager rather than from the photo object, so the grid shows the
        // manager's state.
        selectView.setSelected(manager.isSelected(photo));
    }

    void onItemClick(View v) {
        toggle();
    }

    void onItemTap(View v) {
        toggle();
    }

    private void toggle() {
        // Taps before bindPhoto do nothing.
        if (photo == null || manager == null) {
            return;
        }
        if (manager.isSelected(photo)) {
            manager.removePhoto(photo);
        } else if (!manager.addPhoto(photo)) {
            Toast.makeText(getContext(), String.valueOf(PhotoSelectManager.MAX_COUNT), Toast.LENGTH_SHORT).show();
        }
        // Reading back from the manager keeps the mark correct in all three cases: removed, added,
        // or refused.
        selectView.setSelected(manager.isSelected(photo));
    }
}
