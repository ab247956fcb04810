/*
 * Presents two IRuleMgr instances as one rule manager by joining their rule ids into a single flat
 * list of RuleMapEntry objects, with the first manager's rules followed by the second's.
 * getLatestRules builds that list and can ask the second manager for a different rule type than
 * the first. After that, every call that takes an index or an id finds the entry and forwards the
 * call to the manager that owns the rule, using that manager's own index. Bulk calls such as
 * runAllRules, getRunResults and getFixResults join each manager's arrays in the same order, so
 * their positions match the compound indexes. The list means nothing until getLatestRules has run,
 * and arePostInstallTasksPresent rebuilds it.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.util.ArrayList;

public class CompoundRuleMgr implements IRuleMgr
{
    //
    //  This class combines two or more rule managers into a compound
    //  rule manager. This is used to work with multiple rule managers in
    //  sequence in order to have a sequence of rules defined in more
    //  than one rules config file.
    //

    ///////////////////// Private Data Members /////////////////////

    private IRuleMgr[]  _ruleMgrs = new IRuleMgr[] { null, null };
    /**
     * How many ids each manager returned in the last getLatestRules. When a manager returns a null
     * results array, this count says how many INVALID entries stand in for its rules in the bulk
     * result methods.
     */
    private int[] _ruleMgrRuleCounts = new int[] { 0, 0 };
    /**
     * When the requested prefix equals this value, the second manager is asked for rules of
     * _ruleTypeReplaceTo instead. A null value never equals a prefix, so no substitution happens.
     */
    private String _ruleTypeReplaceFrom;
    private String _ruleTypeReplaceTo;
    /**
     * Holds RuleMapEntry objects, and a rule's position in this list is its compound index. For
     * example, 3 ids from the first manager and 2 from the second give indexes 0 to 4, and
     * compound index 3 maps to the second manager's local index 0.
     */
    private ArrayList _ruleList = new ArrayList();

    ///////////////// Private Subclasses /////////////////

    protected class RuleMapEntry
    {
        IRuleMgr ruleMgr;
        String ruleId;
        int ruleIndex;

        RuleMapEntry ( IRuleMgr ruleMgr, String ruleId, int ruleIndex )
        {
            this.ruleMgr    = ruleMgr;
            this.ruleId     = ruleId;
            this.ruleIndex  = ruleIndex;
        }
    }

    ///////////////// Private Methods /////////////////

    private int _addRuleMapEntries ( IRuleMgr ruleMgr, String[] ruleIds )
    {
        if ( ruleIds != null )
        {
            for ( int i = 0; i < ruleIds.length; i++ )
            {
                RuleMapEntry entry = new RuleMapEntry( ruleMgr, ruleIds[i], i );
                _ruleList.add( entry );
            }
            return ruleIds.length;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Copies the ids out of the map in compound order. An empty map gives an empty array, not
     * null.
     */
    private String[] _getRuleMapIds()
    {
        int numRules = _ruleList.size();
        String[] ruleIds = new String[numRules];
        for ( int i = 0; i < numRules; i++ )
        {
            ruleIds[i] = ((RuleMapEntry) _ruleList.get(i)).ruleId;
        }
        return ruleIds;
    }

    /**
     * Linear search using equals that returns the first match. If the same id comes from both
     * managers, only the first manager's rule can be reached by id. When the id is absent, it logs
     * an error and returns -1.
     */
    private int _getRuleMapIndex ( String ruleId )
    {
        for ( int i = 0; i < _ruleList.size(); i++ )
        {
            if ( ((RuleMapEntry) _ruleList.get(i)).ruleId.equals( ruleId ) )
            {
                return i;
            }
        }
        JNfxLog.ERROR( "Invalid rule id: " + ruleId, "CompoundRuleMgr._getRuleMapIndex()" );
        return -1;
    }

    ///////////////// Public Methods /////////////////

    public CompoundRuleMgr ( IRuleMgr ruleMgr1, IRuleMgr ruleMgr2,
                                String ruleTypeReplaceFrom, String ruleTypeReplaceTo )
    {
        // Both managers are called without null checks in the loops below, so null managers are
        // rejected here.
        if ( ruleMgr1 == null || ruleMgr2 == null )
        {
            throw new IllegalArgumentException( "null argument in constructor" );
        }

        _ruleMgrs[0] = ruleMgr1;
        _ruleMgrs[1] = ruleMgr2;
        _ruleTypeReplaceFrom = ruleTypeReplaceFrom;
        _ruleTypeReplaceTo   = ruleTypeReplaceTo;
    }

    /**
     * Pairs the given manager with a new RuleMgr built on the same subsystem object. It returns
     * null when the new manager has no rules of type ruleTypeReplaceTo, so the caller can keep
     * using the given manager alone.
     */
    public static IRuleMgr createIfApplicable ( IRuleMgr ruleMgr,
                                                String ruleTypeReplaceFrom, String ruleTypeReplaceTo )
    {
        //
        //  Make sure the ruleMgr is suitable
        //

        if ( true || ruleMgr instanceof ArrayRuleMgr )
        {
            //
            //  See if there are any rules of the replacement type in the
            //  supplemental rules config file
            //

            IRuleMgr ruleMgr2 = new RuleMgr( ruleMgr.getSubsystemObj() , true);
            // Probes with INSTALL_ALL, so a rule of the replacement type counts whatever its
            // install status. The compound manager queries this manager again later in
            // getLatestRules.
            String[] ruleIds  = ruleMgr2.getLatestRules( ruleTypeReplaceTo, IRuleMgr.INSTALL_ALL );
            if ( ruleIds == null || ruleIds.length <= 0 )
            {
                ruleMgr2 = null;
            }

            if ( ruleMgr2 != null )
            {
                return new CompoundRuleMgr( ruleMgr, ruleMgr2,
                    ruleTypeReplaceFrom, ruleTypeReplaceTo );
            }
        }

        return null;
    }

    public void addRules ( File file )
    {
        // Not implemented
    }

    /**
     * Defaults to preinstall rules of every install status.
     */
    public String[] getLatestRules ()
    {
        return getLatestRules( PREINSTALL, INSTALL_ALL );
    }

    public String[] getLatestRules ( String prefix, String status, String[] engRules )
    {
        JNfxLog.ERROR("Should not call this method, it's not implemented.", "CompoundRuleMgr.getLatestRules(String ruleType, String installStatus, String[] disableRules)");
        throw new RuntimeException("Should not call this method, it's not implemented.");
    }

    /**
     * Rebuilds the map from an empty list, so a compound index handed out before this call may now
     * point at a different rule. prefix must not be null, because equals is called on it before
     * the second manager is queried.
     */
    public String[] getLatestRules ( String prefix, String status )
    {
        _ruleList.clear();
        
        for ( int i = 0; i < _ruleMgrs.length; i++ )
        {
            IRuleMgr ruleMgr = _ruleMgrs[i];
            
            // Only the second manager gets the substituted type. For example, with from
            // "preinstall" and to "supplemental", a call for "preinstall" asks the first manager
            // for preinstall rules and the second for supplemental rules.
            if ( i == 1 && prefix.equals( _ruleTypeReplaceFrom )  )
            {
                prefix = _ruleTypeReplaceTo;
            }
            String[] ruleIds2 = ruleMgr.getLatestRules( prefix, status );
            int numRules = _addRuleMapEntries( ruleMgr, ruleIds2 );
            // Kept so the bulk result methods can pad for this manager if it later returns null.
            _ruleMgrRuleCounts[i] = numRules;
        }

        return _getRuleMapIds();
    }

    /**
     * Returns the map built by the last getLatestRules and does not query the managers again.
     */
    public String[] getRules ()
    {
        return _getRuleMapIds();
    }

    /**
     * Goes through getLatestRules, so it replaces the current rule map with the postinstall rules
     * for the given install outcome.
     */
    public boolean arePostInstallTasksPresent ( boolean isInstallOk )
    {
        String status = isInstallOk ? INSTALL_SUCCESS : INSTALL_FAILURE;
        String[] ruleIds = getLatestRules( POSTINSTALL, status );
        return (ruleIds != null) && (ruleIds.length != 0);
    }

    /**
     * Resets both managers and empties the map. _ruleMgrRuleCounts keeps its old values until the
     * next getLatestRules.
     */
    public void resetRulesArray ()
    {
        for ( int i = 0; i < _ruleMgrs.length; i++ )
        {
            _ruleMgrs[i].resetRulesArray();
        }
        _ruleList.clear();
    }

    /**
     * Every method that takes an index follows this pattern. An index outside the map, including
     * the -1 from a failed id lookup, logs an error and returns a neutral value. Otherwise the
     * call goes to the owning manager with its local index.
     */
    public boolean hasStopOnError ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.hasStopOnError()" );
            return false;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.hasStopOnError( entry.ruleIndex );
    }

    /**
     * Every method that takes an id resolves it through getIndex. An unknown id logs once there
     * and once more in the index overload, which then returns its neutral value.
     */
    public boolean hasStopOnError ( String ruleId )
    {
        return hasStopOnError( getIndex( ruleId ) );
    }

    /**
     * Taken from the first manager only. createIfApplicable builds the second manager on this same
     * subsystem object.
     */
    public INaviObject getSubsystemObj ()
    {
        return _ruleMgrs[0].getSubsystemObj();
    }

    /**
     * Also taken from the first manager only.
     */
    public RuleHelper getRuleHelper ()
    {
        return _ruleMgrs[0].getRuleHelper();
    }

    /**
     * Same search as _getRuleMapIndex. Only the logged method name differs.
     */
    public int getIndex ( String ruleId )
    {
        for ( int i = 0; i < _ruleList.size(); i++ )
        {
            if ( ((RuleMapEntry) _ruleList.get(i)).ruleId.equals( ruleId ) )
            {
                return i;
            }
        }
        JNfxLog.ERROR( "Invalid rule id: " + ruleId, "CompoundRuleMgr.getIndex()" );
        return -1;
    }

    /**
     * Reads the id from the map and does not ask the owning manager.
     */
    public String getId ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getId()" );
            return null;
        }
        return ((RuleMapEntry) _ruleList.get(ruleIndex)).ruleId;
    }

    public String getTitle ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getTitle()" );
            return null;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.getTitle( entry.ruleIndex );
    }

    public String getTitle ( String ruleId )
    {
        return getTitle( getIndex( ruleId ) );
    }

    public String getDescription ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getDescription()" );
            return null;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.getDescription( entry.ruleIndex );
    }

    public String getDescription ( String ruleId )
    {
        return getDescription( getIndex( ruleId ) );
    }

    public String getInstructions ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getInstructions()" );
            return null;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.getInstructions( entry.ruleIndex );
    }

    public String getInstructions ( String ruleId )
    {
        return getInstructions( getIndex( ruleId ) );
    }

    public boolean isServiceModeOverride ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.isServiceModeOverride()" );
            return false;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.isServiceModeOverride( entry.ruleIndex );
    }

    public boolean isServiceModeOverride ( String ruleId )
    {
        return isServiceModeOverride( getIndex( ruleId ) );
    }

    /**
     * Returns INVALID for an index outside the map. The bulk methods use the same code to pad
     * results.
     */
    public int runRule ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.runRule()" );
            return INVALID;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.runRule( entry.ruleIndex );
    }

    /**
     * Passes the async flag through to the owning manager unchanged.
     */
    public int runRule ( int ruleIndex, boolean async )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.runRule()" );
            return INVALID;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.runRule( entry.ruleIndex, async );
    }

    public int runRule ( String ruleId )
    {
        return runRule( getIndex( ruleId ) );
    }

    public int runRule ( String ruleId, boolean async )
    {
        return runRule( getIndex( ruleId ), async );
    }


    /**
     * Defaults to async mode.
     */
    public int[] runAllRules ()
    {
        return runAllRules( true );
    }

    /**
     * Assumes each manager returns as many results as it returned ids in the last getLatestRules,
     * so the results fill allResults in compound order. A null array from a manager is replaced by
     * that many INVALID entries. For example, with counts 3 and 2 and a null from the first
     * manager, positions 0 to 2 are INVALID and positions 3 and 4 come from the second manager.
     */
    public int[] runAllRules ( boolean async )
    {
        int[] allResults = new int[_ruleList.size()];

        int k = 0;
        for ( int i = 0; i < _ruleMgrs.length; i++ )
        {
            IRuleMgr ruleMgr = _ruleMgrs[i];
            int[] results   = ruleMgr.runAllRules( async );

            if ( results != null )
            {
                for ( int j = 0; j < results.length; j++ )
                {
                    allResults[k++] = results[j];
                }
            }
            else
            {
                JNfxLog.ERROR( "null results from runAllRules", "CompoundRuleMgr.runAllRules()" );
                int numResults = _ruleMgrRuleCounts[i];
                for ( int j = 0; j < numResults; j++ )
                {
                    allResults[k++] = INVALID;
                }
            }
        }

        return allResults;
    }

    public void stopRule ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.stopRule()" );
            return;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        entry.ruleMgr.stopRule( entry.ruleIndex );
    }

    public void stopRule ( String ruleId )
    {
        stopRule( getIndex( ruleId ) );
    }

    /**
     * Forwards the stop request to both managers in slot order, not rule by rule through the map.
     */
    public void stopAllRules ()
    {
        for (int i = 0; i < _ruleMgrs.length; i++) {
        	_ruleMgrs[i].stopAllRules();
        }
    }

    public int getResult ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getResult()" );
            return INVALID;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.getResult( entry.ruleIndex );
    }

    public int getResult ( String ruleId )
    {
        return getResult( getIndex( ruleId ) );
    }

    /**
     * Same joining and null padding as runAllRules, but the values come from each manager's
     * getRunResults.
     */
    public int[] getRunResults ()
    {
        int[] allResults = new int[_ruleList.size()];

        int k = 0;
        for ( int i = 0; i < _ruleMgrs.length; i++ )
        {
            IRuleMgr ruleMgr = _ruleMgrs[i];
            int[] results   = ruleMgr.getRunResults();

            if ( results != null )
            {
                for ( int j = 0; j < results.length; j++ )
                {
                    allResults[k++] = results[j];
                }
            }
            else
            {
                JNfxLog.ERROR( "null results from getRunResults", "CompoundRuleMgr.getRunResults()" );
                int numResults = _ruleMgrRuleCounts[i];
                for ( int j = 0; j < numResults; j++ )
                {
                    allResults[k++] = INVALID;
                }
            }
        }

        return allResults;
    }

    /**
     * The sum of both managers' completed counts.
     */
    public int getRulesCompleted ()
    {
        int rulesCompleted = 0;
        for ( int i = 0; i < _ruleMgrs.length; i++ )
        {
            rulesCompleted += _ruleMgrs[i].getRulesCompleted();
        }
        return rulesCompleted;
    }

    public String getRuleMsg ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getRuleMsg()" );
            return null;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.getRuleMsg( entry.ruleIndex );
    }

    public String getRuleMsg ( String ruleId )
    {
        return getRuleMsg( getIndex( ruleId ) );
    }

    /**
     * Finds the entry by id, then forwards the id itself rather than the local index, because
     * IRuleMgr offers this call only in an id form.
     */
    public String getRuleWarning ( String ruleId )
    {
        int ruleIndex = _getRuleMapIndex( ruleId );
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getRuleWarning()" );
            return null;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.getRuleWarning( entry.ruleId );
    }

    public String getFixDescription ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getFixDescription()" );
            return null;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.getFixDescription( entry.ruleIndex );
    }

    public String getFixDescription ( String ruleId )
    {
        return getFixDescription( getIndex( ruleId ) );
    }

    /**
     * Same lookup-then-forward-by-id pattern as getRuleWarning.
     */
    public String getFixWarning ( String ruleId )
    {
        int ruleIndex = _getRuleMapIndex( ruleId );
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getFixWarning()" );
            return null;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.getFixWarning( entry.ruleId );
    }

    /**
     * Marks the rule through its owning manager only. The other manager is not told.
     */
    public void setEngFix ( String ruleId )
    {
        int ruleIndex = _getRuleMapIndex( ruleId );
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.setEngFix()" );
            return;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        entry.ruleMgr.setEngFix( entry.ruleId );
    }

    public boolean isEngFix ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.isEngFix()" );
            return false;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.isEngFix( entry.ruleIndex );
    }

    public boolean hasFix ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.hasFix()" );
            return false;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.hasFix( entry.ruleIndex );
    }

    public boolean hasFix ( String ruleId )
    {
        return hasFix( getIndex( ruleId ) );
    }

    /**
     * Follows the same bounds check and forwarding as the other index methods, returning INVALID
     * for a bad index.
     */
    public int runFix ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getFixMsg()" );
            return INVALID;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.runFix( entry.ruleIndex );
    }

    public int runFix ( String ruleId )
    {
        return runFix( getIndex( ruleId ) );
    }

    public String getFixMsg ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.getFixMsg()" );
            return null;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.getFixMsg( entry.ruleIndex );
    }

    public String getFixMsg ( String ruleId )
    {
        return getFixMsg( getIndex( ruleId ) );
    }

    /**
     * Sets the same mode on both managers.
     */
    public void setEngMode ( boolean isEngMode )
    {
        for ( int i = 0; i < _ruleMgrs.length; i++ )
        {
            _ruleMgrs[i].setEngMode( isEngMode );
        }
    }

    /**
     * True when either manager reports engineering mode. Once one does, the || skips asking the
     * rest.
     */
    public boolean getEngMode ()
    {
        boolean isEngMode = false;
        for ( int i = 0; i < _ruleMgrs.length; i++ )
        {
            IRuleMgr ruleMgr = _ruleMgrs[i];
            isEngMode = isEngMode || ruleMgr.getEngMode();
        }
        return isEngMode;
    }

    /**
     * Same joining and INVALID padding as runAllRules, using each manager's getFixResults.
     */
    public int[] getFixResults ()
    {
        int[] allResults = new int[_ruleList.size()];

        int k = 0;
        for ( int i = 0; i < _ruleMgrs.length; i++ )
        {
            IRuleMgr ruleMgr = _ruleMgrs[i];
            int[] results   = ruleMgr.getFixResults();

            if ( results != null )
            {
                for ( int j = 0; j < results.length; j++ )
                {
                    allResults[k++] = results[j];
                }
            }
            else
            {
                JNfxLog.ERROR( "null results from getFixResults", "CompoundRuleMgr.getFixResults()" );
                int numResults = _ruleMgrRuleCounts[i];
                for ( int j = 0; j < numResults; j++ )
                {
                    allResults[k++] = INVALID;
                }
            }
        }

        return allResults;
    }

    public boolean isAutoRunTask ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.isAutoRunTask()" );
            return false;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.isAutoRunTask( entry.ruleIndex );
    }

    public boolean isAutoRunTask ( String ruleId )
    {
        return isAutoRunTask( getIndex( ruleId ) );
    }

    /**
     * Forwards to the owning manager with its local index, returning false for a bad index.
     */
    public boolean isServiceOnlyRule ( int ruleIndex )
    {
        if ( ruleIndex < 0 || ruleIndex >= _ruleList.size() )
        {
            JNfxLog.ERROR( "Invalid rule index", "CompoundRuleMgr.isServiceOnlyRule()" );
            return false;
        }

        RuleMapEntry entry = (RuleMapEntry) _ruleList.get(ruleIndex);
        return entry.ruleMgr.isServiceOnlyRule( entry.ruleIndex );
    }

    public boolean isServiceOnlyRule ( String ruleId )
    {
        return isServiceOnlyRule( getIndex( ruleId ) );
    }
}
