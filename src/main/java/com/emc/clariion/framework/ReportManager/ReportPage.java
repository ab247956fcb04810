/*
 * Groups a named set of report options behind a "Sort by:" combo box and answers ReportManager's
 * style questions for the page as a whole. The combo-box model is the single store of options.
 * clearReport empties every option's cached HTML, while order, templateName and getStyleURIs
 * delegate to options whose Default property is set. The first default option found in model order
 * decides the page's order and top template, and the style URIs of every default option are merged
 * by file name.
 */
package com.emc.clariion.framework.ReportManager;

import com.emc.clariion.framework.ObjectBroker.IGenericObject;
import com.emc.clariion.utility.JLabelledComboBox;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

/**
 * A report page holding a set of report options, selectable through a
 * "Sort by" combo-box, and collecting the style files of its default options.
 */
public class ReportPage extends JScrollPane
    implements IReport, IReportStyleConstruction
{
    private IGenericObject _object;

    private String _reportName;

    /**
     * The combo box's model holds the options in the order they were added.
     */
    private JLabelledComboBox _options = new JLabelledComboBox("Sort by:");

    /**
     * Filled lazily by getStyleURIs, mapping each style file name to its URI.
     */
    private HashMap _optionStyles;

    public DefaultComboBoxModel getOptions()
    {
        return _options.getModel();
    }

    public String getReportName()
    {
        return _reportName;
    }

    /**
     * return the object associated with this report
     */
    public IGenericObject getObject()
    {
        return _object;
    }

    /**
     * set the object associated with this report
     */
    public void setObject(IGenericObject o)
    {
        _object = o;
    }

    /**
     * Constructor  
     * @param name
     */
    public ReportPage(String name)
    {
        _reportName = name;
        setName(name);
    }

    public void clearReport()
    {
        // Each element is cast to IReportOption and its cached HTML is dropped, so the next
        // getHtml call regenerates it.
        int size = getOptions().getSize();
        for (int i = 0; i < size; i++)
        {
            ((IReportOption)getOptions().getElementAt(i)).clear();
        }
    }

    public JLabelledComboBox getOptionsUI()
    {
        return _options;
    }

    public JMenuItem [] getPopupItems()
    {
        return new JMenuItem[0];
    }

    /**
     * @return defaults to text/plain
     */
    public String getContentType()
    {
        return "text/plain";
    }

    /**
     * add an option to the sort by combo-box; a null option is reported but still added.
     */
    public void addOption(ReportOption renderer)
    {
        if (renderer == null)
            Logger.report(_reportName + ".addSortOption adding null");
        getOptions().addElement(renderer);
    }

    public boolean isDefault()
    {
        return true;
    }

    public int order()
    {
        // Only ReportOption entries are checked and the first default one wins. With none, the
        // page takes Integer.MAX_VALUE and sorts after every numbered page in ReportManager's
        // template list.
        for (int i = 0; i < getOptions().getSize(); i++)
        {
            Object object = getOptions().getElementAt(i);
            if (object instanceof ReportOption && object instanceof IReportStyleConstruction)
            {
                IReportStyleConstruction rsf = (IReportStyleConstruction)object;
                if (rsf.isDefault())
                    return rsf.order();
            }
        }

        return Integer.MAX_VALUE;
    }

    public String templateName()
    {
        // Unlike order, any IReportStyleConstruction element qualifies here. A null result means
        // no default option, which leaves the page out of the called templates.
        for (int i = 0; i < getOptions().getSize(); i++)
        {
            Object r = getOptions().getElementAt(i);
            if (r instanceof IReportStyleConstruction)
            {
                IReportStyleConstruction rsf = (IReportStyleConstruction)r;
                if (rsf.isDefault())
                {
                    return rsf.templateName();
                }
            }
        }

        return null;
    }

    public String[] getStyleURIs()
    {
        // Computed once, so options added or changed afterwards do not change the result.
        if (_optionStyles == null)
        {
            _optionStyles = new HashMap(10);

            for (int i = 0; i < getOptions().getSize(); i++)
            {
                Object object = getOptions().getElementAt(i);
                if (object instanceof ReportOption &&
                    object instanceof IReportStyleConstruction)
                {
                    IReportStyleConstruction rsf = (IReportStyleConstruction)object;
                    if (rsf.isDefault())
                    {
                        String[] paths = rsf.getStyleURIs();
                        for (int j = 0; j < paths.length; j++)
                        {
                            addStylePath(paths[j]);
                        }
                    }
                }
            }
        }

        return (String [])_optionStyles.values().toArray(new String[_optionStyles.size()]);
    }

    private void addStylePath(String path)
    {
        if (path != null)
        {
        	// Keys on the last name of the path, so when two default options both end in
        	// ".../style.xsl", only the later one's URI is kept.
        	File file = new File(path);
            String name = file.getName();
            _optionStyles.put(name, path);
        }
    }

    public String getStyleURI(String name)
    {
        return null;
    }
}
