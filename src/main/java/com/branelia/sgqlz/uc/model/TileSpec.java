/*
 * Describes one tile specification parsed from text: a kind, a width and height that PlaceState
 * matches against, offsets dx and dy, and a count.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class TileSpec {
    private int kind;

    private int width;

    private int height;

    private int dx;

    private int dy;

    private int count;

    public static TileSpec parse(String text) {
        // All six fields are read in turn from one shared builder, so the text must list kind,
        // width, height, dx, dy and count in that order.
        StringBuilder builder = new StringBuilder(text);
        TileSpec spec = new TileSpec();
        spec.kind = TextUtil.nextInt(builder);
        spec.width = TextUtil.nextInt(builder);
        spec.height = TextUtil.nextInt(builder);
        spec.dx = TextUtil.nextInt(builder);
        spec.dy = TextUtil.nextInt(builder);
        spec.count = TextUtil.nextInt(builder);
        return spec;
    }

    public final int getKind() {
        return this.kind;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getDx() {
        return this.dx;
    }

    public final int getDy() {
        return this.dy;
    }

    public final int getCount() {
        return this.count;
    }
}
