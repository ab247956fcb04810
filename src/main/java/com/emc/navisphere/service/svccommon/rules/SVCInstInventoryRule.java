package com.emc.navisphere.service.svccommon.rules;

import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.utils.SVCDAEInfo;

/**
 * Checks for inventory constraints for installation
 */
public class SVCInstInventoryRule extends SVCRuleAdapter {

  /** Enclosure 0 from a device prefix perspective */
  public static final int EV_DEVICE_PREFIX_ENCL_0 = 7;

  /* minimum number of free disk slots required */
  public static final long MINIMUM_DISKS_IN_DAE = 15;

  @Override
  protected void _loadRuleParameters() throws Exception {
    // no parameters for this rule
  }

  @Override
  protected void _runRule() throws Exception {
    // errorCode stays 0 on the enclosure path and becomes 1 on the disk slot path, choosing error
    // 24 or 26 below.
    int errorCode = 0;
    int status = RULE_FAILED;

    // arrays with a known maximum use the number of enclosures
    if (_helper.getMaxEnclosures() != -1) {
      // Check if we have new enclosures available for install
      SVCDAEInfo[] initialDAEArray = _helper.getInitialDAEArray();
      // Passes while installed enclosures are fewer than the maximum; a null enclosure array
      // fails.
      status = ((initialDAEArray != null) && (initialDAEArray.length < _helper
          .getMaxEnclosures())) ? RULE_PASSED : RULE_FAILED;
    }
    else {
      // -1 from getMaxEnclosures means no known limit, so free disk slots decide. Example: 120
      // allowed minus 110 installed leaves 10, below 15, so it fails.
      errorCode = 1; // Override error code
      // Otherwise the number of disk slots is used
      long diskDiff = _helper.maxDiskSlotsAllowed() - _helper.getInstalledDiskSlots();
      // Check if we have enough empty disk slots available for install
      status = (diskDiff >= MINIMUM_DISKS_IN_DAE) ? RULE_PASSED : RULE_FAILED;
    }

    _status = status;

    if (_status == SVCRuleAdapter.RULE_PASSED) {
      // Even with room, install fails with error 25 when the used buses are at their DAE limit and
      // no further persisted bus is available; a pass fires no event.
      if (_helper.isMaxDAEReachedOnUsedBus() && !_helper.isMorePersistedBusAvailable()) {
        _status = SVCRuleAdapter.RULE_FAILED;
        _addEventToFire(new SVCErrorEvent(this, 25));
      }
    }
    else {
      // Report no space for new enclosures error event
      if (_status == SVCRuleAdapter.RULE_FAILED) {
        if (errorCode != 0) {
          _addEventToFire(new SVCErrorEvent(this, 26));
        }
        else {
          _addEventToFire(new SVCErrorEvent(this, 24));
        }
      }
    }
  }

  public int _numberOfDisksinSubsystem() {
    int retVal = 0;
    JEV_DiskDevice[] dds = _helper.getSubsystem().EV_HasAllDisks(
        new String[] {"Name"});
    if (dds != null) {
      retVal = dds.length;
    }
    return retVal;
  }

}
