/*
 * Supplies one page of an emoji picker, chosen by the "emoji_type" bundle argument. It can show
 * the history kept in Realm (newest first, and kept live through a change listener), the built-in
 * emojis from five groups, or the emojis of a downloaded packet read from the cache directory. For
 * packets, getShowType combines the logged-in user name, a Realm purchase record and the presence
 * of the cached file to choose between showing everything, a download prompt, a pay prompt or the
 * default view. download calls the buy API; on success it marks the Realm record paid, refreshes
 * user info, downloads the packet and posts the result back to the main thread, which shows the
 * emojis and broadcasts DownEmojiPacketFinish. attachView opens the Realm that detachView closes,
 * so initFromBundle must run in between.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.animation.ProcessEmojiUtils;
import com.seldaren.kratos.chat.emoji.type.Emojicon;
import com.seldaren.kratos.chat.emoji.type.FifthEmojiGroup;
import com.seldaren.kratos.chat.emoji.type.FirstEmojiGroup;
import com.seldaren.kratos.chat.emoji.type.FourthEmojiGroup;
import com.seldaren.kratos.chat.emoji.type.SecondEmojiGroup;
import com.seldaren.kratos.chat.emoji.type.ThirdEmojiGroup;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.data.api.response.EmojiType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmEmojiPacket;
import com.seldaren.kratos.data.lcoal.EmojiHistory;
import com.seldaren.kratos.event.DownEmojiPacketFinish;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.view.contract.EmojiListView;

import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EmojiListPresenter extends BasePresenter<EmojiListView> {


    /**
     * Read from the "packet_entity" argument; it is only dereferenced on the DOWN_LOAD path and in
     * download.
     */
    public EmojiPacketResponse facePackage;

    /**
     * Stays null when no user is logged in; getShowType then returns DEFAULT, and download does
     * nothing.
     */
    private String userName;

    /**
     * Held so that the change listener stays attached to these live results and can be removed in
     * detachView.
     */
    private io.realm.RealmResults<EmojiHistory> realmResults;

    private io.realm.RealmChangeListener realmChangeListener;

    private io.realm.Realm realm;

    /**
     * One list shared by all loaders and handed to the view; each loader only creates it when it
     * is null.
     */
    private List<EmojiEntity> emojis;

    private EmojiType emojiType;

    private int packetIndex;

    private int packetId;

    /**
     * Bound to the main looper so postResult can move the download callback onto the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void attachView(EmojiListView view) {
        super.attachView(view);
        // Opened here and closed in detachView; loadHistory queries through this instance, so it
        // needs the view attached first.
        realm = io.realm.Realm.getDefaultInstance();
    }

    public void initFromBundle(Bundle arguments) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            this.userName = user.getUserName();
        }

        // Enum valueOf throws if the argument is missing or is not an EmojiType constant name.
        emojiType = EmojiType.valueOf(arguments.getString("emoji_type"));
        facePackage = arguments.getParcelable("packet_entity");
        packetIndex = arguments.getInt("packet_index");
        packetId = arguments.getInt("packet_id");
        // Any other EmojiType value shows nothing.
        switch (emojiType) {
            case HISTORY:
                getView().showEmojiList(EmojiType.HISTORY, loadHistory(), EmojiListPresenter.EmojiShowType.HISTORY, packetId);
                break;
            case DEFAULT:
                getView().showEmojiList(EmojiType.DEFAULT, loadDefault(), EmojiListPresenter.EmojiShowType.DEFAULT, packetId);
                break;
            case DOWN_LOAD:
                getView().showEmojiList(EmojiType.DOWN_LOAD, loadDownloaded(), getShowType(), packetId);
                break;
        }
    }

    public String getUserName() {
        return userName;
    }

    /*Load History*/
    private List<EmojiEntity> loadHistory() {
        if (emojis == null) {
            emojis = new ArrayList<>();
        }
        // Sorted by lastUpdateTime descending, so the most recently used emoji comes first.
        realmResults = realm.where(EmojiHistory.class).findAllSorted("lastUpdateTime", Sort.DESCENDING);
        realmChangeListener = this::onHistoryChanged;
        realmResults.addChangeListener(realmChangeListener);
        emojis.addAll((Collection) com.annimon.stream.Stream.of(realmResults)
                .map(EmojiListPresenter::toEmojiEntity)
                .collect(com.annimon.stream.Collectors.toList()));
        return emojis;
    }

    /**
     * Rebuilds the shared list in place from the live results and redisplays it, but only on a
     * history page.
     */
    private void onHistoryChanged(Object obj) {
        if (emojis != null && emojiType == EmojiType.HISTORY) {
            emojis.clear();

            emojis.addAll((Collection) com.annimon.stream.Stream.of(realmResults)
                    .map(EmojiListPresenter::toEmojiEntity)
                    .collect(com.annimon.stream.Collectors.toList()));

            getView().showEmojiList(EmojiType.HISTORY, emojis, EmojiShowType.HISTORY, packetId);
        }
    }

    private static EmojiEntity toEmojiEntity(EmojiHistory history) {
        return history.getEmojiEntity();
    }
    /*Load History*/


    /*Load Default*/
    public List<EmojiEntity> loadDefault() {
        // Filled only on the first call, with the five groups in order, each emoji wrapped with
        // the DEFAULT type code; later calls return the same list unchanged.
        if (emojis == null) {
            emojis = new ArrayList<>();
            emojis.addAll((Collection) com.annimon.stream.Stream.of(FirstEmojiGroup.EMOJIS)
                    .map((Emojicon emojicon) -> new EmojiEntity(EmojiType.DEFAULT.getCode(), emojicon.getEmoji()))
                    .collect(com.annimon.stream.Collectors.toList()));

            emojis.addAll((Collection) com.annimon.stream.Stream.of(SecondEmojiGroup.EMOJIS)
                    .map((Emojicon emojicon) -> new EmojiEntity(EmojiType.DEFAULT.getCode(), emojicon.getEmoji()))
                    .collect(com.annimon.stream.Collectors.toList()));

            emojis.addAll((Collection) com.annimon.stream.Stream.of(ThirdEmojiGroup.EMOJIS)
                    .map((Emojicon emojicon) -> new EmojiEntity(EmojiType.DEFAULT.getCode(), emojicon.getEmoji()))
                    .collect(com.annimon.stream.Collectors.toList()));

            emojis.addAll((Collection) com.annimon.stream.Stream.of(FourthEmojiGroup.EMOJIS)
                    .map((Emojicon emojicon) -> new EmojiEntity(EmojiType.DEFAULT.getCode(), emojicon.getEmoji()))
                    .collect(com.annimon.stream.Collectors.toList()));

            emojis.addAll((Collection) com.annimon.stream.Stream.of(FifthEmojiGroup.EMOJIS)
                    .map((Emojicon emojicon) -> new EmojiEntity(EmojiType.DEFAULT.getCode(), emojicon.getEmoji()))
                    .collect(com.annimon.stream.Collectors.toList()));

        }

        return emojis;
    }
    /*Load Default*/


    /*Load Downloaded*/
    private List<EmojiEntity> loadDownloaded() {
        if (emojis == null) {
            emojis = new ArrayList<>();
        }
        // Only SHOW_ALL reads from disk; every other show type returns the empty list and the view
        // presents the matching prompt instead.
        if (getShowType() == EmojiShowType.SHOW_ALL) {
            // The cache path is built as EMOJI_DIR plus the file name derived from the hashed
            // packet name; isPacketDownloaded builds the same path, so the two must stay in step.
            String facePackId = BitmapCache.getInstance().hashKey(facePackage.name);
            String cacheDir = FileUtils.EMOJI_DIR + File.separator;
            String filePath = ScreenUtil.getFileName(facePackId);
            List<EmojiEntity> downloadEmojis = ProcessEmojiUtils.getInstance().getEmojis(facePackage.id, cacheDir + filePath, true);
            if (downloadEmojis != null && !downloadEmojis.isEmpty()) {
                emojis.addAll(downloadEmojis);
            }
        }
        return emojis;
    }
    /*Load Downloaded*/


    private EmojiShowType getShowType() {
        // No user gives DEFAULT. A purchased packet gives SHOW_ALL if cached, otherwise
        // SHOW_DOWNLOAD. An unpurchased packet of type 0 gives SHOW_DOWNLOAD, and any other
        // unpurchased packet gives SHOW_PAY.
        if (!TextUtils.isEmpty(getUserName())) {
            if (isPacketPurchased(getUserName())) {
                if (isPacketDownloaded()) {//check if already download
                    return EmojiShowType.SHOW_ALL;
                }
                return EmojiShowType.SHOW_DOWNLOAD;
            } else {
                if (facePackage.getFacePackageType() == 0) {
                    return EmojiShowType.SHOW_DOWNLOAD;
                }
                return EmojiShowType.SHOW_PAY;
            }
        } else {
            return EmojiShowType.DEFAULT;
        }
    }

    /**
     * Receives the user name from getUserName and matches it against the record's userId column
     * together with this packet's id.
     */
    private boolean isPacketPurchased(String userId) {
        // Uses its own short-lived Realm instance, closed before returning.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        RealmEmojiPacket realmEmojiPacket = realm.where(RealmEmojiPacket.class)
                .equalTo("userId", userId)
                .equalTo("packetId", Integer.valueOf(facePackage.getId()))
                .findFirst();
        boolean isOpen = realmEmojiPacket != null;
        realm.close();
        return isOpen;
    }

    private boolean isPacketDownloaded() {
        String facePackId = BitmapCache.getInstance().hashKey(facePackage.name);
        String cacheDir = FileUtils.EMOJI_DIR + File.separator;
        String filePath = ScreenUtil.getFileName(facePackId);
        // An empty derived file name counts as not downloaded.
        return !TextUtils.isEmpty(filePath) && new File(cacheDir, filePath).exists();
    }

    public void download(EmojiPacketResponse emojiPacket, ProgressBar progressBar, View downloadTextView) {
        String userId = getUserName();
        // Without a user name nothing happens; when offline the view gets showErrorCode with null.
        if (!TextUtils.isEmpty(userId)) {
            if (NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext())) {
                DataClient.buyEmojiPacket(emojiPacket.getId(), emojiPacket.getFacePackageType(), 1,
                        result -> onDownloadSuccess(progressBar, downloadTextView, emojiPacket, userId, result),
                        this::onDownloadError);
            } else {
                getView().showErrorCode(null);
            }
        }
    }

    /**
     * The progress bar replaces the download text before any work starts.
     */
    final void onDownloadSuccess(ProgressBar progressBar, View downloadTextView, EmojiPacketResponse emojiPacket, String userId, Void response) {
        progressBar.setVisibility(View.VISIBLE);
        downloadTextView.setVisibility(View.GONE);

        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        // The lookup is by packet id only, not by user; the record is then stamped with this user,
        // a pay status of 1 and the current time.
        RealmEmojiPacket realmEmojiPacket = realm.where(RealmEmojiPacket.class)
                .equalTo("packetId", Integer.valueOf(emojiPacket.getId()))
                .findFirst();
        if (realmEmojiPacket != null) {
            realmEmojiPacket.setUserId(userId);
            realmEmojiPacket.setPayStatus(1);
            realmEmojiPacket.setUpdateTime(System.currentTimeMillis());
            realm.commitTransaction();
            realm.close();

            // Refreshes the user details held by UserManager; no error callback is given.
            DataClient.queryUserDetailInfo(-21, EmojiListPresenter::saveUserInfo, null);

            ProcessEmojiUtils.getInstance().downLoad(emojiPacket.id, emojiPacket.getName(), emojiPacket.getPackageUrl(), progressBar, this::postResult);
        } else {
            // When no local record exists the transaction is discarded and no download starts,
            // even though the purchase call succeeded.
            realm.cancelTransaction();
            realm.close();
        }
    }

    private static void saveUserInfo(UserDetailInfo userDetailInfo) {
        UserManager.getInstance().setUserDetailInfo(userDetailInfo);
    }


    /**
     * The download callback is re-posted through the main-looper handler so the view is touched
     * only on the UI thread.
     */
    private void postResult(List downloadEmojis) {
        handler.post(() -> onDownloadFinished(downloadEmojis));
    }

    private void onDownloadFinished(List downloadEmojis) {
        // When the view has already been detached, the result is dropped and no finish event is
        // posted.
        if (getView() != null) {
            getView().showEmojiList(EmojiType.DOWN_LOAD, downloadEmojis, EmojiShowType.SHOW_ALL, packetId);
            // Carries packetIndex so other listeners can tell which packet page finished.
            org.greenrobot.eventbus.EventBus.getDefault().post(new DownEmojiPacketFinish(packetIndex));
        }
    }

    private void onDownloadError(DataClient.Code error, String desc, Void v) {
        if (getView() != null) {
            getView().showErrorCode(error);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // The listener exists only after loadHistory ran; it is removed before the Realm it
        // belongs to is closed.
        if (realmResults != null && realmChangeListener != null) {
            realmResults.removeChangeListener(realmChangeListener);
            realmChangeListener = null;
        }
        realm.close();
    }

    public enum EmojiShowType {
        DEFAULT(0),
        HISTORY(1),
        SHOW_DOWNLOAD(2),
        SHOW_ALL(3),
        SHOW_PAY(4)/* 该表情包需要付款*/;


        private int code;

        EmojiShowType(int code) {
            this.code = code;
        }

        /**
         * Linear search over the constants by code, returning null when nothing matches: 3 gives
         * SHOW_ALL, 5 gives null.
         */
        public static EmojiShowType codeNumOf(int typeValue) {
            return com.annimon.stream.Stream.of(values())
                    .filter((EmojiShowType showType) -> showType.getCode() == typeValue)
                    .findFirst()
                    .orElseGet(() -> null);
        }

        public int getCode() {
            return code;
        }
    }
}
