// Stand-in for the Calvinex player view (absent): the surface a cloud player renders into; it shows no
// picture here.
package com.calvinex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.calvinex.cloudsdk.CloudPlayerSDK;

public class CloudPlayerView extends FrameLayout {
    private CloudPlayerSDK cloudPlayerSDK;

    public CloudPlayerView(Context context) {
        this(context, null);
    }

    public CloudPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player bound to this view (created on first use when none was bound). */
    public CloudPlayerSDK getCloudPlayerSDK() {
        if (cloudPlayerSDK == null) cloudPlayerSDK = new CloudPlayerSDK(this, null, null);
        return cloudPlayerSDK;
    }

    void bind(CloudPlayerSDK sdk) {
        cloudPlayerSDK = sdk;
    }
}
