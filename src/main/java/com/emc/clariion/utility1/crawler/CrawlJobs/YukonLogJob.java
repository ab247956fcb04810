/*
 * For each archive it is handed, records the archive's size, its total uncompressed size including
 * nested ZIPs, and the uncompressed and compressed sizes of yukon enclosure log entries found in
 * nested _sus and _lcc ZIPs, writing them to yukonLog.csv. init sets the CSV and temp directory
 * paths, removes a leftover temp directory and calls start, which opens the CSV and enables the
 * job. processFile puts a fresh YukonLogData in the shared data field, and processZipFile appends
 * to it, so processZipFile depends on processFile having set data. finish closes the CSV and
 * removes the temp directory.
 */
package com.emc.clariion.utility1.crawler.CrawlJobs;

import com.emc.clariion.utility.FileSystem;
import com.emc.clariion.utility1.crawler.CrawlJob;
import com.emc.clariion.utility1.crawler.Crawler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class YukonLogJob extends CrawlJob
{
	public static final String JOB_NAME        = "yukonLog";

	public static final String JOB_ARG_CSL_FILE = "cslFile";
	public static final String JOB_ARG_TEMP_DIR = "tempDir";

	private PrintWriter yukonCSL = null;
        private File        yukonCSLFile = null;
        private File        yukonTempDir = null;
	/**
	 * Replaced at the start of each processFile; processZipFile adds logs to whichever instance is
	 * current.
	 */
	private YukonLogData data        = null;
	
	public YukonLogJob()
	{
		super(JOB_NAME);
	}
	
	public String getUsage()
	{
		return "yukonLog [cslFile] [tempDir]";
	}
	
	public boolean accept(File dir, String name)
	{
		// Every file is accepted; a file is skipped in processFile when Crawler.getZipFile returns
		// null for it.
		return true;
	}
	
	public void processFile(File file)
	{
            	if(getEnabled())
	            {
	                ZipFile zf = Crawler.getZipFile(file);
	            	data = new YukonLogData();
	                if (zf != null) {
	                    data.setSPCFileName(file.getAbsolutePath()); //setting name and size
	                    data.setSPCFileSize(file.length());
	                    // The temp directory must exist before getUncompressedSPCSize extracts
	                    // nested ZIPs into it; mkdir creates only the last path element, so
	                    // baseDir must already exist.
	                    yukonTempDir.mkdir(); //creating the temp directory
	                    data.setSPCDecompressedSize(getUncompressedSPCSize(zf));
	                    FileSystem.deleteDir(yukonTempDir); //deleting the temp directory and contents

			    for (Enumeration en = zf.entries(); en.hasMoreElements();) {
			            	ZipEntry ze = (ZipEntry)en.nextElement();
			            	// Nested archives are read straight from the outer stream without
			            	// extraction; an error in one is printed and the loop moves on to the
			            	// next entry.
			            	if (ze.getName().matches(".*_sus.zip.*") || ze.getName().matches(".*_lcc.zip.*"))
				    	{
						ZipInputStream zis = null;
						try
						{
							zis = new ZipInputStream(zf.getInputStream(ze));
							YukonLogJob.this.processZipFile(zis);
						}
						catch(Exception e){ e.printStackTrace();}
						finally { if (zis != null) try { zis.close(); } catch (IOException ex) { ex.printStackTrace(); } }
					}
			    }

		            // Each archive adds two lines: sizes ending with the uncompressed log sizes,
		            // then a line of compressed log sizes.
		            yukonCSL.print(data.getCSL()); //generating csl data
			    yukonCSL.flush();
	                    try { zf.close(); } catch (IOException ex) { ex.printStackTrace();}
	                }
	            }

	}
	
	public void init(File baseDir)
	{
	    yukonCSLFile = new File(baseDir, "yukonLog.csv");
	    yukonTempDir = new File(baseDir, "yukonLogTemp");

			if(yukonTempDir.exists())
					FileSystem.deleteDir(yukonTempDir);
			start();
	}
	
	/**
	 * Opens the CSV with truncation and autoflush; on failure the job is disabled and processFile
	 * does nothing. The temp directory path is printed either way.
	 */
	public void start()
	{
        	try
        	{
        	    yukonCSL = new PrintWriter(new OutputStreamWriter(new FileOutputStream(yukonCSLFile, false)), true);
        	    setEnabled(true);
        	    System.out.println("\t> yukonLog CSL File:       " + yukonCSLFile.getAbsolutePath());
        	}
        	catch (Exception ex) 
        	{
        	    ex.printStackTrace();
        	    yukonCSL = null;
        	    setEnabled(false);
        	}
		
        	System.out.println("\t> yukonLog Temp Directory: " + yukonTempDir.getAbsolutePath());

		if(getEnabled())
        {
		    yukonCSL.println("SPCollect File,SPC File Size,Decompressed Size,LCC Log File Size Pairs (Uncompressed/Compressed)");
	    }
	}
	
	public void finish()
	{
	    yukonCSL.close();
	    FileSystem.deleteDir(yukonTempDir);
	}
	
	public void parseCmdArgs(String[] args)
	{
	
	}

	public void enterDirectory(File directory){}

	public void exitDirectory(File directory, ArrayList<File> files){}
	
	public class YukonLogData
	{
	    private String spcFileName         = "";
	    private long   spcFileSize         = -1;
	    private long   spcDecompressedSize = -1;
	    private ArrayList yukonLogs        = new ArrayList();
	    
	    public void addYukonLog(YukonLog log)
	    {
	        yukonLogs.add(log);
	    }
	    
	    public void setSPCFileName(String name)
	    {
	        spcFileName = name;
	    }
	    
	    public void setSPCFileSize(long size)
	    {
	        spcFileSize = size;
	    }
	    
	    public void setSPCDecompressedSize(long size)
	    {
	        spcDecompressedSize = size;
	    }
	    
	    /**
	     * For a.zip with size 100, decompressed size 300 and logs (40,10) and (50,12), this gives
	     * "a.zip,100,300,40,50" and then ",,,10,12", so each compressed size sits under its
	     * uncompressed size; with no logs the second line is just ",,".
	     */
	    public String getCSL()
	    {
	        String csl = "";
	        //spcollect name, spcollect file size, decompressed spcollect size
	        csl += spcFileName + ",";
	        csl += spcFileSize + ",";
	        csl += spcDecompressedSize; 
	        //for loop all yukon logs getting their sizes
		    String yukonLogSizeDec = "";
	        String yukonLogSizeCom = ",,";
		    for(int x = 0; x < yukonLogs.size(); x++)
		    {
		        YukonLog l = (YukonLog)yukonLogs.get(x);
	        	yukonLogSizeDec += ("," + l.getSize());
		        yukonLogSizeCom += ("," + l.getSizeCompressed());
		    }
	        csl += yukonLogSizeDec + "\n";
		    csl += yukonLogSizeCom + "\n";
	        return csl;
	    }
	}
	
	public class YukonLog
	{
	    private String fileName           = "";
	    private long   fileSize           = -1;
	    private long   fileSizeCompressed = -1;
	    
	    public YukonLog(String fileName, long fileSize, long fileSizeCompressed)
	    {
	        this.fileName           = fileName;
	        this.fileSize           = fileSize;
	        this.fileSizeCompressed = fileSizeCompressed;
	    }
	    
	    public long getSize()
	    {
	        return fileSize;
	    }
	    
	    public long getSizeCompressed()
	    {
	        return fileSizeCompressed;
	    }
	    
	    public String getName() {
	        return fileName; 
	    }
	}
	
	 public void processZipFile(ZipInputStream zip) throws IOException
	    {
	            /* 
	             * Record the name, uncompressed size and compressed size of
	             * every yukon log entry found in the ZIP stream
	             */	        	
	        ZipEntry zipEntry;
	        while ((zipEntry = zip.getNextEntry()) != null)
	        {
	        			// matches needs the whole name to fit, so only names beginning with "SP",
	        			// any one character and "_yukon_log_encl_", and ending in ".evl", are
	        			// recorded, with no leading directory.
	        			if(zipEntry.getName().matches("SP._yukon_log_encl_.*\\.evl"))
	    				{
	        				// Sizes come from the local header read by getNextEntry, so ZipEntry
	        				// reports -1 when the archive stores them only after the data.
	        				data.addYukonLog(new YukonLog(zipEntry.getName(), zipEntry.getSize(), zipEntry.getCompressedSize() ));
	    				}
	        }
	        return;
	    }
	
	    /**
	     * Sums the uncompressed sizes of all entries and recurses into entries named .zip after
	     * extracting them to yukonTempDir: a 10-byte entry plus a nested ZIP holding entries of 5
	     * and 7 bytes gives 22. An error at one level resets that level's total to 0, so a failing
	     * nested archive counts as 0; a null archive gives 0.
	     */
	    public long getUncompressedSPCSize(ZipFile zipF)
	    {
	        long fileSize = 0;
	       
	        if (zipF == null) 
	        	return 0;
	       
	        try
	        	{
			    for (Enumeration en = zipF.entries(); en.hasMoreElements();) {
	        		    ZipEntry entry = (ZipEntry)en.nextElement();
	        		
	        		    if(entry.getName().endsWith(".zip")) {
	        		        // Extracted copies keep their entry paths under the temp directory and
	        		        // stay there until processFile deletes the directory.
	        		        File f = saveFile(yukonTempDir, zipF.getInputStream(entry), entry.getName());
	        		        ZipFile z = new ZipFile(f);
	        		        fileSize += getUncompressedSPCSize(z);
							z.close();
	        		    }
	        		    else
	        		        fileSize += entry.getSize();
	        		}
	        	}
	        catch (Exception ex)
	        	{
	        	    ex.printStackTrace();
	        	    fileSize = 0;
	        	}
	        
	          return fileSize;
	    }
	    
	    /**
	     * Copies the stream to dest/name and returns that file. Names that resolve outside dest,
	     * such as "../x.zip", are rejected after the stream is closed, and mkdirs creates any
	     * subdirectories the name contains.
	     */
	    public File saveFile(File dest, InputStream zis, String name) throws IOException
	    {
	        byte[] buffer = new byte[1024];
	        int len = 0;
	        File outFile    = new File(dest, name);
	        String destPath = dest.getCanonicalPath();
	        String outPath  = outFile.getCanonicalPath();
	        if (!outPath.startsWith(destPath + File.separator))
	        {
	            zis.close();
	            throw new IOException("Entry is outside of the target directory: " + name);
	        }
	        outFile.getParentFile().mkdirs();
	        FileOutputStream os = null;
	        try
	        {
	          os = new FileOutputStream(outFile);
	        
	          // read returns -1 at the end of the stream; the stream is closed after the copy ends
	          // or fails.
	          while ((len = zis.read(buffer, 0, 1024)) >= 0)
	              {
	                  os.write(buffer, 0, len);
	              }
	        
	        }
	        finally
	        {
	          try { if (os != null) os.close(); }
	          finally { zis.close(); }
	        }
	          
	          return outFile;
	    }
}
