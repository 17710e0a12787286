/*
 * Inclusive integer interval with a step value. Unit looks one up by count and passes its step to
 * CacheManager.getSkillProperty. contains counts both ends, so min 10 and max 20 admit 10 and 20
 * but not 21.
 */
package com.branelia.sgqlz.uc.model;

public final class Range {

	private int min;

	private int max;

	private int step;

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public boolean contains(int value) {
		return (value >= this.min) && (value <= this.max);
	}
}
