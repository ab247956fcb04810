package com.emc.clariion.svcframework.events;

/**
 * <CODE>FTPEvent</CODE> is the event carried to an <CODE>IFTPListener</CODE>.
 */
public class FTPEvent extends IFTPEvent {
    /**
     * FTP data associated with an <CODE>FTPEvent</CODE>
     */
    private FTPEventData data;

    /**
     * Constructs an object to carry the data to an <CODE>FTPEvent</CODE> be
     * processed.
     * @param source
     * @param data
     */
    public FTPEvent(Object source, FTPEventData data) {
        // data may be null; it is stored as given and handed back by getData.
        super(source);
        this.data = data;
    }

    /**
     * Constructor - just call the alternate constructor with
     * no <code>FTPEventData</code>.
     * @param source the source object for the FTP event
     * @see #FTPEvent(Object, FTPEventData)
     */
    public FTPEvent(Object source) {
        // getData returns null for events built this way.
        this(source, null);
    }

    /**
     * Returns the <CODE>FTPEventData</CODE> associated with this <CODE>FTPEvent</CODE>
     */
    public FTPEventData getData() {
        return data;
    }
}
