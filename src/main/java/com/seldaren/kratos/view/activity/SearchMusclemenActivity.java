/*
 * Opens a screen that puts a SearchMusclemenFragment into the shared container layout under the
 * MAIN status bar. getStartIntent can attach a list of strings and always attaches a boolean flag,
 * under the public keys MUSCLEMEN_LIST and IS_MUSCLEMEN.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.SearchMusclemenFragment;

import java.util.ArrayList;

public class SearchMusclemenActivity extends BaseActivity
{
  public static final String MUSCLEMEN_LIST = "MUSCLEMEN_LIST";
  public static final String IS_MUSCLEMEN = "IS_MUSCLEMEN";

  public static Intent getStartIntent(Context context, ArrayList<String> musclemenList, boolean isMuscleMen)
  {
    Intent intent = new Intent(context, SearchMusclemenActivity.class);
    // The list is attached only when it is non-null and non-empty, so a reader gets null back for
    // that key in both the null and the empty case.
    if (musclemenList != null && musclemenList.size() > 0)
      intent.putStringArrayListExtra("MUSCLEMEN_LIST", musclemenList);
    // The flag is always written, so a reader finds the value that was passed in rather than its
    // own default.
    intent.putExtra("IS_MUSCLEMEN", isMuscleMen);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.container_activity);
    setStatusBarType(StatusBarType.MAIN);
    if (savedInstanceState == null)
      getFragmentManager().beginTransaction().add(R.id.container, SearchMusclemenFragment.newInstance()).commit();
  }
}
