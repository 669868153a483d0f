/*
 * View contract for a StoryModle screen: it shows or updates a story, shows a long time value and
 * lists RealmAttitudeIcon choices. It toggles loading, empty and error states, and the empty and
 * error states each have a show and hide pair.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.StoryModle;
import com.seldaren.kratos.data.api.response.realm.RealmAttitudeIcon;

public interface StoryView extends BaseView {
  Context getContext();

  void showTime(long time);

  void showStory(StoryModle storyModle);

  /**
   * setLoading takes a boolean, while hideLoading also exists, so loading can be cleared through
   * either call.
   */
  void setLoading(boolean loading);

  /**
   * Attitude icons arrive as io.realm.RealmResults; showAttitude takes a single icon.
   */
  void showAttitudes(io.realm.RealmResults<RealmAttitudeIcon> icons);

  void showAttitude(RealmAttitudeIcon icon);

  void hideLoading();

  void updateStory(StoryModle storyModle);

  void showEmpty();

  void hideEmpty();

  void showError();

  void hideError();

  void refreshStory();
}
