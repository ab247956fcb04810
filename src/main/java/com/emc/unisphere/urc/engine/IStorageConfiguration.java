package com.emc.unisphere.urc.engine;

import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.path.MemorySize;

/**
 * An object that represents the hardware configuration of a storage array.
 *
 */
public interface IStorageConfiguration {

    public static final String CONF_PROPERTY_MODEL  = "hwModel";
    public static final String CONF_PROPERTY_PROTOCOL  = "protocol";
    public static final String CONF_PROPERTY_MEMORY = "memorySize";
    public static final String CONF_PROPERTY_DM     = "dataMovers";
    
    /**
     * These are the four property-name constants above, in declaration order.
     */
    public static final String[] requriedProperties =
        {CONF_PROPERTY_MODEL, CONF_PROPERTY_PROTOCOL, CONF_PROPERTY_MEMORY, CONF_PROPERTY_DM};

    /**
     * Gets the hardware model of the storage.
     *
     * @return a hardware model of storage
     */
    public String getHwModel();
    
    /**
     * Get storage protocol (base, file, block, unified)
     * 
     * @return the protocol type of this storage.
     */
    public Protocol getProtocol();

    /**
     * Gets the memory size.
     *
     * @return the memory size
     */
    public MemorySize getMemorySize();

    /**
     * Gets the number of data mover on this system.
     * @return the number of data mover on this system.
     */
    public int getNumOfDataMover();
    
    
    /**
     * Returns the value of the storage configuration property name that's specified.  
     * 
     * @param name name of the storage configuration property to be returned
     * 
     * @return value of the specified property name.
     */
    public Object getPropertyByName(String name);

    /**
     * @return a localized string describing this storage configuration.
     */
    public String getLocalizedString();
    
    public static enum Protocol
    {
        File,
        Block,
        Base,
        Unified;
        
        /**
         * The external strings differ from the constant names, so valueOf("fileOnly") fails; use
         * parseProtocol for these strings.
         */
        public static final String STRING_FILE = "fileOnly";
        public static final String STRING_BLOCK = "blockOnly";
        public static final String STRING_BASE = "base";
        public static final String STRING_UNIFIED = "unified";
        public static final String STRING_UNKNOWN = "unknown";

        /**
         * Convert the protocol string to the corresponding enum value.
         * 
         * @param protocolString the protocol string
         * @return the corresponding enum value
         * @throws IllegalArgumentException if the passed in protocol string is invalid,
         *                                  e.g. it's empty or invalid protocol.
         */
        public static Protocol parseProtocol(String protocolString)
        {
        	// Null, empty and whitespace-only strings all throw the same exception as an unknown
        	// value.
        	if (protocolString == null || protocolString.trim().length() == 0)
        	{
            	throw new IllegalArgumentException("Invalid protocol string is passed in.");
        	}
        	
        	// The value is trimmed and compared case-insensitively, so " FileOnly " gives File.
        	// The bare constant names such as "File" are rejected.
        	protocolString = protocolString.trim();
        	if (protocolString.equalsIgnoreCase(STRING_BASE))
        	{
        		return (Base);
        	}
        	else if (protocolString.equalsIgnoreCase(STRING_BLOCK))
        	{
        		return (Block);
        	}
        	else if (protocolString.equalsIgnoreCase(STRING_FILE))
        	{
        		return (File);
        	}
        	else if (protocolString.equalsIgnoreCase(STRING_UNIFIED))
        	{
        		return (Unified);
        	}
        	else
        	{
            	throw new IllegalArgumentException("Invalid protocol string is passed in.");
        	}
        }
        
        /**
         * @return the string represents this protocol. The returned string is not i18n
         */
        @Override
        public String toString()
        {
        	// This returns the external string, so parseProtocol(p.toString()) == p for every
        	// constant. Use name() for the constant name.
        	if (this.equals(Base))
        	{
        		return (STRING_BASE);
        	}
        	else if (this.equals(Block))
        	{
        		return (STRING_BLOCK);
        	}
        	else if (this.equals(File))
        	{
        		return (STRING_FILE);
        	}
        	else if (this.equals(Unified))
        	{
        		return (STRING_UNIFIED);
        	}
        	
        	// This is reached only if a constant is added without adding a branch above.
        	return STRING_UNKNOWN;
        }
        
        /**
         * @return a localized string for this protocol. 
         */
        public String getLocalizedString()
        {
            // The bundle is looked up again on every call.
            IURCRscBundle bundle = URCRscBundleManager.getBundle(
                    "com.emc.unisphere.urc.engine.resources.URCEngine");
            
        	if (this.equals(Base))
        	{
        		return (bundle.getString("URC_PROTOCOL_BASE"));
        	}
        	else if (this.equals(Block))
        	{
        		return (bundle.getString("URC_PROTOCOL_BLOCK_ONLY"));
        	}
        	else if (this.equals(File))
        	{
        		return (bundle.getString("URC_PROTOCOL_FILE_ONLY"));
        	}
        	else if (this.equals(Unified))
        	{
        		return (bundle.getString("URC_PROTOCOL_UNIFIED"));
        	}
        	
        	// This is reached only for a constant with no branch above.
        	return (bundle.getString("URC_UNKNOWN"));
        }

    }

}
