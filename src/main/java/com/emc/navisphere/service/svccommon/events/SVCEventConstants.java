package com.emc.navisphere.service.svccommon.events;

/* **************************************
* NAME: SVCEventConstants.java
*
* DESCRIPTION: Error type constants.
*
* FUNCTIONS: Contains static constants
*
***************************************/

public class SVCEventConstants
{
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Static data members
  //
  //////////////////////////////////////////////////////////////////////////////////////
  // Constants defining error types
  protected static final int ERROR_TYPE_INVALID = 0; // an invalid type (default value)
  /**
   * These are not the values SVCErrorEvent checks. The two sets agree only for 1 to 9; e.g. 10 is
   * ERROR_TYPE_MULTIPLE_DISKS_FAULTED here but ERROR_TYPE_NO_FAULTED_DISKS_SUPPORTED in
   * SVCErrorEvent.
   */
  public static final int ERROR_TYPE_UNKNOWN_ERROR = 1; // a miscellaneous error
  public static final int ERROR_TYPE_SUBSYSTEM_NOT_RESPONDING = 2; // SP not responding
  public static final int ERROR_TYPE_SUBSYSTEM_POLL_FAILED = 3; // poll of subsystem failed
  public static final int ERROR_TYPE_COULD_NOT_LOAD_RULES = 4; // couldn't load/parse the settings DB
  public static final int ERROR_TYPE_UNSUPPORTED_ARRAY_MODEL = 5; // unsupported array model
  public static final int ERROR_TYPE_UNSUPPORTED_ARRAY_SOFTWARE = 6; // unsupported array software
  public static final int ERROR_TYPE_SUBSYSTEM_SP_UNMANAGED = 7; // SPs are unmanaged
  public static final int ERROR_TYPE_NO_DISK_FAULT_FOUND = 8; // no disk fault found
  public static final int ERROR_TYPE_COULD_NOT_ACCESS_EVENTS = 9; // couldn't read event logs to find disk failure
  public static final int ERROR_TYPE_MULTIPLE_DISKS_FAULTED = 10; // detected multiple disk faults
  public static final int ERROR_TYPE_DISK_TRANSITION_IN_PROGRESS = 11; // disk transition in progress
  public static final int ERROR_TYPE_SUBSYSTEM_FAULTS_REPORTED = 12; // Subsystem faults reported
  public static final int ERROR_TYPE_SUSPICIOUS_LOG_ENTRIES = 13; // suspicious log entries found
  public static final int ERROR_TYPE_FAULT_DURING_REPLACEMENT = 14; // another disk faulted during replacement
  public static final int ERROR_TYPE_REPLACEMENT_TIMEOUT_WARNING = 15; // replacement took too long
  public static final int ERROR_TYPE_REPLACEMENT_MODULE_ABORTED = 16; // module responsible for replacement failed
  public static final int ERROR_TYPE_FAULT_DURING_TRANSITION = 17; // system faulted during component transition
  public static final int ERROR_TYPE_CABLING_INVALID = 18;
  public static final int ERROR_TYPE_CLASS_NOT_FOUND = 19;
  public static final int ERROR_TYPE_INVALID_PARAMETER = 20;
  public static final int ERROR_TYPE_USER_CANCEL = 21;
  public static final int ERROR_TYPE_UNABLE_TO_CREATE_OUTPUT_DIR = 22;
  public static final int ERROR_TYPE_UNABLE_TO_CREATE_FINAL_REPORT = 23;
  public static final int ERROR_TYPE_MAX_DAE_REACHED = 24;
  public static final int ERROR_TYPE_MAX_DAE_REACHED_PERSISTED_BUSES = 25;
  public static final int ERROR_TYPE_MAX_DISK_REACHED = 26;
  public static final int DAE_INSTALLATION_EVENT_LOG_801_2A = 27;
 
  /**
   * Exclusive upper bound, one above the highest type here (27); a new constant needs this raised
   * to stay inside the range.
   */
  protected static final int ERROR_TYPE_MAX = 28; // max error type (+1)
  
 
}
//
// End SVCEventConstants.java
//
