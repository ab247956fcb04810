package com.emc.clariion.framework.WindowManager;

import com.emc.clariion.framework.Framework;
import com.emc.clariion.framework.ObjectBroker.IGenericObject;

public class DisplayObject {
	private IGenericObject _object;
	protected GenericWindow _window=null;

	/**
	 * Returns the current GenericObject associated with the DisplayObject
	 * @return The GenericObject. may return null if the DisplayObject
	 * was not loaded.
	 */
	public IGenericObject getObject(){
		return _object;
	}
	
	public GenericWindow GetCurrentWindow(){
		GenericWindow retVal=_window;
		return retVal;
	}
	
	protected void setCurrentWindow(GenericWindow w){
		_window=w;
	}
	
	public void set(IGenericObject object){
		// Fires only on a real change: null to an object, or an object to a different one by
		// equals. Setting null twice fires nothing.
		if (((_object==null) && (object!=null))|| (_object!=null && !_object.equals(object))){
			IGenericObject previous=_object;
			_object=object;
			if (object!=null){
				Framework.getInstance().getEventProcessing().fireDisplayObjectLoaded(this,_object);
			} else {
				// _object is already null here, so the unloaded event carries the previous object.
				Framework.getInstance().getEventProcessing().fireDisplayObjectUnloaded(this,previous);
			}
		}
	}
}
