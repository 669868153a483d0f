/*
 * Lets the user pick friends for a new chat group or for inviting into an existing one. The
 * injected presenter holds the data and calls back through ChatGroupCreateView. In onCreateView
 * the views are bound and the presenter is injected and set up. From then on, each edit to the
 * search box goes to loadFriends or searchFriends, and their results arrive in showFriends, which
 * fills the list and rebuilds the letter side bar. The chosen friends come back through
 * showSelected as a horizontal avatar strip, where tapping an avatar posts a
 * SelectGroupFriendEvent on the default EventBus. The header button passes the presenter's
 * selected items to createGroup.
 */
package com.seldaren.kratos.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.ChatGroupCreateFragmentComponentImpl;
import com.seldaren.kratos.di.module.ChatGroupCreateModule;
import com.seldaren.kratos.event.SelectGroupFriendEvent;
import com.seldaren.kratos.presenter.ChatGroupCreatePresenter;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.AvatarListAdapter;
import com.seldaren.kratos.view.adapter.ChatGroupMemberAdapter;
import com.seldaren.kratos.view.contract.ChatGroupCreateView;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.SideBar;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class ChatGroupCreateFragment extends BaseFragment implements ChatGroupCreateView {

    @Inject
    ChatGroupCreatePresenter presenter;

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.setting_recyclerview)
    RecyclerView friendsRecyclerview;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyViewDes;
    @BindView(R.id.search_friend_input_ed)
    KratosEditText searchEditText;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.rv_selected_friend)
    FixedRecyclerView rvSelectedFriend;
    /**
     * Last text read from the search box; it starts empty and is overwritten on each edit.
     */
    private String searchKeyword = "";
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    private DividerItemDecoration decoration;
    private ChatGroupMemberAdapter memberAdapter;
    private AvatarListAdapter selectedAdapter;
    /**
     * Holds the mode last passed to setInviteMode, which also switches the title and the button
     * label.
     */
    private boolean inviteMode;

    public static ChatGroupCreateFragment newInstance() {
        return new ChatGroupCreateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chatgroup_create_fragment_new, container, false);
        // Binding must run before initView and initListeners, since both use the @BindView fields;
        // the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListeners();
        return view;
    }

    private void initView() {
        // The presenter field stays null until injectFragment runs, so injection has to come
        // before presenter.init here and before every later presenter call.
        ChatGroupCreateFragmentComponentImpl.builder().setModule(new ChatGroupCreateModule(this)).build().injectFragment(this);
        presenter.init(getActivity());
        // The header button starts in the same colour that updateHeaderColor uses for status 0.
        headerBarMoreOperation.setTextSize(16);
        headerBarMoreOperation.setTextColor(getContext().getResources().getColor(R.color.color_170a00));
        headerBarMoreOperation.setVisibility(View.VISIBLE);
    }


    @Override
    public void setInviteMode(boolean inviteMode) {
        this.inviteMode = inviteMode;
        // true shows the invite-member title, false the create-group title, each with its own
        // button label.
        if (inviteMode) {
            headerBarTitleText.setText(R.string.invite_member);
            headerBarMoreOperation.setText("添加");
        } else {
            headerBarTitleText.setText(R.string.create_group);
            headerBarMoreOperation.setText("创建");
        }
    }

    private void initListeners() {
        backIcon.setOnClickListener(this::onBackClick);
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchKeyword = searchEditText.getText().toString();
                // Empty or whitespace-only text reloads the full list, and any other text is
                // searched untrimmed: "  " calls loadFriends, while " ab" calls searchFriends("
                // ab").
                if (TextUtils.isEmpty(searchKeyword)
                        || TextUtils.isEmpty(searchKeyword.trim())) {
                    presenter.loadFriends();
                } else {
                    presenter.searchFriends(searchKeyword);
                }
            }
        });
        headerBarMoreOperation.setOnClickListener(this::onConfirmClick);
    }

    void onBackClick(View view) {
        getActivity().finish();
    }

    void onConfirmClick(View v) {
        // Hides the soft keyboard so it does not stay open while the presenter works.
        ScreenUtil.hideKeyboard(searchEditText);
        List<ChatGroupCreatePresenter.Item> selectedItems = presenter.getSelectedItems();
        // Reads the presenter's selection at tap time and passes it straight to createGroup, with
        // null as the first argument.
        presenter.createGroup(null, selectedItems);
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views, with a null check in case onCreateView never ran, then detaches this
        // view from the presenter.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }


    @Override
    public void close() {
        // getActivity returns null once the fragment is detached, so a late close call then does
        // nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showFriends(List<ChatGroupCreatePresenter.Item> items, boolean searchMode) {
        // An empty list outside search mode swaps the list for the empty hint. An empty search
        // result leaves the previous list on screen unchanged.
        if (items.isEmpty()) {
            if (!searchMode) {
                friendsRecyclerview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyViewImg.setImageResource(R.drawable.empty_fans_male);
                emptyViewDes.setText(R.string.both_follow_empty_hint);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            friendsRecyclerview.setVisibility(View.VISIBLE);
            // First non-empty list: creates the adapter, reports it through onAdapterCreated, and
            // sets up the layout manager, divider, animator and adapter once; later lists only
            // replace the adapter's items.
            if (memberAdapter == null) {
                memberAdapter = new ChatGroupMemberAdapter(getActivity(), items);
                presenter.onAdapterCreated();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                friendsRecyclerview.setLayoutManager(layoutManager);
                friendsRecyclerview.setHasFixedSize(true);
                friendsRecyclerview.setItemAnimator(new DefaultItemAnimator());
                decoration = new DividerItemDecoration();
                friendsRecyclerview.addItemDecoration(decoration);
                friendsRecyclerview.setAdapter(memberAdapter);
                friendsRecyclerview.setItemAnimator(new DefaultItemAnimator());
                friendsRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                memberAdapter.updateItems(items, searchMode);
                memberAdapter.notifyDataSetChanged();
                // Search results show without dividers. Leaving search mode removes the old
                // divider and adds a fresh one, so list mode ends with one divider and search mode
                // with none.
                if (!searchMode) {
                    friendsRecyclerview.removeItemDecoration(decoration);
                    decoration = new DividerItemDecoration();
                    friendsRecyclerview.addItemDecoration(decoration);
                } else {
                    friendsRecyclerview.removeItemDecoration(decoration);
                }
            }
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setIsGroup(true);
            sideBar.setTextColor(R.color.gray_ba);
            sideBar.setTextSize(ScreenUtil.dp2px(12.0f));
            // The side bar is cleared and refilled on each non-empty list, so its entries follow
            // the items just shown.
            sideBar.clearItems();

            // Adds one entry for each item that has a sort letter. The selected-section label
            // becomes the select_char string, and any other letter adds its first character, e.g.
            // "Bo" gives "B".
            for (ChatGroupCreatePresenter.Item item : items) {
                if (TextUtils.isEmpty(item.getSortLetter())) {
                    continue;
                }
                String letter = item.getSortLetter();
                if (letter.equals(getString(R.string.selected))) {
                    sideBar.addItem(getString(R.string.select_char));
                } else {
                    sideBar.addItem(letter.substring(0, 1));
                }
            }
            sideBar.requestLayout();
            sideBar.invalidate();
            // Registered again on each call; touching a letter scrolls the list through
            // scrollToLetter.
            sideBar.setOnTouchingLetterChangedListener(this::scrollToLetter);
        }
    }

    /**
     * Scrolls so that the letter's section starts at the top. Before the adapter exists, or when
     * findSectionPosition returns -1 for an unknown letter, the position stays as it is.
     */
    void scrollToLetter(String letter) {
        if (memberAdapter == null || friendsRecyclerview == null) {
            return;
        }
        int section = memberAdapter.findSectionPosition(letter);
        if (section != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) friendsRecyclerview.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(section, 0);
        }
    }

    @Override
    public void showSelected(List<ChatGroupCreatePresenter.Item> selected) {
        // The strip is made visible first and is hidden again only in the update branch when the
        // list is empty; the first call creates the adapter without applying the width rule.
        rvSelectedFriend.setVisibility(View.VISIBLE);
        if (selectedAdapter == null) {
            selectedAdapter = new AvatarListAdapter(selected, getContext());
            rvSelectedFriend.setLayoutManager(new WrapLinearContentLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvSelectedFriend.setOverScrollMode(View.OVER_SCROLL_NEVER);
            rvSelectedFriend.setAdapter(selectedAdapter);
            selectedAdapter.setListener(ChatGroupCreateFragment::postSelectedEvent);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvSelectedFriend.getLayoutParams();
            // More than four avatars cap the strip at 173 dp so it scrolls sideways: five selected
            // gives 173 dp, while four or fewer wrap their content.
            if (selected.size() > 4) {
                params.width = ScreenUtil.dp2px(173.0f);
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            // Scrolls toward the position equal to the current child count, that is toward the end
            // of the strip, before the new items are set.
            rvSelectedFriend.smoothScrollToPosition(rvSelectedFriend.getChildCount());
            rvSelectedFriend.setLayoutParams(params);
            selectedAdapter.setItems(selected);
            selectedAdapter.notifyDataSetChanged();
            if (selected.size() == 0) {
                rvSelectedFriend.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Static so that it can serve directly as the avatar adapter's listener; posts the tapped item
     * with false as the event flag.
     */
    static void postSelectedEvent(ChatGroupCreatePresenter.Item item) {
        EventBus.getDefault().post(new SelectGroupFriendEvent(item, false));
    }

    /**
     * Adds back the current divider object, which showFriends removes while search results are
     * shown.
     */
    public void addDecoration() {
        friendsRecyclerview.addItemDecoration(decoration);
    }

    @Override
    public void showSearchError(String errorMsg) {

    }

    @Override
    public void showLoading() {
        // Indeterminate and not cancelable, so the dialog stays up until hideLoading dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text), getString(R.string.please_wait), true, false);
    }


    @Override
    public void hideLoading() {
        // Does nothing when no dialog was created or it is no longer showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void refreshAdapter() {
        if (memberAdapter != null) {
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateHeaderColor(int status, int count) {
        // Status 0 restores the initial dark colour; any other status switches to the orange
        // highlight colour.
        if (status == 0) {
            headerBarMoreOperation.setTextColor(getContext().getResources().getColor(R.color.color_170a00));
        } else {
            headerBarMoreOperation.setTextColor(getContext().getResources().getColor(R.color.color_ff7000));
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 goes to ActivityResultUtils, 2 to the presenter's handleIntent, and any
        // other code is ignored.
        switch (requestCode) {
            case 1:
                ActivityResultUtils.handleResult(data, this);
                break;
            case 2:
                presenter.handleIntent(data);
                break;
            default:
                break;
        }
    }
}
