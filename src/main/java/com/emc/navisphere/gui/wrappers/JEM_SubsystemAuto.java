/*
 * Wraps an EM_Subsystem management object, held in the inherited _naviObject, and exposes three of
 * its properties as string getters. Each getter calls testProperty with the property name, then
 * reads that property by name and converts it with getAsString. If the read fails, it writes an
 * error under the EM_Subsystem category and rethrows the same exception, so callers get either the
 * value or the original exception. The four constructors pass their arguments unchanged to
 * JEV_Object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

/**
* This class encapsulates the EM_Subsystem CIM class.
*/

public class JEM_SubsystemAuto
    extends JEV_Object
{

  /*************************************************************
   * Constructor
   *************************************************************/
  public JEM_SubsystemAuto(INaviObject naviObject)
  {
    super(naviObject);
  }

  /*************************************************************
   * Constructor
   *************************************************************/
  public JEM_SubsystemAuto(INaviObject naviObject, boolean keysOnly)
  {
    super(naviObject, keysOnly);
  }

  /*************************************************************
   * Constructor
   *************************************************************/
  public JEM_SubsystemAuto(INaviObject naviObject, String[] attributes)
  {
    super(naviObject, attributes);
  }

  /*************************************************************
   * Constructor
   *************************************************************/
  public JEM_SubsystemAuto(INaviObject naviObject, boolean keysOnly, String[] attributes)
  {
    super(naviObject, keysOnly, attributes);
  }

  /**************************************************************
   * Get property SubsystemName
   **************************************************************/
  public String SubsystemName()
    throws Exception
  {
    // The "unavailable" default is never returned: a successful read overwrites it, and a failed
    // read rethrows from the catch below.
    String value = "unavailable";
    // testProperty runs before the try, so anything it throws reaches the caller without the error
    // log entry written below.
    testProperty("SubsystemName");

    try
      {
	value = _naviObject.getPropertyByName("SubsystemName").getValue().getAsString();
      }
    catch(Exception e)
      {

	  // The message names the property and the class, and the second argument is the category;
	  // rethrowing the same object keeps the original type and stack for the caller.
	  JNfxLog.ERROR("Exception detected obtaining property SubsystemName in class EM_Subsystem", "EM_Subsystem");
	  throw(e);

      }
    return(value);
  }

  /**************************************************************
   * Get property SubsystemID
   **************************************************************/
  public String SubsystemID()
    throws Exception
  {
    String value = "unavailable";
    // Same check, read, log and rethrow sequence as SubsystemName, applied to the SubsystemID
    // property.
    testProperty("SubsystemID");

    try
      {
	value = _naviObject.getPropertyByName("SubsystemID").getValue().getAsString();
      }
    catch(Exception e)
      {

	  JNfxLog.ERROR("Exception detected obtaining property SubsystemID in class EM_Subsystem", "EM_Subsystem");
	  throw(e);

      }
    return(value);
  }

  /**************************************************************
   * Get property EMSAUniqueKey
   **************************************************************/
  public String EMSAUniqueKey()
    throws Exception
  {
    String value = "unavailable";
    // Same sequence again for EMSAUniqueKey; its error goes to the same EM_Subsystem category as
    // the other two getters.
    testProperty("EMSAUniqueKey");

    try
      {
	value = _naviObject.getPropertyByName("EMSAUniqueKey").getValue().getAsString();
      }
    catch(Exception e)
      {

	  JNfxLog.ERROR("Exception detected obtaining property EMSAUniqueKey in class EM_Subsystem", "EM_Subsystem");
	  throw(e);

      }
    return(value);
  }

}
