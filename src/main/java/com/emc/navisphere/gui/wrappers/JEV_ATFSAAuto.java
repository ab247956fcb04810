package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * <b>Wrapper Class for EV_ATFSA</b>
 * <p>
 * Representation of the All Trespass First Service Array (ATFSA) driver.
 */
public class JEV_ATFSAAuto extends JEV_ServerAttribute
{

  /** Constructor for JEV_ATFSA
   * @param obj  INaviObject which is a valid EV_ATFSA
   */
  public JEV_ATFSAAuto( INaviObject obj )
  {
    super(obj);
  }

  /** Constructor for JEV_ATFSA
   * @param obj  INaviObject which is a valid EV_ATFSA
   * @param full Indicates whether the instance should or should 
   * not be fully populated.
   */
  public JEV_ATFSAAuto( INaviObject obj, boolean full )
  {
    super(obj, full);
  }

  /** Constructor for JEV_ATFSA
   * @param obj INaviObject which is a valid EV_ATFSA
   * @param keys String array containing key values
   */
  public JEV_ATFSAAuto( INaviObject obj, String[] keys )
  {
    super( obj, keys );
  }

  /** Constructor for JEV_ATFSA
   * @param obj INaviObject which is a valid EV_ATFSA
   * @param full Indicates whether the instance should or should 
   * not be fully populated.
   * @param keys String array containing key values
   */
  public JEV_ATFSAAuto(  INaviObject obj, boolean full, String[] keys )
  {
     super( obj, full, keys );
  }




  /** 
   * <b>CIM Property:</b> Indicates whether ATFSA is installed.
   *
   * @return boolean
   */
  public boolean          IsInstalled()
                          throws Exception
  {
    // False here is never returned on failure. A missing or unconvertible property is logged and
    // rethrown.
    boolean result = false; /* default */
    // Outside the try, so a failure here skips the error log.
    testProperty("IsInstalled");
    try {
      result = _naviObject.getPropertyByName("IsInstalled").getValue().getAsBool();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property IsInstalled in class EV_ATFSA",
                     "EV_ATFSA");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Indicates whether ATFSA driver is running.
   *
   * @return boolean
   */
  public boolean          IsRunning()
                          throws Exception
  {
    boolean result = false; /* default */
    testProperty("IsRunning");
    try {
      // IsInstalled and IsRunning are separate properties, and each is read on its own.
      result = _naviObject.getPropertyByName("IsRunning").getValue().getAsBool();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property IsRunning in class EV_ATFSA",
                     "EV_ATFSA");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Indicates whether the Array Information read during the first
   * trespass of a storage-system path, on a per-host basis, was
   * uniform across multiple paths.
   *
   * @return boolean
   */
  public boolean          IsArrayInfoValid()
                          throws Exception
  {
    boolean result = false; /* default */
    testProperty("IsArrayInfoValid");
    try {
      result = _naviObject.getPropertyByName("IsArrayInfoValid").getValue().getAsBool();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property IsArrayInfoValid in class EV_ATFSA",
                     "EV_ATFSA");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Indicate whether this feature is being used in a Cluster Data Enabler
   * configuration.
   *
   * @return boolean
   */
  public boolean          IsCDE()
                          throws Exception
  {
    boolean result = false; /* default */
    testProperty("IsCDE");
    try {
      result = _naviObject.getPropertyByName("IsCDE").getValue().getAsBool();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property IsCDE in class EV_ATFSA",
                     "EV_ATFSA");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines the 'Revision number 1' field of the ATFSA driver's revision.
   *            This is the most significant field in the revision.
   *
   * @return long
   */
  public long             RevisionNumber1()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("RevisionNumber1");
    try {
      result = _naviObject.getPropertyByName("RevisionNumber1").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property RevisionNumber1 in class EV_ATFSA",
                     "EV_ATFSA");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines the 'Revision number 2' field of the ATFSA driver's revision.
   *
   * @return long
   */
  public long             RevisionNumber2()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("RevisionNumber2");
    try {
      result = _naviObject.getPropertyByName("RevisionNumber2").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property RevisionNumber2 in class EV_ATFSA",
                     "EV_ATFSA");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines the 'Revision number 3' field of the ATFSA driver's revision.
   *
   * @return long
   */
  public long             RevisionNumber3()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("RevisionNumber3");
    try {
      result = _naviObject.getPropertyByName("RevisionNumber3").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property RevisionNumber3 in class EV_ATFSA",
                     "EV_ATFSA");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines the 'Revision number 4' field of the ATFSA driver's revision.
   *
   * @return long
   */
  public long             RevisionNumber4()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("RevisionNumber4");
    try {
      result = _naviObject.getPropertyByName("RevisionNumber4").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property RevisionNumber4 in class EV_ATFSA",
                     "EV_ATFSA");
      throw(ex);
    }
    return result;
  }



  /** 
   * <b>CIM Property:</b> Defines the number of Array Descriptor Objects for the
   * ATFSA driver.
   *
   * @return long
   */
  public long             NumberOfArrayDescriptorBlocks()
                          throws Exception
  {
    long result = (long)0; /* default */
    testProperty("NumberOfArrayDescriptorBlocks");
    try {
      // This count comes from a property and is read independently of EV_HasArrayDescriptorBlock,
      // which fetches the associated objects.
      result = _naviObject.getPropertyByName("NumberOfArrayDescriptorBlocks").getValue().getAsUInt();
    } catch ( Exception ex ) {
      JNfxLog.ERROR("Exception detected obtaining property NumberOfArrayDescriptorBlocks in class EV_ATFSA",
                     "EV_ATFSA");
      throw(ex);
    }
    return result;
  }





  /**
   * Method GetStatus
   * @return     String[]
   */
  @Override
  public String []  GetStatus()
                          throws Exception
  {
    final String __METHODNAME__ = "GetStatus";
    // Null is returned only when the server gives no return value. An empty result array yields a
    // zero-length array, unlike the association methods.
    String _RC[] = null;
    INaviActualParameter[] _params = new INaviActualParameter[0];
      ParamArrayList outParams = new ParamArrayList();
      // Takes no input parameters, so the parameter array has length zero.
      INaviValue retVal = _naviObject.executeMethod(__METHODNAME__,_params,outParams);
      if (retVal != null) {
        try {
          INaviValue businp[] = retVal.getAsArray();
          // A null array from the conversion throws here, and is logged and rethrown like any
          // other conversion error.
          int _len = businp.length;
          _RC = new String [_len];
          for (int i=0; i<_len; i++) {
             // One unconverted element aborts the whole call. No partial array is returned.
             _RC[i] = businp[i].getAsString();
          }
        } catch( Exception ex ) {
          JNfxLog.ERROR( "Exception generated in method " + __METHODNAME__ + " obtaining return result", __METHODNAME__);
          throw ex;
        }
      }

     return _RC;
  }

  /** Method EV_HasArrayDescriptorBlock which returns the associated EV_ATFArrayDescriptorBlock instances
   * @param      ispath List of properties to include in returned
   *             instances. If NULL is specified, all of properties
   *             are returned.
   * @return     JEV_ATFArrayDescriptorBlock[], or null if there are none
   */
  public JEV_ATFArrayDescriptorBlock []  EV_HasArrayDescriptorBlock( String[] ispath )
  {
		JEV_ATFArrayDescriptorBlock _RC[] = null; 
      // Returns null when no descriptor blocks are associated, even though the method returns an
      // empty array in that case.
      INaviObject businp[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasArrayDescriptorBlock","EV_ATFArrayDescriptorBlock", ispath));
      if (businp != null) {
        if (businp.length != 0) {
         int _len = businp.length;
          _RC = new JEV_ATFArrayDescriptorBlock [_len];
          for (int i=0; i<_len; i++) {
            _RC[i] = JEV_ATFArrayDescriptorBlockFactory.Create(businp[i],ispath);
          }
        }
      }
    return _RC;
  }

}
