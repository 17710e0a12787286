/*
 * Static steps that flip SessionData's flags and state: reset clears loaded, onRelogin and sync
 * both set reloadRequested, and the others combine these with SessionData calls.
 */
package com.branelia.sgqlz.uc.config;

/**
 * The steps of the session's life: restoring or starting it, saving it, and what happens when the
 * server asks for a relogin or refuses the session.
 */
public final class SessionHelper {

    // the saved user's local state, read again when the saved session is taken up
    public static void restoreSession() {
        SessionData.loadHonorRankFlags();
    }

    // A user that just logged in has its favourites fetched again and its local state read.
    public static void initSession() {
        // reset comes before the flags are loaded, so the new user's server data is fetched on
        // next use.
        reset();
        SessionData.loadHonorRankFlags();
    }

    // the accepted ids take in the ranked ones before the stores save themselves
    public static void saveAll() {
        SessionData.mergeRankIds();
    }

    // after the password was verified again, the session data is reloaded
    public static void onRelogin() {
        SessionData.reloadRequested = true;
    }

    // the server refused the session
    public static void onBanned() {
        SessionData.user.clearSession();
        // The user's session is cleared before loaded is turned off.
        reset();
    }

    // the session's server data is fetched again on next use
    public static void reset() {
        SessionData.loaded = false;
    }

    /**
     * Has the same effect as onRelogin: it sets reloadRequested.
     */
    public static void sync() {
        SessionData.reloadRequested = true;
    }
}
