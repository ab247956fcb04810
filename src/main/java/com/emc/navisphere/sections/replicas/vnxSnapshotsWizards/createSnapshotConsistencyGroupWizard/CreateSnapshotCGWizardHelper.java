/*
 * Gives the wizard's pages shared support: a lazily created single instance holds the wizard's
 * resource bundle. It offers a length check that returns a localized error message or null, and it
 * styles a text area as a page's read-only instruction text. Pages use the public constants as
 * input limits.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

 /**
  * CreateSnapshotCGWizardHelper provides helpful methods
  * and static data.
  */

public class CreateSnapshotCGWizardHelper {

   private FxResourceBundle _bundle = null;
   /**
    * This is the same resource base name that the pages give to JNfxResourceManager.
    */
   private static String _bundleStr =
      "com.emc.navisphere.sections.replicas.resources.VNXCreateSnapshotCGWizard";

   public static final int CGWIZARD_MIN_VALUE = 1;
   public static final int NAME_LENGTH_MAX = 64;
   public static final int DESCRIPTION_LENGTH_MAX = 256;
   public static final int ZERO_INT = 0;
   public static final String NEWLINE = "\n";

   /**
    * The to-be-built instance.
    */
   private static CreateSnapshotCGWizardHelper _instance = null;

   /**
    * Build one copy of the class.
    */
   public static CreateSnapshotCGWizardHelper getInstance() {
      // The instance is made on the first call; later calls return that same object.
      if (_instance == null) {
         _instance = new CreateSnapshotCGWizardHelper();
      }
      return _instance;
    }

    /**
     * Constructor with private access to force singleton creation.
     */
   private CreateSnapshotCGWizardHelper() {
      _bundle = FxResourceBundle.getBundle(_bundleStr);
   }

   /**
    * Define utility routines for string validation.
    * Return null if string is OK and error text if not OK.
    */
   public String validateString(String value,
                                int    minChar,
                                int    maxChar,
                                boolean required,
                                String thisObj) {

	  String retStr = null;
      String tmpStr = null;
      // value must not be null. Trimming means a string of only spaces counts as length zero.
      String fixStr = value.trim();
      // Both checks run and the too-long message wins when both apply. Because the test is >=, a
      // maxChar of 64 accepts at most 63 characters. For example, with minChar 1 and maxChar 64, "
      // " gets the required message and a 64-character name gets the too-long message.
      if (fixStr.length() < minChar) {
         tmpStr = _bundle.getString("REQUIRED_STR_ERROR_MSG");
      }
      if (fixStr.length() >= maxChar) {
         tmpStr = _bundle.getString("STR_TOO_LONG_ERROR_MSG");
      }

      if (tmpStr != null) {
   // Both messages get the same two arguments, so the required-field message also receives
   // maxChar.
   retStr = _bundle.getFormattedString(tmpStr,
            new String[]{thisObj, new Integer(maxChar).toString()});
   //pos0 = thisObj and pos1 = maxChar values in message string
      }
      return retStr;
   }

   /**
    * Changes and returns the same text area it is given, filling it with the step's description.
    */
   public JTextArea initializeWizardPageInstructionText(
                                       JTextArea instructionTextArea,
                                       JNfxWizardStep stepPanel) {

      // A 5-pixel empty border above and below; the area is also made non-focusable, so keyboard
      // focus skips it.
      instructionTextArea.setBorder(BorderFactory.createEmptyBorder(5,0,5,0));
      instructionTextArea.setFont( stepPanel.getFont() );
      instructionTextArea.setOpaque(false);
      instructionTextArea.setEditable( false );
      instructionTextArea.setLineWrap(true);
      instructionTextArea.setWrapStyleWord(true);
      instructionTextArea.setText(stepPanel.getDescription());
      instructionTextArea.setFocusable(false);
      return instructionTextArea;
   }

}
