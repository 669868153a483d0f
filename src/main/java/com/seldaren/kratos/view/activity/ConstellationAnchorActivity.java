/*
 * Shows a popular-users list for one ExploreTab taken from the launching intent, under a header
 * whose title comes from that tab. The tab is read and bound on every creation, but the
 * PopularUsersFragment is added only on a fresh start. The back icon closes the screen.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.fragment.PopularUsersFragment;

public class ConstellationAnchorActivity extends BaseActivity {
    public static final String EXTRA_CONSTELLATION = "constellation";
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;

    public static Intent createIntent(Context context, ExploreTab exploreTab) {
        Intent intent = new Intent(context, ConstellationAnchorActivity.class);
        intent.putExtra(EXTRA_CONSTELLATION, exploreTab);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.constellation_anchor_activity);
        ButterKnife.bind(this);
        setStatusBarType(StatusBarType.MAIN);
        // Read on every onCreate, including restores, so the header title is set again after a
        // configuration change; bindTab dereferences it, so the intent must carry a tab.
        ExploreTab tab = (ExploreTab) getIntent().getSerializableExtra(EXTRA_CONSTELLATION);
        bindTab(tab);
        if (savedInstanceState == null) {
            // The same tab is passed to the fragment along with a true flag, and the fragment is
            // committed only when there is no saved state, so no duplicate is stacked on a
            // restore.
            PopularUsersFragment fragment = PopularUsersFragment.newInstanceForTab(true, tab);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    private void bindTab(ExploreTab tab) {
        this.headerBarTitleText.setText(tab.getTitle());
        this.backIcon.setOnClickListener(this::onBackClick);
    }

    void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
