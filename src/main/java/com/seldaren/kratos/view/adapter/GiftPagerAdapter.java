/*
 * Builds one RecyclerView grid page per pay mode of its type, each with its own CurrencyAdapter,
 * fed from currencyGroups, which setCurrencies fills by pay mode. The adapter subscribes to the
 * EventBus while at least one page lives, counted by livePages. It also follows the container's
 * attach state, so it is unregistered while the pager is detached from the window. Each
 * SelectRechargeEvent resets selectedPosition and then sets it to the index of the matching
 * option.
 */
package com.seldaren.kratos.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.event.SelectRechargeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages of the wallet: one grid of recharge or exchange options per pay mode (diamonds: cash
 * 1 and tickets 4; coins: cash 2, diamonds 3 and tickets 5), filled by pay mode. The option the
 * user picked is tracked; 99 means none.
 */
public class GiftPagerAdapter extends PagerAdapter {
    /**
     * The value getSelectedPosition returns when no option matches the last event.
     */
    public static final int NONE_SELECTED = 99;
    // As GainAndGiftFragment.setupPager passes them: 2 on the diamond page, 1 on the coin page.
    private static final int TYPE_DIAMOND = 2;
    private static final int TYPE_COIN = 1;
    private static final int[] DIAMOND_MODES = {1, 4};
    private static final int[] COIN_MODES = {2, 3, 5};
    private static final int COLUMNS = 3;

    private final Activity activity;
    /**
     * Page i shows payModes[i]; the order here is the page order.
     */
    private final int[] payModes;
    /**
     * Options keyed by pay mode. An entry can exist before its page is built, and instantiateItem
     * reads it then.
     */
    private final Map<Integer, List<Currency>> currencyGroups = new HashMap<>();
    /**
     * Holds only the adapters of pages that exist; setCurrencies updates one in place when it is
     * present.
     */
    private final SparseArray<CurrencyAdapter> pageAdapters = new SparseArray<>();
    private int selectedPosition = NONE_SELECTED;
    /**
     * Number of pages now instantiated; registration follows it as it goes between 0 and 1.
     */
    private int livePages;
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // On re-attach, registers again only if pages still exist, undoing the unregister done
            // at detach.
            if (livePages > 0 && !EventBus.getDefault().isRegistered(GiftPagerAdapter.this)) {
                EventBus.getDefault().register(GiftPagerAdapter.this);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (EventBus.getDefault().isRegistered(GiftPagerAdapter.this)) {
                EventBus.getDefault().unregister(GiftPagerAdapter.this);
            }
        }
    };

    public GiftPagerAdapter(Activity activity, int type) {
        this.activity = activity;
        // Any other type gives an empty array, so getCount is 0 and no page is ever built.
        this.payModes = type == TYPE_DIAMOND ? DIAMOND_MODES : type == TYPE_COIN ? COIN_MODES : new int[0];
    }

    /** The options of one pay mode; a mode this pager has no page for is ignored. */
    public void setCurrencies(List<Currency> currencies, int payMode) {
        // Walks the pages to find the one showing this mode; a mode not in payModes stores
        // nothing.
        for (int page = 0; page < payModes.length; page++) {
            if (payModes[page] == payMode) {
                // A copy is stored, so later changes to the caller's list don't reach the grid.
                currencyGroups.put(payMode, new ArrayList<>(currencies));
                // If the page isn't built yet, the stored list is picked up later in
                // instantiateItem.
                CurrencyAdapter adapter = pageAdapters.get(page);
                if (adapter != null) {
                    adapter.setCurrencies(currencyGroups.get(payMode));
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public Map<Integer, List<Currency>> getCurrencyGroups() {
        return currencyGroups;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectRechargeEvent event) {
        // Reset first, so an event with a null currency or an unknown id leaves NONE_SELECTED.
        selectedPosition = NONE_SELECTED;
        if (event.getCurrency() == null) {
            return;
        }
        for (List<Currency> group : currencyGroups.values()) {
            for (int i = 0; i < group.size(); i++) {
                if (group.get(i).getId() == event.getCurrency().getId()) {
                    // The index is within the group that holds the id; groups are visited in
                    // HashMap order and the first hit wins.
                    selectedPosition = i;
                    return;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return payModes.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The post-increment means only the page that takes the count from 0 to 1 registers; the
        // isRegistered check is needed because EventBus throws when an object registers twice.
        if (livePages++ == 0 && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Removing the listener first keeps exactly one copy of it on the container, however many
        // pages are built.
        container.removeOnAttachStateChangeListener(attachListener);
        container.addOnAttachStateChangeListener(attachListener);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, COLUMNS));
        grid.setOverScrollMode(View.OVER_SCROLL_NEVER);
        List<Currency> currencies = currencyGroups.get(payModes[position]);
        // A mode with no options yet gets an empty list so that its grid can still be built;
        // setCurrencies fills it later through pageAdapters.
        CurrencyAdapter adapter = new CurrencyAdapter(activity, currencies != null ? currencies : new ArrayList<>());
        pageAdapters.put(position, adapter);
        grid.setAdapter(adapter);
        container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        pageAdapters.remove(position);
        // The pre-decrement means the page that takes the count to 0 unregisters.
        if (--livePages == 0 && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
