package com.emc.uniman.util;

import com.emc.celerra.commapi.sshapi.SSHManager;
import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.util.CutHost;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.celerra.util.DisplayMessage;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;
import com.emc.services.loginservice.IFxPasswordCredential;
import com.emc.uniman.CelerraScope;
import com.emc.uniman.CelerraScopeBase;
import com.emc.uniman.login.LoginUtil;
import com.emc.uniman.login.UserCredential;

import java.util.ArrayList;

/**
 * Utility methods used by Celerra UniMan plug-in.
 **/	
public class CelerraUnimanUtil 
{
	/**
	 * Method to get UserCredential object obtained through the IFxPasswordCredential object
	 * @param securityInfo	{@link IFxPasswordCredential}
	 * @param host - hostname or IP address used to connect to
	 * @param mode - mode parameter passed to getDeviceConnection
	 * @param cutHost - current context
	 * @return {@link UserCredential}
	 */
	public static UserCredential getUserCredentialwithRole(IFxPasswordCredential securityInfo, String host, String mode, CutHost cutHost) 
	{
		UserCredential creds=new UserCredential();
		
		// from the IFxPasswordCredential we are only interested in username and scope info
		creds.setUserName(securityInfo.getUserName());
		creds.setUserScope(securityInfo.getUserScope());
		
		creds.setPasswordCredential(securityInfo);
		
		// if mode is provided, the roles are read via ssh
		if (mode != null && mode.length() > 0)
		{
			// Only the presence of mode matters here; its value is not passed on. A null or empty
			// mode selects the http branch below.
			String userRolesName = SSHManager.getUserRoles(cutHost, securityInfo.getUserName());
			creds.setUserRole(userRolesName);
			// A null role is still stored on creds and returned. The user only sees a warning
			// dialog, and the error is logged.
			if(userRolesName==null)
			{
				MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningMissingRoleInfo(host);
				DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
				cutHost.getLogger().error("Error getting roles via ssh " + dispMsg.getText());
				DialogHelper.showWarningMessageDialog(null, dispMsg);					
			}
			return creds;
		}
		// otherwise the roles are read via http
		else
		{
			String userRolesName = LoginUtil.getUserRolesFromAPL(cutHost);
			creds.setUserRole(userRolesName);
			if(userRolesName==null)
			{
				MessageInstanceInterface ccmdMessage = MessageFactory.makeWarningMissingRoleInfo(host);
				DisplayMessage dispMsg = new DisplayMessage(ccmdMessage);
				cutHost.getLogger().error("Error getting roles via http " + dispMsg.getText());
				DialogHelper.showWarningMessageDialog(null, dispMsg);					
			}
			return creds;
		}
	}
	
	/**
	 * Static method to get URL from an {@link IFxConnection} object
	 * @param hostObject	{@link IFxConnection}
	 * @return https URL of the connection's host
	 */
	public static String getURLFromHostObject(IFxConnection hostObject)
	{
		// Keeps only the host of the connection URL. Port, path and the original scheme are
		// dropped, so the result always uses https on the default port.
		return "https://"+hostObject.getConnectionURL().getHost();
	}
	
	
	/**
	 * Static method to get URL string from the FN scope object of the Celerra system
	 */
	public static String getBaseUrlFromScope()
	{
		CelerraScopeBase baseObject = getScopeBase();
		// The trailing slash lets callers append relative paths directly.
		return baseObject.getBaseUrl()+"/";
		
	}
	
	public static CelerraScopeBase getScopeBase()
	{
    	CelerraScope scope = CutServiceUtils.getCurrentCelerraScope();
        // Throws ClassCastException if the scope's base object is not a CelerraScopeBase.
        CelerraScopeBase baseObject = (CelerraScopeBase) scope.getBaseObject();
        return baseObject; 
	}
	
	/**
	 * Static method to get hostname from FN Scope. 
	 */
	public static String getHostNameFromScope()
	{
		CelerraScopeBase baseObject = getScopeBase();
		return baseObject.getHost();
	}
	
	/**
	 * Static method to convert a list of strings to a string, using the delimiter for separation.
	 * 
	 * @param list
	 * @param delimiter
	 * @return String
	 */
	public static String ListToStringConversion(ArrayList<String> list, String delimiter)
	{
		// The delimiter is followed by a space: [a, b, c] with "," gives "a, b, c". A null or
		// empty list gives an empty string.
		StringBuffer result = new StringBuffer();
		if (null != list)
		{
			for(int index = 0; index < list.size(); index++)
			{
				if ( index == 0 )
					result.append(list.get(index));
				else
					result.append(delimiter+" "+list.get(index));
			}
		}
		return result.toString();
	}
	
	/**
	 * Static method to compare to NAS VM versions.
	 * The method supports NAS VM versions in the form 6.0.41.1-5; only the first four numbers are compared.
	 * @param version1 represents a string of type x.x.x
	 * @param version2 represents a string of type x.x.x
	 * @return 
	 *   > 0 version1 is higher than version2
	 *   = 0 version1 is equals version2
	 *   < 0 version1 is smaller than version2
	 */	
	public static int compareVersion(String version1,String version2) 
	{
        int[] iv1=parseVersion(version1);
        int[] iv2=parseVersion(version2);
        
        for(int j = 0; j < CelerraConstants.MAX_NAS_VERSION_LENGTH; j++)
        {
            int version1Number = 0;
            if(iv1.length > j)
                version1Number = iv1[j];
            
            int version2Number = 0;
            if(iv2.length > j)
                version2Number = iv2[j];
            
            if(version1Number < version2Number) 
            {
                return -1;
            }
            else
            if(version1Number > version2Number) 
            {
                return 1;
            }
        }
        return 0;
	}
	
	/**
	 * 
	 * @param version - version string
	 * @return array of integers for version segments
	 */
    	private static int[] parseVersion(String version) 
    	{
        	String[] versions = version.split("[" + CelerraConstants.RESPIN_SEPARATOR + CelerraConstants.VERSION_SEPARATOR + "]");
        	// Slots past the last segment stay 0, which pads short versions.
        	int[] results = new int[4];
        
        	for(int i = 0; i < CelerraConstants.MAX_NAS_VERSION_LENGTH && i < versions.length; i++) 
        	{
        
        		if(i > versions.length - 1) 
        		{
        			results[i] = 0;
        		} 
        		else 
        		{
        			results[i] = Integer.parseInt(versions[i]);
        		}
        	}
        
        	return results;
	}
}
