package com.emc.uniman.login;

import com.emc.celerra.util.CutHost;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.util.CelerraUnimanUtil;

/**
 * Runnable that retrieves the user's role and stores the resulting credentials in the scope.
 */

public class GetRolesThread implements Runnable {
    
    //Internal data
    private CelerraScope scope;
    private CutHost cutHost;
    private String mode;
    
    /**
     * Constructor  
     * @param scope - scope for the Uniman system
     * @param mode - login mode, are we in upgrade mode or normal mode?
     * @param cutHost - CUT SSH command host
     */
    public GetRolesThread(CelerraScope scope, String mode, CutHost cutHost) {
        this.scope = scope;
        this.cutHost = cutHost;
        this.mode = mode;
    }
    
    
    
    /**
     * Replaces the scope's password credential with the role-bearing credential, then announces
     * the change. There is no catch here, so an exception from the role lookup ends the thread
     * before the scope is updated or any message is published.
     */
    @Override
    public void run() {
        
        CelerraScopeBase baseObj = (CelerraScopeBase)scope.getBaseObject();
        String host = baseObj.getHost();
        IFxPasswordCredential pwcreds = (IFxPasswordCredential) scope.getUserCredentials();
        UserCredential creds = CelerraUnimanUtil.getUserCredentialwithRole(pwcreds, host, mode, cutHost);
        scope.setUserCredentials(creds);
        
        IFxMessageService msgService =  
            (IFxMessageService)FxServiceFactory.getService("MessageService"); 
        
        if(msgService != null)
        {
            msgService.publishMessage(new FxMessage("ScopeService", 
                    16L, scope));
        }
        
    }   

}
