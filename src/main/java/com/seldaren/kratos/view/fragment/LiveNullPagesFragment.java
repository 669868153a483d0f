/*
 * Host fragment for a view pager of lives that can be created in three ways, each writing a
 * different set of argument keys. Every factory stores the viewer or host role as the
 * UserLiveCharacterType name under "user_live_type". onCreateView inflates and binds the layout,
 * stops touches from falling through, and calls setupPager. An EventBus EnterGameEvent handled on
 * the main thread turns on swiping in the pager. refreshLive stops the presenter of the held
 * LiveFragment when one is set.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HisRoomDetailResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.event.EnterGameEvent;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.view.adapter.FragmentListPagerAdapter;
import com.seldaren.kratos.view.customview.CanChangeScrollStateViewPager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveNullPagesFragment extends BaseFragment {
    private List<Fragment> fragments;
    private LiveFragment liveFragment;
    private FragmentListPagerAdapter pagerAdapter;

    @BindView(R.id.lives_view_pager)
    CanChangeScrollStateViewPager livesViewPager;
    private Unbinder unbinder;

    /**
     * Room id as a String, role name and user, each under its own key.
     */
    public static LiveNullPagesFragment newInstance(UserLiveCharacterType userLiveCharacterType, String room_id, User user) {
        LiveNullPagesFragment fragment = new LiveNullPagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_id", room_id);
        bundle.putString("user_live_type", userLiveCharacterType.name());
        bundle.putSerializable("live_user", user);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The int ids are autoboxed to Integer and stored as Serializable under the "extra_key_"
     * names, separate from the keys the other factories use.
     */
    public static LiveNullPagesFragment newInstance(UserLiveCharacterType userLiveCharacterType,final User user,final int room_id,final int room_user_id) {
        LiveNullPagesFragment fragment = new LiveNullPagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_live_type", userLiveCharacterType.name());
        bundle.putSerializable("extra_key_user", user);
        bundle.putSerializable("extra_key_room_id", room_id);
        bundle.putSerializable("extra_key_room_owner_id", room_user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always uses the VIEWER role; all room data travels in the serialized response.
     */
    public static LiveNullPagesFragment newInstance(HisRoomDetailResponse roomDetailResponse) {
        LiveNullPagesFragment fragment = new LiveNullPagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_live_type", UserLiveCharacterType.VIEWER.name());
        bundle.putSerializable("his_room_detail_response", roomDetailResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_null_pages_fragment,container,false);
        unbinder= ButterKnife.bind(this,view);
        // Returning true consumes touches the pager leaves unhandled, so they do not reach views
        // beneath this fragment.
        view.setOnTouchListener(LiveNullPagesFragment::consumeTouch);
        setupPager();
        return view;
    }

    /**
     * Runs on the main thread because it changes a view; it takes effect only once the event is
     * delivered to this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameStart(EnterGameEvent event){
        livesViewPager.setCanScroll(true);
    }

    public void setupPager(){

    }

    /**
     * Does nothing while liveFragment is null.
     */
    public void refreshLive(){
        if(liveFragment!=null){
            liveFragment.stopPresenter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
