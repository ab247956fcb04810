package com.emc.navisphere.commapi.http;

/**
 * A single header name/value pair of a header group
 *
 */

/*package*/ class JNfxHTTPHeaderGroupVariable 
{
	/**
	 * Set once at construction; Name and Value stay public and can be changed.
	 */
	final JNfxHTTPHeaderGroup owner;
	public String Name;
	public String Value;
	
	public JNfxHTTPHeaderGroupVariable(JNfxHTTPHeaderGroup owner,
			String name, String value)
	{
		this.owner = owner;
		Name = name;
		Value = value;
	}
}
