/*
 * Computes a digest string once, in the constructor, from the username, password and scope joined
 * by colons, and exposes it through getDigest.
 */
package com.emc.navisphere.commapi.util;

import com.emc.navisphere.commapi.util.md2.md2;
import com.emc.navisphere.logging.JNfxLog;

/*
 * Creates an MD2 digest of username:password:scope to be sent to the agent
 * as a Message Digest.
*/
public class NaviMsgDigest  
{
	// Digest of username:password:scope
	private String _digest 		= null;
	private String _username	= null;
	private String _password	= null;
	private String _scope		= null;

	/**
	 * Private, so every instance is made through the three-argument constructor, which computes
	 * the digest.
	 */
	private NaviMsgDigest ()
	{
	}

	public NaviMsgDigest(String username, String password, String scope)
	{
		_username = username;
		_password = password;
		_scope 	  = scope;
		
		_createDigest();
	}

	public String getDigest()
	{
		return _digest;
	}

	private void _createDigest()
	{
		md2 m = new md2();
		
		try
		{
			// Null arguments become the text "null" in the joined string rather than failing.
			String digestData = _username + ":" + _password + ":" + _scope;
			
			m.updateASCII(digestData);
			m.finish();			
			_digest = m.getDigestString();
		}
		catch (Exception e)
		{
			// On failure the error is logged, _digest stays null, and getDigest returns null.
			JNfxLog.ERROR("Exception trying to create NaviDigest" + e.getMessage(), "NaviMsgDigest._createDigest()");
		}

	}
}
