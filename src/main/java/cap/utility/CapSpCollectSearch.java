package cap.utility;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapGenerate;
import com.emc.clariion.capdata.CapNdu;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.CapRlsData;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.utility.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * This class is used to search for SP Collect files starting from the defined directory.
 * it will generate cap and xml data if required.
 */ 
public class CapSpCollectSearch
{	
private boolean generateCap = true;						//Do we need to generate cap and xml data?
private boolean generateXml = false;
private boolean verbose = false;

private int recurseLimit = 0;					//How deep should we recurse
private File searchDirectory = null;			//The top level directory to search
private File xmlOutputDirectory = null;

private long minSizeLimit = 0;					//The minimum size an RLS file has to be to parse

private PrintWriter out = null;
private PrintWriter outCSL = null;
private int spcollectCount = 0;

private int flIndex = 0;			// File index

public static void main(String args[])
	{
    CapSpCollectSearch search = new CapSpCollectSearch();

    String base = "C:\\CapData\\test";
    
	search.bbtest();
	}


public CapSpCollectSearch()
	{
	// The default search starts at C:\ and goes one directory level down. No report or CSL file is
	// opened here, so setOutFile must be called before process, because print writes to out
	// unguarded.
	this("C:\\", 1, null, null);
	}

public CapSpCollectSearch(String searchDir, int recurseLimit, String outFile, String cslFileName)
	{
	setSearchDirectory(searchDir);
	setRecurseLimit(recurseLimit);
	if(outFile != null)
		setOutFile(outFile);
	if(cslFileName != null)
		setCSLFile(cslFileName);
	}

// Process a file, only SPCollect zip files are handled
//

private void processFile(File file, String tab)
	{
	Cap capData = null;				// Used to generate the CAP data

	String path = file.getAbsolutePath();
	if(ZipProcess.isZipFile(file.getName()) && ZipProcess.isSpCollect(file.getName()))
		{
		System.out.println(tab + "\t> Processing file: " + path);
	
		// openzip file
		ZipFile zf = null;
		try
			{ zf = new ZipFile(file); }
		catch (Exception z)
			{ Logger.report("Corrupted " + file.getAbsolutePath()); return; }
		try
			{
		
		// If minimum size for FBI > the size then return...
		long fbi = fileSizeInZip(zf, ZipProcess.rlsCurrPattern);
		// fileSizeInZip returns -1 when no entry matches. So with a limit of 0, a collect without
		// current RLS data is skipped, while a negative limit lets every collect through.
		if(fbi < minSizeLimit)
			return;

		// Parse and report the FBI data of the file
		Vector rlsFileData = null;
		InputStream input = ZipProcess.inputStreamFromZip(zf, ZipProcess.fbiPattern);
		// Without an FBI entry, rlsFileData stays null and the collect is still reported. When
		// report returns false, the collect is dropped after two blank lines in the report file.
		if(input != null)
			{
			out.println("===========================================================================================");
			out.println(path);
			rlsFileData = CapGenerate.parseFbiBufferedReader(zf, input);
			if (!CapRlsData.report(rlsFileData, System.out))
				{
				out.println("");
				out.println("");
				return;
				}
			}
		
		String baseRevision = "Unknown";
     
		// Get the collect version
		String rev = ZipProcess.getCollectVersion(path);
     
		// parts in file length
		long mirror = ZipProcess.mirrorFileSizeInZip(zf);
		long snap = ZipProcess.snapFileSizeInZip(zf);
		long clone = ZipProcess.cloneFileSizeInZip(zf);
		long metalun = ZipProcess.metalunFileSizeInZip(zf);
		long sancopy = ZipProcess.sanCopyFileSizeInZip(zf);    
		long async = ZipProcess.fileSizeInZip(zf, ZipProcess.AsyncMirrorPattern);

		// Only go on if there is no limit or any of the parts is above it
		if((minSizeLimit <= -1) || (mirror > minSizeLimit) || (snap > minSizeLimit) || (clone > minSizeLimit) || (metalun > minSizeLimit) ||
			(sancopy > minSizeLimit) || (async > minSizeLimit))
			{
			// A collect is counted and reported only when the limit is negative or at least one
			// feature size exceeds it.
			spcollectCount++;
	
			// If we are generating cap.. make cap and get the base revision
			if (generateCap)
				{
				Vector currentSoftwares = new Vector();
				try 
					{ capData = CapObject.generateCap(file); }
				catch(Exception e)
					{ Logger.report(e); return; }
						
				if(capData != null)
					{
					// Get our current revison...
					currentSoftwares = capData.getCurrentNduPackages();
					int size = currentSoftwares.size();
					for (int j = 0; j < size; j++)
						{
						CapNdu tempNdu = (CapNdu) currentSoftwares.get(j);
						
						if(tempNdu == null)
							tempNdu = new CapNdu();
		
						//	Is it the base package?
						String swName = tempNdu.getSoftware();
						// The last package whose name holds "Base" or "base" wins. The revision
						// stays "Unknown" when CAP generation is off or yields no CAP.
						if (swName.indexOf("Base") > -1 || swName.indexOf("base") > -1)
							baseRevision = tempNdu.getRevision();
						}
					}
				}
	
			// If we are doing xml
			if(generateXml && (capData != null))
				{ CapObject.factory(capData, null, file.getParentFile()); }
					
			// Only reported collects are numbered, so CSL indices run 1, 2, 3 in processing order.
			// The same index goes to dbReport to tie the RLS rows to their summary row.
			flIndex++;
			
			// Print out the one result...
			print(rev, baseRevision, fbi, mirror, async, snap, clone, metalun, sancopy, path);
			CapRlsData.dbReport(rlsFileData, flIndex, outCSL);
			}
			}
		finally
			{ try { zf.close(); } catch (IOException e) { } }
		}
	}


private void processDirectory(File directory, int rLevel, String tab)
	{
	// Levels start at 0, so a limit of 1 covers the search directory and its direct subdirectories
	// only.
	if(rLevel <= recurseLimit)
		{
		File child = null;
		String[] files = directory.list();	
		System.out.println(tab + "Processing Directory: " + directory.getAbsolutePath());
		if(files == null)
			return;
	   	for (int i = 0; i < files.length; i++)
	   		{
	   		String file = files[i];
	   		try
	   			{ child = new File(directory, file); }
	   		catch(Exception e)
	   			{ outPrintln(e.getMessage());continue; }
			if(child.isDirectory())
				processDirectory(child, rLevel + 1, tab + "\t");
			else	
				processFile(child, tab);
			}
		}
	}
	

public void process()
	{
	if(searchDirectory == null)
		{
		System.out.println("Error: No directory to search...");
		// The JVM exits with status 0.
		System.exit(0);
		}

	System.out.println("Processing...");

	if(out != null)					System.out.println("\tGenerating output file");
	if(outCSL != null)				System.out.println("\tGenerating CSL file");
	if(generateCap)					System.out.println("\tGenerating CAP data...");
	if(generateXml)					System.out.println("\tGenerating XML File...");
	// Column headers are written before the first row.
	cslPrintTitle();
	
	processDirectory(searchDirectory, 0, "");	
	System.out.print("Done processing.");
	}


private void print(String spcRev, String baseRev, long fbi, long mirror, long async, long snap, long clone, long metalun, long sancopy, String file)
	{
	String ln = "SPC Rev: " + spcRev + "\tBase Rev: " + baseRev + "\tFBI: " + fbi + "\tMirror: " + mirror + "\tAsync: " + async + "\tSnap: " + snap + "\tClone: " + clone + "\tmetaLUN: " + metalun + "\tSanCopy: " + sancopy + "\tFile: " + file;
	outPrintln(ln);				// Print out
	out.println("");
	out.println("");
	if(outCSL != null)
		{
		cslPrint("" + flIndex);
		cslPrint(spcRev);
		cslPrint(baseRev);
		cslPrint("" + fbi);
		cslPrint("" + mirror);
		cslPrint("" + async);
		cslPrint("" + snap);
		cslPrint("" + clone);
		cslPrint("" + metalun);
		cslPrint("" + sancopy);		
		cslPrintln(file);
		}
	if(verbose)
		System.out.println(ln);
	}

	
private void outPrintln(String ln)
	{ if(out != null) out.println(ln); }
	
// Print the CSL column headers
private void cslPrintTitle()
	{
	if(outCSL != null)
		{
		cslPrint("Index");
		cslPrint("SPC Rev");
		cslPrint("Base Rev");
		cslPrint("FBI");
		cslPrint("Mirror");
		cslPrint("ASync Mirror");
		cslPrint("Snap");
		cslPrint("Clone");
		cslPrint("metaLUN");
		cslPrint("SAN Copy");		
		cslPrintln("File");
		
		// Headers of the RLS data rows
		cslPrintln("Index, ,bus,start_time,end_time,prev,curr,unique_alpa,plt_count,driveCount");
		}
	}


private void cslPrint(String ln)	// Print and include comma
	{ outCSL.print(ln + ","); }

private void cslPrintln(String ln)	// Print and end the line
	{ 
	outCSL.println(ln); 
	// Each CSL row is flushed as it ends, so the file is complete up to the last finished row.
	outCSL.flush();
	}

public void setOutFile(String outFile)
	{
	try
		{ out = new PrintWriter (new OutputStreamWriter(new FileOutputStream(outFile, false)), true); }
	catch (Exception e)
		{ e.printStackTrace(); System.exit(0); }	
	}
	
public void setCSLFile(String cslFile)
	{
	try
		{ outCSL = new PrintWriter (new OutputStreamWriter(new FileOutputStream(cslFile, false)), true); }
	catch (Exception e)
		{ e.printStackTrace(); System.exit(0); }	
	}
	


public boolean setSearchDirectory(String dir)
	{ 
	try
		{
		searchDirectory = new File(dir);
		if(!searchDirectory.isDirectory())
			searchDirectory = searchDirectory.getParentFile();
		}
	catch (Exception e)
		{ e.printStackTrace(); }
	return false;
	}
	
public void setXmlOutDirectory(String dir)		// Always make it generate xml and cap
	{ 
	try
		{
		//Make sure directory and not file
		xmlOutputDirectory = new File(dir);
		// Only an existing file is replaced by its parent; a missing path is kept as given.
		// Setting the directory turns on both XML and CAP output.
		if(xmlOutputDirectory.isFile())
			xmlOutputDirectory = xmlOutputDirectory.getParentFile();
	
		generateXml = true; 
		generateCap = true;
		}
	catch (Exception e)
		{ e.printStackTrace(); System.exit(0); }
	}
	
public void setRecurseLimit(int limit)
	{ recurseLimit = limit > -1 ? limit : 0; }				//Always search at least the current directory
	
public void setMinSizeLimit(long limit)
	{ minSizeLimit = limit; }

/**
 * This function goes through the file and sums up the size of all entries by the name
 * @param pattern - the pattern of the files to test
 */
public static long fileSizeInZip(ZipFile zf, Pattern pattern)
	{
	// Matching uses find, so the pattern may hit anywhere in an entry name. Nested zips are opened
	// only one level deep. Example: top-level matches of 100 and 50 plus a nested match of 30 give
	// 180, and no match at all gives -1, so 0 means matches of total size 0.
	ZipEntry entry;
	int fileCount = 0;
	long result = 0;
	try
		{
		// Check the top level...
		Enumeration entries = zf.entries();
		while(entries.hasMoreElements())
			{
			entry = (ZipEntry) entries.nextElement();
			Matcher match = pattern.matcher(entry.getName());		
			if(match.find())
				{
				fileCount++;
				result += entry.getSize();	
				}
			}

		// Check the next level... now deeper... 
		entries = zf.entries();
		while(entries.hasMoreElements())
			{
			entry = (ZipEntry) entries.nextElement();
			if(ZipProcess.isZipFile(entry.getName()))
				{
				ZipInputStream subzip = new ZipInputStream(zf.getInputStream(entry));
				try
					{
				while((entry = subzip.getNextEntry()) != null)
					{
					Matcher match = pattern.matcher(entry.getName());		
					if(match.find())
						{
						fileCount++;
						result += entry.getSize();	
						}
					}
					}
				finally
					{ subzip.close(); }
				}
			}
		}
	catch(IOException io)
		{ io.printStackTrace(); }
	if(fileCount == 0)
		return -1;
	return result;
	}
	
// Delete a directory... 	
public static boolean deleteDir(File dir) 
	{
	// Children are deleted first because a directory must be empty to delete. Only the result for
	// dir itself is returned.
	String[] dirFiles = dir.list();
	for (int i=0; i < dirFiles.length; i++) 
		{
		File aFile = new File(dir, dirFiles[i]);
		if (aFile.isDirectory())
			deleteDir(aFile);
		else
			aFile.delete();
		}
	return dir.delete();
	} 

	// Accepts the Cisco switch capture files
	private class SwitchFileFilter implements FilenameFilter
		{ public boolean accept(File dir, String name) { return name.startsWith("SwitchCisco_");}}
		
		
	public void bbtest()
		{
		File dir = new File("C:\\Products\\Custom_Apps\\EMC\\SwitchTest\\Cisco Info");
		String[] files = dir.list(new SwitchFileFilter());
		for(int i = 0; i < files.length; i++)
			{
			String cisco = files[i];
			File ip = new File(dir, cisco);
			if(!ip.isDirectory())
				{
				File destDir = new File(dir, cisco.replaceFirst(".txt", ""));
				if(destDir.exists())
					deleteDir(destDir);		// Delete it!
				destDir.mkdirs();			// Make it again...

				//Now pull out the data
				BufferedReader input = null;
				BufferedWriter output = null;
				try
					{
					input = new BufferedReader(new FileReader(new File(dir, cisco)));
					// Lines before the first section header go to 000.base_start.txt.
					output = new BufferedWriter(new FileWriter(new File(destDir, "000.base_start.txt")));
					
					// A section header is a whole line in backquotes that starts with 's'. Group 1
					// becomes part of the file name.
					Pattern section = Pattern.compile("\\A`(s.*)`\\Z");
					String line;
					int sectionNum = 0;
					while((line = input.readLine()) != null)
						{
						Matcher m = section.matcher(line);
						if(m.matches())
							{
							// New Section
							if(output != null)
								output.close();
								
							// Get the next number section
							sectionNum++;
							String name = "000000000000000" + sectionNum;
							// The counter is zero padded and cut to three digits, so section 7
							// gives 007 and section 1234 gives 234.
							name = name.substring(name.length() -3);	// last 3 digits
							name += "." + m.group(1) + ".txt";
												
							output = new BufferedWriter(new FileWriter(new File(destDir, name)));
							}
						else
							output.write(line + "\n");
						}					
					output.close();			
					input.close();
					}
				catch(Exception e)
					{ e.printStackTrace(); }
				finally
					{
					try { if(input != null) input.close(); } catch(IOException e) { }
					try { if(output != null) output.close(); } catch(IOException e) { }
					}
				}	
			}
		}		
	}
