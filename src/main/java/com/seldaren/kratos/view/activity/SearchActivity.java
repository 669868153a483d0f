/*
 * Opens a screen that puts the SearchFriendFragment from its newInstance factory into the shared
 * container layout under the MAIN status bar; getStartIntent builds the launching intent.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.SearchFriendFragment;

public class SearchActivity extends BaseActivity
{
  public static Intent getStartIntent(Context context)
  {
    return new Intent(context, SearchActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.container_activity);
    setStatusBarType(StatusBarType.MAIN);
    // The fragment is added only on a fresh start, so recreation does not stack a second copy on
    // the restored one.
    if (savedInstanceState == null)
    {
      getFragmentManager().beginTransaction().add(R.id.container, SearchFriendFragment.newInstance()).commit();
    }
  }
}
