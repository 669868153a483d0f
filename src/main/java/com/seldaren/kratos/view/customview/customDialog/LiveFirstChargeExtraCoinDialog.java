/*
 * Shows a small centered dialog that reports an extra coin bonus; setExtraCoin writes the amount
 * into its text, or closes the dialog when there is nothing to report.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;

public class LiveFirstChargeExtraCoinDialog extends Dialog {
    private Context context;

    @BindView(R.id.tv_extra_coin)
    TextView tvExtraCoin;
    @BindView(R.id.dialog_content)
    LinearLayout dialog_content;


    /**
     * The layout is set before ButterKnife.bind so that the text view and container can be found.
     */
    public LiveFirstChargeExtraCoinDialog(Context context) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        setContentView(R.layout.live_first_charge_extra_coin_dialog);
        this.context = context;
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * Unlike the first-charge dialog, WRAP_CONTENT sizing keeps the window only as large as its
     * content, over a translucent decor background.
     */
    private void initWindow()
    {
        Window window =  getWindow();
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setPadding(0,0,0,0);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(layoutParams);
    }


    /**
     * A positive amount, e.g. 50, is placed between the fixed message parts. Zero or a negative
     * amount leaves the text unchanged and dismisses only if the dialog is showing, so a call
     * before show does nothing.
     */
    public void setExtraCoin(long extraCoin){
        if (extraCoin > 0){
            String text = "活动额外赠送您" + extraCoin + "币，已存入您的账户";
            tvExtraCoin.setText(text);
        }else{
            if(isShowing()){
                dismiss();
            }
        }
    }

}
