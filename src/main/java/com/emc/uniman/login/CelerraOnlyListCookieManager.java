package com.emc.uniman.login;

import com.emc.celerra.util.CelerraFileHandler;
import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Holds the "list" entry of one in-memory cookie string and mirrors its host list to a file under
 * the repository base location. The file is used only when the store has no cookie. Hosts are kept
 * comma-separated with a trailing comma, e.g. "a,b,".
 */
public class CelerraOnlyListCookieManager {

    private final Object useCookiesLock = new Object();
    private String mainHost;
    private String mainDomain;
    /**
     * Only the key "cookie" is used, and it holds the whole cookie string. Access it only through
     * useCookies, under useCookiesLock.
     */
    private Map store = new HashMap();

    private static CelerraOnlyListCookieManager colcm;
    
    private static final String COOKIE_FILE = "cookies";
    
    /**
     * 
     * @return Instance of the CelerraOnlyListCookieManager.
     */
    public static synchronized CelerraOnlyListCookieManager getInstance() {
        // The method is synchronized, so two threads cannot create two instances.
        if (colcm == null)
            colcm = new CelerraOnlyListCookieManager();
            
        return colcm;
    }

    private CelerraOnlyListCookieManager() {}

    /**
     * Returns the hosts as a mutable list, or null if there is none. The persisted file is read
     * only when the store holds no cookie at all, not when the cookie lacks "list=".
     */
    List getListCookie() {

        String cookie = useCookies(null, false);
        
        if (cookie == null) {
            //cookies were not available, try to read a persisted cookies file
            String ips = null;
            
            ips = readPersistedCookie();

            if (ips == null) {
            	return null;
            }
            // split drops trailing empty strings, so "a,b," yields [a, b].
            return new ArrayList(Arrays.asList(ips.split(",")));
            
        } else {

            int listIndex = cookie.indexOf("list=");

            if (listIndex == -1) // No list cookie set.
                return null;

            int end = cookie.indexOf(";", listIndex);

            if (end < 0)
                end = cookie.length();

            // 5 is the length of "list=". The value runs to the next ';' or to the end, and it is
            // already URL-decoded by useCookies.
            String cookieData = cookie.substring(listIndex + 5, end);

            return new ArrayList(Arrays.asList(cookieData.split(",")));
        }
    }

    /*
     * Return the value of the list cookie, or null if it is not set.
     */
    String getListCookieString() {
        String cookie = useCookies(null, false);
        
        if (cookie == null)
            return null;

        int listIndex = cookie.indexOf("list=");

        if (listIndex == -1) // No list cookie set.
            return null;

        int end = cookie.indexOf(";", listIndex);

        if (end < 0)
            end = cookie.length();

        return cookie.substring(listIndex + 5, end);

    }

    /**
     * Duplicates are not checked here; addDMScope calls listContainsHost before adding.
     */
    public void addHostToListCookie(String host) {
        synchronized (useCookiesLock) {
            String list = getListCookieString();

            if (list == null && useCookies(null, false) == null) {
                // no cookie in memory yet, continue from the persisted list
                list = readPersistedCookie();
            }

            if (list == null) {
                //the list cookie is not set yet, start a new list
                setListCookie(host + ",");
            } else {
                setListCookie(list.concat(host + ","));
            }
            // Rewrites the file with the full list so it can restore the list when the store is empty.
            persistCookie(getListCookieString());
        }
    }

    /**
     * Exact, case-sensitive match against trimmed tokens. Empty tokens are skipped. list must not
     * be null, because StringTokenizer throws on null.
     */
    boolean listHasHost(String value, String list) {

        StringTokenizer strtok = new StringTokenizer(list, ",");

        while (strtok.hasMoreTokens()) {
            String temp = strtok.nextToken();
            if (temp != null && value.equals(temp.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no list cookie, newCookie is null: the cookie is cleared and persistCookie leaves the
     * file as it was. Removing the last host gives "", which also clears the cookie and empties
     * the file.
     */
    public void removeHostFromListCookie(String host) {

        String list = getListCookieString();

        String newCookie = removeHostFromList(host, list);

        setListCookie(newCookie);
        persistCookie(newCookie);
    }

    /**
     * Drops every case-insensitive match and keeps the trailing comma. For example, removing "B"
     * from "a,b,c," gives "a,c,". A null list gives null.
     */
    String removeHostFromList(String host, String list) {

        if (list == null)
            return null;

        StringTokenizer st = new StringTokenizer(list, ",");
        String newCookie = new String();

        while (st.hasMoreTokens()) {
            String temp = st.nextToken();

            if (!temp.equalsIgnoreCase(host))
                newCookie += temp + ",";
        }

        return newCookie;
    }

    /**
     * A null or empty list expires the cookie. Otherwise the value is URL-encoded, and useCookies
     * decodes it again on read. domain is added only when mainDomain is set.
     */
    private void setListCookie(String list) {

        // if we get passed in a null we're going to clear the cookie
        if (list != null && list.length() != 0) {
            try {
                useCookies("list=" + URLEncoder.encode(list, "UTF-8")
                        + ";expires=Tue,1-Jan-2030 00:00:01 GMT;"
                        + (mainDomain != null ? "domain=" + mainDomain + ";" : ""), true);
            }
            catch (UnsupportedEncodingException e) {
                // UTF-8 is required on every Java platform. If this branch is ever reached, the
                // cookie stays unchanged.
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Unsupported encoding for list cookie " + list, e);
            }
        } else {
            useCookies("list=;" + "expires=Mon,1-Jan-2001 00:00:01 GMT;"
                    + (mainDomain != null ? "domain=" + mainDomain + ";" : ""), true);
        }
    }

    @SuppressWarnings("unchecked")
    private void resetListCookie(Enumeration hosts) {
        clearListCookie();
        persistCookie("");
        DefaultMutableTreeNode node = null;
        while (hosts.hasMoreElements()) {
            node = (DefaultMutableTreeNode) hosts.nextElement();
            addHostToListCookie(node.getUserObject().toString());
        }
    }

    private void clearListCookie() {
        // Empties the list value but keeps the same expiry as a set list, whereas
        // setListCookie(null) expires the cookie.
        useCookies("list=;" + "expires=Tue,1-Jan-2030 00:00:01 GMT;"
                + (mainDomain != null ? "domain=" + mainDomain + ";" : ""), true);
    }

    /*
     * Check if the given host address is already in the list cookie. A simple string search is not done as this might match similar
     * strings, giving a positive hit for an entry that only contains the given host as part of a longer name.
     */
    public boolean listContainsHost(String host) {
        // This may fall back to the persisted file. The match is case-sensitive, while removal and
        // replacement ignore case.
        List hostList = getListCookie();
        if (hostList != null && !hostList.isEmpty()) {
            return hostList.contains(host);
        } else {
            return false;
        }
    }

    /**
     * Replaces every case-insensitive match of oldHost with newHost. If oldHost is absent, newHost
     * is appended and persisted.
     */
    private void replaceHostInListCookie(String oldHost, String newHost) {
        if (listContainsHost(oldHost)) {
            String cookie = getListCookieString();

            StringTokenizer st = new StringTokenizer(cookie, ",");

            StringBuffer newCookie = new StringBuffer();
            while (st.hasMoreTokens()) {
                String temp = st.nextToken();
                if (!temp.equalsIgnoreCase(oldHost)) {
                    newCookie.append(temp + ",");
                }
                else {
                    newCookie.append(newHost + ",");
                }
            }
            setListCookie(newCookie.toString());
        }
        else {
            addHostToListCookie(newHost);
        }
    }

    /**
     * Sets or gets the cookies held in the in-memory cookie store.
     * 
     * @param cookie
     *            Cookie to set, and null to get cookie.
     * @param set
     *            True if a cookie is to be set.
     * @return The contents of the cookie or NULL is there are no cookies.
     */
    public String useCookies(String cookie, boolean set) {
        synchronized (useCookiesLock) {

            // When the stored string has no "list=", the new cookie is appended to it. Otherwise,
            // text before "list=" is dropped and the new cookie is put in front of the rest,
            // starting at the ';' that ended the old value. For example, "list=a,;x" set with
            // "list=b,;" gives "list=b,;;x".
            if (set) // Set a cookie.
            {
                try {
                    String existingCookies = (String) store.get("cookie");
                    if (existingCookies == null) {
                        existingCookies = cookie;
                    } else if (existingCookies.indexOf("list=") == -1) {
                        existingCookies += cookie;
                    } else {
                        int liststart = existingCookies.indexOf("list=");
                        // If the old list value has no ';', listend is -1 and substring throws.
                        // The catch then logs and null is returned.
                        int listend = existingCookies.indexOf(";", liststart);
                        existingCookies = cookie + existingCookies.substring(listend);
                    }
                    store.put("cookie", existingCookies);
                    return existingCookies;

                } catch (Exception ex) {
                	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception setting cookie to: " + cookie, ex);
                }
                return null;
            } else {
                String cookies = null;

                try {
                    cookies = (String) store.get("cookie");
                } catch (Exception ex) {
                	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception getting cookies from browser: ", ex);
                }

                // Both a missing and an empty cookie read as "no cookies".
                if (cookies == null || cookies.length() == 0 )
                    return null;

                try {
                    // The whole string is decoded, so a '+' in it becomes a space.
                    cookies = java.net.URLDecoder.decode(cookies, "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    // There were errors decoding the cookies, but pass on the
                    // undecoded cookies
                	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error URL decoding cookies from browser.", e);
                }
                return cookies;
            }
        }
    }

    /**
     * Writes the list cookie information to a persistent file. The file is only read when no list cookie is held in memory.
     */
    public void persistCookie(String cookieHostStr) {
    	
    	// A null list is ignored. Anything else overwrites the file at
    	// <repository>/celerra/cookies. Errors are logged, not thrown, and FileWriter does not
    	// create the celerra directory.
    	if(cookieHostStr == null) {
    		return;
    	}
    	
        BufferedWriter out = null;
        String fileName =  "";
        try {
        	
        	String repositoryLocation = CelerraFileHandler.getRepositoryBaseLocation();	               
            fileName = repositoryLocation + File.separatorChar + "celerra" + File.separator + COOKIE_FILE;
            out = new BufferedWriter(new FileWriter(fileName));
            out.write(cookieHostStr);
            
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error in persisting cookies " + e.getMessage(), e);
        } finally {
        	
             if (out != null) {
            //close the outputstream
                try {
                	out.close();
                } catch (IOException ioe) { 
                	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, "Error in closing BufferedWriter, file: " + fileName, ioe);
                }
             }       
        }
        
    }

    /**
     * Reads the saved cookies information. To be used when no list cookie is held in memory.
     */
    public String readPersistedCookie() {
    	
    	
    	// Lines are joined without separators, in the platform default charset. A missing or empty
    	// file returns null. On a read error, what was read so far is returned.
    	StringBuffer strBuff = new StringBuffer();
        BufferedReader br = null;
        String fileName = "";
        try {
  
        	String repositoryLocation = CelerraFileHandler.getRepositoryBaseLocation();             
            fileName = repositoryLocation + File.separatorChar + "celerra" + File.separator +  COOKIE_FILE;
            File file = new File(fileName);	
	             //if the cookies file does not exist there are no persisted cookies
	            if(!file.exists()) {
	            	return null;
	            } else {
	            	
		            DataInputStream in  = new DataInputStream(new FileInputStream(file.getAbsolutePath()));
		
		            br = new BufferedReader(new InputStreamReader(in));
		            String strLine = null;
		            
		            while ((strLine = br.readLine()) != null)   {
		            	strBuff.append(strLine);
		            }  //end of while
	            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Error in getting  persisted cookies " + e.getMessage(), e);
        } finally {
            if (br != null) {
	            //close the inputstream
                try {   br.close();
                } catch (IOException ioe) { 
                	FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, "Error in closing BufferedReader, file : " + fileName, ioe);
                }
            }
        }
        if(strBuff.length() == 0) {
        	return null;
        }
        return strBuff.toString();

        
    }

}
