/*
 * Builds one grid cell in code: a rounded square picture above a single-line name. bind fills both
 * from a UserDetailInfo, colours the name gold when the VIP check passes, and makes a tap open
 * that user's profile through Navigator. The cell's size comes from the screen width, so three
 * cells fill a row.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.VipResponse;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.List;

/**
 * A cell of the popular users grid: the user's picture and nickname, gold for a VIP. A tap
 * opens the user's profile.
 */
public class PopularUsersItemView extends LinearLayout {
    /**
     * Opaque ARGB colour for VIP names; everyone else is drawn in black.
     */
    private static final int VIP_COLOR = 0xFFFFA000;

    private final SimpleDraweeView avatar;
    private final TextView name;
    /**
     * Side of the square picture in pixels, fixed in the constructor. bind also passes it to
     * DataClient.getImageUri as the requested image size.
     */
    private final int size;

    public PopularUsersItemView(Context context) {
        this(context, null);
    }

    public PopularUsersItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = ScreenUtil.dpToPx(6);
        setPadding(pad, pad, pad, pad);
        // The screen width is split in three, then the padding on both sides is taken off. For
        // example, a 1080 px screen where 6 dp is 18 px gives 360 − 36 = 324 px.
        size = ScreenUtil.getScreenWidth() / 3 - 2 * pad;
        avatar = new SimpleDraweeView(context);
        // The corner radius reuses the padding value, so the corners round by 6 dp.
        avatar.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(pad));
        addView(avatar, new LayoutParams(size, size));
        name = new TextView(context);
        name.setSingleLine(true);
        addView(name);
    }

    /**
     * When getUserBasicInfo() is null the method returns before touching any view, so the cell
     * keeps whatever it showed before.
     */
    public void bind(UserDetailInfo info, List<VipResponse> vips) {
        User user = info.getUserBasicInfo();
        if (user == null) {
            return;
        }
        avatar.setImageURI(DataClient.getImageUri(user.getAvatar(), size, size, -1));
        name.setText(user.getNickName());
        // A null vips list, or an empty one, leaves vip false and the name black.
        boolean vip = vips != null && Stream.of(vips).anyMatch(PopularUsersItemViewVipPredicate.create(info));
        name.setTextColor(vip ? VIP_COLOR : Color.BLACK);
        // The lambda captures this user, so binding again replaces the listener with one for the
        // new user.
        setOnClickListener(v -> Navigator.openUserProfile(getContext(), user));
    }

    /** Whether the user holds a VIP grade; the server lists the VIP grades that exist. */
    static boolean isVipUser(UserDetailInfo info, VipResponse vip) {
        return vip != null && info.getUserBasicInfo() != null && info.getUserBasicInfo().getVip() > 0;
    }
}
