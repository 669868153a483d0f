/*
 * Feeds a settings list built from SettingFragmentPresenter items into a RecyclerView and turns
 * taps on its rows into actions. Each item gets one of five row views, chosen by its group type
 * code. getItemViewType and onCreateViewHolder both use that code, so onBindViewHolder can cast
 * each holder to the class that matches its item. Arrow rows dispatch through onItemClick on their
 * content type to logout, a feedback mail, share, an upgrade check, phone binding, the
 * constellation picker or an edit screen, while the AIR_ID row offers copy-to-clipboard instead.
 * Version and channel checks call DataClient asynchronously and report back through the host
 * BaseActivity's update dialog or through toasts.
 */
package com.seldaren.kratos.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.ApiResultCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SuccessCallback;
import com.seldaren.kratos.data.api.response.AppChannel;
import com.seldaren.kratos.data.api.response.VersionData;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;
import com.seldaren.kratos.util.BindUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.PreBindActivity;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.customview.GrayPinnedItemView;
import com.seldaren.kratos.view.customview.GrayTextCenteredPinnedItemView;
import com.seldaren.kratos.view.customview.LogoutItemView;
import com.seldaren.kratos.view.customview.SettingArrowItemView;
import com.seldaren.kratos.view.customview.SettingSwitchItemView;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;
import com.seldaren.kratos.view.customview.customDialog.CustomShareDialog;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DividerItemDecoration.PinnableAdapter {

    /**
     * Used to build row views, read resources and start activities, and cast to BaseActivity on
     * the logout, edit, constellation and update paths, so those paths need an Activity of that
     * type here.
     */
    private Context context;

    /**
     * Indexed directly by adapter position; setItems swaps the reference without notifying, so the
     * caller must trigger a refresh afterwards.
     */
    private List<SettingFragmentPresenter.Item> items;
    
    /**
     * Optional; while null, copying to the clipboard still works but nobody is told.
     */
    private OnSettingChangedListener listener;

    public SettingAdapter(Context context, List<SettingFragmentPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item's group type code must be one of the five below, because any other code gets
        // no holder.
        if (viewType == SettingFragmentPresenter.Item.GroupType.PINNED.code) {
            return new PinnedViewHolder(new GrayPinnedItemView(context));
        }
        if (viewType == SettingFragmentPresenter.Item.GroupType.ARROW.code) {
            return new ArrowViewHolder(new SettingArrowItemView(context));
        }
        if (viewType == SettingFragmentPresenter.Item.GroupType.SWITCH.code) {
            return new SwitchViewHolder(new SettingSwitchItemView(context));
        }
        if (viewType == SettingFragmentPresenter.Item.GroupType.TEXT_CENTERED_PINNED.code) {
            return new TextCenteredViewHolder(new GrayTextCenteredPinnedItemView(context));
        }
        if (viewType == SettingFragmentPresenter.Item.GroupType.LOGOUT.code) {
            return new LogoutViewHolder(new LogoutItemView(context));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SettingFragmentPresenter.Item item = items.get(position);
        // Compares group type codes in the same way as onCreateViewHolder, so each cast below
        // matches the holder created for this view type.
        if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.PINNED.code) {
            PinnedViewHolder pinnedViewHolder = (PinnedViewHolder) holder;
            // The two fixed numbers are passed through to the pinned view's layout unchanged,
            // alongside the item's own height.
            pinnedViewHolder.view.setName(item.getName()).setLayout(item.getHeight(), 15.0F, 9.0F);
        } else if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.ARROW.code) {
            bindArrow((ArrowViewHolder) holder, position, item);
        } else if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.SWITCH.code) {
            bindSwitch((SwitchViewHolder) holder, position, item);
        } else if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.TEXT_CENTERED_PINNED.code) {
            TextCenteredViewHolder textCenteredViewHolder = (TextCenteredViewHolder) holder;
            textCenteredViewHolder.view.setName(item.getName());
        } else if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.LOGOUT.code) {
            bindLogout((LogoutViewHolder) holder, position, item);
        }

        // Only rows other than the last get fresh MATCH_PARENT/WRAP_CONTENT params with no bottom
        // margin, while the last row keeps whatever params its view already has.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position != items.size() - 1) {
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    private void bindLogout(final LogoutViewHolder holder, int position, final SettingFragmentPresenter.Item item) {
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Has the same effect as the EXIT_LOG_IN arrow row in onItemClick.
                onLogoutClick(v);
            }
        });
    }

    private void onLogoutClick(View v) {
        BaseActivity.logout(context);
    }

    private void bindSwitch(SwitchViewHolder holder, int position, SettingFragmentPresenter.Item item) {
        // A divider is drawn unless this is the last row or the next row is a PINNED header, and
        // the size check short-circuits first so position + 1 is never read past the end. For
        // [PINNED, SWITCH, SWITCH, PINNED], position 1 gets a divider, position 2 does not.
        boolean isNeedDivider = !(position == items.size() - 1
                || items.get(position + 1).getGroupType() == SettingFragmentPresenter.Item.GroupType.PINNED);
        SettingSwitchItemView view = holder.view;
        view.setItem(item, isNeedDivider);
    }

    private void bindArrow(ArrowViewHolder holder, int position, final SettingFragmentPresenter.Item item) {
        // Uses the same divider rule as bindSwitch: none before a PINNED row or after the last
        // row.
        boolean isNeedDivider = !(position == items.size() - 1 || items.get(position + 1).getGroupType() == SettingFragmentPresenter.Item.GroupType.PINNED);
        SettingArrowItemView view = holder.view;
        view.setItem(item.getName(), item.getNote(), item.getNoteColorResId(), isNeedDivider);

        // INVISIBLE keeps the arrow's space, while GONE removes it. AIR_ID and an already bound
        // phone hide the arrow but keep the space, NICK_NAME, GENDER and CITY drop it, and every
        // other type shows it.
        if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.AIR_ID) {
            view.setArrowVisibility(View.INVISIBLE);
        } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.BIND_PHONE_NUMBER && BindUtil.isBound(PreBindActivity.BindType.PHONE)) {
            view.setArrowVisibility(View.INVISIBLE);
        } else {
            if (item.getContentType() != SettingFragmentPresenter.Item.ContentType.NICK_NAME
                    && item.getContentType() != SettingFragmentPresenter.Item.ContentType.GENDER
                    && item.getContentType() != SettingFragmentPresenter.Item.ContentType.CITY) {
                view.setArrowVisibility(View.VISIBLE);
            } else {
                view.setArrowVisibility(View.GONE);
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, v);
            }
        });

        // Holders are recycled, so a non-AIR_ID row must clear the long-click, the copy button and
        // its listener, or it would keep the copy behaviour of an AIR_ID row bound to it earlier.
        if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.AIR_ID) {
            bindAirIdCopy(item, holder);
        } else {
            view.setOnLongClickListener(null);
            view.setCopyVisibility(View.GONE);
            view.getTextviewCopy().setOnClickListener(null);
        }
    }

    private void onItemClick(SettingFragmentPresenter.Item item, View v) {
        // AIR_ID rows do nothing on tap. This also covers the tap that can still fire after a long
        // press, because onItemLongClick does not consume it.
        if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.AIR_ID) {
            return;
        } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.EXIT_LOG_IN) {
            BaseActivity.logout(context);
        } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.FEED_BACK) {
            sendFeedbackEmail();
        } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.SHARE_TO_FRIEND) {
            showShareDialog();
        } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.CLEAN_CACHE) {
            showCleanCacheToast();
        } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.UPGRADE) {
            checkUpgrade();
        } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.BIND_PHONE_NUMBER) {
            bindPhoneNumber(item);
        } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.CONSTELLATION) {
            showConstellationPicker(item);
        } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.DESCRIPTION) {
            BaseActivity activity = (BaseActivity) context;
            activity.getFightManager();
            Navigator.openEditDescription(context);
        }else {
            BaseActivity activity = (BaseActivity) context;
            activity.getFightManager();
            Navigator.openSettingEditItem(context, item);
        }
    }

    private void showConstellationPicker(SettingFragmentPresenter.Item item) {
        BaseActivity activity = (BaseActivity) context;
        String open;
        // A note equal to this fixed literal is replaced with the constellation_Libra string
        // resource before being handed on, and any other note is passed as is. getNote must be
        // non-null here.
        if(item.getNote().equals("\u5929\u67b0\u5ea7")){
            open=context.getResources().getString(R.string.constellation_Libra);
        }else{
            open=item.getNote();
        }
        activity.getFightManager().openConstellationSetting(context, open);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getGroupType().code;
    }

    /**
     * This looks up the group type of the item at the position and compares it with PINNED.
     */
    @Override
    public boolean isPinned(int position) {
        return items.get(position).getGroupType() == SettingFragmentPresenter.Item.GroupType.PINNED;
    }

    /**
     * Replaces the list without calling any notify method.
     */
    public void setItems(List<SettingFragmentPresenter.Item> items) {
        this.items = items;
    }

    private static class PinnedViewHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView view;

        public PinnedViewHolder(GrayPinnedItemView view) {
            super(view);
            this.view = view;
        }
    }

    static class ArrowViewHolder extends RecyclerView.ViewHolder {
        SettingArrowItemView view;

        public ArrowViewHolder(SettingArrowItemView view) {
            super(view);
            this.view = view;
        }
    }

    private static class SwitchViewHolder extends RecyclerView.ViewHolder {
        SettingSwitchItemView view;

        public SwitchViewHolder(SettingSwitchItemView view) {
            super(view);
            this.view = view;
        }
    }

    private static class TextCenteredViewHolder extends RecyclerView.ViewHolder {
        GrayTextCenteredPinnedItemView view;

        public TextCenteredViewHolder(GrayTextCenteredPinnedItemView view) {
            super(view);
            this.view = view;
        }
    }

    private static class LogoutViewHolder extends RecyclerView.ViewHolder {
        LogoutItemView view;

        public LogoutViewHolder(LogoutItemView view) {
            super(view);
            this.view = view;
        }
    }


    private void checkUpgrade() {
        // Asynchronous: the success callback receives a VersionData, and every failure goes to
        // onVersionError.
        DataClient.getVersionInfo(new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                handleVersionData((VersionData) data);
            }
        }, new ApiResultCallback() {
            @Override
            public void onResult(DataClient.Code code, String msg, Object object) {
                onVersionError(code, msg, (VersionData) object);
            }
        });
    }

    private void handleVersionData(VersionData data) {
        if (context != null) {
            if (data != null) {
                int apkVersion = data.getVersionCode();
                int versionCode = ScreenUtil.getAppVersionCode(context);
                // Any difference between the server and installed version codes shows the update
                // dialog, not only a newer server one. For example, 12 against 12 gives the
                // latest-version toast, while 11 against 12 or 13 against 12 both show the dialog.
                if (apkVersion != versionCode) {
                    if (context != null) {
                        ((BaseActivity) context).showUpdateDialog(data.getContent(), data.getMarketUrl(), data.getDownloadUrl(), data.getType());
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.already_latest_version), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.already_latest_version), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onVersionError(DataClient.Code code, String msg, VersionData response) {
        if (context != null) {
            // Every error code and message gets the same generic failure toast.
            Toast.makeText(context, context.getString(R.string.upgrade_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Public variant of the upgrade check that uses channel info rather than version info, with
     * the same callback split.
     */
    public void checkChannelUpgrade() {
        DataClient.getChannelInfo(new SuccessCallback() {
            @Override
            public void onSuccess(Object data) {
                handleChannelData((AppChannel) data);
            }
        }, new ApiResultCallback() {
            @Override
            public void onResult(DataClient.Code code, String msg, Object object) {
                onChannelError(code, msg, (AppChannel) object);
            }
        });
    }

    private void handleChannelData(AppChannel appChannel) {
        if (appChannel != null) {
            // getMaxVersion and getType are unboxed, so both must be non-null on any non-null
            // AppChannel.
            int apkVersion = appChannel.getMaxVersion().intValue();
            int versionCode = ScreenUtil.getAppVersionCode(context);
            if (apkVersion != versionCode) {
                if (context != null) {
                    ((BaseActivity) context).showUpdateDialog(appChannel.getContent(), "", appChannel.getUrl(), appChannel.getType().intValue());
                }
            } else {
                Toast.makeText(context, context.getString(R.string.already_latest_version), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.already_latest_version), Toast.LENGTH_SHORT).show();
        }
    }


    private void onChannelError(DataClient.Code code, String msg, AppChannel appChannel) {
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.upgrade_failed), Toast.LENGTH_SHORT).show();
        }
    }

    private void showShareDialog() {
        // Builds a SHARE_APP share dialog carrying the share message, and everything after build
        // is left to CustomShareDialog.
        new CustomShareDialog.CustomShareDialogBuilder(context)
                .setMessageResId(R.string.share_app_to_friends)
                .setShareType(CustomShareDialog.Type.SHARE_APP)
                .build();
    }

    private void sendFeedbackEmail() {
        try {
            // ACTION_SENDTO with a mailto URI matches only email apps. When none is installed,
            // startActivity throws, and the catch shows the no-email toast instead.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            data.setData(Uri.parse("mailto:support@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, "标题");
            data.putExtra(Intent.EXTRA_TEXT, "内容");
            context.startActivity(data);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.no_email), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A long press on the row and a tap on the copy button both copy the item's note to the
     * clipboard.
     */
    private void bindAirIdCopy(final SettingFragmentPresenter.Item item, final ArrowViewHolder holder) {
        holder.view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick(item, v);
            }
        });

        holder.view.setCopyVisibility(View.VISIBLE);

        holder.view.getTextviewCopy().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCopyClick(holder, item, v);
            }
        });
    }

    private boolean onItemLongClick(SettingFragmentPresenter.Item item, View v) {
        copyToClipboard(item);
        // Returning false leaves the long press unconsumed, so the row's click listener may still
        // fire, and onItemClick ignores it for AIR_ID.
        return false;
    }

    private void onCopyClick(ArrowViewHolder holder, SettingFragmentPresenter.Item item, View v) {
        AnimationHelper.playClickAnimation(holder.view.getTextviewCopy());
        copyToClipboard(item);
    }

    private void copyToClipboard(SettingFragmentPresenter.Item item) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the item's note as plain text under a fixed label, replacing whatever the
        // clipboard held before.
        ClipData clip = ClipData.newPlainText("a", item.getNote());
        clipboard.setPrimaryClip(clip);
        if (listener!=null){
            listener.onItemCopied();
        }
    }

    /**
     * Only shows the success toast, and nothing is deleted here.
     */
    private void showCleanCacheToast() {
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.clean_cache_success), Toast.LENGTH_SHORT).show();
        }
    }

    private void bindPhoneNumber(SettingFragmentPresenter.Item item) {
        // Opens the pre-bind screen only when no phone is bound yet, and is a no-op otherwise,
        // matching the arrow hidden in bindArrow.
        if (!BindUtil.isBound(PreBindActivity.BindType.PHONE)) {
            new Navigator().openPreBind(context, PreBindActivity.BindType.PHONE);
        }
    }

    public void setListener(OnSettingChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the host screen, fired after a row's note has been copied to the clipboard.
     */
    public interface OnSettingChangedListener {
        void onItemCopied();
    }
}
