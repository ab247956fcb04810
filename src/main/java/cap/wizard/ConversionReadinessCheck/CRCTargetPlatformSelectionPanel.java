/*
 * Lets the user pick the target platform for the current start platform and conversion kit.
 * putDataOnUi takes the path from the wizard data, records its start platform and kit, filters the
 * constructor's path list down to paths with that start platform and a kit of the same revision,
 * sorts them by target and builds one radio button per path. The shared item handler maps a
 * clicked button back to its path, stores it as the selection and enables Next. verifyInput
 * accepts the selection only if it is in the filtered list, then attaches the kit, and
 * getDataFromUi writes the selection back to the wizard data.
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
import javax.swing.SwingConstants;

 //this is user interface panel for target selection panel
public class CRCTargetPlatformSelectionPanel extends ConversionWizardPanel {

    /**
     * Start platform used as the filter key; setStartPlatform must set it before setValidConvPaths
     * runs.
     */
    private String _stPlaform = null;
    /**
     * Paths that passed the filter, replaced by their sorted order when the target panel is built;
     * verifyInput checks the selection against this list.
     */
    private Vector _validConvPaths = new Vector();
    /**
     * Full candidate list given to the constructor; it is filtered again on every putDataOnUi, so
     * filtering never narrows it.
     */
    private Vector _allConvPaths = new Vector();
    /**
     * Buttons of the current target panel, rebuilt with the panel; the handler searches it for the
     * event source.
     */
    private Vector _radioButtonList = new Vector();
    /**
     * Row count for the target grid, cached when the filter runs.
     */
    private int _countOfValidConvPaths = 0;
    /**
     * Maps each button of the current panel to the path it stands for.
     */
    private Hashtable _buttonToConvPath = null;
    
    /**
     * Starts as the path from the wizard data and is replaced by the path of whichever button the
     * user selects.
     */
    private ConversionPath _selectedConvPath = null;
    /**
     * Kit taken from the wizard data's path; the filter compares kit revisions against it and
     * verifyInput copies it onto the chosen path.
     */
    private ConversionKit _selectedConvKit = null;
    
    private JLabel _startPlatform = null;         
    private ButtonGroup _radioGroup = null;  
    /**
     * Outer panel, removed and rebuilt on each putDataOnUi.
     */
    private JPanel _TargetSelectionPanel = null;
    
    /**
     * Wizard data from the last putDataOnUi; the handler uses it to enable Next.
     */
    private ConversionWizardData _data = null;

    /**************************************************************************************
     * Constructor of CRCTargetPlatformSelectionPanel 
     * 
     *  Param:
     *      ConversionWizard wizard, String name,
     *      String startPlatform,  Vector xmlConvPaths
     *  	
     **************************************************************************************/
    public CRCTargetPlatformSelectionPanel (ConversionWizard wizard, String name, 
                                    String startPlatform, Vector xmlConvPaths) {
        super(wizard, name);
        
        _allConvPaths = xmlConvPaths;
 
        _makePanel(startPlatform, xmlConvPaths);
    }
        
    private void _makePanel(String startPlatform, Vector xmlConvPaths){

    }// private void _makePanel(...)


    /**************************************************************************************
     * setStartPlatform 
     * 
     *  Param:
     *      String platform
     *  	
     **************************************************************************************/
    public void setStartPlatform(String platform)
    {
        // The filter compares against this value, so it has to be set before setValidConvPaths.
        _stPlaform = platform;
        _startPlatform = new JLabel(platform, SwingConstants.LEFT);
    }

    /**************************************************************************************
     * setValidConvPaths 
     * 
     *  Param:
     *      Vector convPaths
     *  	
     **************************************************************************************/
    public void setValidConvPaths(Vector convPaths)
    {
        // Size is taken before sorting, which reorders but keeps the same elements, so the count
        // stays right.
        _validConvPaths = _getValidConvPathsByStartPlatformAndSelectedConversionKit(convPaths);
        _countOfValidConvPaths = _validConvPaths.size();
    }    
   
    /**************************************************************************************
     * _getValidConvPathsByStartPlatformAndSelectedConversionKit 
     * 
     *  Param:
     *      Vector convPaths
     *  
     *  Return value:
     *      Vector validConvPaths
     *  	
     **************************************************************************************/
   private Vector _getValidConvPathsByStartPlatformAndSelectedConversionKit(Vector convPaths)
    {
        Vector validConvPaths = new Vector();
        Iterator convPathsList = convPaths.iterator();
        while(convPathsList.hasNext()) {
            // first check if the conversion path contains start platform
            ConversionPath convPath = (ConversionPath)convPathsList.next();
            // Case-insensitive match, so "abc" equals "ABC"; a null _stPlaform never matches,
            // because equalsIgnoreCase(null) returns false.
            if ( convPath.getStartPlatform().equalsIgnoreCase(_stPlaform) ) {
                // this path contains start platform, then check target platform
                if ( _isTargetSupporedBySelectedConversionKit(convPath)) {
                    // Duplicates, as judged by ConversionPath.equals, are kept out so a target
                    // does not appear twice.
                    if(!validConvPaths.contains(convPath)){
                        validConvPaths.add(convPath);
                    }
                } 
            }
        }
        
        return validConvPaths;
    }    

    /**************************************************************************************
     * _isTargetSupporedBySelectedConversionKit
     * 
     *  Param:
     *      ConversionPath convPath
     *
     *  Return value:
     *      boolean
     *  	
     **************************************************************************************/
    private boolean _isTargetSupporedBySelectedConversionKit(ConversionPath convPath) {
        // Returns true at the first kit whose revision matches the selected kit's, ignoring case;
        // a path with no kits is rejected. _selectedConvKit must be non-null here.
        Iterator kitList = convPath.getConversionKits().iterator();
        while(kitList.hasNext()) {
            ConversionKit kit = (ConversionKit)kitList.next();
            if ( kit.getKitRev().equalsIgnoreCase(_selectedConvKit.getKitRev())) {
                return true;
            }
        }
        return false;
    }
    
    /**************************************************************************************
     * _getCurrentPlatformPanel
     * 
     *  Param:
     *      null
     *  
     *  Return Value:
     *      JPanel
     *  	
     **************************************************************************************/
    private JPanel _getCurrentPlatformPanel() {
        JPanel panel = new javax.swing.JPanel();
        panel.setName("Start Platform");
        // add border to the panel
        panel.setBorder(BorderFactory.createTitledBorder("Convert from:"));
        // panel layout
        panel.setLayout(new GridLayout(1, 1, 5, 5));
        // start platform field
        panel.add(_startPlatform);
        return panel;
    }
    
    /**************************************************************************************
     * _sortConversionPathList
     * 
     *  Param:
     *      Vector convPathList
     *  
     *  Return Value:
     *      Vector, sorted by target platform
     *  	
     **************************************************************************************/
    public static Vector _sortConversionPathList(Vector convPathList) {
        // Orders by target platform with String.compareTo, which is case-sensitive, so "B" sorts
        // before "a"; a null target would throw.
        Vector sortedPath = CRCGeneralUtil.sortVectorByAttr(convPathList,new Comparator(){						
            public int compare(Object o1, Object o2){
                String o1_str = new String (((ConversionPath)o1).getTargetPlatform());
                String o2_str = new String (((ConversionPath)o2).getTargetPlatform());								
                return  o1_str.compareTo(o2_str);
            }				
        });
        return sortedPath;
    }
 
    /**************************************************************************************
     * _getTargetPlatformAndSupportRevisionPanel
     * 
     *  Param:
     *      null
     *  
     *  Return Value:
     *      JPanel
     *  	
     **************************************************************************************/
    private JPanel _getTargetPlatformAndSupportRevisionPanel() {
        JPanel panel = new javax.swing.JPanel();
        panel.setName("Target Platform");
        // add border to the panel
        panel.setBorder(BorderFactory.createTitledBorder("Convert to:"));
        // panel layout
        panel.setLayout(new GridLayout(_countOfValidConvPaths, 2, 5, 5));

        // New group, list and map on each build, so buttons from an earlier panel neither stay in
        // the group nor reach the handler.
        _radioGroup = new ButtonGroup();
        _radioButtonList = new Vector();
        _buttonToConvPath = new Hashtable();
        // sort the valid conversion Path list
        _validConvPaths = _sortConversionPathList(_validConvPaths);
        for (int i = 0; i < _validConvPaths.size(); i++) {
            ConversionPath convPath = (ConversionPath) _validConvPaths.elementAt(i);

            // The button is preselected when its target matches the current selection's target,
            // ignoring case, so returning to the page shows the earlier choice; a null current
            // target selects none.
            JRadioButton button = new JRadioButton(convPath.getTargetPlatform(), 
                    convPath.getTargetPlatform().equalsIgnoreCase(_selectedConvPath.getTargetPlatform()) );
            panel.add(button);
            _radioGroup.add(button);
            if (!_radioButtonList.contains(button)) {
                _radioButtonList.add(button);
            }
            // Lets the handler turn the clicked button back into its path.
            _buttonToConvPath.put(button, convPath);

            JLabel label = new JLabel(convPath.getCommentString(), SwingConstants.LEFT);
            panel.add(label);
        }

        return panel;
    }
    
    /**************************************************************************************
     * setupEventHandlers
     * 
     *  Param:
     *      null
     *  
     *  Return Value:
     *      null 
     **************************************************************************************/
    private void setupEventHandlers() {
        // One handler serves all buttons; this must run after the target panel is built, since
        // that is what fills _radioButtonList.
        RadioButtonHandler handler = new RadioButtonHandler();
        Iterator buttonList = _radioButtonList.iterator();
        while (buttonList.hasNext()) {
            JRadioButton button = (JRadioButton) buttonList.next();
            button.addItemListener(handler);
        }
    }
    
    /**************************************************************************************
     * verifyInput
     * 
     *  Param:
     *      boolean displayWarning
     *  
     *  Return Value:
     *      boolean, true if a valid target platform is selected
     **************************************************************************************/ 
    public boolean verifyInput(boolean displayWarning) {
        // A null message means the selection is valid.
        String msg = _doSanityCheckForSelectedConvPath();
        if (null != msg) {
            if (displayWarning)
                JOptionPane.showMessageDialog(this,
                                              "error:" + msg,
                                              "The following errors were found...",
                                              JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // Only an accepted selection gets the kit attached, so the path handed on carries the kit
        // chosen earlier in the wizard.
        _selectedConvPath.setSelectedConversionKit(_selectedConvKit);
        return true;
    }
    
    /**************************************************************************************
     * _doSanityCheckForSelectedConvPath
     * 
     *  Param:
     *      null
     *  
     *  Return Value:
     *      String, error message or null if the selection is valid
     **************************************************************************************/
    private String _doSanityCheckForSelectedConvPath(){
        // Membership uses equals, so a path preselected from the wizard data passes without a
        // click when it equals one of the filtered paths.
        if ( _validConvPaths.contains(_selectedConvPath)) {
            return null;
        }
        else {
            return " Please select a target platform";
        }        
    }
    
    /**************************************************************************************
     * class RadioButtonHandler 
     * 
     *  Handler of the selection of radio button in target selection panel
     *  	
     **************************************************************************************/   
    private class RadioButtonHandler implements ItemListener {

        public void itemStateChanged(ItemEvent e) {
                // ButtonGroup also fires DESELECTED for the button losing its selection; only the
                // newly selected one is handled.
                if (ItemEvent.SELECTED == e.getStateChange()) {
                    Iterator buttonList = _radioButtonList.iterator();
                    while (buttonList.hasNext()) {
                        JRadioButton button = (JRadioButton) buttonList.next();
                        // Identity comparison finds the button that fired the event.
                        if (button == e.getSource()) {
                            _selectedConvPath = (ConversionPath) _buttonToConvPath.get(button);
                            CRCLogUtil.CRCLog("Selected conversion path: " + 
                                    _selectedConvPath.getStartPlatform() + "->" + 
                                    _selectedConvPath.getTargetPlatform() );
                            // Next button active once target platform selected
                            _data.setEnableNext(true);
                            break;
                        }
                    }
                }
            }// public void itemStateChanged(ItemEvent e)
        }// private class RadioButtonHandler implements ItemListener
    
        
    /**************************************************************************************
     * getDataFromUi 
     * 
     *  Param:
     *      null
     *  
     *  Return Value:
     *      null 
     **************************************************************************************/      
    public void getDataFromUi() {
        // Stores the current selection, which is still the path from the wizard data if no button
        // was clicked.
        ConversionWizardData data = getWizardData();
        // Save the value in the data parameter
        data.setConversionPath(_selectedConvPath);
    }

    /**************************************************************************************
     * putDataOnUi 
     * 
     *  Param:
     *      ConversionWizardData data, boolean reset
     *  
     *  Return Value:
     *      null 
     **************************************************************************************/
    public void putDataOnUi(ConversionWizardData data, boolean reset) {
        _data = data;
        _selectedConvPath = _data.getConversionPath();
        // Kit and start platform are read before setValidConvPaths below, because the filter
        // depends on both.
        _selectedConvKit = _selectedConvPath.getSelectedConversionKit();
        setStartPlatform(_selectedConvPath.getStartPlatform());

        //get and check all valid conversion paths based on specified start platform
        setValidConvPaths(_allConvPaths);

        // cleanup
        if (_TargetSelectionPanel != null ) {
            // On a revisit the old panel is dropped and Next follows whether the path already has
            // a target; on the first call Next is left as it was.
            remove(_TargetSelectionPanel);
            if(null == _selectedConvPath.getTargetPlatform()) {
                _data.setEnableNext(false);   
            } else {
               _data.setEnableNext(true);
            }
        }
        
        // this is the main panel for this screen
        _TargetSelectionPanel = new JPanel();
        _TargetSelectionPanel.setName("Target Selection Panel");
        // Two columns: the "Convert from" panel and the "Convert to" panel.
        _TargetSelectionPanel.setLayout(new GridLayout(1, 2, 5, 5));

        _TargetSelectionPanel.add(_getCurrentPlatformPanel());
        _TargetSelectionPanel.add(_getTargetPlatformAndSupportRevisionPanel());
        // Must follow the target panel build, which creates the buttons that get the handler.
        setupEventHandlers();
        add(_TargetSelectionPanel);
    }

}// public class CRCTargetPlatformSelectionPanel
