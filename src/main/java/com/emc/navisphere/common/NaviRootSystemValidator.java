package com.emc.navisphere.common;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxRole;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

/**
 * Validates rules against the root system of the root domain. When there is none, it falls back to
 * off-array management server checks.
 */
public class NaviRootSystemValidator extends NaviRuleRolesValidator {

	/**
	 * Null when the node has no SecurityInitialized attribute, in which case the security check is
	 * skipped.
	 */
	private String _securityInitialized = null;
	
	private final static String SECURITY_INITIALIZED_ATTR = "SecurityInitialized";
	

	public NaviRootSystemValidator (Node node) throws Exception {
		super(node);
		_securityInitialized = FxXMLLoader.getAttributeValue(node, SECURITY_INITIALIZED_ATTR);
	}
	
	@Override
	public boolean validateRules()
	{
		boolean testExecuted = false;
		
		INaviObject rootSystem = NaviDomain.getRootSystemOfRootDomain();
		
		//this condition actually should not occur. However when array is first time added to domain, 
		//we make sure the root system object is saved in the domain
		//in case this domain is created when non domain work flow. 
		if(rootSystem != null)
			testExecuted = validateRules(rootSystem);
		else 
		{
			// off-array management server: check the security initialized state.
			IFxScope scope = ScopeUtility.getCurrentBlockScope();
			if ((scope instanceof NaviDomainMember) )  
			{
				Object value =scope.getPropertyValue("OFF_ARRAY_MGT_SERVER");
				if (value != null && value instanceof Boolean && ((Boolean)value).booleanValue())
				{
					if(_securityInitialized != null)
						testExecuted = NaviRuleRolesonOffArrayServerValidator.securityInitilized((NaviDomainMember) scope, _securityInitialized);
				}
			}
			
			// When the root system is an off-array server, this result replaces the one from the
			// block-scope check above.
			if(NaviDomain.getRootDomain() != null)
			{
			
				Object root = NaviDomain.getRootDomain().getRootSystem();
				if(root instanceof NaviDomainMember)
				{
					NaviDomainMember domainMember = (NaviDomainMember)root;
					if(domainMember != null)
					{
						Object value =domainMember.getPropertyValue("OFF_ARRAY_MGT_SERVER");
						if (value != null && value instanceof Boolean && ((Boolean)value).booleanValue())
						{
							testExecuted = validateOffArrayRules(domainMember);
						}
					}
				}
			}
		}
		
		return testExecuted;
	}
	
	
		
	
	/**
	 * Passes for a null member. The security check runs first, and the NAT and role checks run
	 * only if it passed. A null or empty role list does not fail the check.
	 */
	protected boolean validateOffArrayRules(NaviDomainMember domainMember)
	{
		boolean testExecuted = true;
		
		if(domainMember != null)
		{
			
			if (_securityInitialized != null)
				testExecuted = NaviRuleRolesonOffArrayServerValidator.securityInitilized(domainMember, _securityInitialized);
		
			// if Security Initilized is false it means deep discovery is pending so you can't perform
			// NAT mode and role check. return if securityccheck fails.
			if(testExecuted)
			{
				if (_natMode != null)
					testExecuted = NaviRuleRolesonOffArrayServerValidator.natModeCheck(domainMember, _natMode);
			
				if(testExecuted)
				{
					IFxRole[] roleArray = getRoles();
			
					//rule with no role should also be treated NULL
					if(roleArray != null && roleArray.length > 0)
						testExecuted = NaviRuleRolesonOffArrayServerValidator.rolesCheckingonOffArray(roleArray);

				}
			
			}

		}
				
		return testExecuted;
	}
	

}
