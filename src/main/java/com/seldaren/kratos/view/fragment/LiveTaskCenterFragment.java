/*
 * Inflates the task list and binds its views, then injects a presenter that is already attached to
 * this fragment, and asks it to load tasks. The presenter answers through LiveTaskView:
 * showTaskInfo fills the adapter with the banner and task list, and bindTaskItem plays a reward
 * animation on one row. Row taps come back through onTaskItemClick, and only finished tasks are
 * sent on to presenter.receiveReward. Two static update hooks drive that animation, and the
 * flash-end listener rebinds the row when it finishes. onDestroyView unbinds the views before
 * detaching the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveTaskInfo;
import com.seldaren.kratos.data.api.response.LiveTaskItem;
import com.seldaren.kratos.presenter.LiveTaskCenterPresenter;
import com.seldaren.kratos.view.adapter.LiveTaskCenterAdapter;
import com.seldaren.kratos.view.contract.LiveTaskView;
import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;
import com.seldaren.kratos.view.customview.PresentExperienceChangeView;
import com.seldaren.kratos.view.customview.repeatProgress.GiftRepeatProgressBar;

import javax.inject.Inject;

/**
 * The anchor's task center: a banner and the day's tasks. A finished task's reward is received
 * with a tap, and the row flashes while its progress fills before it shows the new status.
 */
public class LiveTaskCenterFragment extends BaseFragment implements LiveTaskView {
    /**
     * The flash and the progress fill share this duration and start together, so the rebind that
     * runs at the end of the flash comes when the bar is full.
     */
    private static final long ANIMATION_MS = 600L;

    ImageView backIcon;
    TextView headerBarTitleText;
    RecyclerView recyclerviewTask;
    GiftRepeatProgressBar upgradeProgress;
    RelativeLayout expericeLayout;
    PresentExperienceChangeView presentExperienceChangeView;
    ViewGroup headerView;
    View headerBackgroundView;
    View headerDivider;
    View vPlaceHolder;
    @Inject
    LiveTaskCenterPresenter presenter;

    private Unbinder unbinder;
    private final LiveTaskCenterAdapter adapter = new LiveTaskCenterAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_task_center_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The injector is given createPresenter, so the presenter it sets has this fragment
        // attached before loadTasks is called below.
        LiveTaskCenterFragmentMembersInjector.create(this::createPresenter).injectMembers(this);
        headerBarTitleText.setText("主播任务");
        expericeLayout.setVisibility(View.GONE);
        backIcon.setOnClickListener(LiveTaskCenterClickListener.create(this));
        adapter.setListener(LiveTaskCenterItemListener.create(this));
        recyclerviewTask.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewTask.setAdapter(adapter);
        presenter.loadTasks();
        return view;
    }

    private LiveTaskCenterPresenter createPresenter() {
        LiveTaskCenterPresenter taskPresenter = new LiveTaskCenterPresenter();
        taskPresenter.attachView(this);
        return taskPresenter;
    }

    void onClicked(View view) {
        // Only the back icon finishes the host activity; a click from any other view does nothing.
        if (view == backIcon) {
            getActivity().finish();
        }
    }

    /**
     * Only a finished task has a reward to receive; other taps do nothing.
     */
    void onTaskItemClick(LiveTaskItem item, LiveTaskCenterItemView view) {
        if (LiveTaskItem.Status.valueOf(item.getStatus()) == LiveTaskItem.Status.FINISHED) {
            presenter.receiveReward(item, view);
        }
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    @Override
    public void showTaskInfo(LiveTaskInfo info) {
        // A null info leaves the current banner and tasks in place rather than clearing the list.
        if (info != null) {
            adapter.updateBannerAndTasks(info.getBannerUrl(), info.getTaskList());
        }
    }

    @Override
    public void bindTaskItem(LiveTaskItem item, LiveTaskCenterItemView view) {
        // Alpha keyframes 1, 0.4, 1 over 600 ms: the row is dimmest near 300 ms and ends fully
        // opaque.
        ValueAnimator flash = ValueAnimator.ofFloat(1f, 0.4f, 1f);
        flash.setDuration(ANIMATION_MS);
        flash.addUpdateListener(LiveTaskCenterItemAnimListener.of(view));
        // At the end of the flash the row is rebound with this item, so its new status shows after
        // the highlight.
        flash.addListener(new LiveTaskCenterItemFlashEndListener(item, view));
        // Animates from the bar's current progress to its max, for example 30 of 100 runs 30 up to
        // 100 in the same 600 ms.
        ValueAnimator fill = ValueAnimator.ofInt(view.getProgressImage().getProgress(), view.getProgressImage().getMax());
        fill.setDuration(ANIMATION_MS);
        fill.addUpdateListener(LiveTaskCenterProgressAnimListener.of(view));
        fill.start();
        flash.start();
    }

    static void onItemAnimationUpdate(LiveTaskCenterItemView view, ValueAnimator animation) {
        // The cast holds because the flash animator was built with ofFloat.
        view.setAlpha((Float) animation.getAnimatedValue());
    }

    static void onProgressAnimationUpdate(LiveTaskCenterItemView view, ValueAnimator animation) {
        // The cast holds because the fill animator was built with ofInt.
        view.getProgressImage().setProgress((Integer) animation.getAnimatedValue());
    }

    @Override
    public Context getContext() {
        // getActivity is null while the fragment is not attached, so callers can receive null
        // here.
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is still null if onCreateView never ran, so it is checked before unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }
}
