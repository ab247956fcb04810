/*
 * Shows the software chosen for download in a five-column table: select checkbox, file name,
 * description, a link column for detail files or release notes, and size. One of the three
 * populate methods fills _destVector from a CatalogNode tree, and _populateDestTable turns each
 * entry into a row whose item data is the Downloadable itself. The renderers and the size total
 * read that item data back by row. In hot-fix mode a model listener recomputes the total of the
 * checked rows and enables the wizard's Next button only while at least one row is checked.
 */
package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogNode;
import com.emc.navisphere.gui.plugins.siw.odfu.download.filter.IDownloadFilter;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

class AutoListSwPanel extends JNfxPanel
{
	private JNfxResourceManager _rscMgr = new JNfxResourceManager( "DownloadTool" );

	/**
	 * Column positions in the table model; DETAILS_INDEX and RELEASE_NOTE_INDEX both name column
	 * 3, whose header and links depend on the mode.
	 */
	private static final int SELECT_INDEX		= 0;
	private static final int FILENAME_INDEX		= 1;
	private static final int DESCRIPTION_INDEX	= 2;
	private static final int DETAILS_INDEX	= 3;
	private static final int RELEASE_NOTE_INDEX	= 3;
	private static final int SIZE_INDEX			= 4;

	private JComponent _destTableComponent;
	private JNfxTable _destTable;
	private JNfxTableModel _destTableModel;
	/**
	 * Holds the entries in the same order as the table rows, so index i here matches model row i
	 * in getDestResults.
	 */
	private Vector<Downloadable> _destVector = new Vector<Downloadable>();

	private DownloadableView   _dv = new DownloadableView();

	private JLabel _sizeTextLabel;
	private JLabel _sizeValueLabel;

	private String _learnMoreText;
	private String _noLinkFileAvailableText;
	private String _noLinkFileAvailableTooltip;

	private JPanel		 _destPanel;
	private WizardNavigator _nav = null;

	private DetailsAccessor _linkFileAccessor;
	private boolean _isHotFixMode = false;
	/**
	 * Held in a field so that _populateLinkPaneDataModel can cancel any edit in progress before
	 * rows are rebuilt.
	 */
	private LinkableCellEditor _linkFileCellEditor = new LinkableCellEditor();
		
	/**
	 * Constructor
	 */
	AutoListSwPanel( DownloadGuiHandler downloadGuiHandler, boolean isHotFixMode ) throws Exception
	{
            // Must be set before _createDestPanel runs, because the model, headers and listener
            // registration all read the mode and _nav.
            _isHotFixMode = isHotFixMode;
		try
		{
			_linkFileAccessor = 
				new DetailsAccessor(
					downloadGuiHandler.getDataManager().getRepositoryBasePath(),
					((SwInstallWizardData)downloadGuiHandler.getWizardData()).getSysId() );
			_learnMoreText = _rscMgr.getString( "LEARN_MORE_TEXT" );
			if( _isHotFixMode ) //we don't need these for release note download
			{
				// Only this branch sets a navigator, so the selection listener and Next-button
				// control exist only in hot-fix mode.
				_nav = downloadGuiHandler.getWizardData().getWizardNavigator();

				_noLinkFileAvailableText = _rscMgr.getString( "NO_DETAIL_AVAILABLE_LABEL" );
				_noLinkFileAvailableTooltip = _rscMgr.getString( "NO_DETAIL_AVAILABLE_MSG" );

				String serviceProviderName = RegCustomdata.getInstance().getServiceProviderName();
				// The tooltip text from the resource bundle is a MessageFormat pattern, filled
				// here with the service provider name from the registry settings.
				_noLinkFileAvailableTooltip = MessageFormat.format( _noLinkFileAvailableTooltip, serviceProviderName );
			}
			else //download release notes
			{
				_nav = null;
				_noLinkFileAvailableText = _rscMgr.getString( "NO_RELEASE_NOTE_AVAILABLE_LABEL" );
				_noLinkFileAvailableTooltip = _rscMgr.getString( "NO_RELEASE_NOTE_AVAILABLE_MSG" );
			}
	
			_destPanel = _createDestPanel();

			setLayout( new BorderLayout() );
			add( _destPanel, BorderLayout.CENTER );
		}
		catch( Exception e )
		{
			// Logs and rethrows, so a failed lookup or panel build leaves the caller without a
			// panel.
			JNfxLog.ERROR( "Exception: " + e, "AutoListSwPanel.constructor()" );
			throw e;
		}
	}

	/**
	 * Create the panel which will show auto select results
	 */
	private JPanel _createDestPanel()
	{
		// Columns 0 and 3 are editable in either mode: the checkbox, and the link column, which
		// must be in edit mode for its links to take clicks.
		_destTableModel = new JNfxTableModel()
		{
			public boolean isCellEditable( int row, int column )
			{
				if(     ( column == 0 ) //select checkbox
                    || ( ( _isHotFixMode ) && ( column == 3 ) )  //hotfix details
                    ||   ( column == 3) ) //download details
				{
					return true;
				}
				return false;
			}
		};

		// The listener keeps the size label and Next button in step with checkbox changes, so it
		// is added only when there is a navigator to update.
		if( _nav != null )
		{
			_destTableModel.addTableModelListener( new SelectionTableListener() );
		}
		
		String[] headers = null;
		if( _isHotFixMode ) //download hot fix
		{
			headers = new String[]
            {
                _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_SELECT" ),
			    _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_FILENAME" ),
			    _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_DESCRIPTION" ),
			    _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_DETAILS" ),
			    _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_SIZE" )
            };
		}
		else //download release notes
		{
			headers = new String[]
            {
                _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_SELECT" ),
			    _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_FILENAME" ),
			    _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_DESCRIPTION" ),
			    _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_RELEASENOTES" ),
			    _rscMgr.getString( "DOWNLOAD_STATUS_HEADER_SIZE" )
            };
		}
	
		_destTableModel.setHeader( headers );

		_destTable = new JNfxTable();
		_destTable.setDefaultRenderer( String.class, new DestTableCellRenderer() );
		// Starts editing whatever editable cell the pointer moves over, so the editor's live
		// LinkPane, not a painted renderer image, is under the mouse and receives the next click.
		_destTable.addMouseMotionListener( new MouseMotionAdapter()
		{
			public void mouseMoved( MouseEvent e )
			{
				int row = _destTable.rowAtPoint( e.getPoint() );
				int column = _destTable.columnAtPoint( e.getPoint() );
				if ( _destTable.isCellEditable( row, column ) )
				{
	                _destTable.editCellAt( row, column );
				}
			}		
		} );
		// Link cells hold a LinkPaneDataModel, so this class-keyed renderer and editor are used
		// for column 3 rather than the String renderer.
		_destTable.setDefaultRenderer( LinkPaneDataModel.class, new DetailsCellRenderer() );
		_destTable.setDefaultEditor( LinkPaneDataModel.class, _linkFileCellEditor );
		

		_destTable.setModel( _destTableModel );
		// Caps the checkbox column at the width of its header text plus two zero characters.
		_destTable.getColumnModel().getColumn( 0 ).setMaxWidth( _destTable.getFontMetrics( _destTable.getFont() ).stringWidth( headers[0] + "00" ) );
		_destTable.setRowSelectionAllowed( false );

		_destTableComponent = _destTable.getComp();

		JPanel newDestPanel = new JPanel( new BorderLayout() );
		newDestPanel.add( _destTableComponent, BorderLayout.CENTER );
		newDestPanel.add( _createTotalSizePanel(), BorderLayout.SOUTH );

		return newDestPanel;
	}

	/**
	 * Create the panel which will show the total download size
	 */
	private JPanel _createTotalSizePanel()
	{
		JPanel totalSizePanel     = new JPanel( new BorderLayout() );
		JPanel totalSizeTextPanel = new JPanel( new GridBagLayout() );

		JLabel sizePaneLabel	= new JLabel();
		_sizeTextLabel			= new JLabel( _rscMgr.getString( "TOTAL_DOWNLOAD_SIZE_LABEL" ) );
		// Starts from the sum of all entries, which matches the checked total because every row is
		// created checked.
		_sizeValueLabel			= new JLabel( _getTotalDownloadSize() );
		// The value label is fixed at the width of ten zero characters so the right-aligned size
		// does not shift the layout as it changes.
		int totalDownloadSizeWidth = _sizeValueLabel.getFontMetrics( _sizeValueLabel.getFont() ).stringWidth( "0000000000" );
		_sizeValueLabel.setPreferredSize( new Dimension ( totalDownloadSizeWidth, _sizeValueLabel.getHeight() ) );
		_sizeValueLabel.setHorizontalAlignment( SwingConstants.RIGHT );

		// Add labels to left panel    
		GridBagConstraints c = new GridBagConstraints( 0, 0, 1, 1, 0, 1.0, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 210 ), 0, 0 );
		totalSizeTextPanel.add( sizePaneLabel, c );

		c.gridx   = 1;
		c.weighty = 0;
		c.insets  = new Insets( 0, 0, 0, 0 );
		_sizeTextLabel.setHorizontalAlignment( SwingConstants.CENTER );
		totalSizeTextPanel.add( _sizeTextLabel, c );
		// Put all the panels together
		totalSizePanel.add( totalSizeTextPanel, BorderLayout.CENTER );
		totalSizePanel.add( _sizeValueLabel,    BorderLayout.EAST );
		totalSizePanel.setBorder( new EmptyBorder ( 5, 0, 0, 0 ) );

		return totalSizePanel;
	}

	/**
	 * Fills the table with the recommended entries under the node; a null node clears the table.
	 * The select column is shown while rows are added and then hidden, so every row stays checked
	 * and cannot be unchecked.
	 */
	public void populateAutoSelectionResultPanel( CatalogNode clickedNode )
	{
		ArrayList newDestList = new ArrayList();
		if( clickedNode != null )
		{
			_getAllInSourceTree( clickedNode, newDestList );
		}

		_destVector.clear();
		_destVector.addAll( newDestList );
		_destTable.showColumn( SELECT_INDEX );  //show select column
		_populateDestTable();
		_destTable.hideColumn( SELECT_INDEX );  //hide select column
		_sizeValueLabel.setText( _getTotalDownloadSize() ); //update component size
	}
	
	

	/**
	 * Same collection as the auto panel, but the select column stays visible so the user can
	 * uncheck rows, which drives the size total and Next button.
	 */
	public void populateHotFixSelectionResultPanel( CatalogNode clickedNode )
	{
		ArrayList newDestList = new ArrayList();
		if( clickedNode != null )
		{
			_getAllInSourceTree( clickedNode, newDestList );
		}

		_destVector.clear();
		_destVector.addAll( newDestList );
		_destTable.showColumn( SELECT_INDEX );  //show select column
		_populateDestTable();
		_sizeValueLabel.setText( _getTotalDownloadSize() ); //update component size
	}

	/**
	 * Looks only at the direct children of the node and wraps each CatalogFile the filter accepts
	 * in a new Downloadable; there is no recursion or URL check here. The filter must be non-null
	 * whenever the node is non-null.
	 */
	public void populateOdfuSelectionResultPanel( CatalogNode clickedNode, IDownloadFilter filter )
	{
		List newDestList = new ArrayList();
		if( clickedNode != null )
		{
			int numChildren = clickedNode.getChildCount();
			for(int i = 0; i < numChildren; ++i)
			{
				CatalogNode child = (CatalogNode) clickedNode.getChildAt( i );
				Object o = child.getUserObject();
				if(o instanceof CatalogFile)
				{
					CatalogFile cf = (CatalogFile)o;
					if( filter.isDisplayable( cf ) )
					{
						Downloadable dl = new Downloadable(cf);
						newDestList.add(dl);
					}
				}
			}
		}

		_destVector.clear();
		_destVector.addAll( newDestList );
		_destTable.showColumn( SELECT_INDEX );  //show select column
		// The link column is hidden in this view.
		_destTable.hideColumn( DETAILS_INDEX );  //hide release note column
		_populateDestTable();
		_sizeValueLabel.setText( _getTotalDownloadSize() ); //update component size
	}
	
	

	
	/**
	 * Returns the entries whose checkbox in the matching model row is true; with nothing loaded it
	 * returns an empty vector.
	 */
	public Vector<Downloadable> getDestResults()
	{
	    Vector<Downloadable> dr = new Vector<Downloadable>();
	    if ( _destVector == null || _destVector.isEmpty() )
	    {
	        return dr;
	    }
	    for ( int i = 0; i < _destVector.size(); i++ )
		{
			boolean selected = ( (Boolean)_destTableModel.getValueAt( i, SELECT_INDEX ) ).booleanValue();
			if(selected) //only add selected items
			{
				Downloadable downloadable = _destVector.get( i );
				dr.add(downloadable);
			}
		}
		return dr;
	}
	
	/**
	 * Get a list of recommended SoftWare from clicked node 
	 * Search for the nodes with type Downloadable and the 
	 * reommendation is auto by check a string field.
	 * URL must be unique in the final list.
	 */
	private ArrayList _getAllInSourceTree( CatalogNode clickedNode )
	{
		ArrayList list = new ArrayList();

		if( clickedNode != null )
		{
			_getAllInSourceTree( clickedNode, list );
		}
		return list;
	}
	
	/**
	 * Get a list of recommended SoftWare from clicked node 
	 * Search for the nodes with type Downloadable and the 
	 * reommendation is auto by check a string field.
	 * URL must be unique in the final list.
	 */
	private void _getAllInSourceTree( CatalogNode clickedNode, ArrayList list )
	{
		Object clickedNodeObject = clickedNode.getUserObject();
		if( clickedNodeObject instanceof Downloadable )
		{
			Downloadable downloadable = (Downloadable )clickedNodeObject;
			String auto = downloadable.getRecomendation();
			// The recommendation must equal "AUTO_DOWNLOAD" exactly; null or any other value skips
			// this node, but its children are still visited.
			if( auto != null &&  auto.equals("AUTO_DOWNLOAD") && !downloadable.isUrlInList( list ) ) // Just add if the url is not in result yet
			{
				list.add(downloadable);
			}
		}

		int iNumChild = clickedNode.getChildCount();
		for(int i=0;i<iNumChild;i++)
		{
			CatalogNode child = (CatalogNode)clickedNode.getChildAt(i);
			_getAllInSourceTree(child,list);
		}
	}

	/**
	 * Populate results into destination table
	 */
	private void _populateDestTable()
	{
		// Rebuilds every row from _destVector, so checkbox changes made earlier are lost on each
		// repopulate.
		_destTableModel.removeAllRows();

		for ( int i = 0; i < _destVector.size(); i++ )
		{
			Downloadable  downloadable  = _destVector.get(i);
			Object[] rowData = null;
			// Every row starts checked.
			Boolean aBool = Boolean.valueOf( true );
			if( _isHotFixMode )
			{
				rowData = new Object[]
	            {
	                aBool,
	                downloadable.getFilename(),
	                downloadable.getDescription(),
	                _populateLinkPaneDataModel( downloadable.getDetailFiles() ),
	                _dv.getSizeAsString( downloadable )
                };
			}
			else
			{
				rowData = new Object[]
                {
		            aBool,
		            downloadable.getFilename(),
		            downloadable.getDescription(),
		            _populateLinkPaneDataModel( ( downloadable.getCatalogFile().hasReleaseNotes() ? new CatalogFile[]{ downloadable.getCatalogFile().getReleaseNotes()} : null) ),
		            _dv.getSizeAsString( downloadable )
                };
			}
			// Attaches the Downloadable as the row's item data, which the renderer and
			// _updateTotalDownloadSize read back by row index.
			_destTableModel.addRow( rowData, downloadable );						
		}
	}

	private LinkPaneDataModel _populateLinkPaneDataModel( CatalogFile[] details )
	{
	    // Discards any hover-started edit first so the editor does not commit its old model into
	    // the rows being rebuilt.
	    _linkFileCellEditor.cancelCellEditing();
		List links = new ArrayList();
		if( details != null )
		{
			for( int i = 0; i < details.length; i++ )
			{
				CatalogFile cf = details[i];
				// Each link shows the shared learn-more text, uses the file's URL and description,
				// and carries the CatalogFile so DetailsAccessor can fetch it when clicked.
				Link aLink = new Link( cf.getUrlString(), _learnMoreText, cf.getDescription(), cf );		
				links.add( aLink );
			}
		}
		LinkPaneDataModel model = new LinkPaneDataModel( links );
		return model;
	}

	/**
	 * Sums every entry whether or not its row is checked; the formatted text comes from
	 * DownloadableView.
	 */
	private String _getTotalDownloadSize()
	{
	    long sizeInBytes = 0;
		for ( int i = 0; i < _destVector.size(); i++ )
		{
			Downloadable downloadable = _destVector.get( i );
			sizeInBytes += downloadable.getSize();
		}

		return _dv.getSizeAsString( sizeInBytes );
	}

	private void _setNextEnabled()
	{
		if( _nav == null )
		{
			JNfxLog.ERROR( "Wizard navigator is null.", "AutoListSwPanel._setNextEnabled()" );
			return;
		}
		// Next is enabled only while at least one row is checked.
		_nav.setNextEnabled( _isHotFixSelected() ); 
	}

	private boolean _isHotFixSelected()
	{
		if( ( _destTableModel == null ) || ( _destTableModel.getRowCount() == 0 ) )
		{
			return false;
		}
		
		for( int i = 0; i < _destTableModel.getRowCount(); i++ )
		{
			if( ( (Boolean) _destTableModel.getValueAt( i, SELECT_INDEX )).booleanValue() == true )
			{
				return true;	
			}	
		}
		
		return false;
	}
	
	/**
	 * Sums only the checked rows, for example 1000 and 2500 bytes with the second unchecked gives
	 * 1000. An empty model returns early and leaves the label unchanged.
	 */
	private void _updateTotalDownloadSize()
	{
		if( ( _destTableModel == null ) || ( _destTableModel.getRowCount() == 0 ) )
		{
			return;
		}
	
	    long sizeInBytes = 0;
		
		for( int i = 0; i < _destTableModel.getRowCount(); i++ )
		{
			if( ( (Boolean) _destTableModel.getValueAt( i, SELECT_INDEX )).booleanValue() == true )
			{
				sizeInBytes += ( (Downloadable) _destTableModel.getItemData(i) ).getSize();
			}
		}
		_sizeValueLabel.setText( _dv.getSizeAsString( sizeInBytes ) );	
	}		


	/**
	 * Fires on every model change, including the row adds and removals made while repopulating.
	 */
	class SelectionTableListener implements TableModelListener
	{
		public void tableChanged( TableModelEvent e )
		{
			_updateTotalDownloadSize();
			_setNextEnabled();
		}
	}
	
	/**
	 * Used for String cells; sets each cell's tooltip from the row's Downloadable and right-aligns
	 * only the size column.
	 */
	class DestTableCellRenderer extends DefaultTableCellRenderer
	{
		public Component getTableCellRendererComponent(
					JTable table, Object value, boolean isSelected,
					boolean hasFocus, int row, int column )
		{
			super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );

			Downloadable downloadable = (Downloadable)_destTableModel.getItemData( row );
			setToolTipText( _dv.createToolTip( downloadable ) );
			if ( column == SIZE_INDEX )
			{
				setHorizontalAlignment( SwingConstants.RIGHT );
			}
			else
			{
				setHorizontalAlignment( SwingConstants.LEFT );
			}

			return this;
		}
	}

	/**
	 * Builds a new LinkPane on each paint from the cell's link model and the mode's no-link text
	 * and tooltip.
	 */
	private class DetailsCellRenderer implements TableCellRenderer
	{
		public Component getTableCellRendererComponent( JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column )
		{
			LinkPaneDataModel data = (LinkPaneDataModel)value;
			return new LinkPane( data, _linkFileAccessor, _noLinkFileAvailableText, _noLinkFileAvailableTooltip );
		}
	}
	
	/**
	 * Shows a live LinkPane while a link cell is being edited; the value it returns is the model
	 * it was given, so editing never changes the cell.
	 */
	private class LinkableCellEditor extends AbstractCellEditor implements TableCellEditor
	{
		private LinkPaneDataModel _data;
		
		public Component getTableCellEditorComponent( JTable table, Object value,
				boolean isSelected, int row, int column )
		{
			LinkPaneDataModel data = (LinkPaneDataModel)value;
			_data = data;
			return new LinkPane( data, _linkFileAccessor, _noLinkFileAvailableText, _noLinkFileAvailableTooltip );
		}

		public Object getCellEditorValue()
		{
			return _data;
		}
	}
} //end of class AutoListSwPanel
