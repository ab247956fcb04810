package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.http.JNfxHTTPResponse;
import com.emc.navisphere.commapi.http.client.JNfxHTTPClient;
import com.emc.navisphere.commapi.http.stream.JNfxHTTPIStream;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.common.TwoTuple;
import com.emc.navisphere.gui.plugins.siw.common.retry.IRetryable;
import com.emc.navisphere.gui.plugins.siw.common.retry.RetryExecutor;
import com.emc.navisphere.logging.JNfxDOMParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StorageFileListAccessor
{
    /**
     * Passed unchanged to the JNfxHTTPClient constructor for every listing request.
     */
    private static final int DEFAULT_TIMEOUT = 60;

    /**
     * Statuses are compared as strings because getStatus() returns a String.
     */
    private static final String HTTP_REQUEST_SUCCEED = "200";

    /**
     * A 499 means the path does not exist on the array. It stops retries instead of raising an
     * error.
     */
    private static final String HTTP_RESPONSE_FILE_NOT_EXIST = "499";

    private static final String XML_NAME = "Name";        

    private static final String NAVI_FILE = "NaviFile";

    private static final String FALSE = "false";

    private static final String IS_DIR = "isDir";

    private static final IFxCoreLogger _logger;

    static
    {
        // Touches the log manager first so it exists before a logger is requested from it.
        FxCoreLogManager.getInstance();
        _logger = FxCoreLogManager.getCoreLogger(StorageFileListAccessor.class.getName());
    }
    
    /** Retrieves a listing of all files in a specific directory from the array.
     *
     * @param cimomUrl URL of the array's CIMOM
     * @param pathOnArray The directory on the array for which we want a listing of all files
     * @return A List of Strings where each String is referring to a file
     * @throws Exception
     */
    public static List<String> getFileListFromArray(final String cimomUrl,final String pathOnArray) throws Exception
    {
        // StorageFileListAccessorAction.call() does the work. On 499 its list is null and
        // requireRetry() is false.
        List<String> files = new RetryExecutor<List<String>>(new StorageFileListAccessorAction(cimomUrl, 
                                                                                                              pathOnArray)).execute();
        return files;
    }
    
   
         
    /**
     * Returns the list of file names with the HTTP status. The list is null only for 499. For 200
     * it holds the names of non-directory entries and may be empty. Any other status throws from
     * _getHTTPInputStream before a list exists.
     */
    private static TwoTuple<List<String>, String> _doRetrieveFileListFromArray(final String cimomUrl,
                                                                               final String pathOnArray) throws Exception
    {     
        // Get HTTP inputsteam for file list
        TwoTuple<InputStream, String> inToStatus = _getHTTPInputStream(cimomUrl + pathOnArray);
        
        // If the file/location not exist, return a null list (a null list with status 499 indicates no retry is needed)
        if (inToStatus.second.equals(HTTP_RESPONSE_FILE_NOT_EXIST))
        {
            _logger.warning("File/location not exists on the array: " + pathOnArray);
            if (inToStatus.first != null)
            {
                try
                {
                    inToStatus.first.close();
                }
                catch (IOException e)
                {
                    _logger.exception(e);
                }
            }
            return new TwoTuple<List<String>, String>(null, HTTP_RESPONSE_FILE_NOT_EXIST);
        }       
        
        List<String> nativeFileList = new ArrayList<String>();
        InputStream navFileListIn = inToStatus.first;

        try
        {
            // The document's first child is taken as the listing root, and only its direct
            // children are scanned.
            JNfxDOMParser domParser =  new JNfxDOMParser(navFileListIn);           
            Node navFileListNode = domParser.getDocument().getFirstChild();
            NodeList listChildren = navFileListNode.getChildNodes();
            
            for (int i = 0; i < listChildren.getLength(); i++)
            {
                Node child = listChildren.item(i);
                // Each child could be 'NaviFileInfo', 'ListFilter', or 'NaviFile' nodes
                
                if (child.getNodeName().equalsIgnoreCase(NAVI_FILE))
                {
                    /*
                     * <NaviFile><Name>a.data.1</Name><Size>24140</Size>
                     * <Datetime>20080516153131</Datetime><isDir>false</isDir></NaviFile>
                     */
                        
                    String isDir = RuleHelper.getValue(child, IS_DIR);
                    // An entry is kept only when isDir is "false", case-insensitive. Directories,
                    // and entries without an isDir value, are left out.
                    if (isDir != null && isDir.equalsIgnoreCase(FALSE))
                    {
                        nativeFileList.add(RuleHelper.getValue(child, XML_NAME));          
                    }
                }
            }
         }
        finally
        {
            // Closing in finally releases the stream even if parsing throws. A close failure is
            // only logged, so it neither replaces the result nor hides a parse exception.
            try
            {
                navFileListIn.close();
            }
            catch (IOException e)
            {
                _logger.exception(e);
            }
        }   
        
        return new TwoTuple<List<String>, String>(nativeFileList, inToStatus.second);
    }
    
    /**
     * This private method is used to actually fetch the contents of a specific directory on the
     * array as an XML stream.
     * 
     * @param url          The full URL of the directory on the array
     * @return             The XML input stream of the contents together with the HTTP response status
     * @throws Exception   If the array responds with a status other than 200 or 499
     */
    private static TwoTuple<InputStream, String> _getHTTPInputStream(String url) throws Exception
    {
        JNfxHTTPClient httpClient = new JNfxHTTPClient(DEFAULT_TIMEOUT );         
        JNfxHTTPIStream httpIn = null;     
        
        JNfxHTTPResponse httpResp = httpClient.sendGet(url, new String(), null);
        
        String respStatus = httpResp.getStatus();
        
        // File exists reply with the true returned status, if the file doesn't exist, the returned
        // status will be 499. 
        if (respStatus.equals(HTTP_REQUEST_SUCCEED) || respStatus.equals(HTTP_RESPONSE_FILE_NOT_EXIST))
        {
            // The stream is also handed back for 499 so the caller can read the status from the
            // same tuple.
            httpIn = httpResp.getInputStream();
        }
        else
        {
            // Every other status, success or not, ends the attempt with an exception.
            throw new Exception("Communication with the array returns failed.  Response result: " + respStatus);
        }
        
        return new TwoTuple<InputStream, String>(httpIn, respStatus);
    }   
    
    /**
     * Retry action. It keeps the last tuple from call() so requireRetry() can see both the list
     * and the status.
     */
    private static class StorageFileListAccessorAction implements IRetryable<List<String>>
    {
        private String _cimomUrl; 
        private String _pathOnArray;
        private TwoTuple<List<String>, String> _tuple = null;
                
        /**
         * @param cimomUrl URL of the array's CIMOM
         * @param pathOnArray The directory on the array for which we want a listing of all files
         */
        public StorageFileListAccessorAction(final String cimomUrl,final String pathOnArray)
        {
            _cimomUrl = cimomUrl;            
            _pathOnArray = pathOnArray;  
        }
        
        /**
         * Must run before requireRetry(), which reads the tuple stored here.
         */
        public List<String> call() throws Exception
        {
            _tuple = _doRetrieveFileListFromArray(_cimomUrl, _pathOnArray);
            return _tuple.first;
        }

        // Requires retry if return value is null
        public boolean requireRetry()
        {
            // If response is 499 (the file not exist), the returned tuple's first value will always be NULL,
            //   return false; otherwise return true if the first value is NULL, indicating response is not
            //   successful.
            if (_tuple.second.equals(HTTP_RESPONSE_FILE_NOT_EXIST))
            {
                // Missing path: retrying cannot help, so a null list is final.
                return false;
            }
            else
            {
                // After a 200 the list is never null, so only a null list with a status other than
                // 499 asks for a retry.
                return _tuple.first == null;
            }            
        }                
    }    
}
