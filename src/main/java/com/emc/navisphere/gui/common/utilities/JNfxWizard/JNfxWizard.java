package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.ecuelaf.utils.FxColor;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.lafservice.FxLafService;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** JNfxWizard
 * JNfxWizard extends the JNfxPanel that implements the interface IJNfxPanel.
 * It constructs the frame and passes the data around to the various wizard pages.
 *
 * To reuse JNfxWizard in a different application, provide the XML script file
 * that specifies all of the wizard steps, set up your container dialog.
 *
 */
@SuppressWarnings("serial")
public class JNfxWizard extends JNfxPanel {
    // Interrupt the thread "threadOnNextTask" after WIZARD_NEXT_TASK_TIMEOUT milliseconds.


    protected static int WIZARD_NEXT_TASK_TIMEOUT = JNfxRunEnvironment.getRuntimeProperty("WizardNextTaskTimeout", 120000);
    private final String _timeOutMessageBoxTitle = "Time Out";
    private final String _timeOutMessageBoxText = "Network calls failed within the permitted timeframe. Try again.";
    // step types from wizard XML
    private final String _strWelcomeStepType = "WELCOME";
    private final String _strInteriorStepType = "INTERIOR";
    private final String _strSummaryStepType = "SUMMARY";
    private final String _strResultsStepType = "RESULTS";
    // list of the above step types
    private final String[] _stepTypes = {_strWelcomeStepType, _strInteriorStepType, _strSummaryStepType, _strResultsStepType};


    private IFxScope _fxScope = null;
    private JNfxWizardData _data = null;

    BorderLayout thisBorderLayout = new BorderLayout();
    private JPanel _stepContainer = null;
    private CardLayout _cardLayout = null;
    // the step objects
    private Map _stepsMap = new HashMap();
    // the graphic to be placed left
    private JLabel _iconLabel = new JLabel();
    //the buton navigator. Note - it can be changed to an LAF-specific navigation
    private WizardNavigator _nav = null;
    // current step
    private WizardStep _curr = null;
    private String _firstStepID = null;
    // lister list
    private List _listeners = new ArrayList(1);
    // step chosen by a StartDecision, if any
    private String _decStep = null;
    private JPanel _titleAndStepPanel = new JPanel(new BorderLayout());
    BorderLayout _titleLayout = new BorderLayout();
    private JPanel _titlePanel = new JPanel(_titleLayout);
    JSeparator _titleSeparator = new JSeparator();
    private JTextArea _titleLabel = new JTextArea();
    private JTextArea _subTitleLabel = new JTextArea();
    JPanel graphicPanel = new JPanel();
    // support backward and forward
    private boolean _bDirectForward = true;
    private boolean _bProcessingFinishButton = false;
    private boolean _bCloseOnFinish = false;
    JPanel subTitlePanel = new JPanel();
    BorderLayout subTitleLayout = new BorderLayout();

    protected static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(JNfxWizard.class.getName());

    // WizardPanel specific colors

    private FxColor _wizardBackground = new FxColor("F0F6FF");
    private FxColor _wizardBorder = new FxColor("DCE4F2");
    private FxColor _titleForeground = new FxColor("395B8F");

    private boolean _isCleanUp = false;

    /**
     * Wizard constructor without a target object
     * @param obj defines the wizard, pages, services etc
     */
    public JNfxWizard(JNfxWizardData obj)
    {
        // This constructor neither validates its argument nor registers with JNfxWizardManager.
        this._data = obj;
    }

    /**
     * Wizard constructor
     * @param obj defines the wizard, pages, services etc
     * @param object - a single subsystem object on which the wizard will act
     *
     */
    public JNfxWizard(JNfxWizardData obj, INaviObject object){
	if(obj == null) {
	    throw new IllegalArgumentException("JNfxWizard constructor: invalid JNfxWizardData");
	}
	if (object == null) {
	    throw new IllegalArgumentException("JNfxWizard constructor: invalid subsystem ");
	}
	this._data = obj;
	// it acts on a single object (can be block or subsystem)
	this._naviObjects = new INaviObject[1];
	this._naviObjects[0] = object;
    }
    /**
     * Wizard constructor
     * @param obj defines the wizard, pages, services etc
     * @param scope - scope on which the wizard is based: can be a block scope, subsystem scope or subsystems scope
     *
     */
    public JNfxWizard(JNfxWizardData obj, IFxScope scope){
	if(obj == null) {
	    throw new IllegalArgumentException("JNfxWizard constructor: invalid JNfxWizardData");
	}
	if (scope == null) {
	    throw new IllegalArgumentException("JNfxWizard constructor: invalid FxScope");
	}
	IFxScope tempScope = null;
	NaviScope bScope = ScopeUtility.getBlockScope(scope);
	if (bScope != null){
	    // a block scope was passed in
	    // set the base subsystem as the target - the scope target (block) cannot be modified
	    INaviObject baseObj = bScope.getBaseObject();
	    // note that we might have multiple base objects...
	    this._naviObjects = new INaviObject[1];
	    this._naviObjects[0] = baseObj;
	    // The following assignment handles requests to change the wizard context
	    // when the base objects are blocks.
	    tempScope = bScope;

	}
	else
	    tempScope = scope;
	this._data = obj;
	// The original scope is kept, not the block scope; cleanup derives the block scope again from
	// it.
	this._fxScope = scope;
	JNfxWizardManager.getInstance().register(this, tempScope);
    }

    private void jbInit()throws Exception{
	onInit();
    }

    public void onInit(){

	_titleAndStepPanel.setOpaque(true);
	this._titlePanel.setOpaque(true);
	this._iconLabel.setOpaque(false);
	this.subTitlePanel.setOpaque(false);
	this.graphicPanel.setOpaque(true);
	this._subTitleLabel.setOpaque(false);
	graphicPanel.setBackground(_wizardBackground);

	_titleAndStepPanel.setBackground(_wizardBackground);

	setLayout(thisBorderLayout);
	graphicPanel.setLayout(new BorderLayout());
	add(graphicPanel, BorderLayout.WEST);
	graphicPanel.add(this._iconLabel, BorderLayout.CENTER);
	graphicPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        this._stepContainer = new JPanel(_cardLayout = new CardLayout());
	this._stepContainer.setPreferredSize(new Dimension(350, 418));
        this._stepContainer.setOpaque(false);
	this.add(_titleAndStepPanel, BorderLayout.CENTER);
        _titleAndStepPanel.add(this._titlePanel, BorderLayout.NORTH);
	_titleAndStepPanel.add(this._stepContainer, BorderLayout.CENTER);
	_titleAndStepPanel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, _wizardBorder));




       this._titlePanel.add(this._titleLabel, BorderLayout.CENTER);
        this.subTitlePanel.setLayout(this.subTitleLayout);
        this.subTitlePanel.add(this._subTitleLabel, BorderLayout.CENTER);
        this._titlePanel.add(_titleSeparator, java.awt.BorderLayout.SOUTH);
       this._titlePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5,5));
        this._titleLayout.setHgap(0);
        this._titlePanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, _wizardBorder));

     // title text area...

        this._titleLabel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
       this._titleLabel.setLineWrap(true);
       this._titleLabel.setWrapStyleWord(true);
       this._titleLabel.setEditable(false);
       this._titleLabel.setFocusable(false);
	_titleLabel.setWrapStyleWord(true);
        FxLafService.registerFont("JNfxWizard.title.font", new Font("Verdana", Font.BOLD, 11));
        this._titleLabel.setFont(UIManager.getDefaults().getFont("JNfxWizard.title.font"));
	this._titleLabel.setForeground(_titleForeground);


        // sub title text area - same as title
        this._subTitleLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 5, 10));
       this._subTitleLabel.setLineWrap(true);
       this._subTitleLabel.setWrapStyleWord(true);
       this._subTitleLabel.setEditable(false);
       this._subTitleLabel.setFocusable(false);
	_subTitleLabel.setWrapStyleWord(true);
        FxLafService.registerFont("JNfxWizard.subtitle.font", new Font("Verdana", Font.PLAIN, 11));
        this._subTitleLabel.setFont(UIManager.getDefaults().getFont("JNfxWizard.subtitle.font"));

	// The casts below depend on _nav being a ButtonNavigator, which this assignment guarantees.
	_nav = new ButtonNavigator(_data.getResources());

	_nav.addNavigatorListener(new NavHandler());

	((ButtonNavigator)_nav).setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, _wizardBorder));
	((ButtonNavigator)_nav).setOpaque(true);

	add((ButtonNavigator)_nav,BorderLayout.SOUTH);
	// A wait cursor is shown while the XML is parsed and the first step is built.
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	Object[] steps = null;

	// Engineering mode and the navigator must be on the data model before parsing, because every
	// step built there receives this same model.
	_data.setEngineeringMode(_engMode);
	_data.setWizardNavigator(_nav);


	// Steps are parsed only after _stepContainer and _cardLayout exist, since parsing adds each
	// step's editor as a card.
	steps = _parserWizard();
		if (steps.length>0){
			// The first step is looked up by the ID that _saveFirstStep recorded during parsing,
			// or by the one a StartDecision chose.
			WizardStep ss = (WizardStep)_stepsMap.get(_firstStepID);
		    
			ss.setDataModel(_data);
			// _curr must be set before showStep, because showStep copies the data model from _curr
			// onto the new step; without it that call would dereference null.
			_curr = ss;
		    showStep(ss);
		}


	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

   public JPanel getGraphicPanel(){
	return graphicPanel;
    }

    /** getTitleTextArea
     * this method returns the JTextArea of the Wizard for usage in the onSetTitle() call for a fx view
     * @return the JTextArea of the title
     */
    public JTextArea getTitleTextArea(){
	return this._titleLabel;
    }
    /** getSubTitleTextArea
     * this method returns the JTextArea of the Wizard for usage in the onSetTitle() call for a fx view
     * @return the JTextArea of the subtitle
     */
    public JTextArea getSubTitleTextArea(){
	return this._subTitleLabel;
    }

    public JPanel getStepContainerPanel(){
	return this._stepContainer;
    }
    /**
     * to add a listener for the wizard object
     */
    public void addWizardListener(WizardListener wl){ this._listeners.add(wl);}
    /**
     * to remove a listener for the wizard object
     */
    public void removeWizardListener(WizardListener wl){_listeners.remove(wl);}
    /**
     * returns the step object of the current wizard page, or null on error
     */
    public JNfxWizardStep getCurrentStep(){
	// Before a step has been shown, _curr is null; the resulting exception is logged and null is
	// returned.
	try {

	    return this._curr.getStepObject();
	} catch(Exception e){
	    JNfxLog.ERROR("Exception while getting current step", "JNfxWizard.getCurrentStep()");
	    return null;
	}
    }
    public WizardNavigator getWizardNavigator(){
	return _nav;
    }

    private void showStep(WizardStep step){
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	if (step == null) return;
	// set the data model for the new step
	step.setDataModel(_curr.getDataModel());
	_stepContainer.setBorder(BorderFactory.createEmptyBorder(step.getTopMargin(), step.getLeftMargin(), step.getBottomMargin(), step.getRightMargin()));
	//add the title

	_titleLabel.setText(step.getStepTitle());
	_subTitleLabel.setText(step.getSubTitle());
	// if a subtitle has been provided
	if (step.getSubTitle()!=null && !step.getSubTitle().equals(""))
	    // add the title and subtitle panel
	    _titlePanel.add(this.subTitlePanel, BorderLayout.CENTER);
	// step buttons
	_setStepButtons(step);

	ImageIcon temp = step.getGraphic();
	// set the graphics
	if (temp != null && temp.getIconWidth() > 0){
	    // getWizardPanel() returns the wizard set in _traverseDOM via setWizardPanel(this).
	    step.getWizardPanel().graphicPanel.setVisible(true);
	    // The graphic column takes on the colour of the icon's sampled pixel, so the image blends
	    // into its panel.
	    Color col = _getGraphicsBackgroundColor(temp);
	    graphicPanel.setBackground(col);
	    _iconLabel.setIcon(temp);
	}
	else

	    step.getWizardPanel().graphicPanel.hide();
	step.updateDisplay();
	this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	// Cards are registered under the step ID in _traverseDOM, so the ID given here must match that
	// card name exactly.
	_cardLayout.show(_stepContainer, step.getID());
	_curr = step;
    }

    /**
     * depending on the type of the step, choose the appropriate button to display
     */

    private void _setStepButtons(WizardStep step){
	String it = step.getStepType();
	// With no declared type, Back depends on a previous step and Next/Finish on a next step.
	// Finish is enabled only on a step with no next.
	if (it == null){

	    _nav.setBackEnabled(step.getPrevious(false)!=null);
	    if (step.getNext(false)!=null)
		_nav.setNextEnabled(true);
	    else{
		_nav.setNextEnabled(false);
	    }
	    _nav.setFinishEnabled(step.getNext(false) == null);
	    _nav.setCancelEnabled(step.getCancelState());
	}
	else{
	    // These checks are independent ifs; stepType has already been restricted to these four
	    // values or null in _traverseDOM.
	    if (it.compareTo(_strWelcomeStepType) == 0 || it.compareTo(_strInteriorStepType) == 0){
		_nav.setBackEnabled(step.getPrevious(false)!=null);
		_nav.setNextEnabled(true);
		_nav.setFinishEnabled(false);
		_nav.setCancelEnabled(true);
	    }
	    if (it.compareTo(_strSummaryStepType) == 0){
		_nav.setBackEnabled(true);
		_nav.setNextEnabled(false);
		_nav.setFinishEnabled(true);
		_nav.setCancelEnabled(true);
	    }

	    // A RESULTS page offers only Finish; going back or cancelling is disabled.
	    if (it.compareTo(_strResultsStepType) == 0){
		_nav.setBackEnabled(false);
		_nav.setNextEnabled(false);
		_nav.setFinishEnabled(true);
		_nav.setCancelEnabled(false);
	    }
	}
    }
    /**
     * forceStepBack (internal)
     * moves the current step back by the given number of pages (as far as possible)
     */

    public void forceStepBack(int stepsBack){
	// With stepsBack of 0 or less this does not move. For example, going back 2 from C in A<-B<-C
	// lands on A. Hitting a step with no previous stops early and disables Back.
	WizardStep nextstep = _curr;

	_curr.updateDataModel(false);

	while (stepsBack > 0) {
		String st = nextstep.getPrevious(true);
		if (st == null){
			_nav.setBackEnabled(false);
			break;
		}
		nextstep = (WizardStep)_stepsMap.get(st);
			stepsBack--;
		}
	// showStep is skipped when no move happened, so the current step is not redisplayed.
	if (_curr != nextstep)
	    showStep(nextstep);
    }

    /**
     * forceNextStep (internal)
     * moves to next step (if possible)
     */

    public void forceNextStep(){
	// We will allow the next step to know that we have moved forward
	_curr.updateDataModel(true);

	String st = _curr.getNext(true);
	// we have to be on the last page
	if (st!=null){
	    // When there is no next step the wizard stays on the current page and only Next is
	    // disabled.
	    showStep((WizardStep)_stepsMap.get(st));
	}
	else
	    _nav.setNextEnabled(false);
    }

    /*
     * _parserWizard
     */

	private Object[] _parserWizard (){
	ArrayList steps = null;
	try{
	    Node top = _data.getDocument().getFirstChild();
	    steps = _traverseDOM(top);
	} catch (Exception e) {
	    JNfxLog.handleException(e, "JNfxWizard._parserWizard()");
	}
	return steps.toArray();
    }

    /**
     * _traverseDOM
     * this is where we build the necessary JNfxWizardStep objects.
     * This is also where we will search for StartDecision
     */
    private ArrayList _traverseDOM(Node top){

	ArrayList steplist = new ArrayList();

	try{
	    NodeList nl;
	    nl = top.getChildNodes();

	    String stepID        = null;
	    String stepTitle     = null;
	    String stepSubTitle  = null;
	    String stepIcon      = null;
	    String stepClass     = null;
	    String stepDesc      = null;
	    String stepResources = null;
	    int top_margin  = 0;
	    int left_margin = 10;
	    int bottom_margin  = 0;
	    int right_margin = 10;
	    String stepType = null;

	    for (int index = 0; index<nl.getLength(); index++){
	        Node n = nl.item(index);

		if (n!=null){

		    // A StartDecision only takes effect if it comes before every step node in document
		    // order. Once _saveFirstStep has fixed _firstStepID it never changes, so a later
		    // decision is ignored.
		    if (n.getNodeName().compareTo("StartDecision") == 0){
			//  get the attributes
			NamedNodeMap at = n.getAttributes();
			try {
			    // Instantiate a start decision
			    INfxDecisionStep startDec = (INfxDecisionStep) Class.forName(at.getNamedItem("class").getNodeValue()).newInstance();
			    // ok we have the decision - get the step to run
			    _decStep = startDec.decideNextStep();
			} catch (NullPointerException e) {
          		JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "JNfxWizard._traverseDOM()");
			}
		    }

		    // if this is the first used&valid step, make it the first one.

		    _saveFirstStep(n);

		    if (n.hasChildNodes())
			steplist.addAll(_traverseDOM(n));

		    if (n.hasAttributes() && n.getNodeName().compareTo("step") == 0){
			//  get the attributes
			NamedNodeMap at = n.getAttributes();
			// A per-step "resources" attribute replaces the wizard resources for this step only.
			// Title, subtitle and description are keys looked up through whichever manager is
			// chosen here, not literal text.
			JNfxResourceManager rsrc_to_use = _data.getResources();
			try{
			    stepResources = at.getNamedItem("resources").getNodeValue();
			    rsrc_to_use = new JNfxResourceManager(stepResources);
			}
			catch (NullPointerException e) {}
			try {
			    stepID = at.getNamedItem("id").getNodeValue();
			} catch (NullPointerException e) {
          		JNfxLog.ERROR("No step ID found.  Exception occurred: " + e.getMessage(), "JNfxWizard._traverseDOM()");
			}
			try {
			    stepTitle = rsrc_to_use.getString(at.getNamedItem("title").getNodeValue());
			} catch (NullPointerException e) {
			    stepTitle = null;
			}
			try {
			    stepSubTitle = rsrc_to_use.getString(at.getNamedItem("subtitle").getNodeValue());
			} catch (NullPointerException e) {
			    stepSubTitle = null;
			}
			try {
			    stepIcon = at.getNamedItem("icon").getNodeValue();
			} catch (NullPointerException e) { stepIcon = null; }
			try {
			    stepClass = at.getNamedItem("class").getNodeValue();
			} catch (NullPointerException e) {
          		JNfxLog.ERROR("No step class found.  Exception occurred: " + e.getMessage(), "JNfxWizard._traverseDOM()");
			}
			try{
			    stepDesc = rsrc_to_use.getString(at.getNamedItem("description").getNodeValue());
			}catch (NullPointerException e) { stepDesc = null; }
			// An absent margin attribute falls back to 5/15/5/15 (top/left/bottom/right). A
			// non-numeric value throws NumberFormatException, which only the outer catch handles,
			// so the rest of this level is not scanned.
			try{ top_margin    =  Integer.parseInt(at.getNamedItem("topMargin").getNodeValue()); }
			catch (NullPointerException e) {top_margin = 5;}
			try{ left_margin   =  Integer.parseInt(at.getNamedItem("leftMargin").getNodeValue()); }
			catch (NullPointerException e) {left_margin = 15;}
			try{ bottom_margin =  Integer.parseInt(at.getNamedItem("bottomMargin").getNodeValue()); }
			catch (NullPointerException e) {bottom_margin = 5;}
			try{ right_margin  =  Integer.parseInt(at.getNamedItem("rightMargin").getNodeValue()); }
			catch (NullPointerException e) {right_margin = 15;}
			try{
			    stepType = at.getNamedItem("stepType").getNodeValue();
			    int chk = 0;
			    // Only the four known types are kept. An unknown or absent type becomes null,
			    // which _setStepButtons treats as "derive buttons from the previous/next links".
			    for (int ij=0; ij<_stepTypes.length; ij++){
				chk = stepType.compareTo(_stepTypes[ij]);
				if (chk == 0)
				    break;
			    }
			    if (chk!= 0) {
          			JNfxLog.ERROR("invalid page type in wizard XML", "JNfxWizard._traverseDOM()");
				stepType = null;
			    }
			}
			catch (NullPointerException e) {stepType = null;}

			// With duplicate IDs, the first definition wins. Later nodes with the same ID are
			// neither built nor added to steplist.
			if (_stepsMap.get(stepID) == null){
			    steplist.add(stepID);
			    WizardStep stp = (WizardStep)Class.forName(stepClass).newInstance();
			    stp.setResources(rsrc_to_use);
			    stp.setID(stepID);
			    stp.setStepTitle(stepTitle);
			    stp.setSubTitle(stepSubTitle);
			    stp.setStepType(stepType);
			    stp.setDescription(stepDesc);
			    stp.setDataModel(_data);
			    stp.setGraphic(rsrc_to_use.getIcon(stepIcon));


			    stp.setWizardPanel(this);


			    stp.setMargins(top_margin, left_margin, bottom_margin, right_margin);
			    _stepsMap.put(stepID, stp);
			    // Editors are made transparent so the wizard background shows through the step
			    // area.
			    stp.getEditorComponent().setOpaque(false);
			    _stepContainer.add(stp.getEditorComponent(), stepID);
			    stp=null;
			}
		    }
		}
	    }
	}
	catch(Exception e){
          JNfxLog.ERROR("Exception occurred: " + e.getMessage(), "JNfxWizard._traverseDOM()");
        }
	return steplist;
    }

    // remembers the first step (or the one chosen by a StartDecision)
    private void _saveFirstStep(Node n){

	if (_firstStepID != null) return;

	if (n != null)
	    if (n.hasAttributes() && n.getNodeName().compareTo("step")  == 0){
		NamedNodeMap at = n.getAttributes();
		try{
		    if(_decStep == null)
			_firstStepID = at.getNamedItem("id").getNodeValue();
		    else
			if (at.getNamedItem("id").getNodeValue().compareToIgnoreCase(_decStep) == 0)
			    _firstStepID = at.getNamedItem("id").getNodeValue();
		}
		catch(NullPointerException e) { }
	    }
    }

    public void onEngineeringMode(){
	_data.setEngineeringMode(_engMode);
	// onEngineeringModeChanged always runs on the event dispatch thread, either directly or
	// through the thread service.
	if (SwingUtilities.isEventDispatchThread())
	    _curr.onEngineeringModeChanged();
	else{
	    IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");

	    threadService.runInEDT(new FxCoreNamedRunnable(){public void run(){_curr.onEngineeringModeChanged();}});
	}
    }
    /**
     * get the image background color on first pixel -
     * useful if you have to match the background of the
     * panel you are placing the image on...or something like that
     * @param icn the image
     * @return java.awt.Color: the background color of the image
     */
    Color _getGraphicsBackgroundColor(ImageIcon icn){
	try{

	    Image image = icn.getImage();
	    int[] pixels = new int[1];
	    // Grabs one pixel at x=1, y=1 as default-model ARGB. For example, 0xFF336699 gives r=51,
	    // g=102, b=153.
	    PixelGrabber pgr = new PixelGrabber(image, 1, 1, 1, 1, pixels, 0, 1);
	    // grab pixel
	    try {
		pgr.grabPixels();
	    } catch(java.lang.InterruptedException e) {
          	JNfxLog.ERROR("interrupt occurred waiting for pixels.", "JNfxWizard.getImageBackgroundColor()");
		// An interrupted grab falls back to white, while an aborted grab (below) falls back to
		// this panel's background.
		return Color.white;
	    }
	    if((pgr.getStatus() & ImageObserver.ABORT)!=0) {
		JNfxLog.ERROR("pixel fetch aborted or error occurred", "JNfxWizard.getImageBackgroundColor()");
		return this.getBackground();
	    }
	    // create the color object
	    Color color;
	    int r,g,b;
	    r=(pixels[0]>>16)&0xff;
	    g=(pixels[0]>>8)&0xff;
	    b=pixels[0]&0xff;
	    color = new Color(r, g, b);

 	    return color;
	}
	catch (Exception e) {
	    JNfxLog.handleException(e,"JNfxWizard.getImageBackgroundColor()");
	    return Color.white;
	}

    }


    public boolean isDirectionForward(){
	return _bDirectForward;
    }


    // clean up the steps
    private void _cleanUpSteps(){
	// Every step built from the XML gets onDestroy, not just the ones that were shown.
	Iterator clsIter = this._stepsMap.values().iterator();
	while(clsIter.hasNext()){
	    WizardStep wStep = (WizardStep)clsIter.next();
	    wStep.onDestroy();
	}
    }


    // inner class for handling navigator actions

    private class NavHandler implements NavigatorListener {
	private Thread _threadOnNextTask = null;

	public void nextStep(){
	    _bDirectForward = true;
	    _curr.updateDataModel(_bDirectForward);
	    final WizardStep threadedStep = _curr;

	    //if we are not capable of handling the current Task in a thread,
	    if (_curr.onNextPreTask() == false){
		//advance to next step
		_goToNextStep();
	    }
	    else{
		// Disable next button
		_nav.setNextEnabled(false);

		class NextstepThread extends FxCoreSwingWorker {
		    private boolean _threadInterrupted = false;
		    private javax.swing.Timer _timerOnNextTask = null;

		    ActionListener listenerOnNextTask = new ActionListener(){
			public void actionPerformed(ActionEvent evt){
			    //if the next task is still running and we need to stop it.
			    if (_threadOnNextTask.isAlive()) {
				//the thread is asked not to be interrupted
				if (threadedStep.allowNextTaskInterruption() == false) {
				    _logger.log(FxCoreLevel.WARNING, "next task timed out, but it will not be interrupted!");
				}
				//the thread can be interrupted
				else {
				    // interupt
				    _interrupThreadOnNextTask();
				    // setting flag to stop handling the current task
				    _threadInterrupted = true;
				    JNfxMessageBox.showErrorMessage(_timeOutMessageBoxText,_timeOutMessageBoxTitle);
				    threadedStep.onNextTaskTimedOut();
				}
			    }
			}
		    };



		    public Object doInBackground(){
			//set timer - interrupt the thread after WIZARD_NEXT_TASK_TIMEOUT milliseconds.
			_timerOnNextTask = new javax.swing.Timer(WIZARD_NEXT_TASK_TIMEOUT, listenerOnNextTask);
			_timerOnNextTask.setRepeats(false);
			_timerOnNextTask.start();
			// save the thread object started in the background
			_threadOnNextTask = Thread.currentThread();
			threadedStep.onNextTask();
			// timer has to be stopped in the done() method

			return null;
		    }

		    public void done(){
			// if we are asked to stop handling this task
			if (_threadInterrupted)
			    return;
			//if task is successful, move to next step
			if (threadedStep.onNextTaskFinished()){
			    // Put data model from the current step back to the wizard
			    threadedStep.updateDataModel(_bDirectForward);
			    // Enable the next button now
			    _nav.setNextEnabled(true);
			    //stop timer
			    if (_timerOnNextTask != null) {
				if (_timerOnNextTask.isRunning())
				    _timerOnNextTask.stop();
			    }
			    else {
				_logger.log(FxCoreLevel.ERROR, "JNfxWizard::NavHandler::timerOnNextTask.stop() _timerOnNextTask is null");
			    }
			    // go to next step
			    _goToNextStep();
			}
			//if task is not successful, stop the timer
			else{
			    if (_timerOnNextTask != null) {
				if (_timerOnNextTask.isRunning())
				    _timerOnNextTask.stop();
			    }
			}

		    }
		}

		(new NextstepThread()).execute();

	    }
	}

	public void backStep(){
	    // Going back or cancelling first interrupts any next task still running in the background.
	    _interrupThreadOnNextTask();
	    _bDirectForward = false;
	    _curr.updateDataModel(_bDirectForward);
	    String nextStep = _curr.getPrevious(true);
	    if (nextStep != null)
		showStep((WizardStep)_stepsMap.get(nextStep));
	    else
		_nav.setBackEnabled(false);
	}

	public void cancel(){
	    _interrupThreadOnNextTask();
	    Iterator iter = _listeners.iterator();
	    while(iter.hasNext()){
		((WizardListener)iter.next()).canceled();
	    }
	}

	public void finish(){

	    // Listeners receive the data model before onFinishTask runs. An exception from one
	    // listener is swallowed so the rest are still notified.
	    _curr.updateDataModel(true);
	    Iterator iter = _listeners.iterator();
	    while(iter.hasNext()) {
		try{
		    ((WizardListener)iter.next()).finished(_curr.getDataModel());
		} catch(Exception e) {}
	    }
	    // the step that was current when Finish was pressed
	    final WizardStep threadedStep = _curr;

	    // Put this in a background thread
	    FxCoreSwingWorker fireAndForgetThread = new FxCoreSwingWorker(){
		public Object doInBackground(){
		    threadedStep.onFinishTask();
		    return null;
		}
		public void done() {
		    // When thread is done, we need to:
		    // 1) Set bProcessingFinishButton to false
		    // 2) If necessary, close wizard
		    _bProcessingFinishButton = false;
		    // _curr here is the step reached after _goToNextStep, while the close decision comes
		    // from the step where Finish was pressed.
		    _curr.updateDisplay();
		    if (threadedStep.getCloseOnFinish())
			closeWindow();
		}
	    };

	    // walk to the next step, then run the finish task
	    _bProcessingFinishButton = true;
	    _goToNextStep();

	    fireAndForgetThread.execute();
	}

	/**
	 * The field is null until a threaded next task has started; only a thread that is still alive
	 * is interrupted.
	 */
	private void _interrupThreadOnNextTask() {
	    if(_threadOnNextTask == null)
		return;
	    try {
		if (_threadOnNextTask.isAlive()) {
		    _threadOnNextTask.interrupt();
		}
	    } catch (SecurityException e) {
		_logger.log(FxCoreLevel.ERROR, "JNfxWizard::NavHandler::_interrupThreadOnNextTask() " +
			    _threadOnNextTask.getName() + " " + e.toString());
	    }
	}

    } // end NavHandler

    private String _goToNextStep() {
	String nextStep = _curr.getNext(true);
	if (nextStep != null)
	    showStep((WizardStep)_stepsMap.get(nextStep));
	else{
	    // Disable next button from the navigator
	    _nav.setNextEnabled(false);
	}
	// Returns the next step ID, or null when this was the last page.
	return nextStep;
    }

    public void updateIcon(ImageIcon icon){

	this._iconLabel.setIcon(icon);
	// updateUI makes the label re-layout for the new icon's size.
	this._iconLabel.updateUI();
    }
    public void updateTitle(String title){
	this._titleLabel.setText(title);
    }

    /**  Return the title, either from the panel title(container title) or from the wizard title
    ** This makes sure that within the wizard the panel and wizard share the same title.
    */
    @Override
    public String getTitle() {
	// A container title wins unless it is null or blank, in which case the wizard's own title is
	// used.
	String result = getContainerTitle();
	if ( (result == null) || (result.trim().isEmpty()))
	    result = super.getTitle();
	return result;
    }

   @Override
   public boolean onClose() {
      // Cleanup happens only when the superclass agrees to close.
      boolean superOnClose = super.onClose();
      if (superOnClose == false) {
         return false;
      }
      _cleanupWizard();
      return true;
   }

    @Override
    public void unInitialize() {
      super.unInitialize();
      _cleanupWizard();
    }

   /**
    * onClose and unInitialize both call this. Being synchronized, with the _isCleanUp flag, the
    * body runs at most once.
    */
   private synchronized void _cleanupWizard() {
      if (_isCleanUp == true) {
         return;
      }
      // Only the scope constructor registers, so the other constructors leave _fxScope null and
      // nothing is deregistered.
      if (_fxScope != null) {
         IFxScope tempScope = null;
         // This re-derives the same scope the constructor registered with: the block scope if
         // there is one, otherwise the scope as given. Deregistration therefore uses the same key.
         NaviScope bScope = ScopeUtility.getBlockScope(_fxScope);
         if (bScope != null) {
            // a block scope was passed in
            tempScope = bScope;

         } else {
            tempScope = _fxScope;
         }

         JNfxWizardManager.getInstance().deregister(this, tempScope);
      }

      try {
         this._cleanUpSteps();
         this._stepsMap.clear();
         // Cleans up its data
         this._data.onDestroy();
      } catch (Exception e) {
         JNfxLog.handleException(e, "JNfxWizard._cleanupWizard()");
      }

      // The flag is set even if step or data cleanup threw, so a second call does not retry.
      _isCleanUp = true;
   }

   public boolean isProcessingFinishButton() {
      return _bProcessingFinishButton;
   }

}
