/*
 * Untitled, fixed-size dialog with yes, no and "no longer" checkbox controls. onCreate builds the
 * views, and every control shares one dispatch that reports to the FlappyBirdPlayCallback set
 * through setCallback.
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

public class FlappyBirdPlayDialog extends Dialog {

    /**
     * Kept for inflating the layout and reading dimension resources in initViews.
     */
    private Context context;
    private CheckBox checkBox;
    private FlappyBirdPlayCallback callback;



    public FlappyBirdPlayDialog(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Runs from onCreate; requestWindowFeature has to come before setContentView, as Android
     * rejects feature requests once content is added.
     */
    public void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.show_flappy_bird_play_game_dialog, null);
        setContentView(view);
        TextView yes = (TextView) view.findViewById(R.id.yes);
        TextView no = (TextView) view.findViewById(R.id.no);
        checkBox = (CheckBox) view.findViewById(R.id.no_longer);
        // Each control gets its own listener instance, but all dispatch on the clicked view's id.
        yes.setOnClickListener(new ButtonClickListener());
        no.setOnClickListener(new ButtonClickListener());
        checkBox.setOnClickListener(new ButtonClickListener());
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        context.getResources().getDisplayMetrics();
        // getDimension returns pixels for the current density; the int cast below drops the
        // fraction, so 300.75 becomes 300.
        float width = context.getResources().getDimension(R.dimen.game_bird_enter_dialog_width);
        float height = context.getResources().getDimension(R.dimen.game_bird_enter_dialog_height);
        lp.width = (int) width;
        lp.height = (int) height;
        win.setWindowAnimations(R.style.custom_dialog_animation);
        // The size and animation take effect only once the modified attributes are written back to
        // the window.
        win.setAttributes(lp);

    }

    /*
    * 设置回调事件
    * */
    public void setCallback(FlappyBirdPlayCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the dialog's three user actions; none of them dismisses the dialog.
     */
    public interface FlappyBirdPlayCallback {
        void onYes();
        void onNoLongerChecked(boolean checked);
        void onNo();
    }


    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicks from views other than the three bound ids fall to the default branch and are
            // ignored.
            switch (v.getId()) {
                case R.id.no:
                    callback.onNo();
                    break;
                case R.id.yes:
                    callback.onYes();
                    break;
                case R.id.no_longer:
                    // The checkbox has already toggled when this runs, so the callback receives
                    // its new state.
                    callback.onNoLongerChecked(checkBox.isChecked());
                    break;
                default:
                    break;
            }
        }
    }
}
