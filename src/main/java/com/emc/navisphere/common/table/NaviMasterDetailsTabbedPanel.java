/*
 * A tabbed pane of detail tables that follow one selected master object. When the XML node has a
 * detailKey attribute, initialize creates an inner listener keyed on it. Each selection event
 * stores the master's instance name in the shared _masterObjectInstancName. onMasterChange then
 * passes that name to the tracked model and reloads its rows. Switching tabs through
 * setSelectedIndex points _model at the visible table's model, hands it the current master and
 * refreshes it. unInitialize drops the listener, the master and the model.
 */
package com.emc.navisphere.common.table;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxTabbedPane;
import com.emc.guitoolkit.masterdetail.FxAbstractMasterListener;
import com.emc.guitoolkit.masterdetail.FxMasterEvent;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.tablecontrol.FxTableControl;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.awt.Component;

import org.w3c.dom.Node;

public class NaviMasterDetailsTabbedPanel extends FxTabbedPane
{
    protected NaviObjectXMLTableModel _model = null;
    protected String _strDetailKey = null;
    protected INaviInstanceName _masterObjectInstancName = null;
    protected FxTableMasterListener _masterDetailListener = null;
    
    public NaviMasterDetailsTabbedPanel(final Node node) throws Exception
    {
        super(node);
        
        // Without this attribute no master listener is created, so the panel never reacts to
        // master selections.
        _strDetailKey = FxXMLLoader.getAttributeValue( node, "detailKey" );
    }
    
    public void initialize()
    {
        if( _strDetailKey != null )
        {
            _masterDetailListener = new FxTableMasterListener();
                
    		// Register master listeners
    		_masterDetailListener.initialize();
        }
        
        super.initialize();
    }
    
    public void setSelectedIndex(int index)
    {
        super.setSelectedIndex( index );
        
        FxTableControl control = null;
        
        final Component currentTab = getSelectedComponent();
        
        if( currentTab instanceof FxTableControl )
            control = (FxTableControl)currentTab;
        
        if( control != null )
        {
            FxDefaultTableModel base = control.getTable().getBaseModel();
            
            // Only models derived from NaviObjectXMLTableModel are tracked; for any other tab
            // _model keeps the model of the last matching tab.
            if( ( base != null ) && ( base instanceof NaviObjectXMLTableModel ) )
            {
                _model = (NaviObjectXMLTableModel)base;
                
        		_model.setNaviObject( _masterObjectInstancName );
        		
        		// With no master the model is given null but not refreshed, so it keeps whatever
        		// rows it already had.
        		if( _masterObjectInstancName != null ) 
                    _model.refreshData();
            }
        }
    }
    
    public void unInitialize()
    {
		if ( _masterDetailListener != null )
			_masterDetailListener.unInitialize();
		_masterObjectInstancName = null;
		
		_model = null;
        
        super.unInitialize();
    }
    
    /**
     * Called by the listener after every event, with null when no single recognised master was
     * selected; the tracked model then receives null and reloads its rows.
     */
    protected void onMasterChange(INaviInstanceName name)
    {
        if( _model != null )
        {
	        _model.setNaviObject( name );
	        _model.loadRows();
        }
    }
    
	protected class FxTableMasterListener extends FxAbstractMasterListener
	{
		public FxTableMasterListener()
		{
		    super( _strDetailKey );
		}

		public void onMasterObjectsChanged( FxMasterEvent event )
		{
			if( event != null )
			{
			    // Reset first, so any selection other than exactly one recognised object leaves
			    // the panel with no master.
			    _masterObjectInstancName = null;
			    
				Object[] mylist = event.getObjects();
				if ( mylist != null && mylist.length == 1 )
				{
				    Object o = mylist[0]; 
				    // Either a bare instance name or a full object is accepted; from an object,
				    // its instance name is used.
				    if ( o instanceof INaviInstanceName )
				    {
				        _masterObjectInstancName = (INaviInstanceName)o;
				    }
				    else if ( o instanceof INaviObject )
				    {
				        INaviObject obj = (INaviObject)o;
				        _masterObjectInstancName = obj.getInstanceName();
				    }
				}

				onMasterChange( _masterObjectInstancName );
			}
		}
	}
}
