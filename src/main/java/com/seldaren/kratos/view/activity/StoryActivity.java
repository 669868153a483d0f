/*
 * Opens a story screen in the chat-detail container layout. Callers encode a Type code and,
 * optionally, a story id into the intent. onCreate copies both into a new Bundle for
 * StoryFragment.newInstance, and Type.valueOfCode turns a stored code back into the enum.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.StoryFragment;

public class StoryActivity extends BaseActivity
{
  public static final String EXTRA_STORY_TYPE = "story_type";
  public static final String EXTRA_STORY_ID = "story_id";

  public static Intent getStartIntent(Context context, Type mType, String storyId)
  {
    Intent intent = new Intent(context, StoryActivity.class);
    intent.putExtra("story_type", mType.getCode());
    intent.putExtra("story_id", storyId);
    return intent;
  }

  /**
   * With this overload no story id is stored, so getStringExtra returns null and the fragment gets
   * a null story_id.
   */
  public static Intent getStartIntent(Context context, Type mType)
  {
    Intent intent = new Intent(context, StoryActivity.class);
    intent.putExtra("story_type", mType.getCode());
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.chat_detail_container_activity);
    setStatusBarType(StatusBarType.MAIN);
    // The Bundle is built on every create, but it is used only on a fresh start, when the fragment
    // is added.
    Bundle data = new Bundle();
    // A missing type defaults to 0, which valueOfCode reads as OTHER.
    data.putInt("story_type", getIntent().getIntExtra("story_type", 0));
    data.putString("story_id", getIntent().getStringExtra("story_id"));
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction().add(R.id.container, StoryFragment.newInstance(data)).commit();
    }
  }

  public enum Type
  {
    MINE(1),
    OTHER(2),
    ATTITUDE(3);

    int code;

    Type(int code)
    {
      this.code = code;
    }

    public static Type valueOfCode(int code)
    {
      // The mapping is 1 to MINE and 3 to ATTITUDE; anything else, including 2, 0 or a negative
      // value, becomes OTHER, so unknown codes never throw.
      return code == 1 ? MINE : code == 3 ? ATTITUDE : OTHER;
    }

    public int getCode() {
      return this.code;
    }
  }
}
