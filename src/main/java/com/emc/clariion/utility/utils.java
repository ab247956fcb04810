package com.emc.clariion.utility;

import com.emc.navisphere.commapi.util.NetUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class utils 
{
	public static final String HOSTNAME_WITH_PORT_PATTERN = "\\A(.*?)(?:\\:(\\d{1,5}))?\\z";
	
	public static final String HOSTNAME_LABEL = 
		    "[a-zA-Z0-9]{1}(?:[a-zA-Z0-9\\-]*[a-zA-Z0-9]{1})*";
	public static final String HOSTNAME_LABEL_SEPERATOR = "\\.";
	public static final int HOSTNAME_LABEL_MAX_LENGTH = 63;
	public static final int HOSTNAME_MAX_LENGTH = 255;
	
	public static final String IPv4_WITH_PORT_PATTERN =
		"^\\b(((25[0-5]|2[0-4]\\d|[01]\\d\\d|\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|[01]\\d\\d|\\d?\\d))(:(\\d+))?\\b$";
	
    private static final String IPv6_WITH_PORT_PATTERN = "\\A\\[(.+?)\\]\\:(\\d{1,5})\\z";
    private static final long SECS_TO_MILLISECS = 1000;
	
    
	public static String returnFormatedText(String message, Object[] args)
	{
		MessageFormat msgFormat = new MessageFormat(message);
		String newMessage =  msgFormat.format(args);
		return newMessage;
	}
	
	public static void copyFile(String fileName, String sourceDir,
			String destDir) 
	{
		try {
			FileSystem.copy(new File(sourceDir, fileName), new File(destDir,
					fileName), true);
		} catch (Exception e) {
			Logger.report(e);
		}
	}
	
	public static void copyFiles(String sourceDir, String destDir) {
		File srcDir = new File(sourceDir);
		String list[] = srcDir.list();
		if (list == null) {
			return;
		}
		for (int i = 0; i < list.length; i++) {
			copyFile(list[i], sourceDir, destDir);
		}
	}
	
	//Returns difference in milliseconds
	public static long getTimeDifference(Calendar startTime, Calendar endTime)
	{
		return endTime.getTimeInMillis()-startTime.getTimeInMillis();
	}
	
	//Returns elapsed time in milliseconds
	public static long getElapsedTimeSince(Calendar startTime)
	{
		return getTimeDifference(startTime, new GregorianCalendar());
	}

	public static String getExtension(String f) 
	{
		String ext = "";
		int i = f.lastIndexOf('.');

		if (i > 0 && i < f.length() - 1) 
		{
			ext = f.substring(i + 1).toLowerCase();
		}
		return ext;
	}
	

	public static String getPaddedValue(int value, int pad, char padValue)
	{
		String d = String.valueOf(value);
	
		while(d.length() < pad)
		{
			d = padValue + d; 
		}
		return d;
	}
	

/**
 * Builds a string with the format specified in the parameters as fields of the
 * date, time and fill characters provided.
 *
 * @param date  GregorianCalendar date
 * @param dateFill separator character for a date field
 * @param timeFill separator character for a time field
 * @param spaceFill separator character for the date-time space field
 * @param padFill character to be used to pad a month or day if it is has a single digit
 * @return String - date time string in the defined format provided 
 */
		    
	public static String getDateTime(Calendar date, char dateFill, char timeFill,
			char spaceFill, char padFill)
	{
		String d = "";
	
		if(date != null)
		{
			d = d + getPaddedValue(date.get(Calendar.MONTH)+1, 2, padFill) + dateFill;
			d = d + getPaddedValue(date.get(Calendar.DATE), 2, padFill) + dateFill;
			d = d + date.get(Calendar.YEAR) + "" + spaceFill;
			d = d + getPaddedValue(date.get(Calendar.HOUR_OF_DAY), 2, padFill) + timeFill;
			d = d + getPaddedValue(date.get(Calendar.MINUTE), 2, padFill) + timeFill;
			d = d + getPaddedValue(date.get(Calendar.SECOND), 2, padFill);
		}
		return d;
	}
	
/**
 * Returns a string with the given date/time value in the form mm/dd/yyyy hh:mm:ss
 *
 * @param date GregorianCalendar date
 * @return String - date/time string in the form mm/dd/yyyy hh:mm:ss
 */
	public static String getDateTime(Calendar date)
	{
		
		String d = "";
		if(date != null)
		{
			SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			d = fmt.format(date.getTime());
		}
	    return d;
	}

/**
 * Convert a string with the format "mm/dd/yyyyHH:mm:ss" to a gregorian calendar object
 */
	public static Calendar getDateTime(String dateTime)
	{
		Calendar cal;
		if (dateTime != null)
		{
			cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
			SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyyHH:mm:ss");
			try{
				cal.setTime(fmt.parse(dateTime));
			} catch(Exception e){
				return null;
			}
			return cal;
		}
		return null;
	}

/**
 * Returns a string with the given time value in the form hh:mm:ss.msec
 *
 * @param date GregorianCalendar date
 * @return String - time value in the form hh:mm:ss.msec
 */
	public static String getTime(Calendar date)
	{
        String d = "";
		if(date != null)
		{
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss.SSS");
            d = fmt.format(date.getTime());
        }
	    return d;

	}

/**
 * Return the current time as a string
 *
 * @return String - current time as a string
 */
    public static String getCurrentTime()
    {
        GregorianCalendar now = new GregorianCalendar();
        return getTime(now);
    }

//■■■■■■■■■■■■■■■■■■■■■■■■■■■■
//• address parsing
//■■■■■■■■■■■■■■■■■■■■■■■■■■■■
    /**
     * Checks whether the address portion is a valid IPv4, IPv6, or hostname.
     *
     * @param address the address to check
     * @return true if address is an IPv4, IPv6, or hostname
     */
	public static boolean isValidAddress(String address)
	{
		return	  utils.isIPv4(address)
		       || utils.isIPv6(address)
		       || utils.isHostName(address);
	}

    public static String getPortFromAddress(String address)
    {
        String port = "";

		if(utils.isIPv4(address))
		{
			port = getPortFromIPv4(address);
		} 
		else if(utils.isIPv6(address)) 
		{
			port = utils.getPortFromIPv6(address);
		} 
		else if(utils.isHostName(address))
		{
			port = utils.getPortFromHostName(address);
		}

        return port;
    }

	public static String getHostFromAddress(String address)
	{
		String host = address;

		if(utils.isIPv4(address))
		{
			host = getHostFromIPv4(address);
		} 
		else if(utils.isIPv6(address))
		{
			host = utils.getHostFromIPv6(address);
		} 
		else if(utils.isHostName(address))
		{
			host = utils.getHostFromHostName(address);
		}
		
		return host;
	}

    /**
     * Checks whether the address portion is a valid IPv4.
     *
     * @param address the address to check
     * @return true if address is a valid IPv4
     */
	public static boolean isIPv4(String address)
	{
		if (address == null || address.length() == 0) {
			return false;
		}
		
	    Pattern p = Pattern.compile(IPv4_WITH_PORT_PATTERN);
		
	    Matcher m = p.matcher(address.trim());

		return m.matches();
	}

	/**
	 * Returns the host part of an IPv4 address.
	 * This method is preferred to remove the port number.
	 * 
	 * @param address
	 *		the IPv4 address
	 * @return
	 *		the host address without the port
     */
	public static String getHostFromIPv4(String address)
	{
		if (address == null || address.length() == 0)
		{
			return "";
		}
		
	    Pattern p = Pattern.compile(IPv4_WITH_PORT_PATTERN);
		
	    Matcher m = p.matcher(address.trim());

		if(m.matches())
		{
			return m.group(1);
		}

		return "";
	}

    /**
     * Returns the port of the host if the port exists.
     *
     * @param address the address to get the port for
     * @return the port or empty string if doesn't exist
     */
	public static String getPortFromIPv4(String address)
	{
		if (address == null || address.length() == 0)
		{
			return "";
		}
		
	    Pattern p = Pattern.compile(IPv4_WITH_PORT_PATTERN);
		
	    Matcher m = p.matcher(address.trim());

		String port = "";
		
		if(m.matches() && m.group(6) != null)
		{
			port = m.group(6);
		}

		return port;
	}

    /**
     * Checks whether the address portion is a valid IPv6.
     *
     * @param address the address to check
     * @return true if address is a valid IPv6
     */
	public static boolean isIPv6(String address)
	{
		if (address == null || address.length() == 0) {
			return false;
		}
		address = getHostFromIPv6(address);
		return NetUtil.isIPv6Address(address);
		
	}
	
	/**
	 * Returns the host of an IPv6 address.
	 * This method is preferred to remove the port number.
	 * 
	 * @param address The host with the port number
	 * @return Just the ipv6 host
	 */
	public static String getHostFromIPv6(String address)
	{
		if (address == null) {
			return null;
		}
		
	    Pattern p = Pattern.compile(IPv6_WITH_PORT_PATTERN);
		
	    Matcher m = p.matcher(address.trim());
	    
	    if(m.matches())
	    {
	    	address = m.group(1);
	    }
	    
	    return address;
	}
	
    
    /**
     * Returns the port of the host if the port exists.
     *
     * @param address the host to get the port for
     * @return the port or empty string if doesn't exist
     */
	public static String getPortFromIPv6(String address)
	{
	    if (address != null) {
		    Pattern p = Pattern.compile(IPv6_WITH_PORT_PATTERN);
			
		    Matcher m = p.matcher(address.trim());
		    
		    if(m.matches())
		    {
		    	return m.group(2);
		    }
	    }
	    
	    return "";
	}
	
    /**
     * Checks whether the address portion is a valid hostname.
     *
     * @param hostname the address to check
     * @return true if address is a valid hostname
     */
	public static boolean isHostName(String hostname)
	{
		boolean b = hostname != null && hostname.length() <= HOSTNAME_MAX_LENGTH;
		if(b)
		{
			String address = utils.getHostFromHostName(hostname);
			
			b &= !address.endsWith(".");
			
			String[] labels = address.split(HOSTNAME_LABEL_SEPERATOR);
			
			Matcher m = null;
			for(int i = 0; i < labels.length && b; i++)
			{
				Pattern p = Pattern.compile(HOSTNAME_LABEL);
				m = p.matcher(labels[i]);
				b = b && m.matches() && labels[i].length() <= HOSTNAME_LABEL_MAX_LENGTH;
			}
		}
		return b;
	}
	/**
	 * Returns the host name without the port.
	 * This method is preferred to remove the port number.
	 * 
	 * @param hostname The host with the port number
	 * @return Just the host name
	 */
	public static String getHostFromHostName(String hostname)
	{
		Pattern p = Pattern.compile(HOSTNAME_WITH_PORT_PATTERN);
		
		if(hostname != null)
		{
			Matcher m = p.matcher(hostname.trim());
		    
		    if(m.matches())
		    {
		    	hostname = m.group(1);
		    }
		}
	    
	    return hostname;
	}
    
    /**
     * Returns the port of the host if the port exists.
     *
     * @param hostname the address to get the port for
     * @return the port or empty string if doesn't exist
     */
	public static String getPortFromHostName(String hostname)
	{
		Pattern p = Pattern.compile(HOSTNAME_WITH_PORT_PATTERN);
		
		if(hostname != null)
		{
			Matcher m = p.matcher(hostname.trim());
		    
		    if(m.matches() && m.group(2) != null)
		    {
		    	return m.group(2);
		    }
		}
	    
	    return "";
	}

    /**
     * Compares two IPv4 or IPv6 addresses to see if they are equal.
     *
     * @param a IPv4 or IPv6 as a String
     * @param b IPv4 or IPv6 as a String
     * @return boolean true if equal, else false
     */
    public static boolean areAddressesEqual(String a, String b) {
        return NetUtil.areIPAddressesEqual(a, b);
    }

    /**
     * Remove matching pairs of HTML tags from a String, keeping the
     * text they enclose.
     *
     * @param input String containing html tags
     * @return String containing input String stripped of html tags
     */
    public static String stripHtml(String input) {
      Pattern htmlTags = Pattern.compile(
                              "\\A([^<]*)<([^>]+)>(.*)</\\2>(.*)\\Z");
      String output = input;
      Matcher m = htmlTags.matcher(input);
      if (m.matches()) {
        // Recursive match will strip embedded tags.
        output = stripHtml(m.group(1) + m.group(3) + m.group(4));
      }
      return output;
    }

    /**
     * If any commandline argument has a space in it, it will be put inside
     * double quotes.
     * @param cmdlineArg input arguments to be passed in command line
     * @return cmdlineArg if it does not contain a space or is already
     *         quoted, else cmdlineArg inside double quotes.
     */
    public static String quoteStringIfNeeded(String cmdlineArg) {
        // if no spaces or already quoted, do nothing
        if (cmdlineArg.indexOf(" ") == -1)  {
            return cmdlineArg;
        }

        if ((cmdlineArg.length() > 1) &&
            (cmdlineArg.charAt(0)                       == '\"') &&
            (cmdlineArg.charAt(cmdlineArg.length() - 1) == '\"')) {
            return cmdlineArg;
        }
        cmdlineArg = "\"" + cmdlineArg + "\"";
        return cmdlineArg;
    }

   /**
    * Get the Time string using Calendar Object
    * @param  calendar Calendar Object
    * @return The String of Time using format MM/dd/yyyy 'at' HH:mm:ss
    */
    public static String getTimeString(Calendar calendar) {
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy 'at' HH:mm:ss");
        return df.format(calendar.getTime());
    }

    // Time conversion
 /**
  * This method converts the time in milliseconds to HH:mm:ss format
  *
  * @param elapsedTime long
  * @return String - time string in HH:mm:ss format
  */
     public static String getTimeAsString(long elapsedTime)
     {
        elapsedTime = elapsedTime/SECS_TO_MILLISECS;

        long secs = (elapsedTime) % 60;
        elapsedTime = (elapsedTime)/60;
        long mins = (elapsedTime) % 60;
        elapsedTime = (elapsedTime)/60;

        String d = utils.getPaddedValue((int)elapsedTime, 2, '0') + ":" +
               utils.getPaddedValue((int)mins, 2, '0')     + ":" +
               utils.getPaddedValue((int)secs, 2, '0');
        return d;
     }

    
    // Looks up the first entry of the search list as a resource inside the zip file
    public static URL getFirstURL(File zipFile,ArrayList searchList)
    {
        URL[] urls = new URL[1]; 
        URL url=null,out=null;
		try
		{
            url = new URL("file:"+zipFile.getAbsolutePath());
		}
		catch(MalformedURLException ex)
		{
			Logger.report("MalformedURLException:" + ex);
		}
        

        Iterator iter = searchList.iterator();
        if(iter.hasNext()&& url != null)
        {
            urls[0] =  url;
            URLClassLoader loader = URLClassLoader.newInstance(urls);
            String temp = iter.next().toString(); 
            temp = temp.replaceAll("//", "/");
            out = loader.findResource(temp);
            try
            {
                loader.close();
            }
            catch(IOException ex)
            {
                Logger.report(ex);
            }
            return out;
            
        }
        return null;
    }

    public static File[] getUniqueFileList(File[] files)
    {
        Vector<File> uniqueFilesList = new Vector<File>();
        for (int i=0;i<files.length ;i++ )
        {
            if (!uniqueFilesList.contains(files[i]))
            {
                uniqueFilesList.add(files[i]);
            }
        }
        return uniqueFilesList.toArray(new File[uniqueFilesList.size()]);
    }

    public static boolean ping(String ipAddress) 
    {
        try 
        {
            return InetAddress.getByName(ipAddress).isReachable(5000);
	} 
	catch (IOException ex) 
	{
            Logger.report(ex);
	    return false;
        }
    }

    public static Date getSPCollectTime(String fileName) {
        
        Date spCollectTime = null;
        String temp = fileName.replaceAll("_", " ");
        String[] values = temp.split("\\s+");
        
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        try 
        {
            spCollectTime = df.parse(values[2]+"_"+values[3]);
        } 
        catch (ParseException ex) 
        {
          
        }
        
        return spCollectTime;
    }
   
}
