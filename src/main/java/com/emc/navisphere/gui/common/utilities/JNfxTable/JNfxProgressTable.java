package com.emc.navisphere.gui.common.utilities.JNfxTable;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JProgressBar;
import javax.swing.ListSelectionModel;

/**
 * Three-column table of status icon, row entry and status text or bar, keeping running sums of
 * every row's completed and maximum amounts.
 */
public class JNfxProgressTable
    extends JNfxTable
{

	private static final long serialVersionUID = 1L;
	// class data
	private static final int NUM_OF_COLUMNS = 3;
	private static final int STATUS_ICON_COLUMN = 0;
	private static final int ROW_ENTRY_COLUMN = 1;
	private static final int STATUS_INFO_COLUMN = 2;
    
    private static final int MIN = 0;
    private static final int MAX = 100;

  /**
   *   Enum type used for the display type
   */
  public enum DisplayType
  {
	TEXT_DETERMINATE,
	TEXT_INDETERMINATE,
	BAR_DETERMINATE
  };
  
	// instance data
	private boolean _showProgress = true;
	private boolean _rowToolTipsEnabled = false;
	private long _completedUpdates = 0;
	private long _totalUpdates = 0;
	private String[] _updateTableHeaders = null;
	private JNfxResourceManager _rscMgr = null;
	private DisplayType _displayType = DisplayType.TEXT_DETERMINATE;
	private JNfxTableModel _tableModel = null;
	/**
	 * This single bar instance is placed in every BAR_DETERMINATE row, so it holds the value of
	 * whichever row was built last.
	 */
	private JProgressBar _progressBar = new JProgressBar(MIN, MAX);

	public static final int INVALID_ROW = -1;
  
  /**  default constructor
   */
  public JNfxProgressTable()
    {
      this( "", new JNfxTableModel() );
    }

  /**  constructor
   *   @param objColumnHeader  the column header for row entires
   */
  public JNfxProgressTable( String objColumnHeader )
    {
      this( objColumnHeader, new JNfxTableModel() );
    }

  /**  constructor
   *   @param objColumnHeader  the column header for row entires
   *   @param model  table model to be used
   */
  public JNfxProgressTable( String objColumnHeader,  JNfxTableModel model )
    {
      // Wraps the current default JProgressBar renderer so that bar cell values are drawn by the
      // progress renderer.
      this.setDefaultRenderer(JProgressBar.class, new JNfxProgressBarRenderer(this.getDefaultRenderer(JProgressBar.class)));
      
      // Must come before _setTableHeaders, which reads the status header text from this manager;
      // the model must be set before _progressTableInit installs it.
      _rscMgr = new JNfxResourceManager( "ProgressTable" );
      _tableModel = model;
      _setTableHeaders( objColumnHeader );
      _progressTableInit( );
    }
    
 /**  
   * this method sets the display type used
   * @param type one of the types defined in DisplayType
   * @return none
   */
    public void setDisplayType(DisplayType type)
    {
    	// Only rows built after this call use the new type; existing rows keep their status value
    	// until updated.
    	_displayType = type;
    }
    
  /**  
   * this method gets the display type used
   * @param none
   * @return DisplayType 
   */    
    public DisplayType getDisplayType()
    {
    	return _displayType;
    }
    
  /**  public API to INSERT a new row
   *   @param entry JNfxProgressTableRowEntry to add
   *   @return none
   */
  public void addRow( JNfxProgressTableRowEntry entry )
    {
      // The entry must be non-null, because _buildRow reads its status first.
      Object[] rowValues = _buildRow( entry );
      _completedUpdates += entry.getComplete( );
      _totalUpdates += entry.getMaximum( );          
      _tableModel.addRow( rowValues );
    }

  /**  public API to INSERT mutiple new rows
   *   @param entries  row entries to be added
   *   @return none
   */
  public void addRows( JNfxProgressTableRowEntry[] entries )
    {
      if ( entries != null )
	{
	  for ( int i=0; i<entries.length; i++ )
            {
              addRow( entries[i] );
            }
	}
    }

  /**  public API to DELETE a row from the table
   *   @return none
   */
  public void deleteRow( int row )
    {
	  JNfxProgressTableRowEntry oldEntry = getEntry( row );
	  _completedUpdates -= oldEntry.getComplete( );
	  _totalUpdates -= oldEntry.getMaximum( );
	  _tableModel.removeRow( row );
    }

  
  
  public JNfxProgressTableRowEntry getEntry( final int row )
  {
	  return (JNfxProgressTableRowEntry)_tableModel.getRow( row )[ROW_ENTRY_COLUMN];
  }

  /**  public API to UPDATE a row in the table
   *   @param row          the row to update
   *   @param entry        update row with entry
   *   @return none
   */
  public void updateRow( int row, JNfxProgressTableRowEntry entry )
    {
	  //get the old entry and use it to remove the 
	  //exisiting completed and total
	  JNfxProgressTableRowEntry oldEntry = (JNfxProgressTableRowEntry)_tableModel.getRow( row )[ROW_ENTRY_COLUMN];
	 
	  Object[] rowValues = _buildRow( entry );
      // Applies only the difference from the stored entry, e.g. old 3/10 and new 7/20 add 4 to
      // completed and 10 to total.
      _completedUpdates += (entry.getComplete()-oldEntry.getComplete());
      _totalUpdates += (entry.getMaximum() -oldEntry.getMaximum());  
      
      // Clamped so the sums never go below zero.
      if( _completedUpdates < 0 )
      {
    	  _completedUpdates = 0;
      }
      
      if( _totalUpdates < 0 )
      {
    	  _totalUpdates = 0;
      }
      
      _tableModel.updateRow( row, rowValues );
    }

  /**  public API to retrieve the sum of completed amounts of all rows
   *   @param none
   *   @return long completedUpdates
   */
  public long getCompleted( )
    {
      return( _completedUpdates );
    }

  /**  public API to retrieve the sum of maximum amounts of all rows
   *   @param none
   *   @return long totalUpdates
   */
  public long getTotal( )
    {
      return( _totalUpdates );
    }

  /**  public API to calculate the percentage completed for
   *   the entire progress table
   *   @param none
   *   @return float percentage completed
   */
  public float getProgress( )
    {
      float progress = 0;
      double percentage = 0;
      // Every row's entry needs a maximum above zero, because percentComplete is null otherwise;
      // with no rows the division yields NaN.
      int rows = _tableModel.getRowCount();
      for ( int row=0; row<rows; row++ )
        {
          percentage += getEntry( row ).percentComplete( ).doubleValue();
        }
      // An unweighted mean of row percentages: rows at 1/10 and 90/100 give 50, not 91/110 of
      // about 82.7.
      progress = (float)( percentage / (double)rows );
      
      return( progress );
    }

	/**  public API to set the object column header
   *   @param objColumnHeader
   *   @return none
  */
  public void setObjColumnHeader( String objColumnHeader )
    {
      if ( objColumnHeader != null )
	{
	  // A null header is stored as an empty string.
	  _updateTableHeaders[ROW_ENTRY_COLUMN] = objColumnHeader;
	}
      else
	{
	  _updateTableHeaders[ROW_ENTRY_COLUMN] = "";
	}
    }
    
    
    /** method to find the INaviObject in the Table
     * 
     */
    public int findINaviObject( INaviObject naviObject )
    {
        int index = INVALID_ROW;
	INaviObject comp = null;

	// Stops at the first row whose instance name matches, so duplicate names always resolve to the
	// lowest row. naviObject and each row object must be non-null.
	for( int row=0; index == INVALID_ROW && row<_tableModel.getRowCount(); row++ )
	{
	    comp =
		((JNfxProgressTableRowEntry)_tableModel.getRow( row )[ROW_ENTRY_COLUMN]).
		getRowObject( );
	    /*
	     * NaviObjects have a getInstance name so use this to identify
	     * them
	     */
	    if( comp.getInstanceName().equals(naviObject.getInstanceName()))
	    {
		index = row;
	    }
	}

        return( index );   
    }
    
	/**  public API to enable tool tip behavior for each row
	   *   @param enable  whether row tool tips are shown
	   *   @return none
	  */
	public void enableRowToolTips( boolean enable )
	{
		_rowToolTipsEnabled = enable;
	}
	
	
	/**  public API to retrieve whether tool tips for display
	   *   is enabled
	   *   @param none
	   *   @return boolean value
	  */
	public boolean isRowToolTipsEnabled( )
	{
		return _rowToolTipsEnabled;
	}
    

	/**  public API to override JComponent behavior
	   *   tool tips
	   *   @param evt  the mouse event
	   *   @return String containing tool tip to display
	  */
	@Override
	public String getToolTipText( MouseEvent evt )
    {
		String toolTip =  super.getToolTipText( evt );
		
		if( _rowToolTipsEnabled )
		{
			// When enabled, the entry's tool tip replaces the default one, even if it is null.
			toolTip = getEntry( rowAtPoint( evt.getPoint() ) ).getToolTip();
		}
        
        return( toolTip );
    }

  /**  private API to set the table column headers
   *   @param objColumnHeader  the column header for row entries
   *   return None
   */
  private void _setTableHeaders( String objColumnHeader )
    {

      // Indexed by the column constants; it must be filled before _progressTableInit hands it to
      // the model.
      _updateTableHeaders = new String[NUM_OF_COLUMNS];
      _updateTableHeaders[STATUS_ICON_COLUMN] = "";
      setObjColumnHeader( objColumnHeader );
      _updateTableHeaders[STATUS_INFO_COLUMN] =
	_rscMgr.getString( "JNFX_STR_STATUS_HEADER" );
    }

  /**  private API to build the column values of a row for an entry
   *   @param entry  the row entry
   *   return the row values
   */
  private Object[] _buildRow( JNfxProgressTableRowEntry entry )
    {
      Object[] rowValues = null;

      rowValues = new Object[NUM_OF_COLUMNS];

      rowValues[STATUS_ICON_COLUMN] =
	_progressTableGetStatusImage( entry.getStatus( ) );
      // A status with no icon becomes an empty string, so the cell is never null.
      if ( rowValues[STATUS_ICON_COLUMN] == null )
	{
	  rowValues[STATUS_ICON_COLUMN] = "";
	}

      rowValues[ROW_ENTRY_COLUMN] = entry;
      if ( rowValues[ROW_ENTRY_COLUMN] == null )
	{
	  rowValues[ROW_ENTRY_COLUMN] = "";
	}
      // With progress display off, every row shows the generic updating text whatever its status.
      if ( _showProgress )
	{
	  rowValues[STATUS_INFO_COLUMN] = _updateRowStatus( entry );
	}
      else
	{
	  rowValues[STATUS_INFO_COLUMN] =
	    _rscMgr.getString( "JNFX_STR_STATUS_UPDATING" );
	}

      // Any remaining null, such as the status value for an unknown status, is stored as an empty
      // string.
      for ( int i=0; i<rowValues.length; i++ )
	{
	  if ( rowValues[i] == null )
	    {
	      rowValues[i] = "";
	    }
	}

      return( rowValues );
    }

  /**  private API to initialize progress table
   *   @param None
   *   return None
   */
  private void _progressTableInit( )
    {

      //
      // Define the columns
      //
      //create the header
      _tableModel.setHeader( _updateTableHeaders );
      this.setModel(_tableModel);

      //
      // Define the column widths
      //
      this.setColWidth( STATUS_ICON_COLUMN, 20 );
      this.setColWidth( ROW_ENTRY_COLUMN, 150 );
      this.setColWidth( STATUS_INFO_COLUMN, 150 );

      // Single selection only; sorting is enabled after the model and widths are set.
      this.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
      
      this.setTableSortable( );

      //
      // Set the ImageObserver for the progress icon
      //
      _setImageObserver( );
    }

  /**
   *  Return a label with the icon which best represents the given entry
   *  status, or null if no icon can be found.
   */
  private JNfxIconLabel _progressTableGetStatusImage( JNfxProgressTableRowEntry.Status status )
    {
      ImageIcon icon = null;
      JNfxIconLabel iconLabel = null;

      switch( status )
    	{
    	  case SUCCESS:
    		icon = _rscMgr.getIcon( "EV_ICON_SUCCESS" );
    		break;
    	  case FAILED:
    		icon = _rscMgr.getIcon( "EV_ICON_ERROR" );
    		break;
    	  case PROCESSING:
    		icon = _rscMgr.getIcon( "EV_ICON_HOURGLASS" );
    		break;
    	  // An unknown status is logged and yields no icon, which _buildRow turns into an empty
    	  // cell.
    	  default:
    		JNfxLog.ERROR("Error Unknown Status",
    				"JNfxProgressTable._itemTableGetStatusImage()");

    	}

      if (icon != null)
        {
          iconLabel = new JNfxIconLabel("", icon);
        }

      return( iconLabel );
    }

  /**
   *  Installs an image observer on the hour glass icon so that the
   *  status icon cell is repainted while the icon animates.
   */
  private void _setImageObserver( )
    {
      //
      // Get the hour glass icon
      //
      ImageIcon icon = _rscMgr.getIcon( "EV_ICON_HOURGLASS" );

      // Without the hourglass icon no observer is installed, and processing rows show no
      // animation.
      if ( icon != null )
	{
	  JNfxCellImageObserver observer =
	    new JNfxCellImageObserver( this,
					STATUS_ICON_COLUMN,
					STATUS_ICON_COLUMN );

	  //
	  // Install the JNfxCellUpdater as the ImageObserver for the icon
	  //
	  icon.setImageObserver( observer );
	}
    }

  /**
   *   Return the status column value for the entry: a status string
   *   or the progress bar, depending on the display type.
   */
  private Object _updateRowStatus( JNfxProgressTableRowEntry entry )
    {
      Object row = null;
      // This is null when the entry's maximum is zero; only the BAR_DETERMINATE and
      // TEXT_DETERMINATE branches dereference it.
      Double percentage = entry.percentComplete( );

      switch( entry.getStatus() )
    	{
    	  case SUCCESS:
    		row = _rscMgr.getString( "JNFX_STR_STATUS_SUCCESS" );
            break;
    	  case FAILED:
    		row = _rscMgr.getString( "JNFX_STR_STATUS_FAILED" );
    		break;
    	  case PROCESSING:
    		switch( _displayType )
    		{
    			case BAR_DETERMINATE:
    				// intValue truncates, so 42.9 percent shows as 42 on the 0 to 100 bar.
    				_progressBar.setValue(percentage.intValue());
    				row = _progressBar;
    				break;
    			case TEXT_DETERMINATE:
    				MessageFormat formatMsg = new MessageFormat( _rscMgr.getString( "JNFX_STR_STATUS_UPDATING_PROGRESS" ) );
    				// Two decimals, e.g. 1 of 3 gives "33.33", passed as the first argument to the
    				// resource message pattern.
    				DecimalFormat format = new DecimalFormat( "0.00" );
    	            String percent = format.format( percentage.doubleValue( ) );
    	            row=formatMsg.format(new Object[] {percent});
    	            break;
    			case TEXT_INDETERMINATE:
    				row = _rscMgr.getString( "JNFX_STR_STATUS_UPDATING" );
    				break;
    			default:
    				break;
    		}
    		
    		break;
    	  default:
    		JNfxLog.ERROR("Error occured retrieveing row entries state", "JNfxProgressTableRowEntry._updateRowStatusString");
    	}

      return( row );
    }

}
