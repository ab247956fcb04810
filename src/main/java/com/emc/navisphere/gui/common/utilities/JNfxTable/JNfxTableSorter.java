package com.emc.navisphere.gui.common.utilities.JNfxTable;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxStringUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;

public class JNfxTableSorter 
{
	protected JNfxTableModel _model;
	protected int _columnToSort = 0;
	protected boolean _isAscent = true;
	protected Comparator _tableComparator = null;
    /**
     * Shared by all sorters, set up once when the class loads.
     */
    protected static IFxCoreLogger _logger;
	static
    {
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.common.utilities.JNfxTableSorter");
    }
	public JNfxTableSorter(JNfxTableModel model)
	{
		_model = model;
		_tableComparator = new TableComparator();
	}

	/**
	 * result[j] is the storage position of the row shown at view row j, and the result is null
	 * without a model. Only a copy array is sorted, so storage order never changes. For a
	 * descending sort the ascending order is written from the back, so [2,0,1] becomes [1,0,2].
	 */
	public int[] sort(int columnToSort, boolean isAscent)
	{
		int result[] = null;
		
		_isAscent = isAscent;
		
		// don't do anything if there is no table
		if (_model != null)
		{
			int index = 0;
			
			_columnToSort = columnToSort;
			
			Collection entries = _model.getEntries();
			
			Iterator i = entries.iterator();
			
			TableRow rowsToSort[] = new TableRow[entries.size()];

			while (i.hasNext())
			{
				TableRow row = (TableRow)i.next();
				
				// Stamps each row with its current storage position. The stamp is overwritten on
				// every sort.
				row.index = index;
				
				rowsToSort[index] = row;
				
				index++;
			}
			
			// The object sort in Arrays is stable, so rows with equal keys keep storage order when
			// ascending and are reversed with everything else when descending.
			Arrays.sort(rowsToSort, _tableComparator);

			result = new int[rowsToSort.length];

			for (int j = 0; j < rowsToSort.length; j++)
			{
				TableRow row = rowsToSort[j];

				if (isAscent)
					result[j] = row.index;
				else 
					result[rowsToSort.length - j - 1] = row.index;
			}
		}
		
		return result;
	}
		
	
	public boolean isAscent() 
	{
		return _isAscent;
	}
	
	public void setComparator(Comparator comparator)
	{
		if (comparator != null)
		{
			_tableComparator = comparator;
		}
	}
	
	public void setNewSmartStringComparator()
	{	
		_tableComparator = new TableComparator_splitLabel();
	}

	/**
	 * Swaps ends of the model's own _indexes array and returns that same array, for example
	 * [2,0,1] to [1,0,2]. The row count must equal the array length.
	 */
	public int[] reverse()
	{
		int[] returnindices = null;
		if(_model != null)
		{
			List entries = _model.getEntries();
			int c = entries.size();
			returnindices = _model.getIndexes();
			if(returnindices != null)
			{
				for(int i = 0; i < c/2; i++)
				{
					int itemhelper = returnindices[i];
					returnindices[i] = returnindices[c-i-1];
					returnindices[c-i-1] = itemhelper;
				}
			}
		}
		return returnindices;
	}
	public class TableComparator
	implements Comparator
	{
		/**
		 * compare method comp1 and comp2 will be two TableRow objects,
		 * with the class data we're comparing.
		 */
		public int compare(Object comp1, Object comp2)
		{
			int response = 0;
		
			if (comp1 != null && comp2 != null)
			{
				
				// extract the referenced Objects' data
				Object[] row1 = ((TableRow)comp1).getData();
				Object[] row2 = ((TableRow)comp2).getData();
		
				//  return 0 when equal
				if (row1 != null && row2 != null)
				{
					// because we need the return value for the == and !==,
					// but we need a variable for the return to work in the
					// if statements, response is going to be loaded with
					// the return value every time, and we'll test for response
					// in all the if statements, and return the value of response
					// at the end of this code
					Object value1 = row1[_columnToSort];
					Object value2 = row2[_columnToSort];
					
					// The branch is chosen by value1's type, and value2 is cast to the same type.
					// Every value in a sorted column must therefore share one type and be
					// non-null.
					if(value1 instanceof String)
					{
						String s1 = (String)value1;
						String s2 = (String)value2;
						// compare the strings with the smart string comparison
						response =  JNfxStringUtils.smartStringCompare(s1,s2);
					}
					else if(value1 instanceof JNfxMultiLine)
					{
						String s1 = ((JNfxMultiLine)value1).getText();
						String s2 = ((JNfxMultiLine)value2).getText();


						response = JNfxStringUtils.smartStringCompare(s1, s2);
					}
					else if(value1 instanceof JButton)
					{
						String s1 = ((JButton)value1).getText();
						String s2 = ((JButton)value2).getText();
						response = JNfxStringUtils.smartStringCompare(s1,s2);
					}
					
					else
					{
						// any other value is compared as a Comparable
						response = ((Comparable)value1).compareTo(value2);
					}
				}
			}
		
			// now, return the properly adjusted response
			return response;
		}
	}
	
	
	/**
	 * A String in column 0 is ordered by the SplitString array held in the last element of each
	 * row.
	 */
	public class TableComparator_splitLabel extends TableComparator
	{		   
		 /**
		  * Compares the first column by the split strings held in the
		  * last column of each row; other columns use the default
		  * comparison.
		  */
		 public TableComparator_splitLabel()
		 {
		 }	
		 
		 public int compare(Object comp1, Object comp2)
		 {
			 int response = 0; 
			 if (comp1 != null && comp2 != null)
			 {	
				 Object[] row1 = ((TableRow)comp1).getData();
				 Object[] row2 = ((TableRow)comp2).getData();
				 //  return 0 when equal
				 if (row1 != null && row2 != null)
				 {
					 // because we need the return value for the == and !==,
					 // but we need a variable for the return to work in the
					 // if statements, response is going to be loaded with
					 // the return value every time, and we'll test for response
					 // in all the if statements, and return the value of response
					 // at the end of this code
					 Object value1 = row1[_columnToSort];

					 if(_columnToSort == 0 && value1 instanceof String)// the split form of the first column is in the last column
					 {
		
						 JNfxStringUtils.SplitString[] ss1 = null;
						 JNfxStringUtils.SplitString[] ss2 = null;
						 // Rows of different lengths compare as equal and log a warning. Null
						 // split arrays also compare as equal.
						 if(row1.length == row2.length)
						 {
							 ss1 = (JNfxStringUtils.SplitString[])row1[row1.length-1];
							 ss2 = (JNfxStringUtils.SplitString[])row2[row2.length-1];
							 if(ss1 != null && ss2 != null)
								 response = JNfxStringUtils.splitStringSmartStringCompare(ss1,ss2);
						 }
						 else
							 _logger.log(FxCoreLevel.WARNING, "The rows being compared do not have the same number of columns");
					 }
					 // If two selected row doesn't have the same length, don't sort. 
					 
					 else // Original comparator process when comparing other values.
					 {
						 response = super.compare(comp1,comp2); //Call original compare()
					 }
					
				 }
			 }
			 // now, return the properly adjusted response
			 return response;		
		 }
	}
}
