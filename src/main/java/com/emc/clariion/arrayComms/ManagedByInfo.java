/*
 * Runs the array's managedby command and extracts the value that follows a "Managed By:" label in
 * its output. Each output line is offered to the registered field matchers in order, and the first
 * one whose matches returns true takes it. getManagedBy then reads that matcher's value. The
 * single matcher adds itself to the shared list as it is built in the constructor, so the list is
 * filled before any output is processed.
 */
package com.emc.clariion.arrayComms;

import com.emc.clariion.config.SpCollectParams;
import com.emc.clariion.utility.FieldMatchBase;
import com.emc.clariion.utility.FieldMatch_StringValue;
import com.emc.clariion.utility.Logger;

import java.util.Iterator;
import java.util.Vector;

public class ManagedByInfo extends ProcessedArrayComms
{

    private final static String MANAGED_BY = "Managed By";

    private MangagedStringInfo _managedByInfo = null;

    private String _values[];

    private Vector _managedByFields = new Vector();

    public ManagedByInfo(SpCollectParams params, String ip)
    {
        super(params, ip);
        setName("ManagedByInfo");
        setCmdArgs(new String[] { "managedby"});
        // Field initializers have already run at this point, so _managedByFields exists when the
        // matcher's constructor adds itself to it.
        _managedByInfo = new MangagedStringInfo(MANAGED_BY);
    }

    public String getManagedBy()
    {
        return _managedByInfo.getValue();
    }

    @Override
    protected void _processOutput(String output) throws Exception
    {
        _values = splitOutput(output);
        // Pattern.split drops trailing empty strings, so output made only of line breaks gives
        // zero lines and is rejected. An empty string still yields one empty line.
        if (_values.length == 0)
        {
            throw new IllegalArgumentException(
                    "No output received from 'NaviSecCLI -h " + getHostIp()
                            + " managedby' command");
        }
        for (int i = 0; i < _values.length; i++)
        {
            _findMatch(_values[i]);
        }
    }

    public static void main(String[] args)
    {
        SpCollectParams params = new SpCollectParams();
        ManagedByInfo info = new ManagedByInfo(params, "10.14.46.169");
        try
        {
            if (info.runCommand())
            {
                info._displayValues();
            }
        } catch (InterruptedException e)
        {
            Logger.report("command interrupted");
        }
    }

    public void _displayValues()
    {
        Iterator i = _managedByFields.iterator();
        while (i.hasNext())
        {
            FieldMatchBase result = (FieldMatchBase) i.next();
            synchronized (System.out)
            {
                System.out.println(result.getKey() + ": " + result.getStrVal());
            }
        }
    }

    private void _findMatch(String data)
    {
        int size = _managedByFields.size();
        for (int j = 0; j < size; j++)
        {
            FieldMatchBase result = (FieldMatchBase) _managedByFields.get(j);
            if (result.matches(data))
                return;
        }

    }

    private class MangagedStringInfo extends FieldMatch_StringValue
    {

        MangagedStringInfo(String key)
        {
            // Anchored regex: optional leading spaces, the key and a colon, then group 1 captures
            // the rest of the line.
            super(key, "\\A\\s*" + key + ":\\s*(.*)\\s*\\z");
            _managedByFields.add(this);
        }
    }
}
