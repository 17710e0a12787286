/*
 * Holds a private, initially empty HashMap and declares no other members.
 */
package com.branelia.sgqlz.uc.config;

import java.util.HashMap;

public final class LookupCache {
   private HashMap entries = new HashMap();
}
