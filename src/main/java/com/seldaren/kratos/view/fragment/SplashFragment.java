/*
 * Shows a timed splash image with a skip countdown, then opens the app and finishes the host
 * activity. On view creation the fragment injects its presenter and asks it for the next splash.
 * The presenter answers through showSplash, which loads the image, sets the countdown and starts
 * SplashHandler ticking. Every exit goes through enterApp or setSplashVisible and then finishes
 * the activity.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.data.api.response.SplashResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.component.SplashComponentImpl;
import com.seldaren.kratos.di.module.SplashModule;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.SplashPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.activity.OverridePendingType;
import com.seldaren.kratos.view.activity.WebViewActivity;
import com.seldaren.kratos.view.contract.SplashView;
import com.seldaren.kratos.view.customview.KratosTextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

public class SplashFragment extends BaseFragment implements SplashView {

	@BindView(R.id.splash_bg)
	SimpleDraweeView splashBg;
	@BindView(R.id.show_time)
	KratosTextView showTime;
	@Inject
	SplashPresenter splashPresenter;

	private View rootView;
	private int remainSeconds;
	private SplashHandler handler;
	private Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.splash, null);
		unbinder = ButterKnife.bind(this, rootView);
		initData();
		initListeners();
		return rootView;
	}

	private void initData() {
		SplashComponentImpl.builder().setModule(new SplashModule(this)).build().injectFragment(this);
		// Created before showNextSplash is called, because showSplash posts to this handler.
		handler = new SplashHandler(this);
		splashPresenter.showNextSplash();
	}

	private void initListeners() {
		showTime.setOnClickListener(v -> onSkipClick(v));
	}

	void onSkipClick(View v) {
		setSplashVisible(true);
	}

	@Override
	public void showSplash(SplashResponse splash) {
		if (splash == null) {
			return;
		}
		// The first tick comes 2 s after the image appears, then one per second. With staySecond 3
		// the label reads 3, then 3, 2, 1, 0, and the app opens on the tick about 6 s in.
		handler.sendEmptyMessageDelayed(0, 2000);
		remainSeconds = splash.staySecond;
		showTime.setVisibility(View.VISIBLE);
		showTime.setText(String.format(Locale.CHINA, "跳过开屏 %d秒", remainSeconds));
		splashBg.setImageURI(DataClient.buildImageUrl(splash.photoUrl, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight(), -1));

		rootView.setOnClickListener(v -> onSplashClick(splash, v));
	}

	/**
	 * Opens the target of the splash's guide link, or enters the app for unknown link types.
	 */
	final void onSplashClick(SplashResponse splash, View v) {
		// Drops pending ticks first, so the countdown cannot also finish the activity a second
		// time.
		handler.removeCallbacksAndMessages(null);
		String content = splash.guideLinkContent;
		// Types 1 to 3 enter the app, open their target and then finish. For types 2 and 3 a
		// non-numeric content throws NumberFormatException. Any other type only enters the app.
		switch (splash.guideLinkType) {
			case 1:
				enterApp();
				getActivity().startActivity(WebViewActivity.createPlainIntent(getActivity(), "", content));
				getActivity().finish();
				break;
			case 2:
				enterApp();
				((BaseActivity) getActivity()).getFightManager();
				Navigator.openUserProfileById(getActivity(), Integer.valueOf(content));
				getActivity().finish();
				break;
			case 3:
				enterApp();
				((BaseActivity) getActivity()).getFightManager().openLiveRoom(getActivity(), content, Integer.parseInt(content), LiveRoomType.NORMAL, false, "");
				getActivity().finish();
				break;
			default:
				setSplashVisible(true);
				break;
		}
	}

	@Override
	public void setSplashVisible(boolean visible) {
		// False requires the host to be a MainActivity. True goes through enterApp.
		if (!visible) {
			((MainActivity) getActivity()).useNormalTransition = true;
			Intent intent = MainTabPageActivity.createIntent(getActivity());
			((BaseActivity) getActivity()).startActivityWithTransition(intent, OverridePendingType.NORMAL);
		} else {
			enterApp();
		}
		getActivity().finish();
	}

	public void enterApp() {
		KratosApplication.setUser(AppPrefs.getUser());
		((BaseActivity) getActivity()).getFightManager().openMainTabPage(getActivity());
	}

	@Override
	public void onDestroyView() {
		// Stops the countdown before the views are unbound, because a later tick would write to
		// showTime.
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
		splashPresenter.detachView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	/**
	 * Holds the fragment weakly, so queued messages do not keep it alive. A cleared reference
	 * makes a tick do nothing.
	 */
	private static class SplashHandler extends Handler {

		private WeakReference<SplashFragment> fragmentRef;

		public SplashHandler(SplashFragment fragment) {
			fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			SplashFragment fragment = fragmentRef.get();
			if (fragment == null) {
				return;
			}
			// While the value is zero or more, it is shown and another tick is queued. The first
			// negative value exits instead.
			if (fragment.remainSeconds >= 0) {
				fragment.showTime.setText(String.format(Locale.CHINA, "跳过开屏 %d秒",
						fragment.remainSeconds));
				sendEmptyMessageDelayed(0, 1000);
			} else {
				fragment.setSplashVisible(true);
			}
			fragment.remainSeconds--;
		}
	}
}
