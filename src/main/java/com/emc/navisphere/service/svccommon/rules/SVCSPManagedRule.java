/*
 * Counts the SPs that report themselves as managed and passes when that count equals the helper's
 * SP count, or when the subsystem is flagged non-HA and at least one SP is managed; otherwise it
 * fires error event 7.
 */
package com.emc.navisphere.service.svccommon.rules;

import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;

public class SVCSPManagedRule extends SVCRuleAdapter {

  @Override
  protected void _loadRuleParameters() throws Exception {}

  @Override
  protected void _runRule() throws Exception {
    // Stays 0 when the SP subsystem or its SP list is null, so the rule then passes only if the
    // helper reports zero SPs.
    long cntManagedSP = 0;
    JEV_SPSubsystem spSubsystem = _helper.getSPSubsystem();
    if (spSubsystem != null) {
      JEV_SPDevice[] spSet = spSubsystem.EV_HasSP(null);
      if (spSet != null) {
        for (int i = 0; i < spSet.length; i++) {
          JEV_SPDevice spDevice = spSet[i];
          if (spDevice != null) {
            if (spDevice.IsManaged()) {
              cntManagedSP++;
            }
          }
        }
      }
    }
    if (cntManagedSP == _helper.getNumberOfSPs()) {
      // success
      _status = RULE_PASSED;
      SVCEvent event = new SVCSuccessEvent(this, 8);
      _addEventToFire(event);
    }
    else {
      // For example, a non-HA array with two SPs and one managed fails the equality check (1 != 2)
      // but passes here.
      if ((spSubsystem != null) && (spSubsystem.IsNonHA()) && (cntManagedSP >= 1)) {
        _status = RULE_PASSED;
        SVCEvent event = new SVCSuccessEvent(this, 8);
        _addEventToFire(event);
      }
      else {
        _status = RULE_FAILED;
        SVCEvent event = new SVCErrorEvent(this, 7);
        _addEventToFire(event);
      }
    }
  }
}
