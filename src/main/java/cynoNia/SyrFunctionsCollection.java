/*
 * Runs remote file operations keyed by an array serial number: each public method builds control
 * and payload property sets from a command class's static factories, fills in the serial number
 * and file details, then constructs the command and calls execute. getList is the base lookup;
 * getDestinationList and exists derive the serial number from a file name and search that list,
 * while the upload and download paths call getList before running their own command. Failures are
 * logged rather than thrown, so callers see an empty list, false, or a File that may not exist on
 * disk.
 */
package cynoNia;

import com.emc.clariion.utility.Logger;

import java.io.File;
import java.util.Vector;

public class SyrFunctionsCollection {
    
    
    // Get a list of files from the device and return in a vector
    public Vector getList(String sn) {
        
        SyrProperties control = SyrCommandList.getControlProperties();
        SyrProperties payload = SyrCommandList.getPayloadProperties();
        
        Vector v = null;
        
        payload.setProperty("sn", sn);
        try {
            SyrCommandList list = new SyrCommandList(payload, control);
            // Only a true result from execute returns the command's files; a false result or any
            // exception falls through to a fresh empty Vector.
            if (list.execute()) {
                v = list.getFiles();
                return v;
            }
        } catch (Exception e) {
            Logger.report(e);
        }
        return new Vector();
    }
    
    public Vector getDestinationList(String fileName) { // get and return a list of uploaded files:
        
        Vector v = new Vector();
        // For a name like spcap_ABC123_x.zip the serial is ABC123; a name without the cap_..._
        // pattern returns an empty list and getList is never called.
        String sn = SyrFile.getArraySerialNumber(fileName);
        if (sn == null) {
            return v;
        }
        
        v = this.getList(sn);
        return v;
    }
    
    public boolean exists(final String name) {
        boolean exists = false;
        
        Vector v = this.getDestinationList(name);
        int size = v.size();
        for (int j=0; j<size; j++) {
            SyrFile syrFile = (SyrFile)v.get(j);
            // The match is exact and case-sensitive against the listed names, so a full path or a
            // differently cased name reports false.
            if (syrFile.getName().equals(name)) {
                exists = true;
                break;
            } 
        }
        return exists;
    }
    
    public File downloadFile(String sn, String name, String localPath) {
        File file = null;
        
        SyrProperties control = SyrDownload.getControlProperties();
        SyrProperties payload = SyrDownload.getPayloadProperties();
        
        payload.setProperty("sn", sn);
        payload.setProperty("localFile", localPath);
        payload.setProperty("FileName", name);
        
        this.getList(sn);
        
        SyrDownload get = new SyrDownload(payload, control);
        if (get.execute() == false) {
            Logger.report("Failed to download SYR:"+sn+":"+name+" to "+localPath);
        }
        
        // The File is built from localPath whatever execute returned, so callers must check
        // exists() themselves.
        file = new File(localPath);
        
        return file;
    }
    
    public boolean uploadFile(String localFilePath) {
        
        File file = new File(localFilePath);
        String fileName = file.getName();
        String arraySerialNumber = SyrFile.getArraySerialNumber(fileName);
        // Names that carry no serial number and paths that do not exist are rejected before any
        // command is built.
        if (arraySerialNumber == null) {
            return false;
        }
        
        file = new File(localFilePath);
        if(file.exists() == false) {
            return false;
        }
        
        boolean status = this.uploadFile(arraySerialNumber, localFilePath, fileName);
        
        return status;
        
    }
    
    public boolean uploadFile(String sn, String localFilePath, String name) {
        
        boolean status = false;
        
        SyrProperties control = SyrUpload.getControlProperties();
        SyrProperties payload = SyrUpload.getPayloadProperties();
        
        payload.setProperty("sn", sn);
        payload.setProperty("processing", "write");
        payload.setProperty("FileName", name);
        payload.setProperty("localFile", localFilePath);
        
        
        Logger.report("Uploading file "+ name);
        try {
            // get list first
            this.getList(sn);
            
            SyrUpload uploadCommand = new SyrUpload(payload, control);
            status = uploadCommand.execute();
        } catch (Exception e) {
            Logger.report(e);
        }
        
        return status;
    }
}
