package com.branelia.sgqlz.uc.model;

/**
 * An invitation to a family, sent with the invite dialog.
 */
public final class InviteInfo {
}
