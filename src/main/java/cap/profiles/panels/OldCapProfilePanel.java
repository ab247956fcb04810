/*
 * Abstract base for profile editing panels: it stores a name, an optional wizard manager and an
 * owner frame, titles its border with the name, and builds the subclass's widgets by calling
 * makePanel from its constructor. Subclasses implement loadFromProfile, verifyInput and
 * saveToProfile, and can use the vertical and horizontal helpers to line up components with
 * trailing glue.
 */
package cap.profiles.panels;

import cap.wizard.OldCapWizard;

import com.emc.clariion.config.CapProfile;
import com.emc.clariion.utility.IButtonWorker;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

abstract public class OldCapProfilePanel extends JPanel {
	
	protected OldCapWizard _manager;
	protected String _name = "";
	protected JFrame _parentFrame = null;
    
	public OldCapProfilePanel(){
		this( "Unknown" );
	}

	public OldCapProfilePanel(String name){
		this( null, name, null );
	}

	public OldCapProfilePanel(String name, JFrame parentFrame){
		this( null, name, parentFrame );
	}

	public OldCapProfilePanel(OldCapWizard manager, String name, JFrame parentFrame){

		_manager = manager;
		_parentFrame = parentFrame;
		_name = name;
		this.setBorder( BorderFactory.createTitledBorder( name ) );
		// makePanel runs before subclass constructors and field initializers, so a subclass field
		// set in makePanel must have no initializer, or that initializer would overwrite the value
		// after this returns.
		makePanel();
	}

	public abstract void makePanel();

	/**
	 * Overrides the Swing component name with _name; the border title set in the constructor is
	 * not updated.
	 */
	public void setName( String name ){
		_name = name;
	}

	public void setParentFrame(JFrame parentFrame){
		_parentFrame = parentFrame;
	}

	public String getName(){
		return _name;
	}

	public Window getParentFrame(){
		return _parentFrame;
	}

	/**
	 * Needs a manager passed to the three-argument constructor; the other constructors leave
	 * _manager null.
	 */
	public void setWorkerAction( IButtonWorker worker ){
		_manager.setWorkerAction( worker );
	}

	public abstract void loadFromProfile( CapProfile currentProfile );

	public abstract boolean verifyInput( CapProfile currentProfile );

	public abstract CapProfile saveToProfile( CapProfile currentProfile );

	//  Builds a horizontal panel of the given components and
	//  fills the remainder of the width with empty space

	public JPanel makeHorizontalPanel( Component first, Component second ){
 
        JPanel panel = new JPanel();
        panel.setLayout( new FlowLayout( FlowLayout.LEADING ) );
        panel.add( first );
        panel.add( second );
        panel.add( Box.createHorizontalGlue() );
        return panel;
    }

	public JPanel makeHorizontalPanel( Vector components ){

        JPanel panel = new JPanel();
        panel.setLayout( new FlowLayout( FlowLayout.LEADING ) );
        panel = addComponents( panel, components );
        panel.add( Box.createHorizontalGlue() );
        return panel;
    }

	public JPanel makeVerticalPanel( Vector components ){

        //  Build a vertical panel
        JPanel panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.PAGE_AXIS ) );
        panel = addComponents( panel, components );
        panel.add( Box.createVerticalGlue() );
        return panel;
    }

	/**
	 * Each element is cast to Component, so a Vector holding anything else throws
	 * ClassCastException; components are added in Vector order.
	 */
	private JPanel addComponents( JPanel panel, Vector components ){

        //  add components to the panel
        int size = components.size();

        for ( int i = 0; i < size; i++ )
        {
            Component aComponent = ( Component ) components.get( i );
            panel.add( aComponent );
        }
        return panel;
    }

	/**
	 * Checks only direct children with equals, not components nested in child panels such as those
	 * built by makeVerticalPanel.
	 */
	public boolean hasComponent( Component component ){

        Component[] components = getComponents();

        for ( int i = 0; i < components.length; i++ )
        {
            if ( components[ i ].equals( component ) )
            {
                return true;
            }
        }
        return false;
    }
}
