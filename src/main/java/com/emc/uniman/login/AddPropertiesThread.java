package com.emc.uniman.login;

import com.emc.celerra.commapi.celerraapi.CelerraAPIHelper;
import com.emc.celerra.commapi.sshapi.SSHManager;
import com.emc.celerra.startup.util.WizClientRequest;
import com.emc.celerra.util.CutHost;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.systemdetails.SystemDetailsResult;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Adds the system properties to a Celerra scope in a background thread and then publishes the scope.
 */
public class AddPropertiesThread implements Runnable
{
    /**
     * Set once by the constructor and read only by run; the scope is filled in place and then
     * published.
     */
    private CelerraScope scope = null;
    private CutHost cutHost = null;
    private String mode = null;

    public AddPropertiesThread(CelerraScope scope, String mode, CutHost cutHost) {
        super();
        this.scope = scope;
        this.cutHost = cutHost;
        this.mode = mode;
    }

    /**
     * Invoked when the thread is started.
     */
    public void run() {
        // Get the URL to use for the API call.
        CelerraScopeBase baseObj = (CelerraScopeBase) scope.getBaseObject();
        String baseUrl = baseObj.getBaseUrl();

        // Properties are written before the scope is published, so listeners on the ScopeService
        // message see a filled scope.
        addPropertiesToScope(scope, baseUrl, mode, cutHost);

        IFxMessageService msgService = (IFxMessageService) FxServiceFactory.getService("MessageService");
        // Without a MessageService the scope still gets its properties but is never published.
        if(msgService != null)
        {
            msgService.publishMessage(new FxMessage("ScopeService",16L,scope));
        }
    }

    /**
     * Retrieve the location, serial number and version of a Celerra system and set
     * the appropriate attributes in the Celerra scope object.
     *
     * @param scope
     *                   The Celerra scope object whose attributes will be set.
     * @param baseUrl
     *                   The Celerra managment server (Control Station) URL
     */
    private void addPropertiesToScope(CelerraScope scope, String baseUrl, String mode, CutHost cutHost) {
        // Get the base object so we can retrieve the Celerra management server hostname.
        CelerraScopeBase baseObj = (CelerraScopeBase) scope.getBaseObject();
        String host = baseObj.getHost();

        // Only RuntimeException is caught. The failure is logged, properties already set stay on
        // the scope, and run still publishes it.
        try {
            // Retrieve the Celerra system properties over SSH or the XML API.
            SystemDetailsResult sysProps = getSystemPropertiesFromAPL(baseUrl, mode, cutHost);

            if (sysProps != null)
            {
                // If there was no location information, set it to unknown.
                String model = "Unknown";
                //get the location string
                String location = sysProps.getLocationVal();
                //if location string is valid, split at ":" to retrieve the model string information
                if ((location != null) && (location.length() > 0)) {
                    // The model is the second colon-separated field: "abc:xyz:1" gives "xyz". A
                    // location with no colon leaves the model as "Unknown".
                    String[] splitLoc = location.split(":");
                    if (splitLoc.length > 1) {
                        model = splitLoc[1];
                    }
                }

                // split up the version info and replace the "-" with "." in version Ex. 5.6.39-302 => 5.6.39.302
                String version = "Unknown";
                String verStr = sysProps.getVersionVal();
                if (verStr != null) {
                    if (verStr.length() > 0) {
                        // replace changes every hyphen, so "1-2-3" becomes "1.2.3". A null or
                        // empty version stays "Unknown".
                        version = verStr.replace("-", ".");
                    }
                }

                scope.putPropertyValue("SCOPE_ID", sysProps.getSerialVal());
                scope.putPropertyValue("SCOPE_SW_REVISION", version);
                scope.putPropertyValue("SCOPE_MODEL", model);

                scope.putPropertyValue("ModelNumberAsString", model);
                scope.putPropertyValue("DISPLAY_SCOPE_MODEL", 
                                       CelerraAPIHelper.constructDisplayModel(model, version) );
                
                if(cutHost != null)
                {
                    CutHost fromHost = cutHost;
                    // fromHost is the same object as cutHost, so the version is recorded on the
                    // caller's CutHost.
                    fromHost.setFromVersion(version);
                }
                

            }

            
            // Store the CutHost object in the scope.
            scope.putPropertyValue("cutHost", cutHost);
           
            // Store navigation string for current object in the scope
            String[] secondNav = new String[]{"SYSTEM", "SYSTEM_DETAILS"};
            // This entry and the CutHost entry above are stored even when sysProps is null, and
            // the CutHost stored may be null.
            scope.putPropertyValue("SYSTEM_SECTION_NAVIGATION_STACK", secondNav );
            
            FxCoreLogManager.getCoreLogger(this).info(
"AddPropertiesThread:addPropertiesToScope Celerra " + host + " succeeded.");

        } catch (RuntimeException exc) {
            //One, or more, of the API calls performed failed.
            FxCoreLogManager.getCoreLogger(this).error(
"AddPropertiesThread:addPropertiesToScope Celerra " + host + " exception: " + exc.getMessage());
        }
    }

    /**
     * Retrieve the system location, serial number and version information of a Celerra system,
     * over SSH in terminal mode or else with an HTTP request.
     *
     * @param baseURL The Celerra managment server (Control Station) URL
     *
     * @return The system properties that were returned, or null if none could be read in terminal mode.
     */
    private SystemDetailsResult getSystemPropertiesFromAPL(String baseURL, String mode, CutHost cutHost) {

        SystemDetailsResult systemDetailResults = new SystemDetailsResult();
        // Any non-empty mode selects SSH. A null or empty mode selects the XML API.
        if (mode != null && mode.length() > 0)
            { //terminal (SSH) mode
             ArrayList systemInfo = SSHManager.getCelerraInfo(cutHost);
             // The SSH list is positional (0 location, 1 serial, 2 version), so it must hold at
             // least three entries.
             if (systemInfo != null) { //no work needed with status

                  systemDetailResults.setLocationVal((String) systemInfo.get(0));
                  systemDetailResults.setSerialVal((String) systemInfo.get(1));
                  systemDetailResults.setVersionVal((String) systemInfo.get(2));
                  systemDetailResults.setStatusVal(null);

             } else {
                  // This is the only path that returns null.
                  return null;
             }

         } else {  //XML API mode
            // This reassigns the local parameter only; the caller's base URL is unchanged.
            baseURL = baseURL + "/servlets/wizards?";
            ArrayList<String> properties = new ArrayList<String>();
            properties.add("location");
            properties.add("serial");
            properties.add("version");
            properties.add("status");
            ArrayList resultObjects = new ArrayList();
            ArrayList<String> returnMsgs = new ArrayList<String>();
            WizClientRequest.getListAndFormat("system",
                                              null,
                                              properties,
                                              baseURL,
                                              resultObjects,
                                              returnMsgs,
                                              "");

            // Only the first row is read. Its columns follow the order of the properties list, and
            // status is requested but not stored.
            if (! resultObjects.isEmpty()) {
               Vector v = (Vector) resultObjects.get(0);
               systemDetailResults.setLocationVal((String) v.get(0));
               systemDetailResults.setSerialVal((String) v.get(1));
               systemDetailResults.setVersionVal((String) v.get(2));
               //not yet using status value
            }
        }

        // The XML path never returns null. With no rows, the result carries no values and callers
        // fall back to "Unknown".
        return systemDetailResults;
    }

}
