package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads information from the partner configuration file.
 */
public class PartnerConfig {

    /** The name of the partner configuration file. */
    private static final String CONFIG_FILENAME = "PartnerConfig.xml";

    /** XML element name for the Uninstall wizard settings. */
    private static final String UNINSTALL_NODE_NAME = "UninstallWizard";

    /** XML attribute name for specifying enable the Uninstall wizard. */
    private static final String UNINSTALL_ATT_NAME = "enable";

    /** The single instance of the Partner configuration object. */
    private static PartnerConfig _instance = null;

    /** The partner config file instance. */
    private File _configFile = null;

    /** Flag to indicate if uninstall is currently enabled. */
    private boolean _isUninstallEnabled = false;

    /** Constructor. */
    private PartnerConfig() {
        // The file lives at user.home plus the separator plus PartnerConfig.xml.
        _configFile = new File(_buildConfigFilePath());

        // Delete file on termination, if still present.
        _configFile.deleteOnExit();
    }

    /**
     * Returns the single instance of this class.
     * 
     * @return the single instance of this class.
     */
    public static synchronized PartnerConfig getInstance() {

        // Lazily created. The synchronized method means concurrent first calls still produce one
        // instance.
        if (_instance == null)
            _instance = new PartnerConfig();

        return _instance;
    }

    /**
     * Returns if the Uninstall wizard is currently enabled.
     * 
     * @return true, if the Uninstall wizard is enabled. Otherwise, false will be returned.
     */
    public boolean isUninstallEnabled() {

        // If the file is absent, the cached flag is returned, which is false until a file has been
        // parsed.
        if (!_configFile.exists())
            return _isUninstallEnabled;

        try {
            _parsePartnerConfig();
            // The file is deleted only after a parse that did not throw, so later calls reuse the
            // cached flag. If parsing throws, the file stays and is read again on the next call.
            deleteConfigFile();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Error occured " + e.toString(), "isUninstallEnabled()");

            // Change the uninstall enabled to false.
            _isUninstallEnabled = false;
        }

        return _isUninstallEnabled;

    }

    /** Disables uninstall. */
    public void disableUninstall() {
        // Only the cached flag changes. If the file still exists, the next isUninstallEnabled
        // parses it again and can turn the flag back on.
        _isUninstallEnabled = false;
    }

    /** Deletes the configuration file. */
    public void deleteConfigFile() {

        if (!_configFile.exists())
            return;

        try {
            // A failed delete is only logged, so the file stays and is parsed again on the next
            // call.
            boolean fileDeleted = _configFile.delete();

            if (!fileDeleted)
                JNfxLog.ERROR("Failed to delete the configuration file.", "deleteConfigFile");
        }
        catch (Exception e) {
            JNfxLog.ERROR("Error occured when deleting configuration file." + e.toString(), "deleteConfigFile");
        }
    }

    /**
     * Builds the fully qualified path to the configuration file.
     * 
     * @return the fully qualified path to the configuration file.
     */
    private static String _buildConfigFilePath() {

        // Full path in the user's home directory.
        StringBuffer filePathBuffer = new StringBuffer(System.getProperty("user.home"));
        filePathBuffer.append(File.separator).append(CONFIG_FILENAME);

        return filePathBuffer.toString();
    }

    /**
     * Parses the partner configuration.
     */
    private void _parsePartnerConfig() {

        // Load the file node into a XML document
        Document fileDoc = _loadDocument(_configFile);
        if (fileDoc == null) {
            JNfxLog.WARNING("Unable to load information from the partner configuration file. "
                            + "Please check if the partner configuration file is correctly configured.",
                            "PartnerConfig._parsePartnerConfig()");

            _isUninstallEnabled = false;
            return;
        }

        // Matches elements of this name at any depth. Only the first one is used.
        NodeList uninstallNodeList = fileDoc.getElementsByTagName(UNINSTALL_NODE_NAME);

        // Check if the uninstall exist and is enabled.
        if (uninstallNodeList == null || uninstallNodeList.getLength() <= 0) {
            JNfxLog.WARNING("No " + UNINSTALL_NODE_NAME + " element defined in configuration file.",
                            "PartnerConfig._parsePartnerConfig()");

            _isUninstallEnabled = false;
        }
        else {
            Node uninstallNode = uninstallNodeList.item(0);
            // True only for "true" in any case. A missing attribute reads as "" and so gives
            // false. A non-Element node leaves the flag unchanged.
            if (uninstallNode instanceof Element)
                _isUninstallEnabled = Boolean.valueOf(((Element) uninstallNode).getAttribute(UNINSTALL_ATT_NAME));
        }
    }

    /**
     * Loads the XML document from the given file.
     * 
     * @param file - the file to load from.
     * @return the XML document, or null if the file could not be loaded.
     */
    private Document _loadDocument(File file) {
        InputStream in = null;
        Document fileDoc = null;
        try {
            in = new FileInputStream(file);

            JNfxDOMParser mapParser = new JNfxDOMParser(in);

            fileDoc = mapParser.getDocument();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Error occurs when loading document from configuration file:" + e.toString(),
                          "PartnerConfig._loadDocument()");
        }
        finally {
            // The stream is closed whether or not parsing succeeded. A close failure is only
            // logged.
            try {
                if (in != null) {
                    in.close();
                    in = null;
                }
            }
            catch (IOException e) {
                JNfxLog.ERROR("Exception occurs when closing the file input stream.", "PartnerConfig._loadDocument()");

            }
        }

        // Null after any load or parse error, which the caller treats as uninstall disabled.
        return fileDoc;
    }

}
