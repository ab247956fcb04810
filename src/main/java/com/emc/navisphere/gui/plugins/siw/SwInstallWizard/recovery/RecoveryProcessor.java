package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.recovery;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShellException;
import com.emc.navisphere.gui.plugins.siw.ndushell.NDUShellUtility;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Holds the recovery state of a multipart install for one storage system as one XML document,
 * mirrored to a file in the user's home directory and to the same folder on both SPs.
 */
public class RecoveryProcessor {
    private static final String RECOVERY_XML_PATH = "/DUMPS";
    private static final String RECOVERY_XML_NAME = "MultipartRecovery.xml";
    private static final String LOCAL_HOME_DIR = System.getProperty("user.home");
    private static final String LOCAL_FILE_SEPARATOR = System.getProperty("file.separator");
    /**
     * To make sure there is only one instance for each SP's link map.
     * When creating instance for a subsystem we will add a hash key into this map with its SPA network address
     * as the key and then set the reference.
     * No two instances point to an identical SP for the reason of synchronization
     * (e.g. isMultipartOngoing, updatePartInstall etc.)
     */
    private static HashMap<String, RecoveryProcessor> _processorMap = new HashMap<String, RecoveryProcessor>();
    /**
     * This format is used both to write and to parse LastModifiedTime, so both must stay in the
     * same pattern. Its precision is one second.
     */
    private static Format _format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private InstallInfo _installInfo = null;
    public JEV_Subsystem _subSys = null;
    /**
     * Reference to the Document, which is the in-memory xml representation
     */
    private Document _doc = null;

    private String _urlSPA = null;
    private String _urlSPB = null;
    /**
     * A flag to indicate whether there is a multipart installation ongoing.
     */
    private boolean _isMultiOngoing = false;
    private boolean _isLoaded = false;
    /**
     * {@linkplain IFxCoreLogger} is used to record error logs.
     */
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());


    private int _totalForCurrentInstall = 0;

    /**
     * A private constructor which can only be invoked within
     * {@link #getInstance(JEV_Subsystem)}.
     * It does not parse the xml document.
     */
    private RecoveryProcessor(JEV_Subsystem sub) throws Exception {
        if (sub == null) {
            _logger.error("The subsystem passing to the constructor of RecoveryProcessor is null");
            throw new IllegalArgumentException("The subsystem passing to the constructor of RecoveryProcessor is null");
        }
        _subSys = sub;
        _installInfo = new InstallInfo();
        Map spMap = null;
        try {
            spMap = SIWUtility.getCimonSecureURLsMap(_subSys.getNaviObject());
        } catch (Exception e) {
            _logger.error("RecoveryProcessor: failed to fetch SP addresses");
            throw e;
        }
        if (spMap == null) {
            throw new Exception("Couldn't fetch SP addresses");
        }
        // Only the first URL of each SP's list is used. A missing SP entry or an empty list throws
        // here, before the check below.
        _urlSPA = (String) ((List) spMap.get(SIWUtility.SP.SPA)).get(0);
        _urlSPB = (String) ((List) spMap.get(SIWUtility.SP.SPB)).get(0);
        if (_urlSPA == null || _urlSPB == null || _urlSPA.isEmpty() || _urlSPB.isEmpty()) {
            throw new Exception(" Couldn't get SP information");
        }
    }

    public JEV_Subsystem getSubsystem() {
        return _subSys;
    }

    /**
     * Fetch the singleton instance for the subsystem.
     * For each SP, the same subsystem shall only have one instance.
     * The operations to this instance or its inner status variables are expected to be synchronized.
     */
    public synchronized static RecoveryProcessor getInstance(JEV_Subsystem jev_Sub) throws Exception {
        // The map key is the first secure SPA URL. A second subsystem object for the same SPA gets
        // the existing instance. If the constructor throws, nothing is stored, so the next call
        // tries again.
        String spaAddr = (String) ((List) SIWUtility.getCimonSecureURLsMap(jev_Sub.getNaviObject()).get(SIWUtility.SP.SPA)).get(0);
        if (_processorMap.get(spaAddr) == null) {
            _processorMap.put(spaAddr, new RecoveryProcessor(jev_Sub));
        }
        return _processorMap.get(spaAddr);
    }

    /**
     * Alternative of {@linkplain #getInstance(JEV_Subsystem)}.
     */
    public synchronized static RecoveryProcessor getInstance(INaviObject naviObj) throws Exception {
        // Delegating is allowed because both overloads lock the class and the lock is reentrant.
        return getInstance(JEV_SubsystemFactory.Create(naviObj, new String[0]));
    }

    public boolean isMultipartOngoing() {
        return _isMultiOngoing;
    }

    /**
     * This flag lives in memory only and is never written to the XML. Every caller sharing the
     * instance for an SPA sees it.
     */
    public void setIsMultipartOngoing(boolean state) {
        _isMultiOngoing = state;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning is refused to keep one instance per SPA address.
        throw new CloneNotSupportedException();
    }

    public String getSPA() {
        return _urlSPA;
    }

    /**
     * Parse an XML document in the format created by {@link #createNewRecoveryConfig(InstallInfo)}.
     *
     * @param doc
     */
    private void parseXMLConfig(Document doc) throws DOMException, ParseException {
        // The document's first child is taken as the root. Whitespace text nodes and unknown
        // element names match no branch and are skipped.
        NodeList root = doc.getFirstChild().getChildNodes();
        for (int i = 0; i < root.getLength(); i++) {
            Node element = root.item(i);
            String nodeName = element.getNodeName();
            if (nodeName.equalsIgnoreCase("LastModifiedTime")) {
                _installInfo.setLastModifyTime((Date) _format.parseObject(element.getTextContent()));
            } else if (nodeName.equalsIgnoreCase("BundleName")) {
                _installInfo.setBundleName(element.getTextContent());
            } else if (nodeName.equalsIgnoreCase("NumberOfParts")) {
                _installInfo.setNumOfParts(Integer.valueOf(element.getTextContent()));
            } else if (nodeName.equalsIgnoreCase("HasNotified")) {
                _installInfo.setHasNotified(Boolean.valueOf(element.getTextContent()));
            } else if (nodeName.equalsIgnoreCase("Installation")) {
                NodeList subList = element.getChildNodes();
                // The old list is cleared first so that parsing again does not duplicate parts.
                _installInfo.clearPartInstallList();
                for (int j = 0; j < subList.getLength(); j++) {
                    Node child = subList.item(j);
                    if ("Part".equalsIgnoreCase(child.getNodeName())) {
                        String partId = _getAttributeValue(child, "Id");
                        String time = _getAttributeValue(child, "Time");
                        // A missing IsCompleted attribute yields null, which Boolean.valueOf turns
                        // into false.
                        boolean isCompleted = Boolean.valueOf(_getAttributeValue(child, "IsCompleted"));
                        PartInstall pInstall = new PartInstall(partId, time, isCompleted);
                        _installInfo.addPartInstallInfo(pInstall);
                    }
                }
            }
        }
    }

    /**
     * Get the value of an attribute of a node.
     * Return null if the node does not have the attribute with the given name
     */
    private String _getAttributeValue(Node node, String attributeName) {
        String value = null;
        if (node.hasAttributes()) {
            NamedNodeMap attributes = node.getAttributes();
            try {
                // getNamedItem returns null for a missing attribute. The resulting
                // NullPointerException is logged and null is returned.
                value = attributes.getNamedItem(attributeName).getNodeValue();
            } catch (NullPointerException e) {
                _logger.error("Attribute \"" + attributeName + "\" doesn't exist!");
            }
        }
        return value;
    }

    /**
     * Load recovery xml config file to variables in java. Can be invoked multiple times.
     */
    public synchronized boolean loadRecoveryConfig() {
        // Once a load succeeds, later calls return true without reading again. _isLoaded is only
        // set after a successful parse, so a failed load is retried on the next call. On a parse
        // failure, _doc still holds the downloaded document.
        if (_isLoaded) {
            return true;
        } else {
            // Only the copies on the SPs are read here. The local file is consulted only by
            // getConfigDocument.
            _doc = _readFromCIMOM(RECOVERY_XML_NAME, RECOVERY_XML_PATH);
            if (_doc != null) {
                try {
                    parseXMLConfig(_doc);
                    _isLoaded = true;
                    return true;
                } catch (DOMException e) {
                    _logger.error("Failed to Parse Date: " + e.getMessage());
                    return false;
                } catch (ParseException e) {
                    _logger.error("Failed to parse Date: " + e.getMessage());
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * @return Either the local document or the document from CIMOM depending on modified time
     */
    public Document getConfigDocument() {
        Document localDoc = null;
        Document cimomDoc = null;
        // Both sources are read on every call. Neither _doc nor _isLoaded is changed.
        localDoc = _readLocal(LOCAL_HOME_DIR, RECOVERY_XML_NAME);
        cimomDoc = _readFromCIMOM(RECOVERY_XML_NAME, RECOVERY_XML_PATH);
        if (localDoc == null) {
            return cimomDoc;
        } else if (cimomDoc == null) {
            return localDoc;
        } else {
            return _chooseDocument(localDoc, cimomDoc);
        }
    }

    /**
     * Compare two docs one is local the other remote with the latest modified time. Return the one which has the latest modified time.
     * If the modified time of one of them cannot be read, then return the other one
     */
    private Document _chooseDocument(Document localDoc, Document cimomDoc) {
        Date localLastModifiedTime = _getLastModifiedDate(localDoc);
        Date cimomLastModifiedTime = _getLastModifiedDate(cimomDoc);
        if (localLastModifiedTime == null) {
            return cimomDoc;
        }
        if (cimomLastModifiedTime == null) {
            return localDoc;
        }
        // Equal times, compared to the second, go to the second argument. That is the CIMOM copy
        // here, and the SPB copy when called from _readFromCIMOM.
        if (localLastModifiedTime.after(cimomLastModifiedTime)) {
            return localDoc;
        } else {
            return cimomDoc;
        }
    }

    private Date _getLastModifiedDate(Document doc) {
        // The search covers the whole document and only the first match counts. A missing element
        // gives null, which _chooseDocument treats as an unreadable time.
        NodeList list = doc.getElementsByTagName("LastModifiedTime");
        if (list != null && list.item(0) != null) {
            try {
                return (Date) _format.parseObject(list.item(0).getTextContent());
            } catch (DOMException e) {
                Date date = null;
                _logger.error("Failed to Parse Date: " + e.getMessage());
                return date;
            } catch (ParseException e) {
                Date date1 = null;
                _logger.error("Failed to parse Date: " + e.getMessage());
                return date1;
            }
        }
        return null;
    }

    private Document _readFromCIMOM(String fileName, String filePath) {
        // Both SPs are queried every time. A failed download or parse yields null for that SP, and
        // if both fail the result is null.
        Document spa = _getDocumentFromCIMOM(fileName, filePath, _urlSPA);
        Document spb = _getDocumentFromCIMOM(fileName, filePath, _urlSPB);
        if (spa == null) {
            return spb;
        } else if (spb == null) {
            return spa;
        } else {
            return _chooseDocument(spa, spb);
        }
    }

    /**
     * Copy the specific file from the specific remote folder to memory as a String
     * Parse the String as a XML document
     */
    private Document _getDocumentFromCIMOM(String fileName, String filePath, String urlSP) {
        Document doc = null;
        try {
            String content = NDUShellUtility.downloadFileToMessage(fileName, filePath, urlSP);
            if (content != null) {
                // getBytes uses the platform default charset. The parser then works out the
                // encoding from those bytes.
                doc = _getDocument(new ByteArrayInputStream(content.getBytes()));
            } else {
                _logger.error("Failed to download file " + fileName);
            }
        } catch (ParserConfigurationException e) {
            _logger.error("ParserConfigurationException in RecoveryProcessor._getDocumentFromCIMOM: " + e.getMessage());
        } catch (SAXException e) {
            // Parser error
            _logger.error("SAXException in RecoveryProcessor._getDocumentFromCIMOM: " + e.getMessage());
        } catch (IOException e) {
            // IO error
            _logger.error("IOException in RecoveryProcessor._getDocumentFromCIMOM: " + e.getMessage());
        }
        return doc;
    }

    /**
     * This is to read a XML file into the memory as a document object for later operations
     *
     * @param fileDir: directory of the XML file
     * @param fileName: name of the XML file
     */
    private Document _readLocal(String fileDir, String fileName) {
        Document doc = null;
        FileInputStream fis = null;
        try {
            // The local copy always lives directly under the user's home directory.
            File recoveryFile = new File(fileDir + LOCAL_FILE_SEPARATOR + fileName);
            fis = new FileInputStream(recoveryFile);
            doc = _getDocument(fis);
        } catch (FileNotFoundException e) {
            // Installation is not even started or previous recovery file has been deleted
            _logger.error("ParserConfigurationException in RecoveryProcessor._readLocal: " + e.getMessage());
        } catch (ParserConfigurationException e) {
            _logger.error("ParserConfigurationException in RecoveryProcessor._readLocal: " + e.getMessage());
        } catch (SAXException e) {
            // Parser error
            _logger.error("SAXException in RecoveryProcessor._readLocal: " + e.getMessage());
        } catch (IOException e) {
            // IO error
            _logger.error("IOException in RecoveryProcessor._readLocal: " + e.getMessage());
        } finally {
            // A failure to close is ignored, because the document has already been parsed.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return doc;
    }

    /**
     * Save the in-memory document to a local file with the given name, then upload it to both SPs.
     */
    private void _saveRecoveryConfig(String fileName) {
        // The local file is written first because the upload sends that file. If the local write
        // fails, nothing is uploaded. A null _doc shows up as the NullPointerException thrown by
        // _writeLocal.
        try {
            String filePathFull = LOCAL_HOME_DIR + LOCAL_FILE_SEPARATOR + fileName;
            _writeLocal(_doc, filePathFull);
            _writeToCIMOM(filePathFull, RECOVERY_XML_PATH);
        } catch (NullPointerException e) {
            // No XML document to save
            _logger.error("NullPointerException in RecoveryProcessor.saveRecoveryConfig: " + e.getMessage());
        } catch (TransformerException e) {
            // Not able to write the local file
            _logger.error("TransformerException in RecoveryProcessor.saveRecoveryConfig: " + e.getMessage());
        } catch (NDUShellException e) {
            // Not able to write to CIMON
            _logger.error("NDUShellException in RecoveryProcessor.saveRecoveryConfig: " + e.getMessage());
        }
    }

    private void _writeToCIMOM(String fileName, String filePath) throws NDUShellException {
        // fileName is the full local path and filePath is the remote folder. If the SPA upload
        // throws, SPB is not updated.
        NDUShellUtility.upload(fileName, _urlSPA, filePath);
        NDUShellUtility.upload(fileName, _urlSPB, filePath);
    }

    /**
     * Write the XML Document into a local file
     *
     * @throws TransformerException
     * @throws NullPointerException if the document is null
     */
    private void _writeLocal(Document doc, String fullPath) throws TransformerException, NullPointerException {
        if (doc != null) {
            DOMSource source = new DOMSource(doc);
            StreamResult file = new StreamResult(new File(fullPath));
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.transform(source, file);
        } else {
            throw new NullPointerException("null document couldn't be saved");
        }
    }

    /**
     * Update Part install status in memory, which will overwrite to the last recovery file.
     * Can be invoked during multi-part install.
     */
    public void updatePartInstall(PartInstall pi) {
        if (_doc != null) {
            // The part goes into both the in-memory list and the document. The document must
            // contain an Installation element, or item(0) is null and appendChild fails. Each call
            // saves the whole document to all three places.
            _installInfo.addPartInstallInfo(pi);
            Element root = (Element) _doc.getElementsByTagName("Installation").item(0);
            Element element = _doc.createElement("Part");
            // Element will have attributes, a list of key-value pairs
            element.setAttribute("Id", pi.getPartId());
            element.setAttribute("Time", pi.getInstallTime());
            element.setAttribute("IsCompleted", String.valueOf(pi.isPartInstallCompleted()));
            root.appendChild(element);
            // Save document locally and to remote CIMON.
            _saveRecoveryConfig(RECOVERY_XML_NAME);
        } else {
            _logger.error("RecoveryProcessor.updatePartInstall: couldn't add part install info to null document");
        }
    }

    private void _createBackup() throws TransformerException {
        // The backup name uses underscores in place of the separators of _format. Two backups with
        // the same second overwrite each other. The TransformerException in the signature is never
        // thrown, because _saveRecoveryConfig handles its own errors.
        String timeStampName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(_installInfo.getLastModifyTime());
        _saveRecoveryConfig(timeStampName + "_" + RECOVERY_XML_NAME);
    }
    /**
     * Create a new XML document in memory, which will be used to manage the recovery.
     * An existing document is first saved as a time-stamped backup.
     * All the data variables in this class are based on one XML document.
     * If {@linkplain #createNewRecoveryConfig(InstallInfo)} is invoked more than once within the code flow, the result is undefined.
     *
     * @param newInstallInfo the information which would be used for creating a new xml recovery file.
     * @throws FileNotFoundException
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     * @throws TransformerException
     * @throws NullPointerException         if the new InstallInfo is null
     */
    public void createNewRecoveryConfig(InstallInfo newInstallInfo) throws FileNotFoundException,
            ParserConfigurationException, SAXException, IOException, TransformerException {
        if (newInstallInfo == null) {
            throw new NullPointerException(
                    "Input parameter InstallInfo is null. Can't create new configuration."
            );
        }
        // The backup has to be taken before _installInfo and _doc are replaced, because it saves
        // the current document under a name built from the current info's time.
        if (_doc != null) {
            _createBackup();
        }
        _installInfo = newInstallInfo;
        // The new document is not saved here. The first save happens in updatePartInstall or
        // hasNotifed.
        _doc = _createDocument();
        // This is the only place LastModifiedTime is written. Later saves keep it, so choosing
        // between copies compares the times the configs were created.
        _doc.setXmlVersion("1.0");
        Element root = _doc.createElement("MultipartRecovery");
        _doc.appendChild(root);
        Element timeStamp = _doc.createElement("LastModifiedTime");
        timeStamp.setTextContent(_format.format(_installInfo.getLastModifyTime()));
        root.appendChild(timeStamp);
        Element bundleName = _doc.createElement("BundleName");
        bundleName.setTextContent(_installInfo.getBundleName());
        root.appendChild(bundleName);
        Element partNum = _doc.createElement("NumberOfParts");
        partNum.setTextContent(String.valueOf(_installInfo.getNumOfParts()));
        root.appendChild(partNum);
        Element hasNotified = _doc.createElement("HasNotified");
        hasNotified.setTextContent(String.valueOf(_installInfo.hasNotified()));
        root.appendChild(hasNotified);
        Element multipartInstall = _doc.createElement("Installation");
        root.appendChild(multipartInstall);
    }

    /**
     * This is to read a XML file into memory as a document object for later operations
     *
     * @throws ParserConfigurationException
     * @throws IOException
     * @throws SAXException
     */
    private Document _getDocument(InputStream is) throws ParserConfigurationException, SAXException, IOException {
        Document doc = null;
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // Reject DOCTYPE declarations to prevent external entity resolution
        dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder dBuilder = null;
        dBuilder = dbFactory.newDocumentBuilder();
        doc = dBuilder.parse(is);
        return doc;
    }

    /**
     * This is to create a new empty document object to be filled in memory
     *
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    private Document _createDocument() throws ParserConfigurationException, SAXException, IOException {
        Document doc = null;
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = null;
        dBuilder = dbFactory.newDocumentBuilder();
        doc = dBuilder.newDocument();
        return doc;
    }

    /**
     * Returns whether the notification has already been done. If not, marks it as notified
     * and saves the recovery configuration.
     *
     * @return true if there is no document or it had already been notified
     */
    public boolean hasNotifed() {
        // With no document, callers are told notification is already done.
        if (_doc == null) {
            return true;
        }
        // Check if it has already been notified
        boolean hasNotified = _installInfo.hasNotified();
        if (!hasNotified) {
            // Update in memory document and document in cimom for recover flag
            _installInfo.setHasNotified(true);
            // Requires a HasNotified element in the document.
            _doc.getElementsByTagName("HasNotified").item(0).setTextContent("true");
            _saveRecoveryConfig(RECOVERY_XML_NAME);
        }
        // Returns the value from before the update, so only the first call with a document returns
        // false.
        return hasNotified;
    }

    public synchronized String getBundleName() {
        return _installInfo.getBundleName();
    }

    /**
     * @return the number of parts a multi-part installation expects to install
     */
    public int getNumOfParts() {
        return _installInfo.getNumOfParts();
    }

    /**
     * @return the number of part installs recorded in the install info
     */
    public synchronized int getNumOfInstalled() {
        return _installInfo.getNumOfInstalled();
    }

    /**
     * Clear the list of PartInstallInfo inside _installInfo. And thus the last install action
     * cannot be recovered. It can be called if user aborts the NDU.
     */
    public synchronized void removeLastIncompleteInstall() {
        if (_installInfo != null) {
            // Only the in-memory list is cleared. The Part elements in _doc and in the saved files
            // remain, so a later parse of those files restores them.
            _installInfo.clearPartInstallList();
        }
    }

    public void setHasNotified(boolean hasNotified) {
        if (_doc != null) {
            // Update in memory info and document only; nothing is saved here
            _installInfo.setHasNotified(hasNotified);
            _doc.getElementsByTagName("HasNotified").item(0).setTextContent(String.valueOf(hasNotified));
        } else {
            _logger.error("setHasNotified: Can't set _installInfo.hasNotified with null document");
        }
    }

    /**
     * This total is kept in memory only and is not part of the recovery XML.
     */
    public void setTotalCurrentInstall(int total) {
        _totalForCurrentInstall = total;
    }

    public int getTotalCurrentInstall() {
        return _totalForCurrentInstall;
    }
}
