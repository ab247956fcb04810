/*
 * Scans SPCollect archives and writes one CSV row per archive, then writes a collect-duration
 * report when the crawl finishes. init opens SPCollectList.csv in the base directory and enables
 * the job only if that succeeds, and accept lets through only files ZipProcess recognises as
 * SPCollects. processFile gathers the collect script version and the sizes of feature-specific
 * entries, and uses Cap data for the base revision and for RAID 6 presence. It also passes each
 * archive to calculateSpCollectSize, which adds the collect duration to the static averages list
 * under a model_revision key and under "All". finish prints those averages and closes the CSV.
 */
package com.emc.clariion.utility1.crawler.CrawlJobs;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapRaidGroup;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility1.crawler.CrawlJob;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class SPCollectList extends CrawlJob 
{
    /**
     * The name of that Job.
     */
    public static final String JOB_NAME = "SPCollectList";
    
    /**
     * Opened by init with autoflush on, so each row reaches the file as soon as println runs;
     * finish closes it only while the job is enabled.
     */
    private PrintWriter outCSL = null;
    private File outCSLFile = null; 
    /**
     * Counts archives that opened as ZIPs; it feeds the Index column and the total in the final
     * report.
     */
    private long spcollectCount = 0;
    /**
     * Neither flag is reassigned in this class and parseCmdArgs ignores its arguments, so Cap data
     * is always built and XML is never written.
     */
    private boolean generateCap = true;
    private boolean generateXML = false;

    public SPCollectList()
    {
        super(JOB_NAME);
    }
    
    public void parseCmdArgs(String[] args)
    {
    }
    
    /**
     * The crawler's init method is called before directories are iterated
     * over.  It is a chance for the Job to do some initialisation before
     * directories are crawled.
     */
    public void init(File baseDirectory)
    {
        outCSLFile = new File(baseDirectory,"SPCollectList.csv");
        try {
        	// Opening with append set to false truncates any CSV left by an earlier run.
        	outCSL = new PrintWriter(new OutputStreamWriter(new FileOutputStream(outCSLFile, false)), true);
            setEnabled(true);
            // The eleven header columns follow the order in which processFile builds each row.
            outCSL.println("Index,File,SPC Rev,Mirror,ASync Mirror,Snap,Clone,MetaLUN,SAN Copy, Cap Revision, hasRaid6");
        }
        catch (FileNotFoundException ex){
        	outCSL = null;
            setEnabled(false);
        }
    }
    
	/**
	 * Return true if this file is interesting to this CrawlJob
	 */
	public boolean accept(File dir, String name)
	{
		File f = new File(dir,name);
		return ZipProcess.isSpCollect(f);
	}
	
	/** do nothing */
	public void enterDirectory(File directory){}
			
	/** do nothing */
	public void exitDirectory(File directory, ArrayList<File> files){}
	
	/** Process the file so as to get all the details about the file and 
	 *  write it to output file
	 */
	public void processFile(File file)
	{
	    ZipFile zf = null;
	    try {
	        // Opening the archive doubles as a validity check: on any failure the file is logged
	        // as corrupted and gets no row and no index.
	        zf = new ZipFile(file);
	    }
	    catch (Exception z) {
	    	Logger.report("Corrupted "+file.getAbsolutePath());
	    	z.printStackTrace();	    	
	        return;
	    }
	    if (zf != null)
	    {
	         //get version
	         String spcRevision = getCollectVersion(file.getAbsolutePath());
             String capRevision = "";
	 
		     // Each size comes from entries of the open archive, so these lookups must run before
		     // zf is closed below.
		     long mirror = ZipProcess.mirrorFileSizeInZip(zf);
		     long async = ZipProcess.fileSizeInZip(zf, ZipProcess.AsyncMirrorPattern);
		     long snap = ZipProcess.snapFileSizeInZip(zf);
		     long clone = ZipProcess.cloneFileSizeInZip(zf);
		     long metalun = ZipProcess.metalunFileSizeInZip(zf);
		     long sancopy = ZipProcess.sanCopyFileSizeInZip(zf);
		     boolean hasRaid6 = false;
	
	 		 // Incremented before the row is written, so the first row's index is 1.
	 		 spcollectCount++;
	 		 
	 		  // Opens the archive and builds Cap data again on its own, so a Cap failure there
	 		  // only leaves this file out of the averages.
	 		  calculateSpCollectSize(file);
	
			  try { zf.close(); } catch (IOException ex) { ex.printStackTrace(); }
			  
			  //if cap is set generate cap data
		      if(generateCap){
		          Cap capData = null;
		          try{
		              capData = CapObject.generateCap (file);
		          }catch(Exception e){
		        	  Logger.report(e);
		          }
		            
		          if(capData != null)
		          {
		              capRevision = capData.getBaseVersion();
		              Iterator i = capData.getRaidGroups().iterator();
		              // Stops at the first group whose type is "r6"; null groups are skipped.
		              while(i.hasNext() && (!hasRaid6))
		              {
		                  CapRaidGroup rg = (CapRaidGroup) i.next();
		                  if(rg != null)
		                  {
		                      hasRaid6 = hasRaid6 || rg.getType().equals("r6");
		                  }
		              }
		            
		              //if set done xml generation
		              if(generateXML && (capData != null))
		              {
		                  // Writes the XML into the archive's parent directory.
		                  CapObject.factory (capData, null, file.getParentFile());
		              }
		          }
		      } 
		      Logger.report("> "+file.getAbsolutePath());
	 		  // When Cap generation fails, capRevision stays empty and hasRaid6 stays false in
	 		  // this row.
	 		  outCSL.println(spcollectCount+","+file.getAbsoluteFile()+","+spcRevision+","+mirror+","+async+","+snap+","+clone+","+metalun+","+sancopy+","+capRevision+","+hasRaid6);
	    }
	}
	
	/**
	 * Clean up actions should be executed.
	 */
	public void finish()
	{
	    //Code for getting spcollect report
	    reportSpCollectSizeData();
	    // The duration report above runs even when init failed; the writer is closed only if init
	    // opened it.
	    if(getEnabled())
	        outCSL.close();
	}

	/**
	 * Returns the collect script revision or a marker: "Corrupted" when the archive cannot be read
	 * as a ZIP, "Missing" when the version entry yields no stream, "Version Missing" on other I/O
	 * errors while opening, "malformed" when no line matches, and "Unknown" is never returned in
	 * practice because rev is overwritten first.
	 */
	protected String getCollectVersion(String collectPath) {
		InputStream is = null;
		BufferedReader br = null;
		String rev = "Unknown";
		try {
		    try {
		        is = ZipProcess.inputStreamFromZip(collectPath, ZipProcess.collectVer);
		    } catch (ZipException z) {
		        return "Corrupted";
		    }
		    if(is == null){
		    	return "Missing";
	    	}
		    InputStreamReader isr = new InputStreamReader(is, "8859_1");
		    if(isr == null){
		    	return "Missing";
		    }
		    br = new BufferedReader(isr);
		} catch (IOException io) {
		    return "Version Missing";
		}
		String line;
		try {
			// Takes the first non-space token after the phrase and any one character, with only
			// whitespace after it; "Version of collect script: 3.1" yields "3.1".
			Pattern p = Pattern.compile("Version of collect script.\\s(\\S*)\\s*\\Z");
			rev = "malformed";
			while ((line = br.readLine()) != null) {
				Matcher match = p.matcher(line);
				// Returns on the first matching line, closing both streams first.
				if(match.find()){
					br.close();
					is.close();
					return match.group(1);
				}
			}
			br.close();
			is.close();
		} catch (IOException io) {
			io.printStackTrace();
			try { br.close(); } catch (IOException ex) { ex.printStackTrace(); }
		}
		return rev;
	}	
	
	//Code to Generate SPCollect Size Report
	
    /**
     *  Records the collect duration of this file in the per model/revision
     *  and overall averages
     */
    private void calculateSpCollectSize(File file)
    {
        Cap capData = null;
        String baseRevision = "Unknown";
        String model = "Unknown";
        String sn = "Unknown";
        ZipFile zf = null;
        String path = file.getAbsolutePath();

        try
        {
            // The archive is opened and closed only to log corrupt or unreadable files; Cap data
            // and the duration are still attempted when this fails.
            zf = new ZipFile(file);
        }
        catch(ZipException z)
        {
        	Logger.report("Corrupted " + path);
        }
        catch(IOException ioexp)
        {	Logger.report("IOException in : " + path);
        }
        if (zf != null)
        {
            try { zf.close(); } catch (IOException ex) { ex.printStackTrace(); }
        }

        try
        {
            capData = CapObject.generateCap (file);  
        }
        catch (Exception e)
        {
        	Logger.report(" There was a error while processing the file " + path);
        	Logger.report(e);
        }
        if (capData != null)
        {
            model        = capData.getModel();
            sn           = capData.getArraySerialNumber();
            baseRevision = capData.getBaseVersion();
            try
            {
				// Durations are in seconds; findAverage ignores values of zero or less, so such
				// files are left out of every count.
				long seconds = ZipProcess.getSpCollectDuration (path);
				long time = seconds;
    		    // Each file counts twice: model M with revision R goes under "M_R", and it also
    		    // goes under "All".
    		    findAverage (model+"_"+baseRevision, time);
			    findAverage ("All", time);
			}
            catch (Exception e)
            {
            	Logger.report(e);
            }
        }
    }
    
    /**
     * Points the Logger at Spcollect_size.txt, a path relative to the working directory, then logs
     * one line per average and the total count; if that file cannot be opened, the error is logged
     * and the report goes to the Logger's current stream.
     */
    private void reportSpCollectSizeData ()
    {
        try
    	{
	        OutputStream out = new FileOutputStream ("Spcollect_size.txt");	        
	        PrintWriter w = new PrintWriter(new OutputStreamWriter(out), true);
	        Logger.setPrintStream(w);
	    }
        catch (IOException ioExp)
    	{
	        Logger.report(ioExp);
	    }
        
        for(int i = 0 ; i < averages.size(); i++)
        {
        	Average av = (Average) averages.get(i);
        	
        	// Total seconds become minutes, then are divided by the count: 3 files totalling 540
        	// seconds give 9 minutes / 3 = 3.0 minutes.
        	float time = av.seconds / 60f;
        	
        	Logger.report (av.name+": count= "+av.count+" average is "+(time/av.count)+" minutes ");
        }
        
        Logger.report (" The number of SPCollects processed are "+spcollectCount);   	    	
    }
    
   
	/**
	 * Static, so totals are shared by every instance for the life of the JVM, and entries keep the
	 * order in which keys first appeared.
	 */
	private static Vector averages = new Vector();

    /**
     * Running total of seconds and of contributing files for one key.
     */
    public static class Average
    {
		String     name;
		int        count   = 0;
		long	   seconds = 0;

		public Average(String name){ this.name = name; }
    }

    /**
     * Linear search by name; when the name is absent a zeroed entry is appended and returned, so
     * the result is never null.
     */
    public static Average find(String name)
    {
		for(int i = 0 ; i < averages.size(); i++){
		    Average av = (Average) averages.get(i);
		    if(name.equals(av.name)){
				return av;
		    }
		}
	
		Average av = new Average(name);
		averages.add(av);
		return av;
    }

    /**
     * Only positive durations count: calls with 300 and then 0 seconds leave count 1 and seconds
     * 300.
     */
    public static void findAverage(String name, long seconds)
    {
		if (seconds > 0)
		{
			Average av = find(name);
			av.count++;
			av.seconds += seconds;
		}
    }
}
