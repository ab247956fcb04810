package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * A class representing the Java equivalent of a CDM object of type EM_ResponseClariiPhone.
 * 
 * This class wraps instances of type EM_ResponseClariiPhone. 
 */
public class JEM_ResponseClariiPhoneAuto extends JEM_Response
{
  public JEM_ResponseClariiPhoneAuto(INaviObject naviObject)
  {
    // The wrapped object is handed to the superclass unchanged, and all property reads and method
    // calls go through it.
    super(naviObject);
  }
  
  public JEM_ResponseClariiPhoneAuto(INaviObject naviObject, boolean makeNewInstance)
  {
    // makeNewInstance is forwarded unchanged, and this class does nothing else with it.
    super(naviObject, makeNewInstance);
  }

  public JEM_ResponseClariiPhoneAuto(INaviObject naviObject, String aNames[])
  {
    // aNames is forwarded to the superclass unchanged.
    super(naviObject, aNames);
  }

  public JEM_ResponseClariiPhoneAuto(INaviObject naviObject, boolean makeNewInstance, String aNames[])
  {
    // Both makeNewInstance and aNames are forwarded to the superclass unchanged.
    super(naviObject, makeNewInstance, aNames);
  }
  
/**
   * Equivalent to EM_ResponseClariiPhone::IsConnectionDisabled()
	 * 
	 * @return boolean The value of the property IsConnectionDisabled
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public boolean IsConnectionDisabled() throws Exception
  { boolean boolResult = true;
  	long i=0;
  	
	  // testProperty runs outside the try, so anything it throws skips the log entry below. Only
	  // failures while reading the value are logged here.
	  testProperty("IsConnectionDisabled");
	  try
	  {
      // The initial true is always overwritten or the method throws, so it is never returned.
      boolResult = _naviObject.getPropertyByName("IsConnectionDisabled").getValue().getAsBool();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property IsConnectionDisabled in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return boolResult;
	}//end method

  
/**
   * Equivalent to EM_ResponseClariiPhone::IsUseModem()
	 * 
	 * @return boolean The value of the property IsUseModem
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public boolean IsUseModem() throws Exception
  { boolean boolResult = true;
  	long i=0;
  	
	  testProperty("IsUseModem");
	  try
	  {
      // A successful read always replaces the default. Any failure is rethrown, so the default
      // true never reaches the caller.
      boolResult = _naviObject.getPropertyByName("IsUseModem").getValue().getAsBool();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property IsUseModem in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return boolResult;
	}//end method

  
  /**
   * Equivalent to EM_ResponseClariiPhone::PhoneHomeVersion()
	 * 
	 * @return String The value of the property PhoneHomeVersion
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String PhoneHomeVersion() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("PhoneHomeVersion");
	  try
	  {
      // The "unavailable" default is never returned. Every path either assigns the read value or
      // rethrows.
      strResult = _naviObject.getPropertyByName("PhoneHomeVersion").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property PhoneHomeVersion in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 

  
  /**
   * Equivalent to EM_ResponseClariiPhone::SiteID()
	 * 
	 * @return String The value of the property SiteID
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String SiteID() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("SiteID");
	  try
	  {
      // The value is returned as given by getAsString, with no trimming or empty check here.
      strResult = _naviObject.getPropertyByName("SiteID").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property SiteID in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::To()
	 * 
	 * @return String The value of the property To
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String To() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("To");
	  try
	  {
      strResult = _naviObject.getPropertyByName("To").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property To in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::SMTPMailServer()
	 * 
	 * @return String The value of the property SMTPMailServer
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String SMTPMailServer() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("SMTPMailServer");
	  try
	  {
      strResult = _naviObject.getPropertyByName("SMTPMailServer").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property SMTPMailServer in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::FirstName()
	 * 
	 * @return String The value of the property FirstName
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String FirstName() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("FirstName");
	  try
	  {
      strResult = _naviObject.getPropertyByName("FirstName").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property FirstName in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::LastName()
	 * 
	 * @return String The value of the property LastName
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String LastName() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("LastName");
	  try
	  {
      strResult = _naviObject.getPropertyByName("LastName").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property LastName in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::PhoneNumber()
	 * 
	 * @return String The value of the property PhoneNumber
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String PhoneNumber() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("PhoneNumber");
	  try
	  {
      strResult = _naviObject.getPropertyByName("PhoneNumber").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property PhoneNumber in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::From()
	 * 
	 * @return String The value of the property From
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String From() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("From");
	  try
	  {
      strResult = _naviObject.getPropertyByName("From").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property From in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::CC()
	 * 
	 * @return String The value of the property CC
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String CC() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("CC");
	  try
	  {
      strResult = _naviObject.getPropertyByName("CC").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property CC in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::ModemNum()
	 * 
	 * @return String The value of the property ModemNum
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String ModemNum() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("ModemNum");
	  try
	  {
      strResult = _naviObject.getPropertyByName("ModemNum").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property ModemNum in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::ComPort()
	 * 
	 * @return String The value of the property ComPort
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String ComPort() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("ComPort");
	  try
	  {
      strResult = _naviObject.getPropertyByName("ComPort").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property ComPort in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::IsShared()
	 * 
	 * @return boolean The value of the property IsShared
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public boolean IsShared() throws Exception
  { boolean boolResult = true;
  	long i=0;
  	
	  testProperty("IsShared");
	  try
	  {
      // As with the other boolean getters, the result is either the server value or an exception,
      // never the default.
      boolResult = _naviObject.getPropertyByName("IsShared").getValue().getAsBool();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property IsShared in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return boolResult;
	}//end method

  
  /**
   * Equivalent to EM_ResponseClariiPhone::ModemType()
	 * 
	 * @return String The value of the property ModemType
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String ModemType() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("ModemType");
	  try
	  {
      strResult = _naviObject.getPropertyByName("ModemType").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property ModemType in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::ResetStr()
	 * 
	 * @return String The value of the property ResetStr
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String ResetStr() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("ResetStr");
	  try
	  {
      strResult = _naviObject.getPropertyByName("ResetStr").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property ResetStr in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::ConnBackIP()
	 * 
	 * @return String The value of the property ConnBackIP
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String ConnBackIP() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("ConnBackIP");
	  try
	  {
      strResult = _naviObject.getPropertyByName("ConnBackIP").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property ConnBackIP in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::DestMethList()
	 * 
	 * @return String[] The value of the property DestMethList
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String[] DestMethList() throws Exception
  { String[] strResult = null;
  	long i=0;
  	
	  testProperty("DestMethList");
	  try
	  {
      // An empty property yields an empty String[] rather than null, so the null initial value is
      // never returned.
      INaviValue[] naviValues = _naviObject.getPropertyByName("DestMethList").getValue().getAsArray();
      strResult = new String[naviValues.length];
      // The long index is cast to int for array access. The length comes from a Java array, so it
      // always fits.
      for(i=0; i<strResult.length; i++)
      	strResult[(int)i] = naviValues[(int)i].getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property DestMethList in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::NumberOfConnectEMCNotifications()
	 * 
	 * @return long The value of the property NumberOfConnectEMCNotifications
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public long NumberOfConnectEMCNotifications() throws Exception
  { long lResult = 0;
  	
	  testProperty("NumberOfConnectEMCNotifications");
	  try
	  {
      // The value is held as a long to match the unsigned long property type.
      lResult = _naviObject.getPropertyByName("NumberOfConnectEMCNotifications").getValue().getAsUInt();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfConnectEMCNotifications in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return lResult;
	}//end method 


  /**
   * Equivalent to EM_ResponseClariiPhone::ConnectEMCPollDirectory()
	 * 
	 * @return String The value of the property ConnectEMCPollDirectory
	 * @exception Exception thrown if the property is not present, or some other error
	 *                      is detected.
	 */
  public String ConnectEMCPollDirectory() throws Exception
  { String strResult = "unavailable";
  	
	  testProperty("ConnectEMCPollDirectory");
	  try
	  {
      strResult = _naviObject.getPropertyByName("ConnectEMCPollDirectory").getValue().getAsString();
	  }
	  catch(Exception e)
	  {
			JNfxLog.ERROR("Exception detected obtaining property ConnectEMCPollDirectory in class EM_ResponseClariiPhone",
			              "EM_ResponseClariiPhone");
			throw e;
		}//end catch
	  return strResult;
	}//end method 

  
  /**
   * Method equivalent to EM_ResponseClariiPhone::Compare(const EM_Response&)
   * 
   * @return boolean The result of the comparison, or false if none was returned.
   */
  @Override
  public boolean Compare(JEM_Response RHS) throws Exception
  { boolean boolResult = false;
		
		// Input parameters
    Param param0 = new Param("RHS", RHS.getNaviObject().getInstanceName());
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    INaviValue naviValue = _naviObject.executeMethod("Compare", aActualParams, outputParams);
    // With no return value the result stays false, so "not equal" and "no answer" look the same to
    // the caller.
    if(naviValue != null )
    {
      try
      {
        //Set the return value
        boolResult = naviValue.getAsBool();
      } //try...
      catch(Exception e)
      {
        // A value that cannot be read as a boolean is logged and rethrown rather than reported as
        // false.
        JNfxLog.ERROR("Exception generated in method Compare obtaining return result", "Compare");
        throw e;
      }//catch...
    }//if...
	  return boolResult;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetConnectionDisabled(short bUserSelection)
   */
  public void SetConnectionDisabled(boolean bUserSelection) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("userSelection", bUserSelection);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    // Setters ignore both the return value and output parameters. Only a thrown exception reports
    // failure.
    _naviObject.executeMethod("SetConnectionDisabled", aActualParams, outputParams);
	}//end method

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetUseModem(short bUserSelection)
   */
  public void SetUseModem(boolean bUserSelection) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("userSelection", bUserSelection);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetUseModem", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetPhoneHomeVersion(const EM_String& phoneHomeVersion)
   */
  public void SetPhoneHomeVersion(String phoneHomeVersion) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("phoneHomeVersion", phoneHomeVersion);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetPhoneHomeVersion", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetSiteID(const EM_String& siteID)
   */
  public void SetSiteID(String siteID) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("siteID", siteID);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetSiteID", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetTo(const EM_String& to)
   */
  public void SetTo(String to) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("to", to);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetTo", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetSMTPMailServer(const EM_String& smtpMailServer)
   */
  public void SetSMTPMailServer(String smtpMailServer) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("smtpMailServer", smtpMailServer);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetSMTPMailServer", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetFirstName(const EM_String& firstName)
   */
  public void SetFirstName(String firstName) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("firstName", firstName);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetFirstName", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetLastName(const EM_String& lastName)
   */
  public void SetLastName(String lastName) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("lastName", lastName);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetLastName", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetFrom(const EM_String& from)
   */
  public void SetFrom(String from) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("from", from);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetFrom", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetPhoneNumber(const EM_String& phoneNumber)
   */
  public void SetPhoneNumber(String phoneNumber) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("phoneNumber", phoneNumber);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetPhoneNumber", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetCC(const EM_String& cc)
   */
  public void SetCC(String cc) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("cc", cc);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetCC", aActualParams, outputParams);
	}//end method
  
  /**
   * Method equivalent to EM_ResponseClariiPhone::IssueResponse(EM_Message* messagePtr)
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  @Override
  public JEV_ERROR IssueResponse(JEM_Message[] messagePtr) throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    Param param0 = new Param("messagePtr", messagePtr[0].getNaviObject().getInstanceName());
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    // If building the error object below throws, the method leaves before the output loop runs, so
    // messagePtr[0] keeps the caller's original wrapper.
    INaviValue naviValue = _naviObject.executeMethod("IssueResponse", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method IssueResponse obtaining return result", "IssueResponse");
        throw e;
      }//catch...
    }//if...
	   //Set the output parameters, if any
    INaviActualParameter actualParams[] = (INaviActualParameter [])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for(int i=0; i< actualParams.length; i++)
    { //Confirm that a real parameter exists
      // toArray can hold null entries, which are skipped rather than matched by name.
      if(actualParams[i] == null)
        continue;
      // The returned message is wrapped in a new object that replaces messagePtr[0]. Callers
      // holding the old reference do not see the update.
      if(actualParams[i].getName().compareTo("messagePtr") == 0)
      { try
    	  { if(actualParams[i].getValue().getType().isArray())
    	  	{ INaviValue[] naviValues = actualParams[i].getValue().getAsArray();
    	  	  // An empty or null output array leaves messagePtr[0] unchanged instead of clearing
    	  	  // it.
    	  	  if(naviValues != null && naviValues.length > 0)
    	  	  messagePtr[0] = JEM_MessageFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
    	  	}//if...
    	  	else
    	  	  messagePtr[0] = JEM_MessageFactory.Create(actualParams[i].getValue().getAsObject(), true);
    	  }//end try
       catch(Exception e)
    	  { JNfxLog.ERROR("Exception retrieving output parameter messagePtr in method IssueResponse", "IssueResponse");
    	  	// On a failed read, messagePtr[0] is nulled before rethrowing. Any caller that catches
    	  	// this exception must not reuse the slot.
    	  	messagePtr[0] = null;
    	  	throw e;
    	  }//end catch
      }//end...

    } //End for loop
	  return evError;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::WriteEmailData(EM_Message* emailMessagePtr, EM_Message* messagePtr, const char* subject)
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR WriteEmailData(JEM_Message[] emailMessagePtr, JEM_Message[] messagePtr, String subject) throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    Param param0 = new Param("emailMessagePtr", emailMessagePtr[0].getNaviObject().getInstanceName());
    Param param1 = new Param("messagePtr", messagePtr[0].getNaviObject().getInstanceName());
    Param param2 = new Param("subject", subject);
    INaviActualParameter aActualParams[] = {param0, param1, param2};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    INaviValue naviValue = _naviObject.executeMethod("WriteEmailData", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method WriteEmailData obtaining return result", "WriteEmailData");
        throw e;
      }//catch...
    }//if...
	   //Set the output parameters, if any
    INaviActualParameter actualParams[] = (INaviActualParameter [])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for(int i=0; i< actualParams.length; i++)
    { //Confirm that a real parameter exists
      if(actualParams[i] == null)
        continue;
      // Each output entry is tested against both names. The updates are independent, so one slot
      // can be replaced while the other is untouched.
      if(actualParams[i].getName().compareTo("emailMessagePtr") == 0)
      { try
    	  { if(actualParams[i].getValue().getType().isArray())
    	  	{ INaviValue[] naviValues = actualParams[i].getValue().getAsArray();
    	  	  if(naviValues != null && naviValues.length > 0)
    	  	  emailMessagePtr[0] = JEM_MessageFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
    	  	}//if...
    	  	else
    	  	  emailMessagePtr[0] = JEM_MessageFactory.Create(actualParams[i].getValue().getAsObject(), true);
    	  }//end try
       catch(Exception e)
    	  { JNfxLog.ERROR("Exception retrieving output parameter emailMessagePtr in method WriteEmailData", "WriteEmailData");
    	  	// A failure while reading emailMessagePtr nulls only that slot and stops the loop. Any
    	  	// messagePtr entry later in the list is then never applied.
    	  	emailMessagePtr[0] = null;
    	  	throw e;
    	  }//end catch
      }//end...
      if(actualParams[i].getName().compareTo("messagePtr") == 0)
      { try
    	  { if(actualParams[i].getValue().getType().isArray())
    	  	{ INaviValue[] naviValues = actualParams[i].getValue().getAsArray();
    	  	  if(naviValues != null && naviValues.length > 0)
    	  	  messagePtr[0] = JEM_MessageFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
    	  	}//if...
    	  	else
    	  	  messagePtr[0] = JEM_MessageFactory.Create(actualParams[i].getValue().getAsObject(), true);
    	  }//end try
       catch(Exception e)
    	  { JNfxLog.ERROR("Exception retrieving output parameter messagePtr in method WriteEmailData", "WriteEmailData");
    	  	// If this fails after emailMessagePtr was already replaced in an earlier pass, the
    	  	// replacement stays in place and only messagePtr[0] is nulled.
    	  	messagePtr[0] = null;
    	  	throw e;
    	  }//end catch
      }//end...

    } //End for loop
	  return evError;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::IsValid()
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR IsValid() throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    INaviActualParameter aActualParams[] = {};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    // Without input parameters the array is empty but still passed, and output parameters are
    // collected but not read.
    INaviValue naviValue = _naviObject.executeMethod("IsValid", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method IsValid obtaining return result", "IsValid");
        throw e;
      }//catch...
    }//if...
	  return evError;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::IsValidEx(bool verifyConnectEMC)
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR IsValidEx(boolean verifyConnectEMC) throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    Param param0 = new Param("verifyConnectEMC", verifyConnectEMC);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    // verifyConnectEMC is passed under that exact name, which must match the server method's
    // parameter.
    INaviValue naviValue = _naviObject.executeMethod("IsValidEx", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method IsValidEx obtaining return result", "IsValidEx");
        throw e;
      }//catch...
    }//if...
	  return evError;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::ProcessPhoneHomeEvt()
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR ProcessPhoneHomeEvt() throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    INaviActualParameter aActualParams[] = {};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    // A null result means no error object came back, and null is returned to the caller.
    INaviValue naviValue = _naviObject.executeMethod("ProcessPhoneHomeEvt", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method ProcessPhoneHomeEvt obtaining return result", "ProcessPhoneHomeEvt");
        throw e;
      }//catch...
    }//if...
	  return evError;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::IssueTestResponse(EM_Message* messagePtr)
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR IssueTestResponse(JEM_Message[] messagePtr) throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    Param param0 = new Param("messagePtr", messagePtr[0].getNaviObject().getInstanceName());
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    INaviValue naviValue = _naviObject.executeMethod("IssueTestResponse", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method IssueTestResponse obtaining return result", "IssueTestResponse");
        throw e;
      }//catch...
    }//if...
	   //Set the output parameters, if any
    INaviActualParameter actualParams[] = (INaviActualParameter [])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for(int i=0; i< actualParams.length; i++)
    { //Confirm that a real parameter exists
      if(actualParams[i] == null)
        continue;
      if(actualParams[i].getName().compareTo("messagePtr") == 0)
      { try
    	  { if(actualParams[i].getValue().getType().isArray())
    	  	{ INaviValue[] naviValues = actualParams[i].getValue().getAsArray();
    	  	  // An empty output array keeps the caller's message in messagePtr[0].
    	  	  if(naviValues != null && naviValues.length > 0)
    	  	  messagePtr[0] = JEM_MessageFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
    	  	}//if...
    	  	else
    	  	  messagePtr[0] = JEM_MessageFactory.Create(actualParams[i].getValue().getAsObject(), true);
    	  }//end try
       catch(Exception e)
    	  { JNfxLog.ERROR("Exception retrieving output parameter messagePtr in method IssueTestResponse", "IssueTestResponse");
    	  	// This nulls the slot on failure so the caller cannot mistake the old message for the
    	  	// updated one.
    	  	messagePtr[0] = null;
    	  	throw e;
    	  }//end catch
      }//end...

    } //End for loop
	  return evError;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetModemNum(const EM_String& modemNum)
   */
  public void SetModemNum(String modemNum) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("modemNum", modemNum);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetModemNum", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetComPort(const EM_String& comPort)
   */
  public void SetComPort(String comPort) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("comPort", comPort);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetComPort", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetIsShared(bool trueOrFalse)
   */
  public void SetIsShared(boolean trueOrFalse) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("trueOrFalse", trueOrFalse);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetIsShared", aActualParams, outputParams);
	}//end method


  /**
   * Method equivalent to EM_ResponseClariiPhone::SetModemType(const EM_String& modemType)
   */
  public void SetModemType(String modemType) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("modemType", modemType);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetModemType", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetResetStr(const EM_String& resetString)
   */
  public void SetResetStr(String resetString) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("resetString", resetString);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetResetStr", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetConnBackIP(const EM_String& connBackIP)
   */
  public void SetConnBackIP(String connBackIP) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("connBackIP", connBackIP);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetConnBackIP", aActualParams, outputParams);
	}//end method

  /**
   * Method equivalent to EM_ResponseClariiPhone::SetDestMethList(const ListOfStrings& destMethList)
   */
  public void SetDestMethList(String[] destMethList) throws Exception
  {
		
		// Input parameters
  	Value values[] = new Value[destMethList.length];
  	// Element order is preserved, which matters if the server treats the list as ordered.
  	for(int i=0; i<values.length; i++)
  		values[i] = new Value(destMethList[i]);
    // Each string is wrapped as a Value and tagged "array". A zero-length input sends an empty
    // list, and a null input throws before any remote call.
    Param param0 = new Param("destMethList", values, "array");
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("SetDestMethList", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::GetDestMethList()
   * 
   * @return String[] The returned list, or null if none was returned.
   */
  public String[] GetDestMethList() throws Exception
  { String[] strResult = null;
  	long i=0;
		
		// Input parameters
    INaviActualParameter aActualParams[] = {};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    INaviValue naviValue = _naviObject.executeMethod("GetDestMethList", aActualParams, outputParams);
    // With no return value this yields null, but an empty list yields an empty array. Callers must
    // handle both cases.
    if(naviValue != null )
    {//there is a return value
      try
      { INaviValue[] outputValues = naviValue.getAsArray();
      	strResult = new String[outputValues.length];
      	// The long index is cast to int on each access. Lengths come from a Java array, so the
      	// cast never truncates.
      	for(i=0; i<outputValues.length; i++)
      		strResult[(int)i] = outputValues[(int)i].getAsString();
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetDestMethList obtaining return result", "GetDestMethList");
        throw e;
      }//catch...
    }//if...
	  return strResult;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::ClearConnectEMCNotifications()
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR ClearConnectEMCNotifications() throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    INaviActualParameter aActualParams[] = {};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    // Null means no error object was returned, not that anything was cleared.
    INaviValue naviValue = _naviObject.executeMethod("ClearConnectEMCNotifications", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method ClearConnectEMCNotifications obtaining return result", "ClearConnectEMCNotifications");
        throw e;
      }//catch...
    }//if...
	  return evError;
  	
	}//end method


  /**
   * Method equivalent to EM_ResponseClariiPhone::AddNotification(EM_ConnectEMCNotification* notif)
   */
  public void AddNotification(JEM_ConnectEMCNotification notif) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("notif", notif.getNaviObject().getInstanceName());
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("AddNotification", aActualParams, outputParams);
	}//end method
  
  /**
   * Method equivalent to EM_ResponseClariiPhone::AddNotifByValue(unsigned long retry, unsigned long timeout, const EM_String& type, const EM_String& destination, const EM_String& method, const EM_String& mailServer)
   */
  public void AddNotifByValue(long retry, long timeout, String type, String destination, String method, String mailServer) throws Exception
  {
		
		// Input parameters
    Param param0 = new Param("retry", retry);
    Param param1 = new Param("timeout", timeout);
    Param param2 = new Param("type", type);
    // destination, method and mailServer are sent as given, with no null or empty check here.
    Param param3 = new Param("destination", destination);
    Param param4 = new Param("method", method);
    Param param5 = new Param("mailServer", mailServer);
    // Parameter names and their order must match the server method's signature. retry and timeout
    // are passed as long to carry unsigned long values.
    INaviActualParameter aActualParams[] = {param0, param1, param2, param3, param4, param5};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    _naviObject.executeMethod("AddNotifByValue", aActualParams, outputParams);
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::IsTestingResponse()
   * 
   * @return boolean The returned result, or false if none was returned.
   */
  public boolean IsTestingResponse() throws Exception
  { boolean boolResult = false;
		
		// Input parameters
    INaviActualParameter aActualParams[] = {};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    // No return value maps to false, the same as a false answer.
    INaviValue naviValue = _naviObject.executeMethod("IsTestingResponse", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      { boolResult = naviValue.getAsBool();
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method IsTestingResponse obtaining return result", "IsTestingResponse");
        throw e;
      }//catch...
    }//if...
	  return boolResult;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::StopCoho()
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR StopCoho() throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    INaviActualParameter aActualParams[] = {};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    // The JEV_ERROR result is the only status reported. Output parameters are collected but
    // ignored.
    INaviValue naviValue = _naviObject.executeMethod("StopCoho", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method StopCoho obtaining return result", "StopCoho");
        throw e;
      }//catch...
    }//if...
	  return evError;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::IsConnectEMCRunning()
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR IsConnectEMCRunning() throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    INaviActualParameter aActualParams[] = {};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    // The running state is conveyed through the returned error object, not a boolean.
    INaviValue naviValue = _naviObject.executeMethod("IsConnectEMCRunning", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method IsConnectEMCRunning obtaining return result", "IsConnectEMCRunning");
        throw e;
      }//catch...
    }//if...
	  return evError;
  	
	}//end method
  

  /**
   * Method equivalent to EM_ResponseClariiPhone::LocateService(char* chServiceName, char* strInstallPath)
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR LocateService(String[] chServiceName, String[] strInstallPath) throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    Param param0 = new Param("chServiceName", chServiceName[0]);
    Param param1 = new Param("strInstallPath", strInstallPath[0]);
    INaviActualParameter aActualParams[] = {param0, param1};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    INaviValue naviValue = _naviObject.executeMethod("LocateService", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method LocateService obtaining return result", "LocateService");
        throw e;
      }//catch...
    }//if...
	   //Set the output parameters, if any
    INaviActualParameter actualParams[] = (INaviActualParameter [])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for(int i=0; i< actualParams.length; i++)
    { //Confirm that a real parameter exists
      if(actualParams[i] == null)
        continue;
      // Output names are matched exactly and case-sensitively, and the two checks are independent
      // ifs. If the server sends the same name twice, the later entry wins.
      if(actualParams[i].getName().compareTo("chServiceName") == 0)
      { try
    	  { if(actualParams[i].getValue().getType().isArray())
    	  	  chServiceName[0] = actualParams[i].getValue().getAsArray()[0].getAsString();
    	  	else
    	  	  chServiceName[0] = actualParams[i].getValue().getAsString();
    	  }//end try
       catch(Exception e)
    	  { JNfxLog.ERROR("Exception retrieving output parameter chServiceName in method LocateService", "LocateService");
    	  	// This marks the slot as unreadable before rethrowing. The caller still sees the
    	  	// exception, and the array is never left with a half-read value.
    	  	chServiceName[0] = "unavailable";
    	  	throw e;
    	  }//end catch
      }//end...
      if(actualParams[i].getName().compareTo("strInstallPath") == 0)
      { try
    	  { if(actualParams[i].getValue().getType().isArray())
    	  	  strInstallPath[0] = actualParams[i].getValue().getAsArray()[0].getAsString();
    	  	else
    	  	  strInstallPath[0] = actualParams[i].getValue().getAsString();
    	  }//end try
       catch(Exception e)
    	  { JNfxLog.ERROR("Exception retrieving output parameter strInstallPath in method LocateService", "LocateService");
    	  	strInstallPath[0] = "unavailable";
    	  	throw e;
    	  }//end catch
      }//end...

    } //End for loop
	  return evError;
  	
	}//end method


  /**
   * Method equivalent to EM_ResponseClariiPhone::GetConnectEMCConfigFileSize(long* fileSize)
   * 
   * @return JEV_ERROR The returned error object, or null if none was returned.
   */
  public JEV_ERROR GetConnectEMCConfigFileSize(long[] fileSize) throws Exception
  {

    JEV_ERROR evError = null;
		
		// Input parameters
    Param param0 = new Param("fileSize", fileSize[0]);
    INaviActualParameter aActualParams[] = {param0};
		
		// Output parameters
    ParamArrayList outputParams = new ParamArrayList();
    
    INaviValue naviValue = _naviObject.executeMethod("GetConnectEMCConfigFileSize", aActualParams, outputParams);
    if(naviValue != null )
    {//there is a return value
      try
      {
        //Set the return value
        evError = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(naviValue, "EV_ERROR"), true);
      } //try...
      catch(Exception e)
      {
        JNfxLog.ERROR("Exception generated in method GetConnectEMCConfigFileSize obtaining return result", "GetConnectEMCConfigFileSize");
        throw e;
      }//catch...
    }//if...
	   //Set the output parameters, if any
    INaviActualParameter actualParams[] = (INaviActualParameter [])outputParams.toArray(new INaviActualParameter[outputParams.size()]);
    for(int i=0; i< actualParams.length; i++)
    { //Confirm that a real parameter exists
      if(actualParams[i] == null)
        continue;
      if(actualParams[i].getName().compareTo("fileSize") == 0)
      { try
    	  { if(actualParams[i].getValue().getType().isArray())
    	  	  fileSize[0] = actualParams[i].getValue().getAsArray()[0].getAsUInt();
    	  	else
    	  	  fileSize[0] = actualParams[i].getValue().getAsUInt();
    	  }//end try
       catch(Exception e)
    	  { JNfxLog.ERROR("Exception retrieving output parameter fileSize in method GetConnectEMCConfigFileSize", "GetConnectEMCConfigFileSize");
    	  	// Zero is written only on a read failure, just before the rethrow. A missing output
    	  	// parameter never resets fileSize[0].
    	  	fileSize[0] = 0;
    	  	throw e;
    	  }//end catch
      }//end...

    } //End for loop
	  return evError;
  	
	}//end method


  /**
   * Method mapping the CIM association EM_HasConnectEMCNotification, returning
   * the appropriate instances of class EM_ConnectEMCNotification.
   * 
   * @return JEM_ConnectEMCNotification[] An array of the instances associated with
   *              this class, or null if there are none.
   */
  public JEM_ConnectEMCNotification[] EM_HasConnectEMCNotification(String[] sResultClasses)
  { JEM_ConnectEMCNotification[] aAssocNotifs = null;
  	// sResultClasses is passed both to the association query and to the factory for each result.
  	INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EM_HasConnectEMCNotification", "EM_ConnectEMCNotification", sResultClasses));
  	// No associated instances gives null, not an empty array, as the doc comment states.
  	if(naviObjects != null && naviObjects.length != 0)
  	{
  		aAssocNotifs = new JEM_ConnectEMCNotification[naviObjects.length];
  		for(int i=0; i<aAssocNotifs.length; i++)
  			aAssocNotifs[i] = JEM_ConnectEMCNotificationFactory.Create(naviObjects[i], sResultClasses);
  	}//endif
  	return aAssocNotifs;
  	
	}//end method
  
}//end class
