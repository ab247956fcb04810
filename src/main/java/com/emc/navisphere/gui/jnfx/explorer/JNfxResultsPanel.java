/*
 * Shows one managed object's properties in a sortable two-column table on the first tab of a tab
 * pane whose tabs sit at the bottom. Three status labels above the table show where the object
 * came from, its CIMOM state and its class name. The inner MasterListener turns a single selected
 * instance name or object into an instance name and passes it to setInstanceName. That method
 * fetches the object from the ObjectPool, refreshes it, points the table model at it so edits can
 * write back, rebuilds the labels and refills the rows. jbInit must have built the model and
 * resource manager before any selection arrives.
 */
package com.emc.navisphere.gui.jnfx.explorer;

import com.emc.clariion.utility.TableSorter;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.masterdetail.FxAbstractMasterListener;
import com.emc.guitoolkit.masterdetail.FxMasterEvent;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INfxResultPanel;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.debugservice.IFxDebugPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import org.w3c.dom.Node;

/**
 * A debug panel whose title comes from getName; panelActive ignores its argument.
 */
public class JNfxResultsPanel extends FxPanel implements IFxDebugPanel
{

	private JTable _jNfxResultsTable;
	private JNfxResultsPanelTableModel _jNfxResultsTableModel;
	private JScrollPane _jScrollPane;
	/**
	 * Set in jbInit and used for every label text, so setInstanceName depends on jbInit having
	 * completed.
	 */
	private JNfxResourceManager _rscMgr = null;

	private JNfxResultsPanelTableModel getTableModel()
	{
		return _jNfxResultsTableModel;
	}
	
	/**
	 * Any exception from jbInit is only logged, so the constructor itself never throws.
	 */
	public JNfxResultsPanel()
	{
		super();
		
		try
		{
			jbInit();
		}
		catch( Exception ex )
		{
			JNfxLog.ERROR("Exception thrown in constructor", "JNfxResultsPanel");
		}
	}
	public void panelActive(boolean b)
	{
	}

	public String getName()
	{
		return "NaviObject Result";
	}

    /**
     * Removes the tab click handler that jbInit registered.
     */
    public void deregisterObserver()
    {
		_mainTabbedPane.removeMouseListener(_mouseAdapter);
	}
	
	
	private JTabbedPane _mainTabbedPane  = new JTabbedPane();
	/**
	 * Index of the tab last selected by a mouse click on the tab pane; it starts at the first tab.
	 */
	private int 		_currentPanelIndex = 0;


	TitledBorder titledBorder;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel statusPanel = new JPanel();
	JLabel _cimomStateLabel = new JLabel();
	GridLayout gridLayout = new GridLayout();
	JLabel _jNfxLocationLabel = new JLabel();
	JLabel _classLabel = new JLabel();
	MouseAdapter _mouseAdapter = null;
	/**
	 * Created by the field initializer before the constructor body runs, so jbInit can initialize
	 * it first thing.
	 */
	MasterListener listener = new MasterListener();

	/**
	 * Builds the panel in order: the listener is initialized, the raw model is wrapped for the
	 * table, the table goes into a white scroll pane as the first tab, and the three labels are
	 * stacked at the top.
	 */
	void jbInit() throws Exception
	{
		// Initialize master listener
		listener.initialize();

		// Initialize resource manager
		_rscMgr = JNfxResourceManager.getInstance();
		titledBorder = new TitledBorder("");
		this.setLayout(borderLayout1);

		// Create the table model
		_jNfxResultsTableModel = new JNfxResultsPanelTableModel();
		TableSorter _jTableSorter = new TableSorter( _jNfxResultsTableModel );
		// The JTable shows the sorter, while rows are filled through the raw model kept in
		// _jNfxResultsTableModel.
		_jNfxResultsTable = new JTable(_jTableSorter);
		_jTableSorter.setTableHeader(_jNfxResultsTable.getTableHeader());

		// Add the table to the scroller
		_jScrollPane = new JScrollPane(_jNfxResultsTable);
		_jScrollPane.getViewport().setBackground(Color.white);

		_mainTabbedPane.setTabPlacement( JTabbedPane.BOTTOM );
        _mainTabbedPane.setFont(new Font("Dialog", 0, 10));
        _mainTabbedPane.setBorder(BorderFactory.createLoweredBevelBorder());

        _mouseAdapter = new java.awt.event.MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                _mainTabbedPane_mouseClicked(e);
            }
        };
		// The handler only records the selected tab index on each click.
		_mainTabbedPane.addMouseListener(_mouseAdapter);

		_cimomStateLabel.setText( _rscMgr.getString("STR_CIMOMSTATE") );
		statusPanel.setLayout( gridLayout );
		// Three rows, one for each status label added at the end of jbInit.
		gridLayout.setRows(3);
		
		_jNfxLocationLabel.setText(_rscMgr.getString("STR_OBJECT_RECVFROM"));

		// The scroll pane is added as the first tab; setInstanceName identifies it by reference
		// when removing other tabs.
		_mainTabbedPane.add( _jScrollPane, _rscMgr.getString("RESULT_PROP_LABEL") );
		_classLabel.setText( _rscMgr.getString("STR_CLASSNAME") );
		this.add(_mainTabbedPane, BorderLayout.CENTER);
		this.add(statusPanel,  BorderLayout.NORTH);
		statusPanel.add(_jNfxLocationLabel, null);
		statusPanel.add(_cimomStateLabel, null);
		statusPanel.add(_classLabel, null);
	}

	/**
	 * Nothing on the panel changes when the pool returns no object, but the table still receives a
	 * data-changed event at the end.
	 */
	public void setInstanceName(INaviInstanceName instance)
	{

		// Look up the object in the pool
		INaviObject object = ObjectPool.getInstance().getOrCreateObject(instance);
		
        if (object != null)
        {
			// Refresh the properties
			object.refreshProperties(null);

			// Gives the model the object so that edits in the Value column are written back to it.
			_jNfxResultsTableModel.setSelectedNaviObject( object );
			String recipient = object.getInstanceName().getLocation();
			_jNfxLocationLabel.setText( _rscMgr.getString("STR_OBJECT_RECVFROM") + recipient );

			boolean s = object.getCIMOMState();
			String str = "";
			// STR_FORMAT takes two arguments, a label and a value, for example the CIMOM state
			// label with the STR_UP text when getCIMOMState returns true.
			if( s == true )
	                {
                	Object[] args = { _rscMgr.getString( "STR_CIMOMSTATE" ), _rscMgr.getString( "STR_UP" ) };
                	str = MessageFormat.format( _rscMgr.getString( "STR_FORMAT" ), args );
            	}
			else
            {
                Object[] args = { _rscMgr.getString( "STR_CIMOMSTATE" ), _rscMgr.getString( "STR_DOWN" ) };
                str = MessageFormat.format(
                    _rscMgr.getString( "STR_FORMAT" ), args );
            }

			_cimomStateLabel.setText( str );

			String className = object.getInstanceName().getClassName();
			// The class name line uses the same two-argument format as the CIMOM state line.
			Object[] objs = { _rscMgr.getString( "STR_CLASSNAME" ), className };
			String strClassName = MessageFormat.format( _rscMgr.getString( "STR_FORMAT" ), objs );
			_classLabel.setText( strClassName );

			// clear out the tab pane
			for (int i = 0; i < _mainTabbedPane.getTabCount(); i++)
			{
				// Only tabs whose component is not the property table's scroll pane are removed.
				if (_mainTabbedPane.getComponentAt(i) != _jScrollPane)
				{
					_mainTabbedPane.remove(i);
				}
			}

			int num_props = object.getProperties().length;
			int index;
			INaviProperty prop;

			// Rows are rebuilt from nothing; a property whose value is null gets no row, and the
			// others show their value's toString.
			getTableModel().clear();
			for( index = 0; index < num_props; index++ )
			{
				prop = object.getProperties()[ index ];
				if( prop.getValue() != null )
					getTableModel().addEntry( prop.getName(), prop.getValue().toString() );
			}

			String label, className2, paramString;
			Node host = null;

			if (host != null)
			{
				try
				{
					label = host.getAttributes().getNamedItem("label").getNodeValue();
					className2 = host.getAttributes().getNamedItem("class").getNodeValue();
					paramString = host.getAttributes().getNamedItem("parameters").getNodeValue();

					Class tabPanelClass = Class.forName(className2);
					INfxResultPanel tabPanel = (INfxResultPanel)tabPanelClass.getConstructor().newInstance();
					tabPanel.initialize(paramString, object);
					_mainTabbedPane.add(label, (JPanel) tabPanel);

				}
				catch( Exception e )
                {
                    JNfxLog.ERROR("Exception thrown in proccessSelection()", "JNfxResultsPanel");
                }
		}
		_mainTabbedPane.repaint();
	}
		// Fired after the rows change so the table and its sorter redraw; it runs even when no
		// object was found.
		getTableModel().fireTableDataChanged();
	}
	
	void _mainTabbedPane_mouseClicked(MouseEvent e)
	{
		_currentPanelIndex = _mainTabbedPane.getSelectedIndex();
	}
	
	/**
	 * Listens for master selection changes under the fixed name passed to its super constructor.
	 */
	class MasterListener extends FxAbstractMasterListener
	{
		public MasterListener()
		{
			super("NAVI-RESULT-PANEL");
		}
		
		public void onMasterObjectsChanged(FxMasterEvent event)
		{
			if(event != null)
			{
				INaviInstanceName iin = null;
				Object[] objects = event.getObjects();
                
				// Only a selection of exactly one object yields an instance name, taken directly
				// or from an INaviObject; with no objects, several, or another type, null is
				// passed on.
				if(objects != null && objects.length == 1)
				{
					Object obj = objects[0];
					if(obj != null)
					{
						if(obj instanceof INaviInstanceName)
						{
							iin = (INaviInstanceName)obj;
						}
						else if(obj instanceof INaviObject)
						{
							iin = ((INaviObject)obj).getInstanceName();
						}
					}
				}
				setInstanceName(iin);
			}
		}
	}
}
