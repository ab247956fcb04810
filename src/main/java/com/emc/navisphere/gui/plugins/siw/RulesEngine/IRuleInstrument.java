/*
 * Declares a named pair of hooks, one taking a rule id and INaviObject, the other an int result
 * and INaviObject; each returns an InstrumentResult.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public interface IRuleInstrument
{
    public enum InstrumentResult {
        SUCCEED,
        FAILED,
        EXCEPTION,
        UNKOWN
    }

    public String getName();

    public InstrumentResult preRunRule( String ruleId, INaviObject sp  );

    public InstrumentResult postRunRule( int result, INaviObject sp );
}
