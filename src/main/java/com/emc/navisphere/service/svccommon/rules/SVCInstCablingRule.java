package com.emc.navisphere.service.svccommon.rules;

import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;

public class SVCInstCablingRule extends SVCRuleAdapter {

  @Override
  protected void _loadRuleParameters() throws Exception {}

  @Override
  protected void _runRule() throws Exception {
    // Checked only on arrays with exactly two SPs that are not flagged non-HA; any other array
    // passes.
    if (_helper.getNumberOfSPs() == 2L) {
      // only for HA system
      if (!_helper.getSubsystem().IsNonHA()) {
        // -1 means no bus with a cabling variation; any bus index from 0 up fails.
        if (_helper.getBusWithCablingVariation() > -1) {
          SVCErrorEvent errorEvent = new SVCErrorEvent(this,
              18);
          _status = RULE_FAILED;
          _addEventToFire(errorEvent);
          return;
        }
      }
    }
    _status = RULE_PASSED;
    _addEventToFire(new SVCSuccessEvent(this, 9));
  }

  public static void main(String[] args) {
    new SVCInstCablingRule();
  }
}
