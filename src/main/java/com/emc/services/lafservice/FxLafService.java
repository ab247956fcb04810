package com.emc.services.lafservice;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.core.utilities.FxLocale;
import com.emc.core.utilities.FxURLClassLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.ecuelaf.ECUESynthLookAndFeel;
import com.emc.ecuelaf.utils.FxColor;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.plaf.LookAndFeelFactory;

import java.awt.Font;
import java.beans.XMLDecoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * This class sets up the EMC look and feel.
 *
 */
public class FxLafService implements IFxLafService {
    /* Class name for the L&F to be used */
    String _lafClassName                    = null;

    /**
     * Default constructor for the service.
     */
    public FxLafService() {
    }

    /**
     * Performs the startup of the LaF Service.
     *
     * Obtains the name of the Look&feel class from the runtime properties
     * service, where the key is "lafClassName", and uses it.
     *
     * @param serviceManager reference to the Service manager
     * @param propertyMap    service properties
     */
    public void startup(IFxServiceManager serviceManager,
            Map<String, String> propertyMap) {
        // The runtime properties service must already be registered. The Synth class is used when
        // "lafClassName" is not set.
        IFxRuntimePropertiesService rtProps = 
            (IFxRuntimePropertiesService) serviceManager.getService(
            "RuntimePropertiesService");
        _lafClassName = rtProps.getRuntimeProperty("lafClassName",
                                               "com.emc.ecuelaf.ECUESynthLookAndFeel");
        setupLookAndFeel(_lafClassName);
    }

    /**
    * Returns the name of the service
    */
    public String getName() {
        return IFxLafService.LAF_SERVICE_NAME;
    }

    /**
    * Shutdown the laf service.
    * On shutdown revert to metal look and feel.
    */
    public void shutDown() {
        try {
            // Values put through UIManager.put outlive a look and feel change, so they are cleared
            // first to keep them from carrying over to Metal.
            UIManager.getDefaults().clear();
            UIManager.setLookAndFeel(new MetalLookAndFeel());
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.SEVERE,
                    "shutDown failed", e);
        }
    }

    protected void loadFxDefaults() {
        // Load Up our Defaults.XML file
        try {
            // Registering FxButtonScrollPaneUI UIDefaults.
            UIManager.put("ButtonScrollPaneUI",
                "com.emc.guitoolkit.buttonscrollpane.ButtonScrollPaneUI");
            UIManager.put("SectionScrollPaneUI",
                "com.emc.guitoolkit.buttonscrollpane.SectionScrollPaneUI");
            UIManager.put("SubSectionScrollPaneUI",
                "com.emc.guitoolkit.buttonscrollpane.SubSectionScrollPaneUI");

            InputStream engIS = null;
            InputStream cjkIS = null;
            // English definitions (Non-cjk)
            engIS = FxServiceFactory.getInstance().getServiceClassLoader().getResourceAsStream(
                    "com/emc/services/lafservice/resources/FxDefaults.xml");
                                              
            XMLDecoder enDecoder = new XMLDecoder(engIS);

            // CJK overrides
            XMLDecoder cjkDecoder = null;
            if (isLocaleCJK()) {
                cjkIS = FxServiceFactory.getInstance().getServiceClassLoader().getResourceAsStream(
                    "com/emc/services/lafservice/resources/FxDefaults_CJK.xml");
                cjkDecoder = new XMLDecoder(cjkIS);
            }

            ArrayList<XMLDecoder> decoderList = new ArrayList<XMLDecoder>();
            decoderList.add(enDecoder);
            if (cjkDecoder != null) {
                decoderList.add(cjkDecoder);
            }
            XMLDecoder[] decoders = decoderList.toArray(
                new XMLDecoder[decoderList.size()]);
            
            // The English file is applied before the CJK file, so a key in both ends up with the
            // CJK value. Only the first object in each file is read, and it is applied only if it
            // is a HashMap.
            for (int i = 0; i < decoders.length; i++) {
                Object UIobj = decoders[i].readObject();
                if (UIobj instanceof HashMap) {
                    Map objList = (HashMap) UIobj;

                    for (Object key : objList.keySet()) {
                        UIManager.put(key, objList.get(key));
                    }
                }
                decoders[i].close();
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.SEVERE,
                    "FxLafService setupSynthLookAndFeel failed", e);
        }
    }

    /**
     * Sets up the EMC Look & Feel (LaF).
     *
     * @param lafClassName    Name of the LaF class. If no class name is provided
     *   the default Metal LaF is used.
     */
    @Override
    public void setupLookAndFeel(String lafClassName) {
        LookAndFeel laf = null;
        boolean isSynth = false;

        try {
            // The match ignores case. Any other non-null name is loaded through the service class
            // loader and must be a LookAndFeel with a public no-argument constructor. Otherwise
            // the exception is logged and the current look and feel stays, but the Jide and Fx
            // defaults below are still applied.
            if ((lafClassName != null) &&
                    lafClassName.equalsIgnoreCase(
                "com.emc.ecuelaf.ECUESynthLookAndFeel")) {
                FxResourceBundle rb = FxResourceBundle.getBundle(
                        "com.emc.ecuelaf.resources.EcueLAF");

                // Read the xml file names from the resource bundle
                String xmlFileNameAndPath           = null;
                String xmlFileNameAndPathCJK        = null;
                String xmlFileNameAndPathNonCJK     = null;
                xmlFileNameAndPath = rb.getString("XMLFileNameAndPath");
                xmlFileNameAndPathCJK = rb.getString("XMLFileNameAndPathCJK");
                xmlFileNameAndPathNonCJK = rb.getString(
                        "XMLFileNameAndPathNonCJK");

                // Get/Use the Ecue xml file
                InputStream allIS = null;
                InputStream cjkIS = null;

                /* Get the current ClassLoader */
                FxURLClassLoader ccl = FxServiceFactory.getInstance(). 
                    getServiceClassLoader(); 

                // The bundle paths are used only if all three keys gave a value. Otherwise the
                // built-in config paths are used as a set.
                if ((xmlFileNameAndPath != null) &&
                        (xmlFileNameAndPathCJK != null) &&
                        (xmlFileNameAndPathNonCJK != null)) {
                    // We use the filename from the resource bundle
                    allIS = ccl.getResourceAsStream(
                            xmlFileNameAndPath);
                    // Exactly one of the CJK or non-CJK files is merged with the common file,
                    // never both.
                    if (isLocaleCJK()) {
                        cjkIS = ccl.getResourceAsStream(
                            xmlFileNameAndPathCJK);
                    } else {
                        cjkIS = ccl.getResourceAsStream(
                            xmlFileNameAndPathNonCJK);
                    }
                } else {
                    allIS = ccl.getResourceAsStream(
                        "config/ecuelaf/EcueSynth.xml");
                    if (isLocaleCJK()) {
                        cjkIS = ccl.getResourceAsStream(
                            "config/ecuelaf/Ecue_CJK.xml");
                    } else {
                        cjkIS = ccl.getResourceAsStream(
                            "config/ecuelaf/Ecue.xml");
                    }
                }

                // Merge the Ecue.xml files
                Element readInElement = FxXMLLoader.readAndMergeXML(
                        new InputStream[] { cjkIS, allIS });

                ByteArrayOutputStream result = new ByteArrayOutputStream();
                ByteArrayInputStream bais = null;

                try {
                    // Identity transformer for merging xml and putting it to stream
                    DOMSource source = new DOMSource(readInElement);
                    StreamResult resultStream = new StreamResult(result);

                    // A transformer made without a stylesheet copies the DOM unchanged. It is only
                    // used to turn the merged element back into bytes for the constructor.
                    Transformer xformer = TransformerFactory.newInstance()
                                                            .newTransformer();

                    xformer.transform(source, resultStream);

                    // This is the same stream as result, so the cast always holds.
                    byte[] merged = ((ByteArrayOutputStream) resultStream.getOutputStream())
                        .toByteArray();

                    bais = new ByteArrayInputStream(merged);
                } catch (Exception e) {
                    FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.SEVERE,
                            "FxLafService Merge xmls failed", e);
                }

                // If the merge or transform above failed, bais is still null here, and null is
                // what the look and feel constructor receives.
                laf = new ECUESynthLookAndFeel(bais);

                isSynth = true;
            } else {
                if (lafClassName != null) {
                    /* Get the current ClassLoader */
                    FxURLClassLoader ccl = FxServiceFactory.getInstance(). 
                        getServiceClassLoader(); 

                    laf =
                        (LookAndFeel) ccl.loadClass(
                        lafClassName).newInstance();
                } else {
                    // A null class name falls back to Metal.
                    laf = new MetalLookAndFeel();
                }
            }

            javax.swing.UIManager.setLookAndFeel(laf);
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.SEVERE,
                    "FxLafService setupSynthLookAndFeel failed", e);
        }

        // Jide defaults are installed after setLookAndFeel so they land on the look and feel now
        // in place. isSynth is set only once the Synth look and feel was built, so a failure
        // before that takes the plain Jide branch.
        if (isSynth) {
            com.jidesoft.plaf.LookAndFeelFactory.installJideExtension(
                com.jidesoft.plaf.LookAndFeelFactory.VSNET_STYLE_WITHOUT_MENU);
            ((ECUESynthLookAndFeel) laf).loadJideProperties();
        } else {
            com.jidesoft.plaf.LookAndFeelFactory.installJideExtension();
        }

        // Order matters: each later step writes the same UIManager table, so a later value wins
        // for a key. Look and feel first, then Jide, then FxDefaults, then the custom bundle, and
        // finally the CJK font swap.
        loadFxDefaults();

        // Override any properties from the Custom Look And Feel file
        try {
            FxResourceBundle customLAFResourceBundle = FxResourceBundle.getBundle(
                    "com.emc.services.lafservice.resources.CustomLAF");
            
            // A missing custom bundle is only logged at INFO in the catch below, so the custom
            // file is optional.
            if (customLAFResourceBundle != null) {
                loadCustomProperties(customLAFResourceBundle);
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.INFO,
                    "FxLafService applyLookAndFeel No custom properties file present",
                    e);
        }

        // Font Override for CJK languages
        updateFontsForCJKlocale();
    } // end of setupLookAndFeel

    /**
     * Use Dialog font for the CJK languages (zh, ja, ko) and for pt.
     * Does nothing unless isLocaleCJK() returns true.
     *
     * Fonts in the UI defaults and the look and feel defaults whose family is
     * Verdana, Tahoma or Arial are replaced with the system default font
     * (Dialog) of the same style and size.
     */
    private void updateFontsForCJKlocale() {
        Font lafFont;
        Font newFont;

        try {
            if (isLocaleCJK()) {
                // Remap some fonts (on specific UIDefault items) to the system font.
                UIDefaults uiDefaults = UIManager.getDefaults();
                Set keys = uiDefaults.keySet();

                for (Object obj : keys) {
                    Object o = uiDefaults.get(obj);

                    if ((o != null) && (o instanceof Font)) {
                        // We have a font, check it below and keep it if needed.
                        // replace with a system default font if we have a match.
                        lafFont = (Font) o;

                        // If the font is one of ours, use the system version.
                        if (lafFont.getFamily().equals("Verdana") ||
                                lafFont.getFamily().equals("Tahoma") ||
                                lafFont.getFamily().equals("Arial")) {
                            // Style and size are kept. For example Tahoma bold 11 becomes Dialog
                            // bold 11. Family names must match exactly, including case.
                            newFont = new Font("Dialog", lafFont.getStyle(),
                                    lafFont.getSize());

                            // put back in ui table
                            UIManager.put(obj, newFont);
                        }
                    }
                }

                // Process look and feel defaults (similar to ui defaults above)
                UIDefaults lafDefaults = UIManager.getLookAndFeelDefaults();
                keys = lafDefaults.keySet();

                // Replacements go through UIManager.put, not into lafDefaults. The new font
                // overrides the look and feel value without changing the look and feel's own
                // table.
                for (Object obj : keys) {
                    Object o = lafDefaults.get(obj);

                    if ((o != null) && (o instanceof Font)) {
                        // We have a font, check it below and keep it if needed.
                        // replace with a system default font if we have a match.
                        lafFont = (Font) o;

                        // If the font is one of ours, use the system version.
                        if (lafFont.getFamily().equals("Verdana") ||
                                lafFont.getFamily().equals("Tahoma") ||
                                lafFont.getFamily().equals("Arial")) {
                            newFont = new Font("Dialog", lafFont.getStyle(),
                                    lafFont.getSize());

                            // put back in ui table
                            UIManager.put(obj, newFont);
                        }
                    }
                }
            }
        } catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING,
                    "FxLafService changeFontsForCJKlocale Font updates for CJK locale failed",
                    e);
        }
    }

    /**
     * Register (update/add) a uidefault based font.
     *
     * This allows for the argumented right font to be used
     * based on the locale.
     *
     * The font key can be provided with the uidefault
     * key, e.g., MessageDialog.normalFont
     *
     * @param  key HashTable Key for the UI Default
     *
     * @param  font font to use for the hashtable item
     */
    public static void registerFont(String key, Font font) {
        UIDefaults defaults = UIManager.getDefaults();

        // This uses the same family rule as the startup font swap, so fonts registered later are
        // handled the same way.
        if (isLocaleCJK()) {
            // If the font is one of ours, use the system version.
            if (font.getFamily().equals("Verdana") ||
                    font.getFamily().equals("Tahoma") ||
                    font.getFamily().equals("Arial")) {
                Font newFont = new Font("Dialog", font.getStyle(),
                        font.getSize());
                defaults.put(key, newFont);
            } else {
                defaults.put(key, font);
            }
        } else {
            defaults.put(key, font);
        }
    }

    /**
     * Returns true if the current locale is one of the CJK language locales
     * (or pt).
     *
     * Also returns true if the system locale is one of these.
     *
     * @return boolean
     */
    public static boolean isLocaleCJK() {
        FxLocale locale = FxServiceFactory.getInstance().getLocale();
        String systemLocale_lan = System.getProperty("user.language");

        // Either the application locale or the JVM user.language can trigger this, compared
        // without regard to case. For example, application "en" with user.language "ja" gives
        // true. "pt" is treated the same as the CJK languages here.
        if (locale.getLanguage().equalsIgnoreCase("zh") ||
                locale.getLanguage().equalsIgnoreCase("ja") ||
                locale.getLanguage().equalsIgnoreCase("ko") ||
                locale.getLanguage().equalsIgnoreCase("pt") ||
                systemLocale_lan.equalsIgnoreCase("zh") ||
                systemLocale_lan.equalsIgnoreCase("ja") ||
                systemLocale_lan.equalsIgnoreCase("ko") ||
                systemLocale_lan.equalsIgnoreCase("pt")) {
            return true;
        } else {
            return false;
        }
    }

    /**
    * Will go through the Resource bundle and pull out all the entries and put them in the UIManager defaults so that
    * the ECUESynth lookandfeel can use the updated properties on startup or during the lnf change
    *
    * @param customLAFResourceBundle
    *
    */
    public void loadCustomProperties(FxResourceBundle customLAFResourceBundle) {
        try {
            Object propertyValue = null;
            Enumeration customKeys = customLAFResourceBundle.getKeys();
            while (customKeys.hasMoreElements()) {
                String key = customKeys.nextElement().toString();
                propertyValue = null;
                try {
                    String strWithColorImageOrInteger = customLAFResourceBundle.getString(
                                    key).toLowerCase();
                    // The whole value is lowercased before splitting, including a colour name after
                    // the colon; an image path is read again with its case kept. For example "Color:#FF0000" gives ["color",
                    // "#ff0000"]. A value with no colon or with more than one colon is skipped.
                    String[] keyParts = strWithColorImageOrInteger.split(":");

                    // We should always have 2 things after the split
                    if (keyParts.length == 2) {
                        if (keyParts[0].equals("color")) {
                            if (keyParts[1].startsWith("#")) {
                                try {
                                    // The leading '#' is dropped, so "#ff0000" passes "ff0000".
                                    propertyValue = new FxColor(keyParts[1].substring(1));
                                } catch(NumberFormatException nfe) {
                                    Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
                                            "ECUESynthLookAndFeel loadCustomProperties failed - NumberFormatException in properties file", nfe);
                                    propertyValue = null;
                                }
                            }
                            else {
                                propertyValue = FxColor.getColorObject(keyParts[1]);
                                if (propertyValue == null) {
                                    // ignore this invalid bundle entry but continue processing the others
                                    Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
                                            "ECUESynthLookAndFeel loadCustomProperties failed - Invalid color in properties file");
                                }
                            }
                        }
                        else if (keyParts[0].equals("image")) {
                            propertyValue = null;
                            // The image is looked up through this class's own class loader, not
                            // the service class loader. A path that is not found is skipped
                            // without a log entry.
                            URL imageUrl = this.getClass().getClassLoader().getResource(
                                    customLAFResourceBundle.getString(key).split(":")[1]);
                            if (imageUrl != null) {
                                propertyValue = new ImageIcon(imageUrl);
                            }
                        }
                        else if (keyParts[0].equals("integer")) {
                            try {
                                // For example "integer:12" stores Integer 12. Text that is not a
                                // number is logged and skipped.
                                propertyValue = new Integer(keyParts[1]);
                            }
                            catch(NumberFormatException nfe) {
                                // ignore this bad integer and continue processing the rest
                                Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
                                        "ECUESynthLookAndFeel loadCustomProperties failed - NumberFormatException in properties file", nfe);
                                propertyValue = null;
                            }
                        }
                        // Entries whose value could not be built are not stored, so the existing
                        // default for that key stays.
                        if (propertyValue != null) {
                            // These go into the UIManager defaults after FxDefaults were loaded,
                            // so custom entries replace them.
                            UIManager.getDefaults().put(key, propertyValue);
                        }

                    }
                } catch(NullPointerException npe) {
                    // ignore this possible null value in the properties file
                    Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
                            "ECUESynthLookAndFeel loadCustomProperties failed - NullPointerException in properties file", npe);
                }
            }
        }
        catch(Exception e) {
            // if we are here then we have a major problem
            Logger.getLogger(this.getClass().getName()).log(Level.WARNING,
                    "ECUESynthLookAndFeel loadCustomProperties failed", e);
        }
    }


}
