/*
 * Shows one table row per enclosure: the enclosure name, its type, and then three columns
 * (version, phase, progress) for each LCC. setColumnNames builds the header labels and a tooltip
 * array that is indexed in the same way. updateRows rebuilds every row from a fresh item list.
 * Before clearing the table, it records which LCC progress button was lowered, and it lowers that
 * button again on the matching new item. isCellEditable allows editing only in a progress cell,
 * and only when that LCC's update info asks for a button there.
 */
package com.emc.navisphere.service.svccommon.frumon.client;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.service.svccommon.frumon.common.DisplayableItem;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateConstant;
import com.emc.navisphere.service.svccommon.frumon.common.LCCUpdateVO;

import java.text.MessageFormat;
import java.util.List;

class FrumonStatusTableModel extends JNfxTableModel
{

	/**
	 * Resource manager used to look up every header label and tooltip template.
	 */
	private JNfxResourceManager _rscMgr = FrumonUpdateConstant.FRUMON_RSC_MGR;
	
    private String _selectedDAEName = null;
    /**
     * Holds -1 whenever _selectedDAEName is null, meaning no LCC progress button was lowered.
     */
    private int _selectedLCCIndex = -1;
    
    /**
     * Stays null until setColumnNames runs, so getToolTip can only be called after the headers
     * have been built.
     */
    private String[] _colHeaderToolTips = null;
    

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel#getToolTip(int)
     */
    protected String getToolTip( int col )
    {
        return _colHeaderToolTips[col];
    }


	/* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel#setColumnNames(int)
     */
	protected void setColumnNames( int numOfLCC )
	{
	    
	    // The two leading columns are enclosure and type, followed by three columns per LCC; for
	    // example, 2 LCCs give 2 + 2*3 = 8 columns. numOfLCC must not exceed
	    // LCC_INDEX_CHARACTERS_ARRAY.length, because each LCC's header uses its letter.
	    int colSize = 2 
			        + numOfLCC * FrumonUIUtility.COLUMN_NUMBER_EACH_LCC;
	        
	    String[] tmpHeader = new String[colSize];
	    _colHeaderToolTips = new String[colSize];
    
        tmpHeader[FrumonUIUtility.INDEX_ENCLOSURE] = _rscMgr
            .getString( "FRUMON_UPDATE_STATUS_HEADER_ENCLOSURE_LABEL" );
        
        _colHeaderToolTips[FrumonUIUtility.INDEX_ENCLOSURE] = _rscMgr
            .getString( "FRUMON_UPDATE_STATUS_HEADER_ENCLOSURE_TOOLTIP" );
    
        tmpHeader[FrumonUIUtility.INDEX_TYPE] = _rscMgr
            .getString( "FRUMON_UPDATE_STATUS_HEADER_ENCLOSURE_TYPE_LABEL" );
    
        _colHeaderToolTips[FrumonUIUtility.INDEX_TYPE] = _rscMgr
            .getString( "FRUMON_UPDATE_STATUS_HEADER_ENCLOSURE_TYPE_TOOLTIP" );
    	
    	
    	
		// Each LCC adds version, phase and progress in that order, which matches both the
		// INDEX_LCC_* constants and the cell order written by _createDAERow.
		int idx = 2;
		for ( int i=0; i<numOfLCC; i++)
		{
            tmpHeader[idx] = MessageFormat.format(_rscMgr
                .getString("FRUMON_UPDATE_STATUS_HEADER_LCC_VERSION_LABEL"),
                FrumonUIUtility.LCC_INDEX_CHARACTERS_ARRAY[i]); 
            
            _colHeaderToolTips[idx] = MessageFormat.format(_rscMgr
                .getString( "FRUMON_UPDATE_STATUS_HEADER_LCC_VERSION_TOOLTIP" ),
                  FrumonUIUtility.LCC_INDEX_CHARACTERS_ARRAY[i] );
                  
            idx ++;
            
            tmpHeader[idx] = MessageFormat.format(_rscMgr
                .getString("FRUMON_UPDATE_STATUS_HEADER_LCC_PHASE_LABEL"),
                FrumonUIUtility.LCC_INDEX_CHARACTERS_ARRAY[i]);  
            
            _colHeaderToolTips[idx] = MessageFormat.format( _rscMgr
                .getString( "FRUMON_UPDATE_STATUS_HEADER_LCC_PHASE_TOOLTIP" ),
                  FrumonUIUtility.LCC_INDEX_CHARACTERS_ARRAY[i] );
            
            idx ++;
            
            tmpHeader[idx] = MessageFormat.format(_rscMgr
                .getString("FRUMON_UPDATE_STATUS_HEADER_LCC_PROGRESS_LABEL"),
                FrumonUIUtility.LCC_INDEX_CHARACTERS_ARRAY[i]);  
            
            _colHeaderToolTips[idx] = MessageFormat.format( _rscMgr
                .getString( "FRUMON_UPDATE_STATUS_HEADER_LCC_PROGRESS_TOOLTIP" ),
                  FrumonUIUtility.LCC_INDEX_CHARACTERS_ARRAY[i] );
            
            idx ++;     
		}
        // Labels go to the base class; tooltips stay in _colHeaderToolTips under the same indexes.
        setHeader( tmpHeader );
		
	}
	
    

    /* (non-Javadoc)
     * @see com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable( int row, int col )
    {
        // only the progress column of an LCC may be editable
        Object rowData = getItemData( row );
        
        if( rowData instanceof DisplayableItem )
        {
            DisplayableItem rowHeader = ( DisplayableItem ) rowData;
            
            int lccCount = rowHeader.getLccAmount();
            
            for( int i = 0; i<lccCount; i++ )
            {
                // For example, LCC 1 has its progress column at 4 + 1*3 = 7.
                int idx4LCCProgressStart = FrumonUIUtility.INDEX_LCC_PROGRESS
                        + i * FrumonUIUtility.COLUMN_NUMBER_EACH_LCC;
                
                if( col == idx4LCCProgressStart )
                {
                    return rowHeader.getLccUpdateInfo( i )
                            .isShowButtonInProgressColumn();
                }
            }  
            
            // A column that is not an LCC progress column, or one beyond this row's own LCC count.
            return false;   
        }

        // Rows whose attached item is not a DisplayableItem are never editable.
        return false;
    }
    


	/**
	 * @param daes
	 */
	public void updateRows( List<DisplayableItem> daes )
	{
		// A null list leaves the current rows and the remembered selection unchanged.
		if (daes == null) return;

        // This has to run before removeAllRows, because the lowered-button state is read from the
        // rows currently in the table.
        _memorizeSelectedLCC();
        
		removeAllRows();
		
		for( int i=0; i<daes.size(); i++ )
		{
			DisplayableItem dae = daes.get( i );
			
			// The selection is matched by enclosure name, because the incoming items are new
			// objects. The stored LCC index is used only if it exists on the matching item.
			if (_selectedDAEName != null && dae.getDaeName().equals( _selectedDAEName )
			        && _selectedLCCIndex < dae.getLccAmount()) 
			{
			    // _selectedLCCIndex is at least 0 whenever the name is non-null, so a valid LCC is
			    // addressed here.
			    dae.getLccUpdateInfo( _selectedLCCIndex ).getLCCProgress().setButtonBorderLowered();   
			}
            
			// The item is stored next to the row so that getItemData can later return it for
			// isCellEditable and the button-state scans.
			addRow( _createDAERow( dae ), dae );
		}

	}

	
	
    /**
	 * Raises the button border of every LCC progress cell.
	 */
	public void clearSelectedStatus()
	{
		// Every row's item is cast to DisplayableItem, which holds for rows added through
		// updateRows.
		int rc = getRowCount();
		for (int i=0; i<rc; i++)
		{
		    DisplayableItem item = (DisplayableItem)getItemData( i );
		    int lccAmount = item.getLccAmount();
		    
		    for( int j=0; j<lccAmount; j++ )
		    {
                LCCUpdateVO lccUpdInfo = item.getLccUpdateInfo( j );
		        
                lccUpdInfo.getLCCProgress().setButtonBorderRaised();
		    }

		}
		
	}


	/**
	 * Remembers the enclosure and LCC index of the first LCC whose
	 * progress button is lowered.
	 */
	private void _memorizeSelectedLCC()
    {
        // memorize the selected lcc
        _selectedDAEName = null;
        // If no lowered button is found, the reset leaves the fields at null and -1, so updateRows
        // restores nothing.
        _selectedLCCIndex = -1;
        int rc = getRowCount();
        for ( int i=0; i<rc; i++)
        {
            DisplayableItem item = (DisplayableItem)getItemData( i );
            boolean memorized = false;
            
            int lccAmount = item.getLccAmount();

            for( int j=0; j<lccAmount; j++ )
            {
                LCCUpdateVO lccUpdInfo = item.getLccUpdateInfo( j );
                
                if (lccUpdInfo.getLCCProgress().isButtonBorderLowered()) 
                {
                    _selectedDAEName = item.getDaeName();
                    _selectedLCCIndex = j;
                    memorized = true;
                    break;
                }   
            }
            
            // The scan stops at the first enclosure in row order that has a lowered button, so at
            // most one selection is carried over.
            if (memorized) 
            {
                _selectedDAEName = item.getDaeName();
                break;
            }

            
        }
    }
	

    
	/**
	 * @param dae
	 * @return
	 */
	private Object[] _createDAERow( DisplayableItem dae )
	{
        int numOfLCC = dae.getLccAmount();
        // The row width depends on this item's own LCC count and can be smaller than the header
        // width.
        int colTotalCount = 2 
                            + numOfLCC * FrumonUIUtility.COLUMN_NUMBER_EACH_LCC;
		Object[] rowData = new Object[colTotalCount];		
		rowData[FrumonUIUtility.INDEX_ENCLOSURE] = dae.getDaeName();
		rowData[FrumonUIUtility.INDEX_TYPE] = dae.getDaeType();
		int idx = 2;

		for( int i=0; i<numOfLCC; i++ )
		{
		    LCCUpdateVO lccInfo = dae.getLccUpdateInfo( i );
		    
			// The order of these cells must match the header order set up in setColumnNames.
			rowData[idx++] = lccInfo.getCurrentVersion(); 
			rowData[idx++] = lccInfo.getLCCPhase();
			rowData[idx++] = lccInfo.getLCCProgress(); 
		}

		
		return rowData;
	
	}


}
