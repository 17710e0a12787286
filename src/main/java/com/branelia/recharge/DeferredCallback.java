/*
 * Posted by DeferredTask.run, so the owner's finish step runs on the handler's thread after
 * prepare.
 */
package com.branelia.recharge;

final class DeferredCallback implements Runnable
{
    final DeferredTask owner;

    DeferredCallback(DeferredTask owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.finish();
    }
}
