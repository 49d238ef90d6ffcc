package app.garvalin;

import android.graphics.Color;

public class ArgbGradient {
    public int startColor;
    public int endColor;
    public int steps;
    public int[] startChannels;
    public int[] endChannels;

    public ArgbGradient(int startColor, int endColor, int steps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = steps;

        // format: [a, r, g, b]
        startChannels = toChannels(startColor);
        endChannels = toChannels(endColor);
    }


    public int interpolate(int step) {
        int[] argb = new int[4];
        for (int i = 0; i < endChannels.length; i++) {
            // update argb[0] ~ argb[3]
            argb[i] = (int) (startChannels[i] + (endChannels[i] - startChannels[i]) * 1.0 / steps * step);
        }
        return Color.argb(argb[0], argb[1], argb[2], argb[3]);

    }

    public final int[] toChannels(int color) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return new int[]{a, r, g, b};
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getSteps() {
        return steps;
    }
}
