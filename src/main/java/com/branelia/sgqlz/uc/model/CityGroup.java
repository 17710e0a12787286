/*
 * Pairs a city detail with the owner's army info. The detail is created eagerly, so getDetail
 * never returns null.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A city with its report; the report's owner is filled in once loaded.
 */
public final class CityGroup {
	private CityDetail detail = new CityDetail();
	/**
	 * Stays null until setOwner is called with the loaded owner.
	 */
	private ArmyInfo owner;

	public final CityDetail getDetail() {
		return detail;
	}

	public final ArmyInfo getOwner() {
		return owner;
	}

	public final void setOwner(ArmyInfo owner) {
		this.owner = owner;
	}

	/**
	 * The city's owner id.
	 */
	public static final class CityDetail {
		/**
		 * Starts at 0 and has no setter in this class.
		 */
		private Integer ownerId = Integer.valueOf(0);

		public final Integer getOwnerId() {
			return ownerId;
		}
	}
}
