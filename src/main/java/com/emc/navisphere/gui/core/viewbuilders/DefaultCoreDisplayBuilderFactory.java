package com.emc.navisphere.gui.core.viewbuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;

/**
 * This class is used to return the default view builder if the user has not specified 
 * their own custom view builder.
 */
public class DefaultCoreDisplayBuilderFactory
	implements ICoreDisplayBuilderFactory
{
	/**************************************************************/
	// ICoreDisplayBuilderFactory implementation
	/**************************************************************/
	
	/**
	 * This method returns a View Builder for the data passed in.  
	 * 
	 * @param object the data to render a view for.
	 * 
	 * @return the ViewBuilder that handles the passed in object.
	 */
	public ICoreDisplayBuilder getBuilder( Object object ) 
	{ 
		ICoreDisplayBuilder builder = null;

		try
		{
			// The builder is assigned before configure runs.
			builder = new DefaultCoreDisplayBuilder();
			builder.configure( object );
		}
		catch(Exception e)
		{
         	// Because of that, a configure failure is only logged and the builder is still
         	// returned, so this factory never returns null.
         	FxCoreLogManager.getInstance().getCoreLogger(getClass().getName())
  	  	                        .log(FxCoreLevel.ERROR, "Error creating  Display Builder", e);		}

		return builder;
	}
	
}
