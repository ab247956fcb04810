/*
 * Serves as the command-line entry point: it parses options into a HealthReportConfig, decides
 * which input files to load, attaches the loaded data to a HealthReport and then generates it.
 * main registers every option, groups them into option sets and parses. It then applies each set
 * option to the config and records input file names. When the options do not name enough inputs,
 * main scans the current directory for input files by name pattern. Loading happens between
 * HealthReport.setLock(true) and setLock(false), attaching merged log, CAP and FBI data before
 * generate runs.
 */
package HealthCheck;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapFbiData;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.oldframework.LogAnalysis.DataModel.EntryListModel;
import com.emc.clariion.oldframework.LogAnalysis.SplatObject;
import com.emc.clariion.utility.Option;
import com.emc.clariion.utility.OptionSet;
import com.emc.clariion.utility.Options;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;
import java.util.regex.Pattern;

public class Healthcheck
{
    private static       final String VERSION    = "2.7.7";
    private static       final String BUILD_DATE = "08 Aug 2006";
    
    /**
     * jbInit below is empty, so construction does nothing more; any exception it throws is printed
     * and not rethrown.
     */
    public Healthcheck()
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    public static String getVersion()
    {
        return(VERSION);
    }
    
    public static String getBuildDate()
    {
        return(BUILD_DATE);
    }
    
    /**
     * Static parser built with "-" as its argument; main registers all its options here before
     * calling parse.
     */
    private static Options options = new Options("-");
    
    /**
     * Builds the SplatObject straight from the SPcollect file names, without writing a merged log
     * file first.
     */
    public static SplatObject doZips(Vector spcollects)
    {
        System.out.println("Processing SPcollects ...");
        SplatObject so = SplatObject.Factory(spcollects);
        
        return(so);
    }
    
    /**
     * Merges the given log Files into outfile through ZipProcess.mergelogs and returns the File it
     * gives back, which main then loads with doLoadMerged.
     */
    public static File doMerge(Vector logs, File outfile)
    {
        EntryListModel log_model = new EntryListModel();
        
        System.out.println("Merging logfiles ...");
        return(ZipProcess.mergelogs(outfile, logs));
    }
    
    /**
     * Wraps the single absolute path in a Vector because SplatObject.Factory takes a list, the
     * same entry point doZips uses for several zips.
     */
    public static SplatObject doLoadMerged(File f)
    {
        Vector fv = new Vector();
        
        System.out.println("Loading merged file " + f.getName() + "...");
        fv.add(f.getAbsolutePath());
        SplatObject so = SplatObject.Factory(fv);
        
        return(so);
    }
    
    /**
     * Prints the short usage, headed by the report type's name, unless that type asks for long
     * help. Both paths end in System.exit(0), so main never continues after help.
     */
    private static void doHelp(PrintStream outf, ConfigInfo report_type)
    {
        if (!report_type.getLongHelp())
        {
            outf.println("Usage: " + report_type.getName() + " [args]");
            outf.println("    -h                        Print this message.");
            outf.println("    -output file              Write output to named file.");
            outf.println("    -spcollect file1 [file2]  Specify SPcollect data files.");
        }
        else
        {
            outf.println("Usage: healthcheck [args]");
            outf.println("    -config file              Use named configuration file.");
            outf.println("    -fbi file                 Process named FBI report file.");
            outf.println("    -h                        Print this message.");
            outf.println("    -mergedlog file           Read merged log from file.");
            outf.println("                              Write merged log to file if -navilog used.");
            outf.println("    -navilog file1 [file2]    Read Navisphere logs from files.");
            outf.println("    -cap file                 Read CAP database file.");
            outf.println("    -output file              Write output to named file.");
            outf.println("    -decimal                  Report disks in some reports in decimal format.");
            outf.println("    -spcollect file1 [file2]  Specify SPcollect data files.");
            outf.println("    -healthcheck              Produce a healthcheck report.");
            outf.println("    -fcoscan                  Produce an FCO scan report.");
            outf.println("    -triage                   Produce a triage report.");
            outf.println("    -rgsummary                Produce a raidgroup error summary report.");
            outf.println("    -damage                   Produce a raidgroup damage report.");
            outf.println("    -disktypes                Produce a disk types report.");
            outf.println("    -A                        Report on all log entries.");
            outf.println("    -B                        Report counts of events.");
            outf.println("    -C                        Report counts of events, broken down by FRU.");
            outf.println("    -D                        Report log entries instead of counts.");
            outf.println("    -S                        Sort log entries by fru instead of by date.");
            outf.println("    -W days                   Limit report to last 'days' days of the log.");
        }
        System.exit(0);
    }
    
    public static void main(String[] args)
    {
        File      mlfile          = null;
        String    mergelogs_file  = null;
        String    output_file     = null;
        String    fbi_file        = null;
        Vector    nav_namelist    = null;
        Vector    cap_namelist    = null;
        Vector    spc_namelist    = null;
        boolean   ml_file_set     = false;
        boolean   navi_file_set   = false;
        boolean   spc_file_set    = false;
        boolean   cap_file_set    = false;
        boolean   scan_for_files  = true;
        boolean   do_help         = false;
        Vector    values          = null;
        int       nvalues         = 0;
        HealthReportConfig    cfg        = null;
        HealthReport          report     = null;
        
        // Option keys are written without the "-" prefix given to Options. The numeric constructor
        // arguments are passed on as they stand.
        Option ml_opt       = new Option("mergedlog",       0, 1, 1, 1);
        Option navlog_opt   = new Option("navilog",         0, 1, 1, 2);
        Option spcoll_opt   = new Option("spcollect",       0, 1, 1, 2);
        Option cap_opt      = new Option("cap",             0, 1, 1, 1);
        Option out_opt      = new Option("output",          0, 1, 1, 1);
        Option triage_opt   = new Option("triage",          0, 1, 0, 0);
        Option hc_opt       = new Option("healthcheck",     0, 1, 0, 0);
        Option caphc_opt    = new Option("cap-healthcheck", 0, 1, 0, 0);
        Option fscan_opt    = new Option("fcoscan",         0, 1, 0, 0);
        Option rgsum_opt    = new Option("rgsummary",       0, 1, 0, 0);
        Option dsksum_opt   = new Option("disksummary",     0, 1, 0, 0);
        Option damage_opt   = new Option("damage",          0, 1, 0, 0);
        Option dtypes_opt   = new Option("disktypes",       0, 1, 0, 0);
        Option dos_opt      = new Option("dos",             0, 1, 0, 0);
        Option brief_opt    = new Option("B",               0, 1, 0, 0);
        Option count_opt    = new Option("C",               0, 1, 0, 0);
        Option detail_opt   = new Option("D",               0, 1, 0, 0);
        Option sort_opt     = new Option("S",               0, 1, 0, 0);
        Option all_opt      = new Option("A",               0, 1, 0, 0);
        Option window_opt   = new Option("W",               0, 1, 1, 1);
        Option fbi_opt      = new Option("fbi",             0, 1, 1, 1);
        Option config_opt   = new Option("config",          0, 1, 1, 1);
        Option debug_opt    = new Option("debug",           0, 1, 0, 0);
        Option dump_opt     = new Option("dump",            0, 1, 0, 0);
        Option dec_opt      = new Option("decimal",         0, 1, 0, 0);
        Option help_opt     = new Option("h",               0, 1, 0, 0);
        Option eng_opt      = new Option("eng",             0, 1, 0, 0);
        Option cts_opt      = new Option("cts",             0, 1, 0, 0);
        Option exp_opt      = new Option("exp",             0, 1, 0, 0);
        Option feat_opt     = new Option("feature",         0, 1, 1, 1);
        
        // Every option must be added before options.parse runs. The loop after parsing visits
        // options in the order getOptions returns them. Where two options set the same field, such
        // as -W and -A or several detail flags, the one visited last decides.
        options.addOption(ml_opt);
        options.addOption(navlog_opt);
        options.addOption(spcoll_opt);
        options.addOption(cap_opt);
        options.addOption(out_opt);
        options.addOption(triage_opt);
        options.addOption(hc_opt);
        options.addOption(caphc_opt);
        options.addOption(fscan_opt);
        options.addOption(rgsum_opt);
        options.addOption(dsksum_opt);
        options.addOption(damage_opt);
        options.addOption(dtypes_opt);
        options.addOption(dos_opt);
        options.addOption(brief_opt);
        options.addOption(count_opt);
        options.addOption(detail_opt);
        options.addOption(sort_opt);
        options.addOption(window_opt);
        options.addOption(fbi_opt);
        options.addOption(config_opt);
        options.addOption(all_opt);
        options.addOption(debug_opt);
        options.addOption(dump_opt);
        options.addOption(dec_opt);
        options.addOption(help_opt);
        options.addOption(eng_opt);
        options.addOption(cts_opt);
        options.addOption(exp_opt);
        options.addOption(feat_opt);
        
        // Groups options into sets for the parser: the report types with -config, the detail flags
        // -B, -C and -D, the window flags -W and -A, and the input sources. -config shares a set
        // with the report types because setUserReportFile clears any built-in type.
        OptionSet optset = new OptionSet(2);
        optset.addOption(triage_opt);
        optset.addOption(hc_opt);
        optset.addOption(caphc_opt);
        optset.addOption(fscan_opt);
        optset.addOption(rgsum_opt);
        optset.addOption(dsksum_opt);
        optset.addOption(damage_opt);
        optset.addOption(dtypes_opt);
        optset.addOption(dos_opt);
        optset.addOption(config_opt);
        options.addOptionSet(optset);
        
        optset = new OptionSet(2);
        optset.addOption(brief_opt);
        optset.addOption(count_opt);
        optset.addOption(detail_opt);
        options.addOptionSet(optset);
        
        optset = new OptionSet(2);
        optset.addOption(window_opt);
        optset.addOption(all_opt);
        options.addOptionSet(optset);

        optset = new OptionSet(1);
        optset.addOption(ml_opt);
        optset.addOption(navlog_opt);
        optset.addOption(spcoll_opt);
        optset.addOption(cap_opt);
        options.addOptionSet(optset);
        
        options.parse(args);
        
        // Applies options in a single pass. The input-file options also update scan_for_files,
        // which decides whether the directory scan below runs.
        cfg = new HealthReportConfig();
        Vector optvec = options.getOptions();
        for (int i = 0; i < optvec.size(); i++)
        {
            Option opt = (Option)optvec.get(i);
            if (options.isOptionSet(opt))
            {
                values = opt.getValues();
                nvalues = values.size();
                // -S is the only sort flag, so code 2 (by fru) is the only sort key set here;
                // without -S it stays -1.
                if (opt.getKey().equals("S"))
                    cfg.setSortKey(2);
                else
                    if (opt.getKey().equalsIgnoreCase("healthcheck"))
                        cfg.setReportType("HealthCheck");
                    else if (opt.getKey().equalsIgnoreCase("cap-healthcheck"))
                        cfg.setReportType("CapHealthCheck");
                    else if (opt.getKey().equalsIgnoreCase("triage"))
                        cfg.setReportType("Triage");
                    else if (opt.getKey().equalsIgnoreCase("fcoscan"))
                        cfg.setReportType("FcoScan");
                    else if (opt.getKey().equalsIgnoreCase("rgsummary"))
                        cfg.setReportType("RgSummary");
                    else if (opt.getKey().equalsIgnoreCase("disksummary"))
                        cfg.setReportType("DiskSummary");
                    else if (opt.getKey().equalsIgnoreCase("damage"))
                        cfg.setReportType("RgDamage");
                    else if (opt.getKey().equalsIgnoreCase("disktypes"))
                        cfg.setReportType("DiskTypes");
                    else if (opt.getKey().equalsIgnoreCase("dos"))
                        cfg.setReportType("DOS");
                    else if (opt.getKey().equals("B"))
                        cfg.setDetail(1);
                    else if (opt.getKey().equals("C"))
                        cfg.setDetail(3);
                    else if (opt.getKey().equals("D"))
                        cfg.setDetail(4);
                    else if (opt.getKey().equalsIgnoreCase("output"))
                    {
                        // The output name is kept only when exactly one value came with -output;
                        // otherwise output_file stays null.
                        if (nvalues == 1)
                            output_file = (String)values.get(0);
                    }
                    else if (opt.getKey().equalsIgnoreCase("mergedlog"))
                    {
                        if (nvalues == 1)
                        {
                            // ml_file_set is raised only when exactly one name came with
                            // -mergedlog, so a loaded merged log always has a file name.
                            ml_file_set = true;
                            mergelogs_file = (String)values.get(0);
                            // A merged log together with a CAP file counts as a complete input
                            // set, so the scan is skipped. The same test appears in the cap branch
                            // because visiting order decides which of the two flags is already
                            // set.
                            if (cap_file_set)
                                scan_for_files = false;
                        }
                    }
                    else if (opt.getKey().equalsIgnoreCase("navilog"))
                    {
                        // Keeps every name given to -navilog; the loading phase merges them all
                        // into one file.
                        navi_file_set = true;
                        nav_namelist = values;
                        if (cap_file_set)
                            scan_for_files = false;
                    }
                    else if (opt.getKey().equalsIgnoreCase("spcollect"))
                    {
                        spc_file_set = true;
                        spc_namelist = values;
                        // -spcollect on its own is enough to skip the directory scan.
                        scan_for_files = false;
                    }
                    else if (opt.getKey().equalsIgnoreCase("cap"))
                    {
                        cap_file_set = true;
                        cap_namelist = values;
                        // Mirrors the checks in the mergedlog and navilog branches, so CAP plus
                        // either log source skips the scan whichever is visited first.
                        if (ml_file_set || navi_file_set)
                            scan_for_files = false;
                    }
                    else if (opt.getKey().equals("W"))
                    {
                        // Integer.parseInt throws NumberFormatException on a day count that is not
                        // a plain integer, e.g. "7d", and main does not catch it.
                        cfg.setWindow(Integer.parseInt((String)values.get(0)));
                    }
                    else if (opt.getKey().equals("A"))
                    {
                        // Stores 0 rather than -1, so the report can tell "all entries" apart from
                        // "use the default window".
                        cfg.setWindow(0);
                    }
                    else if (opt.getKey().equalsIgnoreCase("fbi"))
                    {
                        fbi_file = (String)values.get(0);
                        // Naming an FBI file also skips the directory scan, so no SPcollects are
                        // found automatically alongside it.
                        scan_for_files = false;
                    }
                    else if (opt.getKey().equalsIgnoreCase("config"))
                    {
                        // Stores the user report file name, which clears any report type stored
                        // earlier in this loop.
                        cfg.setUserReportFile((String)values.get(0));
                    }
                    else if (opt.getKey().equals("h"))
                    {
                        do_help = true;
                    }
                    else if (opt.getKey().equalsIgnoreCase("decimal"))
                    {
                        cfg.setFormatDecimal(true);
                    }
                    else if (opt.getKey().equalsIgnoreCase("dump"))
                    {
                        cfg.setDumpReport(true);
                    }
                    else if (opt.getKey().equalsIgnoreCase("debug"))
                    {
                        cfg.setDebug(true);
                    }
                    else if (opt.getKey().equalsIgnoreCase("eng"))
                    {
                        // These Framework switches are static calls made during parsing, so they
                        // take effect before the HealthReport is built.
                        Framework.setEngineering();
                    }
                    else
                    {
                        if (opt.getKey().equalsIgnoreCase("cts"))
                        {
                            Framework.setCertifiedTS();
                        }
                        else
                        {
                            if (opt.getKey().equalsIgnoreCase("exp"))
                            {
                                Framework.setExperimental();
                            }
                            else
                            {
                                // Parses the level as hexadecimal, so "-feature 10" sets 16 and
                                // "-feature ff" sets 255.
                                if (opt.getKey().equalsIgnoreCase("feature"))
                                    Framework.setFeatureLevel(Integer.parseInt((String)values.get(0),16));
                            }
                        }
                    }
            }
        }
        
        // Help is handled only after every option is applied, so it can use the chosen report type
        // to pick short or long usage.
        if (do_help)
            doHelp(System.err, cfg.getReportType());
        
        if (scan_for_files)
        {
            File    d               = new File(".");
            // Lists names only, relative to the current directory; SPcollect names are made
            // absolute later.
            String  filemap[]       = d.list();
            String  spc_a           = null;
            String  spc_b           = null;
            String  rls             = null;
            int     cap_file_count  = 0;
            int     ml_file_count   = 0;
            int     spca_file_count = 0;
            int     spcb_file_count = 0;
            
            // Patterns ignore case and are anchored by \A and \Z, so the whole name must match.
            // For example, "SPA_x_data.zip" and "host_SPA_data.zip" both count as SP A collects,
            // while "SPA_x.zip" does not.
            Pattern spc_a1_p = Pattern.compile("\\ASPA_.*data.*zip\\Z",Pattern.CASE_INSENSITIVE);
            Pattern spc_b1_p = Pattern.compile("\\ASPB_.*data.*zip\\Z",Pattern.CASE_INSENSITIVE);
            Pattern spc_a2_p = Pattern.compile("\\A.*_SPA_.*data.*zip\\Z",Pattern.CASE_INSENSITIVE);
            Pattern spc_b2_p = Pattern.compile("\\A.*_SPB_.*data.*zip\\Z",Pattern.CASE_INSENSITIVE);
            Pattern rls_p    = Pattern.compile("\\ARlsReport.*txt\\Z",Pattern.CASE_INSENSITIVE);
            Pattern cap_p    = Pattern.compile("\\ACAP_.*xml\\Z",Pattern.CASE_INSENSITIVE);
            Pattern ml_p     = Pattern.compile("\\Amergedlogs.txt\\Z",Pattern.CASE_INSENSITIVE);
            
            for (int i = 0; i < filemap.length; i++)
            {
                // Tests each name against the A patterns first, then B, CAP, merged log and RLS
                // report, so a name counts under one kind at most. Only the last SPcollect name
                // seen on each side is kept.
                if (spc_a1_p.matcher(filemap[i]).matches() ||
                    spc_a2_p.matcher(filemap[i]).matches())
                {
                    spca_file_count++;
                    spc_a = filemap[i];
                }
                else
                {
                    if (spc_b1_p.matcher(filemap[i]).matches() ||
                        spc_b2_p.matcher(filemap[i]).matches())
                    {
                        spcb_file_count++;
                        spc_b = filemap[i];
                    }
                    else if (cap_p.matcher(filemap[i]).matches())
                    {
                        // A -cap list given on the command line is not extended; otherwise every
                        // matching CAP file is collected and counted.
                        if (!cap_file_set)
                        {
                            if (cap_namelist == null)
                                cap_namelist = new Vector();
                            cap_file_count++;
                            cap_namelist.add(filemap[i]);
                        }
                    }
                    else if (ml_p.matcher(filemap[i]).matches())
                    {
                        // An explicit -mergedlog wins; otherwise the last matching name is used,
                        // and the count lets the code below require exactly one.
                        if (!ml_file_set)
                        {
                            ml_file_count++;
                            mergelogs_file = filemap[i];
                        }
                    }
                    else if (rls_p.matcher(filemap[i]).matches())
                    {
                        // Prefer the shortest matching RLS report name
                        if (rls == null)
                            rls = filemap[i];
                        else if (rls.length() > filemap[i].length())
                            rls = filemap[i];
                    }
                }
            }
            
            // Exactly one CAP file and one merged log means the run uses them and ignores any
            // SPcollects. Two CAP files, for example, fall through to the SPcollect checks
            // instead.
            if (cap_file_count == 1 &&
                ml_file_count  == 1)
            {
                cap_file_set = true;
                ml_file_set  = true;
            }
            else if (spca_file_count > 1 ||
                     spcb_file_count > 1)
            {
                System.err.println("Directory contains multiple SPcollects, please specify desired data files.");
                System.exit(1);
            }
            else
            {
                // With no SPcollect on either side the run exits with status 0, even when some CAP
                // files were found.
                if (spca_file_count == 0 &&
                    spcb_file_count == 0)
                {
                    System.err.println("No SPcollects found, exiting...");
                    System.exit(0);
                }
                else
                {
                    // Holds at most one SP A and one SP B path, each made absolute so later File
                    // objects do not depend on relative names.
                    spc_file_set = true;
                    spc_namelist = new Vector();
                    if (spc_a != null)
                        spc_namelist.add((new File(spc_a)).getAbsolutePath());
                    if (spc_b != null)
                        spc_namelist.add((new File(spc_b)).getAbsolutePath());
                    
                    // The shortest matching RLS report name, if any, becomes the FBI file when
                    // none is set yet.
                    if (fbi_file == null)
                        fbi_file = rls;
                }
            }
        }
        
        // Without -mergedlog or a scanned merged log, this name is the target that -navilog
        // merging writes to.
        if (mergelogs_file == null)
            mergelogs_file = "merged.txt";
        
        try
        {
            // output_file may still be null here when -output was not given or came without
            // exactly one value.
            report = new HealthReport(cfg, output_file);
        }
        catch (IOException ex)
        {
            System.err.println("Could not initialize HealthReport, exiting...");
            System.exit(0);
        }
            
        // The lock stays held while merged log, CAP and FBI data are attached, and is released
        // just before generate.
        HealthReport.setLock(true);
        // The report can veto loading log data through getInhibitMergelogs. If -navilog is also
        // given, the block below merges into the same file name and replaces this Splat.
        if (ml_file_set && !report.getInhibitMergelogs())
        {
            mlfile = new File(mergelogs_file);
            report.setSplat(doLoadMerged(mlfile));
        }
        
        if (navi_file_set && !report.getInhibitMergelogs())
        {
            Vector filelist = new Vector();
            
            for (int i = 0; i < nav_namelist.size(); i++)
                filelist.add(new File((String)nav_namelist.get(i)));
            
            mlfile = doMerge(filelist, new File(mergelogs_file));
            report.setSplat(doLoadMerged(mlfile));
        }
        
        if (cap_file_set)
        {
            // Turns the collected CAP names into Files relative to the current directory, in list
            // order.
            File filearr[] = new File[cap_namelist.size()];
            
            for (int i = 0; i < cap_namelist.size(); i++)
                filearr[i] = new File((String)cap_namelist.get(i));

            try
            {
                // Any failure while building the CAP object ends the run with status 0 after
                // printing the trace.
                report.setCap(CapObject.factory(null, filearr, null, null, false));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                System.err.println("Could not initialize CAP object, exiting...");
                System.exit(0);
            }
        }
        
        if (spc_file_set)
        {
            // With no CAP file, the SPcollects supply the CAP data, built with the last factory
            // argument set to true instead of false.
            if (!cap_file_set)
            {
                File filearr[] = new File[spc_namelist.size()];

                for (int i = 0; i < spc_namelist.size(); i++)
                    filearr[i] = new File((String)spc_namelist.get(i));

                try
                {
                    report.setCap(CapObject.factory(null, filearr, null, null, true));
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    System.err.println("Could not initialize CAP object, exiting...");
                    System.exit(0);
                }
                
                // SPcollects supply log data only when no merged log or navilog was named. An
                // existing mergedlogs.txt in the current directory is preferred over reprocessing
                // the zips.
                if (!ml_file_set && !navi_file_set && !report.getInhibitMergelogs())
                {
                    mlfile = new File("mergedlogs.txt");
                    if (mlfile.exists())
                        report.setSplat(doLoadMerged(mlfile));
                    else 
                    {
                        Vector filelist = new Vector();

                        for (int i = 0; i < spc_namelist.size(); i++)
                            filelist.add((String)spc_namelist.get(i));

                        report.setSplat(doZips(filelist));
                    }
                }
            }
            else
            {
                // With CAP files loaded, SPcollects are used only for log data, and here always
                // through doZips, without checking for mergedlogs.txt.
                if (!ml_file_set && !navi_file_set && !report.getInhibitMergelogs())
                {
                    Vector filelist = new Vector();

                    for (int i = 0; i < spc_namelist.size(); i++)
                        filelist.add((String)spc_namelist.get(i));

                    report.setSplat(doZips(filelist));
                }
            }
        }
        
        if (fbi_file != null)
        {
            // The CapFbiData constructor is called only for its effect on this Cap; the FBI
            // summary is then read back from the same Cap.
            Cap     cap = report.getCap();
            
            try
            {
                new CapFbiData(cap, new File(fbi_file));
                report.setFbi(cap.getFbiSummary());
            }
            catch (IOException ex)
            {
                // A missing or unreadable FBI file only prints a message, and the report is still
                // generated without FBI data.
                System.err.println("Could not open FBI report file \"" + fbi_file + "\".");
            }
        }
        HealthReport.setLock(false);
        
        // Runs only after every input is attached and the lock is released.
        report.generate();
    }
    
    private void jbInit() throws Exception
    {
    }
}
