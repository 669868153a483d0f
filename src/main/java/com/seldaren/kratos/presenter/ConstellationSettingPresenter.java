/*
 * Builds a fixed list of twelve constellations grouped under four pinned headers, shows it in the
 * attached view, and refreshes the row whose display text equals the "constellation" string passed
 * in the launching intent. While the view is attached, the presenter is registered on the default
 * EventBus and answers each SelectConstellationEvent with a success toast. loadConstellations
 * calls getView() directly, so it must run after attachView.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.seldaren.kratos.R;
import com.seldaren.kratos.event.SelectConstellationEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ConstellationSettingView;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ConstellationSettingPresenter extends BasePresenter<ConstellationSettingView> {
    /**
     * Rebuilt from scratch on every loadConstellations call; headers and constellations share this
     * one list, so an index here is the same position passed to refreshItem.
     */
    private List<Item> items;

    @Override
    public void attachView(ConstellationSettingView view) {
        super.attachView(view);
        // Registration pairs with the unregister in detachView; the subscriber method below only
        // receives events between these two calls.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the UI thread, which the toast needs even when the
     * event is posted from a background thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectConstellationEvent event) {
        ToastHelper.showShortRes(R.string.constellation_set_success);
    }

    public void loadConstellations(Activity activity) {
        // When the extra is absent this is null, and the matching loop further down is skipped.
        String constellation = activity.getIntent().getStringExtra("constellation");
        items = new ArrayList<>();
        // The list is four blocks of one PINNED header followed by three ITEM entries, 16 entries
        // in all: fire 0, Aries 1, Leo 2, Sagittarius 3, soil 4, and so on up to Scorpio 15.
        items.add(new Item.Builder().setNameId(R.string.constellation_type_fire).setGroupType(Item.GroupType.PINNED).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Aries).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Leo).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Sagittarius).setGroupType(Item.GroupType.ITEM).build());

        items.add(new Item.Builder().setNameId(R.string.constellation_type_soil).setGroupType(Item.GroupType.PINNED).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Capricorn).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Taurus).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Virgo).setGroupType(Item.GroupType.ITEM).build());

        items.add(new Item.Builder().setNameId(R.string.constellation_type_wind).setGroupType(Item.GroupType.PINNED).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Libra).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Aquarius).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Gemini).setGroupType(Item.GroupType.ITEM).build());

        items.add(new Item.Builder().setNameId(R.string.constellation_type_water).setGroupType(Item.GroupType.PINNED).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Pisces).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Cancer).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Scorpio).setGroupType(Item.GroupType.ITEM).build());

        // The list is shown before refreshItem so the index it receives refers to rows that
        // already exist in the view.
        getView().showItems(items);
        if (!TextUtils.isEmpty(constellation)) {
            for (int i = 0; i < items.size(); i++) {
                // Compares against the resolved resource string, so the extra must carry the
                // display text in the current locale; for example, a value equal to the Libra
                // string stops the loop at i = 9.
                if (constellation.equals(activity.getResources().getString(items.get(i).getNameId()))) {
                    getView().refreshItem(i);
                    // Only the first matching row is refreshed.
                    break;
                }
            }
        }

    }

    /**
     * Serializable row model; group type and name resource are fixed at build time, and only the
     * selection flag can change afterwards.
     */
    public static class Item  implements Serializable{

        private static final long serialVersionUID = 2643222432584023894L;
        private final GroupType groupType;
        private final int nameId;
        /**
         * Never set by loadConstellations, so every item built there starts unselected through the
         * Builder default of false.
         */
        private boolean isSelected;

        private Item(GroupType groupType, int nameId, boolean isSelected) {
            this.groupType = groupType;
            this.nameId = nameId;
            this.isSelected = isSelected;
        }

        public GroupType getGroupType() {
            return groupType;
        }

        public int getNameId() {
            return nameId;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }


        /**
         * Unset builder fields keep Java defaults: a null group type, name id 0 and not selected.
         */
        public static class Builder {

            private GroupType groupType;
            private int nameId;
            private boolean selected;

            public Builder setGroupType(GroupType groupType) {
                this.groupType = groupType;
                return this;
            }

            public Builder setNameId(int nameId) {
                this.nameId = nameId;
                return this;
            }

            public Builder setSelected(boolean selected) {
                this.selected = selected;
                return this;
            }

            /**
             * Performs no validation, so a missing group type reaches the Item as null.
             */
            public Item build() {
                return new Item(groupType, nameId, selected);
            }

        }

        /**
         * Distinguishes header rows (PINNED, code 0) from selectable rows (ITEM, code 1).
         */
        public enum GroupType {
            PINNED(0), ITEM(1);

            public final int code;

            GroupType(int code) {
                this.code = code;
            }

        }

    }

}
