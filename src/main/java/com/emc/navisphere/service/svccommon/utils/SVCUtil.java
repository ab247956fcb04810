/*
 * Static helpers for the serviceability screens. isUserPrivileged decides whether the user may
 * proceed. It uses the block-side security information, or the file-side roles when the block
 * component is degraded, and shows an error dialog when it refuses. The chainToARU methods queue a
 * start of the "Reg" tool on the Swing event thread. The other methods read SP management IP
 * addresses, map STEP_* codes to icons and tooltips, zip directory trees, copy a file to a
 * temporary sibling, report version strings, and use regular expressions to pull location, TLA and
 * serial values out of disk names and disk-fault event text.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.interfaces.INaviTool;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPNetAdmin;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.sections.sectionServices.common.ICelerraRolesService;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.versionservice.IFxVersionService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class SVCUtil
{				
    /**
     * One resource manager shared by every method here: it supplies the wizard icons, their
     * tooltip strings and the "info not available" text used by getNSTVersion.
     */
    private static JNfxResourceManager _iconRscMgr = new JNfxResourceManager("ServiceabilityUI");
	/**
	 * Used both as the prefix of the zipDir logger name and as the package whose specification
	 * version getNSTVersion reports.
	 */
	private final static String PACKAGE = "com.emc.navisphere.service.svccommon";

	/**
	 * Step status codes, passed to getIcon, getIconToolTipText and setIconLabel; any value outside
	 * -1..7 falls back to the blank icon and text.
	 */
	public static final int STEP_ERROR = -1;
	public static final int STEP_NOT_RUN = 0;
	public static final int STEP_RUNNING = 1;
	public static final int STEP_SUCCESS = 2;
	public static final int STEP_WARNING = 3;
	public static final int STEP_FAILURE = 4;
	public static final int STEP_WAITING = 5;
	public static final int STEP_QUESTION = 6;
	public static final int STEP_BLANK = 7;

	
	/**
	 * When the block component is degraded, the answer rests only on IsFileSidePrivileged.
	 * Otherwise the user passes if security is not initialized or NaviSecurityInformation reports
	 * a privileged user. A refusal shows a modeless error dialog, except when no security instance
	 * is available; that case is only logged.
	 */
	public static boolean isUserPrivileged(IFxScope scopeInfo) {
		JNfxResourceManager secRsc = new JNfxResourceManager(
		"Security");
		SVCHelper svchelper = new SVCHelper(scopeInfo);
		if (svchelper.isBlockComponentDegraded()) {
			if (IsFileSidePrivileged()){
			return true;
			}
			else {
				JNfxMessageBox.showModelessErrorMessage(NameChooserUtil.getString(scopeInfo, "SECURITY_STR_LOGIN_USER_UNPRIVILEGED_LEGACY",
						"SECURITY_STR_LOGIN_USER_UNPRIVILEGED_CULHAM"), secRsc.getString("SECURITY_STR_LOGIN_USER_UNAUTHORIZED"));
				return false;
			}
		}
		NaviSecurityInformation sec = NaviSecurityInformation.getInstance();
		if (sec == null) {
			JNfxLog.ERROR("Unable to get NaviSecurityInformation.",
					"SVCHelper::isUserPrivileged()");
			return false;
		}
		try {
			// Uninitialized security counts as privileged, so the static isUserPrivileged check is
			// reached only once security is up.
			if (!sec.isSecurityInitialized()
					|| NaviSecurityInformation.isUserPrivileged())
			{
					return true;
			}
		} catch (NaviAPIException e) {
			JNfxLog.ERROR(e.getMessage(), "SVCHelper::isUserPrivileged()");
		}

		JNfxMessageBox.showModelessErrorMessage(NameChooserUtil.getString(scopeInfo, "SECURITY_STR_LOGIN_USER_UNPRIVILEGED_LEGACY",
					"SECURITY_STR_LOGIN_USER_UNPRIVILEGED_CULHAM"), secRsc.getString("SECURITY_STR_LOGIN_USER_UNAUTHORIZED"));
		return false;
	}
    
    public static boolean IsFileSidePrivileged() 
    {
        // Returns true when the role list from the CelerraRolesService contains at least one of
        // the values 0, 1 or 64; a null list gives false.
        ICelerraRolesService service = (ICelerraRolesService)FxServiceFactory.getService("CelerraRolesService");
        List roles = service.getRoles();
        if (roles == null 
            || !roles.contains(0) 
            && !roles.contains(1) 
            && !roles.contains(64)) 
        {
            return false;
        } 
        else
        {
            return true;
        }
    }
          
	
	/**
	 * Builds the argument list on the calling thread, then starts the tool later on the Swing
	 * event thread. It returns before the tool runs, and any exception from start is only logged.
	 */
	public static void chainToARU(String[] attr, String[] value)
	{		
		 final ParamArrayList argsList = new ParamArrayList();
		 final INaviTool naviToolObj = NaviToolsManager.getInstance().getNaviTool("Reg");	
		// The "registrationInfo" flag is always the first parameter, ahead of the caller's
		// name/value pairs.
		argsList.add(new Param("registrationInfo", 1));
		
		// Pairs are taken up to the shorter array, e.g. 3 names and 2 values add 2 params; if
		// either array is null, only registrationInfo is passed.
		if(attr != null && value != null)
		{
			for (int i = 0; i < attr.length && i < value.length ; i++)
			{
				argsList.add(new Param(attr[i], value[i]));		
			}
		}
		SwingUtilities.invokeLater(new Runnable() {				
			public void run()
			{
				
				try
				{
					naviToolObj.start(argsList, null);
				}
				 catch (Exception e)
				{
					JNfxLog.ERROR("Exception occurred while chaining to ARU: " + e, "SVCUtil.chainToARU()");
				}
			}
		});
			
	}
	
	
    // Chains to ARU, also passing the activity details
    public static void chainToARUWithActivityDetails(String[] attr, String[] value, ArrayList<HashMap<String, String>> activityDetail)
    {   
    	// Same as chainToARU, with one extra "activityDetail" parameter that holds the caller's
    	// list as it is.
    	final ParamArrayList argsList = new ParamArrayList();
        final INaviTool naviToolObj = NaviToolsManager.getInstance().getNaviTool("Reg");    
       argsList.add(new Param("registrationInfo", 1));
       
       if(attr != null && value != null)
       {
           for (int i = 0; i < attr.length && i < value.length ; i++)
           {
               argsList.add(new Param(attr[i], value[i]));       
           }
       }
       
       // Added after the attribute pairs, and also when activityDetail is null.
       argsList.add(new Param("activityDetail", activityDetail));
       
       SwingUtilities.invokeLater(new Runnable() {               
           public void run()
           {
               
               try
               {
                   naviToolObj.start(argsList, null);
               }
                catch (Exception e)
               {
                   JNfxLog.ERROR("Exception occurred while chaining to ARU: " + e, "SVCUtil.chainToARU()");
               }
           }
       });
           
   }
	
	// helper method for getting the IPV6 address from SPNetAdmin object
	// and applying the correct decision logic
	public static String getIPv6Address(JEV_SPNetAdmin[] spNetAdmin) throws Exception
	{
		
		// Only the first entry is read, so the array must be non-empty. Mode values other than 1
		// and 2 yield null.
		long ipv6Mode = spNetAdmin[0].NetAdminIPV6Mode();
		String ipv6Address = null;
		if ((ipv6Mode != 1L)
				&& (ipv6Mode != 2L))
		{
			return null;
		}
		else
		{
			ipv6Address = spNetAdmin[0]
					.NetAdminIPV6GlobalUnicastIP();
			// The global unicast address is preferred; an empty or null one falls back to the
			// link-local address.
			if (ipv6Address == null || ipv6Address.length() == 0)
			{
				ipv6Address = spNetAdmin[0].NetAdminIPV6LinkLocalIP();
			}
		}
		return ipv6Address;	
	}

	/**
	 * Returns the SP's IPv4 management address at index 0 and, when the array supports IPv6, the
	 * result of getIPv6Address at index 1, which may be null. On any exception the addresses
	 * gathered so far are returned, possibly an empty array.
	 */
	public static String[] getSPIPAddresses(JEV_SPDevice spDevice,INaviObject naviObject)
	{
		
		ArrayList ipAddresses = new ArrayList();
		try
		{
			boolean isIPv6Supported =  com.emc.navisphere.commapi.util.NetUtil.getIsIPv6Supported(naviObject);
			String[] attrs ;
			// The IPv6 attributes are requested only when supported, so getIPv6Address is called
			// only on objects fetched with them.
			if(isIPv6Supported){
				attrs= new String []{"NetAdminIP",
														   "NetAdminIPv6Mode",
														   "NetAdminIPv6GlobalUnicastIP",
														   "NetAdminIPv6LinkLocalIP",
														   "NetAdminNetworkName",
														   "CommunicationChannel"};
			}
			else{
				attrs= new String []{"NetAdminIP",
						   "NetAdminNetworkName",
						   "CommunicationChannel"};
			}
			
			JEV_SPNetAdmin[] spNetAdmin = spDevice.EV_HasSPNetAdmin(attrs);
			
			// A null result leaves the list empty, giving a zero-length array.
			if(null != spNetAdmin) {
				ipAddresses.add(spNetAdmin[0].NetAdminIP());
				if(isIPv6Supported)	{
					ipAddresses.add(getIPv6Address(spNetAdmin));
				}					
			}						    
		}
		catch (Exception e)
		{
			JNfxLog.ERROR("Exception occurred while getSPIPAddresses: " + e, "SVCUtil.getSPIPAddresses()");
		}
		
		return (String[]) ipAddresses.toArray(new String[ipAddresses.size()]);
	}


	/**
	 * STEP_FAILURE maps to the error icon and STEP_ERROR to the stop icon; STEP_NOT_RUN,
	 * STEP_BLANK and unknown codes all get the blank icon.
	 */
	public static Icon getIcon(int step) {
		Icon icon = null;

		switch (step) {
		case STEP_WARNING:
			icon = _iconRscMgr.getIcon("WIZARD_WARNING_ICON");
			break;
		case STEP_SUCCESS:
			icon = _iconRscMgr.getIcon("WIZARD_SUCCESS_ICON");
			break;
		case STEP_FAILURE:            
			icon = _iconRscMgr.getIcon("WIZARD_ERROR_ICON");
			break;
            case STEP_ERROR:
			icon = _iconRscMgr.getIcon("WIZARD_STOP_ICON");
			break;
		case STEP_RUNNING:
			icon = _iconRscMgr.getIcon("WIZARD_HAND_ICON");
			break;
		case STEP_NOT_RUN:
			icon = _iconRscMgr.getIcon("WIZARD_BLANK_ICON");
			break;
		case STEP_WAITING:
			icon = _iconRscMgr.getIcon("WIZARD_WAITING_ICON");
			break;
		case STEP_QUESTION:
			icon = _iconRscMgr.getIcon("WIZARD_QUESTION_ICON");
			break;
		case STEP_BLANK:
			icon = _iconRscMgr.getIcon("WIZARD_BLANK_ICON");
			break;
		default:
			icon = _iconRscMgr.getIcon("WIZARD_BLANK_ICON");
			break;
		}

		return icon;
	}

	/**
	 * Mirrors getIcon case for case, so an icon and its tooltip always come from the same step
	 * code.
	 */
	public static String getIconToolTipText(int step) {
		String msg = "";

		switch (step) {
		case STEP_WARNING:
			msg = _iconRscMgr.getString("WIZARD_WARNING_MSG");
			break;
		case STEP_SUCCESS:
			msg = _iconRscMgr.getString("WIZARD_SUCCESS_MSG");
			break;
                case STEP_FAILURE:
			msg = _iconRscMgr.getString("WIZARD_ERROR_MSG");
			break;
		case STEP_ERROR:
			msg = _iconRscMgr.getString("WIZARD_STOP_MSG");
			break;
		case STEP_RUNNING:
			msg = _iconRscMgr.getString("WIZARD_HAND_MSG");
			break;
		case STEP_NOT_RUN:
			msg = _iconRscMgr.getString("WIZARD_BLANK_MSG");
			break;
		case STEP_WAITING:
			msg = _iconRscMgr.getString("WIZARD_WAITING_MSG");
			break;
		case STEP_BLANK:
			msg = _iconRscMgr.getString("WIZARD_BLANK_MSG");
			break;
		case STEP_QUESTION:
			msg = _iconRscMgr.getString("WIZARD_QUESTION_MSG");
			break;
		default:
			msg = _iconRscMgr.getString("WIZARD_BLANK_MSG");
			break;
		}

		return msg;
	}

	/**
	 * The label must be non-null; its icon and tooltip are replaced together.
	 */
	public static void setIconLabel(int step, JLabel label) {
		Icon icon = getIcon(step);
		label.setIcon(icon);
		label.setToolTipText(getIconToolTipText(step));
	}
	
	/**
	 * Recursively adds the files below srcPath to the zip stream, under dirInZip.
	 *
	 * @param srcPath
	 * @param dirInZip
	 * @param zout
	 */
	public static void zipDir(String srcPath, String dirInZip, ZipOutputStream zout)
	{
		try
		{
			File dir = new File(srcPath);
			// A missing source path adds nothing and is not reported.
			if (!dir.exists())
			{
				return;
			}
			// If srcPath names a plain file, list() returns null and the exception from
			// files.length is caught and logged by the outer handler.
			String[] files = dir.list();
			byte[] bbuf = new byte[2156];
			FileInputStream in = null;
			for(int i=0; i < files.length; i++)
			{
				File f = new File(dir, files[i]);

				if (f.isDirectory())
				{
					String filePath = f.getPath();
					String inFolder = "";

					if(dirInZip.length() == 0)
					{
						inFolder = f.getName();
					}
					else
					{
						inFolder = dirInZip + System.getProperty("file.separator") + f.getName();
					}
					// Recursion carries the growing prefix, so each nesting level adds one
					// separator-joined folder name.
					zipDir(filePath, inFolder, zout);
					continue;
				}

				try
				{
					in = new FileInputStream(f);
					ZipEntry entry = new ZipEntry(dirInZip.length() == 0 ? f.getName() : dirInZip + System.getProperty("file.separator") + f.getName());
					// putNextEntry closes the previous entry, which is why entries are never
					// closed explicitly here.
					zout.putNextEntry(entry);

					int len=0;
					while ((len = in.read(bbuf)) != -1) {
						zout.write(bbuf, 0, len);
					}
				}
				catch (Exception ex)
				{
					FxCoreLogManager.getCoreLogger(PACKAGE+".utils.SVCUtil").exception(ex);
				}
				finally
				{
					try
					{
						if (in != null)
							in.close();
					}
					catch (Exception e)
					{
						FxCoreLogManager.getCoreLogger(PACKAGE+".utils.SVCUtil").warning("Unknow error when closing the input stream");
					}
				}
			}
		}
		catch (Exception ex)
		{
			FxCoreLogManager.getCoreLogger(PACKAGE+".utils.SVCUtil").exception(ex);
		}
	}

	/**
	 * Reads the specification version from the manifest of the PACKAGE package. If the package is
	 * not defined or has no version, it returns the localized "not available" text instead.
	 */
	public static String getNSTVersion(){
		Package SCCPackageInfo = null;
		String specVers = "";
		SCCPackageInfo = Package.getPackage(PACKAGE);
		if (SCCPackageInfo != null)
		{
			specVers = SCCPackageInfo.getSpecificationVersion();
			if (specVers != null)
			{
				return specVers;
			}
			else
			{
				specVers = _iconRscMgr.getString("WIZARD_FIELD_INFO_NOT_AVAILABLE");
			}
		}
		else
		{
			specVers = _iconRscMgr.getString("WIZARD_FIELD_INFO_NOT_AVAILABLE");
		}
		
		return specVers;
	}
	
	/**
	 * Depends on the VersionService being registered with FxServiceFactory.
	 */
	public static String getUSMProductVersion()
	{
        IFxVersionService uvs = (IFxVersionService)FxServiceFactory.getService("VersionService");
        return uvs.getApplicationVersion().getDisplayVersion();
	}	
	
	/**
	 * Copies srcFile byte for byte into a new temporary file beside it and returns that file, or
	 * null if the source is null or unreadable or the copy fails. File.createTempFile needs a
	 * prefix of at least three characters, so the source name must be that long. With a null
	 * suffix, a source "config.xml" yields a name like "config.xml<digits>.tmp".
	 */
	public static File createTmpCopy(File srcFile)
	{
		// Case 1: The srcFile is null or not readable.
		// It can not read the file. return null. 
		// Case 2: The srcFile is ready. It can create a tmp file of same type in same directory 
		// and return the tmpFile for the srcFile. 
		
		File tmpFile = null;
		boolean copyFailed = false;
		
		if (srcFile == null || !srcFile.canRead())
			return null;
		 
        final IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(SVCUtil.class);
		// Create the tmpfile, copy the srcFile to the tmpFile.
		InputStream inputChannel = null;
		OutputStream outputChannel = null;
		try
		{
			tmpFile = File.createTempFile(srcFile.getName(), null, srcFile.getParentFile());
			inputChannel = new FileInputStream(srcFile);
			outputChannel = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[1024];
            int len;
            
            // read returns -1 at end of stream, and a blocking file read never returns 0, so "> 0"
            // ends the loop only at the end of the file.
            while ((len = inputChannel.read(buffer)) > 0) 
            {
                outputChannel.write(buffer, 0, len);
            }
		}
		catch (IOException ioe)
		{
			copyFailed = true;
			logger.error("Error when creating a copy of " + srcFile.getAbsolutePath() + " because " + ioe.getMessage());
		}
		finally
		{
			try
			{
				if (inputChannel != null)
					inputChannel.close();
			}
			catch (IOException ioe)
			{
				logger.error("Failed to close inputstream for file " + srcFile.getAbsolutePath() + " because " + ioe.getMessage());
			}
            try
            {
                 if (outputChannel != null)
                 	outputChannel.close();
            }
            catch (IOException ioe)
            {
            	logger.error("Failed to close inputstream for file "	+ tmpFile.getAbsolutePath() + " because "	+ ioe.getMessage());
            }
		}
		
		// A half-written copy is deleted so callers never receive a truncated file.
		if (copyFailed)
		{
			if (tmpFile != null)
				tmpFile.delete();
			tmpFile = null;
		}
		return tmpFile;
	}

	/**
	 * Parses with getSlotAsInt false, giving three Long values.
	 */
	public static ArrayList<Object> parseLocationFromDiskName (String diskName)
	{
		return parseLocationFromDiskName(diskName, false);
	}

	public static ArrayList<Object> parseLocationFromDiskFaultEventText (String diskName)
	{
		return parseLocationFromDiskFaultEventText(diskName, false);
	}

	/**
	 * Finds "Bus <n> Enclosure <n> Disk <slot>" anywhere in the text, case-insensitively. "Bus 0
	 * Enclosure 1 Disk 5" gives [0L, 1L, 5L]. With getSlotAsInt, the slot must be a non-digit
	 * prefix followed by digits, e.g. "Disk A12" gives [0L, 1L, "A", 12L], while "Disk 5" then
	 * does not match and returns null.
	 */
	public static ArrayList<Object> parseLocationFromDiskName(String diskName, boolean getSlotAsInt) {
		ArrayList<Object> result = new ArrayList<Object>();
		Pattern pattern = Pattern.compile("Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\d+).*", Pattern.CASE_INSENSITIVE);
		if (getSlotAsInt) {
			pattern = Pattern.compile("Bus\\s+(\\d+)\\s+Enclosure\\s+(\\d+)\\s+Disk\\s+(\\D+)(\\d+).*", Pattern.CASE_INSENSITIVE);
		}
		Matcher matcher = pattern.matcher(diskName);
		
		if (matcher.find()) {
			result.add(Long.parseLong(matcher.group(1)));
			result.add(Long.parseLong(matcher.group(2)));
			if (getSlotAsInt) {
				result.add(matcher.group(3));
				result.add(Long.parseLong(matcher.group(4)));
			} else {
				result.add(Long.parseLong(matcher.group(3)));
			}
			return result;			
		} else
			return null;

	}

	public static ArrayList<Object> parseLocationFromDiskFaultEventText(String diskName, boolean getSlotAsInt) {
		ArrayList<Object> result = new ArrayList<Object>();
		// "Drive(Bus 0 Encl 1 Slot 5 ...) taken offline" gives [0L, 1L, 5L].
		Pattern pattern = Pattern.compile("Drive\\(Bus\\s+(\\d+)\\s+Encl\\s+(\\d+)\\s+Slot\\s+(\\d+)\\s*.*\\)\\s*taken offline", Pattern.CASE_INSENSITIVE);
		if (getSlotAsInt) {
		// This form skips the slot number and splits the following parenthesised text. "Drive(Bus
		// 0 Encl 1 Slot 5 (Disk 7)) taken offline" gives [0L, 1L, "Disk ", 7L], with the trailing
		// space kept in the string.
		pattern =Pattern.compile("Drive\\(Bus\\s+(\\d+)\\s+Encl\\s+(\\d+)\\s+Slot\\s+\\d+\\s+\\((\\D+)(\\d+)\\s*.*\\)\\s*taken offline", Pattern.CASE_INSENSITIVE);
		}
		
		Matcher matcher = pattern.matcher(diskName);

		if (matcher.find()) {
			result.add(Long.parseLong(matcher.group(1)));
			result.add(Long.parseLong(matcher.group(2)));
			if (getSlotAsInt) {
				result.add(matcher.group(3));
				result.add(Long.parseLong(matcher.group(4)));
			} else {
				result.add(Long.parseLong(matcher.group(3)));
			}
			return result;
		}
		
		return null;

	}

	/**
	 * Returns bus, enclosure and slot as Longs, then the word and number inside the inner
	 * parentheses, or null if there is no match. The lazy \w+? lets "(Disk7)" split into "Disk"
	 * and 7, so "Drive(Bus 0 Encl 1 Slot 5 (Disk7)) taken offline" gives [0L, 1L, 5L, "Disk", 7L].
	 */
	public static ArrayList<Object> parseFullLocationFromDiskFaultEventText(String diskName)
	{
		ArrayList<Object> result = new ArrayList<Object>();
		Pattern pattern = Pattern.compile("Drive\\(Bus\\s+(\\d+)\\s+Encl\\s+(\\d+)\\s+Slot\\s+(\\d+)\\s+\\((\\w+?)\\s*(\\d+)\\)\\s*\\)\\s*taken offline", Pattern.CASE_INSENSITIVE);
		
		Matcher matcher = pattern.matcher(diskName);

		if (matcher.find()) {
			result.add(Long.parseLong(matcher.group(1)));
			result.add(Long.parseLong(matcher.group(2)));
			result.add(Long.parseLong(matcher.group(3)));
			result.add(matcher.group(4));
			result.add(Long.parseLong(matcher.group(5)));
			return result;
		}
		
		return null;
		
	}
	
	public static String parseTLAFromDiskFaultEventText(String diskName)
	{
		// Returns the run of word characters (the class also admits '|') after "TLA:", e.g. "TLA:
		// AB12 SN: X9" gives "AB12"; null if absent.
		Pattern pattern = Pattern.compile(".*TLA:\\s*([\\w|\\d]+).*", Pattern.CASE_INSENSITIVE);		
		
		Matcher matcher = pattern.matcher(diskName);

		if (matcher.find()) {
			return matcher.group(1);
		}
		
		return null;		
	}
	
	public static String parseTLAFromDiskFaultEventTextPre31(String diskName)
	{
		// There is no leading ".*", but find() still searches the whole text; "TLA Part Number is
		// AB12" gives "AB12".
		Pattern pattern = Pattern.compile("TLA Part Number is\\s+([\\w|\\d]+).*", Pattern.CASE_INSENSITIVE);		
		
		Matcher matcher = pattern.matcher(diskName);

		if (matcher.find()) {
			return matcher.group(1);
		}
		
		return null;		
	}
	
	public static String parseSNFromDiskFaultEventText(String diskName)
	{
		Pattern pattern = Pattern.compile(".*SN:\\s*([\\w|\\d]+).*", Pattern.CASE_INSENSITIVE);		
		
		Matcher matcher = pattern.matcher(diskName);

		if (matcher.find()) {
			return matcher.group(1);
		}
		
		return null;		
	}
	
	public static String parseSNFromDiskFaultEventTextPre31(String diskName)
	{
		// Exactly one space must follow "is" here, unlike the "SN:" form, which allows any
		// whitespace.
		Pattern pattern = Pattern.compile(".*Serial Number is ([\\w|\\d]+).*", Pattern.CASE_INSENSITIVE);		
		
		Matcher matcher = pattern.matcher(diskName);

		if (matcher.find()) {
			return matcher.group(1);
		}
		
		return null;		
	}
		
	/**
	 * Unlike the parsers above, matches() requires the whole location to fit the caller's regex,
	 * which is compiled anew on each call. An invalid regex throws PatternSyntaxException.
	 */
	public static boolean  patternMatched(String diskLocation, String pattern){
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(diskLocation);
		return m.matches();
	}

}
