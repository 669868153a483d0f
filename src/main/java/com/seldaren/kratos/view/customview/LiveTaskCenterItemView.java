/*
 * Renders one task row from a LiveTaskItem: its name, its reward text, and a status area that
 * depends on whether the task is unfinished, finished or received. setData runs the steps in a
 * fixed order: name, bonus, click handler, then status views. The status button calls the
 * OnTaskClickListener from the adapter, passing the task and this view. That listener has to be
 * set before setData, because only setData attaches the click handler. Each status method resets
 * the text size, color and background it uses, so a reused row does not keep the look of its
 * previous state.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveTaskItem;
import com.seldaren.kratos.view.adapter.LiveTaskCenterAdapter;

import java.util.Locale;

public class LiveTaskCenterItemView extends FrameLayout {

    @BindView(R.id.textview_name)
    NormalTypeFaceTextView nameText;
    @BindView(R.id.textview_bonus)
    NormalTypeFaceTextView bonusText;
    @BindView(R.id.textView_score)
    NormalTypeFaceTextView scoreText;
    @BindView(R.id.imageview_progress)
    ProgressBar progressImage;
    @BindView(R.id.textview_task_status)
    NormalTypeFaceTextView taskStatusText;
    @BindView(R.id.imageView_task_decoration)
    ImageView decorationImage;
    @BindView(R.id.content)
    LinearLayout content;

    LiveTaskCenterAdapter.OnTaskClickListener clickListener;

    public LiveTaskCenterItemView(Context context) {
        // The one- and two-argument constructors chain to the three-argument one with null attrs
        // and style 0, so initView runs exactly once.
        this(context, null);
    }

    public LiveTaskCenterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTaskCenterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.live_task_center_item, this, true);
        // These params make the row fill the width of a RecyclerView while its height follows its
        // content.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void setData(@NonNull LiveTaskItem item) {
        nameText.setText(item.getName());
        setupBonusText(item);
        bindClickListener(item);
        setupProgressStatusViews(item);
    }

    private void setupBonusText(LiveTaskItem item) {
        // The reward text is written only when a reward type is found. Otherwise bonusText keeps
        // its earlier text.
        LiveTaskItem.RewardType type = LiveTaskItem.RewardType.valueOf(item.getType());
        if (type != null) {
            int bonus = item.getCount();
            // The count comes first, followed by the type's name. For example, a count of 50 is
            // shown as "50" followed by that name.
            bonusText.setText(String.format("%d" + type.getTypeName(), bonus));
        }
    }

    private void bindClickListener(LiveTaskItem item) {
        // With no listener set, no handler is attached here, and any handler attached by an
        // earlier setData stays in place. A listener set after setData only takes effect at the
        // next setData.
        if (clickListener != null) {
            taskStatusText.setOnClickListener(view -> onTaskStatusClick(item, view));
        }
    }

    final void onTaskStatusClick(LiveTaskItem item, View view) {
        // Only reachable through bindClickListener, which attaches this handler only when
        // clickListener is non-null.
        clickListener.onTaskClick(item, this);
    }

    private void setupProgressStatusViews(LiveTaskItem item) {
        LiveTaskItem.Status status = LiveTaskItem.Status.valueOf(item.getStatus());
        // A status other than these three leaves all status views exactly as the last bind left
        // them.
        if (status == LiveTaskItem.Status.UNFINISHED) {
            showUnfinishedState(item);
        } else if (status == LiveTaskItem.Status.FINISHED) {
            showFinishedState(item);
        } else if (status == LiveTaskItem.Status.RECEIVED) {
            showReceivedState();
        }
    }


    private void showUnfinishedState(LiveTaskItem item) {
        int current = item.getCurrent();
        int max = item.getMax();

        scoreText.setVisibility(VISIBLE);
        // Shows progress as current/max, with the numbers formatted in the CHINA locale.
        scoreText.setText(String.format(Locale.CHINA, "进度%d/%d", current, max));

        progressImage.setVisibility(VISIBLE);
        progressImage.setMax(max);
        // The bar is scaled to max, so for example current 3 and max 10 fill three tenths of it.
        progressImage.setProgress(current);

        taskStatusText.setText(R.string.unfinished);
        taskStatusText.setTextColor(Color.BLACK);
        // Resets the size to 11 sp, because showReceivedState enlarges it to 15 sp on reused rows.
        taskStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        taskStatusText.setBackgroundResource(R.drawable.invite_friend_green_button);

        decorationImage.setVisibility(GONE);
    }

    private void showFinishedState(LiveTaskItem item) {
        int current = item.getCurrent();
        int max = item.getMax();

        scoreText.setVisibility(VISIBLE);
        scoreText.setText(String.format(Locale.CHINA, "进度%d/%d", current, max));

        progressImage.setVisibility(VISIBLE);
        progressImage.setMax(max);
        // The bar is filled to max whatever current is, while the label still shows current/max.
        progressImage.setProgress(max);

        taskStatusText.setText(R.string.receive_task);
        taskStatusText.setTextColor(Color.BLACK);
        taskStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        taskStatusText.setBackgroundResource(R.drawable.invite_friend_yellow_button);

        decorationImage.setVisibility(GONE);
    }

    /**
     * Hides progress and shows the decoration. It clears the button background to transparent, so
     * the other two states must set their own background again.
     */
    private void showReceivedState() {
        scoreText.setVisibility(GONE);
        progressImage.setVisibility(GONE);

        decorationImage.setVisibility(VISIBLE);

        taskStatusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        taskStatusText.setTextColor(Color.BLACK);
        taskStatusText.setBackgroundColor(Color.TRANSPARENT);
        taskStatusText.setText(R.string.task_finish);
    }

    /**
     * Must be called before setData for the status button to respond.
     */
    public void setClickListener(LiveTaskCenterAdapter.OnTaskClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public LiveTaskCenterAdapter.OnTaskClickListener getOnItemClickListener() {
        return clickListener;
    }

    public NormalTypeFaceTextView getScoreText() {
        return scoreText;
    }

    public NormalTypeFaceTextView getTaskStatusText() {
        return taskStatusText;
    }

    public ProgressBar getProgressImage() {
        return progressImage;
    }

    public LinearLayout getContent() {
        return content;
    }
}
