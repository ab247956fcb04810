/*
 * Helpers for loaders: one sends a loading-state change to a list of IFxLoader, the other combines
 * several objects' states into the one that ranks highest in the enum's declared order.
 */
package com.emc.guitoolkit.view;

import com.emc.core.logging.FxCoreLogManager;

import java.util.Date;
import java.util.List;

public class FxLoadingUtils
{
	/**
	 * Returns without notifying if any argument is null. The list is copied to an array first, so
	 * the loop never iterates the list itself, and null entries are skipped. An exception from a
	 * loader is logged and ends the loop, so later loaders are not notified.
	 */
	public static void notifyLoaders(List<IFxLoader> lsLoaders, 
	        IFxLoader.LOADING_STATE eEvent, Date dtDate)
	{
		if( lsLoaders == null ||
		    eEvent == null ||
		    dtDate == null)
		{
			return;
		}
		
		try
		{
			IFxLoader[] aLoaders = lsLoaders.toArray( new IFxLoader[lsLoaders.size()] );
			if(aLoaders != null &&
	               aLoaders.length > 0)
	        {
	            for(IFxLoader loader : aLoaders)
	            {
	                if(loader != null)
	                {
	                    loader.notifyLoadingChanged(eEvent, dtDate);
	                }
	            }
	        }
		}
		catch(Exception e)
		{
			String strBundle = FxLoadingUtils.class.getName();
			FxCoreLogManager.getCoreLogger( strBundle ).exception(e);
		}
	}
	
	/**
	 * Starts at NOT_APPLICABLE and keeps the state with the greatest enum ordinal among entries
	 * that are IFxLoader, ignoring other objects. Null or empty input returns NOT_APPLICABLE, and
	 * the result never ranks below it.
	 */
	public static IFxLoader.LOADING_STATE getRollupState(Object[] aLoadingObjects)
    {
        IFxLoader.LOADING_STATE eState = IFxLoader.LOADING_STATE.NOT_APPLICABLE;
        if(aLoadingObjects != null &&
                aLoadingObjects.length > 0)
        {
            for(int nCount = 0; nCount < aLoadingObjects.length; nCount++)
            {
                if(aLoadingObjects[nCount] instanceof IFxLoader)
                {
                    if(((IFxLoader)aLoadingObjects[nCount]).getLoadingState()
                            .compareTo(eState) > 0)
                    {
                        eState = ((IFxLoader)aLoadingObjects[nCount]).getLoadingState();
                    }
                }
            }
        }
        return eState;    
    }
}
