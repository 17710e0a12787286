package com.branelia.sgqlz.uc.config;

/**
 * The session's message box; it is created with the session data and holds nothing yet.
 */
public final class MessageBox {
}
