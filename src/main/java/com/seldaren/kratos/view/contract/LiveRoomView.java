/*
 * Contract for the live room screen, covering video playback, fragment hosting, menus and
 * overlays, and room state. Playback runs through startPlay, stopPlay and playUri, and
 * getVideoView, getPreviewView and getGlView expose the surfaces. Fragments are placed with
 * addFragment, addFragmentAt, addFragmentInto, setFragments and setFragmentsTitled. saveState and
 * restoreState work as a pair on a Bundle, and qos figures arrive as a map from QosType to
 * QosValue through setQosMap or updateQosMap.
 */
package com.seldaren.kratos.view.contract;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.seldaren.kratos.data.lcoal.QosType;
import com.seldaren.kratos.data.lcoal.QosValue;
import com.seldaren.kratos.game.GameAction;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.view.customview.PreLiveProgressBar;
import com.seldaren.kratos.view.customview.VideoSurfaceView;
import com.seldaren.kratos.view.fragment.LiveFragment;

import java.util.List;
import java.util.Map;

public interface LiveRoomView extends BaseView {

    void restoreState(Bundle bundle);

    void addFragment(Fragment fragment);

    void setQosMap(Map<QosType, QosValue> qosMap);

    void showLoading();

    Context getContext();

    void showMenu();

    void setLiveFragment(LiveFragment liveFragment);

    void setChatFragment(LiveFragment liveFragment);

    void setCharacterType(UserLiveCharacterType characterType);

    /**
     * Shows one game action for the given character type, with an int value and an enabled flag.
     */
    void showGameAction(UserLiveCharacterType characterType, GameAction gameAction, int value, boolean enabled);

    void setProgressListener(PreLiveProgressBar.PreLiveProgressListener listener);

    void showError(int errorId, String message);

    void hideMenu();

    void startPlay();

    void saveState(Bundle bundle);

    boolean isPlaying();

    void addFragmentAt(Fragment fragment, int index);

    VideoSurfaceView getVideoView();

    void updateQosMap(Map<QosType, QosValue> qosMap);

    void showChat();

    void showTip();

    void stopPlay();

    void showBlurredCover(String coverUrl);

    void showNetworkError();

    void setFragments(List<Fragment> fragments);

    void hideChat();

    void showGiftNotice(String userName, String giftName, String giftId, int count);

    boolean shareLink(String roomId);

    void setFragmentsTitled(List<Fragment> fragments, String title);

    VideoSurfaceView getPreviewView();

    void applyPendingTransition();

    void onLiveStart();

    Activity getActivity();

    /**
     * Places a fragment into the container view with the given id, whereas addFragmentAt takes a
     * position index.
     */
    void addFragmentInto(Fragment fragment, int id);

    void finish();

    void showRank();

    boolean isFullScreen();

    void resetUi();

    void setStatus(int status);

    void prepareLiveEnd();

    void stopLiveView();

    GLSurfaceView getGlView();

    void hideGame();

    void hideRank();

    void showGift();

    void setViewerCount(int viewerCount);

    void onConnectionChanged(boolean online);

    void setTime(int time);

    void playUri(Uri uri, String title);

    void onLiveEnd();

    void hideTip();

    String getLiveId();
}
