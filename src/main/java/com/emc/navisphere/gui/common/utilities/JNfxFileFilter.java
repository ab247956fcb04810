package com.emc.navisphere.gui.common.utilities;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter accepting directories and files with one of the given extensions
 * (compared without case, given with or without the leading dot).
 */
public class JNfxFileFilter extends FileFilter {

    private String[] _extensions = null;
    private String _description = null;

    public JNfxFileFilter(String extension) {
        this(new String[] {extension});
    }

    public JNfxFileFilter(String[] extensions) {
        _extensions = new String[(extensions == null) ? 0 : extensions.length];
        StringBuffer desc = new StringBuffer();
        for (int i = 0; i < _extensions.length; i++) {
            String ext = (extensions[i] == null) ? "" : extensions[i].trim();
            if (ext.startsWith("."))
                ext = ext.substring(1);
            _extensions[i] = ext.toLowerCase();
            if (i > 0)
                desc.append(", ");
            desc.append("*.").append(ext);
        }
        _description = desc.toString();
    }

    public boolean accept(File f) {
        if (f == null)
            return false;
        if (f.isDirectory())
            return true;
        String name = f.getName().toLowerCase();
        for (int i = 0; i < _extensions.length; i++) {
            if (name.endsWith("." + _extensions[i]))
                return true;
        }
        return false;
    }

    public String getDescription() {
        return _description;
    }
}
