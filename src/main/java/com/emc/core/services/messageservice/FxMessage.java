package com.emc.core.services.messageservice;

/**
 * A simple message that can be used for message service or a basis for more
 * complex messages. It supports but does not require abstraction of the payload
 * in the case of using this class as a message service the user of the class
 * must convert any payload data using casting or enumeration by
 * interpreting the category/id of the message.
 * 
 * 
 */
public class FxMessage implements IFxMessage
{
    
	//
	//	Serial Version UID
	//	
	private static final long serialVersionUID = -7187152515844998607L;
	
	//
	//	Message Category
	//
	private String _strCategory = null;
	
	//
	//	Message ID
	//
	private long _lID = -1;
	
	//
	//	Message Payload
	//
	private Object _payload = null;

	
	
	/**
	 * Constructor taking in the category Id, message
	 * @param strCategory The category of the message
	 * @param id The ID of the message
	 * @param payload The payload  
	 */
	public FxMessage(String strCategory, long id, Object payload)
	{
		// Negative IDs are refused. ID 0 is accepted but shares no bit with any mask, so no
		// subscriber receives it.
		if(strCategory == null || id < 0)
		{
			throw new IllegalArgumentException();
		}
		
		_strCategory = strCategory;
		_lID = id;
		// The payload may be null and is not checked.
		_payload = payload;
	}

	/**
	 * Constructor taking in the Category ID as well as the messages
	 * @param strCategory The Category of the message
	 * @param id The msg ID
	 */
    public FxMessage(String strCategory, long id)
    {
        this(strCategory, id, null);
    }

    
    public String getCategory()
    {
        return _strCategory;
    }

    
    public long getId()
    {
        return _lID;
    }

    /**
     * Returns the payload of the message
     * 
     * @return The payload object
     */
    public Object getPayload()
    {
        return _payload;
    }

    
    
    /**
     * This method is called by the message service dispatcher after 
     * the message is taken from the Queue and before the subscribers
     * are informed.<br>
     * The user can override the method and perform any required 
     * pre publication processing. The default operation is a no op
     */
    public void onPrePublish()
    {
        //	no op here
    }
    
    
    /**
     * This method is called by the message service dispatcher after 
     * the subscribers have been informed of the message.<br>
     * The user can override the method and perform any required 
     * post publication processing. The default operation is a no op
     */
    public void onPostPublish()
    {
        //	no op here
    }

    
    public String toString()
    {
        String str = "Message(category/id/payload): "+_strCategory+" "+_lID;
        
        // A null payload is left out, giving e.g. "Message(category/id/payload): A 4".
        if(_payload != null)
            str += "  "+_payload.toString();
        
        return str;
    }        
}
