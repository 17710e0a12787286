/*
 * Holds a single empty HashMap and offers no methods to reach it.
 */
package com.branelia.sgqlz.uc.config;

import java.util.HashMap;

public final class ConfigRegistry {
    private HashMap entries = new HashMap();

}
