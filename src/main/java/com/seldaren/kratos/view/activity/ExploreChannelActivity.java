/*
 * Hosts ExploreChannelFragment in the shared container layout, adding a new instance only on a
 * fresh start so a restore does not stack a second one.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.ExploreChannelFragment;

public class ExploreChannelActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, ExploreChannelActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, ExploreChannelFragment.newInstance()).commit();
        }
    }
}
