/*
 * Shows one emoji packet: either a grid of emojis, or a card for a packet that must first be
 * downloaded or paid for. The factory methods put the emoji type, the packet id and, optionally,
 * the packet entity and its index into the arguments, which the injected presenter reads in
 * initFromBundle. The presenter then calls showEmojiList, which picks the grid, the download card
 * or the pay card. On the cards, the buttons are gated by the user's grade against the packet's
 * grade, and taps lead to presenter.download. The downloading flag blocks repeat taps until
 * showEmojis or showErrorCode clears it.
 */
package com.seldaren.kratos.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.component.EmojiListComponentFactory;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.data.api.response.EmojiType;
import com.seldaren.kratos.di.module.EmojiListModule;
import com.seldaren.kratos.presenter.EmojiListPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.adapter.ChatEmojiAdapter;
import com.seldaren.kratos.view.contract.EmojiListView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.decoration.GridSpacingItemDecoration;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.List;
import java.util.Locale;

public class EmojiListFragment extends V4BaseFragment implements EmojiListView {

    /**
     * Argument keys written by the newInstance methods; the whole arguments bundle is handed to
     * presenter.initFromBundle.
     */
    public static final String PACKET_INDEX_KEY = "packet_index";
    public static final String PACKET_ID_KEY = "packet_id";
    public static final String EMOJI_TYPE_KEY = "emoji_type";
    public static final String PACKET_ENTITY_KEY = "packet_entity";

    @BindView(R.id.emoji_recyler)
    RecyclerView emotionRecyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.packet_icon)
    SimpleDraweeView packetIcon;
    @BindView(R.id.packet_name)
    KratosTextView packetName;
    @BindView(R.id.pay_des)
    KratosTextView payDes;
    @BindView(R.id.emoji_progress)
    ProgressBar emojiProgress;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.level)
    LevelIcon levelIcon;



    @BindView(R.id.pay_type)
    ImageView payType;

    @BindView(R.id.button_layout_error)
    LinearLayout buttonLayoutError;
    @BindView(R.id.pay_err)
    TextView payErr;




    @Inject
    EmojiListPresenter presenter;

    private ChatEmojiAdapter adapter;
    /**
     * Set when a download starts and cleared only in showEmojis and showErrorCode; while it is
     * set, onDownloadClick and confirmPurchase do nothing.
     */
    private boolean downloading;



    private Unbinder unbinder;

    /**
     * This variant leaves PACKET_ENTITY_KEY and PACKET_INDEX_KEY out of the arguments.
     */
    public static EmojiListFragment newInstance(EmojiType emojiType, int packetId) {
        Bundle args = new Bundle();
        args.putString(EMOJI_TYPE_KEY, emojiType.name());
        args.putInt(PACKET_ID_KEY, packetId);
        EmojiListFragment fragment = new EmojiListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static EmojiListFragment newInstance(EmojiType emojiType, EmojiPacketResponse packetResponse, int position, int packetId) {
        Bundle args = new Bundle();
        args.putString(EMOJI_TYPE_KEY, emojiType.name());
        args.putParcelable(PACKET_ENTITY_KEY, packetResponse);
        args.putInt(PACKET_INDEX_KEY, position);
        args.putInt(PACKET_ID_KEY, packetId);
        EmojiListFragment fragment = new EmojiListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.emoji_list, container, false);
        unbinder= ButterKnife.bind(this,view);

        // Injection runs after binding, so presenter callbacks set off by initFromBundle find the
        // views already bound.
        initInjection();
        return view;
    }

    private void initInjection() {
        EmojiListComponentFactory.builder()
                .module(new EmojiListModule(this))
                .build()
                .inject(this);
        presenter.initFromBundle(getArguments());
    }

    private void showDownloadState() {
        // Hides the grid and shows the packet card built from presenter.facePackage, which must
        // already be set when SHOW_DOWNLOAD is dispatched.
        emotionRecyclerView.setVisibility(View.GONE);

        emptyView.setVisibility(View.VISIBLE);

        EmojiPacketResponse faceEntity = presenter.facePackage;

        packetIcon.setImageURI(Uri.parse(faceEntity.getPackageFaceUrl()));
        packetName.setText(faceEntity.getName());
          buttonLayout.setVisibility(View.VISIBLE);

        // A packet grade of 0 or below hides the level badge.
        if (faceEntity.getGrade() > 0) {
            levelIcon.setVisibility(View.VISIBLE);
            levelIcon.setLevel(faceEntity.getGrade());
        } else {
            levelIcon.setVisibility(View.GONE);
        }

        // With no logged-in user, neither branch runs: buttonLayout stays visible from above and
        // buttonLayoutError keeps its previous state.
        if (UserManager.getInstance().getUser()!=null){
            // A user grade at or above the packet grade shows the download button. For example,
            // user grade 3 against packet grade 5 swaps in the error row, whose text and tap toast
            // both format the required grade 5.
            if(UserManager.getInstance().getUser().getGrade()>=faceEntity.getGrade()){
                buttonLayoutError.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                payType.setVisibility(View.GONE);
                payDes.setText(R.string.download_emoji);
            }else {
                buttonLayout.setVisibility(View.GONE);
                buttonLayoutError.setVisibility(View.VISIBLE);
                payErr.setText(String.format(getResources().getString(R.string.download_err),faceEntity.getGrade()));
                buttonLayoutError.setOnClickListener(v -> onGradeErrorClick(faceEntity, v));
            }
        }



        // This listener is set in every case, even when the button row is hidden.
        buttonLayout.setOnClickListener(v -> onDownloadClick(faceEntity, v));
    }

    final void onGradeErrorClick(EmojiPacketResponse faceEntity, View v){
        ToastHelper.showShort(String.format(getResources().getString(R.string.download_err),faceEntity.getGrade()));
    }

    final void onDownloadClick(EmojiPacketResponse faceEntity, View v) {


        if(!downloading) {
            downloading = true;

            if(UserManager.getInstance().getUser()!=null){
               // The grade is checked again at tap time; presenter.download receives the progress
               // bar and the button row.
               if(UserManager.getInstance().getUser().getGrade()>=faceEntity.getGrade()){
                   presenter.download(faceEntity, emojiProgress, buttonLayout);
               }else {
                   ToastHelper.showShort(String.format(getResources().getString(R.string.download_err),faceEntity.getGrade()));
               }
            }






        }



    }


    @Override
    public void showEmojis(EmojiType emojiType, List<EmojiEntity> emojis, int currentPacketId) {
        // Clears the download lock and switches from the card to the grid, even when the list is
        // empty, which leaves an empty grid.
        downloading = false;
        emptyView.setVisibility(View.GONE);
        emotionRecyclerView.setVisibility(View.VISIBLE);
        if (emojis == null || emojis.isEmpty()) {
            return;
        }
        // The adapter and layout are built only once and later calls just swap the data, so the
        // column count picked on the first non-empty call stays. Downloaded packets use 5 columns
        // when ScreenUtil.getScreenWidth() exceeds 400 (4 otherwise) with the wider spacing; other
        // types use 8 columns with the small spacing.
        if (adapter == null) {
            adapter = new ChatEmojiAdapter(getActivity(), emojis, currentPacketId);
            if (emojiType == EmojiType.DOWN_LOAD) {
                if (ScreenUtil.getScreenWidth() > 400) {
                    emotionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                    emotionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, getResources().getDimensionPixelOffset(R.dimen.chat_emoji_content_plr), false));
                } else {
                    emotionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    emotionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelOffset(R.dimen.chat_emoji_content_plr), false));
                }
            } else {
                emotionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 8));
                emotionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(8, getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2), false));
            }
            emotionRecyclerView.setItemAnimator(new DefaultItemAnimator());
            emotionRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            emotionRecyclerView.setAdapter(adapter);
        } else {
            adapter.setEmojis(emojis);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmojiList(EmojiType emojiType, List<EmojiEntity> emojis, EmojiListPresenter.EmojiShowType showType, int currentPacketId) {
        // DEFAULT and HISTORY always show the grid; DOWN_LOAD picks the grid, the download card or
        // the pay card by showType.
        switch (emojiType) {
            case DEFAULT:
                showEmojis(emojiType, emojis, currentPacketId);
                break;
            case DOWN_LOAD:
                switch (showType) {
                    case SHOW_ALL:
                        showEmojis(emojiType, emojis, currentPacketId);
                        break;
                    case SHOW_DOWNLOAD:
                        showDownloadState();
                        break;
                    case SHOW_PAY:
                        showPayState();
                        break;
                }
                break;
            case HISTORY:
                showEmojis(emojiType, emojis, currentPacketId);
                break;
        }
    }

    /**
     * The same card as showDownloadState, but with a pay button: a yellow background, a diamond
     * icon when getFacePackageType() is 1 and a coin icon otherwise, and the price formatted into
     * the label with Locale.CHINA.
     */
    private void showPayState() {
        emotionRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        EmojiPacketResponse faceEntity = presenter.facePackage;
        packetIcon.setImageURI(Uri.parse(faceEntity.getPackageFaceUrl()));
        packetName.setText(faceEntity.getName());
        if (faceEntity.getGrade() > 0) {
            levelIcon.setVisibility(View.VISIBLE);
            levelIcon.setLevel(faceEntity.getGrade());
        } else {
            levelIcon.setVisibility(View.GONE);
        }


        // As in showDownloadState, with no logged-in user the button rows are left as they were.
        if(UserManager.getInstance().getUser()!=null){
            if(UserManager.getInstance().getUser().getGrade()>=faceEntity.getGrade()){
                buttonLayoutError.setVisibility(View.GONE);
              buttonLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                buttonLayout.setBackgroundResource(R.drawable.emoji_list_btn_yellow);
                payType.setImageResource(faceEntity.getFacePackageType() == 1 ? R.drawable.icon_diamond_mid : R.drawable.coin_mid);
                payDes.setText(String.format(Locale.CHINA,"%d 兑换", faceEntity.getPrice()));
            }else {
                buttonLayoutError.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                payErr.setText(String.format(getResources().getString(R.string.download_err),faceEntity.getGrade()));
                buttonLayoutError.setOnClickListener(v -> onGradeErrorTap(faceEntity, v));
            }
        }

        // Set in every case, so a hidden button row still carries the pay handler.
        buttonLayout.setOnClickListener(v -> onPayClick(faceEntity, v));

    }

    private void onGradeErrorTap(EmojiPacketResponse faceEntity, View v){
        ToastHelper.showShort(String.format(getResources().getString(R.string.download_err),faceEntity.getGrade()));
    }
    void onPayClick(EmojiPacketResponse faceEntity, View v) {

        // The dialog needs a context, and getContext here returns the host activity.
        if(getContext() != null) {
            if(UserManager.getInstance().getUser()!=null){
                if(UserManager.getInstance().getUser().getGrade()>=faceEntity.getGrade()){

                    // The positive button runs confirmPurchase; the neutral button only dismisses
                    // the dialog.
                    new AlertDialog.Builder(getContext())
                            .setMessage(getString(R.string.pay_message))
                            .setPositiveButton(getString(R.string.sure_text), (dialog, which) -> confirmPurchase(faceEntity, dialog, which))
                            .setNeutralButton(getString(R.string.cancel), EmojiListFragment::dismissDialog)
                            .show();
                }else {
                    ToastHelper.showShort(String.format(getResources().getString(R.string.download_err),faceEntity.getGrade()));
                }
                 }
        }
    }

    void confirmPurchase(EmojiPacketResponse faceEntity, DialogInterface d, int which) {
        // Starts at most one download per lock; further confirmations are ignored until the lock
        // is cleared.
        if(!downloading) {
            downloading = true;
            presenter.download(faceEntity, emojiProgress, buttonLayout);
        }
    }

    static void dismissDialog(DialogInterface d, int which) {
        d.dismiss();
    }

    @Override
    public void showErrorCode(DataClient.Code code) {
        // A null code is treated as a network failure. GAME_LACK and BLUE_DIM_SHOAT get their own
        // toasts, and any other code shows nothing. The lock is cleared in every case, so the
        // button works again.
        if (code == null) {
            ToastHelper.showLongRes(R.string.chat_net_unconnected);
        } else if (code == DataClient.Code.GAME_LACK) {
            ToastHelper.showLongRes(R.string.coin_shoat_des);
        } else if(code == DataClient.Code.BLUE_DIM_SHOAT) {
            ToastHelper.showLongRes(R.string.viewer_diamond_coin_shoat);
        }

        downloading = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public void onFinish() {
        getActivity().finish();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }


}
