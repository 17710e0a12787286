package com.branelia.sgqlz.uc.message;

/**
 * Reply to a devour: its reward, read as HeroDetailResponse reads its own, holds the items fed,
 * with what is left of them.
 */
public final class HeroEquipDetailResponse extends HeroDetailResponse {
}
