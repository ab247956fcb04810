/*
 * Builds a text report from a line-based definition, where each "Keyword: value" line is matched
 * case-insensitively against a static handler table. Each handler either sets a report-wide option
 * or configures the current ReportEntry; Chapter lines form a doubly linked list and Section lines
 * create entries under the current chapter. A constructor parses the definition and then opens the
 * output. generate() lays explicit config values over the definition's defaults, trims the merged
 * log to the report window and runs every entry through init, per-log-entry filtering and
 * pass-ordered finishing before writing the chapter list. Buckets and enumerations are per-FRU
 * counters held alongside the entries.
 */
package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapDisk;
import com.emc.clariion.capdata.CapFbiSummary;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapSp;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.Entry;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.oldframework.LogAnalysis.filtering.LogFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class HealthReport
{
   /**
    * Sentinel used by loadConfig: a config detail, window or sort key equal to -1 leaves the value
    * from the report definition in place.
    */
   public static final int    DEFAULT            = -1 ;
   
   public static final int    DETAIL_BRIEF       = 1 ;
   public static final int    DETAIL_BRIEF_COUNTS = 2 ;
   public static final int    DETAIL_FULL_COUNTS = 3 ;
   public static final int    DETAIL_FULL        = 4 ;
   public static final int    DETAIL_HIDDEN      = 5 ;

   public static final int    SORT_DATE          = 1 ;
   public static final int    SORT_FRU           = 2 ;

   public static final int    REPORT_USER        = -2 ;

   public static final int    WINDOW_NONE        = 0 ;
   public static final int    WINDOW_RANGE       = 1 ;
   
   /**
    * Static, so setLock(true) makes generate() return at once on every HealthReport instance in
    * the process, not just one.
    */
   private static boolean     locked             = false ;
   
   /**
    * Head and tail of the doubly linked chapter list built by newChapter; a null head means the
    * definition contained no Chapter line.
    */
   private ReportEntry        report_head        = null ;
   private ReportEntry        report_tail        = null ;
   private ReportEntry        report_current_chapter = null ;
   /**
    * Entry that entry-level keywords apply to while parsing: the most recent Chapter or Section,
    * so one of these must precede such keywords.
    */
   private ReportEntry        report_current      = null ;
   
   /**
    * Range of pass numbers seen in Pass lines; produceReport finishes entries pass by pass from
    * min_pass to max_pass inclusive.
    */
   int                        min_pass           = 1 ;
   int                        max_pass           = 1 ;

   private CapObject          cap                = null ;
   private SplatObject        splat              = null ;
   private CapFbiSummary      fbi                = null ;   
   private String             report_title       = "Healthcheck" ;
   
   /**
    * Filled by loadMergedLogs; -1 entries and null dates mean no log was trimmed, e.g. before
    * generate or when log processing is inhibited.
    */
   private int                trimmed_entries    = -1 ;
   private String             trimmed_start_date = null ;
   private String             trimmed_end_date   = null ;

   private HealthReportConfig config             = null ;
   private Health             health_status      = new Health() ;
   
   private boolean            inhibit_mergelogs  = false ;
   private String             output_file        = "report.txt" ;
   
   /**
    * Set by DefaultWindow or the config; a positive value is passed as a string to the log's date
    * range, zero or less clears the range.
    */
   private int                report_window      = WINDOW_NONE ;
   private int                detail             = DETAIL_FULL ;
   private int                sort_key           = SORT_DATE ;
   
   private SimpleOutput       outf               = null ;
   
   private int                global_width       = 70 ;
   private int                short_width        = 14 ;
   private int                med_width          = 30 ;
   private int                long_width         = 50 ;
   
   private boolean            debug              = false ;
   private boolean            dump               = false ;
   private boolean            verbose            = false ;
   private boolean            issues             = false ;
   private boolean            decimal            = false ;

   /**
    * Per-bucket vectors indexed by FRU number holding Integer counts; num_buckets stays -1 until
    * initBuckets, so all bucket writes are ignored before that.
    */
   private int                num_buckets        = -1 ;
   private int                bucket_top         = -1 ;
   private Vector[]           buckets            = null ;

   /**
    * Per-enumeration tables mapping a FRU index to a table of LBA to occurrence count;
    * num_enumerations is -1 until initEnumerations.
    */
   private int                num_enumerations   = -1 ;
   private Hashtable[]        enumerations       = null ;
   
   /**
    * Cached result of getFlareRevision, computed on the first call and never recomputed.
    */
   private FlareRevision      flare              = null ;
   
   public HealthReportConfig
   getConfig() { return config ; }
   
   public int
   getReportDetail() { return detail ; }
   
   public int
   getGlobalWidth() { return global_width ; }
   
   public int
   getShortWidth() { return short_width ; }
   
   public int
   getMediumWidth() { return med_width ; }
   
   public int
   getLongWidth() { return long_width ; }
   
   public int 
   getSortKey() { return sort_key ; }
   
   public int
   getWindow() { return report_window ; }
   
   public boolean
   getDebug() { return debug ; }
   
   public boolean
   getInhibitMergelogs() { return inhibit_mergelogs ; } 
   
   public boolean
   getGenIssues() { return issues ; }
   
   public boolean
   getFormatDecimal() { return decimal ; }
   
   public int
   getHealth() { return health_status.getHealth() ; }
   
   public String
   getHealthString() { return health_status.status() ; }
   
   public CapObject
   getCapData() { return cap ; }
   
   public Cap
   getCap() { return (cap == null) ? null : cap.getCap() ; }
   
   public SplatObject
   getSplat() { return splat ; }
   
   public CapFbiSummary
   getFbi() { return fbi ; }
   
   public ReportEntry
   getCurrentReportEntry() { return report_current ; }
   
   public ReportEntry
   getCurrentChapter() { return report_current_chapter ; }
   
   public String
   getTitle() { return report_title ; }
   
   public int
   getTrimmedLogEntries() { return trimmed_entries ; }
   
   /**
    * Falls back to "<invalid date>" whenever no trimmed start date was recorded, e.g. before
    * generate has run.
    */
   public String
   getTrimmedLogStart() { return (trimmed_start_date == null) ? "<invalid date>" : trimmed_start_date ; }
   
   public String
   getTrimmedLogEnd() { return (trimmed_end_date   == null) ? "<invalid date>" : trimmed_end_date   ; }
   
   public void
   setCap( CapObject c ) { cap = c ; }  
   
   public void
   setSplat( SplatObject s ) { splat = s ; }
   
   public void
   setFbi( CapFbiSummary f ) { fbi = f ; }
   
   public void
   setHealth( int i ) { health_status.update( i ) ; }
   
   public void
   setGenIssues( boolean b ) { issues = b ; }
   
   public void
   setFormatDecimal( boolean b ) { decimal = b ; }
   
   public static void 
   setLock(boolean b) { locked = b ; }
   
   public void
   setCurrentReportEntry(ReportEntry re) { report_current = re ; }
   
   public void
   setCurrentChapter(ReportEntry re) { report_current_chapter = re ; }
   
   public void
   setInhibitMergelogs( boolean b ) { inhibit_mergelogs = b ; }
   
   public void
   setOutputFile( String s ) { output_file = s ; }
   
   public void
   setReportWindow( int i ) { report_window = i ; }
   
   public void
   setReportDetail( int i ) { detail = i ; }
   
   public void
   setReportTitle( String s ) { report_title = s ; }
   
   public void
   setGlobalWidth( int i ) { global_width = i ; }
   
   public void
   setShortWidth( int i ) { short_width = i ; }
   
   public void
   setMediumWidth( int i ) { med_width = i ; } 
   
   public void
   setLongWidth( int i ) { long_width = i ; }

   /**
    * Replaces any existing buckets, so counts gathered earlier are discarded; each bucket starts
    * as an empty Vector.
    */
   public void initBuckets( int size )
   {
      buckets     = new Vector[ size ] ;
      num_buckets = size ;

      for( int i = 0 ; i < size ; i++ )
      {
         buckets[i] = new Vector() ;
      }
   }

   /**
    * Adds count to the slot for fru in the given bucket, growing the vector when fru is past its
    * end. Example: on an empty bucket, addToBucket(0,5,3) makes get(5) throw, the vector is
    * resized to 6 with slots 0 to 4 null, and slot 5 becomes 3. A later addToBucket(0,5,2) makes
    * it 5, and addToBucket(0,2,1) finds null at slot 2 and stores 1.
    */
   public void addToBucket( int bucket, int fru, int count )
   {
      if( (bucket <  0) || (bucket >= num_buckets) ) return ;
      // bucket_top is the highest FRU index written to any bucket, so callers can size loops over
      // all buckets with one bound.
      if( fru > bucket_top ) bucket_top = fru ;
      try
      {
         Integer ival = (Integer) buckets[bucket].get( fru ) ;
         if( ival == null )
         {
            buckets[bucket].set( fru, new Integer( count ) ) ;
         }
         else
         {
            buckets[bucket].set( fru, new Integer( count + ival.intValue() ) ) ;
         }
      }
      catch( IndexOutOfBoundsException ex )
      {
         // Grow the bucket so that the fru index becomes addressable
         buckets[bucket].ensureCapacity( fru + 1 ) ;
         buckets[bucket].setSize( fru + 1 ) ;
         buckets[bucket].set( fru, new Integer( count ) ) ;
      }
   }

   /**
    * An index outside the bucket array yields null rather than an exception.
    */
   public Vector getBucket( int bucket )
   {
      try
      {
         return buckets[bucket] ;
      }
      catch( ArrayIndexOutOfBoundsException ex )
      {
         return null ;
      }
   }

   public int getBuckets()
   {
      return num_buckets ;
   }

   public int getBucketTop()
   {
      return bucket_top ;
   }
   
   public void initEnumerations( int size )
   {
      enumerations     = new Hashtable[ size ] ;
      num_enumerations = size ;

      for( int i = 0 ; i < size ; i++ )
      {
         enumerations[i] = new Hashtable() ;
      }
   }
   
   /**
    * Counts how often an LBA is reported for a disk; fru is a bed string converted to a disk index
    * with CapDisk.diskIndexFromBed, and the per-disk table is created on first use. Example: two
    * calls with the same fru and lba 100 leave a count of 2 under key 100.
    */
   public void addToEnumeration( int en, String fru, int lba )
   {
      Integer ilba = new Integer( lba ) ;
      if( (en < 0) || (en >= num_enumerations) ) return ;
      Integer ifru = new Integer( CapDisk.diskIndexFromBed( fru ) ) ;
      Hashtable ht = (Hashtable) enumerations[en].get( ifru ) ;
      if( ht == null )
      {
         ht = new Hashtable() ;
         enumerations[en].put( ifru, ht ) ;
      }
      Integer cnt = (Integer) ht.get( ilba ) ;
      if( cnt == null )
      {
         ht.put( ilba, new Integer(1) ) ;
      }
      else
      {
         ht.put( ilba, new Integer( cnt.intValue() + 1  ) ) ;
      }
   }

   /**
    * Unlike addToEnumeration, fru here is already a numeric disk index. Returns null for an
    * out-of-range enumeration or a disk with no recorded LBAs.
    */
   public Object[] getEnumerationKeys( int en, int fru )
   {
      Integer ifru = new Integer( fru ) ;
      if( (en < 0) || (en >= num_enumerations) ) return null ;
      Hashtable ht = (Hashtable) enumerations[en].get( ifru ) ;
      if( ht == null )
      {
         return null ;
      }
      return ht.keySet().toArray() ;     
   }
   
   /**
    * Every miss, whether the enumeration number, the disk or the LBA, is reported as a count of 0
    * instead of null.
    */
   public Integer getEnumerationData( int en, int fru, int lba )
   {
      Integer ilba = new Integer( lba ) ;
      Integer ifru = new Integer( fru ) ;

      if( (en < 0) || (en >= num_enumerations) ) return new Integer(0) ;
      Hashtable ht = (Hashtable) enumerations[en].get( ifru ) ;
      if( ht == null )
      {
         return new Integer(0) ;
      }
      Integer icnt = (Integer) ht.get( ilba ) ;
      return (icnt == null) ? new Integer(0)  : icnt ;     
   }
   
   public int getEnumerations()
   {
      return num_enumerations ;
   }
   
   /**
    * Widens the pass range to include i. Starting from 1..1, Pass 3 raises max_pass to 3 and Pass
    * 0 lowers min_pass to 0; the else-if is enough because min_pass never exceeds max_pass once
    * both are set.
    */
   public void
   updatePassLimits( int i )
   {
      if( min_pass > max_pass )
      {
         min_pass = i ;
         max_pass = i ;
      }
      else
      {
         if( i < min_pass ) min_pass = i ;
         else if( i > max_pass ) max_pass = i ;      
      }
   }

   /**
    * Derives the revision as the lesser of the SP A and SP B revisions, starting from a revision
    * built from an empty string and comparing it with each SP that is present. The result is
    * cached even when no cap is loaded, so a cap set afterwards does not change it.
    */
   public FlareRevision getFlareRevision()
   {
      if( flare != null ) return flare ;
      Cap array = getCap() ;
      flare = new FlareRevision( "" ) ;
      if( array == null ) return flare ;
      CapSp sp = array.getSpA() ;
      if( sp != null )
      {
         flare = flare.lesser( new FlareRevision( sp.getRevision() ) ) ;
      }
      sp = array.getSpB() ;
      if( sp != null )
      {
         flare = flare.lesser( new FlareRevision( sp.getRevision() ) ) ;
      }
      return flare ;
   }

   /**
    * Uses output_file, which a DefaultOutputFile line may have changed while the definition was
    * parsed; a failure is reported on stderr and rethrown.
    */
   private void openDefaultOutput() throws IOException
   {
      try
      {
         outf = new SimpleOutput( output_file ) ;
      }
      catch( IOException ex )
      {
         System.err.println( "Could not open output file \"" + output_file + "\"." ) ;
         throw ex ;
      }
   }

   /**
    * The definition is parsed before the output is opened, so a DefaultOutputFile keyword takes
    * effect when out is null. A non-numeric value for a numeric keyword throws
    * NumberFormatException out of the constructor.
    */
   public HealthReport( HealthReportConfig cfg, String out ) throws IOException
   {
      config = cfg ;
      debug  = config.getDebug() ;
      dump   = config.getDumpReport() ;
      verbose = config.getVerbose() ;
      issues = config.getGenIssues() ;
      decimal = config.getFormatDecimal() ;

      loadReportDef( cfg ) ;
      
      if( out != null )
      {
         try
         {
            outf = new SimpleOutput( out ) ;
         }
         catch( IOException ex )
         {
            System.err.println( "Could not open output file \"" + out + "\"." ) ;
            throw ex ;
         }
      }
      else
      {
         openDefaultOutput() ;
      }
   }
   
   /**
    * Same as the path constructor, but hands the list to SimpleOutput as the output target; a null
    * list falls back to the default output file.
    */
   public HealthReport( HealthReportConfig cfg, ArrayList out ) throws IOException
   {
      config = cfg ;
      debug  = config.getDebug() ;
      dump   = config.getDumpReport() ;
      verbose = config.getVerbose() ;
      issues = config.getGenIssues() ;
      decimal = config.getFormatDecimal() ;

      loadReportDef( cfg ) ;
      
      if( out != null )
      {
         outf = new SimpleOutput( out ) ;
      }
      else
      {
         openDefaultOutput() ;
      }
   }
   
   /**
    * Appends a chapter to the tail of the list and makes it both the current chapter and the
    * current entry, so following keyword lines configure the chapter itself.
    */
   public void newChapter( String s )
   {
      ReportEntry chapter = new ReportEntry() ;
      chapter.setIdent(s) ;
      
      if( report_head == null)
      {
         report_head = chapter ;
      }
      else
      {
         report_tail.setNext( chapter) ;
         chapter.setPrev( report_tail ) ;
      }         
      
      report_tail = chapter ;                  
      setCurrentChapter( chapter ) ;
      setCurrentReportEntry( chapter ) ;
      if( debug ) System.out.println( "Chapter: " + s ) ;
   }   
   
   /**
    * The section is built with the current chapter passed to its constructor and is not linked
    * into the chapter list here; produceReport reaches it only through the chapter's getChildren
    * chain.
    */
   public void newSection( String s )
   {
      ReportEntry section = new ReportEntry(getCurrentChapter()) ;
      section.setIdent(s) ;
      setCurrentReportEntry(section) ;
      if( debug ) System.out.println( "Section: " + s ) ;
   }

   /**
    * Always writes to the default output file, which the definition may have renamed through
    * DefaultOutputFile.
    */
   public HealthReport( HealthReportConfig cfg ) throws IOException
   {
      config = cfg ;
      debug  = config.getDebug() ;
      dump   = config.getDumpReport() ;
      verbose = config.getVerbose() ;
      issues = config.getGenIssues() ;
      decimal = config.getFormatDecimal() ;
      
      loadReportDef( cfg ) ;
      openDefaultOutput() ;
   }

   /**
    * Reads the definition line by line until the input is exhausted or a read fails, dispatching
    * each keyword to its handler with the current entry. Unknown keywords are reported on stderr
    * and skipped. Blank lines and lines whose first character is '#' are ignored.
    */
   void
   parseReportDef( SimpleInput inf )
   {
      SimpleOutput dumpf = null ;

      // In dump mode the definition is copied to dump.txt and the program exits
      if( dump )
      {
         // If dump.txt cannot be opened, dump mode is switched off and the definition is parsed
         // normally.
         try { dumpf = new SimpleOutput("dump.txt") ; }
         catch( IOException ex ) { dump = false ; }
      }
      
      if( !inf.ok() )
      {
         if( dump ) System.exit(0) ;
         return ;
      }
      
      while( inf.ok() )
      {
         String data ;
         
         try { data = inf.readLine() ; }
         catch( IOException ex )
         {
            if( dump ) System.exit(0) ;
            return ;
         }

         // Placed before the blank and comment checks so that every line, comments included, is
         // copied verbatim; nothing is parsed in dump mode.
         if( dump ) 
         {
            dumpf.writeLine( data ) ;
            continue ;
         }

         if( data.length() <= 0 ) continue ;
         if( data.charAt(0) == '#' ) continue ;
                        
         // Splits at the first colon only, so a value may itself contain colons. For example,
         // "HeaderText: Time: start" gives keyword "HeaderText" and value "Time: start". A line
         // with no colon becomes a keyword with an empty value.
         int colon_pos = data.indexOf(':') ;
         String keyword ;
         String value ;
         
         if( colon_pos < 0 )
         {
            keyword = data.trim() ;
            value   = "" ;
         }            
         else
         {
            keyword = data.substring( 0, colon_pos ).trim() ;
            value   = data.substring( colon_pos + 1 ).trim() ;
         }
         
         HealthReport.Instance handler = find( keyword ) ;
         if( handler != null )
         {
            ReportEntry current = getCurrentReportEntry() ;
            handler.Invoke( value, this, current ) ;
         }
         else
         {
            System.err.println( "HealthReport.parseReportDef: Could not process token " + keyword ) ;
         }
      }
      // In dump mode the whole program terminates here once the copy is complete.
      if( dump ) System.exit(0) ;
   }

   /**
    * A user-supplied report file takes priority over the built-in definition of the configured
    * report type.
    */
   private void
   loadReportDef( HealthReportConfig cfg ) throws IOException
   {
      SimpleInput inf ;

      if( cfg.getUserReportFile() != null )
      {
         inf = new SimpleInput( cfg.getUserReportFile() ) ;
      }
      else
      {
         inf = new SimpleInput( cfg.getReportType().getConfig() ) ;
      }
      parseReportDef( inf ) ;
   }

   /**
    * Runs at the start of generate, after the definition has set its defaults. It copies only
    * meaningful config values: detail, window and sort key when not -1, widths only when greater
    * than zero. The flags are re-read unconditionally.
    */
   private void
   loadConfig()
   {
      if( config == null ) return ;

      if( config.getReportDetail() != DEFAULT )
      {
         detail = config.getReportDetail() ;
      }
      if( config.getWindow() != DEFAULT )
      {
         report_window = config.getWindow() ;
      }
            
      if( config.getGlobalWidth() > 0 )
      {
         global_width = config.getGlobalWidth() ;
      }
      if( config.getShortWidth() > 0 )
      {
         short_width = config.getShortWidth() ;
      }
      if( config.getMediumWidth() > 0 )
      {
         med_width = config.getMediumWidth() ;
      }
      if( config.getLongWidth() > 0 )
      {
         long_width = config.getLongWidth() ;
      }
            
      if( config.getSortKey() != DEFAULT )
      {
         sort_key = config.getSortKey() ;               
      }
            
      debug  = config.getDebug() ;
      dump   = config.getDumpReport() ;
      verbose = config.getVerbose() ;
      issues = config.getGenIssues() ;
      decimal = config.getFormatDecimal() ;
   }
   
   /**
    * Restricts the SplatObject log to the report window and records the resulting start date, end
    * date and entry count. Example: window 7 calls setDateRange("7",""), and start index 10 with
    * end index 250 gives 240 trimmed entries.
    */
   private void
   loadMergedLogs()
   {
      EntryListModel trimmed_logs = null ;

      if( inhibit_mergelogs ) return ;
      if( trimmed_logs == null )
      {
         if( splat == null ) return ;
         trimmed_logs = splat.getLog() ;
      }
      if( trimmed_logs != null )
      {
         if( report_window > 0 )
         {
            trimmed_logs.setDateRange( Integer.toString(report_window),"" ) ;
         }
         else
         {
            trimmed_logs.setDateRange( null, null ) ;
         }

         trimmed_start_date = trimmed_logs.getStartDate() ;
         trimmed_end_date   = trimmed_logs.getEndDate() ;
         trimmed_entries    = trimmed_logs.getEndIndex () - trimmed_logs.getStartIndex() ;
      }
      else
      {
         trimmed_start_date = null ;
         trimmed_end_date   = null ;
         trimmed_entries    = -1 ;
      }
   }
   
   /**
    * Runs three phases over every chapter and, before each chapter, its children. First
    * filterInit; then each log entry is passed to filterEntry in that order, with a dot printed
    * every 1000 entries; then filterFinish, pass by pass. Because of the pass loop, every entry
    * with pass 1 finishes before any entry with pass 2 anywhere in the report.
    */
   private void
   produceReport()
   {
      int cnt = 0 ;
      
      System.out.print("Initializing: [") ;
      for( ReportEntry re = report_head ; re != null ; re = re.getNext() )
      {
         for( ReportEntry ch = re.getChildren() ; ch != null ; ch = ch.getNext() )
         {
            ch.filterInit( this ) ;
            System.out.print( '.' ) ;
            System.out.flush() ;
         }
         re.filterInit( this ) ;
         System.out.print( '.' ) ;
         System.out.flush() ;
      }
      System.out.println(']');

      // Same conditions as loadMergedLogs: inhibited or absent logs skip the filtering phase, but
      // init and finish still run.
      if( !inhibit_mergelogs && (splat != null) && (splat.getLog() != null) )
      {
         System.out.print( "Filtering:    [" ) ;
         for( Iterator iter = splat.getLog().getLogIterator() ; iter.hasNext() ; )
         {
            Entry ent = (Entry) iter.next() ;
            for( ReportEntry re = report_head ; re != null ; re = re.getNext() )
            {
               for( ReportEntry ch = re.getChildren() ; ch != null ; ch = ch.getNext() )
               {
                  ch.filterEntry( this, ent ) ;
               }
               re.filterEntry( this, ent ) ;
            }
            cnt++ ;
            if( cnt % 1000 == 0 )
            {
               System.out.print( '.' ) ;
               System.out.flush() ;
            }
         }
         System.out.println(']') ;
      }

      System.out.print( "Processing:   [" ) ;

      for( int i = min_pass ; i <= max_pass ; i++ )
      {
         for( ReportEntry re = report_head ; re != null ; re = re.getNext() )
         {
            for( ReportEntry ch = re.getChildren() ; ch != null ; ch = ch.getNext() )
            {
               if( ch.getPass() != i ) continue ;
               ch.filterFinish( this ) ;
               System.out.print( '.' ) ;
               System.out.flush() ;
            }
            // Only skips the chapter itself; its children were already handled by pass above.
            if( re.getPass() != i ) continue ;
            re.filterFinish( this ) ;
            System.out.print( '.' ) ;
            System.out.flush() ;
         }
      }
      System.out.println(']') ;

      // With no Chapter in the definition report_head is null and there is nothing to output.
      if( report_head != null ) report_head.outputList( this, outf, 0 ) ;
   }

   /**
    * Record matching in LogFilter is turned off for the run, and the previous setting returned by
    * the call is restored afterwards. Does nothing while the static lock is set.
    */
   public void generate()
   {
      if( locked ) return ;
      boolean save = LogFilter.setRecordMatches( false ) ;
      loadConfig() ;
      loadMergedLogs() ;
      produceReport() ;
      LogFilter.setRecordMatches( save ) ;
   }

   /**
    * Shared keyword table filled once by the static initializer; find scans it in insertion order,
    * so the first name matching ignoring case wins.
    */
   private static ArrayList handlers = new ArrayList() ;

   public static Instance find( String s )
   {
      int ilim = handlers.size() ;
      for( int i = 0 ; i < ilim ; i++ )
      {
         Instance in = (Instance) handlers.get(i) ;
         if( s.equalsIgnoreCase( in.getName() ) )return in ;
      }
      return null ;
   }

   static
   {
      handlers.add( new Instance("Chapter")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.newChapter( s ) ;
         }
      }) ;

      handlers.add( new Instance("Section")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.newSection( s ) ;
         }
      }) ;

      // "SPA" or "A" selects only SP A, "SPB" or "B" only SP B; any other value, including an
      // empty one, clears both selections.
      handlers.add( new Instance("ForSP")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            if( s.equalsIgnoreCase("SPA") || s.equalsIgnoreCase("A") )
            {
               re.setSpaSelected(true) ;
               re.setSpbSelected(false) ;
            }
            else if( s.equalsIgnoreCase("SPB") || s.equalsIgnoreCase("B") )
            {
               re.setSpaSelected(false) ;
               re.setSpbSelected(true) ;
            }
            else
            {
               re.setSpaSelected(false) ;
               re.setSpbSelected(false) ;
            }
         }
      }) ;

      handlers.add( new Instance("SpaceBefore")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setHeadSpacing(Integer.parseInt(s)) ;
         }
      }) ;

      handlers.add( new Instance("SpaceAfter")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setFootSpacing(Integer.parseInt(s)) ;
         }
      }) ;

      handlers.add( new Instance("SpaceInside")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setInternalSpacing(Integer.parseInt(s)) ;
         }
      }) ;

      handlers.add( new Instance("HeaderText")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setHeadText(s) ;
         }
      }) ;

      handlers.add( new Instance("HeaderVisibility")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setHeadVisibility( Display.get_visibility(s) ) ;
         }
      }) ;

      handlers.add( new Instance("HeaderBracketType")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setHeadBracketType( Bracket.get_bracketing(s) ) ;
         }
      }) ;

      // Keeps only the first character of the value, so an empty value throws
      // StringIndexOutOfBoundsException.
      handlers.add( new Instance("HeaderBracketChar")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setHeadBracketChar( s.charAt(0) ) ;
         }
      }) ;

      handlers.add( new Instance("FooterText")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setFootText(s) ;
         }
      }) ;

      handlers.add( new Instance("FooterVisibility")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setFootVisibility( Display.get_visibility(s) ) ;
         }
      }) ;

      handlers.add( new Instance("FooterBracketType")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setFootBracketType( Bracket.get_bracketing(s) ) ;
         }
      }) ;

      handlers.add( new Instance("FooterBracketChar")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setFootBracketChar( s.charAt(0) ) ;
         }
      }) ;

      // Widens the report's pass range before storing the pass on the entry, so produceReport's
      // loop covers it.
      handlers.add( new Instance("Pass")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            int i = Integer.parseInt(s) ;
            hr.updatePassLimits( i ) ;
            re.setPass( i ) ;
         }
      }) ;

      handlers.add( new Instance("Data")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.addData(s) ;
         }
      }) ;

      handlers.add( new Instance("Filter")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.addFilter(s) ;
         }
      }) ;

      handlers.add( new Instance("Description")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setDescText(s) ;
         }
      }) ;

      handlers.add( new Instance("DescriptionUndecorated")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setDescUndecorated() ;
         }
      }) ;

      handlers.add( new Instance("DescriptionComment")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.addDescComment(s) ;
         }
      }) ;

      handlers.add( new Instance("DescriptionCommentIndent")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setDescCommentIndent( Integer.parseInt( s ) ) ;
         }
      }) ;
      
      handlers.add( new Instance("Label")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setLabel( s ) ;
         }
      }) ;
      
      handlers.add( new Instance("RecordCountOk")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setBriefOk() ;
         }
      }) ;

      handlers.add( new Instance("RecordCountOnly")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setBriefOnly() ;
         }
      }) ;
      
      handlers.add( new Instance("FruCountOk")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setFruCountsOk() ;
         }
      }) ;

      handlers.add( new Instance("Hidden")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setHidden() ;
         }
      }) ;
      
      handlers.add( new Instance("ThresholdType")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setDefaultThresholdType(s) ;
         }
      }) ;

      handlers.add( new Instance("FailThresholdType")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setFailThresholdType(s) ;
         }
      }) ;

      handlers.add( new Instance("FailThresholdLimit")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setFailThresholdLimit( Integer.parseInt(s) ) ;
         }
      }) ;
      
      // The value is ignored; the keyword alone disables log trimming and the filtering phase for
      // the whole report.
      handlers.add( new Instance("InhibitLogProcessing")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.setInhibitMergelogs(true) ;
         }
      }) ;

      handlers.add( new Instance("Internal")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setReportType( s ) ;
         }
      }) ;

      handlers.add( new Instance("CapDevice")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setCapDevice( s ) ;
         }
      }) ;

      handlers.add( new Instance("CapAction")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setCapAction( s ) ;
         }
      }) ;
      
      // Boolean.parseBoolean gives true only for "true" in any case; any other value, including an
      // empty one, gives false.
      handlers.add( new Instance("CreateCapIssue")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setCreateCapIssue( Boolean.parseBoolean(s) ) ;
         }
      }) ;
      
      handlers.add( new Instance("Overflow")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setOverflow( Integer.parseInt( s )) ;
         }
      }) ;

      handlers.add( new Instance("DefaultOutputFile")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.setOutputFile( s ) ;
         }
      }) ;

      handlers.add( new Instance("DefaultWindow")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.setReportWindow( Integer.parseInt( s )) ;
         }
      }) ;

      handlers.add( new Instance("DefaultDetail")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.setReportDetail( HealthReportConfig.getDetailFromString( s )) ;
         }
      }) ;

      handlers.add( new Instance("ReportTitle")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.setReportTitle( s ) ;
         }
      }) ;

      handlers.add( new Instance("ReportWidth")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.setGlobalWidth( Integer.parseInt( s )) ;
         }
      }) ;

      handlers.add( new Instance("ShortWidth")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.setShortWidth( Integer.parseInt( s )) ;
         }
      }) ;

      handlers.add( new Instance("MediumWidth")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.setMediumWidth( Integer.parseInt( s )) ;
         }
      }) ;

      handlers.add( new Instance("LongWidth")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.setLongWidth( Integer.parseInt( s )) ;
         }
      }) ;
      
      handlers.add( new Instance("Bucket")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setBucket( Integer.parseInt( s )) ;
         }
      }) ;
      
      handlers.add( new Instance("Control")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setControl( Integer.parseInt( s ) ) ;
         }
      }) ;
      
      handlers.add( new Instance("BucketIndividualThreshold")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setBucketIndividualThreshold( Integer.parseInt( s )) ;
         }
      }) ;

      handlers.add( new Instance("BucketAggregateThreshold")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setBucketAggregateThreshold( Integer.parseInt( s )) ;
         }
      }) ;
      
      // Allocates the report-wide bucket array, discarding any buckets created by an earlier
      // Buckets line.
      handlers.add( new Instance("Buckets")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.initBuckets( Integer.parseInt( s )) ;
         }
      }) ;
      
      handlers.add( new Instance("Enumeration")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setEnumeration( Integer.parseInt( s )) ;
         }
      }) ;
      
      handlers.add( new Instance("EnumerationSource")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            re.setEnumSource( Integer.parseInt( s )) ;
         }
      }) ;
      
      // Allocates the report-wide enumeration tables, discarding any recorded by an earlier
      // Enumerations line.
      handlers.add( new Instance("Enumerations")
      {
         void ex( String s, HealthReport hr, ReportEntry re )
         {
            hr.initEnumerations( Integer.parseInt( s )) ;
         }
      }) ;
   }

   /**
    * One named keyword handler; Invoke is the public entry point that forwards to the
    * package-private ex, and getName is what find compares against ignoring case.
    */
   public abstract static class Instance
   {
      String name ;
      abstract void ex( String s, HealthReport hr, ReportEntry re ) ;
      public Instance( String s ){ name = s ; }
      public void Invoke( String s, HealthReport hr, ReportEntry re ){ ex( s, hr, re ) ; }
      public String getName(){ return name ; }
   }
}
