package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxTokenizer;
import com.emc.utilities.cim.IFxProperty;

import java.text.DecimalFormat;
import java.text.MessageFormat;

import org.w3c.dom.Node;

/**
 * Builds a tree node's label from attributes of its XML definition. The label is a localized key
 * prefix followed by text made from the node object's properties.
 */
public class NaviNodeLabelBuilder
{
	// Private members
	private DefaultNaviNodeDisplayBuilder _displayBuilder = null;
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	// Static strings
	protected static final String CHANGE_PROPERTIES = "CHANGE_PROPERTIES";
	protected static final String LABEL_PROPERTIES = "LABEL_DISPLAY_PROPERTIES";
	protected static final String LABEL_PROPERTIES_FILTER = "LABEL_PROPERTIES_FILTER";
	protected static final String LABEL_KEY = "LABEL_KEY";
	protected static final String LABEL_HELPER_PROPERTIES = "LABEL_HELPER_PROPERTIES";
	
	// Protected members
	protected String _labelKey = null;
	protected String _labelProps = null;
	protected String _labelPropertiesFilter = null;
	protected String _labelHelperProperties = null;
	protected String _changeProps = null;
	protected static IFxCoreLogger _logger;

	static {
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(NaviNodeLabelBuilder.class.getName());
	}
	
	
	/////////////////////////////////////////////////////////////////
	// Public methods
	/////////////////////////////////////////////////////////////////
	
	
	public NaviNodeLabelBuilder(Node node, DefaultNaviNodeDisplayBuilder dispBuilder) {
	    // The display builder must be set before the label key is resolved, because the key is
	    // localized through it.
	    _displayBuilder = dispBuilder;
	    
		_labelProps = FxXMLLoader.getAttributeValue(node, LABEL_PROPERTIES);
		_labelPropertiesFilter = FxXMLLoader.getAttributeValue(node, LABEL_PROPERTIES_FILTER);
		// The order matters here. The raw key is read first, then swapped for a version-specific
		// key, and only then localized. Localizing first would hide the raw key from the version
		// check.
		_labelKey = FxXMLLoader.getAttributeValue(node, LABEL_KEY);
		
		// Get the label key that will actually be used, assuming it was read in from above
		_labelKey = _getActualLabelKey();
		
		// Localize the label key
		_labelKey = dispBuilder.getLocalizedValue(_labelKey);
		
		_labelHelperProperties = FxXMLLoader.getAttributeValue(node, LABEL_HELPER_PROPERTIES);
		_changeProps = FxXMLLoader.getAttributeValue(node, CHANGE_PROPERTIES);
	}


	/**
	 * Returns the label property array parsed from the definition in the xml.
	 * @return String[]
	 */
	public String[] getLabelProperties() {
		// The list is split on "," only, with no trimming, so spaces around names stay part of
		// each name. Returns null when the attribute is missing.
		if(_labelProps != null) { return _labelProps.split(","); }
		else { return null; }
	}        
	
	/**
	 * Returns the label helper property array parsed from the definition in the xml.
	 * @return String[]
	 */
	public String[] getLabelHelperProperties() {
		if(_labelHelperProperties != null) { return _labelHelperProperties.split(","); }
		else { return null; }
	}

	/**
	 * Returns the change property array parsed from the definition in the xml.
	 * @return String[]
	 */
	public String[] getChangeProperties() {
		if(_changeProps != null) { return _changeProps.split(","); }
		else { return null; }
    }

	/**
	 * Loads the label based on Label Properties and label key.
	 */
	protected String loadLabel(){		
	    /////////////////////////////////////////////////////////////
	    // The label of a tree node is built by appending 
	    // a) the label key (used as a prefix)
	    // b) the label properties
	    /////////////////////////////////////////////////////////////
	    
		
	    INaviObject ndo = _displayBuilder.getNaviObject();
		// If anything below throws, this empty buffer is what gets returned, so a failed build
		// shows an empty label.
		StringBuffer labelBuffer = new StringBuffer();
		String newFolderName = "";
		String prefix = _labelKey;		
		
		try {
		    // With no node object there are no properties to show, and the already-localized key
		    // is looked up once more as a resource.
		    if(null == ndo) { 
		        if(null != prefix) {
		            // Label key is a resource, in this case
		            return JNfxResourceManager.getInstance().getString(prefix);
		        }
		        else {
		            _logger.log(FxCoreLevel.ERROR, "Label key missing for the node");
		            return newFolderName.toString();
		        }		                     
		    }     		    
            // Create the label from the properties of the ndo
            if(null != _labelProps && _labelPropertiesFilter != null) {
				newFolderName = createLabel(ndo, _labelProps, _labelPropertiesFilter);
			}
						
			// Now build the label from the prefix and the properties
			if(null != newFolderName){
				if(null == prefix) {
				    labelBuffer = new StringBuffer(newFolderName);
				}
				else {
				    labelBuffer = new StringBuffer(prefix);
				    labelBuffer.append(" ").append(newFolderName);
				}
				
				// Drop an empty trailing bracket pair
				if(labelBuffer != null && labelBuffer.toString().endsWith("[]")) {
					labelBuffer = labelBuffer.delete(labelBuffer.length() - 2, labelBuffer.length());
				}
			}			
		}  // end try		
		catch(Exception e) {	
		    _logger.log(FxCoreLevel.ERROR, "Error creating  Display Builder", e);		    
		}
		return labelBuffer.toString();
	} // end method loadLabel()
	
	
	/////////////////////////////////////////////////////////////////
	// Protected methods
	/////////////////////////////////////////////////////////////////
	
	
	/**
	 * <p>
	 * Creates a string label displaying the information for a node.
	 * This version assumes that the properties associated do NOT contain
	 * separation strings to be used. 
	 * </p>
	 * @param ndo The naviobject whose property info will be used to create the new label.
	 * @param labelProps The names of the properties to be used.
	 * @param labelListProp The properties to be used in conjuction with the labelProps.  
	 */
	protected static String createLabel(INaviObject ndo, 
	                                    String  labelProps, 
	                                    String  labelListProp) {
	    
	    // Both flags are used as booleans. isDataInBracket is never cleared once a "[" or "("
	    // token sets it, so every later item uses "; " separators, even after the closing token.
	    int isDataInBracket = 0;
	    int sepNeeded = 0;
	    
	    StringBuffer labelBuf = new StringBuffer("");
	    // Each filter token says how to render one property. pIdx walks the property names, and
	    // only value tokens advance it. Bracket tokens do not. Example: props "Name,Id" with
	    // filter "None,[,Hex,]", Name "LUN 5" and Id 26 give "LUN 5 [0x1a]".
	    String[] propString = labelProps.split(",");
	    String[] tokens = labelListProp.split(",");
	    int pIdx = 0;
	    int preTxtBoolShown = 0;

	    
	    // Outside a bracket, an item gets a leading space unless it is the first property. Inside
	    // one, the first item gets no separator and each later one gets "; ".
	    for(int idx = 0; idx < tokens.length; idx++){
	        if((tokens[idx]).equals("None")){
	            String str = null;
	            try{
	                // When there are more value tokens than property names, this index throws and
	                // the exception is caught below.
	                IFxProperty prop = ndo.getProperty(propString[pIdx]);
	                if(prop != null) {
	                    str = prop.getDisplayBuilder().getLocalizedText();
	                }
	                
	            }
	            catch(Exception e){
	                _logger.log(FxCoreLevel.ERROR, "Unable to get label property in createLabel", e);
	                
	                // Done with this property
	                pIdx++;
	                
	                continue;
	            }		    
			    
			    // An empty or missing value is skipped completely, so it adds no separator.
			    if (null == str ||  str.length() == 0)
			    {
			    	_logger.log(FxCoreLevel.WARNING, "Unable to get label property:");

			        // proceed to next property.
			        pIdx++;
			        continue;
			    }
			    
                if (isDataInBracket != 0) {
                    if (sepNeeded != 0) { 
                        labelBuf.append("; "); 
                    }
                    else { sepNeeded = 1; }
                }
                else {
                    if(str.length() != 0 && pIdx != 0){
                		// put a space ahead if not first property
                        labelBuf.append(" ");
                	}
                }
				
				labelBuf.append(str);
                
				// proceed to next property.
				pIdx++;
			}
			// construct a Hex based on Int.
			else if((tokens[idx]).equals("Hex"))				
			{
				// Get the hexadecimal id from the property
				try
				{
				    int hexVal = ndo.getPropertyByName(propString[pIdx]).getValue().getAsInt();
					String hexStr = _getHexId(hexVal);
					if ((hexStr == null) || hexStr.length() == 0)
						{
						}
					else
					{
				    if (isDataInBracket != 0) {
				        if (sepNeeded != 0) { labelBuf.append("; "); }
                        else { sepNeeded = 1; }
                    }
                    else {
                        if(hexStr.length() != 0 && pIdx != 0){
                    		// put a space ahead if not first property
                            labelBuf.append(" ");
                    	}
                    }
					
					labelBuf.append(hexStr);
				}
				}
				catch(Exception e) {
					_logger.log(FxCoreLevel.WARNING, "Unable to get label property:",e);
				}
				pIdx++;
				
			}
			else if(tokens[idx].startsWith("RES(")) {
				// resource id string
				// get the property
				String resStr = _getResourceTagAsString(ndo, tokens[idx], propString[pIdx]);
				if (resStr != null) {
				    if (isDataInBracket != 0) {
				        if (resStr == null || resStr.length() == 0) {
				            // null resStr or empty string. ignore it!!!
				        }
				        else {
				            if (sepNeeded != 0) { labelBuf.append("; "); }
                            else { sepNeeded = 1; }
			            }
				    }
                    else {
                        if(resStr.length() != 0 && pIdx != 0){
                    		// put a space ahead if not first property
                            labelBuf.append(" ");
                    	}
                    }
					labelBuf.append(resStr);
				}
				pIdx++;		
            }
            else if (tokens[idx].startsWith("RESCOMP(")) {
                // resource composite string
				String tokenStr;
                boolean itemFound = false;
                String propValStr = null;
				try
				{
                    // get the first property
					propValStr = ndo.getPropertyByName(propString[pIdx]).getValue().toString();
                    itemFound = true;
				}
				catch(Exception e)
				{
					_logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
				}

				try
				{
				String tmpStr = tokens[idx].substring(tokens[idx].indexOf("(")+1,
				                                  tokens[idx].lastIndexOf(")"));

				String [] sub = JNfxTokenizer.tokenizer(tmpStr, ":");
				
                if ((itemFound == false) || (propValStr.compareTo("0") == 0)) {
					try
					{
                        // check first
                        
                        if ((propValStr.compareTo("0") == 0) && (sub.length >= 3)) {
                            // get the third property
                            propValStr = ndo.getPropertyByName(sub[2]).getValue().toString();
                            // extract out the deviceType 
                            int index = propValStr.indexOf(" ");
                            if (index != -1) {
                               propValStr = propValStr.substring(0,index);
                            }
                            itemFound = true;
                        }
                    }
                    catch(Exception e) {
                        _logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
                    }
                    try
                    {
                        // check first
                        
                        if (itemFound == false) {
                            // get the second property
                            propValStr = ndo.getPropertyByName(sub[1]).getValue().toString();
                            itemFound = true;
                        }
                    }
                    catch(Exception e) {
                            _logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
                    }                    
                    
                    try
                    {
                        // check second
                        if ((propValStr == null) && (sub.length >= 3)) {
                            // get the third property
                            propValStr = ndo.getPropertyByName(sub[2]).getValue().toString();
                            itemFound = true;
                        }
                    }
                    catch(Exception e) {
                            _logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
                    }	
                }
	
                // The key is looked up like a RES token. PREFIX and "_" are joined with the value,
                // for example "PREFIX_3". If that key is missing, the lookup falls back to
                // "PREFIX_".
                String[] resTokens = JNfxTokenizer.tokenizer(sub[0], ";");

				JNfxResourceManager resourceMgr = new JNfxResourceManager(resTokens[0]);
				
                Object[] parms = new Object[] { resTokens[1], "_", propValStr };
				if(resourceMgr != null && resourceMgr.isPackageBundleSet())
				{
					String noResString = MessageFormat.format("{0}{1}{2}", parms);
					tokenStr = resourceMgr.getString(MessageFormat.format("{0}{1}{2}", parms));
					if ((tokenStr == null) || tokenStr.equals(noResString)) {
                        tokenStr = resourceMgr.getString(MessageFormat.format("{0}{1}", parms));
                    }


                    if (isDataInBracket != 0 && tokenStr != null && tokenStr.length() != 0) {
                        if (sepNeeded != 0) { labelBuf.append("; "); }
                        else { sepNeeded = 1; }
                    }
                    else if(tokenStr.length() != 0 && pIdx != 0){
                        // put a space ahead if not first property
                        labelBuf.append(" ");
                    }
                    labelBuf.append(tokenStr);
                }
                sub = null;
				}
				catch(Exception e)
				{
					_logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
				}
                pIdx++;		
            }
            
            else if (((preTxtBoolShown == 0) && tokens[idx].startsWith("TXTBOOL")) ||
                     (tokens[idx].startsWith("PRETXTBOOL"))) {
                // boolean parsing 
				String tokenStr;
                String a_str = null;
                String[] strarr = null;
                boolean value;
				try
				{
					value = ndo.getPropertyByName(propString[pIdx]).getValue().getAsBool();
				}
				catch(Exception e)
				{
					JNfxLog.DEBUG("Unable to get TXTBOOL label property: " +
                                  e.toString(),
                                  "JNfxTreeNodeInfo.updateLabel()");
					// proceed to next property.
					pIdx++;
					continue;
				}
				
				try
				{
					tokenStr = tokens[idx];
					// Token form: TXTBOOL(trueEntry:falseEntry). The property's boolean value
					// picks index 0 for true and 1 for false.
					a_str = tokenStr.substring(tokenStr.indexOf("(")+1, tokenStr.lastIndexOf(")"));
				}
				catch(Exception e)
				{
					_logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
				}
				if (a_str != null){
                    strarr = JNfxTokenizer.tokenizer(a_str, ":");
				}
				
				String propStr = null;
				if(strarr != null)
				{
					int nIdx = value ? 0 : 1;

					if ((tokens[idx].startsWith("PRETXTBOOL")) && (value)) {
                        // set a flag for pre-text string to avoid repeated
                                // repeatation!!!!
                        preTxtBoolShown = 1;
					}


					if (isDataInBracket != 0) {
                        if (sepNeeded != 0) {
                            // null propStr or empty string. ignore it!!!
                            if (strarr[nIdx].equals(" ") || strarr[nIdx].length() == 0){}
                            else if (strarr[nIdx].compareToIgnoreCase("(None)") == 0){}
                            else {
                                labelBuf.append("; ");
                            }
                        }
                        else {
                            // a "(None)" text does not start the separated list
                            if (strarr[nIdx].compareToIgnoreCase("(None)") == 0){}
                            else {
                                sepNeeded = 1;
                            }
                        }
                    }


                    // A quoted entry names another property. 'p'(resA|resB) shows resA or resB
                    // depending on p's boolean value. Plain 'p' looks up p's string value as a
                    // resource and wraps it in "[...]".
                    if (strarr[nIdx].startsWith("'")) {
                        a_str = "";
                        String infoStr = "";
                        try
                        {
                            tokenStr = strarr[nIdx].substring(1, strarr[nIdx].lastIndexOf("'"));
                            if (tokenStr.length() != 0) {
                                String pStr;
                                if (strarr[nIdx].indexOf("(") != -1) {
                                    boolean mytyla = ndo.getPropertyByName(tokenStr).getValue().getAsBool();
                                    tokenStr = strarr[nIdx].substring(strarr[nIdx].indexOf("(")+1, strarr[nIdx].indexOf("|"));
                                    pStr = strarr[nIdx].substring(strarr[nIdx].indexOf("|")+1, strarr[nIdx].lastIndexOf(")"));
                                    if (mytyla) {
                                        labelBuf.append(_getStringFromResource(tokenStr));
                                    }
                                    else {
                                        labelBuf.append(_getStringFromResource(pStr));
                                    }
                                }
                                else {
                                    pStr = ndo.getPropertyByName(tokenStr).getValue().getAsString();
                                    if (pStr.length() != 0 && !pStr.equals(" ")) {
                                        infoStr = _getStringFromResource(pStr);
                                        labelBuf.append("[").append(infoStr).append("]");
                                    }
                                }
                            }
                        }
                        catch(Exception e)
                        {
                            _logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
                        }
                    }
                    else 
                    if (strarr[nIdx].equals(" ") || strarr[nIdx].length() == 0){}
                    else {
                        tokenStr = null;
                        try
                        {
                            // Any other non-blank entry is a "(bundle;key)" resource reference.
                            tokenStr = strarr[nIdx].substring(strarr[nIdx].indexOf("(")+1, strarr[nIdx].lastIndexOf(")"));
                        }
                        catch(Exception e)
                        {
                            _logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
                        }
				
				        if(tokenStr != null) {
                            propStr = _getStringFromResource(tokenStr);
                        }
                        else {
                            propStr = "";
				        }

				        labelBuf.append(propStr);
			        }
				// proceed to next property.
				pIdx++;
				}
			}
            else if (tokens[idx].equals("TEXT")) {
                // For TEXT, the property list entry is itself a "bundle;key" resource spec and is
                // never read from the node.
                String propStr = _getStringFromResource(propString[pIdx]);
                labelBuf.append(propStr);
                // proceed to next property.
                pIdx++;
			}
			else if((tokens[idx]).startsWith("DNum"))
			{
				double num = -1.0;
				// The mask is the text between the first "(" and the last ")", for example
				// DNum(#.##).
				String mask = tokens[idx].substring(
				                     tokens[idx].indexOf("(") + 1, tokens[idx].lastIndexOf(")"));
				DecimalFormat df = new DecimalFormat(mask);
				
				try
				{
					num = ndo.getPropertyByName(propString[pIdx]).getValue().getAsDouble();
			}
				catch(Exception e) {
					_logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
					
					// Proceed to next property
					pIdx++;
					continue;
				}
				
				// Negative values are left out of the label. The -1.0 default is never checked,
				// because a failed read skips ahead with continue.
				if (num >= 0)
				{
				    if (isDataInBracket != 0) {
                        if (sepNeeded != 0) { labelBuf.append("; "); }
                        else { sepNeeded = 1; }
                    }
                    else {
                        if(pIdx != 0){
                    		// put a space ahead if not first property
                            labelBuf.append(" ");
                    	}
                    }
                    
                    // a plain "###" mask is shown as an integer
                    if (mask.equals("###")) {
                        // The cast truncates, so 3.7 shows as 3. DecimalFormat("###") would round
                        // it to 4 instead.
                        labelBuf.append((int)num);
                    }
                    else {
					    labelBuf.append(df.format(num));
				    }
				}
				else {
					_logger.log(FxCoreLevel.WARNING, "Unable to get label property:");
				}
				pIdx++;
			}
			
			// construct a string by looking up a list.
			else if((tokens[idx]).startsWith("TXLIST"))
			{
				// Token form: TXLIST(value:resource:value:resource...). The entry after each match
				// is shown. Every position is compared, so a resource entry can also match.
				String tmpStr = tokens[idx].substring(tokens[idx].indexOf("(") + 1, tokens[idx].lastIndexOf(")"));
				
				String[] list = JNfxTokenizer.tokenizer(tmpStr,":");
			    String tmp = null;
			    
				try
				{
				    IFxProperty prop = ndo.getProperty(propString[pIdx]);
				    if(prop != null) {
				        tmp = prop.getDisplayBuilder().getLocalizedText();
				    }
				}
				catch(Exception e)
				{
					_logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);
					
					// Proceed to next property
					pIdx++;
					continue;
				}

				if(tmp != null)
				{					
					for(int i = 0; i < list.length; i++)
					{
						if((list[i]).equals(tmp) && (i+1) < list.length)
						{
							if (isDataInBracket != 0) {
								if (sepNeeded != 0) { labelBuf.append("; "); }
								else { sepNeeded = 1; }
								labelBuf.append(_getStringFromResource(list[i+1]));
							}
							else {
								labelBuf.append(_getStringFromResource(list[i+1]));
							}
						}
					}
				}
				// proceed to next property.
				pIdx++;
			}

            else if (tokens[idx].startsWith("BOOLRES")) {
                // Token form: BOOLRES(trueRes:falseSpec). falseSpec is 'prop'RES(bundle;PREFIX),
                // and it is resolved through that property's value.
                String a_str = tokens[idx].substring(tokens[idx].indexOf("(") + 1, tokens[idx].lastIndexOf(")"));
                String[] strarr = JNfxTokenizer.tokenizer(a_str, ":");
                boolean value;
                int nIdx = 0;
                try
                {
                        value = ndo.getPropertyByName(propString[pIdx]).getValue().getAsBool();
                        nIdx = value ? 0 : 1;
                }
                catch(Exception e) {
                        _logger.log(FxCoreLevel.ERROR, "Unable to get label property:",e);

                        // Proceed to next property
                        pIdx++;
                        continue;
                }

                String tr = null;
                String tk1 = strarr[nIdx];
                if (value) {
                    tr = _getStringFromResource(tk1);
                }
                else {// must be false
                    // tk2 is the property name between the first and last quote. tk3 is the RES
                    // tag from after the last quote through the last ")".
                    String tk2 = tk1.substring(tk1.indexOf("'") + 1, tk1.lastIndexOf("'"));
                    String tk3 = tk1.substring(tk1.lastIndexOf("'") + 1, tk1.lastIndexOf(")") + 1);
                    tr = _getResourceTagAsString(ndo, tk3, tk2);
                }
				if (tr != null) {
                    if (isDataInBracket != 0) {
                        if (tr == null || tr.length() == 0) {
                            // null str or empty string. ignore it!!!
                        }
                        else {
                            if (sepNeeded != 0) { labelBuf.append("; "); }
					        else { sepNeeded = 1; }
				        }
                    }
                    else {
                        if(tr.length() != 0 && pIdx != 0){
                            // put a space ahead if not first property
                            labelBuf.append(" ");
                        }
                    }

                    labelBuf.append(tr);
                }
                pIdx++;
            }
            
            else if(tokens[idx].equals("[") || tokens[idx].equals("("))
            {
				// An opening bracket does not consume a property, and it turns on "; " separators
				// for the rest of the tokens.
				if(pIdx != 0){
        		// put a space ahead if not first property
                    labelBuf.append(" ");
            	}
                isDataInBracket = 1;
				labelBuf.append(tokens[idx]);
			}
			else if(tokens[idx].equals("]") || tokens[idx].equals(")"))
            {
				labelBuf.append(tokens[idx]);
			}
			else {
				// Unknown tokens still consume a property name, so the names stay aligned with the
				// remaining tokens.
				pIdx++;
			}
		}
		return labelBuf.toString();
	}

    
	
	
    /////////////////////////////////////////////////////////////////
	// Private methods
	/////////////////////////////////////////////////////////////////
	

	private String _getActualLabelKey() {
		String newLabelKey = _labelKey;
		INaviObject cim = NaviScope.getSelectedSubsystemScope();
		// The folder key is renamed only when the selected subsystem's CIMOM is version 7.32.0 or
		// later. The new key is then localized by the constructor.
		if((_versionManager.IsCimomAtLeastVersion(cim, "7.32.0")) &&
		   (null != newLabelKey) && (newLabelKey.equals("SNAPVIEW_SNAPSHOTS_NODE_FOLDER"))){
			newLabelKey = "SNAPVIEW_SNAPSHOTS_NEW_NODE_FOLDER";
		}
		return newLabelKey;
	}

	/**
	 * Nodes may display a hexadecimal value of an integer parameter
	 * in their labels.  This method returns a formatted string.
	 * @param in An int to be returned as a string
	 * @return A hexadecimal string representation of the same value
	 * as the inputted integer.
	 */
	private static String _getHexId(int in)
	{
		// The "0x" prefix means the result is never empty.
		StringBuffer sbid = new StringBuffer("0x");

			try
			{
			    StringBuffer sb = new StringBuffer(Integer.toHexString(in));
				// The result is padded to at least two digits: 10 gives "0x0a". Negative values
				// keep all eight digits, so -1 gives "0xffffffff".
				if(sb.length() < 2){
                    sb.insert(0, "0");
                }
                sbid.append(sb);
			}
			catch (Exception ne) {
				_logger.log(FxCoreLevel.ERROR, "Error creating  Display Builder", ne);
			}			
		return sbid.toString();
	}


	/**
	 * Tag form: RES(bundle;PREFIX). Tries the key PREFIX_value first and then PREFIX_. Returns
	 * null if the bundle is not set or anything throws.
	 */
	private static String _getResourceTagAsString(INaviObject ndo,
                                            String tag,
                                            String property) {
        String resStr = null;
        Object streob = null;
        try {
            streob = ndo.getPropertyByName(property).getValue();
            String tmpStr = streob.toString();
            String tmpTag = tag.substring(tag.indexOf("(") + 1,
                                          tag.lastIndexOf(")"));
            String[] tmps = JNfxTokenizer.tokenizer(tmpTag, ";");
			
			JNfxResourceManager resourceMgr = new JNfxResourceManager(tmps[0]); 
			
            Object[] parms = new Object[] { tmps[1], "_", tmpStr };
			
			if(resourceMgr != null && resourceMgr.isPackageBundleSet())
			{
				String noResString = MessageFormat.format("{0}{1}{2}", parms);
				resStr = resourceMgr.getString(MessageFormat.format("{0}{1}{2}", parms));
				// A missing key comes back unchanged from the lookup, so that case is treated the
				// same as null.
				if ((resStr == null) || resStr.equals(noResString)) {
                    resStr = resourceMgr.getString(MessageFormat.format("{0}{1}", parms));
                }

			}
			
            tmps = null;
        }
        catch(Exception ne) {
            _logger.log(FxCoreLevel.ERROR, "Unable to get property", ne);
        }
        finally {
            streob = null;
        }
        return resStr;
    }

    /**
     * For a label containing text that was specified from a resource,
     * retrieve that text that may have changed due to changes in the language setting
     * @param res Specifies the name of the resource bundle and the resource to
     * extract from the bundle
     * @return A String object containing the name of the extracted resource.
     * An empty string is returned if the resource cannot be found.
     */
    private static String _getStringFromResource(String res) {
        // init the value
        String resStr = null;
        JNfxResourceManager resourceMgr = null;
        
        // "None" stands for no text
        if(res.equals("None")) { return ""; }
        
        // Accepts both "(bundle;key)" and "bundle;key".
        if(res.startsWith("(")) {
            res = res.substring(res.indexOf("(") + 1, res.lastIndexOf(")"));
        }
        
        String[] tokens = JNfxTokenizer.tokenizer(res, ";");
        
        // A spec without both a bundle and a key gives "" rather than throwing.
        if (tokens.length < 2) {
        	// malformed request. log error and return
        	_logger.log(FxCoreLevel.INFO, "Expecting a string pair of filename and key. " + res);
        	return "";
        }
        
        // create the resource manager
        resourceMgr = new JNfxResourceManager(tokens[0]);
        
		if(resourceMgr == null) {
			// cannot get a Resource manager. log error and return
			_logger.log(FxCoreLevel.ERROR, "Could not create Resource Manager.");
			return "";
		}
		Object[] parms = new Object[] { tokens[1] };
		
		if(resourceMgr.isPackageBundleSet())
		{
			resStr = resourceMgr.getString(MessageFormat.format("{0}", parms));	
		}
		
		if (resStr == null)
		{
			return "";
		}
		
		// the key itself comes back when the resource is missing
		if (resStr.equals(parms[0])) {
			return "";
		}
    
		return resStr;
    }

}
