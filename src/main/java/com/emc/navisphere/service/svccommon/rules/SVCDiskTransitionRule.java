package com.emc.navisphere.service.svccommon.rules;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.wrappers.JEV_Cabinet;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.utils.FaultedDiskAnalyzer;
import com.emc.navisphere.service.svccommon.utils.SVCDiskInfo;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fails when any disk in any cabinet is in one of the states listed under the rule's
 * "transitioning" stateType, and reports only one transition even if several disks qualify.
 */
public class SVCDiskTransitionRule extends SVCRuleAdapter {

  private FaultedDiskAnalyzer _analyzer = null;
  /**
   * Rebuilt from the rule XML on every parameter load; the clear in _loadRuleParameters keeps
   * repeated loads from piling up duplicate states.
   */
  private List<String> _transitioningStates = new ArrayList<>();

  public static final String[] CABINET_PROPERTIES = {
      "BusID",
      "NaviCabinetType",
      "EnclosureID",
      "NumberOfDisks"
  };

  /**
   * This rule later reads Name and StateString from these disk wrappers, so both must stay in this
   * list.
   */
  public static final String[] DISK_PROPERTIES = {
      "Name", "StateString", "IsBound",
      "CurrentSpeed", "DriveType",
      "TLANumber", "SuffixAsString",
      "BusAsInteger", "BankAsInteger",
      "BankAsString", "IsFaulted",
      "IsEmpty", "PrefixAsInteger",
      "SuffixAsInteger", "IsVaultDrive",
      "SerialNumber", "DeviceSuffix",
      "BankSlotString"};

  private static final String STATE_TYPE = "stateType";
  private static final String VALUE = "value";
  private static final String TRANSITIONING = "transitioning";
  private static final String STATE = "State";

  private IFxCoreLogger _logger = null;

  public SVCDiskTransitionRule() {
    super();
    _logger = FxCoreLogManager.getCoreLogger(this);
  }

  @Override
  protected void _runRule() throws Exception {
    {
      // Group the transitioning disks of every cabinet
      JEV_Cabinet[] cabinetSet = _helper.getSubsystem().EV_HasCabinet(
          CABINET_PROPERTIES);
      // The transitioning list is read only after every cabinet's disks have been handed to the
      // analyzer.
      for (int cabIndex = 0; cabIndex < cabinetSet.length; cabIndex++) {
        JEV_DiskDevice[] diskSet = cabinetSet[cabIndex].EV_HasAllDisks(DISK_PROPERTIES);
        _analyzer.groupTransitioningDisks(diskSet);
      }

      // Only the first event is fired; _analyzeTransitionDisks returns at most one, and an empty
      // list lets the rule pass.
      if (!_analyzer.getTransitioningDisks().isEmpty()) {
        ArrayList<SVCErrorEvent> eventSet = _analyzeTransitionDisks();
        if (eventSet.size() > 0) {
          SVCEvent errEvent = eventSet.iterator().next();
          _addEventToFire(errEvent);
          _status = RULE_FAILED;
          return;
        }
      }

      // No disks in transition detected
      _status = RULE_PASSED;
      _addEventToFire(new SVCSuccessEvent(this, 9));
    }
  }

  /**
   * Checks to see if the disk set is in either Transition state or Rebuild to Hot Spare state. In
   * the case that it is in a transition state, it analyzes the disks and determines the type of
   * transition to report.
   * 
   * @return returns a list of SVCErrorEvents. It holds at most one event; a Rebuild to Hot Spare
   * is not reported, so in that case the list is empty (not null).
   * @throws Exception
   */
  private ArrayList<SVCErrorEvent> _analyzeTransitionDisks() throws Exception {
    ArrayList<SVCErrorEvent> transitionEvents = new ArrayList<>();

    // Simply determine what type of disk transition is being done, and
    // report
    // it. Assumes all have the same transition type.
    SVCErrorEvent transitionEvent = _determineTransitionType();
    // Type 13 is the Rebuild to Hot Spare event built in _determineTransitionType, so that case
    // yields no event and the rule passes.
    if (transitionEvent.getErrorType() != 13) {
      transitionEvents.add(transitionEvent);
    }
    return transitionEvents;
  }

  /**
   * The most common transitions are: Rebuilding (in the case of a reported Loop transition),
   * Rebuilding (in the case of reported hot spare rebuild) and Transitioning (when electing vault
   * drives). All these conditions are treated the same here, however Rebuild to Hot Spare is
   * treated differently.
   * 
   * @return returns SVCErrorEvent with the reported type of transition. Could be Generic or Hot
   * Spare Rebuild
   */
  private SVCErrorEvent _determineTransitionType() throws Exception {
    SVCDiskInfo retFaultedDisk = null;
    // All disks seem to be reporting the same type of transition. For
    // simplicity,
    // only one is analyzed for the transition type.
    _logger.debug("    Determining the disk transition to be reported...");
    SVCErrorEvent retErrorEvent = null;

    // Look for the first generic transition; if there is none, a disk is
    // rebuilding to hot spare.
    retFaultedDisk = _findFirstGenericTransition(_analyzer.getTransitioningDisks());
    // A generic transition wins over a hot spare rebuild: the first non-hot-spare disk, or hot
    // spare not reporting Rebuilding, is reported.
    if (retFaultedDisk != null) {
      // Well, the problem is Generic here
      retErrorEvent = new SVCErrorEvent(this, 12);
      JEV_DiskDevice ddDevice = retFaultedDisk.getJEV_DiskDevice();
      _logger.logalways("      Generic transition found: " + ddDevice.Name() + " (" + ddDevice.StateString() + ")");
      // faultedDisk is the one the Generic transition is reported for.
      retErrorEvent.addRelatedObject(retFaultedDisk);
    }
    else {
      // Problem is Rebuild to Hot Spare
      retErrorEvent = new SVCErrorEvent(this, 13);
      // Reached when every transitioning disk is a hot spare reporting Rebuilding; the list is
      // non-empty because _runRule checks isEmpty first.
      retFaultedDisk = _analyzer.getTransitioningDisks().get(0); // Get
                                                                               // first
                                                                               // one
      JEV_DiskDevice ddDevice = retFaultedDisk.getJEV_DiskDevice();
      _logger.logalways("      Rebuild to Hot Spare found: " + ddDevice.Name() + " (" + ddDevice.StateString() + ")");
      // faultedDisk is the one the Hot Spare rebuild is reported for
      retErrorEvent.addRelatedObject(retFaultedDisk);
      // Find the hot spare replacing this disk
      JEV_DiskDevice hsDevice = null;
      try {
        // A failed lookup is only logged; the event is still returned, just without the replacing
        // disk attached.
        hsDevice = _helper.getHotSpareReplacing(retFaultedDisk.getJEV_DiskDevice());
        if (hsDevice != null) {
          // Refreshed so the Name and StateString logged below are current.
          hsDevice.refreshProperties(new String[] {"Name",
              "StateString"});
        }
      }
      catch (Exception clpe) {
        _logger.error(clpe.getMessage() + "in SVCDiskFaultsRule::_determineTransitionType()");
      }
      // add hot spare disk
      if (hsDevice != null) {
        _logger.debug("      Replacing " + hsDevice.Name() + " (" + hsDevice.StateString() + ")");
        retErrorEvent.addRelatedObject(new SVCDiskInfo(hsDevice));
      }
      else {
        _logger.error("      ERROR: Replaced disk not found!!");
      }
    }
    // Save the target transition disk
    _helper.setTargetTransitionDisk(retFaultedDisk);
    // The target transition disk is saved in both branches, so it always matches the disk the
    // returned event refers to.
    return retErrorEvent;
  }

  /**
   * Finds the first transitioning disk that is not a hot spare reporting Rebuilding.
   * 
   * @return returns the first disk in a non-HS-rebuild transition, the disk being examined if an
   * error occurs, or null if none is found.
   */
  private SVCDiskInfo _findFirstGenericTransition(List<SVCDiskInfo> transitioningDisks) {
    SVCDiskInfo firstTransitionDisk = null;
    SVCDiskInfo currentDisk = null;

    try {
      for (int i = 0; i < transitioningDisks.size(); i++) {
        SVCDiskInfo diskInfo = transitioningDisks.get(i);
        currentDisk = diskInfo;
        JEV_DiskDevice jevDiskDevice = diskInfo.getJEV_DiskDevice();
        // Hot spare state is compared ignoring case; an exception anywhere in the loop ends the
        // search and yields the disk being examined as a generic transition.
        if (!_helper.isDiskHotSpare(jevDiskDevice)) {
          // Found either bound or Vault drive that is not reporting Hot Spare Rebuild...
          firstTransitionDisk = diskInfo;
          break;
        }
        else {
          // Found a hot spare disk. Check reported state to see if it is Rebuilding.
          if (!diskInfo.getStateString().equalsIgnoreCase("Rebuilding")) {
            // The hot spare is not reporting Rebuilding
            firstTransitionDisk = diskInfo;
            break;
          }
        }
      }
    }
    catch (Exception ex) {
      _logger.error(ex.getLocalizedMessage() + "in SVCDiskFaultsRule::_findFirstGenericTransition()");
      firstTransitionDisk = currentDisk;
    }

    return firstTransitionDisk;
  }

  @Override
  protected void _loadRuleParameters() throws Exception {
    // Expected shape: stateType elements with a value attribute, each holding State elements whose
    // value attribute names a state; element names match ignoring case.
    NodeList nodes = _domNode.getChildNodes();

    _transitioningStates.clear();

    for (int i = 0; i < nodes.getLength(); i++) {
      Node m_Node = nodes.item(i);

      if (m_Node.getNodeName().equalsIgnoreCase(STATE_TYPE)) {

        String stateTypeVal = FxXMLLoader.getAttributeValue(m_Node, VALUE);
        NodeList stateNodes = m_Node.getChildNodes(); // State nodes

        // Only the "transitioning" state type is kept; any other stateType value is skipped.
        if (stateTypeVal.equalsIgnoreCase(TRANSITIONING)) {
          _addStatesToList(_transitioningStates, stateNodes);
        }
      }
    }
    // A fresh analyzer is built on each load with an empty first list, so only the transitioning
    // states feed it.
    _analyzer = new FaultedDiskAnalyzer(new ArrayList<String>(), _transitioningStates, _helper);
  }

  private void _addStatesToList(List<String> list, NodeList stateNodes) throws Exception {
    for (int i = 0; i < stateNodes.getLength(); i++) {
      Node stateNode = stateNodes.item(i);

      if (stateNode.getNodeName().equalsIgnoreCase(STATE)) {
        list.add(FxXMLLoader.getAttributeValue(stateNode, VALUE));
      }
    }
  }

}
