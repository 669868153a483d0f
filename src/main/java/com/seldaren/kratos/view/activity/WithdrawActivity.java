package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.WithdrawFinishFragment;

public class WithdrawActivity extends BaseActivity {
    /**
     * onCreate reads back both extras; only type 1 currently puts a fragment into the container.
     */
    public static Intent createIntent(Context context, float todayWithdraw, int type) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("todayWithdraw",todayWithdraw);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment. Started without createIntent, getExtras() is null and this throws.
        if (savedInstanceState == null) {
            if (getIntent().getExtras().getInt("type") == 0) {
            } else if (1 == getIntent().getExtras().getInt("type")) {
                getFragmentManager().beginTransaction().replace(R.id.container, WithdrawFinishFragment.newInstance(getIntent().getExtras().getFloat("todayWithdraw"))).commit();
            }
        }
    }
}
