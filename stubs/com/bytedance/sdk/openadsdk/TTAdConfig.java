// Stand-in for the Pangle ad SDK's configuration: the ad service is not part of this project.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {

        /**
         * These setters ignore their values and return the same builder, so the built config holds
         * no app ID, name or flags, whereas the SDK's config keeps each one for initialisation.
         */
        public Builder appId(String appId) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder allowShowNotify(boolean allowShowNotify) { return this; }
        public Builder asyncInit(boolean asyncInit) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
