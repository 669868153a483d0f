/*
 * Base support-library fragment that reports page start and end to MobclickAgent, using the
 * concrete class name, on each resume and pause. It also calls an optional Callback2 after its
 * view has been destroyed.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public class V4BaseFragment extends Fragment {
    public interface Callback2 {
        void onViewDestroyed();
    }

    Callback2 destroyListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is optional; it runs after the superclass has torn the view down.
        if (destroyListener != null)
            destroyListener.onViewDestroyed();
    }

    public void setDestroyListener(Callback2 destroyListener) {
        this.destroyListener = destroyListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
