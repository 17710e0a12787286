/*
 * Holds one devour-exp row. The experience has a setter but no getter here.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One row of the devour-exp table: level and experience.
 */
public final class HeroDevourExp {
	private int level;
	private int exp;

	public final int getLevel() {
		return level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setExp(int exp) {
		this.exp = exp;
	}
}
