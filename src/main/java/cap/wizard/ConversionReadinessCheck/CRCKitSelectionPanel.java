/*
 * Builds the wizard page where the user picks a conversion kit for the array's start platform. The
 * constructor gathers every kit from the supplied conversion paths whose start platform matches,
 * keeping one kit per revision. Kits are sorted, and a radio button is added only for kits whose
 * revision is at or above the minor revision of the current bundle. A selection handler records
 * the chosen kit and enables Next. verifyInput copies that kit into the selected path, which
 * getDataFromUi then hands to the wizard data. putDataOnUi must run before any selection, because
 * the handler writes to the wizard data it stores.
 */
package cap.wizard.ConversionReadinessCheck;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class CRCKitSelectionPanel extends ConversionWizardPanel {
   /**
    * Holds the kit radio buttons, or a single error label when no button was added.
    */
   private JPanel _kitSelectionPanel = null;
   
   /**
    * Makes the kit buttons mutually exclusive, so at most one kit is selected at a time.
    */
   private ButtonGroup _radioGroup = new ButtonGroup();
   /**
    * Lists the buttons that get the selection listener and that the handler searches for the event
    * source.
    */
   private Vector _radioButtonList = new Vector();
   /**
    * Maps each button to the kit it stands for; the handler uses it to resolve a click to a kit.
    */
   private Hashtable _buttonToKit = new Hashtable();
   /**
    * Stays null until the user clicks a button; while it is null, verifyInput fails.
    */
   private ConversionKit _selectedKit = null;
   /**
    * The start platform is fixed by the constructor, and the kit is filled in only by a successful
    * verifyInput.
    */
   private ConversionPath _selectedPath = new ConversionPath();
   /**
    * Holds unique-by-revision kits from every matching path; it is replaced by a sorted copy
    * before buttons are made.
    */
   private Vector          _validKits      = new Vector();
   /**
    * Set only in putDataOnUi and dereferenced by the selection handler.
    */
   private ConversionWizardData _data = null;


   /**
    * Set to false when no path starts from this platform; putDataOnUi turns that into an aborted
    * wizard.
    */
   private boolean _validStartPlatform = true;
   private String _currentBundleRev = "";

   /**
    * The manager must be a ConversionReadinessCheckWizard or the cast throws. The start platform
    * has to be set before _makePanel, because kit collection compares against it.
    */
   public CRCKitSelectionPanel(ConversionWizard manager, String name, String startPlatform, Vector xmlConvPaths) {
      super(manager, name);
      _currentBundleRev = ((ConversionReadinessCheckWizard) manager).getCurrentRev();
      _selectedPath.setStartPlatform(startPlatform);
      _makePanel(xmlConvPaths);
   }

   private void _makePanel(Vector xmlConvPaths) {
      _kitSelectionPanel = new JPanel();
      _kitSelectionPanel.setName("Start Plaform");
      _setupCheckButtons(xmlConvPaths);
      
      // When no kit was collected, this check shows a modal error dialog while the panel is still
      // being built.
      if (!_isStartPlatformValid())
         _validStartPlatform = false;

      _addCheckButton();         
      // There can be zero buttons even when kits exist: a missing or unparseable bundle revision,
      // or kits that are all below it, add nothing.
      if (_radioGroup.getButtonCount() > 0) {
         _kitSelectionPanel.setBorder(BorderFactory.createTitledBorder("What are the contents of the conversion kit?"));
         _setupEventHandlers();
      } else {
         _kitSelectionPanel.setBorder(BorderFactory.createTitledBorder("FLARE Bundle Error"));
         JLabel labelText = new JLabel("This array has non-standard FLARE bundle revision for conversion");
         _kitSelectionPanel.add(labelText);
      }
      this.add(_kitSelectionPanel);
   }

   private void _setupCheckButtons(Vector xmlConvPaths) {
      Iterator xmlConvPathList = xmlConvPaths.iterator();
      while (xmlConvPathList.hasNext()) {
         ConversionPath cPath = (ConversionPath)xmlConvPathList.next();
         // Kits are taken only from paths whose start platform equals the one given to the
         // constructor; all other paths are ignored.
         if (cPath.getStartPlatform().equals(_selectedPath.getStartPlatform())) {
            Iterator kitsList = cPath.getConversionKits().iterator();
            while (kitsList.hasNext()) {
               ConversionKit kit = (ConversionKit)kitsList.next();
               // When two paths offer the same revision, only the first kit seen is kept.
               if (!_isKitAlreadyShown(kit)) {
                  _validKits.add(kit);
               }
            }
         }
      }
   }

   private void _addCheckButton() {
      JRadioButton button = null;
      // The row count comes from every collected kit, before the revision filter below removes
      // any.
      _kitSelectionPanel.setLayout(new GridLayout(_validKits.size(), 1, 5, 5)); 
      _validKits = _sortConversionKitList(_validKits);
      
      
      // Any early return here leaves the group empty, so _makePanel shows the bundle error
      // instead.
      if (null == _currentBundleRev || 0 == _currentBundleRev.length() || _currentBundleRev.equalsIgnoreCase("Unknown")) {
          CRCLogUtil.CRCLog(" Unable to get the current bundle revision ");
          return;
      }
      
      // Only kits at or above the current bundle's minor revision are offered
      String[] spRev = _currentBundleRev.split("\\.");
      if (spRev.length < 2) {
          CRCLogUtil.CRCLog(" Current bundle revision " + _currentBundleRev + " is invalid ");
          return;
      }
      int currentRev = -1;
      // The second dot-separated field is the minor revision. For example, "05.30.000" gives "30",
      // so currentRev becomes 30.
      String kitRevStr = spRev[1];
      if (kitRevStr.length() > 2) {
          // Only the first two digits are kept. For example, a minor field of "305" becomes "30".
          kitRevStr = kitRevStr.substring(0, 2);
      }
      try {
          currentRev = Integer.parseInt(kitRevStr);
      } catch (NumberFormatException e) {
          CRCLogUtil.CRCLog(" Current bundle revision " + _currentBundleRev + " is invalid: " + e.getMessage());
          return;
      }
      
      ConversionKit kit = null;
      for (int i = 0; i < _validKits.size(); i++) {
         kit = (ConversionKit)_validKits.elementAt(i);
         int kitRev = -1;
         
         try {
             // A kit revision must be a plain integer such as "31". A value like "31.1" is logged
             // and skipped without adding a button.
             kitRev = Integer.parseInt(kit.getKitRev());
         } catch (NumberFormatException e) {
             CRCLogUtil.CRCLog(" kitRev " + kit.getKitRev() + " is invalid: " + e.getMessage());
             continue;
         }
         
         // With currentRev 30, kits "29", "30" and "31" produce buttons only for "30" and "31".
         if (kitRev >= currentRev) {
             button = new JRadioButton("Release " + kit.getKitRev(), false);
             _kitSelectionPanel.add(button);
             _radioGroup.add(button);
             if (!_radioButtonList.contains(button)) {
                _radioButtonList.add(button);
             }
             _buttonToKit.put(button, kit);
         }
      }
   }
   
   /**
    * Sorts by kit revision as text, not as numbers. For example, "100" sorts before "99" because
    * '1' is less than '9'.
    */
   public static Vector _sortConversionKitList (Vector convKitList)
   {
       Vector sortedKit = CRCGeneralUtil.sortVectorByAttr(convKitList, new Comparator () {
           public int compare(Object o1, Object o2)
           {
               String o1_str = new String(((ConversionKit)o1).getKitRev());
               String o2_str = new String(((ConversionKit)o2).getKitRev());
               
               return o1_str.compareTo(o2_str);
           }
       });

       
       return sortedKit;
       
   }

   /**
    * Runs after collection, so an empty kit list means no path started from this platform.
    */
   private boolean _isStartPlatformValid () {
      boolean status = true;
      String errMsg = "";
      if (0 == _validKits.size()) {
         errMsg = "No current conversion starts from <" + _selectedPath.getStartPlatform() + ">";
         status = false;
         JOptionPane.showMessageDialog(null, errMsg, "Validation Error ", JOptionPane.ERROR_MESSAGE);
      }
      return status;
   }

   /**
    * Revisions are compared ignoring case, and the search stops at the first match.
    */
   private boolean _isKitAlreadyShown (ConversionKit kit) {
      boolean status = false;       
      KitLabel: {
         Iterator kitList = _validKits.iterator();
         while (kitList.hasNext()) {
            ConversionKit kitInList = (ConversionKit)kitList.next();
            if (kitInList.getKitRev().equalsIgnoreCase(kit.getKitRev())) {
               status = true;
               break KitLabel;
            }
         }
      }
      return status;
   }
   
   @Override
   public boolean verifyInput(boolean displayWarning) {
      boolean status = true;
      String msg = _checkErrors();

      if (msg != null) {
         if (displayWarning)
            JOptionPane.showMessageDialog(this, "error: " + msg, 
                                          "The following errors were found...", 
                                          JOptionPane.ERROR_MESSAGE);
         status = false;
      } else {
         // The kit is copied into the path only when no error was found, so a failed check leaves
         // the path's kit unchanged.
         _selectedPath.setSelectedConversionKit(_selectedKit);
      }

      return status;
   }
   
   public ConversionPath getSelectedConvPath () {
      return _selectedPath;
   }

   /**
    * Returns null when the input is acceptable; otherwise it returns the message shown to the
    * user.
    */
   private String _checkErrors() {
      boolean allowNext = true;
      String msg = "";

      if (null == _selectedKit) {
         msg = "Please select one conversion kit.";
         allowNext = false;
      }

      return allowNext ? null : msg;
   }

   /**
    * Deselect events are ignored. Only the SELECTED change updates the kit and enables Next.
    */
   private class RadioButtonHandler implements ItemListener {
      public void itemStateChanged(ItemEvent e) {
         if (ItemEvent.SELECTED == e.getStateChange()) {
            Iterator buttonList = _radioButtonList.iterator();
            JRadioButton button = null;
            while (buttonList.hasNext()) {
               button = (JRadioButton)buttonList.next();
               // Buttons are matched by identity against the event source, then mapped to their
               // kit.
               if (button == e.getSource()) {
                  _selectedKit = (ConversionKit)_buttonToKit.get(button);
                  CRCLogUtil.CRCLog("Selected conversion kit: Release " + _selectedKit.getKitRev());
                  // Throws if putDataOnUi has not yet stored the wizard data.
                  _data.setEnableNext(true);
                  break;
               }
            }               
         }
      }
   }

   private void _setupEventHandlers() {
      RadioButtonHandler handler = new RadioButtonHandler();

      Iterator buttonList = _radioButtonList.iterator();
      JRadioButton button = null;
      while (buttonList.hasNext()) {
         button = (JRadioButton)buttonList.next();
         button.addItemListener(handler);
      }
   }

   @Override
   public void getDataFromUi() {
      ConversionWizardData data = getWizardData();
      data.setConversionPath(_selectedPath);
   }
   
   @Override
   public void putDataOnUi(ConversionWizardData wizardData, boolean reset) {
      // The reset flag is not used. An invalid start platform marks the wizard as aborted every
      // time data is put on the UI.
      _data = wizardData;
      
      if (!_validStartPlatform)
         _data.setIsAborted(true);
   }

}
