package com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.IModelBuilderListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Node;

/**
 * Builds a node's children by asking for the objects associated with the parent (or with a
 * prefixed object) through the enumerator, then keeps only those whose properties match the filter
 * values. Filter keys and values are comma-separated lists matched by position. A value is a
 * whole-string regex; a leading "!" negates it. "PARENT:" compares the child's value with the
 * parent's property, and "RELOAD:" forces a property refresh.
 */
public class DefaultFilterBuilder extends DefaultNodeBuilder
{            
    //Enumerator enumerator name
    protected String _strEnumerator        = null;
    
    //Enumerator enumerator filter.
    protected String _strEnumeratorFilter  = null;
    
    // Property filter, (whoes order of occurance is ridged and should match the filterValue list)
    protected String _strPropertyFilter     = null;
    
    // What is filtering against, a comma delimited list of what the filter should return in order for this
    // item to be added to the tree....
    protected String _strPropertyFilterValue = null;
    
    
    /**
     * Comma-separated property names requested with the enumerator, merged with the filter
     * property names in getPropertyString.
     */
    protected String _strEnumeratorProperties = null;
    
    
    //Enumerator's filter key
    protected static final String ENUMERATOR_KEY                        = "enumerator";                 //Enumerator's name   
    protected static final String ENUMERATOR_FILTER_KEY                 = "enumeratorFilter";           //Filter for a list enumerator
    protected static final String PROPERTY_FILTER_KEY                   = "PropertyFilter";             //Property filter
    protected static final String PROPERTY_FILTER_VALUE_KEY             = "PropertyFilterValue";        //Property filter value
    protected static final String ENUMERATOR_PROPERTIES_KEY             = "enumProperties";             //Enumerator's property list
    protected static final String PARENT_PROPERTY_FILTER_KEY            = "ParentPropertyFilter";       //Parent's property filter key
    protected static final String PARENT_PROPERTY_FILTER_VALUE_KEY      = "ParentPropertyFilterValue";  //Array of parent's filter values
    protected static final String SUBYSTEM_PREFIX_KEY                   = "SUBSYSTEM";
    protected static final String PARENT_PREFIX_KEY                     = "PARENT";
    protected static final String RELOAD_KEY                            = "RELOAD";
    protected static final String CLASS_NAME_KEY                        = "CLASS_NAME";
    protected static final String PREFIX_SEPARATOR                      = ":";

    //*******************************************************************************************
    //*  initialize
	//*
	//*	 @function public INaviObject[] initialize(IModelBuilderListener, Node)
    //*******************************************************************************************
    public INaviObject[] initialize(IModelBuilderListener parent, Node navDomNode)
    {
        if(navDomNode != null)
        {
            // setEnumerator ignores null, so an enumerator set before initialize is kept when the
            // attribute is absent.
            setEnumerator(FxXMLLoader.getAttributeValue(navDomNode, ENUMERATOR_KEY));
            _strEnumeratorFilter        = FxXMLLoader.getAttributeValue(navDomNode,ENUMERATOR_FILTER_KEY);

            _strPropertyFilter          = FxXMLLoader.getAttributeValue(navDomNode, PROPERTY_FILTER_KEY);
            _strPropertyFilterValue     = FxXMLLoader.getAttributeValue(navDomNode, PROPERTY_FILTER_VALUE_KEY);
            setEnumeratorProperties(FxXMLLoader.getAttributeValue(navDomNode, ENUMERATOR_PROPERTIES_KEY));
        }
        
        // Both lists must have the same count, e.g. "State,Size" with "Ready" (2 vs 1) throws. A
        // list that is absent skips the check. This runs before super.initialize because that call
        // already loads and filters the children.
        if(!validateDependentArrays(_strPropertyFilter,_strPropertyFilterValue))
        {
            throw new IllegalArgumentException("DefaultFilterBuilder::initialize - Property Filter Error");
        }
        
        
        // The base call runs initializeValidation, loadChildren and this class's
        // setCurrentChildren, all of which read the fields set above.
        return super.initialize(parent, navDomNode);
    }
    
    //Set the enumerator
    public void setEnumerator(String strEnumerator)
    {
        if(strEnumerator != null)
        {
            _strEnumerator = strEnumerator;
        }
    }
    
    //Set the enumerator properties
    public void setEnumeratorProperties(String strEnumProperty)
    {
        if(strEnumProperty != null)
        {
            _strEnumeratorProperties = strEnumProperty;
        }
    }
    
    //*******************************************************************************************
    //*  initializeValidation
	//*
	//*	 @function protected boolean initializeValidation()
    //*******************************************************************************************
    protected boolean initializeValidation()
    {        
        boolean bPassedValidation = super.initializeValidation();
        
        if(bPassedValidation)
        {
            // parentCheck runs only when the base feature, revision, type and role checks passed.
            bPassedValidation = parentCheck();
        }
        return bPassedValidation;
    }
    
    /**
     * Allow to check if the parent info pass. 
     * @return true if parent info passed.
     */
    public boolean parentCheck()
    {        
        boolean bPassedValidation = true;
        
        // Parent filter attributes are read from the node on every call and are not stored.
        String strParentFilterKey     = FxXMLLoader.getAttributeValue(getNode(), PARENT_PROPERTY_FILTER_KEY);
        String strParentFilterValue   = FxXMLLoader.getAttributeValue(getNode(), PARENT_PROPERTY_FILTER_VALUE_KEY);
        
        // Unless both attributes are present, the parent filter is not applied and validation
        // passes.
        if(strParentFilterKey != null && strParentFilterValue != null)
        {
            if(!validateDependentArrays(strParentFilterKey,strParentFilterValue))
            {
                throw new IllegalArgumentException("DefaultFilterBuilder::initialize - Parent Property Filter Error");
            }
            
            INaviInstanceName associateInst = getParent().getInstanceName();
            // A prefixed key such as "SUBSYSTEM:Name" tests the subsystem (or a cached subsystem
            // feature named by the prefix) instead of the parent. When no object is found, the key
            // is used unchanged against the parent.
            INaviObject prefixObj = getPrefixObject(strParentFilterKey);
            if(prefixObj != null)
            {
                associateInst   = prefixObj.getInstanceName();
                strParentFilterKey = removePrefix(strParentFilterKey);
            }
            
            // Uses the parent-filter lists, not this node's own PropertyFilter.
            bPassedValidation = pass(associateInst, strParentFilterKey, strParentFilterValue);
        }
        
        return bPassedValidation;
    }
    
    /**
     * Load the filter childs: main function to get all the childs using enumerator and 
     * enumerator properties.
     * @return INaviObject[]
     */
    //*******************************************************************************************
    //*  loadChildren
	//*
	//*	 @function protected INaviObject[] loadChildren()
    //*******************************************************************************************
    protected INaviObject[] loadChildren()
    {
        /**
        *we must have the following conditions:
        *enumerator defined
        * 
        */
        INaviObject[] tmpChildrenObjArray = null;
        // Without an enumerator the base loadChildren returns a single null placeholder.
        if(_strEnumerator != null)
        {
            // The filter properties are requested along with the enumerator properties, so pass()
            // usually finds them cached and does not need a refresh.
            String tmpPropStringArray[] = getPropertyString();
            
            tmpChildrenObjArray = enumerate(_strEnumerator,_strEnumeratorFilter,tmpPropStringArray);
        }
        else
        {
            tmpChildrenObjArray = super.loadChildren();
        }
        
        return tmpChildrenObjArray;
    }
    
    //*******************************************************************************************
    //*  getPropertyString
	//*
	//*	 @function protected String[] getPropertyString()
    //*******************************************************************************************
    /**
     * Fetch all the properties needed for filtering the enumerator.It will contain the enum property 
     * string and the property filter.
     */
    protected String[] getPropertyString() 
    {
        String tmpPropStringArray[] = null;
        String tmpPropString = "";
        
        if(_strEnumeratorProperties != null)
        {
            tmpPropString = _strEnumeratorProperties;
        }
        
        if(_strPropertyFilter != null)
        {
            // Example: "Name,State" plus "State,Size" gives "Name,State,State,Size". Duplicates
            // are removed below.
            tmpPropString = tmpPropString + ARRAY_SEPARATOR + _strPropertyFilter;
        }
        
        //Remove the starting "," if exists
        if(tmpPropString.startsWith(ARRAY_SEPARATOR))
        {
            tmpPropString = tmpPropString.replaceFirst(ARRAY_SEPARATOR, "");
        }
        
        //Remove the ending "," if exists
        if(tmpPropString.endsWith(ARRAY_SEPARATOR))
        {
            // Only one trailing separator is removed.
            tmpPropString = tmpPropString.substring(0, tmpPropString.length()-1);
        }
        
        // The set drops duplicate names and does not keep the list order. The request is by name,
        // so order does not matter here.
        HashSet propHashSet = new HashSet();
        Collections.addAll(propHashSet, tmpPropString.split(ARRAY_SEPARATOR));    
        // Allocates the result array inside the call and assigns it to tmpPropStringArray at the
        // same time.
        propHashSet.toArray(tmpPropStringArray = new String[propHashSet.size()]);
        return tmpPropStringArray;
    } 

    //*******************************************************************************************
    //*  setCurrentChildren
	//*
	//*	 @function protected void setCurrentChildren(INaviObject[])
    //*******************************************************************************************
    protected void setCurrentChildren(INaviObject[] naviObjArray)
    {
        // Unlike the base version, duplicates are not removed. Only children that pass this node's
        // filter are stored, as instance names. Null entries are kept as placeholders.
        _vCurrentChildren = new Vector();
        if(naviObjArray != null)
        {
            for (int i = 0; i < naviObjArray.length; i++)
            {
                INaviObject naviObj = naviObjArray[i];
                if (naviObj != null)
                {
                    if(pass(naviObj.getInstanceName()))
                    {
                        _vCurrentChildren.add(naviObj.getInstanceName());
                    }
                } else
                {
                    _vCurrentChildren.add(null);
                }
            }
        }
    }

    
    /**
     * Returns the parent's instance name, or null with a debug log when no parent is set. A null
     * result makes enumerate return null.
     */
    protected INaviInstanceName getInstanceToAssociate()
    {
        INaviInstanceName arrayInst = null;
        if(_parent != null)
        {
            arrayInst = _parent.getInstanceName();
        }
        else
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "DefaultFilterBuilder class - enumerate: Can not get parent object");
        }
        
        return arrayInst;
    }
    
    
    //*******************************************************************************************
    //*  enumerate
	//*
	//*	 @function protected INaviObject[] enumerate(String, String, String[])
    //*******************************************************************************************
    /**
     * Execute the issuing of the commapi command
     * @param strEnum enumerator name
     * @param strEnumFilter enumerator filter
     * @param strPropStringArray filter property
     * @return INaviObject[]
     */
    protected INaviObject[] enumerate(String strEnum,String strEnumFilter,String strPropStringArray[])
    {
        INaviObject[] tmpNaviObjArray = null;
        
        // Returns null when either argument is null, when there is no instance to associate from,
        // or when the response row is null.
        if(strEnum != null && strPropStringArray != null)
        {
            String strLocEnum      = strEnum;
            
            INaviInstanceName assocInstName = getInstanceToAssociate();
            // A prefix on the enumerator, e.g. "SUBSYSTEM:Assoc", associates from that object, and
            // the prefix is stripped from the request.
            INaviObject prefixObj = getPrefixObject(strEnum);
            if(prefixObj != null)
            {
                assocInstName = prefixObj.getInstanceName();
                strLocEnum = removePrefix(strLocEnum);
            }
            
            if(assocInstName != null)
            {
                BatchAssociatorRequest tmpBatchRequest = new BatchAssociatorRequest();

                // The request is sent and read synchronously. getResponseValues is read only after
                // send returns.
                tmpBatchRequest.setPriority(10);

                //add the assoc request to the batch request
                tmpBatchRequest.addRequest(new AssociatorRequest(assocInstName, strLocEnum, strEnumFilter, strPropStringArray));

                //send off the request
                tmpBatchRequest.send();

                INaviValue [][]tmpVal = tmpBatchRequest.getResponseValues();
                // Exactly one request was added, so row 0 holds its result.
                INaviValue[] tmpNaviArray = tmpVal[0];

                if(tmpNaviArray != null)
                {
                    tmpNaviObjArray = CIMAPI.getInstance().NaviValuesToNaviObjects(tmpNaviArray);
                }
            }
        }

        return tmpNaviObjArray;
    }     

    /**
     * Check if the child can be added
     * @param instName the child instance name.
     * @return true if the current object can be added to the parent
     */
    protected boolean pass(INaviInstanceName instName)
    {
        // Applies this node's own PropertyFilter / PropertyFilterValue.
        return pass(instName, _strPropertyFilter, _strPropertyFilterValue);
    }

    
    /**
     * Check whether the object's properties match the given filter values, refreshing
     * properties that are not cached or are marked for reload.
     * @return true if the object passes the filter
     */
    protected boolean pass(INaviInstanceName instName, String strPropFilter, String strPropFilterValue)
    {
        // Passes when either list is null.
        boolean bFilterPass = true;
        //First check if pertaining filter on this object is needed
        if(strPropFilter != null && strPropFilterValue != null)
        {
            //Get the corresponding naviObject
            INaviObject naviObj = getNaviObject(instName);
            
            if(naviObj == null)
            {
                // An object the pool cannot supply passes the filter.
                return true;
            }
            
            //Get the property names string array using the ARRAY_SEPARATOR
            String[] propNameArray = strPropFilter.split(ARRAY_SEPARATOR);
            
            // Property name string array,that should be used for the request (remove prefix)
            String[] propNameReqArray = new String[propNameArray.length];
            
            boolean   bRefreshObject = false; //Check if a refresh needed
            
            for (int index = 0; index < propNameArray.length; index++) 
            {
                String filterKey = propNameArray[index];
                
                // "RELOAD:Size" requests "Size" and always refreshes. Other prefixes stay in the
                // requested name.
                if(hasPrefix(filterKey,RELOAD_KEY))
                {
                    // We need to reset the name, to use under proper property name for the lazy evaluation to kick
                    filterKey      = removePrefix(filterKey);
                    // Any one key needing a refresh makes a single refresh call covering all keys.
                    bRefreshObject = true;
                }
                else if ( naviObj.getPropertyByName(filterKey) == null && !filterKey.equals(CLASS_NAME_KEY)
                   )
                {
                    // means this property has not been cached, the object must be updated
                    bRefreshObject = true;
                }
                
                // Keeps index order so propNameReqArray[i] lines up with filter value i.
                propNameReqArray[index] = filterKey;
            }
            
            if(bRefreshObject)
            {
                naviObj.refreshProperties(propNameReqArray);
            }
            
            // The properties for the object after the refresh
            INaviProperty[] propValReqArray = ObserverRequest.getProperties(propNameReqArray, naviObj);
            
            String propValArray[] = strPropFilterValue.split(ARRAY_SEPARATOR);
            // Properties and values are compared by position, so both lists must have the same
            // length (checked in initialize).
            bFilterPass           = pass(naviObj,propValReqArray,propValArray); 
        }
        
        return bFilterPass;        
    }
    

    /**
     * Check if the navi object fulfill the condition to be added to the tree. 
     * @param navi obj
     * @param the property data array
     * @return boolean true if the object pass the filter 
     */
    protected boolean pass(INaviObject naviObj,INaviProperty[] propArray,String[]propFilterValArray)
    {
        boolean bCanBeAdded = true;
        
        if(naviObj != null && propArray != null && propFilterValArray != null)
        {
             // Any failed entry returns false at once. An exception only marks the result false
             // and the loop goes on, logging each later error.
             for (int index = 0; index < propFilterValArray.length; index++) 
            {
                boolean bPerformedRegExp = false;
                String propFilterVal = propFilterValArray[index];
                INaviProperty naviProp = propArray[index];

                // "PARENT:Owner" passes when the child's value equals the parent's Owner property.
                // "PARENT:!Owner" passes when the two differ.
                if (hasPrefix(propFilterVal,PARENT_PREFIX_KEY))
                {
                    bPerformedRegExp = true;
                    propFilterVal = removePrefix(propFilterVal);
                    
                    // Uses the builder's parent, not any prefixed object.
                    INaviObject parentNaviObj = getNaviObject(_parent.getInstanceName());
                    
                    // Make sure the parent has the property cached
                    String parentPropName = propFilterVal.startsWith(NOT_FLAG) ? propFilterVal.substring(NOT_FLAG.length()) : propFilterVal;
                    if(parentNaviObj.getPropertyByName(parentPropName) == null)
                    {
                        parentNaviObj.refreshProperties(new String[]{parentPropName});
                    }
                    
                    if (!compare(parentNaviObj,naviProp.getValue().toString(),propFilterVal))
                    {
                        return false;
                    }
                }

                try 
                {
                    // An entry whose filter value or property is null is skipped and counts as
                    // passing.
                    if (bPerformedRegExp == false && propFilterVal!= null && naviProp != null)
                    {
                        // Example: value "Ready" with filter "Re.*" passes, and with "!Re.*"
                        // fails.
                        if (!evalute(naviProp.getValue().toString(), propFilterVal))
                        {
                            return false;
                        }
                    }
                }
                catch (Exception e) 
                { 
                    FxCoreLogManager.getInstance();
                    FxCoreLogManager.getCoreLogger(getClass().getName()).log(FxCoreLevel.ERROR,"Pass Error",e);
                    // A failing entry (e.g. an invalid regex) keeps the object out but does not
                    // stop the loop.
                    bCanBeAdded = false;     
                }   
            }
        }
        
        return bCanBeAdded;
    }
    
    /**
     * Validate that the two comma separated lists have equal length.
     * @param objStrArray1
     * @param objStrArray2
     * @return true if the length of the two arrays are equal or either list is null
     */
    public static boolean validateDependentArrays(String objStrArray1, String objStrArray2)
    {
            // Returns true when either list is null. split drops trailing empty parts, so "A,B,"
            // counts as 2 items.
            boolean bEqual = true;
            
            if(objStrArray1 != null && objStrArray2 != null)
            {
                bEqual = validateDependentArrays(objStrArray1.split(ARRAY_SEPARATOR),objStrArray2.split(ARRAY_SEPARATOR));
            }
            
            return bEqual;
    }
    
    /**
     * Validate that two arrays to evaluate has equal length
     * @param objArray1
     * @param objArray2
     * @return boolean if the obj array caches equal length
     */
    protected static boolean validateDependentArrays(Object[] objArray1, Object[]objArray2)
    {
        boolean bEqual = true;
        if(objArray1 != null && objArray2 != null)
        {
            bEqual = (objArray1.length == objArray2.length);
        }
        
        return bEqual;
    }
    
    
   /**
    * If the property has a given prefix, retrieve the subsystem (SUBSYSTEM prefix)
    * or the cached subsystem feature named by the prefix.
    * @param strPropFilterKey 
    * @return INaviObject for the prefix, or null if there is no prefix.
     */
    protected INaviObject getPrefixObject(String strPropFilterKey)
    {
        INaviObject obj = null;
        if(strPropFilterKey != null)
        {
            String prefix = getPrefix(strPropFilterKey);
            if(prefix != null)
            {
               // The SUBSYSTEM prefix is matched case-insensitively. Any other prefix is treated
               // as a subsystem feature name.
               if(prefix.equalsIgnoreCase(SUBYSTEM_PREFIX_KEY))
               {
                    obj = getParent().getSubsystem();
               }
               else //otherwise get the cached subsystem feature
               {
                    obj = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(_parent.getSubsystem(), prefix);                   
               }
            }
        }
        return obj;
    }
  
    /**
     * Only the text before the first ":" is compared, ignoring case; "reload:Size" matches
     * RELOAD_KEY.
     */
    protected static boolean hasPrefix(String propFilter, String prefixToTest)
    {
        boolean hasThePrefixTested = false;
        if (propFilter != null && prefixToTest != null && propFilter.contains(PREFIX_SEPARATOR))
        {
            String tmpStringArray[] = propFilter.split(PREFIX_SEPARATOR);
            if (tmpStringArray[0].equalsIgnoreCase(prefixToTest))
            {
                hasThePrefixTested = true;
            }
        }

        return hasThePrefixTested;
    }

    /**
     * Returns the text before the first ":", e.g. "A:B:C" gives "A". Returns null when there is no
     * ":".
     */
    protected static String getPrefix(String propFilter)
    {
        String prefix = null;
        if (propFilter != null && propFilter.contains(PREFIX_SEPARATOR))
        {
            String tmpStringArray[] = propFilter.split(PREFIX_SEPARATOR);
            prefix = tmpStringArray[0];
        }

        return prefix;
    }
    
    /**
     * Returns everything after the first ":", e.g. "A:B:C" gives "B:C". Returns null when there is
     * no ":".
     */
    protected static String removePrefix(String propFilter)
    {
        String unprefixed = null;
        
        if (propFilter != null)
        {
            int prefixIndex = propFilter.indexOf(PREFIX_SEPARATOR);
            if(prefixIndex > -1)
            {
                unprefixed = propFilter.substring(prefixIndex +1);
            }
        }

        return unprefixed;
    }
      
    /**
     * Compare the two given values.
     * @param naviObj
     * @param strPropFilterVal
     * @param strKey
     * @return true if the two values are equal.
     */
    protected static boolean compare(INaviObject naviObj,String strPropFilterVal, String strKey)
    {
        // strPropFilterVal is the child's value and strKey names the parent's property. The
        // comparison is exact string equality, and a leading "!" on strKey inverts it.
        boolean bEqual   = false;
        
        if(strPropFilterVal!= null && strKey != null)
        {
            boolean compareVal = true;
            
            if(strKey.startsWith(NOT_FLAG))
            {
                compareVal = false;
                strKey = strKey.replaceFirst(NOT_FLAG, "");
            }
            
            if(strPropFilterVal.equals(naviObj.getPropertyByName(strKey).getValue().toString()))
            {
               bEqual  = true;
            }

            //If negate the detection was true, result will be false, 
            bEqual = (bEqual == compareVal );
            
        }
        
        return bEqual;
    }

    
    /**
    * Call the matching and return the value.
    * @param strString1
    * @param strString2
    * @return true if strString2 matched in strString1
    **/
    public static boolean evalute(String strString1, String strString2)
    {
        // A null value or pattern always gives false, even with "!".
        boolean bExpPass = false;
        if(strString1 != null && strString2 != null)
        {
            String tmpEval = strString2;
            boolean testingForPositiveMatch = true;

            if(tmpEval.startsWith(NOT_FLAG))
            {
                testingForPositiveMatch = false;
                // Only one leading "!" is stripped. Any later "!" stays part of the regex.
                tmpEval = tmpEval.replaceFirst(NOT_FLAG, "");
            }

            // An invalid pattern throws PatternSyntaxException to the caller.
            Pattern regExpPattern = Pattern.compile(tmpEval);
            Matcher matchPattern  = regExpPattern.matcher(strString1);
            // matches() requires the whole value to match, so "Read" does not match "Ready".
            bExpPass              = matchPattern.matches();

            bExpPass = (bExpPass == testingForPositiveMatch);
        }

        return bExpPass;
    }
    
    //*******************************************************************************************
    //*  objectAdded
	//*
	//*	 @function protected synchronized void objectAdded(INaviObject)
    //*******************************************************************************************
    /*
     * Override the parent one to add filtering
     */
    protected synchronized void objectAdded(INaviObject navObject) 
    {
        // Added objects go through the same filter as the initial children. Ones that fail are not
        // cached or reported.
        if(navObject != null && pass(navObject.getInstanceName()))
        {
            super.objectAdded(navObject);
        }
    }
}
