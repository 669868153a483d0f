/*
 * Shows a swipe captcha in a dialog, where a SeekBar drives the puzzle piece in SwipeCaptchaView
 * and lifting the finger asks the view to check the position. On success the bar is locked, a
 * success icon is shown and, one second later, a MatchEvent is posted on the default EventBus. On
 * failure an error icon appears, the tip turns orange and the whole captcha is reset half a second
 * later. The constructor must bind views with ButterKnife before it loads bitmaps and wires
 * listeners, because both steps use the bound fields.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.event.MatchEvent;
import com.seldaren.kratos.view.customview.swipeCaptcha.SwipeCaptchaView;

public class SwipeCaptchaDialog extends Dialog{
    @BindView(R.id.swipeCaptchaView)
    SwipeCaptchaView swipeCaptchaView;

    @BindView(R.id.dragBar)
    SeekBar dragBar;

    @BindView(R.id.tv_drag_tip)
    TextView tvDragTip;

    @BindView(R.id.btnChange)
    ImageView btnChange;

    @BindView(R.id.iv_error_success)
    ImageView ivErrorSuccess;


    /**
     * Tied to the main looper so the delayed success and failure callbacks run on the UI thread,
     * where the views may be touched.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Decoded once in initResources and reused for every success or failure display.
     */
    Bitmap errorBitmap;
    Bitmap successBitmap;
    private Context context;

    public SwipeCaptchaDialog(Context context) {
        // Public entry point; every instance made this way uses shade_dialog_theme.
        this(context, R.style.shade_dialog_theme);
    }

    private SwipeCaptchaDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.swipe_captcha_layout);
        // Must follow setContentView, since binding looks up the ids in that layout, and must
        // precede initResources and initListeners, which dereference the bound fields.
        ButterKnife.bind(this);
        this.context = context;
        initResources();
        initListeners();
    }

    private void initListeners() {
        btnChange.setOnClickListener(v -> onChangeClick(v));

        swipeCaptchaView.setSwipeListener(new SwipeCaptchaView.SwipeCaptchaListener() {
            @Override
            public void onSwipeSuccess(SwipeCaptchaView view) {
                // Disabling the bar stops further drags while the delayed event is pending;
                // reset() enables it again.
                dragBar.setEnabled(false);
                ivErrorSuccess.setImageBitmap(successBitmap);
                ivErrorSuccess.setVisibility(View.VISIBLE);
                // The one second delay keeps the success icon on screen before the MatchEvent goes
                // out.
                handler.postDelayed(() -> postMatchEvent(), 1000L);
            }

            public void postMatchEvent() {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MatchEvent());
            }

            @Override
            public void onSwipeFailed(SwipeCaptchaView view) {

                // Captcha and bar are zeroed at once; the full reset after 500 ms then refreshes
                // the puzzle and hides the error icon.
                view.resetCaptcha();
                dragBar.setProgress(0);

                ivErrorSuccess.setImageBitmap(errorBitmap);
                ivErrorSuccess.setVisibility(View.VISIBLE);
                tvDragTip.setTextColor(getContext().getResources().getColor(R.color.color_ff8d34));

                handler.postDelayed(() -> reset(), 500L);
            }

            public void reset() {
                // The qualified call is needed because an unqualified reset() here would resolve
                // to this anonymous class's own reset and recurse forever.
                SwipeCaptchaDialog.this.reset();
            }
        });

        dragBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is passed one to one to the view, and the tip goes back to grey,
                // clearing the orange tint left by a failed attempt.
                swipeCaptchaView.setCurrentSwipeValue(progress);
                tvDragTip.setTextColor(getContext().getResources().getColor(R.color.color_bdbdbd));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The range is refreshed at every touch so bar steps match the view's current
                // maximum; if the view reports 300, the bar runs 0 to 300.
                dragBar.setMax(swipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("captcha", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                // Verification is requested only on release, not while dragging.
                swipeCaptchaView.verifySwipe();
            }
        });
    }

    final void onChangeClick(View v) {
        reset();
    }

    /**
     * Shared by the change button and the failure path; setProgress(0) fires onProgressChanged
     * when progress was not already 0, which also pushes 0 to the view and greys the tip.
     */
    final void reset() {
        swipeCaptchaView.refresh();
        ivErrorSuccess.setVisibility(View.GONE);
        dragBar.setEnabled(true);
        dragBar.setProgress(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initResources() {
        // Zero decor padding lets the layout reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        errorBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.swipe_captcha_error);
        successBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.swipe_captcha_success);
    }


    /**
     * cancelable is only ever set to true, so dialogs from this builder close on back press and
     * outside touch.
     */
    public static class Builder {
        private boolean cancelable;
        private Context context;
        private SwipeCaptchaDialog dialog;

        public Builder(Context context) {
            this.cancelable = true;
            this.context = context;
        }


        public SwipeCaptchaDialog build() {
            dialog = new SwipeCaptchaDialog(context, R.style.shade_dialog_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // build() shows the dialog itself, so callers receive one that is already visible.
            dialog.show();
            return dialog;
        }
    }
}
