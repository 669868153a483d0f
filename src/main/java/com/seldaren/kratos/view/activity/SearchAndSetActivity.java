/*
 * Builds the launch intent for a search-and-set screen, which stores a SetType's numeric code
 * under extra_set_type. SetType.codeNumOf maps that code back to the enum, and onCreate only runs
 * the base setup.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SearchAndSetActivity extends BaseActivity
{
  private static final String EXTRA_SET_TYPE = "extra_set_type";

  public static Intent getStartIntent(Context context, SetType setType)
  {
    Intent intent = new Intent(context, SearchAndSetActivity.class);
    Bundle bundle = new Bundle();
    // The literal key here has the same value as EXTRA_SET_TYPE.
    bundle.putInt("extra_set_type", setType.code);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  public enum SetType
  {
    MUSCLEMEN(1);

    public final int code;

    SetType(int code)
    {
      this.code = code;
    }

    public static SetType codeNumOf(int codeNum)
    {
      // This scans values() for the matching code and calls get on the first match: codeNumOf(1)
      // returns MUSCLEMEN, while a code with no match, such as 2, leaves the Optional empty and
      // get throws.
      return (SetType)com.annimon.stream.Stream.of(values()).filter(type -> matchesCode(codeNum, type)).findFirst().get();
    }

    static boolean matchesCode(int codeNum, SetType mChannel)
    {
      return mChannel.code == codeNum;
    }
  }
}
