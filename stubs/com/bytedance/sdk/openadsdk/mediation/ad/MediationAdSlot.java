// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the mediation settings of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Keeps the values without getters; the real class has isMuted and getVolume.
 */
public class MediationAdSlot {

    private boolean muted;
    private float volume;
    private boolean bidNotify;

    public static class Builder {

        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
