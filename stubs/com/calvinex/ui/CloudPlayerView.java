// Stand-in for the Calvinex player view (absent): the surface a cloud player renders into; it shows no
// picture here.
package com.calvinex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.calvinex.cloudsdk.CloudPlayerSDK;
import com.calvinex.cloudsdk.Objects.CloudPlayerConfig;

public class CloudPlayerView extends FrameLayout {
    private CloudPlayerSDK cloudPlayerSDK;
    private CloudPlayerConfig config = new CloudPlayerConfig();

    public CloudPlayerView(Context context) {
        this(context, null);
    }

    public CloudPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player bound to this view (created on first use when none was bound). */
    public CloudPlayerSDK getCloudPlayerSDK() {
        if (cloudPlayerSDK == null) cloudPlayerSDK = new CloudPlayerSDK(this, config, null);
        return cloudPlayerSDK;
    }

    /** The options the bound player plays with. */
    public CloudPlayerConfig getConfig() {
        return config;
    }

    public void setConfig(CloudPlayerConfig config) {
        this.config = config;
        if (cloudPlayerSDK != null) cloudPlayerSDK.setConfig(config);
    }

    /** Closes the bound player, if any. */
    public void close() {
        if (cloudPlayerSDK != null) cloudPlayerSDK.close();
    }

    void bind(CloudPlayerSDK sdk) {
        cloudPlayerSDK = sdk;
    }
}
