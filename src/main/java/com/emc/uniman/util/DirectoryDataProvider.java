package com.emc.uniman.util;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.clariionservices.domainMgmt.IConstellationDomainMember;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * This class fetches the domain member data (contents of /nas/http/domain/domain_provider_xml) from the host and stores it.
 *
 */
public class DirectoryDataProvider
{
	private String fileContents;
	private final static String NAME_VAUE_SEPARATOR = "\u0006";// Ascii code for the Delimiter
	private final static String PAIR_SEPARATOR = "\u0004"; // Ascii code for the Delimiter
	private final static String RECORD_SEPARATOR = "\u0005"; // Ascii code for the Delimiter
	
	private Map <String,IConstellationDomainMemberImpl>ipToDomainMemberMap;
	private List<IConstellationDomainMember> memberList;	
	private static final String FILE_NAME = "/nas/http/domain/domain_provider_xml";
	
	private String getIP(URL url)
	{
		if(url == null)
		{
			handleError("url must not be null");
			return null;
		}

		String ip =url.getHost();
		
		if(ip == null || "".equals(ip))
			handleError("Could not get the ip from the given url.");
		
		return ip;
	}
	/**
	 * Update the data.
	 * @param url
	 * If null, nothing is updated and false is returned.
	 * @return true if the data was fetched and parsed
	 */
	public boolean update(URL url)
	{
		return update(getIP(url));
	}
	/** 
	 * Fetches the domain member data from the given host and parses it.
	 * @param host
	 * @return true if the data was fetched and parsed
	 */
	 public boolean update(String host)
	{
		if(host == null)
		
			return false;

		String url = "https://"+host +"/cgi-bin/get_domain_members";
			
		String line = "";
			
		HttpsURLConnection conn = null;
		BufferedReader input = null;
		try
		{
			URL requestURL = new URL(url);
			
		    conn   = (HttpsURLConnection) requestURL.openConnection(Proxy.NO_PROXY);
			conn.setDoInput(true);
			conn.connect();
			input  =  new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
			line = input.readLine();
		}
		catch (Exception e) 
			{
			handleError("Exception getting file contents of "+FILE_NAME,e);
				return false;
			}
		finally
		{
			if(input != null)
			{
				try { input.close(); } catch (Exception e) { }
			}
			if(conn != null)
				conn.disconnect();
		}
		 fileContents = line;		
		 if(fileContents == null || "".equals(fileContents))
		 {
			 handleError("Error getting file contents of "+FILE_NAME);
			 return false;
		 }	
		 return parseFileContents();	
	}
	
	private void handleError(String error)
	{
		// exception created only to log the stack trace
		Exception e = new Exception();
		FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.SEVERE, error, e);
	}
	
	private void handleError(String error,Exception exception)
	{
		String exceptionString ="";
		if(exception != null)
		
			exceptionString = exception.getMessage() + "\n";
		
		handleError(error+"\n"+exceptionString);
	}
	
	private boolean parseFileContents()
	{
		//Create a new map each time we parse the file.
		Map<String,IConstellationDomainMemberImpl> ipToDomainMemberMap = new ConcurrentHashMap<String, IConstellationDomainMemberImpl>();
		List<IConstellationDomainMember> memberList = new ArrayList<IConstellationDomainMember>();
		String errorString = "Error populating domain map from contents of "+FILE_NAME;
		
		StringTokenizer recordTokenizer = new StringTokenizer(fileContents,RECORD_SEPARATOR);
		try
		{
			while(recordTokenizer.hasMoreTokens())
			{
				String recordString = recordTokenizer.nextToken();
				StringTokenizer nvpTokenizer = new StringTokenizer(recordString,PAIR_SEPARATOR);
				IConstellationDomainMemberImpl member = new IConstellationDomainMemberImpl();
				while(nvpTokenizer.hasMoreTokens())
				{
					String nvp = nvpTokenizer.nextToken();
					String[] nvpArray =  nvp.split(NAME_VAUE_SEPARATOR);
					member.setProperty(nvpArray[0], nvpArray.length > 1 ? nvpArray[1] : "");
				}
				
				if(member.getCelerraIP() != null)
					ipToDomainMemberMap.put(member.getCelerraIP(), member);
				if(member.getSpaIP() != null)
					ipToDomainMemberMap.put(member.getSpaIP(), member);
				if(member.getSpbIP() != null)
					ipToDomainMemberMap.put(member.getSpbIP(), member);
				memberList.add(member);
			}
		}
		catch(Exception e)
		{
			handleError(errorString,e);
			return false;
		}
		
		if(ipToDomainMemberMap.size() <= 0)
		{
			handleError(errorString +" Map has no domain members.");
			return false;
		}
		this.ipToDomainMemberMap = ipToDomainMemberMap;
		this.memberList = memberList;
		return true;
	}
	
	public List<IConstellationDomainMember> getDomainMemberList(URL url)
	{
		return getDomainMemberList(getIP(url));
	}
	/**
	 * Returns domain members
	 * @param host
	 * the host used to get the /nas/http/domain/domain_provider_xml data.
	 * @return the members of the last successful update
	 */
	public List<IConstellationDomainMember> getDomainMemberList(String host)
	{
		update(host);
		return memberList;
	}
	public HashMap<String, String> getSystemProperties(URL url, String hostKey)
	{
		return getSystemProperties(getIP(url), hostKey);
	}
	
	public HashMap<String, String> getSystemProperties(String host, String hostKey)
	{
		IConstellationDomainMemberImpl member = getIConstellationDomainMember(host, hostKey);
		return  member != null ? member.getSystemPropertiesHashMap() : null;
	}
	
	/**
	 * Returns an IConstellationDomainMember
	 * @param host the host used to get the /nas/http/domain/domain_provider_xml data
	 * @param hostKey
	 * key of the member in the domain; if null, the host is used.
	 * @return IConstellationDomainMember
	 */
	public IConstellationDomainMemberImpl getIConstellationDomainMember(String host, String hostKey)
	{
		if(!update(host))
			return null;		
		String key = hostKey == null ? host:hostKey;			
		IConstellationDomainMemberImpl member = ipToDomainMemberMap.get(key);		
		if(member == null)
		{
			handleError("Could not get the domain member " + host+" from the map.");
		}
		return member; 
	}	
}
