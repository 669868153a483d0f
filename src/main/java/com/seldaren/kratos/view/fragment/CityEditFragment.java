/*
 * Lets the current user set their city from the device location. Creation binds the views, shows
 * the saved address or a prompt, registers with EventBus and wires the clicks. A tap on the city
 * field restarts the location client and at once handles the last known location, and each
 * LocationChangeEvent feeds the same onLocationResult. A usable location is reverse-geocoded
 * through DataClient, and saveAddress stores the province-plus-district text in the user,
 * preferences, application, server and an event; the save button only closes the page.
 */
package com.seldaren.kratos.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.LatLong;
import com.seldaren.kratos.data.api.response.Address;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.event.LocationChangeEvent;
import com.seldaren.kratos.manager.KratosLocationManager;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityEditFragment extends BaseFragment {
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarSaveTitle;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.edit)
    TextView cityEdit;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    private Unbinder unbinder;
    /**
     * Fetched in loadCurrentAddress; saveAddress edits and republishes this same object.
     */
    private User user;
    private String cityAddress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.edit_city_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        registerEvents();
        return rootView;
    }


    private void registerEvents() {
        // Paired with the unregister in onDestroyView; onLocationChange is delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        headerBarSaveTitle.setOnClickListener(this::onSaveClick);
        cityEdit.setOnClickListener(this::onLocateClick);
        backIcon.setOnClickListener(this::onBackClick);
    }

    final void onSaveClick(View view) {
        getActivity().finish();
    }

    void onLocateClick(View view) {
        KratosLocationManager.getInstance().restartClient();
        // The placeholder stays until a result replaces it: loadCurrentAddress on failure,
        // saveAddress after a successful lookup.
        cityEdit.setText(R.string.location_setting);
        onLocationResult(KratosApplication.getLocation());
    }

    void onBackClick(View view) {
        getActivity().finish();
    }

    private void initViews() {
        headerBarSaveTitle.setVisibility(View.VISIBLE);
        headerBarSaveTitle.setText("保存");
        headerBarSaveTitle.setTextColor(Color.BLACK);
        headerBarTitle.setText(R.string.city);
        loadCurrentAddress();
    }

    private void loadCurrentAddress() {
        user = KratosApplication.getCurrentUser();
        // Assumes the application holds a current user; its address decides between the stored
        // text and the prompt.
        if (TextUtils.isEmpty(user.getAddress())) {
            cityEdit.setText(R.string.click_to_set_city);
        } else {
            cityEdit.setText(user.getAddress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChange(LocationChangeEvent event) {
        onLocationResult(KratosApplication.getLocation());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public void onLocationResult(LatLong latLong) {
        // A zero in either coordinate counts as failure, so latitude 0 with longitude 116.4
        // restores the saved address and shows the failure toast.
        if (latLong == null || latLong.getLatitude() == 0 || latLong.getLongitude() == 0) {
            loadCurrentAddress();
            ToastHelper.showShortRes(R.string.get_location_fail);
        } else {
            String value = KratosLocationManager.getInstance().formatLatLong(latLong);
            // With an empty formatted string nothing is requested and no toast appears; lookup
            // errors are ignored, which also leaves the placeholder text.
            if (!TextUtils.isEmpty(KratosLocationManager.getInstance().formatLatLong(latLong))) {
                DataClient.getAddressByLocation(value, this::saveAddress, CityEditFragment::ignoreAddressResponse);
            }
        }
    }

    void saveAddress(Address address){
        // Province and district are joined without a separator, so "A" and "B" give "AB"; a null
        // part becomes the text "null", so the result is empty only when both parts are empty.
        cityAddress = address.getProvince() + address.getDistrict();
        // The lookup callback may run after the view is gone, so the field is checked before use.
        if (cityEdit != null) {
            cityEdit.setText(cityAddress);
        }

        if (!TextUtils.isEmpty(cityAddress)) {
            // The address goes to the cached user, preferences and the application first, then a
            // server update carrying only the address, then a ChangeUserDataEvent.
            user.setAddress(cityAddress);
            AppPrefs.setUser(user);
            KratosApplication.setUser(user);
            DataClient.updateUser(new User.Builder().setAddress(cityAddress).build(), false, CityEditFragment::ignoreVoidResult, CityEditFragment::ignoreVoidResponse);
            EventBus.getDefault().post(new ChangeUserDataEvent(user));
            ToastHelper.showShortRes(R.string.location_set_success);
        }else {
            ToastHelper.showShortRes(R.string.location_set_failed);
        }
    }

    // Results and errors of these requests are deliberately ignored
    static void ignoreVoidResult(Void ignore) {
    }

    static void ignoreVoidResponse(DataClient.Code code, String message, Void ignore) {
    }

    static void ignoreAddressResponse(DataClient.Code code, String message, Address ignore) {
    }

}
