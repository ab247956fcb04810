package com.emc.navisphere.gui.common.utilities.JNfxTable;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Progress data for one table row. The status starts as PROCESSING.
 */
public class JNfxProgressTableRowEntry
{

  public enum Status
  {
    PROCESSING,
    FAILED,
    SUCCESS
  };
  
  //instance data
  private INaviObject _object = null;
  private String _rowString = null;
  private String _toolTip = null;
  private long _complete = 0;
  private long _maximum = 0;
  private Status _currentStatus;
  
  public void setStatus( Status status ) { _currentStatus = status; }
  public Status getStatus( ) { return (_currentStatus); }  
  
  /**
   *   constructor 
   */
  public JNfxProgressTableRowEntry( String rowString, INaviObject object )
  {
	setRowObject( object );
	setRowString( rowString );
	  
	_currentStatus = Status.PROCESSING;
  }
  
  /**
   * set the maximum value to reach 
   */
  public void setMaximum(long maximum)
  {
	  // A value of zero or less is ignored and the previous maximum is kept; the initial zero
	  // means no percentage can be computed.
	  if( maximum > 0 )
	  {
		  _maximum = maximum;
	  }
  }
  
  /**
   * get the maximum value to reach
   */
  public long getMaximum( )
  {
	  return _maximum;
  }
	
  /**
   * set the current value used to compute percent complete 
   */  
  public void setComplete(long complete)
  {
	  // Clamps to the range 0 to _maximum, so the maximum must be set first. With maximum 10, 15
	  // becomes 10 and -3 becomes 0. Lowering the maximum later does not re-clamp this value.
	  if( complete > _maximum )
	  {
		  _complete = _maximum;
	  }
	  else if( complete > 0 )
	  {
		  _complete = complete;
	  }
	  else
	  {
		  _complete = 0;
	  }
  }  
  
  /**
   * return the amount completed  
   */    
  public long getComplete()
  {
	  return _complete;
  }
  
  /**
   * return the percent completed, or null if no maximum is set
   */      
  public Double percentComplete( )
  {
	  Double percentComplete = null;
	  
	  if( _maximum > 0 )
	  {
		// For example, 3 of 8 gives 37.5.
		percentComplete = new Double(((double)_complete/_maximum)*100);
	  }
	  
	  return( percentComplete );
  }
  
  /**  public API to set the row object
   *   @param  object   the row object to set
   *   @return none
   */  
  public void setRowObject( INaviObject object )
  {
    _object = object;
  }
  
  /**  public API to retrieve the row object
   *   @param none
   *   @return object
  */  
  public INaviObject getRowObject( )
  {
    return( _object );
  }
  
  /**  public API to set row string
   *   @param rowString
   *   @return none
  */ 
  public void setRowString( String rowString )
  {
    _rowString = rowString;
  }
  
  /**
   *   Override toString() to return row data when printing.
  */ 
  public String toString( )
    {
	  String rowString = null;
      if ( _rowString != null )
	{
	  rowString = _rowString;
	}
      else
	{
	  // With no row string, the Object default text is returned.
	  rowString = super.toString( );
	}
      return( rowString );
    }
  
  /**  public API to set tool tip string
   *   @param toolTip
   *   @return none
  */ 
  public void setToolTip( String toolTip )
  {
    _toolTip = toolTip;
  }
  
  /**  public API to retrieve tool tip string
   *   @param none
   *   @return String
  */ 
  public String getToolTip( )
  {
    return( _toolTip );
  }
  
}
