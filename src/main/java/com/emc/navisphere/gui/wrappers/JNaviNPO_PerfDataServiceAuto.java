/*
 * Wraps a remote NaviNPO_PerfDataService object behind typed Java calls. Two getters read named
 * properties through _naviObject. Each operation packs its arguments into Param objects, invokes
 * the remote method of the same name with executeMethod, and converts any return value into a
 * JNavi_Error. Output parameters come back in a ParamArrayList that the call fills; each method
 * scans that list by name and writes results into holders the caller supplies: one-element arrays
 * for scalars, and Vectors for lists of JNaviNPO_PerfData wrappers. Input wrappers are sent by
 * instance name only, and the three archive methods each take an archive name.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * Class:	JNaviNPO_PerfDataServiceAuto.java
 **/
public class JNaviNPO_PerfDataServiceAuto extends JEV_BASE {
  /**
   * Each constructor passes its arguments unchanged to the matching JEV_BASE constructor; this
   * class declares no fields of its own.
   */
  public JNaviNPO_PerfDataServiceAuto(INaviObject naviObject) { super(naviObject); }
  
  public JNaviNPO_PerfDataServiceAuto(INaviObject naviObject, boolean TRONDEMAND) { super(naviObject, TRONDEMAND); }
  
  public JNaviNPO_PerfDataServiceAuto(INaviObject naviObject, String[] propertyList) { super(naviObject, propertyList); }
  
  public JNaviNPO_PerfDataServiceAuto(INaviObject naviObject, boolean TRONDEMAND, String[] propertyList) { super(naviObject, TRONDEMAND, propertyList); }
  
  /**
   * Calls testProperty before the read, then fetches the ServiceName property as a string. Any
   * failure in the read is logged under the class name and rethrown, so the caller gets the
   * exception and not the "unavailable" starting value.
   */
  public String ServiceName()
      throws Exception
  {
      String result = "unavailable";
      testProperty("ServiceName");
  	try {
  	    result = _naviObject.getPropertyByName("ServiceName").getValue().getAsString();
  	} catch (Exception naviException) {
  		JNfxLog.ERROR("Exception detected obtaining property ServiceName in class NaviNPO_PerfDataService",
  				      "NaviNPO_PerfDataService");
  		throw naviException;
  	}
  	return result;
  }
  
  /**
   * Follows the same read, log and rethrow pattern as ServiceName, but converts the HasNewData
   * property with getAsBool.
   */
  public boolean HasNewData()
      throws Exception
  {
      boolean result = false;
      testProperty("HasNewData");
  	try {
  	    result = _naviObject.getPropertyByName("HasNewData").getValue().getAsBool();
  	} catch (Exception naviException) {
  		JNfxLog.ERROR("Exception detected obtaining property HasNewData in class NaviNPO_PerfDataService",
  				      "NaviNPO_PerfDataService");
  		throw naviException;
  	}
  	return result;
  }
  
  //The method given below has one or more parameters whose data type is
  //being returned by reference
  
  
  public JNavi_Error GetLatestPerf( String npoClassID, JNaviNPO_PerfData value[] ) throws Exception
  {
  	// The result stays null unless executeMethod returns a value, which is then converted to a
  	// JNavi_Error. value is an in/out holder: value[0] must already hold a wrapper, because its
  	// instance name is sent as the input, and on return it is replaced by the first
  	// JNaviNPO_PerfData the call yields.
  	JNavi_Error naviError = null;
  	
  	Param param0 = new Param("npoClassID", npoClassID );
  	
  	// Dereferences value[0] before any remote call, so a zero-length array throws
  	// ArrayIndexOutOfBoundsException and a null element throws NullPointerException.
  	Param param1 = new Param("value", value[0].getNaviObject().getInstanceName() );

  	INaviActualParameter[] parameters = new INaviActualParameter[] { param0, param1 };
  	// Starts empty; executeMethod fills it with the output parameters that the loop below reads by
  	// name.
  	ParamArrayList parameterList = new ParamArrayList();
  	
  	// Exceptions thrown by executeMethod itself are not caught here, so they reach the caller
  	// without a log entry.
  	com.emc.navisphere.commapi.interfaces.INaviValue retValue = _naviObject.executeMethod("GetLatestPerf",
			                                              parameters,
			                                              parameterList);
  	
  	if ( retValue != null ) {
  		try {
  		    // If converting the return value fails, the error is logged and rethrown, and the
  		    // output parameters are then never read.
  		    naviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"Navi_Error"),true);
  		} catch (Exception naviException) {
  			JNfxLog.ERROR("Exception generated in method GetLatestPerf obtaining return result",
	                      "GetLatestPerf");
	        throw naviException;
  		}
  	}
  	//cast the parameter list to a typed array
      INaviActualParameter[] asArrayParamList = (((INaviActualParameter[]) parameterList.toArray(new INaviActualParameter[parameterList.size()])));
  		    		
      //capture output paramters
      for ( int i = 0; i < asArrayParamList.length; i++ ) {
      	if ( asArrayParamList[i] != null ) {
      		if ( asArrayParamList[i].getName().compareTo("value") == 0 ) { 
                try {
      		    	// The output may arrive either as an array or as a single object. For an array
      		    	// only element 0 is used: a three-element result sets value[0] from the first
      		    	// element and ignores the other two.
      		    	if ( asArrayParamList[i].getValue().getType().isArray() ) {
                    	//check to see if valid data returned
      		    		INaviValue[] retVals = asArrayParamList[i].getValue().getAsArray();
                    	// A null or empty array leaves value[0] holding the wrapper the caller
                    	// passed in.
                    	if ( (retVals != null) && (retVals.length > 0) ) {
      		    		    value[0] = JNaviNPO_PerfDataFactory.Create(asArrayParamList[i].getValue().getAsArray()[0].getAsObject(),true);
                    	}
      		    	} else {
      		    	    value[0] = JNaviNPO_PerfDataFactory.Create(asArrayParamList[i].getValue().getAsObject(),true);
      		    	}
      		    } catch (Exception naviException) { 
      		    	JNfxLog.ERROR("Exception retrieving output parameter value in method GetLatestPerf",
		                          "GetLatestPerf");
      		    	// Clears the holder so the caller does not keep the input wrapper after a
      		    	// failed read, then rethrows.
      		    	value[0] = null;
                    throw naviException;
      		    }
      	    }
      	}
      }
  	return naviError;
  }
  
  
  /**
   * Sends the minute count, the class ID and the instance names of every wrapper already in
   * values, then appends each returned JNaviNPO_PerfData to that same Vector. Existing elements
   * stay in front: two input wrappers plus a three-element result leave five elements. Every
   * element must be a JEV_BASE, or the cast throws ClassCastException.
   */
  public JNavi_Error GetPerf( long numOfMinutes, String npoClassID, Vector values ) throws Exception
  {
  	JNavi_Error naviError = null;
  	
  	Param param0 = new Param("numOfMinutes", numOfMinutes );
  	
  	Param param1 = new Param("npoClassID", npoClassID );
  	
  	// Sized from the Vector before the call, so only the inputs are sent and not the results
  	// appended afterwards.
  	Value[] Values = new Value[values.size()];
  	
  	for (int i = 0; i < values.size(); i++) {
  	    JEV_BASE member = (JEV_BASE)values.elementAt(i);
  	  
  	  	Values[i] = new Value( member.getNaviObject().getInstanceName() );
  	}
  	  	
  	Param param2 = new Param("values", Values, "array");
  	
  	INaviActualParameter[] parameters = new INaviActualParameter[] { param0,param1,param2 };

  	ParamArrayList parameterList = new ParamArrayList();
  	
  	com.emc.navisphere.commapi.interfaces.INaviValue retValue = _naviObject.executeMethod("GetPerf",
			                                              parameters,
			                                              parameterList);
  	
  	if ( retValue != null ) {
  		try {
  		    naviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"Navi_Error"),true);
  		} catch (Exception naviException) {
  			JNfxLog.ERROR("Exception generated in method GetPerf obtaining return result",
	                      "GetPerf");
	        throw naviException;
  		}
  	}
  	//cast the parameter list to a typed array
      INaviActualParameter[] asArrayParamList = (((INaviActualParameter[]) parameterList.toArray(new INaviActualParameter[parameterList.size()])));
  		    		
      //capture output paramters
      for ( int i = 0; i < asArrayParamList.length; i++ ) {
      	if ( asArrayParamList[i] != null ) {
		
                if ( asArrayParamList[i].getName().compareTo("values") == 0 ) { 
  		    	    try {
      		    	    // An array result is expanded element by element, while a single object
      		    	    // adds exactly one element.
      		    	    if ( asArrayParamList[i].getValue().getType().isArray() ) {
    		    		    INaviValue[] retVals = asArrayParamList[i].getValue().getAsArray();
    		    		    for ( int ndx = 0; ndx < retVals.length; ndx++ ) {
    		    		    	// If a conversion fails partway through the array, the elements
    		    		    	// already appended stay in values when the exception is rethrown.
    		    		    	values.add(JNaviNPO_PerfDataFactory.Create(asArrayParamList[i].getValue().getAsArray()[ndx].getAsObject(), true));
    		    		    }
      		    	    } else {
      		    	    	values.add(JNaviNPO_PerfDataFactory.Create(asArrayParamList[i].getValue().getAsObject(), true));
      		    	    }
      		        } catch (Exception naviException) {
      		    	    JNfxLog.ERROR("Exception retrieving output parameter values in method GetPerf",
		                              "GetPerf");
                        throw naviException;
  		        }
  	         }
	    
      	}
      }
  	return naviError;
  }
  
  
  /**
   * Works like GetPerf but takes several class IDs and no minute count. Each ID becomes a Value in
   * an array parameter, and results are appended to value after the wrappers it already holds. An
   * empty npoClassID sends an empty array, and a null one throws NullPointerException at
   * npoClassID.length.
   */
  public JNavi_Error GetAllLatestPerf( String[] npoClassID, Vector value ) throws Exception
  {
  	JNavi_Error naviError = null;
  	
  	Value[] NpoClassIds = new Value[npoClassID.length];
  	
  	for (int i = 0; i < npoClassID.length; i++) {
  	  	
  	  	NpoClassIds[i] = new Value( npoClassID[i] );
  	}
  	  	
  	Param param0 = new Param("npoClassID", NpoClassIds, "array");
  	
  	// Only the wrappers' instance names are sent; the wrappers themselves stay in value, ahead of
  	// anything appended later.
  	Value[] Values = new Value[value.size()];
  	for (int i = 0; i < value.size(); i++) {
  	  	JEV_BASE member = (JEV_BASE)value.elementAt(i);
  	  	Values[i] = new Value( member.getNaviObject().getInstanceName() );
  	}
  	
  	Param param1 = new Param("value", Values, "array");

  	INaviActualParameter[] parameters = new INaviActualParameter[] { param0, param1 };
  	ParamArrayList parameterList = new ParamArrayList();
  	
  	com.emc.navisphere.commapi.interfaces.INaviValue retValue = _naviObject.executeMethod("GetAllLatestPerf",
			                                              parameters,
			                                              parameterList);
  	
  	if ( retValue != null ) {
  		try {
  		    naviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"Navi_Error"),true);
  		} catch (Exception naviException) {
  			JNfxLog.ERROR("Exception generated in method GetAllLatestPerf obtaining return result",
	                      "GetAllLatestPerf");
	        throw naviException;
  		}
  	}
  	//cast the parameter list to a typed array
      INaviActualParameter[] asArrayParamList = (((INaviActualParameter[]) parameterList.toArray(new INaviActualParameter[parameterList.size()])));
  		    		
      //capture output paramters
      for ( int i = 0; i < asArrayParamList.length; i++ ) {
      	if ( asArrayParamList[i] != null ) {
      		if ( asArrayParamList[i].getName().compareTo("value") == 0 ) { 
                try {
      		    	if ( asArrayParamList[i].getValue().getType().isArray() ) {
    		    		INaviValue[] retVals = asArrayParamList[i].getValue().getAsArray();
    		    		for ( int ndx = 0; ndx < retVals.length; ndx++ ) {
    		    			value.add(JNaviNPO_PerfDataFactory.Create(asArrayParamList[i].getValue().getAsArray()[ndx].getAsObject(),true));
    		    		}
      		    	} else {
      		    	    value.add(JNaviNPO_PerfDataFactory.Create(asArrayParamList[i].getValue().getAsObject(),true));
      		    	}
      		    } catch (Exception naviException) {
      		    	JNfxLog.ERROR("Exception retrieving output parameter value in method GetAllLatestPerf",
		                          "GetAllLatestPerf");
                    throw naviException;
      		    }
      	    }
      	}
      }
  	return naviError;
  }
  
  
  /**
   * Combines the inputs of GetPerf and GetAllLatestPerf: a minute count, an array of class IDs and
   * the instance names of the wrappers in values. Returned perf data is appended to values in the
   * order received.
   */
  public JNavi_Error GetAllPerf( long numOfMinutes, String[] npoClassID, Vector values ) throws Exception
  {
  	JNavi_Error naviError = null;
  	
  	Param param0 = new Param("numOfMinutes", numOfMinutes );
  	
  	Value[] NpoClassIds = new Value[npoClassID.length];
  	for (int i = 0; i < npoClassID.length; i++) {
  	  	
  	  	NpoClassIds[i] = new Value( npoClassID[i] );
  	}
  	Param param1 = new Param("npoClassID", NpoClassIds, "array");
  	
  	Value[] Values = new Value[values.size()];
  	
  	for (int i = 0; i < values.size(); i++) {
  	    JEV_BASE member = (JEV_BASE)values.elementAt(i);
  	  
  	  	Values[i] = new Value( member.getNaviObject().getInstanceName() );
  	}
  	  	
  	Param param2 = new Param("values", Values, "array");
  	
  	INaviActualParameter[] parameters = new INaviActualParameter[] { param0,param1,param2 };

  	ParamArrayList parameterList = new ParamArrayList();
  	
  	com.emc.navisphere.commapi.interfaces.INaviValue retValue = _naviObject.executeMethod("GetAllPerf",
			                                              parameters,
			                                              parameterList);
  	
  	if ( retValue != null ) {
  		try {
  		    naviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"Navi_Error"),true);
  		} catch (Exception naviException) {
  			JNfxLog.ERROR("Exception generated in method GetAllPerf obtaining return result",
	                      "GetAllPerf");
	        throw naviException;
  		}
  	}
  	//cast the parameter list to a typed array
      INaviActualParameter[] asArrayParamList = (((INaviActualParameter[]) parameterList.toArray(new INaviActualParameter[parameterList.size()])));
  		    		
      //capture output paramters
      for ( int i = 0; i < asArrayParamList.length; i++ ) {
      	if ( asArrayParamList[i] != null ) {
		
                if ( asArrayParamList[i].getName().compareTo("values") == 0 ) { 
  		    	    try {
      		    	    if ( asArrayParamList[i].getValue().getType().isArray() ) {
    		    		    INaviValue[] retVals = asArrayParamList[i].getValue().getAsArray();
    		    		    for ( int ndx = 0; ndx < retVals.length; ndx++ ) {
    		    		    	values.add(JNaviNPO_PerfDataFactory.Create(asArrayParamList[i].getValue().getAsArray()[ndx].getAsObject(), true));
    		    		    }
      		    	    } else {
      		    	    	values.add(JNaviNPO_PerfDataFactory.Create(asArrayParamList[i].getValue().getAsObject(), true));
      		    	    }
      		        } catch (Exception naviException) {
      		    	    JNfxLog.ERROR("Exception retrieving output parameter values in method GetAllPerf",
		                              "GetAllPerf");
                        throw naviException;
  		        }
  	         }
	    
      	}
      }
  	return naviError;
  }
  
  
  /**
   * archiveName is an in/out holder. archiveName[0] is sent and, if the service returns an
   * archiveName output, overwritten with it; a zero-length array throws before the call is made.
   */
  public JNavi_Error CreateArchive( String[] archiveName ) throws Exception
  {
  	JNavi_Error naviError = null;
  	
  	Param param0 = new Param("archiveName", archiveName[0] );
  	
  	INaviActualParameter[] parameters = new INaviActualParameter[] { param0 };
  	ParamArrayList parameterList = new ParamArrayList();
  	
  	com.emc.navisphere.commapi.interfaces.INaviValue retValue = _naviObject.executeMethod("CreateArchive",
			                                              parameters,
			                                              parameterList);
  	
  	if ( retValue != null ) {
  		try {
  		    naviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"Navi_Error"),true);
  		} catch (Exception naviException) {
  			JNfxLog.ERROR("Exception generated in method CreateArchive obtaining return result",
	                      "CreateArchive");
	        throw naviException;
  		}
  	}
  	//cast the parameter list to a typed array
      INaviActualParameter[] asArrayParamList = (((INaviActualParameter[]) parameterList.toArray(new INaviActualParameter[parameterList.size()])));
  		    		
      //capture output paramters
      for ( int i = 0; i < asArrayParamList.length; i++ ) {
      	if ( asArrayParamList[i] != null ) {
      		if ( asArrayParamList[i].getName().compareTo("archiveName") == 0 ) { 
                try {
      		    	if ( asArrayParamList[i].getValue().getType().isArray() ) {
      		    	    // For an array output only the first string is taken.
      		    	    archiveName[0] = asArrayParamList[i].getValue().getAsArray()[0].getAsString();
      		    	} else {
      		    	    archiveName[0] = asArrayParamList[i].getValue().getAsString();
      		    	}
      		    } catch (Exception naviException) {
      		    	JNfxLog.ERROR("Exception retrieving output parameter archiveName in method CreateArchive",
		                          "CreateArchive");
      		    	// Sets the holder to "unavailable" before rethrowing, so the caller does not
      		    	// keep the name it sent after a failed read.
      		    	archiveName[0] = "unavailable";
                    throw naviException;
      		    }
      	    }
      	}
      }
  	return naviError;
  }
  
  
  /**
   * done and fileSize are one-element holders. Their current values are sent, then replaced from
   * outputs of the same names; a holder whose output is absent keeps its sent value.
   */
  public JNavi_Error GetCreateArchiveResult( String archiveName, boolean[] done, long[] fileSize ) throws Exception
  {
  	JNavi_Error naviError = null;
  	
  	Param param0 = new Param("archiveName", archiveName );
  	
  	Param param1 = new Param("done", done[0] );
  	
  	Param param2 = new Param("fileSize", fileSize[0] );
  	
  	INaviActualParameter[] parameters = new INaviActualParameter[] { param0,param1,param2 };

  	ParamArrayList parameterList = new ParamArrayList();
  	
  	com.emc.navisphere.commapi.interfaces.INaviValue retValue = _naviObject.executeMethod("GetCreateArchiveResult",
			                                              parameters,
			                                              parameterList);
  	
  	if ( retValue != null ) {
  		try {
  		    naviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"Navi_Error"),true);
  		} catch (Exception naviException) {
  			JNfxLog.ERROR("Exception generated in method GetCreateArchiveResult obtaining return result",
	                      "GetCreateArchiveResult");
	        throw naviException;
  		}
  	}
  	//cast the parameter list to a typed array
      INaviActualParameter[] asArrayParamList = (((INaviActualParameter[]) parameterList.toArray(new INaviActualParameter[parameterList.size()])));
  		    		
      //capture output paramters
      for ( int i = 0; i < asArrayParamList.length; i++ ) {
      	if ( asArrayParamList[i] != null ) {

      		// The two name checks are separate ifs, so each entry in the list is tested against
      		// both names.
      		if ( asArrayParamList[i].getName().compareTo("done") == 0 ) { 
                try {
      		    	if ( asArrayParamList[i].getValue().getType().isArray() ) {
      		    	    done[0] = asArrayParamList[i].getValue().getAsArray()[0].getAsBool();
      		    	} else {
      		    	    done[0] = asArrayParamList[i].getValue().getAsBool();
      		    	}
      		    } catch (Exception naviException) {
      		    	JNfxLog.ERROR("Exception retrieving output parameter done in method GetCreateArchiveResult",
		                          "GetCreateArchiveResult");
      		    	done[0] = false;
      		    	// Throwing here ends the loop, so a fileSize entry later in the list is not
      		    	// read and fileSize[0] keeps its sent value.
      		    	throw naviException;
      		    }
      	}
		
      		if ( asArrayParamList[i].getName().compareTo("fileSize") == 0 ) { 
                try {
      		    	if ( asArrayParamList[i].getValue().getType().isArray() ) {
      		    	    // The value is read with getAsUInt and stored in the long holder.
      		    	    fileSize[0] = asArrayParamList[i].getValue().getAsArray()[0].getAsUInt();
      		    	} else {
      		    	    fileSize[0] = asArrayParamList[i].getValue().getAsUInt();
      		    	}
      		    } catch (Exception naviException) {
      		    	JNfxLog.ERROR("Exception retrieving output parameter fileSize in method GetCreateArchiveResult",
		                          "GetCreateArchiveResult");
      		    	// Resets the holder to 0 before rethrowing.
      		    	fileSize[0] = 0L;
                    throw naviException;
      		    }
      	    }
      	}
      }
  	return naviError;
  }
  
  
  /**
   * Sends only the archive name and reads no output parameters. The result is null when
   * executeMethod returns nothing.
   */
  public JNavi_Error DeleteArchiveLog( String archiveName ) throws Exception
  {
  	JNavi_Error naviError = null;
  	
  	Param param0 = new Param("archiveName", archiveName );
  	
  	INaviActualParameter[] parameters = new INaviActualParameter[] { param0 };
  	ParamArrayList parameterList = new ParamArrayList();
  	
  	com.emc.navisphere.commapi.interfaces.INaviValue retValue = _naviObject.executeMethod("DeleteArchiveLog",
			                                              parameters,
			                                              parameterList);
  	
  	if ( retValue != null ) {
  		try {
  		    naviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"Navi_Error"),true);
  		} catch (Exception naviException) {
  			JNfxLog.ERROR("Exception generated in method DeleteArchiveLog obtaining return result",
	                      "DeleteArchiveLog");
	        throw naviException;
  		}
  	}
  	return naviError;
  }
  
  
  /**
   * Invokes the remote method with an empty argument array. As in DeleteArchiveLog, only the
   * return value is converted.
   */
  public JNavi_Error NotifyNewData() throws Exception
  {
  	JNavi_Error naviError = null;
  	
  	INaviActualParameter[] parameters = new INaviActualParameter[] { };
  	ParamArrayList parameterList = new ParamArrayList();
  	
  	com.emc.navisphere.commapi.interfaces.INaviValue retValue = _naviObject.executeMethod("NotifyNewData",
			                                              parameters,
			                                              parameterList);
  	
  	if ( retValue != null ) {
  		try {
  		    naviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retValue,"Navi_Error"),true);
  		} catch (Exception naviException) {
  			JNfxLog.ERROR("Exception generated in method NotifyNewData obtaining return result",
	                      "NotifyNewData");
	        throw naviException;
  		}
  	}
  	return naviError;
  }
  
}
