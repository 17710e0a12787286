/*
 * Callback with one method that receives a result of any type.
 */
package com.branelia.sgqlz.uc.model;

public abstract interface ResultCallback {
   public abstract void onResult(Object result);
}
