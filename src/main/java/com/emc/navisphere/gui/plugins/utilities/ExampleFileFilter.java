package com.emc.navisphere.gui.plugins.utilities;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that accepts directories and files whose extension (the text after the
 * last dot, compared without case) is one of the extensions added to it. The description shown
 * in the chooser is followed by the list of extensions, e.g. "Text files (*.txt)".
 */
public class ExampleFileFilter extends FileFilter
{
    private Hashtable _filters = new Hashtable();
    private String _description = null;
    private String _fullDescription = null;

    /**
     * A filter accepting only directories until extensions are added.
     */
    public ExampleFileFilter()
    {
    }

    /**
     * @param extension   the extension to accept, e.g. "txt" (no dot)
     * @param description the description shown in the file chooser
     */
    public ExampleFileFilter(String extension, String description)
    {
        if (extension != null)
            addExtension(extension);
        if (description != null)
            setDescription(description);
    }

    /**
     * @return <code>true</code> for directories and files with one of the filter's extensions
     */
    public boolean accept(File f)
    {
        if (f == null)
            return false;
        if (f.isDirectory())
            return true;
        String extension = getExtension(f);
        return extension != null && _filters.get(extension) != null;
    }

    /**
     * @return the lower-case extension of the file name (after the last dot), or null if it
     *         has none
     */
    public String getExtension(File f)
    {
        if (f == null)
            return null;
        String name = f.getName();
        int i = name.lastIndexOf('.');
        if (i > 0 && i < name.length() - 1)
            return name.substring(i + 1).toLowerCase();
        return null;
    }

    /**
     * Accept files with this extension as well ("txt", without the dot).
     */
    public void addExtension(String extension)
    {
        _filters.put(extension.toLowerCase(), this);
        _fullDescription = null;
    }

    public void setDescription(String description)
    {
        _description = description;
        _fullDescription = null;
    }

    public String getDescription()
    {
        if (_fullDescription == null)
        {
            StringBuffer sb = new StringBuffer();
            if (_description != null)
                sb.append(_description).append(" ");
            sb.append("(");
            Iterator it = _filters.keySet().iterator();
            boolean first = true;
            while (it.hasNext())
            {
                if (!first)
                    sb.append(", ");
                sb.append("*.").append(it.next());
                first = false;
            }
            sb.append(")");
            _fullDescription = sb.toString();
        }
        return _fullDescription;
    }
}
