/*
 * Turns a banner from the server, or a path-style string, into navigation. openBanner maps the
 * banner's numeric type to a JumpType and hands the target to the fight manager of the hosting
 * BaseActivity. openActivity and openActivityWithUrl resolve a class name plus optional query
 * parameters. The JumpType lookup uses small Stream callback classes in this package, and
 * parseQuery reaches extractKey and extractValue through two more of them. Every entry point casts
 * its Context to BaseActivity, so callers must pass an activity of that type.
 */
package com.seldaren.kratos.util.view;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;

import java.net.URI;
import java.util.Map;

public class BannerUtil {

    /**
     * Links the integer banner type codes 1 to 6 to navigation targets; openBanner switches on the
     * result.
     */
    enum JumpType {
        WEB_VIEW(1),
        PROFILE(2),
        LIVE(3),
        NO_RESPONSE(4),
        ROOM_ACTIVITY(5),
        PACKAGE_ACTIVITY(6),
        ;

        private int code;

        JumpType(int code) {
            this.code = code;
        }

        // Unknown codes fall back to NO_RESPONSE
        public static JumpType codeNumOf(int code) {
            // Scans values() in declaration order with a JumpTypeCodePredicate for the code and
            // returns the first match. For example, code 6 yields PACKAGE_ACTIVITY, while code 0
            // matches nothing, so the supplier's value is used.
            return (JumpType) Stream.of(JumpType.values())
                    .filter(JumpTypeCodePredicate.forCode(code))
                    .findFirst()
                    .orElseGet(NoResponseSupplier.getInstance());
        }

        static boolean hasCode(int code, JumpType type) {
            return type.code == code;
        }

        static JumpType defaultType() {
            return NO_RESPONSE;
        }

        public int getCode() {
            return code;
        }
    }

    public static void openBanner(Context context, Banner banner) {
        // NO_RESPONSE is not a case here, so it reaches default and opens nothing.
        switch (BannerUtil.JumpType.codeNumOf(banner.getType())) {
            case WEB_VIEW:
                if (banner.isShare()) {
                    ((BaseActivity) context).getFightManager().openWebViewWithShare(context, banner.getTitle(), banner.getLinkContent(), banner.getShareData());
                } else {
                    ((BaseActivity) context).getFightManager().openWebView(context, banner.getTitle(), banner.getLinkContent());
                }
                break;
            case PROFILE:
                ((BaseActivity) context).getFightManager().openUserProfileById(context, Integer.parseInt(banner.getLinkContent()));
                break;
            case LIVE:
                ((BaseActivity) context).getFightManager().openLiveRoom(context, banner.getLinkContent(), banner.getRoomOwnerId(), LiveRoomType.NORMAL, false, "");
                // After the room opens, an enter-stream-room event is reported with the
                // other-channel type.
                EventUtils.getInstance().onEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.OTHER_CHANNEL.getType());
                break;
            case ROOM_ACTIVITY:
                ((BaseActivity) context).getFightManager().openLiveActivity(context, banner.getLinkContent(), banner.getTitle());
                break;
            case PACKAGE_ACTIVITY:
                openPackageActivity(context, banner);
                break;
            default:
                break;
        }
    }

    private static void openPackageActivity(Context context, Banner banner) {
        openActivity(context, banner.getAndroidControllerName());
    }

    /**
     * Example: "ProfileActivity?uid=5" opens com.seldaren.kratos.view.activity.ProfileActivity with
     * {uid=5}. A path containing a dot is taken as a full class name. Any failure is printed and
     * nothing opens.
     */
    public static void openActivity(Context context, String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // For a relative string such as "ProfileActivity?uid=5", getPath gives
                // "ProfileActivity" and getQuery gives "uid=5". A string that URI rejects throws
                // URISyntaxException, which the catch below prints.
                URI uri = new URI(url);
                String linkType = uri.getPath();
                if (!TextUtils.isEmpty(linkType)) {
                    Map<String, String> params = BannerUtil.parseQuery(uri);
                    String activityPath = linkType;
                    if (!linkType.contains(".")) {
                        activityPath = "com.seldaren.kratos.view.activity." + linkType;
                    }
                    // parseQuery returns null when there is no query, so the open without
                    // parameters is used.
                    if (params != null) {
                        ((BaseActivity) context).getFightManager().openActivityByClassNameWithParams(context, activityPath, params);
                    } else {
                        ((BaseActivity) context).getFightManager().openActivityByClassName(context, activityPath);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * className names the activity, and url contributes only its query string. An empty className
     * opens nothing. A null url makes the URI constructor throw NullPointerException, which is
     * printed, so nothing opens.
     */
    public static void openActivityWithUrl(Context context, String className, String url) {
        try {
            if (!TextUtils.isEmpty(className)) {
                URI uri = new URI(url);
                Map<String, String> params = BannerUtil.parseQuery(uri);
                String activityPath = className;
                if (!className.contains(".")) {
                    activityPath = "com.seldaren.kratos.view.activity." + className;
                }
                if (params != null) {
                    ((BaseActivity) context).getFightManager().openActivityByClassNameWithParams(context, activityPath, params);
                } else {
                    ((BaseActivity) context).getFightManager().openActivityByClassName(context, activityPath);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Splits the query on "&" and each part on "=", so "uid=5&tab=2" becomes {uid=5, tab=2}. A
     * missing or empty query returns null, not an empty map. A part with no "=" makes extractValue
     * throw ArrayIndexOutOfBoundsException, which both callers catch.
     */
    private static Map<String, String> parseQuery(URI uri) {
        Map<String, String> params = null;
        String query = uri.getQuery();
        if (!TextUtils.isEmpty(query)) params = (Map) Stream.of(query.split("&")).collect(Collectors.toMap(QueryKeyExtractor.getInstance(), QueryValueExtractor.getInstance()));
        return params;
    }

    static String extractKey(String queryPart) {
        return queryPart.split("=")[0];
    }

    static String extractValue(String queryPart) {
        // Only the text between the first and second "=" is kept, so "a=b=c" yields "b".
        return queryPart.split("=")[1];
    }
}
