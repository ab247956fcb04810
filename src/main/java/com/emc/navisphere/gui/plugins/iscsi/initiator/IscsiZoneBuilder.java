package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.plugins.utilities.PasswordUtils;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Zone;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Builds a new iSCSI Zone (user name, password, and paths to
 * target(s)) for an initiator, or adds new paths to an existing zone.
 */
public class IscsiZoneBuilder {

    /** Max size of an Ascii password */
    private static final int
        MAX_ASCII_PASSWORD_CHARACTERS = 16;
    /** Message if we are in a bad state */
    private static final String EARLIER_ERROR_MESSAGE = "An earlier error prevents operation";

    /** An array of string objects with 1 empty string object (not null) */
    private static final String[] PROPERTIES_EMPTY = {""};
    /** An array of string objects with the "Name" property */
    private static final String[] PROPERTIES_NAME = {"Name"};

    /** A descriptive name or label for the zone taken as input to constructor */
    private String _facilityName = null;
    /** Target name derived from the first target subsystem from the input list */
    private String _aTargetName = "";
    /** Wrapper for initiator subsystem taken as input to constructor */
    private JEV_Subsystem _initiatorWrap = null;
    /** Connection strategy specified on constructor call */
    private ConnectionStrategy _connectionStrategy = ConnectionStrategy.INVALID;
    /** Whether existing verified paths to the targets (if managed) are sufficient */
    private boolean _isExistingPathSufficient = false;
    /** If there are no managed targets */
    private boolean _isNoManagedTarget = false;
    /** Object used to sync the zone to the database */
    private ZonesTree _zonesTree = null;
    /** This object is disabled and will be unable to complete a build operation */
    private boolean _disabled = false;
    /** Zone that represents the current desired state. it
     *  is approximately _priorZone with the additional paths from the input list.
     */
    private IscsiZone _zone = null;
    /** Zone state saved after the last successful build.
     */
    private IscsiZone _priorZone = null;
    /** Cached result of _zone.syncToDatabase */
    private StatusMsg _syncToDatabaseResult = null;
    /** whether we created the zone in the database */
    private boolean _hasCreatedZone = false;
    /** If true, ports not available for MirorView must be avoided */
    private boolean _bAvoidMirrorViewPorts = false;
    /** Name of storage system having a failed transaction */
    private String _errorSystem = "";
    /** Error message from a failed transaction */
    private String _errorMessage = "";
    /** Accessor for resource bundle for this class */
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");

    /** Whether the initiator/target paths were sufficient but did not work. */
    private boolean _sufficientPathsExistButDoNotWork = false;

    /**
     * Constructor
     */
    public IscsiZoneBuilder() {
      // Only field defaults are set here: no initiator, zone or tree, and _disabled stays false.
      try {
        jbInit();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    /**
     * Constructor.  Generates the zone to be either created or updated.
     *
     * @param  facilityName
     *         A descriptive name or label for the zone.
     * @param  initiatorSS
     *         The initiator subsystem.
     * @param  targetSSs
     *         List of zero or more target subsystems.  This may be null or
     *         have zero objects in which case there is nothing to do.  No
     *         registered initiator will be needed to be created.
     * @param  connectStrategy
     *         The strategy for determining which paths are to be used.
     * @param  existingPathSufficient
     *         Whether existing paths are sufficient (only valid when
     *         targetSSs specifies one or more arrays)?
     */
    public IscsiZoneBuilder(String facilityName,
                            INaviObject initiatorSS, ArrayList targetSSs,
                            ConnectionStrategy connectStrategy,
                            boolean existingPathSufficient) {
        // init error system and message to default values
        _errorSystem = _rscMgr.getString("UNKNOWN_STORAGE_SYSTEM_NAME");
        // Both defaults are set before any input check, so the getters return resource strings
        // even when construction stops early.
        _errorMessage = _rscMgr.getString("UNEXPECTED_ERROR_MESSAGE");

        final String selfMsg = "IscsiZoneBuilder constructor";

        _facilityName = facilityName;

        // Every rejected input below sets _disabled. From then on, build,
        // updateTargetSubsystemList and rollback log and refuse to work.
        if (_facilityName==null || _facilityName.equals("")) {
            JNfxLog.ERROR("null or empty zone name", selfMsg);
            _disabled = true;
            return;
        }

        _connectionStrategy = connectStrategy;
        if (_connectionStrategy == ConnectionStrategy.INVALID) {
            JNfxLog.ERROR("INVALID connection strategy", selfMsg);
            _disabled = true;
            return;
        }

        _isExistingPathSufficient = existingPathSufficient;

        // initiator subsystem
        if (initiatorSS == null) {
            JNfxLog.ERROR("null initiator subsystem", selfMsg);
            _disabled = true;
            return;
        }
        _initiatorWrap = JEV_SubsystemFactory.Create(initiatorSS, true);
        if (_initiatorWrap == null) {
            JNfxLog.ERROR("Can't make wrapper for initiator subsystem", selfMsg);
            _disabled = true;
            return;
        }

        // target subsystem(s)
        if (targetSSs == null) {
            JNfxLog.ERROR("null target subsystem list", selfMsg);
            _disabled = true;
            return;
        }
        int numTargetSubsystems = targetSSs.size();
        // An empty target list is not an error. _zone, _zonesTree and _priorZone stay null, and
        // build returns true because _isNoManagedTarget is tested before _zone is touched.
        _isNoManagedTarget = numTargetSubsystems <= 0;
        if (_isNoManagedTarget) {
            return; // nothing to do as there are no targets to add
        }
        // Duplicates are removed by equals while keeping the input order, so the first listed
        // target still names the zone.
        ArrayList targetSSsUnique = _makeListOfUniqueSubsystems(targetSSs);

        // The tree and prior zone are created only on the first call. Later rounds reuse them, so
        // _priorZone carries the state of the last successful build.
        if (!_setContext(selfMsg)) {
          JNfxLog.ERROR("Failed to initialize the zones tree or the prior zone",
              selfMsg);
          _disabled = true;
          return;
        }

        _zone = _genZone(targetSSsUnique);
        if (_zone == null) {
            JNfxLog.ERROR("Cannot create IscsiZone", selfMsg);
            _disabled = true;
            return;
        }
    }

    /**
     * Build the zone.
     *
     * @return Whether building succeeded.
     */
    public boolean build() {
        final String selfMsg = "IscsiZoneBuilder.build";

        if (_disabled) {
            JNfxLog.ERROR(EARLIER_ERROR_MESSAGE, selfMsg);
            return false;
        }

        // The flag is set when verification finds paths on every SP combination but none of them
        // verified. A generator that runs to its end clears it, so this return fires only when the
        // generator stopped early. Nothing else clears the flag, so it also carries over into
        // later updateTargetSubsystemList rounds.
        if (_isExistingPathSufficient && _sufficientPathsExistButDoNotWork) {
          return false;
        }

        // if there are no gadgets (i.e., target subsystems or paths) to add
        // to or delete from the existing (prior) zone then nothing needs to
        // be done.
        if (_isNoManagedTarget || _zone.numPathsToPorts(null) <= 0) {
            return true;
        }

        // Targets are updated before the database sync. If propagation fails, both the prior and
        // current zones are reversed and the failing account's message is reported.
        if (!_zone.propagateToTargets(_priorZone)) {
            _rollback(false, true/*propagationFailed*/); // failed in use or pending
            return false;
        }

        int numRetries = 0;
        boolean nameIsDuplicate = false;
        do {
            nameIsDuplicate = false;

            try {
                _syncToDatabaseResult = _zone.syncToDatabase();
                // This is overwritten on every attempt, including renamed retries, so it reflects
                // the last sync only.
                _hasCreatedZone = _zone.hasCreatedZoneInDb();
            }
            catch (Exception exc) {
                JNfxLog.ERROR("Exception syncing IscsiZone to zone database: " +
                    exc.getMessage(),
                    selfMsg);
                if (_syncToDatabaseResult == null) {
                    _syncToDatabaseResult = new StatusMsg(false, "");
                }
                _syncToDatabaseResult.set(false, _rscMgr.getString(
                                          "SYNC_TO_DATABASE_INTERNAL_ERROR_MESSAGE"));
            }

            // Only the duplicate-name code leads to a rename and another sync. The index grows by
            // one per retry, so the names run through the sequenced format with 1, 2, 3 and so on.
            // Any other failure reverses both zones and ends the build.
            if (!_syncToDatabaseResult.success()) {
                // error code for a duplicate zone name
                if (_syncToDatabaseResult.getErrorCode() ==
                    1901887515L) {
                    nameIsDuplicate = true;
                    ++numRetries;
                    _incrementZoneName(numRetries);
                }
                else {
                    _rollback(false, false); // did not fail in use or pending
                    return false;
                }
            }
        } while (!_syncToDatabaseResult.success() && nameIsDuplicate);

        // The clone is taken only after a successful sync. The next round propagates against it,
        // and a failed later round reverses it along with the current zone.
        _priorZone = (IscsiZone)_zone.clone(); // save what was added this round
        return true;
    }

    /**
     * Replace the target subsystem list with the input list.
     */
    public void updateTargetSubsystemList(ArrayList targetSubsystems) {
        final String selfMsg = "IscsiZoneBuilder.updateSpList";

        if (_disabled) {
            JNfxLog.ERROR(EARLIER_ERROR_MESSAGE, selfMsg);
            return;
        }
        if (targetSubsystems == null) {
            JNfxLog.ERROR("null target SP list", selfMsg);
            _disabled = true;
            return;
        }

        int numTargetSubsystems = targetSubsystems.size();
        // An empty list leaves the zone from the previous call in place, but build then returns
        // true without syncing anything.
        _isNoManagedTarget = numTargetSubsystems <= 0;
        if (_isNoManagedTarget) {
            return; // nothing to do as there are no targets to add
        }
        ArrayList targetSSsUnique = _makeListOfUniqueSubsystems(targetSubsystems);

        if (!_setContext(selfMsg)) {
            JNfxLog.ERROR("Failed to initialize the zones tree or the prior zone",
                selfMsg);
            _disabled = true;
            return;
        }

        _zone = _genZone(targetSSsUnique);
        if (_zone == null) {
            JNfxLog.ERROR("Cannot create IscsiZone", selfMsg);
            _disabled = true;
        }
    }

    /**
     * Roll back to the initial state.
     *
     * This method should only be called if the user aborts the change
     * process by clicking Cancel.
     */
    public void rollback() {
        if (_disabled) {
            final String selfMsg = "IscsiZoneBuilder.rollback";
            JNfxLog.ERROR(EARLIER_ERROR_MESSAGE, selfMsg);
            return;
        }

        // Only the current zone is undone here. Zones saved by earlier successful builds stay in
        // place.
        _rollback(true/*userAbort*/, false);
    }

    /**
     * Verify that the zone has sufficient number of paths, all with
     * the proper configuration.  Useful only for checking a zone before
     * it has been actually created.
     *
     * @return True if the zone passes the checks, or
     *         false if the zone fails (or is missing).
     * @see    IscsiZone#verifyZonePaths()
     */
    public boolean verifyZone() {
      // _zone is null after a failed construction, an empty first target list, or a failure in
      // _genZone.
      if (_zone == null) return false;

      return _zone.verifyZonePaths();
    }

    /**
     * Effective only following an unsuccessful call to build which has a
     * side effect of setting the error system.
     *
     * In some situations, a failure occurs only following a call to
     * IscsiZoneBuilder.build(), notably where there exists an in-use or
     * pending entry.  In this case, the _errorMessage must be obtained.
     *
     * @return The name of the failing storage system.  If there is no error
     *         system, it returns a string based upon the resource string
     *         UNKNOWN_STORAGE_SYSTEM_NAME.
     */
    public String getErrorSystem() {
      return _errorSystem;
    }

    /**
     * Effective only following an unsuccessful call to build which has a
     * side effect of setting the error message.
     *
     * In some situations, a failure occurs only following a call to
     * IscsiZoneBuilder.build(), notably where there exists in-use or
     * pending entries.  In this case, the _errorMessage must be obtained.
     *
     * @return A failure message.  If this method is called only following a
     *         call to IscsiZoneBuilder constructor, it returns a string based
     *         upon the resource string UNEXPECTED_ERROR_MESSAGE.
     */
    public String getErrorMessage() {
      return _errorMessage;
    }

    /**
     * Determine if we created the zone in the database or it was already there.
     *
     * @return If the zone was successfully created in the database, then true,
     *         else false.  If we had the zone object but failed to create it
     *         in the database, return false (this may also be returned if zone
     *         creation was not attempted due to the absence of gadgets in the
     *         existing zone).
     */
    public boolean hasCreatedZone() {
      return _hasCreatedZone;
    }

    /**
     * Get the zone object for this zone builder.
     *
     * @return IscsiZone object to use for building the zone.  It is possible
     *         to get this object before build returns and expect it to always
     *         be available (even if the build fails).  If build() is not
     *         called, then this object may not represent the updated zone.
     */
    public IscsiZone getCreatedZone() {
      // This may be null in the same cases in which verifyZone returns false.
      return _zone;
    }

    /**
     * The ZonesTree used by this class must be cleaned up when this
     * class is no longer needed.
     *
     * @see IscsiZoneBuilder#IscsiZoneBuilder(String, INaviObject, ArrayList, ConnectionStrategy, boolean)
     */
    public void cleanup() {
      // _zonesTree exists only after _setContext has run, which needs valid constructor input and
      // a non-empty target list.
      if (_zonesTree != null) {
        _zonesTree.deregisterObservers();
      }
    }

    /**
     * Increment the zone name (assume that a zone of the same name exists).
     */
    private void _incrementZoneName(int index) {
        // For example, index 2 fills {1} with 2. MessageFormat formats the Integer with locale
        // grouping, so index 1000 becomes "1,000" in an English locale.
        String fmtStr = _rscMgr.getString("GENERATED_ZONE_NAME_SEQUENCED_FORMAT");
        Object[] arguments = { _aTargetName, new Integer(index) };
        String newZoneName = new MessageFormat(fmtStr).format(arguments);
        _zone.setName(newZoneName);
    }

    /**
     * <p>Initializes the zones tree (_zonesTree) and the prior zone object
     * (_priorZone) if not yet done.</p>
     *
     * @param selfMsg
     *        Some unique name like "IscsiZoneBuilder constructor" to uniquely
     *        identify the caller.
     *
     * @return whether setting context succeeded.
     */
    private boolean _setContext(String selfMsg) {

      if (_zonesTree == null) {
        _zonesTree = new ZonesTree(_initiatorWrap);
        if (_zonesTree == null) {
          JNfxLog.ERROR("Error accessing the zone database", selfMsg);
          _disabled = true;
          return false;
        }
      }

      if (_priorZone == null) {
        _priorZone = new IscsiZone(_zonesTree);
        if (_priorZone == null) {
          JNfxLog.ERROR("Error creating a prior zone", selfMsg);
          return false;
        }
      }

      return true;
    }

    /**
     * Make a copy of the input list having only unique subsystem items.
     *
     * @param  subsystems
     *         Input Arraylist of zero or more JEV_Subsystem objects.  This
     *         must not be null.
     * @return List of unique items from the input list.
     */
    private ArrayList _makeListOfUniqueSubsystems(ArrayList subsystems) {
        // Every element must be a JEV_Subsystem, otherwise the cast throws ClassCastException out
        // of the constructor or update.
        ArrayList uniqueSubsystems = new ArrayList(subsystems.size());
        Iterator listScanner = subsystems.iterator();
        while (listScanner.hasNext()) {
            JEV_Subsystem subsystem = (JEV_Subsystem)(listScanner.next());
            if (!uniqueSubsystems.contains(subsystem))
                uniqueSubsystems.add(subsystem);
        }
        return uniqueSubsystems;
    }

    /**
     * Create, add paths to, and return the iscsiZone object.
     */
    private IscsiZone _genZone(ArrayList subsystems) {

        IscsiZone zone = _createPathlessZone(subsystems);
        if (zone == null) {
            return null;
        }

        // The flag is reset on every call so that a new target list never inherits the value from
        // an earlier one.
        _bAvoidMirrorViewPorts = false; // init for every call

        // Avoid MirrorView ports when existing paths may suffice, the strategy
        // is not the MirrorView one and the initiator has a remote mirror feature.
        if (_isExistingPathSufficient &&
            !_connectionStrategy.equals(ConnectionStrategy.SP_CORRESPOND_HIGH_OR_MV_PORTS) &&
            _initiatorWrap.GetAnyRMFeature() != null) {
            // This flag is read only by _verifiedBowTieExists. Bow-tie generation passes true as
            // the port-lookup argument regardless of it.
            _bAvoidMirrorViewPorts = true;
        }

        Iterator scanner = subsystems.iterator();
        while (scanner.hasNext()) {
            JEV_Subsystem subsystem = (JEV_Subsystem)(scanner.next());
            ZonePathList paths = _genPaths(subsystem, zone);
            Iterator pathInfoRover = paths.iterator();
            while (pathInfoRover.hasNext()) {
                ZonePathInfo pathInfo = (ZonePathInfo)(pathInfoRover.next());
                StatusMsg zoneStatus = zone.addPath(pathInfo);
                // One rejected path discards the whole zone. The message and the target's name are
                // kept for the getters, and the builder is disabled. If Name() throws, the earlier
                // _errorSystem value stays.
                if (!zoneStatus.success()) {
                  // _errorMessage (and _errorSystem) are used to display
                  // errors so it makes sense to set these variables here.
                  _errorMessage = zoneStatus.getMsg();
                  try {
                    _errorSystem = subsystem.Name();
                  }
                  catch (Exception exc) {
                    // keep the default error system string
                  }

                  JNfxLog.ERROR("Failed to add path to zone",
                      "IscsiZoneBuilder._genZone");
                  _disabled = true;
                  return null;
                }
            }
        }

        return zone;
    }

    /**
     * Create a pathless zone with user name and password.
     */
    private IscsiZone _createPathlessZone(ArrayList subsystems) {

        final String selfMsg = "IscsiZoneBuilder._createPathlessZone()";

        String targetName = null;
        String userName = null;
        String password = null;
        IscsiZone zone = null;

        // target subsystem name ("target")
        try {
            // Callers pass only non-empty lists, so get(0) exists. The name is kept in
            // _aTargetName because later renames on duplicates reuse it.
            JEV_Subsystem targetSS = (JEV_Subsystem)(subsystems.get(0));
            _aTargetName = targetSS.Name();
            // {0} is the first target's name. The user name below fills {0} with the initiator's
            // name and {1} with the facility name.
            String fmtStr = _rscMgr.getString("GENERATED_ZONE_NAME_FORMAT");
            Object[] arguments = { _aTargetName };
            targetName = new MessageFormat(fmtStr).format(arguments);
        }
        catch (Exception exc) {
            JNfxLog.ERROR("Exception on SP name: " + exc.toString(),
                          selfMsg);
            _disabled = true;
            return null;
        }

        // user name
        try {
            String initiatorName = _initiatorWrap.Name();
            String fmtStr = _rscMgr.getString("GENERATED_USER_NAME_FORMAT");
            Object[] arguments = { initiatorName, _facilityName };
            userName = new MessageFormat(fmtStr).format(arguments);
        }
        catch (Exception exc) {
            JNfxLog.ERROR("Exception on initiator name: " + exc.toString(),
                          selfMsg);
            _disabled = true;
            return null;
        }

        // password
        password = new String(PasswordUtils.generatePassword(
            MAX_ASCII_PASSWORD_CHARACTERS));

        zone = new IscsiZone(_zonesTree);
        zone.setName(targetName);
        zone.setCredPolicy(1);
        zone.setUserName(userName);
        // The password generated above is 16 characters long and is flagged here as ASCII.
        zone.setIsAsciiPassword(true);
        zone.setPassword(password);

        return zone;
    }

    /**
     * Generate the ZonePathInfo list for a particular target.
     */
    private ZonePathList _genPaths(JEV_Subsystem target, IscsiZone zone) {

        final String selfMsg = "IscsiZoneBuilder._genPaths";

        ZonePathList pathInfos = new ZonePathList();

        JEV_SPDevice[] initiatorSPs = SubsystemInfo.getSpDevices(_initiatorWrap,
            PROPERTIES_EMPTY);
        // With no initiator SPs, this target contributes no paths. If every target does the same,
        // build finds nothing to do.
        if (initiatorSPs == null || initiatorSPs.length <= 0) {
            return pathInfos;
        }

        // Only SP_CROSS and SP_CORRESPOND_HIGH_OR_MV_PORTS are covered.
        try {
          if (_connectionStrategy.equals(ConnectionStrategy.SP_CROSS)) {
            // When existing verified bow-tie paths suffice, this target adds no new paths.
            if (_isExistingPathSufficient && _verifiedBowTieExists(target)) {
              // existing bow-tie paths suffice
            }
            else {
              _genBowTiePaths(target, zone, pathInfos);
            }
          }
          else if (_connectionStrategy.equals(ConnectionStrategy.SP_CORRESPOND_HIGH_OR_MV_PORTS)) {
            if (_isExistingPathSufficient && _verifiedHighOrMVPortConnectionsExist(target)) {
              // existing paths suffice
            }
            else {
              _genHighOrMVPortPaths(target, zone, pathInfos);
            }
          }
          else {
              JNfxLog.ERROR("Only the SP_CROSS and " +
                  "SP_CORRESPOND_HIGH_OR_MV_PORTS connection strategies " +
                  "are implemented", selfMsg);
              // Every other strategy, including SP_CORRESPOND and the PORT ones, disables the
              // builder.
              _disabled = true;
              return pathInfos;
          }
        }
        catch (Exception exc) {
        JNfxLog.ERROR(exc.toString(), selfMsg);
        return pathInfos;
        }

        return pathInfos;
    }

    /**
     * Return true if a bow-tie path exists otherwise return false.
     */
    private boolean _verifiedBowTieExists(JEV_Subsystem target) throws Exception {

        JEV_SPDevice[] initiatorSPs = SubsystemInfo.getSpDevices(_initiatorWrap,
            PROPERTIES_EMPTY);
        if (initiatorSPs == null || initiatorSPs.length <= 0) {
          final String selfMsg = "IscsiZoneBuilder._verifiedBowTieExists()";
          _disabled = true;
          JNfxLog.ERROR("SP devices of initiator subsystem are inaccessible.", selfMsg);
          throw new Exception("SP devices of initiator subsystem are inaccessible.");
        }

        JEV_SPDevice [] targetSPs = SubsystemInfo.getSpDevices(target,
            PROPERTIES_EMPTY);
        if (targetSPs == null || targetSPs.length <= 0) {
          throw new Exception("SP devices of target subsystem are inaccessible.");
        }

        boolean pathExists = true;  // bow-tie, maybe
        boolean verifiedGood = true;   // for _sufficientPathsExistButDoNotWork

        JEV_SPDevice targetSP;
        NetworkVirtualPort.List initiatorPorts;
        ArrayList pathInfos;

        // Every target SP and initiator SP combination must have at least one path in the zones
        // tree; with two SPs on each side that is four lookups. A combination without paths ends
        // both loops with false and leaves the flag alone.
        for (int i = 0; pathExists && i < targetSPs.length; ++i) {
          targetSP = targetSPs[i];

          for (int j = 0; j < initiatorSPs.length; ++j) {

            initiatorPorts = NetworkVirtualPort.getAlliSCSIVirtualPortsOnSP(initiatorSPs[j], _bAvoidMirrorViewPorts);

            pathInfos = new ArrayList();
            Iterator pathScanner = _zonesTree.getPaths(initiatorPorts, targetSP).iterator();
            while (pathScanner.hasNext()) {
              pathInfos.add( (ZonePathInfo) pathScanner.next() );
            }

            // verifiedGood below is for _sufficientPathsExistButDoNotWork
            if (pathInfos.isEmpty()) {
              pathExists = false;
              break;
            }
            else if (IscsiInitiatorHelper.getNumberOfVerifiedPortToPortPathways(pathInfos)
                < 1) {
              // Paths without any verified pathway do not stop the scan. They only mark the result
              // as existing but not working.
              verifiedGood = false;
            }
          }
        }

        // _sufficientPathsExistButDoNotWork aims to avoid calling
        // _genBowTiePaths if the paths exist but don't work.

        if (pathExists && !verifiedGood) {
          pathExists = false;
          _sufficientPathsExistButDoNotWork = true;
        }

        return pathExists;
    }

    /*
     * This puts in paths if not already there.
     */
    private void _genBowTiePaths(JEV_Subsystem targetSS, IscsiZone zone, ZonePathList paths) {

      final String selfMsg = "IscsiZoneBuilder._genBowTiePaths()";

      JEV_SPDevice[] initiatorSPDevices = SubsystemInfo.getSpDevices(_initiatorWrap, PROPERTIES_EMPTY);
      if (initiatorSPDevices == null || initiatorSPDevices.length <= 0) {
        JNfxLog.ERROR("SP devices of initiator subsystem are inaccessible", selfMsg);
        _disabled = true;
        return;
      }

      JEV_SPDevice [] targetSPDevices = SubsystemInfo.getSpDevices(targetSS, PROPERTIES_EMPTY);
      if (targetSPDevices == null || targetSPDevices.length <= 0) {
        JNfxLog.ERROR("SP devices of target subsystem are inaccessible", selfMsg);
        return;
      }

      NetworkVirtualPort.List ports;

      // initiatorPortList holds virutal ports of all SPs on initiator
      List initiatorPortList = new ArrayList();
      // An initiator SP without iSCSI ports abandons the whole target with a user-facing message
      // and disables the builder. A target SP without ports is only skipped below.
      for (int i = 0; i < initiatorSPDevices.length; ++i) {
        ports = NetworkVirtualPort.getAlliSCSIVirtualPortsOnSP(initiatorSPDevices[i], true);
        if (ports == null || ports.isEmpty()) {
          JNfxLog.ERROR("Initiator has no iSCSI front-end ports", selfMsg);
          _disabled = true;
          _errorMessage = _rscMgr.getString("ZONE_PATH_CREATE_FAIL_SC_NO_PORT");
          String name = "";
          try { name = _initiatorWrap.Name(); }
          catch (Exception exc) { JNfxLog.ERROR("Cannot get storage system name", selfMsg); }
          if (name != null && !name.isEmpty()) {
            _errorSystem = name;
          }
          return;
        }
        initiatorPortList.add(ports);
      }

      // targetPortList holds virutal ports of all SPs on target
      List targetPortList = new ArrayList();
      for (int i = 0; i < targetSPDevices.length; ++i) {
        ports = NetworkVirtualPort.getAlliSCSIVirtualPortsOnSP(targetSPDevices[i], true);
        if (ports == null || ports.isEmpty()) {
          JNfxLog.ERROR("Target has no iSCSI front-end ports", selfMsg);
          continue;
        }
        targetPortList.add(ports);
      }
      if (targetPortList.isEmpty()) {
        JNfxLog.ERROR("No iSCSI front-end ports available on target array", selfMsg);
        return;
      }

      // find pairs of iSCSI ports, one from each initiator SP and one from each target SP,
      // to use as bow-tie ports for SAN Copy initial sessions
      BowTiePathPorts piPorts = null;
      // Both counts include only SPs that have ports. Any combination other than 2/2, 2/1 and 1/2
      // uses only the first port list of each side.
      int numInitiatorSPs = initiatorPortList.size();
      int numTargetSPs = targetPortList.size();
      if (numInitiatorSPs == 2 && numTargetSPs == 2) {
        // Index 0 holds SPA and index 1 holds SPB, so the SPB lists are passed in the first
        // positions.
        piPorts = _findBowTiePairsOnSameNet(NetUtil.IPV4, 
                                            (NetworkVirtualPort.List)(initiatorPortList.get(1)),   // SPB
                                            (NetworkVirtualPort.List)(initiatorPortList.get(0)),   // SPA
                                            (NetworkVirtualPort.List)(targetPortList.get(1)),      // SPB
                                            (NetworkVirtualPort.List)(targetPortList.get(0)));     // SPA
      } 
      else if (numInitiatorSPs == 2 && numTargetSPs == 1) {
        piPorts = _find2To1PartialBowTiePorts(NetUtil.IPV4, 
                                              initiatorPortList, 
                                              (NetworkVirtualPort.List)(targetPortList.get(0)), false); 
      } 
      else if (numInitiatorSPs == 1 && numTargetSPs == 2) {
        // isTargetOnly is true only in this case.
        piPorts = _find2To1PartialBowTiePorts(NetUtil.IPV4, 
                                              targetPortList, 
                                              (NetworkVirtualPort.List)(initiatorPortList.get(0)), true);
        // the target ports were passed in the initiator role; swap the
        // initiator and target ports back.
        if (piPorts != null) {
          piPorts.swap();
        }
      } 
      else             
        piPorts = _findPeerPortsOnSameSubnet(NetUtil.IPV4, 
                                             (NetworkVirtualPort.List)initiatorPortList.get(0), 
                                             (NetworkVirtualPort.List)targetPortList.get(0)
                                             ); 
      if (piPorts == null) {
        JNfxLog.ERROR("No Bow-tie port pairs are found for SAN Copy session", selfMsg);
        return;
      }
      NetworkVirtualPort.List initiatorPorts = piPorts.getInitiatorPorts();
      Iterator it = piPorts.getTargetPorts().iterator();
      
      // generate a path per target port
      while (it.hasNext()) {
        NetworkVirtualPort tPort = (NetworkVirtualPort)it.next();

        // initial connection to first IP address in list
        String initialIpAddress = "";
        if (tPort != null) {
          ArrayList tPortIPs = tPort.getIpAddresses(NetUtil.IPV4);
          if (tPortIPs != null && tPortIPs.size() > 0) 
            initialIpAddress = (String)tPortIPs.get(0);
        }
        
        String pathDescription = "";
        String fmtStr = _rscMgr.getString("GENERATED_PATH_DESCRIPTION_FORMAT");
        MessageFormat msgFormat = new MessageFormat(fmtStr);
        Object[] msgArgs = null;
        
        try {
          // target array's storage system
          String name = tPort.getStorageSystemName();
          msgArgs = new Object[]{name, tPort.getVirtualPortIDAsString(), _facilityName};
          pathDescription = msgFormat.format(msgArgs);
        } catch (Exception exc) { 
          JNfxLog.ERROR("Cannot get target SP name", selfMsg); 
        } 
        paths.add(new ZonePathInfo(zone, initiatorPorts,
                                     initialIpAddress, 3260L, pathDescription));
      }
      // This is reached only when a port set was found and turned into paths. Every early return
      // above leaves the flag as verification set it, which lets build refuse the round.
      _sufficientPathsExistButDoNotWork = false;
    }

  /**
   * Pick a pair of iSCSI ports, one from each initiator SP and one from each target SP,
   * and that they are on the same netowrk.
   *
   */
  private BowTiePathPorts _findBowTiePairsOnSameNet (int ipVersion,
                                                    NetworkVirtualPort.List initiatorPorts_1, 
                                                    NetworkVirtualPort.List initiatorPorts_2,  
                                                    NetworkVirtualPort.List targetPorts_1,
                                                    NetworkVirtualPort.List targetPorts_2
                                                    )
  {
    // Candidates are tried tier by tier. First come same-subnet pairs on both sides, then one
    // side's pair plus single ports from the other side. After that come initiator/target pairs
    // per SP, then crossed pairs, and finally any four ports. arePairsUsable accepts every
    // candidate, so the first one formed in the earliest applicable tier is returned.
    BowTiePathPorts piPorts = new BowTiePathPorts();

    // Check initiator port pairs first
    ArrayList initiatorSubnetPairList_1 = initiatorPorts_1.getAllPairsInSameSubnet(ipVersion, initiatorPorts_2);  // on the same initiator SP
    ArrayList targetSubnetPairList_1 =  targetPorts_1.getAllPairsInSameSubnet(ipVersion, targetPorts_2);          // on the same target SP
  
    // try to use a pair of initiator ports on same SPs and a pair of 
    // target ports on the same target SP, with pairs on the same subnet
    if ( ! initiatorSubnetPairList_1.isEmpty() &&  ! targetSubnetPairList_1.isEmpty())
    {
      Iterator roverInit = initiatorSubnetPairList_1.iterator();
      while (roverInit.hasNext())        {
        NetworkVirtualPort.Pair initPair = (NetworkVirtualPort.Pair)roverInit.next();
        Iterator roverTar = targetSubnetPairList_1.iterator();
        
        //  again using pair from initiator and pair on the target SP on the same network 
        while (roverTar.hasNext()) {
          NetworkVirtualPort.Pair tarPair = (NetworkVirtualPort.Pair)roverTar.next();
          
          // Must pick both pairs on the same subnet. Otherwise, no bow-tie path.            
          if ( NetUtil.areIPAddressesEqual(initPair.getCommonSubnet(ipVersion), tarPair.getCommonSubnet(ipVersion))){
         
            piPorts.clear();
            piPorts.addInitiatorPort(initPair);
            piPorts.addTargetPort(tarPair);
            if (piPorts.arePairsUsable())
              return piPorts;
          }
        }
      }
    }
    // maybe a pair of initiator ports on the same SP and the partner's port can be used. 
    if ( ! initiatorSubnetPairList_1.isEmpty() &&  targetSubnetPairList_1.isEmpty()) {  
        // for each pair of initiator ports on the same SP
      Iterator roverInit = initiatorSubnetPairList_1.iterator(); 
      while (roverInit.hasNext()) {
        NetworkVirtualPort.Pair initPair = (NetworkVirtualPort.Pair)roverInit.next();
        // find if any port of the first target SP is on the same network as the initiator pair
        for (Iterator roverT1 = targetPorts_1.iterator(); roverT1.hasNext(); ) {
          NetworkVirtualPort tPort = (NetworkVirtualPort)roverT1.next();
          List tPortIPs = tPort.getIpAddresses(ipVersion);
          if (tPortIPs == null ||  tPortIPs.isEmpty() ) continue; // it shouldn't be;
          List tPortSubnets = tPort.getSubnet(ipVersion);
          if (tPortSubnets == null ||  tPortSubnets.isEmpty() ) continue; // it shouldn't be
          if ( NetUtil.areIPAddressesEqual(initPair.getCommonSubnet(ipVersion),
                NetUtil.getSubnet(ipVersion, (String)tPortIPs.get(0), (String)tPortSubnets.get(0))) ){
            piPorts.clear();
            piPorts.addInitiatorPort(initPair);
            piPorts.addTargetPort(tPort);

            // add a target port from the other SP
            for (Iterator roverT2 = targetPorts_2.iterator(); roverT2.hasNext(); ) {
              NetworkVirtualPort tPort2 = (NetworkVirtualPort)roverT2.next();
              piPorts.addTargetPort(tPort2);
              if (piPorts.arePairsUsable()) return piPorts;
            }
          } 
        }
        // find if any port of the second target SP is on the same network as the initiator pair
        for (Iterator roverT2 = targetPorts_2.iterator(); roverT2.hasNext(); ) {
          NetworkVirtualPort tPort = (NetworkVirtualPort)roverT2.next();
          List tPortIPs = tPort.getIpAddresses(ipVersion);
          if (tPortIPs == null ||  tPortIPs.isEmpty() ) continue; // it shouldn't be;
          List tPortSubnets = tPort.getSubnet(ipVersion);
          if (tPortSubnets == null ||  tPortSubnets.isEmpty() ) continue; // it shouldn't be
          if ( NetUtil.areIPAddressesEqual(initPair.getCommonSubnet(ipVersion),
                NetUtil.getSubnet(ipVersion, (String)tPortIPs.get(0), (String)tPortSubnets.get(0))) ){
            piPorts.clear();
            piPorts.addInitiatorPort(initPair);
            piPorts.addTargetPort(tPort);

            // add a target port from the other SP
            for (Iterator roverT1 = targetPorts_1.iterator(); roverT1.hasNext(); ) {
              NetworkVirtualPort tPort1 = (NetworkVirtualPort)roverT1.next();
              piPorts.addTargetPort(tPort1);
              if (piPorts.arePairsUsable()) return piPorts;
            }  	// end for	
          }
        }  // end for
      } // end while
    }

    // maybe a pair of target ports on the same SP and the partner can be used.
    if ( ! targetSubnetPairList_1.isEmpty() &&  initiatorSubnetPairList_1.isEmpty()) {

        // for each pair of target pair on the same SP
      Iterator roverT1 = targetSubnetPairList_1.iterator();
      while (roverT1.hasNext()) {
        NetworkVirtualPort.Pair tarPair = (NetworkVirtualPort.Pair)roverT1.next();
        // find if any port of the first initiator SP is on the same subnet as the target pair
        for (Iterator roverI1 = initiatorPorts_1.iterator(); roverI1.hasNext(); ) {
          NetworkVirtualPort iPort = (NetworkVirtualPort)roverI1.next();
          List iPortIPs = iPort.getIpAddresses(ipVersion);
          if (iPortIPs == null ||  iPortIPs.isEmpty() ) continue; // it shouldn't be;
          List iPortSubnets = iPort.getSubnet(ipVersion);
          if (iPortSubnets == null ||  iPortSubnets.isEmpty() ) continue; // it shouldn't be
          if ( NetUtil.areIPAddressesEqual(tarPair.getCommonSubnet(ipVersion),
                NetUtil.getSubnet(ipVersion, (String)iPortIPs.get(0), (String)iPortSubnets.get(0))) ){
            piPorts.clear(); 
            piPorts.addInitiatorPort(iPort);
            piPorts.addTargetPort(tarPair);

            for (Iterator roverI2 = initiatorPorts_2.iterator(); roverI2.hasNext(); ) {
              NetworkVirtualPort iPort2 = (NetworkVirtualPort)roverI2.next();
              piPorts.addInitiatorPort(iPort2);
              if (piPorts.arePairsUsable()) return piPorts;
            } 	// end for	
          }
        }
        // find if any port of the second initiator SP is on the same subnet as the target pair
        for (Iterator roverI2 = initiatorPorts_2.iterator(); roverI2.hasNext(); ) {
          NetworkVirtualPort iPort = (NetworkVirtualPort)roverI2.next();
          List iPortIPs = iPort.getIpAddresses(ipVersion);
          if (iPortIPs == null ||  iPortIPs.isEmpty() ) continue; // it shouldn't be;
          List iPortSubnets = iPort.getSubnet(ipVersion);
          if (iPortSubnets == null ||  iPortSubnets.isEmpty() ) continue; // it shouldn't be
          if ( NetUtil.areIPAddressesEqual(tarPair.getCommonSubnet(ipVersion),
                NetUtil.getSubnet(ipVersion, (String)iPortIPs.get(0), (String)iPortSubnets.get(0))) ){
            piPorts.clear();
            piPorts.addInitiatorPort(iPort);
            piPorts.addTargetPort(tarPair);

            for (Iterator roverI1 = initiatorPorts_1.iterator(); roverI1.hasNext(); ) {
              NetworkVirtualPort iPort1 = (NetworkVirtualPort)roverI1.next();
              piPorts.addInitiatorPort(iPort1);
              if (piPorts.arePairsUsable()) return piPorts;
            } 	// end for	
          }
        }
      } // end while
    }

    // try to use pairs of initiator and target ports on the same subnet,
    // one pair per SP
    ArrayList initiatorSubnetPairList_2 = initiatorPorts_1.getAllPairsInSameSubnet(ipVersion, targetPorts_1);
    ArrayList targetSubnetPairList_2 =  initiatorPorts_2.getAllPairsInSameSubnet(ipVersion, targetPorts_2); 
    // the same with the SPs crossed
    ArrayList crossSubnetPairList_1 = initiatorPorts_1.getAllPairsInSameSubnet(ipVersion, targetPorts_2);
    ArrayList crossSubnetPairList_2 = initiatorPorts_2.getAllPairsInSameSubnet(ipVersion, targetPorts_1);
    if (!initiatorSubnetPairList_2.isEmpty() &&  ! targetSubnetPairList_2.isEmpty()) {
      Iterator roverInit2 = initiatorSubnetPairList_2.iterator();
      while (roverInit2.hasNext()) {
        NetworkVirtualPort.Pair iPair2 = (NetworkVirtualPort.Pair)roverInit2.next();
                 
        Iterator roverTar2 = targetSubnetPairList_2.iterator();
        while (roverTar2.hasNext()) {
          NetworkVirtualPort.Pair tPair2 = (NetworkVirtualPort.Pair)roverTar2.next();
          
          piPorts.clear();
          // In these tiers a pair's first port goes to the initiator side and its second to the
          // target side. The addInitiatorPort(pair) overload puts both ports on one side instead.
          piPorts.addInitiatorPort(iPair2.first);
          piPorts.addInitiatorPort(tPair2.first);
          piPorts.addTargetPort(iPair2.second);
          piPorts.addTargetPort(tPair2.second);
          
          if (piPorts.arePairsUsable()) return piPorts;
        }
      }	
    } 

    // try the pairs across the SPs
    if ( ! crossSubnetPairList_1.isEmpty() &&  ! crossSubnetPairList_2.isEmpty()) {
      Iterator roverInit3 = crossSubnetPairList_1.iterator();
      while (roverInit3.hasNext()) {
        NetworkVirtualPort.Pair iPair3 = (NetworkVirtualPort.Pair)roverInit3.next();
        
        Iterator roverTar3 = crossSubnetPairList_2.iterator();
        while (roverTar3.hasNext()) {
          NetworkVirtualPort.Pair tPair3 = (NetworkVirtualPort.Pair)roverTar3.next();
          
          piPorts.clear();
          piPorts.addInitiatorPort(iPair3.first);
          piPorts.addInitiatorPort(tPair3.first);
          piPorts.addTargetPort(iPair3.second);
          piPorts.addTargetPort(tPair3.second); 
          
          if (piPorts.arePairsUsable()) return piPorts;
        }
      }
    } 
  
    // try using the first SP pair and one port from each second SP
    if ( ! initiatorSubnetPairList_2.isEmpty() &&  targetSubnetPairList_2.isEmpty()) {
      Iterator roverInit2 = initiatorSubnetPairList_2.iterator();
      while (roverInit2.hasNext()) {
        NetworkVirtualPort.Pair initPair = (NetworkVirtualPort.Pair)roverInit2.next();
        piPorts.clear();
        piPorts.addInitiatorPort(initPair.first);
        piPorts.addTargetPort(initPair.second);
        Iterator roverI2 = initiatorPorts_2.iterator();
        while (roverI2.hasNext()) {
          NetworkVirtualPort iPort2 = (NetworkVirtualPort)roverI2.next();
          Iterator roverT2 = targetPorts_2.iterator();
          while (roverT2.hasNext()) {
            NetworkVirtualPort tPort2 = (NetworkVirtualPort)roverT2.next();
            piPorts.addInitiatorPort(iPort2);
            piPorts.addTargetPort(tPort2);
            if (piPorts.arePairsUsable()) return piPorts;
          }
        }
      }
    }
    
    // try using the second SP pair and one port from each first SP
    if ( ! targetSubnetPairList_2.isEmpty() &&  initiatorSubnetPairList_2.isEmpty()) {
      Iterator roverT2 = targetSubnetPairList_2.iterator();
      while (roverT2.hasNext()) {
        NetworkVirtualPort.Pair tPair2 = (NetworkVirtualPort.Pair)roverT2.next();
        piPorts.clear();
        piPorts.addInitiatorPort(tPair2.first);
        piPorts.addTargetPort(tPair2.second);
        Iterator roverI1 = initiatorPorts_1.iterator();
        while (roverI1.hasNext()) {
          NetworkVirtualPort iPort1 = (NetworkVirtualPort)roverI1.next();
          Iterator roverT1 = targetPorts_1.iterator();
          while (roverT1.hasNext()) {
            NetworkVirtualPort tPort1 = (NetworkVirtualPort)roverT1.next();
            piPorts.addInitiatorPort(iPort1);
            piPorts.addTargetPort(tPort1);
            if (piPorts.arePairsUsable()) return piPorts;
          }
        }
      }
    }

    // try using the first crossed pair and the remaining crossed SP ports
    if ( ! crossSubnetPairList_1.isEmpty() &&  crossSubnetPairList_2.isEmpty()) {
      Iterator roverCross1 = crossSubnetPairList_1.iterator();
      while (roverCross1.hasNext()) {
        NetworkVirtualPort.Pair cPair1 = (NetworkVirtualPort.Pair)roverCross1.next();
        piPorts.clear();
        piPorts.addInitiatorPort(cPair1.first);
        piPorts.addTargetPort(cPair1.second);
        Iterator roverI2 = initiatorPorts_2.iterator();
        while (roverI2.hasNext()) {
          NetworkVirtualPort iPort2 = (NetworkVirtualPort)roverI2.next();
          Iterator roverT1 = targetPorts_1.iterator();
          while (roverT1.hasNext()) {
            NetworkVirtualPort tPort1 = (NetworkVirtualPort)roverT1.next();
            piPorts.addInitiatorPort(iPort2);
            piPorts.addTargetPort(tPort1);
            if (piPorts.arePairsUsable()) return piPorts;
          }
        }
      }
    }

    // try using the second crossed pair and the remaining crossed SP ports
    if ( ! crossSubnetPairList_2.isEmpty() &&  crossSubnetPairList_1.isEmpty()) {
      Iterator roverCross2 = crossSubnetPairList_2.iterator();
      while (roverCross2.hasNext()) {
        NetworkVirtualPort.Pair cPair2 = (NetworkVirtualPort.Pair)roverCross2.next();
        piPorts.clear();
        piPorts.addInitiatorPort(cPair2.first);
        piPorts.addTargetPort(cPair2.second);
        Iterator roverI1 = initiatorPorts_1.iterator();
        while (roverI1.hasNext()) {
          NetworkVirtualPort iPort1 = (NetworkVirtualPort)roverI1.next();
          Iterator roverT2 = targetPorts_2.iterator();
          while (roverT2.hasNext()) {
            NetworkVirtualPort tPort2 = (NetworkVirtualPort)roverT2.next();
            piPorts.addInitiatorPort(iPort1);
            piPorts.addTargetPort(tPort2);
            if (piPorts.arePairsUsable()) return piPorts;
          }
        }
      }
    }

    // no bow-tie pair on same network; Any simple pair across SPs (not on same network) 
    // used together as intiator port pair; any pair across SPS on target end (not on same network)
    // will be paired to the intiator poeir pair to be a complete bow-tie pair
    Iterator roverInit = initiatorPorts_1.iterator();
    // Because every candidate is accepted, null comes back only when one of the four port lists is
    // empty.
    while (roverInit.hasNext()) {
      NetworkVirtualPort initiatorPort = (NetworkVirtualPort)roverInit.next();
      Iterator roverI2 = initiatorPorts_2.iterator();
      while (roverI2.hasNext()) {
        NetworkVirtualPort initiatorPort2 = (NetworkVirtualPort)roverI2.next();

        Iterator roverTar = targetPorts_1.iterator();
        while (roverTar.hasNext()) {
          NetworkVirtualPort targetPort = (NetworkVirtualPort)roverTar.next();

          Iterator roverT2 = targetPorts_2.iterator();
          while (roverT2.hasNext()) {
            NetworkVirtualPort targetPort2 = (NetworkVirtualPort)roverT2.next();

            piPorts.addInitiatorPort(initiatorPort);
            piPorts.addInitiatorPort(initiatorPort2);
            piPorts.addTargetPort(targetPort);
            piPorts.addTargetPort(targetPort2);
            if (piPorts.arePairsUsable()) return piPorts;
          }
        }
      }
    }
    // no pair is usable to add to initial paths
    return null;
  }
  
  // Pick peers on same subnet for initial SAN Copy session
  private BowTiePathPorts _findPeerPortsOnSameSubnet(int ipVersion,
                                             NetworkVirtualPort.List ports_1, 
                                             NetworkVirtualPort.List ports_2
                                             )
  {
    BowTiePathPorts piPorts = null;

    // A null list gives null, and the caller logs that no bow-tie pair was found.
    if (ports_1 == null || ports_2 == null ) {
      JNfxLog.ERROR("Parameters are invalid", "_findPeerPortsOnSameSubnet");
      return piPorts;
    }

    piPorts= new BowTiePathPorts();

    // try to find a pair from each SP that are on the same subnet
    ArrayList subnetPairList = ports_1.getAllPairsInSameSubnet(ipVersion, ports_2);
    // Same-subnet pairs are tried first, then any port of the first list with any port of the
    // second. An empty list on either side yields null.
    if ( ! subnetPairList.isEmpty() ) {
      Iterator roverSubnet = subnetPairList.iterator();
      while (roverSubnet.hasNext()) {
        NetworkVirtualPort.Pair subnetPair = (NetworkVirtualPort.Pair)roverSubnet.next();
          
        piPorts.clear();
        piPorts.addInitiatorPort(subnetPair.first);
        piPorts.addTargetPort(subnetPair.second);
        if (piPorts.arePairsUsable()) return piPorts;
      }
    }

    // no pair is on the same subnet, pick one pair from each SP
    Iterator rover_1 = ports_1.iterator(); 
    while (rover_1.hasNext()) {
      NetworkVirtualPort portFromSP_1 = (NetworkVirtualPort)rover_1.next();
      Iterator rover_2 = ports_2.iterator(); 
      while (rover_2.hasNext()) {
        NetworkVirtualPort portFromSP_2 = (NetworkVirtualPort)rover_2.next();
          
        piPorts.clear();
        piPorts.addInitiatorPort(portFromSP_1);
        piPorts.addTargetPort(portFromSP_2);
        if (piPorts.arePairsUsable()) return piPorts;
      }
    }
    return null;
  } 

   /* Find ports for a partial bow-tie when one array has two SPs with ports
     * and the other has one. portLists holds the port lists of the two SPs,
     * commonPorts the ports of the single SP.
     */
  private BowTiePathPorts _find2To1PartialBowTiePorts(int ipVersion, 
                                              List portLists, 
                                              NetworkVirtualPort.List commonPorts, 
                                              boolean isTargetOnly
                                              ){

    BowTiePathPorts piPorts = null;

    // portLists must hold exactly two non-null lists. Element 0 becomes ports_2 and element 1
    // becomes ports_3.
    if (commonPorts == null || portLists == null || portLists.size() != 2 
        || portLists.get(0) == null || portLists.get(1) == null) {
      JNfxLog.ERROR("Parameters are invalid", "_find2To1PartialBowTiePorts");
      return piPorts;
    }
    piPorts = new BowTiePathPorts();
    NetworkVirtualPort.List ports_2 = (NetworkVirtualPort.List)portLists.get(0);
    NetworkVirtualPort.List ports_3 = (NetworkVirtualPort.List)portLists.get(1);
    
    // try to find a pair from each SP of list2 that are on the same subnet as one of the common ports
    ArrayList subnetPairList_3 = ports_3.getAllPairsInSameSubnet(ipVersion, commonPorts);
    if (!subnetPairList_3.isEmpty()) {
      Iterator roverSubnet3 = subnetPairList_3.iterator();
      while (roverSubnet3.hasNext()) {
        NetworkVirtualPort.Pair subnetPair3 = (NetworkVirtualPort.Pair)roverSubnet3.next();
        for (Iterator roverP2 = ports_2.iterator(); roverP2.hasNext(); ) {
          NetworkVirtualPort p2 = (NetworkVirtualPort)roverP2.next();
          // make p2 on the same subnet as p3 and p3 or p2 is on the same subnet as common
          List p2IPs = p2.getIpAddresses(ipVersion);
          if (p2IPs == null ||  p2IPs.isEmpty() ) continue; // it shouldn't be;
          List p2Subnets = p2.getSubnet(ipVersion);
          if (p2Subnets == null ||  p2Subnets.isEmpty() ) continue; // it shouldn't be;
          if (!NetUtil.areIPAddressesEqual(subnetPair3.getCommonSubnet(ipVersion),
                NetUtil.getSubnet(ipVersion, (String)p2IPs.get(0), (String)p2Subnets.get(0)))) continue;
            
          piPorts.clear();
          piPorts.addInitiatorPort(subnetPair3.first);
          piPorts.addInitiatorPort(p2);
          piPorts.addTargetPort(subnetPair3.second);
          if (piPorts.arePairsUsable(isTargetOnly)) return piPorts; // this handles one and more target ports case
        }   	
      }
    }

    // These are the same candidates again, but without requiring p2 to share the pair's subnet.
    if (!subnetPairList_3.isEmpty()) {
      Iterator roverSubnet3 = subnetPairList_3.iterator();
      while (roverSubnet3.hasNext()) {
        NetworkVirtualPort.Pair subnetPair3 = (NetworkVirtualPort.Pair)roverSubnet3.next();
        for (Iterator roverP2 = ports_2.iterator(); roverP2.hasNext(); ) {
          NetworkVirtualPort p2 = (NetworkVirtualPort)roverP2.next();
      	        
          piPorts.clear();
          piPorts.addInitiatorPort(subnetPair3.first);
          piPorts.addInitiatorPort(p2);
          piPorts.addTargetPort(subnetPair3.second);
          if (piPorts.arePairsUsable(isTargetOnly)) return piPorts; // this handles one and more target ports case
        }   	
      }
    }
    // try to find a pair from each SP of list 2 that are on the same subnet 
    ArrayList subnetPairList_2 = ports_2.getAllPairsInSameSubnet(ipVersion, commonPorts);
    if (!subnetPairList_2.isEmpty()) {
      Iterator roverSubnet2 = subnetPairList_2.iterator();
      while (roverSubnet2.hasNext()) {
        NetworkVirtualPort.Pair subnetPair2 = (NetworkVirtualPort.Pair)roverSubnet2.next();
        for (Iterator roverP2 = ports_2.iterator(); roverP2.hasNext(); ) {
          NetworkVirtualPort p2 = (NetworkVirtualPort)roverP2.next();
          piPorts.clear();
          piPorts.addInitiatorPort(p2);
          piPorts.addInitiatorPort(subnetPair2.first);	    
          piPorts.addTargetPort(subnetPair2.second);
          if (piPorts.arePairsUsable(isTargetOnly)) return piPorts;
        }	  
      }
    }
      
    // try to find a pair from list3 that is on the same subnet the p2 (this handles both target only and intiator only cases)
    ArrayList subnetPairList_4 = ports_3.getAllPairsInSameSubnet(ipVersion, ports_2);
    if (!subnetPairList_4.isEmpty()) {
      Iterator roverSubnet4 = subnetPairList_4.iterator();
      while (roverSubnet4.hasNext()) {
        NetworkVirtualPort.Pair subnetPair4 = (NetworkVirtualPort.Pair)roverSubnet4.next();

        for (Iterator rP = commonPorts.iterator(); rP.hasNext(); ) {
          NetworkVirtualPort p = (NetworkVirtualPort)rP.next();
          piPorts.clear();
          piPorts.addInitiatorPort(subnetPair4);
          piPorts.addTargetPort(p);
          if (piPorts.arePairsUsable(isTargetOnly)) return piPorts;
        }
      }
    }

    // use the first pair from each port
    for (Iterator rover_3 = ports_3.iterator(); rover_3.hasNext(); ) {		   
      NetworkVirtualPort p3 = (NetworkVirtualPort)rover_3.next();
      for (Iterator rover_2 = ports_2.iterator(); rover_2.hasNext(); ) {
        NetworkVirtualPort p2 = (NetworkVirtualPort)rover_2.next();
        for (Iterator rP = commonPorts.iterator(); rP.hasNext(); ) {
          NetworkVirtualPort p = (NetworkVirtualPort)rP.next();
          piPorts.addInitiatorPort(p3);
          piPorts.addInitiatorPort(p2);
          piPorts.addTargetPort(p);
          if (piPorts.arePairsUsable(isTargetOnly)) return piPorts;
        }	
      }	
    }
    // Because every candidate is accepted, null is returned only when one of the three port lists
    // is empty.
    return null;
  }	
    
 /**
   * Return true if all initiator SPs with a same-named target SP have
   * paths between their High or MV ports, false otherwise.
   * Used to build the ports pair used for MirrrorView
   */
  private boolean _verifiedHighOrMVPortConnectionsExist(JEV_Subsystem target) 
       throws Exception
  {
    JEV_SPDevice[] initiatorSPs = SubsystemInfo.getSpDevices(_initiatorWrap, PROPERTIES_NAME);
    if (initiatorSPs == null || initiatorSPs.length <= 0) 
    {
      final String selfMsg = "IscsiZoneBuilder._verifiedHighOrMVPortConnectionsExist()";
      JNfxLog.ERROR("SP devices of initiator subsystem are inaccessible.", selfMsg);
      _disabled = true;
      throw new Exception("SP devices of initiator subsystem are inaccessible.");
    }

    JEV_SPDevice [] targetSPs = SubsystemInfo.getSpDevices(target, PROPERTIES_NAME);
    if (targetSPs == null || targetSPs.length <= 0)
      throw new Exception("SP devices of target subsystem are inaccessible.");

    // list of target SPs not yet matched to an initiator SP;
    // a matched target SP is removed from it.
    ArrayList unusedTargetSPs = new ArrayList(targetSPs.length);
    // This copy lets matched target SPs be removed, so each target SP pairs with at most one
    // initiator SP.
    unusedTargetSPs.addAll( Arrays.asList(targetSPs) );

    boolean pathExists = true;  // using combined initiator/target determination of ports
    boolean verifiedGood = true;

    for (int j = 0; j < initiatorSPs.length; ++j) {

      JEV_SPDevice iSP = initiatorSPs[j];
      NetworkVirtualPort.List iPorts = NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnSp(iSP);
      // This throw is caught in _genPaths, which returns no paths for this target. The builder
      // stays disabled.
      if (iPorts == null || iPorts.isEmpty()) {
        // no usable front-end port on the initiator SP
        _disabled = true;
        _errorMessage = _rscMgr.getString("ZONE_PATH_CREATE_FAIL_MV_NO_PORT");
              String msg = "Failed to get initiator front-end virtual ports";
              String selfMsg = "IscsiZoneBuilder._verifiedHighOrMVPortConnectionsExist()";
        JNfxLog.ERROR(msg, selfMsg);
        throw new Exception("Initiator has no iSCSI front-end ports");
      }

      String thisSPName;
      try { thisSPName = iSP.Name(); }
      catch (Exception exc) {
        String msg = "Failed to get initiator SP name because " + exc.getMessage();
        String selfMsg = "IscsiZoneBuilder._verifiedHighOrMVPortConnectionsExist()";
        JNfxLog.ERROR(msg, selfMsg);
        _disabled = true;
        throw exc;
      }

      // Find target SP paired to initiator SP
      JEV_SPDevice correspondingTargetSP = null;
      Iterator unusedTargetSPsRover = unusedTargetSPs.iterator();
      while (unusedTargetSPsRover.hasNext()) {
        JEV_SPDevice tSP = (JEV_SPDevice)unusedTargetSPsRover.next();
        if (thisSPName.equals(tSP.Name())) {
          correspondingTargetSP = tSP;
          // The element is removed through the list rather than the iterator. That is only valid
          // because the loop breaks right after, without advancing the iterator.
          unusedTargetSPs.remove(tSP);
          break;
        }
      }

      // An initiator SP with no same-named target SP is skipped and does not count against the
      // result.
      if (correspondingTargetSP != null) {
        NetworkVirtualPort.List tPorts = NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnSp(correspondingTargetSP);
        if (tPorts == null || tPorts.isEmpty()) {
            throw new Exception("Target has no iSCSI front-end ports");
        }
        // Now that we have initiator ports, and target ports, we can check
        // for the existence of iSCSI paths.
        ArrayList alist = new ArrayList();
        Iterator rover = _zonesTree.getPaths(iPorts, tPorts).iterator();
        while (rover.hasNext()) alist.add( (ZonePathInfo)rover.next() );
        // A matched SP pair without any path ends the scan with false and leaves the flag
        // unchanged, the same rule as in the bow-tie check.
        if (alist.isEmpty()) {
          pathExists = false;
          break;
        }
        if (IscsiInitiatorHelper.getNumberOfVerifiedPortToPortPathways(alist) < 1) {
          verifiedGood = false;
        }
      }
    }

    if (pathExists && !verifiedGood) {
      pathExists = false;
      _sufficientPathsExistButDoNotWork = true;
    }

    return pathExists;
  }

  /**
   * Create iscsi paths specifically to initiator High or Management
   * ports to target SP for all SPs.
   *
   * @param   paths  may be empty but not null
   */
  private void _genHighOrMVPortPaths(JEV_Subsystem target, IscsiZone zone, ZonePathList paths) {

          final String selfMsg = "IscsiZoneBuilder._genHighOrMVPortPaths()";

          JEV_SPDevice[] initiatorSPs = SubsystemInfo.getSpDevices(_initiatorWrap, PROPERTIES_NAME);
          if (initiatorSPs == null || initiatorSPs.length <= 0) 
          {
                  JNfxLog.ERROR("SP devices of initiator subsystem are inaccessible", selfMsg);
                  _disabled = true;
                  return;
          }

          JEV_SPDevice [] targetSPs = SubsystemInfo.getSpDevices(target, PROPERTIES_NAME);
          if (targetSPs == null || targetSPs.length <= 0)
          {
                  JNfxLog.ERROR("SP devices of target subsystem are inaccessible", selfMsg);
                  return;
          }

          // list of target SPs not yet matched to an initiator SP;
          // a matched target SP is removed from it.
          ArrayList unusedTargetSPs = new ArrayList(targetSPs.length);
          unusedTargetSPs.addAll( Arrays.asList(targetSPs) );

          for (int i = 0; i < initiatorSPs.length; ++i) {
                  JEV_SPDevice iSP = initiatorSPs[i];
                  NetworkVirtualPort.List iPorts = NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnSp(iSP);
                  
        // A missing initiator port abandons the whole target, with the same user-facing message as
        // verification, and disables the builder.
        if (iPorts == null || iPorts.isEmpty()) {
            // no usable front-end port on the initiator SP
            _disabled = true;
            _errorMessage = _rscMgr.getString("ZONE_PATH_CREATE_FAIL_MV_NO_PORT");
            JNfxLog.ERROR("Failed to get iSCSI front-end virtual ports", selfMsg);
            return;
        }

                  String iSPName;
                  try { iSPName = iSP.Name(); }
                  catch (Exception exc) {
                          JNfxLog.ERROR("Could not get initiator SP name", selfMsg);
                          _disabled = true;
                          return;
                  }

                  // Find the target SP with the same name.
                  JEV_SPDevice tSP = null;
                  Iterator unusedTargetSPsRover = unusedTargetSPs.iterator();
                  while (unusedTargetSPsRover.hasNext()) {
                          JEV_SPDevice tSPLoop = (JEV_SPDevice)unusedTargetSPsRover.next();
                          try {
                                  if (iSPName.equals(tSPLoop.Name())) {
                                          tSP = tSPLoop;
                                          // The element is removed through the list and then the
                                          // loop breaks, so the iterator is never advanced after
                                          // the removal.
                                          unusedTargetSPs.remove(tSPLoop);
                                          break;
                                  }
                          }
                          catch (Exception exc) {
                                  // A failed name lookup stops the method. Paths already added for
                                  // earlier SPs stay in the list, and the flag is not cleared.
                                  JNfxLog.ERROR(exc.toString(), selfMsg);
                                  return;
                          }
                  }

                  if (tSP == null) {
                          continue;
                  }

                  NetworkVirtualPort.List tPorts = NetworkVirtualPort.getHighOrMVIscsiVirtualPortOnSp(tSP);
                  // A target SP without ports ends the method without disabling the builder. Paths
                  // for earlier SPs stay in the list.
                  if (tPorts == null || tPorts.isEmpty()) {
                          _errorMessage = _rscMgr.getString("ZONE_PATH_CREATE_FAIL_MV_NO_PORT");
                          JNfxLog.ERROR("Target has no iSCSI front-end virtual ports", selfMsg);
                          return;
                  }
                  
                  boolean foundUsablePortPairForMV = false;
                  NetworkVirtualPort spiPort = null;
                  NetworkVirtualPort spPort = null;
                  // The first complete pair sharing a subnet is preferred. Otherwise the loop
                  // below takes the first complete pair in initiator-then-target order.
                  ArrayList portsInPairs = iPorts.getAllPairsInSameSubnet(NetUtil.IPV4, tPorts);
                  if ( portsInPairs != null ) {
                          for ( Iterator it = portsInPairs.iterator(); it.hasNext();) {
                                  NetworkVirtualPort.Pair pair = (NetworkVirtualPort.Pair)it.next();
                                  if ( pair != null && pair.isPairComplete()) {
                                          spiPort = pair.first;
                                          spPort = pair.second;
                                          foundUsablePortPairForMV = true;
                                          break;
                                  }
                          }
                  }
                  if (!foundUsablePortPairForMV) {
                          // just pick any pair to use for MV
                          NetworkVirtualPort.Pair pair = new NetworkVirtualPort.Pair();
                          // The loop condition stops the outer scan once the inner break has found
                          // a pair.
                          for ( Iterator it = iPorts.iterator(); !foundUsablePortPairForMV && it.hasNext();) {
                                  pair.first = (NetworkVirtualPort) it.next();
                                  for ( Iterator it1 = tPorts.iterator(); it1.hasNext();) {
                                          pair.second = (NetworkVirtualPort) it1.next();
                                          if ( pair.isPairComplete()) {
                                                  spiPort = pair.first;
                                                  spPort = pair.second;
                                                  foundUsablePortPairForMV = true;
                                                  break;
                                          }
                                  }
                          }
                  }
                  
                  // An SP pair with no complete port pair gets no path, but the remaining SPs are
                  // still processed.
                  if (!foundUsablePortPairForMV) {
                          JNfxLog.ERROR("No usable port is found for MirrorView on one SP", selfMsg);
                          continue;
                  }
                  
                  // We have all we need to generate the path "from" the singleton.
                  NetworkVirtualPort.List sPorts = new NetworkVirtualPort.List(1);
                  sPorts.add(spiPort);
                  String initialIpAddress = "";
                  List spPortIPs = spPort.getIpAddresses(NetUtil.IPV4);
                  if (spPortIPs != null && !spPortIPs.isEmpty()) {
                          initialIpAddress = (String)spPortIPs.get(0);
                  }
                  
                  String pathDescription = _genPathDescription(spPort);
                  paths.add(new ZonePathInfo(zone, sPorts,
                                  initialIpAddress, 3260L, pathDescription));
          }
          // This is cleared whenever the SP loop runs to its end, even if every SP was skipped and
          // no path was added. In that case build sees a pathless zone and returns true.
          _sufficientPathsExistButDoNotWork = false;
          return;
  }

  /**
   * The format and arguments match the inline description in _genBowTiePaths: system name, virtual
   * port ID and facility name. The result is empty when a lookup throws.
   */
  private String _genPathDescription(NetworkVirtualPort tPort) {
          String pathDescription = "";
          String fmtStr = _rscMgr.getString("GENERATED_PATH_DESCRIPTION_FORMAT");
          MessageFormat msgFormat = new MessageFormat(fmtStr);
          Object[] msgArgs = null;
          
          try {
                  // target storage system name
                  String SPName = tPort.getStorageSystemName();
                  msgArgs = new Object[]{SPName, tPort.getVirtualPortIDAsString(), _facilityName};

                  pathDescription = msgFormat.format(msgArgs);
          } catch (Exception exc) { 
                  JNfxLog.ERROR("Cannot get target SP name", 
                                                          "IscsiZoneBuilder._genPathDescription()"); 
          }
          return pathDescription;
  } // end _genPathDescription()

    /**
     * Can be based on user cancel or failure.  Basically undoes everything
     * from this round of work performed by the instance of IscsiZoneBuilder.
     *
     * @param userAbort     If true, the user aborted the change.
     * @param propagationFailed If true a prior exception occurred which
     *                         indicates a propagation failure, probably
     *                         due to a in-use, or pending represents (but may
     *                         be some other error as well).
     */
    private void _rollback(boolean userAbort, boolean propagationFailed) {

        final String selfMsg = "IscsiZoneBuilder._rollbackChanges";

        _setErrorSystemAndMessage(userAbort, propagationFailed);

        // On a failure, the zone saved by the last successful build is reversed first and then the
        // current zone. On a user cancel, only the current zone is reversed.
        if (!userAbort) {
            _reverseChanges(_priorZone, selfMsg + " _priorZone");
        }

        _reverseChanges(_zone, selfMsg + " _zone");
    }

    private void _setErrorSystemAndMessage(boolean userAbort,
                                           boolean propagationFailed) {

      if (userAbort) {
        _errorMessage = _rscMgr.getString("ZONE_CHANGE_USER_ABORT_MESSAGE"); 
        _errorSystem = _rscMgr.getString("SYSTEM_NAME_NOT_APPLICABLE");
        return;
      }

      TargetAccountList accts = null;
      TargetAccountTuple acct = null;

      // Failing accounts are searched in the create list first. The delete list is searched only
      // when that gives null or nothing, and the first tuple of the chosen list names the error
      // system.
      if ( (accts = _getFailedInUseOrPending(_zone.getAcctsToCreateList())) == null ||
           accts.size() <= 0) {
        accts = _getFailedInUseOrPending(_zone.getAcctsToDeleteList());
      }

      // set _errorSystem
      if (accts != null && accts.size() > 0) {
        acct = accts.getTuple(0);
        _errorSystem = acct.getTargetSystemName();
      }
      else {
        _errorSystem = _rscMgr.getString("UNKNOWN_STORAGE_SYSTEM_NAME");
      }

      // set _errorMessage
      if (propagationFailed) { // fail status message is from acct
        if (acct != null) {
          _errorMessage = acct.getStatusMsg().getMsg();
        }
        else {
          // bottom line is we had a propagation failure, yet here we are
          //  and we have no failed account; this should never happen!
          JNfxLog.ERROR("No failed or pending acct; yet propagation error",
            "IscsiZoneBuilder._setErrorSystemAndMessage");
          _errorMessage = _rscMgr.getString("UNEXPECTED_ERROR_MESSAGE");
          _disabled = true; // best we can do to prevent propagating problem
        }
      }
      else {
        // Without a propagation failure, the message comes from the last database sync result.
        _errorMessage = _syncToDatabaseResult.getMsg();
      }
    }

    /**
     * Reverse the changes made to the input zone.
     */
    private void _reverseChanges(IscsiZone zone, String selfMsg) {

        if (zone == null) {
            return; // nothing to reverse
        }

        // Targets learn of the deletion before the database zone is destroyed. A destroy failure
        // is only logged, so a rollback still reverses its second zone.
        zone.propagateForZoneDeletion();

        JNaviConnection_Zone zoneWrapper = zone.getZoneWrapper();
        if (zoneWrapper != null) {
            try {
                zoneWrapper.destroyZone();
            }
            catch (Exception exc) {
                JNfxLog.ERROR("Caught exception when destroying prior zone",
                              selfMsg);
            }
        }
    }

    /**
     * Return the failed entries if any exist, otherwise the in-use, then the
     * invalid-user-name, then the pending entries (or null).
     */
    private TargetAccountList
        _getFailedInUseOrPending(TargetAccountList accounts) {

      TargetAccountList list = null;

      if (accounts != null) {
        // The priority order is FAILED, IN_USE, INVALID_USER_NAME, then PENDING, and the first
        // non-empty list wins. If none has entries, the PENDING query result is returned as it is,
        // which may be empty or null. Null input gives null.
        list = accounts.getTuples(TargetAccountTuple.AccountTxState.FAILED);
        if (list != null && list.size() > 0) {
          return list;
        }

        list = accounts.getTuples(TargetAccountTuple.AccountTxState.IN_USE);
        if (list != null && list.size() > 0) {
          return list;
        }

        list = accounts.getTuples(TargetAccountTuple.AccountTxState.INVALID_USER_NAME);
        if (list != null && list.size() > 0) {
          return list;
        }

        list = accounts.getTuples(TargetAccountTuple.AccountTxState.PENDING);
      }

      return list;
    }

    private void jbInit() throws Exception {
    }

    /**
     * Connection strategy enum.
     */
    public static final class ConnectionStrategy {

        /**
         * The instances form a fixed set and the constructor is private. Since equals is not
         * overridden here, identity and equals comparisons agree. Only SP_CROSS and
         * SP_CORRESPOND_HIGH_OR_MV_PORTS have path generation, and the constructor rejects
         * INVALID.
         */
        private String _name;

        private ConnectionStrategy(String name) {
            _name = name;
        }

        @Override
        public String toString() {
            return _name;
        }

        // use an invalid enum value to signify error when passing in value
        public static final ConnectionStrategy
            INVALID = new ConnectionStrategy("INVALID");

        public static final ConnectionStrategy
            SP_CROSS = new ConnectionStrategy("SP_CROSS"); // Bow-tie working-verified

        public static final ConnectionStrategy
            SP_CORRESPOND = new ConnectionStrategy("SP_CORRESPOND");

        public static final ConnectionStrategy
            SP_CORRESPOND_HIGH_PORTS = new ConnectionStrategy("SP_CORRESPOND_HIGH_PORTS");

        public static final ConnectionStrategy
            SP_CORRESPOND_HIGH_OR_MV_PORTS = new ConnectionStrategy("SP_CORRESPOND_HIGH_OR_MV_PORTS");

        public static final ConnectionStrategy
            PORT_CROSS = new ConnectionStrategy("PORT_CROSS");

        public static final ConnectionStrategy
            PORT_CORRESPOND = new ConnectionStrategy("PORT_CORRESPOND");
    }



  /**
   * List of ZonePathInfo objects.
   */
  private class ZonePathList extends ArrayList {
  }

  /**
   * This holds the ports of one candidate. The add methods only append and drop null ports or pair
   * members, so clear() must come before each fresh candidate.
   */
  private class BowTiePathPorts {
    
    private NetworkVirtualPort.List _initiatorPorts = null;
    private NetworkVirtualPort.List _targetPorts = null;
          
    public BowTiePathPorts() {
      _initiatorPorts = new NetworkVirtualPort.List();
      _targetPorts = new NetworkVirtualPort.List();
    }

    public NetworkVirtualPort.List getInitiatorPorts() {
      return _initiatorPorts;
    } 

    public NetworkVirtualPort.List getTargetPorts() {
      return _targetPorts;
    } 

    public void addInitiatorPort(NetworkVirtualPort port) {
      if (port != null) _initiatorPorts.add(port);
    } 
    public void addInitiatorPort(NetworkVirtualPort.Pair pair) {
      if (pair.first != null) _initiatorPorts.add(pair.first);
      if (pair.second != null) _initiatorPorts.add(pair.second);
    } 
    public void addTargetPort(NetworkVirtualPort port) {
      if (port != null) _targetPorts.add(port);
    } 
    public void addTargetPort(NetworkVirtualPort.Pair pair) {
      if (pair.first != null) _targetPorts.add(pair.first);
      if (pair.second != null) _targetPorts.add(pair.second);
    } 
    public void clear() {
      _initiatorPorts.clear();
      _targetPorts.clear();
    }
    public void swap() {
      // The list references are exchanged, not their contents, so lists fetched earlier through
      // the getters keep their old role.
      NetworkVirtualPort.List tempPorts = _initiatorPorts;
      _initiatorPorts = _targetPorts;
      _targetPorts = tempPorts;
    }
    public boolean arePairsUsable() {
      return arePairsUsable(false); 
    }
    /**
     * Check whether the collected ports are usable for bow-tie paths.
     * Currently every combination is accepted.
     */
    public boolean arePairsUsable(boolean isTargetOnly) {
      return true;
    }
  }
}
