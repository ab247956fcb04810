package com.emc.navisphere.gui.plugins.iscsi.initiator;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.NetworkVirtualPort;
import com.emc.navisphere.gui.wrappers.JNaviConnection_Feature;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;

/**
 * <p>Title: TargetAccountList</p>
 * <p>Description: ArrayList for Target Account Tuples
 */
class TargetAccountList extends ArrayList
{
    //
    // Instance data
    //
    
    // Zones tree that owns this list
    private ZonesTree                   _zoneTree = null;
    
    // Resouce manager for i18n.
    private JNfxResourceManager _rscMgr = null;        

    /**
     * This class is a container of TargetAccountTuple.
     * 
     */
    public TargetAccountList(ZonesTree zoneTree)
    {
        String method = "TargetAccountList constructor";

        _zoneTree = zoneTree;
        if (zoneTree == null)
        {
            String msg = "null ZonesTree";
            JNfxLog.ERROR(msg, method);
        }

	// This list does not otherwise use the resource manager.
	_rscMgr = new JNfxResourceManager("IscsiInitiatorRsc");
        if (_rscMgr == null)
        {
            String msg = "null resource manager";
            JNfxLog.ERROR(msg, method);
        }
    }

    /**
     * This class is a container of TargetAccountTuple.
     * 
     */
    public TargetAccountList(ZonesTree zoneTree, ArrayList targetAccountTuples)
    {
        this(zoneTree);
        // The items are added unchecked. getTuple and the loops below cast them to
        // TargetAccountTuple.
        this.addAll(targetAccountTuples);
    }

    public TargetAccountTuple getTuple(int index)
    {
        return (TargetAccountTuple)super.get(index);
    }

    /**
     * Rectifies the list.  This involves a few functions:
     * 1) Make sure the portal addresses are still valid, i.e. belong to target ports that still
     *    exist
     * 2) Eliminate duplicates, i.e. use the Target Account Tuples to identify CHAP accounts that
     *    will need to exist on the same CHAP server
     */
    public void rectify()
    {
        // Sorting puts equal tuples next to each other, so comparing each one only with the last
        // kept tuple finds every duplicate. This requires all elements to be comparable
        // TargetAccountTuples.
        Collections.sort(this);
        
        Vector invalidPortsVector = new Vector();
        
        HashMap portsMap;
        TargetAccountTuple match = null, chapAccount;
        for (int i = 0; i < size(); i++)
        {
            chapAccount = (TargetAccountTuple)get(i);
            
            // Target ports are looked up by portal IP address. With no zone tree or port map, only
            // duplicates are removed.
            if ((_zoneTree != null) &&
                ((portsMap = _zoneTree.getPortMap()) != null) &&
                ((NetworkVirtualPort)portsMap.get(chapAccount.getTargetPortIpAddress()) == null))
            {
                // this is a target port that has gone away
                invalidPortsVector.add(new Integer(i));
            }
            else if (chapAccount.equals(match))
            {
                // this represents a model instance that has already been seen
                invalidPortsVector.add(new Integer(i));
            }
            else
            {
                // Only kept tuples become the reference, so a tuple dropped for a missing port is
                // never used for duplicate checks.
                match = chapAccount;
            }
        }
        
        // Removal runs from the highest index down so earlier indices stay valid. For example, {1,
        // 3} removes 3 first, then 1. The int argument selects remove-by-index.
        for (int i = invalidPortsVector.size() - 1; i >= 0; i--)
        {
            int rowIndex = ((Integer)invalidPortsVector.get(i)).intValue();
            remove(rowIndex);
        }
    }
    
    /**
     * Iterates through the list and marks CHAP accounts that are in use as such.
     */
    public void markAccountsInUse()
    {
        if (size() == 0)
        {
            return;
        }

        int numReferences = 0;
        for (TargetAccountTuple chapAccount :
                (Iterable<TargetAccountTuple>)this)
        {
            numReferences = _zoneTree.numZonesUsingTargetAccount(chapAccount);
			// A tuple is marked only when more than one zone uses it. Tuples are never moved out
			// of IN_USE here.
			if (numReferences > 1)
			{
			    chapAccount.setTxState(TargetAccountTuple.AccountTxState.IN_USE);
			}
        }
    }
    
    /**
     * Iterates through the list to find a CHAP account that matches the one specified.
     * The user name, the IQN and the instance name of the target system connection
     * feature must all match to produce a match.
     * 
     * @param account the account to look for
     * @return the match, if found
     */
    public TargetAccountTuple getMatchingAccount(TargetAccountTuple account)
    {
        if (account == null)
        {
            return null;
        }
        
        JNaviConnection_Feature targetFeature;
        JNaviConnection_Feature accountFeature;
        for (TargetAccountTuple chapAccount :
                (Iterable<TargetAccountTuple>)this)
        {
            // The user name and IQN must both be non-null on the list entry and equal to the given
            // account's values.
            if (((chapAccount.getUserName() != null) &&
                 (chapAccount.getUserName().equals(account.getUserName()))) &&
                ((chapAccount.getIqn() != null) &&
                 (chapAccount.getIqn().equals(account.getIqn()))))
            {
                targetFeature  = chapAccount.getTargetSystemConnectionFeature();
                
                // this should never happen, but if it's missing, one of the accounts is invalid
                if (targetFeature == null)
                {
                    // List entries without a target feature are skipped, not treated as matches.
                    continue;
                }

                accountFeature = account.getTargetSystemConnectionFeature();
                
                // if one account has a valid feature for the target and the other doesn't,
                // they're definitely different.  return fast.
                if (accountFeature == null)
                {
                    // This returns at the first name and IQN match, without checking later
                    // entries.
                    return null;
                }
                else if (targetFeature.getInstanceName().equals(accountFeature.getInstanceName()))
                {
                    return chapAccount;
                }
            }
        }
        
        return null;
    }
    
    /**
     * Every account is attempted even after a failure; the result is false if any delete failed.
     */
    public boolean deleteAccounts()
    {
        int numFailed = 0;
        for (TargetAccountTuple account : 
                (Iterable<TargetAccountTuple>)this)
        {
            if (!account.delete())
            {
                numFailed++;
            }
        }
        
        if (numFailed != 0)
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * Every account is attempted even after a failure; the result is false if any create failed.
     */
    public boolean createAccounts()
    {
        int numFailed = 0;
        for (TargetAccountTuple account : 
                (Iterable<TargetAccountTuple>)this)
        {
            if (!account.create())
            {
                numFailed++;
            }
        }

        if (numFailed != 0)
        {
            return false;
        }

        return true;
    }
    
    /**
     * Every account is attempted even after a failure; the result is false if any rollback failed.
     */
    public boolean rollback()
    { 
        int numFailed = 0;
        for (TargetAccountTuple account : 
                (Iterable<TargetAccountTuple>)this)
        {
            if (!account.rollback())
            {
                numFailed++;
            }
        }
        
        if (numFailed != 0)
        {
            return false;
        }
        
        return true;            
    }
    
    public TargetAccountList getTuples(TargetAccountTuple.AccountTxState accountTxState)
    {
        // The new list shares the same tuple objects and zone tree. States are compared by enum
        // identity.
        TargetAccountList tuples = new TargetAccountList(_zoneTree);
        
        for (TargetAccountTuple account : 
                (Iterable<TargetAccountTuple>)this)
        {
            if (account.getTxState() == accountTxState)
            {
                tuples.add(account);
            }
        }
        
        return tuples;
    }
}
