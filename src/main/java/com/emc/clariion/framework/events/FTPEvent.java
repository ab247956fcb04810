package com.emc.clariion.framework.events;

/**
 * data is null when the one-argument constructor is used.
 */
public class FTPEvent extends IFTPEvent {
	private FTPEventData data;

    /**
     * FTPEvent constuctor
     * @param source
     * @param data
     */
    public FTPEvent(Object source, FTPEventData data) { 
		super(source);
		this.data = data;
	}

	/* (non-Javadoc)
	 * @param source
	 */
	public FTPEvent(Object source) { 
		// Leaves data null, so getData callers must handle null.
		this(source, null);
	}
	/**
	 * @return Returns the data.
	 */
	public FTPEventData getData() {
		return data;
	}
}
