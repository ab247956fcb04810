package com.emc.navisphere.commapi.cimapi;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This object caches CIMOM Request /Response pairs.
 *
 */

public class CIMRequestCache {

	/**
	 * Hashtable synchronizes each call and throws NullPointerException for a null key or value.
	 */
	private Hashtable _table;
	
	/**
	 * Constructor
	 */
	
	public CIMRequestCache() {
		_table = new Hashtable();
	}
	
	/**
	 * Insert an entry where the request is a key and the response is the value
	 */
	
	public void insert (String key, ArrayList value)
	{
		_table.put (key, value);
	}
	
	/**
	 * lookUp an entry
	 */
	
	public ArrayList lookUp (String key)
	{
		// An unknown key gives null, the same as a miss.
		Object obj = _table.get (key);
		if (null != obj) {
			return (ArrayList) obj;
		}
		else {
			return null;
		}
	}
	
	/**
	 * clear
	 */	

	public void clear ()
	{
		_table.clear ();
	}

}
