/*
 * Inflates task_center_item_view into itself and binds its children in the constructor. setData
 * fills them from a TaskItem and must be called again whenever the row shows another task. The
 * status button gets a new listener from TaskCenterItemClickListener.of that carries the task.
 * onTaskStatusClick passes a task and this row to the TaskCenterAdapter listener set through
 * setClickListener, and drops the click when none is set.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Color;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.view.adapter.TaskCenterAdapter;
import java.util.Locale;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * A task center row: the task's icon, name, reward and progress, and a status button that reads
 * "go" for an open task, "receive" for a finished one (status 2) and "finished" once received.
 * The button hands the task to the click listener.
 */
public class TaskCenterItemView extends RelativeLayout {
    /**
     * All bound fields are filled by ButterKnife.bind in the constructor.
     */
    @BindView(R.id.content) LinearLayout content;
    @BindView(R.id.textview_name) NormalTypeFaceTextView nameText;
    @BindView(R.id.textview_bonus) NormalTypeFaceTextView bonusText;
    @BindView(R.id.textView_score) NormalTypeFaceTextView scoreText;
    @BindView(R.id.textview_task_status) NormalTypeFaceTextView taskStatusText;
    @BindView(R.id.task_icon) ImageView taskIcon;

    public TaskCenterItemView(Context context) {
        this(context, null);
    }

    public TaskCenterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskCenterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated views must be children of this view before bind looks up their ids.
        LayoutInflater.from(context).inflate(R.layout.task_center_item_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Null until setClickListener; clicks are ignored while it is null.
     */
    private TaskCenterAdapter.TaskCenterClickListener clickListener;

    public void setClickListener(TaskCenterAdapter.TaskCenterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(TaskItem item) {
        nameText.setText(item.getTaskName());
        bonusText.setText(item.getBonus());
        // Progress shows only when the task needs a count: current 3 and need 5 show "3/5", while
        // a need of 0 hides it.
        if (item.getFinishNeedCount() > 0) {
            scoreText.setVisibility(VISIBLE);
            // With a fixed locale the numbers do not depend on the device's locale.
            scoreText.setText(String.format(Locale.CHINA, "%d/%d", item.getCurrentCount(), item.getFinishNeedCount()));
        } else {
            scoreText.setVisibility(GONE);
        }
        // Status 1 and 2 get coloured button backgrounds; any other value, including 0 or an
        // unknown code, gets the finished text on a transparent background.
        switch (item.getStatus()) {
            case 1:
                taskStatusText.setText(R.string.go_homepage);
                taskStatusText.setBackgroundResource(R.drawable.invite_friend_green_button);
                break;
            case 2:
                taskStatusText.setText(R.string.receive_task);
                taskStatusText.setBackgroundResource(R.drawable.invite_friend_yellow_button);
                break;
            default:
                taskStatusText.setText(R.string.task_finish);
                taskStatusText.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // Set in every case, so a reused row never keeps an earlier text colour.
        taskStatusText.setTextColor(Color.BLACK);
        // Binding again replaces the listener, so a click always reports the item from the latest
        // setData.
        taskStatusText.setOnClickListener(TaskCenterItemClickListener.of(this, item));
    }

    /** Shows the task icon, labelled with the task's name. */
    public void setTaskIcon(String taskName) {
        taskIcon.setContentDescription(taskName);
        // Every task shows the same drawable; only the content description, read by accessibility
        // services, depends on taskName.
        taskIcon.setImageResource(R.drawable.live_task_use_receiver);
    }

    public NormalTypeFaceTextView getTaskStatusText() {
        return taskStatusText;
    }

    /**
     * The clicked view is unused and the row is passed instead; clicks are reported for every
     * status, including finished.
     */
    final void onTaskStatusClick(TaskItem item, View v) {
        if (clickListener != null) {
            clickListener.onTaskClick(item, this);
        }
    }
}
