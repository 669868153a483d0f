/*
 * Opens a screen that puts a SignTodayForCoinFragment into the shared container layout under the
 * MAIN status bar; getStartIntent builds the launching intent.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.SignTodayForCoinFragment;

public class SignTodayForCoinActivity extends BaseActivity
{
  public static Intent getStartIntent(Context context)
  {
    return new Intent(context, SignTodayForCoinActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.container_activity);
    setStatusBarType(StatusBarType.MAIN);
    // This screen uses replace instead of add; on a fresh start the container is empty, so the
    // effect is the same.
    if (savedInstanceState == null)
      getFragmentManager().beginTransaction().replace(R.id.container, SignTodayForCoinFragment.newInstance()).commit();
  }
}
