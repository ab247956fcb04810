package com.emc.navisphere.service.svccommon.events;

import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;

//
// SVCProgressEvent describes the progress of a running operation.
//
public class SVCProgressEvent extends SVCEvent
{
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Static data members
  //
  //////////////////////////////////////////////////////////////////////////////////////
  public static final int UNKNOWN_PROGRESS = -1;
  
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Private data members
  //
  //////////////////////////////////////////////////////////////////////////////////////
  private int _percentComplete = 0; // typically 0-100
  /**
   * Stays -1, meaning unknown, unless the three-argument constructor supplies a value.
   */
  private long _secondsRemaining = -1; // -1 = unknown, otherwise #sec. left

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Constructors
  //
  //////////////////////////////////////////////////////////////////////////////////////
  public SVCProgressEvent(Object source, int percentComplete)
  {
    super(source);
    // Stored unchecked: nothing here rejects UNKNOWN_PROGRESS or values outside 0 to 100.
    // SVCRulesEngine sends 100*(rules done)/total, which lies from 1 to 100.
    _percentComplete = percentComplete;
  }

  public SVCProgressEvent(Object source, int percentComplete, long secondsRemaining)
  {
    this(source, percentComplete);
    _secondsRemaining = secondsRemaining;
  }

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Public "get" access methods
  //
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // getPercentComplete()
  //
  //      Returns the percentage complete of the event.
  //
  public int getPercentComplete()
  {
    return _percentComplete;
  }

  //
  // getSecondsRemaining()
  //
  // Returns the number of seconds until completion (or -1 if that number is unknown)
  //
  public long getSecondsRemaining()
  {
    return _secondsRemaining;
  }

  //////////////////////////////////////////////////////////////////////////////////////
  //
  // Debugging accessors
  //
  //////////////////////////////////////////////////////////////////////////////////////
  //
  // toString()
  //
  //      Returns a formatted String describing the progress.
  //
  public String toString()
  {
    // Appends percentage and seconds to the base text, e.g. " [66%, -1s]" when the time left is
    // unknown.
    return super.toString() + " [" + _percentComplete + "%, " + _secondsRemaining + "s]";
  }
}

//
// End SVCProgressEvent.java
//
