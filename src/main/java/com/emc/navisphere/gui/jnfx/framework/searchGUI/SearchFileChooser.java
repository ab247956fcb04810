package com.emc.navisphere.gui.jnfx.framework.searchGUI;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.gui.common.utilities.JNfxFileChooser;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.search.INfxQuery;
import com.emc.navisphere.gui.jnfx.search.JNfxSearchManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * File chooser for loading and saving queries as .qry files. It can also show editable query name
 * and description fields above the file panel.
 */
public class SearchFileChooser extends JNfxFileChooser 
{
	/**
	 * Shared by every instance and by the static load and save helpers.
	 */
	protected static JNfxResourceManager _rscMgr =
		new JNfxResourceManager("SearchViews");
	
	protected JTextField		_queryName  = new JTextField();
	protected JTextField		_queryDescription = new JTextField();
	protected boolean			_bQueryFields = true;

	public class SearchFileChooserDialog extends JNfxFileChooserDialog 
	{
		public SearchFileChooserDialog(JNfxFileChooser fc) {
			super(fc);
		}
		
		/**
		 * Reads the enclosing chooser's _bQueryFields, so that flag must be set before the dialog
		 * is built. showDialog builds a new dialog on every call.
		 */
		protected void _registerForEvents(final JNfxFileChooser fc) 
		{
			setLayout(new BorderLayout());
			add(fc, BorderLayout.CENTER);
			
			if (_bQueryFields) 
			{	
				// Display the name and description fields.
				JPanel labels = new JPanel();
				// Rows 0 with one column lets the grid grow to any number of rows. Labels and
				// fields live in two parallel grids, so each label lines up with its field only by
				// the order they are added.
				GridLayout labelsLayout = new GridLayout();
				labelsLayout.setColumns(1);
				labelsLayout.setRows(0);
				labelsLayout.setVgap(5);
				labelsLayout.setHgap(5);
				labels.setLayout(labelsLayout);
				
				labels.add(new JLabel(_rscMgr.getString("QUERY_NAME")));
				labels.add(new JLabel(_rscMgr.getString("QUERY_DESCRIPTION")));

				JPanel fields = new JPanel();
				GridLayout fieldsLayout = new GridLayout();
				fieldsLayout.setColumns(1);
				fieldsLayout.setRows(0);
				fieldsLayout.setVgap(5);
				fieldsLayout.setHgap(5);
				fields.setLayout(fieldsLayout);
				
				fields.add(_queryName);
				fields.add(_queryDescription);
				
				JPanel pnlQueryFields = new JPanel();
				pnlQueryFields.setLayout(new BorderLayout());
				pnlQueryFields.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("QUERY_INFORMATION")));
				pnlQueryFields.add(labels, BorderLayout.WEST);
				pnlQueryFields.add(fields, BorderLayout.CENTER);
				
				add(pnlQueryFields, BorderLayout.NORTH);
				fc.setBorder(BorderFactory.createTitledBorder(_rscMgr.getString("FILE_INFORMATION")));
			}

			// call the proper processing function
			fc.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					_fileChooserActionPerformed(e);
				}
			});
		}
	}

	/**
	 * Default constructor.
	 */
	public SearchFileChooser() 
	{
		this(true);
	}

	/**
	 * Constructor.  Adds query Name and Descripton fields depending upon parameter.
	 * @param queryFields whether to show the query name and description fields
	 */
	public SearchFileChooser(boolean queryFields) 
	{
		super();
		_bQueryFields = queryFields;
	}

	@Override
	public int showDialog(Component parent, String approveButtonText) 
	{
		// A new dialog is created on each call so the current _bQueryFields setting is applied.
		fc = new SearchFileChooserDialog(this);
		try 
		{
			fc.showModalWindow(null);
		} 
		catch (Exception e) 
		{
			FxCoreLogManager.getInstance();
			FxCoreLogManager.getCoreLogger(getClass().getName())
					.log(FxCoreLevel.ERROR, "SearchFileChooser::showDialog", e);	
		
			// A failure to show the window is logged and the error option is returned instead of
			// the dialog's return value.
			return JFileChooser.ERROR_OPTION;
		}
		return fc.getReturnValue();
	}

	/**
	 * Sets the default query name.
	 * @param name the default query name
	 */
	public void setDefaultQueryName(String name) 
	{
		_queryName.setText(name);
	}

	/**
	 * Gets the query name that the user typed in the file chooser.
	 * @return the query name
	 */
	public String getUserDefinedQueryName() 
	{
		return _queryName.getText();
	}
	
	/**
	 *  Sets the default query description.
	 * @param description the default query description
	 */
	public void setDefaultQueryDescription(String description) 
	{
		_queryDescription.setText (description );
	}

	/**
	 * Gets the query description that the user typed in the file chooser.
	 * @return the query description
	 */
	public String getUserDefinedQueryDescription() 
	{
		return _queryDescription.getText();
	}
	
	/**
	 * Brings up the Load Query dialog and loads the query from the selected file.
	 * @param parent the parent panel
	 * @return the loaded query, or null if no file was chosen
	 */
	public static INfxQuery loadQuery(final JPanel parent) 
	{
		final INfxQuery query = null;
		
		// Loading passes false, so no name or description fields are shown.
		SearchFileChooser fc = new SearchFileChooser(false);
		fc.setFileFilter(new FileNameExtensionFilter(_rscMgr.getString("FILE_EXTENSION_DESCRIPTION"), "qry"));
		fc.setMultiSelectionEnabled(false);		
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setDialogTitle(_rscMgr.getString("LOAD_QUERY"));
		
		File inputFile = loadFile(parent, fc);
		if (inputFile != null) 
		{
			// Returns null when the chooser is cancelled or has no parent panel.
			return JNfxSearchManager.getInstance().loadQuery(inputFile);
		}
		return query;
	}
	
	/**
	 * Brings up the Save Query dialog.
	 * @param parent the parent panel
	 * @param query the query to save
	 * @return the saved query, or null if nothing was saved
	 */
	public static INfxQuery saveQuery(final JPanel parent, INfxQuery query) 
	{

		// Saving shows the name and description fields, pre-filled from the query's localized
		// text.
		SearchFileChooser fc = new SearchFileChooser();
		
		fc.setDefaultQueryDescription(query.getLocalizedDescription());
		fc.setDefaultQueryName(query.getLocalizedName());

		fc.setFileFilter(new FileNameExtensionFilter(_rscMgr.getString("FILE_EXTENSION_DESCRIPTION"), "qry"));
		
		fc.setMultiSelectionEnabled(false);		
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setDialogTitle(_rscMgr.getString("SAVE_QUERY"));
		
		File outputFile = saveFile(parent, fc);
		if (outputFile != null) 
		{
			try 
			{
				// The user's name and description are set on the object returned by clone(), and
				// that object is written and returned. Any exception while cloning or writing is
				// logged, and null is returned.
				INfxQuery queryOut = (INfxQuery)query.clone();
				queryOut.setName(fc.getUserDefinedQueryName());
				queryOut.setDescription(fc.getUserDefinedQueryDescription());
				
				JNfxSearchManager.getInstance().writeQuery(queryOut, outputFile);
				return queryOut;
			} 
			catch (Exception e) 
			{
				FxCoreLogManager.getInstance();
				FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.plugins.views." +
				"search.SearchFileChooser").log(FxCoreLevel.ERROR, "saveQuery Error", e);	
			}
		}
		return null;
	}

	
	/**
	 * Displays a dialog for saving a file to disk.
	 * @param parent the parent panel
	 * @param fc the file chooser to show
	 * @return the chosen file, or null
	 */
	protected static File saveFile(final JPanel parent, final JNfxFileChooser fc) 
	{
		// A null parent returns null without showing the dialog.
		File resultFile = null;
		
		// Open the dialog
		if (parent != null && fc.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) 
		{
			// Only the file's name is kept. It is resolved against the chooser's current
			// directory, not against the selected file's own path.
			String fileName = fc.getSelectedFile().getName();
			if (fileName != null && !fileName.trim().equals("")) // $NON-NLS-1$
			{ 
				// For example, " report " becomes "report.qry", while "report.qry" is left as it
				// is.
				fileName = fileName.trim();
				String fileExtension = ".qry"; // $NON-NLS-1$
				if (!fileName.endsWith(fileExtension)) 
				{
					fileName += fileExtension;
				}
				resultFile = new File(fc.getCurrentDirectory(), fileName);
				if (resultFile.exists()) 
				{
					String description = _rscMgr.getString("REPLACE_FILE_MESSAGE");
					String title = _rscMgr.getString("REPLACE_FILE_TITLE");

					// When the confirmation returns 64, the dialog is shown again and its result
					// replaces this file. Otherwise the existing file is returned.
					if (JNfxMessageBox.showConfirmationMessage(description, title) == 64) 
					{
						resultFile = saveFile(parent, fc);
					}
				}
			} 
			else 
			{
				JNfxMessageBox.showErrorMessage(_rscMgr.getString("INVALID_FILE_NAME_TITLE"), 
                        _rscMgr.getString("INVALID_FILE_NAME"));
				// An empty or blank name shows an error and reopens the dialog. Each retry
				// recurses until a valid name is given or the dialog is not approved.
				resultFile = saveFile(parent, fc);
			}
		}
		return resultFile;
	}

	/**
	 * Displays a dialog box for getting a file from disk.
	 * @param parent the parent panel
	 * @param fc the file chooser to show
	 * @return the chosen file, or null
	 */
	protected static File loadFile(final JPanel parent, final JNfxFileChooser fc) 
	{
		File resultFile = null;
		
		// Open the dialog
		if (parent != null && fc.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) 
		{
			String fileName = fc.getSelectedFile().getName();
			if (fileName != null && !fileName.trim().equals("")) // $NON-NLS-1$
			{ 
				resultFile = new File(fc.getCurrentDirectory(), fileName);
				if (!resultFile.exists()) 
				{
					String sMessage = _rscMgr.getString("INVALID_FILE_NAME");
                    String sTitle = _rscMgr.getString("INVALID_FILE_NAME_TITLE");

					// When the confirmation returns 64, the dialog is reopened and its result
					// replaces this path. Otherwise no file is returned.
					if (JNfxMessageBox.showConfirmationMessage(sMessage, sTitle) == 64) 
					{
						resultFile = loadFile(parent, fc);
					}
					else
					{
						resultFile = null;
					}
				}
			} 
			else 
			{
				JNfxMessageBox.showErrorMessage(_rscMgr.getString("INVALID_FILE_NAME_TITLE"), 
		                _rscMgr.getString("INVALID_FILE_NAME"));
				resultFile = loadFile(parent, fc);
			}
		}
		return resultFile;
	}
}
