/*
 * Final class with no members and no behavior.
 */
package com.branelia.sgqlz.uc.image;

public final class Holder {
}
