package com.branelia.sgqlz.uc.config;

/**
 * The profile the host hands out; nothing reads anything from it.
 */
public final class UserProfile {
}
