/*
 * Lists live alert messages held in Realm query results. onCreateView binds the views and injects
 * the presenter, then loads the divider drawable and passes the fragment arguments to
 * presenter.init. Next it sets up the list with a divider decoration and the back button. The
 * presenter pushes results through showMessages: the first call creates the adapter, and later
 * calls only refresh it.
 */
package com.seldaren.kratos.view.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.component.LiveAlertComponentBuilder;
import com.seldaren.kratos.di.module.LiveAlertModule;
import com.seldaren.kratos.presenter.LiveAlertMessagesPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.RealmMessageAdapter;
import com.seldaren.kratos.view.contract.MessageListView;

public class LiveAlertFragment extends BaseFragment implements MessageListView {

    @BindView(R.id.back_icon) View backView;
    @BindView(R.id.header_bar_title_text) TextView titleView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Inject LiveAlertMessagesPresenter presenter;
    private Unbinder unbinder;
    private Drawable divider;
    private RealmMessageAdapter adapter;

    public static LiveAlertFragment newInstance() {
        return new LiveAlertFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.live_alert_fragment, container, false);
        unbinder = ButterKnife.bind(this, layout);
        initPresenter();
        initRecyclerView();
        initListeners();
        return layout;
    }

    private void initPresenter() {
        LiveAlertComponentBuilder.builder().liveAlertModule(new LiveAlertModule(this)).build().inject(this);
        // The divider drawable is loaded here, before any layout pass, because the item decoration
        // draws it on every frame.
        divider = getResources().getDrawable(R.drawable.live_alert_divider);
        presenter.init(getArguments());
    }

    private void initRecyclerView() {
        titleView.setText(R.string.live_alert);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each row reserves 1 dp below itself, which is the band the divider is drawn
                // into.
                outRect.set(0, 0, 0, ScreenUtil.dpToPx(1));
            }

            // onDrawOver paints after the rows, so the divider stays visible over any row
            // background.
            @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    int top = view.getBottom();
                    int bottom = top + ScreenUtil.dpToPx(1);
                    // The last visible child gets a full-width line; every other child's line
                    // starts dpToPx(80) from the left edge and runs to the screen width.
                    if (i == childCount - 1) {
                        divider.setBounds(0, top, ScreenUtil.getScreenWidth(), bottom);
                    } else {
                        int start = ScreenUtil.dpToPx(80);
                        divider.setBounds(start, top, ScreenUtil.getScreenWidth(), bottom);
                    }
                    divider.draw(c);
                }
            }
        });
    }

    void onBackClick(View view) {
        getActivity().finish();
    }

    private void initListeners() {
        backView.setOnClickListener(this::onBackClick);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override public void showMessages(io.realm.RealmResults<RealmMessage> messages) {
        // The adapter is built from the first results only; later calls keep that instance and
        // just notify it.
        if (adapter == null) {
            adapter = new RealmMessageAdapter(getActivity(), messages);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
