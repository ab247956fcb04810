/*
 * Static holder for the single service manager and the application root it was created with.
 * createInstance must run once with a non-null root before getInstance or the lookups return
 * anything; clearReference resets both so createInstance can succeed again.
 */
package com.emc.core.servicemgr;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.main.IFxApplicationRoot;

public final class FxServiceFactory {
	private static IFxServiceManager _serviceManager = null;
	private static IFxApplicationRoot _root = null;
	
	public static IFxServiceManager createInstance(IFxApplicationRoot root) {
		// A second call while a manager exists, or a null root, throws IllegalArgumentException.
		if (_serviceManager == null && root!=null) {
			_root = root;
			_serviceManager = new FxServiceManager(root);
		} else {
			throw (new IllegalArgumentException());
		}	
		return (_serviceManager);
	}

	public static IFxApplicationRoot getApplicationRoot(){
		return (_root);
	}
	
	public static IFxServiceManager getInstance() {
		return (_serviceManager);
	}
	
	 public static IFxService getService(String id) {
	        IFxService service = null;
	        // Returns null before createInstance or after clearReference.
	        if (_serviceManager != null) {
	            service = _serviceManager.getService(id);
	        }
	        return (service);       
	    }
	    
	    @SuppressWarnings("unchecked")
		public static <T> T getService(Class<T> serviceInterface) {
	        T service = null;

	        try {
	        	// Reads the public static SERVICE_ID field of the interface as loaded by the
	        	// service class loader and looks the service up by that ID. Any failure, including
	        	// no manager or no such field, is logged and null is returned; a non-String value
	        	// gives null silently.
	        	Object fieldValue = getInstance().getServiceClassLoader().loadClass(serviceInterface.getCanonicalName()).getField("SERVICE_ID").get(null);
	        	if (fieldValue instanceof String) {
	        		service = (T) getService((String) fieldValue);
	        	}
	        } catch (Exception e) {
	            FxCoreLogManager.getCoreLogger("").error("'SERVICE_ID' field not available for: " + serviceInterface.getCanonicalName() + " : " + e.getMessage());
	        }
	        return (service);         
	    }
	    
	    public static void clearReference(){
	    	_serviceManager = null;
	        _root = null;        	
	    }
}
