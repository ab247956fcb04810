// Stand-in for com.jidesoft.dashboard.GadgetPalette (commercial JIDE Dashboard, not served): a strip of gadget buttons with Add and Done buttons.
package com.jidesoft.dashboard;

import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.SimpleScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Component 0 is the scroll pane of gadget buttons, component 1 the description panel. "Add" (or
 * a double click on a button) shows the chosen gadget at the top of the first column; "Done"
 * hides the palette.
 */
public class GadgetPalette extends JPanel
{
	private final GadgetManager _gadgetManager;
	private final GadgetPaletteInstaller _installer;
	private final ButtonGroup _group = new ButtonGroup();

	public GadgetPalette(GadgetManager gadgetManager, GadgetPaletteInstaller installer)
	{
		super(new BorderLayout());
		_gadgetManager = gadgetManager;
		_installer = installer;
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEADING));
		buttons.setOpaque(false);
		for (String key : gadgetManager.getGadgets())
		{
			final Gadget gadget = gadgetManager.getGadget(key);
			AbstractButton button = createButton(gadget);
			_group.add(button);
			button.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseClicked(MouseEvent e)
				{
					if (e.getClickCount() == 2)
						_gadgetManager.showGadget(gadget, 0, 0);
				}
			});
			buttons.add(button);
		}
		add(new SimpleScrollPane(buttons), BorderLayout.CENTER);
		add(createDescriptionPanel(this), BorderLayout.SOUTH);
	}

	protected AbstractButton createButton(Gadget gadget)
	{
		return new GadgetPaletteButton(this, gadget);
	}

	/** Description label, "GadgetPalette.add" and "GadgetPalette.done" buttons. */
	protected JPanel createDescriptionPanel(Component context)
	{
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		JLabel description = new JLabel("Choose a gadget and press Add, or double-click it.");
		description.setName("GadgetPalette.description");
		JideButton add = new JideButton(new AbstractAction("Add")
		{
			public void actionPerformed(ActionEvent e)
			{
				Gadget gadget = selectedGadget();
				if (gadget != null)
					_gadgetManager.showGadget(gadget, 0, 0);
			}
		});
		add.setName("GadgetPalette.add");
		JideButton done = new JideButton(new AbstractAction("Done")
		{
			public void actionPerformed(ActionEvent e)
			{
				_installer.hidePalette();
			}
		});
		done.setName("GadgetPalette.done");
		panel.add(description);
		panel.add(add);
		panel.add(done);
		return panel;
	}

	private Gadget selectedGadget()
	{
		for (java.util.Enumeration<AbstractButton> e = _group.getElements(); e.hasMoreElements();)
		{
			AbstractButton button = e.nextElement();
			if (button.isSelected() && button instanceof GadgetPaletteButton)
				return ((GadgetPaletteButton) button).getGadget();
		}
		return null;
	}
}
