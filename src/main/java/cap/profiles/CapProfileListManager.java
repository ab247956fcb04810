/*
 * Builds a panel with two address lists side by side: hosts to query on the left and excluded
 * hosts on the right, with buttons between them that move selected entries across or clear a list.
 * Each list's validity check rejects an address already in the other list or one that fails the
 * address check. Selection listeners on both lists enable the move buttons and keep a bit mask of
 * which lists have a selection; Clear All is enabled while that mask is non-zero. Callers read and
 * replace each list's contents as vectors through the public getters and setters.
 */
package cap.profiles;

import cap.CapListManager;

import com.emc.clariion.utility.utils;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class CapProfileListManager extends JPanel {
	private static final int				UNKNOWN_LIST_PANEL	= 0;
	private static final int				INCLUDE_LIST_PANEL	= 1;
	private static final int				EXCLUDE_LIST_PANEL	= 2;

	private DefaultListModel			includeListModel	= null;
	private DefaultListModel			excludeListModel	= null;

	private JButton						excludeButton;
	private JButton						includeButton;
	private JButton						clearButton;

	private int							clearActiveCount	= 0;
	private int							listPanel			= UNKNOWN_LIST_PANEL;

	/**
	 * validData reads excludeListModel, which stays null until the constructor assigns it, so
	 * validation works only after construction.
	 */
	private CapListManager				includedListManager	= new CapListManager() {
																public boolean validData(String address) {
																	return !excludeListModel
																			.contains(address)
																			&& utils.isValidAddress(address);
																}
															};

	private CapListManager				excludedListManager	= new CapListManager(true) {
																public boolean validData(String address) {
																	return !includeListModel
																			.contains(address)
																			&& utils.isValidAddress(address);
																}
															};

	public Vector getIncludedVector() {
		return includedListManager.getListAsVector();
	}

	public Vector getExcludedVector() {
		return excludedListManager.getListAsVector();
	}
	
	public void setIncludedVector(Vector v) {
		includedListManager.setList(v);
	}
	
	public void setExcludedVector(Vector v) {
		excludedListManager.setList(v);
	}

	public CapProfileListManager() {
		makePanel("Hosts to Query", "Excluded Hosts");
		includeListModel = includedListManager.getListModel();
		excludeListModel = excludedListManager.getListModel();

		// makePanel must run before these listeners are added, because the listeners use the
		// buttons it creates.
		final JList exList = excludedListManager.getList();
		exList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					// The last list whose selection changed, even to empty, becomes the list that
					// Clear All empties.
					listPanel = EXCLUDE_LIST_PANEL;
					if (exList.getSelectedIndex() == -1) {
						includeButton.setEnabled(false);
						// Bit 0x01 marks a selection in the excluded list and 0x02 one in the
						// included list. For example, selecting in both lists gives 0x03, and then
						// deselecting the included list leaves 0x01, so Clear All stays enabled.
						clearActiveCount &= ~0x01;
					} else {
						includeButton.setEnabled(true);
						clearActiveCount |= 0x01;
					}
					clearButton.setEnabled(clearActiveCount != 0);
				}
			}
		});

		final JList inList = includedListManager.getList();
		inList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					listPanel = INCLUDE_LIST_PANEL;
					if (inList.getSelectedIndex() == -1) {
						excludeButton.setEnabled(false);
						clearActiveCount &= ~0x02;
					} else {
						excludeButton.setEnabled(true);
						clearActiveCount |= 0x02;
					}
					clearButton.setEnabled(clearActiveCount != 0);
				}
			}
		});
	}

	/**
	 * Empties the whole list last recorded by a selection change, not just its selected entries;
	 * before any selection change it does nothing.
	 */
	public void clearButtonClick() {
		switch (listPanel) {
			case INCLUDE_LIST_PANEL:
				includeListModel.clear();
				break;
			case EXCLUDE_LIST_PANEL:
				excludeListModel.clear();
				break;
			default:
				break;
		}
	}

	public void excludeButtonClick() {
		// removeSelection returns the removed entries, or null when nothing is removed; each entry
		// is appended to the end of the excluded model without a call to validData.
		Object[] ip = includedListManager.removeSelection();
		if (ip != null) {
			for (int i = 0; i < ip.length; i++) {
				excludeListModel.addElement(ip[i]);
			}
		}
	}

	/**
	 * Mirror of excludeButtonClick, moving the excluded list's selection into the included list.
	 */
	public void includeButtonClick() {
		Object[] ip = excludedListManager.removeSelection();
		if (ip != null) {
			for (int i = 0; i < ip.length; i++) {
				includeListModel.addElement(ip[i]);
			}
		}
	}

	public void makePanel(String title1, String title2) {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		excludedListManager.setBorder(BorderFactory.createTitledBorder(title2));
		includedListManager.setBorder(BorderFactory.createTitledBorder(title1));

		// Both move buttons start disabled, and only the selection listeners enable them.
		excludeButton = new JButton(" >> ");
		excludeButton.setMnemonic('>');
		excludeButton.setEnabled(false);
		excludeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				excludeButtonClick();
			}
		});

		includeButton = new JButton(" << ");
		includeButton.setMnemonic('<');
		includeButton.setEnabled(false);
		includeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				includeButtonClick();
			}
		});

		clearButton = new JButton("Clear All");
		clearButton.setPreferredSize(new Dimension(75, 24));
		clearButton.setMnemonic('c');
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearButtonClick();
			}
		});
		// Clear All also starts disabled and is enabled once clearActiveCount becomes non-zero.
		clearButton.setEnabled(false);

		JPanel buttonGroup = new JPanel();
		// One column with any number of rows, so the three buttons stack at equal size.
		buttonGroup.setLayout(new GridLayout(0, 1));
		buttonGroup.add(excludeButton);
		buttonGroup.add(includeButton);
		buttonGroup.add(clearButton);

		JPanel buttons = new JPanel();
		buttons.add(buttonGroup);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
		// Glue above and below the buttons centres the group vertically between the two lists.
		buttonPanel.add(Box.createVerticalGlue());
		buttonPanel.add(buttons);
		buttonPanel.add(Box.createVerticalGlue());

		// Added from left to right: included list, buttons, excluded list.
		add(includedListManager);
		add(buttonPanel);
		add(excludedListManager);

	}
}
