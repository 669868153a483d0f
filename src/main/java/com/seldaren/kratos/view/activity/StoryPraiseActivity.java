/*
 * Opens a screen that shows a LivePraiseFragment for one live attitude id. getStartIntent stores
 * the id as an int extra, and onCreate copies it into the fragment's arguments under the same key
 * before adding the fragment into the shared container.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LivePraiseFragment;

public class StoryPraiseActivity extends BaseActivity
{
  public static final String EXTRA_LIVE_ATTITUDE_ID = "extra_live_attitude_id";

  public static Intent getStartIntent(Context context, int liveAttitudeId)
  {
    Intent intent = new Intent(context, StoryPraiseActivity.class);
    intent.putExtra("extra_live_attitude_id", liveAttitudeId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.container_activity);
    setStatusBarType(StatusBarType.MAIN);
    if (savedInstanceState == null)
    {
      LivePraiseFragment fragment = LivePraiseFragment.newInstance();
      Bundle bundle = new Bundle();
      // A missing extra gives 0, so the fragment then receives an id of 0.
      bundle.putInt("extra_live_attitude_id", getIntent().getIntExtra("extra_live_attitude_id", 0));
      // The arguments are set before the transaction commits.
      fragment.setArguments(bundle);
      getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
  }
}
