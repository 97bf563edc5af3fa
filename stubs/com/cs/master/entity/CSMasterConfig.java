/*
 * Stand-in for the master SDK framework's config: the orientation and the channel's settings.
 */
package com.cs.master.entity;

import java.util.HashMap;
import java.util.Map;

public class CSMasterConfig {
    private boolean landscape;
    private final Map<String, Object> sdkConfigMap = new HashMap<String, Object>();

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public Map<String, Object> getSdkConfigMap() {
        return sdkConfigMap;
    }
}
