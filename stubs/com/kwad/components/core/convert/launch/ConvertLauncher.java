// Stand-in for the ad SDK's conversion launcher (app download or deep link): only the options that a click fills.
package com.kwad.components.core.convert.launch;

public final class ConvertLauncher {
    public static final class Options {
        public long playDuration;

        public Options setPlayDuration(long playDuration) {
            this.playDuration = playDuration;
            return this;
        }
    }
}
