/*
 * Holds a cell position as row, column, layer and depth, each set independently.
 */
package com.branelia.sgqlz.uc.model;

public final class GridCell {
    private int row;

    private int col;

    private int layer;

    private int depth;

    public final int getRow() {
        return this.row;
    }

    public final void setRow(int row) {
        this.row = row;
    }

    public final int getCol() {
        return this.col;
    }

    public final void setCol(int col) {
        this.col = col;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final void setLayer(int layer) {
        this.layer = layer;
    }

    public final void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public final boolean equals(Object object) {
        return this.row == ((GridCell)object).row;
    }
}
