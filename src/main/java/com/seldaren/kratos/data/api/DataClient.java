/*
 * All state is static. It consists of a lazily built Retrofit ApiService that is rebuilt when
 * ApiConfig.baseUrl or the sign-in token changes, a list of calls in flight that cancelRequests
 * can cancel, and lazily made Weibo and upload clients. Public request methods pick an ApiService
 * call and pass it to single, list, map, whole, done or raw, all of which feed call(), the one
 * place that decides success or failure from the envelope. Socket methods forward to
 * SocketManager, the image-address helpers append processing parameters, and the realm helpers
 * keep the mutual-follow lists and chat messages on the device.
 */
package com.seldaren.kratos.data.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.request.CreatePrivateRoomRequest;
import com.seldaren.kratos.data.api.request.CreateRoomRequest;
import com.seldaren.kratos.data.api.request.FightCloseRequest;
import com.seldaren.kratos.data.api.request.FightCreateRoomRequest;
import com.seldaren.kratos.data.api.request.FightDoubleInfoRequest;
import com.seldaren.kratos.data.api.request.FightReadyRequest;
import com.seldaren.kratos.data.api.request.FightSurrenderRequest;
import com.seldaren.kratos.data.api.request.ShareLiveFlag;
import com.seldaren.kratos.data.api.request.ShowGameType;
import com.seldaren.kratos.data.api.request.ThirdLoginRequest;
import com.seldaren.kratos.data.api.request.UploadBaccaratUserBetInfoRequest;
import com.seldaren.kratos.data.api.request.UploadOdysseyUserBetInfoRequest;
import com.seldaren.kratos.data.api.request.UploadTenFlightUserBetInfoRequest;
import com.seldaren.kratos.data.api.request.UploadThreeKindomsUserBetInfoRequest;
import com.seldaren.kratos.data.api.request.UploadUserBetInfoRequest;
import com.seldaren.kratos.data.api.request.WeChatAccessTokenRequest;
import com.seldaren.kratos.data.api.request.WeChatUserInfoRequest;
import com.seldaren.kratos.data.api.response.Address;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.AppChannel;
import com.seldaren.kratos.data.api.response.AppStateResponse;
import com.seldaren.kratos.data.api.response.BaccaratHistoryResponse;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.BaseListResponse;
import com.seldaren.kratos.data.api.response.AttitudeIcon;
import com.seldaren.kratos.data.api.response.BaseMapResponse;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.BaseSingleResponse;
import com.seldaren.kratos.data.api.response.CessionGroupResult;
import com.seldaren.kratos.data.api.response.CheckCreateGroup;
import com.seldaren.kratos.data.api.response.EditNickRule;
import com.seldaren.kratos.data.api.response.GameWinner;
import com.seldaren.kratos.data.api.response.SearchFriendResponse;
import com.seldaren.kratos.data.api.response.PictureDictResponse;
import com.seldaren.kratos.data.api.response.VipResponse;
import com.seldaren.kratos.data.api.response.PopularUsersResponse;
import com.seldaren.kratos.data.api.response.InviteRule;
import com.seldaren.kratos.data.api.response.InviteInfo;
import com.seldaren.kratos.data.api.response.InviteGroupResult;
import com.seldaren.kratos.data.api.response.GetDiamondResult;
import com.seldaren.kratos.data.api.response.ClientMenu;
import com.seldaren.kratos.data.api.response.CreateGroupResult;
import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.data.api.response.ExploreList;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.ExploreTabs;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FightCompareUserResponse;
import com.seldaren.kratos.data.api.response.FollowHistory;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.GameData;
import com.seldaren.kratos.data.api.response.GroupMemberList;
import com.seldaren.kratos.data.api.response.GroupUnReadMessage;
import com.seldaren.kratos.data.api.response.Groups;
import com.seldaren.kratos.data.api.response.HandselCount;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.api.response.HisLiveCommentAndPropDatas;
import com.seldaren.kratos.data.api.response.HisRoomDetailResponse;
import com.seldaren.kratos.data.api.response.HomeBanner;
import com.seldaren.kratos.data.api.response.HotRoomWithBanner;
import com.seldaren.kratos.data.api.response.HundredBullBankerHistoryResponse;
import com.seldaren.kratos.data.api.response.HundredBullBankerResponse;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.data.api.response.KickMemberFromGroupResponse;
import com.seldaren.kratos.data.api.response.LaststUnReadMessage;
import com.seldaren.kratos.data.api.response.FeedActivity;
import com.seldaren.kratos.data.api.response.LiveCoverResponse;
import com.seldaren.kratos.data.api.response.LiveDayStatistics;
import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.LiveStatistics;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;
import com.seldaren.kratos.data.api.response.LiveTaskInfo;
import com.seldaren.kratos.data.api.response.MaterialDetailResponse;
import com.seldaren.kratos.data.api.response.MaterialListResponse;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.LoginResponse;
import com.seldaren.kratos.data.api.response.LuckFruitStartData;
import com.seldaren.kratos.data.api.response.MeContactsResponse;
import com.seldaren.kratos.data.api.response.MoneyTreeResponse;
import com.seldaren.kratos.data.api.response.MyPageConfig;
import com.seldaren.kratos.data.api.response.NearbyData;
import com.seldaren.kratos.data.api.response.NearbyUsersResponse;
import com.seldaren.kratos.data.api.response.OdysseyHistoryResponse;
import com.seldaren.kratos.data.api.response.PartnerResposne;
import com.seldaren.kratos.data.api.response.PartnerRewardDetailResponse;
import com.seldaren.kratos.data.api.response.PayConfig;
import com.seldaren.kratos.data.api.response.PayInfoResponse;
import com.seldaren.kratos.data.api.response.PrivacyData;
import com.seldaren.kratos.data.api.response.PrivateLiveInfoResponse;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.PushSetting;
import com.seldaren.kratos.data.api.response.RechargeStandardData;
import com.seldaren.kratos.data.api.response.Redeem;
import com.seldaren.kratos.data.api.response.RequestUrlDefResponse;
import com.seldaren.kratos.data.api.response.SearchResponse;
import com.seldaren.kratos.data.api.response.ShareAppResponse;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;
import com.seldaren.kratos.data.api.response.ShareLiveResult;
import com.seldaren.kratos.data.api.response.SignResponse;
import com.seldaren.kratos.data.api.response.SongResponse;
import com.seldaren.kratos.data.api.response.SplashResponse;
import com.seldaren.kratos.data.api.response.StoryModle;
import com.seldaren.kratos.data.api.response.TaskInfo;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.data.api.response.TopUser;
import com.seldaren.kratos.data.api.response.TyrantTodayResponse;
import com.seldaren.kratos.data.api.response.UploadPhotoResponse;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemeBanner;
import com.seldaren.kratos.data.api.response.UseThemeResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.ShareTargetModel;
import com.seldaren.kratos.data.api.response.BuyThemeResponse;
import com.seldaren.kratos.data.api.response.ShortCutWord;
import com.seldaren.kratos.data.api.response.UserAccount;
import com.seldaren.kratos.data.api.response.UserCanSign;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.api.response.UserPreCreateLiveRoomResponse;
import com.seldaren.kratos.data.api.response.UserPrivilege;
import com.seldaren.kratos.data.api.response.UserRewardInfo;
import com.seldaren.kratos.data.api.response.UserStrongBoxInfoResponse;
import com.seldaren.kratos.data.api.response.VersionData;
import com.seldaren.kratos.data.api.response.WeChatAccessTokenResponse;
import com.seldaren.kratos.data.api.response.WeChatUserInfoResponse;
import com.seldaren.kratos.data.api.response.WeiboUserInfoResponse;
import com.seldaren.kratos.data.api.response.WithdrawDetail;
import com.seldaren.kratos.data.api.response.realm.RealmGroupFollowList;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.socket.MessageType;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.SocketStateChangeListener;
import com.seldaren.kratos.data.api.socket.request.BaijialeBetRequest;
import com.seldaren.kratos.data.api.socket.request.MessageRequest;
import com.seldaren.kratos.data.api.socket.response.OwnerStopLiveResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.fragment.TopFansFragment;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The app's client for its HTTP API (ApiService on ApiConfig.baseUrl), its socket (SocketManager),
 * file downloads, image addresses and Qiniu uploads. Every API call runs on an io thread; its
 * answer is unwrapped by the envelope's code and handed to the success callback (code SUCCESS) or
 * to the failure callback (any other code, with the message and whatever data came back) on the
 * main thread. A request that gets no parsed answer reaches the failure callback with a null code.
 */
public class DataClient {

    private static final String TAG = "DataClient";
    /**
     * Name of the HTTP header that carries the sign-in token; proceedWithToken sets it only for a
     * non-empty token.
     */
    private static final String TOKEN_HEADER = "token";
    /**
     * platform value of the config requests; 2 is the Android client.
     */
    private static final int PLATFORM_ANDROID = 2;

    /**
     * One Gson instance shared by the Retrofit converter and by requestPlaceBet, which turns bets
     * into a JSON string with it.
     */
    private static final Gson gson = new Gson();
    /**
     * Cached service for serviceBaseUrl. Its only writers are api() and onSignInSuccess, both
     * synchronized on the class, and a null value forces the next api() call to build a new one.
     */
    private static ApiService apiService;
    /**
     * Built on first use by getWeiboUserInfo and then kept; it has no token interceptor.
     */
    private static WeiboApi weiboApi;
    /**
     * The base URL that apiService was built for. api() compares it with ApiConfig.baseUrl on
     * every call to notice a switched server.
     */
    private static String serviceBaseUrl;
    /**
     * Shared by every rebuilt service. It is created from the stored token the first time api()
     * needs it and replaced on each sign-in or logout.
     */
    private static Interceptor tokenInterceptor;
    /**
     * Made once by uploadManager() from ApiConfig.host as it is at that moment.
     */
    private static UploadManager uploadManager;
    /**
     * Set by setLiveListener and cleared by releaseSession; the notify methods only write it to
     * the log.
     */
    private static Object liveListener;
    /**
     * Guards connectSocket so that the state listener is added to SocketManager once per process,
     * however often the socket connects.
     */
    private static boolean socketWatched;
    /**
     * Keyed by room id in clearRoomCache. Access is synchronized on the map because HashMap itself
     * isn't thread-safe.
     */
    private static final Map<String, Object> cache = new java.util.HashMap<>();
    /**
     * Calls handed to call() whose results haven't been delivered yet. It is guarded by its own
     * monitor because the io thread, the main thread and cancelRequests all touch it.
     */
    private static final List<Call<?>> runningCalls = new ArrayList<>();

    /**
     * No instances: every member is static.
     */
    private DataClient() {
    }

    // ---------------------------------------------------------------- nested types

    /**
     * Answer codes of the API. getCode() of every envelope maps its number here; a number with no
     * constant maps to UNKNOWN.
     */
    public enum Code {
        SUCCESS(200),
        UNKNOWN(-1),
        WECHAT_ID_HAS_REGISTER(1001),
        USER_STATE_INVALID(1002),
        LIVE_CREATE_NO_PERMISION(1003),
        GAME_LACK(1004),
        BLACK_DIM_SHOAT(1005),
        BLUE_DIM_SHOAT(1006),
        CAN_NOT_SHAKE(1007),
        DELETE_PHOTO_FAIL(1008),
        REDEEM_ERROR(1009),
        REDEEM_USED(1010),
        REDEEM_OVER(1011),
        REDEEM_USER_ATTENDED(1012),
        TASK_CENTER_STATUS_ERROR(1013),
        UNHAVE_PRIVATE_LIVE_FROM_KEY(1014),
        PRIVATE_LIVE_END(1015),
        SERVER_FAILED(500);

        public final int code;

        Code(int code) {
            this.code = code;
        }

        /**
         * Scans the constants in declaration order and keeps the first whose number matches. The
         * numbers are distinct, so 1009 gives REDEEM_ERROR and 500 gives SERVER_FAILED. A number
         * that no constant carries, such as 404, falls through to the CodeNumberSupplier fallback.
         */
        public static Code codeNumOf(int code) {
            return (Code) Stream.of(values()).filter(CodePredicate.create(code)).findFirst()
                    .orElseGet(CodeNumberSupplier.of(code));
        }

        /**
         * True when the constant carries exactly this number: matchesCodeNum(1010, REDEEM_USED) is
         * true and matchesCodeNum(1010, REDEEM_OVER) is false.
         */
        static boolean matchesCodeNum(int code, Code value) {
            return value.code == code;
        }

        /**
         * Ignores the number and gives UNKNOWN, so any unlisted code, whether 404 or 0, collapses
         * into one constant.
         */
        static Code defaultForCodeNum(int code) {
            return UNKNOWN;
        }
    }

    /**
     * Sign-in kinds; the numbers are the type values of the third/bind and third/login forms.
     */
    public enum ThirdType {
        WECHAT(0),
        QQ(1),
        WEIBO(2),
        PHONE(3);

        public final int code;

        ThirdType(int code) {
            this.code = code;
        }

        public static ThirdType codeNumOf(int code) {
            // Unlike Code, an unknown number yields null rather than a default. codeNumOf(7) is
            // null, so callers must check before reading code.
            return (ThirdType) Stream.of(values()).filter(ThirdTypePredicate.of(code)).findFirst()
                    .orElse(null);
        }

        static boolean matchesCodeNum(int code, ThirdType type) {
            return type.code == code;
        }
    }

    /**
     * Status of a room in the feed lists.
     */
    public enum LiveStatus {
        HISTORY(0),
        LIVE(1);

        public final int code;

        LiveStatus(int code) {
            this.code = code;
        }

        public static LiveStatus codeNumOf(int code) {
            // Same lookup as ThirdType: 0 gives HISTORY, 1 gives LIVE, and anything else gives
            // null.
            return (LiveStatus) Stream.of(values()).filter(LiveStatusPredicate.of(code)).findFirst()
                    .orElse(null);
        }

        static boolean matchesCodeNum(int code, LiveStatus status) {
            return status.code == code;
        }
    }

    /**
     * Download progress in percent, 0 to 100.
     */
    public interface ProgressListener {
        void progress(int progress);
    }

    // ---------------------------------------------------------------- service and delivery

    static synchronized ApiService api() {
        // Rebuilds when there is no service yet (first use, or after onSignInSuccess cleared it)
        // or when ApiConfig.baseUrl no longer equals the URL it was built for. TextUtils.equals
        // also treats two nulls as equal, so a null base URL doesn't force a rebuild on every
        // call.
        if (apiService == null || !TextUtils.equals(serviceBaseUrl, ApiConfig.baseUrl)) {
            // Only the first build reads the stored token. Later rebuilds reuse the interceptor
            // that onSignInSuccess installed, so switching the base URL keeps the current sign-in.
            if (tokenInterceptor == null) {
                tokenInterceptor = TokenInterceptor.of(AppPrefs.getUserToken());
            }
            // Recorded before building so that the next comparison is against the URL this service
            // really uses.
            serviceBaseUrl = ApiConfig.baseUrl;
            apiService = retrofit(serviceBaseUrl, tokenInterceptor).create(ApiService.class);
        }
        // Returned under the class lock, so a concurrent onSignInSuccess can't clear the field
        // between the check and the return.
        return apiService;
    }

    /**
     * Each build makes a fresh OkHttpClient, and the interceptor is optional: getWeiboUserInfo
     * passes none. The RxJava adapter lets ApiService methods return Observables as well as Calls,
     * and the shared Gson parses every envelope.
     */
    private static Retrofit retrofit(String baseUrl, Interceptor interceptor) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (interceptor != null) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * After a sign-in every request carries the new token.
     */
    public static synchronized void onSignInSuccess(String token) {
        // A fresh interceptor carries the new token. logout passes an empty one, which
        // proceedWithToken treats as no token at all.
        tokenInterceptor = TokenInterceptor.of(token);
        // The built service keeps its old client, so it is dropped and the next api() call builds
        // one around the new interceptor. Calls already in flight keep the old token.
        apiService = null;
    }

    /**
     * Package-visible entry point that applies proceedWithToken, with the given token, to one step
     * of the chain.
     */
    static Response interceptWithToken(String token, Interceptor.Chain chain) {
        return proceedWithToken(token, chain);
    }

    private static Response proceedWithToken(String token, Interceptor.Chain chain) {
        Request request = chain.request();
        // A null or empty token leaves the request as it is, so signed-out requests go out without
        // the header rather than with an empty value.
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any token header the request already had instead of adding a
            // second one.
            request = request.newBuilder().header(TOKEN_HEADER, token).build();
        }
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            // The wrap lets the IOException pass through a signature that can't declare it.
            // call()'s failure handler unwraps a RuntimeException whose cause is an IOException,
            // so the original error is what gets logged and reported.
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps a parsed body to the Code that decides between the two callbacks in call().
     */
    private static Code codeOf(Object response) {
        if (response instanceof BaseSingleResponse) {
            return ((BaseSingleResponse<?>) response).getCode();
        } else if (response instanceof BaseListResponse) {
            return ((BaseListResponse<?>) response).getCode();
        } else if (response instanceof BaseMapResponse) {
            return ((BaseMapResponse<?, ?>) response).getCode();
        } else if (response instanceof BaseResponse) {
            return ((BaseResponse<?>) response).getCode();
        }
        // A parsed body that is none of the envelope types counts as SUCCESS. A null body gives
        // null, which no branch of call() treats as success.
        return response == null ? null : Code.SUCCESS;
    }

    /**
     * Gives the envelope's message for the failure callback; a non-envelope or null body has none.
     */
    private static String messageOf(Object response) {
        if (response instanceof BaseSingleResponse) {
            return ((BaseSingleResponse<?>) response).getMessage();
        } else if (response instanceof BaseListResponse) {
            return ((BaseListResponse<?>) response).getMessage();
        } else if (response instanceof BaseMapResponse) {
            return ((BaseMapResponse<?, ?>) response).getMessage();
        } else if (response instanceof BaseResponse) {
            return ((BaseResponse<?>) response).getMessage();
        }
        return null;
    }

    /**
     * Runs the call on an io thread and delivers on the main thread: data(response) to onSuccess
     * when the envelope's code is SUCCESS, else (code, message, data(response)) to onFailure.
     */
    private static <R, T> void call(Call<R> call, Func1<R, T> data, SuccessCallback<T> onSuccess,
                                    ApiResultCallback<T> onFailure) {
        // Registered before the request is scheduled, so cancelRequests can stop it even before
        // the io thread reaches it.
        synchronized (runningCalls) {
            runningCalls.add(call);
        }
        // fromCallable defers everything: the request runs only once the subscribe below is
        // reached, on the io scheduler. execute() then blocks that thread until an answer or an
        // error arrives.
        Observable.fromCallable(() -> {
            retrofit2.Response<R> response = call.execute();
            // A non-2xx status without a body becomes an HttpFailure, so the status number can be
            // mapped to a Code. For example, status 500 with reason Internal Server Error fails
            // with code SERVER_FAILED and the message "500 Internal Server Error".
            if (!response.isSuccessful() && response.body() == null) {
                throw new HttpFailure(response.code(), response.message());
            }
            // A 2xx answer with an empty body yields null here and takes the success path of the
            // observable, where codeOf turns it into a null code and onFailure receives (null,
            // null, null).
            return response.body();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Removed first, so the call leaves runningCalls however the callbacks behave,
                    // even if they throw.
                    forget(call);
                    Code code = codeOf(response);
                    // The projection runs for failure codes too, so a failure callback can receive
                    // the data that came with, say, code 1010. It is skipped only when there is no
                    // body at all.
                    T value = response == null ? null : data.call(response);
                    // Only SUCCESS takes this branch; UNKNOWN, null and every listed error code go
                    // to onFailure. A null callback on either side means that outcome is dropped
                    // silently.
                    if (code == Code.SUCCESS) {
                        if (onSuccess != null) {
                            onSuccess.onSuccess(value);
                        }
                    } else if (onFailure != null) {
                        onFailure.onResult(code, messageOf(response), value);
                    }
                }, failure -> {
                    forget(call);
                    // Unwraps the RuntimeException that proceedWithToken puts around an
                    // IOException. Any other error, including an HttpFailure, stays as it is.
                    Throwable error = failure instanceof RuntimeException && failure.getCause() instanceof IOException
                            ? failure.getCause() : failure;
                    Log.w(TAG, "request failed: " + call.request().url(), error);
                    if (onFailure != null) {
                        // Only an HttpFailure has a status to map. Timeouts, cancellations and
                        // other transport errors report a null code, the exception's message and
                        // no data.
                        Code code = error instanceof HttpFailure ? Code.codeNumOf(((HttpFailure) error).status) : null;
                        onFailure.onResult(code, error.getMessage(), null);
                    }
                });
    }

    /**
     * Removing a call that cancelRequests has already cleared does no harm.
     */
    private static void forget(Call<?> call) {
        synchronized (runningCalls) {
            runningCalls.remove(call);
        }
    }

    /**
     * A subclass of IOException so that it passes out of fromCallable untouched. Its message joins
     * the status and reason, for example "404 Not Found".
     */
    private static final class HttpFailure extends IOException {
        final int status;

        HttpFailure(int status, String message) {
            super(status + " " + message);
            this.status = status;
        }
    }

    /**
     * Hands over the data field of a single-value envelope.
     */
    private static <T> void single(Call<BaseSingleResponse<T>> call, SuccessCallback<T> onSuccess,
                                   ApiResultCallback<T> onFailure) {
        call(call, BaseSingleResponse::getData, onSuccess, onFailure);
    }

    /**
     * Hands over the envelope's list; an empty list and a null one both reach onSuccess as they
     * are.
     */
    private static <T> void list(Call<BaseListResponse<T>> call, SuccessCallback<List<T>> onSuccess,
                                 ApiResultCallback<List<T>> onFailure) {
        call(call, BaseListResponse::getListData, onSuccess, onFailure);
    }

    /**
     * Hands over the envelope's data as a string-keyed map.
     */
    private static <T> void map(Call<BaseResponse<T>> call, SuccessCallback<Map<String, T>> onSuccess,
                                ApiResultCallback<Map<String, T>> onFailure) {
        call(call, BaseResponse::getData, onSuccess, onFailure);
    }

    /**
     * Hands over the whole body, so callers can read its code and message themselves on either
     * path.
     */
    private static <R> void whole(Call<R> call, SuccessCallback<R> onSuccess, ApiResultCallback<R> onFailure) {
        call(call, response -> response, onSuccess, onFailure);
    }

    /**
     * For answers whose callers take Void: only the code counts.
     */
    private static void done(Call<?> call, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        // The projection gives null whatever the answer holds, so onSuccess always gets null.
        call(call, response -> null, onSuccess, onFailure);
    }

    /**
     * An ApiCallback gets every parsed answer as it came, whatever its code; onFailure only when
     * no answer was parsed.
     */
    private static <R> void raw(Call<R> call, ApiCallback<R> callback) {
        // The same callback receives the parsed body on both paths: a SUCCESS answer through the
        // first argument and any other code through the failure lambda below. For example, an
        // envelope with code 1002 arrives at callback.onSuccess, and the caller must read the code
        // itself.
        call(call, response -> response, callback::onSuccess,
                (code, message, response) -> {
                    if (response != null) {
                        callback.onSuccess(response);
                    } else {
                        // Reached only when no body was parsed; the code is then null or the
                        // mapped HTTP status.
                        callback.onFailure(code, message, null);
                    }
                });
    }

    /**
     * Splits the ApiCallback into its two halves. Unlike raw, a non-SUCCESS envelope goes to
     * onFailure together with its data.
     */
    private static <T> void singleApi(Call<BaseSingleResponse<T>> call, ApiCallback<T> callback) {
        single(call, callback::onSuccess, callback::onFailure);
    }

    /**
     * Cancels the requests still on their way; their callbacks get a null code.
     */
    public static void cancelRequests() {
        synchronized (runningCalls) {
            // Cancelling a call that is running or hasn't started yet makes its execute() fail on
            // the io thread.
            for (Call<?> call : runningCalls) {
                call.cancel();
            }
            // Cleared at once, so calls issued after this method returns aren't affected.
            runningCalls.clear();
        }
    }

    private static Context context() {
        return KratosApplication.getAppContext();
    }

    private static String versionName() {
        PackageInfo info = packageInfo();
        // Falls back to empty text when the package lookup fails or the version name is unset.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static int versionCode() {
        PackageInfo info = packageInfo();
        // 0 when the package lookup fails; the version-dependent requests then send 0 as the
        // installed version.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = context();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    private static String deviceId() {
        Context context = context();
        // ANDROID_ID, or empty text when there is no context or the setting is absent; it is sent
        // with the sign-in and device calls.
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static String channel() {
        try {
            Context context = context();
            // Read from the manifest's UMENG_CHANNEL meta-data. When the manifest has no meta-data
            // at all, metaData is null and the resulting exception is caught below, giving empty
            // text.
            Object value = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA)
                    .metaData.get("UMENG_CHANNEL");
            // A meta-data value of a non-text type is turned into text with toString.
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- sign-in and account

    public static void requestUrlDef(SuccessCallback<RequestUrlDefResponse> onSuccess,
                                     ApiResultCallback<RequestUrlDefResponse> onFailure) {
        // Through single: the answer's data goes to onSuccess on SUCCESS, and otherwise to
        // onFailure together with its code and message.
        single(api().getRequestUrlDefs(), onSuccess, onFailure);
    }

    public static void sendAuthCode(String phone, int type, SuccessCallback<String> onSuccess,
                                    ApiResultCallback<String> onFailure) {
        // The phone and type go to the SMS-code request unchanged; onSuccess gets the answer's
        // data string.
        single(api().requestSmsCode(phone, type), onSuccess, onFailure);
    }

    public static void phoneLogin(String phone, String code, SuccessCallback<LoginResponse> onSuccess,
                                  ApiResultCallback<LoginResponse> onFailure) {
        // The device id travels with the login. signedIn installs the returned token before the
        // caller's callback runs.
        single(api().loginByPhone(phone, code, deviceId(), 1), signedIn(onSuccess), onFailure);
    }

    public static void thirdLogin(ThirdLoginRequest request, SuccessCallback<LoginResponse> onSuccess,
                                  ApiResultCallback<LoginResponse> onFailure) {
        // The third-party kind must be set, since its code is read without a check; a missing
        // gender goes out as 0.
        single(api().loginThirdParty(request.getThirdToken(), request.getName(), request.getAvatar(),
                request.getThirdType().code, request.getGender() == null ? 0 : request.getGender().code,
                request.getWxUnionId(), request.getWeiboV(), request.getAttestation(), deviceId(), 1),
                signedIn(onSuccess), onFailure);
    }

    private static SuccessCallback<LoginResponse> signedIn(SuccessCallback<LoginResponse> onSuccess) {
        return response -> {
            // Token first, then the caller, so requests the caller makes from inside onSuccess
            // already carry the new token. A SUCCESS answer with no data skips the token step but
            // still reaches the caller with null.
            if (response != null) {
                onSignInSuccess(response.getToken());
            }
            if (onSuccess != null) {
                onSuccess.onSuccess(response);
            }
        };
    }

    public static void deviceLogin(String deviceId, SuccessCallback<String> onSuccess,
                                   ApiResultCallback<String> onFailure) {
        // Delivers the envelope's message as the success value, not its data.
        call(api().uploadDevice(deviceId, 1), BaseResponse::getMessage, onSuccess, onFailure);
    }

    public static void uploadDeviceToken(SuccessCallback<BaseResponse> onSuccess,
                                         ApiResultCallback<BaseResponse> onFailure) {
        // Same endpoint as deviceLogin, but with this device's own id, and the whole envelope goes
        // to the callback.
        whole(api().uploadDevice(deviceId(), 1), onSuccess, onFailure);
    }

    public static void reportLogin(SuccessCallback<Integer> onSuccess, ApiResultCallback<Integer> onFailure) {
        // Reports the platform name, the Android release and the channel; a channel that can't be
        // read goes out empty.
        single(api().registerDevice("android", android.os.Build.VERSION.RELEASE, channel()), onSuccess, onFailure);
    }

    public static void syncLoginState(SuccessCallback<Integer> onSuccess, ApiResultCallback<Integer> onFailure) {
        // Same request and callbacks as reportLogin.
        reportLogin(onSuccess, onFailure);
    }

    public static void bindPhone(String phone, String code, SuccessCallback<String> onSuccess,
                                 ApiResultCallback<String> onFailure) {
        single(api().bindPhone(phone, code), onSuccess, onFailure);
    }

    public static void bindAccount(String openId, String name, String avatar, int type,
                                   SuccessCallback<BaseResponse> onSuccess, ApiResultCallback<BaseResponse> onFailure) {
        // Through whole, so the callback's value is the whole envelope for any code, success or
        // not.
        whole(api().bindThirdParty(openId, name, avatar, type), onSuccess, onFailure);
    }

    public static void bindVerifiedAccount(String openId, String name, String avatar, int type, int weiboV,
                                           String attestation, SuccessCallback<BaseResponse> onSuccess,
                                           ApiResultCallback<BaseResponse> onFailure) {
        // Same as bindAccount with the Weibo verification values added.
        whole(api().bindThirdPartyWeibo(openId, name, avatar, type, weiboV, attestation), onSuccess, onFailure);
    }

    public static Observable<WeChatAccessTokenResponse> getWeChatAccessToken(WeChatAccessTokenRequest request) {
        // Deferred: nothing is sent until subscription, and the request runs on whatever thread
        // subscribes. It bypasses call(), so cancelRequests doesn't track it and its body comes
        // back unchecked, possibly null.
        return Observable.fromCallable(() -> api().getWeChatAccessToken(request.getAppId(), request.getSecret(),
                request.getCode(), request.getGrantType()).execute().body());
    }

    public static Observable<WeChatUserInfoResponse> getWeChatUserInfo(WeChatUserInfoRequest request) {
        // Built like getWeChatAccessToken: run by the subscriber, untracked, and with no envelope
        // unwrapping.
        return Observable.fromCallable(() -> api().getWeChatUserInfo(request.getAccessToken(),
                request.getOpenId()).execute().body());
    }

    public static synchronized Observable<WeiboUserInfoResponse> getWeiboUserInfo(String accessToken, String uid) {
        // Created once under the class lock, on the base URL current at that time and with no
        // interceptor, so the sign-in token is never attached. The Observable is returned
        // unsubscribed.
        if (weiboApi == null) {
            weiboApi = retrofit(ApiConfig.baseUrl, null).create(WeiboApi.class);
        }
        return weiboApi.getUserInfo(accessToken, uid);
    }

    public static void registerPushDevice(String clientId, SuccessCallback<Void> onSuccess,
                                          ApiResultCallback<Void> onFailure) {
        // Result-only call: the caller learns only whether the code was SUCCESS.
        done(api().registerPush(clientId), onSuccess, onFailure);
    }

    public static void unbindPushClient(String clientId, SuccessCallback<Void> onSuccess,
                                        ApiResultCallback<Void> onFailure) {
        // Goes to the logout endpoint with the push client id; only the code comes back.
        done(api().logout(clientId, 1), onSuccess, onFailure);
    }

    /**
     * A sealed user is signed out: the socket closes and the stored token is dropped.
     */
    public static void logout() {
        // The socket is stopped first, then the stored token is emptied, then onSignInSuccess with
        // empty text makes the next service go out without any token header.
        disconnectSocket();
        AppPrefs.setUserToken("");
        onSignInSuccess("");
    }

    public static void init() {
        // Builds the service ahead of the first request. Calling it again is cheap, since api()
        // rebuilds only on change.
        api();
    }

    // ---------------------------------------------------------------- users

    public static void getUserDetail(int userId, SuccessCallback<UserDetailInfo> onSuccess,
                                      ApiResultCallback<UserDetailInfo> onFailure) {
        // Every user-detail alias below ends here, so changing this request changes
        // fetchUserDetail, fetchUserInfo, getUserDetailInfo and the other variants alike.
        single(api().getUserDetail(userId, 0), onSuccess, onFailure);
    }

    public static void fetchUserDetail(int userId, SuccessCallback<UserDetailInfo> onSuccess,
                                       ApiResultCallback<UserDetailInfo> onFailure) {
        getUserDetail(userId, onSuccess, onFailure);
    }

    public static void fetchUserDetailInfo(int userId, SuccessCallback<UserDetailInfo> onSuccess,
                                           ApiResultCallback<UserDetailInfo> onFailure) {
        getUserDetail(userId, onSuccess, onFailure);
    }

    public static void fetchUserInfo(int userId, SuccessCallback<UserDetailInfo> onSuccess,
                                     ApiResultCallback<UserDetailInfo> onFailure) {
        getUserDetail(userId, onSuccess, onFailure);
    }

    public static void getUserDetailInfo(int userId, SuccessCallback<UserDetailInfo> onSuccess,
                                         ApiResultCallback<UserDetailInfo> onFailure) {
        getUserDetail(userId, onSuccess, onFailure);
    }

    public static void loadUserDetailInfo(int userId, SuccessCallback<UserDetailInfo> onSuccess,
                                          ApiResultCallback<UserDetailInfo> onFailure) {
        getUserDetail(userId, onSuccess, onFailure);
    }

    public static void queryUserDetailInfo(int userId, SuccessCallback<UserDetailInfo> onSuccess,
                                           ApiResultCallback<UserDetailInfo> onFailure) {
        getUserDetail(userId, onSuccess, onFailure);
    }

    public static void getSetPubmsgGrade(SuccessCallback<Integer> onSuccess, ApiResultCallback<Integer> onFailure) {
        // The answer's data is a single number.
        single(api().getSetPubmsgGrade(), onSuccess, onFailure);
    }

    /**
     * Sends the fields the given user carries; description says whether the edit is of the
     * description (type 1) or of the other fields (type 0).
     */
    public static void updateUser(User user, boolean description, SuccessCallback<Void> onSuccess,
                                  ApiResultCallback<Void> onFailure) {
        // Unset profile fields go as null and the nickname price as 0, so a plain profile save
        // never sends a nickname price. The last argument is the description flag as 1 or 0.
        done(api().updateUserProfile(user.getUserName(), user.getNickName(), null, user.getAvatar(),
                user.getPhoneNum(), user.getDescription(), 0, user.getWeixinName(), null, null, null, null,
                null, null, null, null, user.getGender(), user.getAddress(), user.getStarSign(), 0,
                description ? 1 : 0), onSuccess, onFailure);
    }

    public static void getEditNickRule(SuccessCallback<EditNickRule> onSuccess, ApiResultCallback<EditNickRule> onFailure) {
        single(api().getEditNickRule(), onSuccess, onFailure);
    }

    /**
     * Like updateUser, with the price of a nickname change once the free changes are used up
     * (nickDiamond 0 for a free change).
     */
    public static void updateNickName(User user, int nickDiamond, SuccessCallback<Void> onSuccess,
                                      ApiResultCallback<Void> onFailure) {
        // Differs from updateUser only in the last two arguments: the price is passed on and the
        // description flag is always 0. For example, updateNickName(user, 30) sends 30 and 0.
        done(api().updateUserProfile(user.getUserName(), user.getNickName(), null, user.getAvatar(),
                user.getPhoneNum(), user.getDescription(), 0, user.getWeixinName(), null, null, null, null,
                null, null, null, null, user.getGender(), user.getAddress(), user.getStarSign(), nickDiamond,
                0), onSuccess, onFailure);
    }

    public static void getUserAccount(SuccessCallback<UserAccount> onSuccess, ApiResultCallback<UserAccount> onFailure) {
        single(api().getUserAccount(), onSuccess, onFailure);
    }

    public static void fetchUserAccount(SuccessCallback<UserAccount> onSuccess, ApiResultCallback<UserAccount> onFailure) {
        getUserAccount(onSuccess, onFailure);
    }

    public static void getRecommendUsers(SuccessCallback<List<User>> onSuccess, ApiResultCallback<List<User>> onFailure) {
        list(api().getRecommendedUsers(), onSuccess, onFailure);
    }

    public static void searchUsers(String keyword, int page, int pageSize, SuccessCallback<SearchResponse> onSuccess,
                                   ApiResultCallback<SearchResponse> onFailure) {
        // Page and size go to the server as given; the whole search result object comes back, not
        // a list.
        single(api().searchUsers(keyword, page, pageSize), onSuccess, onFailure);
    }

    public static void getContacts(int page, int pageSize, SuccessCallback<MeContactsResponse> onSuccess,
                                   ApiResultCallback<MeContactsResponse> onFailure) {
        // Reads the partner-connection endpoint, paged as given.
        single(api().getPartnerConnections(page, pageSize), onSuccess, onFailure);
    }

    public static void getPrivatePermission(SuccessCallback<PrivatePermissionResponse> onSuccess,
                                            ApiResultCallback<PrivatePermissionResponse> onFailure) {
        single(api().getPrivateMsgPermission(), onSuccess, onFailure);
    }

    public static void getPrivateMessagePermission(SuccessCallback<PrivatePermissionResponse> onSuccess,
                                                   ApiResultCallback<PrivatePermissionResponse> onFailure) {
        getPrivatePermission(onSuccess, onFailure);
    }

    public static void getAddressByLocation(String location, SuccessCallback<Address> onSuccess,
                                            ApiResultCallback<Address> onFailure) {
        // location goes as one text value, in whatever format the caller built.
        single(api().getAddress(location), onSuccess, onFailure);
    }

    public static void uploadLocation(String location, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        done(api().saveAddress(location), onSuccess, onFailure);
    }

    public static void getMyAlbum(SuccessCallback<List<Album>> onSuccess, ApiResultCallback<List<Album>> onFailure) {
        // Asks getUserAlbum with user id -1, which is passed to the server as it is.
        getUserAlbum(-1, onSuccess, onFailure);
    }

    public static void getUserAlbum(int userId, SuccessCallback<List<Album>> onSuccess,
                                    ApiResultCallback<List<Album>> onFailure) {
        // A single request for page 0 with size 100, so at most the first 100 photos arrive; no
        // further pages are fetched.
        list(api().getUserPhotos(0, 100, userId), onSuccess, onFailure);
    }

    public static void getMaterialGroups(SuccessCallback<List<MaterialListResponse>> onSuccess,
                                         ApiResultCallback<List<MaterialListResponse>> onFailure) {
        list(api().getMaterialGroups(), onSuccess, onFailure);
    }

    public static void getMaterialDetail(int groupId, SuccessCallback<List<MaterialDetailResponse>> onSuccess,
                                         ApiResultCallback<List<MaterialDetailResponse>> onFailure) {
        list(api().getMaterialDetail(groupId), onSuccess, onFailure);
    }

    /**
     * The failure callback takes an Integer, as its callers' do; no body comes with it.
     */
    public static void addAlbumPhoto(String url, SuccessCallback<UploadPhotoResponse> onSuccess,
                                     ApiResultCallback<Integer> onFailure) {
        // The caller's failure callback is wrapped so that any data the envelope carried is
        // replaced by null. A null callback stays null, so call() skips it.
        single(api().uploadPhoto(url), onSuccess,
                onFailure == null ? null : (code, message, response) -> onFailure.onResult(code, message, null));
    }

    public static void deleteAlbum(int albumId, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        done(api().invalidatePhoto(albumId), onSuccess, onFailure);
    }

    public static void report(int userId, String roomId, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        // roomId travels with the report; report and reportUser send the same request.
        done(api().reportUser(userId, roomId), onSuccess, onFailure);
    }

    public static void reportUser(int userId, String roomId, SuccessCallback<Void> onSuccess,
                                  ApiResultCallback<Void> onFailure) {
        report(userId, roomId, onSuccess, onFailure);
    }

    // ---------------------------------------------------------------- follows

    public static void changeRelation(int userId, int relation, User user, SuccessCallback<FollowResponse> onSuccess,
                                      ApiResultCallback<FollowResponse> onFailure) {
        // Without a room, the simple follow endpoint is used and relation is passed as given;
        // followUser is the same request.
        single(api().followUserSimple(userId, relation), onSuccess, onFailure);
    }

    public static void changeRelation(int userId, int relation, String roomId, User user,
                                      SuccessCallback<FollowResponse> onSuccess,
                                      ApiResultCallback<FollowResponse> onFailure) {
        // With a room id, the room-aware follow endpoint is used; follow(...) sends the same
        // request.
        single(api().followUser(userId, relation, roomId), onSuccess, onFailure);
    }

    public static void follow(int userId, int relation, String roomId, User user,
                              SuccessCallback<FollowResponse> onSuccess, ApiResultCallback<FollowResponse> onFailure) {
        changeRelation(userId, relation, roomId, user, onSuccess, onFailure);
    }

    public static void followUser(int userId, int relation, User user, SuccessCallback<FollowResponse> onSuccess,
                                  ApiResultCallback<FollowResponse> onFailure) {
        changeRelation(userId, relation, user, onSuccess, onFailure);
    }

    public static void followUsers(CharSequence userIds, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        // The ids go as one text value, as the CharSequence reads.
        done(api().batchFollow(userIds.toString()), onSuccess, onFailure);
    }

    public static void getFollowHistories(int page, int pageSize, SuccessCallback<List<FollowHistory>> onSuccess,
                                          ApiResultCallback<List<FollowHistory>> onFailure) {
        list(api().getFollowingHistory(page, pageSize), onSuccess, onFailure);
    }

    public static void fetchTopUsers(TopFansFragment.TopFragmentType type, int page, int pageSize,
                                     SuccessCallback<List<TopUser>> onSuccess, ApiResultCallback<List<TopUser>> onFailure) {
        // type must not be null. Receive lists use getReceiveTopList and send lists use
        // getSendTopList, with period 1, 2 or 3 following week, month and year. For example,
        // GIFT_TO_OTHER_MONTH asks getSendTopList(page, pageSize, 2). Every other type falls
        // through to the fans list.
        switch (type) {
            case GIFT_TO_ME_WEEK:
                list(api().getReceiveTopList(page, pageSize, 1), onSuccess, onFailure);
                break;
            case GIFT_TO_ME_MONTH:
                list(api().getReceiveTopList(page, pageSize, 2), onSuccess, onFailure);
                break;
            case GIFT_TO_ME_YEAR:
                list(api().getReceiveTopList(page, pageSize, 3), onSuccess, onFailure);
                break;
            case GIFT_TO_OTHER_WEEK:
                list(api().getSendTopList(page, pageSize, 1), onSuccess, onFailure);
                break;
            case GIFT_TO_OTHER_MONTH:
                list(api().getSendTopList(page, pageSize, 2), onSuccess, onFailure);
                break;
            case GIFT_TO_OTHER_YEAR:
                list(api().getSendTopList(page, pageSize, 3), onSuccess, onFailure);
                break;
            default:
                list(api().getFansTopList(page, pageSize), onSuccess, onFailure);
                break;
        }
    }

    /**
     * Its callers' callbacks take the list as List<HandselUser> or as a raw List.
     */
    public static void getHandselUsers(int page, int pageSize, int userId, SuccessCallback<? super List<HandselUser>> onSuccess,
                                       ApiResultCallback<? super List<HandselUser>> onFailure) {
        // The method references adapt the wildcard callbacks to the exact List<HandselUser> types
        // that list() takes; a null callback stays null.
        list(api().getHandselUsers(page, pageSize, userId), onSuccess == null ? null : onSuccess::onSuccess,
                onFailure == null ? null : onFailure::onResult);
    }

    public static void getHandselCount(int userId, SuccessCallback<HandselCount> onSuccess,
                                       ApiResultCallback<HandselCount> onFailure) {
        single(api().getHandselData(userId), onSuccess, onFailure);
    }

    // ---------------------------------------------------------------- feeds and explore

    public static void getFeeds(FeedType type, int page, int pageSize, SuccessCallback<List<Feed>> onSuccess,
                                ApiResultCallback<List<Feed>> onFailure) {
        // type must not be null. HOT ignores page and pageSize and reads the rooms out of the
        // hot-room answer, and a SUCCESS answer without data gives a null list. FOLLOW is paged,
        // and any other type reads the latest rooms.
        switch (type) {
            case HOT:
                call(api().getHotRooms(), response -> response.getData() == null ? null : response.getData().getRooms(),
                        onSuccess, onFailure);
                break;
            case FOLLOW:
                list(api().getFollowingRooms(page, pageSize), onSuccess, onFailure);
                break;
            default:
                list(api().getLatestRooms(page, pageSize), onSuccess, onFailure);
                break;
        }
    }

    public static void getHotRooms(SuccessCallback<HotRoomWithBanner> onSuccess, ApiResultCallback<HotRoomWithBanner> onFailure) {
        // The whole hot-room result, banners included, unlike getFeeds(HOT), which keeps only the
        // rooms.
        single(api().getHotRooms(), onSuccess, onFailure);
    }

    public static void loadHomeBanner(SuccessCallback<HomeBanner> onSuccess, ApiResultCallback<HomeBanner> onFailure) {
        single(api().getHomeBanner(), onSuccess, onFailure);
    }

    public static void getGameFeeds(int gameId, int page, int pageSize, SuccessCallback<List<Feed>> onSuccess,
                                    ApiResultCallback<List<Feed>> onFailure) {
        list(api().getGamingRooms(gameId, page, pageSize), onSuccess, onFailure);
    }

    public static void getExploreList(int discoverId, int type, int needReplay, int page, int pageSize,
                                      SuccessCallback<ExploreList> onSuccess, ApiResultCallback<ExploreList> onFailure) {
        // All five values go to the server unchanged; loadExploreList sends the same request.
        single(api().getExploreDetail(discoverId, type, needReplay, page, pageSize), onSuccess, onFailure);
    }

    public static void loadExploreList(int discoverId, int type, int needReplay, int page, int pageSize,
                                       SuccessCallback<ExploreList> onSuccess, ApiResultCallback<ExploreList> onFailure) {
        getExploreList(discoverId, type, needReplay, page, pageSize, onSuccess, onFailure);
    }

    public static void getExploreChannels(SuccessCallback<List<ExploreTabs>> onSuccess,
                                          ApiResultCallback<List<ExploreTabs>> onFailure) {
        // All tabs, whereas getExploreTabs reads only the user's own tabs.
        list(api().getAllExploreTabs(), onSuccess, onFailure);
    }

    public static void getExploreTabs(SuccessCallback<List<ExploreTab>> onSuccess,
                                      ApiResultCallback<List<ExploreTab>> onFailure) {
        list(api().getUserExploreTabs(), onSuccess, onFailure);
    }

    public static void getAttitudeIcons(SuccessCallback<List<AttitudeIcon>> onSuccess,
                                        ApiResultCallback<List<AttitudeIcon>> onFailure) {
        list(api().getAttitudeIconConfig(), onSuccess, onFailure);
    }

    /**
     * One page of the follows, grouped under their index letters.
     */
    public static void getFollowMap(int page, int pageSize, SuccessCallback<Map<String, List<User>>> onSuccess,
                                    ApiResultCallback<Map<String, List<User>>> onFailure) {
        // Goes through call() directly with BaseMapResponse::getData, because this envelope is a
        // BaseMapResponse rather than the BaseResponse that map() takes.
        call(api().getFollowsV21(page, pageSize), BaseMapResponse::getData, onSuccess, onFailure);
    }

    /**
     * The ready-made comments offered in the live room's comment panel.
     */
    public static void getShortcutWords(SuccessCallback<List<ShortCutWord>> onSuccess,
                                        ApiResultCallback<List<ShortCutWord>> onFailure) {
        list(api().getShortcutWords(), onSuccess, onFailure);
    }

    /**
     * One page of a user's follows, latest first; otherUserId is the user whose list it is.
     */
    public static void getFollows(int page, int pageSize, int otherUserId, SuccessCallback<List<User>> onSuccess,
                                  ApiResultCallback<List<User>> onFailure) {
        list(api().getFollows(page, pageSize, otherUserId), onSuccess, onFailure);
    }

    public static void getFans(int page, int pageSize, int otherUserId, SuccessCallback<List<User>> onSuccess,
                               ApiResultCallback<List<User>> onFailure) {
        list(api().getFans(page, pageSize, otherUserId), onSuccess, onFailure);
    }

    /**
     * Follows and groups whose names match the keyword, as share targets.
     */
    public static void searchShareTargets(String keyword, SuccessCallback<List<ShareTargetModel>> onSuccess,
                                          ApiResultCallback<List<ShareTargetModel>> onFailure) {
        list(api().searchFollowsV2(keyword), onSuccess, onFailure);
    }

    public static void searchFollows(int page, int pageSize, String keyword, int otherUserId,
                                     SuccessCallback<List<User>> onSuccess, ApiResultCallback<List<User>> onFailure) {
        // Keyword search within one user's follows, paged as given.
        list(api().searchFollows(page, pageSize, keyword, otherUserId), onSuccess, onFailure);
    }

    /**
     * The users who follow and are followed by the current user, under their index letters; with
     * a group id, for inviting into that group.
     */
    public static void getBothFollowList(Integer groupId, SuccessCallback<Map<String, List<User>>> onSuccess,
                                         ApiResultCallback<Map<String, List<User>>> onFailure) {
        // getGroupFollowList passes null here. As in getFollowMap, the envelope is a
        // BaseMapResponse read through call() directly.
        call(api().getBothFollowList(groupId), BaseMapResponse::getData, onSuccess, onFailure);
    }

    /**
     * The mutual follows under their index letters: the cached lists at once (when there are
     * any), then the server's answer, which replaces the cache before it is handed on.
     */
    public static void getGroupFollowList(SuccessCallback<Map<String, List<User>>> onSuccess,
                                          ApiResultCallback<Map<String, List<User>>> onFailure) {
        // LinkedHashMap keeps the letters in the order in which the cached rows are read.
        Map<String, List<User>> cached = new java.util.LinkedHashMap<>();
        // Opened on the calling thread and read synchronously, so the cached answer arrives before
        // this method returns.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        Stream.of(realm.where(RealmGroupFollowList.class).findAll()).forEach(GroupFollowListConsumer.create(cached));
        // Closed straight after reading, so the map handed on must hold plain values rather than
        // live realm objects; readCachedFollowList builds such copies from a row.
        realm.close();
        // Nothing is delivered from an empty cache. With a filled cache, onSuccess runs twice:
        // first now with the cache, and later with the server's answer. Callers must therefore
        // accept a second call.
        if (!cached.isEmpty() && onSuccess != null) {
            onSuccess.onSuccess(cached);
        }
        getBothFollowList(null, groups -> {
            // The server's answer is stored before the caller hears of it, so a cache read inside
            // onSuccess sees the new lists. On failure, the cached delivery, if there was one,
            // stands and onFailure follows.
            updateGroupFollowList(groups);
            if (onSuccess != null) {
                onSuccess.onSuccess(groups);
            }
        }, onFailure);
    }

    /**
     * Stores the lists under their letters; a cached letter the new answer lacks is dropped.
     */
    public static void updateGroupFollowList(Map<String, List<User>> groups) {
        // A null answer leaves the cache as it is, whereas an empty map deletes every cached
        // letter.
        if (groups == null) {
            return;
        }
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        // Deletions and writes happen in one transaction, so a reader never sees some letters gone
        // while the new ones are not yet written.
        realm.beginTransaction();
        // The live result is copied into an ArrayList first, so deleting rows can't change the
        // collection being walked.
        Stream.of(new ArrayList<>(realm.where(RealmGroupFollowList.class).findAll()))
                .forEach(GroupFollowListUpdateConsumer.create(groups));
        for (Map.Entry<String, List<User>> entry : groups.entrySet()) {
            io.realm.RealmList<RealmUser> users = new io.realm.RealmList<>();
            // A letter with a null list is stored with no users.
            if (entry.getValue() != null) {
                for (User user : entry.getValue()) {
                    // copyToRealmOrUpdate needs the object to have a primary key; a user already
                    // stored under that key is overwritten, not duplicated.
                    users.add(realm.copyToRealmOrUpdate(user.getRealmData()));
                }
            }
            // The letter row replaces any old row with the same key. For example, with A, B and C
            // cached and an answer of A and D, A is rewritten, D is added, and B and C are
            // deleted.
            realm.copyToRealmOrUpdate(new RealmGroupFollowList(entry.getKey(), users));
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Turns one cached row into plain User values under its letter. A row without users gives an
     * empty list, so the letter still appears.
     */
    @SuppressWarnings("unchecked")
    static void readCachedFollowList(Map groups, RealmGroupFollowList list) {
        List<User> users = new ArrayList<>();
        if (list.getUsers() != null) {
            for (RealmUser user : list.getUsers()) {
                users.add(User.realmValueOf(user));
            }
        }
        groups.put(list.getKey(), users);
    }

    /**
     * Deletes the row when the new answer has no such letter. It must run inside an open write
     * transaction, as in updateGroupFollowList.
     */
    static void dropStaleFollowList(Map groups, RealmGroupFollowList list) {
        if (!groups.containsKey(list.getKey())) {
            list.deleteFromRealm();
        }
    }

    /**
     * userIds is a comma-separated list.
     */
    public static void createGroup(String name, String userIds, String avatar,
                                   SuccessCallback<CreateGroupResult> onSuccess,
                                   ApiResultCallback<CreateGroupResult> onFailure) {
        // userIds is passed through unchanged, and the answer's group result comes back as data.
        single(api().createGroup(name, userIds, avatar), onSuccess, onFailure);
    }

    public static void inviteToGroup(int groupId, String userIds, SuccessCallback<InviteGroupResult> onSuccess,
                                     ApiResultCallback<InviteGroupResult> onFailure) {
        single(api().inviteToGroup(groupId, userIds), onSuccess, onFailure);
    }

    public static void uploadExploreTabs(String discoverIds, SuccessCallback<Void> onSuccess,
                                         ApiResultCallback<Void> onFailure) {
        // discoverIds goes as one text value; only the code comes back.
        done(api().uploadDiscoverUser(discoverIds), onSuccess, onFailure);
    }

    public static void getDiscoverId(String title, SuccessCallback<Integer> onSuccess, ApiResultCallback<Integer> onFailure) {
        // Looks up a discover id by its title; the answer's data is the number.
        single(api().getDiscoverId(title), onSuccess, onFailure);
    }

    public static void getBanners(SuccessCallback<List<Banner>> onSuccess, ApiResultCallback<List<Banner>> onFailure) {
        list(api().getFuncBanners(), onSuccess, onFailure);
    }

    public static void getClientMenus(SuccessCallback<List<ClientMenu>> onSuccess,
                                      ApiResultCallback<List<ClientMenu>> onFailure) {
        list(api().getClientMenu(), onSuccess, onFailure);
    }

    public static void fetchSplashList(SuccessCallback<List<SplashResponse>> onSuccess,
                                       ApiResultCallback<List<SplashResponse>> onFailure) {
        list(api().getGuidePages(), onSuccess, onFailure);
    }

    public static void getGameData(ShowGameType type, SuccessCallback<GameData> onSuccess,
                                   ApiResultCallback<GameData> onFailure) {
        // type.getCode() is the number sent; getGameDesPage asks the same endpoint.
        single(api().getGames(type.getCode()), onSuccess, onFailure);
    }

    public static void getGameDesPage(ShowGameType type, SuccessCallback<GameData> onSuccess,
                                      ApiResultCallback<GameData> onFailure) {
        getGameData(type, onSuccess, onFailure);
    }

    // ---------------------------------------------------------------- rooms

    public static void preCreateRoom(SuccessCallback<UserPreCreateLiveRoomResponse> onSuccess,
                                     ApiResultCallback<UserPreCreateLiveRoomResponse> onFailure) {
        single(api().getPrecreateRoom(), onSuccess, onFailure);
    }

    public static void createRoom(CreateRoomRequest request, SuccessCallback<Void> onSuccess,
                                  ApiResultCallback<Void> onFailure) {
        // Four fields of the request are sent, and only the answer's code counts.
        done(api().createRoom(request.getRoomId(), request.getRoomDescription(), request.getRoomCover(),
                request.getVid()), onSuccess, onFailure);
    }

    public static void createPrivateRoom(CreatePrivateRoomRequest request, SuccessCallback<Void> onSuccess,
                                         ApiResultCallback<Void> onFailure) {
        // A missing private-live type or invite type goes out as 0; the invite lists and the
        // password are passed as the request holds them.
        done(api().createPrivateRoom(request.getRoomId(), request.getRoomDescription(), request.getRoomCover(),
                request.getVid(), request.getPrivateLiveType() == null ? 0 : request.getPrivateLiveType().code,
                allIn(request), request.getInviteUserIds(), request.getInviteGroupIds(), request.getPassword()),
                onSuccess, onFailure);
    }

    public static void updatePrivateRoom(CreatePrivateRoomRequest request, SuccessCallback<Void> onSuccess,
                                         ApiResultCallback<Void> onFailure) {
        // Sends only the invite settings and the password, not the cover, description or video id.
        done(api().updatePrivateRoom(request.getRoomId(), allIn(request), request.getInviteUserIds(),
                request.getInviteGroupIds(), request.getPassword()), onSuccess, onFailure);
    }

    private static int allIn(CreatePrivateRoomRequest request) {
        // 0 when the invite type is unset, otherwise its code.
        return request.getPrivateLiveInviteType() == null ? 0 : request.getPrivateLiveInviteType().code;
    }

    public static void saveLiveCover(String roomId, String description, String cover, String vid,
                                     SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        // Same four fields as createRoom, sent to the room-update endpoint.
        done(api().updateRoom(roomId, description, cover, vid), onSuccess, onFailure);
    }

    public static void getLiveCovers(String roomId, SuccessCallback<LiveCoverResponse> onSuccess,
                                     ApiResultCallback<LiveCoverResponse> onFailure) {
        single(api().getRoomCovers(roomId), onSuccess, onFailure);
    }

    public static void getRoomActivity(String roomId, int page, int pageSize, SuccessCallback<FeedActivity> onSuccess,
                                       ApiResultCallback<FeedActivity> onFailure) {
        single(api().getRoomActivity(roomId, page, pageSize), onSuccess, onFailure);
    }

    public static void resetRoomImage(String roomId) {
        // No callbacks, so the outcome is never reported; the empty string goes as the image
        // address.
        done(api().updateOwnerVideo(roomId, ""), null, null);
    }

    public static void updateRoomImage(String roomId, String url) {
        // Fire-and-forget like resetRoomImage: transport failures are only logged by call().
        done(api().updateOwnerVideo(roomId, url), null, null);
    }

    public static void stopLive(String roomId, SuccessCallback<OwnerStopLiveResponse> onSuccess,
                                ApiResultCallback<OwnerStopLiveResponse> onFailure) {
        // onSuccess gets the data of the stop answer.
        single(api().stopRoom(roomId), onSuccess, onFailure);
    }

    public static void deleteLive(String roomId, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        done(api().deleteRoom(roomId), onSuccess, onFailure);
    }

    public static void deleteLives(String roomIds, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        // The ids go as one text value.
        done(api().deleteRooms(roomIds), onSuccess, onFailure);
    }

    public static void fetchLives(int page, int pageSize, int userId, int type, SuccessCallback<List<LiveDetail>> onSuccess,
                                  ApiResultCallback<List<LiveDetail>> onFailure) {
        list(api().getUserRooms(page, pageSize, userId, type), onSuccess, onFailure);
    }

    public static void getHisRoomDetail(String roomId, SuccessCallback<HisRoomDetailResponse> onSuccess,
                                        ApiResultCallback<HisRoomDetailResponse> onFailure) {
        single(api().getRoomDetail(roomId), onSuccess, onFailure);
    }

    public static void fetchHisLiveComments(String roomId, int id, boolean reverse, String date,
                                            SuccessCallback<HisLiveCommentAndPropDatas> onSuccess,
                                            ApiResultCallback<HisLiveCommentAndPropDatas> onFailure) {
        // reverse becomes 1 or 0; id and date pass through unchanged.
        single(api().getRoomCommentsAndProps(roomId, id, reverse ? 1 : 0, date), onSuccess, onFailure);
    }

    public static void getPrivateLiveInfo(String key, SuccessCallback<PrivateLiveInfoResponse> onSuccess,
                                          ApiResultCallback<PrivateLiveInfoResponse> onFailure) {
        single(api().getPrivateRoomInfo(key), onSuccess, onFailure);
    }

    public static void sendTrumpetMessage(String content, SuccessCallback<BaseResponse> onSuccess,
                                          ApiResultCallback<BaseResponse> onFailure) {
        single(api().useBroadcast(content), onSuccess, onFailure);
    }

    public static void sendLiveStats(String json, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        // Same endpoint as reportPlayerInfo and both reportEvent overloads: the text is sent as it
        // is.
        done(api().reportNetStat(json), onSuccess, onFailure);
    }

    public static void reportPlayerInfo(String json, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        done(api().reportNetStat(json), onSuccess, onFailure);
    }

    public static void reportEvent(String eventType, int userId, String userName, int eventValue, int appSource,
                                   int platform, long time, int socketState, SuccessCallback<Void> onSuccess,
                                   ApiResultCallback<Void> onFailure) {
        // Builds one JSON object from the eight values. put throws only for values JSON can't
        // hold, and in that case the partly built object is still sent.
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventType).put("userId", userId).put("userName", userName)
                    .put("value", eventValue).put("source", appSource).put("platform", platform)
                    .put("time", time).put("socketState", socketState);
        } catch (org.json.JSONException e) {
            Log.w(TAG, e);
        }
        done(api().reportNetStat(event.toString()), onSuccess, onFailure);
    }

    public static void reportEvent(String eventType) {
        // Sends the event type itself as the report text, with no JSON around it, and drops the
        // outcome.
        done(api().reportNetStat(eventType), null, null);
    }

    public static void getAppState(int platform, String version, SuccessCallback<AppStateResponse> onSuccess,
                                   ApiResultCallback<AppStateResponse> onFailure) {
        // Sends the platform and the installed version code from versionCode().
        single(api().getInviteConfig(platform, versionCode()), onSuccess, onFailure);
    }

    // ---------------------------------------------------------------- share and stories

    public static void shareLive(String roomId, ShareLiveFlag flag, Object target,
                                 SuccessCallback<ShareLiveResponse> onSuccess, ApiResultCallback<ShareLiveResponse> onFailure) {
        // flag supplies its code. The target may be an Integer or any object with a getCode()
        // method; targetCode turns it into a number.
        single(api().getShareLiveResponse(roomId, flag.getCode(), targetCode(target)), onSuccess, onFailure);
    }

    public static void getShareSoft(SuccessCallback<ShareAppResponse> onSuccess, ApiResultCallback<ShareAppResponse> onFailure) {
        single(api().getShareSoft(), onSuccess, onFailure);
    }

    private static int targetCode(Object target) {
        // An Integer is sent as it is.
        if (target instanceof Integer) {
            return (Integer) target;
        }
        try {
            // Otherwise getCode() is called by reflection, so an object whose getCode returns 3
            // gives 3. A null target, a missing or failing method, or a non-Integer result all end
            // in the catch and give 0.
            return (Integer) target.getClass().getMethod("getCode").invoke(target);
        } catch (Exception e) {
            return 0;
        }
    }

    public static void postShareLive(String roomId, int shareFlag, int target, int success,
                                     SuccessCallback<ShareLiveResult> onSuccess, ApiResultCallback<ShareLiveResult> onFailure) {
        // The four numbers pass through unchanged; reportLiveShare sends the same request.
        single(api().getShareLiveResult(roomId, shareFlag, target, success), onSuccess, onFailure);
    }

    public static void reportLiveShare(String roomId, int shareFlag, int target, int success,
                                       SuccessCallback<ShareLiveResult> onSuccess, ApiResultCallback<ShareLiveResult> onFailure) {
        postShareLive(roomId, shareFlag, target, success, onSuccess, onFailure);
    }

    public static void getAttitudeStory(String storyId, SuccessCallback<StoryModle> onSuccess,
                                        ApiResultCallback<StoryModle> onFailure) {
        single(api().getStoryInfo(storyId), onSuccess, onFailure);
    }

    public static void getMineStory(String prevStoryId, SuccessCallback<StoryModle> onSuccess,
                                    ApiResultCallback<StoryModle> onFailure) {
        // prevStoryId goes to the server unchanged; getOtherStory calls the other-users endpoint
        // in the same way.
        single(api().getMyStories(prevStoryId), onSuccess, onFailure);
    }

    public static void getOtherStory(String prevStoryId, SuccessCallback<StoryModle> onSuccess,
                                     ApiResultCallback<StoryModle> onFailure) {
        single(api().getStories(prevStoryId), onSuccess, onFailure);
    }

    public static void praiseStory(String storyId, int attitude, SuccessCallback<Void> onSuccess,
                                   ApiResultCallback<Void> onFailure) {
        // attitude passes through unchanged, and only the code comes back.
        done(api().attitudeStory(storyId, attitude), onSuccess, onFailure);
    }

    public static void readStory(String storyId, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        done(api().markStoryRead(storyId), onSuccess, onFailure);
    }

    public static void reportStory(String storyId, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        done(api().reportStory(storyId), onSuccess, onFailure);
    }

    public static void deleteStory(String storyId, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        done(api().deleteStory(storyId), onSuccess, onFailure);
    }

    public static void shareStory(String picUrl, int roomOwnerId, SuccessCallback<BaseResponse> onSuccess,
                                  ApiResultCallback<BaseResponse> onFailure) {
        // picUrl and the owner id go unchanged, and the envelope's data is delivered.
        single(api().createStory(picUrl, roomOwnerId), onSuccess, onFailure);
    }

    // ---------------------------------------------------------------- wallet, tasks, statistics

    public static void getCurrencies(int payType, int system, SuccessCallback<List<Currency>> onSuccess,
                                     ApiResultCallback<List<Currency>> onFailure) {
        // payType and system pass through unchanged; requestCurrencies sends the same request.
        list(api().getVirtualCurrencies(payType, system), onSuccess, onFailure);
    }

    public static void requestCurrencies(int payType, int system, SuccessCallback<List<Currency>> onSuccess,
                                         ApiResultCallback<List<Currency>> onFailure) {
        getCurrencies(payType, system, onSuccess, onFailure);
    }

    public static void getCurrencyList(Context context, SuccessCallback<List<Currency>> onSuccess,
                                       ApiResultCallback<List<Currency>> onFailure) {
        // Fixed at payType 0 and the Android platform number.
        getCurrencies(0, PLATFORM_ANDROID, onSuccess, onFailure);
    }

    /**
     * The first-recharge offers.
     */
    public static void getCurrencyList(int payType, int system, SuccessCallback<List<Currency>> onSuccess,
                                       ApiResultCallback<List<Currency>> onFailure) {
        // Same arguments as getCurrencies, sent to the first-recharge endpoint, so the two
        // getCurrencyList overloads reach different endpoints.
        list(api().getFirstRechargeCurrencies(payType, system), onSuccess, onFailure);
    }

    public static void requestPayConfigs(Context context, SuccessCallback<List<PayConfig>> onSuccess,
                                         ApiResultCallback<List<PayConfig>> onFailure) {
        // The Android platform number and the version name go with the request; a failed version
        // lookup sends empty text.
        list(api().getPayConfig(PLATFORM_ANDROID, versionName()), onSuccess, onFailure);
    }

    public static void getServerConfig(SuccessCallback<List<PayConfig>> onSuccess,
                                       ApiResultCallback<List<PayConfig>> onFailure) {
        requestPayConfigs(context(), onSuccess, onFailure);
    }

    public static void getMyPageConfig(SuccessCallback<MyPageConfig> onSuccess, ApiResultCallback<MyPageConfig> onFailure) {
        // Same platform and version values as requestPayConfigs, sent to the cash-config endpoint.
        single(api().getCashConfig(PLATFORM_ANDROID, versionName()), onSuccess, onFailure);
    }

    public static void exchangeForDiamondsByCoins(int currencyId, SuccessCallback<PayInfoResponse> onSuccess,
                                                  ApiResultCallback<PayInfoResponse> onFailure) {
        // Only the code counts: callers typed for PayInfoResponse always get null through the
        // nothing() adapters, on success and on failure alike.
        done(api().exchangeDiamondCoin(currencyId), nothing(onSuccess), nothing(onFailure));
    }

    public static void exchangeForDiamondsByTickets(int currencyId, SuccessCallback<PayInfoResponse> onSuccess,
                                                    ApiResultCallback<PayInfoResponse> onFailure) {
        // Same shape as exchangeForDiamondsByCoins, sent to another endpoint.
        done(api().backDiamondCoin(currencyId), nothing(onSuccess), nothing(onFailure));
    }

    public static void exchangeTicketsForCoins(int currencyId, SuccessCallback<PayInfoResponse> onSuccess,
                                               ApiResultCallback<PayInfoResponse> onFailure) {
        done(api().repurchaseDiamondCoin(currencyId), nothing(onSuccess), nothing(onFailure));
    }

    private static <T> SuccessCallback<Void> nothing(SuccessCallback<T> callback) {
        // Drops whatever value arrives and calls the caller with null; a null callback stays null,
        // so call() skips it.
        return callback == null ? null : value -> callback.onSuccess(null);
    }

    private static <T> ApiResultCallback<Void> nothing(ApiResultCallback<T> callback) {
        // Keeps the code and message of a failure and drops its data.
        return callback == null ? null : (code, message, value) -> callback.onResult(code, message, null);
    }

    public static void payWechatOrder(int currencyId, String deviceIp, SuccessCallback<String> onSuccess,
                                      ApiResultCallback<String> onFailure) {
        // deviceIp goes to the order request unchanged; onSuccess gets the answer's data string.
        single(api().getThirdVirtualCurrencyPay(currencyId, deviceIp), onSuccess, onFailure);
    }

    public static void requestPayOrder(int currencyId, SuccessCallback<String> onSuccess,
                                       ApiResultCallback<String> onFailure) {
        single(api().getAlipayParam(currencyId), onSuccess, onFailure);
    }

    public static void redeem(String code, SuccessCallback<Redeem> onSuccess, ApiResultCallback<Redeem> onFailure) {
        // A non-SUCCESS code goes to onFailure mapped through Code, so 1010 arrives as
        // REDEEM_USED.
        single(api().getRedeem(code), onSuccess, onFailure);
    }

    public static void getPromotionCodeState(SuccessCallback<Integer> onSuccess, ApiResultCallback<Integer> onFailure) {
        single(api().getInputWay(), onSuccess, onFailure);
    }

    public static void submitPromotionCode(String code, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        // The code goes as entered; only the answer's code counts.
        done(api().processSpreadCode(code), onSuccess, onFailure);
    }

    public static void getRechargeStandard(SuccessCallback<RechargeStandardData> onSuccess,
                                           ApiResultCallback<RechargeStandardData> onFailure) {
        single(api().getBranchNeedPay(), onSuccess, onFailure);
    }

    public static void getWithdrawDetails(SuccessCallback<List<WithdrawDetail>> onSuccess,
                                          ApiResultCallback<List<WithdrawDetail>> onFailure) {
        list(api().getWithdrawRecords(), onSuccess, onFailure);
    }

    /**
     * Withdraws the income to the bound WeChat account; localIp is sent as "spbillCreateIp".
     */
    public static void exchangeBlueDiamond(String localIp, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        done(api().exchangeBlueDiamond(localIp), onSuccess, onFailure);
    }

    public static void getUserGrades(SuccessCallback<List<UserGrade>> onSuccess, ApiResultCallback<List<UserGrade>> onFailure) {
        list(api().getUserGrades(), onSuccess, onFailure);
    }

    public static void getUserPrivileges(SuccessCallback<List<UserPrivilege>> onSuccess,
                                         ApiResultCallback<List<UserPrivilege>> onFailure) {
        list(api().getUserPrivileges(), onSuccess, onFailure);
    }

    public static void getStrongBoxInfo(SuccessCallback<UserStrongBoxInfoResponse> onSuccess,
                                        ApiResultCallback<UserStrongBoxInfoResponse> onFailure) {
        single(api().getStrongBoxInfo(), onSuccess, onFailure);
    }

    public static void dealStrongBox(int action, long gameCoin, SuccessCallback<UserStrongBoxInfoResponse> onSuccess,
                                     ApiResultCallback<UserStrongBoxInfoResponse> onFailure) {
        // action and the coin amount go unchanged; the amount is a long.
        single(api().strongBoxAction(action, gameCoin), onSuccess, onFailure);
    }

    public static void shakeMoneyTree(SuccessCallback<MoneyTreeResponse> onSuccess,
                                      ApiResultCallback<MoneyTreeResponse> onFailure) {
        single(api().shakeMoneyTree(), onSuccess, onFailure);
    }

    public static void getPartnerInfo(SuccessCallback<PartnerResposne> onSuccess, ApiResultCallback<PartnerResposne> onFailure) {
        single(api().getPartnerMainView(), onSuccess, onFailure);
    }

    public static void getPartnerRewardDetail(SuccessCallback<PartnerRewardDetailResponse> onSuccess,
                                              ApiResultCallback<PartnerRewardDetailResponse> onFailure) {
        single(api().getPartnerRewardDetail(), onSuccess, onFailure);
    }

    public static void fetchSignList(SuccessCallback<List<SignResponse>> onSuccess,
                                     ApiResultCallback<List<SignResponse>> onFailure) {
        list(api().getSignAwards(), onSuccess, onFailure);
    }

    public static void getUserCanSign(SuccessCallback<UserCanSign> onSuccess, ApiResultCallback<UserCanSign> onFailure) {
        single(api().getCanSign(), onSuccess, onFailure);
    }

    public static void fetchUserCanSign(SuccessCallback<UserCanSign> onSuccess, ApiResultCallback<UserCanSign> onFailure) {
        getUserCanSign(onSuccess, onFailure);
    }

    public static void submitSign(SuccessCallback<BaseResponse> onSuccess, ApiResultCallback<BaseResponse> onFailure) {
        // Through whole, so the envelope itself is delivered, whatever its code.
        whole(api().signIn(), onSuccess, onFailure);
    }

    public static void fetchTaskCenter(SuccessCallback<TaskInfo> onSuccess, ApiResultCallback<TaskInfo> onFailure) {
        // getTaskInfo aliases this request, whereas fetchTaskInfo reads the daily list from
        // another endpoint.
        single(api().getTaskCenterList(), onSuccess, onFailure);
    }

    public static void getTaskInfo(SuccessCallback<TaskInfo> onSuccess, ApiResultCallback<TaskInfo> onFailure) {
        fetchTaskCenter(onSuccess, onFailure);
    }

    public static void fetchTaskInfo(SuccessCallback<TaskInfo> onSuccess, ApiResultCallback<TaskInfo> onFailure) {
        single(api().getDailyTaskList(), onSuccess, onFailure);
    }

    public static void receiveTask(int taskId, SuccessCallback<TaskItem> onSuccess, ApiResultCallback<TaskItem> onFailure) {
        // taskId goes unchanged; receiveTaskItem sends the same request.
        single(api().drawTaskReward(taskId), onSuccess, onFailure);
    }

    public static void receiveTaskItem(int taskId, SuccessCallback<TaskItem> onSuccess, ApiResultCallback<TaskItem> onFailure) {
        receiveTask(taskId, onSuccess, onFailure);
    }

    public static void receiveOnlineReward(SuccessCallback<UserRewardInfo> onSuccess,
                                           ApiResultCallback<UserRewardInfo> onFailure) {
        single(api().getRetainReward(), onSuccess, onFailure);
    }

    public static void getLiveTasks(SuccessCallback<LiveTaskInfo> onSuccess, ApiResultCallback<LiveTaskInfo> onFailure) {
        single(api().getTaskStatistics(), onSuccess, onFailure);
    }

    public static void receiveTaskReward(String date, int taskNo, SuccessCallback<BaseResponse> onSuccess,
                                         ApiResultCallback<BaseResponse> onFailure) {
        // date and taskNo go unchanged; the envelope's data arrives typed as BaseResponse.
        single(api().doTask(date, taskNo), onSuccess, onFailure);
    }

    public static void getLiveStatisticsSummary(SuccessCallback<LiveStatistics> onSuccess,
                                                ApiResultCallback<LiveStatistics> onFailure) {
        single(api().getMainStatistics(), onSuccess, onFailure);
    }

    public static void getLiveStatistics(String date, SuccessCallback<LiveStatisticsDetail> onSuccess,
                                         ApiResultCallback<LiveStatisticsDetail> onFailure) {
        // The four statistics requests differ only in endpoint: summary, month, all and day, with
        // the last three taking a date text.
        single(api().getMonthStatistics(date), onSuccess, onFailure);
    }

    public static void getStatisticsDetail(String date, SuccessCallback<LiveStatisticsDetail> onSuccess,
                                           ApiResultCallback<LiveStatisticsDetail> onFailure) {
        single(api().getAllStatistics(date), onSuccess, onFailure);
    }

    public static void getStatisticsDetailByDate(String date, SuccessCallback<LiveStatisticsDetail> onSuccess,
                                                 ApiResultCallback<LiveStatisticsDetail> onFailure) {
        single(api().getDayStatistics(date), onSuccess, onFailure);
    }

    public static void getDayStatistics(String date, boolean forward, SuccessCallback<List<LiveDayStatistics>> onSuccess,
                                        ApiResultCallback<List<LiveDayStatistics>> onFailure) {
        // forward passes through as a boolean, and the answer is a list of day records.
        list(api().getDaySecondsStatistics(date, forward), onSuccess, onFailure);
    }

    public static void getFightCompareUser(int userId, SuccessCallback<FightCompareUserResponse> onSuccess,
                                           ApiResultCallback<FightCompareUserResponse> onFailure) {
        single(api().compareBranch(userId), onSuccess, onFailure);
    }

    // ---------------------------------------------------------------- settings and versions

    public static void loadPushSetting(int settingKey, SuccessCallback<List<PushSetting>> onSuccess,
                                       ApiResultCallback<List<PushSetting>> onFailure) {
        // A single request for page 0 with 100 entries; settings beyond that aren't fetched.
        list(api().getPushSettings(settingKey, 0, 100), onSuccess, onFailure);
    }

    public static void setPushSetting(int settingKey, boolean on, int userId, SuccessCallback<Void> onSuccess,
                                      ApiResultCallback<Void> onFailure) {
        // on becomes 1 or 0.
        done(api().updatePushSetting(settingKey, on ? 1 : 0, userId), onSuccess, onFailure);
    }

    public static void getPrivacyData(SuccessCallback<PrivacyData> onSuccess, ApiResultCallback<PrivacyData> onFailure) {
        single(api().getPrivacy(), onSuccess, onFailure);
    }

    public static void checkVersion(SuccessCallback<VersionData> onSuccess, ApiResultCallback<VersionData> onFailure) {
        // Sends the channel and the version code; getVersionInfo adds the device id and uses
        // another endpoint.
        single(api().getUpgrade(channel(), versionCode()), onSuccess, onFailure);
    }

    public static void getVersionInfo(SuccessCallback<VersionData> onSuccess, ApiResultCallback<VersionData> onFailure) {
        single(api().getUpgradeByChannel(channel(), versionCode(), deviceId()), onSuccess, onFailure);
    }

    public static void getAppChannel(SuccessCallback<AppChannel> onSuccess, ApiResultCallback<AppChannel> onFailure) {
        // getChannelInfo asks a related endpoint with the extra type 1.
        single(api().getAppUpdate(versionCode()), onSuccess, onFailure);
    }

    public static void getChannelInfo(SuccessCallback<AppChannel> onSuccess, ApiResultCallback<AppChannel> onFailure) {
        single(api().getAppUpdateByType(versionCode(), 1), onSuccess, onFailure);
    }

    public static void useLiveTheme(int themeId, SuccessCallback<UseThemeResponse> onSuccess,
                                    ApiResultCallback<UseThemeResponse> onFailure) {
        single(api().useTheme(themeId), onSuccess, onFailure);
    }

    /**
     * buyType is the theme's purchase type code (coin or diamond).
     */
    public static void purchaseTheme(int themeId, int buyType, SuccessCallback<BuyThemeResponse> onSuccess,
                                     ApiResultCallback<BuyThemeResponse> onFailure) {
        single(api().purchaseTheme(themeId, buyType), onSuccess, onFailure);
    }

    public static void getThemes(SuccessCallback<List<LiveTheme>> onSuccess, ApiResultCallback<List<LiveTheme>> onFailure) {
        list(api().getThemes(), onSuccess, onFailure);
    }

    public static void getMyThemes(SuccessCallback<List<LiveTheme>> onSuccess, ApiResultCallback<List<LiveTheme>> onFailure) {
        list(api().getMyThemes(), onSuccess, onFailure);
    }

    public static void getRecommendedTheme(SuccessCallback<LiveThemeBanner> onSuccess, ApiResultCallback<LiveThemeBanner> onFailure) {
        single(api().getRecommendedTheme(), onSuccess, onFailure);
    }

    // ---------------------------------------------------------------- chat, groups, emoji

    public static void fetchGroupList(ApiCallback<Groups> callback) {
        // The ApiCallback is split into its two halves: SUCCESS data goes to onSuccess and
        // anything else goes to onFailure.
        singleApi(api().getGroups(), callback);
    }

    public static void checkCreateGroup(ApiCallback<BaseSingleResponse<CheckCreateGroup>> callback) {
        // Through raw, so the whole envelope reaches onSuccess whatever its code, and the caller
        // reads the code itself.
        raw(api().checkCreateGroup(), callback);
    }

    public static void fetchGroupUnreadMessages(int groupId, SuccessCallback<Map<String, GroupUnReadMessage>> onSuccess,
                                                ApiResultCallback<Map<String, GroupUnReadMessage>> onFailure) {
        // Keyed by text; map() delivers the envelope's data map.
        map(api().getGroupUnreadList(groupId), onSuccess, onFailure);
    }

    public static void fetchLastUnReadMessages(SuccessCallback<Map<String, LaststUnReadMessage>> onSuccess,
                                               ApiResultCallback<Map<String, LaststUnReadMessage>> onFailure) {
        map(api().getUnreadMessages(), onSuccess, onFailure);
    }

    /**
     * Asks for the unread group messages; an answer that fails is asked for once more before the
     * callback hears of it.
     */
    public static <T> void fetchUnReadWithRetry(ApiCallback<T> callback) {
        // callback is used without a null check, and its onSuccess always gets null because the
        // map itself is dropped. Only the second attempt's code and message reach onFailure; those
        // of the first attempt are discarded.
        fetchLastUnReadMessages(map -> callback.onSuccess(null),
                (code, message, map) -> fetchLastUnReadMessages(again -> callback.onSuccess(null),
                        (code2, message2, again) -> callback.onFailure(code2, message2, null)));
    }

    public static void getGroupMembers(int groupId, int page, int pageSize, SuccessCallback<GroupMemberList> onSuccess,
                                       ApiResultCallback<GroupMemberList> onFailure) {
        single(api().getGroupMembers(groupId, page, pageSize), onSuccess, onFailure);
    }

    public static void kickMemberFromGroup(int groupId, int userId, SuccessCallback<KickMemberFromGroupResponse> onSuccess,
                                           ApiResultCallback<KickMemberFromGroupResponse> onFailure) {
        single(api().kickGroupMember(groupId, userId), onSuccess, onFailure);
    }

    public static void transferGroupOwner(int groupId, int userId, SuccessCallback<CessionGroupResult> onSuccess,
                                          ApiResultCallback<CessionGroupResult> onFailure) {
        single(api().changeGroupOwner(groupId, userId), onSuccess, onFailure);
    }

    public static void exitGroup(int groupId, SuccessCallback<Void> onSuccess, ApiResultCallback<Void> onFailure) {
        done(api().quitGroup(groupId), onSuccess, onFailure);
    }

    public static void updateGroup(int groupId, String name, String avatar, SuccessCallback<CreateGroupResult> onSuccess,
                                   ApiResultCallback<CreateGroupResult> onFailure) {
        // Overloads are chosen by the third argument: updateGroup(5, name, avatar) with text edits
        // the group itself, while updateGroup(5, nickname, 1) with a number edits the member's own
        // settings.
        single(api().updateGroup(groupId, name, avatar), onSuccess, onFailure);
    }

    /**
     * The member's own settings in a group: nickname and the remind flag.
     */
    public static void updateGroup(int groupId, String nickname, int remind, SuccessCallback<CreateGroupResult> onSuccess,
                                   ApiResultCallback<CreateGroupResult> onFailure) {
        updateGroupSetting(groupId, nickname, remind, onSuccess, onFailure);
    }

    /**
     * updateGroup run on the calling thread, for a caller that holds the group id as text: the
     * answer's group result, or an error when the request fails or its code is not SUCCESS.
     */
    static Object updateGroupNow(String groupId, String name, String avatar) {
        BaseSingleResponse<CreateGroupResult> response;
        try {
            // Runs on the calling thread, so it must not be called from the main thread, where
            // Android forbids network access. A non-numeric group id throws NumberFormatException
            // before anything is sent.
            response = api().updateGroup(Integer.parseInt(groupId), name, avatar).execute().body();
        } catch (IOException e) {
            // The IOException leaves as an unchecked exception, so callers without a throws clause
            // can still use the method.
            throw new java.io.UncheckedIOException(e);
        }
        // A missing body has no code and so also fails here, with null as the message text.
        if (codeOf(response) != Code.SUCCESS) {
            throw new IllegalStateException("updateGroup " + groupId + ": " + messageOf(response));
        }
        // Reached only with a SUCCESS envelope, whose data may still be null.
        return response.getData();
    }

    public static void updateGroupAvatar(int groupId, String name, String avatar,
                                         SuccessCallback<CreateGroupResult> onSuccess,
                                         ApiResultCallback<CreateGroupResult> onFailure) {
        // Same request as updateGroup with a name and avatar.
        updateGroup(groupId, name, avatar, onSuccess, onFailure);
    }

    public static void updateGroupSetting(int groupId, String nickname, int remind,
                                          SuccessCallback<CreateGroupResult> onSuccess,
                                          ApiResultCallback<CreateGroupResult> onFailure) {
        // remind passes as a number, and the answer's data is the group result.
        single(api().updateGroupMemberSetting(groupId, nickname, remind), onSuccess, onFailure);
    }

    public static void fetchEmojiPackets(SuccessCallback<List<EmojiPacketResponse>> onSuccess,
                                         ApiResultCallback<List<EmojiPacketResponse>> onFailure) {
        // 0 passes to the all-packages endpoint as given.
        list(api().getAllFacePackages(0), onSuccess, onFailure);
    }

    public static void fetchPaidEmojiPackets(String userName, SuccessCallback<List<EmojiPacketResponse>> onSuccess,
                                             ApiResultCallback<List<EmojiPacketResponse>> onFailure) {
        // Keyed by user name, not by id.
        list(api().getUserFacePackages(userName), onSuccess, onFailure);
    }

    public static void buyEmojiPacket(int packetId, int buyType, int commandType, SuccessCallback<Void> onSuccess,
                                      ApiResultCallback<Void> onFailure) {
        // packetId, buyType and commandType go unchanged; only the code counts.
        done(api().sendFacePackageCommand(packetId, buyType, commandType), onSuccess, onFailure);
    }

    public static void fetchProps(int box, SuccessCallback<List<Prop>> onSuccess, ApiResultCallback<List<Prop>> onFailure) {
        // box passes through, and the answer is the prop list.
        list(api().getAllProps(box), onSuccess, onFailure);
    }

    public static void fetchSongs(ApiCallback<SongResponse> callback) {
        // Through singleApi: SUCCESS data goes to onSuccess and anything else goes to onFailure.
        singleApi(api().getKtvTop(), callback);
    }

    // ---------------------------------------------------------------- live room (LiveFragmentPresenter)

    public static void getLiveGradeLimit(int version, SuccessCallback<com.seldaren.kratos.data.api.response.GradeLimitResponse> onSuccess,
                                         ApiResultCallback<com.seldaren.kratos.data.api.response.GradeLimitResponse> onFailure) {
        // version passes through unchanged.
        single(api().getLiveGradeLimit(version), onSuccess, onFailure);
    }

    /**
     * The grades needed to go live and to send red envelopes; every outcome goes to the one callback.
     */
    public static void getLiveGradeConfig(ApiResultCallback<com.seldaren.kratos.data.api.response.LiveGradeResponse> callback) {
        // callback must not be null, because the success lambda calls it without a check. Success
        // arrives as onResult(SUCCESS, null, value), so the one method has to branch on the code.
        single(api().getLiveGradeConfig(PLATFORM_ANDROID, versionName()), value -> callback.onResult(Code.SUCCESS, null, value), callback);
    }

    public static void getContinuousPropsConfig(SuccessCallback<List<com.seldaren.kratos.data.api.response.PropsContinousConfigItem>> onSuccess,
                                                ApiResultCallback<List<com.seldaren.kratos.data.api.response.PropsContinousConfigItem>> onFailure) {
        list(api().getContinuousPropsConfig(), onSuccess, onFailure);
    }

    public static void getEnterRoomReward(SuccessCallback<com.seldaren.kratos.data.api.response.UserRewardInfo> onSuccess,
                                          ApiResultCallback<com.seldaren.kratos.data.api.response.UserRewardInfo> onFailure) {
        single(api().getEnterRoomReward(), onSuccess, onFailure);
    }

    public static void sendProps(String roomId, int userToId, int propId, int num, Integer posIndex,
                                 SuccessCallback<com.seldaren.kratos.data.api.socket.response.PropsResponse> onSuccess,
                                 ApiResultCallback<com.seldaren.kratos.data.api.socket.response.PropsResponse> onFailure) {
        // posIndex may be null and is then passed on as null.
        single(api().sendProps(roomId, userToId, propId, num, posIndex), onSuccess, onFailure);
    }

    public static void getPropsBanners(SuccessCallback<List<com.seldaren.kratos.data.api.response.PropsBanner>> onSuccess,
                                       ApiResultCallback<List<com.seldaren.kratos.data.api.response.PropsBanner>> onFailure) {
        list(api().getPropsBanners(), onSuccess, onFailure);
    }

    public static void getShareLiveCoin(int roomId, SuccessCallback<com.seldaren.kratos.data.api.socket.response.ShareLiveGetCoinResponse> onSuccess,
                                        ApiResultCallback<com.seldaren.kratos.data.api.socket.response.ShareLiveGetCoinResponse> onFailure) {
        single(api().getShareLiveCoin(roomId), onSuccess, onFailure);
    }

    public static void getElegantPlayerRewardRate(long roomId, int anchorUserId,
                                                  SuccessCallback<com.seldaren.kratos.data.api.response.PlayerRewardRateResponse> onSuccess,
                                                  ApiResultCallback<com.seldaren.kratos.data.api.response.PlayerRewardRateResponse> onFailure) {
        // roomId is a long here, while most room ids in this class are text.
        single(api().getElegantPlayerRewardRate(roomId, anchorUserId), onSuccess, onFailure);
    }

    public static void getGames12DealLog(String roomId, SuccessCallback<List<com.seldaren.kratos.data.api.response.GameHistoryRecordResponse>> onSuccess,
                                         ApiResultCallback<List<com.seldaren.kratos.data.api.response.GameHistoryRecordResponse>> onFailure) {
        list(api().getGames12DealLog(roomId), onSuccess, onFailure);
    }

    public static void getBaccaratDealLog(String roomId, SuccessCallback<List<com.seldaren.kratos.data.api.response.BaccaratGameHistoryRecordResponse>> onSuccess,
                                          ApiResultCallback<List<com.seldaren.kratos.data.api.response.BaccaratGameHistoryRecordResponse>> onFailure) {
        list(api().getBaccaratDealLog(roomId), onSuccess, onFailure);
    }

    public static void getPinshiDealLog(String roomId, SuccessCallback<List<com.seldaren.kratos.data.api.response.TenFlightGameHistoryRecordResponse>> onSuccess,
                                        ApiResultCallback<List<com.seldaren.kratos.data.api.response.TenFlightGameHistoryRecordResponse>> onFailure) {
        list(api().getPinshiDealLog(roomId), onSuccess, onFailure);
    }

    public static void getSanguoDealLog(String roomId, SuccessCallback<List<com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse>> onSuccess,
                                        ApiResultCallback<List<com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse>> onFailure) {
        list(api().getSanguoDealLog(roomId), onSuccess, onFailure);
    }

    public static void getGame18DealLog(String roomId, SuccessCallback<List<com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse>> onSuccess,
                                        ApiResultCallback<List<com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse>> onFailure) {
        // Reads its log into the same record type as getSanguoDealLog.
        list(api().getGame18DealLog(roomId), onSuccess, onFailure);
    }

    // ---------------------------------------------------------------- game histories

    public static void getHundredBullHistory(int roomId, int bout, SuccessCallback<HundredBullHistoryResponse> onSuccess,
                                             ApiResultCallback<HundredBullHistoryResponse> onFailure) {
        // roomId and bout pass through; getPinshiHistory reads its answer into the same type.
        single(api().getHundredBullHistory(roomId, bout), onSuccess, onFailure);
    }

    public static void getPinshiHistory(int roomId, int bout, SuccessCallback<HundredBullHistoryResponse> onSuccess,
                                        ApiResultCallback<HundredBullHistoryResponse> onFailure) {
        single(api().getPinshiHistory(roomId, bout), onSuccess, onFailure);
    }

    public static void getBaccaratHistory(int roomId, int bout, SuccessCallback<BaccaratHistoryResponse> onSuccess,
                                          ApiResultCallback<BaccaratHistoryResponse> onFailure) {
        single(api().getBaccaratHistory(roomId, bout), onSuccess, onFailure);
    }

    public static void requestOdysseyHistory(int roomId, int bout, SuccessCallback<OdysseyHistoryResponse> onSuccess,
                                             ApiResultCallback<OdysseyHistoryResponse> onFailure) {
        single(api().getOdysseyHistory(roomId, bout), onSuccess, onFailure);
    }

    public static void getHundredBankerHistory(int roomId, SuccessCallback<HundredBullBankerHistoryResponse> onSuccess,
                                               ApiResultCallback<HundredBullBankerHistoryResponse> onFailure) {
        single(api().getHundredBullBankerHistory(roomId), onSuccess, onFailure);
    }

    public static void getHundredBullBankers(int roomId, SuccessCallback<List<HundredBullBankerResponse>> onSuccess,
                                             ApiResultCallback<List<HundredBullBankerResponse>> onFailure) {
        list(api().getHundredBullBankers(roomId), onSuccess, onFailure);
    }

    public static void getHundredBullSingleRecords(int roomId, SuccessCallback<List<List<TyrantTodayResponse>>> onSuccess,
                                                   ApiResultCallback<List<List<TyrantTodayResponse>>> onFailure) {
        // The list holds lists of winners, as getBoutWinners answers.
        list(api().getBoutWinners(roomId), onSuccess, onFailure);
    }

    public static void getGameWinners(int type, int page, int pageSize, SuccessCallback<List<GameWinner>> onSuccess,
                                      ApiResultCallback<List<GameWinner>> onFailure) {
        // type, page and size pass through unchanged.
        list(api().getGameWinners(type, page, pageSize), onSuccess, onFailure);
    }

    public static void getInvitePage(SuccessCallback<InviteInfo> onSuccess, ApiResultCallback<InviteInfo> onFailure) {
        single(api().listInvitePage(), onSuccess, onFailure);
    }

    /**
     * One page of invited friends, after the one whose user id is maxInviteUserId (0 for the first
     * page).
     */
    public static void getInviteList(int maxInviteUserId, int pageSize, SuccessCallback<InviteInfo> onSuccess,
                                     ApiResultCallback<InviteInfo> onFailure) {
        single(api().getInviteList(maxInviteUserId, pageSize), onSuccess, onFailure);
    }

    public static void getInviteRules(SuccessCallback<InviteRule> onSuccess, ApiResultCallback<InviteRule> onFailure) {
        single(api().getInviteRules(), onSuccess, onFailure);
    }

    public static void getInviteDiamond(int inviteUserId, SuccessCallback<GetDiamondResult> onSuccess,
                                        ApiResultCallback<GetDiamondResult> onFailure) {
        single(api().getInviteDiamond(inviteUserId), onSuccess, onFailure);
    }

    public static void getHotUsers(int page, int pageSize, SuccessCallback<PopularUsersResponse> onSuccess,
                                   ApiResultCallback<PopularUsersResponse> onFailure) {
        single(api().getHotUsers(page, pageSize), onSuccess, onFailure);
    }

    public static void getVipList(SuccessCallback<List<VipResponse>> onSuccess, ApiResultCallback<List<VipResponse>> onFailure) {
        list(api().getVipList(), onSuccess, onFailure);
    }

    public static void getPictureDict(SuccessCallback<List<PictureDictResponse>> onSuccess,
                                      ApiResultCallback<List<PictureDictResponse>> onFailure) {
        list(api().getPictureDict(), onSuccess, onFailure);
    }

    /**
     * The users this user has blocked, grouped under their index letters.
     */
    public static void getBlacks(SuccessCallback<Map<String, List<User>>> onSuccess,
                                 ApiResultCallback<Map<String, List<User>>> onFailure) {
        // A map envelope read through call() directly, like getFollowMap.
        call(api().getBlacks(), BaseMapResponse::getData, onSuccess, onFailure);
    }

    /**
     * Matches the phone numbers of the address book (a JSON list) against the users.
     */
    public static void searchPhoneContacts(String phoneListJson, int type, SuccessCallback<List<SearchFriendResponse>> onSuccess,
                                           ApiResultCallback<List<SearchFriendResponse>> onFailure) {
        list(api().searchPhoneContacts(phoneListJson, type), onSuccess, onFailure);
    }

    public static void getWeiboFriends(String uid, String accessToken, SuccessCallback<List<SearchFriendResponse>> onSuccess,
                                       ApiResultCallback<List<SearchFriendResponse>> onFailure) {
        // The uid and access token go to this app's server through ApiService, not to Weibo.
        list(api().getWeiboFriends(uid, accessToken), onSuccess, onFailure);
    }

    public static void getNearbyUsers(int page, int pageSize, SuccessCallback<NearbyUsersResponse> onSuccess,
                                      ApiResultCallback<NearbyUsersResponse> onFailure) {
        single(api().getNearbyUsers(page, pageSize), onSuccess, onFailure);
    }

    public static void getNearbyUsersV2(int page, int pageSize, int userId, String otherId,
                                        SuccessCallback<List<NearbyData>> onSuccess, ApiResultCallback<List<NearbyData>> onFailure) {
        // userId and otherId both pass through; otherId is text.
        list(api().getNearbyUsersV2(page, pageSize, userId, otherId), onSuccess, onFailure);
    }

    public static void getHundredBullTodayRecords(int roomId, SuccessCallback<List<TyrantTodayResponse>> onSuccess,
                                                  ApiResultCallback<List<TyrantTodayResponse>> onFailure) {
        // Flat list from the day-winners endpoint for one room.
        list(api().getDayWinners(roomId), onSuccess, onFailure);
    }

    public static void requestPlaceBet(long roomId, Object bets, SuccessCallback<LuckFruitStartData> onSuccess,
                                       ApiResultCallback<LuckFruitStartData> onFailure) {
        // bets is turned into JSON with the shared Gson and sent as one text field, so any object
        // Gson can write is accepted.
        single(api().startFruitGame(roomId, gson.toJson(bets)), onSuccess, onFailure);
    }

    // ---------------------------------------------------------------- socket

    private static SocketManager socket() {
        // Every socket method below goes through this singleton.
        return SocketManager.getInstance();
    }

    public static synchronized void connectSocket() {
        // The flag is set under the class lock, so two concurrent first calls still add only one
        // listener.
        if (!socketWatched) {
            socketWatched = true;
            SocketStateChangeListener listener = SocketStateListener.getInstance();
            socket().addListener(listener::onStateChanged);
        }
        // connect() runs on every call; SocketManager decides what a second connect does.
        socket().connect();
    }

    public static void disconnectSocket() {
        // Stops the socket but leaves socketWatched set, so a later connectSocket doesn't add the
        // listener again.
        socket().stop();
    }

    public static SocketState getSocketState() {
        return socket().getSocketState();
    }

    static void onSocketStateChanged(SocketState state) {
        Log.d(TAG, "socket " + state);
        // a closed socket is opened again a little later (SocketManager's timeout check)
        if (state == SocketState.CLOSE) {
            socket().scheduleTimeoutCheck();
        }
    }

    public static void sendMessage(MessageRequest request) {
        socket().sendMessage(request);
    }

    public static void sendInputStatus(boolean inputting, int receiverId, int userId) {
        socket().sendInputStatus(inputting, receiverId, userId);
    }

    public static void requestUnreadMessages(int userId) {
        socket().getUnReadChat(userId);
    }

    public static void leaveChat(int userId) {
        socket().cancelUnReadState(userId);
    }

    public static void markGroupMessagesRead(int groupId, int chatId) {
        socket().groupChatRead(groupId, chatId);
    }

    public static void enterRoom(String roomId, boolean chatroom, boolean inRoom, String head, String name,
                                 int intervalSeconds) {
        // All six values pass to SocketManager.enterRoom in the same order.
        socket().enterRoom(roomId, chatroom, inRoom, head, name, intervalSeconds);
    }

    public static void leaveRoom(String roomId) {
        socket().quitRoom(roomId);
    }

    public static void stopLive() {
        socket().stopLive();
    }

    public static void kickSeatUser(int userId, String roomId) {
        socket().kickSeatUser(userId, roomId);
    }

    public static void updateBlackRelation(int userId, String roomId) {
        socket().kickUserFromRoom(userId, roomId);
    }

    public static void notifyPhoneCall(String roomId) {
        socket().playerPhoneOffHookState(roomId);
    }

    public static void syncPushUrl(String roomId, long timestamp) {
        socket().changePlayerPushUrlSuccess(roomId, timestamp);
    }

    public static void queryLiveAccount(String roomId) {
        socket().queryGameAccount(roomId);
    }

    public static void queryBetHistory(String roomId) {
        socket().getDiceBetHistory(roomId);
    }

    public static void queryDiceBetHistory(String roomId) {
        socket().getDiceBetHistory(roomId);
    }

    public static void requestDealCards(String roomId) {
        // false is passed as the second argument of beginDeal.
        socket().beginDeal(roomId, false);
    }

    public static void setAssist(String source, int userId) {
        // The user id goes as text with the number 1; cancelAssist sends the same shape to
        // removeAssist.
        socket().addAssist(String.valueOf(userId), 1);
    }

    public static void cancelAssist(String source, int userId) {
        socket().removeAssist(String.valueOf(userId), 1);
    }

    public static void cancelFinalAssist(int userId) {
        // Takes the id as a number, unlike setAssist and cancelAssist.
        socket().removePermAssist(userId);
    }

    public static void sendRedPacket(String roomId, int allMoney, String type, String value, String amount) {
        // allMoney goes as a number and the other values as text, all unchanged.
        socket().sendRedEnvelope(roomId, allMoney, type, value, amount);
    }

    public static void send(FightCreateRoomRequest request) {
        // The send overloads are picked by request type; send(FightReadyRequest) and
        // sendFightReady do the same thing.
        socket().createFightRoom(request);
    }

    public static void send(FightDoubleInfoRequest request) {
        socket().sendFightDoubleInfo(request);
    }

    public static void send(FightReadyRequest request) {
        socket().sendFightReady(request);
    }

    public static void send(FightSurrenderRequest request) {
        socket().surrenderFight(request);
    }

    public static void send(FightCloseRequest request) {
        socket().closeFight(request);
    }

    public static void sendFightReady(FightReadyRequest request) {
        socket().sendFightReady(request);
    }

    public static void setFightIdentity(String roomId, int role, long tuition) {
        // role and tuition pass through unchanged; tuition is a long.
        socket().setFightSetting(roomId, role, tuition);
    }

    public static void searchFightUser(String roomId, String keyword) {
        socket().searchFightUser(roomId, keyword);
    }

    public static void inviteFightUser(String roomId, int userId) {
        socket().inviteFightUser(roomId, userId);
    }

    public static void replyFightInvite(int userId, String roomId, String inviteToken, int inviteUserId, int accept) {
        // All five values pass to handleFightInvite in the same order.
        socket().handleFightInvite(userId, roomId, inviteToken, inviteUserId, accept);
    }

    public static void sendBaijialeBet(BaijialeBetRequest request) {
        socket().sendBaijialeBet(request);
    }

    public static void uploadBetInfo(UploadThreeKindomsUserBetInfoRequest request) {
        // The uploadBetInfo overloads are picked by request type, and each goes to its game's
        // socket method.
        socket().uploadThreeKingdomsBetInfo(request);
    }

    public static void uploadBetInfo(UploadTenFlightUserBetInfoRequest request) {
        socket().uploadTenFlightBetInfo(request);
    }

    public static void uploadBetInfo(UploadBaccaratUserBetInfoRequest request) {
        socket().uploadBaccaratBetInfo(request);
    }

    public static void uploadUserBetInfo(UploadUserBetInfoRequest request) {
        socket().uploadUserBetInfo(request);
    }

    public static void uploadOdysseyUserBetInfo(UploadOdysseyUserBetInfoRequest request) {
        socket().uploadOdysseyBetInfo(request);
    }

    public static void setLiveListener(Object listener) {
        liveListener = listener;
    }

    /**
     * A game-room request that carries only its type; the socket adds the room it is in.
     */
    private static void roomMessage(MessageType type) {
        socket().sendSeat(type);
    }

    public static void queryRoomInfo(String roomId) {
        // queryRoomInfo, requestRoomInfo, requestRoomData, getRoomState and refreshRoomCache all
        // send ENTER_ROOM.
        roomMessage(MessageType.ENTER_ROOM);
    }

    public static void requestRoomInfo(String roomId) {
        queryRoomInfo(roomId);
    }

    public static void requestRoomData(String roomId) {
        queryRoomInfo(roomId);
    }

    public static void getRoomState(String roomId) {
        queryRoomInfo(roomId);
    }

    public static void syncGameState(String roomId) {
        // Sends BET_RESULT.
        roomMessage(MessageType.BET_RESULT);
    }

    public static void refreshGameInfo(String roomId) {
        // GET_USERS is shared with requestSeatStatus and requestSeatUpdate.
        roomMessage(MessageType.GET_USERS);
    }

    public static void refreshRoomCache(String roomId) {
        // Sends ENTER_ROOM again; it does not touch the cache map, which only clearCache changes.
        queryRoomInfo(roomId);
    }

    public static void clearRoomCache(String roomId) {
        clearCache(roomId);
    }

    public static void clearCache(String key) {
        // Locked on the map itself, as cache access is throughout this class.
        synchronized (cache) {
            cache.remove(key);
        }
    }

    public static void requestSeatStatus(String roomId) {
        roomMessage(MessageType.GET_USERS);
    }

    public static void requestSeatUpdate(String roomId) {
        roomMessage(MessageType.GET_USERS);
    }

    public static void requestAddSeat(String roomId) {
        roomMessage(MessageType.ADD_SEAT);
    }

    public static void notifyPreAddSeat(String roomId) {
        roomMessage(MessageType.BEGIN_ADD_SEAT);
    }

    public static void notifyBetting(String roomId) {
        // notifyBetting, startBetting and notifyDiceDialog all send BETTING.
        roomMessage(MessageType.BETTING);
    }

    public static void startBetting(String roomId) {
        roomMessage(MessageType.BETTING);
    }

    public static void notifyDiceDialog(String roomId) {
        roomMessage(MessageType.BETTING);
    }

    public static void placeBet(String roomId, int amount) {
        // The current user's id goes as text, and it is 0 when no user is signed in.
        socket().sendBetWithAmount(roomId, String.valueOf(currentUserId()), amount);
    }

    public static void raiseBet(String roomId, int multiple) {
        // No room is passed; the multiple goes with the user id as text.
        socket().sendAddRaise(String.valueOf(currentUserId()), multiple);
    }

    public static void applyToBeBanker(int roomId) {
        socket().sendBankerUp(roomId);
    }

    public static void applyToLeaveBanker(int roomId) {
        socket().sendBankerDown(roomId);
    }

    public static void pauseRoom(String roomId) {
        // Same socket call as notifyPhoneCall.
        socket().playerPhoneOffHookState(roomId);
    }

    private static int currentUserId() {
        User user = KratosApplication.getCurrentUser();
        // A missing user gives 0.
        return user == null ? 0 : user.getUserId();
    }

    /**
     * The streaming session ends with the live: the listener set for it is let go.
     */
    public static void releaseSession() {
        liveListener = null;
    }

    static void notifyLiveStart() {
        // The four notify methods only log the current listener, which may be null.
        Log.d(TAG, "live start " + liveListener);
    }

    static void notifyLiveStop() {
        Log.d(TAG, "live stop " + liveListener);
    }

    static void notifyLiveMute() {
        Log.d(TAG, "live mute " + liveListener);
    }

    static void notifyLiveEnd() {
        Log.d(TAG, "live end " + liveListener);
    }

    public static void sendMaterialSound(String roomId, String soundLink, double seconds) {
        // seconds is a double and passes through unchanged.
        socket().sendAssistMaterial(roomId, soundLink, seconds);
    }

    /**
     * Removes a message from this device: its stored row (matched by local id) and the two local
     * files given, where they exist. Returns the message.
     */
    static Object removeMsg(Message message, String localPath, String resizedPath) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        try {
            // Looked up by local id, so a message that was never stored locally leaves the realm
            // untouched.
            RealmMessage stored = realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst();
            if (stored != null) {
                // The transaction opens only when there is a row to delete.
                realm.beginTransaction();
                stored.deleteFromRealm();
                realm.commitTransaction();
            }
        } finally {
            // Closed in finally so that the realm instance is released even when the query or the
            // delete throws.
            realm.close();
        }
        for (String path : new String[]{localPath, resizedPath}) {
            // Null or empty paths are skipped and a failed delete is ignored; each file is handled
            // independently of the row.
            if (!TextUtils.isEmpty(path)) {
                new File(path).delete();
            }
        }
        // Hands back the same message so that callers can chain on it.
        return message;
    }

    public static void deleteUserSession(int userId) {
        // Fire-and-forget: with no callbacks, only transport failures are logged.
        done(api().deleteChatSession(userId), null, null);
    }

    public static void deleteGroupMessages(int groupId, int groupChatId) {
        done(api().deleteGroupChat(groupId, groupChatId), null, null);
    }

    /**
     * Offers the text to the apps that can send it.
     */
    public static void shareText(String text) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        // FLAG_ACTIVITY_NEW_TASK is required because the chooser is started from a non-activity
        // context.
        android.content.Intent chooser = android.content.Intent.createChooser(send, null)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(chooser);
    }

    // ---------------------------------------------------------------- downloads

    /**
     * Fetches url into dir/name on the calling thread and returns the file's path, or null when
     * the download fails.
     */
    public static String downloadFile(String url, String dir, String name) {
        // No progress listener; the same null results apply.
        return downloadFileWithProgress(url, dir, name, null);
    }

    public static String downloadFileWithProgress(String url, String dir, String name, ProgressListener listener) {
        // A null or empty url gives null without any I/O.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File folder = new File(dir);
        // The folder is created with its parents when missing; if it can't be created, the result
        // is null.
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        // A url that OkHttp can't parse throws IllegalArgumentException here, outside the try,
        // instead of returning null.
        Request request = new Request.Builder().url(url).build();
        // A plain client with no token interceptor; try-with-resources closes the response on
        // every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body returns null before the file is opened, so no
            // file is created.
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // contentLength() is -1 when the server doesn't send the length; no percentages are
            // then reported until the final 100.
            long total = body.contentLength();
            long read = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    read += count;
                    if (listener != null && total > 0) {
                        // Worked example: a total of 1000 bytes read in chunks of 300 gives 30,
                        // 60, 90 and then 100 from the last chunk. Equal consecutive percentages
                        // are sent only once.
                        int percent = (int) (read * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.progress(percent);
                        }
                    }
                }
            }
            // Guarantees exactly one final 100: it is sent here only when the loop didn't already
            // send it, as with an unknown length.
            if (listener != null && lastPercent != 100) {
                listener.progress(100);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w(TAG, "download failed: " + url, e);
            // A failed transfer deletes the partly written file and returns null; the listener may
            // already have seen some percentages.
            file.delete();
            return null;
        }
    }

    /**
     * Loads a bitmap from a file path, a file: address or an http(s) address, on the calling
     * thread; null when it can't be had.
     */
    public static Bitmap loadBitmap(String uri) throws IOException {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        // An absolute path is decoded straight from disk; decodeFile gives null for a missing or
        // undecodable file.
        if (uri.startsWith("/")) {
            return BitmapFactory.decodeFile(uri);
        }
        if (uri.startsWith("file://")) {
            // A file: address is reduced to its path first.
            return BitmapFactory.decodeFile(Uri.parse(uri).getPath());
        }
        // Anything else is fetched over the network on the calling thread. A network error comes
        // out as IOException, and a scheme OkHttp can't handle throws IllegalArgumentException.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(uri).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx answer, a missing body or undecodable bytes give null.
            return response.isSuccessful() && body != null ? BitmapFactory.decodeStream(body.byteStream()) : null;
        }
    }

    // ---------------------------------------------------------------- image addresses

    /**
     * The address of a stored image scaled to width x height (0 or less keeps that side) at the
     * given quality (0 or less keeps the stored one). Local paths and non-http addresses are
     * returned as they are.
     */
    public static Uri buildImageUrl(String url, int width, int height, int quality) {
        if (TextUtils.isEmpty(url)) {
            // Null or empty gives Uri.EMPTY, never null.
            return Uri.EMPTY;
        }
        if (url.startsWith("/")) {
            // Absolute local paths become file: URIs.
            return Uri.fromFile(new File(url));
        }
        // An address that already carries a query is returned untouched, so processing parameters
        // are never added twice. Anything not starting with http passes as parsed, while https
        // addresses start with http and are processed.
        if (!url.startsWith("http") || url.contains("?")) {
            return Uri.parse(url);
        }
        // Worked example: for an address u with width 200, height 0 and quality 80, the result is
        // u + "?imageView2/2/w/200/q/80". With all three at 0 or below, it is u + "?imageView2/2".
        StringBuilder address = new StringBuilder(url).append("?imageView2/2");
        if (width > 0) {
            address.append("/w/").append(width);
        }
        if (height > 0) {
            address.append("/h/").append(height);
        }
        if (quality > 0) {
            address.append("/q/").append(quality);
        }
        return Uri.parse(address.toString());
    }

    public static Uri buildImageUri(String url, int width, int height, int quality) {
        // This method and the alias builders below all return buildImageUrl's result unchanged, so
        // a change there reaches every one of them.
        return buildImageUrl(url, width, height, quality);
    }

    /**
     * Scaled and blurred with the given radius and sigma.
     */
    public static Uri buildImageUri(String url, int width, int height, int radius, int sigma) {
        // In this five-argument overload the last two values are the blur radius and sigma, not a
        // quality.
        return getBlurImageUrl(url, width, height, radius, sigma);
    }

    public static Uri getBlurImageUrl(String url, int width, int height, int radius, int sigma) {
        // Addresses that buildImageUrl would not process are handed back to it, so they come back
        // as it returns them: empty as Uri.EMPTY, local paths as file: URIs and the rest as
        // parsed.
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains("?")) {
            return buildImageUrl(url, width, height, -1);
        }
        // Sizes below 1 are raised to 1: width 0, height 300, radius 20 and sigma 10 give u +
        // "?imageMogr2/thumbnail/1x300/blur/20x10".
        return Uri.parse(url + "?imageMogr2/thumbnail/" + Math.max(width, 1) + "x" + Math.max(height, 1)
                + "/blur/" + radius + "x" + sigma);
    }

    public static Uri buildAvatarUri(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri buildAvatarUrl(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri buildIconUrl(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri buildMessageImageUri(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static String buildOriginalUrl(String url, int width, int height, int quality) {
        // Same address as buildImageUrl, returned as text.
        return buildImageUrl(url, width, height, quality).toString();
    }

    public static Uri buildPreviewUri(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri buildResizedImageUri(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri buildResizedImageUrl(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri buildResizedUri(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri buildThumbUri(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri getAvatarUrl(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri getImageUri(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri getImageUrl(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri getResizedImageUri(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri getResizedImageUrl(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri getResizedUrl(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri resizeImageUri(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static Uri resizeImageUrl(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality);
    }

    public static String getThumbnailUrl(String url, int width, int height, int quality) {
        return buildImageUrl(url, width, height, quality).toString();
    }

    public static Uri parseImageUri(String url) {
        // With -1 for every value, nothing is appended except "?imageView2/2" itself, so a plain
        // http address still gains that suffix.
        return buildImageUrl(url, -1, -1, -1);
    }

    public static String normalizeImageUrl(String url) {
        // Text form of parseImageUri's result.
        return buildImageUrl(url, -1, -1, -1).toString();
    }

    // ---------------------------------------------------------------- uploads (Qiniu)

    public static void getUploadToken(SuccessCallback<String> onSuccess, ApiResultCallback<String> onFailure) {
        // onSuccess gets the answer's data string; requestUploadToken sends the same request.
        single(api().getPhotoToken(), onSuccess, onFailure);
    }

    public static void requestUploadToken(SuccessCallback<String> onSuccess, ApiResultCallback<String> onFailure) {
        getUploadToken(onSuccess, onFailure);
    }

    /**
     * Uploads the file at path with the upload token; the callback gets the stored key, on the
     * main thread.
     */
    public static void uploadFile(String path, String token, UploadCallback<String> callback) {
        // Each upload gets its own new thread named upload.
        new Thread(UploadRunnable.create(path, token, callback), "upload").start();
    }

    public static void uploadImage(String path, String token, UploadCallback<String> callback) {
        // uploadImage and uploadPhotoFile start the same upload.
        uploadFile(path, token, callback);
    }

    public static void uploadPhotoFile(String path, String token, UploadCallback<String> callback) {
        uploadFile(path, token, callback);
    }

    private static synchronized UploadManager uploadManager() {
        // Built once under the class lock, so later changes of ApiConfig.host aren't picked up.
        if (uploadManager == null) {
            String host = "https://" + ApiConfig.host.replace("/", "");
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new com.qiniu.android.common.ServiceAddress(host, null), null))
                    .recorder(null, QiniuKeyGenerator.getInstance())
                    .build());
        }
        return uploadManager;
    }

    @SuppressWarnings("unchecked")
    static void runUpload(String path, String token, UploadCallback owner) {
        try {
            // Failures before the upload starts, such as a null path, are caught below and
            // reported to the owner on the main thread.
            File file = new File(path);
            // The stored key is the current time in milliseconds, an underscore and the file name,
            // so a time of 123 gives 123_photo.jpg. Two uploads of the same name differ unless
            // they start in the same millisecond.
            String key = System.currentTimeMillis() + "_" + file.getName();
            UpCompletionHandler done = QiniuCompleteCallback.create(owner);
            uploadManager().put(file, key, token, done, new UploadOptions(null, null, false,
                    QiniuProgressListener.getInstance(), QiniuCancellationChecker.getInstance()));
        } catch (Exception e) {
            // An error thrown before put is delivered on the main thread, like completions.
            AndroidSchedulers.mainThread().createWorker().schedule(() -> owner.onFailure(UploadError.ofUnexpected(e)));
        }
    }

    static String uploadRecordKey(String key, File file) {
        // Joins the key and the hash of the absolute path, so key k with hash -5 gives k_-5, and
        // one key used on two files gets two record names.
        return key + "_" + file.getAbsolutePath().hashCode();
    }

    @SuppressWarnings("unchecked")
    static void onUploadComplete(UploadCallback owner, String key, ResponseInfo info, JSONObject response) {
        // Always moves to the main thread, whatever thread the SDK calls back on.
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            // Success needs a non-null ResponseInfo that reports OK; anything else becomes an
            // UploadError built from that info.
            if (info != null && info.isOK()) {
                // Prefers the key the server echoes; with no response or no key field, the
                // generated key is used.
                String stored = response == null ? key : response.optString("key", key);
                owner.onSuccess(stored);
            } else {
                owner.onFailure(UploadError.ofQiniu(info));
            }
        });
    }

    static void onUploadProgress(String key, double percent) {
        // percent is a fraction: 0.42 logs 42%, and the value is truncated rather than rounded, so
        // 0.999 logs 99%.
        Log.d(TAG, "upload " + key + " " + (int) (percent * 100) + "%");
    }

    static boolean isDebugMode() {
        // Reads the debug flag from AppPrefs.
        return AppPrefs.DEBUG_MODE;
    }

    // ---------------------------------------------------------------- follow results and orderings

    static int compareStrings(String first, String second) {
        // Case-sensitive: "a" compared with "B" is positive, because 'a' sorts after every capital
        // letter. A null first argument throws.
        return first.compareTo(second);
    }

    static int compareStringsIgnoreCase(String first, String second) {
        // Case-insensitive: "a" compared with "B" is negative.
        return first.compareToIgnoreCase(second);
    }

    @SuppressWarnings("unchecked")
    static void forwardGroupCount(SuccessCallback next, String groupId, Integer count) {
        // The count is passed on unchanged; with no next callback, nothing happens.
        if (next != null) {
            next.onSuccess(count);
        }
    }

    @SuppressWarnings("unchecked")
    static void forwardGroupMembers(SuccessCallback next, String groupId, List members) {
        // The member list is passed on unchanged; with no next callback, nothing happens.
        if (next != null) {
            next.onSuccess(members);
        }
    }

    @SuppressWarnings("unchecked")
    static void onFollowResponse(int position, User user, int count, SuccessCallback next,
                                           FollowResponse response) {
        // The caller's callback runs before the follow event is posted, and the event is posted
        // even when there is no callback.
        if (next != null) {
            next.onSuccess(response);
        }
        postFollowResult(true, response, user, position);
    }

    static void onGroupMemberFollowResponse(int position, User user, int count, SuccessCallback next,
                                               FollowResponse response) {
        // Same handling as onFollowResponse.
        onFollowResponse(position, user, count, next, response);
    }

    static void notifyFollowed(FollowResponse response, int position, User user) {
        postFollowResult(true, response, user, position);
    }

    /**
     * A follow that went through is told to the lists showing that user, by its position.
     */
    static void postFollowResult(boolean success, FollowResponse response, User user, int position) {
        // A failure or a null user posts nothing. Otherwise the event carries the list position
        // and the user id to the default EventBus.
        if (success && user != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.seldaren.kratos.event.FollowEvent(position, user.getUserId()));
        }
    }
}
