// Stand-in for the Pangle ad SDK's ad slot: the ad service is not part of this project.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {

        /**
         * Every setter ignores its argument and returns the same builder, so the built slot
         * carries no code ID, user or orientation, unlike the SDK's slot, which holds them.
         */
        public Builder setCodeId(String codeId) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public AdSlot build() { return new AdSlot(); }
    }
}
