package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDeviceFactory;

import java.util.ArrayList;

/**
 * Loads IO modules for the onboard node or the IO module node, split by SLIC class.
 */
public class OnboardIONodeBuilder extends DefaultNodeBuilder {

    public static final String ONBOARD_IO = "Onboard IO Module";
    public static final String IO_MODULE = "IO Module";
    
	/**
	 * Kept between calls. After an exception, it is cleared and null is returned.
	 */
	private INaviObject[] 		_resultArray	= null;
	private INaviInstanceName  _firstRefForAssoc;

    /**
	 *  This method is called when that model wants the children of this node builder.
	 *
	 *  The IO modules are found through EV_HasIOModuleList, starting from the
	 *  parent SP for the onboard node and from the parent for the IO module node,
	 *  and are then filtered by their SLIC class.
	 *
	 */

    public INaviObject[] loadChildren()
    {
    	try
        {
    		// For any other node id, _firstRefForAssoc keeps its value from the previous call and
    		// the results are not filtered.
    		if (_strNodeID.equals (ONBOARD_IO)) {
    			_firstRefForAssoc = _getParentSPDevice ();
    		} else if (_strNodeID.equals (IO_MODULE)) {
    			_firstRefForAssoc = _parent.getInstanceName ();
    		}
    		
    		String associationClass 	= "EV_HasIOModuleList";
    		String resultClass 			= "EV_IOModuleDevice";

    		String returnedElements[] = { "SPID", "SPSlotIDAsString", "StateString",
                    "IsFlashable", "IsFaulted", "IsEmpty", "SLICClass", "SuffixAsString" };

			AssociatorRequest mainRequest = new AssociatorRequest(_firstRefForAssoc,
                    associationClass, resultClass, returnedElements);

			mainRequest.send();

			_resultArray = mainRequest.getNaviObjects();
			
			if (_strNodeID.equals (ONBOARD_IO))
				_resultArray = _filterForOnboardOrIOModule (true);
			else if (_strNodeID.equals (IO_MODULE))
				_resultArray = _filterForOnboardOrIOModule (false);
        }
        catch (Exception e)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR,
                        "OnboardIONodeBuilder::LoadChildren() Error", e);
            _resultArray = null;
        }
        // May be null if the request or the filter fails.
        return _resultArray;

    }

    /*
	 * Helper method to get the instance name of the parent SP.
	 */
	private INaviInstanceName _getParentSPDevice() {
		INaviInstanceName spPath = null;
		INaviObject      spObj   = null;
		String associationClass 	= "EV_HasParentPtr";
		String returnedElement[] = new String [] {"Name"};

		try{
			AssociatorRequest assocRequest = new AssociatorRequest(
					_parent.getInstanceName(), associationClass, null, returnedElement );
			assocRequest.send();
			// The first associated object is taken as the SP. An empty result throws, which is
			// logged, and null is returned.
			spObj = assocRequest.getNaviObjects()[0];
			spPath = spObj.getInstanceName ();
		}catch( Exception e ) {
			FxCoreLogManager.getCoreLogger( this ).log( FxCoreLevel.ERROR,
					"OnboardIONodeBuilder::_getParentSPDevice() Error", e );
		}
		return spPath;
	}
	
	private INaviObject []_filterForOnboardOrIOModule (boolean bForOnboard) {
		INaviObject[] arr = null;
		ArrayList<INaviObject> list = new ArrayList<INaviObject>();
		JEV_IOModuleDevice ioMod = null;
		try {
			// A null result array gives null, not an empty array.
			if (_resultArray != null) {
				for (int i = 0; i < _resultArray.length; i++) {
					ioMod = JEV_IOModuleDeviceFactory.Create(_resultArray[i]);
					// Objects that cannot be wrapped are dropped.
					if (ioMod !=null) {
						// SLIC class 2 marks an onboard module
						if (bForOnboard ^ (ioMod.SLICClass() == 2L)) 
							continue;
						else 
							list.add(_resultArray[i]);
					}
				}
			
				arr = new INaviObject[list.size()];
				for (int i = 0; i < list.size(); i++) {
					arr[i] = list.get(i);
				}
			}
		}catch( Exception e ) {
			FxCoreLogManager.getCoreLogger( this ).log( FxCoreLevel.ERROR,
					"OnboardIONodeBuilder::_filterForOnboardOrIOModule() Error", e );
		}
		return arr;
	}
}
