package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders only, for choosing the template export folder.
 */
public class DirectoryFileFilter extends FileFilter
{
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("EventMonitorRsc");

    public boolean accept(File f)
    {
        return f.isDirectory();
    }

    public String getDescription()
    {
        return _rscMgr.getString("DIRECTORY_FILE_FILTER_DESCRIPTION");
    }
}
