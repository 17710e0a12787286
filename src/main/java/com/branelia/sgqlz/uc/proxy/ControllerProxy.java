/*
 * InvocationHandler that forwards each proxied call to the wrapped UiHost by reflection. A failing
 * call returns null, and the exception's cause, when present, is logged under "GameController".
 */
package com.branelia.sgqlz.uc.proxy;

import android.util.Log;

import com.branelia.sgqlz.uc.host.UiHost;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ControllerProxy implements InvocationHandler {

    private UiHost target;

    public ControllerProxy(UiHost controller) {
        this.target = controller;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Object result = null;

        // Method.invoke wraps the target's own exception in InvocationTargetException, whose cause
        // is that exception; exceptions with no cause go unlogged.
        try {
            result = method.invoke(target, args);
        } catch (Exception e) {
            Throwable cause = e.getCause();
            if (cause != null)
                Log.e("GameController", cause.getMessage(), cause);
        }

        return result;
    }
}
