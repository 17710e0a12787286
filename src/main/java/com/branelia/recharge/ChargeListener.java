package com.branelia.recharge;

/**
 * 充值反馈接口
 */
public abstract interface ChargeListener
{
}
