/*
 * Builds two lists for a channel-editing screen: the user's own channels, and all available
 * channels grouped by parent, each list headed by a hint row. loadChannels starts two DataClient
 * requests. Each result rebuilds its list, pushes it to the view, then hands markSelected to
 * ThreadUtils. Once both lists exist, that step flags every channel already among the user's tabs
 * and shows the full list again. While a view is attached, SelectExploreChannelEvent adds or
 * removes a tab in the user's list and moveItem reorders it. uploadChannels sends the ordered
 * discover ids; on success it stores the tabs and posts UploadTabEvent.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.ExploreTabs;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.SelectExploreChannelEvent;
import com.seldaren.kratos.event.UploadTabEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.ExploreChannelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreChannelPresenter extends BasePresenter<ExploreChannelView> {
    /**
     * A hint row at index 0 followed by one ITEM row per tab; it stays null until the user's tabs
     * load, and event handling and upload do nothing until then.
     */
    private List<Item> myChannelItems;
    /**
     * A hint row, then for each group kept by addChannelGroup a PINNED header followed by its ITEM
     * rows; markSelected sets flags on these rows.
     */
    private List<Item> channelItems;

    @Override
    public void attachView(ExploreChannelView view) {
        super.attachView(view);
        // Registering here and unregistering in detachView limits event delivery to the time a
        // view is attached, which the handler's getView() calls rely on.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectExploreChannelEvent event) {
        ExploreTab exploreTab = event.getExploreTab();
        if (myChannelItems == null) return;
        // Selecting appends the tab as the last row; deselecting removes the first row whose tab
        // has the same discover id.
        if (event.isSelect()) {
            if (!myChannelItems.isEmpty()) {
                // The size counts the leading hint item. With the hint plus two tabs the new tab
                // gets 3. An empty list gives 1.
                exploreTab.setSortNum(myChannelItems.size());
            } else {
                exploreTab.setSortNum(1);
            }

            myChannelItems.add(new Item.ItemBuilder().setName(exploreTab.getTitle())
                    .setGroupType(Item.GroupType.ITEM)
                    .setExploreTab(exploreTab).build());
            getView().showMyChannels(myChannelItems);
        } else {
            // isSameTab skips the hint row because it has no tab, and only the first matching row
            // is removed.
            myChannelItems.remove(com.annimon.stream.Stream.of(myChannelItems).filter(item -> isSameTab(exploreTab, item)).findFirst().get());
            getView().showMyChannels(myChannelItems);
        }
    }

    public void loadChannels() {
        // The two requests are independent, so the lists may be built in either order;
        // markSelected waits until both exist.
        DataClient.getExploreChannels(this::onChannelsLoaded, ExploreChannelPresenter::onChannelsFailed);
        DataClient.getExploreTabs(this::onMyChannelsLoaded, ExploreChannelPresenter::onMyChannelsFailed);
    }

    final void onChannelsLoaded(List<ExploreTabs> data) {
        buildChannelList(data);
    }

    static void onChannelsFailed(DataClient.Code code, String msg, List<ExploreTabs> data) {

    }

    final void onMyChannelsLoaded(List<ExploreTab> data) {
        buildMyChannels(data);
    }

    static void onMyChannelsFailed(DataClient.Code code, String msg, List<ExploreTab> data) {

    }

    private static boolean isSameTab(ExploreTab tab, Item item) {
        // Rows without a tab, such as the hint and group headers, never match.
        return item.getExploreTab() != null && item.getExploreTab().getDiscoverId() == tab.getDiscoverId();
    }

    private void buildMyChannels(List<ExploreTab> data) {
        // A result that arrives after the view or its context is gone is dropped, leaving the
        // previous list in place.
        if (getView() == null || getView().getContext() == null) return;
        // A fresh list is built on each load, so earlier additions and reordering are replaced by
        // the server's order.
        myChannelItems = new ArrayList<>();
        myChannelItems.add(new Item.ItemBuilder().setName(KratosApplication.getAppContext().getResources().getString(R.string.explore_my_channel_hint))
                .setGroupType(Item.GroupType.HINT).build());
        com.annimon.stream.Stream.of(data).forEach(this::addTabItem);
        getView().showMyChannels(myChannelItems);
        notifyChanged();
    }

    private void addTabItem(ExploreTab tab) {
        myChannelItems.add(new Item.ItemBuilder().setName(tab.getTitle())
                .setGroupType(Item.GroupType.ITEM)
                .setExploreTab(tab).build());
    }

    private void buildChannelList(List<ExploreTabs> data) {
        if (getView() == null || getView().getContext() == null) return;
        channelItems = new ArrayList<>();
        channelItems.add(new Item.ItemBuilder().setName(KratosApplication.getAppContext().getResources().getString(R.string.explore_channel_hint))
                .setGroupType(Item.GroupType.HINT).build());
        com.annimon.stream.Stream.of(data).forEach(this::addChannelGroup);
        getView().showSettingChannels(channelItems);
        notifyChanged();
    }

    private void addChannelGroup(ExploreTabs exploreTabs) {
        // A group whose parent equals the localized nearby string is left out entirely, header and
        // children.
        if (!KratosApplication.getAppContext().getResources().getString(R.string.nearby).equals(exploreTabs.getParent())) {
            channelItems.add(new Item.ItemBuilder()
                    .setName(exploreTabs.getParent())
                    .setGroupType(Item.GroupType.PINNED)
                    .build());
            com.annimon.stream.Stream.of(exploreTabs.getChild()).forEach(this::addChannelItem);
        }
    }

    private void addChannelItem(ExploreTab tab) {
        channelItems.add(new Item.ItemBuilder()
                .setName(tab.getTitle())
                .setGroupType(Item.GroupType.ITEM)
                .setExploreTab(tab)
                .build());
    }

    private void notifyChanged() {
        // Marking goes through ThreadUtils rather than running inline; markSelected posts its view
        // update back with runOnUiThread.
        ThreadUtils.execute(this::markSelected);
    }

    // Marks every channel that is already one of my channels as selected, then shows the channel list again
    final void markSelected() {
        // Both lists must be present and non-empty, so the first of the two loads to finish
        // returns here and the second one does the marking.
        if (channelItems == null || channelItems.isEmpty() || myChannelItems == null || myChannelItems.isEmpty())
            return;
        com.annimon.stream.Stream.of(channelItems).forEach(this::selectMatching);
        if (getView() != null)
            ((BaseActivity) getView().getContext()).runOnUiThread(this::showChannelList);
    }

    private void selectMatching(Item item) {
        // The null check skips hint and PINNED header rows because they carry no tab; each
        // remaining row is compared with every row in myChannelItems.
        if (item.getExploreTab() != null && item.groupType != Item.GroupType.HINT) {
            com.annimon.stream.Stream.of(myChannelItems).forEach(other -> selectIfSameTab(item, other));
        }
    }

    private static void selectIfSameTab(Item root, Item compared) {
        // The HINT check comes first, so the hint row's null tab is never read; a match only sets
        // the flag, and no row is unselected here.
        if (compared.groupType != Item.GroupType.HINT && root.getExploreTab().getDiscoverId() == compared.getExploreTab().getDiscoverId()) {
            root.setSelected(true);
        }
    }

    final void showChannelList() {
        getView().showSettingChannels(channelItems);
    }

    public void moveItem(int fromPos, int toPos) {
        // Positions index myChannelItems including the hint row at 0, so the first tab sits at 1;
        // swapping 1 and 2 exchanges the first two tabs.
        Collections.swap(myChannelItems, fromPos, toPos);
    }

    public void uploadChannels() {
        if (myChannelItems == null || myChannelItems.isEmpty()) return;
        StringBuilder builder = new StringBuilder();
        List<ExploreTab> tabs = new ArrayList<>();
        for (Item item : myChannelItems) {
            if (item.groupType != Item.GroupType.HINT) {
                // Ids are joined in list order, so the current drag order is what gets uploaded;
                // tabs 3 then 7 give "3,7," before the trailing comma is cut.
                builder.append(item.getExploreTab().getDiscoverId() + ",");
                tabs.add(item.getExploreTab());
            }
        }
        String ids = builder.toString();
        // Drops the trailing comma; stays empty when only the hint is left
        DataClient.uploadExploreTabs(ids.isEmpty() ? ids : ids.substring(0, ids.length() - 1), result -> onUploadSucceeded(tabs, result), ExploreChannelPresenter::onUploadFailed);
    }

    /**
     * Tabs are persisted before the event is posted, so the UploadTabEvent subscriber reads the
     * new tabs from AppPrefs.
     */
    private static void onUploadSucceeded(List<ExploreTab> tabs, Void Null) {
        AppPrefs.setExploreTabs(tabs);
        EventBus.getDefault().post(new UploadTabEvent());
    }

    static void onUploadFailed(DataClient.Code code, String msg, Void Null) {

    }

    /**
     * Row model shared by both lists; groupType and name are fixed at build time, while
     * markSelected sets the selected flag later.
     */
    public static class Item implements Serializable {
        private static final long serialVersionUID = 2643222432584023894L;

        private final GroupType groupType;
        private final String name;
        private boolean isSelected;
        private ExploreTab exploreTab;

        private Item(GroupType groupType, String name, boolean isSelected, ExploreTab exploreTab) {
            this.groupType = groupType;
            this.name = name;
            this.isSelected = isSelected;
            this.exploreTab = exploreTab;
        }

        public GroupType getGroupType() {
            return groupType;
        }

        public static class ItemBuilder {
            private GroupType groupType;
            private String name;
            private boolean selected;
            private ExploreTab exploreTab;

            public ItemBuilder setGroupType(GroupType groupType) {
                this.groupType = groupType;
                return this;
            }

            public ItemBuilder setName(String name) {
                this.name = name;
                return this;
            }

            public ItemBuilder setExploreTab(ExploreTab exploreTab) {
                this.exploreTab = exploreTab;
                return this;
            }

            public ItemBuilder setSelected(boolean selected) {
                this.selected = selected;
                return this;
            }

            /**
             * Fields left unset keep their defaults: null type, name and tab, and unselected.
             */
            public Item build() {
                return new Item(groupType, name, selected, exploreTab);
            }
        }

        public enum GroupType {
            /**
             * PINNED marks group headers, ITEM marks channel rows and HINT marks the leading
             * explanation row; code gives each an int form.
             */
            PINNED(0), ITEM(1), HINT(2);
            public final int code;

            GroupType(int code) {
                this.code = code;
            }
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public ExploreTab getExploreTab() {
            return exploreTab;
        }
    }
}
