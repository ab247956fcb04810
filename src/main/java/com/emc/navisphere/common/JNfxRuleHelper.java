/*
 * Evaluates the enablement rules that a command's XML node declares against a selected storage
 * object, combining independent checks for features, CIMOM revision ranges, subsystem kinds, user
 * roles and property values. canObjectPassedRules reads the rule attributes from the node and runs
 * the checks in a fixed order, stopping at the first that fails; with no object it decides from
 * the current block scope instead. The list-valued checks share one syntax: comma-separated
 * tokens, each optionally prefixed with "!" to negate it, combined with AND by default or OR when
 * the node's OrCondition attribute is true. The class holds no state and every method is static.
 */
package com.emc.navisphere.common;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultFilterBuilder;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviCache_EFDCacheFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeatureFactory;
import com.emc.services.allscopesscopeservice.FxAllScopesScope;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.IFxScope;

import org.w3c.dom.Node;

public class JNfxRuleHelper {
	/**
	 * Separator for list-valued rule attributes; split treats it as a regular expression, which
	 * for a comma matches only the comma itself.
	 */
	public static final String ARRAY_SEPARATOR = ",";
	/**
	 * Prefix that negates a single token; it is removed with replaceFirst, which drops the first
	 * "!" wherever it appears in the token, not only at its start.
	 */
	public static final String NOT_FLAG = "!";
	/**
	 * Attribute names that rule nodes carry; lookups use the string values exactly as written
	 * here.
	 */
	public static final String FEATURE_TEST_KEY = "featurecheck";
	public static final String STARTING_REVISION_KEY = "StartingRevision";
	public static final String ENDING_REVISION_KEY = "EndingRevision";
	public static final String PROPERTY_NAME_KEY = "subsystemPropertyName";
	public static final String PROPERTY_VALUE_KEY = "subsystemPropertyValue";
	public static final String USE_SCOPE_KEY = "UserScope";
	public static final String SUBSYSTEM_TYPE_KEY = "SubystemType";
	public static final String SUBSYSTEM_SUBTYPE_KEY = "SubsystemSubtype";
	public static final String SUBSYSTEM_SECURITY_INITIALIZED = "SecurityInitialized";
	public static final String NAT_MODE = "IsNATMode";
	public static final String OFF_ARRAY_SERVER = "offarray";
	
	

	/**
	 * When true, list tokens are combined with OR instead of AND; canObjectPassedRules applies it
	 * to both the feature list and the subsystem-type list.
	 */
	public static final String OR_CONDITION_KEY = "OrCondition";

	/**
	 * Feature names that featureCheck treats specially instead of counting presence alone; they
	 * are matched ignoring case.
	 */
	public static final String EFDCACHEFEATURE = "NaviCache_EFDCacheFeature";
	public static final String VNXSNAPSHOTFEATURE = "EMC_UEM_AdvancedSnapsBLService";
    public static final String DEDUPFEATURE = "NaviProvision_DeduplicationFeature";
    public static final String CBEFEATURE = "EV_DataEncryptionFeature";
    
    /**
     * Attribute holding the roles handed to roleCheck.
     */
    public static final String ROLES_KEY = "roles";

	/**
	 * Role checks delegate entirely to RolesHelperUtil; the overloads differ only in whether a
	 * single string, an array, or an array plus the target object is passed on.
	 */
	public static boolean roleCheck(String allowedRoles) {
		return new RolesHelperUtil(allowedRoles).rolesAllowed();
	}
	
	public static boolean roleCheck(String[] allowedRoles) {
		return new RolesHelperUtil(allowedRoles).rolesAllowed();
	}	

	public static boolean roleCheck(String[] allowedRoles, INaviObject naviObject) {
		return new RolesHelperUtil(allowedRoles, naviObject).rolesAllowed();
	}	

	/**
	 * Passes when no expectation is given; otherwise the string is parsed with Boolean.valueOf, so
	 * only a case-insensitive "true" means true and any other text means false, and that must
	 * equal the array's security-initialized state. Example: "TRUE" against an uninitialized array
	 * returns false.
	 */
	public static boolean securityCheck(String sSecurityInitilized, INaviObject naviObject) {
		boolean returnSecCheckFlag=true;
		if (sSecurityInitilized != null)
		{
			Boolean bSecurityInitialized = Boolean.valueOf(sSecurityInitilized);
			boolean naviArraySecurity = NaviDomainMember.isSecurityInitialized(naviObject);
			if ( bSecurityInitialized.booleanValue() != naviArraySecurity)
				returnSecCheckFlag=false;
		}
		return returnSecCheckFlag;
	}
	
	/**
	 * Passes unless a NAT expectation is given and the object's CIMOM cluster is a
	 * NaviDomainMember whose NAT mode differs; a null object, a null instance name or any other
	 * cluster type leaves the result true.
	 */
	public static boolean natModeCheck(String sNatMode, INaviObject naviObject) {
		boolean returnNatCheckFlag=true;
		boolean arrayNatMode =false;
		if (sNatMode != null)
		{
			Boolean bNATMode = Boolean.valueOf(sNatMode);
			if(naviObject!=null)
			{
				INaviInstanceName instanceName =naviObject.getInstanceName();
				if(instanceName!=null)
				{
					ICimomCluster cluster = instanceName.getCimomCluster();
					
					if(cluster != null && cluster instanceof NaviDomainMember)
					{
						arrayNatMode = ((NaviDomainMember)cluster).isNATMode();
						if ( bNATMode.booleanValue() != arrayNatMode)
							returnNatCheckFlag=false;
					}
				}
			}
		}
		
		return returnNatCheckFlag;
	}
	
	/**
	 * Compares the user scope of the credentials on the object's cluster with sScope, ignoring
	 * case; a missing scope fails, but a null scope string, null object or null credential skips
	 * the check and passes. An exception is logged and leaves the result at true.
	 */
	public static boolean userScopeCheck(String sScope, INaviObject firstSelObject)
	{
		boolean returnScopeCheckFlag=true;
		
		try
		{
			if (sScope != null && firstSelObject != null)
			{
				INaviInstanceName objInstance = firstSelObject.getInstanceName();
				ICimomCluster cluster = objInstance.getCimomCluster();
				
				IFxCredential user = cluster.getUserCredentials();
				if(user != null){
					IFxCredential.UserScope userScope = user.getUserScope();
					if (userScope == null || false == userScope.toString().equalsIgnoreCase(sScope))
						returnScopeCheckFlag=false;
					}
				}  
    	    }
    	    catch (Exception e)
    	    {
    	    	FxCoreLogManager.getCoreLogger("com.emc.navisphere.common.JNfxRuleHelper").log(FxCoreLevel.ERROR, "Error validating user scope", e);
    	    }
		
		return returnScopeCheckFlag;
	}
	
		/**
		 * Matches one UI type name against a comma list of types, ignoring case and without
		 * trimming tokens. A matching token yields true, or false if it carries "!"; a
		 * non-matching token yields false, or true if it carries "!". AND mode stops at the first
		 * false and OR mode at the first true, so the result is that of the last token examined.
		 * Example: list "A,!B" with UI type "C" gives false at "A" in AND mode; in OR mode "A"
		 * gives false, then "!B" gives true and stops. A null list passes.
		 */
		public static boolean culhamSubtypeCheck(String sruleSubystemType, String sUIType, boolean bOrCondition)
		{
			boolean IsUIIncludeType = true;
			
			if ( null != sruleSubystemType)
			{
				String []subTypes = sruleSubystemType.split(ARRAY_SEPARATOR );
				
				if (null != subTypes)
				{
					for (String type : subTypes)
					{
						boolean bIsXMLTypeNOTflagpresent = type.startsWith(NOT_FLAG);
						String sXMLType = type.replaceFirst(NOT_FLAG, "");
						
							if ( 0 == sXMLType.compareToIgnoreCase(sUIType))
								{
									IsUIIncludeType =!bIsXMLTypeNOTflagpresent;
								}
							else
							{
								IsUIIncludeType =bIsXMLTypeNOTflagpresent;
							}
							
							if ( bOrCondition)
							{
								if(true == IsUIIncludeType)
									break;
							}
							else
							{
								if ( false == IsUIIncludeType)
									break;
							}
					}
				}
			}
			return IsUIIncludeType;
		}
		
		/**
		 * Evaluates each token as a named predicate on the subsystem wrapper built from the
		 * selected object; tokens are trimmed and compared case-sensitively, and a null list
		 * passes.
		 */
		public static boolean subsystemType(String sruleSubystemType, INaviObject firstSelObject, boolean bOrCondition)
		{
			JEV_Subsystem objSubsys = null;
							
			boolean IsUISubystem = true;
			
			
    		if (sruleSubystemType != null)
    		{
    			String []types = sruleSubystemType.split(ARRAY_SEPARATOR );
    			
    			for (int i = 0; i < types.length; i++) 
    			{
    				String str = types[i];
    				str = str.trim();
    				// True when the token is not negated, despite its name; the comparison after
    				// the predicate uses it to invert negated tokens.
    				boolean bIsNotFlagPresent = !(str.startsWith(NOT_FLAG));
    				String sUIType  = str.replaceFirst(NOT_FLAG, "");
    				// This is a subsystem 
    				objSubsys = JEV_SubsystemFactory.Create(firstSelObject);
    				
    				if (objSubsys != null)
    				{
    					try
    					{
    						// An unrecognized token, or a predicate that throws (logged below),
    						// leaves IsUISubystem at its value from the previous token, or true on
    						// the first one, before the flag comparison.
    						if (sUIType.equals("ISBIGFOOTSUBSYS"))
        					{
        						IsUISubystem = objSubsys.isBigfootSubsys();
        					}
    						else if (sUIType.equals("ISPIRANHASUBSYS"))
        					{
        						IsUISubystem = objSubsys.isPiranhaSubsys();
        					}
    						else if (sUIType.equals("ISHAMMER"))
        					{
        						IsUISubystem = objSubsys.IsHammer();
        					}
    						else if (sUIType.equals("ISEXPANDABLE"))
        					{
        						IsUISubystem = objSubsys.IsExpandable();
        					}
    						else if (sUIType.equals("ISEXPANDABLEORBEYOND"))
        					{
        						IsUISubystem = objSubsys.IsExpandableOrBeyond();
        					}	
    						else if (sUIType.equals("ISCHAMELEON"))
        					{
        						IsUISubystem = objSubsys.IsChameleon();
        					}
    						else if (sUIType.equals("ISCHAMELEONORBEYOND"))
        					{
        						IsUISubystem = objSubsys.IsChameleonOrBeyond();
        					}	
    						else if (sUIType.equals("ISK10"))
        					{
        						IsUISubystem = objSubsys.IsK10();
        					}
    						else if (sUIType.equals("ISK10ORBEYOND"))
        					{
        						IsUISubystem = objSubsys.IsK10OrBeyond();
        					}	
    						else if (sUIType.equals("ISHAMMERHEAD"))
        					{
        						IsUISubystem = objSubsys.IsHammerHead();
        					}
    						else if (sUIType.equals("ISHAMMERORBEYOND"))
        					{
        						IsUISubystem = objSubsys.IsHammerOrBeyond();
        					}
    						else if (sUIType.equals("ISFLEETORBEYOND"))
        					{
        						IsUISubystem = objSubsys.IsFleetOrBeyond();
        					}
    						else if (sUIType.equals("ISDREADNOUGHT"))
        					{
        						IsUISubystem = objSubsys.IsDreadnought();
        					}
    						else if (sUIType.equals("ISISCSIORISCSICOMBOHAMMER"))
        					{
        						IsUISubystem = objSubsys.IsIscsiOrIscsiComboHammer();
        					}
    						else if (sUIType.equals("ISHELLCATLITE"))
        					{
        						IsUISubystem = objSubsys.IsHellcatLite();
        					}
    						else if (sUIType.equals("ISMEGATRON"))
        					{
        						IsUISubystem = objSubsys.isMegatron();
							}    
    						else if (sUIType.equals("ISJETFIRE"))
        					{
        						IsUISubystem = objSubsys.isJetfire();
							}    						        						
    					}
    					catch(Exception e)
    	        		{
	        	    	FxCoreLogManager.getCoreLogger("com.emc.navisphere.common.JNfxRuleHelper").log(FxCoreLevel.ERROR, "Error checking SubsystemType", e);
    	        		} 
    					// Keeps the predicate for a plain token and inverts it for a "!" token.
    					// Example: "ISK10,!ISHAMMER" on a subsystem that is K10 but not Hammer
    					// gives true, then false inverted to true, so AND mode passes.
    					IsUISubystem = (IsUISubystem == bIsNotFlagPresent );
    				}
    				else
    					IsUISubystem =!bIsNotFlagPresent;
    				
    				// OR mode stops at the first passing token and AND mode at the first failing
    				// one; the value of the last token examined is returned.
    				if ( bOrCondition)
    				{
    					if(true == IsUISubystem)
    					{
    						break;
    					}
    				}
    				else
    				{
    					if ( false == IsUISubystem)
    					{
    						break;
    					}
    				}
    			}
    		}
			
			return IsUISubystem;
		}		

	
	/**
	 * Checks each feature token against the subsystem's cached feature list; by default a feature
	 * counts as enabled when it is found, and a "!" token requires it to be absent or disabled. A
	 * null list or null object passes.
	 */
	public static boolean featureCheck(String featureRuleList, INaviObject naviObject, boolean bOrCondition) {
		
		boolean returnFeatureCheckFlag=true;
   
		if (featureRuleList != null&& naviObject != null)
        {
			
			String[] featureArray = featureRuleList.split(ARRAY_SEPARATOR);
			for (int i = 0; i < featureArray.length; i++) {
				String str = featureArray[i];
				str = str.trim();
				boolean bIsNotFlagPresent = !(str.startsWith(NOT_FLAG));
	            String sFeatureName = str.replaceFirst(NOT_FLAG, "");

	            boolean bFeatureEnabled = false;
	            
	            // The cache lookup uses the name as written, while the special cases below compare
	            // it ignoring case.
	            INaviObject subFeature = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(naviObject, sFeatureName);
	            
	            bFeatureEnabled = (subFeature != null);
		            
	            //START special case to handle Data encryption
	            if (sFeatureName.equalsIgnoreCase(CBEFEATURE)  && subFeature != null)
	            {
		            try
		            {
		            	// The data-encryption state comes from the subsystem, not from the feature
		            	// object; the property is refreshed first so the value read is current,
		            	// and any failure counts as disabled.
		            	JEV_SPSubsystem objSPSubsystem = JEV_SPSubsystemFactory.Create(naviObject);
		            	// refresh data encryption enabled.
		            	naviObject.refreshProperties(new String[]{"IsDataEncryptionSupported"});

		            	bFeatureEnabled = ((JEV_ExpandableSubsystem)(Object)objSPSubsystem).IsDataEncryptionSupported();
		            }		            
		            catch(Exception e)
		            {
		            	bFeatureEnabled = false;
		            	FxCoreLogManager.getCoreLogger("com.emc.navisphere.common.JNfxRuleHelper").log(FxCoreLevel.ERROR, "can't get cbe enalbed or not", e);
		            }
	            	
	            }
	            //END special case to handle Data encryption
	            
	            //START special case to handle EFDCacheFeature enabled state
	            if (sFeatureName.equalsIgnoreCase(EFDCACHEFEATURE)  && subFeature != null)
	            {
		            try
		            {	
		            	// If reading the state fails, the error is logged and the feature still
		            	// counts as enabled because it was found.
		            	bFeatureEnabled = JNaviCache_EFDCacheFeatureFactory.Create(subFeature).IsEnabled();
		            }		            
		            catch(Exception e)
		            {
		            	FxCoreLogManager.getCoreLogger("com.emc.navisphere.common.JNfxRuleHelper").log(FxCoreLevel.ERROR, "can't get efd cache enalbed or not", e);
		            }	            	
	            }
	            //END special case to handle EFDCacheFeature enabled state
		            
	            //START special case to handle VNX Snapshot feature enabled state
	            if (sFeatureName.equalsIgnoreCase(VNXSNAPSHOTFEATURE)  && subFeature != null)
	            {
		            try
		            {	
		            	// As with the cache feature, a failure here is logged and leaves the
		            	// presence-based value.
		            	bFeatureEnabled = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(subFeature).IsEnabled();
		            }		            
		            catch(Exception e)
		            {
		            	FxCoreLogManager.getCoreLogger("com.emc.navisphere.common.JNfxRuleHelper").log(FxCoreLevel.ERROR, "can't get efd cache enalbed or not", e);
		            }	            	
	            }
	            //END special case to handle VNX Snapshot feature enabled state
	          
	          //START special case to handle dedup feature enabled state
                if (sFeatureName.equalsIgnoreCase(DEDUPFEATURE) && JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(null))
                {
                    // Dedup state is read from the Thin Provisioning feature.
                    JNaviProvision_ThinFeature thinFeature = JNaviProvision_ThinFeatureFactory.Create(SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(naviObject, "NaviProvision_ThinFeature"));
                    
                    // Dedup is tested only when the version manager's IsCimomAtLeastRockiesVersion
                    // check passes, and its state replaces the presence result even when the dedup
                    // feature itself was not found; without a thin feature the presence result
                    // stands.
                    if (null != thinFeature)
                    {
                        try
                        {   
                            bFeatureEnabled = thinFeature.IsDeduplicationEnabled();
                        }           
                        catch(Exception e)
                        {
                            FxCoreLogManager.getCoreLogger("com.emc.navisphere.common.JNfxRuleHelper").log(FxCoreLevel.ERROR, "can't get dedup enabled or not", e);
                        }               
                    }
                }
                //END special case to handle dedup feature enabled state
	            
	            returnFeatureCheckFlag = (bFeatureEnabled == bIsNotFlagPresent );
	            
	            // Example: "!X" with X found and enabled compares true against false, so the token
	            // fails and AND mode stops here.
	            if (bOrCondition && returnFeatureCheckFlag)
	            {
	            	break;
	            }
	            
	            if (!bOrCondition && !returnFeatureCheckFlag)
	            {
	            	break;
	            }
			}
	    }
	   
		return returnFeatureCheckFlag;
	}

	/**
	 * Both bounds are inclusive: a CIMOM version comparing below the start revision or above the
	 * end revision fails; a null bound is skipped and a null object passes.
	 */
	public static boolean revCheck(String sMinRevision, String sMaxRevision, INaviObject objSubsystem){
		boolean returnRevCheckFlag=true;
			
		if (objSubsystem != null )
		{

			if (sMinRevision != null)
			{
				if (JNfxVersionManager.compareCimomVersions(objSubsystem.getCIMOMVersion(), sMinRevision) < 0)
					returnRevCheckFlag=false;
			}
			
			if (sMaxRevision != null)
			{
				if (JNfxVersionManager.compareCimomVersions(objSubsystem.getCIMOMVersion(), sMaxRevision) > 0)
					returnRevCheckFlag=false;
			}
		}
	   
		return returnRevCheckFlag;
	}
	
	/**
	 * Same inclusive range test as revCheck, but against the domain member's cluster version, for
	 * an off-array server where no array object exists.
	 */
	public static boolean revCheckforOffArrayServer(String sMinRevision, String sMaxRevision, NaviDomainMember domainMember)
	{
		boolean returnRevCheckFlag=true;
			
		if (domainMember != null )
		{

			if (sMinRevision != null)
			{
				if (JNfxVersionManager.compareCimomVersions(domainMember.getCimomClusterVersion(), sMinRevision) < 0)
					returnRevCheckFlag=false;
			}
			
			if (sMaxRevision != null)
			{
				if (JNfxVersionManager.compareCimomVersions(domainMember.getCimomClusterVersion(), sMaxRevision) > 0)
					returnRevCheckFlag=false;
			}
		}
	   
		return returnRevCheckFlag;
	}
	

	
	/**
	 * Passes unless both lists are given. Names and expected values are comma lists paired by
	 * position; a count mismatch throws IllegalArgumentException, which reaches the caller.
	 */
	public static boolean propertyCheck(String sPropertyNameArray, String sPropertyValueArray, INaviObject naviObject)
	{
		boolean returnPropCheckFlag=true;
		
        // Property and property value must both be non null.
        if (sPropertyNameArray != null && sPropertyValueArray != null) 
        {
        	if (sPropertyNameArray != null && sPropertyValueArray != null)
    	   	{
	        	// Ensure there is a correspondence between the number of property names and values.
	        	if (!DefaultFilterBuilder.validateDependentArrays(sPropertyNameArray, sPropertyValueArray))
	        	{
	        		throw new IllegalArgumentException("JNfxRuleHelper::propertyCheck - the number of property does not match the number of value");
	        	}
	        	
	        	if (naviObject != null)
	        	{
        			String []properties = sPropertyNameArray.split(ARRAY_SEPARATOR);
        			// Properties are fetched in one request in name order, so naviProperties[i]
        			// pairs with propsValueArray[i].
        			INaviProperty[] naviProperties = ObserverRequest.getProperties(properties, naviObject);

		        	String [] propsValueArray = sPropertyValueArray.split(ARRAY_SEPARATOR);

		        	for (int i = 0; i < propsValueArray.length; i++)
		        	{
		        		String expected = propsValueArray[i];
		        		INaviProperty property = naviProperties[i];

		        		// A property the object lacks fails the rule at once.
		        		if (null == property)
	        				return false;
		        		
		        		try
		        		{
		        			if (null != expected)
		        			{
			        			// Each value is compared as a string by
			        			// DefaultFilterBuilder.evalute; the first mismatch returns false.
			        			if (!DefaultFilterBuilder.evalute(property.getValue().toString(), expected))
			        				return false;
		        			}
		        			// else expected value is null.  this condition must still evaluate to true.	        			  
						}
		        		catch(Exception e)
		        		{
		        			// A failure, such as a property whose value is null, is logged and
		        			// fails the rule, but the remaining pairs are still checked.
		        			FxCoreLogManager.getCoreLogger("JNfxRuleHelper").log(FxCoreLevel.ERROR, "JNfxRuleHelper class - propertyCheck", e);
		        			returnPropCheckFlag=false;
						}
		        	}
        		}
    	   	}
        }
        
		return returnPropCheckFlag;
	}	

	
	/**
	 * Returns true only if every configured check passes for the object; a null attribute value
	 * makes its check pass.
	 */
	public static boolean canObjectPassedRules(Node commandNode,INaviObject anObject)
	{
		
		boolean returnRuleEnabled=false;
		
		String sFeatureList = FxXMLLoader.getAttributeValue(commandNode, FEATURE_TEST_KEY);
        String sMinRevision = FxXMLLoader.getAttributeValue(commandNode, STARTING_REVISION_KEY);
        String sMaxRevision = FxXMLLoader.getAttributeValue(commandNode, ENDING_REVISION_KEY);
        String sSubsystemTypeList = FxXMLLoader.getAttributeValue(commandNode, SUBSYSTEM_TYPE_KEY);
        
        String sRole = FxXMLLoader.getAttributeValue(commandNode, ROLES_KEY);
        
        String sPropertyName = FxXMLLoader.getAttributeValue(commandNode, PROPERTY_NAME_KEY);
        String sPropertyValue = FxXMLLoader.getAttributeValue(commandNode, PROPERTY_VALUE_KEY);
        boolean bOrCondition = FxXMLLoader.getAttributeValueAsBoolean(commandNode, OR_CONDITION_KEY, false);
        // Both combination flags come from the same OrCondition attribute, defaulting to AND.
        boolean bOrConditionforSubsystem = FxXMLLoader.getAttributeValueAsBoolean(commandNode, OR_CONDITION_KEY, false);
       
        if (anObject != null)
        {
				// Order is features, revision range, subsystem kinds, roles, properties; each runs
				// only while all before it have passed, so once one fails the later checks'
				// lookups and exceptions are avoided.
				boolean returnFeatureCheckFlag = featureCheck(sFeatureList, anObject, bOrCondition);
			
				if(returnFeatureCheckFlag)
				{
		
					returnFeatureCheckFlag = revCheck(sMinRevision, sMaxRevision, anObject);
				}
		        
				if(returnFeatureCheckFlag)
				{
					returnFeatureCheckFlag = subsystemType(sSubsystemTypeList, anObject, bOrConditionforSubsystem);				         	
				}
		
				if(returnFeatureCheckFlag)
		        {
		        	// Roles are checked without the object, through the single-string overload.
		        	returnFeatureCheckFlag = roleCheck(sRole);				         	
		        }

			
				if(returnFeatureCheckFlag)
		        {
		        	returnFeatureCheckFlag = propertyCheck(sPropertyName, sPropertyValue, anObject);
		        }      

				returnRuleEnabled=  returnFeatureCheckFlag;
        }
        else
        {
        	// no object: allowed only on an off-array management server or for the all-scopes scope
			  IFxScope scope = ScopeUtility.getBlockScope();
			  // The scope must be a NaviDomainMember whose OFF_ARRAY_MGT_SERVER property is a
			  // Boolean true; a missing or non-Boolean value leaves the rule disabled.
			  if ((scope instanceof NaviDomainMember) )  
			  {
				  Object value =scope.getPropertyValue("OFF_ARRAY_MGT_SERVER");
				  if (value != null && value instanceof Boolean && ((Boolean)value).booleanValue())
				  {
					  returnRuleEnabled = true;
					  
				  }
				}
			  else if(scope instanceof FxAllScopesScope)
			  {
				  returnRuleEnabled = true;			  
		      }
			 
        }
        
     
	    return returnRuleEnabled;
	}	
	 
}
