// Stand-in for the ConvenientBanner library's Holder, written for this project from its callers:
// the NetworkImageHolderView classes of HomeFragment, FwuFragment, MyyuguActivity and
// OrderdetailActuvity implement it.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes one banner page: createView once, then UpdateUI with the page's data.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
