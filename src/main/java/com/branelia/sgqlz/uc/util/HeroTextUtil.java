/*
 * Joins a hero's grade and stage numbers with 转 and 阶 into one short label.
 */
package com.branelia.sgqlz.uc.util;

/**
 * Short texts describing a hero.
 */
public final class HeroTextUtil {

	/**
	 * A hero's grade and stage, e.g. grade 3 and stage 2 give "3转2阶".
	 */
	public static String format(int grade, int stage) {
		return grade + "转" + stage + "阶";
	}
}
