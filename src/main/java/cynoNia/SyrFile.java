package cynoNia;

import com.emc.clariion.utility.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One entry of a remote file list, built only by newInstance from a comma-separated line.
 */
public class SyrFile {
    private String name = "";
    private int size = 0;
    private Date modifiedDate = new Date();
    private long crc;
    
    /**
     * setName.
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * setSize.
     */
    public void setSize(int size) {
        this.size = size;
    }
    
    /**
     * setModifiedDate.
     */
    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
    
    /**
     * getName.
     */
    public String getName() {
        return name;
    }
    
    /**
     * getSize.
     */
    public int getSize() {
        return size;
    }
    
    /**
     * getModifiedDate.
     */
    public Date getModifiedDate() {
        return modifiedDate;
    }
    
    /**
     * getCrc.
     */
    public long getCrc() {
        return crc;
    }
    
    // parse the given array into a SyrFile
    private SyrFile(String[] values, String listLine) {
        int baseIndex = 0;
        
        
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy h:mm:ss a"); // format taken from response
        
        // initialize the name
        if (values.length > 4) {
            baseIndex = values.length - 4;
            for (int i = 0; i <= baseIndex; i++) {
                name += values[i];
                if (i < baseIndex) {
                    name += ",";
                }
            }
        } else {
            name = values[baseIndex];
        }
        
        // initialize file size
        try {
            // Each field is parsed on its own. A bad value is logged and keeps its default: size
            // 0, the construction time as the date, crc 0.
            size = Integer.parseInt(values[baseIndex + 1]);
        } catch (NumberFormatException e) {
            System.err.println("Could not determine filesize for " + listLine);
            Logger.report("Could not determine filesize for " + listLine);
            e.printStackTrace();
        }
        
        // initialize modified date
        try {
            Date date = df.parse(values[baseIndex + 2]);
            setModifiedDate(date);
        } catch (ParseException ex) {
            System.err.println("Could not determine modified date for " + listLine);
            Logger.report("Could not determine modified date for " + listLine);
            ex.printStackTrace();
        }
        
        // initialize crc
        try {
            crc = Long.parseLong(values[baseIndex + 3]);
        } catch (NumberFormatException e) {
            System.err.println("Could not determine crc for " + listLine);
            Logger.report("Could not determine crc for " + listLine);
            Logger.report(e);
        }
    }
    
    public void displayValues() {
        String output = "";
        
        output += getName() + "\t";
        output += getSize() + "\t";
        output += getModifiedDate().toString();
        
        Logger.report(output);
        
    } // end displayValues()
    
    
    /**
     * getArraySerialNumber from the file name.
     */
    public static String getArraySerialNumber(String fileName) {
        // Returns the text between a run of underscores after "cap" and the next underscore;
        // "spcap_SN1_x.zip" gives "SN1". When "cap_" appears more than once, the greedy prefix
        // picks the last usable one. Null when nothing matches.
        Pattern namePattern = Pattern.compile("\\S*cap\\_+(.+?)\\_+\\S*");
        Matcher matcher = namePattern.matcher(fileName);
        
        if (matcher.find()) {
            return matcher.group(1);
        }
        // fall through case:
        return null;
    }
    
    /**
     * getFileNameFromPath.
     */
    public static String getFilenameFromPath(String absolutePath) {
        
        String fileSeparator = System.getProperty("file.separator");
        // Uses the platform separator, so a path written with the other separator returns null. A
        // trailing separator gives an empty name.
        int index1 = absolutePath.lastIndexOf(fileSeparator);
        int index2 = absolutePath.length();
        
        if (index1 == -1) {
            // not able to get the file name:
            return null;
        }
        String fileName = absolutePath.substring(index1+1, index2);
        
        return fileName;
    }
    
    /**
     * newInstance.
     */
    public static SyrFile newInstance(final String line) {
        // each line has four values with COMMA as delimiter: 
        // filename, filesize, lastmodifieddate, crc {0,1,2,3}
        // but the filename can contain COMMA too, so extra COMMA's may be there before 
        // the actual delimiters.
        String[] values = line.split("\\,+");
        
        // Runs of commas were collapsed by the split, so "a,,b" comes back as "a,b". Fewer than
        // four values, a blank line included, yields null.
        if (values.length >= 4) {
            return new SyrFile(values, line); // convenience constructor to parse line.
        }
        // fall through case
        return null;
    }
}
