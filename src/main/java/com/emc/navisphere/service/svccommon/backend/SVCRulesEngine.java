package com.emc.navisphere.service.svccommon.backend;

import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCProgressEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;
import com.emc.navisphere.service.svccommon.rules.SVCRuleAdapter;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.navisphere.service.svccommon.utils.SVCSettings;

import java.util.ArrayList;

//
//
// SVCRulesEngine implements a SVCBackendModule that runs the rules listed in the
// settings and fires the resulting events.
//
public class SVCRulesEngine extends SVCBackendModule
{
    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////////////////////////////////
    public SVCRulesEngine(String threadName)
    {
        super(threadName);
    }

    public SVCRulesEngine(String threadName, SVCWizardData data, SVCSettings settings)
    {
    	// Fills the fields through the setters after the one-argument constructor; data must not
    	// be null because its helper is read here.
    	this(threadName);
    	super._setWizardData(data);
        super._setHelper(data.getSVCHelper());
        super._setSettings( settings );
    }
    
    public SVCRulesEngine(String threadName, SVCHelper helper, SVCSettings settings)
    {
        // This form leaves _data null, so each rule is given null through setWizardData.
        super( threadName, helper, settings );
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    // Protected methods
    //
    ////////////////////////////////////////////////////////////////////////////////////
    //
    // _getStartEvent(), _getCompletionEvent(), _getProgressEvent()
    //
    //      This engine supplies no start, completion or progress events here.
    //
    protected SVCEvent _getStartEvent()     
    {
        return null;
    }

    protected SVCEvent _getCompletionEvent()
    {
        return null; 
    }

    protected SVCEvent _getProgressEvent(int percentComplete)
    {
        return null; 
    }

    //
    // _getRulesList()
    //
    //      Returns the rules to be run, as listed in the settings. Fires an error
    //      event if no rules were found.
    // 
    //
    public ArrayList<SVCRuleAdapter> _getRulesList()
    {
        // _settings must be set before the engine runs. An empty list fires
        // ERROR_TYPE_COULD_NOT_LOAD_RULES but is still returned, and _runModule then does nothing
        // more.
        ArrayList<SVCRuleAdapter> ruleList = _settings.getRules();
        System.out.println("(found " + ruleList.size() + " rules)");

        if(ruleList.size() < 1){
            _fireEvent(new SVCErrorEvent(this, SVCErrorEvent.ERROR_TYPE_COULD_NOT_LOAD_RULES));
        }
        return ruleList;
    }

    //
    // _runModule()
    //          
    //     This method does the real work of processing rules. It acquires the rule list
    // and runs each rule.
    //
    protected void _runModule()
    {
        ArrayList<SVCRuleAdapter> ruleList = _getRulesList();
        if( !ruleList.isEmpty() )
        {
            // Clear the list of rules already executed
            _helper.clearRulesExecuted();

            // Run each rule in ruleList and add it to _helper's executed list
            if( _runAllRules( ruleList ) )
            {
                // If all rules succeeded, report the analysis as passed
                _fireSuccessEvent();
            }
        }
    }

    /**
     * Returns true only if the poll succeeded, no rule outside the listed keys ended with status
     * 2, and no stop was requested.
     */
    private boolean _runAllRules(ArrayList<SVCRuleAdapter> ruleList)
    {
        // First, ensure there is an up-to-date copy of the SP subsystem
        if( !_helper.doSubsystemPoll( true, null ) )
        {
            // No rule is run and no success event follows.
            _fireEvent(new SVCErrorEvent(this, SVCErrorEvent.ERROR_TYPE_SUBSYSTEM_POLL_FAILED));
            return false;
        }

        boolean success = true;
        int totalRules = ruleList.size();
        int i = 0; 
        int progress = 0;
        for( i = 0; i < totalRules ; i++ )
        {
            SVCRuleAdapter rule = ruleList.get(i);
            rule.setWizardData(_data);
            // Every rule that runs is recorded, including one that then ends the loop.
            ArrayList events = rule.execute();
            _helper.addRuleExecuted( rule );

            if (!events.isEmpty())
            {
                _fireEvents( events );    
            }

            // Status 2 means the rule failed
            if (rule.getStatus() == 2)
            {
                // Allow backend processes to complete so that can report
                if( !( rule.getDisplayNameKey().equalsIgnoreCase( "DRU_RULE_NAME_EVENT_LOG" ) ||
                    rule.getDisplayNameKey().equalsIgnoreCase( "DRU_RULE_NAME_SP_MANAGED" ) ||
                    rule.getDisplayNameKey().equalsIgnoreCase( "DRU_RULE_NAME_SUBSYS_FAULTS" ) ||
                    rule.getDisplayNameKey().equalsIgnoreCase( "DRU_RULE_NAME_DISK_TRANSITIONS" ) ||
                    rule.getDisplayNameKey().equalsIgnoreCase( "DAE_COMPLETION_RULE_SUBSYSTEAM_EVENT_LOG") ) )
                {
                    // A failed rule whose display name key matches none of the listed keys
                    // (compared ignoring case) ends the run without a success event; a failure
                    // among the listed keys lets the loop go on.
                    success = false;               
                    break;
                }
            }

            // Integer percentage of rules done, e.g. rule 2 of 3 gives 100*2/3 = 66, and the last
            // rule always gives 100. Not sent for a rule that ended the loop on failure.
            progress = 100*(i+1)/totalRules;
            _fireEvent( new SVCProgressEvent( this, progress ) );

            // Checked only after a rule has finished and its progress has been sent, so a running
            // rule is never cut short; a stop requested during the last rule still suppresses the
            // success event.
            if(_stopRequested )
            {
                success = false;
                break;
            }
        }

        return success;
    }

    private void _fireSuccessEvent()
    {
        _fireEvent(new SVCSuccessEvent(this, SVCSuccessEvent.SUCCESS_TYPE_ANALYSIS_PASSED));
    }

}

//
// End SVCRulesEngine.java
//
