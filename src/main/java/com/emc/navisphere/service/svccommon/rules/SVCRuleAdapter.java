package com.emc.navisphere.service.svccommon.rules;

import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * Abstract class for all rules to implement. For simple usage, rules should extend this Adapter and
 * implement the _runRule() and _loadRuleParameters() methods.
 * 
 */
public abstract class SVCRuleAdapter {

  public static final int RULE_NOT_RUN = 0;
  public static final int RULE_PASSED = 1;
  public static final int RULE_FAILED = 2;

  /**
   * Reset to RULE_NOT_RUN at the start of every execute.
   */
  protected int _status = RULE_NOT_RUN;

  protected Node _domNode = null;

  private ArrayList<SVCEvent> _eventsToFire = new ArrayList<>();

  private String _displayNameKey;
  protected SVCHelper _helper = null;
  private SVCWizardData _wizardData = null;

  public void setDOMNode(Node rule) {
    _domNode = rule;
  }

  /**
   * Returns the internal list, which the next execute clears; callers must consume it first.
   */
  public ArrayList<SVCEvent> execute() {
    System.out.println("  Rule " + this.getClass());
    try {
      // The wizard data must be set before execute; if it is null, the exception is caught below
      // and the rule fails generically.
      _helper = _wizardData.getSVCHelper();

      _eventsToFire.clear();
      _status = RULE_NOT_RUN;
      try {
        _loadRuleParameters();
      }
      catch (Exception ex) {
        ex.printStackTrace();
        _addEventToFire(new SVCErrorEvent(this, 4));
        _status = RULE_FAILED;
      }
      // Runs even after a parameter load failure, so _runRule may overwrite the FAILED status and
      // add events after error 4.
      _runRule();
    }
    catch (Exception ex) {
      System.out.println("**EXCEPTION while running " + this.getClass());
      ex.printStackTrace();
      // throw out all pre-existing console Alerts
      _eventsToFire.clear();
      // Everything collected so far is discarded, leaving only this single generic error.
      _addEventToFire(new SVCErrorEvent(this));
      _status = RULE_FAILED;
    }
    finally {
      System.out.println("    RULE PASSED? " + (_status == RULE_PASSED));
    }
    return _eventsToFire;
  }

  public int getStatus() {
    return _status;
  }

  /**
   * Base implementation of checking rule validity. Loads the rule parameters, ignoring any
   * errors.
   * 
   * @param ise the scope (not used)
   * @return always true
   */
  public boolean isRuleValid(IFxScope ise) {
    // Any exception is swallowed, so this always returns true.
    try {
      _loadRuleParameters();
    }
    catch (Exception ex) {
      // parameter errors are ignored here
    }
    return true;
  }

  protected abstract void _runRule() throws Exception;

  protected abstract void _loadRuleParameters() throws Exception;

  protected void _addEventToFire(SVCEvent event) {
    _eventsToFire.add(event);
  }

  public void setDisplayNameKey(String key) {
    _displayNameKey = key;
  }

  public String getDisplayNameKey() {
    return _displayNameKey;
  }

  public SVCWizardData getWizardData() {
    return _wizardData;
  }

  public void setWizardData(SVCWizardData svcWizardData) {
    _wizardData = svcWizardData;
  }

}
