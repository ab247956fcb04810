package com.emc.navisphere.service.daeinstallationutility;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.backend.SVCBackendModule;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.utils.SVCDAEBus;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;

import java.util.Date;

/**
 * This thread will monitor the addition of the new DAE, detect when the
 * adding process succeeded, or failed, or timed out
 */
public class DAEInstallationMonitor extends SVCBackendModule
{

   /**
    * A failed poll raises the failure counter and a successful one clears it; exceeding this
    * limit ends monitoring with an error. With 1, a single failure is tolerated and the second in
    * a row ends it.
    */
   private static final int CONSECUTIVE_FAILURES_ALLOWED = 1;

   private IFxCoreLogger _logger = null;

   // Warn the user that they'd better reconnect/re-cable soon
   private final int SECONDS_UNTIL_WARNING;

   // Stop monitoring and allow the user to move to next step in wizard
   private final int SECONDS_UNTIL_STOP;

   // Wait this long between hard polls
   private final int SECONDS_BETWEEN_POLLS;

   // Allow next button to be enabled after this time
   private final int SECONDS_UNTIL_NEXT_ENABLED;

   // Holds time when we started the timeout wait
   // May be reset after creation, so not a final
   private long _startTime = 0;

   // Whether the timeout warning has already been fired
   private boolean _haveWarned = false;

   private DAEInstArrayHelper _helper = null;
   private DAESettings _settings = null;

   // will be false if the SP path to the user added DAE doesn't exist
   private boolean _SPAConnected = false;
   private boolean _SPBConnected = false;
   private boolean _nextEnabled = false;

   // initial cable connections
   private long _iCableConnectionsA = -1;
   private long _iCableConnectionsB = -1;
   private SVCDAEInfo _userDAEInfo = null;

   private int _iFaultedDisks = 0;
   private int _iFaultedDisksOnNewDAE = 0;
   private int _iFaultedLCCs = 0;
   private int _iFaultedEnclosures = 0;

   /**
    * The four timing limits are copied from the settings once, here, so later changes to the
    * settings object do not reach this monitor.
    */
   public DAEInstallationMonitor(DAEInstArrayHelper helper,
                                 DAESettings settings,
                                 SVCDAEInfo userDAEInfo)
   {
      super("Replacement Monitor");
      _logger = FxCoreLogManager.getCoreLogger(getClass().getName());

      _settings = settings;
      _setSettings( _settings );

      SECONDS_UNTIL_WARNING = _settings.getInstallationSecondsUntilWarning();
      SECONDS_UNTIL_STOP = _settings.getInstallationSecondsUntilStop();
      SECONDS_BETWEEN_POLLS = _settings.getInstallationSecondsBetweenHardPolls();
      SECONDS_UNTIL_NEXT_ENABLED = _settings.getInstallationSecondsUntilNextEnabled();

      _helper = helper;
      _userDAEInfo = userDAEInfo;
      try
      {
         jbInit();
      } catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   public void _runModule()
   {
      _monitorReplacement();
   }

   /**
    * Compare the current time with the previous timeout time to see that the
    * time out time hasn't passed. If it has return false else reset the time
    * out time and return true.
    * 
    * @return false if we have timed out else true
    */
   public synchronized boolean resetTimeout() {
      // Synchronized together with _checkTimeoutAndFireEvents, so a reset from another thread
      // cannot interleave with a timeout check on the monitor thread.
      long currTime = new Date().getTime();
      // Whole seconds by integer division: 719.9 s counts as 719, so with a 720 s stop limit the
      // reset is refused from 720 s on.
      if ((currTime - _startTime) / 1000 >= SECONDS_UNTIL_STOP)
         return false;
      else {
         _startTime = new Date().getTime();
         // Reset the timer so need to warn again
         _haveWarned = false;
         return true;
      }
   }
   
   public boolean enableNextPassed()
   {
      return _nextEnabled;
   }

   /**
    * Each pass polls, reads detection and cable counts, succeeds once the new DAE is seen with
    * both SPs connected, then sleeps, checks the timers and checks faults. The loop ends by return
    * after an error event, or through stop after success or timeout.
    */
   private void _monitorReplacement()
   {
      try
      {
         boolean stop = false;
         // Timer and fault counts restart on each run; the SP flags and cable baselines are
         // cleared only by resetMonitor.
         _startTime = new Date().getTime();
         _haveWarned = false;
         _iFaultedDisks = 0;
         _iFaultedDisksOnNewDAE = 0;
         _iFaultedLCCs = 0;
         _iFaultedEnclosures = 0;

         // get the info about the bus that the new DAE is installed on. We'll
         // use it later.
         int bus = _helper.getSelectedDAEAddress().getBus();

         int iFailCount = 0; // failed polls
         while (!_stopRequested && !stop)
         {

            // After a tolerated failure the pass still continues with the helper's current state.
            if (!_helper.doSubsystemPoll(true, null))
            // cannot poll the subsystem
            {
               // one failure is allowed
               iFailCount++;
               if (iFailCount > CONSECUTIVE_FAILURES_ALLOWED)
               {
                  _logger.error("Failed to poll subsystem, number of consecutive failures: " + iFailCount);
                  SVCErrorEvent errEvent = new SVCErrorEvent(this, 1);
                  _fireEvent(errEvent);
                  return;
               }
            } else
            {
               iFailCount = 0;
            }

            // See if the new DAE has been detected
            SVCDAEInfo newDaeInfo = _helper.discoverNewDAE();
            // -1 marks a baseline not yet taken, so it is read on the first pass and again after
            // resetMonitor.
            if (_iCableConnectionsA == -1)
            {
               _iCableConnectionsA = _helper.getInitialConnectionsCount(0);
               _iCableConnectionsB = _helper.getInitialConnectionsCount(1);
               
               _logger.debug("Initial cable connections: SPA = " +
                             _iCableConnectionsA + ", SPB = "
                             + _iCableConnectionsB);
            }

            if (!_SPAConnected)
            {
               // SPA counts as connected only when its count is exactly one above the baseline,
               // e.g. baseline 2 needs 3, and a jump to 4 never matches. Counts use index 0 for
               // SPA, while the validity check is passed 1.
               if (_iCableConnectionsA + 1 == _helper.getNumberOfCableConnections(0) && _helper.hasValidCableConnections(1))
               {
                  SVCProgressEvent pEvent = new SVCProgressEvent(this, 20);
                     
                  // we are connecting one connection at a time
                  _iCableConnectionsA += 1;
                  _logger.debug("Cable connections of SPA increased to " + _iCableConnectionsA);
                  _SPAConnected = true;
                  _fireEvent(pEvent);
               }
            }

            if (!_SPBConnected)
            {
               // Same rule for SPB, with count index 1 and validity index 2.
               if (_iCableConnectionsB + 1 == _helper.getNumberOfCableConnections(1) && _helper.hasValidCableConnections(2))
               {
                  SVCProgressEvent pEvent = new SVCProgressEvent(this, 20);
                     
                  // we are connecting one connection at a time
                  _iCableConnectionsB += 1;
                  _logger.debug("Cable connections of SPB increased to " + _iCableConnectionsB);
                  _SPBConnected = true;
                  _fireEvent(pEvent);
               }
            }

            // Success is tested before invalid cabling, so a DAE seen with both SPs connected ends
            // at once.
            if ( newDaeInfo != null )
            {
               // only succeed once the new DAE is connected to both SPs
               if (_SPBConnected && _SPAConnected)
               {
                  stop = true;
                  _logger.info("The new DAE has been connected to both SPA and SPB.");
                  
                  SVCSuccessEvent sEvent = new SVCSuccessEvent(this, 1);
                  _fireEvent(sEvent);
                  _helper.setTimeConnectedSucc();
                  // stop is true, so continue skips the sleep and timer checks and leaves the
                  // loop.
                  continue;
               }

               // A detected DAE with one SP connected and valid cabling is not an error; the loop
               // keeps waiting for the other SP.
               if ((!_SPBConnected && !_SPAConnected) || (!_helper.hasValidCableConnections(1)) || (!_helper.hasValidCableConnections(2)))
               {
                  // new DAE is detected but not cabled to any SP, or the cabling is invalid
                  _logger.error("The new DAE is not connected to both SPA and SPB, or the cabling is invalid. SPA connected: " + _SPAConnected + ", SPB connected: " + _SPBConnected);
                  SVCErrorEvent err = new SVCErrorEvent ( this, 18);               
                  _fireEvent ( err );
                  return;
               }
            }

            // Testing the stop request before sleeping avoids one more full wait. With 10 seconds
            // the sleep is 10000 ms.
            if (!_stopRequested)
            {
               Thread.sleep(SECONDS_BETWEEN_POLLS * 1000);
            } else
            {
               return;
            }

            // check for timeout, and fire events if needed
            boolean timeoutExpired = _checkTimeoutAndFireEvents();
            if (timeoutExpired)
            {
               _logger.warning("Timeout when waiting for cabling.");
               stop = true;
            }
            
            // The -1 count is treated as the total and compared with the selected enclosure's
            // count in _isOnlyDiskFaultOnNewDAE.
            _iFaultedDisks = _helper.getFaultedDiskCount( bus, -1 ) ;
            _iFaultedDisksOnNewDAE = _helper.getFaultedDiskCount( bus, _helper.getSelectedDAEAddress().getEnc() );
            _iFaultedLCCs =  _helper.getFaultedLCCCount( bus) ;
            _iFaultedEnclosures = _helper.getFaultedDAECount( bus );
            
            boolean fireError = false;
            // Can be one DAE failure if we are on a bus with 4G speed for
            // LLT Enclosures and higher are supposed to be 2G
            if( _iFaultedEnclosures > 1 )
            {
               fireError = true;
               if( _anyBusOf4GSpeedPresent() && _isDAEFaultExpectedFor4GBus( newDaeInfo ) )
               {
                  fireError = false;
               }
               
               if( fireError )
               {
                  _logger.error("Number of faulted enclosures: " + _iFaultedEnclosures);
               }
            }
            
            // Any faulted disk or LCC sets the error, overriding the enclosure exemption above.
            if( _iFaultedDisks > 0 || _iFaultedLCCs > 0)
            {
               fireError = true;
               _logger.error( "Number of faulted disks: " + _iFaultedDisks + "; faulted disks on new DAE: " + _iFaultedDisksOnNewDAE + "; faulted LCCs: " + _iFaultedLCCs );
            }
            
            // don't fail if only the disks on the new DAE are faulted while only one SP
            // is connected and the CIMOM is at least the Rockies version
            if( fireError )
            {
               // The exemption needs at least one SP still unconnected, the version check, and
               // every fault limited to disks on the new DAE.
               if( ( !_SPBConnected || !_SPAConnected ) && 
                   JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion( _helper.getSubsystem().getNaviObject() ) &&
                   _isOnlyDiskFaultOnNewDAE())
               {  
                  _logger.warning( "Omit disk fault on new DAE since only one SP is connected.");
                  fireError = false;
               } 
            }
            
            if( fireError )
            {               
               SVCErrorEvent errEvent = new SVCErrorEvent(this, 14);
               _fireEvent(errEvent);
               return;
            }
         }
      } catch (Exception anyEx)
      {
         // Any exception, including an interrupt during the sleep, ends monitoring with a plain
         // error event.
         _logger.exception("Encounter exception when monitor the DAE cabling", anyEx);
         SVCErrorEvent errEvent = new SVCErrorEvent(this);
         _fireEvent(errEvent);
         
         return;
      }
   }

   /**
    * True at once when the array model string contains the listed model; an exception reading it
    * is logged and the type check follows. A null newDaeInfo gives false.
    */
   private boolean _isDAEFaultExpectedFor4GBus(SVCDAEInfo newDaeInfo)
   {
      boolean result = false;
      
      try {
          if( _helper.getArrayModel().indexOf( "CX500" ) > -1 )
              return true;
      } catch( Exception e )
      {
          JNfxLog.ERROR( "Exception getting array model", "DAEInstallation Monitor");
      }
      
      // If there is a 4GB bus an LLT is supported only on that 4GB bus.
      if( newDaeInfo != null )
      {
         SVCDAEBus[] buses = _helper.getBusMap();
         
         for( int i=0; i<buses.length; ++i )
         {
            if( buses[i].getCurrentSpeed() == 4 )
            {
               // we found a 4GB bus - is there a type that supports it?
               int daeType = newDaeInfo.getType();
               
               // Only a 4 speed bus counts. Type 908 also needs the user's DAE to be below speed
               // 4.
               if( (daeType == 17) ||
                   (daeType == 905) ||
                   (daeType == 907) ||
                   (daeType == 908 &&
                    _userDAEInfo.getCurrentSpeed() != 4) )
               result = true;
            }
         }
      }
      
      return result;
   }
   
   /**
    * True if any bus in the map reports speed 4.
    */
   private boolean _anyBusOf4GSpeedPresent()
   {
      boolean result = false;
      
      SVCDAEBus[] buses = _helper.getBusMap();
      
      for( int i=0; i<buses.length; ++i )
      {
         if( buses[i].getCurrentSpeed() == 4 )
         {
            result = true;
            break;
         }
      }

      return result;
   }

   /**
    * 0 is SPA, 1 is SPB; any other value gives false.
    */
   public boolean SPConnected(int sp)
   {
      if (sp == 0)
         return _SPAConnected;
      else if (sp == 1)
         return _SPBConnected;
      else
         return false;
   }

   /**
    * The -1 baselines make the next pass read the cable counts again.
    */
   public void resetMonitor()
   {
      _SPAConnected = false;
      _SPBConnected = false;
      _iCableConnectionsA = -1; 
      _iCableConnectionsB = -1;
   }

   /**
    * Each call runs a new discovery rather than reusing the monitor's last result.
    */
   public boolean newDAEDetected()
   {
      if (_helper.discoverNewDAE() == null)
         return false;
      else
         return true;
   } // newDAEDetected()
   
   /**
    * True only with no LCC faults, at most one faulted enclosure, and all faulted disks on the new
    * DAE: 3 total and 3 on it gives true, 3 and 2 gives false, 0 and 0 gives true.
    */
   public boolean _isOnlyDiskFaultOnNewDAE()
   {
      if( _iFaultedLCCs > 0 || _iFaultedEnclosures > 1 ) 
      {
         _logger.warning("Not only faulted disk on new DAE. FaultedLCCs = " + _iFaultedLCCs + "; FaultedEnclosures = " + _iFaultedEnclosures );
         return false;
      }
      
      // the only fault is on the new DAE if all faulted disks are located on it
      _logger.warning("Total faulted disks " + _iFaultedDisks + "; Faulted disks on new DAE " + _iFaultedDisksOnNewDAE );
      return _iFaultedDisks == _iFaultedDisksOnNewDAE;
 
   }

   private void jbInit() throws Exception
   {}
   
   /**
    * Enables the next step once its delay has passed, warns once the warning
    * period has passed, and stops once the stop period has passed after the
    * warning.
    * 
    * @return true if we have timed out else false
    */
   private synchronized boolean _checkTimeoutAndFireEvents()
   {
      SVCProgressEvent pEvent;
      SVCErrorEvent errEvent;

      long currTime = new Date().getTime();
      long timeElapsedSeconds = (currTime - _startTime) / 1000;

      // Once past the delay, the progress event fires on every call, not just the first.
      if( timeElapsedSeconds >= SECONDS_UNTIL_NEXT_ENABLED )
      {
         _nextEnabled = true;
         
         pEvent = new SVCProgressEvent(this, 20);
         _fireEvent(pEvent);
      }
      
      // Through else-if, the stop check runs only on a call after the warning, so stop comes at
      // least one poll after the warning even if the stop limit is not the larger one.
      if (_haveWarned == false && timeElapsedSeconds >= SECONDS_UNTIL_WARNING)
      {
         // Fire the timeout warning once
         _haveWarned = true;
         errEvent = new SVCErrorEvent(this, 15);
         _fireEvent(errEvent);
      }
      else if (_haveWarned == true && timeElapsedSeconds >= SECONDS_UNTIL_STOP)
      {
         // The timeout has expired
         errEvent = new SVCErrorEvent (this, 16 );
         _fireEvent ( errEvent );
    
         return true;
      }

      return false;
   }

   @Override
   protected SVCEvent _getCompletionEvent()
   {
      // No event is returned here; this monitor fires its own events through _fireEvent.
      return null;
   }

   @Override
   protected SVCEvent _getProgressEvent(int progress)
   {
      return null;
   }

   @Override
   protected SVCEvent _getStartEvent()
   {
      return null;
   }

}
