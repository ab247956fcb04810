package cynoNia;

/**
 * A named value with a visibility flag. The two-argument constructor makes the field visible.
 */
public class SyrField {
    private String name;
    private Object value;
    private boolean visible = false;
    
    /**
     * constructor.
     */
    public SyrField(String name, Object o, boolean b) {
        
        this.name = name;
        value = o;
        visible = b;
    }
    
    /**
     * constructor.
     */
    public SyrField(String name, Object o) {
        
        this(name, o, true);
    }
    
    /**
     * set the visible value.
     */
    public void setVisible(boolean b) {
        
        visible = b;
    }
    
    /**
     * get the visible value.
     */
    public boolean getVisible() {
        
        return visible;
    }
    
    /**
     * get the name value.
     */
    public String getName() {
        
        return name;
    }
    
    /**
     * set the value object.
     */
    public void setValue(Object o) {
        
        value = o;
    }
    
    /**
     * get the value object.
     */
    public Object getValue() {
        
        return value;
    }
}
