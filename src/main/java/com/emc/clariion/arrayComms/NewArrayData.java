/*
 * Picks dataCount unused numbers, given a list of numbers already in use stored as decimal
 * strings. It first takes the gaps below the largest used value in ascending order, then counts up
 * from just past that value. getNewDataList rebuilds the gap list and then draws from it through
 * getNextValue, which falls back to the maximum once the gaps run out.
 */
package com.emc.clariion.arrayComms;

import java.util.ArrayList;
import java.util.Iterator;

public class NewArrayData {

    /**
     * This class is used to get next set of list data from a list of data,
     * Which could have holes in the list like... data is 2,3,4,7
     * and dataCount = 5, getNewDataList gives a array list which contains
     * 0, 1, 5, 6, 8.
     */
    private int _dataCount;
    private ArrayList _currentArrayData;
    private ArrayList _missingDataList = new ArrayList();
    /**
     * Starts at -1 and only ever rises, so it carries over between calls. An empty list leaves it
     * at -1.
     */
    private int _maxValue = -1;
    
    public NewArrayData(ArrayList currentArrayData, int dataCount) {
    
    
        _currentArrayData = currentArrayData;
        _dataCount = dataCount;
    
    }
    
    
    
    public ArrayList getNewDataList()
    {
        
        ArrayList requiredDataList = new ArrayList();
        // If dataCount is 0 the result is empty. With an empty current list the first loop breaks
        // at once and the second yields 0 through dataCount-1.
        int tempRaidId = -1;
    
        setMissingDataList();
        int i;
        for (i=0; i<_dataCount; i++)
        {
            tempRaidId = getNextValue();
            // Reaching the maximum means the gaps are used up, so the second loop fills the
            // remaining slots with max+1, max+2 and so on. Traced with 2,3,4,5,8,9 and dataCount
            // 6: the gaps 0,1,6,7 are taken, then 9 ends this loop and 10,11 follow.
            if (tempRaidId == getMaxValueForList(_currentArrayData))
            {
                break;
            }
            requiredDataList.add(tempRaidId+"");
        }
        for (; i<_dataCount; i++)
        {
            requiredDataList.add(++tempRaidId+"");
        
        }
    
        return requiredDataList;
    }
    
    
    private int getNextValue()
    {
        int requiredData = -1;
        if (_missingDataList.size() != 0)
        {
            requiredData = Integer.parseInt((String)_missingDataList.get(0));
            _missingDataList.remove(0);
        }
        else
        {
            /* No missing data points for given list,
               So Lets take data from the end of list
            */
            
            requiredData = getMaxValueForList(_currentArrayData);
        }
        return requiredData;
    }
    
    
    private void setMissingDataList()
    {
        int maxValueOfList = getMaxValueForList(_currentArrayData);

        // Builds the values 0 up to max-1 as strings. The maximum itself is in use, so only lower
        // values can be gaps.
        ArrayList completeList = getCompleteList(maxValueOfList);
        
        _missingDataList = getHolesInList(completeList);
    }
    
    private ArrayList getCompleteList(int noOfElementsInList)
    {
        ArrayList completeList = new ArrayList();
        
        for (int i=0; i<noOfElementsInList; i++)
        {
            completeList.add(i+"");
        }
        
        return completeList;
    }
    
    private ArrayList getHolesInList(ArrayList completeList)
    {
        
        Iterator itCompleteList = completeList.iterator();
        ArrayList holesInList = new ArrayList();
        
        Object data = null;
        while(itCompleteList.hasNext())
        {
            data = itCompleteList.next();
            if (!isPresentInCurrentList(data))
            {
                holesInList.add(data);
            }
        }
        
        return holesInList;
    }
    
    private boolean isPresentInCurrentList(Object data)
    {
        
        Iterator itCurrentList = _currentArrayData.iterator();
        while(itCurrentList.hasNext())
        {
            // Presence uses string equality, so an entry 05 counts as 5 for the maximum but does
            // not fill the gap 5.
            if ((itCurrentList.next()).equals(data))
            {
                return true;
            }
        }
        return false;
        
    }
    
    private int getMaxValueForList (ArrayList dataList)
    {

        Iterator it = dataList.iterator();
        while(it.hasNext())
        {
            // A non-numeric entry throws NumberFormatException.
            int currentValue = Integer.parseInt((String)it.next());
            if (currentValue > _maxValue)
            {
                _maxValue = currentValue;
            }
        }
        return _maxValue;
    }
    
    
    public static void main(String args[])
    {
        ArrayList tempDataList = new ArrayList();
        tempDataList.add("2");
        tempDataList.add("3");
        tempDataList.add("4");
        tempDataList.add("5");
        tempDataList.add("8");
        tempDataList.add("9");
        
        
        NewArrayData objNewArrayData = new NewArrayData(tempDataList, 6);

        objNewArrayData.getNewDataList();
        
        
    }
    
    
}
