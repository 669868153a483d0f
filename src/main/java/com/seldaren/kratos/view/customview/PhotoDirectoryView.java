/*
 * Shows one PhotoDirectory as a tappable row. setDirectory stores the directory and a listener and
 * fills in the cover, name and photo count. handleClick passes the stored directory to that
 * listener. The constructor attaches a click listener, built from this view, to the row, the cover
 * and the name.
 */
package com.seldaren.kratos.view.customview;

import android.net.Uri;
import com.seldaren.kratos.data.lcoal.PhotoDirectory;
import java.io.File;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * A photo album (folder) in the album picker: its cover, name and photo count. A tap hands the
 * album to the click listener.
 */
public class PhotoDirectoryView extends RelativeLayout {
    @BindView(R.id.cover_view) SimpleDraweeView coverView;
    @BindView(R.id.directory_name_textview) TextView nameTextView;
    @BindView(R.id.count_textivew) TextView countTextView;

    public PhotoDirectoryView(Context context) {
        this(context, null);
    }

    public PhotoDirectoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDirectoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.photo_directory_view, this, true);
        ButterKnife.bind(this);
        // A separate listener instance is created for each of the three views.
        setOnClickListener(PhotoDirectoryViewClickListener.create(this));
        coverView.setOnClickListener(PhotoDirectoryViewClickListener.create(this));
        nameTextView.setOnClickListener(PhotoDirectoryViewClickListener.create(this));
    }

    public interface OnDirectoryClickListener {
        void onDirectoryClick(PhotoDirectory directory);
    }

    private PhotoDirectory directory;
    private OnDirectoryClickListener clickListener;

    public void setDirectory(PhotoDirectory directory, OnDirectoryClickListener listener) {
        this.directory = directory;
        this.clickListener = listener;
        // With no cover path, the cover view keeps whatever it showed before, which on a recycled
        // row is the previous album's cover.
        if (directory.getCoverPath() != null) {
            // The path is a local file, so it is wrapped as a file Uri for the drawee.
            coverView.setImageURI(Uri.fromFile(new File(directory.getCoverPath())));
        }
        nameTextView.setText(directory.getName());
        // A null photo list counts as 0; otherwise the list size is shown, so 12 paths show 12.
        countTextView.setText(String.valueOf(directory.getPhotoPaths() == null ? 0 : directory.getPhotoPaths().size()));
    }

    void handleClick(View v) {
        // Clicks before setDirectory, or with a null listener, are ignored; the view argument is
        // not used.
        if (clickListener != null && directory != null) {
            clickListener.onDirectoryClick(directory);
        }
    }
}
