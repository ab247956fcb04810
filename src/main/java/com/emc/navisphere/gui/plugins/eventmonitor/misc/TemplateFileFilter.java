package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for Event Monitor template files (*.tpl). Folders stay visible so the user
 * can browse.
 */
public class TemplateFileFilter extends FileFilter
{
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("EventMonitorRsc");

    public boolean accept(File f)
    {
        return f.isDirectory() || f.getName().endsWith(".tpl");
    }

    public String getDescription()
    {
        return _rscMgr.getString("TEMPLATE_FILE_FILTER_DESCRIPTION");
    }
}
