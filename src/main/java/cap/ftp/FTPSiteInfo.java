/*
 * Holds the settings and run-time state for one remote FTP destination: URL, port, protocol,
 * credentials, a security string, a default remote directory, and a map of monitored remote
 * directories to MonitoredFileList objects. The password is stored encrypted with a DesEncrypter
 * and decrypted on each read. populate fills the object from an "ftpsite" DOM element, and
 * toElement writes one back, carrying the encrypted password and security text unchanged.
 * setLastStatus and isTimeToRun share a retry backoff. A success resets the wait to 30 seconds. A
 * failure doubles the wait and adds 30 to 119 random seconds, and once the wait passes 1800
 * seconds the site stops being scheduled.
 */
package cap.ftp;

import com.emc.clariion.config.CAP_Settings;
import com.emc.navisphere.service.svcframework.utility.DesEncrypter;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.StringUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FTPSiteInfo  {
	/**
	 * Matched exactly and case-sensitively against the site name by isSYR and needsDestDir.
	 */
	public static String SYR = "SYR";
	/**
	 * Security value compared ignoring case; it makes toElement write empty credentials and makes
	 * isAuthenticationValid test and, if needed, prompt for them.
	 */
	public static String SECURITY_QUERY = "Query";
	/**
	 * matches() needs the whole string to be two non-whitespace runs joined by a colon; the first
	 * group is greedy, so "a:b:c" gives user "a:b" and password "c".
	 */
	public static Pattern SECURITY_USER_PASSWORD_PATTERN = Pattern.compile("(\\S+):(\\S+)");
	public static String PROTOCOL_FTP = "ftp";
	
	/**
	 * Seconds; compared with mDelay, never with milliseconds.
	 */
	public static int DEFAULT_DELAY = 1 * 30;
	public static long UNREACHABLE_THRESHHOLD = 30 * 60;
	/**
	 * Bounds for getMyRandom: nextInt(120) yields 0 to 119 and values under 30 are raised by 30,
	 * so the random part is always 30 to 119 seconds.
	 */
	private static int RANDOM_RANGE_LOW = 30;
	private static int RANDOM_RANGE_HIGH = 120;

	private String mSiteName;

	private String mSiteurl;

	private String mUserName;

	/**
	 * Encrypted text; getPassword decrypts on each call, and populate and toElement move this
	 * encrypted form without touching it.
	 */
	private String mPassword;

	private  int mPort;

	/**
	 * Either a raw value such as Query or "user:encryptedPassword" as rebuilt by setSecurity.
	 */
	private String mSecurity;

	private String mProtocol;

	private boolean mLastConSuccess;

	private boolean mUnreachable;

	/**
	 * Keys are remote directory names and values their MonitoredFileList; toElement writes each
	 * key as a remotedir attribute.
	 */
	private HashMap mMonitoredDirHM;

	private int mDelay; // ftp connection attempt delay, in seconds

	private int mRandom;

	/**
	 * Start of the current wait; isTimeToRun adds mDelay seconds to it.
	 */
	private Calendar mLastAccessedTime;

	private DesEncrypter mEncrpter;
	
	private boolean mIsDefaultDest;
	
	private String mDefaultRemoteDir;
	
	private boolean connected;

	public FTPSiteInfo() {
		connected = false;
		init();
	}

	
	public String toString() {
		return getSiteName();
	}
	
	public void setSiteName(String siteName) {
		mSiteName = siteName;
	}
	
	public String getSiteName() {
		return mSiteName;
	}
	
	public void setSiteURL(String url) {
		mSiteurl = url;
	}
	
	public String getSiteURL() {
		return mSiteurl;
	}

	public void setUserName(String userName) {
		mUserName = userName;
	}
	
	public String getUserName() {
		return mUserName;
	}
	
	public void setPassword(String password) {
		// Encrypts plain text; setPasswordFromEncrptedString is the path for text that is already
		// encrypted, such as XML input.
		mPassword = mEncrpter.encrypt(password);
	}	
	
	private void setPasswordFromEncrptedString(String password) {
		mPassword = password;
	}

	public String getPassword() {
		return mEncrpter.decrypt(mPassword);
	}

	public void setPort(int port) {
		mPort = port;
	}
	
	public int getPort() {
		return mPort;
	}
	
	public boolean needsDestDir() {
		return !getSiteName().equals(SYR);		
	}
	
	public boolean isSYR() {
		return getSiteName().equals(SYR);		
	}
	
	public boolean isConnected() {
		return connected;
	}
	
	public void setConnected() {
		 connected = true;
	}
	

	public boolean equals(Object obj) {
		if (!(obj instanceof FTPSiteInfo)) {
			return false;
		}
		
		FTPSiteInfo other = (FTPSiteInfo) obj;
		// Passwords are compared in encrypted form; protocol, security, directories and retry
		// state do not take part.
		return  mSiteName.equals(other.mSiteName) &&
			mSiteurl.equals(other.mSiteurl) &&
			mUserName.equals(other.mUserName) &&
			mPassword.equals(other.mPassword)&&
			mPort == other.mPort;
		
	}
	
	/**
	 * The site name is not copied to the clone.
	 */
	public synchronized Object clone() {
		FTPSiteInfo ftpSite = new FTPSiteInfo();
		ftpSite.setSiteURL(getSiteURL());
		ftpSite.setUserName(getUserName());
		// getPassword then setPassword decrypts and re-encrypts, so the copy holds a valid
		// encrypted value; protocol, security, default directory settings and retry state keep
		// their init defaults.
		ftpSite.setPassword(getPassword());
		ftpSite.setPort(getPort());
		if (this.isConnected()) {
			ftpSite.setConnected();
		}
		// HashMap.clone is shallow: both sites share the same MonitoredFileList objects, though
		// adding or removing keys in one map leaves the other unchanged.
		ftpSite.mMonitoredDirHM = (HashMap)mMonitoredDirHM.clone();
		return ftpSite;
	}

	//The security is in pattern <username>:<pwd in plain text>	
	public void setSecurity(String security) {
		
		mSecurity = security;
		Matcher m = SECURITY_USER_PASSWORD_PATTERN.matcher(security);
		
		// Example: "bob:secret" sets user bob, encrypts secret and stores "bob:" plus the
		// encrypted text; "Query" has no colon, fails the match and is stored as given.
		if (m.matches()) {
			// Store password in encrypted form
			String userName = m.group(1);
			String password = m.group(2);
			setUserName(userName);
			setPassword(password);
			mSecurity = userName + ":" + getEncrptedPassword();
		}else{
			mSecurity = security;
		}
	}	
	
	public String getSecurityForViewing() {
		
		// Matches the stored form, whose second group is encrypted text, so the length given to
		// StringUtility.pad counts encrypted characters rather than those of the plain password.
		Matcher m = SECURITY_USER_PASSWORD_PATTERN.matcher(mSecurity);		
		
		if (m.matches()) {
			// Mask the password with asterisks
			String userName = m.group(1);
			String password = m.group(2);
			int len = userName.length()+password.length()+1;
			return StringUtility.pad(userName+":", '*',len);
		}else{
			return mSecurity;
		}
	}	

	private void setSecurityFromEncrptedString(String security) {
		mSecurity = security;
	}

	public String getSecurity() {
		return mSecurity;
	}
	
	public void setProtocol(String protocol) {
		mProtocol = protocol;
	}
	
	public String getProtocol() {
		return mProtocol;
	}
	
	public boolean getLastConSuccess() {
		return mLastConSuccess;
	}
	
	public boolean isDefaultDest(){
		return mIsDefaultDest;
	}
	
	public void setDefaultDest(boolean isDefaultDest){
		this.mIsDefaultDest = isDefaultDest;
	}
	
	public void  setDefaultRemoteDir(String defaultRemoteDir) {
		this.mDefaultRemoteDir = defaultRemoteDir;
	}
	
	public String getDefaultRemoteDir() {
		return mDefaultRemoteDir;
	}
	
	public boolean needMonitor() {
		if ( mMonitoredDirHM != null && !mMonitoredDirHM.isEmpty() ) {
			return true;
		}
		return false;
	}
	
	
	public void setSiteValues(String siteName, 
	                                  String url, 
	                                  String protocol, 
	                                  String security,	                                 
	                                  boolean isDefaultDest,
	                                  String defaultRemoteDir) {
		setSiteName(siteName);
		setSiteURL(url);
		setProtocol(protocol);
		// When the security value matches the pattern, setSecurity also sets the user name and
		// password.
		setSecurity(security);
		setDefaultDest(isDefaultDest);
		setDefaultRemoteDir(defaultRemoteDir);
	}
	
	/**
	 * Records the attempt time and sets the next wait; a success also clears the unreachable flag,
	 * and this is the only method here that does.
	 */
	public void setLastStatus(boolean lastRunSuccess) {
		mLastAccessedTime = Calendar.getInstance();
		mLastConSuccess = lastRunSuccess;
		
		if(lastRunSuccess) {		
			mLastConSuccess = true;
			mDelay = DEFAULT_DELAY;
			mUnreachable = false;
		}else {			
			mLastConSuccess = false;			
			mRandom = getMyRandom();
			// Trace with the smallest random part, 30: 30 → 90 → 210 → 450 → 930 → 1890. The fifth
			// straight failure crosses 1800; with 119 each time, the fourth does (30 → 179 → 477 →
			// 1073 → 2265).
			mDelay = 2 * mDelay + mRandom;
			if(mDelay> UNREACHABLE_THRESHHOLD) {
				mUnreachable = true;
				Logger.report(mSiteName + " did not respond for a long time. No more connection attempts will be made.");
			}else {
				mUnreachable = false;
			}					
		}
	}
	
	public boolean isDefaultRemoteDirConfigured() {		
		
		// init sets "." as the default, so a new site counts as having no default directory until
		// a real one is given.
		if (mDefaultRemoteDir == null || mDefaultRemoteDir.length()==0) {
			return false;
		}else if (mDefaultRemoteDir.equals(".") )  {
			return false;
		} else {
			return true;
		}
	
	}
	
	public String getFullRemotePathForDir(String aMonitoredDir) {
	
		String fullPath = "";
		// aMonitoredDir must be non-empty, or charAt(0) throws. With no default directory, "abc"
		// becomes the separator plus "abc", and a name that already starts with the separator is
		// returned as is. With default "pub", both "abc" and the separator plus "abc" give
		// separator, pub, separator, abc.
		if (isDefaultRemoteDirConfigured() || aMonitoredDir.charAt(0) !=  CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR) {
			fullPath = CAP_FTPSettings.UNIX_STYLE_SEPARATOR;
		}

		if (isDefaultRemoteDirConfigured() ) {
			fullPath +=  getDefaultRemoteDir() + (aMonitoredDir.charAt(0) != CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR ? CAP_FTPSettings.UNIX_STYLE_SEPARATOR : "") + aMonitoredDir;
		}else{			 
			fullPath +=   aMonitoredDir ;
		}
		return fullPath;
	}
		
	public void addMonitoredDir(String dirName,MonitoredFileList fileList) {
		mMonitoredDirHM.put(dirName,fileList);
	}	
	
	public MonitoredFileList addMonitoredDir(String remoteDir, String localDir) {
		MonitoredFileList mfl =  new MonitoredFileList(remoteDir,localDir);
		mMonitoredDirHM.put(remoteDir, mfl);
		return mfl;
		
	}
	
	public MonitoredFileList addStandardMonitoredDir(String remoteDir) {		 
		// The replace runs over the whole string, archive path included, so every Unix-style
		// separator becomes the platform separator; remote "a/b" ends up as archive path,
		// separator, a, separator, b.
		String destDir = CAP_Settings.getArchivePath()+File.separator+remoteDir;
		String localDir = destDir.replace(CAP_FTPSettings.UNIX_STYLE_SEPARATOR_IN_CHAR, File.separatorChar);
		return addMonitoredDir(remoteDir,localDir);
	}
	
	
	public void removeMonitoredDir(String dirName) {	
		mMonitoredDirHM.remove(dirName);
	}
	
	// get all monitored file lists 
	public ArrayList getMonitoredDirs() {
		// A fresh list each call: changing it leaves the map alone, but its elements are the same
		// MonitoredFileList objects the map holds.
		ArrayList monitoredDirList = new ArrayList();
		
		Iterator iterator = mMonitoredDirHM.values().iterator();
		while (iterator.hasNext() ) {
			MonitoredFileList monitoredDir = (MonitoredFileList)iterator.next();
			monitoredDirList.add(monitoredDir);		
				
		}
		return monitoredDirList;
	}
	
	public MonitoredFileList getMonitoredFileListByName(String monitoredDirName) {		
		return (MonitoredFileList)mMonitoredDirHM.get(monitoredDirName);
	}
	
	public void clearMonitoredFileList() {
		mMonitoredDirHM.clear();
	}
	
	public boolean isTimeToRun() {
		// Once unreachable, the site is never due again until setLastStatus(true) clears the flag.
		if(mUnreachable) {
			return false;
		}
		
		Calendar rightNow = Calendar.getInstance();
		long currentTime =  rightNow.getTimeInMillis();
		
		// Example: with mDelay 30, the site is due once the current time is more than 30,000 ms
		// past the last attempt; exactly equal is not yet due.
		long scheduledTime =  mLastAccessedTime.getTimeInMillis()+mDelay*1000;
		if(currentTime > scheduledTime) {
			return true;
		}else {
			return false;
		}			
	}	
	
	public void clearMonitoredDir() {
		mMonitoredDirHM.clear();		
	}
	
	public void populate(Element site) {
		
		String nodeName;
		
		// Rejects a null element or any tag other than ftpsite with IllegalArgumentException
		// before changing any field.
		if(site == null || !"ftpsite".equals(site.getTagName()))
			throw new IllegalArgumentException("ftpsite is not a valid xml element");
			
		// The monitored map is not cleared first, so entries add to existing ones and a repeated
		// remotedir replaces the earlier list.
		setSiteName( site.getAttribute("sitename") );
		NodeList children = site.getChildNodes();			
		
		for (int j=0; j < children.getLength(); j++) {

			Node child = children.item(j);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
			   NodeList nodeValues = child.getChildNodes();
			   nodeName = child.getNodeName();
			   
			   for (int k=0; k < nodeValues.getLength(); k++) {
				   Node temp = nodeValues.item(k);				  
				   
				   if (temp.getNodeType() == Node.TEXT_NODE) {	   						
						// Text is routed by the enclosing element's name. An element with no text
						// child, such as the empty username written for Query sites, leaves that
						// field as it was. A non-numeric port makes Integer.parseInt throw
						// NumberFormatException.
						if ( "protocol".equals(nodeName))
							setProtocol(temp.getNodeValue());						
						else if ( "url".equals(nodeName))
							setSiteURL(temp.getNodeValue());						
						else if ( "security".equals(nodeName))
							setSecurityFromEncrptedString(temp.getNodeValue());	
						else if ("username".equals(nodeName))
							setUserName(temp.getNodeValue());
						else if ("password".equals(nodeName))
							setPasswordFromEncrptedString(temp.getNodeValue());
						else if ("port".equals(nodeName))
							setPort( Integer.parseInt(temp.getNodeValue()) );
						else if ("defaultRemoteDir".equals(nodeName)) {
							setDefaultRemoteDir(temp.getNodeValue());
						}
						else if ("isDefaultDirectory".equals(nodeName)) {
							String isDefaultDirString =  temp.getNodeValue();
							// Only the exact, case-sensitive text "true" sets the flag; anything
							// else clears it.
							if (isDefaultDirString.equals("true")) {
								setDefaultDest(true);
							}else{
								setDefaultDest(false);						
							}
						}
				   }else if (temp.getNodeType() == Node.ELEMENT_NODE && "monitoreddir".equals(temp.getNodeName())) {
					    // monitoreddir elements are found as grandchildren, one level inside any
					    // child element such as monitoreddirs.
					    String remoteDir = ((Element)temp).getAttribute("remotedir");
					    String localDir = ((Element)temp).getAttribute("localdir");
					    addMonitoredDir(remoteDir,localDir);						
					}
				}
			}
		}
	}
	
	public void toElement(Document doc, Element root) {
		
		// Appends one ftpsite element under root in the layout that populate reads back.
		Element site = doc.createElement("ftpsite");
		root.appendChild(site);
		site.setAttributeNode(doc.createAttribute("sitename"));
		site.setAttribute("sitename", mSiteName);				
		
		Element URL = doc.createElement("url");
		URL.appendChild(doc.createTextNode(mSiteurl));			
			site.appendChild(URL);
		
		// Query sites get empty username and password elements, so populate later leaves those
		// fields empty and the user is prompted again.
		if (mSecurity.equalsIgnoreCase(SECURITY_QUERY)) {
			Node name = doc.createElement("username");
			name.appendChild(doc.createTextNode(""));			
				site.appendChild(name);
			
			Node passwd = doc.createElement("password");
			passwd.appendChild(doc.createTextNode(""));			
				site.appendChild(passwd);
		}
		else {
			Node name = doc.createElement("username");
			name.appendChild(doc.createTextNode(mUserName));			
				site.appendChild(name);
			
			Node passwd = doc.createElement("password");
			// mPassword is written in encrypted form, never decrypted here.
			passwd.appendChild(doc.createTextNode(mPassword));			
				site.appendChild(passwd);
		}		
		
		Node protocol = doc.createElement("protocol");
		protocol.appendChild(doc.createTextNode(mProtocol));			
			site.appendChild(protocol);
		
		Node security = doc.createElement("security");
		security.appendChild(doc.createTextNode(mSecurity));			
			site.appendChild(security);
			
		Node port = doc.createElement("port");
		port.appendChild(doc.createTextNode(Integer.toString(mPort)));			
			site.appendChild(port);
			
		Node preConfiguredDir = doc.createElement("defaultRemoteDir");
		preConfiguredDir.appendChild(doc.createTextNode(mDefaultRemoteDir));			
			site.appendChild(preConfiguredDir);
		
		Node isDefaultDest = doc.createElement("isDefaultDirectory");
		String isDefaultDirString;
		if(mIsDefaultDest == true )  {
			isDefaultDirString = "true";
		}else {
			isDefaultDirString = "false" ;
		}
		
		isDefaultDest.appendChild(doc.createTextNode(isDefaultDirString));			
			site.appendChild(isDefaultDest);
		
		Element dirs = doc.createElement("monitoreddirs");
		site.appendChild(dirs);
		String key;			
			
		// HashMap iteration order is unspecified, so the order of monitoreddir elements can vary
		// between writes.
		Iterator its = mMonitoredDirHM.keySet().iterator();
			
		while(its.hasNext() ) {
			key= (String) its.next();
			Element tdir = doc.createElement("monitoreddir");
			tdir.setAttributeNode(doc.createAttribute("remotedir"));				
			tdir.setAttribute("remotedir", key);
			tdir.setAttributeNode(doc.createAttribute("localdir"));				
			tdir.setAttribute("localdir", 
			       ((MonitoredFileList)mMonitoredDirHM.get(key)).getDownloadDir() );					
			dirs.appendChild(tdir);
		}				
	}
	
	/**
	 * Returns true without a test unless security is Query. In that case the user name must be
	 * non-empty and a real login must succeed; otherwise up to three dialog attempts decide the
	 * result.
	 */
	public boolean isAuthenticationValid(JFrame owner) {
		// Pop up dialog here.
		if (getSecurity().equalsIgnoreCase(SECURITY_QUERY)) {
			// The connection test runs only when a user name is present, because && stops at the
			// first false operand.
			boolean isOk =  ( getUserName()!=null  &&  getUserName().length()>0 && FTP_Upload_Download.isConnectionGood(this) )?true:false;	
			if(!isOk)
				return FTP_Upload_Download.showUserAuthenticationDlg(owner,this);
		}
		
		return true;
	}
	
	private void init() {	
		mSiteName  ="";
		mSiteurl="";
		mUserName="";
		mPassword = "";
		// 21 is the standard FTP control port.
		mPort = 21;
		mSecurity ="";
		mProtocol = "";
		mLastConSuccess = true;
		mUnreachable = false;
		mMonitoredDirHM = new HashMap();
		mDelay = DEFAULT_DELAY;
		mRandom = getMyRandom();				
		// Starts the first wait at construction, so isTimeToRun first returns true only after
		// DEFAULT_DELAY seconds.
		mLastAccessedTime = Calendar.getInstance();		
		mEncrpter = new DesEncrypter("elephant");	
		mDefaultRemoteDir=".";
	}

	private int getMyRandom() {		
		
		Random generator = new Random();
		int randomNum = generator.nextInt(RANDOM_RANGE_HIGH);
		if (randomNum >= 0 && randomNum < RANDOM_RANGE_LOW) {
			randomNum += RANDOM_RANGE_LOW;
		}
		return randomNum;
	}
	
	private String getEncrptedPassword() {		
		return mPassword;
	}
}
