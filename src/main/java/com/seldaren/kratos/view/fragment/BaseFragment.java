/*
 * Base for the app's fragments. It reports page start and page end to MobclickAgent on resume and
 * pause. After the view is destroyed, it notifies the DestroyListener set through setListener; if
 * none is set, the callback is skipped.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    DestroyListener listener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            listener.onViewDestroyed();
        }
    }

    public void setListener(DestroyListener listener) {
        this.listener = listener;
    }

    public interface DestroyListener {
        void onViewDestroyed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause both pass the full class name.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
