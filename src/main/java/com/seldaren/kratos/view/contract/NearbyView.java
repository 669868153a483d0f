/*
 * View contract that shows NearbyData with a hasMore flag, along with a count, integer ids, tags
 * and empty-state toggles, and supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.NearbyData;
import com.seldaren.kratos.data.api.response.NearbyItemTag;

import java.util.List;

public interface NearbyView extends BaseView {
  Context getContext();

  void showCount(int count);

  void showIds(List<Integer> ids);

  /**
   * showTags receives a flat tag list and a list of tag lists in the same call.
   */
  void showTags(List<NearbyItemTag> tags, List<List<NearbyItemTag>> allTags);

  void showNearby(List<NearbyData> nearbyData, boolean hasMore);

  void hideLoading();

  void showEmpty();

  void hideEmpty();
}
