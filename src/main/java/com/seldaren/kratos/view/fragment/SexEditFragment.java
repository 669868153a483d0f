/*
 * Edits the current user's gender with a two-row picker that shows a check mark next to the chosen
 * row. The starting choice comes from the cached current user. On save, the argument flag chooses
 * the path. In the registration flow, the choice is posted as a GenderEvent and the screen closes.
 * Otherwise the new gender is sent to the server; on success the local user copy, the preferences
 * and the application-wide user are updated, and a ChangeUserDataEvent is posted before the screen
 * closes.
 */
package com.seldaren.kratos.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Gender;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.event.GenderEvent;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 性别编辑界面
 */

public class SexEditFragment extends BaseFragment {

    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarSaveTitle;

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.select_male_button)
    ImageView selectMaleButton;

    @BindView(R.id.male_view)
    RelativeLayout maleView;

    @BindView(R.id.select_female_button)
    ImageView selectFemaleButton;

    @BindView(R.id.female_view)
    RelativeLayout femaleView;

    private Unbinder unbinder;
    private User user;
    /**
     * Defaults to MALE, so a save without any tap and without a current user sends MALE.
     */
    private Gender gender = Gender.MALE;
    private boolean isEditRegister = false;
    public static final String GENDER_KEY = "gender";

    /**
     * readEditFlag reads this argument without a null check, so instances need to come from this
     * factory.
     */
    public static SexEditFragment newInstance(boolean editRegister) {
        SexEditFragment fragment = new SexEditFragment();

        Bundle args = new Bundle();
        args.putBoolean("is_edit_register", editRegister);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sex_edit_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Runs after initViews; neither step depends on the other.
        readEditFlag();
        bindClickListeners();
        return view;
    }

    private void readEditFlag() {
        isEditRegister = getArguments().getBoolean("is_edit_register");
    }

    private void bindClickListeners() {
        maleView.setOnClickListener(this::onMaleClick);
        femaleView.setOnClickListener(this::onFemaleClick);
        headerBarSaveTitle.setOnClickListener(this::onSaveClick);
        backIcon.setOnClickListener(this::onBackClickPrivate);
    }

    final void onMaleClick(View v) {
        selectGender(Gender.MALE.code);
    }

    final void onFemaleClick(View v) {
        selectGender(Gender.FEMALE.code);
    }

    final void onSaveClick(View v) {
        if (isEditRegister) {
            EventBus.getDefault().post(new GenderEvent(gender.code));
            getActivity().finish();
        } else {
            // The request carries only the gender code. The reply goes to onSaveSuccess, or to
            // onSaveError on failure.
            DataClient.updateUser(new User.Builder().setGender(gender.code).build(), false, this::onSaveSuccess, SexEditFragment::onSaveError);
        }
    }

    /**
     * Any exception in these steps is only printed. The activity check covers a reply that arrives
     * after the fragment has been detached, in which case no toast is shown and nothing is
     * finished.
     */
    void onSaveSuccess(Void result) {
        try {
            user.setGender(gender.code);
            AppPrefs.setUser(user);
            KratosApplication.setUser(user);
            EventBus.getDefault().post(new ChangeUserDataEvent(user));

            if (getActivity() != null && getActivity().getResources() != null) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.sex_setting_success), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Errors are ignored, so a failed save leaves the screen open with no message.
     */
    static void onSaveError(DataClient.Code code, String message, Void result) {

    }

    void onBackClickPrivate(View v) {
        getActivity().finish();
    }

    private void initViews() {
        headerBarSaveTitle.setVisibility(View.VISIBLE);
        headerBarSaveTitle.setText("保存");
        headerBarSaveTitle.setTextColor(Color.BLACK);

        headerBarTitle.setText(getString(R.string.gender));

        user = KratosApplication.getCurrentUser();
        if (null != user) {
            // Passes the code through codeNumOf twice so the user's stored value is normalised to
            // a known Gender first.
            selectGender(Gender.codeNumOf(user.getGender()).code);
        }

    }

    /**
     * The default branch matches MALE, so any code that does not map to FEMALE or MALE shows the
     * male check. Example: the FEMALE code hides the male check and shows the female one.
     */
    public void selectGender(int gender_code) {
        gender = Gender.codeNumOf(gender_code);
        switch (gender) {
            case FEMALE:
                selectMaleButton.setVisibility(View.GONE);
                selectFemaleButton.setVisibility(View.VISIBLE);
                break;
            case MALE:
                selectMaleButton.setVisibility(View.VISIBLE);
                selectFemaleButton.setVisibility(View.GONE);
                break;
            default:
                selectMaleButton.setVisibility(View.VISIBLE);
                selectFemaleButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
