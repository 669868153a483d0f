/*
 * Edits one text setting. It handles either a profile item, such as a nickname or description, or
 * a group's name or the user's own name in that group. The presenter reads the launching intent
 * and calls back showItem or showGroup, which set the title, hint, filters and keyboard; the
 * description case also gets a clear-text icon. Saving checks the length for each case and removes
 * line breaks where needed. It then passes the trimmed text to the presenter, whose success
 * callbacks show a toast and finish the activity.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.di.component.DaggerSettingEditComponent;
import com.seldaren.kratos.di.module.SettingEditModule;
import com.seldaren.kratos.presenter.SettingEditPresenter;
import com.seldaren.kratos.presenter.SettingFragmentPresenter.Item;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ScreenUtils;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.contract.SettingView;

import javax.inject.Inject;

public class SettingEditFragment extends BaseFragment implements SettingView {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    TextView headerBarSaveText;
    @BindView(R.id.edit)
    KratosEditText edit;
    @BindView(R.id.edit_single_layout)
    LinearLayout editSingleLayout;

    // group edit params
    private Group group;
    private Unbinder unbinder;
    /**
     * Null unless showItem has run; item-mode code reads it whenever group is null.
     */
    private Item currentItem;
    /**
     * True when renaming the group, false when editing the user's own name in it; this picks both
     * the title and the label in the error message.
     */
    private boolean isGroupEdit;

    @Inject
    SettingEditPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_edit_fragment, container, false);
        view.setOnTouchListener(SettingEditFragment::consumeTouch);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    // Swallows touches so they do not reach the views underneath
    static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    private void initData() {
        // The right-hand text of the shared header becomes the save button.
        headerBarSaveText.setText(R.string.save);
        headerBarSaveText.setVisibility(View.VISIBLE);
        DaggerSettingEditComponent.builder()
                .settingEditModule(new SettingEditModule(this))
                .build().injectFragment(this);
        // The check below reads currentItem whenever group is still null, so showItem or showGroup
        // must have run by that point.
        presenter.loadFromIntent(getActivity().getIntent());
        backIcon.setOnClickListener(this::onCancelClick);
        // Drops any insertion whose first character is a carriage return or line feed, so pressing
        // Enter inserts nothing. Pasted text that starts with a letter and contains a line break
        // passes whole. showGroup later replaces this filter.
        edit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!TextUtils.isEmpty(source)) {
                    char s = source.charAt(0);
                    return (s == '\r' || s == '\n') ? "" : source;
                }
                return source;
            }
        }});
        // Only the profile description gets the clear-text icon on the right.
        if (null == group && currentItem.getContentType() == Item.ContentType.DESCRIPTION) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.input_delete);
            // Crops the icon to a region two thirds wide and two thirds high, starting a sixth of
            // the way down. For a 60×60 bitmap that gives y 10 (integer division) and a 40×40
            // result.
            Bitmap bmp = BitmapUtils.crop(bitmap, 0.0F, bitmap.getHeight() / 6, bitmap.getWidth() * 0.6666667f, bitmap.getHeight() * 0.6666667f);
            Drawable d = new BitmapDrawable(bmp);
            // Measuring with 0, 0 (unspecified size) gives the field's natural height before
            // layout; the icon is a square 20 dp smaller than that height.
            edit.measure(0, 0);
            int scale = edit.getMeasuredHeight() - ScreenUtils.dpToPxFloat(getActivity(), 20);
            d.setBounds(0, 0, scale, scale);
            edit.setCompoundDrawables(null, null, d, null);
            // The tag keeps the drawable so afterTextChanged can restore it after it has been
            // removed.
            edit.setTag(d);
            edit.setDrawableRightListener(new KratosEditText.OnRightDrawableClickListener() {
                @Override
                public void onDrawableClick(View view) {
                    edit.getText().clear();
                }
            });
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The icon shows only while the field contains text.
                    if (!s.toString().equals("")) {
                        edit.setCompoundDrawables(null, null, (Drawable) edit.getTag(), null);
                    } else {
                        edit.setCompoundDrawables(null, null, null, null);
                    }
                }
            });
        }
        headerBarSaveText.setOnClickListener(this::onSaveClick);
    }

    void onCancelClick(View view) {
        ScreenUtil.hideKeyboard(edit);
        getActivity().finish();
    }

    void onSaveClick(View view) {
        ScreenUtil.hideKeyboard(edit);
        String content = edit.getText().toString();
        // Emptiness is checked before trimming, so whitespace-only text passes here; the presenter
        // saves it as "" only for a description.
        if (!TextUtils.isEmpty(content)) {
            // For group names, line breaks are removed first and then the untrimmed length is
            // checked. So 15 letters plus a trailing space is rejected, even though the trimmed
            // text would fit.
            if (null != group) {
                if (content.contains("\n")) {
                    content = content.replaceAll("\n", "");
                }
                if (content.length() > 15) {
                    // Both group modes use the same message format; only the inserted label
                    // differs.
                    showErrorDialog(getString(R.string.text_count_hint_15, isGroupEdit ? getString(R.string.group_name) : getString(R.string.my_group_name)));
                } else {
                    presenter.saveContent(content.trim());
                }
            } else {
                // The limits are 15 characters for nicknames and 50 for descriptions, both counted
                // before trimming.
                if (currentItem.getContentType() == Item.ContentType.NICK_NAME && content.length() > 15) {
                    showErrorDialog(getString(R.string.nick_name_overlength));
                } else if (currentItem.getContentType() == Item.ContentType.DESCRIPTION && content.length() > 50) {
                    showErrorDialog(getString(R.string.description_overlength));
                } else {
                    // Only nicknames lose line breaks; a description keeps any that got past the
                    // input filter.
                    if (currentItem.getContentType() == Item.ContentType.NICK_NAME && content.contains("\n")) {
                        content = content.replaceAll("\n", "");
                    }
                    presenter.saveContent(content.trim());
                }

            }
        } else {
            // Empty input shows a toast that names the item, or a fixed message in group mode.
            if (null != group) {
                Toast.makeText(getActivity(), getString(R.string.nick_connot_empty), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), currentItem.getName() + getString(R.string.content_cannot_empty), Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden before unbinding, while edit is still bound.
        ScreenUtil.hideKeyboard(edit);
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    /**
     * The presenter's refresh just closes the screen.
     */
    @Override
    public void refresh() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showItem(Item item) {
        this.currentItem = item;
        headerBarTitleText.setText(item.getName());
        // Other content types get no extra setup.
        switch (item.getContentType()) {
            case NICK_NAME:
                // Editing a nickname only opens the keyboard; the field stays empty and its
                // layout's visibility is not changed.
                new Handler(Looper.getMainLooper()).postDelayed(this::showKeyboardLater, 100);
                break;
            case DESCRIPTION:
                editSingleLayout.setVisibility(View.VISIBLE);
                edit.setText(item.getNote());
                // Puts the cursor at the end of the prefilled note.
                edit.setSelection(item.getNote().length());
                // The 100 ms delay on the main looper lets the field appear before the keyboard is
                // requested.
                new Handler(Looper.getMainLooper()).postDelayed(this::showKeyboard, 100);
                break;
        }
    }

    final void showKeyboardLater() {
        ScreenUtil.showKeyboard(edit);
    }

    final void showKeyboard() {
        ScreenUtil.showKeyboard(edit);
    }

    @Override
    public void showGroup(Group group, boolean isGroupEdit) {
        this.group = group;
        this.isGroupEdit = isGroupEdit;
        editSingleLayout.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(this::showKeyboardOnResume, 100);
        // The current name is shown as a hint, not as text, so the field starts empty; a
        // getUseName() of 0 shows the unnamed hint instead.
        if (isGroupEdit) {
            headerBarTitleText.setText(R.string.group_name);
            if (group.getUseName() == 0)
                edit.setHint(R.string.unnamed);
            else
                edit.setHint(group.getName());
            // Replaces the whole filter array, including the line-break filter from initData, with
            // a 20-character cap; onSaveClick still limits the name to 15.
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else {
            headerBarTitleText.setText(R.string.my_group_name);
            edit.setHint(group.getNickname());
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
    }

    final void showKeyboardOnResume() {
        ScreenUtil.showKeyboard(edit);
    }

    private void showErrorDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(content);
        // The only button just closes the dialog and leaves the text in place for correction.
        builder.setPositiveButton(getString(R.string.sure_text), SettingEditFragment::dismissDialog);
        builder.show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void removeItem(Item item) {
        // The toast and finish are wrapped in a try block; any exception, such as getString
        // failing while detached, is printed instead of thrown.
        try {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), item.getName() + getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a general success toast without an item name and finishes the activity; exceptions are
     * printed, as in removeItem.
     */
    @Override
    public void hideLoading() {
        try {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), getString(R.string.edit_success), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
