/*
 * Checks the SP A and SP B addresses for an array capture before they are used. Each given address
 * is checked for form, the SP agents are queried at the same time for their serial numbers, and
 * the pair is accepted only if they report the same array at a supported agent revision. In
 * classic CLI mode a privileged-user check must also pass. Errors collect in one message buffer
 * that validate reports and getErrorMsg formats. On success the addresses, which may have been
 * swapped, and a default name are written back into the parameters.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.utils;

import java.awt.Component;

public class ArrayAccessCheck
{


    /**
     * Agent info of the SP accepted as SP A after validation; it is reset to null at the start of
     * each validation.
     */
    private ArrayAgentInfo _info = null;
    /**
     * Managed-by query for SP A if an A address was given, otherwise for SP B.
     */
    private ManagedByInfo _managedByInfo = null;
    private String _spAip;
    private String _spBip;
    private SpCollectParams _params;
    /**
     * Collected error text. It is appended to and never cleared, so once one validation has
     * failed, every later validate call on this object also returns false.
     */
    private StringBuffer _msg = new StringBuffer();

    private boolean requireBothSps = true;
    private boolean _isNaviCli     = false;


    public ArrayAccessCheck(SpCollectParams params)
    {
        _params = params;
        // An empty address string means that SP was not given. Validation calls length() on both
        // addresses, so neither may be null.
        _spAip = _params.getSpAIp();
        _spBip = _params.getSpBIp();
    }

    public ArrayAccessCheck(SpCollectParams params, String ipa, String ipb)
    {
        _spAip = ipa;
        _spBip = ipb;
        _params = params;
    }

    public ArrayAgentInfo getAgentInfo()
    {
        return _info;
    }

    public ManagedByInfo getManagedBy()
    {
        return _managedByInfo;
    }

    public String getErrorMsg()
    {
        // Formats the message as a list item: the text "Could not retrieve..." is returned as a
        // newline, a tab, a dash and then that text.
        if ((_msg == null) || (_msg.length() == 0))
            return "";
        else
            return "\n\t- " + _msg;
    }

    public String getSpAip()
    {
        return _spAip;
    }

    public String getSpBip()
    {
        return _spBip;
    }

    public boolean validate(Component parent, boolean report)
    {
        // Success is judged by the buffer, not by the return value of _validate, so text left by
        // an earlier failed call still makes this return false.
        if (!_validate(parent) && report)
            Logger.report(_msg.toString());
        return (_msg.length() == 0);
    }

    /** Verify the array's access information is valid, reporting any error.
     */
    public boolean validate(Component parent)
    {
        return validate(parent, true);
    }

    private void _addMessage(String msg)
    {
        _msg.append(msg);
    }

    private boolean _isNaviCli()
    {
        // Classic CLI applies when it is chosen outright, or when the default mode is chosen and
        // the configured default is classic.
        if ((_params.getCommsMode() == SpCollectParams.SELECT_CLASSIC) ||
            ((_params.getCommsMode() == SpCollectParams.SELECT_DEFAULT) &&
             (CAP_Settings.getDefaultMode() == SpCollectParams.DEFAULT_CLASSIC)))
            return true;
        else
            return false;

    }

    private boolean _validate(Component parent)
    {
        ArrayAgentInfo serialA = null;
        ManagedByInfo  _managedByA = null;
        String         serialAno = null;

        ArrayAgentInfo serialB = null;
        ManagedByInfo  _managedByB = null;
        String         serialBno = null;

        String sp = null;

        PrivilegedUserCheck accessChecker = null;

        // Stored in the field so the privilege check further down uses the same mode decision made
        // here.
        _isNaviCli = _isNaviCli();

        _info = null;

        // An empty address skips SP A. The query objects are only created here; they start later
        // so that both SPs are queried at once.
        if (_spAip.length() > 0)
        {
            if (!utils.isValidAddress(_spAip))
            {
                _addMessage("A valid IP for SP A must be specified.");
                return false;
            }

            serialA = new ArrayAgentInfo(_params, _spAip);
            _managedByA = new ManagedByInfo(_params, _spAip);
            serialA.setUI(parent);
            // sp is the first address given, and it is the one the privilege check targets.
            sp = _spAip;
        }

        if (_spBip.length() > 0)
        {
            if (!utils.isValidAddress(_spBip))
            {
                _addMessage("A valid IP for SP B must be specified.");
                return false;
            }

            // The duplicate-address test runs only when SP A was also given.
            if ((serialA != null) && utils.areAddressesEqual(_spAip, _spBip))
            {
                _addMessage("Can not specify the same IP address/name for both SP's");
                return false;
            }

            serialB = new ArrayAgentInfo(_params, _spBip);
            _managedByB = new ManagedByInfo(_params, _spBip);
            serialB.setUI(parent);
            if (sp == null)
                sp = _spBip;
        }

        if ((serialA == null) && (serialB == null))
        {
            _addMessage("Please specify at least one valid SP address/name");
            return false;
        }

        // Only one managed-by query is started, preferring SP A. It is started without an observer
        // and is not waited for here.
        if (_managedByA != null)
        {
            _managedByInfo = _managedByA;   // Use A if it is there, otherwise, use B
            _managedByA.start(null);
        }
        else if (_managedByB != null)
        {
            _managedByInfo = _managedByB;
            _managedByB.start(null);
        }

        // Built before the agent queries start, but only run after both serials are known.
        if ((sp != null) && _isNaviCli)
            accessChecker = new PrivilegedUserCheck(parent, _params, sp);

        // Both getagent queries run on their own threads before either is waited on, so the two
        // SPs are queried in parallel.
        if (serialA != null)
        {
            serialA.start(null);
        }

        if (serialB != null)
        {
            serialB.start(null);
        }

        if (serialA != null)
        {
            try
            {
                serialA.waitFor();

                serialAno = serialA.getSerialNo();
                // A nonzero exit code or a missing Serial No field both count as failure.
                if ((serialA.getExitCode() != 0) || (serialAno == null))
                {
                    _addMessage("Could not retrieve storage system serial from " + _spAip);
                    return false;
                }
            }
            catch (InterruptedException e)
            {
                _addMessage("Retrieval of storage system serial from " + _spAip + " interrupted.");
                return false;
            }

            _info = serialA;
        }

        if (serialB != null)
        {
            try
            {
                serialB.waitFor();

                serialBno = serialB.getSerialNo();
                if ((serialB.getExitCode() != 0) || (serialBno == null))
                {
                    _addMessage("Could not retrieve storage system serial from " + _spBip);
                    return false;
                }
            }
            catch (InterruptedException e)
            {
                _addMessage("Retrieval of storage system serial from " + _spBip + " interrupted.");
                return false;
            }

            // When both SPs answer, _info stays with SP A unless B's agent reports itself as SP
            // "A". In that case the addresses are swapped so _spAip names the SP that identifies
            // as A, and B's info is kept.
            if (_info == null)
            {
                _info = serialB;
            }
            else if (serialB.getSpIdentifier().equals("A"))
            {
                // Switch the IP's around
                String tmpIp = _spBip;

                _spBip = _spAip;
                _spAip = tmpIp;
                _info = serialB;
            }
        }

        // Passes when only one SP was queried, so one serial stays null, or when both report the
        // same serial. Two different serials mean two different arrays.
        if ((serialAno == null) || (serialBno == null) || serialAno.equals(serialBno))
        {
            // Agent revisions whose major release number is 5 or less are rejected.
            if (_info.isR12OrEarlier())
            {
                _addMessage("The storage system reports that it is\n" +
                        "running an agent revision " + _info.getAgentRev() + ".\n" +
                        "This capture tool does not support revisions below release 6.6.0.\n\n" +
                        "SPCollects must be manually started and retrieved from the storage system.");
                return false;
            }
            else
            {

                try
                {
                    // In classic mode a missing checker or a failed check both reject. In other
                    // modes no privilege check runs.
                    if (_isNaviCli && ((accessChecker == null) || !accessChecker.check()))
                    {
                        _addMessage("Not a privileged user.\n" +
                                "   Please ask to be added to the privileged user list\n\n" +
                                "   then continue with this wizard.");
                        return false;
                    }
                }
                catch (Exception e)
                {
                    Logger.report(e);
                    _addMessage("Privileged user access check failed.");
                    return false;
                }

                // Writes back the addresses, which may have been swapped above.
                _params.setSpAIp(_spAip);
                _params.setSpBIp(_spBip);

                // Falls back to the array serial as the capture name when the current name is
                // invalid.
                if (_params.isInvalidName())
                    _params.setName(_info.getSerialNo());

                return true;
            }
        }
        else
        {
            _addMessage("spA and spB are not on the same array. Unable to proceed.");
            return false;
        }
    }
}
