/*
 * Shows a collapsible pane of label/value rows describing the current scope from the scope
 * service. The rows come from the scopeinfoitem children of the XML node given to the constructor.
 * initialize subscribes a ScopeService listener and a resize listener, then builds the rows into
 * _mainView. Each build clears the view, re-reads the current scope, resolves every row's value
 * through _getScopeProperty, records the shown strings in _propertyMap and truncates value labels
 * to half the panel width. A scope message rebuilds only when the updated scope is the selected
 * current scope and _isEqualValue finds a changed value; unInitialize unsubscribes and clears the
 * view.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.collapsiblepane.FxDefaultCollapsiblePane;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.view.IFxView;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.util.CulhamScopeUtility;
import com.emc.navisphere.commapi.util.NetUtil;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

import org.w3c.dom.Node;

public class CollapsibleSysInfoPane extends FxDefaultCollapsiblePane implements IFxDisplayable {

    	/**
    	 * Handles ScopeService messages on the message service's notification thread, so it can
    	 * run alongside a build; _propertyMap locking keeps the comparison and a rebuild from
    	 * interleaving.
    	 */
    	private class ScopeMessageListener extends FxMessageSubscriber {
               public ScopeMessageListener() {
                   // The id 16 passed here is the same message id that onProcessMessage checks
                   // before acting.
                   super(16L, IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT, 1);
               }

               public void onProcessMessage(IFxMessage message) {
            	   
            	   if (message != null) {
						long id = message.getId();
    					Object payload = message.getPayload();
    					IFxScope updatedScope = null;

    					if (payload instanceof IFxScope) {
    						updatedScope = (IFxScope) payload;
    					}

    					// Only scope messages whose payload is an IFxScope with bit 1 set in its
    					// feature mask are considered; anything else is ignored silently.
    					if (id == 16L
    							&& updatedScope != null
    							&& FxGUIConstants.containsEffect(
    									1L,
    									updatedScope.getScopeFeatureMask())) {

    						boolean isSelected = FxGUIConstants.containsEffect(
    								1L,
    								updatedScope.getScopeState());

    						IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
    								.getService("ScopeService");

    						IFxScope currentScope = scopeService.getCurrentScope();

    						// Rebuilding only when a displayed value differs avoids redrawing the
    						// whole pane for scope updates that change nothing shown, or that
    						// concern a scope other than the current one.
    						boolean needToUpdate = isSelected
    								&& currentScope.getScopeUniqueID().equals(
    										updatedScope.getScopeUniqueID())
    								&& _isEqualValue(updatedScope) == false;

    						if (needToUpdate) {
    							_buildDisplay();
    						}
    					}

    				}
            	   
			}
        }

	   /**
	    * The preferred panel width is taken from _mainView's width, so each resize rebuilds the
	    * rows to re-apply that width and the truncation.
	    */
	   private class MyPanelComponentAdapter extends ComponentAdapter {

		   public void componentResized(ComponentEvent event)
	       {
	           _buildDisplay();
	       }
	   }  
	   
	   /**
	    * One row of the pane: the resource bundle key for the label text and the scope property
	    * name, which is either a public static field name of IFxScope.ScopeProperty or a literal
	    * property key.
	    */
	   private class ScopeInfoItem {
		   private String _resource_key = null;
		   private String _scope_property = null;
		   
		   public ScopeInfoItem(String resource_key, String scope_property ){
			   this._resource_key = resource_key;
			   this._scope_property = scope_property;
		   }
		   
		   public String getResourceKey() {
			   return this._resource_key;
		   }
		   
		   public String getScopeProperty() {
			   return this._scope_property;
		   }
	   }
	   

    

    /**
     * Bold copy of the UIManager small list font, recreated on every build, used for value labels
     * and for measuring text in truncation.
     */
    private Font                _font                                                      = null;
    private IFxScope            _scope                                                     = null;
    private ScopeMessageListener        _scopeMsgListner = null;
    private ArrayList<ScopeInfoItem> _scopeInfoList = null;

	/**
	 * Value labels created by _createValue, later shortened by _handleStringTrucation after the
	 * panel's preferred width is known.
	 */
	private ArrayList<FxLabel>	_valueLabelList									   = null;
	/**
	 * Last string shown per property; read by _isEqualValue, and both builds and comparisons also
	 * lock on it explicitly around their loops.
	 */
	private Map<String, String> _propertyMap = null; // <scope_property, value>
	private IFxCoreLogger           _logger                 = FxCoreLogManager
			.getCoreLogger(this.getClass());

    /**
     * Suffix for value label names, e.g. resource key "X" gives a value label named "X_VALUE".
     */
    private static final String _VALUE                   = "_VALUE";
    private static final String   _HTML_TAG_HEAD= "<html>" ;
    private static final String   _HTML_TAG_TAIL= "</html>" ;
    private static final String   _HTML_TAG_BREAK= "<br>";
    private static final String   _TRUCATION_STRING = "...";

	private static final String BLOCK_VERSION_PRO_NAME="BLOCK_SW_REVISION";
	private static final String FILE_VERSION_PRO_NAME="FILE_SW_REVISION";
	private static final String FILE_URL_PRO_NAME="FileURLs";
	private static final String URL_PRO_STR="URL";
	private static final java.lang.String RESOURCE_BUNDLE="com.emc.navisphere.NSTlayout.resources.NSTbase";
    protected FxResourceDisplayBuilder _builder             = null;
    protected IFxView _mainView = null;
    private FxResourceBundle              _bundle                                        = null;

    /**
     * The width is a minimum: views narrower than 250 still get a 250 pixel panel; the height is
     * always 140.
     */
    private static final int              DEFAULT_PANEL_WIDTH                            = 250;
    private static final int              DEFAULT_PANEL_HEIGHT                           = 140;

    private MyPanelComponentAdapter _myPanelListner = null;

    /**
     * With this constructor the item list is empty, so no rows are shown, and _builder stays null,
     * making compareTo return 0.
     */
    public CollapsibleSysInfoPane() {
        super();
        this._scopeInfoList = new ArrayList<ScopeInfoItem>();
        this._valueLabelList = new ArrayList<FxLabel>();
        this._bundle = null;
        this._font = null;
        this._scopeMsgListner = new ScopeMessageListener();
        this._myPanelListner = new MyPanelComponentAdapter();
        this._propertyMap = Collections
		.synchronizedMap(new HashMap<String, String>());
        _mainView = new FxPanel();
    }
    
    /**
     * _bundle and _font stay null here; they are only set by _buildDisplay, so no label can be
     * created before the first build.
     */
    public CollapsibleSysInfoPane(Node node) throws Exception{
		super();

		this._builder = new FxResourceDisplayBuilder(node);
		this.setName(FxXMLLoader.getAttributeValue(node, "UIDName"));

        _scopeMsgListner = new ScopeMessageListener();
        _myPanelListner = new MyPanelComponentAdapter();
        _setScopeInfoList(node);
        _valueLabelList = new ArrayList<FxLabel>();

        _propertyMap = Collections
				.synchronizedMap(new HashMap<String, String>());

        _mainView = new FxPanel();
	}

    
    /**
     * Listeners are removed before the view is cleared so that no message or resize can start a
     * rebuild on a view that is about to be dropped.
     */
    public void unInitialize(){
		super.unInitialize();
		_unRegisterListner();
		_cleanDisplay();
		_mainView = null;

	}

	/**
	 * Listeners are registered before the first build, and build failures are only logged so the
	 * view is still installed and initialization still completes.
	 */
	public void initialize(){
		//Register listener
		_registerListner();

		if (_mainView == null)
		{
			_mainView = new FxPanel();
		}

		//build display
		try
		{
			_buildDisplay();
		}
		catch(Exception e) {
			_logger.error("Exception while building components in Collapsible Sys InfoPane: "+ e.getMessage());
		}

		this.setView(_mainView);
		super.initialize();
	}

	public IFxDisplayBuilder getDisplayBuilder() {
		return _builder;
	}
	
	/**
	 * Ordering delegates to the display builder; without a builder or with a non-displayable
	 * argument every object compares equal.
	 */
	public int compareTo(Object obj){
		int result = 0;
		if (obj != null && obj instanceof IFxDisplayable && this.getDisplayBuilder() != null)
		{
			IFxDisplayable another = (IFxDisplayable) obj;
			result = this.getDisplayBuilder().compareTo(another);
		}
		return result;
	}


    /**
     * Resetting bundle, font and scope forces every build to re-read them, so a changed current
     * scope or look-and-feel is picked up.
     */
    private void _cleanDisplay()
    {
        _font = null;
        _bundle = null;
        _scope = null;
        if (_mainView != null)
        {
        	_mainView.removeAll();
        }
    }
       

    /**
     * Builds in a fixed order: clear, load bundle and font, fetch the current scope, size the
     * panel, add one row per item, then truncate values against half the panel width.
     */
    private void _buildDisplay()
    {        
        _cleanDisplay();
        
        FxPanel panel = new FxPanel();
        
        _bundle = FxResourceBundle.getBundle(RESOURCE_BUNDLE);
        Font currFont = UIManager.getDefaults().getFont("SmallListMenuItem.font");
		// Style 1 is Font.BOLD, so values keep the family and size of the default font but are
		// drawn bold.
		_font = new Font(currFont.getName(), 1, currFont.getSize());
		
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory.getService("ScopeService");
		_scope = scopeService.getCurrentScope();
                                
        setTitle(_bundle.getString("TOOLS_MENU_SYSINFO_TEXT"));
     
        panel.setLayout(new GridBagLayout());     
        panel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));

        
        
        // Example: a view 400 pixels wide gives a 400x140 panel, while a 200 pixel view gives
        // 250x140.
        int w = _mainView.getWidth();
        if (w > DEFAULT_PANEL_WIDTH)
        {
            panel.setPreferredSize(new Dimension(w, DEFAULT_PANEL_HEIGHT));
        }
        else
        {
            panel.setPreferredSize(new Dimension(DEFAULT_PANEL_WIDTH, DEFAULT_PANEL_HEIGHT));
        }

        // gbc places labels in column 0, anchored right; _gbc places values in column 1 spanning
        // two cells, anchored left, filled horizontally with 10 pixels of extra width.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.FIRST_LINE_END;
        
        GridBagConstraints _gbc = new GridBagConstraints();
        _gbc.gridx = 1;
        _gbc.gridy = 0;
        _gbc.gridwidth = 2;
        _gbc.ipadx = 10;
        _gbc.anchor = GridBagConstraints.FIRST_LINE_START;
        _gbc.fill = GridBagConstraints.HORIZONTAL;
        
        _mainView.add(panel);
        	
        // Locked so that a comparison in the message listener cannot run while this loop writes
        // new values into _propertyMap.
        synchronized(_propertyMap){
    	    if(_scopeInfoList != null){
    	    	for(ScopeInfoItem sii:_scopeInfoList){
        			this._addScopeInfoItemToPanel(sii.getResourceKey(), sii.getScopeProperty(), gbc,_gbc, panel);
        			// The row index advances for every item, including items whose empty value
        			// added no components.
        			gbc.gridy++; _gbc.gridy ++;
    	    	}
    	    }
        }

        // Half the panel's preferred width is the space allowed for value text, e.g. 125 pixels
        // for a 250 pixel panel.
        final double colLen = panel.getPreferredSize().getWidth()/2;
        for(FxLabel fl:_valueLabelList){//handle string trucation
        	this._handleStringTrucation(colLen,fl);
        }
        validate();
        
    }
    
    /**
     * Returns the URL's host normalized by NetUtil; a malformed URL is logged and yields "", and
     * an empty host skips normalization.
     */
    private String _urlToIP(String url) {
		String ip = "";
		URL netUrl = null;
		try {
			netUrl = new URL(url);
			ip = netUrl.getHost();
		} catch (MalformedURLException e) {
            _logger.exception(e, this.getClass().getName(), "_urlToIP");
			
		} 
			if (ip.length() > 0)
				ip =  NetUtil.normalizeIpAddress(ip);

		return ip;
	}
    

    /**
     * The property name is first resolved as a public static field of IFxScope.ScopeProperty and
     * falls back to the raw name; a row is added only when the resolved value is non-empty.
     */
    private void _addScopeInfoItemToPanel(String resource_key, String scope_property,GridBagConstraints gbc,GridBagConstraints _gbc,IFxView panel){
        Object propertyValue = null;
    	String scopePropStr="";
		try{
			 // getField finds only public fields and get(null) needs a static one; any failure is
			 // logged at debug level and leaves scopePropStr empty, which triggers the fallback
			 // below.
			 Field f = IFxScope.ScopeProperty.class.getField(scope_property);
			 f.setAccessible(true);
			 scopePropStr = (String)f.get(null);
		}catch(Exception e){
			_logger.debug(e.getMessage(), this.getClass().getName(), "_addScopeInfoItemToPanel");
		}

		if (scopePropStr == null || scopePropStr.length() == 0) {
			scopePropStr = scope_property;
		}

		String value = _getScopeProperty(_scope, scopePropStr);
        if (value.length() > 0) {
            panel.add(_createLabel(resource_key), gbc);
            panel.add(_createValue(value, resource_key), _gbc);
        }
    }

    /**
     * Subscribes to the ScopeService topic when the message service exists; the resize listener is
     * added either way.
     */
    private void _registerListner()
    {
        	IFxMessageService _msgService = (IFxMessageService) FxServiceFactory.getInstance().getService("MessageService");
        	if (_msgService != null) {
        		_msgService.subscribe("ScopeService", _scopeMsgListner);
        	}
            
            //add own component adapater
            addComponentListener(_myPanelListner);
    }    
    
    private void _unRegisterListner()
    {
        	IFxMessageService _msgService = (IFxMessageService) FxServiceFactory.getInstance().getService("MessageService");
			if (_msgService != null) {
				_msgService.unSubscribe("ScopeService", _scopeMsgListner);
			}     
            
            //remove own component adapater
            this.removeComponentListener(_myPanelListner);
    }    

    /**
     * Label text is the bundle string plus ": "; a null or empty key gives an empty label with no
     * colon, and the label is named after the key.
     */
    private FxLabel _createLabel(String key)
    {
        String text = "";
        if (key != null && key.length() > 0) {
        	text = _bundle.getString(key);
        }
        
        if (text != null && text.length() > 0) {
        	text += ": ";
        }
        FxLabel lbl = new FxLabel(text);

        lbl.setName(key);
        lbl.setAlignmentX(1.0f);
        return lbl;
    }
    
    /**
     * An empty value shows the bundle's N_A_TEXT string without the bold font; every value label
     * is added to _valueLabelList for truncation.
     */
    private FxLabel _createValue(Object propertyvalue, String key)
    {
    	FxLabel lbl = null;
    	String value=null;
    	value=propertyvalue.toString();
        if (value != null && value.length() != 0)
        {
            lbl = new FxLabel(value);
            lbl.setFont(_font);
        }
        else
        {
            String text = _bundle.getString("N_A_TEXT");
            lbl = new FxLabel(text);
        }

        lbl.setName(key+_VALUE);
        _valueLabelList.add(lbl);
        return lbl;        
    }
    
    
    /**
     * Joins lines as an HTML label, e.g. ["a", "b"] gives "<html>a<br>b<br></html>", so Swing
     * shows one line per entry.
     */
    private String _strListToHtmlString(List<String> slist){
    	StringBuffer value = new StringBuffer();
    	value.append(_HTML_TAG_HEAD);
    	for (Iterator it=slist.iterator();it.hasNext();){
    		String str = (String) it.next();
    		value.append(str);
    		value.append(_HTML_TAG_BREAK);
    	}
    	value.append(_HTML_TAG_TAIL);
    	return value.toString();
    }

    /**
     * Reverses _strListToHtmlString for the truncation step; a string that does not start and end
     * with the HTML tags yields an empty list.
     */
    private List<String> _htmlToStringList(String str){
    	List<String> strlist = new ArrayList<String>();
    	if(_isHtmlString(str)){
    		String str1 = str.replace(_HTML_TAG_HEAD,"");
    		str1 = str1.replace(_HTML_TAG_TAIL, "");
    		StringTokenizer st = new StringTokenizer(str1,_HTML_TAG_BREAK);
    		while(st.hasMoreElements()){
    			strlist.add(st.nextToken());
    		}
    	}
    	return strlist;
    }
    /**
     * Both the opening and closing tag are required; a string with only one of them is treated as
     * plain text.
     */
    private boolean _isHtmlString(String str){
    	if(str.startsWith(_HTML_TAG_HEAD) && str.endsWith(_HTML_TAG_TAIL))
    		return true;
    	return false;
    }
    /**
     * True only when the name equals the value of the public static ScopeProperty.URL field; a
     * failed lookup is logged.
     */
    private boolean _isScopeURLProperty(String scope_property){
    	if(scope_property == null)
    		return false;
    	String scopePropUrlStr= "";
    	try{
				 Field f = IFxScope.ScopeProperty.class.getField(URL_PRO_STR);
				 f.setAccessible(true);
				 scopePropUrlStr = (String)f.get(null);
			}catch(Exception e){
				_logger.exception(e, this.getClass().getName(), "_isScopeURLProperty");
			}
    	if(scope_property.equals(scopePropUrlStr))
    		return true;
    	return false;
    }
    
	/**
	 * Unified, off-array and unknown subtypes add nothing; base adds " (text)", while block-only
	 * and file-only add " ( text )" with inner spaces.
	 */
	private String _getSubTypeStringofCulham(IMergedScope culhamScope){
					String subtype="";
				
					IMergedScopeSystemConnection.SystemType culhamSystemType = _getSystemSubtype(culhamScope);
		            if(culhamSystemType!=null&& culhamSystemType!=IMergedScopeSystemConnection.SystemType.UNIFIED){		
		            	if (culhamSystemType == IMergedScopeSystemConnection.SystemType.BASE)
		            		subtype= " (" +_bundle.getString("SYSTYPE_BASE") +")";
		            	else if(culhamSystemType==IMergedScopeSystemConnection.SystemType.BLOCKONLY)
		            		subtype= " ( " +_bundle.getString("SYSTYPE_BLOCK") +" )";
		            	else if(culhamSystemType==IMergedScopeSystemConnection.SystemType.FILEONLY)
		            		subtype= " ( " +_bundle.getString("SYSTYPE_FILE") +" )";

		            }
		            return subtype;
    }

/**
 * Resolves a scope property to display text, returning "" (no row) for a null scope or hidden
 * properties. AVNX gateway, Culham and domain member scopes get special cases first; other values
 * are read directly, arrays become HTML lists and names containing "URL" become hosts. Most
 * non-empty results are stored in _propertyMap for _isEqualValue.
 */
private String _getScopeProperty(IFxScope scope,String propertystr)
{
Object value = null;
String retStr="";
if(scope!=null){
	
	
		//handle AVNX gateway scope
	    if(CulhamScopeUtility.isAVNXGateway(scope)){
	    	// The display model falls back to the plain model; these gateway early returns do not
	    	// write _propertyMap.
	    	if(propertystr.equals("DISPLAY_SCOPE_MODEL")){
	    		value = scope.getPropertyValue("DISPLAY_SCOPE_MODEL");
	    		if(value == null){
					value = scope.getPropertyValue("SCOPE_MODEL");
				}
	    		if(value != null){//handle DISPLAY_SCOPE_MODEL
					retStr=value.toString();	            		
				}else{
					_logger.error("Both scope properties MODEL and DISPLAY_MODEL came back NULL.");
				}
	    		return retStr;
	    	}else if(propertystr.equals("SCOPE_MODEL")){
	    		value = scope.getPropertyValue("SCOPE_MODEL");
	    		if(value!=null){
	    			retStr=value.toString();
	    			
	    		}            		
	    		return retStr;
	    	}else if(propertystr.equals("SCOPE_URL")){
	    		return retStr;
	    	}else if(propertystr.equals("SCOPE_SW_REVISION")){
	    		return retStr;
	    	}
	    }
    
	// Culham scopes hide the URL and SCOPE_SW_REVISION rows and derive model and revision rows
	// from the merged scope.
	if(ScopeUtility.isCulhamScope(scope)){//Handle Culham scope
		if(_isScopeURLProperty(propertystr))//exclude URL property
			return retStr;
		else if(propertystr.equals("SCOPE_SW_REVISION")){
			return retStr;
		}
		IMergedScope culhamScope =(IMergedScope)scope;
		if(propertystr.equals("SCOPE_MODEL")){//handle SCOPE_MODEL
			
		value = scope.getPropertyValue(propertystr);
		if(value == null)
			return retStr;
		if(value!=null){
			retStr=value.toString();		            		
		}
		// Example: model "M" on a base system gives "M (" plus the SYSTYPE_BASE text plus ")".
		String subtype = _getSubTypeStringofCulham(culhamScope);
		retStr += subtype;
		_propertyMap.put(propertystr, retStr);
		return retStr;
	}else if(propertystr.equals(BLOCK_VERSION_PRO_NAME)){//handle BLOCK_SW_REVISION
		// Only the first BLOCK child scope is read; no child scopes means no row.
		IFxScope[] scopes = culhamScope.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
		if(scopes==null||scopes.length==0)
			return retStr;
		value =scopes[0].getPropertyValue("SCOPE_SW_REVISION");
		if(value == null)
			return retStr;
		if(value!=null){
			retStr = value.toString();
			_propertyMap.put(propertystr, retStr);
		}
		return retStr;                  		
	} else if(propertystr.equals(FILE_VERSION_PRO_NAME)){//handle FILE_SW_REVISION
			IFxScope[] scopes = culhamScope.getScopesOfType(IMergedScopeConnection.NodeType.FILE);
			if(scopes==null||scopes.length==0)
				return retStr;
			value =scopes[0].getPropertyValue("SCOPE_SW_REVISION");
			if(value == null)
				return retStr;
			if(value!=null){
				retStr = value.toString();
				_propertyMap.put(propertystr, retStr);
			}
			return retStr;
			
	}
	}
	// For a domain member, the URL row lists the CIMOM secure URLs one per HTML line.
	if(this._isScopeURLProperty(propertystr) && (scope instanceof NaviDomainMember)){
		NaviDomainMember domainScope = (NaviDomainMember) scope;
		List<String> _list = new ArrayList();

		List cimomList = domainScope.getCimomSecureURLs();
		for (Iterator it=cimomList.iterator();it.hasNext();){
			String url = it.next().toString();
			String tmp = url;
			// Each URL is turned into its host only when the property name contains "URL";
			// otherwise the full URL is shown.
			if(propertystr.indexOf(URL_PRO_STR) != -1){
				tmp = this._urlToIP(url.toString());
			}
			_list.add(tmp);
		}

		retStr = this._strListToHtmlString(_list);
		_propertyMap.put(propertystr, retStr);
		return retStr;
	}
	
	Object tmpValue = null;
	// On a gateway, FileURLs reads SCOPE_URL and FILE_SW_REVISION reads SCOPE_SW_REVISION; other
	// names are read unchanged.
	if(CulhamScopeUtility.isAVNXGateway(scope)){
		if(propertystr.equals(FILE_URL_PRO_NAME))
	    tmpValue = scope.getPropertyValue("SCOPE_URL");
	    else if(propertystr.equals(FILE_VERSION_PRO_NAME))
			tmpValue =scope.getPropertyValue("SCOPE_SW_REVISION");
	    else tmpValue= scope.getPropertyValue(propertystr);

	}else{
		tmpValue = scope.getPropertyValue(propertystr);
	}
	if(tmpValue!= null) {
		// Array values are cast to Object[] and shown one element per HTML line, with URL elements
		// reduced to hosts.
		if(tmpValue.getClass().isArray()){//handle array
			Object[] arrayObj = (Object[]) tmpValue;
			List<String> list = new ArrayList<String>();
			for(Object o:arrayObj){
				String tmp = o.toString();
				if(propertystr.indexOf(URL_PRO_STR) != -1){
					tmp = this._urlToIP(o.toString());
				}
				list.add(tmp);
			}
			retStr = this._strListToHtmlString(list);
		}else{
			retStr=tmpValue.toString();
			if(propertystr.indexOf(URL_PRO_STR) != -1){
				retStr = this._urlToIP(retStr);
			}
			
		}
		// Stores exactly what is displayed, so a later comparison matches only if the new value
		// renders the same.
		_propertyMap.put(propertystr, retStr);
	}
}
    return retStr;
}
    
/**
 * Recomputes every item's value for the given scope and compares it with the stored string; an
 * empty list gives true, and a property never stored compares unequal. The recomputation also
 * overwrites _propertyMap with the new values.
 */
private boolean _isEqualValue(IFxScope scope){
	boolean retValue = true;
	synchronized(_propertyMap){
	    if(_scopeInfoList != null){
	    	for (ScopeInfoItem sii:_scopeInfoList) {
		            if (sii != null) {
		                String scope_property = sii.getScopeProperty();
		                String shownValue = this._propertyMap.get(scope_property);
		                String propValue = _getScopeProperty(scope, scope_property);
		                retValue = retValue && (propValue.equals(shownValue));
	            }
	        }
	    }
    }
    return retValue;
}

/**
 * Shortens one value label to fit colWidth, keeping the full text as its tooltip. Using the
 * label's average character width, e.g. 200 pixels over 20 characters is 10 (integer division);
 * floor(125/10) = 12, so 12 - 3 = 9 characters are kept plus "...".
 */
private void _handleStringTrucation(double colWidth,FxLabel lableValue){
	if(lableValue== null)
		return ;
	String slable = lableValue.getText();
	if(slable.length()== 0)
		return;
	FontMetrics fontMetrix = lableValue.getFontMetrics(this._font);
	String szStr=slable;
	int totalWidthvalue = fontMetrix.stringWidth(szStr);

	  // HTML labels are truncated line by line, and the tooltip receives the whole original HTML
	  // string.
	  if(_isHtmlString(szStr)){
		  List<String> htmlStrList = _htmlToStringList(szStr);
		  
		  List<String> _list = new ArrayList<String>();
		  for(Iterator it=htmlStrList.iterator();it.hasNext();) {
			  String str = (String) it.next();
				int lineWdh=fontMetrix.stringWidth(str);
	            if( lineWdh > colWidth ){

	                int eachWidth=(int)Math.floor(colWidth/(lineWdh/str.length()));

	                // At least one character is always kept when the string is non-empty, even if
	                // the ellipsis alone would exceed the width.
	                int charNum=Math.max(eachWidth-_TRUCATION_STRING.length(), Math.min( 1, str.length() ));

	                slable = str.substring(0,charNum)+_TRUCATION_STRING;
	                _list.add(slable);
	            }else{
	            	_list.add(str);
	            }
       }
		  lableValue.setText(_strListToHtmlString(_list));
		  lableValue.setToolTipText(szStr);
	}else
	if(totalWidthvalue > colWidth){
            int eachWidth=(int)Math.floor(colWidth/(totalWidthvalue/szStr.length()));
            int charNum=Math.max(eachWidth-_TRUCATION_STRING.length(), Math.min( 1, szStr.length() ));
            String slableStrs[] = new String[2];

            slableStrs[0]=szStr.substring(0,charNum)+_TRUCATION_STRING;
            slableStrs[1]=szStr;
            lableValue.setText(slableStrs[0]);
            lableValue.setToolTipText(slableStrs[1]);
     }
}

    
/**
 * Rows appear in the order of the scopeinfoitem children; a null list from the loader leaves the
 * list empty.
 */
private void _setScopeInfoList(Node rootNode){
	    String tagNames = "scopeinfoitem";
        this._scopeInfoList = new ArrayList<ScopeInfoItem>();
	    List _list = FxXMLLoader.getChildNodesByTagName(rootNode, tagNames);
	    if(_list != null){
	    	for (Iterator it=_list.iterator();it.hasNext();){
	    		Node n = (Node) it.next();
	    		String resource_key = FxXMLLoader.getAttributeValue(n, "resource_key");
	    		String scope_property = FxXMLLoader.getAttributeValue(n, "scope_property");
	    		this._scopeInfoList.add(new ScopeInfoItem(resource_key, scope_property));
	    	}
	    }
	}

	/**
	 * Maps the SCOPE_SUBTYPE string to a system type; a missing or unrecognized subtype gives
	 * null.
	 */
	private IMergedScopeSystemConnection.SystemType _getSystemSubtype(IFxScope serviceScope)
	{
		IMergedScopeSystemConnection.SystemType culhamSystemType = null;
		String scopeSubtype = (String)serviceScope.getPropertyValue("SCOPE_SUBTYPE");
		if (scopeSubtype != null)
        {                		
        	if (scopeSubtype.equals("blockOnly"))		 
        		culhamSystemType = IMergedScopeSystemConnection.SystemType.BLOCKONLY;
        	else if (scopeSubtype.equals("fileOnly"))		 
        		culhamSystemType = IMergedScopeSystemConnection.SystemType.FILEONLY;
        	else if (scopeSubtype.equals("unified"))		 
        		culhamSystemType = IMergedScopeSystemConnection.SystemType.UNIFIED;
        	else if (scopeSubtype.equals("base"))		 
        		culhamSystemType = IMergedScopeSystemConnection.SystemType.BASE;
        	else if (scopeSubtype.equals("offArray"))		 
        		culhamSystemType = IMergedScopeSystemConnection.SystemType.OFFARRAY;
        }
		return culhamSystemType;
	}

}
