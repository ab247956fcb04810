package com.emc.navisphere.gui.common.utilities.JNfxTable;

import com.emc.navisphere.gui.common.utilities.JNfxTable.TableEntry.INfxTableEntry;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * JTable that can hide and restore columns, fill blank space right of the last column with a
 * placeholder column, and let INfxTableEntry cell values choose their own editability, editor and
 * renderer. Resize handling works only for the scroll pane built by getComp.
 */
public class JNfxTable extends JTable implements ComponentListener
{

/** Arraylist to store column indexes of hidden columns */
private ArrayList  indexListHiddenCols = null;


/* Create attributes with default values */
private JNfxTableModel _model   = null;
private JScrollPane    _jScrollPane = null;
private int            _resizeMode = JTable.AUTO_RESIZE_OFF;

// An array of integers to keep track of column 
// positions array[i][0] = view; array[i][1] = model
private int[][] _viewModelCols = null;

/**
 * Each HiddenColumn pairs the view index the column had when hidden with its TableColumn, so
 * showColumn can put it back at that position.
 */
private Vector _hiddenColumns = new Vector(1,1);
/**
 * Rises in hideColumn and falls in showColumn. componentResized adds it to the visible count so
 * the placeholder's model index lies past every real column, e.g. 4 shown and 2 hidden gives index
 * 7.
 */
private int _numberOfColsHidden = 0;
private TableColumn _dummyCol = null;
private boolean _dummyColAdded = false;
private boolean _isSortable = false;
private FontMetrics _fm = null;
/**
 * One-shot flag: set when the table switches to stretching, then cleared by the next call, which
 * returns true.
 */
private boolean _hasExpanded = false;
private boolean  _bAutoSizeCols = false;
private boolean  _bSizedForHeader = false;
/**
 * Holds TableColumn objects rather than indexes, so the opt-out stays with the column when view
 * positions shift.
 */
private Vector   _nonAutoSizeCols = new Vector(1,1);  
private int      _iLastViewFrame = 0;
private int      _iInitialSize = 0;

/**
 * A failure in init is logged rather than thrown, so construction always completes.
 */
public JNfxTable(boolean nAutoSizeCols)
{
    super();
    _bAutoSizeCols = nAutoSizeCols;
    
    try
    {
      init(); 
    }
    catch(Exception e)
    {
        JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "JNfxTable.JNfxTable()");
    }
} // public JNfxTable()

public JNfxTable()
{
	this(false);
}

/**
 * Private method to initialize the Swing table.
 * No table grid
 */
private void init()
{
    this.indexListHiddenCols = new ArrayList();
    
    setAutoResizeMode(_resizeMode);
   
    setShowGrid( false );
    
    // Set default cell renderers
    setDefaultRenderer(com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxIconLabel.class, 
                    new JNfxIconLabelRenderer());
    setDefaultRenderer(com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxMultiLine.class, 
                    new JNfxMultiLineRenderer());
    setDefaultRenderer(java.util.Date.class, 
                    new DateRenderer());
    setDefaultRenderer(String.class,
                    new DefaultTableCellRenderer());
    // The current JButton renderer is read before it is replaced, so the new renderer wraps the
    // one already in effect.
    setDefaultRenderer(JButton.class,
                    new JNfxButtonRenderer(getDefaultRenderer(JButton.class)));


    // Set the header to use the sort button renderer
    getTableHeader().setDefaultRenderer( 
                new JNfxSortButtonRenderer(
                    tableHeader.getDefaultRenderer()));

    // Columns cannot be reordered by dragging the header
    getTableHeader().setReorderingAllowed(false);

    // give ability to set color of the table scroll
    // panes viewport background (below the actual
    // table contents
    setBackground(SystemColor.window);

} // private void init()

/**
 * @return JPanel containing the table, scrollbars, etc.
 */
public JPanel getComp()
{
    JPanel outerPane = new JPanel();
    
    outerPane.setLayout(new BorderLayout());
    
    // Each call builds a new scroll pane and stores it, so componentResized only acts on events
    // from the most recent one.
    this._jScrollPane = new JScrollPane(this);
    this._jScrollPane.addComponentListener(this);

    // make the viewport's color match the background 
    // color of the table 
    _jScrollPane.getViewport().setBackground(getBackground());

    outerPane.add(_jScrollPane,BorderLayout.CENTER);
    return outerPane;
} // public JPanel getComp()

public void  setModel(JNfxTableModel   mModel)
{
    
    if ( mModel != null)
    {
        this._model = mModel;
        
        // The superclass must hold the new model first, because _initColWidth sizes the columns it
        // creates.
        super.setModel(_model);
        
        if(_model._isHeader())
        {
           if(isAutosizing() == false)
           {
              _initColWidth();
           }
         }
        else
        {
                 // A model without a header gets no header, and setTableSortable then does
                 // nothing.
                 setTableHeader(null);               
        }            
        
        if (isTableSortable() &&
            _model.isSortEnabled() == false)
        {
          _model.setSortEnabled(true);
        }
        
        // A null model is rejected and the current model kept.
        mModel.setTable(this);
    }
    else
    {
        System.out.println("Cannot set model to "+mModel);
    }
    
} // public void  setModel(JNfxTableModel   mModel)

/**
 * @param none
 * @description Sets table to read only.
 */
public void setReadOnly( )
{
	this.setEnabled(false);
}

// sets the column's min and preferred width 
// to the given width
public void setColWidth(int colno, int nWidth)
{
 try
 {
    // An empty column model is skipped; an out-of-range colno is logged by the catch.
    if(getColumnModel().getColumnCount() > 0)
    {
        TableColumn col = getColumnModel().getColumn(colno);

        col.setMinWidth(nWidth);
        col.setPreferredWidth(nWidth);

        doLayout();
    }
 }
 catch (  ArrayIndexOutOfBoundsException e) 
 {
     JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                     "JNfxTable.setColWidth()");
 }
 return;
}

/**
 * @param   none
 * @desc    Method that makes the header columns clickable so that you 
 *          can sort.
 */
public void setTableSortable()
{   // Table Header must exist and column must exist
	if(_model != null && _model._isHeader())
    {
            JTableHeader tableHeader = getTableHeader();
       

        	tableHeader.addMouseListener( 
        		new JNfxHeaderListener( 
        				tableHeader,
        				new JNfxSortButtonRenderer(
        						this.tableHeader.getDefaultRenderer())));
            this._isSortable = true;
            _model.setSortEnabled(true);
	 }
}

/**
 * @param   none
 * @desc    Method that queries the table if you can sort or not.
 * @return <code>true</code> if you can sort table else <code>false</code>
 */
public boolean isTableSortable()
{
	return this._isSortable;
}

/**
 * @param nViewCol - The view column index to hide
 * @desc    Method to hide a column
 */
public void   hideColumn(int nViewCol)
{
 try
 {
    int nModelCol = -1;
    
    TableColumnModel colModel = this.getColumnModel();
    int nColCount = colModel.getColumnCount();
    
    // The view/model mapping is rebuilt only when its length differs from the current column
    // count.
    if(_viewModelCols == null || _viewModelCols.length != nColCount)
    {    
        // Need to get a new mapping of view and model columns.
        int nCount = this.getColumnCount();
        
        _viewModelCols = new int[nCount][2];
        
        for(int i=0;i<nCount;i++)
        {
                _viewModelCols[i][0] = i;
                _viewModelCols[i][1] = convertColumnIndexToModel(i);
        }
    }
    
    // Find the model column for the view index
    for(int i =0;i<_viewModelCols.length;i++)
    {
        if(_viewModelCols[i][0] == nViewCol)
        {
                nModelCol = _viewModelCols[i][1]  ;
                break;
        }
    }
    
    // An index absent from the mapping hides nothing and leaves the counters unchanged.
    if(nModelCol != -1)
    {
                this._numberOfColsHidden = this._numberOfColsHidden+1;
                
                TableColumn col = colModel.getColumn(nViewCol);
                HiddenColumn hidCol = new HiddenColumn(nViewCol,col); 
            
                // Add the index column to arraylist of indexes
                this.indexListHiddenCols.add(new Integer(nViewCol));
                
                // add it to array
                this._hiddenColumns.add(hidCol);
                
                // remove from table column model
                colModel.removeColumn(col);
    
    }
 } catch (  ArrayIndexOutOfBoundsException e) 
 {
     JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                     "JNfxTable.hideColumn()");
 }   
    return;
} // public void   hideColumn(int nViewCol)

public void doAutosize(int nViewCol, boolean aSize)
{
       if(getColumnModel() != null &&
          nViewCol < getColumnModel().getColumnCount())
       {
              if(aSize)
              {
                     if( _nonAutoSizeCols.indexOf(getColumnModel().getColumn(nViewCol)) != -1)
                            _nonAutoSizeCols.remove(getColumnModel().getColumn(nViewCol));
              } else 
              { 
                     if( _nonAutoSizeCols.indexOf(getColumnModel().getColumn(nViewCol)) == -1)
                            _nonAutoSizeCols.add(getColumnModel().getColumn(nViewCol));
              }
       }
} // public void doAutosize(nViewCol, boolean aSize)


public boolean isAutosize(int nViewCol)
{
       TableColumnModel colM = getColumnModel();
       TableColumn     col = null;
       
       try
       {
           col = colM.getColumn(nViewCol);
       }
       catch(Exception any)
       {
           return false;
       }
       
       if( _nonAutoSizeCols.indexOf(col) == -1) 
              return true;
              
       return false;
} // public boolean isAutosize(nViewCol)


/**
 * @param none
 * @desc    Method that stretches the width.
 * @return <code>true</code> if the table should track the viewport width
 */
public boolean getScrollableTracksViewportWidth()
{
	// The call after an expansion returns true once, so the viewport width is tracked while the
	// new mode takes effect.
	if (this._hasExpanded)
	{
		this._hasExpanded = false;
		return true;
	}
	boolean result;

	try{
	  if (this.getAutoResizeMode() == this.AUTO_RESIZE_OFF)
	  {
		  boolean isExpand = false;

		  try
		  {
			  // Stretch only when the parent is wider than the table wants; with no parent the
			  // exception counts as a reason to stretch.
			  isExpand = this.getParent().getWidth() > this.getPreferredSize().width;
		  }
		  catch (Exception exc)
		  {
			  isExpand = true;
		  }		                
		  if (isExpand)
		  {
			  this.setAutoResizeMode(this.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
			  this._hasExpanded = true;                
		  }
		  result = isExpand;
	  }                      
	  else
	  {
		  // With the mode just reset to off, the superclass returns false, so calls alternate
		  // between stretching and fixed widths.
		  this.setAutoResizeMode(this.AUTO_RESIZE_OFF);
		  result = super.getScrollableTracksViewportWidth();
	  }
	} catch (Exception e){
		result = false;
	}
	return result;
} // Scrollable Interface 

// Add the editor
public void setColumnEditor(int nCol,Object nEditor)
{
    try
    {
        // JComboBox and JCheckBox editors, subclasses included, get a matching cell editor; other
        // types get none.
        if(nEditor instanceof JComboBox)
        { // combo
            this.getColumnModel().getColumn(nCol).setCellEditor(
                            new JNfxComboCellEditor((JComboBox)nEditor));
        }
        else  if(nEditor instanceof JCheckBox)
        { // check box
            this.getColumnModel().getColumn(nCol).setCellEditor(
                            new JNfxCheckBoxCellEditor((JCheckBox)nEditor));
        }
    }
    catch (  ArrayIndexOutOfBoundsException e) 
      {
         JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                         "JNfxTable.setColumnEditor()");
      }   

    return;
} // public void setColumnEditor(int nCol,Object nEditor)


/**
 * @param nViewCol - The view column index to show
 * @desc    Method to show a hidden column
 */
 public void   showColumn(int nViewCol)
 {
    try
    {
            HiddenColumn  col = null;
            int iLoc = -1;
            
            
    
            // First check to see if it showing
            if(convertColumnIndexToView(nViewCol) != -1)  
            {
                    // Nothing to do, it is already showing
                    return;
            }
    
            // Find the column in the array of HiddenColumns
            for(int i=0;i<_hiddenColumns.size();i++)
            {
               col = (HiddenColumn)_hiddenColumns.get(i); 
               if (col.getViewCol() == nViewCol)
               {
                   iLoc = i;
                   break;
               }
            }
    
            // Do we have it
            if(iLoc == -1)
            {
                return;  // nothing to do
            }
    
            // The hidden count drops before the column is re-added.
            _numberOfColsHidden--;
    
            TableColumnModel colModel = this.getColumnModel();
    
            // addColumn appends at the end; moveColumn then carries the column back to its
            // recorded view index, or the last position if fewer columns are now shown.
            colModel.addColumn(col.getTableColumn());
            colModel.moveColumn(colModel.getColumnCount()-1,
                             Math.min(col.getViewCol(), colModel.getColumnCount()-1));
    
            // remove it from the array
            _hiddenColumns.remove(iLoc);
            this.indexListHiddenCols.remove(new Integer(col.getViewCol()));
    
    } catch (  ArrayIndexOutOfBoundsException e) 
    {
         JNfxLog.ERROR("Exception occurred: " + e.getMessage(),
                    "JNfxTable.showColumn()");
     }   
    
    return;
} // public void   showColumn(int nViewCol)


protected void _initColWidth()
{
    TableColumnModel tableColModel = this.getColumnModel();

    for (int iCol = 0; iCol < tableColModel.getColumnCount()
     ;iCol++)
    {
          TableColumn tableColumn = tableColModel.getColumn(iCol);

          // Width comes from the header renderer only. Cell contents are ignored here.
          TableCellRenderer tableCellRenderer = this.getTableHeader()
                  .getDefaultRenderer();

               if (tableCellRenderer != null)
            {
                                  Component comp = tableCellRenderer
                        .getTableCellRendererComponent(this, tableColumn
                                .getHeaderValue(), false, false, 0, iCol);

                int  nCellSize = comp.getPreferredSize().width;
                           tableColumn.setMinWidth(comp.getMinimumSize().width);
                           tableColumn.setPreferredWidth(nCellSize);
              }
    }
       // After setting preferred widths, the columns are fitted to the table width.
       this.sizeColumnsToFit(0);
}

public Integer[] getRowsWithValue(int nCol,Object nValueToFind)
{
    ArrayList list = new ArrayList();
    Vector vector = new Vector();

    try
    {
        Class nReturnTypeCol = _model.getColumnClass(nCol);


        // Rows match only when the column class and the value's class have the same name, so a
        // subclass value finds nothing. A null value is caught and logged, and the result is
        // empty.
        if(nReturnTypeCol.toString().compareTo(
                        nValueToFind.getClass().toString()) == 0)
        {
            for(int i=0;i<_model.getRowCount();i++)
            {
               // A null cell value does not match.
               if ( nValueToFind.equals(_model.getValueAt(i,nCol)) ) 
        	    {
                    list.add(new Integer(i));
                }                                  
            } // for i
        }
    }
    catch (Exception rune)
    {
        JNfxLog.handleException(rune,"JNfxTable.getRowsWithValue");
    }
    
    // Always a non-null array, empty when nothing matched.
    Integer[] rowsWith =  (Integer[])list.toArray(new Integer[list.size()]);            
    return( rowsWith ); 
}


public int getRowsWithValueCount(int nCol,Object nValueToFind)
{
    Integer[] rowsWith = getRowsWithValue(nCol, nValueToFind);

    if (rowsWith != null) 
                return( rowsWith.length);
    return(0);
    
}

// Fills any blank space to the right of the columns with a
// dummy column, and removes it again when no longer needed
public void componentResized(ComponentEvent event) 
{           
                Dimension tableSizeVisible = this._jScrollPane.getViewport().getSize();
                
                if(event.getSource() == this._jScrollPane )
                {
                    int nColCount = -1;
                    
                    // Get expanded size
                    int nExpSize = 0;
                    
                    // The placeholder column, added last, is left out of the width sum.
                    if(!_dummyColAdded)
                        nColCount = getColumnModel().getColumnCount();
                    else
                        nColCount = getColumnModel().getColumnCount() - 1;
                                            
                   
                    for(int i=0;i<nColCount;i++)
                    {
                    	nExpSize = nExpSize + getColumnModel().getColumn(i).getWidth();
                    }
                                           
                    // Width left to fill, e.g. a 500 px viewport over 420 px of columns leaves 80.
                    long extraWidth = (int)(tableSizeVisible.getWidth() - nExpSize);
                    
                    if(extraWidth > 0 )
                    {
                        // There is an extra blank space to fill. Add a dummy 
                        // column
                        if (!_dummyColAdded)
                        {
                            // Model index kept clear of every real column, shown or hidden.
                            int nCol = getColumnModel().getColumnCount() + 
                                 _numberOfColsHidden + 1;
                            _dummyCol = new TableColumn(nCol);
                            _dummyCol.setIdentifier("Dummy");
                            getColumnModel().addColumn(_dummyCol);
                            _dummyColAdded = true;
                        }
                        
                        if (extraWidth > 0)
                        {
                        	           		
                            _dummyCol.setPreferredWidth(10);
                            
                            _dummyCol.setPreferredWidth((int)extraWidth);
                        }
                        
                    }
                    else
                    {                       
                        // When the columns fill or overflow the viewport, the placeholder is
                        // removed.
                        if(_dummyColAdded)
                        {
                            // We have a dummy col added to fill the blank 
                            // space. But now we need to delete it.
                            removeColumn(_dummyCol);
                            _dummyColAdded = false;
                        }
                    }
                }
    return ;
} // public void componentResized(ComponentEvent event) 

/**
 * @description Get a list of the indexes of all hidden columns 
 * @param None
 * @return ArrayList 
 */
public ArrayList getIndexesForHiddenColumns()
{   
    return this.indexListHiddenCols;
}

// Check column size
// To check if the column needs resizing. If the column is less wide than the cell
// value, we resize to fit the entire cell value without wrapping
protected void checkColumnSize(Object value, int col)
{
    String cellVal = null;
    int    numPixelsNeeded = 0;
    int    currentWidth = 0;
    // Padding added to the text width, raised to 30 for icon labels. E.g. text 60 px wide needs
    // 70; with a preferred width of 50 the column grows to 70.
    int nMoreForFISIconAndPad = 10;
    
    // Columns opted out with doAutosize, or with no view column, are never changed.
    if(!isAutosize(col) )
    {
              return;
    }
    
    // Metrics of a default JLabel font are cached on first use and reused afterwards.
    if( null == _fm )
    {
        JLabel jlabel = new JLabel();
        _fm = jlabel.getFontMetrics(jlabel.getFont());
    }

    if (value instanceof JNfxIconLabel) 
    {
        cellVal = ((JNfxIconLabel)value).getText();
        // Reserve extra pixels for the icon
        nMoreForFISIconAndPad = 30;
    }
    else if(value instanceof JNfxMultiLine)
    {
       // Multi-line values, nulls and other types leave the width as is.
       return;
    }
    else if(value instanceof String)
        {cellVal = (String)value;}
    else if(value instanceof java.util.Date)
    {
        cellVal = value.toString();
    }
    else
        {return;}
    
    numPixelsNeeded = _fm.stringWidth(cellVal) + nMoreForFISIconAndPad;
    
    currentWidth = getColumnModel().getColumn(col).getPreferredWidth();
    
    // Columns only ever grow here; wider columns are not shrunk.
    if ( numPixelsNeeded > currentWidth )
    {   // Add more space so entire cell displays correctly
        // A small minimum keeps the column shrinkable by the user after growing.
        getColumnModel().getColumn(col).setMinWidth(20);
        getColumnModel().getColumn(col).setPreferredWidth(numPixelsNeeded);
    }
    return;
} // protected void checkColumnSize(Object value, int col)

public void setAutosizeColumns(boolean bAutosize)
{
   _bAutoSizeCols = bAutosize;
}
public void autoAdjustColumns(Object[] values)
{
    int    numPixelsNeeded = 0;
    int    currentWidth = 0;
    
    // Sanity check
    if(values.length != _model.getColumnCount())
        return;
                
    for(int i=0;i<values.length;i++)
    {
        if (convertColumnIndexToView(i) != -1)
            checkColumnSize(values[i],convertColumnIndexToView(i));
    }
        
    // Make sure headers fit
    if( _bAutoSizeCols && !_bSizedForHeader ) 
    {
           int totalColumns = _model.getColumnCount();
           
           // Header sizing runs at most once per table, since this flag is never cleared.
           _bSizedForHeader = true;
           
           for(int i=0;i<totalColumns;i++)
           {
                int nView = convertColumnIndexToView(i);
                if (nView != -1)
                {
                   TableColumn col = getColumnModel().getColumn(nView);
                   checkColumnSize(col.getHeaderValue(),nView); 
                }
           }
    }
} // public void autoAdjustColumns(Object[] values)



public void autoAdjustColumns()
{
    int    numPixelsNeeded = 0;
    int    currentWidth = 0;
   
    Object header = null; 
    int    totalColumns = _model.getColumnCount();
    
    // Visits every row and model column; model indexes are converted to view indexes.
    for(int j=0;j<getRowCount();j++)
    {
        for (int i=0;i<totalColumns;i++)
            checkColumnSize(_model.getValueAt(j,i),convertColumnIndexToView(i));
    }
    
    for(int k=0;k<totalColumns;k++)
    {
            header = null;
            // A missing column leaves header null, which checkColumnSize ignores.
            try
            {
                header = getColumnModel().getColumn(k).getHeaderValue();
            }
            catch(Exception runtime)
            {
            }
            
            checkColumnSize(header, k);
    }
    return;
} // public void autoAdjustColumns()

public boolean isAutosizing()
{
       return _bAutoSizeCols;
} // public boolean isAutosizing()

// This is a class used to hold column information
private class HiddenColumn
{
    int viewCol;
    TableColumn tableColumn;

    public HiddenColumn( int viewCol, TableColumn tableColumn)
    {
        this.viewCol = viewCol;
        this.tableColumn = tableColumn;
    }

    public int getViewCol() {return viewCol;}

    public TableColumn getTableColumn() {return tableColumn;}

}


public void componentMoved(ComponentEvent event) {}

public void componentShown(ComponentEvent event) {}

public void componentHidden(ComponentEvent event) {}


       /**
        * @return editability reported by an INfxTableEntry cell value,
        *         otherwise that of the default table
       */
       public boolean isCellEditable(int nRow, int nColumn)
       {
                boolean bReturnVal = false;
                Object value = getValueAt(nRow, nColumn);

                if (value instanceof INfxTableEntry)
                        bReturnVal = ((INfxTableEntry) value).isCellEditable();
                else
                        bReturnVal = super.isCellEditable(nRow, nColumn);

                return bReturnVal;
       } // public boolean isCellEditable(int nRow, int nColumn) 

        /**
        * @return editor supplied by an INfxTableEntry cell value,
        *         otherwise the default editor
       */
       public TableCellEditor getCellEditor(int nRow, int nColumn)
       {
                TableCellEditor Editor = null;
                Object value = getValueAt(nRow, nColumn);

                if (value instanceof INfxTableEntry)
                        Editor = ((INfxTableEntry) value).getCellEditor();
                else
                        Editor = super.getCellEditor(nRow, nColumn);

                return Editor;
       } // public TableCellEditor getCellEditor(int nRow, int nColumn)

       public TableCellRenderer getCellRenderer(int nRow, int nColumn)
       {
                TableCellRenderer renderer = null;
                Object value = getValueAt(nRow, nColumn);

                if (value instanceof INfxTableEntry)
                        renderer = ((INfxTableEntry) value).getCellRenderer();

                // An entry that supplies no renderer falls back to the default for the column.
                if (renderer == null)
                        renderer = super.getCellRenderer(nRow, nColumn);

                return renderer;
       } // public TableCellRenderer getCellRenderer(int nRow, int nColumn)

} // public class JNfxTable extends JTable
