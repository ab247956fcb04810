/*
 * Command-line tool that loads a Cap from spcollect zip files or from a Cap XML file, can write a
 * plain-text issue report beside the XML, and can upload the input files to a named FTP site under
 * a case number. Option handlers built in createOptions share state through instance fields.
 * -spcollect and -cap set capObject, captureFileList and active, and -case sets caseNumber.
 * -textIssues and -forward act only when the fields they need are set. main adds the install path,
 * loads settings, registers the Cap object manager, parses the arguments and saves settings only
 * when a source option ran.
 */
package cap;

import cap.ObjectManagement.CapObjectManagement;
import cap.ftp.CAP_FTPSettings;
import cap.ftp.FTPSiteInfo;
import cap.ftp.FTP_Upload_Download;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapIssue;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapSp;
import com.emc.clariion.capdata.CapXmlGenerator;
import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.config.Profiles;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.Option;
import com.emc.clariion.utility.OptionExecute;
import com.emc.clariion.utility.OptionSet;
import com.emc.clariion.utility.Options;
import com.emc.clariion.utility.ProcessJarFile;
import com.emc.clariion.utility.StringUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Vector;

public class capCli {

	
    /**
     * Separator line printed between report sections.
     */
    private static final String delimiter = "****************************************************";
      
    /**
     * Parser for dash-prefixed options; the handlers registered in createOptions act on the fields
     * below.
     */
    private Options _options = new Options("-");
    
    /**
     * Set by -spcollect or -cap; it decides whether usage is shown and whether settings are saved
     * after parsing.
     */
    private boolean    active        = false;
    private CapObject  capObject     = null;
    private File[]    spcollects    = null;
    /**
     * Files sent by -forward: the spcollect zips plus the generated Cap XML, or only the Cap XML
     * for -cap.
     */
    private Vector<File> captureFileList = null;
    /**
     * Set by -case; -forward uploads nothing while it is null.
     */
    private String    caseNumber    = null;

    public capCli() {
        createOptions();
    }

    public void createOptions() {
        OptionExecute optionCollect = new OptionExecute("spcollect", 0, 1, 1, 2) {
            public void executeOption(Option option) {
                // Marked active before loading, so a failing factory still suppresses the usage
                // text and lets settings be saved.
                active = true;
                @SuppressWarnings("unchecked")
				Vector<String> names = (Vector<String>)getValues();
                spcollects = new File[names.size()];
                for (int i = 0; i < names.size(); i++) 
                {
                    spcollects[i] = new File(names.get(i));
                }
                try 
                {
					capObject     = CapObject.factory(spcollects, null, null);
					// -forward uploads the zips with the Cap XML made from them, as spcollectCli does.
					if (capObject != null)
					{
						// Copies the zips into a growable Vector before appending the XML, because
						// the list from Arrays.asList cannot grow.
						captureFileList = new Vector<File>(Arrays.asList(spcollects));
						captureFileList.add(capObject.getXml());
					}
				} 
                catch (Exception e) 
				{
                	// A thrown failure is only logged and leaves capObject and captureFileList as
                	// they were.
                	Logger.report(e);
				}
            }
        };
        
        
        OptionExecute optionCap = new OptionExecute("cap", 0, 1, 1, 1) {
            public void executeOption(Option option) {
                active = true;
				// Only the first value is read, and the Cap XML itself is the only file later
				// forwarded.
				String capXml = (String) getValues().get(0);
                capObject = CapObject.factory(new File(capXml));
                captureFileList = new Vector<File>(Arrays.asList(capObject.getXml()));
            }
        };

        OptionExecute optionTextIssues = new OptionExecute("textIssues", 0, 1, 0, 0) {
            public void executeOption(Option option) {
                // Writes nothing unless a source option has produced a Cap object.
                if (capObject != null) {
                    textIssues(capObject);
                }
            }
        };

        OptionExecute optionHelp = new OptionExecute("help", 0, 1, 0, 0) {
            // Does nothing itself: with -help alone no source option sets active, so parseOptions
            // prints the usage text.
            public void executeOption(Option option) {
            }
        };

        OptionExecute optionForward = new OptionExecute("forward", 0, 1, 1, 1) {
            public void executeOption(Option option) {
				// Looks up the site by the given name in the loaded FTP settings. An unknown name,
				// a missing -case or no loaded files skips the upload without a message.
				FTPSiteInfo  forwardingSite    = CAP_FTPSettings.getFTPSiteByName((String) getValues().get(0));
                if (forwardingSite != null && caseNumber != null && captureFileList != null)
                {
                	File [] files = new File[captureFileList.size()];
                    files = captureFileList.toArray(files);
                    FTP_Upload_Download.uploadFTP(files, forwardingSite, caseNumber);
                }
            }
        };

        OptionExecute optionCase = new OptionExecute("case", 0, 1, 1, 1) {
            public void executeOption(Option option) {
				String  caseNo    = (String) getValues().get(0);
				caseNumber = caseNo;
            }
        };

        _options.addOption(optionCollect);
        _options.addOption(optionCap);
        _options.addOption(optionTextIssues);
        _options.addOption(optionCase);
        _options.addOption(optionForward);
        _options.addOption(optionHelp);

        // Groups -spcollect and -cap into one set registered with the parser.
        OptionSet osCollect = new OptionSet(1);
        osCollect.addOption(optionCollect);
        osCollect.addOption(optionCap);
        _options.addOptionSet(osCollect);

        OptionSet backupSet = new OptionSet(1);
        backupSet.addOption(optionCollect);
        backupSet.addOption(optionCap);
        backupSet.addOption(optionHelp);
    }

    /**
     * Handlers run while parsing, since active is read right afterwards; returns whether a source
     * option ran.
     */
    public boolean parseOptions(String args[]) {
        _options.parseOptions(args, null);
        if (!active)
            showUsage();
        return active;
    }

    public static void showUsage() {
        System.out.println("java -jar capCli.jar [-spcollect a [b]] [-cap xml] [-textIssues] [-help]");
        System.out.println("\t-spcollect specifies spcollect zip files to be processed");
        System.out.println("\t-cap specifies a Cap xml file to process");
        System.out.println("\t-textIssues specifies generation of a text issue report");
        System.out.println("\t-help generates this message");
    }
    /**
     * Lists each Cap source under a header printed once before the first one; with no sources only
     * the closing separator is written.
     */
    private static void textArrayData(Cap capData, PrintWriter writer)
    {
    	boolean     header      = true;
        Vector<String> sources = capData.getSources();
        for (int i = 0; i < sources.size(); i++)
        {
            if (header)
            {
                header = false;
                writer.println("Array Report");
                writer.println(delimiter);
            }
            writer.println(" source: " + sources.get(i));
        }
        writer.println(delimiter);
    }
	private static void textSpInfo(Cap capData, PrintWriter writer) 
	{
		writer.println("SP Information");
        writer.println(delimiter);
        CapSp spA = capData.getSpA();
        CapSp spB = capData.getSpB();

		// Column layout: labels are padded to 32 characters and SPA values to 16, with the SPB
		// value appended as is. The header uses widths 35 and 16 for the two titles.
		writer.println(StringUtility.prepad("SPA", 35) + StringUtility.prepad("SPB", 16));
		writer.println(StringUtility.pad("  Serial Number:", 32) + StringUtility.pad(spA.getSerialNumber(),16) + spB.getSerialNumber());
		writer.println(StringUtility.pad("  Model:",32) + StringUtility.pad(spA.getModel(),16) + spB.getModel());
		writer.println(StringUtility.pad("  Revision:",32) + StringUtility.pad(spA.getRevision(),16) + spB.getRevision());
		writer.println(StringUtility.pad("  Prom Revision:", 32) + StringUtility.pad(spA.getPromRevision(),16) + spB.getPromRevision());
		writer.println(StringUtility.pad("  Memory:",32)  + StringUtility.pad(spA.getSpMemory(),16) + spB.getSpMemory());
		writer.println(StringUtility.pad("  Statistics Logging:", 32)  + StringUtility.pad(spA.getStatisticsLogging(), 16)  + spB.getStatisticsLogging());
		// Long values are turned into strings before padding on the SPA side, while the SPB value
		// is simply concatenated.
		writer.println(StringUtility.pad("  Sub-System type:",32)  + StringUtility.pad(Long.toString(spA.getSubSystemType()),16)  + spB.getSubSystemType());
		writer.println("  Number Of LUNS");
		writer.println(StringUtility.pad("  Default:", 32) + StringUtility.pad(Long.toString(spA.getOwnLUNDefault()), 16) + spB.getOwnLUNDefault());
		writer.println(StringUtility.pad("  Current:", 32) + StringUtility.pad(Long.toString(spA.getOwnLUNCurrent()), 16) + spB.getOwnLUNCurrent());
		writer.println("  Agent Info");
		writer.println(StringUtility.pad("  Net Name:",32)  + StringUtility.pad(spA.getNetName(),16)  + spB.getNetName());
		writer.println(StringUtility.pad("  IP:",32)  + StringUtility.pad(spA.getIpAddr(),16)  + spB.getIpAddr());
		writer.println(StringUtility.pad("  Subnet Mask:",32)  + StringUtility.pad(spA.getSubnetMask(),16)  + spB.getSubnetMask());
		writer.println(StringUtility.pad("  Gateway:",32)  + StringUtility.pad(spA.getGateway(),16)  + spB.getGateway());
		writer.println("");
		writer.println("  Cache Information");
		writer.println(StringUtility.pad("  Read Cache State:",32)  + StringUtility.pad(spA.getReadCacheState(),16)  + spB.getReadCacheState());
		writer.println(StringUtility.pad("  Write Cache state:",32)  + StringUtility.pad(spA.getWriteCacheState(),16)  + spB.getWriteCacheState());
		writer.println(StringUtility.pad("  Write Cache Mirrored:",32)  + StringUtility.pad(spA.getWriteCacheMirrored(),16)  + spB.getWriteCacheMirrored());
		writer.println(StringUtility.pad("  Free memory Size:",32)  + StringUtility.pad(Long.toString(spA.getFreememory()),16)  + spB.getFreememory());
		writer.println(StringUtility.pad("  Read Cache Size:",32)  + StringUtility.pad(Long.toString(spA.getReadCacheSize()),16)  + spB.getReadCacheSize());
		writer.println(StringUtility.pad("  Write Cache Size:",32)  + StringUtility.pad(Long.toString(spA.getWriteCacheSize()),16)  + spB.getWriteCacheSize());
		writer.println(StringUtility.pad("  Cache page Size:",32)  + StringUtility.pad(Long.toString(spA.getCachePageSize()),16)  + spB.getCachePageSize());
		writer.println(StringUtility.pad("  Low Watermark:",32)  + StringUtility.pad(Long.toString(spA.getLowWaterMark()),16)  + spB.getLowWaterMark());
		writer.println(StringUtility.pad("  High Watermark:",32)  + StringUtility.pad(Long.toString(spA.getHighWaterMark()),16)  + spB.getHighWaterMark());
		writer.println(StringUtility.pad("  HA Cache Vault:",32)  + StringUtility.pad("x",16)  + "x");
		writer.println(StringUtility.pad("  Obt. RAID 3 memory Size:",32)  + StringUtility.pad(Long.toString(spA.getR3MemorySize()),16)  + spB.getR3MemorySize());


		writer.println(delimiter);
	}

	/**
	 * Writes the report next to the Cap XML in three sections, array sources, SP information and
	 * the issue summary, each closed by the separator.
	 */
	private static void textIssues(CapObject capObject)
    {
        // get the parent
        File parent = capObject.getXml().getParentFile();
        // generate filename
        Cap       capData = capObject.getCap();

        // The file name is derived from the Cap data by CapXmlGenerator.genericName, with the
        // issues tag and the .txt extension.
        String name = CapXmlGenerator.genericName(capData, "issues", ".txt", false);
        File     report  = new File(parent, name);

        try 
        {
            // If the file cannot be created, the IOException is logged and no report is written.
            OutputStream os = new FileOutputStream(report);
            PrintWriter writer = new PrintWriter(os);
            
            capCli.textArrayData(capData, writer);

            capCli.textSpInfo(capData, writer);
            
            
            Vector 		issues = capData.getIssues();
            // The summary header appears only when there is at least one issue; the closing
            // separator is always written.
            boolean     header = true;
            for (int i = 0, size = issues.size(); i < size; i++)
            {
                if (header)
                {
                    header = false;
                    writer.println("Issue Summary");
                    writer.println(delimiter);
                }
                CapIssue issue = (CapIssue) issues.get(i);
                
                // Severity, component, problem and action are printed in their translated form,
                // and the ID as stored.
                String   severity  = issue.getSeverityTranslated();
                String   component = issue.getComponentTranslated();
                String   problem   = issue.getProblemTranslated();
                String   action    = issue.getActionTranslated();

                writer.println("  Severity: " + severity);
                writer.println("            ID:  " + issue.getId());
                writer.println("     component:  " + component);
                writer.println("       problem:  " + problem);
                writer.println("        action:  " + action);
                writer.println("");
            }
            writer.println(delimiter);
            // Closing flushes the buffered PrintWriter; without it the report file could stay
            // empty.
            writer.close();
        }
        catch(IOException io)
        {
            Logger.report(io);
        }

    }
    public static void main(String[] args) {
    	
    	// set configuration overrides
    	DefaultPaths.addInstallPath(ProcessJarFile.instance().getControlDirectory());
    	
        // Loads the CAP, FTP and profile settings; -forward looks up its site in the FTP settings
        // loaded here.
        CAP_Settings.getSettings();
    	CAP_FTPSettings.loadSettings();
    	Profiles.loadProfiles();
    	
        // The Cap object manager is registered with the broker before options are parsed and their
        // handlers run.
        Framework.getInstance().getObjectBroker().registerObjectManager(new CapObjectManagement());

        
        capCli cli = new capCli();
        if (cli.parseOptions(args))
        {
            // Settings are saved only when a source option ran, so a run that just prints usage
            // leaves them untouched.
            CAP_Settings.getSettings().saveSettings();
        	CAP_FTPSettings.saveSettings();
        }
    }
}
