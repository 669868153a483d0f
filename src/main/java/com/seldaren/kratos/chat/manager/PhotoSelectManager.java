/*
 * Entries count as one photo when they are the same object or share a non-null local file path;
 * addPhoto, removePhoto and isSelected all use that test. Adding a duplicate changes nothing,
 * removing drops every match, and the new size goes to a single listener.
 */
package com.seldaren.kratos.chat.manager;

import com.seldaren.kratos.data.api.request.LocalPhotoData;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos picked to send in a chat, in the order picked, at most MAX_COUNT; the listener hears
 * the count after each change.
 */
public class PhotoSelectManager {

    public static final int MAX_COUNT = 9;

    /**
     * Told how many photos are picked.
     */
    public interface ChatProgressListener {
        void onProgress(int progress);
    }

    private final List<LocalPhotoData> selected = new ArrayList<>();
    /**
     * One listener at a time; a new one replaces the old, and null turns notifications off.
     */
    private ChatProgressListener listener;

    public void setChatProgressListener(ChatProgressListener listener) {
        this.listener = listener;
    }

    public void setOnSelectCountChangeListener(ChatProgressListener listener) {
        setChatProgressListener(listener);
    }

    /**
     * False when the photo could not be added because MAX_COUNT are picked already.
     */
    public boolean addPhoto(LocalPhotoData photo) {
        // A photo already picked returns true with no notification, so it is never added twice.
        if (isSelected(photo)) {
            return true;
        }
        // With 9 picked, a tenth new photo returns false and nothing changes.
        if (selected.size() >= MAX_COUNT) {
            return false;
        }
        selected.add(photo);
        notifyCount();
        return true;
    }

    public void removePhoto(LocalPhotoData photo) {
        // Walks from the end, so removing index i shifts no unchecked item. The count is reported
        // even when nothing matched.
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (samePhoto(selected.get(i), photo)) {
                selected.remove(i);
            }
        }
        notifyCount();
    }

    public boolean isSelected(LocalPhotoData photo) {
        for (LocalPhotoData picked : selected) {
            if (samePhoto(picked, photo)) {
                return true;
            }
        }
        return false;
    }

    private static boolean samePhoto(LocalPhotoData a, LocalPhotoData b) {
        return a == b || (a.getLocalFilePath() != null && a.getLocalFilePath().equals(b.getLocalFilePath()));
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public List<LocalPhotoData> getSelectedPhotos() {
        // A copy; changing it leaves the selection alone.
        return new ArrayList<>(selected);
    }

    public void clearSelection() {
        selected.clear();
        notifyCount();
    }

    private void notifyCount() {
        if (listener != null) {
            listener.onProgress(selected.size());
        }
    }
}
