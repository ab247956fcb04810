/*
 * A scrollable Swing report page that holds its rendering options in a combo-box model labelled
 * "Sort by:" and speaks for them when styles are merged. order() and templateName() scan the
 * options in model order and use the first one that reports itself default. getStyleURIs gathers
 * the URIs of the default options once and caches them by file name. The page itself always claims
 * to be default and renders as plain text.
 */
package com.emc.clariion.svcframework.ReportManager;

import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.navisphere.service.svcframework.utility.JLabelledComboBox;
import com.emc.navisphere.service.svcframework.utility.Logger;

import java.io.File;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

public class ReportPage extends JScrollPane implements IReport,
        IReportStyleConstruction
{
    private IGenericObject _object;
    private String _reportName;
    /**
     * Every element of this model must be an IReportOption, because clearReport casts each one.
     */
    private JLabelledComboBox _options = new JLabelledComboBox("Sort by:");
    private HashMap _optionStyles;
    
    public DefaultComboBoxModel getOptions()
    {
        return _options.getModel();
    }
    
    public String getReportName()
    {
        return _reportName;
    }
    public IGenericObject getObject()
    {
        return _object;
    }

    public void setObject(IGenericObject obj)
    {
        _object = obj;
    }
    
    /**
     * The page name also becomes the Swing component name.
     */
    public ReportPage(String pageName) {
        _reportName = pageName;
        setName(pageName);
    }

    public void clearReport() {
        int nRows = getOptions().getSize();
        for (int i = 0; i < nRows; i++) {
            ((IReportOption)getOptions().getElementAt(i)).clear();
        }
    }
    
    public JLabelledComboBox getOptionsUI() {
        return _options;
    }
    
    public JMenuItem[] getPopupItems() {
        return new JMenuItem[0];
    }

    public String getContentType() {
        return "text/plain";
    }

    /**
     * A null option is logged but still added to the model.
     */
    public void addOption(ReportOption option) {
        if (option == null) {
            Logger.report(_reportName + ".addSortOption adding null");
        }
        getOptions().addElement(option);
    }
    
    public boolean isDefault() {return true;}
    
    /**
     * With no default option the page sorts last, at Integer.MAX_VALUE. Only ReportOption entries
     * count here, whereas templateName accepts any IReportStyleConstruction.
     */
    public int order() {
        Object option;     
        for (int i=0; i<getOptions().getSize(); i++) {
            option = getOptions().getElementAt(i);
            if(option instanceof ReportOption && option instanceof IReportStyleConstruction) {
                IReportStyleConstruction rpo = (IReportStyleConstruction)option;
                if (rpo.isDefault()) {
                    return rpo.order();
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Returns the first default option's top template, which may itself be null; returns null when
     * no option is default.
     */
    public String templateName() {
        Object option;
        for (int i=0; i<getOptions().getSize(); i++) {
            option = getOptions().getElementAt(i);
            if(option instanceof IReportStyleConstruction) {
                IReportStyleConstruction reportStyle = (IReportStyleConstruction)option;
                if (reportStyle.isDefault()) {
                    return reportStyle.templateName();
                }
            }
        }
        return null;
    }
    
    /**
     * Built on the first call from the default ReportOption entries only; options added or changed
     * later are not picked up.
     */
    public String[] getStyleURIs()
    {
        if (_optionStyles == null) {
            _optionStyles = new HashMap(10);
            Object option;
            for (int i=0; i<getOptions().getSize(); i++) {
                option = getOptions().getElementAt(i);
                String[] optionStyles; 
                if(option instanceof ReportOption && option instanceof IReportStyleConstruction) {
                    IReportStyleConstruction rpo = (IReportStyleConstruction)option;
                    if (rpo.isDefault()) {
                        optionStyles = rpo.getStyleURIs();
                        for (int j=0; j<optionStyles.length; j++) {
                            addStylePath(optionStyles[j]);
                        }
                    }
                }
            }
        }
        return (String[])_optionStyles.values().toArray(new String[_optionStyles.size()]);
    }
    /**
     * Keyed by the last path segment of the URI, so "file:/a/style.xsl" and "file:/b/style.xsl"
     * share the key "style.xsl" and the later URI replaces the earlier one.
     */
    private void addStylePath(String key) {
        if (key == null) {
            return;
        }
        String styleName = new File(key).getName();
        _optionStyles.put(styleName, key);
    }    

    public String getStyleURI(String styleName) {
        return null;
    } 
    
}
