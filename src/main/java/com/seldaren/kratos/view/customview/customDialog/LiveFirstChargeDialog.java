/*
 * Shows a full-screen first-charge offer: a sized promotional image that also acts as the buy
 * button, two payment-option rows and a close control. The constructor binds views, styles the
 * window, sizes the image and requests the currency list. setCurrencies stores that list, and pay
 * later reads only its first entry. payType is changed by the two option handlers and picks which
 * PayHelper call runs. setRechargeInfo replaces the placeholder with a remote photo and restores
 * the default drawable if loading fails.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.PayHelper;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.CenterCropTopScaleType;

import java.util.List;

public class LiveFirstChargeDialog extends Dialog {
    private Context context;
    /**
     * Computed once when the class is initialized: 90% of the screen width with integer math, e.g.
     * 1080 px gives 97200 / 100 = 972, and the image height is then 972 * 2 / 3 = 648.
     */
    private final static int dialogWidth = ScreenUtil.getScreenWidth() * 90 / 100;
    @BindView(R.id.ali_buy)
    LinearLayout aliBuy;
    @BindView(R.id.weixin_buy)
    LinearLayout weixinBuy;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.iv_user_first_charge)
    SimpleDraweeView ivUserFirstCharge;
    public int payType = 1;//1表示支付宝 0表示微信
    @BindView(R.id.select_weixin)
    ImageView selectWeixin;
    @BindView(R.id.select_zhifubao)
    ImageView selectZhifubao;
    @BindView(R.id.dialog_content)
    RelativeLayout dialogContent;
    /**
     * Filled asynchronously by setCurrencies; it stays null until the request answers, and pay
     * does nothing while it is null.
     */
    private List<Currency> currencies;

    /**
     * Order matters: the layout must be set before ButterKnife.bind can find the views, and
     * initWindow, loadContent and initListeners all use bound fields. Because pay casts context to
     * Activity when payType is 1, the dialog should be built with an Activity.
     */
    public LiveFirstChargeDialog(Context context) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        setContentView(R.layout.live_first_charge_dialog);
        this.context = context;
        ButterKnife.bind(this);
        initWindow();
        loadContent();
        initListeners();
    }

    private void initWindow() {
        // The image view gets a hierarchy built with CenterCropTopScaleType and the first-charge
        // background drawable, so it shows that drawable before any remote image arrives.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(new CenterCropTopScaleType())
                .setPlaceholderImage(R.drawable.live_first_charge_bg)
                .setPlaceholderImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        ivUserFirstCharge.setHierarchy(hierarchy);
        // Zero decor padding plus MATCH_PARENT width and height let the dim background colour fill
        // the whole screen around the centered content.
        Window window = getWindow();
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.opacity_2_5_black);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(layoutParams);
    }

    private void loadContent() {
        // The cast requires the image's parent to be a RelativeLayout. Fixing the width and height
        // here keeps the view at a 3:2 ratio, which matches the size requested in setRechargeInfo.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivUserFirstCharge.getLayoutParams();
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogWidth * 2 / 3;
        ivUserFirstCharge.setLayoutParams(layoutParams);
        // The answer arrives later through setCurrencies, so a tap on the image before then is
        // ignored by pay.
        DataClient.getCurrencyList(0,2, this::setCurrencies, FirstChargeErrorCallback.getInstance());
    }

    /** Errors are ignored. */
    static void onCurrenciesLoaded(DataClient.Code code, String message, List list) {
    }

    void setCurrencies(List<Currency> currencies) {
        this.currencies = currencies;
    }

    /**
     * The promotional image is the pay trigger, while both dialogContent and the close icon
     * dismiss the dialog.
     */
    private void initListeners() {
        dialogContent.setOnClickListener(this::onDialogContentClick);
        ivDialogClose.setOnClickListener(this::onCloseClick);
        weixinBuy.setOnClickListener(this::selectWeixinPay);
        aliBuy.setOnClickListener(this::selectAliPay);
        ivUserFirstCharge.setOnClickListener(this::onPayClick);
    }

    final void onDialogContentClick(View view) {
        dismiss();
    }

    final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Each option handler sets payType together with both rows' backgrounds and check icons, so
     * the visible selection and the value pay reads stay in step.
     */
    final void selectWeixinPay(View view){
        payType = 0;
        weixinBuy.setBackgroundResource(R.drawable.live_first_charge_pay_selected_bg);
        aliBuy.setBackgroundResource(R.drawable.live_first_charge_pay_normal_bg);
        selectZhifubao.setVisibility(View.INVISIBLE);
        selectWeixin.setVisibility(View.VISIBLE);
    }

    final void selectAliPay(View view){
        payType = 1;
        weixinBuy.setBackgroundResource(R.drawable.live_first_charge_pay_normal_bg);
        aliBuy.setBackgroundResource(R.drawable.live_first_charge_pay_selected_bg);
        selectZhifubao.setVisibility(View.VISIBLE);
        selectWeixin.setVisibility(View.INVISIBLE);
    }



    private void onPayClick(View view) {
        pay();
    }

    /**
     * Only the first currency is bought. Example: with payType 0 and a first entry whose id is 7,
     * payWithWechat receives 7. A null list, an empty list or a null first entry returns quietly,
     * and a payType other than 0 or 1 does nothing.
     */
    private void pay() {
        if (currencies == null || currencies.size() <= 0 || currencies.get(0) == null) {
            return;
        }
        Currency goods = currencies.get(0);
        if (payType == 0) {
            PayHelper.payWithWechat(context, goods.getId());
        } else if (payType == 1){
            PayHelper.requestPayment((Activity) context, goods.getId());
        }
    }

    /**
     * A null info leaves the placeholder in place. The requested size is dialogWidth by two thirds
     * of it, which equals the layout size set in loadContent.
     */
    public void setRechargeInfo(RoomInfoResponse.CmsRechargeInfo info){
        if (info == null){
            return;
        }
        com.facebook.drawee.controller.ControllerListener listener = createImageListener();
        FrescoImageLoader.loadImageWithListener(context, info.getPhotoUrl(),
                ivUserFirstCharge, dialogWidth, dialogWidth * 2 / 3 , listener);
    }

    /**
     * Only onFailure acts; the success callback adds nothing.
     */
    private com.facebook.drawee.controller.ControllerListener createImageListener(){
        return new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @android.support.annotation.Nullable com.facebook.imagepipeline.image.ImageInfo imageInfo, @android.support.annotation.Nullable Animatable animatable) {
            }

            // falls back to the default background when the image fails to load
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                ivUserFirstCharge.setImageResource(R.drawable.live_first_charge_bg);
            }
        };
    }

}
