package com.emc.uniman.login;

import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.WizClientRequest;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * When VNX Unified New Management UI Login to a captive system, this class is used to perform 
 * back end check in a thread. 
 *
 */
public class CheckCaptiveThread implements Runnable {
    
    //Internal data
    private CelerraScope scope;
    private CutHost cutHost;
    private String mode;  //if mode is non-empty, it is for upgrade login, so captive is not checked
    
    /**
     * Constructor 
     * @param scope - unified celerra scope
     * @param mode - login mode,  none-empty means its upgrade mode and we don't need to check captive anymore
     * @param cutHost - cut host object for backend data retrieve
     */
    public CheckCaptiveThread(CelerraScope scope, String mode, CutHost cutHost) {
        this.scope = scope;
        this.cutHost = cutHost;
        this.mode = mode;
    }
    
    
    
    @Override
    public void run() {
        
        CelerraScopeBase baseObj = (CelerraScopeBase)scope.getBaseObject();
        // A non-empty mode marks an upgrade login, so the check is skipped entirely: CHILD_SCOPES
        // is not written and no scope message is published. Null or empty mode runs the check.
        if (mode != null && mode.length() > 0) {
            cutHost.getLogger().debug("CheckCaptiveThread mode is upgrade, cannot check captive");
            return;
        } 
        
        // Any failure is logged and swallowed. If it happens before the put below, CHILD_SCOPES is
        // not written and no message goes out.
        try {
            //Obtain base URL for back end access
            String baseURL = baseObj.getBaseUrl();
            baseURL += "/servlets/wizards?";
            
            //Prepare for location info for wizard type to identify location of back end data
            ArrayList<String> properties = new ArrayList<String>();
            properties.add("location,isGateway");
            
            //Retrieve physical box info on the control station's system
            String response = WizClientRequest.getListAndFormat(
                    "system", null, properties, baseURL, null, null, "");
            
            boolean isGateway = false;
            // The response is scanned as text. The value runs from just past '
            // isGateway:boolean="' to the next quote, so ' isGateway:boolean="true"' yields
            // "true". A match at index 0 counts as absent, and anything other than "true" (any
            // case) gives false.
            int pos = response.indexOf(" isGateway:");
            if (pos > 0) {
                pos += " isGateway:boolean=\"".length();
                String isGatewayStr = response.substring(pos, response.indexOf("\"", pos));
                isGateway =  Boolean.valueOf(isGatewayStr); 
            }
            
            //Retrieve back end array IP address in captive system.
            String[] ipList = null;
            //if is gateway, don't need to set child scope
            if (!isGateway) {
                //if not gateway, set its backend ip to child scope
                properties.clear();
                properties.add("location,managementAddr");  
                
                response = WizClientRequest.getListAndFormat(
                        "storageSystem", null, properties, baseURL, null, null, "");
                
                // Same text scan as above. The value is a comma-separated list, so "a,b" becomes
                // two entries.
                pos = response.indexOf(" managementAddr:");
                if (pos > 0) {
                    pos += " managementAddr:string=\"".length();
                    String s = response.substring(pos,    response.indexOf("\"", pos));
                    ipList = s.split(",");
                    
                }
            }
            // ipList stays null for a gateway or when no managementAddr is found. That null is
            // what gets stored as CHILD_SCOPES below.
            cutHost.getLogger().debug("LoginUtil.checkForCaptive " + "Celerra " + baseObj.getHost() + " is "
                    + (isGateway ? "gateway " : "captive system with backend IPs ")
                    + (ipList == null ? null : Arrays.toString(ipList)));
            
            
            //Complete back end access, save back end info into Uniman scope and 
            //then publish a scope service message
            scope.putPropertyValue("CHILD_SCOPES", ipList);
            IFxMessageService msgService =  
                (IFxMessageService)FxServiceFactory.getService("MessageService"); 
            
            // Without a registered message service, the scope is updated but nobody is notified.
            if(msgService != null)
            {
                msgService.publishMessage(new FxMessage("ScopeService", 
                        16L, scope));
            }
            
        } catch (Exception e) 
        {
            cutHost.getLogger().error("LoginUtil.checkForCaptive " + "Celerra " + 
                    baseObj.getHost() + " exception", e);
        }
    }
 

}
