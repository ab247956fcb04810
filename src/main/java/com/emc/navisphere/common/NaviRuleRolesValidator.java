package com.emc.navisphere.common;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxDefaultRuleRolesValidator;
import com.emc.guitoolkit.action.IFxRole;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.services.allscopesscopeservice.FxAllScopesScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import org.w3c.dom.Node;

/**
 *  Title:        NaviRuleRolesValidator <br>
 *  Description:  Default implementation of the rule validator. Objects can instantiate rule
 *  roles validators and use it on the object, passing in the objects instance or thorugh XML document
 *  for rules persistency <br>
 */
public class NaviRuleRolesValidator extends FxDefaultRuleRolesValidator {

    /* feature to check for */
    protected String _strFeature = null;
    /* starting rev to check */
    protected String _strStartRev = null;
    /* end rev to check */
    protected String _strEndRev = null;
    /* subsystem type to check for */
    protected String _strSubsystemType = null;
    /* subsystem subtype to check for */
    protected String _strSubsystemSubtype = null;
    /* scope to check for */
    protected String _userScope = null;
    /* security status to check for */
    protected String _securityInitialized = null;
    /* NAT mode */
    protected String _natMode = null;
     /* use or logic for subsystem feature check - default: and */
    private boolean _bFeatureOrCondition = false;
    /* use or logic for subsystem check - default: and */
    private boolean _bSystemTypeOrCondition = false;
    /* property to check for */
    private String _property = null;
    /* value of the property */
    private String _propertyValue = null;

    /* off array management server state to check for */
    private String _offarray = null;
    
    /**
     * Created lazily on the first isCulhamScope call and then reused for the life of this
     * validator.
     */
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * Constructor
     * <br>
     * Constructor from a DOM node. Reads the rule attributes
     * offarray, featurecheck, StartingRevision, EndingRevision, SubystemType,
     * SubsystemSubtype, UserScope, SecurityInitialized, IsNATMode, OrCondition,
     * subsystemPropertyName and subsystemPropertyValue.
     * @param e DOM node
     */
    public NaviRuleRolesValidator(Node e) throws Exception {
        
        super(e);

        // Each rule attribute is kept as a raw string. A null field means that rule adds no
        // condition in validateRules(INaviObject).
        _offarray = FxXMLLoader.getAttributeValue(e,"offarray");

        _strFeature =	    FxXMLLoader.getAttributeValue(e, "featurecheck");
        _strStartRev =		FxXMLLoader.getAttributeValue(e ,"StartingRevision");
        _strEndRev =		FxXMLLoader.getAttributeValue(e ,"EndingRevision");
        // The rule document must use the attribute name exactly as written here, "SubystemType".
        _strSubsystemType = FxXMLLoader.getAttributeValue(e ,"SubystemType");
        _strSubsystemSubtype = FxXMLLoader.getAttributeValue(e ,"SubsystemSubtype");
        _userScope =        FxXMLLoader.getAttributeValue(e ,"UserScope");
        _securityInitialized = FxXMLLoader.getAttributeValue(e, "SecurityInitialized");
        _natMode = FxXMLLoader.getAttributeValue(e, "IsNATMode");
        // Both OR flags come from the same "OrCondition" attribute. One attribute therefore
        // switches the feature check, the subsystem type check and the merged scope subtype check
        // together.
        _bFeatureOrCondition = FxXMLLoader.getAttributeValueAsBoolean(e, "OrCondition", false);
        _bSystemTypeOrCondition = FxXMLLoader.getAttributeValueAsBoolean(e, "OrCondition", false);
        _property  =        FxXMLLoader.getAttributeValue(e, "subsystemPropertyName");
        _propertyValue = FxXMLLoader.getAttributeValue(e, "subsystemPropertyValue");
    }


    /**
     * Constructor for children
     */
    public NaviRuleRolesValidator() throws Exception {
        super();
    }


    /**
     * Validates the rules and roles against the current scope.
     * @return true if the current scope matches the rules and the roles are allowed
     */
    public boolean validateRules(){
       
        // Starts true so that a rule with no applicable checks and no roles passes on the paths
        // that return it.
        boolean rListChecked = true;

        IFxScopeService scopeService =
                (IFxScopeService) FxServiceFactory.getService("ScopeService");

        IFxScope scope = scopeService.getCurrentScope();

        // The merged scope check runs first and can only veto. On success, evaluation continues
        // with the normal scope checks below.
        if (isCulhamScope(scope)) {
            rListChecked = validateCulhamRules(scope);
            if (rListChecked == false)
                return rListChecked;
        }

        /**
         * component deep view works by setting the protected static 
         * selected array for the duration of the dialog
         * we check this set selected array first for rules checking.
         */
            INaviObject subsystemScope = NaviScope.getSelectedSubsystemScope();

            // A selected subsystem scope takes precedence over the current block scope. When one
            // is set, the block scope is never consulted.
            if(subsystemScope != null)
               return validateRules(subsystemScope);

            IFxScope blockScope = ScopeUtility.getCurrentBlockScope();
        
            // Without a block scope there is nothing to validate against, so the rule fails.
            if(blockScope == null)
               return false;

            if(blockScope instanceof NaviDomainMember) {
                // if is not the off array management mode, do nothing
                Object prop = blockScope.getPropertyValue("OFF_ARRAY_MGT_SERVER");
                    // If the property is missing, not a Boolean or false, no rules or roles are
                    // checked. The result is then true, or the merged scope result.
                    if(prop != null && prop instanceof Boolean && 
                       ((Boolean)prop).booleanValue() == true) {
                         // support off array servers 

                         if (_strStartRev != null || _strEndRev != null 
                              || _offarray != null)  
                            rListChecked = NaviRuleRolesonOffArrayServerValidator.
                                              rulesCheckingonOffArray
                                                 ((NaviDomainMember) blockScope, 
                                                   _strStartRev, 
                                                   _strEndRev,_offarray); 

                         // Only revision and offarray rules apply here. Feature, type, scope,
                         // security, NAT and property rules are ignored for off array servers.
                         // Roles are checked only after those rules pass.
                         if (rListChecked) {
                             IFxRole [] roles = getRoles();
			     // A null or empty roles array leaves the rules result unchanged.
			     if (roles != null) { 
                               if (roles.length > 0) {
                            	   rListChecked = NaviRuleRolesonOffArrayServerValidator.
                                                   rolesCheckingonOffArray(roles);
                               }
			     }
                         }                           
                 }
            
                return rListChecked;
            } else if (blockScope instanceof FxAllScopesScope) {
                // For the all-scopes scope, no rules are evaluated; only roles can restrict.
                IFxRole [] roles = getRoles();
                if (roles != null) { 
                  if (roles.length > 0) {
                      rListChecked = NaviRuleRolesonOffArrayServerValidator.
                                       rolesCheckingonOffArray(roles);
                  }
                }
                return rListChecked;
            } else {
                // Any other block scope type always fails validation.
                return false;
            }
    }




  /**
     * validateRules from the selected object <br>
     * it compares the object attributes with the rules defined for 
     * validaation 
     * @param naviObject INaviObject
     * @return true if naviObject matches validation rules and allowed roles
     */
    protected boolean validateRules(INaviObject naviObject) {

        // A null naviObject skips the rules but still reaches the roles check, and the null object
        // is passed on to rolesChecking.
        boolean rListChecked = true;

        // SubsystemSubtype is not in this list; it is only used by the merged scope check. The
        // property rule counts only when both its name and its value are set.
        if (naviObject != null) {
            /*Check Rules */
            if (_strFeature != null || _strStartRev != null 
                  || _strEndRev != null || _strSubsystemType != null 
                  || _userScope != null || _securityInitialized != null 
                  || _natMode != null || (_property != null && _propertyValue != null))
                 
                 rListChecked = 
                   rulesChecking(naviObject);
        }

            /*Check Roles */
            if (rListChecked) {
                // Roles are evaluated only when the rules passed, so a rule failure is never
                // overridden by roles.
                IFxRole [] roles = getRoles();
		if (roles != null) { 
                  if (roles.length > 0) {
                      rListChecked = rolesChecking(roles, naviObject);
                  }
	        }
            }
        return rListChecked;
    }

    /**
     * Protected rulesChecking (INaviObject naviObject) <br>
     * <br>
     * Rules Check for the naviobject <br>
     * @param naviObject INaviObject
     * @return true if naviObject matches validation rules else false <br>
     */
    protected boolean rulesChecking(INaviObject naviObject) {

        // All checks are combined with && and short-circuit, so helpers after the first failing
        // check are not called.
        boolean revCheck = false;

        /*Check Rules */
        // Rules Check for the naviobject if naviObject is not null
        if (naviObject != null) {
            
                //Rules Check for Feature
                if ((JNfxRuleHelper.featureCheck (_strFeature, naviObject, _bFeatureOrCondition)) &&
                      //Rules Check for Rev
                      (JNfxRuleHelper.revCheck (_strStartRev, _strEndRev, naviObject))  &&
                      //Rules Check for the SubsystemType
                      (JNfxRuleHelper.subsystemType(_strSubsystemType, naviObject, _bSystemTypeOrCondition)) && 
                      //User Scope check
                      (JNfxRuleHelper.userScopeCheck(_userScope, naviObject)) && 
                      //Security check
                      (JNfxRuleHelper.securityCheck(_securityInitialized, naviObject)) &&
                      //NAT Mode check
                      (JNfxRuleHelper.natModeCheck(_natMode, naviObject)) &&
                      //Properties check
                      (JNfxRuleHelper.propertyCheck(_property, _propertyValue, naviObject))) {
                   
                         revCheck = true;
                }
        }
        return revCheck;
    }

    /**
     * Protected isCulhamScope (IFxScope scope) <br>
     * <br>
     * Rules Check for Merged or Culham scope <br>
     * @param scope IFxScope
     * @return true if the scope is merged scope else false <br>
     */
    protected boolean isCulhamScope(IFxScope scope) {
        boolean isCulhamsystem = false;


        if (_rscMgr == null) {
            _rscMgr = new JNfxResourceManager("com.emc.navisphere.mergedScope.resources.mergedscope");
        }

        // Only a String SCOPE_TYPE can match. It is compared case-insensitively with the
        // MERGED_SCOPE_SYSTEM_TYPE_VNX resource string.
        Object systemType = scope.getPropertyValue("SCOPE_TYPE");
        if (systemType != null && systemType instanceof String) {
            String typevalue = (String)systemType;

            if ( typevalue.compareToIgnoreCase
                    (_rscMgr.getString("MERGED_SCOPE_SYSTEM_TYPE_VNX")) == 0) {
                isCulhamsystem = true;
            }
        }
        return isCulhamsystem;
    }


    /**
     * Protected validateCulhamRules ((IFxScope scope) <br>
     * <br>
     * Subtype rule check for the merged scope
     * @param scope IFxScope
     * @return true if the scope subtype matches the subtype rule else false <br>
     */
    protected boolean validateCulhamRules(IFxScope scope) {
        boolean valueCheck = false;

        String incomingValue = null;
        String deviceType = (String)scope.getPropertyValue("SCOPE_SUBTYPE");
        
        boolean matchOrCondition = _bSystemTypeOrCondition;       
        // A scope without SCOPE_SUBTYPE fails, and validateRules() then returns false before any
        // other check.
        if (null != deviceType) {
            incomingValue = deviceType;
            valueCheck= JNfxRuleHelper.
                culhamSubtypeCheck(_strSubsystemSubtype, incomingValue, matchOrCondition);
        }
        return valueCheck;
    }




    /**
     * Protected rolesChecking (IFxRole [] roles, INaviObject naviObject) <br>
     * <br>
     * roles Check for the naviobject <br>
     * @param roles IFxRole <br>
     * @param naviObject INaviObject <br>
     * @return true if the roles are allowed for naviObject else false <br>
     */

    protected boolean rolesChecking(IFxRole [] roles, INaviObject naviObject) {

        boolean endWithDoubleQuote = false;
        // roles must be non-null. Callers pass only non-empty arrays. Each role is reduced to its
        // getRole() string for JNfxRuleHelper.roleCheck.
        int lengthRole = roles.length;
        String [] strRoles = new String [lengthRole];

        for (int i = 0; i < lengthRole; i++) {
            strRoles[i] = roles[i].getRole();
        }
        //Rules Check for roles
        if (JNfxRuleHelper.roleCheck(strRoles, naviObject)) {
            endWithDoubleQuote = true;
        }                         
        return endWithDoubleQuote;
    }

}
