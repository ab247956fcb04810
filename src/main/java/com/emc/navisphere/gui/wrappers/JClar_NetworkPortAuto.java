/*
 * Wraps one remote network-port object, held in the inherited _naviObject, behind typed Java
 * calls. Property getters read a named property through getPropertyByName, convert it to an int,
 * long, boolean, String or array, and log then rethrow any failure. Enable, Disable,
 * ModifySettings, AddVirtualPort and RemoveVirtualPort run a named remote method through
 * executeMethod and turn a non-null result into a JNavi_Error, returning null when the call gives
 * back nothing. Associators follow a named association to a result class and wrap each object
 * found through a per-class factory, returning null rather than an empty array when nothing is
 * found. The class declares no fields, so every call reads the remote object's current state
 * through the superclass.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
   Wrapper around a Clar_NetworkPort object: property getters,
   remote methods and associators.

*/
public class 
JClar_NetworkPortAuto 
   extends JCIM_NetworkPort 
{

   /**
    * Hands the remote object to JCIM_NetworkPort unchanged; this class declares no fields of its
    * own, so every getter and method afterwards reaches the object through the inherited
    * _naviObject.
    */
   public 
   JClar_NetworkPortAuto(
      INaviObject naviObject)
   {
      super(naviObject);
   }

   /**
    * Forwards the exists flag untouched to the superclass; nothing in this class reads it again,
    * so its meaning is settled entirely there.
    */
   public 
   JClar_NetworkPortAuto(
      INaviObject  naviObject,
      boolean      exists) 
   {
      super(naviObject, exists);
   }



   /**
    * Forwards the list of property names to the superclass; the associators below take a list of
    * the same shape and pass it to each factory they call.
    */
   public 
   JClar_NetworkPortAuto(
      INaviObject  naviObject, 
      String[] propertiesNeeded)
   {
      super(naviObject, propertiesNeeded);
   }

   /**
    * Combines the two previous forms, passing both the exists flag and the property-name list
    * through to the superclass in one call.
    */
   public 
   JClar_NetworkPortAuto(
      INaviObject  naviObject, 
      boolean      exists,
      String[] propertiesNeeded)
   {
      super(naviObject, exists, propertiesNeeded);
   }

                /**
                   The SP ID of this port.
                */
                
                public
                int
                SPID()
                   throws Exception
                {
                
                   // The 0 is only an initializer: the try below either assigns ret or rethrows,
                   // so a caller never receives 0 as a fallback for a failed read.
                   int ret = 0;
                   
                   // testProperty runs before the try, so whatever it throws reaches the caller
                   // directly without the error log written in the catch below.
                   testProperty("SPID");
                   try
                   {
                      // Looks up the property named "SPID", takes its value and reads it as an
                      // int; an exception raised at any step of this chain lands in the catch and
                      // is logged before it propagates.
                      ret = 
                         _naviObject.getPropertyByName("SPID")
                            .getValue()
                            .   getAsInt();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property SPID in class Clar_NetworkPort", "Clar_NetworkPort");
                      // Rethrowing the same exception object keeps its original type and stack
                      // trace for the caller; the log entry names class Clar_NetworkPort, not this
                      // wrapper's Java class name.
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............SPID
                
                /**
                   The MAC address of the port.
                */
                
                public
                String
                MACAddress()
                   throws Exception
                {
                
                   // "unavailable" is never returned in practice, because the try either
                   // overwrites ret with the property's string or rethrows; a caller cannot use
                   // this text to detect a failed read.
                   String ret = "unavailable";
                   
                   // As with SPID, this check sits outside the try, so a failure here is not
                   // logged by this method.
                   testProperty("MACAddress");
                   try
                   {
                      ret = 
                         _naviObject.getPropertyByName("MACAddress")
                            .getValue()
                            .   getAsString();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property MACAddress in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............MACAddress
                
                /**
                   The port speed and duplex setting.
                */
                
                public
                long
                PortSpeedDuplex()
                   throws Exception
                {
                
                   long ret = 0;
                   
                   testProperty("PortSpeedDuplex");
                   try
                   {
                      // Read with getAsUInt and stored in a long, as are MaxNumVirtualPorts,
                      // RequestedPortSpeedDuplex and FlowControl; the MTU and window-size scalar
                      // getters read with getAsUInt64 instead, so moving a property between these
                      // groups changes which conversion runs.
                      ret = 
                         _naviObject.getPropertyByName("PortSpeedDuplex")
                            .getValue()
                            .   getAsUInt();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property PortSpeedDuplex in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............PortSpeedDuplex
                
                /**
                   Indicates the maximum number of virtual ports supported on 
this network port.
                */
                
                public
                long
                MaxNumVirtualPorts()
                   throws Exception
                {
                
                   long ret = 0;
                   
                   testProperty("MaxNumVirtualPorts");
                   try
                   {
                      // Same getAsUInt-into-long pattern as PortSpeedDuplex; on success the
                      // converted value is returned as is, with no range check in this method.
                      ret = 
                         _naviObject.getPropertyByName("MaxNumVirtualPorts")
                            .getValue()
                            .   getAsUInt();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property MaxNumVirtualPorts in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............MaxNumVirtualPorts
                
                /**
                   An enumeration indicating the types of network port that can 
be supported.
                */
                
                public
                int[]
                SupportedPortTypes()
                   throws Exception
                {
                   
                   // Stays null only until the try completes: a successful read always replaces it
                   // with an array, and a failed one rethrows, so callers never see null from this
                   // method.
                   int[] ret = null;                             
                   INaviValue[] temp = null;
                   testProperty("SupportedPortTypes");
                   try
                   {
                      // getAsArray hands back the raw INaviValue elements, and the loop below
                      // converts each one separately rather than converting the property in one
                      // step.
                      temp =
                         _naviObject.getPropertyByName("SupportedPortTypes")
                            .getValue()
                            .   getAsArray();
                      // If getAsArray returned null, reading length throws NullPointerException,
                      // which the catch logs and rethrows; an empty array instead yields a
                      // zero-length int[], not null.
                      int len = temp.length;
                      ret = new int[len];
                      for (int i = 0; i < len; i++ )
                      {
                         // Elements are copied in order, so a property holding three values yields
                         // an int[3] with the same order; if getAsInt fails on any element the
                         // partly filled array is dropped and the exception propagates.
                         ret[i] = temp[i].getAsInt(); 
                      }
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property SupportedPortTypes in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............SupportedPortTypes
                 
                /**
                   Other supported port types, as strings.
                */
                
                public
                String[]
                OtherSupportedPortTypes()
                   throws Exception
                {
                   
                   // Never returned as null: the try either builds the String[] or the catch
                   // rethrows.
                   String[] ret = null;                             
                   INaviValue[] temp = null;
                   testProperty("OtherSupportedPortTypes");
                   try
                   {
                      temp =
                         _naviObject.getPropertyByName("OtherSupportedPortTypes")
                            .getValue()
                            .   getAsArray();
                      // An empty property array produces an empty String[], and a null one fails
                      // here with NullPointerException, which is logged and rethrown.
                      int len = temp.length;
                      ret = new String[len];
                      for (int i = 0; i < len; i++ )
                      {
                         // Each element is converted with getAsString in order, so index i of the
                         // result matches index i of the remote array.
                         ret[i] = temp[i].getAsString(); 
                      }
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property OtherSupportedPortTypes in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............OtherSupportedPortTypes
                
                /**
                   True if the port can be combined (teamed) with other ports.
                */
                
                public
                boolean
                TeamingSupported()
                   throws Exception
                {
                
                   // false is only an initializer; a failed read rethrows, so a caller never gets
                   // this default in place of the real flag.
                   boolean ret = false;
                   
                   testProperty("TeamingSupported");
                   try
                   {
                      // Reads the flag with getAsBool; this getter follows the same test, read,
                      // log and rethrow sequence as the scalar getters above.
                      ret = 
                         _naviObject.getPropertyByName("TeamingSupported")
                            .getValue()
                            .   getAsBool();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property TeamingSupported in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............TeamingSupported
                
                /**
                   True if the network port supports the MSFT Chimney stack.
                */
                
                public
                boolean
                MSFTChimneyStack()
                   throws Exception
                {
                
                   boolean ret = false;
                   
                   testProperty("MSFTChimneyStack");
                   try
                   {
                      // Same boolean read as TeamingSupported, under the property name
                      // "MSFTChimneyStack" as written.
                      ret = 
                         _naviObject.getPropertyByName("MSFTChimneyStack")
                            .getValue()
                            .   getAsBool();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property MSFTChimneyStack in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............MSFTChimneyStack
                
                /**
                   The list of port speed/duplex combinations that can be selected.
                */
                
                public
                long[]
                PortSpeedsAllowed()
                   throws Exception
                {
                   
                   // Null only until the try assigns the converted array; failure rethrows rather
                   // than returning null.
                   long[] ret = null;                             
                   INaviValue[] temp = null;
                   testProperty("PortSpeedsAllowed");
                   try
                   {
                      // Array properties here are converted element by element, and this one uses
                      // getAsUInt64 per element, unlike SupportedPortTypes, which uses getAsInt.
                      temp =
                         _naviObject.getPropertyByName("PortSpeedsAllowed")
                            .getValue()
                            .   getAsArray();
                      // Zero elements give an empty long[]; a null array from getAsArray makes
                      // this line throw, and the catch logs and rethrows it.
                      int len = temp.length;
                      ret = new long[len];
                      for (int i = 0; i < len; i++ )
                      {
                         // Copies each allowed value in order; for example remote values [a, b]
                         // become long[]{a, b} at the same positions.
                         ret[i] = temp[i].getAsUInt64(); 
                      }
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property PortSpeedsAllowed in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............PortSpeedsAllowed
                
                /**
                   The list of MTU values that can be selected.
                */
                
                public
                long[]
                MaximumTransmissionUnitAllowed()
                   throws Exception
                {
                   
                   long[] ret = null;                             
                   INaviValue[] temp = null;
                   testProperty("MaximumTransmissionUnitAllowed");
                   try
                   {
                      // Same element-wise getAsUInt64 conversion as PortSpeedsAllowed, applied to
                      // the property "MaximumTransmissionUnitAllowed".
                      temp =
                         _naviObject.getPropertyByName("MaximumTransmissionUnitAllowed")
                            .getValue()
                            .   getAsArray();
                      int len = temp.length;
                      ret = new long[len];
                      for (int i = 0; i < len; i++ )
                      {
                         // A failure converting any single element aborts the whole call; no
                         // partial list is returned.
                         ret[i] = temp[i].getAsUInt64(); 
                      }
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property MaximumTransmissionUnitAllowed in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............MaximumTransmissionUnitAllowed
                
                /**
                   True if automatic port speed sensing is requested.
                */
                
                public
                boolean
                RequestedPortSpeedAutoSense()
                   throws Exception
                {
                
                   boolean ret = false;
                   
                   // Checked outside the try, like every getter in this class, so an exception
                   // from this call is not logged here.
                   testProperty("RequestedPortSpeedAutoSense");
                   try
                   {
                      ret = 
                         _naviObject.getPropertyByName("RequestedPortSpeedAutoSense")
                            .getValue()
                            .   getAsBool();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property RequestedPortSpeedAutoSense in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............RequestedPortSpeedAutoSense
                
                /**
                   True if selecting a TCP window size is supported.
                */
                
                public
                boolean
                TCPWindowSizeSupported()
                   throws Exception
                {
                
                   boolean ret = false;
                   
                   testProperty("TCPWindowSizeSupported");
                   try
                   {
                      ret = 
                         _naviObject.getPropertyByName("TCPWindowSizeSupported")
                            .getValue()
                            .   getAsBool();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property TCPWindowSizeSupported in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............TCPWindowSizeSupported
                
                /**
                   The list of window sizes that can be selected.
                */
                
                public
                long[]
                WindowSizesAllowed()
                   throws Exception
                {
                   
                   long[] ret = null;                             
                   INaviValue[] temp = null;
                   testProperty("WindowSizesAllowed");
                   try
                   {
                      // Same element-wise getAsUInt64 conversion as the other allowed-value lists;
                      // an empty remote list yields an empty long[].
                      temp =
                         _naviObject.getPropertyByName("WindowSizesAllowed")
                            .getValue()
                            .   getAsArray();
                      int len = temp.length;
                      ret = new long[len];
                      for (int i = 0; i < len; i++ )
                      {
                         ret[i] = temp[i].getAsUInt64(); 
                      }
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property WindowSizesAllowed in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............WindowSizesAllowed
                
                /**
                   True if selecting flow control is supported.
                */
                
                public
                boolean
                FlowControlSupported()
                   throws Exception
                {
                
                   boolean ret = false;
                   
                   testProperty("FlowControlSupported");
                   try
                   {
                      ret = 
                         _naviObject.getPropertyByName("FlowControlSupported")
                            .getValue()
                            .   getAsBool();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property FlowControlSupported in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............FlowControlSupported
                
                /**
                   The requested port speed and duplex setting.
                */
                
                public
                long
                RequestedPortSpeedDuplex()
                   throws Exception
                {
                
                   long ret = 0;
                   
                   testProperty("RequestedPortSpeedDuplex");
                   try
                   {
                      // Read with getAsUInt, the same conversion as PortSpeedDuplex, so the
                      // requested and current speed/duplex values come back in the same form.
                      ret = 
                         _naviObject.getPropertyByName("RequestedPortSpeedDuplex")
                            .getValue()
                            .   getAsUInt();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property RequestedPortSpeedDuplex in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............RequestedPortSpeedDuplex
                
                /**
                   The requested MTU value.
                */
                
                public
                long
                RequestedMaximumTransmissionUnit()
                   throws Exception
                {
                
                   long ret = 0;
                   
                   testProperty("RequestedMaximumTransmissionUnit");
                   try
                   {
                      // Read with getAsUInt64, unlike the speed/duplex getters, which use
                      // getAsUInt; this matches the per-element conversion used by
                      // MaximumTransmissionUnitAllowed.
                      ret = 
                         _naviObject.getPropertyByName("RequestedMaximumTransmissionUnit")
                            .getValue()
                            .   getAsUInt64();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property RequestedMaximumTransmissionUnit in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............RequestedMaximumTransmissionUnit
                
                /**
                   The host window size.
                */
                
                public
                long
                HostWindowSize()
                   throws Exception
                {
                
                   long ret = 0;
                   
                   testProperty("HostWindowSize");
                   try
                   {
                      // Uses getAsUInt64, the same conversion as the WindowSizesAllowed elements,
                      // so a returned size can be compared directly with that list.
                      ret = 
                         _naviObject.getPropertyByName("HostWindowSize")
                            .getValue()
                            .   getAsUInt64();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property HostWindowSize in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............HostWindowSize
                
                /**
                   The replication window size.
                */
                
                public
                long
                ReplicationWindowSize()
                   throws Exception
                {
                
                   long ret = 0;
                   
                   testProperty("ReplicationWindowSize");
                   try
                   {
                      // Same getAsUInt64 read as HostWindowSize, for the property
                      // "ReplicationWindowSize".
                      ret = 
                         _naviObject.getPropertyByName("ReplicationWindowSize")
                            .getValue()
                            .   getAsUInt64();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property ReplicationWindowSize in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............ReplicationWindowSize
                
                /**
                   The flow control setting.
                */
                
                public
                long
                FlowControl()
                   throws Exception
                {
                
                   long ret = 0;
                   
                   testProperty("FlowControl");
                   try
                   {
                      // Read with getAsUInt, the same conversion as PortSpeedDuplex, rather than
                      // getAsUInt64.
                      ret = 
                         _naviObject.getPropertyByName("FlowControl")
                            .getValue()
                            .   getAsUInt();
                   }
                   catch(Exception e)
                   {
                      //propagate exception out
                      JNfxLog.ERROR("Exception detected obtaining property FlowControl in class Clar_NetworkPort", "Clar_NetworkPort");
                      throw e;                                                                     
                   }
   
                   return ret;
                }
                //end .............FlowControl
                              
            /**
               Enables the network port. Returns the reported Navi_Error, or null if the call 
returned no value.
            */
               
               public
               JNavi_Error
               Enable(        )
                  throws Exception
               {
                  
                  // Remains null when executeMethod returns no value; only a non-null result is
                  // turned into a JNavi_Error.
                  JNavi_Error ret = null;
         
                  // Enable takes no input arguments, so an empty parameter array is sent.
                  INaviActualParameter[] ap = new INaviActualParameter[0];
                     
                  // A fresh, empty ParamArrayList is built for each call and passed to
                  // executeMethod together with ap.
                  ParamArrayList plist = new ParamArrayList();
               
                  // Runs the remote method named "Enable" on this port; this call sits outside the
                  // try, so an exception it throws propagates without the log line below.
                  INaviValue resultObj = 
                     _naviObject.executeMethod(
                         "Enable" 
                        ,ap
                        ,plist);
               
                  // A null result means the caller receives null; any other value is converted
                  // below.
                  if ( resultObj != null ) 
                  {
                     try
                     {
                        // Copies the returned value into an object of class "Navi_Error" and wraps
                        // it through JNavi_ErrorFactory; if either step fails, the catch logs the
                        // failure and rethrows it.
                        ret = 
                           JNavi_ErrorFactory.Create(
                           WrapperUtility.CopyObjectFromValue(resultObj, "Navi_Error")
                           ,true);
               
                     }
                     catch(Exception e)
                     {
                     //propagate exception out
                     JNfxLog.ERROR("Exception generated in method Enable obtaining return result", "Enable");
                     // Rethrows the same exception, so the caller sees the original failure after
                     // it has been logged.
                     throw e;                                                                     
                     }
                        
                  }
               
                  return ret;
               
               }
            //end .............Enable       

            /**
               Disables the network port. Returns the reported Navi_Error, or null if the call 
returned no value.
            */
               
               public
               JNavi_Error
               Disable(        )
                  throws Exception
               {
                  
                  JNavi_Error ret = null;
         
                  // Same empty parameter list as Enable, since Disable takes no inputs.
                  INaviActualParameter[] ap = new INaviActualParameter[0];
                     
                  ParamArrayList plist = new ParamArrayList();
               
                  // Identical to Enable apart from the remote method name "Disable"; exceptions
                  // from this call are not logged here.
                  INaviValue resultObj = 
                     _naviObject.executeMethod(
                         "Disable" 
                        ,ap
                        ,plist);
               
                  // null in, null out: the caller gets a JNavi_Error only when the remote call
                  // returned something.
                  if ( resultObj != null ) 
                  {
                     try
                     {
                        // Same conversion of the returned value into a Navi_Error wrapper as in
                        // Enable.
                        ret = 
                           JNavi_ErrorFactory.Create(
                           WrapperUtility.CopyObjectFromValue(resultObj, "Navi_Error")
                           ,true);
               
                     }
                     catch(Exception e)
                     {
                     //propagate exception out
                     JNfxLog.ERROR("Exception generated in method Disable obtaining return result", "Disable");
                     throw e;                                                                     
                     }
                        
                  }
               
                  return ret;
               
               }
            //end .............Disable      

         
			/**
				Modifies the port settings, given as XML.
			*/
			
			public
			JNavi_Error 
			ModifySettings(
				String Clar_NetworkPortSettingsAsXML)
				throws Exception
			{
				
				JNavi_Error ret = null;

				// Exactly one actual parameter is sent, named "Clar_NetworkPortSettingsAsXML" and
				// carrying the caller's string as given; this method does not check or parse the
				// XML.
				INaviActualParameter[] ap = new INaviActualParameter[1];
					ap[0] = 
							new Param(
					"Clar_NetworkPortSettingsAsXML" 
					,Clar_NetworkPortSettingsAsXML 
					);

				ParamArrayList plist = new ParamArrayList();
			
				// Calls "ModifySettings" remotely with that single parameter; an exception from
				// the call itself propagates unlogged, while one from converting the result is
				// logged below.
				INaviValue resultObj = 
							_naviObject.executeMethod(
						"ModifySettings" 
			   		,ap
			   		,plist);

				// Same null-result handling as Enable: no returned value means this method returns
				// null.
				if ( resultObj != null ) 
				{
					try
					{
						// Copies the returned value into an object of class "Navi_Error" and wraps
						// it through JNavi_ErrorFactory, just as Enable does.
						ret = 
							JNavi_ErrorFactory.Create(
							WrapperUtility.CopyObjectFromValue(resultObj, "Navi_Error")
							,true);

						}
						catch(Exception e)
						{
						//propagate exception out
						JNfxLog.ERROR("Exception generated in method ModifySettings obtaining return result", "ModifySettings");
						throw e;                                                                     
						}
						
					}

				return ret;

				}
				//end .............ModifySettings
            
                /**
                   Adds a virtual port to this network port.
                */
                
                public
                JNavi_Error 
                AddVirtualPort(
                   JClar_VirtualPort VirtualPort 
                   )
                      throws Exception
                {
                   
                   JNavi_Error ret = null;           
                         
                         
                   // The port being added is sent by its instance name, not as a whole object; a
                   // null VirtualPort throws NullPointerException here, before any remote call and
                   // outside any try.
                   INaviInstanceName naviObjCIMName = VirtualPort.getNaviObject().getInstanceName();
                   INaviActualParameter[] ap = new INaviActualParameter[1];
                      // The parameter name "VirtualPort" is paired with that instance name, so
                      // this single entry is the only argument the remote method receives.
                      ap[0] =new Param(
                           "VirtualPort" 
                         ,naviObjCIMName);
                
                                  
                   ParamArrayList plist = new ParamArrayList();
                
                   // Runs "AddVirtualPort" on this network port, not on the virtual port, so the
                   // change is requested through this port's object.
                   INaviValue resultObj = 
                         _naviObject.executeMethod(
                            "AddVirtualPort" 
                           ,ap
                           ,plist);
                
                   // A null result gives a null return, the same rule as every remote-method
                   // wrapper in this class.
                   if ( resultObj != null ) 
                   {
                         try
                         {
                            // Copies the returned value into an object of class "Navi_Error" and
                            // wraps it through JNavi_ErrorFactory, as the other remote-method
                            // wrappers do.
                            ret = 
                               JNavi_ErrorFactory.Create(
                               WrapperUtility.CopyObjectFromValue(resultObj, "Navi_Error")
                               ,true);
                
                         }
                         catch(Exception e)
                         {
                            //propagate exception out
                            JNfxLog.ERROR("Exception generated in method AddVirtualPort obtaining return result", "AddVirtualPort");
                            throw e;                                                                     
                         }
                         
                   }
                
                   return ret;
                
                }
                //end .............AddVirtualPort

                /**
                   Removes a virtual port from this network port.
                */
                
                public
                JNavi_Error 
                RemoveVirtualPort(
                   JClar_VirtualPort VirtualPort 
                   )
                      throws Exception
                {
                   
                   JNavi_Error ret = null;           
                         
                         
                   // Mirrors AddVirtualPort: the instance name is taken from the argument, and a
                   // null argument fails here before the remote call.
                   INaviInstanceName naviObjCIMName = VirtualPort.getNaviObject().getInstanceName();
                   INaviActualParameter[] ap = new INaviActualParameter[1];
                      ap[0] =new Param(
                           "VirtualPort" 
                         ,naviObjCIMName);
                
                                  
                   ParamArrayList plist = new ParamArrayList();
                
                   // Identical to AddVirtualPort apart from the remote method name
                   // "RemoveVirtualPort".
                   INaviValue resultObj = 
                         _naviObject.executeMethod(
                            "RemoveVirtualPort" 
                           ,ap
                           ,plist);
                
                   if ( resultObj != null ) 
                   {
                         try
                         {
                            // Same conversion of the returned value into a Navi_Error wrapper as
                            // in AddVirtualPort.
                            ret = 
                               JNavi_ErrorFactory.Create(
                               WrapperUtility.CopyObjectFromValue(resultObj, "Navi_Error")
                               ,true);
                
                         }
                         catch(Exception e)
                         {
                            //propagate exception out
                            JNfxLog.ERROR("Exception generated in method RemoveVirtualPort obtaining return result", "RemoveVirtualPort");
                            throw e;                                                                     
                         }
                         
                   }
                
                   return ret;
                
                }
                //end .............RemoveVirtualPort
            
            
                 /**
                   Associator to SPEndpointCapabilities.
                 
                   This call returns an array of JClar_SPEndpointCapabilities objects
                   associated through the Clar_NetworkPortHas_SPEndpointCapabilities link,
                   or null if there are none.
                */
                public
                JClar_SPEndpointCapabilities[] 
                Clar_NetworkPortHas_SPEndpointCapabilities(
                         String[] propertiesNeeded)
                {
                   
                   // Returned unchanged when nothing is associated, so callers must check for null
                   // rather than for an empty array.
                   JClar_SPEndpointCapabilities[] retobjs = null;
                   
                   String assocClassName = 
                      "Clar_NetworkPortHas_SPEndpointCapabilities";
                      
                   String resultClassName = 
                      "Clar_SPEndpointCapabilities";
                      
                   // Asks the remote object for associators by association class and result class,
                   // passing propertiesNeeded through, then turns the returned values into
                   // INaviObjects; this method declares no checked exceptions, so only unchecked
                   // ones can escape from these calls.
                   INaviObject[] objects = 
                      CIMAPI.NaviValuesToNaviObjects( 
                         _naviObject.associators(
                            assocClassName,
                            resultClassName,
                            propertiesNeeded) );
                   
                   // Both a null and an empty result leave retobjs null; an array is allocated
                   // only when at least one object came back.
                   if (objects != null && objects.length != 0)
                   {
                      int len = objects.length;
                      retobjs = new JClar_SPEndpointCapabilities[len];
                      for (int i = 0; i < len; i++ )
                      {
                         // Each object is wrapped with the same propertiesNeeded used in the
                         // query, so every wrapper is built with the property list that was
                         // fetched; the order of the remote result is kept.
                         retobjs[i] = 
                            JClar_SPEndpointCapabilitiesFactory.Create(objects[i],
                            propertiesNeeded);
                      }
                   }
                   
                   return retobjs;
                }
            
                /**
               
                   Associator to iSCSINode.
                   
                   This call returns an array of JClar_iSCSINode objects
                   associated through the Clar_iSCSINodeHas_NetworkPort link,
                   or null if there are none.
                */
                
                public
                JClar_iSCSINode[] 
                Clar_iSCSINodeHas_NetworkPort(
                         String[] propertiesNeeded)
                {
               
                   JClar_iSCSINode[] retobjs = null;
                   
                   String assocClassName = 
                      "Clar_iSCSINodeHas_NetworkPort";
                      
                   String resultClassName = 
                      "Clar_iSCSINode";
                      
                   // Same associator lookup as the previous method, here through
                   // "Clar_iSCSINodeHas_NetworkPort" to "Clar_iSCSINode".
                   INaviObject[] objects = 
                      CIMAPI.NaviValuesToNaviObjects( 
                         _naviObject.associators(
                            assocClassName,
                            resultClassName,
                            propertiesNeeded) );
                   
                   // No associated nodes, whether the result is null or empty, means a null
                   // return.
                   if (objects != null && objects.length != 0)
                   {
                      int len = objects.length;
                      retobjs = new JClar_iSCSINode[len];
                      for (int i = 0; i < len; i++ )
                      {
                         retobjs[i] = 
                            JClar_iSCSINodeFactory.Create(objects[i],
                            propertiesNeeded);
                      }
                   }
                   
                   return retobjs;
                }
            
                
            
                 /**
                   Associator to NaviNetwork_SPNetAdmin.
                 
                   This call returns an array of JNaviNetwork_SPNetAdmin objects
                   associated through the NaviNetwork_SPNetAdminHas_NetworkPort link,
                   or null if there are none.
                */
                
                public
                JNaviNetwork_SPNetAdmin[] 
                NaviNetwork_SPNetAdminHas_NetworkPort(
                         String[] propertiesNeeded)
                {
                   
                   JNaviNetwork_SPNetAdmin[] retobjs = null;
                   
                   String assocClassName = 
                      "NaviNetwork_SPNetAdminHas_NetworkPort";
                      
                   String resultClassName = 
                      "NaviNetwork_SPNetAdmin";
                      
                   // Looks up "NaviNetwork_SPNetAdmin" objects linked to this port through
                   // "NaviNetwork_SPNetAdminHas_NetworkPort", with the same null-when-empty result
                   // as the other associators.
                   INaviObject[] objects = 
                      CIMAPI.NaviValuesToNaviObjects( 
                         _naviObject.associators(
                            assocClassName,
                            resultClassName,
                            propertiesNeeded) );
                   
                   if (objects != null && objects.length != 0)
                   {
                      int len = objects.length;
                      retobjs = new JNaviNetwork_SPNetAdmin[len];
                      for (int i = 0; i < len; i++ )
                      {
                         retobjs[i] = 
                            JNaviNetwork_SPNetAdminFactory.Create(objects[i],
                            propertiesNeeded);
                      }
                   }
                   
                   return retobjs;
                }
            

                
            
                 /**
               
                   Associator to VirtualPort.
                   
                   This call returns an array of JClar_VirtualPort objects
                   associated through the Clar_NetworkPortHas_VirtualPort link,
                   or null if there are none.
                */
                
                public
                JClar_VirtualPort[] 
                Clar_NetworkPortHas_VirtualPort(
                         String[] propertiesNeeded)
                {
               
                   JClar_VirtualPort[] retobjs = null;
                   
                   String assocClassName = 
                      "Clar_NetworkPortHas_VirtualPort";
                      
                   String resultClassName = 
                      "Clar_VirtualPort";
                      
                   // Finds the virtual ports already linked to this port; AddVirtualPort and
                   // RemoveVirtualPort take JClar_VirtualPort objects of the same kind as those
                   // returned here.
                   INaviObject[] objects = 
                      CIMAPI.NaviValuesToNaviObjects( 
                         _naviObject.associators(
                            assocClassName,
                            resultClassName,
                            propertiesNeeded) );
                   
                   // An empty link set gives null, so a caller counting virtual ports should treat
                   // null as zero.
                   if (objects != null && objects.length != 0)
                   {
                      int len = objects.length;
                      retobjs = new JClar_VirtualPort[len];
                      for (int i = 0; i < len; i++ )
                      {
                         retobjs[i] = 
                            JClar_VirtualPortFactory.Create(objects[i],
                            propertiesNeeded);
                      }
                   }
                   
                   return retobjs;
                }
            
                
            
                 /**
                   Associator to VirtualPortCapabilities.
                 
                   This call returns an array of JClar_VirtualPortCapabilities objects
                   associated through the Clar_NetworkPortHas_VirtualPortCapabilities link,
                   or null if there are none.
                */
                
                public
                JClar_VirtualPortCapabilities[] 
                Clar_NetworkPortHas_VirtualPortCapabilities(
                         String[] propertiesNeeded)
                {
                   
                   JClar_VirtualPortCapabilities[] retobjs = null;
                   
                   String assocClassName = 
                      "Clar_NetworkPortHas_VirtualPortCapabilities";
                      
                   String resultClassName = 
                      "Clar_VirtualPortCapabilities";
                      
                   // Same associator pattern, through
                   // "Clar_NetworkPortHas_VirtualPortCapabilities" to
                   // "Clar_VirtualPortCapabilities".
                   INaviObject[] objects = 
                      CIMAPI.NaviValuesToNaviObjects( 
                         _naviObject.associators(
                            assocClassName,
                            resultClassName,
                            propertiesNeeded) );
                   
                   if (objects != null && objects.length != 0)
                   {
                      int len = objects.length;
                      retobjs = new JClar_VirtualPortCapabilities[len];
                      for (int i = 0; i < len; i++ )
                      {
                         retobjs[i] = 
                            JClar_VirtualPortCapabilitiesFactory.Create(objects[i],
                            propertiesNeeded);
                      }
                   }
                   
                   return retobjs;
                }
            
                
            
                 /**
               
                   Associator to SPPort.
                   
                   This call returns an array of JEV_SPPort objects
                   associated through the Clar_NetworkPortHas_iSCSIFEPort link,
                   or null if there are none.
                */
                
                public
                JEV_SPPort[] 
                Clar_NetworkPortHas_iSCSIFEPort(
                         String[] propertiesNeeded)
                {
               
                   JEV_SPPort[] retobjs = null;
                   
                   String assocClassName = 
                      "Clar_NetworkPortHas_iSCSIFEPort";
                      
                   String resultClassName = 
                      "EV_SPPort";
                      
                   // The association is "Clar_NetworkPortHas_iSCSIFEPort", but the result class
                   // requested is "EV_SPPort", so the objects come back as JEV_SPPort wrappers.
                   INaviObject[] objects = 
                      CIMAPI.NaviValuesToNaviObjects( 
                         _naviObject.associators(
                            assocClassName,
                            resultClassName,
                            propertiesNeeded) );
                   
                   if (objects != null && objects.length != 0)
                   {
                      int len = objects.length;
                      retobjs = new JEV_SPPort[len];
                      for (int i = 0; i < len; i++ )
                      {
                         // Each wrapper is built through JEV_SPPortFactory, keeping the order in
                         // which the associators call returned the objects.
                         retobjs[i] = 
                            JEV_SPPortFactory.Create(objects[i],
                            propertiesNeeded);
                      }
                   }
                   
                   return retobjs;
                }
            

}
