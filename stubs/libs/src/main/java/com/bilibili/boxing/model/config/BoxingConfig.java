/* Stand-in for the Boxing image picker's BoxingConfig (com.bilibili.boxing, not served): how the
   picker runs, under its shrunk field names: the mode (a), the view mode (b), the crop option (c),
   the picker's drawables and spans (d to i), whether the camera (j), GIFs (k) and the original
   size (l) are offered, and the most media that may be picked (m). */
package com.bilibili.boxing.model.config;

public class BoxingConfig {

    /** What is picked. */
    public enum Mode { SINGLE_IMG, MULTI_IMG, VIDEO }

    /** How the preview screen behaves: only shows, or also lets the user pick. */
    public enum ViewMode { PREVIEW, EDIT, PRE_EDIT }

    public Mode a = Mode.MULTI_IMG;
    public ViewMode b = ViewMode.PREVIEW;
    public BoxingCropOption c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public boolean j;
    public boolean k;
    public boolean l;
    public int m = 9;

    public BoxingConfig() {
    }

    public BoxingConfig(Mode mode) {
        this.a = mode;
    }
}
