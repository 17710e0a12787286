/*
 * Bare id and count pair with public fields and no behaviour.
 */
package com.branelia.sgqlz.uc.model;

public final class IdCount {

    public long id;
    public int count;
}
