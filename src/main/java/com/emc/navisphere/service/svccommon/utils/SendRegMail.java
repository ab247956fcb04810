/*
 * Sends the registration mail through a native library that is loaded once when the class is
 * initialized. invokeMail returns false at once if that load failed. Otherwise it builds the
 * subject and body from resources, uses the registered email address as both sender and recipient,
 * and reports success only when the native call returns 0.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

/*****************************************************************************************************************************
 *  Sends the registration mail through a native library.
 *****************************************************************************************************************************
 */

public class SendRegMail {

	/**
	 * The library to load.
	 */
	private static final	String	LIBRARY_NAME	 = "NfxWin32Services";

	/**
	 * Set to true when it determined that the library should be loaded.
	 */
	private static boolean		   _loadLibrary		= true;

	/**
	 * Set to true once the native library has been loaded.
	 */
	private static boolean		     _isLibraryLoaded	= false;

	
	//load the lib
	static {
		// Runs at class initialization, so _isLibraryLoaded is settled before invokeMail can be
		// called.
		_loadLibrary();
	}
	
	
	
     /* Native method; returns 0 when the mail was sent. */
    private native int sendRegMail (String path, String regEmailID, String fromMailID, String subjLine, String msgLine);

    /**
	 * Load the native library if necessary.
	 */

	static void _loadLibrary() {
		
		
		// Locks on the interned string constant to serialize concurrent load attempts.
		synchronized (LIBRARY_NAME) {
			try {
				// After the first pass _loadLibrary is false, so a later call retries only while
				// the library is still not loaded.
				if (_loadLibrary || !_isLibraryLoaded) {
					_loadLibrary = false;
					FxJniLoader ldr = new FxJniLoader();
					ldr.loadLibrary(LIBRARY_NAME);
					_isLibraryLoaded = true;
				}
			}
			catch (UnsatisfiedLinkError e) {
				// A failed load is only logged, so _isLibraryLoaded stays false.
				String emsg = "Unable to load " + System.mapLibraryName(LIBRARY_NAME) + ": " + e.getMessage();
			    FxCoreLogManager.getCoreLogger(SendRegMail.class.getName()).logalways("Loaded Library: "+emsg);
			}
		}
	}


	 public static boolean invokeMail(String filepath, String text)
	{
	
		 	int retval = 0;
		 	boolean mailinvoked = false;
	
			if(!_isLibraryLoaded)
				return mailinvoked;
					
			JNfxResourceManager rm = new JNfxResourceManager("ArrayRegistrationUtilityRsc");
					 
		    try
		    {
		    	String in_filepath = filepath;
		        // The same registered address serves as recipient and sender.
		        String in_regEmailID = RegCustomdata.getInstance().getRegEmailId();
		        String in_fromMailID =  RegCustomdata.getInstance().getRegEmailId();
		        String subject = rm.getString("WIZARD_SELECT_TRANSPORT_EMAIL_SUBJECT");
		        String body = rm.getString("WIZARD_SELECT_TRANSPORT_EMAIL_BODY")+" "+text;    
		    	
		        // sendRegMail is an instance native method, so a throwaway instance is needed to
		        // call it.
		        SendRegMail tmpMail = new SendRegMail();  	
		        
                System.out.println("Before the JNI Invoke");    	
                
		        try{
		    		retval = tmpMail.sendRegMail(in_filepath, in_regEmailID, in_fromMailID, subject, body);
		    		if(retval == 0)
		    			mailinvoked = true;
		    			    	
		        }
		        catch (UnsatisfiedLinkError e) {
					JNfxLog.ERROR("Exception occurred: "+ e.getMessage(),  "SendRegMail.invokeMail()");
		        }
	       } 
		   catch (Exception ex) {
				JNfxLog.ERROR("Exception occurred: "+ ex.getMessage(),  "SendRegMail.invokeMail()");
		   }
			
		 	return mailinvoked;
			
	}
	 

	
}
