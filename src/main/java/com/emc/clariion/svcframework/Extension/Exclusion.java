package com.emc.clariion.svcframework.Extension;

/**
 * The Exclusion class provides the methods to allow Extensions to remove functionality
 * from the application.
 * 
 * <pre>
 * An Exclusion has:
 * - Type - the type of the excluded item
 * - Name - the name of the excluded item
 * </pre>
 *      
 * Types are:
 * Exclusion.TAB - exclude a tab
 * Exclusion.MENU - exclude a menu
 * Exclusion.MENUITEM - exclude a menu item
 * Exclusion.REPORT - exclude a report
 */
public class Exclusion
{
    /** 
     * Type indicating that the exclusion specifies a Tab
     */     
    public static final String TAB = "Tab";

    /** 
     * Type indicating that the exclusion specifies a Menu
     */     
    public static final String MENU = "Menu";

    /** 
     * Type indicating that the exclusion specifies a MenuItem
     */     
    public static final String MENUITEM = "MenuItem";

    /** 
     * Type indicating that the exclusion specifies a Report
     */     
    public static final String REPORT = "Report";


    
    /** 
     * The type of the excluded item
     */
    private String _type;
    
    /** 
     * The name of the excluded item
     */
    private String _name;


    /** 
     * Given a type and name, create an exclusion.
     *      
     * @param type
     *          the type of the exclusion:  Exclusion.TAB or Exclusion.MENU or Exclusion.REPORT, etc
     *          
     * @param name
     *          the name of the excluded item
     */ 
    public Exclusion( String type, String name )
    {
        // Neither value is checked. A null type or name makes matches throw when it is called.
        _type = type;
        _name = name;
    }
    
    /** 
     * Compare the type and name in the exclusion to a type and name.
     * 
     * @param type
     *          the type to compare
     *          
     * @param name
     *          the name to compare
     *          
     * @return true, if both the type and the name are the same      
     */ 
    private boolean matches( String type, String name )
    {
        // Both parts are compared with case. Extension point names, by contrast, are compared
        // ignoring case. A null argument gives false, not an exception.
        return _type.equals( type ) &&
               _name.equals( name );
    }
    
    /** 
     * Checks whether the given type and name are excluded by this exclusion.
     * 
     * @param type 
     *          the type field to check
     *           
     * @param name
     *          the name field to check
     *          
     * @return true, if this exclusion contains the same type and name
     */
    public boolean isExcluded( String type, String name )
    {
        // True only for an exact match of both type and name.
        return this.matches( type, name );
    }
}
