/*
 * Declares a final class with no members, so it holds no state.
 */
package com.branelia.recharge;

public final class RechargeUtil
{
}
