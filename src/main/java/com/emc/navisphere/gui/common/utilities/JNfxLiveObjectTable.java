package com.emc.navisphere.gui.common.utilities;

import java.util.Hashtable;

/**
 * Static name-to-object registry. Until createTable is called every put fails and every lookup
 * returns null. A Hashtable backs it, so null names or objects throw NullPointerException.
 */
public class JNfxLiveObjectTable
{
 private static Hashtable   _objectNameToObjectTable	= null;

 public static void createTable()
 {

	// Repeated calls keep the existing table and its entries.
	if ( null == _objectNameToObjectTable )
	{
		_objectNameToObjectTable = new Hashtable();
	}

 } // createTable

/**
 *	Puts an object in the Object Table for later access using the object name passed in 
 *	Returns false if the Object Table has not been created
 */	
public static boolean putObject(String objectName, Object objectToPut)
{
	boolean	retOK	 =  false;


	if ( null != _objectNameToObjectTable )
	{
		retOK = true;
	}
	else
	{
		return ( retOK );
	}

	// Replaces any object already stored under the same name.
	_objectNameToObjectTable.put(objectName, objectToPut);

	return ( retOK );
 } // putObject


/**
 *	Gets an object from the Object Table 
 */	
public static Object getObject(String objectName)
{
	Object obj = null;

	if ( null == _objectNameToObjectTable )
	{
		return ( obj );
	}

	obj = _objectNameToObjectTable.get(objectName);

	return ( obj );

} // getObject

/**
 *	Removes an object from the Object Table 
 */	
public static Object removeObject(String objectName)
{
  Object obj = null;

  if ( null == _objectNameToObjectTable )
  {
     return ( obj );
  }

  obj = _objectNameToObjectTable.remove(objectName);

  return ( obj );

} // removeObject

} // JNfxLiveObjectTable
