/*
 * Screen for changing the user's nickname. On view creation it injects a presenter, attaches it
 * and asks it to load the edit rule. The presenter then calls back into showNickRule and showItem,
 * which fill the hint texts and choose which submit button to show. Both buttons send the trimmed
 * text to presenter.submitNickName; the flag is true only for the pay button. onFinish hides the
 * keyboard and closes the host activity, and onDestroyView detaches the presenter to pair with the
 * attachView in initData.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.FragmentComponentFactory;
import com.seldaren.kratos.data.api.response.EditNickRule;
import com.seldaren.kratos.di.module.EditNickNameModule;
import com.seldaren.kratos.presenter.EditNickNamePresenter;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.contract.EditNickNameView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class EditNickNameFragment extends BaseFragment implements EditNickNameView {
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.textview_hint)
    NormalTypeFaceTextView textviewHint;
    @BindView(R.id.textview_warn)
    NormalTypeFaceTextView textviewWarn;
    @BindView(R.id.textview_edit_sure)
    NormalTypeFaceTextView textviewEditSure;
    @BindView(R.id.textview_edit_pay)
    NormalTypeFaceTextView textviewEditPay;
    @BindView(R.id.edit_single_layout)
    LinearLayout editSingleLayout;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.back_icon)
    ImageView backIcon;

    @Inject
    EditNickNamePresenter presenter;

    private Unbinder unbinder;

    public static EditNickNameFragment newInstance() {
        return new EditNickNameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Asks for the keyboard to open with the screen and for the window to resize around it, so
        // the edit field and buttons stay above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_nickname_fragment, container, false);
        ButterKnife.bind(this, view);
        // initData must run after ButterKnife.bind, because it writes to headerBarTitleText and
        // loadRule's callbacks may fill bound views.
        initData();

        bindClicks();
        return view;
    }

    private void initData() {
        // Injection must finish before presenter is used on the next lines; the module is built
        // with this fragment as its argument.
        FragmentComponentFactory.builder()
                .module(new EditNickNameModule(this))
                .build()
                .inject(this);
        presenter.attachView(getActivity());
        presenter.loadRule();
        headerBarTitleText.setText(R.string.user_name);
    }

    private void bindClicks() {
        backIcon.setOnClickListener(this::onBackClick);
        textviewEditSure.setOnClickListener(this::onSureClick);
        textviewEditPay.setOnClickListener(this::onPayClick);
    }


    /**
     * Hides the soft keyboard before finishing, since onCreate set the window to show it.
     */
    final void onBackClick(View view) {
        ScreenUtil.hideInput(edit);
        getActivity().finish();
    }


    final void onSureClick(View v) {
        // The text is trimmed so leading or trailing spaces are not submitted; false marks the
        // submit from the count-limited button, while onPayClick passes true.
        presenter.submitNickName(edit.getText().toString().trim(), false);
    }

    void onPayClick(View v) {
        presenter.submitNickName(edit.getText().toString().trim(), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public void onFinish() {
        // getActivity can be null once the fragment is detached, so the guard skips hiding input
        // and finishing in that case.
        if (getActivity() != null) {
            ScreenUtil.hideInput(edit);
            getActivity().finish();
        }
    }

    @Override
    public void showNickRule(EditNickRule editNickRule) {
        // When editing is not open, only the plain confirm button is shown with the OK text, and
        // both rule texts and the pay button are hidden.
        if (!editNickRule.isOpen()) {
            textviewHint.setVisibility(View.GONE);
            textviewWarn.setVisibility(View.GONE);
            textviewEditPay.setVisibility(View.GONE);
            textviewEditSure.setVisibility(View.VISIBLE);
            textviewEditSure.setText(R.string.edit_nickname_ok);
        } else {
            // Each desc line is followed by a blank line, so {"A","B"} builds "A\n\nB\n\n" and the
            // substring gives "A\n\nB". Only non-empty arrays get here, so the substring end is
            // never negative; alert_desc below is handled the same way.
            if (editNickRule.getDesc() != null && editNickRule.getDesc().length > 0) {
                StringBuilder sb = new StringBuilder();
                com.annimon.stream.Stream.of(editNickRule.getDesc()).forEach(line -> appendLine2(sb, line));
                // drop the trailing "\n\n"
                textviewHint.setText(sb.toString().substring(0, sb.toString().length() - 2));
                textviewHint.setVisibility(View.VISIBLE);
            }

            if (editNickRule.getAlert_desc() != null && editNickRule.getAlert_desc().length > 0) {
                StringBuilder sb = new StringBuilder();
                com.annimon.stream.Stream.of(editNickRule.getAlert_desc()).forEach(line -> appendLine(sb, line));
                textviewWarn.setText(sb.toString().substring(0, sb.toString().length() - 2));
                textviewWarn.setVisibility(View.VISIBLE);
            }

            // With edits left, the confirm button is shown and its string is filled with the
            // available and total counts. At zero or below, only the pay button is shown, and its
            // text carries getDiamond.
            if (editNickRule.getAvailable_count() > 0) {
                textviewEditSure.setText(getString(R.string.edit_nickname_sure, editNickRule.getAvailable_count(), editNickRule.getTotal_count()));
                textviewEditSure.setVisibility(View.VISIBLE);
                textviewEditPay.setVisibility(View.GONE);
            } else {
                textviewEditPay.setText(getString(R.string.edit_nickname_pay, editNickRule.getDiamond()));
                textviewEditSure.setVisibility(View.GONE);
                textviewEditPay.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Both helpers append the line plus "\n\n"; showNickRule then cuts the final pair.
     */
    static void appendLine2(StringBuilder sb, String consume) {
        sb.append(consume + "\n\n");
    }

    static void appendLine(StringBuilder sb, String consume) {
        sb.append(consume + "\n\n");
    }

    @Override
    public void showItem(SettingFragmentPresenter.Item item) {
        // The item's note becomes the edit field's hint, which shows only while the field is
        // empty.
        edit.setHint(item.getNote());
    }

    @Override
    public Context getContext() {
        // Returns the host activity rather than the fragment's own context.
        return getActivity();
    }
}
