/*
 * Opens one screen for two jobs. With no user it shows the SettingFragment; with a user it shows a
 * ReportFragment built from that user and a relation code. getStartIntent always writes the user
 * extra, even as null, and onCreate picks the fragment by checking that extra.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.view.fragment.ReportFragment;
import com.seldaren.kratos.view.fragment.SettingFragment;

public class SettingActivity extends BaseActivity
{
  public static Intent getStartIntent(Context context, User user, int relation)
  {
    Intent intent = new Intent(context, SettingActivity.class);
    intent.putExtra("user", user);
    // The relation is stored only alongside a user, because only the ReportFragment path reads it.
    if (user != null)
      intent.putExtra("relation", relation);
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
      // Because getStartIntent always writes the user key, getExtras is non-null on that path; the
      // branch depends only on whether the stored value is null.
      if (getIntent().getExtras().get("user") == null)
        getFragmentManager().beginTransaction().add(R.id.container, new SettingFragment()).commit();
      else
        getFragmentManager().beginTransaction().add(R.id.container, ReportFragment.newInstance((User)getIntent().getExtras().get("user"), getIntent().getExtras().getInt("relation"))).commit();
    }
  }
}
