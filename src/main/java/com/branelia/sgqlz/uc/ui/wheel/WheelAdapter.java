/*
 * Abstract base that leaves the rest of WheelViewAdapter to subclasses and keeps registered
 * observers in a list created on first registration.
 */
package com.branelia.sgqlz.uc.ui.wheel;

import android.database.DataSetObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Base of the wheel adapters: keeps the observers the wheels register.
 */
public abstract class WheelAdapter implements WheelViewAdapter {
    private List observers;

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Created lazily; unregistering before any registration does nothing.
        if (observers == null) {
            observers = new LinkedList();
        }
        // Duplicates are kept, so an observer registered twice needs two removals.
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }
}
