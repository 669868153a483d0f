/*
 * Shows a contact list with two count labels above it. onCreate inflates the layout, binds views
 * with ButterKnife, then initAppData wires the back button, sets up the RecyclerView with a
 * vertical layout manager and a MeContactAdapter, and finally calls applyTheme, which starts the
 * DataClient request. The success callback passes the response to bindContacts; the error callback
 * does nothing.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.MeContactsResponse;
import com.seldaren.kratos.view.adapter.MeContactAdapter;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class MeContactActivity extends BaseActivity{

    @BindView(R.id.header_bar_title_text) NormalTypeFaceTextView mTvTitle;
    @BindView(R.id.back_icon) ImageView mImgback;
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.tv_recharge_count) TextView mRechargeCount;
    @BindView(R.id.tv_register_count) TextView mInviteCount;
    MeContactAdapter adapter;
    /**
     * Starts this screen from any context with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MeContactActivity.class);
        context.startActivity(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_contacts);
        ButterKnife.bind(this);
        initAppData();
    }
    private void initAppData() {
        mTvTitle.setText(getResources().getString(R.string.me_contacts));
        mImgback.setOnClickListener(this::onBackClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter must exist before applyTheme runs, because bindContacts writes to it when
        // the response arrives.
        adapter = new MeContactAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        applyTheme();
    }

    void onBackClick(View view) {
       finish();
    }
    private void applyTheme() {
        // Asks for contacts with 0 and Integer.MAX_VALUE as the first two arguments; results reach
        // onContactsLoaded and failures go to the static onContactsError.
        DataClient.getContacts(0,Integer.MAX_VALUE,this::onContactsLoaded,MeContactActivity::onContactsError);
    }

    void onContactsLoaded(MeContactsResponse response){
        bindContacts(response);
    }

    /**
     * Empty, so a failed load leaves the list and counts as laid out.
     */
    static void onContactsError(DataClient.Code code, String message, MeContactsResponse o) {
    }
    private void bindContacts(MeContactsResponse response){
       if(response != null){
           // A null or empty list keeps the adapter's current data, yet the two counts below are
           // still set.
           if(response.getList() != null && !response.getList().isEmpty()){
               adapter.setData(response.getList());
           }
           mRechargeCount.setText(String.valueOf(response.getRechargeCount()));
           mInviteCount.setText(String.valueOf(response.getInviteCount()));
       }
    }
}
