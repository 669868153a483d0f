/*
 * A counter widget with a plus and a minus image button around a number text, stepping a value by
 * a configurable step between a minimum and a maximum, with an optional no-limit state shown as
 * fixed text and held as UNLIMITED. Touches on either button reach onTouch, which feeds that
 * button's gesture detector: a tap changes the value once, and a long press starts a handler loop
 * that repeats the change every longClickSpeed milliseconds until the finger lifts or the gesture
 * is cancelled. For numeric values the shown text is what counts, because increase and decrease
 * reparse it before stepping and report each change to the listener.
 */
package com.seldaren.kratos.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;

public class AddAndSubView extends LinearLayout implements View.OnTouchListener {

    /**
     * Sentinel current value for the no-limit state, which getCurrentNum also returns in that
     * state.
     */
    public static final int UNLIMITED = -1;
    ImageView plusBtn;
    ImageView minusBtn;
    TextView numView;
    private int maxNum;//最大数量
    private int minNum;//最小数量

    private int step;//步长

    private boolean hasLimitless;
    private boolean btnLongClickable;
    private int longClickSpeed;

    /**
     * Cached value that increase and decrease refresh from the text before stepping, so the text
     * decides the numeric value.
     */
    private int currentNum;

    private GestureDetector plusDetector;
    private GestureDetector minusDetector;

    private OnNumChangeListener listener;
    private Handler handler;

    /**
     * Message codes for the repeat loop; each message only reposts itself, so removeMessages in
     * onTouch is what stops the loop.
     */
    private static final int MSG_ADD = 1001;
    private static final int MSG_SUB = 1002;

    public AddAndSubView(Context context) {
        super(context);
        initAttrs(null, 0);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, 0);
    }

    @SuppressLint("NewApi")
    public AddAndSubView(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs, defStyle);
    }

    private void initAttrs(AttributeSet attrs, int defStyle) {
        // Attributes are read by index, so 0 to 5 must follow the declaration order of the
        // AddAndSubView styleable; the defaults are max Integer.MAX_VALUE, min 0, step 1, no-limit
        // off, long press on and a 200 ms repeat.
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.AddAndSubView, defStyle, 0);
        this.maxNum = a
                .getInt(0, Integer.MAX_VALUE);
        this.minNum = a.getInt(1, 0);
        this.step = a.getInt(2, 1);
        this.hasLimitless = a.getBoolean(3, false);
        this.btnLongClickable = a.getBoolean(4, true);
        this.longClickSpeed = a.getInt(5, 200);
        a.recycle();
        // Order matters: the attributes must be read before initInteraction picks the start value
        // from hasLimitless and minNum, and the views must be found before it writes to numView.
        LayoutInflater.from(getContext()).inflate(R.layout.add_and_sub_view_layout, this, true);
        findViews();
        initInteraction();
        bindTouchListeners();
    }

    /**
     * INVISIBLE keeps the buttons' space in the layout, and disabling them stops them from
     * reacting.
     */
    public void hideButtons() {
        plusBtn.setVisibility(View.INVISIBLE);
        plusBtn.setEnabled(false);
        minusBtn.setVisibility(View.INVISIBLE);
        minusBtn.setEnabled(false);
    }

    public void disableMinus(boolean disableMinus) {
        minusBtn.setEnabled(!disableMinus);
    }

    private void findViews() {
        plusBtn = (ImageView) findViewById(R.id.plus_btn);
        minusBtn = (ImageView) findViewById(R.id.minus_btn);
        numView = (TextView) findViewById(R.id.num_tv);
    }


    public int getMaxNum() {
        return maxNum;
    }

    /**
     * Setters only store their field and never clamp or redraw the shown number; the new bounds
     * apply from the next step.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    /**
     * Reads and writes the step field.
     */
    public int getSeptum() {
        return step;
    }

    public void setSeptum(int step) {
        this.step = step;
    }

    public boolean isHasLimitless() {
        return hasLimitless;
    }

    public void setHasLimitless(boolean hasLimitless) {
        this.hasLimitless = hasLimitless;
    }

    public boolean isBtnLongClickable() {
        return btnLongClickable;
    }

    public void setBtnLongClickable(boolean btnLongClickable) {
        this.btnLongClickable = btnLongClickable;
    }

    public int getLongClickSpeed() {
        return longClickSpeed;
    }

    public void setLongClickSpeed(int longClickSpeed) {
        this.longClickSpeed = longClickSpeed;
    }

    /**
     * Inits the interaction.
     */
    private void initInteraction() {
        // The start value is the no-limit text when that mode is on, otherwise minNum.
        if (hasLimitless) {
            numView.setText("不限");
            currentNum = UNLIMITED;
        } else {
            numView.setText(String.valueOf(minNum));
            currentNum = minNum;
        }
        // Repeat loop for long presses: each message does one step and schedules the same message
        // again after longClickSpeed ms. Reaching max or min only turns the steps into no-ops, so
        // the loop keeps running until onTouch removes the message.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_ADD:
                        increase();
                        handler.sendEmptyMessageDelayed(MSG_ADD, longClickSpeed);
                        break;
                    case MSG_SUB:
                        decrease();
                        handler.sendEmptyMessageDelayed(MSG_SUB, longClickSpeed);
                        break;
                    default:
                        break;
                }
            }

        };
        plusDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        increase();
                        return super.onSingleTapUp(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (btnLongClickable) {

                            // A delay of 0 makes the first repeated step happen at once; with
                            // btnLongClickable false a long press changes nothing.
                            handler.sendEmptyMessageDelayed(MSG_ADD, 0);
                        }
                        super.onLongPress(e);
                    }

                });

        minusDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        decrease();
                        return super.onSingleTapUp(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (btnLongClickable) {
                            handler.sendEmptyMessageDelayed(MSG_SUB, 0);
                        }
                        super.onLongPress(e);
                    }

                });
    }

    /**
     * A numeric value is parsed from the text rather than taken from the field, so text written
     * straight to numView is still reported.
     */
    public int getCurrentNum() {
        if (currentNum == UNLIMITED) {
            return UNLIMITED;
        } else {
            if (numView.getText().toString() != null) {
                return Integer.parseInt(numView.getText().toString());
            }
            return 0;
        }
    }

    /**
     * Updates the field and the text without calling the listener.
     */
    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
        numView.setText(String.valueOf(currentNum));
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.listener = listener;
    }

    private void bindTouchListeners() {
        plusBtn.setOnTouchListener(this);
        minusBtn.setOnTouchListener(this);
    }

    private void increase() {
        // Stepping up from the no-limit state lands on minNum, not minNum + step; with min 1 and
        // step 5 the result is 1.
        if (hasLimitless && currentNum == UNLIMITED) {
            currentNum = minNum;
            numView.setText(String.valueOf(currentNum));
            if (listener != null) {
                listener.onNumChanged(this, currentNum);
            }

        } else {
            String newString = numView.getText().toString();
            if (newString != null && !TextUtils.isEmpty(newString)) {
                currentNum = Integer.parseInt(newString);
                // The step is taken only if the result stays within maxNum: with max 10, step 3
                // and 9 shown, 12 exceeds 10, so 9 stays and no callback fires.
                if (currentNum + step <= maxNum) {
                    currentNum += step;
                    numView.setText(String.valueOf(currentNum));
                    if (listener != null) {
                        listener.onNumChanged(this, currentNum);
                    }
                }
            }
        }
    }

    private void decrease() {
        // With no-limit on, stepping down from minNum switches to the no-limit state, and the
        // listener is called again even when the view is already unlimited.
        if (hasLimitless && (currentNum == UNLIMITED || currentNum == minNum)) {
            currentNum = UNLIMITED;
            numView.setText("不限");
            if (listener != null) {
                listener.onNumChanged(this, currentNum);
            }

        } else {
            String newString = numView.getText().toString();
            if (newString != null && !TextUtils.isEmpty(newString)) {
                currentNum = Integer.parseInt(newString);
                // The same bound check applies downward: with min 0, step 2 and 1 shown, 1 - 2 =
                // -1 is below 0, so nothing changes.
                if (currentNum - step >= minNum) {
                    currentNum -= step;
                    numView.setText(String.valueOf(currentNum));
                    if (listener != null) {
                        listener.onNumChanged(this, currentNum);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Views are compared by identity; the two buttons are the only views that register this
        // listener.
        if (plusBtn == view) {

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The loop is stopped before the detector sees the event, on both lift and
                    // cancel, so a long-press repeat ends as soon as the finger leaves.
                    handler.removeMessages(MSG_ADD);
                    break;
                default:
                    break;
            }
            plusDetector.onTouchEvent(event);
        } else if (minusBtn == view) {

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    handler.removeMessages(MSG_SUB);
                    break;
                default:
                    break;
            }
            minusDetector.onTouchEvent(event);
        }
        // Returning true consumes every event, including ACTION_DOWN, which keeps the rest of the
        // gesture coming here so the detectors can recognise taps and long presses.
        return true;
    }


    /**
     * Receives this view and the new value after each change, with UNLIMITED standing for the
     * no-limit state.
     */
    public interface OnNumChangeListener {
        void onNumChanged(View view, int num);
    }
}
