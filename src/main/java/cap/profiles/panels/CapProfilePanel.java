package cap.profiles.panels;

import cap.wizard.CapWizard;

import com.emc.clariion.config.CapProfile;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * abstract base class of all profile panels.
 * The subclasses must implement abstract methods listed below.
 */
 
 
public abstract class CapProfilePanel extends JPanel{
	
	CapWizard manager = null;			//hosting wizard
	protected String name = "";			//this panel's name
	protected Window parentFrame = null;	//the frame that manages this panel

	/**
	 * This overrides Component's name handling with a field of its own. The titled border is made
	 * only in the constructor, so renaming later does not change its title.
	 */
	public void setName(String name)
	{
		this.name = name;
	}
	public void setParentFrame(Window parentFrame)
	{
		this.parentFrame = parentFrame;
	}
	public String getName()
	{
		return name;
	}
	public Window getParentFrame()
	{
		return parentFrame;
	}

	public CapProfilePanel(String name){
		this(null,name,null);
	}
	public CapProfilePanel(CapWizard manager,String name, Window parentFrame){
		super();
		this.manager = manager;
		this.name = name;
		this.parentFrame = parentFrame;
        setBorder(BorderFactory.createTitledBorder(name));
	}

	public CapProfilePanel(String name, Window parentFrame){
		this(null,name,parentFrame);
	}
	/**
	 * A panel made this way is titled "Unknown".
	 */
	public CapProfilePanel() {
		this("Unknown");
	}
	
	/**
	 * make a displayable panel
	 */
	public abstract void makePanel();
	
	/**
	 * loads the data of the profile into the UI controls.
	 * @param profile The object to load from
	 */
	public abstract void loadFromProfile(CapProfile profile);
	/**
	 * checks that the input of the panel is consistent.
	 * @param profile The object to check
	 * @return 				true if the data is ok
	 */
	public abstract boolean verifyInput(CapProfile profile);
	/**
	 * stores the data of the panel into the profile passed as argument.
	 * @param profile The object to store into
	 * @return the profile
	 */
	public abstract CapProfile saveToProfile(CapProfile profile);	


	
	/**
	 * handy method to create a horizontal panel
	 */
	public JPanel makeHorizontalPanel(Component A, Component B){
        JPanel panel = new JPanel();
        // Components keep their preferred sizes and line up from the leading edge.
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(A); panel.add(B);
		panel.add(Box.createHorizontalGlue());
		return panel;
	}
	
	/**
	 * handy method to create a horizontal panel
	 */
	public JPanel makeHorizontalPanel(Vector components){
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel = addComponents(panel,components);
		panel.add(Box.createHorizontalGlue());
		return panel;
	}
	
	/**
	 * handy method to create a vertical panel
	 */
	public JPanel makeVerticalPanel(Vector components){
        JPanel panel = new JPanel();
        // The vertical glue added last takes up any extra height, so the components stay at the
        // top.
        panel.setLayout(new BoxLayout(panel,BoxLayout.PAGE_AXIS));
		panel = addComponents(panel,components);
		panel.add(Box.createVerticalGlue());
		return panel;
	}
	/**	
	 * method used by our panel creation method for adding components	
	 */
	private JPanel addComponents(JPanel panel, Vector components) {
		int size = components.size();
		for (int i=0;i<size;i++){
			// Each element must be a Component, or the cast throws. An empty vector yields a panel
			// holding only the glue.
			Component aComponent = (Component)components.get(i);
			panel.add(aComponent);
		}
		return panel;
	}
	
    /**
     * Only direct children are searched, compared with equals(). Components nested deeper are not
     * found.
     */
    public boolean hasComponent(Component component) {
        Component[] components = getComponents();
        for(int i=0; i< components.length; i++) {
            if(components[i].equals(component)) return true;
        }
        return false;
    }


}
