/*
 * Shows a yes/no dialog whose tip line is filled from a string resource with the constructor's
 * text, and reports the choice to a listener. The constructor only stores the context and text.
 * The layout is built, sized and animated in onCreate through initView, which happens when the
 * dialog is first created rather than when it is constructed. Both buttons share one handler that
 * tells them apart by view id, so setListener must be called before either button can be clicked.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seldaren.kratos.R;

public class BetGameDialog extends Dialog {

    private CheckBox checkBox;
    private Context context;
    private BetGameDialogListener listener;
    private String text;

    /**
     * The text is not used until initView runs, so a value passed here shows up only once the
     * dialog is created.
     */
    public BetGameDialog(Context context, String text) {
        super(context);
        this.context = context;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate, so the dialog already has a window when getWindow is
        // called below.
        initView();
    }

    public void initView() {
        // The layout is inflated with a null parent, so its root layout params are dropped and the
        // window size set below decides the dialog's size.
        View view = LayoutInflater.from(context).inflate(R.layout.show_flappy_bird_bet_game_dialog, null);
        setContentView(view);
        TextView yes = (TextView) view.findViewById(R.id.yes);
        TextView no = (TextView) view.findViewById(R.id.no);
        TextView tips = (TextView) view.findViewById(R.id.bet_coins);

        tips.setText(String.format(context.getString(R.string.live_game_bird_text), text));

        // These are two separate handler instances, and each one decides what to do from the
        // clicked view's id, not from which instance it is.
        yes.setOnClickListener(new BetChoiceClickListener());
        no.setOnClickListener(new BetChoiceClickListener());

        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // getDimension returns pixels as a float, and the int casts below truncate it, so 300.75
        // becomes 300.
        final float width = this.context.getResources().getDimension(R.dimen.game_bird_enter_dialog_width);
        final float height = this.context.getResources().getDimension(R.dimen.game_bird_bet_dialog_height);
        lp.width = (int) width;
        lp.height = (int) height;
        win.setWindowAnimations(R.style.custom_dialog_animation);
        // setAttributes is called last so the width and height changed on lp take effect.
        win.setAttributes(lp);
    }

    public void setListener(BetGameDialogListener listener) {
        this.listener = listener;
    }


    private class BetChoiceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The listener is called directly here, so it must be set by now. Clicks from any id
            // other than yes or no are ignored.
            switch (v.getId()) {
                case R.id.yes:
                    listener.onConfirm();
                    break;
                case R.id.no:
                    listener.onCancel();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * onConfirm is called for the yes view and onCancel for the no view. Nothing in this class
     * dismisses the dialog, so any closing is left to the listener.
     */
    public interface BetGameDialogListener {
        public void onConfirm();

        public void onCancel();
    }
}
