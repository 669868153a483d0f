/*
 * Shows ranking lists in a ViewPager under a RadioGroup tab row, one page per WinnerType in
 * declaration order. onCreate binds the views, initAppData sets up the tabs and pages, and
 * applyTheme wires the back icon and swipes. Tab and page share the indices 0 to 2, and selectTab
 * keeps the highlight in step after a swipe or a tab click.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.adapter.FragmentListPagerAdapter;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import java.util.List;

public class WinnerListActivity extends BaseActivity {


	@BindView(R.id.header_background_view)
	View headerBackgroundView;
	@BindView(R.id.back_icon)
	ImageView backIcon;
	@BindView(R.id.header_bar_title_text)
	NormalTypeFaceTextView headerBarTitleText;
	@BindView(R.id.header_bar_more_operation)
	NormalTypeFaceTextView headerBarMoreOperation;
	@BindView(R.id.winner_top)
	RadioGroup winnerTop;

	@BindView(R.id.winner_viewpager)
	ViewPager winnerViewpager;

	private FragmentListPagerAdapter pagerAdapter;


	/**
	 * Declaration order fixes the order of tabs and pages, since both are built from values().
	 */
	public enum WinnerType {
		BEST_WIN_NUM(1),

		BEST_COIN_NUM(2),

		/**
		 * 最佳历史币
		 */
		BEST_HIS_COIN_NUM(3);

		private final int code;

		WinnerType(int code) {
			this.code = code;
		}

		/**
		 * Takes the first constant whose code matches, so codeNumOf(3) gives BEST_HIS_COIN_NUM.
		 */
		public static WinnerType codeNumOf(int code) {
			// Unknown codes fall back to BEST_WIN_NUM
			return com.annimon.stream.Stream.of(WinnerType.values())
					.filter(e -> e.getCode() == code)
					.findFirst()
					.orElseGet(() -> WinnerType.BEST_WIN_NUM);
		}

		static boolean codeNumEquals(int code, WinnerType type) {
			return type.getCode() == code;
		}

		static WinnerType defaultCodeNum() {
			return BEST_WIN_NUM;
		}

		public int getCode() {
			return code;
		}

		/**
		 * Each constant has its own string resource; the default branch reuses the BEST_WIN_NUM
		 * label.
		 */
		public String getName(Context context) {
			String name;
			switch (this) {
				case BEST_WIN_NUM:
					name = context.getResources().getString(R.string.winner_list_best_win_num);
					break;
				case BEST_COIN_NUM:
					name = context.getResources().getString(R.string.winner_list_best_coin_num);
					break;
				case BEST_HIS_COIN_NUM:
					name = context.getResources().getString(R.string.winner_list_best_his_coin_num);
					break;
				default:
					name = context.getResources().getString(R.string.winner_list_best_win_num);
					break;
			}
			return name;
		}
	}

	public static Intent newIntent(Context context) {
		return new Intent(context, WinnerListActivity.class);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winner_list_activity_layout);
		// Must follow setContentView and come before initAppData and applyTheme, which use
		// winnerTop, winnerViewpager and backIcon.
		ButterKnife.bind(this);
		setStatusBarType(StatusBarType.MAIN);
		initAppData();
		applyTheme();
	}


	private void initAppData() {
		checkClipboardForLiveKey();

		// GameWinnerListMapper turns each WinnerType into a page in values() order, so page i
		// belongs to the i-th constant and the i-th tab.
		pagerAdapter = new FragmentListPagerAdapter(
				getFragmentManager(),
				(List) com.annimon.stream.Stream.of(WinnerType.values())
						.map(GameWinnerListMapper.instance())
						.collect(com.annimon.stream.Collectors.toList())
		);
		// With three pages, a limit of 3 keeps every page alive while swiping.
		winnerViewpager.setOffscreenPageLimit(3);
		winnerViewpager.setAdapter(pagerAdapter);
		winnerViewpager.setCurrentItem(0, false);
	}


	final void onBackClick(View v) {
		finish();
	}


	private void applyTheme() {
		backIcon.setOnClickListener(WinnerListClickListener.create(this));
		winnerViewpager.addOnPageChangeListener(
				new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageSelected(int position) {
						selectTab(position);
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				}
		);
	}

	private void checkClipboardForLiveKey() {
		// The three getChildAt lookups below need winnerTop to hold at least three children by
		// then, or getChildAt returns null.
		com.annimon.stream.Stream.of(WinnerType.values()).forEach(WinnerListConsumer.create(this));
		winnerTop.getChildAt(0).findViewById(R.id.item_name).setOnClickListener(WinnerListBackClickListener.create(this));
		winnerTop.getChildAt(1).findViewById(R.id.item_name).setOnClickListener(WinnerListShareClickListener.create(this));
		winnerTop.getChildAt(2).findViewById(R.id.item_name).setOnClickListener(WinnerListMoreClickListener.create(this));
		selectTab(0);
	}

	void addTopTab(WinnerType type) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// With a null parent the item's root layout parameters are dropped, so the
		// RadioGroup.LayoutParams below set its size.
		View view = inflater.inflate(R.layout.game_winner_top_item, null);
		((RadioButton) view.findViewById(R.id.item_name)).setText(type.getName(this));
		// Width 0 with weight 1 shares the row equally, so three tabs each take a third.
		RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
		winnerTop.addView(view, layoutParams);
	}

	final void onBestWinNumClick(View v) {
		// If the page changes, onPageSelected then calls selectTab again with the same index.
		winnerViewpager.setCurrentItem(0, true);
		selectTab(0);
	}

	void onBestCoinNumClick(View v) {
		winnerViewpager.setCurrentItem(1, true);
		selectTab(1);
	}

	void onBestHisCoinNumClick(View v) {
		winnerViewpager.setCurrentItem(2, true);
		selectTab(2);
	}

	/**
	 * Clears every tab first, then marks only the chosen one: selectTab(1) leaves tabs 0 and 2
	 * plain and gives tab 1 the blue text and yellow shape. position must be below
	 * getChildCount().
	 */
	private void selectTab(int position) {
		for (int i = 0; i < winnerTop.getChildCount(); i++) {
			((RadioButton) winnerTop.getChildAt(i).findViewById(R.id.item_name)).setTextColor(getResources().getColor(R.color.opacity_5_white));
			((LinearLayout) winnerTop.getChildAt(i).findViewById(R.id.linear_item)).setBackgroundResource(0);
		}
		((RadioButton) winnerTop.getChildAt(position).findViewById(R.id.item_name)).setTextColor(getResources().getColor(R.color.opacity_8_blue));
		((LinearLayout) winnerTop.getChildAt(position).findViewById(R.id.linear_item)).setBackgroundResource(R.drawable.yellow_opacity_8_rectangle_oval_shape);
	}

	// Accessors used by the listener classes
	static void dispatchAddTopTab(WinnerListActivity activity, WinnerType type) {
		// Static entry points let the listener classes reach these package-private methods through
		// the activity they hold.
		activity.addTopTab(type);
	}

	static void dispatchBestCoinNumClick(WinnerListActivity activity, View view) {
		activity.onBestCoinNumClick(view);
	}

	static void dispatchBestHisCoinNumClick(WinnerListActivity activity, View view) {
		activity.onBestHisCoinNumClick(view);
	}
}
