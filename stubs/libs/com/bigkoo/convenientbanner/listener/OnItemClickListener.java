// Stand-in for the ConvenientBanner library's OnItemClickListener, written for this project from
// its callers: each banner screen passes one to ConvenientBanner.setOnItemClickListener.
package com.bigkoo.convenientbanner.listener;

/**
 * Told of a tapped banner page, with its position in the page data.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
