/*
 * Wraps one managed object, reached through the inherited _naviObject handle, so that typed Java
 * calls become named remote operations on it. A property getter reads NumberOfHosts. Each
 * operation wrapper does the same steps in order: it builds named Param entries, calls
 * executeMethod with the operation name and a fresh ParamArrayList, turns any returned value into
 * a JEV_ERROR, JEV_Host or JEV_AttachedServer through a factory, and then copies matching named
 * outputs back into one-element arrays the caller passed in. Two traversal methods follow
 * associations to EV_Host objects and wrap each one. Where a wrapper catches a failure, it logs
 * through JNfxLog with the method name and rethrows the same exception.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Extends JEV_RAIDXX, which supplies _naviObject and testProperty; no fields are declared here, so
 * every method reads or changes only the wrapped object.
 */
public class JEV_MultiHostRAIDXXAuto extends JEV_RAIDXX
{
    /**
     * Hands the object straight to the matching JEV_RAIDXX constructor; nothing else is
     * initialised in this class.
     */
    public JEV_MultiHostRAIDXXAuto(INaviObject naviObject)
    {
        super(naviObject);
    }
    
    /**
     * Passes the weak flag through unchanged; its meaning is decided by the superclass
     * constructor.
     */
    public JEV_MultiHostRAIDXXAuto(INaviObject naviObject, boolean weak)
    {
        super(naviObject, weak);
    }


    /**
     * Forwards the role names to the superclass constructor; this class does nothing else with the
     * array reference.
     */
    public JEV_MultiHostRAIDXXAuto(INaviObject naviObject,
                                   String[] rolesToGetOnDemand)
    {
        super(naviObject, rolesToGetOnDemand);
    }
    
    /**
     * Combines the two previous forms and sends both the weak flag and the role list to the
     * matching superclass constructor.
     */
    public JEV_MultiHostRAIDXXAuto(INaviObject naviObject,
            boolean weak,
            String[] rolesToGetOnDemand)
    {
        super(naviObject, weak, rolesToGetOnDemand);
    }

    //  A property indicating the number of Hosts attached to the
    //  RAID Array.
    //
    public long NumberOfHosts() throws Exception
    {
        // Initial value; replaced by the property value once it has been read.
        long objectToReturn = 0;
            
        // testProperty runs outside the try block, so an exception it raises reaches the caller
        // without the log entry written below.
        testProperty("NumberOfHosts");
        try 
        {
            // Any exception in this chain, including a NullPointerException if a step yields null,
            // lands in the catch below; on success the unsigned value from getAsUInt is stored in
            // the long result.
            objectToReturn = (_naviObject.getPropertyByName("NumberOfHosts")
                .getValue().getAsUInt());
        } 
        catch (Exception ex1) 
        {
            
            // After logging, the same exception object is rethrown, so callers see its original
            // type and stack trace and never receive the initial zero after a failed read.
            String message = 
                "Exception detected obtaining property NumberOfHosts in class EV_MultiHostRAIDXX";
            String method = "EV_MultiHostRAIDXX";
            JNfxLog.ERROR(message, method);
            throw ex1;
        }
        return (objectToReturn);
    }



    /**
     * METHOD: SetSocket
     */
    public void SetSocket(long socketID) throws Exception
    {
        Param parameterString = null;

        // The single input goes out under the exact name socketID; the remote side matches on this
        // string, so renaming it here changes the call.
        parameterString = new Param("socketID",
                socketID);
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        // executeMethod needs an output list even though this wrapper never reads it, and the
        // returned value is discarded too, so a failure shows up only as an exception from
        // executeMethod.
        ParamArrayList output = new ParamArrayList();
        _naviObject.executeMethod("SetSocket", input, output);
                                  
    }

    /**
     * METHOD: SetTimeout
     */
    public void SetTimeout(long timeoutInSeconds) throws Exception
    {
        Param parameterString = null;

        // The value is passed on unchanged: no unit conversion or range check is done, so zero or
        // a negative number is sent exactly as given.
        parameterString = new Param("timeoutInSeconds",
                timeoutInSeconds);
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        ParamArrayList output = new ParamArrayList();
        // The return value is dropped, so this method has nothing to report; a problem is visible
        // to callers only as a thrown exception.
        _naviObject.executeMethod("SetTimeout", input, output);
                                  
    }

    /**
     * METHOD: AddHost
     */
    public JEV_ERROR AddHost(String Hostname, boolean[] differingVersions, 
                         boolean sendLogOverNet, boolean pollSubsystems, 
                         String[] ipAddress) throws Exception
    {
        // Stays null when executeMethod returns null, so a null result from this method means the
        // operation produced no return value, not that conversion failed.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("Hostname",
                Hostname);
        Param parameterBool1 = null;

        // differingVersions and ipAddress are in/out holders. Element 0 is sent as input here and
        // may be overwritten from the outputs later, so each array needs at least one element or
        // an ArrayIndexOutOfBoundsException is thrown before anything is sent.
        parameterBool1 = new Param("differingVersions",
                differingVersions[0]);
        Param parameterBool2 = null;

        parameterBool2 = new Param("sendLogOverNet",
                sendLogOverNet);
        Param parameterBool3 = null;

        parameterBool3 = new Param("pollSubsystems",
                pollSubsystems);
        Param parameterString1 = null;

        parameterString1 = new Param("ipAddress",
                ipAddress[0]);
        // Entries are named, and they are listed in the same order as the Java arguments:
        // Hostname, differingVersions, sendLogOverNet, pollSubsystems, ipAddress.
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterBool1,           
           parameterBool2,           
           parameterBool3,           
           parameterString1,          
        };

        ParamArrayList output = new ParamArrayList();
        // The returned INaviValue holds the operation's result, while output parameters are
        // appended to the output list during the same call.
        INaviValue aValueToReturn  =  _naviObject.executeMethod("AddHost", input, output);
// The return value is converted before outputs are read. If conversion throws, the loop below
// never runs and both holders keep the values the caller put in.
if (aValueToReturn != null)
{
	try
	{
        // The value goes through WrapperUtility.CopyObjectFromValue with the class name EV_ERROR,
        // and JEV_ERRORFactory.Create wraps the result.
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method AddHost obtaining return result", "AddHost");
	  throw e;
	}
}
        // toArray with a presized array gives indexed access to the collected outputs. Null
        // entries can occur and are skipped by the check just below.
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// compareTo returning 0 means an exact, case-sensitive match, so an output named
        	// differingversions would be ignored. If the same name appears twice, the later entry
        	// overwrites the earlier one.
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		// An output may arrive as an array value or as a single value, and only
            		// element 0 of an array is used: for [true, false] the holder becomes true. An
            		// empty array throws ArrayIndexOutOfBoundsException, which the catch handles.
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] = params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] = params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method AddHost"; 
                    String method = "AddHost";
                    JNfxLog.ERROR(message, method);
    				// The holder is reset to false before rethrowing, so after a failure the
    				// caller sees false rather than the value it sent.
    				differingVersions[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	}
        	// This is a separate if, not an else-if, so both name checks run for every entry,
        	// although a single name can match only one of them.
        	if (params[i].getName().compareTo("ipAddress")==0)
        	{
            	try
            	{
            		// Same shape as the boolean case: element 0 of an array value, or the plain
            		// string otherwise, becomes ipAddress[0].
            		if (params[i].getValue().getType().isArray())
    					ipAddress[0] =  params[i].getValue().getAsArray()[0].getAsString();
            		else
            			ipAddress[0] =  params[i].getValue().getAsString();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter ipAddress in method AddHost"; 
                    String method = "AddHost";
                    JNfxLog.ERROR(message, method);
    				// On failure the holder gets the literal unavailable before the exception
    				// propagates, so ipAddress[0] never keeps a partly read value.
    				ipAddress[0] =  "unavailable";
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        // If no outputs matched, the holders still contain exactly what the caller passed in.
        return (objectToReturn);

    }

    /**
     * METHOD: AddHostByIP
     */
    public JEV_ERROR AddHostByIP(String Hostname, boolean[] differingVersions, 
                             boolean sendLogOverNet, boolean pollSubsystems) throws Exception  {
        // Unlike AddHost, this wrapper takes no ipAddress holder, so it sends four inputs and
        // reads back only differingVersions.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("Hostname",
                Hostname);
        Param parameterBool1 = null;

        // differingVersions[0] is read here, so the array must have at least one element.
        // sendLogOverNet and pollSubsystems are inputs only.
        parameterBool1 = new Param("differingVersions",
                differingVersions[0]);
        Param parameterBool2 = null;

        parameterBool2 = new Param("sendLogOverNet",
                sendLogOverNet);
        Param parameterBool3 = null;

        parameterBool3 = new Param("pollSubsystems",
                pollSubsystems);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterBool1,           
           parameterBool2,           
           parameterBool3,          
        };

        ParamArrayList output = new ParamArrayList();
        // The operation name passed here selects the remote method; the output list is filled in
        // during this call.
        INaviValue aValueToReturn = _naviObject.executeMethod("AddHostByIP", input, output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method AddHostByIP obtaining return result", "AddHostByIP");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// Only differingVersions is copied back; any other output names in the list are
        	// ignored by this wrapper.
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] = params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] = params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method AddHostByIP"; 
                    String method = "AddHostByIP";
                    JNfxLog.ERROR(message, method);
    				// A failed read leaves false in the holder and then rethrows, matching the
    				// other boolean holders in this class.
    				differingVersions[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        // The result is null when the operation returned no value; otherwise it is the wrapped
        // EV_ERROR object.
        return (objectToReturn);

    }

    /**
     * METHOD: AddHostA
     */
    public JEV_ERROR AddHostA(String hostName, String deviceName, boolean[] differingVersions, 
                          boolean sendLogOverNet, boolean pollSubsystems, 
                          String[] ipAddress) throws Exception  {
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        // The name string is hostName here, while AddHost sends Hostname; each wrapper sends
        // exactly the name written in it.
        parameterString = new Param("hostName",
                hostName);
        Param parameterString1 = null;

        parameterString1 = new Param("deviceName",
                deviceName);
        Param parameterBool1 = null;

        // Two holders take part in this call: differingVersions here and ipAddress below. Both
        // must have length at least one.
        parameterBool1 = new Param("differingVersions",
                differingVersions[0]);
        Param parameterBool2 = null;

        parameterBool2 = new Param("sendLogOverNet",
                sendLogOverNet);
        Param parameterBool3 = null;

        parameterBool3 = new Param("pollSubsystems",
                pollSubsystems);
        Param parameterString2 = null;

        parameterString2 = new Param("ipAddress",
                ipAddress[0]);
        // Six named inputs, in argument order: hostName, deviceName, differingVersions,
        // sendLogOverNet, pollSubsystems, ipAddress.
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterString1,           
           parameterBool1,           
           parameterBool2,           
           parameterBool3,           
           parameterString2,          
        };

        ParamArrayList output = new ParamArrayList();
        // The call blocks until executeMethod returns; no timeout is set by this wrapper.
        INaviValue aValueToReturn = _naviObject.executeMethod("AddHostA", input, output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method AddHostA obtaining return result", "AddHostA");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// Exact name match. The value is read from element 0 when the output is an array and
        	// directly otherwise.
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] = params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] = params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method AddHostA"; 
                    String method = "AddHostA";
                    JNfxLog.ERROR(message, method);
    				differingVersions[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	}
        	// ipAddress is handled the same way as in AddHost: array values give their first
        	// element and plain strings are taken whole.
        	if (params[i].getName().compareTo("ipAddress")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
    					ipAddress[0] =  params[i].getValue().getAsArray()[0].getAsString();          		
            		else
            			ipAddress[0] =  params[i].getValue().getAsString();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter ipAddress in method AddHostA"; 
                    String method = "AddHostA";
                    JNfxLog.ERROR(message, method);
    				// The unavailable marker is written only on failure; after a successful call
    				// the holder has the returned string, which may differ from the one sent.
    				ipAddress[0] =  "unavailable";
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);

    }

    /**
     * METHOD: AddHostByIPA
     */
    public JEV_ERROR AddHostByIPA(String Hostname, String deviceName, boolean[] differingVersions, 
                              boolean sendLogOverNet, boolean pollSubsystems) throws Exception  {
        // Like AddHostA but without the ipAddress holder, so only differingVersions is written
        // back.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("Hostname",
                Hostname);
        Param parameterString1 = null;

        // deviceName is an input only, and its value, null included, is handed to Param as given.
        parameterString1 = new Param("deviceName",
                deviceName);
        Param parameterBool1 = null;

        parameterBool1 = new Param("differingVersions",
                differingVersions[0]);
        Param parameterBool2 = null;

        parameterBool2 = new Param("sendLogOverNet",
                sendLogOverNet);
        Param parameterBool3 = null;

        parameterBool3 = new Param("pollSubsystems",
                pollSubsystems);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterString1,           
           parameterBool1,           
           parameterBool2,           
           parameterBool3,          
        };

        ParamArrayList output = new ParamArrayList();
        // The returned value, if any, is converted into a JEV_ERROR below before any output is
        // examined.
        INaviValue aValueToReturn = _naviObject.executeMethod("AddHostByIPA", input, output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method AddHostByIPA obtaining return result", "AddHostByIPA");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// An output named differingVersions replaces differingVersions[0]; with no such output
        	// the caller's value stays.
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] = params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] = params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method AddHostByIPA"; 
                    String method = "AddHostByIPA";
                    JNfxLog.ERROR(message, method);
    				// The reset to false happens before the rethrow, so the exception and the
    				// reset holder reach the caller together.
    				differingVersions[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);

    }

    /**
     * METHOD: AddSubsystem
     */
    public JEV_ERROR AddSubsystem(String hostName, String deviceName, 
                              boolean[] differingVersions, boolean sendLogOverNet, 
                              boolean pollSubsystems) throws Exception
    {
        // Same inputs as AddHostByIPA, with the argument named hostName; the result is null when
        // the operation returns nothing.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("hostName",
                hostName);
        Param parameterString1 = null;

        parameterString1 = new Param("deviceName",
                deviceName);
        Param parameterBool = null;

        // The boolean holder's element 0 is sent as the current value and is also where the output
        // lands.
        parameterBool = new Param("differingVersions",
                differingVersions[0]);
        Param parameterBool1 = null;

        parameterBool1 = new Param("sendLogOverNet",
                sendLogOverNet);
        Param parameterBool2 = null;

        parameterBool2 = new Param("pollSubsystems",
                pollSubsystems);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterString1,           
           parameterBool,           
           parameterBool1,           
           parameterBool2,          
        };

        ParamArrayList output = new ParamArrayList();
        // The operation is named AddSubsystem; its output list is scanned below for
        // differingVersions only.
        INaviValue aValueToReturn = _naviObject.executeMethod("AddSubsystem", input, output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method AddSubsystem obtaining return result", "AddSubsystem");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// Null entries were skipped just above, so getName is called only on real entries
        	// here.
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		// For an array output the first element is taken: for a one-element array
            		// [false] the holder becomes false.
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] = params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] = params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method AddSubsystem"; 
                    String method = "AddSubsystem";
                    JNfxLog.ERROR(message, method);
    				// Sets the holder to false and rethrows; the partial result built so far is
    				// discarded with the exception.
    				differingVersions[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);

    }

    /**
     * METHOD: RemoveSubsystem
     */
    public JEV_ERROR RemoveSubsystem(JEV_Subsystem[]  subsystem) throws Exception
    {
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        // The subsystem is identified by its instance name string, not by the wrapper object.
        // subsystem[0] must be non-null and give a non-null NaviObject, otherwise a
        // NullPointerException is thrown before the call.
        parameterString = new Param("subsystem",
                subsystem[0].getNaviObject().getInstanceName());
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        ParamArrayList output = new ParamArrayList();
        // The same one-element array carries the subsystem in and, when the operation returns one,
        // a fresh wrapper out.
        INaviValue aValueToReturn =  _naviObject.executeMethod("RemoveSubsystem", input, output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method RemoveSubsystem obtaining return result", "RemoveSubsystem");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// Only an output named subsystem is handled, and it replaces the caller's wrapper
        	// rather than updating it.
        	if (params[i].getName().compareTo("subsystem")==0)
        	{
            	try
            	{
            		// For an array value, subsystem[0] is replaced only when the array is non-null
            		// and has at least one element; an empty array leaves the caller's original
            		// wrapper in place without throwing.
            		if (params[i].getValue().getType().isArray())
                	{
            			INaviValue[] arr = params[i].getValue().getAsArray();
            			if (arr != null)
            			{
                			if (arr.length > 0)
                			{
                                                                                 
                        // A new wrapper is built from element 0 through JEV_SubsystemFactory, and
                        // any further elements are ignored.
                        subsystem[0] = JEV_SubsystemFactory.Create(
                           params[i].getValue().getAsArray()[0].getAsObject(), true);   
                               			}                			            			
            			}
 
        			
                	}
            		else
            			subsystem[0] = JEV_SubsystemFactory.Create(
                           params[i].getValue().getAsObject(), true);
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter subsystem in method RemoveSubsystem"; 
                    String method = "RemoveSubsystem";
                    JNfxLog.ERROR(message, method);
    				// On failure the holder becomes null, so a caller that keeps using
    				// subsystem[0] after catching must check for null.
    				subsystem[0] =  null;
    				throw e;     
			    }
        	} 
        } 
        return (objectToReturn);


    }

    /**
     * METHOD: RemoveHost
     */
    public JEV_ERROR RemoveHost(String Hostname) throws Exception
    {
        // Only the return value matters here: the output list is never examined.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        // The host is identified by its name string alone.
        parameterString = new Param("Hostname",
                Hostname);
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        ParamArrayList output = new ParamArrayList();
        // Outputs from this call are collected but never read, so nothing flows back to the caller
        // except the converted return value.
        INaviValue aValueToReturn = _naviObject.executeMethod("RemoveHost", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method RemoveHost obtaining return result", "RemoveHost");
	  throw e;
	}
}
        // Null when the operation returned nothing; otherwise the wrapped error object.
        return (objectToReturn);

    }

    /**
     * METHOD: GetAgentRevision
     */
    public JEV_ERROR GetAgentRevision(String hostname, String[] rev) throws Exception
    {
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("hostname",
                hostname);
        Param parameterString1 = null;

        // rev[0] is sent as an input too, though it is also where the answer goes. Whatever it
        // holds, null included, is handed to Param, and the array must have at least one element.
        parameterString1 = new Param("rev",
                rev[0]);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterString1,          
        };

        ParamArrayList output = new ParamArrayList();
        // Three revision wrappers share this shape and differ only in the operation name they pass
        // here.
        INaviValue aValueToReturn = _naviObject.executeMethod("GetAgentRevision", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method GetAgentRevision obtaining return result", "GetAgentRevision");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// Only an output named rev is copied back. With no such output, rev[0] keeps the
        	// string the caller sent.
        	if (params[i].getName().compareTo("rev")==0)
        	{
            	try
            	{
            		// An array output gives its first string, for example ["x", "y"] gives "x"; a
            		// plain value is read with getAsString.
            		if (params[i].getValue().getType().isArray())
            			rev[0] =  params[i].getValue().getAsArray()[0].getAsString();
            		else
            			rev[0] = params[i].getValue().getAsString();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter rev in method GetAgentRevision"; 
                    String method = "GetAgentRevision";
                    JNfxLog.ERROR(message, method);
    				// A failed read stores unavailable and rethrows, so callers that catch the
    				// exception can still show a placeholder.
    				rev[0] =  "unavailable";
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);



    }

    /**
     * METHOD: GetAgentRevisionSimple
     */
    public JEV_ERROR GetAgentRevisionSimple(String hostname, String[] rev) throws Exception
    {
        // Identical in structure to GetAgentRevision; only the remote operation name differs.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("hostname",
                hostname);
        Param parameterString1 = null;

        parameterString1 = new Param("rev",
                rev[0]);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterString1,          
        };

        ParamArrayList output = new ParamArrayList();
        // The operation name GetAgentRevisionSimple selects which revision query runs remotely.
        INaviValue aValueToReturn = _naviObject.executeMethod("GetAgentRevisionSimple", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method GetAgentRevisionSimple obtaining return result", "GetAgentRevisionSimple");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// The name check is exact and case-sensitive; an output called Rev would be skipped.
        	if (params[i].getName().compareTo("rev")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			rev[0] =  params[i].getValue().getAsArray()[0].getAsString();
            		else
            			rev[0] = params[i].getValue().getAsString();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter rev in method GetAgentRevisionSimple"; 
                    String method = "GetAgentRevisionSimple";
                    JNfxLog.ERROR(message, method);
    				// Writes the placeholder and then rethrows, so the method never returns
    				// normally after a failed read.
    				rev[0] =  "unavailable";
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);



    }

    /**
     * METHOD: GetAgentRevisionFull
     */
    public JEV_ERROR GetAgentRevisionFull(String hostname, String[] rev) throws Exception
    {
        // Same parameters and holder rule as the other revision wrappers; rev must have at least
        // one element.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("hostname",
                hostname);
        Param parameterString1 = null;

        parameterString1 = new Param("rev",
                rev[0]);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterString1,          
        };

        ParamArrayList output = new ParamArrayList();
        // Only the operation name GetAgentRevisionFull sets this call apart from the two wrappers
        // above.
        INaviValue aValueToReturn = _naviObject.executeMethod("GetAgentRevisionFull", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method GetAgentRevisionFull obtaining return result", "GetAgentRevisionFull");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// The copy-back runs after the return value is converted, so a conversion failure
        	// leaves rev[0] untouched.
        	if (params[i].getName().compareTo("rev")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			rev[0] =  params[i].getValue().getAsArray()[0].getAsString();
            		else
            			rev[0] = params[i].getValue().getAsString();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter rev in method GetAgentRevisionFull"; 
                    String method = "GetAgentRevisionFull";
                    JNfxLog.ERROR(message, method);
    				// rev[0] becomes unavailable only when reading this particular output throws.
    				rev[0] =  "unavailable";
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);



    }

    /**
     * METHOD: ContactHost
     */
    public JEV_ERROR ContactHost(String hostName, boolean[] differingVersions, 
                             long uiTimeout) throws Exception
    {
        // Null result means the operation gave no return value; conversion errors throw instead of
        // returning null.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("hostName",
                hostName);
        Param parameterBool = null;

        parameterBool = new Param("differingVersions",
                differingVersions[0]);
        Param parameterUInt32 = null;

        // uiTimeout goes out as a long under the name uiTimeout. No unit conversion or range check
        // is done here, so zero or a negative value is sent as given.
        parameterUInt32 = new Param("uiTimeout",
                uiTimeout);
                
        // Three inputs in argument order; only differingVersions is read back afterwards.
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterBool,           
           parameterUInt32,          
        };

        ParamArrayList output = new ParamArrayList();
        // The result of contacting the host arrives as the return value, and the holder is updated
        // from the outputs.
        INaviValue aValueToReturn = _naviObject.executeMethod("ContactHost", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method ContactHost obtaining return result", "ContactHost");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// The holder gets the returned flag, which may differ from what the caller sent in
        	// element 0.
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] =  params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] = params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method ContactHost"; 
                    String method = "ContactHost";
                    JNfxLog.ERROR(message, method);
				// Reset to false before rethrowing, consistent with the other boolean holders.
				differingVersions[0] =  false;
				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);



    }

    /**
     * METHOD: GetHostByName
     */
    public JEV_Host GetHostByName(String hostName) throws Exception
    {
        // Null when executeMethod returns null; otherwise a host wrapper built from the returned
        // object.
        JEV_Host objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("hostName",
                hostName);
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        // Outputs are collected but never read by this wrapper.
        ParamArrayList output = new ParamArrayList();
        INaviValue aValueToReturn = _naviObject.executeMethod("GetHostByName", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
       // Unlike the error-returning wrappers, the value is read with getAsObject and passed
       // straight to JEV_HostFactory, without WrapperUtility.
       objectToReturn =
            JEV_HostFactory.Create(aValueToReturn.getAsObject(), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method GetHostByName obtaining return result", "GetHostByName");
	  throw e;
	}
}
        // No holders are involved, so the return value is the only result.
        return (objectToReturn);



    }

    /**
     * METHOD: GetServerForHost
     */
    public JEV_AttachedServer GetServerForHost(JEV_Host[]  host) throws Exception
    {
        JEV_AttachedServer objectToReturn = null;

        Param parameterString = null;

        // The host is sent by instance name, so host[0] must be non-null and give a non-null
        // NaviObject, or a NullPointerException occurs before the call.
        parameterString = new Param("host",
                host[0].getNaviObject().getInstanceName());
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        ParamArrayList output = new ParamArrayList();
        INaviValue aValueToReturn = _naviObject.executeMethod("GetServerForHost", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
       // The returned object is wrapped as a JEV_AttachedServer through its factory; a null return
       // value leaves the result null.
       objectToReturn =
            JEV_AttachedServerFactory.Create(aValueToReturn.getAsObject(), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method GetServerForHost obtaining return result", "GetServerForHost");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// Besides the return value, an output named host replaces the caller's host wrapper.
        	if (params[i].getName().compareTo("host")==0)
        	{
            	try
            	{
            		// For an array value, host[0] changes only when the array is non-null and not
            		// empty, and then takes element 0; an empty array keeps the old wrapper.
            		if (params[i].getValue().getType().isArray())
                	{
            			INaviValue[] arr = params[i].getValue().getAsArray();
            			if (arr != null)
            			{
                			if (arr.length > 0)
                			{
                                      host[0] = JEV_HostFactory.Create(
                           params[i].getValue().getAsArray()[0].getAsObject(), true);
                			}                			            			
            			}
 
        			
                	}
            		else
            			host[0] = JEV_HostFactory.Create(
                           params[i].getValue().getAsObject(), true);
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter host in method GetServerForHost"; 
                    String method = "GetServerForHost";
                    JNfxLog.ERROR(message, method);
    				// On failure the holder is cleared to null before the exception propagates.
    				host[0] =  null;
    				throw e;     
			    }
        	} 
        } 
        return (objectToReturn);



    }

    /**
     * METHOD: GetHostForServer
     */
    public JEV_Host GetHostForServer(JEV_AttachedServer[]  server) throws Exception
    {
        JEV_Host objectToReturn = null;

        Param parameterString = null;

        // The server is sent as its instance name string; server[0] must be non-null with a
        // non-null NaviObject.
        parameterString = new Param("server",
                server[0].getNaviObject().getInstanceName());
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        ParamArrayList output = new ParamArrayList();
        INaviValue aValueToReturn = _naviObject.executeMethod("GetHostForServer", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
       // The returned object becomes a JEV_Host through JEV_HostFactory, mirroring
       // GetServerForHost in the other direction.
       objectToReturn =
            JEV_HostFactory.Create(aValueToReturn.getAsObject(), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method GetHostForServer obtaining return result", "GetHostForServer");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// An output named server replaces server[0] with a new JEV_AttachedServer wrapper.
        	if (params[i].getName().compareTo("server")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
                	{
            			INaviValue[] arr = params[i].getValue().getAsArray();
            			if (arr != null)
            			{
                			if (arr.length > 0)
                			{
                                 // Only element 0 of a non-empty array is used; a null or empty
                                 // array leaves server[0] as the caller set it.
                                 server[0] =
                           JEV_AttachedServerFactory.Create(
                               params[i].getValue().getAsArray()[0].getAsObject(), true);
                			}                			            			
            			}
 
        			
                	}
            		else
            			server[0] =
                           JEV_AttachedServerFactory.Create(
                               params[i].getValue().getAsObject(), true);
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter server in method GetHostForServer"; 
                    String method = "GetHostForServer";
                    JNfxLog.ERROR(message, method);
    				// The holder is nulled on failure, so the caller loses its original server
    				// reference if it catches this exception.
    				server[0] =  null;
    				throw e;     
			    }
        	} 
        } 
        return (objectToReturn);


    }

    /**
     * METHOD: ManageRemoteServer
     */
    public JEV_ERROR ManageRemoteServer(String serverName, String[] ipAddress) throws Exception
    {
        // The wrapped error object, or null when no value is returned.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("serverName",
                serverName);
        Param parameterString1 = null;

        // ipAddress is an in/out holder: element 0 is sent now and may be replaced from the
        // outputs after the call.
        parameterString1 = new Param("ipAddress",
                ipAddress[0]);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterString1,          
        };

        ParamArrayList output = new ParamArrayList();
        // The returned value is converted first, then the output list is scanned for ipAddress.
        INaviValue aValueToReturn = _naviObject.executeMethod("ManageRemoteServer", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method ManageRemoteServer obtaining return result", "ManageRemoteServer");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// Only ipAddress is copied back; serverName is never changed.
        	if (params[i].getName().compareTo("ipAddress")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			ipAddress[0] =  params[i].getValue().getAsArray()[0].getAsString();
            		else
            			ipAddress[0] = params[i].getValue().getAsString();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter ipAddress in method ManageRemoteServer"; 
                    String method = "ManageRemoteServer";
                    JNfxLog.ERROR(message, method);
    				// After a failed read the holder has unavailable instead of the address sent
    				// in.
    				ipAddress[0] =  "unavailable";
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);



    }

    /**
     * METHOD: ManageRemoteServerByIP
     */
    public JEV_ERROR ManageRemoteServerByIP(String serverName) throws Exception
    {
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        // Only the server name is sent; unlike ManageRemoteServer, there is no address holder.
        parameterString = new Param("serverName",
                serverName);
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        ParamArrayList output = new ParamArrayList();
        // Output parameters are not read, so any address the operation reports is not returned to
        // the caller.
        INaviValue aValueToReturn = _naviObject.executeMethod("ManageRemoteServerByIP", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method ManageRemoteServerByIP obtaining return result", "ManageRemoteServerByIP");
	  throw e;
	}
}
        // The converted return value is the only result of this call.
        return (objectToReturn);



    }

    /**
     * METHOD: UnmanageRemoteServer
     */
    public JEV_ERROR UnmanageRemoteServer(String serverName) throws Exception
    {
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        // The server is identified by its name string alone.
        parameterString = new Param("serverName",
                serverName);
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        ParamArrayList output = new ParamArrayList();
        // Outputs are not examined; only the converted return value comes back.
        INaviValue aValueToReturn = _naviObject.executeMethod("UnmanageRemoteServer", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method UnmanageRemoteServer obtaining return result", "UnmanageRemoteServer");
	  throw e;
	}
}
        return (objectToReturn);



    }

    /**
     * METHOD: AddHostandManageRemoteServer
     */
    public JEV_ERROR AddHostandManageRemoteServer(String Hostname, 
                                              boolean[] differingVersions, 
                                              boolean sendLogOverNet, 
                                              boolean pollSubsystems) throws Exception
    {
        // Null result means no return value from the operation; conversion failures throw instead.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("Hostname",
                Hostname);
        Param parameterBool1 = null;

        // differingVersions[0] is sent and may be overwritten afterwards, so the array must have
        // at least one element.
        parameterBool1 = new Param("differingVersions",
                differingVersions[0]);
        Param parameterBool2 = null;

        parameterBool2 = new Param("sendLogOverNet",
                sendLogOverNet);
        Param parameterBool3 = null;

        parameterBool3 = new Param("pollSubsystems",
                pollSubsystems);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterBool1,           
           parameterBool2,           
           parameterBool3,          
        };

        ParamArrayList output = new ParamArrayList();
        // One remote operation, named by this string, carries out the whole request; this wrapper
        // makes a single executeMethod call.
        INaviValue aValueToReturn = _naviObject.executeMethod("AddHostandManageRemoteServer", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method AddHostandManageRemoteServer obtaining return result", "AddHostandManageRemoteServer");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// The holder is updated only when an output with this exact name is present.
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] = params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] = params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method AddHostandManageRemoteServer"; 
                    String method = "AddHostandManageRemoteServer";
                    JNfxLog.ERROR(message, method);
    				// Reset to false and rethrow, as in the other boolean holders.
    				differingVersions[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);



    }

    /**
     * METHOD: AddHostandManageRemoteServerByIP
     */
    public JEV_ERROR AddHostandManageRemoteServerByIP(String Hostname, 
                                                  boolean[] differingVersions, 
                                                  boolean sendLogOverNet, 
                                                  boolean pollSubsystems) throws Exception
    {
        // Same four inputs and the same single holder as AddHostandManageRemoteServer.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("Hostname",
                Hostname);
        Param parameterBool1 = null;

        // Element 0 of differingVersions is read here, so an empty array throws before the call is
        // made.
        parameterBool1 = new Param("differingVersions",
                differingVersions[0]);
        Param parameterBool2 = null;

        parameterBool2 = new Param("sendLogOverNet",
                sendLogOverNet);
        Param parameterBool3 = null;

        parameterBool3 = new Param("pollSubsystems",
                pollSubsystems);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterBool1,           
           parameterBool2,           
           parameterBool3,          
        };

        ParamArrayList output = new ParamArrayList();
        // This wrapper differs from the one above only in the operation name passed here.
        INaviValue aValueToReturn = _naviObject.executeMethod("AddHostandManageRemoteServerByIP", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method AddHostandManageRemoteServerByIP obtaining return result", "AddHostandManageRemoteServerByIP");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// Array outputs contribute only element 0; a single value is read directly.
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] = params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] = params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method AddHostandManageRemoteServerByIP"; 
                    String method = "AddHostandManageRemoteServerByIP";
                    JNfxLog.ERROR(message, method);
    				// On failure the holder becomes false and the exception is rethrown.
    				differingVersions[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);


    }

    /**
     * METHOD: AddHostandManageRemoteServerA
     */
    public JEV_ERROR AddHostandManageRemoteServerA(String hostName, String deviceName, 
                                               boolean[] differingVersions, 
                                               boolean sendLogOverNet, 
                                               boolean pollSubsystems) throws Exception
    {
        // Null unless the operation returned a value that converts into an error object.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        // Sends hostName and deviceName first, followed by the three boolean inputs.
        parameterString = new Param("hostName",
                hostName);
        Param parameterString1 = null;

        parameterString1 = new Param("deviceName",
                deviceName);
        Param parameterBool1 = null;

        parameterBool1 = new Param("differingVersions",
                differingVersions[0]);
        Param parameterBool2 = null;

        parameterBool2 = new Param("sendLogOverNet",
                sendLogOverNet);
        Param parameterBool3 = null;

        parameterBool3 = new Param("pollSubsystems",
                pollSubsystems);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterString1,           
           parameterBool1,           
           parameterBool2,           
           parameterBool3,          
        };

        ParamArrayList output = new ParamArrayList();
        // The operation name has the A suffix; its input list includes deviceName, unlike the form
        // without it.
        INaviValue aValueToReturn = _naviObject.executeMethod("AddHostandManageRemoteServerA", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method AddHostandManageRemoteServerA obtaining return result", "AddHostandManageRemoteServerA");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// Only differingVersions is written back. hostName and deviceName are never changed by
        	// the call.
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] =  params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] =  params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method AddHostandManageRemoteServerA"; 
                    String method = "AddHostandManageRemoteServerA";
                    JNfxLog.ERROR(message, method);
    				// false replaces the holder before the exception leaves the method.
    				differingVersions[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);



    }

    /**
     * METHOD: AddHostandManageRemoteServerByIPA
     */
    public JEV_ERROR AddHostandManageRemoteServerByIPA(String hostName, 
                                                   String deviceName, 
                                                   boolean[] differingVersions, 
                                                   boolean sendLogOverNet, 
                                                   boolean pollSubsystems) throws Exception
    {
        // The wrapped error object, or null when the operation returns nothing.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("hostName",
                hostName);
        Param parameterString1 = null;

        parameterString1 = new Param("deviceName",
                deviceName);
        Param parameterBool1 = null;

        // differingVersions[0] is both an input value and the target of the copy-back below.
        parameterBool1 = new Param("differingVersions",
                differingVersions[0]);
        Param parameterBool2 = null;

        parameterBool2 = new Param("sendLogOverNet",
                sendLogOverNet);
        Param parameterBool3 = null;

        parameterBool3 = new Param("pollSubsystems",
                pollSubsystems);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterString1,           
           parameterBool1,           
           parameterBool2,           
           parameterBool3,          
        };

        ParamArrayList output = new ParamArrayList();
        // Same inputs as AddHostandManageRemoteServerA, but this operation name is sent instead.
        INaviValue aValueToReturn = _naviObject.executeMethod("AddHostandManageRemoteServerByIPA", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method AddHostandManageRemoteServerByIPA obtaining return result", "AddHostandManageRemoteServerByIPA");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	if (params[i].getName().compareTo("differingVersions")==0)
        	{
            	try
            	{
            		// The first element of an array output, or the single value, becomes
            		// differingVersions[0].
            		if (params[i].getValue().getType().isArray())
            			differingVersions[0] =  params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			differingVersions[0] =  params[i].getValue().getAsBool();
            		
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter differingVersions in method AddHostandManageRemoteServerByIPA"; 
                    String method = "AddHostandManageRemoteServerByIPA";
                    JNfxLog.ERROR(message, method);
    				// Failure leaves false in the holder and then rethrows.
    				differingVersions[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);


    }

    /**
     * METHOD: RemoveHostandUnmanageRemoteServer
     */
    public JEV_ERROR RemoveHostandUnmanageRemoteServer(String Hostname) throws Exception
    {
        // Null when no value is returned; otherwise the wrapped error object.
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("Hostname",
                Hostname);
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        ParamArrayList output = new ParamArrayList();
        // Only the return value is used, and the output list is not read.
        INaviValue aValueToReturn = _naviObject.executeMethod("RemoveHostandUnmanageRemoteServer", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method RemoveHostandUnmanageRemoteServer obtaining return result", "RemoveHostandUnmanageRemoteServer");
	  throw e;
	}
}
        return (objectToReturn);

    }

    /**
     * METHOD: IsAttachedServerSupported
     */
    public JEV_ERROR IsAttachedServerSupported(String hostName, boolean[] supported) throws Exception
    {
        // The error object comes back as the return value, and the boolean answer comes back in
        // supported[0].
        JEV_ERROR objectToReturn = null;

        Param parameterString = null;

        parameterString = new Param("hostName",
                hostName);
        Param parameterBool = null;

        // supported[0] is sent as an input as well, so the array must have at least one element
        // even though it mainly carries the answer.
        parameterBool = new Param("supported",
                supported[0]);
        INaviActualParameter[] input = 
        {           
           parameterString,           
           parameterBool,          
        };

        ParamArrayList output = new ParamArrayList();
        INaviValue aValueToReturn = _naviObject.executeMethod("IsAttachedServerSupported", input, 
                                     output);
if (aValueToReturn != null)
{
	try
	{
        objectToReturn = 
          JEV_ERRORFactory.Create(
              WrapperUtility.CopyObjectFromValue(aValueToReturn,"EV_ERROR"), true);
	}
	catch (Exception e)
	{
	  JNfxLog.ERROR("Exception generated in method IsAttachedServerSupported obtaining return result", "IsAttachedServerSupported");
	  throw e;
	}
}
        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// If no output named supported is present, supported[0] keeps the value the caller
        	// sent, so callers cannot tell a missing answer from an unchanged one.
        	if (params[i].getName().compareTo("supported")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			supported[0] =  params[i].getValue().getAsArray()[0].getAsBool();
            		else
            			supported[0] =  params[i].getValue().getAsBool();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter supported in method IsAttachedServerSupported"; 
                    String method = "IsAttachedServerSupported";
                    JNfxLog.ERROR(message, method);
    				// A failed read sets supported[0] to false before rethrowing, the same value
    				// as a plain negative answer.
    				supported[0] =  false;
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 
        return (objectToReturn);



    }

    /**
     * METHOD: GetUEMVersionNumber
     */
    public void GetUEMVersionNumber(String[] rev) throws Exception
    {


        // rev[0] is sent as the input value, so rev must have at least one element.
        Param parameterString = null;

        parameterString = new Param("rev",
                rev[0]);
        INaviActualParameter[] input = 
        {           
           parameterString,          
        };

        ParamArrayList output = new ParamArrayList();
        // The return value is ignored; the version reaches the caller only through rev[0].
        _naviObject.executeMethod("GetUEMVersionNumber", input, 
                                     output);

        INaviActualParameter[] params = (INaviActualParameter[])output.toArray(new INaviActualParameter[output.size()]);
        for (int i = 0; i < params.length; i++) 
        {
           // Place output parameters in this loop.
           //
           if (null == params[i])
           {
              continue;
           }
        	// An exact match on rev; other output names are skipped.
        	if (params[i].getName().compareTo("rev")==0)
        	{
            	try
            	{
            		if (params[i].getValue().getType().isArray())
            			rev[0] =  params[i].getValue().getAsArray()[0].getAsString();
            		else
            			rev[0] =  params[i].getValue().getAsString();
            	}
			    catch (Exception e)
			    {
                    String message = 
                    	"Exception retrieving output parameter rev in method GetUEMVersionNumber"; 
                    String method = "GetUEMVersionNumber";
                    JNfxLog.ERROR(message, method);
    				// On failure rev[0] becomes unavailable and the exception propagates, so the
    				// method has no normal return after a failed read.
    				rev[0] =  "unavailable";
    				throw e;                    	
			    }
            	             
                    
        	} 
        } 



    }

    // Association traversals for this CIM object.

    public JEV_Host[] EV_HasHost(String[] rolesToGetOnDemand)
    {
       // Stays null when nothing is found: the method returns null rather than an empty array, so
       // callers must check for null before iterating.
       JEV_Host[] objectToReturn = null;
	   // Follows the EV_HasHost association to objects of class EV_Host, and passes the role list
	   // on so the related objects can be fetched with those roles.
	   INaviValue[] arValues = _naviObject.associators("EV_HasHost", "EV_Host", rolesToGetOnDemand);
	   // Converts the raw values to INaviObject references through CIMAPI before each one is
	   // wrapped.
	   INaviObject[] naviObject = CIMAPI.NaviValuesToNaviObjects(arValues);
	   // Both a null array and a zero-length array lead to a null result; only a non-empty array
	   // allocates the output.
	   if ((naviObject!=null)&&(naviObject.length!=0))
	   {
		   int iSize = naviObject.length;
		   objectToReturn = new JEV_Host[iSize];
		   for (int i = 0 ; i < iSize ; i++)
		   {
			   // Each related object gets its own JEV_Host wrapper built with the same role list.
			   // The method declares no checked exceptions, so any failure here propagates
			   // unchecked.
			   objectToReturn[i] = JEV_HostFactory.Create(naviObject[i],
					   rolesToGetOnDemand);
		   }
	   }
       return (objectToReturn);
   }



    /**
     * Same traversal pattern as EV_HasHost, but it follows a different association; both return
     * EV_Host wrappers.
     */
    public JEV_Host[] EV_HasEVHostList(String[] rolesToGetOnDemand)
    {
       JEV_Host[] objectToReturn = null;
	   // The association name EV_HasEVHostList selects the relationship; the result class is again
	   // EV_Host.
	   INaviValue[] arValues = _naviObject.associators("EV_HasEVHostList", "EV_Host", rolesToGetOnDemand);
	   INaviObject[] naviObject = CIMAPI.NaviValuesToNaviObjects(arValues);
	   // An empty or null lookup gives null, never a zero-length array, so callers need the same
	   // null check as for EV_HasHost.
	   if ((naviObject!=null)&&(naviObject.length!=0))
	   {
		   int iSize = naviObject.length;
		   objectToReturn = new JEV_Host[iSize];
		   for (int i = 0 ; i < iSize ; i++)
		   {
			   // The output array has one wrapper per related object, in the order CIMAPI returned
			   // them.
			   objectToReturn[i] = JEV_HostFactory.Create(naviObject[i],
					   rolesToGetOnDemand);
		   }
	   }
       return (objectToReturn);
   }



}
