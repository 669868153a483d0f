/*
 * Hosts the message center: onCreate inflates the container layout, binds the header views, sets
 * the MAIN status bar style and the title, adds a SessionListFragment into the container, and
 * initAppData makes the back icon finish the activity.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.SessionListFragment;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.header_bar_title_text) TextView headerBarTitleText;
    @BindView(R.id.back_icon) ImageView backIcon;
    @BindView(R.id.container) FrameLayout container;

    public static Intent newIntent(Context context) {
        return new Intent(context, MessageActivity.class);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_container_activity);
        ButterKnife.bind(this);
        setStatusBarType(StatusBarType.MAIN);
        headerBarTitleText.setText(R.string.message_center);

        // Only on first creation; after recreation the fragment manager restores the earlier
        // fragment, and adding again would put a second copy in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, SessionListFragment.newInstance()).commit();
        }
        initAppData();
    }

    private void initAppData() {
        backIcon.setOnClickListener(this::onBackClick);
    }

    void onBackClick(View view) {
        finish();
    }
}
