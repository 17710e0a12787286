/*
 * Final class with no members; it holds no state or behaviour.
 */
package com.branelia.sgqlz.uc;

public final class EmptyHolder
{}
