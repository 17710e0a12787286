package com.branelia.sgqlz.uc.util;

/**
 * Fixed sizes of the battle view.
 */
public final class Constants {
	/** Size of a hero head in the battle view, before the slot offset is added. */
	public static final int HEAD_SIZE = 40;
}
