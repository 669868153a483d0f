/*
 * Shows the partner screen: total and yesterday rewards, a contact count, a QR code for a share
 * link and a rule link. onCreate binds views, and initAppData wires the click listeners and calls
 * applyTheme, which requests the partner info from DataClient. The success callback passes it to
 * bindPartnerInfo, which fills the labels and installs the rule, long-press-save and share
 * listeners that depend on the response.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PartnerResposne;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.QrCodeBitmapUtils;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.customDialog.CustomShareDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.io.File;
import java.io.FileNotFoundException;

public class PartnerActivity extends BaseActivity {

    @BindView(R.id.header_bar_title_text) NormalTypeFaceTextView mTvTitle;
    @BindView(R.id.header_bar_more_operation)TextView mTvRight;
    @BindView(R.id.rl_contacts)RelativeLayout mMyContactLayout;
    @BindView(R.id.rl_share)RelativeLayout mShareLayout;
    @BindView(R.id.tv_contacts)TextView mContact;
    @BindView(R.id.tv_count_reward)TextView mCountReward;
    @BindView(R.id.ll_count_reward)LinearLayout mLlCountRewardLayout;
    @BindView(R.id.tv_yesterday_reward)TextView mYesterdayReward;
    @BindView(R.id.ll_yesterday_reward)LinearLayout mLlYesterdayLayout;
    @BindView(R.id.iv_code)ImageView mImgCode;
    @BindView(R.id.back_icon)ImageView mImgback;
    /**
     * Both hold the last loaded values and start empty; activityRule is what onRuleClick opens,
     * and shareUrl is the text encoded into the QR code.
     */
    private String activityRule = "";
    private String shareUrl = "";

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PartnerActivity.class);
        context.startActivity(intent);
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);
        ButterKnife.bind(this);
        initAppData();
    }

    private void initAppData() {
        mMyContactLayout.setOnClickListener(this::onContactClick);
        mTvTitle.setText(getResources().getString(R.string.partner));
        // The rule label is made visible here but gets its click listener only once a non-empty
        // rule arrives.
        mTvRight .setText(getResources().getString(R.string.partner_rule));
        mTvRight.setVisibility(View.VISIBLE);
        mImgback.setOnClickListener(this::onBackClick);
        mLlYesterdayLayout.setOnClickListener(this::onYesterdayRewardClick);
        mLlCountRewardLayout.setOnClickListener(this::onRewardDetailClick);
        applyTheme();
    }
    final void onContactClick(View view){
        MeContactActivity.start(this);
    }
    final void onBackClick(View view){
        finish();
    }
    /**
     * Both reward areas open the same RewardDetailActivity.
     */
    final void onYesterdayRewardClick(View view){
        RewardDetailActivity.start(this);
    }

    private void onRewardDetailClick(View view){
        RewardDetailActivity.start(this);
    }

    private void applyTheme() {
        DataClient.getPartnerInfo(this::onPartnerLoaded,PartnerActivity::onPartnerError);
    }
    private void onPartnerLoaded(PartnerResposne response){
        bindPartnerInfo(response);
    }
    /**
     * Empty, so a failed request leaves the labels as laid out and the response-based listeners
     * unset.
     */
    static void onPartnerError(DataClient.Code code, String message, PartnerResposne o) {
    }
    void bindPartnerInfo(PartnerResposne response){
        if(response != null){
        // Empty or null rewards show "--" instead of a blank label; the same rule applies to
        // yesterday's reward below.
        if(!TextUtils.isEmpty(response.getTotalReward())){
            mCountReward.setText(response.getTotalReward());
        }else {
            mCountReward.setText("--");
        }
        if(!TextUtils.isEmpty(response.getYestodayReward())){
            mYesterdayReward.setText(response.getYestodayReward());
        }else {
            mYesterdayReward.setText("--");
        }
        mContact.setText(String.valueOf(response.getTotalConnection()));
        if(!TextUtils.isEmpty(response.getActivityRule())){
            activityRule = response.getActivityRule();
            mTvRight.setOnClickListener(this::onRuleClick);
        }
        if(!TextUtils.isEmpty(response.getShareUrl())){
            shareUrl = response.getShareUrl();
            // Encodes shareUrl into a QR bitmap, then scales it with compressSampled using the two
            // size arguments; a null result leaves the image view unchanged.
            Bitmap qrCode = QrCodeBitmapUtils.encodeQrCode(shareUrl);
            Bitmap compressBitmap = QrCodeBitmapUtils.compressSampled(qrCode,400,380);
            if(compressBitmap != null){
                mImgCode.setImageBitmap(compressBitmap);
            }
            // Long-pressing the code saves a snapshot of it to a file, adds it to the media store,
            // asks the scanner to index it and shows a fixed toast.
            mImgCode.setOnLongClickListener(
                    new View.OnLongClickListener() {
                        @Override public boolean onLongClick(View view) {
                            // captureView draws the view at its current on-screen size, so the
                            // saved image matches what the user sees.
                            Bitmap screenShotBitmap = captureView(mImgCode);
                            File file = FileUtils.saveBitmap(screenShotBitmap);
                            try {
                                // A FileNotFoundException is only printed; the scan broadcast and
                                // toast after the try still run.
                                MediaStore.Images.Media.insertImage(getContentResolver(),
                                        file.getAbsolutePath(), file.getName(), null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + file.getPath())));
                            ToastHelper.showLong("保存成功");
                            // Returning false marks the long click as not consumed.
                            return false;
                        }
                    });
        }
        // The lambda captures this response, so the share dialog gets the data from the latest
        // successful load.
        mShareLayout.setOnClickListener(view -> onShareClick(response, view));
        }
    }
    void onRuleClick(View view){
        // Opens a web view intent built with a fixed title and the stored activityRule.
        startActivity(WebViewActivity.createPlainIntent(this, "规则", activityRule));
    }
    void onShareClick(PartnerResposne response,View view){
        showShareDialog(response);
    }
    private void showShareDialog(PartnerResposne response) {
        // Configures a SHARE_PARTNER dialog with chat hidden and the response attached, then
        // build() finishes it.
        new CustomShareDialog.CustomShareDialogBuilder(this)
                .setShareType(CustomShareDialog.Type.SHARE_PARTNER)
                .setShowChat(false)
                .setPartner(response, CustomShareDialog.Type.SHARE_PARTNER)
                .build();
    }
    /**
     * Renders the view into a new ARGB_8888 bitmap of its width and height; the view must be laid
     * out, because a zero size makes Bitmap.createBitmap throw.
     */
    Bitmap captureView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }
}
