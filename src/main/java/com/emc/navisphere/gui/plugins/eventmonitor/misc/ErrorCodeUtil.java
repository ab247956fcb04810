/*
 * Loads error code ranges from the XML range document and answers queries on them. The constructor
 * parses the document once into ErrorCodeRange entries, merging entries that share a category and
 * severity key. getRanges collects the ranges for chosen major categories and severities,
 * optionally taking threshold, interval and waiting time from group nodes.
 * getErrorSevCatByEventDesc works the other way, finding which severity and major category groups
 * a template's event ranges cover completely. Range objects are shared, not copied, so values set
 * by one call remain for the next.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.builders.EmUIBuilder;
import com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold.GroupNode;

import java.util.ArrayList;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ErrorCodeUtil{

    /**
     * Holds one entry per distinct major, minor and severity key, in order of first appearance in
     * the XML.
     */
    private ArrayList _errorRangeList = new ArrayList();
    
    public ErrorCodeUtil(int rangeType){
        // rangeType is passed to every Range built from the document.
        _readXmlFile(rangeType);
    }

    protected void _readXmlFile(int rangeType){
            
        try{
                
                NodeList rangeList = null;
                EmUIBuilder builder = EmUIBuilder.getInstance();
                // make sure the XML document is built
                builder.buildErrorCode();
                // Both documents are built before the range document is read, because the parse
                // needs getErrCodeRangeXmldoc to return a built document.
                builder.buildErrorCodeRange();
                // then go on with the parsing
                Node rangeNode = builder.getErrCodeRangeXmldoc().getFirstChild();

                // Each child of the first node is one range element. Children without attributes,
                // such as whitespace text, are skipped below.
                rangeList = rangeNode.getChildNodes();

                String majorCatStr = null;
                String minorCatStr = null;
                String severityStr = null;
                String min = null;
                String max = null;

                for (int i = 0, total = 0; i < rangeList.getLength() ; i++) {

                    Node value = rangeList.item(i);
                    
                    if (value != null && value.hasAttributes()) {

                        NamedNodeMap nodeInfo = value.getAttributes();

                        try {
                            // When an attribute is missing, getNamedItem returns null and the
                            // resulting NullPointerException is swallowed. The variable then keeps
                            // the value from the previous element, or null for the first element.
                            majorCatStr = nodeInfo.getNamedItem("MajorCategory").getNodeValue();
                        } catch (NullPointerException npe) {
                        }

                        try {

                            minorCatStr = nodeInfo.getNamedItem("MinorCategory").getNodeValue();
                        } catch (NullPointerException npe) {
                        }

                        try {
                            severityStr = nodeInfo.getNamedItem("Severity").getNodeValue();
                        } catch (NullPointerException npe) {
                        }
                        try {
                            min = nodeInfo.getNamedItem("min").getNodeValue();
                        } catch (NullPointerException npe) {
                        }
                        try {
                            max = nodeInfo.getNamedItem("max").getNodeValue();
                        } catch (NullPointerException npe) {
                        }

                        // EmConstants maps the category and severity strings to IDs. The min and
                        // max strings are passed to Range as they are.
                        ErrorCodeRange errorCodeRange = new ErrorCodeRange(
                        EmConstants.getMajorCategoryIDByString(majorCatStr),
                        EmConstants.getMinorCategoryIDByString(minorCatStr),
                        EmConstants.getSeverityIDByString(severityStr),
                        new Range(min, max, rangeType));

                        _addARange(_errorRangeList, errorCodeRange);                   
                    }
                }
         }catch(Exception ex){
             // Any other error stops the parse, and the ranges added so far stay in the list.
             System.err.println(this.getClass().toString()+"-"+ex.toString());
         }
    }
	
	
   /**
    * If an entry with the same key exists, ecr's ranges are appended to it. Only a new key adds
    * ecr itself to the list.
    */
   protected void _addARange(ArrayList rangeList, ErrorCodeRange ecr) {

       int size = rangeList.size();

       for (int i = 0; i < size; i++) {

           ErrorCodeRange existingEcr = (ErrorCodeRange)rangeList.get(i);
           if (existingEcr.isSameCatSev(ecr)) {
               existingEcr.addRangeList(ecr.getRangeList());
               return;
           }
       }
       // not already in the list, add it
       rangeList.add(ecr);
   }

    /**
     * Returns the ranges of every entry whose major category and severity are both in the given
     * lists; the minor category is not checked. The lists must hold Integer values, because
     * contains compares with Integer.equals. For example, major IDs [2] and severity IDs [1, 3]
     * collect every range keyed 2/1 or 2/3.
     */
    public ArrayList getRanges(ArrayList majorCatIDs, ArrayList sevIDs) {

        ArrayList ranges = new ArrayList();
        ArrayList rangeList = null;
        
        
        int size = _errorRangeList.size();
        for (int i = 0; i < size; i++) {

            ErrorCodeRange ecr = (ErrorCodeRange)_errorRangeList.get(i);
            Integer temp1 = new Integer(ecr.getMajorCategory());
            Integer temp2 = new Integer(ecr.getSeverity());
            int iTemp1 = temp1.intValue();
            int iTemp2 = temp2.intValue();
            if (majorCatIDs.contains(temp1)) {
                if (sevIDs.contains(temp2)) {
                    rangeList = ecr.getRangeList();
                    
                    for (int j = 0; j < rangeList.size(); j++) {

                        // The same Range objects are added, not copies, so changes to the result
                        // reach the stored entries.
                        ranges.add(rangeList.get(j));

                    }
                }
            }
        }
        return ranges;
    }

    /**
     * Makes the same selection as the two-argument form. When the group node list has a node for
     * the entry's major category and severity, that node's threshold, interval and waiting time
     * are first set on each Range. These are the stored objects, so the values persist into later
     * calls.
     */
    public ArrayList getRanges(ArrayList majorCatIDs, ArrayList sevIDs, ArrayList GroupNodes) {
        ArrayList ranges = new ArrayList();
        ArrayList rangeList = null;
        
        
        int size = _errorRangeList.size();
        for (int i = 0; i < size; i++) {

            ErrorCodeRange ecr = (ErrorCodeRange)_errorRangeList.get(i);
            Integer temp1 = new Integer(ecr.getMajorCategory());

            Integer temp2 = new Integer(ecr.getSeverity());
            int iMajorCategory = temp1;
            int iSeverity = temp2;

            if (majorCatIDs.contains(temp1)) {
                if (sevIDs.contains(temp2)) {
                    rangeList = ecr.getRangeList();

                    GroupNode myGroupNode = GroupNode.getNodeFromList(GroupNodes, iMajorCategory, iSeverity);
 
                    for (int j = 0; j < rangeList.size(); j++) {
                        Range myRange = (Range)rangeList.get(j);

                        if (myGroupNode != null) {
                            myRange.setThreshold(myGroupNode.getThresholdValue());
                            myRange.setInterval(myGroupNode.getIntervalValue());
                            myRange.setWaitingTime(myGroupNode.getWaitingTimeValue());
                        }
                        ranges.add(myRange);

                    }
                }
            }
        }
        return ranges;
    
    }    
    
    /**
     * Clears the three output lists, then tests each of the 36 pairs of severity 1 to 4 and major
     * category 1 to 9. A pair whose full range list is entirely matched by eventRanges adds its
     * IDs and a GroupNode to the outputs. A pair that is not fully matched, but has an event
     * passing _hasExplicitEvents, sets errsExist. That clears the two ID lists at the end, while
     * selectedNodes keeps its nodes.
     */
    public void getErrorSevCatByEventDesc(ArrayList eventRanges, ArrayList selectedMajorCatIDs, ArrayList selectedSevIDs, ArrayList selectedNodes) {

        /*
        * If a <severity, majcat> pair has explicit entries in the template
        * but its entire group was not selected, errsExist is set and the
        * selected IDs are cleared before returning.
        */

        int lastSev = 4;
        int firstSev = 1;

        int lastMajcat = 9;
        int firstMajcat = 1;

        selectedMajorCatIDs.clear();
        selectedSevIDs.clear();
        selectedNodes.clear();

        JNfxResourceManager appResMgr = new JNfxResourceManager("EventMonitorRsc");

        boolean errsExist = false;

        for (int severity = firstSev; severity <= lastSev; ++severity) {

            for (int majCat = firstMajcat; majCat <= lastMajcat; ++majCat) {

                // Single-element lists let each pair reuse the list-based getRanges.
                ArrayList sevIDs = new ArrayList();
                ArrayList majcatIDs = new ArrayList();

                Integer sevID = new Integer(severity);
                Integer majCatID = new Integer(majCat);

                sevIDs.add(sevID);
                majcatIDs.add(majCatID);

                ArrayList fullRanges = getRanges( majcatIDs, sevIDs );

                // _subSetOf also copies the template's interval, threshold and waiting time onto
                // the matching stored ranges, so the first range given to GroupNode carries the
                // template's values. An empty full list is never a subset, so get(0) always finds
                // an element here.
                if( _subSetOf( fullRanges, eventRanges ) ) {

                    selectedMajorCatIDs.add(majCatID);

                    selectedSevIDs.add(sevID);

                    // add this entry to the data returned
                    GroupNode node = new GroupNode(severity,
                                                   majCat,
                                                   appResMgr.getString(EmConstants.MajorCategoryIDString[majCat-1]),
                                                   (Range)fullRanges.get(0));

                    selectedNodes.add(node);
                    
                } else {                    // != subset of specified array

                    if( _hasExplicitEvents( fullRanges, eventRanges) )
                        errsExist = true;
                }
            }
        }

        if( errsExist ) {
            selectedMajorCatIDs.clear();
            selectedSevIDs.clear();
        }
    }

    /**
     * returns true if template range requested is subset of the full
     * range available (for which the template is valid)
     */
    protected boolean _subSetOf(ArrayList fullRange, ArrayList templateRange) {
        // With one full range, any template range equal to it is enough. With more, each template
        // range equal to some full range adds one to count, and the result is true only when count
        // reaches the full list's size. For example, with three full ranges, a template holding
        // all three gives 3 and true, while two of them give 2 and false.
        boolean subsetFound = false;
        int count = 0;

        for (int i = 0; i < templateRange.size(); i++) {

            Range templateThis = (Range)templateRange.get(i);

            
            if (fullRange.size() == 1) {
                if (isInList(fullRange, templateThis) ) {
                    subsetFound = true;
                    break;
                }
            } else {
               if (isInList(fullRange, templateThis)) {
                    count++;
               }
            }

        }

        if (fullRange.size() > 1) {
            if (count == fullRange.size())
                subsetFound = true;
        }

        return subsetFound;
    }

    protected boolean isInList(ArrayList fullRange, Range templateRange) {

        // Finds the first range equal to templateRange by Range.equals. As a side effect, on a
        // match it copies the template's interval, threshold and waiting time into that stored
        // range.
        boolean found = false;
        for (int j = 0; j < fullRange.size(); j++) {
            Range fullRangeThis = (Range)fullRange.get(j);
            if (fullRangeThis.equals(templateRange)) {
                fullRangeThis.setInterval(templateRange.getInterval());
                fullRangeThis.setThreshold(templateRange.getThreshold());
                fullRangeThis.setWaitingTime(templateRange.getWaitingTime());

                found = true;
                break;
            }
        }
        return found;
    }

    protected boolean _hasExplicitEvents(ArrayList fullRange, ArrayList templateRange) {

        // Returns true as soon as any template range passes withinRange against any full range.
        // This flags a group that the template touches but does not cover completely.
        for( int i = 0; i < templateRange.size(); i++ ) {
            Range tRange = (Range) templateRange.get(i);

            for( int j = 0; j < fullRange.size(); j++ ) {
                if( tRange.withinRange( (Range) fullRange.get(j) ) )
                    return( true );
            }
        }

        return( false );
    }
}
