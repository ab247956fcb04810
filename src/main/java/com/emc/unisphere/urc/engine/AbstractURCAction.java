/*
 * Base for cancellable actions: requestCancel only raises a volatile flag that subclasses poll
 * through isCancelRequested, so cancellation is cooperative; the state field starts at INIT and
 * changes only through the protected setter.
 */
package com.emc.unisphere.urc.engine;

public abstract class AbstractURCAction<T> implements IURCAction<T> 
{

    private volatile boolean  _cancelRequested = false;
    private URCActionState    _actionState     = URCActionState.INIT;

    @Override
    public void requestCancel() 
    {
        _cancelRequested = true;
    }


    protected final boolean isCancelRequested()
    {
        return _cancelRequested;
    }


    protected URCActionState getActionState()
    {
        return _actionState;
    }

    protected void setActionState(URCActionState state)
    {
        _actionState = state;
    }

    protected enum URCActionState 
    {
        INIT,
        RUNNING,
        CANCEL_REQUESTED,
        CANCELLED,
        COMPLETED
    }

}
