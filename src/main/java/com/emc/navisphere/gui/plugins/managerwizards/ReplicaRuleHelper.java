/*
 * Runs named rules from the ReplicaRule package of a subsystem's rule feature, passing inputs as
 * attributes of a single RuleParameter XML element. Each public method finds its rule through the
 * inherited GetRuleFeature, GetRulePackageByName and GetRuleByName calls. It builds the parameter
 * string with one of the private builders and hands both to runRule, which fills the caller's
 * RuleResultInfo. The clone and image rules each have a normal and a filter entry point on the
 * same rule, and only the filter form adds FilterMode="true".
 */
package com.emc.navisphere.gui.plugins.managerwizards;

import com.emc.navisphere.gui.plugins.utilities.NaviRuleHelper;
import com.emc.navisphere.gui.plugins.utilities.RuleResultInfo;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

public class ReplicaRuleHelper extends NaviRuleHelper
{
  //-------------------------------------------------------------------------------------*
  public static void runReservedLUNRule(JEV_Subsystem subsystem, 
    RuleResultInfo results, long requiredCapacity,String sourceLUNumbers,boolean AutoCreateRGs ,String storagePoolID)
  {
    // Reserved LUN pool rule. Source LU numbers are optional, while capacity, pool ID and the
    // AutoCreateRGs flag are always sent.
    runRule(GetRuleByName(GetRulePackageByName(GetRuleFeature(subsystem), 
      "ReplicaRule"), "ReservedLunPoolRule"),
      _getCsmXML(requiredCapacity,sourceLUNumbers,AutoCreateRGs,storagePoolID), results);
  }
  
  // Clone Create LUN Rule
  //-------------------------------------------------------------------------------------*
  public static void runCloneLUNRule(JEV_Subsystem subsystem, 
    RuleResultInfo results, String sourceLUNumbers)
  {
    // Builds the parameter without FilterMode. runFilterRGSCloneLUNRule below calls the same rule
    // with FilterMode set.
    runRule(GetRuleByName(GetRulePackageByName(GetRuleFeature(subsystem), 
      "ReplicaRule"), "Navi_CloneLunRule"),
      _getCloneCsmXML(sourceLUNumbers,false), results);
  }

  // Clone Filter RGs Rule
  //-------------------------------------------------------------------------------------*
  public static void runFilterRGSCloneLUNRule(JEV_Subsystem subsystem, 
    RuleResultInfo results, String sourceLUNumbers)
  {
    runRule(GetRuleByName(GetRulePackageByName(GetRuleFeature(subsystem), 
      "ReplicaRule"), "Navi_CloneLunRule"),
      _getCloneCsmXML(sourceLUNumbers,true), results);
  }

  //-------------------------------------------------------------------------------------*
  public static void runImageLUNRule(JEV_Subsystem subsystem, 
    RuleResultInfo results, String capacityList,String ownerList, String disksTotalList,String consumedCapacityList,String LUClassnameList,
    String RAIDTypeList, String DiskTypeList)
  {
    // The seven lists are positional: entry i of each describes the same source LU, in the way
    // computeImageRaidGroupsForLUs builds them.
    runRule(GetRuleByName(GetRulePackageByName(GetRuleFeature(subsystem), 
      "ReplicaRule"), "Navi_ImageLunRule"),
      _getCsmXML(capacityList,ownerList,disksTotalList,consumedCapacityList,LUClassnameList,RAIDTypeList,DiskTypeList), results);
  }

  //-------------------------------------------------------------------------------------*
  public static void runFilterRGSImageLUNRule(JEV_Subsystem subsystem, 
    RuleResultInfo results, String capacityList,String consumedCapacityList)
  {
    // Same image rule, given only the capacity and consumed-capacity lists plus FilterMode.
    runRule(GetRuleByName(GetRulePackageByName(GetRuleFeature(subsystem), 
      "ReplicaRule"), "Navi_ImageLunRule"),
      _getCsmXML(capacityList,consumedCapacityList,true), results);
  }

  //-------------------------------------------------------------------------------------*
  public static void runWILRule(JEV_Subsystem subsystem, 
    RuleResultInfo results, long requiredCapacity)
  {
    // The WIL and CPL rules take only the required capacity and share the single-attribute
    // builder.
    runRule(GetRuleByName(GetRulePackageByName(GetRuleFeature(subsystem), 
      "ReplicaRule"), "Navi_WILRule"),
      _getCsmXML(requiredCapacity), results);
  }

  //-------------------------------------------------------------------------------------*
  public static void runCPLRule(JEV_Subsystem subsystem, 
    RuleResultInfo results, long requiredCapacity)
  {
    runRule(GetRuleByName(GetRulePackageByName(GetRuleFeature(subsystem), 
      "ReplicaRule"), "Navi_CPLRule"),
      _getCsmXML(requiredCapacity), results);
  }

  //-------------------------------------------------------------------------------------*
  //-------------------------------------------------------------------------------------*
  //-------------------------------------------------------------------------------------*
  private static String _getCsmXML(long requiredCapacity,String sourceLUNumbers,boolean AutoCreateRGs, String storagePoolID)
  {
    // Capacity and StoragePoolID are added on every call, whatever their values.
    String csmXML = "<RuleParameter "
      + _getAttrStr("Capacity", String.valueOf(requiredCapacity));
    csmXML += _getAttrStr("StoragePoolID", storagePoolID);

    // Source LU numbers are left out entirely when null or empty, rather than sent as an empty
    // attribute.
    if(sourceLUNumbers != null && sourceLUNumbers.length() > 0)
    	csmXML += _getAttrStr("SourceLUNumbers", sourceLUNumbers);
    
    // AutoCreateRGs is always present, as the text true or false.
    if (AutoCreateRGs)
    	csmXML += _getAttrStr("AutoCreateRGs", "true");
    else
    	csmXML += _getAttrStr("AutoCreateRGs", "false");
    // Closes the start tag and adds an end tag with one space between them, so the element has no
    // child content.
    csmXML += "> </RuleParameter>";
    return csmXML;
  }

  //-------------------------------------------------------------------------------------*
  private static String _getCloneCsmXML(String sourceLUNumbers, boolean filterMode)
  {
    String csmXML = "<RuleParameter ";

    if(sourceLUNumbers != null && sourceLUNumbers.length() > 0)
    	csmXML += _getAttrStr("SourceLUNumbers", sourceLUNumbers);
    // FilterMode is written only when true, and its absence marks the normal case. With no LU
    // numbers and no filter, the result is "<RuleParameter > </RuleParameter>".
    if(filterMode)
    	csmXML += _getAttrStr("FilterMode", "true");
    
    csmXML += "> </RuleParameter>";
    return csmXML;
  }

  //-------------------------------------------------------------------------------------*
  private static String _getCsmXML(String capacityList,String consumedCapacityList,boolean filterMode)
  {
    String csmXML = "<RuleParameter ";

    // Each list is added only when non-null and non-empty, so an empty input drops the attribute
    // instead of sending an empty value.
    if(capacityList != null && capacityList.length() > 0)
    	csmXML += _getAttrStr("capacityList", capacityList);

    if(consumedCapacityList != null && consumedCapacityList.length() > 0)
    	csmXML += _getAttrStr("consumedCapacityList", consumedCapacityList);
    
    if(filterMode)
    	csmXML += _getAttrStr("FilterMode", "true");
    
    csmXML += "> </RuleParameter>";
    return csmXML;
  }

  //-------------------------------------------------------------------------------------*
  private static String _getCsmXML(String capacityList,String ownerList, String disksTotalList,String consumedCapacityList,String LUClassnameList, String RAIDTypeList, String DiskTypeList)
  {
    String csmXML = "<RuleParameter ";

    // The same rule applies here: each of the seven lists is sent only when it is non-null and
    // non-empty.
    if(capacityList != null && capacityList.length() > 0)
    	csmXML += _getAttrStr("capacityList", capacityList);

    if(ownerList != null && ownerList.length() > 0)
    	csmXML += _getAttrStr("ownerList", ownerList);

    // The disk count list is sent under the attribute name numDisksList, and the class names under
    // luClassnameList, so attribute names differ from the parameter names.
    if(disksTotalList != null && disksTotalList.length() > 0)
    	csmXML += _getAttrStr("numDisksList", disksTotalList);
    
    if(consumedCapacityList != null && consumedCapacityList.length() > 0)
    	csmXML += _getAttrStr("consumedCapacityList", consumedCapacityList);
  
    if(LUClassnameList != null && LUClassnameList.length() > 0)
    	csmXML += _getAttrStr("luClassnameList", LUClassnameList);
    
    if(RAIDTypeList != null && RAIDTypeList.length() > 0)
    	csmXML += _getAttrStr("RAIDTypeList", RAIDTypeList);
		    
    if(DiskTypeList != null && DiskTypeList.length() > 0)
    	csmXML += _getAttrStr("DiskTypeList", DiskTypeList);
    
    csmXML += "> </RuleParameter>";
    return csmXML;
  }

  //-------------------------------------------------------------------------------------*
  private static String _getCsmXML(long requiredCapacity)
  {
    // Capacity is the only attribute in this element.
    String csmXML = "<RuleParameter "
      + _getAttrStr("Capacity", String.valueOf(requiredCapacity));
    csmXML += "> </RuleParameter>";
    return csmXML;
  }
}
