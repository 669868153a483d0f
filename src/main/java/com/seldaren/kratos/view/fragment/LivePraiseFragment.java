/*
 * Screen listing praise messages from Realm with a back button and title bar. onCreateView binds
 * the views, then injects the presenter and passes it the fragment's arguments, then sets up the
 * list, then the back listener. The presenter delivers live RealmResults to showMessages, which
 * builds the adapter once and afterwards only asks it to redraw. Each row gets a 1 dp bottom gap
 * with a drawn divider, and the back button finishes the host activity.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.component.LivePraiseFragmentComponent;
import com.seldaren.kratos.di.module.LivePraiseFragmentModule;
import com.seldaren.kratos.presenter.LivePraisePresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.LivePraiseAdapter;
import com.seldaren.kratos.view.contract.ChatMessageView;

import javax.inject.Inject;

public class LivePraiseFragment extends BaseFragment implements ChatMessageView {
    @BindView(R.id.back_icon)
    View backView;
    @BindView(R.id.header_bar_title_text)
    TextView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    @Inject
    LivePraisePresenter presenter;
    private LivePraiseAdapter adapter;

    public static LivePraiseFragment newInstance() {
        return new LivePraiseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_praise_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initPresenter();
        initRecyclerView();
        initListeners();
        return view;
    }

    /**
     * The first call builds the adapter over the results. Later calls only notify it, since it
     * keeps the same RealmResults object, and Realm updates that object in place.
     */
    @Override
    public void showMessages(io.realm.RealmResults<RealmMessage> realmMessages) {
        if (adapter == null) {
            adapter = new LivePraiseAdapter(getActivity(), realmMessages);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initPresenter() {
        LivePraiseFragmentComponent.builder().livePraiseFragmentModule(new LivePraiseFragmentModule(this)).build().inject(this);
        divider = getResources().getDrawable(R.drawable.live_alert_divider);
        // The presenter receives the arguments Bundle, not this view. The divider is loaded here,
        // before initRecyclerView adds the decoration that draws it.
        presenter.attachView(getArguments());
    }

    private Drawable divider;

    private void initRecyclerView() {
        titleView.setText(R.string.praise_story);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // getItemOffsets reserves 1 dp under every row, and onDrawOver paints the divider into
        // that gap at each child's bottom.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int left;
                int right;
                left = 0;
                right = ScreenUtil.getScreenWidth();
                final int childCount = parent.getChildCount();
                int top = 0;
                int bottom = 0;
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final int index = child.getBottom();
                    top = index;
                    bottom = top + ScreenUtil.dp2px(1);
                    // "Last" is the last child on screen, not the last data item. While scrolled
                    // mid-list, the bottom visible row also gets the full-width line.
                    if (i == childCount - 1) {
                        // the last divider spans the full width
                        left = 0;
                        divider.setBounds(left, top, right, bottom);
                    } else {
                        // Every other divider is inset 80 dp from the left and runs to the screen
                        // edge.
                        left = ScreenUtil.dp2px(80);
                        divider.setBounds(left, top, right, bottom);
                    }
                    divider.draw(c);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int bottom = ScreenUtil.dp2px(1);
                outRect.set(0, 0, 0, bottom);
            }
        });
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    void onBackClick(View backView) {
        getActivity().finish();
    }

    private void initListeners() {
        backView.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }
}
