/*
 * Subclasses supply only a layout id and two hooks, and this class decides when they run. Both
 * hooks run before the returned view is added to its container, so they must not rely on the view
 * being attached.
 */
package com.brarivio.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base for the tab fragments: inflates intiLayout(), injects the views, then initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container only supplies layout params.
        View view = inflater.inflate(intiLayout(), container, false);
        // Injection must come before initView, or the injected view fields are still null there.
        ButterKnife.inject(this, view);
        initView();
        initData();
        return view;
    }

    protected abstract int intiLayout();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 自定义样式的Toast：用所在 activity 的 toastLong
     */
    public void toastLong(String msg) {
        ((BaseFramnetActivity) getActivity()).toastLong(msg);
    }
}
