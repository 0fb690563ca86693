/*
 * A RoundAngleImageView created from code alone, passing no attributes to its parent.
 */
package com.brarivio.util;

import android.content.Context;

/**
 * Rounded banner image, created in code by the banner holders.
 */
public class RoundImagecfView extends RoundAngleImageView {

    public RoundImagecfView(Context context) {
        super(context, null);
    }
}
