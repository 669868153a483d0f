/*
 * Opens a screen that puts a RegisterSettingFragment, built by its newInstance factory, into the
 * shared container layout under the MAIN status bar; getStartIntent builds the launching intent.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.RegisterSettingFragment;

public class RegisterSettingActivity extends BaseActivity
{
  public static Intent getStartIntent(Context context)
  {
    return new Intent(context, RegisterSettingActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.container_activity);
    setStatusBarType(StatusBarType.MAIN);
    // A non-null saved state means the fragment manager already restored the fragment, so adding
    // it here again would place two copies in the container.
    if (savedInstanceState == null)
    {
      RegisterSettingFragment fragment = RegisterSettingFragment.newInstance();
      getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
  }
}
