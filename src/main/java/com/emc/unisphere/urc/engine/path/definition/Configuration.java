package com.emc.unisphere.urc.engine.path.definition;

import com.emc.unisphere.urc.engine.IStorageConfiguration;
import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.common.URCUtility;
import com.emc.unisphere.urc.engine.path.InvalidPathException;
import com.emc.unisphere.urc.engine.path.MemorySize;
import com.emc.unisphere.urc.engine.path.common.Tags;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Node;

/**
 * 
 * The class defines getter/setter to environment variables or storage configuration
 * properties.
 * 
 * 
 */
public class Configuration implements IStorageConfiguration {
	
	// Environment configuration property name and type map
	public static final Map<String, Class<?>> propertyTypeMapping = 
			new HashMap<String, Class<?>>();
	
	// Configuration property name to property instance mapping
    private Map<String, Object> _properties = new HashMap<String, Object>();

    // Initialize the map
    static
    { 
    	// Assigns each listed name a conversion type: dataMovers to int, memorySize to MemorySize,
    	// protocol to Protocol, and every other name to String. Evaluation rejects any property
    	// name missing from this map.
    	for (int i = 0 ; i < requriedProperties.length; i++) {
    		String propertyName = requriedProperties[i];
    		if (propertyName == "dataMovers") {
    			// Num of data mover is in integer
    			propertyTypeMapping.put(propertyName, int.class);
    		} else if (propertyName == "memorySize") {
    			propertyTypeMapping.put(propertyName, MemorySize.class);
    		} else if (propertyName == "protocol") {
    			propertyTypeMapping.put(propertyName, Protocol.class);
    		} else {
    			// Otherwise, it is string
    			propertyTypeMapping.put(propertyName, String.class);
    		}
    	}
     }
    
    /**
     * Constructor
     * @param configurationNode configuration XML element node
     * @throws InvalidPathException 
     */
    public Configuration(Node configurationNode) throws InvalidPathException {
        
        // Load target configuration properties
        List<Node> propertyList = URCXMLLoader.getChildNodesByName(configurationNode, Tags.TAG_PROPERTY);
        // A configuration needs at least one property.
        if (propertyList.isEmpty()) {
            throw new InvalidPathException("No property in configuration definition");
        }
        
        Iterator<Node> propertyIterator = propertyList.iterator();
        while (propertyIterator.hasNext()) {
            
            Node propertyNode = propertyIterator.next();
            String propertyName = URCXMLLoader.getAttributeValue(propertyNode, Tags.TAG_NAME);
            String propertyValue = URCXMLLoader.getAttributeValue(propertyNode, Tags.TAG_VALUE);

            // Name and value must both be non-empty.
            if (propertyName == null || propertyName.isEmpty() 
            		|| propertyValue == null || propertyValue.isEmpty()) {
                throw new InvalidPathException("Invalid property");
            }
            
            // A repeated name keeps only its last value. Values are stored as raw strings here;
            // evaluate turns each one into a set of typed values.
            _properties.put(propertyName, propertyValue);
        }
    }

    /**
     * Default constructor
     */
    public Configuration() {
    }
    
    /**
     * Constructor
     */
    public Configuration(String hwModel, String protocol, String memory, int numDataMover) {
    	
    	// Values are stored as single typed objects, not sets. expand cannot be applied to a
    	// configuration built this way.
    	setProperty("hwModel", hwModel);
    	setProperty("protocol", Protocol.parseProtocol(protocol));
    	setProperty("memorySize", new MemorySize(memory));
    	setProperty("dataMovers", numDataMover);
    }
    
    /* *
     * Get specified property value
     * @param propertyName property name
     * @return property value
     */
    @Override
    public Object getPropertyByName(String propertyName) {
        return _properties.get(propertyName);
    }

    /**
     * Get all property names
     * @return all available property names
     */
    private Set<String> getPropertyNames() {
    	return _properties.keySet();
    }
    
    /**
     * Check if a property exists
     * @param propertyName property name
     * @return true it exists. otherwise, false
     */
    public boolean propertyExists(String propertyName) {
        return _properties.containsKey(propertyName);
    }

    /**
     * Set property
     * @param name property name
     * @param property property instance
     */
    public void setProperty(String name, Object property) {
        _properties.put(name, property);
    }

    /**
     * Return a evaluated copy of this configuration. All property string will be evaluated.
     * @param session URC session
     * @return a copy of storage configuration instance
     * @throws URCException 
     */
    public Configuration evaluate(IURCSession session) 
    		throws URCException {
    	
        // Copy all properties
        Set<String> propertyNames = _properties.keySet();
        // The result is a new instance and this one keeps its raw strings, so evaluate can be run
        // again against another session.
        Configuration copy = new Configuration();
        Iterator<String> iterator = propertyNames.iterator();
        while (iterator.hasNext()) {
        	
        	// Get one property at one time
            String name = iterator.next();
            Object property = _properties.get(name);
            String propertyValue = null;
            // Only strings are evaluated. Any other value is put into the copy as the same object
            // reference.
            if (property instanceof String) {
            	// String need to be translated
            	propertyValue = (String)property;
            }
            
            Object pCopy = null;
            if (propertyValue == null) {
            	// For properties in other format, we will just copy it
            	pCopy = property;
            } else {
            	// Get the evaluated property value
            	pCopy = _evaluatePropertyValue(session, name, propertyValue);
            }
            
            // Record the property
            copy.setProperty(name, pCopy);
        }
        
        return copy;
    }

    /**
     * Evaluate property value
     * @param session URC session
     * @param name property name
     * @param strPropertyValue property value in string format
     * @return a set of property values translated from the string
     */
    private Set<Object> _evaluatePropertyValue(
            IURCSession session, String name, String strPropertyValue) 
    		throws URCException {
    	
    	Set<Object> s = new HashSet<Object>();
    	// A value counts as a set when it contains both braces anywhere, as in "{1,2}". Any other
    	// string is a single value, but it is still wrapped in a one-element set, so every
    	// evaluated string property becomes a Set.
    	if (strPropertyValue.contains("{") 
    			&& strPropertyValue.contains("}")) {
    		// It is a property value set
    		Set<Object> evaledSet = _evaluateSetPropertyValue(name, strPropertyValue, session);
    		s.addAll(evaledSet);
    	} else {
    		// It is a single property value
    		Object evaledValue = _evaluateSinglePropertyValue(name, strPropertyValue, session);
    		s.add(evaledValue);
    	}
    	
    	return s;
    }
    
    /**
     * Evaluate property value set. The property value set will be separated
     *  into a set of property values in different format according property type 
     * @param name property name
     * @param strPropertyValue value set string
     * @param session URC session
     * @return a set of translated property values
     * @throws URCException 
     */
    private Set<Object> _evaluateSetPropertyValue(String name, 
    		String strPropertyValue, IURCSession session) 
    		throws URCException {
    	
    	String errStr = "name: " +  name + ", value: " + strPropertyValue;
        // Names missing from the type map are rejected before any parsing.
        if (!propertyTypeMapping.containsKey(name)) {
            throw new InvalidPathException("Invalid property name, " + errStr);   
        }

        // Get expected property class type and translate the set according corresponding class
        Set<Object> evaledSet = new HashSet<Object>();
        Class<?> type = propertyTypeMapping.get(name);
        
        // For int properties, each member of the parsed integer set is turned back into text and
        // converted again by the single-value path. A HashSet drops equal results.
        if (type == int.class) {
        	Set<Integer> intParams = session.getExpressionPaser().parseIntegerSetExpression(strPropertyValue);
        	// An expression that yields no members is an error, not an empty property.
        	if (intParams.isEmpty()) {
        		throw new InvalidPathException(
        				"Empty set is returned during property evaluation, " + errStr);
        	}
        	Iterator<Integer> iterator = intParams.iterator();
        	while (iterator.hasNext()) {
        		Integer param = iterator.next();
            	Object value = _evaluateSinglePropertyValue(name, param.toString(), session);
        		evaledSet.add(value);
        	}
        } else {
        	// Every non-int type, including MemorySize and Protocol, is parsed as a string set and
        	// converted one member at a time.
        	Set<String> parameters = session.getExpressionPaser().parseStringSetExpression(strPropertyValue);
        	if (parameters.isEmpty()) {
        		throw new InvalidPathException(
        				"Empty set is returned during property evaluation, " + errStr);
        	}
        	Iterator<String> iterator = parameters.iterator();
        	while (iterator.hasNext()) {
        		String param = iterator.next();
            	Object value = _evaluateSinglePropertyValue(name, param.toString(), session);
        		evaledSet.add(value);
        	}
        } 

        return evaledSet;
    }
    
    /**
     * Evaluate property value string according property type
     * @param name property name
     * @param strPropertyValue property value string
     * @param session URC session instance
     * @return an equivalent object instance whose type is defined by its name
     * @throws URCException 
     */
    private Object _evaluateSinglePropertyValue(String name, String strPropertyValue, IURCSession session) 
    		throws URCException {
    	
    	String errStr = "name: " +  name + ", value: " + strPropertyValue;
        if (!propertyTypeMapping.containsKey(name)) {
            throw new InvalidPathException("Invalid property name, " + errStr);   
        }
    	
        // Get expected property class type 
    	Class<?> type = propertyTypeMapping.get(name);
    	
    	// Get string type instance of the property
        String strValue = session.getExpressionPaser().parseStringExpression(strPropertyValue);
    	// The expression must yield text; an empty result is rejected before type conversion.
    	if (strValue.isEmpty()) {
    		throw new InvalidPathException(
    				"Empty string is returned during property evaluation, " + errStr);
    	}
    	
    	// Translate the property to its expected type according property name
    	// The possible type is string, memory size, integer and enum
        if (type == String.class) {
        	return strValue;
        } else if (type == MemorySize.class) {
        	MemorySize size = null;
        	try {
        		// Translate a memory size string to MemorySize from
        		size = new MemorySize(strValue);
        	} catch (IllegalArgumentException ex) {
        		throw new InvalidPathException(
        				"Invalid memory size string encountered during property evaluation, " + errStr);
        	}
        	return size; 
        } else if (type == int.class) {
        	int value = 0;
        	try {
        		// Translate a integer string to int
        		value = Integer.parseInt(strValue);
        	} catch (NumberFormatException ex) {
        		throw new InvalidPathException(
        				"Integer is expected during property evaluation, " + errStr);
        	}
        	// Boxed to Integer, which getNumOfDataMover unboxes again.
        	return value; 
        } else if (type == Protocol.class) {
        	Protocol protocol = null;
        	try {
        		protocol = Protocol.parseProtocol(strValue);
        	} catch (IllegalArgumentException ex) {
        		throw new InvalidPathException(
        				"Invalid protocol string encountered during property evaluation, " + errStr);
        	}
        	return protocol;
        } else {
            // Reached only if the type map holds a type that none of the branches above handle.
            throw new InvalidPathException("Unrecognized property, type is not defined, " + errStr);
        }
    }

    /**
     * Expand the storage configuration definition by translating property sets 
     * @param configDefinition configuration definition to be expanded
     * @return a array of environment configuration instances
     */
    public static List<Configuration> expand(Configuration configDefinition) {

    	List<Configuration> configurationList = new ArrayList<Configuration>();
    	
    	// The key-set order fixes the column order: position i in every combination belongs to
    	// propertyNames[i].
    	Object[] propertyNames = configDefinition.getPropertyNames().toArray();
    	
    	// Get property values and arranges them in an array list
        ArrayList<Object[]> valueArrayList = new ArrayList<Object[]>();
        // Every property must already be a Set, as evaluate produces; a single value fails this
        // cast. An empty set leads to zero combinations.
        for (int i = 0 ; i < propertyNames.length; i++) {
        	
        	// Get the value set
        	Set<?> valueSet = 
        			(Set<?>)configDefinition.getPropertyByName((String)propertyNames[i]);
        	Object[] valueArray = valueSet.toArray();
        	valueArrayList.add(valueArray);
        }
        
        // Calculate the all configuration values according their possible values
        // All possible value combination is an array of combination. And each combination
        // can be return by repeated calculating the product of the values which has been 
        // recorded in an array list
        int[] index = new int[valueArrayList.size()];
        List<Object[]> allCombination = new ArrayList<Object[]>();
        // The number of combinations is the product of the set sizes. For example, 2 protocols × 3
        // data-mover counts × 1 model gives 6 configurations, and any empty set gives none.
        Configuration._calculateCartesianProduct
        		(allCombination, 0, index, valueArrayList);
        
        // Generate all possible storage configurations according to 
        // property sets defined in environment configuration definition
        Iterator<Object[]> iterator = allCombination.iterator();
        while (iterator.hasNext()) {
         	Object[] oProperties = iterator.next();
        	
            // Each expanded configuration holds single values, not sets, so the typed getters can
            // cast them.
            Configuration config = new Configuration();
            for (int i = 0 ; i < oProperties.length; i++) {
            	config.setProperty
        			((String)propertyNames[i], oProperties[i]);
            }
            configurationList.add(config);
        }
        
        return  configurationList;
    }
	
    /**
     * Cartesian product algorithm
     * @param allCombination all combination
     * @param depth recursion depth
     * @param index current value indexes of each entry
     * @param valueArrayList values to calculate the cartesian product
     * 
     */
    private static void _calculateCartesianProduct
    		(List<Object[]> allCombination, int depth, 
    				int[] index, ArrayList<Object[]> valueArrayList) {
    	
    	// All indexes are chosen once depth reaches the property count. With no properties at all,
    	// one empty combination is produced, so expand returns one configuration with no
    	// properties.
    	if (depth == valueArrayList.size()) {
    		
    		// A complete combination produced
    		Object[] ss = new Object[valueArrayList.size()];
    		for (int i = 0; i < valueArrayList.size(); i++) {
    			ss[i] = valueArrayList.get(i)[index[i]];
    		}
    		
    		allCombination.add(ss);
    	} else {
    		
    		// Repeat calculation for each possible value to be as the production's first entry 
    		for (int i = 0; i < valueArrayList.get(depth).length; i++) {
    			// index is shared and overwritten in place. Each combination is copied out at full
    			// depth, so later changes do not alter stored results. The last property varies
    			// fastest.
    			index[depth] = i;
    			_calculateCartesianProduct
    					(allCombination, depth + 1, index, valueArrayList);
    		}
    	}
    }

    /* (non-Javadoc)
     * @see com.emc.unisphere.urc.engine.IStorageConfiguration#getHwModel()
     */
	@Override
	public String getHwModel() {
		// Needs hwModel to be present; if it is missing, this throws NullPointerException.
		return this.getPropertyByName("hwModel").toString();
	}

	/* (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IStorageConfiguration#getMemorySize()
	 */
	@Override
	public MemorySize getMemorySize() {
		return (MemorySize)this.getPropertyByName("memorySize");
	}

	/* (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IStorageConfiguration#getNumOfDataMover()
	 */
	@Override
	public int getNumOfDataMover() {
		// Needs dataMovers to hold an Integer. A missing value throws NullPointerException, and a
		// value that is still a Set throws ClassCastException.
		return (Integer)this.getPropertyByName("dataMovers");
	}

	/* (non-Javadoc)
	 * @see com.emc.unisphere.urc.engine.IStorageConfiguration#getProtocol()
	 */
	@Override
	public Protocol getProtocol() {
		return (Protocol)this.getPropertyByName("protocol");
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Built through the typed getters, so hwModel and dataMovers must both be present.
		String configString = "";
		configString += "hwModel: " + this.getHwModel() +", ";
		configString += "protocol: " + this.getProtocol() +", ";
		configString += "memorySize: " + this.getMemorySize() + ", ";
		configString += "dataMovers: " + this.getNumOfDataMover();
		return configString;
	}

    /* (non-Javadoc)
     * @see com.emc.unisphere.urc.engine.IStorageConfiguration#getLocalizedString()
     */
	@Override
	public String getLocalizedString() {
		return URCUtility.getLocalizedConfiguration(this);
	}
}
