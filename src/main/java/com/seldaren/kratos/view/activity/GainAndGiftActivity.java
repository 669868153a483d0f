/*
 * Hosts GainAndGiftFragment and hands it the launching intent's extras unchanged as fragment
 * arguments. createIntent adds no extras, so the caller supplies any the fragment needs.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.GainAndGiftFragment;

public class GainAndGiftActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, GainAndGiftActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // Null when the intent carries no extras; the fragment is added only when there is no
        // saved state.
        Bundle bundle = getIntent().getExtras();
        if (savedInstanceState == null) {
            GainAndGiftFragment fragment = new GainAndGiftFragment();
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
