/*
 * Bundles a TaskItem with an ImageView, a position and a count, all final and set by one
 * constructor. Because the ImageView is held by reference, that Android view stays reachable for
 * as long as this object is held.
 */
package com.seldaren.kratos.event;

import android.widget.ImageView;
import com.seldaren.kratos.data.api.response.TaskItem;

public class LiveTaskReceiverEvent {
    private final TaskItem taskItem;
    private final ImageView imageView;
    private final int position;
    private final int count;

    public LiveTaskReceiverEvent(TaskItem taskItem, ImageView imageView, int position, int count) {
        this.taskItem = taskItem;
        this.imageView = imageView;
        this.position = position;
        this.count = count;
    }

    public TaskItem getTaskItem() {
        return taskItem;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }
}
