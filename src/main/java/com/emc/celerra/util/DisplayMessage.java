package com.emc.celerra.util;

import com.emc.celerra.jaxb.MessageType;
import com.emc.celerra.jaxb.Param;
import com.emc.celerra.jaxb.Params;
import com.emc.core.utilities.FxLocale;
import com.emc.nas.ccmd.common.MessageFormatterFactory;
import com.emc.nas.ccmd.common.MessageFormatterInterface;
import com.emc.nas.ccmd.common.MessageInstanceImpl;
import com.emc.nas.ccmd.common.MessageInstanceInterface;
import com.emc.nas.ccmd.common.MessageParameterImpl;
import com.emc.nas.ccmd.common.MessageParameterInterface;
import com.emc.nas.ccmd.common.MessageParameterList;
import com.emc.nas.ccmd.cut.status.common.MessageFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.util.List;
import java.util.Locale;

/*********************************************************
 * DisplayMessage contains the message to be displayed in the UI. UI will handle
 * different messages (ccmd formatter messages, JaxB messgage from CUS response,
 * etc.
 * 
 ***********************************************************/
public class DisplayMessage implements MessageId {

	/**
	 * These int severities are also indexes into s_severityArray, so each value must equal the
	 * position of its text there. getSeverity maps text back to an int by that position.
	 */
	static public final int SEVERITY_UNKNOWN = 0;
    static public final int SEVERITY_INFO = 1;
    static public final int SEVERITY_WARNING = 2;
    static public final int SEVERITY_ERROR = 3;
    //
    static public final String SEVERITY_UNKNOWN_TEXT = "unknown";
    static public final String SEVERITY_INFO_TEXT ="info";
    static public final String SEVERITY_WARNING_TEXT = "warning";
    static public final String SEVERITY_ERROR_TEXT = "error";
    //
    static private final String [] s_severityArray = 
    { 
    	SEVERITY_UNKNOWN_TEXT,
    	SEVERITY_INFO_TEXT,
    	SEVERITY_WARNING_TEXT,
    	SEVERITY_ERROR_TEXT
    };
    //
    static private final String CUS_PREFIX = "CUS_";
    static private final String IM_PREFIX = "IM_";
    static private final String PUHC_PREFIX = "PUHC_";
    //
    static private JNfxResourceManager s_rscMgr = new JNfxResourceManager("CUTMessages");

    //
    private MessageType m_message;
    
    /***********************************************************
     * DisplayMessage constructor given a CCMD message.
     * 
     * @param ccmdMessage
     ***********************************************************/
    public DisplayMessage(MessageInstanceInterface ccmdMessage)
    {
    	initFromCCMDMessage(ccmdMessage, null);
    }
    
    /***********************************************************
     * Constructor for the display message.
     * 
     * @param message
     ***********************************************************/
    public DisplayMessage(MessageType message) {
        m_message = message;
    }
    
    /***********************************************************
     * Constructor for a display message whose text is looked up by id.
     * 
     * @param severity
     * @param id
     ***********************************************************/
   public DisplayMessage(int severity, String id) {
       this(severity, id, null);
   }
    
    /***********************************************************
     * Constructor for display message specified by constant.
     * 
     * @param severity
     * @param id
     * @param displayText
     ***********************************************************/
    public DisplayMessage(int severity, String id, String displayText) {
        m_message = new MessageType();
        // Severity must be 0..3. Any other value throws ArrayIndexOutOfBoundsException here.
        m_message.setSeverity(s_severityArray[severity]);
        m_message.setId(id);
        // The id must be set first because getText looks it up. The short description is still
        // null at this point, so a missing resource yields the "internal_error" text rather than
        // detail information.
        if (displayText == null)
        	displayText = getText();
        m_message.setShortDescription(displayText);
    }

    /***********************************************************
     * Constructor instantiates a display message for a given error instance.
     * The resulting message always has error severity unless it is built
     * from a CCMD message.
     * 
     * @param error 
     ***********************************************************/
    public DisplayMessage(com.emc.celerra.jaxb.Error error) {

        // A failure payload takes precedence over the id, and its severity is forced to error
        // whatever it carried.
        if (error.getFailure() != null) {
            m_message = new MessageType();
            m_message = error.getFailure();
            m_message.setSeverity(SEVERITY_ERROR_TEXT);
        } else if ((error.getId().equalsIgnoreCase("id")) ||
        			(error.getId().startsWith(IM_PREFIX)) ||
        			(error.getId().startsWith(PUHC_PREFIX)) ) {
            // Reached for the literal id "id" (any case) or IM_/PUHC_ ids. These carry their own
            // text in getMessage, so only the id, the short description and a generic action are
            // filled.
            m_message = new MessageType();
            m_message.setSeverity(SEVERITY_ERROR_TEXT);
            if (error.getId().equalsIgnoreCase("id")) {
            	// Standard CUS error
                m_message.setId("Internal CUS error");
            }
            else {
            	// IM_ or PUHC_ message
               	m_message.setId(error.getId());
            }
            m_message.setShortDescription(error.getMessage());
            m_message.setAction(s_rscMgr.getString("internal_error"));
        } else {
            // Otherwise, the error contains a CUS MESSAGE ID and optional parameter array
            // This will be an ID from the CCMD range.
            Params params = error.getParams();
            String cusMessageId = error.getId();
            MessageInstanceInterface ccmdMessage = null;
            // For example, "CUS_1234" gives CCMD id 1234. A non-numeric suffix such as "CUS_x"
            // leaves ccmdMessage null.
            if (cusMessageId.startsWith(CUS_PREFIX)) {
            	String ccmdMessageId = cusMessageId.substring(CUS_PREFIX.length());
            	long ccmdId;
            	try {
            		ccmdId = Long.parseLong(ccmdMessageId);
            		ccmdMessage = new MessageInstanceImpl(ccmdId);
            	}
            	catch (NumberFormatException nfe) {
            		ccmdMessage = null;
            	}
            }
            // This covers both ids without the CUS_ prefix and unparsable numbers, so the caller
            // always receives a formatted message.
            if (ccmdMessage == null) {
            	// CUS returned a message id other than 'CUS_n'
            	ccmdMessage = MessageFactory.makeErrorInvalidMessageIdFromCUS(cusMessageId);
            }
            // Null when the error has no params, so the message keeps its own parameter list.
            MessageParameterList ccmdParams = convertCUSParamsToCCMDParams(params);
            initFromCCMDMessage(ccmdMessage, ccmdParams);
          
        }
    }
    
    /************************************************************
     * Initialize this message from a CCMD message
     * @param ccmdMessage
     * @param ccmdParams
     ************************************************************/
    private void initFromCCMDMessage(	MessageInstanceInterface ccmdMessage, 
    									MessageParameterList ccmdParams)
    {
        // A non-null list replaces the parameters on the passed instance itself, so the caller's
        // object is changed.
        if (ccmdParams != null) {
            ccmdMessage.setMessageParameterList(ccmdParams);
        }
        //
        m_message = new MessageType();
        // All three texts are formatted for the default base locale.
        MessageFormatterInterface mFormatter = MessageFormatterFactory.getFormatter();
        Locale locale = FxLocale.getDefault().getBaseLocale();
		int ccmdSeverity = ccmdMessage.getSeverityId();
		// For example, CCMD 2 gives "error", 4 gives "warning", 7 gives "info" and 9 gives
		// "unknown".
		String messSeverity = mapCCMDSeverityToCUTSeverity(ccmdSeverity);
        m_message.setSeverity(messSeverity);
        // The numeric global id is stored as its decimal string.
        m_message.setId(ccmdMessage.getGlobalId() + "");
        m_message.setShortDescription(mFormatter.getBriefMessage(ccmdMessage, locale));
        m_message.setLongDescription(mFormatter.getLongMessage(ccmdMessage, locale));
        m_message.setAction(mFormatter.getRecommendedActions(ccmdMessage, locale));
    }

    /************************************************************
     * Convert a list of params from CUS format to CCMD format
     * @param params
     * @return ccmdParams (can be null)
     ************************************************************/
    private static MessageParameterList convertCUSParamsToCCMDParams(Params params) 
    {
        // Stays null for null or empty params rather than becoming an empty list, so existing
        // parameters are not overwritten.
        MessageParameterList ccmdParams = null;
        if (params != null) {
            List<Param> paramList = params.getParam();
            if (paramList != null && !paramList.isEmpty()) {
                ccmdParams = new MessageParameterList();
                for (int i = 0; i < paramList.size(); i++) {
                    Param param = paramList.get(i);
                    MessageParameterInterface ccmdParam = new MessageParameterImpl(
                                                      param.getName(),
                                                      param.getValue(),
                                                      8,
                                                      -99);
                    ccmdParams.add(ccmdParam);
                }
            }
        }
        return ccmdParams;
    }

   /**
    * Maps a CCMD severity id to the CUT severity text.
    * 
    * @param statusFromId
    */
	static private String mapCCMDSeverityToCUTSeverity(int statusFromId) {
		
		// CCMD ids 0-3 are errors, 4 is a warning, 5-8 are info, and every other value, including
		// negatives, is unknown.
		switch (statusFromId) {
		case 0:
		case 1:
		case 2:
		case 3:
			// Error
			return SEVERITY_ERROR_TEXT;

		case 4:
			return SEVERITY_WARNING_TEXT;

		case 5:
		case 6:
		case 7:
		case 8:
			return SEVERITY_INFO_TEXT;

		default:
			return SEVERITY_UNKNOWN_TEXT;
		}
	}
	
    /***********************************************************
     * Returns the ID for this message.
     * 
     * @return id
     ***********************************************************/
    public String getId() {
        return m_message.getId();
    }

    /***********************************************************
     * Returns the severity for this message.
     * 
     * @return severity
     ***********************************************************/
    public int getSeverity() {
    	// Matching ignores case. Null or unrecognized text returns SEVERITY_UNKNOWN.
    	String severityText = m_message.getSeverity();
    	for (int i = 0; i < s_severityArray.length; i++) {
    		if (s_severityArray[i].equalsIgnoreCase(severityText))
    			return i;
    	}
        return SEVERITY_UNKNOWN;
    }

    /***********************************************************
     * Returns localized text name for this message based on message id first,
     * if the message id cannot be found, the detail information of the
     * message is used. If there is no description either, the result is an
     * internal error.
     * 
     * @return Name
     ***********************************************************/
    public String getText() {
    	// A null, empty, or echoed-back key are all treated as "not found".
    	String lookupText = s_rscMgr.getString(getId());
        String text;
		if (lookupText == null || lookupText.length() <= 0 || lookupText.equals(getId())) {
			if ((m_message.getShortDescription() != null ) && 
				(m_message.getShortDescription().length() > 0 )) {
				// Used only when a short description exists. Otherwise the generic internal error
				// text is returned.
				text = getDetailInformation();
			} 
			else {
				text = s_rscMgr.getString("internal_error");
			}
		}
		else {
			text = lookupText;
		}
		return text;
    }

    /***********************************************************
     * Returns the detailed information about this message.
     * 
     * @return detailed information
     ***********************************************************/
    private String getDetailInformation() 
    {
        // Each section starts with a tab, for example "\tBrief: x\tAction: y". Long description
        // and action are added only when non-empty.
        StringBuilder detailInfo = new StringBuilder();
        detailInfo.append("\t")
        	.append(s_rscMgr.getString("label_brief_description"))
        	.append(": ").append(m_message.getShortDescription());
        String longDesc = m_message.getLongDescription();
        if (longDesc != null && longDesc.length() != 0) {
            detailInfo.append("\t")
            	.append(s_rscMgr.getString("label_full_description"))
            	.append(": ").append(longDesc);
        }
        String action = m_message.getAction();
        if (action != null && action.length() != 0) {
            detailInfo.append("\t")
            	.append(s_rscMgr.getString("label_recommended_action"))
            	.append(": ").append(action);
        }
        return detailInfo.toString();
    }

    /***********************************************************
     * Returns the underlying message.
     * 
     * @return message
     ***********************************************************/
    public MessageType getMessage() {
        return m_message;
    }
}
