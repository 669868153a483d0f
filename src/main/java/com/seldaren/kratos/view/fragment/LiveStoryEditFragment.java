/*
 * Acts as the LiveHintView of SharePhotoPresenter. onCreateView binds the views, injects the
 * presenter from createPresenter, wires each control and touch area to a small listener class that
 * calls a handler here, registers a back-press listener with the hosting BaseActivity, then has
 * the presenter read the intent. The path comes back through showMessage and is drawn onto
 * layoutDoodle once it is laid out. Save and post render layoutDoodle into a bitmap for the
 * presenter behind a progress dialog that dismiss closes; hideLoading finishes the activity, and
 * onDestroyView unregisters the back-press listener and detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.presenter.SharePhotoPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.LiveHintView;
import com.seldaren.kratos.view.customview.ColorHintView;
import com.seldaren.kratos.view.customview.ColorPickerView;
import com.seldaren.kratos.view.customview.DoodleView1;
import com.seldaren.kratos.view.customview.ScaleTextView;

import javax.inject.Inject;

/**
 * The story editor: the room's screenshot with a doodle layer and a line of text on it. The
 * picture, as drawn, is saved to the gallery or posted as a story.
 */
public class LiveStoryEditFragment extends BaseFragment implements LiveHintView {
    DoodleView1 doodleView;
    ColorHintView imageviewSelectColor;
    RelativeLayout layoutSelectColor;
    ColorPickerView colorView;
    ImageView imageviewBack;
    ImageView imageviewAgain;
    ImageView imageviewBrush;
    ImageView imageviewAddText;
    ImageView imageviewSave;
    LinearLayout layoutShareLiveStory;
    RelativeLayout layoutDoodle;
    ScaleTextView scaleTextView;
    EditText inputEdittext;
    RelativeLayout scaleTextInputLayout;
    View viewTopBg;
    View viewBottomBg;
    View viewColorTouch;
    ImageView imageviewBrushNoLight;
    /**
     * Set in onCreateView by the injector, whose source is createPresenter.
     */
    @Inject
    SharePhotoPresenter presenter;

    private Unbinder unbinder;
    /**
     * Kept so onDestroyView removes the same listener that onCreateView added.
     */
    private BackPressListener backPressListener;
    /**
     * Made on the first showProgress and reused for every later save or post.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by showMessage; while it is null or empty, updateStory does nothing.
     */
    private String screenshotPath;
    /**
     * Last value given to setBrushEnabled; starts true.
     */
    private boolean brushEnabled = true;
    /**
     * Raw screen position of the last one-finger event on the text; raw coordinates do not move
     * with the dragged view, so each move adds only the change since then.
     */
    private float lastTextX;
    private float lastTextY;

    public static LiveStoryEditFragment newInstance() {
        return new LiveStoryEditFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_story_edit_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        LiveStoryEditInjector.create(this::createPresenter).injectMembers(this);
        imageviewBack.setOnClickListener(LiveStoryEditCloseClickListener.create(this));
        imageviewAgain.setOnClickListener(LiveStoryEditActionClickListener.create(this));
        imageviewBrush.setOnClickListener(LiveStoryEditToolClickListener.create(this));
        imageviewBrushNoLight.setOnClickListener(LiveStoryEditButtonClickListener.create(this));
        imageviewAddText.setOnClickListener(LiveStoryEditOptionClickListener.create(this));
        imageviewSave.setOnClickListener(LiveStoryEditControlClickListener.create(this));
        layoutShareLiveStory.setOnClickListener(LiveStoryEditPanelClickListener.create(this));
        imageviewSelectColor.setOnClickListener(LiveStoryEditSelectColorClickListener.create(this));
        layoutSelectColor.setOnClickListener(LiveStoryEditSelectColorLayoutClickListener.create(this));
        // The strip's touches arrive through this area and are fed to colorView in onColorTouch.
        viewColorTouch.setOnTouchListener(LiveStoryEditColorTouchListener.create(this));
        viewTopBg.setOnTouchListener(LiveStoryEditStaticTouchListener.instance());
        viewBottomBg.setOnTouchListener(LiveStoryEditStaticTouchListener.instance());
        scaleTextView.setOnTouchListener(LiveStoryEditAreaTouchListener.create(this));
        scaleTextInputLayout.setOnTouchListener(LiveStoryEditPanelTouchListener.create(this));
        doodleView.setDoodleTouchListener(LiveStoryEditDoodleTouchListener.create(this));
        colorView.setOnColorPickedListener(this::onColorPicked);
        // Pen, colour dot and text start in the picker's current colour before any pick.
        onColorPicked(colorView.getSelectedColor());
        backPressListener = LiveStoryEditBackPressCheck.create(this);
        ((BaseActivity) getActivity()).addBackPressListener(backPressListener);
        // Comes last, after injection and wiring, since the answer through showMessage posts to
        // layoutDoodle.
        presenter.loadFromIntent(getActivity().getIntent());
        return view;
    }

    private SharePhotoPresenter createPresenter() {
        SharePhotoPresenter sharePhotoPresenter = new SharePhotoPresenter();
        sharePhotoPresenter.attachView(this);
        return sharePhotoPresenter;
    }

    /**
     * The screenshot's path, from the intent: it is drawn once the editor has its size.
     */
    @Override
    public void showMessage(String message) {
        screenshotPath = message;
        // The post queues updateStory on the UI thread behind pending layout passes.
        layoutDoodle.post(LiveStoryEditUpdateRunnable.create(this));
    }

    /**
     * Lays the screenshot under the doodle.
     */
    void updateStory() {
        // The post may run after the views are unbound, or with no path yet; either way nothing is
        // drawn.
        if (layoutDoodle == null || TextUtils.isEmpty(screenshotPath)) {
            return;
        }
        // Decoded at full size; an unreadable file gives null and leaves the background as it was.
        Bitmap bitmap = BitmapFactory.decodeFile(screenshotPath);
        if (bitmap != null) {
            layoutDoodle.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    /**
     * Shows the keyboard for the text input, once the input is on screen.
     */
    void refreshStory() {
        // Null after unbind, so a late post does nothing.
        if (inputEdittext != null) {
            ScreenUtil.showKeyboard(inputEdittext);
        }
    }

    /**
     * One colour goes to pen, colour dot and text, so the three always match after a pick.
     */
    private void onColorPicked(int color) {
        doodleView.setPaintColor(color);
        imageviewSelectColor.setColor(color);
        scaleTextView.setTextColor(color);
    }

    /** Back arrow: leaves at once when nothing was drawn, else asks first. */
    void onCloseClicked(View view) {
        // Either lines or text count as something drawn; e.g. text with no lines still asks first.
        if (doodleView.isEmpty() && TextUtils.isEmpty(scaleTextView.getText())) {
            getActivity().finish();
        } else {
            // Confirm finishes through onDialogClick; cancel only dismisses through
            // onDialogConfirm.
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.exit_confim)
                    .setPositiveButton(R.string.confirm, LiveStoryEditDialogListener.create(this))
                    .setNegativeButton(R.string.cancel, LiveStoryEditDialogConfirmListener.instance())
                    .show();
        }
    }

    void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // getActivity is null once detached, and then the finish is skipped.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    static void onDialogConfirm(DialogInterface dialog, int which) {
        // Static: closing the dialog needs no fragment.
        dialog.dismiss();
    }

    boolean onBackPressed() {
        // Back closes one layer per press, in order: text input, then colour panel, then the exit
        // prompt if anything is drawn; false leaves the press to the activity.
        if (scaleTextInputLayout.getVisibility() == View.VISIBLE) {
            finishTextInput();
            return true;
        }
        if (layoutSelectColor.getVisibility() == View.VISIBLE) {
            layoutSelectColor.setVisibility(View.GONE);
            return true;
        }
        if (!doodleView.isEmpty() || !TextUtils.isEmpty(scaleTextView.getText())) {
            onCloseClicked(imageviewBack);
            return true;
        }
        return false;
    }

    /** Undo: takes back the last line drawn. */
    void onEditActionClick(View view) {
        doodleView.undo();
    }

    /** The lit brush: drawing stops. */
    void onEditToolClick(View view) {
        setBrushEnabled(false);
    }

    /** The unlit brush: drawing starts again. */
    void onEditButtonClick(View view) {
        setBrushEnabled(true);
    }

    private void setBrushEnabled(boolean enabled) {
        brushEnabled = enabled;
        // Only one brush icon shows at a time, the one whose click flips the state.
        imageviewBrush.setVisibility(enabled ? View.VISIBLE : View.GONE);
        imageviewBrushNoLight.setVisibility(enabled ? View.GONE : View.VISIBLE);
        // An OnTouchListener on doodleView gets touches ahead of the view's own handling, so the
        // listener set while drawing is off stops lines; null removes it and drawing works again.
        doodleView.setOnTouchListener(enabled ? null : LiveStoryEditSingletonTouchListener.instance());
    }

    /** Add text: opens the input with the text placed so far. */
    void onEditOptionClick(View view) {
        // The colour panel closes so the two panels never show together.
        layoutSelectColor.setVisibility(View.GONE);
        scaleTextInputLayout.setVisibility(View.VISIBLE);
        // Input starts from the placed text with the cursor at its end, so editing continues
        // rather than restarts.
        inputEdittext.setText(scaleTextView.getText());
        inputEdittext.setSelection(inputEdittext.length());
        inputEdittext.requestFocus();
        // The keyboard request is posted so it runs after the input has become visible and
        // focused.
        inputEdittext.post(LiveStoryEditRefreshRunnable.create(this));
    }

    /** A touch beside the input ends it. */
    boolean onEditPanelTouch(View view, MotionEvent event) {
        // Only ACTION_UP ends input; returning true takes the whole gesture so nothing under the
        // panel sees it.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            finishTextInput();
        }
        return true;
    }

    private void finishTextInput() {
        ScreenUtil.hideKeyboard(inputEdittext);
        scaleTextInputLayout.setVisibility(View.GONE);
        // Trimmed first, e.g. "  hi " becomes "hi", and blank input hides the text view.
        CharSequence text = inputEdittext.getText().toString().trim();
        scaleTextView.setText(text);
        scaleTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** One finger drags the text; two are left to the text view, which scales it. */
    boolean onEditAreaTouch(View view, MotionEvent event) {
        if (event.getPointerCount() > 1) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTextX = event.getRawX();
                lastTextY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the raw move since the last event; e.g. a last raw x of 100 and a new one
                // of 130 shift the text 30 pixels right.
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastTextX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastTextY);
                lastTextX = event.getRawX();
                lastTextY = event.getRawY();
                break;
            default:
                break;
        }
        return true;
    }

    /** The colour dot opens or closes the pen colours. */
    void onSelectColorClick(View view) {
        layoutSelectColor.setVisibility(layoutSelectColor.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** A tap beside the pen colours closes them. */
    void onSelectColorLayoutClick(View view) {
        layoutSelectColor.setVisibility(View.GONE);
    }

    /** A finger on the colour strip picks the colour under it. */
    boolean onColorTouch(View view, MotionEvent event) {
        // colorView gets each event as it arrived here; lifting the finger closes the panel.
        colorView.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            layoutSelectColor.setVisibility(View.GONE);
        }
        return true;
    }

    /** The bars take their own touches, so nothing is drawn under them. */
    static boolean onStaticTouch(View view, MotionEvent event) {
        return true;
    }

    /** With the brush off, the doodle layer takes touches without drawing. */
    static boolean onSingletonTouch(View view, MotionEvent event) {
        return true;
    }

    /** The bars step aside while a line is drawn. */
    void onDoodleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        // A new line closes the colour panel and hides the bars; they return on up or on cancel,
        // so a cancelled stroke does not leave them hidden.
        if (action == MotionEvent.ACTION_DOWN) {
            layoutSelectColor.setVisibility(View.GONE);
            setBarsVisible(false);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBarsVisible(true);
        }
    }

    private void setBarsVisible(boolean visible) {
        // INVISIBLE, not GONE, keeps their space, so nothing shifts while drawing.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        // All bar parts share one visibility; the back icon is hidden together with its whole
        // parent view.
        viewTopBg.setVisibility(visibility);
        viewBottomBg.setVisibility(visibility);
        ((View) imageviewBack.getParent()).setVisibility(visibility);
        imageviewSave.setVisibility(visibility);
        layoutShareLiveStory.setVisibility(visibility);
    }

    /**
     * A touch that no view took, handed on by the activity: it closes the pen colours.
     */
    public void handleTouchEvent(MotionEvent event) {
        // layoutSelectColor is null before bind and after unbind, and then nothing changes.
        if (layoutSelectColor != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            layoutSelectColor.setVisibility(View.GONE);
        }
    }

    /** Save: the picture goes to the gallery. */
    void onEditControlClick(View view) {
        showProgress();
        // The bitmap is rendered on the UI thread before the presenter gets it.
        presenter.savePhoto(drawStory());
    }

    /** Post: the picture is uploaded as a story. */
    void onEditPanelClick(View view) {
        // While the presenter reports a save in progress, a post click is ignored.
        if (!presenter.isSaving()) {
            showProgress();
            presenter.sharePhoto(drawStory());
        }
    }

    /** The story picture as shown: screenshot, lines and text. */
    private Bitmap drawStory() {
        // createBitmap rejects a zero width or height, so each is at least 1; e.g. a layout not
        // yet measured at 0×0 gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, layoutDoodle.getWidth()), Math.max(1, layoutDoodle.getHeight()),
                Bitmap.Config.ARGB_8888);
        // draw paints the background screenshot and whatever children layoutDoodle holds, at their
        // current positions.
        layoutDoodle.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            // Not cancelable, so only dismiss closes it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.loading_photo));
        }
        progressDialog.show();
    }

    @Override
    public void showCount(int count) {
    }

    /** The save or post has ended. */
    @Override
    public void dismiss() {
        // The checks make this harmless when no dialog was ever made or it is already closed, as
        // when onDestroyView calls it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The story is posted: the editor closes. */
    @Override
    public void hideLoading() {
        // Null once detached; then there is nothing to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a progress dialog still showing so it does not outlive the view.
        dismiss();
        // Removes the listener added in onCreateView, which needs the activity to be there.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).removeBackPressListener(backPressListener);
        }
        presenter.detachView();
        // unbinder is null if onCreateView never reached bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
