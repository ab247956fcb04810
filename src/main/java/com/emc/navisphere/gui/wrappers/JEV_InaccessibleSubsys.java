package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Wrapper for an inaccessible subsystem.
 *
 * Extends JEV_InaccessibleSubsysAuto.
 *
 * @see JEV_InaccessibleSubsysAuto
 */
public class JEV_InaccessibleSubsys extends JEV_InaccessibleSubsysAuto
{
 // *************************************************************************
 //
 // _______________________ Constructors ___________________________________
    

   
  //---------------------------------------------------------------------
  //    public constructors; corresponds to constructors in
  //                         superclasses
  //---------------------------------------------------------------------
  /**
   * Constructor for  a JEV_InaccessibleSubsys object
   */
   public JEV_InaccessibleSubsys(INaviObject wbmObject)
   {
    // Each constructor only forwards to JEV_InaccessibleSubsysAuto and adds no state, so all
    // behaviour is defined there.
    super(wbmObject);
   }
  /**
   * Constructor for  a JEV_InaccessibleSubsys object
   */
   public JEV_InaccessibleSubsys(INaviObject wbmObject,
                                        boolean addAllPropeties)
   {
    // The flag is passed through unchanged.
    super(wbmObject, addAllPropeties);
   }
  /**
   * Constructor for  a JEV_InaccessibleSubsys object
   */
   public JEV_InaccessibleSubsys(INaviObject wbmObject,
                                        java.lang.String[] propArray)
   {
    // propArray is forwarded as given, including null, with no check here.
    super(wbmObject, propArray);
   }
  /**
   * Constructor for  a JEV_InaccessibleSubsys object
   */
   public JEV_InaccessibleSubsys( INaviObject wbmObject,
                                  boolean addAllPropeties, 
                                  java.lang.String[] propArray)
   {
    // The flag and the list are forwarded together, in the order the superclass constructor takes
    // them.
    super(wbmObject, addAllPropeties, propArray);
   }

   
 // ___________________ end of Constructors ________________________________
 // *************************************************************************

}//End class definition.
