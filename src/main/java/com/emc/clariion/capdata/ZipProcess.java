package com.emc.clariion.capdata;

import com.emc.clariion.svcframework.ObjectBroker.Debuggable;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.ProcessJarFile;
import com.emc.clariion.utility.ResourceLocator;
import com.emc.clariion.utility.StreamSavers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/* This class allows decoding of the historical files from the
 * SP.
*/
public class ZipProcess
{
	public static final String MERGELOGSPATH = "C:\\WINNT\\system32\\mergelogs.exe"; 
	
	public Pattern getmetalunPattern(){
		return metalunPattern;
	}
	
	public Pattern getClonePattern(){
		return clonePattern;
	}
	
	//default patterns of files to be parsed for cap_data.zip
	
	public final static Pattern spcPattern = 
		Pattern.compile("\\A(.*SP.\\S*)([\\dA-F]){2,}_data.*\\.zip\\Z", Pattern.CASE_INSENSITIVE);	
	
	public final static Pattern zipPattern = Pattern.compile("\\A.*\\.zip\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern xmlPattern = Pattern.compile("\\A.*\\.xml\\Z", Pattern.CASE_INSENSITIVE);
    public final static Pattern susPattern = 
		Pattern.compile("\\A\\S*sus\\S*\\.zip\\Z", Pattern.CASE_INSENSITIVE);
    public final static Pattern iscPattern = 
		Pattern.compile("\\A\\S*isc\\S*\\.zip\\Z", Pattern.CASE_INSENSITIVE);
    public final static Pattern fbiPattern = 
		Pattern.compile("\\A\\S*fbi\\S*\\.zip\\Z", Pattern.CASE_INSENSITIVE);
    public final static Pattern rtpPattern = 
		Pattern.compile("\\A\\S*rtp\\S*\\.zip\\Z", Pattern.CASE_INSENSITIVE);
    public final static Pattern spaPattern = 
		Pattern.compile("\\A.*SPA_\\S*\\Z", Pattern.CASE_INSENSITIVE);
    public final static Pattern spbPattern = 
		Pattern.compile("\\A.*SPB_\\S*\\Z", Pattern.CASE_INSENSITIVE);
    public final static Pattern naviLogPattern = 
		Pattern.compile("(\\S*navi_getlog\\.txt)\\Z", Pattern.CASE_INSENSITIVE);
    public final static Pattern cfgInfoPattern = 
		Pattern.compile("\\A(\\S*cfg_info\\.txt)\\Z", Pattern.CASE_INSENSITIVE);
    
    public final static Pattern getAllPattern = 
		Pattern.compile("\\A(\\S*navi_getall\\.txt)\\Z", Pattern.CASE_INSENSITIVE);
    
    public final static Pattern CommonXMLFilePattern =
		Pattern.compile("\\A(SP[AB]_arrayconfig\\.xml)\\Z", Pattern.CASE_INSENSITIVE);
	
	public final static Pattern getAllFilePattern = 
		Pattern.compile("\\A\\SP[AB]\\S*getall\\s*\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	
	public final static Pattern collectVer = 
		Pattern.compile("\\ASP[AB]_collect_name_rev\\.txt", Pattern.CASE_INSENSITIVE);
	public final static Pattern mirrorPattern = 
		Pattern.compile("\\ASP[AB]\\S*mirror\\S*\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern snapCopyPattern = 
		Pattern.compile("\\ASP[AB]\\S*snap\\S*\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern clonePattern = 
		Pattern.compile("\\ASP[AB]\\S*clone\\S*\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern metalunPattern = 
		Pattern.compile("\\ASP[AB]\\S*metalun_info\\S*\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern AsyncMirrorPattern =
		Pattern.compile("\\ASP[AB]\\S*mvacli\\S*\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern idmPattern = 
		Pattern.compile("\\ASP[AB]_idm_info\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern rlsCurrPattern =
		Pattern.compile("\\ASP[AB]\\S*_((curr)|(prev))\\.rls\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern iSCSIInfoPattern = 
		Pattern.compile("\\A\\S*_iSCSI_info\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern sanCopyPattern = 
		Pattern.compile("\\ASP[AB]_san\\S*_info\\.txt\\Z", Pattern.CASE_INSENSITIVE); 
	public final static Pattern zeroDiskPattern = 
		Pattern.compile("\\ASP[AB]_zerodisk\\.txt\\Z", Pattern.CASE_INSENSITIVE); 
	public final static Pattern spRevPattern =
		Pattern.compile("\\ASP[AB]\\S*rev\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern naviAllFilePattern =
		Pattern.compile("\\AReportClariion\\S*[AB](\\_){0,1}\\d*\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern capXmlFilePattern = 
		Pattern.compile("\\A\\S*cap\\_.*.xml\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern capHCKXmlFilePattern =
		Pattern.compile("\\Acap.*.xml\\Z", Pattern.CASE_INSENSITIVE);
    public final static Pattern switchPattern = 
	Pattern.compile("\\A\\S*Switch\\S*\\.txt", Pattern.CASE_INSENSITIVE);
    public final static Pattern switchMcDataPattern = 
	Pattern.compile("\\A\\S*SwitchMcData\\S*\\.txt", Pattern.CASE_INSENSITIVE);
    public final static Pattern switchBrocadePattern = 
	Pattern.compile("\\A\\S*SwitchBrocade\\S*\\.txt", Pattern.CASE_INSENSITIVE);
    public final static Pattern switchCiscoPattern = 
	Pattern.compile("\\A\\S*SwitchCisco\\S*\\.txt", Pattern.CASE_INSENSITIVE);
    public final static Pattern hostFilePattern = 
	Pattern.compile("\\A\\S*Host\\S*\\.txt", Pattern.CASE_INSENSITIVE);
    public final static Pattern snifferFilePattern = 
	Pattern.compile("\\ASP[AB]_\\S*sniffer\\S*\\.txt", Pattern.CASE_INSENSITIVE);
    public final static Pattern snifferReportPattern = 
	Pattern.compile("(SnifferReport\\S+txt)", Pattern.CASE_INSENSITIVE);
    public final static Pattern drtPattern = 
	Pattern.compile("SP[AB]_mem\\S*.drt", Pattern.CASE_INSENSITIVE);
	public final static Pattern resumeFilePattern = 
		Pattern.compile("\\ASP[AB]_\\S*resume\\S*\\.txt", Pattern.CASE_INSENSITIVE);

	public static final Pattern tlaFilePattern = Pattern.compile("\\ASP[AB]_\\S*tla\\S*\\.txt", Pattern.CASE_INSENSITIVE);
	public static final Pattern dmpFilePattern = Pattern.compile("\\ASP[AB]_\\S*dmp\\S*\\.zip", Pattern.CASE_INSENSITIVE);
	
	public static final Pattern runLogFilePattern = Pattern.compile("\\A\\S*SP[AB]_\\S*runlog\\S*\\.txt", Pattern.CASE_INSENSITIVE);
	public static final Pattern metalunDebugPattern = Pattern.compile("\\ASP[AB]_metalun_debug\\.txt\\Z", Pattern.CASE_INSENSITIVE);
	public static final Pattern HCKFilePattern = Pattern.compile("\\A.*Healthcheck.*.zip\\Z", Pattern.CASE_INSENSITIVE);
	public static final Pattern SPCollectPattern = Pattern.compile("\\A.*SPCollect.*.zip\\Z", Pattern.CASE_INSENSITIVE);
	public static final Pattern acuFilePattern = Pattern.compile("\\A.*acu\\.zip\\Z", Pattern.CASE_INSENSITIVE);
	public static final Pattern acuXmlFilePattern = Pattern.compile("\\A\\S*ACU\\S*\\.xml\\Z", Pattern.CASE_INSENSITIVE);
	public final static Pattern EnhancedFilePattern = 	Pattern.compile("\\A.*Enhanced_Install_Procedure\\S*\\Z", Pattern.CASE_INSENSITIVE);
	
	
	private final static Pattern SPCollectLogPattern = 
	Pattern.compile("\\ASP[AB]_SPCollect_log.txt" , Pattern.CASE_INSENSITIVE);
	private final static Pattern runLogPattern = 
	Pattern.compile("\\A.*runlog.txt" , Pattern.CASE_INSENSITIVE);
	/**
	 * This expects exactly one character before the time, then one character and a space. For
	 * example, "[10:00:00] x" captures "10:00:00".
	 */
	private final static Pattern datePattern = 
	Pattern.compile("\\A.(\\d\\d:\\d\\d:\\d\\d). " , Pattern.CASE_INSENSITIVE);
	
	private static String simpleDateFormatString = "HH:mm:ss";
	private static SimpleDateFormat timeFormatter = new SimpleDateFormat(simpleDateFormatString);
	
	//Listed in the order files should be retrieved from zip
	public final static Pattern [] filePatterns = {naviLogPattern, cfgInfoPattern, getAllPattern, snapCopyPattern};
	
    public final static Pattern [] spcollectSelectors = {
	                                cfgInfoPattern,	
	                                idmPattern,	
									getAllPattern,
									snapCopyPattern,
	                                mirrorPattern,
							AsyncMirrorPattern,
	                                sanCopyPattern,
									snifferFilePattern,
									snifferReportPattern,
									tlaFilePattern,
									zeroDiskPattern,
	                                iSCSIInfoPattern
	};
	
	/**
	 * Messages are sent through this only when debugging is enabled for this class name.
	 */
	private static Debuggable _debug = new Debuggable("com.emc.clariion.capdata.ZipProcess", false);
	
	/**
	 * This method is a helper method to easily create the file that is extracted from the zip file
	 */
	public static File saveFile(File dest, ZipInputStream zis, String name) throws IOException{
        byte[] buffer = new byte[1024];
		int len;
		File outFile = new File(dest, name);
		// A null dest resolves against the current directory. The separator is appended so that a
		// sibling directory sharing the same prefix, such as "out" and "outer", does not pass the
		// startsWith test.
		String basePath = (dest != null ? dest : new File("")).getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		// Entry names are checked after canonicalisation, so names using ".." or absolute paths
		// that resolve outside dest are rejected before anything is written.
		if (!outFile.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Zip entry is outside of the target directory: " + name);
		}
		FileOutputStream os = new FileOutputStream(outFile);
		try{
			while((len = zis.read(buffer, 0, 1024)) > 0){
				os.write(buffer, 0, len);
			}
		}
		finally{
			os.close();
		}
		// Closing the entry after the copy leaves the stream ready for the caller's next
		// getNextEntry call.
		zis.closeEntry();
		return outFile;
	}
	/**
	Extracts every entry of the sus zip stream that matches one of filePatterns
	into dest.
	@return arraylist containing all the extracted files
	*/
	public static ArrayList<File> processSusFile(File dest, ZipInputStream susZip) throws IOException{
		ArrayList<File> list = new ArrayList<File>();
		ZipEntry entry = null;
		Matcher match;
		File outFile;
	    // Each entry is tested against every pattern in filePatterns order. An entry could be
	    // saved more than once if several patterns match it.
	    while((entry = susZip.getNextEntry()) != null){
			for(int i=0; i < filePatterns.length; i++){
				match = filePatterns[i].matcher(entry.getName());
				if(match.find()){
					// naviLogPattern has no \A and starts with \S*, so the match keeps any directory
					// part of the entry name. The file then lands under the same subpath beneath
					// dest.
					outFile = saveFile(dest, susZip, match.group());
					if(outFile != null){
						list.add(outFile);
					}
				}
			}
		}
		return list;
	}
	public static ArrayList<File> processRtpFile(File dest, ZipInputStream rtpZip) throws IOException{
		ArrayList<File> list = new ArrayList<File>();
		ZipEntry entry = null;
		Matcher match;
		File outFile;
		while((entry = rtpZip.getNextEntry()) != null){
			match = sanCopyPattern.matcher(entry.getName());
			if(match.find()){
				outFile = saveFile(dest, rtpZip, match.group());
				if(outFile != null){
					list.add(outFile);
				}
			}
		}
		return list;
	}
	public static ArrayList<File> processFbiFile(File dest, ZipInputStream fbiZip) throws IOException{
		ArrayList<File> list = new ArrayList<File>();
		ZipEntry entry = null;
		Matcher match;
		File outFile;
		while((entry = fbiZip.getNextEntry()) != null){
			match = rlsCurrPattern.matcher(entry.getName());
			if(match.find()){
				outFile = saveFile(dest, fbiZip, match.group());
				if(outFile != null){
					list.add(outFile);
				}
			}
		}
		return list;
	}
	/**
	 * This method returns an InputStream associated with the SPCollectLog file.
	 * That file is extracted from the SPCollectZip File. Loop through all the directories
	 * unzipping all the zip files to locate the SPCollect log file.
	 */
	public InputStream get_SPCollectLog_InputStream(ZipFile zf){
		return ZipProcess.inputStreamFromZip(zf, ZipProcess.SPCollectLogPattern);
	}
        /**
	 * This method returns an InputStream associated with the runlog file.
	 * That file is extracted from the SPCollectZip File. Loop through all the directories
	 * unzipping all the zip files to locate the runlog.txt file.
	 */
	public InputStream get_runLog_InputStream(ZipFile zf){
		return ZipProcess.inputStreamFromZip(zf, ZipProcess.runLogPattern);
	}
	public InputStream get_Cfg_InputStream(ZipInputStream zip) throws IOException{
		ZipEntry entry = null;
		while((entry = zip.getNextEntry()) != null){
			if(ZipProcess.isSusFile(entry.getName())){
				return zip;
			}
		}
		return null;		
	}
        
        /**
	 * This method returns a File instance associated with the desired file (as specified by the regex)
	 * contained within a Zip File. This method is recursive in nature to work with cap_data.zip, sus.zip, etc.
	 */
	public static File extractFile(ZipInputStream zip, Pattern filePattern, File outputDirectory) {
		try {
			ZipEntry entry = null;
		        while((entry = zip.getNextEntry()) != null) {
		        	String entryName = entry.getName();
		        	Matcher fileMatch = filePattern.matcher(entryName);
		        	// This uses matches(), so the pattern must cover the whole entry name,
		        	// directories included. Group 1 becomes the output file name, so the pattern
		        	// needs at least one capturing group.
		        	if (fileMatch.matches()) {
				try {
					File f = saveFile(outputDirectory, zip, fileMatch.group(1));				
					return f;
				} catch (IOException e) {
					Logger.report(e);
				} 
		  	        }
		        	if (isZipFile(entry.getName())) {
		        		// This wraps the outer stream, so it reads the bytes of the current nested
		        		// entry as a zip in its own right. Closing this wrapper would also close
		        		// the outer stream, so it is left open.
		        		ZipInputStream zipInputStream = new ZipInputStream(zip);
		        		File extractedFile = extractFile(zipInputStream, filePattern, outputDirectory);
		        		if (extractedFile != null)
		        			return extractedFile;
			        }
		        }		        
		} catch (IOException e) {
			Logger.report(e);
		}
        return null;
        }
	
	/**
	 * This method returns a File instance associated with the desired file (as specified by the regex)
	 * contained within a Zip File. This method is recursive in nature to work with cap_data.zip, sus.zip, etc.
	 * In this case it is provided a File instance as opposed to a ZipInputStream
	 */
	public static File extractFile(File zip, Pattern filePattern, File outputDirectory) {		
		File file = null;
		try {
			InputStream is = new FileInputStream(zip);
			ZipInputStream zis = new ZipInputStream(is);
			file = extractFile(zis, filePattern, outputDirectory);
			zis.close();
		} catch (FileNotFoundException e) {
			Logger.report(e);
		} catch (IOException e) {
			Logger.report(e);
		} 
		return file;
	}	
	
	/**
	 * This is a convenience method intended to be used with the zip files
	 * that capata uses.
	 */
	public static long fileSizeInZip(ZipFile zf, Pattern pattern){
		try{
			Enumeration<? extends ZipEntry> entries = zf.entries();
			ZipEntry entry;
			Matcher match;
			while(entries.hasMoreElements()){
				entry = entries.nextElement();
				match = pattern.matcher(entry.getName());
				if(match.find()){
					// ZipEntry.getSize returns -1 when the size is unknown, which happens for
					// entries read through a ZipInputStream whose local header defers the size.
					// That result cannot be told apart from "not found".
					return entry.getSize();
				}
			}
			//the indicated file wasn't found
			//walk through all the zip files looking for the indicated file
			entries = zf.entries();
			while(entries.hasMoreElements() ){
				entry = entries.nextElement();
				if(isZipFile(entry.getName())){
					InputStream is = zf.getInputStream(entry);
					ZipInputStream subzip = new ZipInputStream(is);
					while((entry = subzip.getNextEntry()) != null){
						match = pattern.matcher(entry.getName());
						if(match.find()){
							return entry.getSize();
						}
					}		
				}
			}
			//we've been through all the zip files, didn't find it
			return -1;
		}
		catch(IOException io){
			io.printStackTrace();
			return -1;
		}
	}
	/**
	 * @param path - the url or relative path to the file
	 * @param pattern - the Pattern object represents the regex pattern to be matched
	 * @return long the size of the file, -1 if the file was not found or -2 if the zip could not be read
	 */
	public static long fileSizeInZip(String path, Pattern pattern) {
		ZipFile zf=null;
		try{
			zf = new ZipFile(path);
			return fileSizeInZip(zf, pattern);	
		}
		catch(ZipException z){
			return -2;
		}
		catch(IOException io){
			return -2;
		}
		finally{
			try{
				if(zf != null){
					zf.close();
				}
			}
			catch(ZipException z){
				//do nothing
			}
			catch(IOException i){
				//do nothing
			}
		}
	}
	
	/**
	 * @param path - the url or relative path to the file
	 * @param regex - the regular expression to match
	 * @return long the size of the file, -1 if the file was not found or -2 if the zip could not be read
	 */
	public static long fileSizeInZip(String path, String regex){
		// This compiles without CASE_INSENSITIVE, unlike the class's own patterns, so the match is
		// case sensitive.
		Pattern pattern = 
			Pattern.compile(regex);
		return ZipProcess.fileSizeInZip(path, pattern);
	}
	
	public static long snapFileSizeInZip(ZipFile zf){
		return ZipProcess.fileSizeInZip(zf, ZipProcess.snapCopyPattern);
	}
	public static long mirrorFileSizeInZip(ZipFile zf){
		return ZipProcess.fileSizeInZip(zf, ZipProcess.mirrorPattern);
	}
	public static long cloneFileSizeInZip(ZipFile zf){
		return ZipProcess.fileSizeInZip(zf, ZipProcess.clonePattern);
	}
	public static long metalunFileSizeInZip(ZipFile zf){
		return ZipProcess.fileSizeInZip(zf, ZipProcess.metalunPattern);
	}
	public static long sanCopyFileSizeInZip(ZipFile zf){
		return ZipProcess.fileSizeInZip(zf, ZipProcess.sanCopyPattern);
	}
	
	/**
	 * @param zf - the zip file to search
	 * @param pattern - pattern object representing the regex pattern to be matched
	 * @return InputStream of the file or null if the file was not found
	 */
	public static InputStream inputStreamFromZip(ZipFile zf, Pattern pattern){
		try{
			Enumeration<? extends ZipEntry> entries = zf.entries();
			ZipEntry entry;
			Matcher match;
			while(entries.hasMoreElements()){
				entry = entries.nextElement();
				match = pattern.matcher(entry.getName());
				if(match.find()){
					return zf.getInputStream(entry);
				}
			}
			//the indicated file wasn't found
			//walk through all the zip files looking for the indicated file
			entries = zf.entries();
			while(entries.hasMoreElements() ){
				entry = entries.nextElement();
				if(isZipFile(entry.getName())){
					InputStream is = zf.getInputStream(entry);
					ZipInputStream subzip = new ZipInputStream(is);
					while((entry = subzip.getNextEntry()) != null){
						match = pattern.matcher(entry.getName());
						if(match.find()){
							// The nested stream is returned positioned at the matched entry, so
							// the caller reads only that entry's bytes. Closing it also closes the
							// stream from the outer ZipFile.
							return subzip;
						}
					}		
				}
			}
			//we've been through all the zip files, didn't find it
			return null;
		}
		catch(Exception io){
			Logger.report(io);
			return null;
		}
	}
	
	/**
	 * @param String path - the url or relative path to the file
	 * @param Pattern pattern object representing the regex pattern to be matched
	 * @return InputStream of the file or null if the file was not found
	 */
	public static InputStream inputStreamFromZip(String path, Pattern pattern) throws java.util.zip.ZipException{
		ZipFile zf = null;
		try{
			zf = new ZipFile(path);
			// On success the ZipFile is not closed here, because the returned stream reads from it
			// and closing a ZipFile closes its entry streams.
			InputStream is = inputStreamFromZip(zf, pattern);
			if(is == null){
				zf.close();
			}
			return is;
		}
		catch(ZipException ze){
			// A ZipException goes back to the caller. Any other IOException gives null.
			throw ze;
		}
		catch(IOException io){
			io.printStackTrace();
			if(zf != null){
				try{
					zf.close();
				}
				catch(IOException ioe){
					//do nothing
				}
			}
			return null;
		}
	}
	
	/**
	 * @param String path - the url or relative path to the file
	 * @param String regex - the regex string that will be compiled into a Pattern to be matched
	 * @return InputStream of the file or null if the file was not found
	 */
	public static InputStream inputStreamFromZip(String path, String regex) throws java.util.zip.ZipException{
		Pattern pattern = Pattern.compile(regex);
		return inputStreamFromZip(path, pattern);
	}
	
	public static InputStream inputStreamFromZip(ZipFile zf, String regex){
		Pattern pattern = Pattern.compile(regex);
		return inputStreamFromZip(zf, pattern);
	}
	
	/**
	 * This returns a list of file names (including path) that match to the pattern
	 * supplied in the arguments.
	 */
	public static ArrayList<String> getFileListfromZip(ZipFile zf, Pattern pattern){
		ArrayList<String> list = new ArrayList<String>();
		try{
			Enumeration<? extends ZipEntry> entries = zf.entries();
			ZipEntry entry;
			Matcher match;
			while(entries.hasMoreElements()){
				entry = entries.nextElement();
				match = pattern.matcher(entry.getName());
				if(match.find()){
					// Names found inside nested zips are the inner entry names, with no outer zip
					// prefix. The same name can appear more than once.
					list.add(entry.getName());
				}
			}
			//also walk through all the nested zip files looking for matching files
			entries = zf.entries();
			while(entries.hasMoreElements() ){
				entry = entries.nextElement();
				if(isZipFile(entry.getName())){
					InputStream is = zf.getInputStream(entry);
					ZipInputStream subzip = new ZipInputStream(is);
					while((entry = subzip.getNextEntry()) != null){
						match = pattern.matcher(entry.getName());
						if(match.find()){
							list.add(entry.getName());
						}
					}		
				}
			}
			//we've been through all the zip files, hopefully we found some
		}
		catch(Exception e){
			Logger.report(e);
		}
		return list;
	}
		
	public static ArrayList<String> getFileListfromZip(String path, Pattern pattern) throws java.util.zip.ZipException{
		ZipFile zf = null;
		try{
			File file = new File(path);
			if (file.exists()) {
				zf = new ZipFile(path);
				ArrayList<String> list = getFileListfromZip(zf, pattern);
				try{
					zf.close();
				}
				catch(IOException ioe){
					//do nothing
				}
				return list;
			}
			else return new ArrayList<String>();
		}
		catch(ZipException z){
			throw z;
		}
		catch(IOException io){
			io.printStackTrace();
			if(zf != null){
				try{
					zf.close();
				}
				catch(IOException ioe){
					//do nothing
				}
			}
			return null;
		}
	}			
		
	public static InputStream cfgInputStreamFromZip(ZipFile zf){
		return ZipProcess.inputStreamFromZip(zf, ZipProcess.cfgInfoPattern);
	}
	
	/**
	 * This method opens up a zip file (if it can) and then calls
	 * another method of the same name to process it.
	 */
	public static String getCollectVersion(String file){
		// "Corrupted" is returned whenever the zip cannot be opened or reading fails with any
		// exception.
		String rev = "Corrupted";
		try{
			ZipFile zf = new ZipFile(file);
			try{
				rev = getSPCollectVersion(zf);
			}
			finally{
				zf.close();
			}
		}
		catch(Exception z){
			//the rev value set to corrupted means it was unreadable 
		}
		return rev;
	}
	
	public static String getSPCollectVersion(ZipFile zf){
		InputStream is = null;
		BufferedReader br = null;
		String rev = "Unknown";
		
		try{
			is = ZipProcess.inputStreamFromZip(zf, ZipProcess.collectVer);
			if(is == null){
				return "Missing";
			}
			InputStreamReader isr = new InputStreamReader(is, "8859_1");
			if(isr == null){
				return "Missing";
				}			
			br = new BufferedReader(isr);
		}
		catch(IOException io){
			return "Missing";
		}

		try{
				rev = "malformed";
				// Parse collect_name_rev_file to get revision
				String firstLine = br.readLine();
				// A leading line of asterisks is skipped, so the version is read from the line
				// after the real first line.
				if (firstLine.startsWith("*************")){
					firstLine = br.readLine();
				}
				String secondLine = br.readLine();
				if(secondLine != null && secondLine.length() > 0){
					// For example, "Version of collect script: X.Y" yields "X.Y". The "." absorbs
					// the colon.
					Pattern p = Pattern.compile("Version of collect script.\\s(\\S*)\\s*\\Z");
					Matcher match = p.matcher(secondLine);
					if (match.find()){
						rev = match.group(1);
					}else{
						Logger.report("malformed SPCollectVersion: "+ secondLine);
					}
				} 
				else{
					return rev;
				}
			br.close();
		}
		catch(IOException io){
			io.printStackTrace();
		}
		return rev;
	}
	
	public static boolean isCfgFile(String path){
		return isCfgFile(new File(path));
	}
	
	public static boolean isCfgFile(File path){
		Matcher match = cfgInfoPattern.matcher(path.getName());
		return match.find();
	}
	
	public static boolean isZipFile(String path){
		return isZipFile(new File(path));		
	}
		
	/**
	 * Only the last path element is tested, so the directory names in a path never affect the
	 * result.
	 */
	public static boolean isZipFile(File path){
		Matcher match = zipPattern.matcher(path.getName());
		return match.find();
	}
	
	public static boolean isSusFile(String path){
		return isSusFile(new File(path));
	}
	public static boolean isSusFile(File path){
		Matcher match = susPattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isSusFile(ZipEntry entry){
		return isSusFile(entry.getName());
	}
	public static boolean isRtpFile(String path){
		return isRtpFile(new File(path));
	}
	public static boolean isRtpFile(File path){
		Matcher match = rtpPattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isRtpFile(ZipEntry entry){
		return isRtpFile(entry.getName());
	}
	public static boolean isNaviLog(String path){
		return isNaviLog(new File(path));
	}
	public static boolean isNaviLog(File path){
		Matcher match = naviLogPattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isSpA(String path){
		return isSpA(new File(path));
	}
	
	public static boolean isSpA(File path){
		Matcher match = spaPattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isSpB(String path){
		return isSpB(new File(path));
	}
	
	public static boolean isSpB(File path){
		Matcher match = spbPattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isCapXmlFile(String path){
		return isCapXmlFile(new File(path));
	}
	
	public static boolean isCapXmlFile(File path){
		Matcher match = capXmlFilePattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isSpCollect(String path){
		return isSpCollect(new File(path));
	}
	public static boolean isSpCollect(File path){
		Matcher match = spcPattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isSnapFile(String path){
		return isSnapFile(new File(path));
	}
	public static boolean isSnapFile(File path){
		Matcher match = snapCopyPattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isCloneFile(File path){
		Matcher match = clonePattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isMirrorFile(File path){
		Matcher match = mirrorPattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isMetalunFile(File path){
		Matcher match = metalunPattern.matcher(path.getName());
		return match.find();
	}
	public static boolean isHCKFile(File path) {
		Matcher match = HCKFilePattern.matcher(path.getName());
		// A name counts as a health-check file if it matches either the Healthcheck zip pattern or
		// the SPCollect zip pattern.
		if (!match.find()) {
			match = SPCollectPattern.matcher(path.getName());
			return match.find();
		}
		return true;
	}
	public static boolean isACUFile(File path) {
		Matcher match = acuFilePattern.matcher(path.getName());
		// This uses matches(), so the whole file name must end in "acu.zip".
		return match.matches();
	}
	public static boolean isEnhancedInstallFile(File path) {
		Matcher match = EnhancedFilePattern.matcher(path.getName());
		return match.matches();
	}
	
	/**
	This is the main engine used to generate mergedlogs.txt files
	@param dest - the destination output: if it is a file, just save it there.
				If it is a directory, mergedlogs.txt in that directory is used.
	@param logs - a Vector of log files, either navi_getlog.txt files or collects
	@param options - a Vector of options to be passed to mergelogs
	@return the reference to dest if possible, null on error
	*/
	public static File mergelogs(File dest, Vector logs, Vector options){
		File file1;
		File mergelogs;
		File ret;
		
		// When dest is a directory, the output is always mergedlogs.txt inside it. It is created
		// empty first if it does not already exist.
		if(dest.isDirectory()){
			ret = new File(dest, "mergedlogs.txt");
			try{
				if(!ret.exists()){
					//create a zero-length file so it first is found
					ret.createNewFile();
				}
			}
			catch(SecurityException securEx){
				Logger.report(securEx);
			}
			catch(IOException ex){
				Logger.report(ex);
			}
		}
		else{
			ret = dest;
		}
		
		// Try to find mergelogs.exe. If it's not found, try to find mergelogs without the extension.
		mergelogs = DefaultPaths.find("mergelogInstall", "mergelogs.exe");
		if (mergelogs == null)
			mergelogs = DefaultPaths.find("mergelogInstall", "mergelogs");		
		// A Java replacement named by -Dmergelogs.class runs instead, on this JVM and class path.
		String standin = System.getProperty("mergelogs.class");
		if(mergelogs == null && standin == null){
			Logger.report("Mergelogs.exe doesn't exist. Hence CAP will not be able to perform log analysis.");
			return null;
		}
		
		Vector<String> argv = new Vector<String>();
		if(standin != null){
			argv.add(new File(System.getProperty("java.home"), "bin" + File.separator + "java").getAbsolutePath());
			argv.add("-cp");
			argv.add(System.getProperty("java.class.path"));
			argv.add(standin);
		}
		else argv.add(mergelogs.getAbsolutePath());
		
		//add the logs to be merged to the function call
		StreamSavers stderr;
		// Only one or two logs are accepted. Collect zips are first reduced to their extracted
		// navi log, and the SP is then judged from that file's name prefix.
		switch(logs.size()){
			case 0:
				_debug.debugMessage("No logfiles passed.");
				return null;
			case 1:
				file1 = (File)logs.get(0);
				if(isZipFile(file1)){
					//we have to deal with collects
					file1 = processCollect(file1.getParentFile(), file1);
				}
				// a collect without a navi log gives no file
				if(file1 == null){
					return null;
				}
				if(file1.getName().startsWith("SPA_navi")){
					argv.add(file1.getAbsolutePath());
				}
				else if(file1.getName().startsWith("SPB_navi")){
					// SPB logs need "-t B". An SPA log is passed with no flag.
					argv.add("-t");
					argv.add("B");
					argv.add(file1.getAbsolutePath());
				}
				else{
					Logger.report("Unrecognized logfile: " + file1.getName());
					return null;
				}
				break;
			case 2:
				file1 = (File)logs.get(0);
				File file2 = (File)logs.get(1);
				if(isZipFile(file1)){
					//we have to deal with collects
					file1 = processCollect(file1.getParentFile(), file1);
				}
				if(isZipFile(file2)){
					file2 = processCollect(file2.getParentFile(), file2);
				}
				if(file1 == null || file2 == null){
					return null;
				}
				if(file1.getName().startsWith("SPA_navi")&&
						file2.getName().startsWith("SPB_navi")){
					argv.add(file1.getAbsolutePath());
					argv.add(file2.getAbsolutePath());
				}
				else if(file1.getName().startsWith("SPB_navi")&&
						file2.getName().startsWith("SPA_navi")){
					// Whatever order the two logs arrive in, SPA is always passed before SPB.
					argv.add(file2.getAbsolutePath());
					argv.add(file1.getAbsolutePath());
				}
				else{
					Logger.report("Logfiles are not an SPA/SPB pair: " + file1.getName() + " and " + file2.getName());
					return null;
				}
				break;
			default:
				Logger.report("More than 2 logfiles specified.");
				return null;
		}
		//add the options if they have been set
		if(options != null){
			for(int i=0; i< options.size(); i++){
				argv.add((String)options.get(i));
			}
		}
		//disable deletion magic
		argv.add("--no-expire-magic-token-48f27adf");
		//find the mergelogs.dat
		File mergelogsDAT = DefaultPaths.find("mergelogInstall", "mergelogs.dat");
		if(mergelogsDAT != null){
			argv.add("-D");
			argv.add(mergelogsDAT.getAbsolutePath());
		}
		//give mergelogs a filename
		argv.add("-o");
		argv.add(ret.getAbsolutePath());
		
		//run the command
		try{
			String[] arglist = new String[argv.size()];
			for(int i=0; i< argv.size(); i++){
				arglist[i] = (String)argv.get(i);
			}
			Runtime rt = Runtime.getRuntime();
			Process proc = rt.exec(arglist);
			stderr = new StreamSavers("mergelogs.stderr",proc.getErrorStream(), null);
			stderr.start();
			
			//just read the stdout
			BufferedReader br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			while(br.readLine() != null){
			}
			proc.waitFor();
			stderr.myjoin();
			br.close();
			_debug.debugMessage("Created: " + ret.getAbsolutePath());
			// ret is returned whatever the exit status of mergelogs. Only an exception while
			// launching or waiting gives null.
			return(ret);
		}
		catch (Exception e){
			Logger.report(e);
		}
		return null;
	}
		//merge the logs without extra options
	public static File mergelogs(File dest, Vector logs){
		// A null dest means the current directory, so output goes to ./mergedlogs.txt.
		if(dest == null){
			dest = new File(".");
		}
		return mergelogs(dest, logs, null);
	}
	private static File extractCollect(File dest, File collect){
		File log = null;
		if(collect.exists()){
			_debug.debugMessage("Processing " + collect.getAbsoluteFile());
			ZipFile zf = null;
			try{
				ArrayList<File> list;
				Iterator<File> i;
				File outFile;
				
				zf = new ZipFile(collect);
				Enumeration<? extends ZipEntry> entries = zf.entries();
				ZipEntry entry;
				while(entries.hasMoreElements()){
					entry = entries.nextElement();
					if(isSusFile(entry)){
						_debug.debugMessage("Processing " + entry.getName());
						ZipInputStream susZis = new ZipInputStream(zf.getInputStream(entry));
						list = processSusFile(dest, susZis);
						susZis.close();
						i = list.iterator();
						// Only the first navi log extracted is returned. Later sus entries are
						// still extracted, but they do not replace it.
						while(i.hasNext() && log == null){
							outFile = i.next();
							_debug.debugMessage("Extracted: " + outFile.getAbsolutePath());
							if(isNaviLog(outFile.getName())){
								log = outFile;
							}
						}
					}
					// rtp entries are extracted into dest for their side effect only. Nothing from
					// them is returned.
					if(isRtpFile(entry)){
						_debug.debugMessage("Processing " + entry.getName());
						ZipInputStream rtpZis = new ZipInputStream(zf.getInputStream(entry));
						list = processRtpFile(dest, rtpZis);
						rtpZis.close();
						i = list.iterator();
						while(i.hasNext()){
							outFile = i.next();
							_debug.debugMessage("Extracted: " + outFile.getAbsolutePath());
						}
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			finally{
				if(zf != null){
					try{
						zf.close();
					}
					catch(IOException ioe){
						//do nothing
					}
				}
			}
		}
		else{
			String s = collect.getPath() + " doesn't exist";
		      Logger.report(s);
		}
		// The result is null when the collect is missing, holds no navi log, or cannot be read.
		return log;
	}
	
	/**
	 * Call decoding methods for each of the driver files contained in the zip file.
	 * This method assumes the sus? zip files have not yet been decoded
	 */
	public static File processCollect(File dest, File collect){
		return extractCollect(dest, collect);
	}		
	
	/**
	 * Runs the given command line (such as the spdecode.exe utility) and logs
	 * its exit status and output.
	 */
	public static void runShowOutput(String[] arglist) {
		// arglist must have at least two elements, because the debug message reads arglist[1]
		// before the command runs.
		_debug.debugMessage("Executing: "+ arglist[0]+" "+arglist[1]);
		Runtime rt = Runtime.getRuntime();
		try{
			Process proc = rt.exec(arglist);
			StreamSavers stderr = new StreamSavers("spdecode.stderr",proc.getErrorStream(), null);
			stderr.setSaveToString(true);
			stderr.start();
			StreamSavers stdout = new StreamSavers("spdecode.out",proc.getInputStream(), null);
			stdout.setSaveToString(true);
			stdout.start();
			
			// Both output threads are joined after the exit, so their captured text is complete
			// when it is logged.
			int exitVal = proc.waitFor();
			String stderrOutput = stderr.myjoin();
			String stdoutOutput = stdout.myjoin();
			_debug.debugMessage("exit status is " + exitVal);
			_debug.debugMessage("stderrOutput: " + stderrOutput);
			_debug.debugMessage("stdoutOutput: " + stdoutOutput);
		}
		catch (Exception e){
			Logger.report(e);
		}
	}
	
	public static void stripPassword(File collect) {
		File spdecode = DefaultPaths.find("CapInstall", "spdecode.exe");
		// Nothing runs unless spdecode.exe is found, and it is then given the collect's absolute
		// path.
		if(spdecode != null && spdecode.exists()){
			String[] arglist = new String[2];
			arglist[0] = spdecode.getAbsolutePath();
			arglist[1] = collect.getAbsolutePath();
			runShowOutput(arglist);
		}
	}
	
	/** 
	Input: Vector<String>
	Returns: Vector<File>
	Takes a Vector of Strings or Files, returns a Vector of Files that match
	SPx*data.zip
	*/
	public static Vector<File> findSpCollectZips(Vector list){
		Vector<File> zipList = new Vector<File>();
		//walk through the vector, 
		Object o;
		String path;
		for(int i=0; i< list.size(); i++){
			o = list.get(i);
			// Elements that are neither String nor File are ignored.
			if(o instanceof String){
				path = (String) o;
				if(ZipProcess.isSpCollect(path)){
					zipList.add(new File(path));
				}
			}
			else if(o instanceof File){
				File file = (File) o;
				if(ZipProcess.isSpCollect(file)){
					zipList.add(file);
				}
			}
		}
		return zipList;
	}
	/** 
	Input: File[]
	Returns: Vector<File>
	Takes an array of Files, returns a Vector of Files that match
	SPx*data.zip
	*/
	public static Vector<File> findSpCollectZips(File[] files){
		Vector<File> list = new Vector<File>();
		for(int i=0; i< files.length; i++){
			list.add(files[i]);
		}
		return findSpCollectZips(list);
	}
	
	/** 
	Input: Vector<String>
	Returns: Vector<File>
	Takes a Vector of Strings or Files, returns a Vector of Files that match
	SPx*data.zip and exist either as given or under parent
	*/
	public static Vector<File> findExistingSpCollectZips(Vector list, File parent){
		Vector<File> spcollectList = ZipProcess.findSpCollectZips(list);
		Vector<File> existingSpCollects = new Vector<File>();
		File file, zip;
		
		for(int i=0; i<spcollectList.size(); i++){
			file = (File) spcollectList.get(i);
			if(file.exists()){
				existingSpCollects.add(file);
			}
			else if(parent != null){
				// Only the file name is reused under parent, and any directory part of the
				// original path is dropped.
				zip = new File(parent, file.getName());
				if(zip.exists()){
					existingSpCollects.add(zip);
				}
			}
		}
		return existingSpCollects;
	}
	
	//returns the duration of the spcollect in sec's
	public static long getSpCollectDuration(String path) throws Exception{
		ZipFile zf = new ZipFile(path);
		try{
			return getSpCollectDuration(zf);
		}
		finally{
			zf.close();
		}
	}
	
	public static long getSpCollectDuration(ZipFile zf) throws Exception{		
		long seconds = -1;
		String start = null, end = null;
                InputStream is = ZipProcess.inputStreamFromZip(zf, ZipProcess.runLogPattern);
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader bfr = new BufferedReader(isr);
		// Reading stops when ready() reports no buffered data.
		while (bfr.ready()){
			String line = bfr.readLine();
			Matcher match = datePattern.matcher(line);
			// The first timestamp found is taken as the start and the last one as the end.
			if (match.find()){
				if(start == null)
					start = match.group(1);			
				else end = match.group(1);
			}						
		}
		bfr.close();
		Date startDate = timeFormatter.parse(start);
		Date endDate = timeFormatter.parse(end);
		// This is the length of one second in the formatter's milliseconds, which is 1000. For
		// example, a start of 10:00:00 and an end of 10:02:30 give 150000 ms, or 150 seconds.
		long modSecond = timeFormatter.parse("00:00:01").getTime() - timeFormatter.parse("00:00:00").getTime();
		long milliseconds = endDate.getTime() - startDate.getTime();
		seconds = milliseconds / modSecond;
        return seconds;
	}	
	
	public static String getJarPath() {
		String urlStr = ProcessJarFile.instance().getURLExternalForm();
		if (urlStr != null) {
			// Only %20 is decoded. Other percent escapes stay in the path.
			urlStr = urlStr.replaceAll("%20", " ");
			// This expects a "jar:file:...!..." URL. For example,
			// "jar:file:/C:/dir/dispatcher.jar!/x" gives "/C:/dir/dispatcher.jar".
			return urlStr.substring(urlStr.indexOf("file:")+"file:".length(),urlStr.indexOf("!"));
		} else {
			return ResourceLocator.getApplicationResourceUrl("dispatcher.jar").getFile();
	}
	}
	
	public static URL getJarResource(String resource) {
		URL url = null;
		URL resourceUrl = null;
		try {
			url = new URL("file:" +  getJarPath());
		} catch (MalformedURLException e) {
			Logger.report(e);
		}
		if (url != null) {
		   URL[] urls = new URL[1];
		   urls[0] = url;
		   // The loader is given only the jar URL, and findResource searches that URL alone, not
		   // any parent loader.
		   URLClassLoader loader = URLClassLoader.newInstance(urls);
		   resourceUrl = loader.findResource(resource);
		}
		return resourceUrl;
	}
	
	public static String getURLParent(URL url) {
    	String parentUrl = null;
    	String temp = url.toExternalForm(); // like "jar:file:C:\\dir\\file.jar!resources\\xslt\\common.xsl"
    	int offset = temp.lastIndexOf('!');
    	// Without a '!', the URL is not treated as a jar URL and null is returned.
    	if (offset != -1) {
    		String tempUrl = temp.substring(0, offset+1);
    		String spec = temp.substring(offset+1); // like "resources\\xslt\\common.xsl"
			File file = new File(spec);
			String parent = file.getParent();// like "resources\\xslt"
			StringBuffer buf = new StringBuffer();
			char[] parentArray = parent.toCharArray();
			// Backslashes become '/', so the result can be used as a URL path.
			for (int i = 0; i < parentArray.length; i++) {
				if (parentArray[i] == '\\')
					buf.append('/');
				else
					buf.append(parentArray[i]);
			}
			parentUrl = tempUrl + buf.toString();
		}
		return parentUrl;
	}
	/** 
	Input: File[]
	Returns: Vector<File>
	Takes an array of Files, returns a Vector of Files that match
	SPx*data.zip and exist either as given or under parent
	*/
	public static Vector<File> findExistingSpCollectZips(File[] files, File parent){
		return ZipProcess.findExistingSpCollectZips(ZipProcess.findSpCollectZips(files), parent);
	}
	public static URL[] getResourceSectionTemplates(String resourceDirectory) {
    	// For example, resourceDirectory "xslt" matches "resources/xslt/mainSection.xsl". The "."
    	// before xsl matches any character.
    	String regEx = "\\Aresources/" + resourceDirectory + "/\\S*[sS]ection\\S*.xsl\\Z";
		Pattern pattern = Pattern.compile(regEx);
		try {
			ArrayList<String> resourceList = getFileListfromZip(getJarPath(), pattern);
				Iterator<String> it = resourceList.iterator();
				int i = 0;
				URL[] urls = new URL[resourceList.size()];
				while (it.hasNext()) {
					String resourceName = it.next();
					URL url1 = getJarResource(resourceName);
					// When a resource lookup returns null, its slot is skipped, so the trailing
					// array elements stay null.
					if (url1 != null)
						urls[i++] = url1;
				}
				return urls;
			
		} catch (Exception e) {
			// Any failure, including a jar path that cannot be read, gives null rather than an
			// empty array.
			return null;
		}
	}
}
