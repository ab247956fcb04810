/*
 * Chooses which service class to build and creates it reflectively with the given scope. The class
 * name comes from an optional ODFUConfig.xml in the user's home directory, falling back to a
 * built-in default. Each public getter supplies its default class and the XPath of the attribute
 * that can replace it. The file is read again on every call, so edits take effect on the next
 * request.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.service;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.services.scopeservice.IFxScope;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Factory class to construct a service based on configuration.
 */
public class ODFUServiceFactory {

    /**
     * Recomputed on each lookup from the user.home system property.
     */
    private static String _configFilePath;
    private static XPathFactory _xpfactory = XPathFactory.newInstance();

    /**
     * Default class for the legacy service, replaced by the name attribute of
     * configuration/ODFUService when that attribute is present and non-empty.
     */
    private static final ServiceInfo LEGACY_SERVICE = new ServiceInfo(
            "com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUService",
            "/configuration/ODFUService/@name");

    /**
     * Same scheme for the OSLS variant, read from configuration/OslsODFUService.
     */
    private static final ServiceInfo OSLS_SERVICE = new ServiceInfo(
            "com.emc.navisphere.gui.plugins.siw.odfu.service.OslsODFUService",
            "/configuration/OslsODFUService/@name");


    private static final IFxCoreLogger _logger = FxCoreLogManager
            .getCoreLogger(ODFUServiceFactory.class.getName());

    /**
     * The factory method to get a legacy service instance.
     *
     * @param scope the scope passed to the service constructor
     * @return the service instance
     * @throws Exception if the service class cannot be loaded or created
     */
    public static AbstractService getService(IFxScope scope) throws Exception {
        String className = _loadServiceClassName(LEGACY_SERVICE);
        return _getInstanceofClass(className, scope);
    }

    /**
     * The factory method to get a OSLS service instance.
     *
     * @param scope the scope passed to the service constructor
     * @return the service instance
     * @throws Exception if the service class cannot be loaded or created
     */
    public static AbstractService getOslsService(IFxScope scope) throws Exception {
        String className = _loadServiceClassName(OSLS_SERVICE);
        return _getInstanceofClass(className, scope);
    }

    /**
     * The class must have a public constructor taking exactly an IFxScope and must extend
     * AbstractService. Loading, constructor lookup, construction and the cast each log and rethrow
     * the original exception. An exception thrown inside the constructor itself, such as an
     * ODFUException, arrives wrapped in an InvocationTargetException.
     */
    private static AbstractService _getInstanceofClass(String className,
            IFxScope scope) throws Exception {
        Class<?> cls = null;
        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = IFxScope.class;
        AbstractService service = null;

        try {
            cls = Class.forName(className);
        } catch (Exception e) {
            _logger.exception("Cannot load service class: " + className, e);
            throw e;
        }

        try {
            Constructor<?> constructor = cls.getConstructor(paramTypes);
            service = (AbstractService) constructor
                    .newInstance(scope);
        } catch (Exception e) {
            _logger.exception("Cannot initialize service class." + className, e);
            throw e;
        }
        return service;
    }

    /**
     * A missing file, an unreadable file or an empty match each leave the default class name.
     */
    private static String _loadServiceClassName(ServiceInfo serviceInfo) {
        String className = null;
        Document xmlDocument = null;
        _configFilePath = System.getProperty("user.home") + File.separator
                + "ODFUConfig.xml";
        File configFile = new File(_configFilePath);

        if (configFile.exists()) {
            xmlDocument = _readLocalXMLFile(configFile);
            if (xmlDocument != null) {
                className = findConfigurationProperty(
                        serviceInfo.getConfigPath(), xmlDocument);
            }
        }
        if (className == null || className.length() == 0) {
            className = serviceInfo.getClassName();
        }
        return className;
    }

    /**
     * Returns null on any read or parse error, which makes the caller use the default; the stream
     * is closed in every case.
     */
    private static Document _readLocalXMLFile(File configFile) {
        FileInputStream fis = null;
        Document xmlDocument = null;

        try {
            fis = new FileInputStream(configFile);
            xmlDocument = new JNfxDOMParser(fis).getDocument();
        } catch (SAXException e) {
            _logger.error("Got SAX Exception -- lookuppath = "
                    + configFile.getName() + "exception: " + e.getMessage());
        } catch (Exception e) {
            _logger.error("Got exception: " + e.getMessage() + " on lookuppath = "
                    + configFile.getName());
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Exception fe) {
                    _logger.error("Exception: " + fe.getMessage());
                }
                fis = null;
            }
        }
        return xmlDocument;
    }

    /**
     * evaluate returns the string value of the match, which is empty when the attribute is absent;
     * an invalid expression is logged and yields null.
     */
    private static String findConfigurationProperty(String md,
            Document document) {
        XPath xpath = _xpfactory.newXPath();
        String result = null;
        try {
            return xpath.evaluate(md, document);
        } catch (XPathExpressionException e) {
            _logger.exception("Cannot find configuration property", e);
        }
        return result;
    }

    /**
     * Pairs a default class name with the XPath of the attribute that overrides it.
     */
    private static class ServiceInfo {
        private String _className;
        private String _configXpath;

        public ServiceInfo(String className, String configXpath) {
            _className = className;
            _configXpath = configXpath;
        }

        public String getClassName() {
            return _className;
        }

        public String getConfigPath() {
            return _configXpath;
        }
    }
}
