/*
 * Activity with empty initData and initView hooks that reports 0 as its layout id to BaseActivity.
 */
package com.brarivio.ui.activity.homemodle;

import com.brarivio.base.BaseActivity;

public class ShartActivity extends BaseActivity {


    @Override
    public void initData() {

    }

    @Override
    public int intiLayout() {
        return 0;
    }

    @Override
    public void initView() {

    }
}
