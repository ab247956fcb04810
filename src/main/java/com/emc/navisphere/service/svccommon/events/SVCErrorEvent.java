package com.emc.navisphere.service.svccommon.events;

import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;

//
// SVCErrorEvent describes types of error events.
//
public class SVCErrorEvent extends SVCEvent
{
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Static data members
  //
  //////////////////////////////////////////////////////////////////////////////////////
  // Constants defining error types
  protected static final int ERROR_TYPE_INVALID = 0; // an invalid type (default value)
  /**
   * _setErrorType accepts 1 to ERROR_TYPE_MAX - 1 (44). These values differ from the like-named
   * ones in SVCEventConstants, e.g. ERROR_TYPE_MULTIPLE_DISKS_FAULTED is 11 here and 10 there.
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
  public static final int ERROR_TYPE_NO_FAULTED_DISKS_SUPPORTED = 10;
  public static final int ERROR_TYPE_MULTIPLE_DISKS_FAULTED = 11; // detected multiple disk faults
  public static final int ERROR_TYPE_GENERIC_TRANSITION_IN_PROGRESS = 12; // transition in progress that doesn't fit other cases
  public static final int ERROR_TYPE_REBUILDING_TO_HOT_SPARE = 13; // rebuilding to hot spare
  public static final int ERROR_TYPE_SUBSYSTEM_FAULTS_REPORTED = 14; // Subsystem faults reported
  public static final int ERROR_TYPE_SUSPICIOUS_LOG_ENTRIES = 15; // suspicious log entries found
  public static final int ERROR_TYPE_FAULT_DURING_REPLACEMENT = 16; // another disk faulted during replacement
  public static final int ERROR_TYPE_REPLACEMENT_TIMEOUT_WARNING = 17; // replacement took too long
  public static final int ERROR_TYPE_REPLACEMENT_MODULE_ABORTED = 18; // module responsible for replacement failed
  public static final int ERROR_TYPE_FAULT_DURING_TRANSITION = 19; // system faulted during component transition
  public static final int ERROR_TYPE_RAID_0_DISK_FOUND = 20; // user replaced disk in RAID 0 array
  public static final int ERROR_TYPE_RAID_TYPE_DISK_DISK_FOUND = 21;
  public static final int ERROR_TYPE_OLD_FRUMON_FIRMWARE_FOUND = 22; // system running old FRUMON Firmware
  public static final int ERROR_TYPE_RULE_SKIPPED = 23; // a rule was skipped (cancelled)

  // Vault drive error types
  public static final int ERROR_TYPE_VAULTDRIVE_EMPTY = 24;
  public static final int ERROR_TYPE_MULTIPLE_VAULTDRIVE_FAULTED = 25;
  public static final int ERROR_TYPE_DISK_TRANSITION_IN_PROGRESS = 26;
  public static final int WRONG_DISK_POWERING_UP = 27;
  public static final int WRONG_DISK_REBUILDING = 28;
  public static final int WRONG_DISK_REMOVED = 29;
  public static final int WRONG_DISK_INSERTED = 30;
  public static final int WRONG_DISK_FAULTED = 31;
  public static final int WRONG_DISK_TRANSITIONING = 32;
  public static final int WRONG_DISK_IS_PRESENT = 33;
  public static final int WRONG_DISK_IS_EMPTY = 34;
  public static final int WRONG_DISK_IS_NOT_READY = 35;
  //This error type is used when replacement disk is inserted onto incorrect slot.
  public static final int DISK_INSERTED_OUT_OF_ORDER = 36;

  public static final int WRONG_DISK_UNBOUND = 37;
  public static final int WRONG_DISK_ENABLED = 38;
  // Error type for hot spare ready
  public static final int WRONG_HOT_SPARE_READY = 39;

  //DAE Error Types
  public static final int SLOT_ALREADY_OCCUPIED = 40;
  public static final int ERROR_NO_EMPTY_SLOT = 41;
  public static final int ERROR_TYPE_A07_TIME = 42; // Value of recent A07 server generated lastAddressEvent greater than user entered time.
  public static final int ERROR_TYPE_A07_DISCREPANCY = 43; // Value of recent A07 server generated lastAddressEvent not the same as user entered time.
  public static final int ERROR_TYPE_DISK_FAULT_EVENT_DISCREPANCY = 43;
  //Disk replace one disk (Wrong Disk Screen) if it succeeded
  public static final int ERROR_TYPE_DISK_REPLACE_ONE_SUCCEEDED = 44; 
  /**
   * Exclusive upper bound checked by _setErrorType; a new type must stay below it, or this must be
   * raised, or the type is replaced by ERROR_TYPE_UNKNOWN_ERROR.
   */
  protected static final int ERROR_TYPE_MAX = 45; // max error type (+1)

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Private data members
  //
  //////////////////////////////////////////////////////////////////////////////////////
  private int _errorType = ERROR_TYPE_INVALID;

  /**
   * Optional; null unless setDiskCausingErrorEvent is called.
   */
  private SVCDiskInfo _offendingDisk = null;  
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Constructors
  //
  //////////////////////////////////////////////////////////////////////////////////////
  public SVCErrorEvent( Object source, int errorType )
  {
    super(source);
  
    _setErrorType(errorType);
  }

  public SVCErrorEvent( Object source )
  {
    // The one-argument form always reports ERROR_TYPE_UNKNOWN_ERROR; SVCBackendModule.run uses it
    // for uncaught exceptions.
    this(source, ERROR_TYPE_UNKNOWN_ERROR); 
  }

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Public "get" access methods
  //
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // getErrorType())
  //
  //      Returns the error type of the event.
  //
  public int getErrorType()
  {
    return _errorType;
  }

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Private "set" access methods
  //
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // _setErrorType(int errorType)
  //
  //      Sets the type of the event to one of the listed values.
  //
  private void _setErrorType( int errorType )
  {
    // ERROR_TYPE_INVALID (0), negatives and anything at or above ERROR_TYPE_MAX fall back to
    // ERROR_TYPE_UNKNOWN_ERROR, so getErrorType never returns 0; e.g. 45 or -1 becomes 1.
    if( (errorType > ERROR_TYPE_INVALID) && (errorType < ERROR_TYPE_MAX) )
    {
      _errorType = errorType;
    }
    else
    {
      JNfxLog.ERROR("Invalid error type set; using default", "SVCInstErrorEvent._setErrorType()");
      _errorType = ERROR_TYPE_UNKNOWN_ERROR;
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
  //      Returns a formatted String describing the error.
  //
  public String toString()
  {
    // Appends the type number to the base text, e.g. " [type 3]" for a failed subsystem poll.
    return super.toString() + " [type " + _errorType + "]";
  }
  
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // public method setDiskCausingErrorEvent 
  // public method getDiskCausingErrorEvent
  //
  //////////////////////////////////////////////////////////////////////////////////////  
  //
  // setDiskCausingErrorEvent()
  //
  //      Set the disk to which this is error is associated with
  //
  public void setDiskCausingErrorEvent( SVCDiskInfo disk )
  {    
    // Stored as given; passing null clears the associated disk.
    _offendingDisk = disk;    
  }
  //
  // getDiskCausingErrorEvent()
  //
  //      Get the disk to which this is error is associated with
  //
  public SVCDiskInfo getDiskCausingErrorEvent()
  {
    return _offendingDisk;
   
  }
}

//
// End SVCErrorEvent.java
//
