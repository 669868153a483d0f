/*
 * Shows each PhotoDirectory in a PhotoDirectoryView and, when a row reports a choice, finds the
 * picker among the hosting activity's fragments and passes it that directory's photos and name.
 * The picker is looked up on each choice rather than kept, so the choice goes to whichever picker
 * fragment is added at that moment; with none, the choice does nothing.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.lcoal.PhotoDirectory;
import com.seldaren.kratos.view.contract.PhotoPickerView;
import com.seldaren.kratos.view.customview.PhotoDirectoryView;

import java.util.List;

/**
 * The albums of the photo picker, one row each. Choosing an album shows its photos in the picker
 * the activity hosts (the first album, all photos, also offers the camera).
 */
public class PhotoDirectoryAdapter extends RecyclerView.Adapter<PhotoDirectoryAdapter.DirectoryHolder> {
    private final Activity activity;
    /**
     * Held by reference; its order decides which directory counts as first in showDirectory.
     */
    private final List<PhotoDirectory> directories;

    public PhotoDirectoryAdapter(Activity activity, List<PhotoDirectory> directories) {
        this.activity = activity;
        this.directories = directories;
    }

    @Override
    public DirectoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoDirectoryView view = new PhotoDirectoryView(activity);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DirectoryHolder(view);
    }

    @Override
    public void onBindViewHolder(DirectoryHolder holder, int position) {
        // The callback routes back through the adapter, so the picker lookup happens when a row is
        // chosen, not when it is bound.
        holder.view.setDirectory(directories.get(position), directory -> showDirectory(directory));
    }

    private void showDirectory(PhotoDirectory directory) {
        PhotoPickerView picker = findPicker();
        if (picker != null) {
            // The last argument is true when indexOf finds the directory at index 0; indexOf
            // compares with equals, so a later directory equal to the first would also get true.
            picker.showPhotos(directory.getLocalPhotoDataList(), directory.getName(),
                    directories.indexOf(directory) == 0);
        }
    }

    private PhotoPickerView findPicker() {
        // Fragment lookup needs the support FragmentManager, so any other kind of Activity gets no
        // picker.
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // The first fragment that implements PhotoPickerView and is added wins; a listed
                // fragment that is not added is skipped.
                if (fragment instanceof PhotoPickerView && fragment.isAdded()) {
                    return (PhotoPickerView) fragment;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return directories == null ? 0 : directories.size();
    }

    static class DirectoryHolder extends RecyclerView.ViewHolder {
        final PhotoDirectoryView view;

        DirectoryHolder(PhotoDirectoryView view) {
            super(view);
            this.view = view;
        }
    }
}
