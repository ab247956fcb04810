/*
 * Prepares inputs for the thin disk based provisioning rule and runs it through the inherited rule
 * helpers. Array converters turn disks, RAID type names, long values and modulus values into
 * comma-separated strings. Two private builders wrap those strings, two flags and, for expansion,
 * a pool id into a RuleParameter XML element. The two public run methods look up one rule by fixed
 * package and rule names on the subsystem and pass that element to runRule. getRulesMessages
 * separately collapses rule result messages into one newline-separated string.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ProvisioningRulesHelper extends NaviRuleHelper
    {

    /**
     * Both run methods resolve the same package and rule from these names, so creation and
     * expansion differ only in the XML parameter they send.
     */
    private static final String THIN_RULE_PKG_NAME = "ThinRule"; 
    private static final String THIN_RULE_NAME = "Navi_ThinDiskBasedRule"; 

/*****************************************************************************
 * Conversion Helper Routine: Translates an array of disks into a string
 * so it can be passed to the CSM rules.  
 ****************************************************************************/
public static String convertDiskListToString(JEV_DiskDevice []devices)
    {
	// Each disk contributes getDiskBEDAsString, joined by commas with no trailing comma, so three
	// disks give "a,b,c". A null or empty array yields an empty string, not null.
	StringBuffer sb = new StringBuffer();
	if(devices != null && devices.length > 0)
	    {
	    for(int i = 0; i < devices.length; i++)
		{
		sb.append(devices[i].getDiskBEDAsString());
		if(i < devices.length-1)
		    {
		    sb.append(",");
		    }
		}
	    }
	
	return sb.toString();
    }

public static String convertStringRaidTypeListToString(String []devices)
    {
	StringBuffer sb = new StringBuffer();
	if(devices != null && devices.length > 0)
	    {
	    for(int i = 0; i < devices.length; i++)
	    {
	    // Each RAID type name is first mapped to its numeric enum value through JNfxConversions,
	    // so the joined output holds numbers, not names.
	    sb.append(Long.toString(JNfxConversions.getRAIDTypeEnumValue(devices[i])));
	    if(i < devices.length-1)
	    {
	    sb.append(",");
	    }
	    }
	    }
	
	return sb.toString();
    }

public static long[] convertStringRaidTypeListToLongList(String []devices)
    {
	// The result always has three slots. Slots past the input length stay 0, and a null or empty
	// input returns all zeros.
	long[] rgValues = {0,0,0};
	if(devices != null && devices.length > 0)
	    {
	    for(int i = 0; i < devices.length; i++)
	    {
	    rgValues[i] = JNfxConversions.getRAIDTypeEnumValue(devices[i]);
	    }
	    }
	
	return rgValues;
    }

public static String convertLongListToString(long []values)
{
// Joins the same way as the other converters: {5,6} gives "5,6", and null or empty input gives an
// empty string.
StringBuffer sb = new StringBuffer();
if(values != null && values.length > 0)
{
for(int i = 0; i < values.length; i++)
{
sb.append(Long.toString(values[i]));
if(i < values.length-1)
{
sb.append(",");
}
}
}

return sb.toString();
}

/*****************************************************************************
 * Conversion Helper Routine: Translates an array of RAID modulus values into
 * a comma separated string, or null if the array is null or empty.
 ****************************************************************************/

 public static final String convertIntRaidModulusListToString (int []modulusList)
 {
 // Unlike the other converters, empty input returns null here. The XML builders treat a null
 // modulus like an empty one and leave the Modulus attribute out.
 if (modulusList == null || modulusList.length == 0)
    return null;
    
StringBuffer sb = new StringBuffer();
for(int i = 0; i < modulusList.length; i++)
{
sb.append(Integer.toString(modulusList[i]));
if(i < modulusList.length-1)
{
sb.append(",");
}
}
    
 return sb.toString();
 }
        
  
/*****************************************************************************
 * Runs the thin disk based rule for pool creation
 ****************************************************************************/
public static String runThinPoolCreationRule(JEV_Subsystem jevSub, 
						  RuleResultInfo rri, 
						  String diskString, String raidTypes, String raidModulus, 
						  boolean lookforWarnings,
						  boolean bIsATScheduled,
						  boolean bIsMultipleSelectionOfRaidType)
    {
    // The rule is looked up in a chain: the subsystem's rule feature, then the ThinRule package,
    // then the named rule. That rule, the creation XML and rri go to runRule, and its String
    // result is returned unchanged.
    return runRule(GetRuleByName(GetRulePackageByName(GetRuleFeature(jevSub), THIN_RULE_PKG_NAME), THIN_RULE_NAME),
			_getCsmXMLForCreation(diskString, raidTypes, raidModulus,
					lookforWarnings, bIsATScheduled, bIsMultipleSelectionOfRaidType),
			rri);
    }



/*****************************************************************************
 * Runs the thin disk based rule for pool expansion
 ****************************************************************************/
public static String runThinPoolExpansionRule(JEV_Subsystem jevSub, 
						  RuleResultInfo rri, 
						  String diskString, String raidTypes, String raidModulus, 
						  String poolId,
						  boolean lookforWarnings,
						  boolean bIsMultipleSelectionOfRaidType)
    {
    // Uses the same rule lookup as creation. Only the XML differs: it carries the pool id and has
    // no IsATScheduled flag.
    return runRule(GetRuleByName(GetRulePackageByName(GetRuleFeature(jevSub), THIN_RULE_PKG_NAME), THIN_RULE_NAME),
			_getCsmXMLForExpansion(diskString, raidTypes, raidModulus,
					      poolId,
					      lookforWarnings,
					      bIsMultipleSelectionOfRaidType),
			rri);
    }


/**
 * Messages are read by index over alResults.size(), so alMessages needs at least as many entries
 * as alResults. The HashSet drops duplicate messages and gives no fixed order, and each kept
 * message is followed by a newline. Returns null when nothing is kept, for example a type-2 call
 * with a single result.
 */
public static String getRulesMessages(int nRuleType, ArrayList alMessages, ArrayList alResults)
{
HashSet hsMessages = new HashSet();
StringBuffer sbMessageBuffer = new StringBuffer();
int iLoopMax = 0;
// On expand, the last message item is skipped
if (nRuleType == 2)
	iLoopMax = 1;
for (int i=0; i < alResults.size(); i ++)
	{
	// With nRuleType 2, index size-1 is excluded, so for 3 results messages 0 and 1 are kept. For
	// any other type every index passes, because i never equals size.
	if (i != (alResults.size() - iLoopMax))
		hsMessages.add( alMessages.get(i));
	}

if (!hsMessages.isEmpty())
	{
	Iterator iter = hsMessages.iterator();  // Get an iterator
	while(iter.hasNext())
		{
		sbMessageBuffer.append(iter.next());
		sbMessageBuffer.append("\n");
		}
	return sbMessageBuffer.toString();
	}
else
	return null;

}


/******************************************************************************
 * Private helper routines
 ******************************************************************************/
private static String _getCsmXMLForCreation(String diskNumbers, 
					    String raidTypes, 
					    String raidModulus, 
					    boolean lookforWarnings,
					    boolean bIsATScheduled,
					    boolean bIsMultipleRaidSelectionOn)
    {
    // The output has the shape <RuleParameter attrs> </RuleParameter>, with attributes in a fixed
    // order: DiskNumbers, RAIDType or RAIDTypes, Modulus, LookForWarnings, IsATScheduled. Null or
    // empty disk and RAID strings are left out, while the two flags are always written as true or
    // false.
    StringBuffer sb = new StringBuffer("<RuleParameter ");
    if(diskNumbers != null && diskNumbers.length() > 0)
	{
	sb.append(_getAttrStr("DiskNumbers", diskNumbers));
	}
	
	
    String szSingleOrArray = null;
	// Multiple RAID selection switches the attribute name to RAIDTypes and is the only case in
	// which Modulus is sent. A single selection drops any modulus passed in.
	if (bIsMultipleRaidSelectionOn)
		szSingleOrArray = "RAIDTypes";
	else
		szSingleOrArray = "RAIDType";
	  
    if(raidTypes != null && raidTypes.length() > 0 && szSingleOrArray != null)
	sb.append(_getAttrStr(szSingleOrArray, raidTypes));
	
    if(bIsMultipleRaidSelectionOn &&  raidModulus != null && raidModulus.length() > 0)
	sb.append(_getAttrStr("Modulus", raidModulus));
	
    if(lookforWarnings)
	sb.append(_getAttrStr("LookForWarnings", "true"));
    else
	sb.append(_getAttrStr("LookForWarnings", "false"));
			
    if(bIsATScheduled)
	sb.append(_getAttrStr("IsATScheduled", "true"));
    else
	sb.append(_getAttrStr("IsATScheduled", "false"));

    sb.append("> </RuleParameter>");
    return sb.toString();    	    
    }

private static String _getCsmXMLForExpansion(String diskNumbers, 
					    String raidTypes, 
					    String raidModulus, 
					    String poolId, 
					    boolean lookforWarnings, 
					    boolean isMultipleRaidGroupSelected)
    {    
    // Builds the same element as creation, minus IsATScheduled, and ends with ThinpoolID.
    StringBuffer sb = new StringBuffer("<RuleParameter ");
    if(diskNumbers != null && diskNumbers.length() > 0)
	{
	sb.append(_getAttrStr("DiskNumbers", diskNumbers));
	}

    String szSingleOrArray = null;
	if (isMultipleRaidGroupSelected)
		szSingleOrArray = "RAIDTypes";
	else
		szSingleOrArray = "RAIDType";
    if(raidTypes != null && raidTypes.length() > 0 && szSingleOrArray != null)
	sb.append(_getAttrStr(szSingleOrArray, raidTypes));

	if(isMultipleRaidGroupSelected &&  raidModulus != null && raidModulus.length() > 0)
	sb.append(_getAttrStr("Modulus", raidModulus));
	
    if(lookforWarnings)
	sb.append(_getAttrStr("LookForWarnings", "true"));
    else
	sb.append(_getAttrStr("LookForWarnings", "false"));

    // ThinpoolID is added with no check, unlike the disk and RAID attributes, which are skipped
    // when null or empty.
    sb.append(_getAttrStr("ThinpoolID", poolId));

    sb.append("> </RuleParameter>");
    return sb.toString();    
    
    }
}
