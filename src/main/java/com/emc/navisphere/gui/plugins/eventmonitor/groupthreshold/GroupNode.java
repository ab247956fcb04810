/*
 * Represents one row of the group-threshold tree. A row is either a root or severity group that
 * only holds a child array, or a leaf for one severity and category pair. A leaf carries a
 * threshold count, an interval and a waiting time. Each of these values is kept twice: as an int
 * for editing and as a display string built from it. The numeric constructors and every setter
 * fill both forms, so table cells match the values. The static lookup finds a saved leaf by
 * category and severity and returns a copy, so editing the returned node leaves the list entry
 * untouched.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.Range;

import java.util.ArrayList;

public class GroupNode
{
    private JNfxResourceManager _rscMgr = new JNfxResourceManager(
                                              "EventMonitorRsc");
    String           _strNodeName = null;
    /**
     * These defaults are kept only by the name, severity and category constructor, which sets no
     * values. Such a leaf shows a threshold of 1, one minute and zero minutes, matching the int
     * defaults of 1, 1 and 0 below.
     */
    String           _strThreshold = "1";  
    String           _strInterval = _rscMgr.getString("STR_ONE_MIN");
    String           _strWaitingTime = _rscMgr.getString("STR_ZERO_MIN");
    Object[]         _children = null;
    boolean          _bLeaf = false;

    // attibute
    private int      _threshold = 1;
    private int      _interval  = 1;
    private int      _waitingTime = 0;
    private int      _severity = 0;
    private int      _category = 0;
    
    /**
     * Builds the root: it is not a leaf, its name and strings are empty and its values are zero.
     * The model sets its name afterwards with setNodeName.
     */
    public GroupNode()
    {
        _strNodeName = "";
        _bLeaf = false;
        _strThreshold = "";
        _strInterval = "";
        _strWaitingTime = "";
        
        _threshold = 0;
        _interval  = 0;
        _waitingTime = 0;   
    }
    
    /**
     * Builds a severity group node. It is not a leaf, so the tree reads its children rather than
     * its values, and its value cells show empty strings.
     */
    public GroupNode(String str)
    {
        _strNodeName = str;
        _bLeaf = false;
        _strThreshold = "";
        _strInterval = "";
        _strWaitingTime = "";
        
        _threshold = 0;
        _interval  = 0;
        _waitingTime = 0;
    }
    
    public GroupNode(String str, int threshold, int interval, int waitingTime)
    {
        _strNodeName = str;
        _threshold = threshold;
        _interval  = interval;
        _waitingTime = waitingTime;
        _bLeaf = true;
               
        // The threshold shows as a bare count, while the interval and waiting time go through
        // _convertToString; for example 150 shows as 2 hours and 30 minutes.
        _strThreshold = String.valueOf(_threshold);  
        _strInterval = _convertToString(_interval);
        _strWaitingTime = _convertToString(_waitingTime);
    }
    
    public GroupNode(int severity, int category, String strOutput, int threshold, int interval, int waitingTime)
    {
        _severity = severity;
        _category = category;
        _strNodeName = strOutput;
        _threshold = threshold;
        _interval  = interval;
        _waitingTime = waitingTime;
        _bLeaf = true;
               
        _strThreshold = String.valueOf(_threshold);  
        _strInterval = _convertToString(_interval);
        _strWaitingTime = _convertToString(_waitingTime);
    }
    
    /**
     * Takes all three values from the Range, so r must not be null.
     */
    public GroupNode(int severity, int category, String str, Range r)
    {
        _severity = severity;
        _category = category;
        _strNodeName = str;
        _threshold = r.getThreshold();
        _interval  = r.getInterval();
        _waitingTime = r.getWaitingTime();
        _bLeaf = true;
               
        _strThreshold = String.valueOf(_threshold);  
        _strInterval = _convertToString(_interval);
        _strWaitingTime = _convertToString(_waitingTime);
    }
    
    /**
     * Builds a leaf that keeps the field defaults for its values and strings; the model uses it
     * for categories with no saved settings.
     */
    public GroupNode(String str, int severity, int category)
    {
        _strNodeName = str;
        _severity = severity;
        _category = category;
        _bLeaf = true;        
    }
    
    /**
     * Copies every value and display string but not the children, which stay null. getNodeFromList
     * uses it to hand out independent leaf copies.
     */
    public GroupNode(GroupNode node)
    {
        _severity = node._severity;
        _category= node._category;
        
        _strNodeName = node._strNodeName;
        _threshold = node._threshold;
        _interval = node._interval;
        _waitingTime = node._waitingTime;
        _bLeaf = node._bLeaf;
        
        _strThreshold = node._strThreshold;
        _strInterval = node._strInterval;
        _strWaitingTime = node._strWaitingTime;
    }
    
    public Object[] getChildren()
    {
        return _children;
    }
    
    public void setChildren(Object[] children)
    {
        _children = children;
    }
    
    public boolean isLeaf()
    {
        return _bLeaf;
    }
    
    public int getThresholdValue()
    {
        return _threshold;
    }
    
    public int getIntervalValue()
    {
        return _interval;
    }
    
    public int getWaitingTimeValue()
    {
        return _waitingTime;
    }
    
    public String getThreshold()
    {
        return _strThreshold;
    }
    
    public String getInterval()
    {
        return _strInterval;
    }
    
    public String getWaitingTime()
    {
        return _strWaitingTime;
    }
    
    public String toString()
    {
        return _strNodeName;
    }
    
    public int getSeverity()
    {
        return _severity;
    }
    
    public int getCategory()
    {
        return _category;
    }
    
    public void setThreshold(int threshold)
    {
        _threshold = threshold;  
        _strThreshold = Integer.toString(threshold);
    }
    
    public void setInterval(int interval)
    {
        _interval = interval;
        // Unlike the constructors and setWaitingTime, this always shows plain minutes, so 120
        // displays as 120 with the minutes label instead of as hours.
        _strInterval = Integer.toString(interval) + _rscMgr.getString("STR_MINS");
    }
    
    public void setWaitingTime(int waitingTime)
    {
        _waitingTime = waitingTime;
        _strWaitingTime = _convertToString(waitingTime);
    }
    
    /**
     * Splits the minutes into hours and a remainder only when there are at least two whole hours.
     * For example, 150 gives hour 2 and min 30, so it shows the hour label and then 30 with the
     * minutes label. 120 shows only the hour part. 90 gives hour 1, which takes the else branch
     * and shows 90 minutes.
     */
    private String _convertToString(int value)
    {
        String strHour = "";
        String strMin  = "";

        int hour = value/60;
        if (hour > 1)
        {
            int min = value - hour*60;
            strHour = hour + _rscMgr.getString("STR_HRS");
            if (min > 0)
            {
               strMin = Integer.toString(min) + _rscMgr.getString("STR_MINS");
            }

        }
        else
        {
            strMin = Integer.toString(value) + _rscMgr.getString("STR_MINS");
        }
        return strHour + strMin;
    }
    
    /**
     * Scans the list in order and returns a copy of the first node whose category and severity
     * both match, or null when none does. Every element must be a GroupNode, or the cast throws.
     */
    public static GroupNode getNodeFromList (ArrayList list, int category, int severity)
    {
        for (int i=0; i< list.size(); i++)
        {
           GroupNode node = (GroupNode)list.get(i);
           if(category == node.getCategory() && severity == node.getSeverity())
           {
               return new GroupNode(node);
           }
        }
        return null;
    }
    
    public void setNodeName(String str)
    {
        _strNodeName = str;
    }
}
