/*
 * Builds one section of a health report as a node in a tree: siblings are linked through
 * next/prev, and the constructor that takes a parent appends the new node to that parent's child
 * list. Each entry either filters log entries with a LogFilterSet built from its filter strings
 * or, when it has no filters, runs its InternalReport. The results become text lines in data,
 * which outputList prints by walking the siblings and recursing into children. Log entries arrive
 * either in a stream, through filterInit, filterEntry for each entry and then filterFinish, or all
 * at once through process and doFilter. The HealthReport detail level picks brief counts,
 * per-device tallies or raw lines, and a failure threshold on the match count can set health to 4.
 */
package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.oldframework.LogAnalysis.filtering.LogFilterSet;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

public class  ReportEntry
{
    /**
     * Sibling links; the first child's prev stays null and the last sibling's next stays null,
     * which ends outputList.
     */
    private ReportEntry next;
    private ReportEntry prev;
    /**
     * Head and tail of the child list; last_child lets the parent constructor append in constant
     * time.
     */
    private ReportEntry first_child;
    private ReportEntry last_child;

    private String ident = null;

    private String descText = null;
    private boolean descDecorate = true;
    private Vector descComments = new Vector();
    private int descCommentIndent = 5;

    private String label = null;
    /**
     * Maximum number of matched entries kept as raw lines; zero or less means no limit.
     */
    private int overflow = 0;

    private String cap_action = null;
    private String cap_device = null;
    private boolean _createCapIssue = false;

    private ReportHeader hdr = new ReportHeader();
    private ReportHeader ftr = new ReportHeader();
    private Vector data = new Vector();
    /**
     * Number of matching log entries; -1 until filtering starts. checkHealth, brief output and the
     * haveData test in output all read it.
     */
    private int linecount = -1;

    private Vector filter = new Vector();            // Vector of strings
    private EntryListModel filtered_data;

    private InternalReport.Instance report_type = null;

    private int pass = 1;
    private int severity;
    /**
     * Index passed to hr.addToBucket; a negative value means no per-device bucket counts are
     * collected.
     */
    private int bucket = -1;
    private int control = 0;

    /**
     * Enumeration index for hr.addToEnumeration (negative means none); enum_src 0 takes the key
     * value as hex, a positive value picks that extended status field, and a negative value feeds
     * 0.
     */
    private int enumeration = -1;
    private int enum_src = -1;

    private int bucket_ind_threshold = 0;
    private int bucket_agg_threshold = 0;

    private boolean brief_ok = false;
    private boolean brief_only = false;
    private boolean fru_counts_ok = false;

    private boolean hidden = false;

    private boolean spa_selected = false;
    private boolean spb_selected = false;

    /**
     * Streaming state, created by filterInit and read by filterEntry and filterFinish; it stays
     * null when the entry has no filters.
     */
    private LogFilterSet filterSet = null;
    private Hashtable fruMap = null;
    private EntryListModel resultBuf = null;

    private String default_threshold_type = null;
    /**
     * Created lazily by either threshold setter; null means health is never changed by this entry.
     */
    Threshold failure_check = null;

    /**
     * Takes effect only if it is called before setFailThresholdLimit creates the Threshold;
     * setFailThresholdType does not consult it.
     */
    public void setDefaultThresholdType(String _t) {
        default_threshold_type = _t;
    }

    public void setFailThresholdType(String _t) {
        if (failure_check == null) failure_check = new Threshold();
        failure_check.setType(_t);
    }

    /**
     * The default type is applied only when this call creates the Threshold, so an explicit type
     * set earlier is kept.
     */
    public void setFailThresholdLimit(int _l) {
        if (failure_check == null) {
            failure_check = new Threshold();
            if (default_threshold_type != null) failure_check.setType(default_threshold_type);
        }
        failure_check.setLimit(_l);
    }

    public void setIdent(String _i) { ident = _i; }
    public void setLabel(String _l) { label = _l; }
    public void setDescText(String _d) { descText = _d; }
    public void setCapDevice(String _cd) { cap_device = _cd; }
    public void setCapAction(String _ca) { cap_action = _ca; }
    public void setCreateCapIssue(boolean _flag) { _createCapIssue = _flag; }
    public void setSpaSelected(boolean _flag) { spa_selected = _flag; }
    public void setSpbSelected(boolean _flag) { spb_selected = _flag; }
    public void setPass(int _pass) { pass = _pass; }
    public void setBucket(int _bucket) { bucket = _bucket; }
    public void setControl(int _control) { control = _control; }
    public void setBucketIndividualThreshold(int _threshold) { bucket_ind_threshold = _threshold; }
    public void setBucketAggregateThreshold(int _threshold) { bucket_agg_threshold = _threshold; }

    public String getIdent() { return ident; }
    public String getLabel() { return label; }
    public String getDescText() { return descText; }
    public String getCapDevice() { return cap_device; }
    public String getCapAction() { return cap_action; }
    public boolean getCreateCapIssue() { return _createCapIssue; }
    public boolean getSpaSelected() { return spa_selected; }
    public boolean getSpbSelected() { return spb_selected; }
    public int getPass() { return pass; }
    public int getControl() { return control; }
    public int getBucketIndividualThreshold() { return bucket_ind_threshold; }
    public int getBucketAggregateThreshold() { return bucket_agg_threshold; }

    public void setDescUndecorated() { descDecorate = false; }
    public void addDescComment(String _comment) { descComments.add(_comment); }
    public void setDescCommentIndent(int _indent) { descCommentIndent = _indent; }

    public void setReportType(String _a) { report_type = InternalReport.find(_a); }
    public void setBriefOk() { brief_ok = true; }
    public void setBriefOnly() { brief_only = true; }
    public void setFruCountsOk() { fru_counts_ok = true; }
    public void setHidden() { hidden = true; }
    public void setEnumeration(int _i) { enumeration = _i; }
    public void setEnumSource(int _i) { enum_src = _i; }

    public void setPrev(ReportEntry _re) { prev = _re; }
    public void setNext(ReportEntry _re) { next = _re; }
    public void setOverflow(int _i) { overflow = _i; }

    public InternalReport.Instance getReportType() { return report_type; }
    public ReportEntry getNext() { return next; }
    public ReportEntry getChildren() { return first_child; }
    public int getEnumeration() { return enumeration; }

    public void addData(String _s) { data.add(_s); }
    public void addFilter(String _s) { filter.add(_s); }

    public void setHeadText(String _head) { hdr.setText(_head); }
    public void setHeadBracketType(int _bracket) { hdr.setBracket(_bracket); }
    public void setHeadBracketChar(char _char) { hdr.setDelimChar(_char); }
    public void setHeadVisibility(int _v) { hdr.setVisibility(_v); }
    public void setHeadSpacing(int _spaces) { hdr.setLeadin(_spaces); }
    public void setFootText(String _foot) { ftr.setText(_foot); }
    public void setFootBracketType(int _bracket) { ftr.setBracket(_bracket); }
    public void setFootBracketChar(char _char) { ftr.setDelimChar(_char); }
    public void setFootVisibility(int _v) { ftr.setVisibility(_v); }
    public void setFootSpacing(int _spaces) { ftr.setLeadout(_spaces); }
    /**
     * One value sets both the header's lead-out and the footer's lead-in, the blank lines between
     * the header and the body and between the body and the footer.
     */
    public void setInternalSpacing(int _spaces) { hdr.setLeadout(_spaces); ftr.setLeadin(_spaces); }

    /**
     * Brief mode shows only a count. Example: brief_ok set, fru_counts_ok clear and detail 2 gives
     * brief; with fru_counts_ok set, detail 2 gives FRU counts instead. brief_only forces brief at
     * any detail level.
     */
    private boolean modeBrief(HealthReport hr)
    {
        int rpt_detail = hr.getReportDetail();

        return( brief_only || ( brief_ok && ( ( rpt_detail == 1) || ( (fru_counts_ok == false) && (rpt_detail == 2) ) ) ) );
    }

    /**
     * FRU count mode needs fru_counts_ok and a detail level of 2 or 3.
     */
    private boolean modeFruCounts(HealthReport hr)
    {
        int rpt_detail = hr.getReportDetail();

        return( fru_counts_ok && ( ( rpt_detail == 2) || ( rpt_detail == 3) ) );
    }

    private boolean modeHidden(HealthReport hr)
    {
        return hidden;
    }

    /**
     * Orders device-name keys so tally lines come out alphabetically.
     */
    private final Comparator stringsort = new Comparator()
    {
        public int compare(Object o1, Object o2)
        {
            return ((String)o1).compareTo((String)o2);
        }
    };

    /**
     * Orders log entries by device name, used when the report sort key is 2.
     */
    private final Comparator frusort = new Comparator()
    {
        public int compare(Object o1, Object o2)
        {
            return ((com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry)o1).getDevice().compareTo(((com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry)o2).getDevice());
        }
    };

    public ReportEntry()
    {
    }

    /**
     * Appends this entry as the last child of _par; prev is linked only when the parent already
     * has children.
     */
    public ReportEntry( ReportEntry _par)
    {
        if( _par.first_child == null)
            _par.first_child = this;
        else
        {
            _par.last_child.next = this;
            prev = _par.last_child;
        }
        _par.last_child = this;
    }

    /**
     * Tests the current linecount against the threshold and can only raise health to 4, never
     * lower it.
     */
    private void checkHealth( HealthReport hr)
    {
        if( failure_check != null) {
            if( failure_check.test( linecount)) hr.setHealth( 4);
        }
    }

    /**
     * With no filters, filterSet stays null, so filterEntry ignores every entry and filterFinish
     * falls back to the internal report. The tally map is built only for counts or buckets, and
     * the raw buffer only when lines may be printed.
     */
    public void filterInit( HealthReport hr)
    {
        if( (filter == null) || (filter.size() <= 0))
            return;
        filterSet = LogFilterSet.factory( filter, ident);
        filterSet.setEnable( true);
        linecount = 0;
        if( modeFruCounts( hr) || (bucket >= 0)) fruMap = new Hashtable();
        if( (modeBrief( hr) == false) && (modeHidden( hr) == false)) resultBuf = new EntryListModel();
    }

    /**
     * Every match is counted in linecount, including matches beyond the overflow limit, so the
     * count shown in brief mode and the threshold test both see the full total.
     */
    public void filterEntry( HealthReport hr, Entry ent)
    {
        if( filterSet == null)
            return;
        if( filterSet.match( ent) == false)
            return;

        linecount++;

        // In brief mode without an enumeration or bucket, only the count is needed.
        if( modeBrief( hr) && (enumeration < 0) && (bucket < 0)) return;

        if( enumeration >= 0) {
            int val;
            String fru = ent.getDevice();
            // Integer.parseInt throws NumberFormatException when the key value is not valid
            // hexadecimal.
            if( enum_src == 0) val = Integer.parseInt( ent.getKeyValue(), 16);
            else if( enum_src > 0) val = (int)ent.getExtendedStatus( enum_src);
            else val = 0;
            hr.addToEnumeration( enumeration, fru, val);
        }

        // Tallies matches per device name; three matches on the same device leave 3 under that
        // key.
        if( modeFruCounts( hr) || (bucket >= 0)) {
            String fru = ent.getDevice();
            Integer ival = (Integer)fruMap.get( fru);
            if( ival == null) fruMap.put( fru, new Integer( 1));
            else fruMap.put( fru, new Integer( ival.intValue() + 1));
        }

        // Raw mode keeps only the first overflow matches: with overflow 10 and 12 matches, 10 are
        // buffered while linecount reaches 12.
        if( (modeBrief( hr) == false) && (modeFruCounts( hr) == false) && (modeHidden( hr) == false)) {
            if( (overflow <= 0) || (linecount <= overflow))
                resultBuf.addElement( ent);
            return;
        }
    }

    /**
     * Ends a streaming pass: it turns the buffered state into bucket counts, CAP issues, the
     * health result and data lines.
     */
    public void filterFinish( HealthReport hr)
    {
        Cap cm = hr.getCap();

        if( hr.getDebug()) System.out.println( "filterFinish: "+ident);

        // Without a filter set the entry is an internal report, which produces its output here
        // instead.
        if( filterSet == null) {
            if( getReportType() != null) {
                getReportType().Invoke( hr, this);
            }
            if( hr.getDebug()) System.out.println( "(InternalReport)Health: "+Health.status( hr.getHealth()));
            return;
        }

        // Each device name is converted to a disk index with CapDisk.diskIndexFromBed before it is
        // added to the bucket.
        if( bucket >= 0) {
            Object sortobjs[] = fruMap.keySet().toArray();
            for( int i = 0; i < sortobjs.length; i++) {
                int frunum = CapDisk.diskIndexFromBed( (String)sortobjs[i]);
                Integer ival = (Integer)fruMap.get( sortobjs[i]);
                hr.addToBucket( bucket, frunum, ival);
            }
        }

        // The CAP issue is raised only when at least one log entry matched.
        if( _createCapIssue && (linecount > 0)) {
            CapIssue ci = new CapIssue( null, -1, "CAP_Critical", cap_device, descText, cap_action);
            cm.addIssue( ci);
        }

        checkHealth( hr);

        // Brief and hidden entries add no data lines; output prints the brief count from
        // linecount.
        if( (modeBrief( hr) == false) && (modeHidden( hr) == false)) {
            // FRU count mode emits sorted "device: count" lines and skips raw lines.
            if( modeFruCounts( hr)) {
                Object sortobjs[] = fruMap.keySet().toArray();
                Arrays.sort( sortobjs, stringsort);
                for( int i = 0; i < sortobjs.length; i++) addData( sortobjs[i]+": "+fruMap.get( sortobjs[i]));
                if( hr.getDebug()) System.out.println( "(FruCounts)Health: "+Health.status( hr.getHealth()));
                return;
            }
            // The note shows the full match count; the first overflow buffered entries are still
            // listed after it, and a CAP issue is added only when a Cap exists and issue
            // generation is on.
            if( (overflow > 0) && (linecount > overflow)) {
                addData( "*** Report contains "+linecount+" entries, use other analysis tools to investiage.");
                if( (cm != null) && hr.getGenIssues())
                    cm.addIssue( new CapIssue( null, -1, "CAP_Critical",
                            "Log",
                            "\""+descText+"\" report contains too many ("+linecount+") entries.",
                            cap_action+"  Use other analysis tools to investigate further."));
            }
            // Sort key 2 lists entries ordered by device; any other key keeps match order.
            if( hr.getSortKey() == 2) {
                Object sortobjs[] = resultBuf.toArray();
                Arrays.sort( sortobjs, frusort);
                for( int i = 0; i < sortobjs.length; i++) addData( (((Entry)sortobjs[i]).getText()));
                if( hr.getDebug()) System.out.println( "(FruSort)Health: "+Health.status( hr.getHealth()));
                return;
            }

            for( int i = 0; i < resultBuf. size(); i++) {
                Entry e = (Entry)resultBuf.get( i);
                addData( e.getText());
            }
            if( hr.getDebug()) System.out.println( "(Raw)Health: "+Health.status( hr.getHealth()));
            return;
        }
        if( hr.getDebug()) System.out.println( "(Brief/Hidden)Health: "+Health.status( hr.getHealth()));
    }

    /**
     * Filters the whole splat at once. Unlike the streaming path, every filtered entry is appended
     * as a raw line even past the overflow limit, where only the note is added.
     */
    public void doFilter( HealthReport hr, SplatObject splat)
    {
        Cap cm = hr.getCap();

        if( (filter == null) || (filter.size() <= 0))
            return;

        LogFilterSet fs = LogFilterSet.factory( filter, ident);
        EntryListModel out = LogFilterSet.applyFilter( fs, splat);
        linecount = out.size();
        checkHealth( hr);
        if( modeFruCounts( hr) || (bucket >= 0)) {
            // With no matches in count or bucket mode, no tallies, buckets or data lines are
            // produced.
            if( out.size() <= 0) return;
            Hashtable ht = new Hashtable();
            for( int i = 0; i < linecount; i++) {
                Entry e = (Entry)out.get( i);
                String fru = e.getDevice();
                Integer ival = (Integer)ht.get( fru);
                if( ival == null) ht.put( fru, new Integer( 1));
                else ht.put( fru, new Integer( ival.intValue() + 1));
            }
            if (bucket >= 0) {
                Object sortobjs[] = ht.keySet().toArray();
                for( int i = 0; i < sortobjs.length; i++) {
                    int frunum = CapDisk.diskIndexFromBed( (String)sortobjs[i]);
                    Integer ival = (Integer)ht.get( sortobjs[i]);
                    hr.addToBucket( bucket, frunum, ival);
                }
            }
            // Tally lines are written whenever the entry is not brief or hidden, including entries
            // that only have a bucket set.
            if( (modeBrief( hr) == false) && (modeHidden( hr) == false)) {
                Object sortobjs[] = ht.keySet().toArray();
                Arrays.sort( sortobjs, stringsort);
                for( int i = 0; i < sortobjs.length; i++) addData( sortobjs[i]+": "+ht.get( sortobjs[i]));
            }
            return;
        }
        if( (overflow > 0) && (linecount > overflow)) {
            addData( "*** Report contains "+linecount+" entries, use other analysis tools to investiage.");
            if( (cm != null) && hr.getGenIssues())
                cm.addIssue( new CapIssue( null, -1, "CAP_Critical",
                        "Log",
                        "\""+descText+"\" report contains too many ("+linecount+") entries.",
                        cap_action+"  Use other analysis tools to investigate further."));
        }
        if( hr.getSortKey() == 2) {
            Object sortobjs[] = out.toArray();
            Arrays.sort( sortobjs, frusort);

            for( int i = 0; i < sortobjs.length; i++) addData( (((Entry)sortobjs[i]).getText()));
            return;
        }
        for( int i = 0; i < out.size(); i++) {
            Entry e = (Entry)out.get( i);
            addData( e.getText());
        }
    }

    /**
     * Batch entry point: a non-empty filter list takes priority over the internal report type.
     */
    public void process( HealthReport hr, SplatObject splat)
    {
        if( hr.getDebug()) System.out.println( "Processing: "+ident);

        if( filter.size() > 0) doFilter( hr, splat);
        else if( getReportType() != null) getReportType().Invoke( hr, this);

        if( hr.getDebug()) System.out.println( "Health: "+Health.status( hr.getHealth()));
    }

    /**
     * spacing_done counts the blank lines already written; printed content resets it to 0 so the
     * next header or footer adds its full lead-in.
     */
    private int output( HealthReport hr, SimpleOutput so, int spacing_done)
    {
        int global_width = hr.getGlobalWidth();
        int long_width = hr.getLongWidth();

        if( hr.getDebug()) System.out.println( "Outputting: "+ident);

        // haveData decides whether a header or footer with visibility 2 is printed; matches or
        // children alone count as data.
        boolean haveData = ( (data != null) && (data.size() > 0) || (first_child != null) || (linecount > 0));

        spacing_done = hdr.output( so, haveData, global_width, spacing_done);

        // Brief lines pad "descText:" to long_width and then add the count, for example "Errors:"
        // padded to 20 columns followed by 12. Nothing is printed when there are no matches.
        if( modeBrief( hr) && (descText != null)) {
            if( linecount > 0) {
                String s = Util.pad( descText+":", ' ', long_width);
                so.writeLine( s+linecount);
                spacing_done = 0;
            }
        }
        else if( data.size() > 0) {
            if( descText != null) {
                // The decorated form pads the description with dashes to the global width to act
                // as a rule line.
                if( descDecorate) so.writeLine( Util.pad( descText+" ", '-', global_width));
                else so.writeLine( descText);
            }
            for( int i = 0; i < data.size(); i++) so.writeLine( (String)data.get( i));
            spacing_done = 0;
        }

        // Children are printed before this entry's footer, so the footer closes the whole nested
        // block.
        if( first_child != null) spacing_done = first_child.outputList( hr, so, spacing_done);

        spacing_done = ftr.output( so, haveData, global_width, spacing_done);

        return spacing_done;
    }

    /**
     * Prints this entry and each later sibling in order, passing the blank-line count from one to
     * the next.
     */
    public int outputList( HealthReport hr, SimpleOutput so, int spacing_done)
    {
        ReportEntry re = this;
        while( re != null) {
            spacing_done = re.output( hr, so, spacing_done);
            re = re.next;
        }

        return spacing_done;
    }

}
