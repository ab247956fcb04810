/*
 * Sends one batch of poll requests for the servers whose IP address matches a given server, and
 * turns failed responses into newline-separated error text. A lazily created single instance holds
 * the subsystem feature cache, a resource manager for the user-facing strings, and a logger.
 * pollServer and pollServerStorageOnly both go through _pollServer, differing only in the
 * storageOnly flag passed as a parameter or used to choose the request. promptForRescan separately
 * asks the user to confirm a rescan.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchMethodRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.MethodRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.VSIPollMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_AttachedServer;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;
import com.emc.navisphere.gui.wrappers.JEV_StorageSA;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeature;
import com.emc.navisphere.gui.wrappers.JNaviSrv_ServerFeatureFactory;

public class ServerHelperClass 
{
	/**
	 * Created on the first getInstance call and reused by every later caller.
	 */
	private static ServerHelperClass 			_singleton	= null;
	/**
	 * Every user-facing string here, including error lines and the rescan prompt, comes from the
	 * "UpdateNow" resources.
	 */
	private JNfxResourceManager 				_rscMgr		= null;
	private SubsystemFeatureCacheManager 		_subSystemMgr = null;
	private IFxCoreLogger _logger   = null;

	private	ServerHelperClass()
	{
		_subSystemMgr = SubsystemFeatureCacheManager.getInstance();
		_rscMgr = new JNfxResourceManager("UpdateNow");
		_initLogger();
	}
	
	/**
	 * Every caller shares the same cache, resource and logger state.
	 */
	public static ServerHelperClass getInstance()
	{
		if (_singleton == null)
		{
			_singleton = new ServerHelperClass();
		}
		return _singleton;
	}
	
	/**
	 * The logger is fetched once, named after this class; the getInstance result is discarded and
	 * only precedes getCoreLogger.
	 */
	private void _initLogger()
	{
		if (_logger == null)
		{
			FxCoreLogManager.getInstance();
			_logger  = FxCoreLogManager.getCoreLogger(this.getClass().getName());
		}		
	}
	
	/**
	 * Returns the confirmation box's result unchanged; what each value means is set by
	 * VSIPollMessageBox.
	 */
	public int promptForRescan()
	{
		int rc = 0;
		
		String title = _rscMgr.getString("JNFX_STR_RESCAN_TITLE");
		rc = VSIPollMessageBox.showConfirmationMessageWithConfString(_rscMgr.getString("JNFX_STR_RESCAN_MSG"), 
																	 title,  _rscMgr.getString("JNFX_STR_RESCAN_CONF"));
		return rc;
	}
	public String pollServer(JEV_Server server, boolean forceHardwarePoll)
	{
		return _pollServer(server, false, forceHardwarePoll);		
	}
	
	public String pollServerStorageOnly(JEV_Server server, boolean forceHardwarePoll)
	{
		return _pollServer(server, true, forceHardwarePoll);		
	}
	
	/**
	 * Returns null when no request failed and nothing was reported; otherwise one line per
	 * failure, from caught exceptions first and then from failed responses.
	 */
	private String _pollServer(JEV_Server server, boolean storageOnly, boolean forceHardwarePoll)
	{
		 String errorMessage = null;
		 INaviValue[][] errorStatus = null;
		 BatchMethodRequest batchMethodRequest = null;
		 MethodRequest request = null;
		 MethodRequest request2 = null;
		 INaviActualParameter[] parameters = null;
		 JEV_AttachedServer[] srvr = null;
		 JEV_StorageSA[] storage = null;
		 INaviObject[] navisphereObjects = null;
		 Param param = null;
		 Param param1 = null;
		 Param param2 = null;
		 boolean isHostDeviceScanDone = false;
		 
		 batchMethodRequest = new BatchMethodRequest();
		 
		 // Every server object is scanned, not only the one passed in, so several entries can
		 // match the same address.
		 navisphereObjects = TopLevelObjectManager.getInstance().getAllTopLevelObjectInstances("EV_Server");
		 
		 // With no server objects nothing is sent and null is returned.
		 if( navisphereObjects != null && navisphereObjects.length > 0 )
		 {		 
			for(int i=0; i<navisphereObjects.length; i++)
			{
			  JEV_Server srvr1 = JEV_ServerFactory.Create(navisphereObjects[i]);
			  try 
			  {
				  	// Only the first matching server gets a forced hardware poll
				  	if(( isHostDeviceScanDone == true ) && (forceHardwarePoll == true))
				  	{
						forceHardwarePoll = false;
						_logger.debug("Server Poll added once, setting host devicescan as false.", 
												   "ServerHelperClass", "_pollServer");					
				  	}

				  	INaviObject tmp2 = null;
				  	// Addresses must be exactly equal as strings; servers with any other address
				  	// get no request.
				  	if(srvr1.IPAddress().compareTo(server.IPAddress()) == 0)
					{	
				  		isHostDeviceScanDone = true;
						
						// The server feature is looked up on the subsystem of the matching server,
						// and its presence chooses the request type.
						tmp2 = TopLevelObjectManager.getSubsystem(srvr1.getInstanceName());
						request2 = null;
						INaviObject naviSrv = _subSystemMgr.getSubsystemFeatureByName(tmp2, 
								"NaviSrv_ServerFeature");
						
						if (naviSrv != null)
						{
							JNaviSrv_ServerFeature jServerFtre = JNaviSrv_ServerFeatureFactory.Create(naviSrv);
							if (jServerFtre != null)
							{
								// The request goes to the feature object, while the "server"
								// parameter names the matched server instance.
								naviSrv = jServerFtre.getNaviObject();
								param = new Param("server", srvr1.getNaviObject().getInstanceName());
								param1 = new Param("forceHardwarePoll", forceHardwarePoll);
								param2 = new Param("pollStorageOnly", storageOnly);
								
								parameters = new INaviActualParameter[3];
								parameters[0] = param;
								parameters[1] = param1;
								parameters[2] = param2;
								request2 = new MethodRequest(naviSrv.getInstanceName(), "PollServer", parameters);
						    	batchMethodRequest.addRequest(request2);
							}
						}
						else
						{
							if (storageOnly == true)
							{
								// The attached servers come from the passed-in server, not the
								// loop's match, and only the first one is used.
								srvr = server.EV_HasAttachedServer(null);
								if (srvr != null)
								{
									// If that attached server has storage, the first storage is
									// polled with restrictedAccess false; otherwise only its
									// server attributes are polled.
									storage = srvr[0].EV_HasStorage(null);
									if (storage != null)
									{
										param1 = new Param("forceHardwarePoll", forceHardwarePoll);
										param2 = new Param("restrictedAccess", false);
										parameters = new INaviActualParameter[2];
										parameters[0] = param1;
										parameters[1] = param2;
										request = new MethodRequest(storage[0].getInstanceName(), "Poll", parameters);
										batchMethodRequest.addRequest(request);
									}
									else
									{
										param1 = new Param("forceHardwarePoll", forceHardwarePoll);
										parameters = new INaviActualParameter[1];
										parameters[0] = param1;
										
										request = new MethodRequest(srvr[0].getInstanceName(), "PollServerAttributes", parameters);
										batchMethodRequest.addRequest(request);
									}									
								}
							}
							else
							{
								// Without the feature and outside storage-only mode, the matching
								// server itself receives a plain Poll.
								param1 = new Param("forceHardwarePoll", forceHardwarePoll);												
								parameters = new INaviActualParameter[1];
								parameters[0] = param1;
								request = new MethodRequest(srvr1.getInstanceName(), "Poll", parameters);									
								batchMethodRequest.addRequest(request);
							}
						}
					}
							
			  }
			  catch(Exception e)
			  {
				  // A failure on one server is logged and reported, and the loop goes on, so the
				  // other matches are still queued.
				  _logger.error("Unable to successfully complete poll server request: " + e, "ServerHelperClass", "_pollServer");
				  // A null message becomes "" first, so the text never starts with "null"; each
				  // failed server adds one localized line.
				  errorMessage = (errorMessage == null ? "" : errorMessage) + _rscMgr.getString("JNFX_STR_SERVER_UPDATE_FAILED") + "\n";
			  }
			  				
			}
				
			// Sent once after the loop, so all queued requests travel together, even when none was
			// queued.
			batchMethodRequest.send();
			
			try 
			{
				// Each row holds one request's response, and the code reads the status from column
				// 0.
				errorStatus = batchMethodRequest.getResponseValues();
				if ((errorStatus != null) && (errorStatus.length > 0) )
				{	    			
					StringBuilder serverNames = new StringBuilder();
					for(int i=0; i<errorStatus.length; i++)
					{    		
						// ErrorWrapper supplies the success flag and the reason text appended for
						// a failure.
						ErrorWrapper w = new ErrorWrapper(errorStatus[i][0]);
						if (w.getSuccess() == false)
						{
							serverNames.append(w.Why() + "\n");
						}					
					}
					
					serverNames.trimToSize();
					 // Response failures are added to the text only when at least one request
					 // failed.
					 if (serverNames.length() > 0 )
		
					 {
	    				errorMessage = (errorMessage == null ? "" : errorMessage) + serverNames.toString();
					 }
				}
			} 
			catch (Exception e1) 
			{
				// Any exception while reading responses replaces, rather than extends, the text
				// gathered so far with the timeout message.
				errorMessage = _rscMgr.getString("JNFX_STR_NETWORK_TIMEOUT");
				_logger.error("NullPointerException thrown due to timeout, log error and continue processing.", "ServerHelperClass", "_pollServer");
			}
		}
				 
	return errorMessage;								
	}

}
