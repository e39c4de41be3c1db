// Stand-in for the Pangle ad SDK's constants: the ad service is not part of this project.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int VERTICAL = 1;

    /**
     * Only CUSTOMIZE_SCENES exists here; the SDK's enum lists further scenes.
     */
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
