/*
 * Receives a single true or false outcome of a charge attempt.
 */
package com.branelia.recharge;

/**
 * 充值结果回调
 */
public interface ResultCallback
{
    void onResult(boolean result);
}
