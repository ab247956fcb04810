package com.emc.clariion.svcframework.WindowManager;

import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;

/**
 * Will contain the objects that are being displayed and/or contain the
 * objects that will be displayed.
 */
public class DisplayObject
{
    private IGenericObject                _object;
    protected GenericWindow _window  = null;

    /**
     * Creates an empty the DisplayObject
     */
    public DisplayObject()
    {
    }

    /**
     * @return IGenericObject
     */
    public IGenericObject getObject()
    {
        return _object;
    }

    /**
     * @return GenericWindow
     */
    public GenericWindow GetCurrentWindow()
    {
        return _window;
    }
    /**
     * @param window GenericWindow
     */
    protected void setCurrentWindow(GenericWindow window)
    {
        _window = window;
    }
    /**
     * @param obj IGenericObject
     */
    public void set(IGenericObject obj)
    {
        // Events fire only on a change. Null to object and object to a different object fire
        // loaded; object to null fires unloaded. An equal object fires nothing.
        if ((_object == null && obj != null) || (_object != null && !_object.equals(obj)))
        {
            IGenericObject previous = _object;
            _object = obj;

            // _object is already updated, so the unloaded event receives the previous object.
            if (obj != null)
                Framework.getInstance().getEventProcessing().fireDisplayObjectLoaded(this, _object);
            else
                Framework.getInstance().getEventProcessing().fireDisplayObjectUnloaded(this, previous);
        }
    }
}
