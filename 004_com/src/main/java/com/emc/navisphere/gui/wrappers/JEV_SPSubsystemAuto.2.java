package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Generated-style wrapper that forwards each call to the remote object held in _naviObject by
 * operation name. Each method packs its arguments into named Params, calls executeMethod, and
 * converts the returned value. The name strings, not the Java parameter names, are what the remote
 * side sees, so they must stay exactly as written.
 */
public class JEV_SPSubsystemAuto extends JEV_Subsystem
{
	
	/**
	 * compareTo is an in/out holder. Only compareTo[0]'s instance name is sent, and on return
	 * compareTo[0] may be replaced by a new wrapper built from the output parameter of the same
	 * name. The array needs at least one element and compareTo[0] must be non-null, otherwise line
	 * 17 throws before any remote call.
	 */
	public boolean IsEqual (JEV_SPSubsystem[] compareTo )   throws Exception
	{
		// Stays false when the call returns no value.
		boolean result = false;
		Param param_compareTo = new Param ("compareTo", compareTo[0].getNaviObject().getInstanceName());
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param_compareTo
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "IsEqual";
		// Exceptions thrown by executeMethod itself pass straight out without being logged here.
		// Only conversion failures below are logged.
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = navRes.getAsBool();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "IsEqual");
	            throw x;
	        }
		}
		
				
		// Output parameters are scanned even when navRes was null, so compareTo[0] can still be
		// updated when no boolean came back.
		INaviActualParameter [] outparams = (INaviActualParameter []) outParams.toArray(new INaviActualParameter[outParams.size()]);
		INaviValue[] varray;
		for ( int i=0; i<outparams.length; i++ )
		{
			if ( outparams[i] != null ) {
				// copy the returned object back into the output parameter
				if (outparams[i].getName().compareTo ("compareTo")==0) {
					try {
					  	// The remote side may return the object either as an array or as a single
					  	// value. For an array, only element 0 is used.
					  	if (outparams[i].getValue().getType().isArray()) 
					  	{
							varray = outparams[i].getValue().getAsArray();
							// An empty or null array leaves compareTo[0] as the caller passed it.
							if ( (varray != null) && (varray.length > 0 ) ) 
							{
								compareTo[0] = JEV_SPSubsystemFactory.Create (outparams[i].getValue().getAsArray()[0].getAsObject(), true);
							}
					  	} 
					  	else 
					  	{
							compareTo[0] = JEV_SPSubsystemFactory.Create (outparams[i].getValue().getAsObject(), true);
					  	}
					} catch (Exception x) {
						JNfxLog.ERROR( "Exception retrieving output parameter compareTo in method " + operation, operation);
						// On a failed copy the holder is cleared before rethrowing, so callers
						// catching the exception see null rather than the stale input object.
						compareTo[0] = null;
			    		throw x;
					}
				}
			}
		}	
  	  	  			
  		return result;
	}
	
	
	/**
	 * Returns false when the remote call gives no value. The same default applies to every boolean
	 * method in this class.
	 */
	public boolean IsSPHostConnAvailable (long spSuffix )   throws Exception
	{
		boolean result = false;
		Param param_spSuffix = new Param ("spSuffix", spSuffix);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param_spSuffix
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "IsSPHostConnAvailable";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = navRes.getAsBool();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "IsSPHostConnAvailable");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	public boolean IsStatisticsLoggingEnabled (long _spIndex )   throws Exception
	{
		boolean result = false;
		// Sent under the remote name "SPIndex", which differs in case from the Java parameter.
		Param param__spIndex = new Param ("SPIndex", _spIndex);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__spIndex
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "IsStatisticsLoggingEnabled";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = navRes.getAsBool();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "IsStatisticsLoggingEnabled");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * The flag and the SP index are sent in this order under the names "EnableBoolean" and
	 * "SPIndex". Returns null when no value comes back, so callers must check for null before
	 * reading the error.
	 */
	public JEV_ERROR SetStatisticsLoggingState (boolean _enableBoolean
                                               ,long _spIndex )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__enableBoolean = new Param ("EnableBoolean", _enableBoolean);
		Param param__spIndex = new Param ("SPIndex", _spIndex);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__enableBoolean
          , param__spIndex
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "SetStatisticsLoggingState";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	// The returned value is copied as an "EV_ERROR" object and wrapped. Every
	        	// JEV_ERROR method in this class converts its result this way.
	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "SetStatisticsLoggingState");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	public JEV_ERROR ResetStatisticsLogging (long _spIndex )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__spIndex = new Param ("SPIndex", _spIndex);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__spIndex
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "ResetStatisticsLogging";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "ResetStatisticsLogging");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Both reboot flags are forwarded as given. Nothing here stops the caller from setting cold
	 * and warm reboot together.
	 */
	public JEV_ERROR DownloadFirmware (String _filename
                                      ,boolean _coldRebootAfter
                                      ,boolean _fileIsOnClient
                                      ,boolean _warmRebootAfter )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__filename = new Param ("Filename", _filename);
		Param param__coldRebootAfter = new Param ("ColdRebootAfter", _coldRebootAfter);
		Param param__fileIsOnClient = new Param ("FileIsOnClient", _fileIsOnClient);
		Param param__warmRebootAfter = new Param ("WarmRebootAfter", _warmRebootAfter);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__filename
          , param__coldRebootAfter
          , param__fileIsOnClient
          , param__warmRebootAfter
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "DownloadFirmware";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "DownloadFirmware");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Same as DownloadFirmware but with an absolute path, the host holding the file, and a
	 * disk-firmware flag. The parameter order differs from DownloadFirmware: FileIsOnClient comes
	 * before ColdRebootAfter here.
	 */
	public JEV_ERROR DownloadFirmwareA (String _absoluteFilename
                                       ,String _hostnameWhereFileResides
                                       ,boolean _fileIsOnClient
                                       ,boolean _coldRebootAfter
                                       ,boolean _isDiskFirmware
                                       ,boolean _warmRebootAfter )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__absoluteFilename = new Param ("AbsoluteFilename", _absoluteFilename);
		Param param__hostnameWhereFileResides = new Param ("HostnameWhereFileResides", _hostnameWhereFileResides);
		Param param__fileIsOnClient = new Param ("FileIsOnClient", _fileIsOnClient);
		Param param__coldRebootAfter = new Param ("ColdRebootAfter", _coldRebootAfter);
		Param param__isDiskFirmware = new Param ("IsDiskFirmware", _isDiskFirmware);
		Param param__warmRebootAfter = new Param ("WarmRebootAfter", _warmRebootAfter);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__absoluteFilename
          , param__hostnameWhereFileResides
          , param__fileIsOnClient
          , param__coldRebootAfter
          , param__isDiskFirmware
          , param__warmRebootAfter
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "DownloadFirmwareA";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "DownloadFirmwareA");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * All six values are forwarded unchecked. Disk and Select are sent as longs.
	 */
	public JEV_ERROR UploadDump (String _absoluteDirectoryName
                                ,String _hostnameWhereDirectoryResides
                                ,String _deviceName
                                ,String _hostName
                                ,long _disk
                                ,long _select )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__absoluteDirectoryName = new Param ("AbsoluteDirectoryName", _absoluteDirectoryName);
		Param param__hostnameWhereDirectoryResides = new Param ("HostnameWhereDirectoryResides", _hostnameWhereDirectoryResides);
		Param param__deviceName = new Param ("DeviceName", _deviceName);
		Param param__hostName = new Param ("HostName", _hostName);
		Param param__disk = new Param ("Disk", _disk);
		Param param__select = new Param ("Select", _select);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__absoluteDirectoryName
          , param__hostnameWhereDirectoryResides
          , param__deviceName
          , param__hostName
          , param__disk
          , param__select
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "UploadDump";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "UploadDump");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * The block range is given as a start address plus a count. Neither value is validated here
	 * before sending.
	 */
	public JEV_ERROR CruBlockRead (String _hostName
                                  ,String _deviceName
                                  ,String _absoluteFileName
                                  ,String _hostnameWhereFileResides
                                  ,long _cruNumber
                                  ,long _startlogicalAddress
                                  ,long _numberOfBlocksToRead )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__hostName = new Param ("HostName", _hostName);
		Param param__deviceName = new Param ("DeviceName", _deviceName);
		Param param__absoluteFileName = new Param ("AbsoluteFileName", _absoluteFileName);
		Param param__hostnameWhereFileResides = new Param ("HostnameWhereFileResides", _hostnameWhereFileResides);
		Param param__cruNumber = new Param ("cruNumber", _cruNumber);
		Param param__startlogicalAddress = new Param ("startlogicalAddress", _startlogicalAddress);
		Param param__numberOfBlocksToRead = new Param ("numberOfBlocksToRead", _numberOfBlocksToRead);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__hostName
          , param__deviceName
          , param__absoluteFileName
          , param__hostnameWhereFileResides
          , param__cruNumber
          , param__startlogicalAddress
          , param__numberOfBlocksToRead
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "CruBlockRead";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "CruBlockRead");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Names the SP to reboot and whether its peer reboots as well. Both are sent unchanged.
	 */
	public JEV_ERROR Reboot (long _spToReboot
                            ,boolean _rebootPeerSp )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__spToReboot = new Param ("SPToReboot", _spToReboot);
		Param param__rebootPeerSp = new Param ("RebootPeerSP", _rebootPeerSp);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__spToReboot
          , param__rebootPeerSp
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "Reboot";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "Reboot");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	public JEV_ERROR RebootPeerSP (long _targetSP )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__targetSP = new Param ("targetSP", _targetSP);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__targetSP
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "RebootPeerSP";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "RebootPeerSP");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	public JEV_ERROR ResetAndHoldSP (long _targetSP
                                    ,long _whichSP )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__targetSP = new Param ("targetSP", _targetSP);
		Param param__whichSP = new Param ("whichSP", _whichSP);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__targetSP
          , param__whichSP
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "ResetAndHoldSP";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "ResetAndHoldSP");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Takes no arguments, so an empty parameter array is passed rather than null.
	 */
	public JEV_ERROR ShutdownAndPowerOff ()   throws Exception
	{
		JEV_ERROR result = null;
		
		// An empty array is sent, never null.
		INaviActualParameter[] params = new INaviActualParameter [] {};
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "ShutdownAndPowerOff";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "ShutdownAndPowerOff");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	public JEV_ERROR ShutdownAndPowerOffToSP (long _spToSendShutdown )   throws Exception
	{
		JEV_ERROR result = null;
		Param param__spToSendShutdown = new Param ("SPToSendShutdown", _spToSendShutdown);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__spToSendShutdown
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "ShutdownAndPowerOffToSP";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_ERRORFactory.Create (WrapperUtility.CopyObjectFromValue (navRes , "EV_ERROR"), true);  
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "ShutdownAndPowerOffToSP");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Returns 0 both when the remote count is 0 and when no value comes back, so the two cases
	 * cannot be told apart here.
	 */
	public long GetNumberOfLUNsAsDefaultOwner (long _suffix )   throws Exception
	{
		long result = 0;
		Param param__suffix = new Param ("suffix", _suffix);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__suffix
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetNumberOfLUNsAsDefaultOwner";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	// The value is read as an unsigned integer and stored in a long.
	        	result = navRes.getAsUInt();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetNumberOfLUNsAsDefaultOwner");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	public long GetNumberOfLunsInSP (long _suffix )   throws Exception
	{
		long result = 0;
		Param param__suffix = new Param ("suffix", _suffix);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__suffix
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetNumberOfLunsInSP";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = navRes.getAsUInt();
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetNumberOfLunsInSP");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Returns null, not an empty array, when the call gives no value. An empty remote array yields
	 * a zero-length result instead.
	 */
	public long[] GetAvailableLUNIDs ()   throws Exception
	{
		long[] result = null;
		
		INaviActualParameter[] params = new INaviActualParameter [] {};
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetAvailableLUNIDs";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {
	      	    // Throws if the returned value is not an array. The exception is logged and
	      	    // rethrown.
	      	    INaviValue[] array = navRes.getAsArray(); 
		        int len_navRes = array.length;
		        result = new long[len_navRes];
		        for (int i=0; i<len_navRes; i++ ) 
		        {       	
		        	result[i] = array[i].getAsUInt();
		        	
        	  	}// for (int i=0; i<len_navRes; i++ ) 
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetAvailableLUNIDs");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Sends the requested count and an order flag. The result length is whatever the remote side
	 * returns and is not checked against numLunIds.
	 */
	public long[] GetAvailableLUNIDsByNumInOrder (long _numLunIds 
                                                 ,boolean _order )   throws Exception
	{
		long[] result = null;
		Param param__numLunIds = new Param ("numLunIds", _numLunIds);
		Param param__order = new Param ("order", _order);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__numLunIds
          , param__order
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetAvailableLUNIDsByNumInOrder";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {
	      	    INaviValue[] array = navRes.getAsArray(); 
		        int len_navRes = array.length;
		        result = new long[len_navRes];
		        for (int i=0; i<len_navRes; i++ ) 
		        {       	
		        	result[i] = array[i].getAsUInt();
		        	
        	  	}// for (int i=0; i<len_navRes; i++ ) 
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetAvailableLUNIDsByNumInOrder");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Returns null when no value comes back. Otherwise the returned object is wrapped through
	 * JEV_LUNFactory.
	 */
	public JEV_LUN GetLunUsingLUNNumber (long _lunNumber )   throws Exception
	{
		JEV_LUN result = null;
		Param param__lunNumber = new Param ("LunNumber", _lunNumber);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__lunNumber
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLunUsingLUNNumber";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUNFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLunUsingLUNNumber");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Same shape as GetLunUsingLUNNumber but calls the remote operation "GetLunUsingLUNNumberA".
	 */
	public JEV_LUN GetLunUsingLUNNumberA (long _lunNumber )   throws Exception
	{
		JEV_LUN result = null;
		Param param__lunNumber = new Param ("LunNumber", _lunNumber);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__lunNumber
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLunUsingLUNNumberA";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUNFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLunUsingLUNNumberA");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	public JEV_LUN GetLunByWWN (String _lunWWN )   throws Exception
	{
		JEV_LUN result = null;
		Param param__lunWWN = new Param ("lunWWN", _lunWWN);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__lunWWN
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLunByWWN";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUNFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLunByWWN");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Wraps the result as JEV_LU rather than JEV_LUN. Returns null when the call gives no value.
	 */
	public JEV_LU GetLUByWWNAndFilter (String _lunWWN )   throws Exception
	{
		JEV_LU result = null;
		Param param__lunWWN = new Param ("lunWWN", _lunWWN);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__lunWWN
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLUByWWNAndFilter";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLUByWWNAndFilter");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	public JEV_LU GetLUByWWN (String _luWWN )   throws Exception
	{
		JEV_LU result = null;
		Param param__luWWN = new Param ("luWWN", _luWWN);
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__luWWN
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "GetLUByWWN";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {

	        	result = JEV_LUFactory.Create (navRes.getAsObject(), true);
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "GetLUByWWN");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
	/**
	 * Each WWN string is wrapped in its own Value and sent as a single parameter tagged "array". A
	 * null list throws here before any remote call. An empty list sends an empty array.
	 */
	public String[] RetrievelunNamesFromLunWWNs (String[] _wwnList )   throws Exception
	{
		String[] result = null;
		Param param__wwnList = null;
		Value[] varray_wwnList = new Value[_wwnList.length];
		for (int i=0; i<_wwnList.length; i++) 
			varray_wwnList[i] = new Value (_wwnList[i]);
		
		// The "array" tag marks the parameter as array-typed for the remote call.
		param__wwnList = new Param ("wwnList", varray_wwnList, "array");
		INaviActualParameter[] params = new INaviActualParameter []
        {
		    param__wwnList
        };
		
		ParamArrayList outParams = new ParamArrayList();
		String operation = "RetrievelunNamesFromLunWWNs";
		INaviValue navRes = _naviObject.executeMethod (operation ,params , outParams );
		if (navRes != null){
	        try {
	      	    // Names come back in the order the remote side returns them. This method does not
	      	    // pair them with the input WWNs.
	      	    INaviValue[] array = navRes.getAsArray(); 
		        int len_navRes = array.length;
		        result = new String[len_navRes];
		        for (int i=0; i<len_navRes; i++ ) 
		        {       	
		        	result[i] = array[i].getAsString();
		        	
        	  	}// for (int i=0; i<len_navRes; i++ ) 
	        } catch (Exception x) {
	        	JNfxLog.ERROR( "Exception generated in method " + operation + " obtaining return result", "RetrievelunNamesFromLunWWNs");
	            throw x;
	        }
		}
		
  	  	  			
  		return result;
	}
	
	
}
