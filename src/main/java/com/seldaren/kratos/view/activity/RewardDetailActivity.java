/*
 * Shows a reward total and a vertical list of reward entries. onCreate binds the views, then
 * initAppData sets the title, the back button and the RecyclerView before applyTheme asks
 * DataClient for the partner reward detail. On success the response goes through onRewardLoaded to
 * showRewardDetail, which writes the total and hands the list to the RewardDetailAdapter.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PartnerRewardDetailResponse;
import com.seldaren.kratos.view.adapter.RewardDetailAdapter;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class RewardDetailActivity extends BaseActivity
{

	private RewardDetailAdapter adapter;
	@BindView(R.id.header_bar_title_text)
	 NormalTypeFaceTextView mTvTitle;
	@BindView(R.id.recyclerview)
	 RecyclerView mRecyclerView;
	@BindView(R.id.back_icon)
	 ImageView mImgback;
	@BindView(R.id.tv_count_reward)
	TextView mCountReward;

	public static void start(Context context)
	{
		Intent start = new Intent();
		start.setClass(context, RewardDetailActivity.class);
		context.startActivity(start);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_detail);
		// Binding must come before initAppData, because the @BindView fields stay null until this
		// call fills them.
		ButterKnife.bind(this);
		initAppData();
	}


	private void initAppData()
	{
		mTvTitle.setText(this.getResources().getString(R.string.reward_detail));
		this.mImgback.setOnClickListener(this::onBackClicked);
		this.adapter = new RewardDetailAdapter(this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		// The value 1 is LinearLayoutManager's vertical orientation, so the entries stack top to
		// bottom.
		layoutManager.setOrientation(1);
		this.mRecyclerView.setLayoutManager(layoutManager);
		this.mRecyclerView.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
		this.mRecyclerView.setAdapter(this.adapter);
		applyTheme();
	}


	void onBackClicked(View v)
	{
		this.finish();
	}

	private void applyTheme()
	{
		// Despite its name, this starts the reward request: onRewardLoaded receives the response,
		// while onLoadResult receives the result code, the message and the response and does
		// nothing with them.
		DataClient.getPartnerRewardDetail(this::onRewardLoaded, RewardDetailActivity::onLoadResult);
	}

	void onRewardLoaded(PartnerRewardDetailResponse response)
	{
		this.showRewardDetail(response);
	}

	static void onLoadResult(DataClient.Code code, String message, PartnerRewardDetailResponse response)
	{
	}

	private void showRewardDetail(PartnerRewardDetailResponse response)
	{
		// A null response leaves both the total text and the list as they were.
		if (response != null)
		{
			this.mCountReward.setText(String.valueOf(response.getTotalReward()));
			// A null or empty list is never passed on, so the adapter keeps any items it already
			// had.
			if (response.getList() != null && !response.getList().isEmpty())
			{
				this.adapter.setItems(response.getList());
			}
		}
	}
}
