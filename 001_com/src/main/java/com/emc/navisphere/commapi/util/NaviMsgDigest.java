/*
 * Builds a digest once at construction from "username:password:scope" through the md2 helper;
 * getDigest returns it, or null if building threw and was logged.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.util.md2.md2;
import com.emc.navisphere.logging.JNfxLog;

public class NaviMsgDigest 
{
	private String digest   = null;
	private String username = null;
	private String password = null;
	private String scope 	= null;
	
	/** Prevent users from instantiating class without username and password */
	private NaviMsgDigest () {}
	
	public NaviMsgDigest(String username, String password, String scope)
	{
		this.username = username;
		this.password = password;
		this.scope    = scope;
		
		_createDigest();
	}
	
	public String getDigest()
	{
		return digest;
	}
    
	private void _createDigest()
	{
		md2 md = new md2();
		
		try
		{
			// Null parts become the text "null" through concatenation.
			md.updateASCII( username + ":" + password + ":" + scope );
			md.finish();
  		    digest = md.getDigestString();
		}
		catch(Exception e)
		{
			// log exception
            JNfxLog.ERROR( "Exception trying to create NaviDigest" + e.getMessage(), "NaviMsgDigest._createDigest()");
		}
	}
}
