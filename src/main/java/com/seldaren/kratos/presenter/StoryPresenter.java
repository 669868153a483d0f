/*
 * Drives a story viewer screen: it picks a story source from the launch bundle, fetches stories
 * through DataClient and hands each one to the attached StoryView. currentStoryModle is the shared
 * state that the story callbacks write and most actions read, while currentStoryId holds the id
 * that the next-story, read, report and delete requests send. Praise requests arrive as EventBus
 * events and move praiseType through IDLE, LOADING and SUCCESS so only one is in flight at a time.
 * attachView must come before loadStory, which opens the Realm that detachView later uses to clear
 * an attitude story's messages before closing it.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Story;
import com.seldaren.kratos.data.api.response.StoryModle;
import com.seldaren.kratos.data.api.response.realm.RealmAttitudeIcon;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.CleanScreenEvent;
import com.seldaren.kratos.event.DownloadedStoryEvent;
import com.seldaren.kratos.event.PraiseEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.activity.StoryActivity;
import com.seldaren.kratos.view.contract.StoryView;
import com.seldaren.kratos.view.toast.ToastHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoryPresenter extends BasePresenter<StoryView> {

    /**
     * Praise request states: only IDLE accepts a new PraiseEvent, LOADING marks a request in
     * flight, and SUCCESS blocks further praise on the current story.
     */
    private enum PraiseType {
        IDLE,
        LOADING,
        SUCCESS
    }

    /**
     * Local buffer read in order by storyIndex before falling back to a network fetch; while it is
     * empty every story comes from DataClient.
     */
    private final List<Story> stories = new ArrayList<>();
    private Realm realm;
    private StoryModle currentStoryModle;
    private String currentStoryId = "";
    /**
     * Position of the next buffered story to show; loadNextStory stops using the buffer once this
     * reaches 3.
     */
    private int storyIndex = 0;
    private RealmAttitudeIcon attitudeIcon;
    private StoryActivity.Type storyType;
    private RealmResults<RealmAttitudeIcon> attitudeIcons;
    private String storyId;
    private PraiseType praiseType = PraiseType.IDLE;

    @Override
    public void attachView(StoryView view) {
        super.attachView(view);
        // Registration is what delivers the three @Subscribe handlers below; detachView
        // unregisters, so attach and detach must be paired.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final DownloadedStoryEvent event) {
        // currentStoryId is set when a story is shown (onStoryShown) and again here once its
        // picture has downloaded. It is the id sent by the next-story, read, report and delete
        // requests. Until a story is shown it stays "" and markStoryRead and reportStory do nothing.
        if (currentStoryModle != null) {
            currentStoryId = currentStoryModle.getStory().getStoryId();
        }
        if (getView() != null) {
            getView().hideError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CleanScreenEvent event) {
        if (getView() != null) {
            getView().setLoading(event.isCleanScreen());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PraiseEvent event) {
        // Ignores the event with no view, no current story, or a praise already loading or done.
        if (getView() != null && praiseType == PraiseType.IDLE && currentStoryModle != null) {
            praiseType = PraiseType.LOADING;
            attitudeIcon = event.getRealmAttitudeIcon();
            if (NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {
                DataClient.praiseStory(currentStoryModle.getStory().getStoryId(), attitudeIcon.getIconId(),
                        this::onPraiseSuccess, this::onPraiseFailure);
                // The icon is shown as soon as the request is sent, before the reply;
                // onPraiseSuccess shows it again.
                getView().showAttitude(attitudeIcon);
            } else {
                ToastHelper.showShortRes(R.string.net_connect_error_title);
                // Going back to IDLE when offline lets the user try praising again.
                praiseType = PraiseType.IDLE;
            }
        }
    }

    final void onPraiseSuccess(Void v) {
        if (getView() != null) {
            getView().showAttitude(attitudeIcon);
            ToastHelper.showShortRes(R.string.praise_success);
            // SUCCESS stays until showAttitudeStory or onAttitudeFailure resets it for a newly
            // loaded story.
            praiseType = PraiseType.SUCCESS;
        }
    }

    final void onPraiseFailure(DataClient.Code code, String msg, Void v) {
        // With no view attached the state is left unchanged, so praiseType stays LOADING.
        if (getView() != null) {
            ToastHelper.showShortRes(R.string.praise_failed);
            praiseType = PraiseType.IDLE;
        }
    }

    public PraiseType getPraiseType() {
        return praiseType;
    }

    public boolean isAttitudeStatus() {
        // Precondition: a story must be current, otherwise this dereferences null.
        return currentStoryModle.isAttitudeStatus();
    }

    public void loadStory(Bundle bundle) {
        // The Realm opened here is queried for attitude icons below and is used and closed in
        // detachView.
        realm = Realm.getDefaultInstance();
        // The bundle's story_type code chooses between fetching one attitude story by id and
        // paging through stories.
        storyType = StoryActivity.Type.valueOfCode(bundle.getInt("story_type"));
        if (storyType == StoryActivity.Type.ATTITUDE) {
            storyId = bundle.getString("story_id");
            loadAttitudeStory(storyId);
        } else {
            showGuide();
            if (stories.size() > 0) {
                final StoryModle storyModle = new StoryModle(stories.get(storyIndex));
                getView().showStory(storyModle);
                // The first buffered story carries an unread count of 3; loadNextStory continues
                // the count as 3 - storyIndex.
                storyModle.setUnread(3);
                currentStoryModle = storyModle;
                storyIndex++;
            } else {
                loadNextStory();
            }
            // All cached attitude icons are handed to the view to offer as praise choices.
            attitudeIcons = realm.where(RealmAttitudeIcon.class).findAll();
            getView().showAttitudes(attitudeIcons);
        }
    }

    public void loadAttitudeStory(final String storyId) {
        if (NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {
            DataClient.getAttitudeStory(storyId, this::showStory, this::onStoryFailure);
        } else {
            getView().hideLoading();
        }
    }

    void showStory(final StoryModle storyModle) {
        if (getView() != null) {
            currentStoryModle = storyModle;
            getView().updateStory(storyModle);
        }
    }

    void onStoryFailure(final DataClient.Code code, final String message, final StoryModle storyModle) {
        if (getView() != null) {
            currentStoryModle = null;
            getView().showStory((StoryModle) null);
        }
    }

    public void loadNextStory() {
        // With three buffered stories, loadStory shows index 0 and leaves storyIndex at 1; the
        // next calls show index 1 with unread 2 and index 2 with unread 1, and at storyIndex 3 the
        // fetch branches below take over.
        if (stories.size() > 0 && storyIndex < 3) {
            final StoryModle storyModle = new StoryModle(stories.get(storyIndex));
            getView().showStory(storyModle);
            storyModle.setUnread(3 - storyIndex);
            currentStoryModle = storyModle;
            storyIndex++;
        } else if (storyType == StoryActivity.Type.OTHER) {
            loadOtherStory();
        } else if (storyType == StoryActivity.Type.MINE) {
            loadMineStory();
        }
    }

    public boolean isMine() {
        return storyType == StoryActivity.Type.MINE;
    }

    private void loadOtherStory() {
        if (NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {
            // Sends the id of the story last shown, which is "" before any story has been shown.
            DataClient.getOtherStory(currentStoryId, this::showAttitudeStory, this::onAttitudeFailure);
        } else {
            currentStoryModle = null;
            getView().hideLoading();
        }
    }

    void showAttitudeStory(final StoryModle storyModle) {
        if (getView() != null) {
            currentStoryModle = storyModle;
            praiseType = PraiseType.IDLE;
            getView().showStory(storyModle);
        }
    }

    final void onAttitudeFailure(final DataClient.Code code, final String message, final StoryModle storyModle) {
        if (getView() != null) {
            currentStoryModle = null;
            praiseType = PraiseType.IDLE;
            getView().showStory((StoryModle) null);
        }
    }

    private void loadMineStory() {
        if (NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {
            DataClient.getMineStory(currentStoryId, this::showStoryItem, this::onStoryItemFailure);
        } else {
            currentStoryModle = null;
            getView().hideLoading();
        }
    }

    void showStoryItem(StoryModle storyModle) {
        if (getView() != null) {
            currentStoryModle = storyModle;
            getView().showStory(storyModle);
        }
    }

    final void onStoryItemFailure(final DataClient.Code code, final String message, final StoryModle storyModle) {
        if (getView() != null) {
            currentStoryModle = null;
            getView().showStory((StoryModle) null);
        }
    }

    public void showGuide() {
        if (!AppPrefs.isStorySystemShown()) {
            AppPrefs.setStorySystemShown(true);
            // The no-argument Handler posts to the calling thread's looper; the view is asked to
            // refresh 200 ms later, and only on the first run, because the flag is saved before
            // posting.
            new Handler().postDelayed(this::hideLoading, 200L);
        }
    }

    final void hideLoading() {
        if (getView() != null) {
            getView().refreshStory();
        }
    }


    public void refreshView() {
        getView().showError();
        if (currentStoryModle != null) {
            // Sharing works with a remote URL and files, so it runs off the calling thread.
            ThreadUtils.runInBackground(this::sharePicture);
        }
    }

    final void sharePicture() {
        // Reading the field once into a local keeps the null check and the URL built below on the
        // same story even if the field changes meanwhile.
        final StoryModle storyModle = currentStoryModle;
        if (storyModle == null || storyModle.getStory() == null) {
            return;
        }
        final String url = "https://story-images.example/" + storyModle.getStory().getPicUrl();
        FileUtils.shareFile(url);
    }

    public void markStoryRead() {
        // Skips the request before any story has been shown (empty id) or when offline.
        if (!TextUtils.isEmpty(currentStoryId) &&
                NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {
            // Both outcomes of the read request are discarded by the empty callbacks below.
            DataClient.readStory(currentStoryId, StoryPresenter::onIgnored, StoryPresenter::onIgnoredFailure);
        }
    }

    static void onIgnored(final Void aVoid) {
    }

    static void onIgnoredFailure(final DataClient.Code code, final String msg, final Void aVoid) {
    }

    public void reportStory() {
        if (!TextUtils.isEmpty(currentStoryId) &&
                NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {
            DataClient.reportStory(currentStoryId, this::onReportSuccess, this::onReportFailure);
        }
    }

    void onReportSuccess(final Void aVoid) {
        if (getView() != null) {
            getView().hideEmpty();
            ToastHelper.showShortRes(R.string.report_succ);
        }
    }

    final void onReportFailure(final DataClient.Code code, final String msg, final Void aVoid) {
        if (getView() != null) {
            getView().hideEmpty();
            ToastHelper.showShortRes(R.string.report_failed);
        }
    }

    public void removeStory() {
        if (NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {
            // Unlike markStoryRead and reportStory, the id is sent without an empty check;
            // failures are silent because onRemoveFailure does nothing.
            DataClient.deleteStory(currentStoryId, this::onRemoved, StoryPresenter::onRemoveFailure);
        } else {
            ToastHelper.showShortRes(R.string.net_connect_error_title);
        }
    }

    void onRemoved(final Void aVoid) {
        if (getView() != null) {
            getView().showEmpty();
        }
    }

    static void onRemoveFailure(final DataClient.Code code, final String msg, final Void aVoid) {
    }

    public void onStoryShown() {
        // Precondition: currentStoryModle is set; the id is captured first because markStoryRead
        // reads it.
        currentStoryId = currentStoryModle.getStory().getStoryId();
        markStoryRead();
        updateChatUnread();
    }

    public void updateChatUnread() {
        // Publishes one less than the story's unread count, floored at 0: unread 3 publishes 2,
        // unread 0 publishes 0, and no current story publishes 0.
        SessionManager.publishUnreadCount(Math.max(0,
                currentStoryModle != null ? currentStoryModle.getUnread() - 1 : 0));
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        // On leaving an attitude story, its cached messages are deleted; realm is non-null here
        // because only loadStory sets storyType, and it opens the Realm first.
        if (storyType == StoryActivity.Type.ATTITUDE && !TextUtils.isEmpty(storyId)) {
            final RealmResults<RealmMessage> messages = realm.where(RealmMessage.class).
                    equalTo("storyId", storyId).findAll();
            if (!messages.isEmpty()) {
                // Realm allows deletions only inside a write transaction, hence the begin and
                // commit around it.
                realm.beginTransaction();
                messages.deleteAllFromRealm();
                realm.commitTransaction();
            }
        }
        // Covers a detach with no prior loadStory, when no Realm was ever opened.
        if (realm != null) {
            realm.close();
        }
    }
}
