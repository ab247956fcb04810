/*
 * Shows a single button in a grid-bag layout; clicking it runs the abstract viewDocument, which
 * each subclass implements, with the file held through setDocument and getDocument.
 */
package com.emc.navisphere.service.SystemReports.util;

import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

/**
 * Panel with a single button that views one document. Subclasses define how
 * the document is viewed.
 *
 */
public abstract class ViewDocumentPanel extends FxPanel implements ActionListener
{
    private static final long serialVersionUID = 3793813065510001409L;

    private File document;
	
    public ViewDocumentPanel(File document, String text, String toolTip)
    {
        super(new GridBagLayout());
        
        // The file is stored as given, with no check, so null is accepted and setDocument can
        // replace it later.
        setDocument(document);
        
        // '1' defines the column position, where the button will be located.
        FxButton button = new FxButton();
        
        button.setText(text);
        button.setToolTipText(toolTip);
        button.addActionListener(this);
        
        // With a horizontal weight of 1, an EAST anchor and no fill, the cell takes the spare
        // width while the button keeps its preferred size at the right edge.
        add(button, new GridBagConstraints(1, 1, 1, 1, 1, 0, 
            GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0 ));
    }
    
    public abstract void viewDocument();
	
	public void actionPerformed(ActionEvent e)
	{
		// Every click on the button, whatever its action command, calls viewDocument.
		viewDocument();
	}
	
	public void setDocument(File document)
	{
		this.document = document;
	}
	
	public File getDocument()
	{
		return document;
	}
}
