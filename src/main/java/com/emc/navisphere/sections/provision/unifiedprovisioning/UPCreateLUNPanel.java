/*
 * Builds the create-LUN panel by adding a compression option and an auto-delete-snapshots option
 * to the shared create LUN/file system panel. initialize creates both widgets, lets the superclass
 * build its layout, then places the compression widget above the tiering widget and the
 * auto-delete widget below the default owner widget. The panel listens to the compression widget
 * and passes its state to the size widget.
 */
package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.event.ChangeEvent;

public class UPCreateLUNPanel extends CreateLUNFSCommonPanel
{
    private AutoDeleteSnapshotsWidget _autoDeleteSnapshotsWidget = null;
    private LUNCompressionWidget _compressionWidget = null;
    
    //Maximum length of a LUN name.
    private int MAX_LUN_NAME_LENGTH = 64;
    JEV_SPSubsystem _blockSubsystem = null;
  
    
    
    public UPCreateLUNPanel(JEV_SPSubsystem blockSubsystem, String dialogTitle, 
            String panelName, UPCreateLUNDialog parent)
    {
        super(blockSubsystem, dialogTitle, panelName, parent);               
        _blockSubsystem = blockSubsystem;        
    }
    
    
    
    public void initialize()
    {
        _compressionWidget = new LUNCompressionWidget(_blockSubsystem);
        // Registering this panel makes stateChanged run when compression is toggled.
        _compressionWidget.addCompressionListener(this);
        
        _autoDeleteSnapshotsWidget = new AutoDeleteSnapshotsWidget(_blockSubsystem);
        super.initialize();
        
        //Limit LUN names to between 1 and MAX_LUN_NAME_LENGTH characters.
        _nameWidget.setNameLengthBounds(1, MAX_LUN_NAME_LENGTH);
        
        Component[] comps = new Component[]{_compressionWidget, Box.createVerticalStrut(5)};
        // These inserts must follow super.initialize because they position components relative to
        // inherited widgets.
        this.addComponentsBefore(comps, _tieringWidget);
        
        comps = new Component[]{Box.createVerticalStrut(5), _autoDeleteSnapshotsWidget};
        this.addComponentsAfter(comps, _defaultOwnerWidget);
        
        _showPanel();
    }
    
    
    
    public boolean getCompressionSelection()
    {
        // Throws NullPointerException if called before initialize, which creates the widget.
        return _compressionWidget.isCompressionEnabled(); 
    }
    
    
    

    public boolean getAutoDeleteSnapshotsSelection()
    {
        return _autoDeleteSnapshotsWidget.getAutoDeleteSnapshotsSelection();
    }
    

    
    public void unInitialize()
    {
        super.unInitialize();
    }
    
    
    
    public void stateChanged(ChangeEvent event)
    {
        // Events from other sources are ignored.
        if(event.getSource() instanceof LUNCompressionWidget)
        {
            _sizeWidget.setLUNCompression(_compressionWidget.isCompressionEnabled());
        }
    }
}
