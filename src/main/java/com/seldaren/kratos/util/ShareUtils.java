/*
 * Shares titles, text, links and images to WeChat chats and Moments, Weibo, QQ, QZone and SMS,
 * choosing per target between a text-only path, a bundled drawable resource and a network image.
 * shareTo is the entry point: prepareShareInfo validates and trims a ShareInfo in place, then a
 * switch on ShareTarget sends it to one platform method. Most platform methods first check that
 * the platform's package is installed and otherwise show a "not installed" toast. Network images
 * are fetched asynchronously through the Fresco image pipeline, and the platform message is built
 * and sent in the subscriber callback on ThreadUtils.EXECUTOR. The singleton's constructor
 * initialises ShareSDK once, and ShareSDK completion listeners post EventBus events such as
 * ShareSuccessGetCoinEvent.
 */
package com.seldaren.kratos.util;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ShareInfo;
import com.seldaren.kratos.event.ShareLiveRewardEvent;
import com.seldaren.kratos.event.ShareSuccessGetCoinEvent;
import com.seldaren.kratos.util.view.SocialAppChecker;
import com.seldaren.kratos.view.toast.ToastHelper;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-share state apart from the singleton instance; every IWeiboShareAPI, IWXAPI and
 * ShareSDK Platform is obtained again on each call, so methods can be called in any order.
 */
public class ShareUtils {
    /**
     * volatile makes the unlocked read in getInstance see a fully constructed instance once
     * another thread has published it.
     */
    private static volatile ShareUtils mInstance;

    /**
     * ShareSDK is initialised here once, with the application context, before any share method can
     * run because callers must go through getInstance.
     */
    private ShareUtils() {
        try {
            ShareSDK.initSDK(KratosApplication.getAppContext());
        } catch (Exception e) {
            // Any initialisation exception is only printed, so the singleton is still created and
            // later ShareSDK calls run against whatever state initSDK left.
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking: the first null test skips the lock on the common path, and the
     * second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static ShareUtils getInstance() {
        if (mInstance == null) {
            synchronized (ShareUtils.class) {
                if (mInstance == null) {
                    mInstance = new ShareUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Writes the bitmap as a PNG at fileName, creating parent folders first, and returns false
     * only when bitmap is null; an existing file is kept as it is and the result is still true.
     */
    public static boolean saveBitmap(String fileName, Bitmap bitmap, int size) throws IOException {
        boolean isOk = true;
        if (bitmap != null) {
            File file = new File(fileName);
            // An existing file is never overwritten, which is why the resource-sharing methods
            // delete SHARE_IMAGE_PATH before calling this.
            if (!file.exists()) {
                // 开始创建 图片文件的父文件夹
                File fileFolder = new File(fileName.substring(0, fileName.lastIndexOf(File.separator)));
                if (!fileFolder.exists()) {
                    fileFolder.mkdirs();
                }
                // 开始创建 图片
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileName));
                // size is passed as the compress quality, which Android ignores for the lossless
                // PNG format.
                bitmap.compress(Bitmap.CompressFormat.PNG, size, bos);
                bos.flush();
                bos.close();
            }
        } else {
            // A null bitmap writes nothing and reports false without touching the file system.
            isOk = false;
        }
        return isOk;
    }

    /********************************************
     * 新浪微博
     ********************************************/

    /**
     * 分享链接到新浪微博
     */
    public void shareWebToWeibo(String title, String content, String targetUrl, String imageUrl) {
        // Shares title, content and link to Weibo with an image loaded from imageUrl; the message
        // is sent only after the image arrives, from the pipeline callback.
        if (!ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.sina.weibo")) {
            showNotInstalledToast("微博");
            return;
        }
        // The Weibo API object is created and registered on every call, and registration happens
        // before the support check below.
        IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(KratosApplication.getAppContext(), "YOUR_WEIBO_APP_KEY");
        weiboShareAPI.registerApp();
        // When the installed Weibo client does not support the API, the method returns without
        // sending and without a toast.
        if (weiboShareAPI.isWeiboAppSupportAPI()) {

            final TextObject textObject = new TextObject();
            textObject.title = title;
            // The link is appended to the content after one space, e.g. content "Watch" and
            // targetUrl "U" give the text "Watch U".
            textObject.text = content + " " + targetUrl;

            // Local thumbnail previews and progressive rendering let the pipeline return an
            // earlier decoded version if one is available.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setProgressiveRenderingEnabled(true)
                            .build();
            // The request is asynchronous and tagged with this singleton as caller context;
            // nothing is shared until the subscriber fires.
            DataSource<CloseableReference<CloseableImage>> dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    ImageObject imageObject = new ImageObject();
                    imageObject.setImageObject(bitmap);
                    // Clients reporting a support level of 10351 or more get text and image in one
                    // multi-message; lower levels get only the text, so the loaded bitmap is
                    // dropped.
                    if (weiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
                        sendWeiboMultiMessage(weiboShareAPI, textObject, imageObject);
                    } else {
                        sendWeiboMessage(weiboShareAPI, textObject);
                    }
                }

                // A failed image load sends nothing to Weibo and shows no message.
                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                }
            }, ThreadUtils.EXECUTOR);

        }
    }

    /**
     * 分享文字到新浪微博
     */
    private void shareTextToWeibo(String content) {
        // Text-only Weibo share: only the content string is sent, as a single-object message, with
        // no title or image.
        if (!ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.sina.weibo")) {
            showNotInstalledToast("微博");
            return;
        }
        IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(KratosApplication.getAppContext(), "YOUR_WEIBO_APP_KEY");
        weiboShareAPI.registerApp();
        // Unsupported clients are skipped silently, the same as in shareWebToWeibo.
        if (weiboShareAPI.isWeiboAppSupportAPI()) {
            TextObject textObject = new TextObject();
            textObject.text = content;
            sendWeiboMessage(weiboShareAPI, textObject);
        }
    }

    /**
     * 分享链接到新浪微博
     */
    private void shareWeiboWithResource(String title, String content, String targetUrl, int imageId) {
        // Same as shareWebToWeibo, except the image comes synchronously from a drawable resource
        // instead of the network, so the request is sent before this method returns.
        if (!ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.sina.weibo")) {
            showNotInstalledToast("微博");
            return;
        }
        IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(KratosApplication.getAppContext(), "YOUR_WEIBO_APP_KEY");
        weiboShareAPI.registerApp();
        if (weiboShareAPI.isWeiboAppSupportAPI()) {

            TextObject textObject = new TextObject();
            textObject.title = title;
            textObject.text = content + " " + targetUrl;

            ImageObject imageObject = new ImageObject();
            Bitmap bitmap = null;
            try {
                // decodeResource returns null for a resource it cannot decode, and exceptions are
                // only printed, so the ImageObject may be given a null bitmap.
                bitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), imageId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageObject.setImageObject(bitmap);
            // The same 10351 threshold as shareWebToWeibo chooses between text plus image and text
            // alone.
            if (weiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
                sendWeiboMultiMessage(weiboShareAPI, textObject, imageObject);
            } else {
                sendWeiboMessage(weiboShareAPI, textObject);
            }
        }
    }

    /**
     * Builds a multi-object Weibo message; a null text or image argument leaves that slot of the
     * message unset rather than failing.
     */
    private void sendWeiboMultiMessage(IWeiboShareAPI weiboShareAPI,
                                       TextObject textObject, ImageObject imageObject) {

        // 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (textObject != null) {
            weiboMessage.textObject = textObject;
        }

        if (imageObject != null) {
            weiboMessage.imageObject = imageObject;
        }

        // 发送消息到微博，使用 SendMultiMessageToWeiboRequest
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds, so requests made in different
        // milliseconds get distinct ids.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // The request is launched through KratosApplication's current activity, so it relies on an
        // activity being in the foreground.
        weiboShareAPI.sendRequest(KratosApplication.getCurrentActivity(), request);
    }

    /**
     * Sends a single media object, used by every Weibo path when the multi-message level is not
     * supported or only text is shared.
     */
    private void sendWeiboMessage(IWeiboShareAPI weiboShareAPI,
                                  BaseMediaObject textObject) {

        // 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        weiboMessage.mediaObject = textObject;

        // 发送消息到微博，使用 SendMessageToWeiboRequest
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        weiboShareAPI.sendRequest(KratosApplication.getCurrentActivity(), request);
    }

    /********************************************
     * 微信版本
     ********************************************/

    /**
     * 通过网络加载图片，分享链接(网页)到微信会话
     * @param title     标题
     * @param content   描述
     * @param targetUrl 目标url地址
     * @param imgUrl    分享图片的网络地址
     */
    public void shareWebpageToWechat(String title, String content, String targetUrl, String imgUrl) {
        // Shares a web page card to WeChat with a thumbnail downloaded from imgUrl; the scene
        // field is left at its default, unlike shareWebpageToMoments which sets the timeline
        // scene.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mm")) {
            // The thumbnail is fetched first because WXMediaMessage needs the bitmap before the
            // request is sent.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setProgressiveRenderingEnabled(true)
                            .build();
            DataSource<CloseableReference<CloseableImage>> dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    // The whole WeChat request is built inside the callback, on
                    // ThreadUtils.EXECUTOR, because it needs the decoded bitmap.
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = targetUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = content;
                    msg.setThumbImage(bitmap);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The millisecond timestamp gives each request its own transaction id.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;

                    // A new IWXAPI is created for each send rather than kept in a field.
                    IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
                    api.sendReq(req);
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // On a failed image load the data source is closed and no share is attempted,
                    // so the user sees no feedback.
                    dataSource.close();
                }
            }, ThreadUtils.EXECUTOR);

        } else {
            showNotInstalledToast("微信");
        }
    }

    public void copyAndOpenWechat(Context context, String text) {
        // Copies text to the clipboard and opens WeChat's launcher activity, leaving the user to
        // paste it; used for text-only WECHAT shares.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mm")) {
            // The launcher activity is looked up because the explicit component below needs a
            // concrete activity class name, not just the package.
            ActivityInfo info = findLauncherActivity(KratosApplication.getAppContext(), "com.tencent.mm");

            if (info != null) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName("com.tencent.mm", info.name));
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KratosApplication.getAppContext().startActivity(intent);
            } else {
                // Installed but without a resolvable launcher activity is reported with the same
                // toast as not installed.
                showNotInstalledToast("微信");
            }

        } else {
            showNotInstalledToast("微信");
        }
    }

    /**
     * 通过网络加载图片，分享链接(网页)到微信朋友圈
     * @param title     标题
     * @param content   描述
     * @param targetUrl 目标url地址
     * @param imgUrl    分享图片的网络地址
     */
    public void shareWebpageToMoments(String title, String content, String targetUrl, String imgUrl) {
        // Same flow as shareWebpageToWechat, with the request's scene set to the timeline so the
        // card goes to Moments.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mm")) {

            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setProgressiveRenderingEnabled(true)
                            .build();
            DataSource<CloseableReference<CloseableImage>> dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = targetUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = content;
                    msg.setThumbImage(bitmap);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline; // 表示分享到朋友圈

                    IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
                    api.sendReq(req);
                }

                // Failure here neither closes the data source nor tells the user; nothing is
                // shared.
                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, ThreadUtils.EXECUTOR);
        } else {
            showNotInstalledToast("微信");
        }
    }

    /**
     * 分享文本到微信朋友圈
     * @param text       分享文本
     */
    public void shareTextToWechat(String text) {
        // Posts plain text to the WeChat timeline scene, synchronously and without any image.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mm")) {

            // 初始化一个WXTextObject对象
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;

            // 用WXTextObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(textObj);
            // The same text is used as both body and title of the message.
            msg.title = text;

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline; // 表示分享到朋友圈

            IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
            // Sent directly on the calling thread, since no image has to be loaded first.
            api.sendReq(req);

        } else {
            showNotInstalledToast("微信");
        }
    }

    /********************************************
     * QQ版本
     ********************************************/

    /**
     * 分享网页到QQ
     * @param title      分享标题
     * @param content    分享内容
     * @param targetUrl  点击分享时，打开的地址
     * @param imgUrl     分享的图片地址
     * @param roomId     房间id
     * @param liveType   直播类型
     */
    private void shareWebToQQ(String title, String content, String targetUrl, String imgUrl, String roomId, int liveType) {
        // Shares a web page to QQ through ShareSDK, passing the image as a URL for ShareSDK to
        // handle; a live-room id turns on reward reporting after a completed share.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq")) {
            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setTitle(title);
            sp.setText(content);
            sp.setTitleUrl(targetUrl);
            sp.setImageUrl(imgUrl);

            // The listener is set on the shared Platform object before share, so this call's
            // callbacks replace any listener set by an earlier QQ share.
            Platform qq = ShareSDK.getPlatform(KratosApplication.getAppContext(), QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Reporting happens only for live shares: an empty or null roomId skips both
                    // the report and the events, e.g. roomId "" posts nothing.
                    if (!TextUtils.isEmpty(roomId)) {
                        // 直播分享成功后上报，领取分享奖励
                        DataClient.reportLiveShare(roomId, liveType, ShareTarget.QQ.getCode(), 1, result -> {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ShareLiveRewardEvent(result));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
                        }, (code, msg, result) -> {
                        });
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int i) {
                }
            });
            // share returns before the outcome is known; completion, error and cancel arrive later
            // through the listener.
            qq.share(sp);
            LogUtil.log("分享成功");
        } else {
            showNotInstalledToast("QQ");
        }
    }

    /**
     * Returns at most length characters: "abcdef" with 4 gives "abcd", while null, empty or short
     * strings come back unchanged.
     */
    private String truncateText(String text, int length) {
        if (!TextUtils.isEmpty(text) && text.length() > length)
            return text.substring(0, length);
        return text;
    }

    /**
     * 分享网页到qq空间
     * @param title     分享标题
     * @param content   分享内容
     * @param targetUrl 跳转URL
     * @param imgUrl    分享图片的URL
     */
    public void shareWebToQZone(String title, String content, String targetUrl, String imgUrl) {
        // Prefers ShareSDK's QZone platform when the QQ app is installed, falls back to the QZone
        // app's send screen, and otherwise shows a toast.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq")) {
            QZone.ShareParams sp = new QZone.ShareParams();
            sp.setTitle(title);
            sp.setText(content);
            sp.setTitleUrl(targetUrl); // 标题的超链接
            // The target URL fills the title link, the page URL and the site URL, so the card
            // links to the same page from each of them.
            sp.setUrl(targetUrl);
            sp.setImageUrl(imgUrl);
            // The site name is this app's app_name string resource.
            sp.setSite(KratosApplication.getAppContext().getString(R.string.app_name)); // 应用来源
            sp.setSiteUrl(targetUrl); // 超链接

            Platform qq = ShareSDK.getPlatform(KratosApplication.getAppContext(), QZone.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Any completed QZone share posts a coin event with 200, with no room check.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            qq.share(sp);
        } else if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.qzone")) {
            // The fallback shares only the content text to the QZone app; title, link and image
            // are not passed.
            ActivityInfo info = findSendActivity(KratosApplication.getAppContext(), "com.qzone");

            if (info != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setComponent(new ComponentName("com.qzone", info.name));
                // The type must match the text/plain filter that findSendActivity queried, or the
                // explicit component may not accept the intent.
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, content);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KratosApplication.getAppContext().startActivity(intent);
            } else {
                showNotInstalledToast("QQ空间");
            }
        } else {
            showNotInstalledToast("QQ空间");
        }
    }

    private void copyAndOpenQQ(Context context, String text) {
        // Copies text to the clipboard and opens QQ's launcher activity when QQ is installed; when
        // only QZone is installed it sends the text straight to QZone's send screen instead; used
        // for text-only QZONE shares.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq")) {
            // As in copyAndOpenWechat, the launcher activity is needed to build the explicit
            // component.
            ActivityInfo info = findLauncherActivity(KratosApplication.getAppContext(), "com.tencent.mobileqq");

            if (info != null) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName("com.tencent.mobileqq", info.name));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KratosApplication.getAppContext().startActivity(intent);
            } else {
                showNotInstalledToast("QQ空间");
            }

        } else if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.qzone")) {
            // This branch does not touch the clipboard; the text travels in EXTRA_TEXT.
            ActivityInfo info = findSendActivity(KratosApplication.getAppContext(), "com.qzone");

            if (info != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setComponent(new ComponentName("com.qzone", info.name));
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KratosApplication.getAppContext().startActivity(intent);
            } else {
                showNotInstalledToast("QQ空间");
            }

        } else {
            showNotInstalledToast("QQ空间");
        }
    }

    /********************************************
     * 短信发送
     ********************************************/
    private void sendSms(String text, String url) {
        // An smsto: URI with no number opens the SMS composer with the recipient left for the user
        // to fill in.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        // The body is the text and the URL joined by one space; no installation check is made
        // before starting the activity.
        intent.putExtra("sms_body", text + " " + url);
        // NEW_TASK is needed because the start comes from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        KratosApplication.getAppContext().startActivity(intent);
    }

    /********************************************
     * 资源文件
     ********************************************/

    /**
     * 发送网页消息到微信会话
     * @param title   标题
     * @param content 描述
     * @param url     网页地址
     * @param thumbId 缩略图资源id
     */
    public void shareWebpageWithResourceToWechat(String title, String content, String url, int thumbId) {
        // Resource-based counterpart of shareWebpageToWechat: the thumbnail comes from a drawable
        // id, so the request is built and sent synchronously.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mm")) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;

            Bitmap bitmap = null;
            try {
                // A resource that cannot be decoded leaves bitmap null and the exception is only
                // printed, so the message is sent with whatever setThumbImage makes of null.
                bitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), thumbId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            msg.setThumbImage(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
        } else {
            showNotInstalledToast("微信");
        }
    }

    /**
     * 分享网页到QQ
     * @param title     分享的标题
     * @param content   分享的内容
     * @param targetUrl 分享跳转的地址
     * @param imageId   分享图片的id
     */
    private void shareWebWithResourceToQQ(String title, String content, String targetUrl, int imageId) {
        // Shares to QQ with an image taken from a drawable resource, which is first written to
        // SHARE_IMAGE_PATH because this path passes ShareSDK a file path rather than a URL.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq")) {
            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setTitle(title);
            sp.setText(content);
            sp.setTitleUrl(targetUrl);

            try {
                Bitmap bitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), imageId);
                // saveBitmap skips writing when the file already exists, so any earlier file at
                // SHARE_IMAGE_PATH is removed first and the file holds imageId. setImagePath is
                // reached only when saveBitmap did not throw.
                new File(FileUtils.SHARE_IMAGE_PATH).delete();
                saveBitmap(FileUtils.SHARE_IMAGE_PATH, bitmap, 100);
                sp.setImagePath(FileUtils.SHARE_IMAGE_PATH);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Platform qq = ShareSDK.getPlatform(KratosApplication.getAppContext(), QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Every completed share here posts a coin event with 200; unlike shareWebToQQ
                    // there is no live-room report.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            qq.share(sp);
        } else {
            showNotInstalledToast("QQ");
        }
    }

    /**
     * 分享文字到QQ
     */
    private void shareTextToQQ(String text) {
        // Text-only QQ share through the system send intent instead of ShareSDK, so no completion
        // callback or coin event follows.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq")) {

            // The send activity is looked up among the text/plain handlers so the intent can
            // target QQ directly without a chooser.
            ActivityInfo info = findSendActivity(KratosApplication.getAppContext(), "com.tencent.mobileqq");

            if (info != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setComponent(new ComponentName("com.tencent.mobileqq", info.name));
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KratosApplication.getAppContext().startActivity(intent);
            } else {
                showNotInstalledToast("QQ");
            }

        } else {
            showNotInstalledToast("QQ");
        }
    }

    /**
     * 分享网页到qq空间
     * @param title     分享标题
     * @param content   分享内容
     * @param targetUrl 跳转URL
     * @param imageId   分享图片的id
     */
    private void shareWebWithResourceToQZone(String title, String content, String targetUrl, int imageId) {
        // Resource-based counterpart of shareWebToQZone: the drawable is written to
        // SHARE_IMAGE_PATH and passed as a file path, with the same QZone-app fallback sending
        // content only.
        if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.tencent.mobileqq")) {
            QZone.ShareParams sp = new QZone.ShareParams();
            sp.setTitle(title);
            sp.setText(content);
            sp.setTitleUrl(targetUrl); // 标题的超链接
            sp.setUrl(targetUrl);

            try {
                Bitmap bitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(), imageId);
                // The same SHARE_IMAGE_PATH rule as the QQ variant applies: an existing file is
                // removed first so the requested image is written.
                new File(FileUtils.SHARE_IMAGE_PATH).delete();
                saveBitmap(FileUtils.SHARE_IMAGE_PATH, bitmap, 100);
                // If writing the file fails, the QZone share proceeds without an image path.
                sp.setImagePath(FileUtils.SHARE_IMAGE_PATH);
            } catch (Exception e) {
                e.printStackTrace();
            }

            sp.setSite(KratosApplication.getAppContext().getString(R.string.app_name)); // 应用来源
            sp.setSiteUrl(targetUrl); // 超链接

            Platform qq = ShareSDK.getPlatform(KratosApplication.getAppContext(), QZone.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            qq.share(sp);
        } else if (ScreenUtil.isAppInstalled(KratosApplication.getAppContext(), "com.qzone")) {
            ActivityInfo info = findSendActivity(KratosApplication.getAppContext(), "com.qzone");

            if (info != null) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setComponent(new ComponentName("com.qzone", info.name));
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, content);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KratosApplication.getAppContext().startActivity(intent);
            } else {
                showNotInstalledToast("QQ空间");
            }
        } else {
            showNotInstalledToast("QQ空间");
        }
    }

    /********************************************
     * 公用发送
     ********************************************/
    public enum ShareTarget {
        /**
         * Codes 0 to 6 identify targets in reports and in codeNumOf; CHAT has no branch in
         * shareTo, so sharing to it does nothing.
         */
        CHAT(0),
        WECHAT(1),
        MOMENTS(2),
        QQ(3),
        QZONE(4),
        WEIBO(5),
        SMS(6);

        /**
         * Package-private and not final, so code in this package can change a target's code after
         * construction.
         */
        int code;

        ShareTarget(int code) {
            this.code = code;
        }

        /**
         * Returns the first target whose code matches and CHAT for anything else, e.g. 4 gives
         * QZONE and 9 gives CHAT.
         */
        public static ShareTarget codeNumOf(int codeNum) {
            return com.annimon.stream.Stream.of(values())
                    .filter(target -> target.code == codeNum)
                    .findFirst()
                    .orElseGet(() -> CHAT);
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 分享（可以根据情况自动选择分享方式）
     * @param shareTarget 分享目标
     * @param shareInfo   分享封装信息
     */
    public void shareTo(ShareTarget shareTarget, ShareInfo shareInfo) {
        // shareInfo is normalised before the null checks, so a valid ShareInfo is trimmed in place
        // even when shareTarget is null.
        shareInfo = prepareShareInfo(shareInfo);
        // An invalid ShareInfo becomes null here, so the share is dropped silently with no toast.
        if (shareTarget == null || shareInfo == null) return;
        switch (shareTarget) {
            case WECHAT: // 微信
                // Text-only shares use the title as the text; prepareShareInfo guarantees it is
                // not empty.
                if (shareInfo.isTextOnly()) { // 文本有效
                    copyAndOpenWechat(KratosApplication.getAppContext(), shareInfo.getTitle());
                } else {
                    // The empty test runs on the URL as rewritten by prepareShareInfo; when it is
                    // empty the drawable resource is used instead, and prepareShareInfo has
                    // already required that one of the two be set.
                    if (TextUtils.isEmpty(shareInfo.getImageUrl())) { // 图片为空
                        shareWebpageWithResourceToWechat(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageResId());
                    } else {
                        shareWebpageToWechat(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl());
                    }
                }
                break;
            case MOMENTS: // 微信朋友圈
                if (shareInfo.isTextOnly()) { // 文本有效
                    shareTextToWechat(shareInfo.getTitle());
                } else {
                    if (TextUtils.isEmpty(shareInfo.getImageUrl())) { // 图片为空
                        // Moments has no resource-based path, so a share without an image URL is
                        // dropped with no message.
                        return;
                    } else {
                        shareWebpageToMoments(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl());
                    }
                }
                break;
            case WEIBO:
                if (shareInfo.isTextOnly()) { // 文本有效
                    shareTextToWeibo(shareInfo.getTitle());
                } else {
                    if (TextUtils.isEmpty(shareInfo.getImageUrl())) {
                        shareWeiboWithResource(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageResId());
                    } else {
                        shareWebToWeibo(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl());
                    }
                }
                break;
            case QQ:
                if (shareInfo.isTextOnly()) { // 文本有效
                    // Text-only QQ goes through the system send intent, while the link shares
                    // below go through ShareSDK.
                    shareTextToQQ(shareInfo.getTitle());
                } else {
                    if (TextUtils.isEmpty(shareInfo.getImageUrl())) {
                        shareWebWithResourceToQQ(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageResId());
                    } else {
                        shareWebToQQ(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl(), shareInfo.getRoomId(), shareInfo.getLiveType());
                    }
                }
                break;
            case QZONE:
                if (shareInfo.isTextOnly()) { // 文本有效
                    // Text-only QZone shares reuse the clipboard-and-open flow, or the direct
                    // QZone send when only QZone is installed.
                    copyAndOpenQQ(KratosApplication.getAppContext(), shareInfo.getTitle());
                } else {
                    if (TextUtils.isEmpty(shareInfo.getImageUrl())) {
                        shareWebWithResourceToQZone(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageResId());
                    } else {
                        shareWebToQZone(shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getUrl(), shareInfo.getImageUrl());
                    }
                }
                break;
            case SMS:
                // Non-text SMS bodies are title, newline, then the content unless it equals the
                // title, e.g. title "A" and content "A" give "A\n". A 35-character title with no
                // content gets content equal to the full title, but the title is cut to 30, so the
                // two differ and both appear.
                String content = shareInfo.isTextOnly() ? shareInfo.getTitle() :
                        (shareInfo.getTitle() + "\n" + (shareInfo.getTitle().equals(shareInfo.getContent()) ? "" : shareInfo.getContent()));
                sendSms(content, shareInfo.getUrl());
                break;
            default:
                break;
        }
    }

    /**
     * The message is "尚未安装" followed by the app name and "!", shown as a short toast.
     */
    private void showNotInstalledToast(String appName) {
        ToastHelper.showShort("尚未安装" + appName + "!");
    }

    /**
     * Returns the first activity in package pn that accepts a default-category ACTION_SEND of
     * text/plain, or null when there is none.
     */
    private ActivityInfo findSendActivity(Context context, String pn) {
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        // Flag 0 applies no extra filtering, so the package check in the loop picks out the app.
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            if (pn.equals(info.activityInfo.packageName)) {
                return info.activityInfo;
            }
        }
        return null;
    }

    /**
     * Returns the first launcher-category ACTION_MAIN activity in the package, or null when the
     * app has none visible to this query.
     */
    private ActivityInfo findLauncherActivity(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            if (packageName.equals(info.activityInfo.packageName)) {
                return info.activityInfo;
            }
        }
        return null;
    }

    /**
     * Validates a ShareInfo and normalises it in place, returning the same object or null when it
     * cannot be shared.
     */
    private ShareInfo prepareShareInfo(ShareInfo shareInfo) {
        if (shareInfo == null) {
            return null;
        }
        if (!shareInfo.isTextOnly()) { // 如果不是文本
            // A link share needs a title, a URL and either an image URL or a non-zero drawable id;
            // a text-only share needs only a title.
            if (TextUtils.isEmpty(shareInfo.getTitle())
                    || (TextUtils.isEmpty(shareInfo.getImageUrl()) && shareInfo.getImageResId() == 0)
                    || TextUtils.isEmpty(shareInfo.getUrl())) {
                return null;
            }
        } else if (TextUtils.isEmpty(shareInfo.getTitle())) {
            return null;
        }

        // An empty content falls back to the title before any truncation, so the two start equal.
        if (TextUtils.isEmpty(shareInfo.getContent())) {
            shareInfo.setContent(shareInfo.getTitle());
        }

        if(!shareInfo.isTextOnly()){ // 非文本时
            // Link shares cut the title to 30 and the content to 40 characters, e.g. a
            // 50-character title keeps its first 30.
            shareInfo.setTitle(truncateText(shareInfo.getTitle(), 30));
            shareInfo.setContent(truncateText(shareInfo.getContent(), 40));
            // The image URL is replaced by DataClient.getThumbnailUrl's result for 80 by 80 and
            // -1, and shareTo tests that result, not the original value.
            shareInfo.setImageUrl(DataClient.getThumbnailUrl(shareInfo.getImageUrl(), 80, 80, -1));
        } else {
            // Text-only shares keep their title and content unchanged.
            shareInfo.setTitle(shareInfo.getTitle());
            shareInfo.setContent(shareInfo.getContent());
        }

        return shareInfo;
    }

    /**
     * Shares a local image file to QQ through ShareSDK, checking installation with
     * SocialAppChecker instead of ScreenUtil.
     */
    public void shareImageToQQ(String imagePath) {
        if (SocialAppChecker.isQqInstalled()) {
            QQ.ShareParams sp = new QQ.ShareParams();
            // Only the image path is set, so the share carries no title, text or link.
            sp.setImagePath(imagePath);

            Platform qq = ShareSDK.getPlatform(KratosApplication.getAppContext(), QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            qq.share(sp);
        } else {
            showNotInstalledToast("QQ");
        }
    }

    /**
     * Shares a local image file to WeChat in the scene chosen by the caller, with a scaled copy as
     * the thumbnail.
     */
    public void shareImageToWechat(String imagePath, int wxScene) {
        if (SocialAppChecker.isWeChatInstalled()) {
            WXMediaMessage msg = new WXMediaMessage();

            Bitmap bmp = null;
            Bitmap thumbBmp = null;
            try {
                bmp = BitmapFactory.decodeFile(imagePath);
                // The thumbnail is scaled to exactly 120 by 150 pixels with filtering, whatever
                // the source's aspect ratio.
                thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If decoding or scaling failed, bmp or thumbBmp may be null here and the request is
            // still sent.
            WXImageObject imgObj = new WXImageObject(bmp);
            msg.mediaObject = imgObj;

            msg.setThumbImage(thumbBmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // The caller supplies the scene, such as SendMessageToWX.Req.WXSceneSession or
            // WXSceneTimeline.
            req.scene = wxScene;
            IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
        } else {
            showNotInstalledToast("微信");
        }
    }

    public void shareTextToWechatSession(String share_content) {
        // Sends plain text to a WeChat chat, filling both the text object and the message
        // description with the same string.
        if (SocialAppChecker.isWeChatInstalled()) {
            WXTextObject textObject = new WXTextObject();
            textObject.text = share_content;

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObject;
            //set the description
            msg.description =  share_content;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Every request from this method shares the fixed transaction id "text", unlike the
            // timestamp ids used elsewhere.
            req.transaction = new String("text");
            req.message = msg;
            // Uses the chat scene, while shareTextToWechat uses the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;

            IWXAPI api = WXAPIFactory.createWXAPI(KratosApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
            api.sendReq(req);
        } else {
            showNotInstalledToast("微信");
        }
    }

    public void shareImageViaSms(String imagePath) {
        // Sends an image file to the system messaging package by explicit package name, with the
        // file passed as a file URI stream.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");
        intent.setPackage("com.android.mms");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        // Without a current activity nothing is started and the caller is not told.
        if (KratosApplication.getCurrentActivity() != null)
            KratosApplication.getCurrentActivity().startActivity(intent);
    }

    public void shareLocalImageToWeibo(String title, String content, String targetUrl, String imagePath) {
        // Same flow as shareWeiboWithResource, but the image is decoded from a local file path,
        // and installation is checked with SocialAppChecker.
        if (SocialAppChecker.isWeiboInstalled()) {
            IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(KratosApplication.getAppContext(), "YOUR_WEIBO_APP_KEY");
            weiboShareAPI.registerApp();
            if (weiboShareAPI.isWeiboAppSupportAPI()) {

                TextObject textObject = new TextObject();
                textObject.title = title;
                textObject.text = content + " " + targetUrl;

                ImageObject imageObject = new ImageObject();
                Bitmap bitmap = null;
                try {
                    // decodeFile returns null for a missing or unreadable file, so the image
                    // object may carry a null bitmap.
                    bitmap = BitmapFactory.decodeFile(imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imageObject.setImageObject(bitmap);
                // The same 10351 level test as the other Weibo paths decides whether the image is
                // sent at all.
                if (weiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
                    sendWeiboMultiMessage(weiboShareAPI, textObject, imageObject);
                } else {
                    sendWeiboMessage(weiboShareAPI, textObject);
                }
            }
        } else {
            showNotInstalledToast("微博");
        }
    }
}
