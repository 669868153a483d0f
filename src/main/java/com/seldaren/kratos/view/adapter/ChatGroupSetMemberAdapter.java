/*
 * Drives a group member grid that also plugs into the advrecyclerview swipe framework. Each
 * RecyclerView override hands off to a public helper, and every helper turns an adapter position
 * into a member index by subtracting one for the header. Selection lives in selectedMemberIds:
 * swipe result actions change it, and binding reads it to set each item's slide offset. Removing a
 * member runs from showDeleteDialog to a server kick request, then to an in-memory removal and a
 * fragment refresh, and last to a Realm write on a worker thread.
 */
package com.seldaren.kratos.view.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GroupMember;
import com.seldaren.kratos.data.api.response.KickMemberFromGroupResponse;
import com.seldaren.kratos.data.api.response.realm.RealmGroupMember;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.customview.ChatGroupAddMemberItemView;
import com.seldaren.kratos.view.fragment.ChatGroupSetFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the group members in a five-column grid: position 0 is the header, members follow, then
 * the add-member tile, then the footer. Example: 4 members give header 0, members 1 to 4, add tile
 * 5, footer 6.
 */
public class ChatGroupSetMemberAdapter extends RecyclerView.Adapter
    implements com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter {
  /**
   * getItemViewType returns these view type ids. Binding switches on them, and so does the span
   * lookup set up in onAttachedToRecyclerView.
   */
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_MEMBER = 1;
  public static final int TYPE_FOOTER = 2;
  public static final int TYPE_ADD_MEMBER = 3;

  /**
   * Set only through setHeaderFooterViews. While a view is null, its position gets a
   * ChatGroupAddMemberItemView instead.
   */
  private View headerView;
  private View footerView;

  /**
   * Both callbacks are optional. The dispatch methods check for null before calling them.
   */
  private ClickCallback clickCallback;
  private LongClickCallback longClickCallback;

  private final ChatGroupSetFragment fragment;
  private final Context context;

  /**
   * Set to true whenever a list of five or fewer members arrives, inverted by toggleCompact, and
   * passed to the fragment after a successful kick.
   */
  private boolean compact = false;
  /**
   * When true, members whose level is not 1 can be swiped into the selected state.
   */
  private boolean selectable;

  private int groupId;
  private List<GroupMember> members;

  /**
   * Ids of swiped-selected members, stored as String.valueOf(getId()). The select action never
   * adds an id twice, and the deselect action removes one copy.
   */
  private List<String> selectedMemberIds = new ArrayList<>();

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createMemberViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because createMemberViewHolder only ever returns MemberViewHolder.
    bindItemView((com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder) holder, position);
  }

  @Override
  public void onSetSwipeBackground(RecyclerView.ViewHolder holder, int position, int reactionType) {
    resetSwipeBackground((com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder) holder, position,
        reactionType);
  }

  @Override
  public int onGetSwipeReactionType(RecyclerView.ViewHolder holder, int position, int posX, int posY) {
    return calculateSwipeReactionType((com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder) holder,
        position, posX, posY);
  }

  @Override
  public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction onSwipeItem(RecyclerView.ViewHolder holder,
      int position, int reactionType) {
    return createSwipeResultAction((com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder) holder,
        position, reactionType);
  }

  public ChatGroupSetMemberAdapter(ChatGroupSetFragment fragment, Context context,
      List<GroupMember> members, boolean selectable, int groupId) {
    this.fragment = fragment;
    this.context = context;
    this.members = members;
    this.groupId = groupId;
    this.selectable = selectable;
    // Five or fewer members switch compact on. Nothing here switches it back off; only
    // toggleCompact can.
    if (members.size() <= 5) {
      compact = true;
    }

    // getItemId returns the position, so a stable id follows a slot in the grid, not a particular
    // member.
    setHasStableIds(true);
  }

  // 初始化头像下面的扩展按钮
  public void setHeaderFooterViews(View headerView, View footerView) {
    this.headerView = headerView;
    this.footerView = footerView;
  }

  /**
   * Only replaces the data; the caller must notify the adapter to redraw. Compact can turn on here
   * but never off.
   */
  public void updateMembers(int groupId, List<GroupMember> members) {
    // The same list object is later changed in place by a successful kick and handed back to the
    // fragment.
    this.groupId = groupId;
    this.members = members;
    if (members.size() <= 5) {
      compact = true;
    }
  }

  /**
   * The add tile and footer positions move with the member count. Example: 7 members put the add
   * tile at 8 and the footer at 9.
   */
  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_HEADER;
    } else if (position == members.size() + 1) {
      return TYPE_ADD_MEMBER;
    } else if (position == members.size() + 2) {
      return TYPE_FOOTER;
    } else {
      return TYPE_MEMBER;
    }
  }

  public com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder createMemberViewHolder(ViewGroup parent,
      int viewType) {
    // Header and footer reuse the single views given to setHeaderFooterViews. Without them, those
    // types fall back to an add-member item view.
    if (headerView != null && viewType == TYPE_HEADER) {
      // The same header or footer view object is wrapped each time a holder of that type is
      // created.
      return new MemberViewHolder(headerView);
    } else if (footerView != null && viewType == TYPE_FOOTER) {
      return new MemberViewHolder(footerView);
    }
    if (footerView != null && viewType == TYPE_ADD_MEMBER) {
      return new MemberViewHolder(new ChatGroupAddMemberItemView(context));
    }
    // Members, the add tile, and any header or footer without a view all become
    // ChatGroupAddMemberItemView. bindItemView relies on this when it casts.
    return new MemberViewHolder(new ChatGroupAddMemberItemView(context));
  }

  /**
   * Header and footer are pinned by setting every swipe amount to zero, and they return before any
   * member or margin logic runs.
   */
  public void bindItemView(com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder holder, int position) {
    // 扩展按钮部分不需要此类处理
    if (getItemViewType(position) == TYPE_HEADER) {
      // 表示当前布局不拖拽的一些属性
      holder.setMaxLeftSwipeAmount(0.0f);
      holder.setMaxRightSwipeAmount(0.0f);
      holder.setSwipeItemHorizontalSlideAmount(0.0f);
      return;
    } else if (getItemViewType(position) == TYPE_FOOTER) {
      // 表示当前布局不拖拽的一些属性
      holder.setMaxLeftSwipeAmount(0.0f);
      holder.setMaxRightSwipeAmount(0.0f);
      holder.setSwipeItemHorizontalSlideAmount(0.0f);
      return;
    }

    // The add tile does not return here. It goes on to the column margin below, using
    // members.size() as its index.
    if (getItemViewType(position) == TYPE_ADD_MEMBER) {
      ((ChatGroupAddMemberItemView) ((MemberViewHolder) holder).itemView).updateMemberView(
          Uri.parse("res://" + context.getPackageName() + "/2130837886"), "添加",
          R.color.color_ff7000);

      ((MemberViewHolder) holder).itemView.setOnClickListener(this::dispatchClick);
    }

    // 正常情况，点击的逻辑
    int memberPosition = getMemberPosition(holder);
    // Only real members reach this block. The header and footer have already returned, and the add
    // tile fails this test.
    if (getItemViewType(position) == TYPE_MEMBER) {
      // memberPosition is one less than the holder value, to skip the header at position 0.
      GroupMember member = members.get(memberPosition);
      // Level-1 members are bound like unselectable ones, even when selection is on.
      if (selectable && member.getLevel() != 1) {
        boolean selected = selectedMemberIds.contains(String.valueOf(member.getId()));
        if (compact && memberPosition < members.size() - 1) {
        }

        ((ChatGroupAddMemberItemView) ((MemberViewHolder) holder).itemView).setGroupMember(member);
        // Selectable members can slide left by up to 17% of the width, and never right. A selected
        // member is bound already slid to -0.17, so the selection shows as an open slide that
        // survives rebinding.
        holder.setMaxLeftSwipeAmount(-0.17f);
        holder.setMaxRightSwipeAmount(0.0f);
        holder.setSwipeItemHorizontalSlideAmount(selected ? -0.17f : 0.0f);
      } else {
        ((ChatGroupAddMemberItemView) ((MemberViewHolder) holder).itemView).setGroupMember(member);
        // 表示当前布局不拖拽的一些属性
        holder.setMaxLeftSwipeAmount(0.0f);
        // Level-1 members and unselectable lists are pinned with zero amounts, so a swipe on them
        // does not move the item.
        holder.setMaxRightSwipeAmount(0.0f);
        holder.setSwipeItemHorizontalSlideAmount(0.0f);
      }

      ((MemberViewHolder) holder).itemView.setOnLongClickListener(this::dispatchLongClick);
    }

    // Left margin depends on the column in the five-column grid
    switch (memberPosition % 5) {
      // Example: memberPosition 7 gives 7 % 5 = 2, which keeps whatever left margin the view
      // already has.
      case 0:
        ((ChatGroupAddMemberItemView) ((MemberViewHolder) holder).itemView)
            .setMarginLeft(ScreenUtil.dpToPx(22f));
        break;
      case 1:
        ((ChatGroupAddMemberItemView) ((MemberViewHolder) holder).itemView)
            .setMarginLeft(ScreenUtil.dpToPx(16.5f));
        break;
      case 2:
        break;
      case 3:
        ((ChatGroupAddMemberItemView) ((MemberViewHolder) holder).itemView)
            .setMarginLeft(ScreenUtil.dpToPx(5.5f));
        break;
      // The add tile falls into the column given by members.size() % 5. Example: 4 members put it
      // at index 4, so it gets a 0dp margin; 5 members put it at index 0, with 22dp.
      case 4:
        ((ChatGroupAddMemberItemView) ((MemberViewHolder) holder).itemView)
            .setMarginLeft(ScreenUtil.dpToPx(0.0f));
        break;
    }
  }

  private void dispatchClick(View view) {
    // A click with no callback set is dropped.
    if (clickCallback != null) {
      clickCallback.onClick(view);
    }
  }

  /**
   * Returns true even with no callback, so a long press is always consumed and no click follows
   * it.
   */
  private boolean dispatchLongClick(View view) {
    if (longClickCallback != null) {
      longClickCallback.onLongClick(view);
    }
    return true;
  }

  /**
   * Confirming sends the kick request. Cancelling, or dismissing the dialog, leaves the member in
   * place.
   */
  public void showDeleteDialog(GroupMember member) {
    // AlertDialog needs a context that can show windows, such as an Activity. The adapter's
    // context must be one.
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.delete_group_member);
    builder.setMessage(R.string.delete_group_member_hint);
    // The negative handler does nothing on purpose, because AlertDialog dismisses itself after
    // either button.
    builder.setNegativeButton(R.string.cancel, ChatGroupSetMemberAdapter::ignoreDialogClick);
    // The lambda captures the member object, so the request targets that member whatever its list
    // position is at confirm time.
    builder.setPositiveButton(R.string.confirm_ok, (di, i) -> onRemoveMember(member, di, i));
    builder.setCancelable(true);
    builder.create().show();
  }

  private static void ignoreDialogClick(DialogInterface dialog, int which) {

  }

  /**
   * groupId is read when the user confirms, not when the dialog opened, so an updateMembers call
   * in between changes the target group.
   */
  private void onRemoveMember(GroupMember member, DialogInterface dialog, int which) {
    // The user id is read from member.getUserInfo(). Both callbacks cast the untyped response data
    // to KickMemberFromGroupResponse.
    DataClient.kickMemberFromGroup(groupId, member.getUserInfo().getUserId(),
        data -> onKickSucceed(member, (KickMemberFromGroupResponse) data),
        (code, msg, data) -> onKickFailed(code, msg, (KickMemberFromGroupResponse) data));
  }

  /**
   * The local list and the fragment update first. The database update then runs on a worker
   * thread.
   */
  private void onKickSucceed(GroupMember member, KickMemberFromGroupResponse data) {
    // List.remove(Object) matches by equals. If nothing matches, the list is unchanged, but the
    // fragment is still refreshed.
    members.remove(member);
    // Hands the fragment the same list object along with the current compact flag. The adapter
    // itself is not notified here.
    fragment.showMembers(groupId, members, compact);

    ThreadUtils.execute(() -> {
      // The Realm instance is opened and closed on the worker thread itself, because Realm
      // instances are bound to the thread that opened them.
      Realm realm = Realm.getDefaultInstance();
      // Deleting the member row and writing the group share one transaction, so they commit
      // together.
      realm.beginTransaction();
      // The stored row is found by the primary id that member derives for the current groupId.
      RealmGroupMember realmMember = (RealmGroupMember) realm.where(RealmGroupMember.class)
          .equalTo("primaryId", member.getRealmData(groupId).getPrimaryId())
          .findFirst();
      // The row may already be gone locally, in which case only the group data is written.
      if (realmMember != null) {
        realmMember.deleteFromRealm();
      }

      // copyToRealmOrUpdate inserts the group the server returned, or overwrites it by primary
      // key.
      realm.copyToRealmOrUpdate(data.getGroup().getRealmData());
      realm.commitTransaction();
      realm.close();

      // Listeners are notified only after the instance is closed.
      EventUtils.getInstance().notifyGroupChanged(context);
    });
  }

  /**
   * On failure the member stays in the list and the user sees no message.
   */
  private static void onKickFailed(DataClient.Code code, String msg,
      KickMemberFromGroupResponse data) {
    // ignore
  }

  public int getMemberPosition(RecyclerView.ViewHolder viewHolder) {
    // Subtracts one for the header. The header maps to -1, and a holder not attached to the
    // adapter, whose getAdapterPosition is NO_POSITION (-1), maps to -2.
    int position = viewHolder.getAdapterPosition() - 1;
    return position;
  }

  @Override public int getItemCount() {
    // Three extra items: header, add tile and footer. An empty member list still shows 3 items.
    return members.size() + 3;
  }

  @Override public long getItemId(int position) {
    // The id is the position itself. After a removal, every later slot keeps its id while the
    // member shown there changes.
    return position;
  }

  /**
   * Rebinds every item, because each member's bound values depend on compact.
   */
  public void toggleCompact() {
    // The new value only reaches the fragment through a later kick. Here it just triggers a full
    // rebind.
    compact = !compact;
    // 更新 item
    notifyDataSetChanged();
  }

  public com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction createSwipeResultAction(
      com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder holder, int position, int reactionType) {
    // Reaction type 2 selects the member, any other one deselects it
    switch (reactionType) {
      case 2:
        // The action gets the adapter position. Its own range check maps the position to a member
        // index.
        return new SelectAction(this, position);
    }
    // A position of -1 gets no action unless the reaction type is 2; SelectAction then ignores it
    // through its range check.
    if (position != -1) {
      return new DeselectAction(this, position);
    } else {
      return null;
    }
  }

  public int calculateSwipeReactionType(com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder holder,
      int position, int posX, int posY) {
    // Swiping is only allowed when the touch point lies inside the item view
    View view = holder.getSwipeableContainerView();
    // A point outside the container, or a missing container, returns 0. Any point inside returns
    // the single constant 8194, whatever the item type.
    if (view != null && isPointInView(view, posX, posY)) {
      return 8194;
    }
    return 0;
  }

  public void resetSwipeBackground(com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder holder,
      int position, int reactionType) {
  }

  public boolean isPointInView(View view, int x, int y) {
    // Adding 0.5 before truncating rounds translations to the nearest pixel: 3.6 becomes 4.
    // Negative values truncate toward zero: -2.7 becomes -2.
    int translationX = (int) (ViewCompat.getTranslationX(view) + 0.5f);
    int translationY = (int) (ViewCompat.getTranslationY(view) + 0.5f);
    // The edges are the layout bounds shifted by the rounded translation, so the hit area moves
    // with a slid item. Example: left 100 and translationX -20.3 give (int)(-19.8) = -19, so the
    // left edge is 81.
    int left = view.getLeft() + translationX;
    int right = view.getRight() + translationX;
    int top = view.getTop() + translationY;
    int bottom = view.getBottom() + translationY;

    // All four edges count as inside.
    return x >= left && x <= right && y >= top && y <= bottom;
  }

  public void setSelectable(boolean selectable) {
    // Nothing is notified. Swipe amounts already bound stay until the items are rebound.
    this.selectable = selectable;
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // Span sizes are set only for a GridLayoutManager. A size of 5 fills a row only when the grid
    // has five spans, which the column margins in bindItemView also assume.
    if (layoutManager instanceof GridLayoutManager) {
      // 重写spanSizLookup
      final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
      // Members and the add tile take one of the five spans, while the header and footer fill a
      // whole row. Example: 7 members fill one row of 5, then 2 members plus the add tile.
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override public int getSpanSize(int pos) {
          switch (getItemViewType(pos)) {
            case TYPE_MEMBER:
            case TYPE_ADD_MEMBER:
              return 1;
            case TYPE_FOOTER:
            case TYPE_HEADER:
              return 5;
            default:
              return 5;
          }
        }
      });
    }
  }

  public void setClickCallback(ClickCallback clickCallback) {
    // Replaces any earlier callback. Passing null turns off click forwarding for the add tile.
    this.clickCallback = clickCallback;
  }

  public void setLongClickCallback(LongClickCallback longClickCallback) {
    // Replaces any earlier callback. dispatchLongClick still consumes long presses while this is
    // null.
    this.longClickCallback = longClickCallback;
  }

  public interface ClickCallback {
    void onClick(View view);
  }

  public interface LongClickCallback {
    void onLongClick(View view);
  }

  class MemberViewHolder extends com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder {

    public MemberViewHolder(View view) {
      super(view);
    }

    /**
     * Both branches return itemView, so the whole item view acts as the swipeable container.
     */
    @Override public View getSwipeableContainerView() {
      if (itemView instanceof ChatGroupAddMemberItemView) {
        return itemView;
      } else {
        return itemView;
      }
    }
  }

  /**
   * The swipe result that leaves the item moved in the swipe direction and records the member's id
   * as selected.
   */
  class SelectAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection {
    private ChatGroupSetMemberAdapter adapter;
    private final int position;

    SelectAction(ChatGroupSetMemberAdapter adapter, int position) {
      super();
      this.position = position;
      this.adapter = adapter;
    }

    @Override protected void onPerformAction() {
      // The superclass runs first. The id is added only for positions that map to a member.
      super.onPerformAction();
      // Only adapter positions 1 to members.size() map to members, so the header, the add tile,
      // the footer and -1 are ignored. Ids are kept as strings, and an id already present is never
      // added twice.
      if (position > 0 && position <= members.size()) {
        if (!selectedMemberIds.contains(String.valueOf(members.get(position - 1).getId()))) {
          selectedMemberIds.add(String.valueOf(members.get(position - 1).getId()));
          adapter.notifyItemChanged(position - 1);
        }
      }
    }

    @Override protected void onSlideAnimationEnd() {
      super.onSlideAnimationEnd();
    }

    /**
     * Drops the adapter reference once the action is finished.
     */
    @Override protected void onCleanUp() {
      super.onCleanUp();
      adapter = null;
    }
  }

  /**
   * The swipe result used for every reaction type other than 2. It removes the member's id from
   * the selection when present.
   */
  public class DeselectAction extends com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault {
    private final int position;
    private ChatGroupSetMemberAdapter adapter;

    DeselectAction(ChatGroupSetMemberAdapter adapter, int position) {
      super();
      this.position = position;
      this.adapter = adapter;
    }

    @Override protected void onPerformAction() {
      super.onPerformAction();
      // Same position range as SelectAction. Ids that are not selected are left alone.
      if (position > 0 && position <= members.size()) {
        if (selectedMemberIds.contains(String.valueOf(members.get(position - 1).getId()))) {
          // List.remove(Object) removes the first equal string only.
          selectedMemberIds.remove(String.valueOf(members.get(position - 1).getId()));
          adapter.notifyItemChanged(position - 1);
        }
      }
    }

    @Override protected void onCleanUp() {
      super.onCleanUp();
      adapter = null;
    }
  }

  private interface SwipeableMarker extends com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemViewHolder {
  }
}
