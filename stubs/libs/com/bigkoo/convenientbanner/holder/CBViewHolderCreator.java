// Stand-in for the ConvenientBanner library's CBViewHolderCreator, written for this project from
// its callers: each banner screen passes one to ConvenientBanner.setPages.
package com.bigkoo.convenientbanner.holder;

/**
 * Gives the banner a new Holder for each page it builds.
 */
public interface CBViewHolderCreator<VH> {
    VH createHolder();
}
