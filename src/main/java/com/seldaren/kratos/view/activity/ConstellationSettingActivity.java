/*
 * Hosts ConstellationSettingFragment in the shared container layout, and offers a factory intent
 * that carries a constellation string under EXTRA_CONSTELLATION. The fragment is created without
 * arguments and added only when there is no saved state.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.ConstellationSettingFragment;

public class ConstellationSettingActivity extends BaseActivity {
    public static final String EXTRA_CONSTELLATION = "constellation";

    public static Intent createIntent(Context context, String constellation) {
        Intent intent = new Intent(context, ConstellationSettingActivity.class);
        intent.putExtra(EXTRA_CONSTELLATION, constellation);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        if (savedInstanceState == null) {
            ConstellationSettingFragment fragment = ConstellationSettingFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
