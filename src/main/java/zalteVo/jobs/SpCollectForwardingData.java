/*
 * Holds the FTP site, the case number and the growing list of files that SpCollectForwarding
 * uploads.
 */
package zalteVo.jobs;

import cap.ftp.FTPSiteInfo;

import java.util.Collection;
import java.util.Vector;

/**
 * Holds the FTP site, case number and files to be forwarded.
 */
public class SpCollectForwardingData {
    protected FTPSiteInfo _site = null;
    protected Vector _files = new Vector();
    protected String _caseNumber = null;
    
    public void setSite(FTPSiteInfo site){
        _site = site;
    }
    public FTPSiteInfo getSite(){
        return _site;
    }
    /**
     * Files are appended, never replaced, so several jobs can add to the same list; getFiles
     * returns this same Vector.
     */
    public synchronized void addFiles(Collection v){
        _files.addAll(v);
    }
    public Vector getFiles(){
        return _files;
    }
    public void setCaseNumber(String caseNumber){
        _caseNumber = caseNumber;
    }
    public String getCaseNumber(){
        return  _caseNumber;
    }
}
