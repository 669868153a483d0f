/*
 * Lets the user confirm binding a phone, Weibo or WeChat account. The int bind type from the
 * newInstance arguments picks the header title. For Weibo and WeChat it also replaces the picture
 * and texts and hides the phone hint, while phone keeps the layout's own content. The confirm
 * button passes the type and the context to PreBindPresenter, and the back icon finishes the
 * activity through refresh. The presenter is injected during onCreateView, so clicks work only
 * after the view exists.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.di.component.DaggerPreBindComponent;
import com.seldaren.kratos.di.module.PreBindModule;
import com.seldaren.kratos.presenter.PreBindPresenter;
import com.seldaren.kratos.view.activity.PreBindActivity;
import com.seldaren.kratos.view.contract.SimpleView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import javax.inject.Inject;

public class PreBindFragment extends BaseFragment implements View.OnClickListener , SimpleView {
    @Inject
    PreBindPresenter presenter;

    @BindView(R.id.pre_bind_img)
    ImageView bindImg;

    @BindView(R.id.pre_bind_title)
    NormalTypeFaceTextView bindTitle;

    @BindView(R.id.pre_bind_des)
    NormalTypeFaceTextView bindDes;


    @BindView(R.id.pre_bind_confirm)
    NormalTypeFaceTextView bindConfirm;

    @BindView(R.id.bind_phone_des)
    NormalTypeFaceTextView bindPhoneDes;


    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;

    @BindView(R.id.back_icon)
    ImageView back;

    /**
     * Stays PHONE when there are no arguments; if arguments exist but lack the key, Bundle.getInt
     * gives 0 instead.
     */
    private int bindType = PreBindActivity.BindType.PHONE.code;

    private Unbinder unbinder;

    private static final String KEY_BIND_TYPE = "extra_key_type";

    public static PreBindFragment newInstance(int type) {
        PreBindFragment fragment = new PreBindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_BIND_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.pre_bind_fragment_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        applyBindType();
        setupClickListeners();
        return view;
    }

    private void applyBindType() {
        // Injection happens here during view creation, so presenter is null before onCreateView.
        DaggerPreBindComponent.builder().preBindModule(new PreBindModule(this)).build().inject(this);

        Bundle bundle = getArguments();
        if(bundle != null){
            bindType = bundle.getInt(KEY_BIND_TYPE);
        }

        // A code matching none of the three changes nothing, so the header keeps the layout's
        // text.
        if(bindType == PreBindActivity.BindType.PHONE.code) {
            headerTitle.setText(R.string.pre_bind_header_title_phone);
        } else if(bindType == PreBindActivity.BindType.WEIBO.code) {
            headerTitle.setText(R.string.pre_bind_header_title_weibo);

            bindImg.setImageResource(R.drawable.weibo_pic);
            bindTitle.setText(R.string.pre_bind_title_weibo);
            bindDes.setText(R.string.pre_bind_des_weibo);
            bindConfirm.setText(R.string.pre_bind_confirm_weibo);
            bindPhoneDes.setVisibility(View.GONE);
        } else if(bindType == PreBindActivity.BindType.WECHAT.code) {
            headerTitle.setText(R.string.pre_bind_header_title_wechat);

            bindImg.setImageResource(R.drawable.wechat_pic);
            bindTitle.setText(R.string.pre_bind_title_wechat);
            bindDes.setText(R.string.pre_bind_des_wechat);
            bindConfirm.setText(R.string.pre_bind_confirm_wechat);
            bindPhoneDes.setVisibility(View.GONE);
        }

    }

    private void setupClickListeners() {
        back.setOnClickListener(this);
        bindConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // Compares by identity against the two bound views; any other view is ignored.
        if(v == back) {
            refresh();
        }else if(v == bindConfirm) {
            // The presenter receives getContext(), which here is the hosting activity.
            presenter.onBindTypeSelected(bindType , getContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null) {
            unbinder.unbind();
        }
        // refresh also calls detachView, so pressing back leads to it running twice.
        presenter.detachView();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("dev_user" , "SearchFriendsByOtherWaysFragment   onActivityResult" + requestCode );
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refresh() {
        // Finishes the host only while attached, but detaches the presenter in either case.
        if(getActivity() != null) {
            getActivity().finish();
        }
        presenter.detachView();
    }
}
