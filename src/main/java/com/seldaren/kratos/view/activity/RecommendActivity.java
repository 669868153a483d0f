/*
 * Opens a screen that puts a RecommendFragment into the shared container layout under the MAIN
 * status bar; getStartIntent builds the explicit intent for it.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.RecommendFragment;

public class RecommendActivity extends BaseActivity
{
  public static Intent getStartIntent(Context context)
  {
    return new Intent(context, RecommendActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.container_activity);
    setStatusBarType(StatusBarType.MAIN);
    // The fragment is added only on a fresh start; after recreation the fragment manager restores
    // the earlier one, and adding again would stack a duplicate.
    if (savedInstanceState == null)
    {
      getFragmentManager().beginTransaction().add(R.id.container, new RecommendFragment()).commit();
    }
  }
}
