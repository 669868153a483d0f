/*
 * Opens a friend-search screen whose mode travels as a SearchFriendsType code under
 * extra_key_type. onCreate decodes the code with codeNumOf and adds a
 * SearchFriendsByOtherWaysFragment with that code. Every activity result is rebroadcast on the
 * default EventBus as a WeiboSSOResultEvent, so subscribers can finish a sign-in that ends in this
 * activity.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.event.WeiboSSOResultEvent;
import com.seldaren.kratos.view.fragment.SearchFriendsByOtherWaysFragment;

public class SearchFriendsActivity extends BaseActivity
{
  private static final String EXTRA_KEY_TYPE = "extra_key_type";

  public static Intent getStartIntent(Context context, SearchFriendsType mChannel)
  {
    Intent intent = new Intent(context, SearchFriendsActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("extra_key_type", mChannel.code);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.container_activity);
    // Extras are read before the saved-state check; starting without getStartIntent can leave them
    // null, and the getInt call below would then fail.
    Bundle extras = getIntent().getExtras();
    if (savedInstanceState == null)
    {
      // If the key is missing, getInt returns 0, which matches no type, and codeNumOf throws.
      SearchFriendsType mType = SearchFriendsType.codeNumOf(extras.getInt("extra_key_type"));
      // Every type gets the same fragment and the MAIN status bar.
      switch (mType)
      {
      case ADDRESS_BOOK:
      case WEIBO:
      case NEARBY:
        setStatusBarType(StatusBarType.MAIN);
        // The fragment gets the numeric code and not the enum, so ADDRESS_BOOK, WEIBO and NEARBY
        // reach it as 1, 2 and 3.
        getFragmentManager().beginTransaction().add(R.id.container, SearchFriendsByOtherWaysFragment.newInstance(mType.code)).commit();
        break;
      default:
        break;
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The event carries the request code, the result code and the data intent without filtering,
    // so each result posted here reaches every subscriber.
    org.greenrobot.eventbus.EventBus.getDefault().post(new WeiboSSOResultEvent(requestCode, resultCode, data));
  }

  public enum SearchFriendsType
  {
    ADDRESS_BOOK(1),
    WEIBO(2),
    NEARBY(3);

    public final int code;

    SearchFriendsType(int code)
    {
      this.code = code;
    }

    public static SearchFriendsType codeNumOf(int codeNum)
    {
      // The lookup works by scanning: codeNumOf(2) returns WEIBO, and a code outside 1 to 3 makes
      // get throw on the empty result.
      return (SearchFriendsType)com.annimon.stream.Stream.of(values()).filter(type -> matchesCode(codeNum, type)).findFirst().get();
    }

    static boolean matchesCode(int codeNum, SearchFriendsType mChannel)
    {
      return mChannel.code == codeNum;
    }
  }
}
