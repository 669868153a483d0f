/*
 * Group settings screen whose injected presenter loads the group and calls back through
 * ChatGroupSetView. The header (avatar, names, remind toggle) and footer (exit row) are inflated
 * without a parent in onCreateView. They are handed to the member grid adapter when members first
 * arrive, so they scroll with the five-column grid. showGroup uses the group's level and flags to
 * decide which header parts show and what tapping them does. showMembers works out whether the
 * current user is the level-1 member, which sets adapter selectability and the exit row's label
 * and action. A long press on a member overlays a delete button in the container, and any touch on
 * the grid or a new long press clears it.
 */
package com.seldaren.kratos.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.component.ChatGroupSetFragmentComponentImpl;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.GroupMember;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.di.module.ChatGroupSetModule;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.GroupInfoPresenter;
import com.seldaren.kratos.util.ActivityResultUtils;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.adapter.ChatGroupSetMemberAdapter;
import com.seldaren.kratos.view.contract.ChatGroupSetView;
import com.seldaren.kratos.view.customview.ChatGroupAddMemberItemView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.ToggleButton;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.List;

import javax.inject.Inject;

public class ChatGroupSetFragment extends BaseFragment implements ChatGroupSetView {

    @Inject
    GroupInfoPresenter presenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    /**
     * Overlay layer that holds the long-press delete button; removeDeleteButton clears every child
     * of it.
     */
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Inflated with no parent in initHeader and attached only through the member adapter, so their
     * child views can be filled before any members are shown.
     */
    private View footerView;
    private View headerView;
    private ChatGroupSetMemberAdapter memberAdapter;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    private View rootView;
    /**
     * The group from the last showGroup call; it is null until then, and onShareClick passes it
     * on.
     */
    private Group group;

    // header
    private View headLayout;
    private SimpleDraweeView groupAvatar;
    private NormalTypeFaceTextView groupNameText;
    private NormalTypeFaceTextView nicknameText;
    private ToggleButton remindToggle;
    private View addMemberLayout;

    // footer
    private View exitLayout;
    private NormalTypeFaceTextView exitText;
    private RecyclerView.Adapter rvAdapter;
    private com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager wrapperAdapter;
    private android.support.v7.widget.helper.ItemTouchHelper dragHelper;

    public static ChatGroupSetFragment newInstance() {
        return new ChatGroupSetFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chatgroup_set_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initListeners();
        return rootView;
    }

    private void initData() {
        // Injection comes first because the presenter stays null until injectFragment runs. Header
        // and footer must be inflated before their children are looked up, and loading the group
        // comes last so that showGroup finds those views ready.
        ChatGroupSetFragmentComponentImpl.builder().setModule(new ChatGroupSetModule(this)).build().injectFragment(this);
        initHeader();
        initHeaderViews();
        initFooterViews();
        presenter.loadGroupFromIntent();
    }

    private void initHeader() {
        headerBarTitleText.setText(R.string.group_setting);
        headerView = View.inflate(getActivity(), R.layout.chatgroup_set_fragment_header, null);
        footerView = View.inflate(getActivity(), R.layout.chatgroup_set_fragment_footer, null);
    }

    private void initHeaderViews() {
        headLayout = headerView.findViewById(R.id.layout_headview);
        groupAvatar = (SimpleDraweeView) headerView.findViewById(R.id.imageview_group);
        groupNameText = (NormalTypeFaceTextView) headerView.findViewById(R.id.textview_group_name);
        nicknameText = (NormalTypeFaceTextView) headerView.findViewById(R.id.textview_nickname);
        remindToggle = (ToggleButton) headerView.findViewById(R.id.toggle_button);
        addMemberLayout = headerView.findViewById(R.id.layout_add_member);
    }


    @Override
    public void showGroup(Group group) {
        // An empty group nickname falls back to the current user's own nickname.
        nicknameText.setText(TextUtils.isEmpty(group.getNickname()) ? KratosApplication.getCurrentUser().getNickName() : group.getNickname());
        this.group = group;
        // remind 1 turns the toggle on; any other value turns it off.
        if (group.getRemind() == 1) {
            remindToggle.setToggleOn();
        } else {
            remindToggle.setToggleOff();
        }

        // At level 0, the header row is hidden when useAvatar is 0; otherwise the avatar is tinted
        // and loaded, and tapping the name only shows a hint toast. At any other level, the avatar
        // shows only when useAvatar is 1, tapping it starts image selection, and tapping the name
        // opens the group-name editor.
        if (group.getLevel() == 0) {
            if (group.getUseAvatar() == 0) {
                headLayout.setVisibility(View.GONE);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    groupAvatar.setImageTintList(getResources().getColorStateList(R.color.translucent));
                }
                // An empty avatar URL leaves the current image unchanged.
                if (!TextUtils.isEmpty(group.getAvatar())) {
                    groupAvatar.setImageURI(Uri.parse(group.getAvatar()));
                }
            }
            groupNameText.setOnClickListener(ChatGroupSetFragment::onEditNameClick);
        } else {
            if (group.getUseAvatar() == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    groupAvatar.setImageTintList(getResources().getColorStateList(R.color.translucent));
                }
                if (!TextUtils.isEmpty(group.getAvatar())) {
                    groupAvatar.setImageURI(Uri.parse(group.getAvatar()));
                }
            }
            groupAvatar.setOnClickListener(this::onInviteClick);
            groupNameText.setOnClickListener(v -> onGroupAvatarClick(group, v));
        }
        // useName 0 shows the unnamed hint; the text is not cleared in that branch.
        if (group.getUseName() == 0) {
            groupNameText.setHint(R.string.unnamed);
        } else {
            groupNameText.setText(group.getName());
        }
        nicknameText.setOnClickListener(v -> onGroupNicknameClick(group, v));
    }

    static void onEditNameClick(View v) {
        ToastHelper.showShortRes(R.string.edit_group_name_hint);
    }

    /**
     * Starts image selection with this fragment as the host.
     */
    final void onInviteClick(View v) {
        BitmapUtils.selectImage(ChatGroupSetFragment.this);
    }


    /**
     * Bound to the group-name text; opens the edit screen with true, while onGroupNicknameClick
     * passes false for the nickname.
     */
    final void onGroupAvatarClick(Group group, View v) {
        Navigator.openSettingEditGroup(getActivity(), group, true);
    }


    void onGroupNicknameClick(Group group, View v) {
        Navigator.openSettingEditGroup(getActivity(), group, false);
    }

    private void initFooterViews() {
        exitLayout = footerView.findViewById(R.id.layout_exit_group);
        exitText = (NormalTypeFaceTextView) footerView.findViewById(R.id.textview_exit_group);
    }

    private void initListeners() {
        backIcon.setOnClickListener(this::onBackClick);
        headerBarMoreOperation.setOnClickListener(ChatGroupSetFragment::onHeaderClick);
        // The toggle shows remind on, so setNoDisturb gets its inverse.
        remindToggle.setOnToggleChanged(this::setRemindEnabled);
    }

    final void onBackClick(View v) {
        getActivity().finish();
    }


    static void onHeaderClick(View v) {
    }


    void setRemindEnabled(boolean remindEnabled) {
        presenter.setNoDisturb(!remindEnabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showAvatar(String avatarUrl) {
        groupAvatar.setImageURI(Uri.parse("file://" + avatarUrl));
    }

    @Override
    public void showLoading() {
        // Not cancelable, so only hideLoading removes the dialog.
        progressDialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text), getString(R.string.please_wait), true, false);
    }


    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMembers(int total, List<GroupMember> members, boolean showMore) {
        // A null member list is ignored entirely, leaving footer and grid unchanged.
        if (members != null) {
            User current = UserManager.getInstance().getUser();
            // first member with level 1, or null if there is none
            GroupMember self = com.annimon.stream.Stream.of(members).filter(ChatGroupSetFragment::isAdmin)
                    .findFirst().orElseGet(ChatGroupSetFragment::emptyMember);
            // The user counts as admin only when a level-1 member exists and that member's user id
            // equals the current user's. For members [A level 0, B level 1], current user B gives
            // true and current user A gives false.
            boolean isAdmin = false;
            if (null != self) {
                 isAdmin = self.getUserInfo().getUserId() == current.getUserId();
            }
            // The footer is updated on every call, including before the adapter exists, since it
            // is a standalone view.
            updateExitButton(members, isAdmin);
            // First list: creates the adapter with header and footer, a five-column vertical grid,
            // a swipe-dismiss animator without change animations, a touch listener and click
            // callbacks. Later lists only update selectability, total and members.
            if (memberAdapter == null) {
                memberAdapter = new ChatGroupSetMemberAdapter(this, getActivity(), members, isAdmin, total);
                final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);
                memberAdapter.setHeaderFooterViews(headerView, footerView);
                com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator animator = new com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator();
                animator.setSupportsChangeAnimations(false);
                recyclerview.setLayoutManager(layoutManager);
                recyclerview.setAdapter(memberAdapter);
                recyclerview.setItemAnimator(animator);
                recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                recyclerview.setOnTouchListener(this::onRecyclerTouch);
                memberAdapter.setClickCallback(this::onShareClick);
                memberAdapter.setLongClickCallback(this::onMemberLongClick);
            } else {
                memberAdapter.setSelectable(isAdmin);
                memberAdapter.updateMembers(total, members);
                memberAdapter.notifyDataSetChanged();
            }
        }
    }

    static boolean isAdmin(GroupMember groupMember) {
        return groupMember.getLevel() == 1;
    }

    static GroupMember emptyMember() { return null; }

    /**
     * Any touch on the grid clears the delete overlay; returning false leaves the event to the
     * RecyclerView, so scrolling and item clicks still work.
     */
    boolean onRecyclerTouch(View v, MotionEvent event) {
        removeDeleteButton();
        return false;
    }


    final void onShareClick(View v) {
        Navigator.openChatGroupCreate(ChatGroupSetFragment.this.getActivity(), group);
    }


    /**
     * Clearing first keeps at most one delete button on screen.
     */
    final void onMemberLongClick(View v) {
        removeDeleteButton();

        // The member's avatar is the anchor: the button sits 6 dp to its right and 45 dp above it,
        // using screen coordinates as margins. For example, an avatar at (200, 800) on a 3x screen
        // gives margins (218, 665).
        final int[] location = new int[2];
        ChatGroupAddMemberItemView view = (ChatGroupAddMemberItemView) v;
        View temp = view.findViewById(R.id.imageview_member_headview);
        temp.getLocationOnScreen(location);

        TextView delButton = new TextView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        delButton.setBackgroundResource(R.drawable.black_delete);
        lp.setMargins(location[0] + ScreenUtil.dp2px(6.0f), location[1] - ScreenUtil.dp2px(45.0f), 0, 0);
        delButton.setLayoutParams(lp);
        delButton.setGravity(Gravity.CENTER);
        delButton.setOnClickListener(button -> onDeleteMember(view, button));
        delButton.setText("删除");
        delButton.setTextSize(11f);
        delButton.setTextColor(getContext().getResources().getColor(R.color.white));
        container.addView(delButton);
    }

    /**
     * Looks up the member held by the long-pressed item view and lets the adapter show its delete
     * dialog.
     */
    void onDeleteMember(ChatGroupAddMemberItemView view, View v) {
        GroupMember groupMember = view.getGroupMember();
        memberAdapter.showDeleteDialog(groupMember);
    }

    /**
     * An admin of a group with more than one member gets the turn-holder label and
     * onDissolveClick. An admin alone and every non-admin get the exit label, and both of those
     * paths open the presenter's exit dialog.
     */
    private void updateExitButton(List<GroupMember> members, boolean isAdmin) {
        if (isAdmin) {
            if (members.size() > 1) {
                exitText.setText(R.string.exit_group_turn_holder);
                exitLayout.setOnClickListener(this::onDissolveClick);
            } else {
                exitText.setText(R.string.exit_group);
                exitLayout.setOnClickListener(this::onDeleteGroupClick);
            }
        } else {
            exitText.setText(R.string.exit_group);
            exitLayout.setOnClickListener(this::onExitGroupClick);
        }
    }

    /**
     * Bound to the exit row only for an admin while other members are present.
     */
    final void onDissolveClick(View v) {
        presenter.shareGroup();
    }

    final void onDeleteGroupClick(View v) {
        presenter.showExitDialog();
    }

    final void onExitGroupClick(View v) {
        presenter.showExitDialog();
    }

    @Override
    public void updateName(String name, boolean isGroupName) {
        if (isGroupName) {
            groupNameText.setText(name);
        } else {
            nicknameText.setText(name);
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 goes to ActivityResultUtils, 2 to the presenter's onNewIntent, and any
        // other code is ignored.
        switch (requestCode) {
            case 1:
                ActivityResultUtils.handleResult(data, this);
                break;
            case 2:
                presenter.onNewIntent(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshMembers() {
        // Needs the adapter created by a showMembers call with a non-null list; before that,
        // memberAdapter is null.
        memberAdapter.toggleCompact();
    }

    private void removeDeleteButton() {
        // Removes every child of container, not only the delete button, so nothing else should be
        // placed there.
        container.removeAllViews();
    }
}
