/*
 * Plain EventObject carrying only its source; FTPEvent adds transfer data.
 */
package com.emc.clariion.framework.events;

import java.util.EventObject;

public class IFTPEvent extends EventObject {

	/**
	 * IFTPEvent constructor.
	 */
	public IFTPEvent( Object source ) {
		super( source );
	}
}
