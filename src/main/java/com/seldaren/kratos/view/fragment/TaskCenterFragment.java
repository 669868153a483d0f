/*
 * Lists the user's tasks, lets the user start or claim each one, and shows experience progress
 * toward the next level. On view creation the fragment registers on the EventBus, injects its
 * presenter and asks it to refresh. The presenter calls back showTaskInfo, onTaskReceived and
 * onTaskCompleted. The progress bar is rebuilt from levelInfo, userGrade and pendingExperience,
 * which completions and upgrade events change. Each change to the list posts HasReceiveTaskEvent,
 * and onDestroyView undoes the bus registration and the presenter link.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.InviteRule;
import com.seldaren.kratos.data.api.response.TaskInfo;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.data.lcoal.LevelInfo;
import com.seldaren.kratos.component.TaskCenterComponentImpl;
import com.seldaren.kratos.di.module.TaskCenterModule;
import com.seldaren.kratos.event.HasReceiveTaskEvent;
import com.seldaren.kratos.event.UserLevelUpgradeEvent;
import com.seldaren.kratos.event.UserUpdateBonusEvent;
import com.seldaren.kratos.presenter.TaskCenterPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserGradeUtil;
import com.seldaren.kratos.util.view.ListHeaderBackgroundUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.TaskCenterAdapter;
import com.seldaren.kratos.view.contract.TaskCenterView;
import com.seldaren.kratos.view.customview.PresentExperienceChangeView;
import com.seldaren.kratos.view.customview.TaskCenterItemView;
import com.seldaren.kratos.view.customview.customDialog.InviteRuleDialog;
import com.seldaren.kratos.view.customview.decoration.SpaceItemDecoration;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.customview.repeatProgress.GiftRepeatProgressBar;
import com.seldaren.kratos.view.customview.repeatProgress.RepeatProgressType;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskCenterFragment extends BaseFragment implements TaskCenterView {

	@Inject
	TaskCenterPresenter taskPresenter;
	@BindView(R.id.back_icon)
	ImageView backIcon;
	@BindView(R.id.header_bar_title_text)
	TextView headerBarTitleText;
	@BindView(R.id.header_divider)
	View headerDivider;
	@BindView(R.id.experience_layout)
	RelativeLayout expericeLayout;
	@BindView(R.id.upgrade_progress)
	GiftRepeatProgressBar upgradeProgress;
	@BindView(R.id.v_placeholder)
	View vPlaceHolder;
	@BindView(R.id.header_background_view)
	View headerBackgroundView;
	@BindView(R.id.recyclerview_task)
	RecyclerView recyclerviewTask;
	@BindView(R.id.present_experience_change_view)
	PresentExperienceChangeView presentExperienceChangeView;
	@BindView(R.id.header_view)
	ViewGroup headerView;

	private Unbinder unbinder;
	private TaskCenterAdapter taskAdapter;
	/**
	 * Bonus experience summed from tasks completed while this fragment lives. It is added on top
	 * of levelInfo's experience when the bar is redrawn.
	 */
	int pendingExperience;
	private LevelInfo levelInfo;
	/**
	 * Stays 0 when no cached user detail or basic info exists.
	 */
	private int userGrade;

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.task_center_fragment, container, false);
		unbinder = ButterKnife.bind(this, contentView);
		initData();
		initListeners();
		initAdapterListener();
		return contentView;
	}

	private void initData() {
		// Paired with the unregister in onDestroyView. Without that, the bus would keep delivering
		// events to a fragment whose views are unbound.
		EventBus.getDefault().register(this);
		if (AppPrefs.getUserDetailInfo() != null) {
			User user = AppPrefs.getUserDetailInfo().getUserBasicInfo();
			if (user != null) {
				userGrade = user.getGrade();
			}
		}
		// Must run before taskPresenter.refresh below, which needs the injected presenter.
		TaskCenterComponentImpl.builder().setModule(new TaskCenterModule(this)).build().injectFragment(this);
		headerBarTitleText.setText(R.string.task_center);

		recyclerviewTask.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dpToPx(5f), ScreenUtil.dpToPx(5f)));

		android.support.v7.widget.DefaultItemAnimator animator = new android.support.v7.widget.DefaultItemAnimator();
		recyclerviewTask.setItemAnimator(animator);
		// Sets how long remaining rows slide up after a claimed task is removed.
		animator.setMoveDuration(300);
		recyclerviewTask.setLayoutManager(new WrapLinearContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		taskAdapter = new TaskCenterAdapter();
		recyclerviewTask.setAdapter(taskAdapter);

		taskPresenter.refresh();

		levelInfo = UserGradeUtil.getCurrentGradeInfo();
		// With no level info, the progress bar is left without a type.
		if (levelInfo != null) {
			if (levelInfo.hasNextLevel()) {
				// 展示下一等级积分状态
				upgradeProgress.setType(new RepeatProgressType(levelInfo.getNextLevelExperience(),
						UserGradeUtil.getRemainingScore(AppPrefs.getUserDetailInfo().getUserAccount().getScore(), userGrade),
						levelInfo.getLevel() + 1));
			} else {
				// 展示100/100
				upgradeProgress.setType(new RepeatProgressType(100, 100, levelInfo.getLevel()));
			}
		}
	}

	private void initAdapterListener() {
		taskAdapter.setClickListener((item, taskItemView) -> onTaskItemClick(item, taskItemView));
	}

	void onTaskItemClick(TaskItem item, TaskCenterItemView taskItemView) {
		// Status 1 tracks the tap and acts by task type. Type 2 opens the star-sign setting, with
		// the stored text "天枰座" swapped for the constellation_Libra string. Type 3 shows the rules
		// dialog, and other types are only tracked. Status 2 asks the presenter to claim the task,
		// and other statuses do nothing.
		if (item.getStatus() == 1) {
			// 前往
			EventUtils.getInstance().trackTaskGo(getActivity(), String.valueOf(item.getTaskId()));
			switch (item.getTaskType()) {
				case 2:
					((BaseActivity) getActivity()).getFightManager().openConstellationSetting(getActivity(),
							KratosApplication.getCurrentUser().getStarSign().equals("天枰座") ? getResources().getString(R.string.constellation_Libra) : KratosApplication.getCurrentUser().getStarSign());
					break;
				case 3:
					showRuleDialog(item.getTaskName(), item.getSpcwList());
					break;
			}
		} else if (item.getStatus() == 2) {
			// 领取
			taskPresenter.receiveTask(item.getPosition(), item.getTaskId(), taskItemView);
		}
	}

	@Override
	public void showTaskInfo(TaskInfo taskInfo) {
		// A null list leaves the adapter as it was and posts no status event.
		if (taskInfo.getList() == null) {
			return;
		}
		taskAdapter.setData(taskInfo.getImgurl(), taskInfo.getList());
		updateReceiveStatus();
	}

	@Override
	public void onTaskReceived(int position, int taskId, TaskItem newTaskItem, TaskCenterItemView taskItemView) {
		if (taskAdapter != null && taskAdapter.getTasks() != null) {
			ArrayList<TaskItem> tasks = taskAdapter.getTasks();
			TaskItem claimed = tasks.get(position);
			ToastHelper.showShort(getString(R.string.fetch_coined));
			taskItemView.setData(newTaskItem);
			// 2秒后从列表中移除该任务: its row is looked up then, as a task claimed above it may have gone meanwhile
			taskItemView.postDelayed(() -> removeTaskAt(tasks, tasks.indexOf(claimed)), 2000);
			// Posts the claimable state at once, from the list as it stands before the delayed
			// removal.
			updateReceiveStatus();
		}
	}

	void removeTaskAt(List list, int position) {
		// Removes by element, so the first entry equal to the one at position is taken out.
		// Position must lie inside the list, or get throws.
		list.remove(list.get(position));
		taskAdapter.notifyItemRemoved(position);
		// Rebinds every row from position on, so their positions refresh. For example, removing
		// index 1 of 5 notifies a removal at 1 and a change starting at 1 with count 4.
		taskAdapter.notifyItemRangeChanged(position, taskAdapter.getItemCount());
	}

	private void updateReceiveStatus() {
		// True as soon as any task has status 2. A null or empty list posts false.
		boolean hasReceivedTask = false;
		if (taskAdapter != null && taskAdapter.getTasks() != null) {
			for (TaskItem taskItem : taskAdapter.getTasks()) {
				if (taskItem.getStatus() == 2) {
					hasReceivedTask = true;
					break;
				}
			}
		}
		EventBus.getDefault().post(new HasReceiveTaskEvent(hasReceivedTask));
	}

	private void showRuleDialog(String taskName, String[] ruleList) {
		// Without rules no dialog opens.
		if (ruleList == null) {
			return;
		}
		InviteRule rule = new InviteRule();
		rule.setRuleList(ruleList);
		InviteRuleDialog dialog = new InviteRuleDialog(getActivity());
		dialog.setRules(rule);
		// The title is the task name plus the task_dex suffix, or the suffix alone when the name
		// is null or empty.
		if (TextUtils.isEmpty(taskName)) {
			dialog.setTitle(getString(R.string.task_dex));
		} else {
			dialog.setTitle(taskName + getString(R.string.task_dex));
		}
		dialog.show();
	}

	@Override
	public void onTaskCompleted(int position, int taskId, TaskItem taskItem, TaskCenterItemView taskItemView) {
		ToastHelper.showShort(getString(R.string.fetch_coined));
		if (taskAdapter != null && taskAdapter.getTasks() != null) {
			List taskItems = taskAdapter.getTasks();
			// The bonus is read from the old item before it is replaced. Reading after the swap
			// would take the new item's bonus. A non-numeric bonus throws NumberFormatException.
			addBonusExperience(Integer.parseInt(((TaskItem) taskItems.get(position)).getBonus()));
			// Swaps the entry in place without notifying the adapter; the row's view is updated
			// directly just below.
			taskItems.remove(position);
			taskItems.add(position, taskItem);
			taskItemView.setData(taskItem);
			ValueAnimator animator1 = ValueAnimator.ofFloat(1f, 0f);
			animator1.setDuration(500);
			animator1.addUpdateListener(animation -> updateAlphaFromValue(taskItemView, animation));
			animator1.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					if (taskItemView != null) {

					}
				}
			});
			// Runs after the 500 ms fade-out and fades the status text back in. Alpha follows the
			// fraction, not this value, so any currentCount gives a 0 to 1 fade over 300 ms.
			ValueAnimator animator2 = ValueAnimator.ofFloat(0f, taskItem.getCurrentCount());
			animator2.setDuration(300);
			animator2.addUpdateListener(animation -> updateAlphaFromFraction(taskItemView, animation));
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playSequentially(animator1, animator2);
			animatorSet.start();
			updateReceiveStatus();
		}
	}

	static void updateAlphaFromValue(TaskCenterItemView taskItemView, ValueAnimator animator) {
		// The animated value runs from 1 down to 0 and is used as the alpha.
		float value = (float) animator.getAnimatedValue();
		if (taskItemView != null) {
			taskItemView.getTaskStatusText().setAlpha(value);
		}
	}

	static void updateAlphaFromFraction(TaskCenterItemView taskItemView, ValueAnimator animator) {
		LogUtil.debug("animator2 value=" + (float) animator.getAnimatedValue());
		// The fraction runs from 0 to 1 whatever the end value is. With currentCount 5, the
		// midpoint value is 2.5 but the alpha is 0.5.
		float value = animator.getAnimatedFraction();
		if (taskItemView != null) {
			taskItemView.getTaskStatusText().setAlpha(value);
		}
	}

	private void addBonusExperience(int experience) {
		pendingExperience += experience;
		// 更新用户等级UI
		EventBus.getDefault().post(new UserUpdateBonusEvent(true));
		expericeLayout.setVisibility(View.VISIBLE);
		if (levelInfo != null) {
			// For example, level experience 120 with bonuses of 30 and 20 pending gives 170. That
			// total is passed to getRemainingScore with the current grade.
			int experiences = levelInfo.getExperience() + pendingExperience;
			if (levelInfo.hasNextLevel()) {
				upgradeProgress.setType(new RepeatProgressType(levelInfo.getNextLevelExperience(),
						UserGradeUtil.getRemainingScore(experiences, userGrade), levelInfo.getLevel() + 1));
			} else {
				upgradeProgress.setType(new RepeatProgressType(100, 100, levelInfo.getLevel()));
			}
			if (levelInfo.hasNextLevel()) {
				upgradeProgress.updateProgress(UserGradeUtil.getRemainingScore(experiences, userGrade));
			}
		} else {
			// Without level info, only the session's pending bonus sets the progress.
			upgradeProgress.updateProgress(UserGradeUtil.getRemainingScore(pendingExperience, userGrade));
		}
		presentExperienceChangeView.showExperienceChange(experience, 1, true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UserLevelUpgradeEvent event) {
		if (event.getUserLevelUpgradeResponse() != null) {
			UserDetailInfo userDetailInfo = AppPrefs.getUserDetailInfo();
			// The grade is written to both basic info and account before saving. The cache is left
			// untouched when there is none or its basic info is null.
			if (userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null) {
				userDetailInfo.getUserBasicInfo().setGrade(event.getUserLevelUpgradeResponse().getLevel());
				userDetailInfo.getUserAccount().setGrade(event.getUserLevelUpgradeResponse().getLevel());
				AppPrefs.setUserDetailInfo(userDetailInfo);
			}
			// Read after the cache is saved, so the new grade can be picked up. userGrade is then
			// set from the event itself.
			levelInfo = UserGradeUtil.getCurrentGradeInfo();
			userGrade = event.getUserLevelUpgradeResponse().getLevel();
			if (levelInfo == null) {
				return;
			}
			if (levelInfo.hasNextLevel()) {
				// Here the remaining score is computed from pendingExperience alone, with the new
				// grade.
				upgradeProgress.setType(new RepeatProgressType(levelInfo.getNextLevelExperience(),
						UserGradeUtil.getRemainingScore(pendingExperience, userGrade),
						levelInfo.getLevel() + 1));
			} else {
				upgradeProgress.setType(new RepeatProgressType(100, 100, levelInfo.getLevel()));
			}
		}
	}

	private void initListeners() {
		backIcon.setOnClickListener(v -> onBackClick(v));
		recyclerviewTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Re-evaluates the header background on each scroll step.
				ListHeaderBackgroundUtil.updateHeaderBackground(recyclerView, headerBackgroundView);
			}
		});
	}

	void onBackClick(View view) {
		getActivity().finish();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
		taskPresenter.detachView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void finishPage() {
		// Guards against a callback arriving after the fragment has been detached.
		if (getActivity() != null) {
			getActivity().finish();
		}
	}

	@Override
	public Context getContext() {
		return getActivity();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
