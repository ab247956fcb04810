/*
 * Parses an ARU XML file into an ARUFileData by registering a tree of XmlField handlers, one per
 * expected element, and letting the base XmlProcess drive them. startDocument places the result in
 * a static field that the handlers throughout this package read and write, so parsing fills that
 * shared object instead of passing it down. parse then returns the same object. Because the field
 * is static, all instances share it and each new document replaces it. The handlers must therefore
 * run only between startDocument and the end of parse.
 */
package com.emc.navisphere.service.svccommon.registrationValidation;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.service.svcframework.utility.XmlField;
import com.emc.navisphere.service.svcframework.utility.XmlProcess;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ARUXmlProcess extends XmlProcess {

    private IFxCoreLogger _logger = null;

    // Data for ARUFileData object populated by this class.
    private static ARUFileData _ARUDataUnderConstruction = null;

    public static ARUFileData get_ARUDataUnderConstruction() {
        return _ARUDataUnderConstruction;
    }

    public static void set_ARUDataUnderConstruction(ARUFileData data) {
        _ARUDataUnderConstruction = data;
    }

    public ARUXmlProcess() {
        _logger = FxCoreLogManager.getCoreLogger(this);
    }

    public void useArrayRegSchema() {
    }

    /**
     * Opens the file and hands it to the InputSource overload. Any Throwable is logged by its
     * message only and null is returned, so callers must treat null as a failed read. The stream
     * is closed on every path, and a failure to close is only logged.
     */
    public Object parse(File file) {
        Object arrayObj = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            arrayObj = parse(new InputSource(in));
        } catch (Throwable e) {
            _logger.logalways(e.getMessage());
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException ex) {
                _logger.log(FxCoreLevel.ERROR,
                    "Unable to close the FileInputStream");
            }
        }
        return arrayObj;
    }

    /*
     * This method populates a data object from the ARU file using specified
     * XmlFields
     */
    @Override
    public Object parse(InputSource configFile) {
        Object arg = null;
        emptyField();
        pushField(_getXMLFields());
        // The handlers fill the static object created in startDocument while this runs, so it must
        // finish before that object is read below.
        super.parse(configFile);
        setXmlObject(get_ARUDataUnderConstruction());
        // Returns the static object itself, so a later parse replaces what
        // get_ARUDataUnderConstruction reports, while this reference still points at the earlier
        // result.
        arg = get_ARUDataUnderConstruction();
        return arg;
    }

    @Override
    public void endDocument() throws SAXException {
    }

    /**
     * Runs at document start and swaps in a fresh object with both flags false, so values from a
     * previous file do not carry over.
     */
    public void startDocument() throws SAXException {
        _ARUDataUnderConstruction = new ARUFileData();
    }

    /*
     * Root element of ARU xml file
     */
    private static XmlField _getXMLFields() {

        // The Document root and the SANConfigurationFiles wrapper allocate nothing and store
        // nothing; they only route child elements.
        XmlField documentField = new XmlField(ElementTags.DOCUMENT_TAG) {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        XmlField sanConfigFields = new XmlField(
            ElementTags.SANCONFIG_FILES_TAG) {
            @Override
            public Object allocate(Object obj) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }
        };

        // Inside the wrapper, either a ProcessRegistration or a SAN:SAN block is accepted. The
        // root also accepts a ProcessRegistration and a CLARiiON directly, so the same data is
        // picked up at either depth.
        sanConfigFields
            .addSubField(ProcessRegData.getProcessRegDataXmlField());

        sanConfigFields.addSubField(SystemData.getSANSANXMLField());

        documentField.addSubField(sanConfigFields);

        documentField.addSubField(_getProcessRegSchemaFields());

        documentField.addSubField(SystemData
            .getClarClariionSystemDataXMLField());

        return documentField;
    }

    /*
     * ARRAY_REG:ProcessRegistration.
     */
    private static XmlField _getProcessRegSchemaFields() {

        // Mirrors ProcessRegData's field but is built here for the root level. Closing it marks
        // the file as a valid ARU file, and its children carry the activity data.
        XmlField processRegSchemaField = new XmlField(
            "ARRAY_REG:ProcessRegistration") {
            @Override
            public Object allocate(Object parent) {
                return null;
            }

            @Override
            public void store(Object obj, String value) {
            }

            @Override
            public void endElement(Object parent, Object field) {
                get_ARUDataUnderConstruction().setARUFileValid(true);
            }
        };

        processRegSchemaField.addSubField(ActivityData
            .getActivityDataXMLField());

        return processRegSchemaField;
    }

}
