/*
 * A bare holder: one public mutable field and no behaviour.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A buff on a troop, named by its skill id.
 */
public final class BuffRef {
	public int buffId;
}
