package com.emc.navisphere.common;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.guitoolkit.action.IFxRole;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.util.NaviUserCredential;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

/**
 *  Title:        NaviRuleRolesonOffArrayServerValidator <br>
 *  Description:  Utility methods for rules validation <br>
 */

public class NaviRuleRolesonOffArrayServerValidator {

     /**
         * rulesCheckingonOffArray(NaviDomainMember domain,String revStart, <br>
         *                     String revEnd,String offarray)<br>
         * <br>
         * Rules check for off array management servers <br>
         * @param domain NaviDomainMember object <br>
         * @param revStart Start revision <br>
                  Example: "06.00.00" />Equal or above 6.00.00
         * @param revEnd End revision <br>
         * @param offarray off array <br>
                  Example: offarray="false"
         * @return Boolean type value<br>
    */
 
    public static boolean rulesCheckingonOffArray
        (NaviDomainMember domain,String revStart, String revEnd, String offarray) {

        // A null domain always fails.
        boolean  rulesChecked = false;
            
        // The revision check runs first; the offarray check only runs once it has passed.
        if(domain != null)
           if (JNfxRuleHelper.revCheckforOffArrayServer (revStart, revEnd, domain))
               if (NaviRuleRolesonOffArrayServerValidator.offArrayCheck(domain,offarray))
                      rulesChecked = true;

        return rulesChecked;
    }

    /**
         * Public offArrayCheck(NaviDomainMember domain, String offarray) <br>
         * <br>
         *  Rules Check for Off Array <br>
         * @param domain NaviDomainMember object <br>
         * @param offarray <br>
                  Example: offarray="false"
         * @return true if the Rules is ture else false <br>
    */

    public static boolean offArrayCheck( NaviDomainMember domain, String offarray) {
        // Starts true, so an unset offarray rule, or a missing or non-Boolean OFF_ARRAY_MGT_SERVER
        // property, passes.
        boolean identical = true;
        // Rules Check for off array if offarray is set
        if (offarray != null) {
            try {
                // Boolean.valueOf yields true only for "true", ignoring case. Any other text, e.g.
                // "yes", means false and matches only a false property.
                Boolean boolvalue = Boolean.valueOf(offarray);
                Object prop = ((IFxScope)domain).getPropertyValue("OFF_ARRAY_MGT_SERVER");
                if(prop != null && prop instanceof Boolean)
                    identical = boolvalue.equals(prop);
            } catch (Exception e) {
                // The exception is logged and the check still passes.
                FxCoreLogManager.getCoreLogger("NaviRuleRolesonOffArrayServerValidator").exception(e);
            }
        }
        return identical ;
    }

    /**
     * Public securityInitilized(NaviDomainMember naviDomain, String securityInitialized)<br>
     * <br>
     * securityInitilized <br>
     * <br>
     * @param securityInitialized boolean <br>
              securityInitialized="false"
     * @return true if the Rules is ture else false <br>
    */
    public static boolean securityInitilized(
                   NaviDomainMember naviDomain, String securityInitialized){ 
        // Starts true, so an unset securityInitialized rule passes.
        boolean identical = true;
        // Rules Check for security if securityInitialized is set
        if(securityInitialized != null) {
            try {
                 // As with offArrayCheck, any value other than "true" (ignoring case) is read as
                 // false.
                 if (Boolean.valueOf(securityInitialized).
                              equals(naviDomain.isSecurityInitialized()))
                    identical = true;
                 else
                    identical = false;             
            } catch(Exception e) {
               // set it to true in case of an exception 
               identical = true;
               // Any exception here, including one from a null naviDomain, leaves the check
               // passing.
               FxCoreLogManager.getCoreLogger("NaviRuleRolesonOffArrayServerValidator")
                   .log(FxCoreLevel.ERROR, "Exception conver to Boolean Value",e);
            }
        }
        return identical ;
    }

    /**
     * Public natModeCheck(NaviDomainMember naviDomain, String natModeValue)<br>
     * <br>
     * natModeValue <br>
     * <br>
     * @param naviDomain NaviDomainMember<br>
     * @param natModeValue boolean <br>
              natModeValue="false"
     * @return true if the Rules is ture else false <br>
    */
    public static boolean natModeCheck(NaviDomainMember naviDomain, String natModeValue){ 
        // Passes when the rule is unset, and also when naviDomain is null, since natMode is then
        // never changed.
        boolean natMode = true;
        if(natModeValue != null) {
             Boolean boolvalue = Boolean.valueOf(natModeValue);
             if (naviDomain != null)
                 if (boolvalue.equals(naviDomain.isNATMode()))
                     natMode = true;
                 else
                     natMode = false;
        }
          
        return natMode ;
    }

        /**
     * rolesCheckingonOffArray (IFxRole [] roles) <br>
     * <br>
     * roles Check against the credentials of the block scope <br>
     *
     * @param roles IFxRole <br>
     * @return true if the Roles is valid for offArray else false <br>
     */

    public static boolean rolesCheckingonOffArray(IFxRole [] roles) {

        // Starts true: roles restrict access only when a block scope holds a NaviUserCredential.
        // With no scope service, no block scope or another credential type, the check passes.
        boolean endWithDoubleQuote = true;
        // roles must be non-null; a null array throws here.
        int lengthRole = roles.length;
        String [] strRoles = new String [lengthRole];

        for (int i = 0; i < lengthRole; i++) {
            strRoles[i] = roles[i].getRole();
        }

        IFxScopeService scopeService =
               (IFxScopeService) FxServiceFactory.getService("ScopeService");
        
        // The service is only tested for presence. The block scope itself comes from
        // ScopeUtility.getBlockScope.
        if (scopeService == null) 
            return endWithDoubleQuote;        

        IFxScope   blockScope = ScopeUtility.getBlockScope();

        if (blockScope != null) {
            IFxCredential usrCredential = blockScope.getUserCredentials();
            
            if (usrCredential != null && usrCredential instanceof NaviUserCredential) {

                RolesHelperUtil util = new RolesHelperUtil(strRoles);

                endWithDoubleQuote = util.
                    rolesAllowed(((NaviUserCredential)usrCredential).getRoles());
            } 
        }
        return endWithDoubleQuote;
    }
}
