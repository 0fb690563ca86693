package com.brarivio.base;

/**
 * Base of the app's activities. BaseFramnetActivity holds all of it: the layout, injection,
 * initView/initData order and the custom toast.
 */
public abstract class BaseActivity extends BaseFramnetActivity {
}
