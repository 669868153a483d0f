/*
 * Connects a LiveActivity's view fields to the views in its layout and later disconnects them,
 * using Butter Knife's Unbinder contract. The constructor looks up each view by resource id
 * through the Finder and stores it in the matching field of the target. unbind sets every one of
 * those fields back to null and then drops the target. The two methods must be called in that
 * order, and unbind only once: a second call throws. Any field added to the constructor also needs
 * a matching line in unbind, or that view stays referenced after teardown.
 */
package com.seldaren.kratos.view.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.MainViewPager;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PreLiveProgressBar;
import com.seldaren.kratos.view.customview.QosLogView;

public class LiveActivityBinding<T extends LiveActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null here to detect that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Finder decides how source is searched for each id. A missing view makes the lookup throw, so
   * construction either binds all 42 fields or fails partway, leaving some fields set and some
   * untouched.
   */
  public LiveActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView returns a plain View with no type check; the quoted string is only used to
    // name the field in the error raised when the id is not found.
    target.flipCamera = finder.findRequiredView(source, R.id.flip_camera, "field 'flipCamera'");
    target.closeLive = finder.findRequiredView(source, R.id.close_live, "field 'closeLive'");
    // findRequiredViewAsType also casts to the given class, so a layout that puts a different
    // widget type under this id fails here instead of at a later use.
    target.nameEdit = finder.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", KratosEditText.class);
    target.shareTabLayout = finder.findRequiredViewAsType(source, R.id.share_tab_layout, "field 'shareTabLayout'", LinearLayout.class);
    target.startLiveIcon = finder.findRequiredViewAsType(source, R.id.start_live_icon, "field 'startLiveIcon'", NormalTypeFaceTextView.class);
    target.initLayout = finder.findRequiredViewAsType(source, R.id.init_layout, "field 'initLayout'", RelativeLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.childFragmentContainer = finder.findRequiredViewAsType(source, R.id.child_fragment_container, "field 'childFragmentContainer'", FrameLayout.class);
    target.bottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.surfaceContainer = finder.findRequiredViewAsType(source, R.id.surface_container, "field 'surfaceContainer'", RelativeLayout.class);
    target.qosLogView = finder.findRequiredViewAsType(source, R.id.qos_log_view, "field 'qosLogView'", QosLogView.class);
    // Stored as the app's own MainViewPager type, so the layout must declare that class for this
    // id and not a plain ViewPager.
    target.livePlayViewPager = finder.findRequiredViewAsType(source, R.id.live_play_view_pager, "field 'livePlayViewPager'", MainViewPager.class);
    target.preLiveProgressBar = finder.findRequiredViewAsType(source, R.id.pre_live_progress_bar, "field 'preLiveProgressBar'", PreLiveProgressBar.class);
    // Bound as an untyped View, so only the base View methods are available on this field without
    // a cast.
    target.viewerPrivateLiveInitLayoutClose = finder.findRequiredView(source, R.id.viewer_private_live_init_layout_close, "field 'viewerPrivateLiveInitLayoutClose'");
    target.privateLiveIcon = finder.findRequiredViewAsType(source, R.id.private_live_icon, "field 'privateLiveIcon'", SimpleDraweeView.class);
    // The resource id, not the field name, selects the view: get_pwd_from_owner is stored in
    // getPwdView.
    target.getPwdView = finder.findRequiredViewAsType(source, R.id.get_pwd_from_owner, "field 'getPwdView'", TextView.class);
    target.privateLiveTitle = finder.findRequiredViewAsType(source, R.id.private_live_title, "field 'privateLiveTitle'", NormalTypeFaceTextView.class);
    target.privateLivePassword = finder.findRequiredViewAsType(source, R.id.private_live_password, "field 'privateLivePassword'", KratosEditText.class);
    target.joinToPrivateLive = finder.findRequiredViewAsType(source, R.id.join_to_private_live, "field 'joinToPrivateLive'", NormalTypeFaceTextView.class);
    target.viewerPrivateLiveInitLayout = finder.findRequiredViewAsType(source, R.id.viewer_private_live_init_layout, "field 'viewerPrivateLiveInitLayout'", RelativeLayout.class);
    target.privateBlurLoadView = finder.findRequiredViewAsType(source, R.id.private_blur_load_view, "field 'privateBlurLoadView'", SimpleDraweeView.class);
    target.privateLivingTitle = finder.findRequiredViewAsType(source, R.id.private_living_title, "field 'privateLivingTitle'", NormalTypeFaceTextView.class);
    // The five share targets are all bound as untyped Views, so any widget type in the layout is
    // accepted for these ids.
    target.shareQq = finder.findRequiredView(source, R.id.share_qq, "field 'shareQq'");
    target.shareWeChat = finder.findRequiredView(source, R.id.share_we_chat, "field 'shareWeChat'");
    target.shareWeibo = finder.findRequiredView(source, R.id.share_weibo, "field 'shareWeibo'");
    target.shareQZone = finder.findRequiredView(source, R.id.share_q_zone, "field 'shareQZone'");
    target.shareMoments = finder.findRequiredView(source, R.id.share_moments, "field 'shareMoments'");
    target.ivGameBg = finder.findRequiredViewAsType(source, R.id.iv_game_bg, "field 'ivGameBg'", ImageView.class);
    // Id and field names differ again: layout_privately goes to privateSelector, and the unprivate
    // ids in the next lines go to the public fields.
    target.privateSelector = finder.findRequiredViewAsType(source, R.id.layout_privately, "field 'privateSelector'", LinearLayout.class);
    target.publicItem = finder.findRequiredViewAsType(source, R.id.unprivate_item, "field 'publicItem'", LinearLayout.class);
    target.publicItemFlag = finder.findRequiredView(source, R.id.unprivate_item_flag, "field 'publicItemFlag'");
    target.tvPublic = finder.findRequiredViewAsType(source, R.id.tv_unprivate, "field 'tvPublic'", TextView.class);
    target.privateItem = finder.findRequiredViewAsType(source, R.id.private_item, "field 'privateItem'", LinearLayout.class);
    target.privateItemFlag = finder.findRequiredView(source, R.id.private_item_flag, "field 'privateItemFlag'");
    target.tvPrivate = finder.findRequiredViewAsType(source, R.id.tv_private, "field 'tvPrivate'", TextView.class);
    target.publicSelectorDesc = finder.findRequiredViewAsType(source, R.id.live_public_selector_desc, "field 'publicSelectorDesc'", TextView.class);
    target.liveOwnerBackLayout = finder.findRequiredViewAsType(source, R.id.layout_live_owner_back_tip, "field 'liveOwnerBackLayout'", LinearLayout.class);
    target.liveOwnerBackLayoutLeave = finder.findRequiredViewAsType(source, R.id.tv_live_owner_back_leave, "field 'liveOwnerBackLayoutLeave'", TextView.class);
    target.liveOwnerBackLayoutContinue = finder.findRequiredViewAsType(source, R.id.btn_live_owner_back_continue, "field 'liveOwnerBackLayoutContinue'", TextView.class);
    // The last two lookups fill the notice text views; a layout without either id fails here after
    // every earlier field has already been set.
    target.tvNoticeFriend = finder.findRequiredViewAsType(source, R.id.tv_notice_friend, "field 'tvNoticeFriend'", TextView.class);
    target.tvNoticePrivate = finder.findRequiredViewAsType(source, R.id.tv_notice_private, "field 'tvNoticePrivate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since this.target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field means the activity no longer holds the views after unbind, and any
    // later access to these fields in the activity sees null.
    target.flipCamera = null;
    target.closeLive = null;
    target.nameEdit = null;
    target.shareTabLayout = null;
    target.startLiveIcon = null;
    target.initLayout = null;
    target.contentLayout = null;
    target.fragmentContainer = null;
    target.childFragmentContainer = null;
    target.bottomView = null;
    target.surfaceContainer = null;
    target.qosLogView = null;
    target.livePlayViewPager = null;
    target.preLiveProgressBar = null;
    target.viewerPrivateLiveInitLayoutClose = null;
    target.privateLiveIcon = null;
    target.getPwdView = null;
    target.privateLiveTitle = null;
    target.privateLivePassword = null;
    target.joinToPrivateLive = null;
    target.viewerPrivateLiveInitLayout = null;
    target.privateBlurLoadView = null;
    target.privateLivingTitle = null;
    target.shareQq = null;
    target.shareWeChat = null;
    target.shareWeibo = null;
    target.shareQZone = null;
    target.shareMoments = null;
    target.ivGameBg = null;
    target.privateSelector = null;
    target.publicItem = null;
    target.publicItemFlag = null;
    target.tvPublic = null;
    target.privateItem = null;
    target.privateItemFlag = null;
    target.tvPrivate = null;
    target.publicSelectorDesc = null;
    target.liveOwnerBackLayout = null;
    target.liveOwnerBackLayoutLeave = null;
    target.liveOwnerBackLayoutContinue = null;
    target.tvNoticeFriend = null;
    target.tvNoticePrivate = null;

    // Done last so the guard above rejects any further call, and so this object no longer holds
    // the activity.
    this.target = null;
  }
}
