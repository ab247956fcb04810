/*
 * Extends the create/enable selection panel with an override checkbox in its filter panel, whose
 * state getOverrideFlag reports as 1 or 0. jbInit decides once, from the static notfromCreate flag
 * shared by every instance, whether the box is added. So setCheckBoxEnableorNot must be called
 * before a panel is constructed. While setOverrideChecks(true) is in force, toggling the box locks
 * or unlocks the tables, their mouse selection and the move buttons.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.selection.JNfxSelectionPanelListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class EnablableSelectionPanel extends CreateEnableSelectionPanel
{

    
    private JCheckBox jOverrideCheckBox = new JCheckBox();
    
    
    private JPanel filterPanel = null;
    
    private boolean activateOverrideChecks = false;

   
    
    private static boolean notfromCreate; //static variable so that once it remembers the latest value

    
    public EnablableSelectionPanel(JNfxSelectionPanelListener parent) 
    {
        super(parent);
        try 
        {
            // Any setup failure is discarded, which can leave the checkbox unlabelled or not added
            // to the filter panel.
            jbInit();
        } 
        catch(Exception e) 
        {
        }
    }
    
    
    public static void setCheckBoxEnableorNot(boolean flag) 
    {
    	notfromCreate = flag;
    }
    
    public static boolean getCheckBoxEnabler() 
    {
    	return notfromCreate;
    }
    
    
    /**
     * set Override flags 
     * 
     */
    public void setOverrideChecks(boolean activateCheck) 
    {
    	// Read at click time rather than at construction, so it can be changed after the panel is
    	// built.
    	this.activateOverrideChecks = activateCheck;
    	
    	
    }
    
    /**
     * 
     * @return  override flags accordingly for creation of secondary image 
     */
    public int getOverrideFlag()
    {
    	// Reflects the checkbox selection whether or not override checks are active or the box was
    	// added to the filter panel.
    	int overrideCheck = 0;
    	if(jOverrideCheckBox.isSelected())
    	{
    		overrideCheck = 1;
    	}
 return overrideCheck;   	 
    }

    private void jbInit() throws Exception 
    {
    	jOverrideCheckBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt) 
            {
                jOverrideCheckBox_actionPerformed( evt );
            }
        });
        
    	JNfxResourceManager _jGroupPropertiesRscMgr = new JNfxResourceManager("GroupProperties");
    	jOverrideCheckBox.setText(_jGroupPropertiesRscMgr.getString( "GROUPPROPERTIES_FORCE_MIRROR_REMOVAL"));
    	 String mnemonic = _jGroupPropertiesRscMgr.getString("GROUPPROPERTIES_FORCE_MIRROR_REMOVAL_MNEMONIC_R" );
    	 // Only the first character of the resource string becomes the mnemonic.
    	 jOverrideCheckBox.setMnemonic(mnemonic.charAt(0));
    	
      
      
      
        filterPanel = super.getFilterPanel();
        
        if(getCheckBoxEnabler())
        {
        	filterPanel.add( jOverrideCheckBox );
        }
        
    }

    

   
    void jOverrideCheckBox_actionPerformed( ActionEvent evt ) 
    {
        // With override checks off, clicking the box changes only its own selected state.
        if(activateOverrideChecks)
        {
        	if ( jOverrideCheckBox.isSelected() ) 
            {
          
                super.getAvailableTable().setEnabled( true );
                super.getSelectedTable().setEnabled( true );
                
                super.setIgnoreSelectionMouseClick( false );
            } 
            else 
            {
                // Unchecking locks both tables, ignores mouse clicks, disables both move buttons
                // and clears any selection, so nothing already chosen can still be moved.
                super.getAvailableTable().setEnabled( false );
                super.getSelectedTable().setEnabled( false );
                
                super.setIgnoreSelectionMouseClick( true );
                
                super.setSelectButtonState( false );
                super.setUnselectButtonState( false );
                
                super.getAvailableTable().getSelectionModel().clearSelection(); 
                super.getSelectedTable().getSelectionModel().clearSelection(); 
                
                
            }
        }
        
           
        
    } // end jOverrideCheckBox_actionPerformed

    
}
