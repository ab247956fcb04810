package splat;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that accepts directories and files with one of its extensions. Extensions
 * are kept lower case, without the dot, as the keys of the filter table.
 */
public class ExampleFileFilter extends FileFilter
{
    private Hashtable filters = new Hashtable();
    private String description = null;

    public ExampleFileFilter(String extension, String description)
    {
        addExtension(extension);
        this.description = description;
    }

    public void addExtension(String extension)
    {
        filters.put(extension.toLowerCase(), this);
    }

    public Hashtable getFilters()
    {
        return filters;
    }

    /**
     * Returns what follows the last dot, lower case, or null for a name without one (or ending in
     * a dot).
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

    public boolean accept(File f)
    {
        if (f == null)
            return false;
        if (f.isDirectory())
            return true;
        String extension = getExtension(f);
        return extension != null && filters.get(extension) != null;
    }

    /**
     * The description followed by the extensions, e.g. "XML control files (*.xml)".
     */
    public String getDescription()
    {
        StringBuffer list = new StringBuffer();
        Enumeration keys = filters.keys();
        while (keys.hasMoreElements())
        {
            if (list.length() > 0)
                list.append(", ");
            list.append("*.").append((String)keys.nextElement());
        }
        return (description == null ? "" : description + " ") + "(" + list + ")";
    }
}
