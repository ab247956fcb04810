/*
 * Sends one combined iSCSI target configuration request by running the model object's
 * ConfigureiSCSITargets method with fourteen positional parameters. Each wrapper argument is sent
 * as the instance name of its model object, and each settings argument is sent as its XML string.
 * The two array pairs become array-typed parameters of Value elements. An omitted argument leaves
 * its slot null rather than shifting the later ones. Any returned value is turned into a
 * JNavi_Error, and a null result gives null.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * The constructors only forward to JNaviConnection_SPiSCSIAdminAuto; this class differs from it by
 * overriding ConfigureiSCSITargets.
 */
public class JNaviConnection_SPiSCSIAdmin extends JNaviConnection_SPiSCSIAdminAuto
{
	public JNaviConnection_SPiSCSIAdmin(INaviObject obj)
	{
		super(obj);
	}
	
	public JNaviConnection_SPiSCSIAdmin(INaviObject obj, boolean getLatestFromModel)
	{
		super(obj, getLatestFromModel);
	}
	
	public JNaviConnection_SPiSCSIAdmin(INaviObject obj, String[] propertyList)
	{
		super(obj, propertyList);
	}
	
	public JNaviConnection_SPiSCSIAdmin(INaviObject obj, boolean getLatestFromModel, String[] propertyList)
	{
		super(obj, getLatestFromModel, propertyList);
	}
	
	
	/**
	 * Overrides the superclass method. Every argument is checked for null, and a null argument
	 * leaves its parameter slot empty; for example, passing only networkPort and
	 * networkPortSettingsAsXML fills slots 0 and 1 and leaves slots 2 to 13 null.
	 */
	@Override
	public JNavi_Error  ConfigureiSCSITargets( JClar_NetworkPort networkPort, String networkPortSettingsAsXML, JClar_VirtualPort virtualPort, String virtualPortSettingsAsXML, JClar_IPv4Assignment iPv4Assignment, String iPv4AssignmentSettingsAsXML, JClar_IPv6Assignment iPv6Assignment, String iPv6AssignmentSettingsAsXML, JClar_iSCSINode iSCSINode, String iSCSINodeSettingsAsXML, JClar_iSCSIPortalGroup[] portalGroup, String[] portalGroupSettingsAsXML, JClar_iSCSITargetPortal[] Target, String[] targetPortalSettingsAsXML ) throws Exception
	{
	    // Each Param slot starts null next to the fixed key it will be sent under. Settings keys
	    // carry a Clar_ prefix and object keys do not, so editing a key changes the name sent to
	    // executeMethod.
	    Param networkPort_actualParam = null;String k_networkPort = "NetworkPort";
	    Param networkPortSettingsAsXML_actualParam = null;String k_networkPortSettingsAsXML = "Clar_NetworkPortSettingsAsXML";
	    Param virtualPort_actualParam = null;String k_virtualPort = "VirtualPort";
	    Param virtualPortSettingsAsXML_actualParam = null;String k_virtualPortSettingsAsXML = "Clar_VirtualPortSettingsAsXML";
	    Param iPv4Assignment_actualParam = null;String k_iPv4Assignment = "IPv4Assignment";
	    Param iPv4AssignmentSettingsAsXML_actualParam = null;String k_iPv4AssignmentSettingsAsXML = "Clar_IPv4AssignmentSettingsAsXML";
	    Param iPv6Assignment_actualParam = null;String k_iPv6Assignment = "IPv6Assignment";
	    Param iPv6AssignmentSettingsAsXML_actualParam = null;String k_iPv6AssignmentSettingsAsXML = "Clar_IPv6AssignmentSettingsAsXML";
	    Param iSCSINode_actualParam = null;String k_iSCSINode = "iSCSINode";
	    Param iSCSINodeSettingsAsXML_actualParam = null;String k_iSCSINodeSettingsAsXML = "Clar_iSCSINodeSettingsAsXML";
	    Param portalGroup_actualParam = null;String k_portalGroup = "PortalGroup";
	    Param portalGroupSettingsAsXML_actualParam = null;String k_portalGroupSettingsAsXML = "Clar_iSCSIPortalGroupSettingsAsXML";
	    Param Target_actualParam = null;String k_Target = "Target";
	    Param targetPortalSettingsAsXML_actualParam = null;String k_targetPortalSettingsAsXML = "Clar_iSCSITargetPortalSettingsAsXML";
	    // A wrapper argument is sent by reference: only the instance name from
	    // getNaviObject().getInstanceName() is passed, not its property values.
	    if(networkPort != null)
	    {
	        networkPort_actualParam = new Param(k_networkPort,networkPort.getNaviObject().getInstanceName());
	    }
	    // Settings strings are sent as given, so an empty string still creates a parameter; only
	    // null leaves the slot empty.
	    if(networkPortSettingsAsXML != null)
	    {
	        networkPortSettingsAsXML_actualParam = new Param(k_networkPortSettingsAsXML,networkPortSettingsAsXML);
	    }
	    if(virtualPort != null)
	    {
	        virtualPort_actualParam = new Param(k_virtualPort,virtualPort.getNaviObject().getInstanceName());
	    }
	    if(virtualPortSettingsAsXML != null)
	    {
	        virtualPortSettingsAsXML_actualParam = new Param(k_virtualPortSettingsAsXML,virtualPortSettingsAsXML);
	    }
	    if(iPv4Assignment != null)
	    {
	        iPv4Assignment_actualParam = new Param(k_iPv4Assignment,iPv4Assignment.getNaviObject().getInstanceName());
	    }
	    if(iPv4AssignmentSettingsAsXML != null)
	    {
	        iPv4AssignmentSettingsAsXML_actualParam = new Param(k_iPv4AssignmentSettingsAsXML,iPv4AssignmentSettingsAsXML);
	    }
	    if(iPv6Assignment != null)
	    {
	        iPv6Assignment_actualParam = new Param(k_iPv6Assignment,iPv6Assignment.getNaviObject().getInstanceName());
	    }
	    if(iPv6AssignmentSettingsAsXML != null)
	    {
	        iPv6AssignmentSettingsAsXML_actualParam = new Param(k_iPv6AssignmentSettingsAsXML,iPv6AssignmentSettingsAsXML);
	    }
	    if(iSCSINode != null)
	    {
	        iSCSINode_actualParam = new Param(k_iSCSINode,iSCSINode.getNaviObject().getInstanceName());
	    }
	    if(iSCSINodeSettingsAsXML != null)
	    {
	        iSCSINodeSettingsAsXML_actualParam = new Param(k_iSCSINodeSettingsAsXML,iSCSINodeSettingsAsXML);
	    }
	    // Each portalGroup element's instance name becomes one Value, in the same order. A null
	    // element throws NullPointerException, and an empty array still yields a zero-length array
	    // parameter rather than an empty slot.
	    Value[] portalGroup_array = null;
	    if(portalGroup != null)
	    {
	        portalGroup_array = new Value[portalGroup.length];
	        for(int i=0; i<portalGroup.length; i++)
	        {
            portalGroup_array[i] = new Value(portalGroup[i].getNaviObject().getInstanceName());
	        }
	        if(portalGroup_array != null)
	        {
	            portalGroup_actualParam = new Param(k_portalGroup,portalGroup_array,"array");
	        }
	    }
	    // The settings array is packed independently of portalGroup, and the code does not compare
	    // their lengths, so a length mismatch is passed on unchanged.
	    Value[] portalGroupSettingsAsXML_array = null;
	    if(portalGroupSettingsAsXML != null)
	    {
	        portalGroupSettingsAsXML_array = new Value[portalGroupSettingsAsXML.length];
	        for(int i=0; i<portalGroupSettingsAsXML.length; i++)
	        {
	            portalGroupSettingsAsXML_array[i] = new Value(portalGroupSettingsAsXML[i]);
	        }
	        portalGroupSettingsAsXML_actualParam = new Param(k_portalGroupSettingsAsXML,portalGroupSettingsAsXML_array,"array");
	    }
	    // Target is converted the same way as portalGroup: instance names in order, and a null
	    // element throws NullPointerException.
	    Value[] Target_array = null;
	    if(Target != null)
	    {
	        Target_array = new Value[Target.length];
	        for(int i=0; i<Target.length; i++)
	        {
            Target_array[i] = new Value(Target[i].getNaviObject().getInstanceName());
	        }
	        if(Target_array != null)
	        {
	            Target_actualParam = new Param(k_Target,Target_array,"array");
	        }
	    }
	    Value[] targetPortalSettingsAsXML_array = null;
	    if(targetPortalSettingsAsXML != null)
	    {
	        targetPortalSettingsAsXML_array = new Value[targetPortalSettingsAsXML.length];
	        for(int i=0; i<targetPortalSettingsAsXML.length; i++)
	        {
	            targetPortalSettingsAsXML_array[i] = new Value(targetPortalSettingsAsXML[i]);
	        }
	        targetPortalSettingsAsXML_actualParam = new Param(k_targetPortalSettingsAsXML,targetPortalSettingsAsXML_array,"array");
	    }
	    // Slot positions follow the signature order, 0 to 13, and do not move when earlier
	    // arguments are null; the array always has fourteen entries.
	    INaviActualParameter[] actualParams = new INaviActualParameter[14];
	    actualParams[0] = networkPort_actualParam;
	    actualParams[1] = networkPortSettingsAsXML_actualParam;
	    actualParams[2] = virtualPort_actualParam;
	    actualParams[3] = virtualPortSettingsAsXML_actualParam;
	    actualParams[4] = iPv4Assignment_actualParam;
	    actualParams[5] = iPv4AssignmentSettingsAsXML_actualParam;
	    actualParams[6] = iPv6Assignment_actualParam;
	    actualParams[7] = iPv6AssignmentSettingsAsXML_actualParam;
	    actualParams[8] = iSCSINode_actualParam;
	    actualParams[9] = iSCSINodeSettingsAsXML_actualParam;
	    actualParams[10] = portalGroup_actualParam;
	    actualParams[11] = portalGroupSettingsAsXML_actualParam;
	    actualParams[12] = Target_actualParam;
	    actualParams[13] = targetPortalSettingsAsXML_actualParam;
	    ParamArrayList retParamList = new ParamArrayList();
	    JNavi_Error return_val = null;
	        // A failure in executeMethod is not caught here and reaches the caller without the log
	        // entry below.
	        INaviValue v = _naviObject.executeMethod("ConfigureiSCSITargets",actualParams,retParamList);
	    // A null return value leaves return_val null. Otherwise the value is copied as a
	    // Navi_Error object and wrapped by JNavi_ErrorFactory, and a failed conversion is logged
	    // and rethrown.
	    if(v != null)
	    {
	        try
	        {
	            return_val = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(v,"Navi_Error"),true);
	        }
	        catch(Exception ex)
	        {
	            JNfxLog.ERROR("Exception generated in method ConfigureiSCSITargetsobtaining return result", "ConfigureiSCSITargets");
	            throw ex;
	        }
	    }
	    return return_val;
	}

}
