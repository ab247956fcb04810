package com.emc.navisphere.service.svccommon.rules;

import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.service.svccommon.events.SVCErrorEvent;
import com.emc.navisphere.service.svccommon.events.SVCSuccessEvent;

/**
 * check if any of the vault disks were replaced.
 * No rule parameters is needed.
 */

public class SVCVaultDrivesRule extends SVCRuleAdapter
{

    @Override
    protected void _loadRuleParameters() throws Exception
    {
        // No parameters for this rule.
    }

    @Override
    protected void _runRule() throws Exception
    {

        // All these properties are fetched, but only StateString and IsVaultDrive are read by this
        // rule.
        SVCErrorEvent errEvent = _analyzeDiskLocations(_helper.getSubsystem()
            .EV_HasAllDisks(
                new String[]
                {"Name", "StateString", "IsBound", "IsFaulted", "TLANumber",
                    "DeviceType", "BusAsInteger", "DriveType", 
                    "PrefixAsInteger", "SuffixAsInteger", "IsVaultDrive"}));

        if (errEvent != null)
        {
            _status = 2;
            _addEventToFire(errEvent);
            return;
        }

        _addEventToFire(new SVCSuccessEvent(this, 3));
    }

    private SVCErrorEvent _analyzeDiskLocations(JEV_DiskDevice[] allDisks)
        throws Exception
    {
        SVCErrorEvent errEvent = null;

        // Stops at the first empty vault disk. _status is set to 1 for each disk passed before it,
        // and _runRule then sets it to 2. With no disks, _status is left unchanged and success is
        // still reported.
        for (int i = 0; i < allDisks.length; ++i)
        {
        	
            if (_isDiskEmptyAndVaulted(allDisks[i]))
            {
                //This looks like an user is trying to replace vault drives
                //with new and blank disks.
                errEvent = new SVCErrorEvent(this, 24);
                break;
            }            
            _status = 1;
        }

        return errEvent;
    }

    /*
     * Returns true if the disk is vaulted and is empty.
     */
    private boolean _isDiskEmptyAndVaulted(
        JEV_DiskDevice disk) throws Exception
    {
        // Both conditions are needed. The state is compared to "Empty" ignoring case.
        if (disk.StateString().equalsIgnoreCase("Empty") && disk.IsVaultDrive())
        {
            return true;
        }
        return false;
    }
}
