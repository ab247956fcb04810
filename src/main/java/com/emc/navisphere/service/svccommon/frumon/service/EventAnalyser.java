/*
 * Works out, from one storage processor's event log, which update phase that processor and each of
 * its LCCs is in, and estimates the time left and the time elapsed. prepareData must run first: it
 * stores the StorageInformation that several calculations read and has FrumonEventsManager fetch
 * the event list. The calculations then query that manager by event code and time window, from
 * epoch zero up to the processor's current time. calculateFrumonUpdateStatus gives the processor
 * phase that calculateEstimatedTimeLeft and calculateLCCPhase take in, and an LCC phase in turn
 * feeds calculateLCCEstimatedTimeLeft.
 */
package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class EventAnalyser
{
  /**
   * Starts at -1 until the constructor stores the given processor id; every time and event query
   * is made for this index.
   */
  private int _spIndex= -1;
  /**
   * Set only by prepareData; the estimates and the pre-7.31.0 enclosure-type check read it.
   */
  private StorageInformation _storageInformation;
  private FrumonEventsManager _eventManager;
  private AbstractStorageDataAccessor _storageDataAccessor;
  /**
   * Holds the flag that fetchEventList returned in the latest prepareData call.
   */
  private boolean _newFrumonStart = false;

  private static final String CLASS_NAME = "EventAnalyser";

  public EventAnalyser(int spId, AbstractStorageDataAccessor storageDataAccessor)
  {
    _spIndex = spId;
    _storageDataAccessor = storageDataAccessor;
    // The events manager is bound to this accessor and processor index, so reset rebuilds it
    // whenever the accessor changes.
    _eventManager = new FrumonEventsManager(_storageDataAccessor, _spIndex);
  }

  public boolean isNewFrumonStart()
  {
    return _newFrumonStart;
  }

  public int getSpId()
  {
    return _spIndex;
  }

  /**
   * Calculate the Frumon Update Status for a SP.
   * @return the Frumon Update Status.
   * @throws com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException
   */
  public int calculateFrumonUpdateStatus(JEV_Subsystem naviSubsystem)
      throws FrumonUpdateStatusException
  {
    //If the event log for a SP is cleared, then throw exception to display 'unknown'.

    if (_eventManager.areEventLogsCleared())

    {
      // Checked before anything else, so a cleared log gives exception code 3 even if the
      // remaining events would yield a phase.
      FrumonUpdateStatusUtil.FrumonLog.ERROR("BAD_EVENT_LOG exception is thrown for events log cleared.",
          CLASS_NAME + ".calculateFrumonUpdateStatus() ");
      throw new FrumonUpdateStatusException(3);
    }
    int phase = 0;

    Date currentTime = _storageDataAccessor.getCurrentTime(_spIndex);
    Date creationTime = new Date(0);

    //To make sure Frumon is finished.
    //The status can only be worked out once the last 0x2006 event is old enough.
    if (_eventManager.getLast0x2006() != null)
    {
      // While the latest 0x2006 event is not yet old enough by hasEnoughTimeDiff, the method
      // returns phase 1 at once and skips every later check.
      boolean canFindOutFrumonStatus
          = FrumonUpdateStatusUtil.hasEnoughTimeDiff(currentTime, _eventManager.getLast0x2006());
      if (!canFindOutFrumonStatus)
      {
        phase = 1;

        return phase;
      }
    }
    // Any 0x866 event since epoch zero ends the calculation with phase 4.
    FrumonEvent lastFinishEvent = _eventManager.queryLatestEventByCode(0x866, creationTime, currentTime);

    if (lastFinishEvent != null)
    {
      phase = 4;

      return phase;
    }

    List<FrumonEvent> eventByEventCodes = _eventManager.queryEventsByCodes(new int[]{0x788}, creationTime, currentTime);

    if (eventByEventCodes != null && eventByEventCodes.size() > 0)
    {
      // Keeps only the newest cluster of 0x788 events, ordered newest first.
      List<FrumonEvent> relatedEvents = getLatestCheckingEvents(eventByEventCodes);
      // The null check applies only on this branch, so a null subsystem still works when no 0x788
      // event exists.
      if(naviSubsystem == null)
      {
        throw new FrumonUpdateStatusException(6);
      }
      JNfxVersionManager version = JNfxVersionManager.getInstance();

      // On 7.31.0 or later the cluster needs at least two events; earlier versions need at least
      // as many as there are keys in the enclosure type map, for example three DAE types require
      // three clustered 0x788 events.
      boolean isUnisphere731 = version.IsCimomAtLeastVersion(naviSubsystem.getNaviObject(),"7.31.0");

      if(isUnisphere731)
      {
        if (relatedEvents.size() < 2)
        {
          FrumonUpdateStatusUtil.FrumonLog.ERROR("BAD_EVENT_LOG exception is thrown for 0x788 number is less than 2.",
              CLASS_NAME + ".calculateFrumonUpdateStatus() ");
          throw new FrumonUpdateStatusException(3);
        }
      }
      else
      {
        if (relatedEvents.size() < _storageInformation.getTypeEnclosureMap().keySet().size())
        {
          FrumonUpdateStatusUtil.FrumonLog.ERROR("BAD_EVENT_LOG exception is thrown for 0x788 number is not equale to DAE type number.",
              CLASS_NAME + ".calculateFrumonUpdateStatus() ");
          throw new FrumonUpdateStatusException(3);
        }
      }
      // The last entry of the newest-first cluster is its oldest event, so the later queries cover
      // the whole cluster window.
      FrumonEvent firstEvent = relatedEvents.get(relatedEvents.size() - 1);

      FrumonEvent startWaitTo2048 = _eventManager.queryLatestEventByCode(0x778, firstEvent.getEventTime(), currentTime);

      FrumonEvent resolvedLT300 = _eventManager.queryLatestEventByCode(0x789, firstEvent.getEventTime(), currentTime);

      // Phase matrix: 0x778 and 0x789 both present give 3 once 0x778 is old enough, otherwise 2;
      // only 0x778 gives 4 once old enough, otherwise 1; only 0x789 gives 2; neither gives 1.
      if (startWaitTo2048 != null )
      {
        if(resolvedLT300 != null)
        {
          boolean enoughTime =  FrumonUpdateStatusUtil.hasEnoughTimeDiff(currentTime,startWaitTo2048.getEventTime());
          if(enoughTime)
          {
            phase = 3;
          }
          else
          {
            phase = 2;
          }
        }
        else
        {
          boolean enoughTime =  FrumonUpdateStatusUtil.hasEnoughTimeDiff(currentTime,startWaitTo2048.getEventTime());
          if(enoughTime)
          {
            phase = 4;
          }
          else
          {
            phase = 1;
          }
        }
      }
      else
      {
        if(resolvedLT300 != null)
        {
          phase = 2;
        }
        else
        {
          phase = 1;
        }
      }
    }
    else
    {
      // Without any 0x788, any of these follow-on codes means the log is inconsistent and
      // exception code 3 is thrown; an empty result means phase 1.
      List<FrumonEvent> relatedEvents = _eventManager.queryEventsByCodes(new int[]{0x778, 0x789, 0x869, 0x777}, creationTime, currentTime);

      if (relatedEvents != null && relatedEvents.size() > 0)
      {
        FrumonUpdateStatusUtil.FrumonLog.ERROR("BAD_EVENT_LOG exception is thrown for missing 0x788.",
            CLASS_NAME + ".calculateFrumonUpdateStatus() ");
        throw new FrumonUpdateStatusException(3);
      }
      else
      {
        phase = 1;
      }
    }

    return phase;
  }

  /**
   * Calculate the Estimated Time left to Resume Frumon.
   * @param naviSPFrumonUpdateStatus
   * @return Estimated Time left.
   * @throws com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException
   */
  public long calculateEstimatedTimeLeft(int naviSPFrumonUpdateStatus)
      throws FrumonUpdateStatusException
  {
    if (naviSPFrumonUpdateStatus == 4
        || naviSPFrumonUpdateStatus == 3)
    {
      return 0;
    }

    // Element 0 is used as the bus index for the average, and element 1 as the count of DAEs that
    // remain.
    int[] unupdateEnclosure = _storageInformation.getMaxUnupdatedEnclosureNumberByBus(_spIndex);

    int averageFrumonUpdateTimePerDae = getAverageUpdateTime(unupdateEnclosure[0]);

    // Time already spent is subtracted only when the newest event in the list is a 0x789.
    FrumonEvent finishedEvent = getLastEvent();

    long alreadyTakeTime = 0;

    if ((finishedEvent != null)
        && (finishedEvent.getEventCode() == 0x789))
    {
      Date currentTime = _storageDataAccessor.getCurrentTime(_spIndex);
      alreadyTakeTime = currentTime.getTime() - finishedEvent.getEventTime().getTime();
    }

    // Minutes become milliseconds: with 3 DAEs left, a 10-minute average and a chained interval of
    // 5, this is (30 + 5) * 60000 = 2,100,000 ms.
    long estimatedTimeLeft = (unupdateEnclosure[1] * averageFrumonUpdateTimePerDae
        + FrumonUpdateStatusUtil.getChainedFrumonInteral()) * 60 * 1000;

    estimatedTimeLeft = estimatedTimeLeft - alreadyTakeTime;
    // An estimate that reaches zero or less is replaced by 30000 ms, so a processor still in
    // progress does not report zero.
    if (estimatedTimeLeft <= 0)
    {
      if (naviSPFrumonUpdateStatus == 4
          || naviSPFrumonUpdateStatus == 3)
      {
        estimatedTimeLeft = 0;
      }
      else
      {
        estimatedTimeLeft = 30000;
      }
    }

    return estimatedTimeLeft;
  }

  /**
   * Calculate the Frumon LCC Status for a specific LCC.
   * @param currentEnclosure
   * @param lccId
   * @param frumonUpdateStatus
   * @return the LCC Frumon Status.
   * @throws com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException
   */
  public int calculateLCCPhase(Enclosure currentEnclosure, int lccId, int frumonUpdateStatus)
      throws FrumonUpdateStatusException
  {
    int phase = 0;
    // A processor in phase 4 makes every LCC phase 2, whatever its events are.
    if (frumonUpdateStatus == 4)
    {
      phase = 2;
      return phase;
    }

    Date currentTime = _storageDataAccessor.getCurrentTime(_spIndex);
    Date creationTime = new Date(0);

    FrumonEvent lastStartEvent = _eventManager.queryLatestEventByCode(0x788, creationTime, currentTime);

    // With no 0x788 event, status 0 maps to 0 and status 1 to 1; any other status leaves the phase
    // at 0.
    if (lastStartEvent == null)
    {
      switch (frumonUpdateStatus)
      {
        case 0:
          phase = 0;
          break;
        case 1:
          phase = 1;
          break;
        default:
          break;
      }
      return phase;
    }
    // Looks only at the 0x789 event for this enclosure and LCC that comes after the latest 0x788.
    FrumonEvent completEvent = getEventForSpecificDae(0x789,
        lastStartEvent.getEventTime(), currentTime, currentEnclosure, lccId);
    // The LCC updated flag comes from the enclosure, so the phase combines enclosure state with
    // the event log.
    boolean lccfrumonUpdated = currentEnclosure.isLCCUpdated(_spIndex, lccId);

    if (lccfrumonUpdated)
    {
      if(completEvent == null)
      {
        //lccId fru is updated, but no the 789
        phase = 2;
      }
      else
      {
        phase = 5;
      }
    }
    else
    {
      if(completEvent == null)
      {
        // Not updated and no 0x789: processor status 3 gives 2, any other status gives 3.
        phase = (frumonUpdateStatus == 3
            ? 2 : 3);
      }
      else
      {
        // After this LCC's 0x789, a 0x777 gives 5; failing that a 0x869 gives 6; failing both, a
        // 0x778 since the latest 0x788 gives 6, otherwise 4.
        FrumonEvent wait444OrReset2047 = getEventForSpecificDae(0x777, completEvent.getEventTime(),
            currentTime, currentEnclosure, lccId);
        if(wait444OrReset2047 != null)
        {
          //event: 0x777
          phase = 5;
        }
        else
        {
          FrumonEvent startWait2047 = getEventForSpecificDae(0x869,
              completEvent.getEventTime(), currentTime, currentEnclosure, lccId);
          if(startWait2047 == null)
          {
            boolean complete300 = getEventForSpecificDae(0x778, lastStartEvent.getEventTime(), currentTime, currentEnclosure, lccId) != null;
            if(complete300)
            {
              phase = 6;
            }
            else
            {
              phase = 4;
            }
          }
          else
          {
            phase = 6;
          }
        }
      }
    }
    return phase;
  }

  /**
   * Calculate the Frumon LCC Status based on a specific LCC.
   * @param currentEnclosure
   * @param lccId
   * @param lccStatus
   * @return the time left to update to this LCC.
   * @throws com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException
   */
  public long calculateLCCEstimatedTimeLeft(Enclosure currentEnclosure, int lccId, int lccStatus)
      throws FrumonUpdateStatusException
  {
    long etd = 0;

    // The average is taken over the enclosure's own bus, and each case below turns minutes into
    // milliseconds.
    int averageUpdateTime = getAverageUpdateTime(currentEnclosure.getBusIndex());

    switch (lccStatus)
    {
      case 1:
      {
        int currentEnclosureSequenceInBus = _storageInformation.getEnclosureSequenceInBus(currentEnclosure);

        // Case 1 counts the DAEs from this enclosure's sequence to the end of the bus, e.g. 5 DAEs
        // with sequence 2 leaves 3, so 3 * 10 min = 1,800,000 ms.
        int daeCountPerBus = _storageInformation.getBusEnclosureMap().get(currentEnclosure.getBusIndex()).size();

        int remainingDaesToUpdate = daeCountPerBus - currentEnclosureSequenceInBus;

        etd = remainingDaesToUpdate * averageUpdateTime * 60 * 1000;

        break;
      }
      case 3:
      {
        // Case 3 adds one for this LCC to the count of higher-numbered LCCs on the bus that are
        // not yet updated.
        etd = (getNumberofDaeToUpdatedBeforeMe(currentEnclosure, lccId) + 1) * averageUpdateTime * 60 * 1000;
        break;
      }
      case 4:
      {
        Date currentTime = _storageDataAccessor.getCurrentTime(_spIndex);
        FrumonEvent complete = getEventForSpecificDae(0x789, new Date(0), currentTime, currentEnclosure, lccId);

        if (complete != null)
        {
          // Case 4 subtracts the time since this LCC's 0x789 from one average period; with a
          // 10-minute average and 4 minutes gone it gives 360,000 ms.
          etd = averageUpdateTime * 60 * 1000 - currentTime.getTime() + complete.getEventTime().getTime();
        }

        break;
      }
    }

    // A non-positive estimate becomes 0 for statuses 5, 2 and 6 and 10000 ms for any other, which
    // covers statuses with no case above.
    etd = (etd > 0 ? etd : (lccStatus == 5
        || lccStatus == 2 || lccStatus == 6
        ? 0 : 10000));

    return etd ;
  }

  /**
   * get the Elapsed Time after the Frumon Started.
   * @return elapsed time.
   */
  public long getFrumonElapsedTime()
  {
    List<FrumonEvent> events = _eventManager.getEventsList();

    Date currentTime = _storageDataAccessor.getCurrentTime(_spIndex);
    Date anchor = null;
    long elapsedTime = 0;
    // Both scans run while holding the list's monitor, so they see one consistent list against
    // code that locks the same list.
    synchronized(events)
    {
      // Scans backward for the newest 0x778; without one, the elapsed time runs up to the current
      // time.
      for (int i = events.size() - 1; i >= 0; i--)
      {
        FrumonEvent event = events.get(i);

        if (event.getEventCode() == 0x778 )
        {
          anchor = event.getEventTime();
          break;
        }
      }

      Date anchor2 = (anchor == null ? currentTime : anchor);

      // Scans forward for the first 0x788 in list order; if none exists the result stays 0.
      for (int i = 0; i < events.size(); i++)
      {
        FrumonEvent event = events.get(i);

        if (event.getEventCode() == 0x788)
        {
          elapsedTime = anchor2.getTime() - event.getEventTime().getTime();
          break;
        }
      }
    }
    return elapsedTime;
  }

  /**
   * get the lcc Elapsed Time after the Frumon Started.
   * @return elapsed time.
   */
  public long getLccElapsedTime(int enclosureId)
  {
    Date startTime = null;
    Date updateTime = null;

    List<FrumonEvent> events = _eventManager.getEventsList();
    if(events == null)
    {
      return 0;
    }
    synchronized(events)
    {
      for (int i = 0; i < events.size(); i++)
      {
        FrumonEvent currEvent = events.get(i);
        int eventCode =  currEvent.getEventCode();
        // Takes the first 0x788 and the first 0x777 or 0x869 for this enclosure, and stops once
        // both are found.
        if(startTime == null && eventCode == 0x788)
        {
          startTime = currEvent.getEventTime();
        }

        if(updateTime == null && currEvent.getEnclosureId() == enclosureId
            && (eventCode == 0x777
            || eventCode == 0x869))
        {
           updateTime = currEvent.getEventTime();
        }
        if(startTime != null && updateTime != null )
        {
          break;
        }
      }
    }

    // With no finishing event the interval ends at the current time, and with no start the start
    // equals the end, giving 0.
    if(updateTime == null)
    {
      updateTime = _storageDataAccessor.getCurrentTime(_spIndex);
    }
    if (startTime == null)
    {
      startTime = updateTime;
    }
    return updateTime.getTime() - startTime.getTime();
  }

  /**
   * get Frumon version to be updated.
   * @param disks the DAE type.
   * @return the target version, or an empty string if none is found.
   */
  public String getTargetFrumonVersion(String disks)
  {
    String frumonVersion = "" ;

    List<FrumonEvent> events = _eventManager.getEventsList();
    List<String> versionPrefixs = FrumonUpdateStatusUtil.getMainVersionByDAEType(disks);
    synchronized(events)
    {
      for (FrumonEvent event : events)
      {
        String version = event.getTargetFirmwareVersion();
        // Only 0x788 events whose version has at least two characters are checked; the last two
        // characters are dropped before the prefix comparison.
        if (event.getEventCode() == 0x788
            && version != null && version.length() >= 2)
        {
          String subVersion = version.substring(0, version.length() - 2);
          for (String versionPrefix : versionPrefixs)
          {
            if (versionPrefix != null && versionPrefix.length() > 0 && subVersion.equals(versionPrefix))
            {
              // The first match in list order wins: a version "1234" matching prefix "12" returns
              // "12.34".
              return versionPrefix + "." + version.substring(versionPrefix.length());
            }
          }
        }
      }
    }

    return frumonVersion;
  }

  /**
   * get current frumon update start date.
   * @return date.
   */
  public Date getFrumonUpdateStartTime()
  {
    List<FrumonEvent> events = _eventManager.getEventsList();
    Date startTime = null;

    // Returns the time of the first 0x788 in list order, falling back to the processor's current
    // time.
    for(FrumonEvent event : events)
    {
      if(event.getEventCode() == 0x788)
      {
        startTime = event.getEventTime();
        break;
      }
    }
    if(startTime == null)
    {
      startTime = _storageDataAccessor.getCurrentTime(_spIndex);
    }
    return startTime;
  }

  /**
   * prepare data for EventAnalyser.
   * @param storageInformation
   * @throws com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException
   */
  public void prepareData(StorageInformation storageInformation)
      throws FrumonUpdateStatusException
  {
    // Must precede the calculations, which read the stored information and the fetched events.
    _storageInformation = storageInformation;

    boolean isNewFrumonStart = _eventManager.fetchEventList();
    _newFrumonStart = isNewFrumonStart;
  }

  /**
   * Swaps the accessor and builds a new events manager, so prepareData is needed again before the
   * event-based calculations use it.
   */
  public void reset(AbstractStorageDataAccessor storageDataAccessor)
  {
    _storageDataAccessor = storageDataAccessor;
    _eventManager = new FrumonEventsManager(_storageDataAccessor, _spIndex);
  }

  /**
   * get the Last Event.
   * @return event.
   */
  private FrumonEvent getLastEvent()
  {
    // Takes the final element of the list as the last event, or null when the list is empty.
    List<FrumonEvent> events = _eventManager.getEventsList();
    FrumonEvent lastEvent = null;
    if (events.size() > 0)
    {
      lastEvent = events.get(events.size() - 1);
    }
    return lastEvent;
  }

  /**
   * Counts, over every enclosure on the same bus, each LCC not yet updated in an enclosure whose
   * id is higher than the current one; an enclosure with two such LCCs adds 2.
   */
  private int getNumberofDaeToUpdatedBeforeMe(Enclosure currentEnclosure, int lccId)
      throws FrumonUpdateStatusException
  {
    int daeCount = 0;

    List<Enclosure> enclosures = _storageInformation.getBusEnclosureMap().get(currentEnclosure.getBusIndex());

    for (Enclosure enclosure : enclosures)
    {
      for (int lcc : enclosure.getLCCIDs())
      {
        if (!enclosure.isLCCUpdated(_spIndex, lcc))
        {
          if (enclosure.getEnclosureId() > currentEnclosure.getEnclosureId())
          {
            daeCount++;
          }
        }
      }
    }
    return daeCount;
  }

  /**
   * get average Frmon update time.
   * @param busIndex
   * @return average time in minutes.
   * @throws com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException
   */
  private int getAverageUpdateTime(Integer busIndex)
      throws FrumonUpdateStatusException
  {
    // Averages, in whole minutes, the update times of updated LCCs on the bus, counting only
    // positive times: 12 and 9 give 21 / 2 = 10.
    int averageUpdateTime = 0;
    int totalUpdateTime = 0;
    int updateEnclosurecount = 0;

    List<Enclosure> enclosures = _storageInformation.getBusEnclosureMap().get(busIndex);

    // An unknown bus, or one with no usable times, falls back to the default per-DAE time from
    // FrumonUpdateStatusUtil.
    if(enclosures != null)
    {
      for (Enclosure enclosure : enclosures)
      {
        for (int lcc : enclosure.getLCCIDs())
        {
          if (enclosure.isLCCUpdated(_spIndex, lcc))
          {
            int enclosureUpdateTime = getEnclosureUpdateTime(enclosure.getEnclosureId(), lcc);
            if (enclosureUpdateTime > 0)
            {
              totalUpdateTime += enclosureUpdateTime;
              updateEnclosurecount++;
            }
          }
        }
      }
    }
    averageUpdateTime = (updateEnclosurecount == 0 ? 0 : totalUpdateTime / updateEnclosurecount);

    if (averageUpdateTime <= 0)
    {
      averageUpdateTime = FrumonUpdateStatusUtil.getUpdateTimePerDAE();
    }

    return averageUpdateTime;
  }

  /**
   * Walks from the end of the list and keeps each event within 1000 ms of the one kept before it,
   * stopping at the first larger gap. In time order, times 0, 5000, 5400 and 6200 yield 6200, 5400
   * and 5000.
   */
  private List<FrumonEvent> getLatestCheckingEvents(List<FrumonEvent> eventByEventCodes)
  {
    List<FrumonEvent> latestEvents = new ArrayList<FrumonEvent>();
    FrumonEvent previousEvent = null;
    for (int i = eventByEventCodes.size() - 1; i >= 0; i--)
    {
      FrumonEvent currentEvent = eventByEventCodes.get(i);
      if ((previousEvent == null)
          || (previousEvent.getEventTime().getTime() - currentEvent.getEventTime().getTime()) <= 1000)
      {
        latestEvents.add(currentEvent);
        previousEvent = currentEvent;
      }
      else
      {
        break;
      }
    }
    return latestEvents;
  }

  /**
   * Returns the first event of the given code in the window that matches both enclosure id and LCC
   * id, or null when there is none.
   */
  private FrumonEvent getEventForSpecificDae(int eventCode, Date startTime, Date endTime,
      Enclosure enclosure, int lccId)
      throws FrumonUpdateStatusException
  {
    FrumonEvent eventTTT = null;
    List<FrumonEvent> events = _eventManager.queryEventsByCodes(new int[]{eventCode}, startTime, endTime);
    if (events != null)
    {
      for (FrumonEvent event : events)
      {
        if (event.getEnclosureId() == enclosure.getEnclosureId()
            && event.getLccId() == lccId)
        {
          eventTTT = event;
          break;
        }
      }
    }
    return eventTTT;
  }

  /**
   * Minutes from this LCC's 0x789 to its 0x777, truncated by long division (750,000 ms gives 12);
   * 0 when either event is missing.
   */
  private int getEnclosureUpdateTime(int enclosureId, int lccId)
  {
    long enclosureUpdateTime = 0;

    Date endTime = _storageDataAccessor.getCurrentTime(_spIndex);
    Date startTime = new Date(0);
    List<FrumonEvent> complete = _eventManager.queryEventsByCodes(new int[]{0x789}, startTime, endTime);

    FrumonEvent completeEvent = getEventByEnclosure(complete, enclosureId, lccId);

    if (completeEvent != null)
    {
      List<FrumonEvent> successAll = _eventManager.queryEventsByCodes(new int[]{0x777}, startTime, endTime);

      FrumonEvent successAllEvent = getEventByEnclosure(successAll, enclosureId, lccId);

      if (successAllEvent != null)
      {
        enclosureUpdateTime = (successAllEvent.getEventTime().getTime() - completeEvent.getEventTime().getTime()) / 60 / 1000;
      }
    }

    return (int) enclosureUpdateTime;
  }

  /**
   * Returns the first event in list order that matches both ids, or null.
   */
  private FrumonEvent getEventByEnclosure(List<FrumonEvent> events, int enclosureId, int lccId)
  {
    for (FrumonEvent event : events)
    {
      if (event.getEnclosureId() == enclosureId && event.getLccId() == lccId)
      {
        return event;
      }
    }
    return null;
  }
}
