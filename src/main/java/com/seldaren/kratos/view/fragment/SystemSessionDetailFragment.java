/*
 * Shows a fixed empty state for the system message list: an image, a description and a header
 * title, plus a back button that finishes the host activity. The layout's root consumes every
 * touch, so no touch passes to views underneath. The view bindings are released when the view is
 * destroyed.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class SystemSessionDetailFragment extends BaseFragment {

	@BindView(R.id.back_icon)
	ImageView backIcon;
	@BindView(R.id.header_bar_title_text)
	TextView headerBarTitleText;
	@BindView(R.id.empty_view_img)
	ImageView emptyImg;
	@BindView(R.id.empty_view_des)
	NormalTypeFaceTextView emptyDes;
	@BindView(R.id.empty_view)
	LinearLayout emptyView;

	private Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.system_session_detail_content, container, false);
		// Returning true marks each touch as handled, so touches on blank areas do not reach
		// whatever lies below this fragment.
		contentView.setOnTouchListener((v, motionEvent) -> true);
		unbinder = ButterKnife.bind(this, contentView);
		initViews();
		initListeners();
		return contentView;
	}

	static boolean consumeTouch(View v, MotionEvent motionEvent) {
		// Reports any touch as consumed, with the same result as the inline listener above.
		return true;
	}

	private void initViews() {
		// Always shows the empty view, because this screen loads no sessions.
		emptyView.setVisibility(View.VISIBLE);
		emptyImg.setImageResource(R.drawable.empty_message);
		emptyDes.setText(R.string.empty_session_list_des);
		headerBarTitleText.setText(R.string.system_message_list);
	}

	void onBackClick(View v) {
		getActivity().finish();
	}

	private void initListeners() {
		backIcon.setOnClickListener(v -> onBackClick(v));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public Context getContext() {
		// Returns the host activity, which Fragment.getActivity gives as null while the fragment
		// is detached.
		return getActivity();
	}
}
