package com.emc.navisphere.service.svccommon.events;

import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.logging.JNfxLog;

//
// SVCSuccessEvent describes types of success events.
//
public class SVCSuccessEvent extends SVCEvent
{
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Static data members
  //
  //////////////////////////////////////////////////////////////////////////////////////
  // Constants defining success events. Formatted like SVCErrorEvent.
  //
  protected static final int SUCCESS_TYPE_INVALID = 0; // an invalid type (default value)
  /**
   * _setSuccessType accepts 1 to SUCCESS_TYPE_MAX - 1 (13). SVCRulesEngine fires this type after
   * every rule has run without a blocking failure or a stop request.
   */
  public static final int SUCCESS_TYPE_ANALYSIS_PASSED = 1; // overall analysis reports no problems
  public static final int SUCCESS_TYPE_CORRECT_DISK_INSERTED = 2; // correct replacement disk found
  public static final int SUCCESS_TYPE_TRANSITION_COMPLETE = 3; // transition has completed
  public static final int SUCCESS_TYPE_SLOTS_AVAILABLE = 3;
  public static final int SUCCESS_ARRAY_SOFTWARE_PASSED = 4; //Array software is supported
  public static final int SUCCESS_ARRAY_MODEL_PASSED = 5; //Array model is supported  
  public static final int SUCCESS_ONE_DISK_FAULT = 6;
  public static final int SUCCESS_EVENTLOG_RULE_PASSED = 7;//Nothing in subsystem event log
  public static final int SUCCESS_TYPE_SUBSYSTEM_SP_MANAGED = 8; // Subsystem's sps are Managed
  public static final int SUCCESS_TYPE_SUBSYSTEM_STATUS = 9; // Subsystem passed
  
  public static final int SUCCESS_TYPE_ANALYSIS_FAILED = 10; 
  
  public static final int EVENT_LOG_PASSED = 11; // event log check passed
  /**
   * Exclusive upper bound checked by _setSuccessType; a type at or above it is not stored.
   */
  protected static final int SUCCESS_TYPE_MAX = 14; // max success type (+1)
  
  public static final int RULE_PASSED = 13;
  
  

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Private data members
  //
  //////////////////////////////////////////////////////////////////////////////////////
  private int _successType = SUCCESS_TYPE_INVALID;

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Constructors
  //
  //////////////////////////////////////////////////////////////////////////////////////
  public SVCSuccessEvent(Object source, int successType)
  {
    super(source);
  
    _setSuccessType(successType);
  }

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Public "get" access methods
  //
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // getSuccessType()
  //
  //      Returns the success type of the event.
  //
  public int getSuccessType()
  {
    return _successType;
  }

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Private "set" access methods
  //
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // _setSuccessType(int successType)
  //
  //      Sets the type of the event to one of the listed values.
  //
  private void _setSuccessType( int successType )
  {
    // Unlike SVCErrorEvent, an out-of-range type falls back to SUCCESS_TYPE_INVALID (0), so
    // getSuccessType can return 0, which matches none of the public types.
    if( (successType > SUCCESS_TYPE_INVALID) && (successType < SUCCESS_TYPE_MAX) )
    {
      _successType = successType;
    }
    else
    {
      JNfxLog.ERROR("Invalid success type set; using default", "SVCInstSuccessEvent._setSuccessType()");
      _successType = SUCCESS_TYPE_INVALID;
    }
  }

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Debugging accessors
  //
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // toString()
  //
  //      Returns a formatted String describing the success.
  //
  public String toString()
  {
    return super.toString() + " [type " + _successType + "]";
  }
}

//
// End SVCSuccessEvent.java
//
