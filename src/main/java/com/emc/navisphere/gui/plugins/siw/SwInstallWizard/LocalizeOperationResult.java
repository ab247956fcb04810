package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxDOMParser;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class loads the SMS.xml and provide the localized operation result string.
 * 
 */
public class LocalizeOperationResult
{
    
    private JNfxResourceManager _rscMgr;
    private Map<String,String> _NDUOprResultStr;
    private final String _SMSConfigPath = "SMS/SMS.xml";
    private final String _OperationFailed = "Operation Failed : ";
    private final String _seperatorChar = ":";
    private final char _space = ' ';
    private final String EVENT_CODE_START = "(0x";
    private final String EVENT_CODE_END = ")";
    

    /**
     * Default Constructor
     * @throws Exception
     */
    public LocalizeOperationResult() throws Exception
    {
        _rscMgr = new JNfxResourceManager("SMSRsc");
        // Maps each "resultString" child of the first document node: attribute "value" is the key,
        // "tag" is the resource key. Both are trimmed. A missing attribute reads as "". For a
        // duplicate key the later element wins.
        _NDUOprResultStr = new HashMap<String, String>();
        
        
        try
        {
            // Initialize the document.
            JNfxDOMParser _SMSParser = new JNfxDOMParser(_SMSConfigPath);

    
            // Get the head of XML file.
            Node _smsHeadNode = _SMSParser.getDocument().getFirstChild();
            // Get the root children list.
            NodeList _rootNodeList = _smsHeadNode.getChildNodes();
    
            // Traverse through all the values
            for (int i= 0; i < _rootNodeList.getLength(); i++)
            {
                Node _curNode = _rootNodeList.item(i);
                
                if(_curNode.getNodeName().equals("resultString"))
                {
                    String _key = _getValue(_curNode, "value").trim();
                    String _value = _getValue(_curNode, "tag").trim();                    

                    _NDUOprResultStr.put(_key,_value);
                }
            }
        }
        catch(Exception exp)
        {
             JNfxLog.ERROR("Exception creating : _SMSParser" + exp , "LocalizeOperationResult:LocalizeOperationResult");
             // Rethrown after logging, so a missing or unreadable file fails construction.
             throw exp;
        }
        
    }
    
    /**
     * This method accepts the operation result String and then provide the
     * localized operation String with Storage Processor name.
     * 
     * @param opearationResult
     *            operation Result e.g. SPA:Trespassing(0x7686876)
     * @return LocalizedOperationResult localized operation Result
     */
    public String getLocalizedOperationWithSPString(String opearationResult)
    {
        // find the index of seperator char.
        int _statIndex = opearationResult.indexOf(_seperatorChar);   
        
        // Used to append the SP name along seperator.
        StringBuilder _statusPrefix = new StringBuilder("");
        
        // We found the SP String lets store it to be appened later on.
        if (_statIndex != -1)
        {
            // increament to count the sperator char too.
            _statIndex = _statIndex + 1;           
            
            // The prefix keeps everything up to and including the first ':' plus any spaces after
            // it, e.g. "SPA:  Trespassing(0x1)" gives "SPA:  ". Without a ':' the prefix is "".
            _statusPrefix.append(opearationResult.substring(0, _statIndex));
            
            // get next char after seperator if its space add it to _statusPrefix.
            while(_statIndex < opearationResult.length() && opearationResult.charAt(_statIndex) == _space)
            {
                 _statusPrefix.append(_space);
                 ++_statIndex;
            }
        }
        
        //Code for Extracting EventCode
        String _eventCode = "";
        int _eventCodeStart = opearationResult.indexOf(EVENT_CODE_START);
        int _eventCodeEnd = opearationResult.indexOf(EVENT_CODE_END,_eventCodeStart);
 
        if (_eventCodeStart != -1)
        {
            // Starts after "(", so "SPA:Trespassing(0x7686876)" yields "0x7686876". A ")" must
            // follow "(0x"; otherwise the end index is -1 and substring throws.
            _eventCode = opearationResult.substring(_eventCodeStart + 1, _eventCodeEnd);
        }
        // The SP prefix is passed as both prefix and replacement, so it stays unlocalized at the
        // front.
        return _getLocalizedStatusString(_statusPrefix.toString(),_statusPrefix.toString(), opearationResult,_eventCode);
    }
 
    /**
     * This is a wrapper function which returns the localized string for the
     * operation result like this "Operation Failed :: Trespassing LUNs failed
     * Failed to complete trespass".
     * 
     * @param opearationResult
     *            operation Result e.g. Operation Failed : Trespassing LUNs
     *            failed Failed to complete trespass
     * @return String Localized operation Result
     */    
    public String getLocalizedOperationString(String opearationResult)
    {
        //Code for Extracting EventCode
        String _eventCode = "";
        int _eventCodeStart = opearationResult.indexOf(EVENT_CODE_START);
        int _eventCodeEnd = opearationResult.indexOf(EVENT_CODE_END,_eventCodeStart);
 
        if (_eventCodeStart != -1)
        {
            // Same extraction and same requirement for a closing ")" as in
            // getLocalizedOperationWithSPString.
            _eventCode = opearationResult.substring(_eventCodeStart + 1, _eventCodeEnd);
        }
        // The English "Operation Failed : " prefix, when it starts the result, is replaced by the
        // localized SMS_NDU_OPERATION_FAILED text.
        return _getLocalizedStatusString(_OperationFailed, _rscMgr.getString("SMS_NDU_OPERATION_FAILED"), opearationResult,_eventCode);        
    }
    
    /**
     * This method searches for the string in the opearationResult and then
     * replaces with localizedPrefix. It the prefix is beginning of the operation
     * Result then it append localizedOperationString else simply return
     * unlocalized string.
     * 
     * @param prefix
     *            prefix of string which is to be localized. If no prefix is
     *            passed then null is returned.
     * @param localizedPrefix
     *            localized Prefix to be prepended.
     * @param opearationResult
     *            operation Result e.g. SPA:Trespassing(0x7686876)
     * @param eventCode
     *            event code found in the operation result, or empty.
     * @return String localized string which will be part of final string.
     */
    private String _getLocalizedStatusString(String prefix,
            String localizedPrefix, String opearationResult,String eventCode)
    {
        String _mcOperationResult = opearationResult;
        
        // Null input or a null prefix returns null before anything else is done.
        if (opearationResult == null || prefix == null)
        {
            return null;
        }
           
        // Check the operation String has the prefix its begining
        int _oprIndex  = opearationResult.indexOf(prefix);
        // if so remove the prefix string and append with localzedString
        String _localizedString = "";
        
        // The prefix is replaced only at index 0. Elsewhere the whole string is looked up and no
        // prefix is added. An empty prefix matches at 0 and strips nothing.
        if (_oprIndex == 0)
        {
            // Get the remaining Text after the prefix
            _mcOperationResult = opearationResult.substring(prefix.length(), opearationResult.length());
            _localizedString = localizedPrefix;
        }
        
        String _tag = "", _lVal = "";
        
        // The code inside parentheses becomes "({0})" to form the lookup key, e.g.
        // "Trespassing(0x7686876)" becomes "Trespassing({0})". MessageFormat then puts the code
        // back. The code is used as a regex, and hex digits and 'x' match literally.
        if (!eventCode.equalsIgnoreCase(""))
        {
            //operation failure
            _tag = _mcOperationResult.replaceFirst("(\\(" + eventCode + "\\))","({0})").trim();
            _tag = _NDUOprResultStr.get(_tag);
            
            if (_tag == null)
            {
                // An unknown key returns the input unchanged, prefix included.
                return opearationResult;
            }
            // Operation Fail.                
            _lVal = _localizedString + _rscMgr.getString(_tag);
            return new MessageFormat(_lVal).format(new Object[] { eventCode });
            
        }
        
        // generic state.
        _tag = _NDUOprResultStr.get(_mcOperationResult);
        
        // Map keys were trimmed, but this lookup is not, so surrounding spaces in the remainder
        // cause a miss and the original string is returned.
        return (_tag == null ? opearationResult : _localizedString + _rscMgr.getString(_tag));
    }

    /**
     * Reads the value for the specified Attribute
     * 
     */
    private String _getValue(Node node, String attrName)
    {
        //default value
        String attrValue ="";
        
        // Returns "" when the node has no attributes or lacks the named one. The null item causes
        // a NullPointerException, which is caught below.
        if (!node.hasAttributes() )
        {
            return attrValue;
        }
        
        NamedNodeMap _attrs = node.getAttributes();
    
        try
        {
            Node node1 = _attrs.getNamedItem(attrName);
            attrValue = node1.getNodeValue();
        }
        catch(NullPointerException pe)
        {
            //eat up the exception
        }
        return attrValue;

    }
  
}
