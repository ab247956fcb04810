/*
 * Draws a storage pool status bar chart that hands its persistence to the chart data model, and
 * shows a message in place of the bars when that model asks to hide the chart. The Node
 * constructor caches the data model for getSettings, setSettings and getPersistenceKey, which give
 * null or false unless that model implements IFxPersistable. modelChanged removes any earlier
 * message panel, then takes the RAID group or thin pool path. Each path either lets the superclass
 * draw the chart or builds a message panel through _updateText. The message panel field is shared
 * by those two methods, so the next model change can remove the panel.
 */
package com.emc.navisphere.sections.provision.Summary;

import com.emc.guitoolkit.chartingpanel.FxBarChartDataModel;
import com.emc.guitoolkit.chartingpanel.FxBarChartPanel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.services.persistenceservice.IFxPersistable;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.io.Serializable;

import org.w3c.dom.Node;

public class StoragePoolStatusBarChartPanel extends FxBarChartPanel implements IFxPersistable 
{
    /**
     * Only the Node constructor sets this, so with the other constructors it stays null and the
     * persistence methods return null, false or a null key.
     */
    private FxBarChartDataModel _storagePoolChartDataModel = null;

    protected FxResourceBundle _rscBundle = null;


    
    /**
     * Set by the Node constructor and again by modelChanged from the current chart data model. It is
     * false for a model of any other type, so modelChanged then takes the thin-pool path and casts
     * the model to ThinPoolStatusViewBlockDataModel.
     */
    boolean isRAIDGroup;
    /**
     * Holds the message panel added by _updateText; it is null whenever the bar chart is shown.
     */
    private FxPanel _StoragePoolBlankPanel = null;
    
 public StoragePoolStatusBarChartPanel(Node node) throws Exception
 {
     super(node);
     
     _storagePoolChartDataModel = getChartDataModel();
     
     // A model of neither type leaves isRAIDGroup at its default of false.
     if(_storagePoolChartDataModel instanceof ThinPoolStatusViewBlockDataModel)
         isRAIDGroup = false;
     else if(_storagePoolChartDataModel instanceof RAIDGroupStatusViewBlockDataModel)
         isRAIDGroup = true;
 }

    public StoragePoolStatusBarChartPanel() 
    {
        super();
        
    }

    public StoragePoolStatusBarChartPanel(FxBarChartDataModel barChartDataModel) 
    {
        super(barChartDataModel);
    }

    public StoragePoolStatusBarChartPanel(FxBarChartDataModel model,
            BARCHART_TYPE type, boolean b) 
    {
        super(model, type, b);
    }

    public boolean getIsSelfPersistance()
    {
        return false;
    }
    
    public java.io.Serializable getSettings()
    {
        Serializable settings = null;
        // With no cached model, or one that is not IFxPersistable, no settings are saved and null
        // is returned.
        if (_storagePoolChartDataModel != null)
        {
            //delegate to component for self persistence
            if (_storagePoolChartDataModel instanceof IFxPersistable)
            {
                settings = ((IFxPersistable)_storagePoolChartDataModel).getSettings();
            }
        }

        return settings;
    }    
    
    public boolean setSettings(java.io.Serializable settings)
    {
        Serializable settingsCopy = settings;
        boolean bRet = false;
        // False is returned when no persistable model is cached, so the settings are not applied.
        if (_storagePoolChartDataModel != null)
        {
            //delegate to component for self persistence
            if (_storagePoolChartDataModel instanceof IFxPersistable)
            {
                bRet = ((IFxPersistable)_storagePoolChartDataModel).setSettings(settingsCopy);
            }
        }

        return bRet;
    }
    
    public String getPersistenceKey()
    {   
        String sKey = null;

        if (_storagePoolChartDataModel != null)
        {
            //delegate to component for self persistence
            if (_storagePoolChartDataModel instanceof IFxPersistable)
            {
                sKey = ((IFxPersistable)_storagePoolChartDataModel).getPersistenceKey();
            }
        }

        return sKey;
    }  
    
    
    public void modelChanged()
    {
        // If the model is changed, then get rid of the old pools panel
        if(_StoragePoolBlankPanel != null){
            // The old message panel must go first, or a second message would stack above it on the
            // next hide.
            remove(_StoragePoolBlankPanel);
            _StoragePoolBlankPanel = null;
        }
                
        _rscBundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.provision.resources.summary");
           
        // Read from the current chart data model, not the cached field, so a model swapped in
        // after construction picks the right path.
        isRAIDGroup = getChartDataModel() instanceof RAIDGroupStatusViewBlockDataModel;
        if(!isRAIDGroup)
        {
            if(((ThinPoolStatusViewBlockDataModel)getChartDataModel()).shouldHideBarChart()){
                FxTextArea statePercentageDisplay = new FxTextArea(_rscBundle.getString("NO_THIN_POOL"));
                //text displayed instead of the bar chart
                _updateText(statePercentageDisplay);
                // Returning here skips super.modelChanged, so no bars are drawn for a model with
                // nothing to show.
                return;
            }else{
                super.modelChanged();
            }
        }else if(isRAIDGroup)
        {
            RAIDGroupStatusViewBlockDataModel mdl = (RAIDGroupStatusViewBlockDataModel)getChartDataModel();
            // The message is built before the check but is only shown when the model hides the
            // chart.
            FxTextArea statePercentageDisplay = new FxTextArea(_rscBundle.getString("NO_RAID_GROUP"));
            if(mdl.shouldHideBarChart())
                _updateText(statePercentageDisplay);
            else
                super.modelChanged();
        }
    }
    
    private void _updateText(FxTextArea statePercentageDisplay){
        repaint();

        // Kept in the field so the next modelChanged can find this panel and remove it.
        _StoragePoolBlankPanel = new FxPanel();
        statePercentageDisplay.setBorder(null);
        statePercentageDisplay.setFont(getFont());
        statePercentageDisplay.setOpaque(false);
        statePercentageDisplay.setEditable(false);
        
        _StoragePoolBlankPanel.add(statePercentageDisplay,BorderLayout.NORTH);
        add(_StoragePoolBlankPanel, BorderLayout.NORTH);
        // Needed so the layout places the newly added message panel.
        revalidate();
    }

}
