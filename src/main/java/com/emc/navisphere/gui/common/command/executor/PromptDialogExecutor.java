/*
 * Runs commands and reports their results in message dialogs, asking the user first when the
 * command requests it. For a confirm command with a non-empty confirm string, a confirmation or
 * warning prompt decides whether the command runs. The constructor flag chooses the prompt style,
 * and the dialog titles and button text come from IMessageDialogConfiguration. The abort flag only
 * reflects the most recent command handled.
 */
package com.emc.navisphere.gui.common.command.executor;

import com.emc.navisphere.gui.common.command.CommandResultSet;
import com.emc.navisphere.gui.common.command.IConfirmCommand;
import com.emc.navisphere.gui.common.command.IManagerCommand;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;

import java.util.List;

/**
 * This class is for command execution and messaging using a prompt dialog
 */
public class PromptDialogExecutor implements IManagerCommandExecutor {
	private IMessageDialogConfiguration _dialogConfig;
	private boolean _isAborted = false;
    /**
     * When true, the warning-style prompt is shown instead of the confirmation prompt. It is fixed
     * at construction.
     */
    private boolean _isWarningMessage = false;

	/**
	 * PromptDialogExecutor Constructor
	 *
	 * @param config
	 */
	public PromptDialogExecutor(IMessageDialogConfiguration config) {
		_dialogConfig = config;
	}

    /**
	 * PromptDialogExecutor Constructor
	 *
	 * @param config, isWarningMessage
	 */
	public PromptDialogExecutor(IMessageDialogConfiguration config, boolean isWarningMessage) {
		_dialogConfig = config;
        _isWarningMessage = isWarningMessage;
	}

	/**
	 * Execute a command with a prompt dialog
	 *
	 * @param command
	 */
	public void execute(IManagerCommand command) {
		// 16 is the dialog's "yes" answer; commands without a confirm string run directly
		int response = 16;
		if (command instanceof IConfirmCommand) {
			String question = ((IConfirmCommand) command).getConfirmString();
			if (question != null && question.length() > 0) {
                if(!_isWarningMessage) {
				    response = JNfxMessageBox.showConfirmationMessageWithConfString(question, _dialogConfig.getConfirmDialogTitle(), _dialogConfig.getConfirmString());
                }
                else{
                    response = JNfxMessageBox.showWarningMessage(question, _dialogConfig.getConfirmDialogTitle(), _dialogConfig.getConfirmString());
                }
            }
		}
		// Any response other than 16 skips the command entirely and marks it as aborted.
		if (response == 16) {
			_isAborted = false;
			CommandResultSet result = command.execute();
			// Partial_Success shows only the fail message, so the successful items are never
			// reported. Success and Success_with_Warning show the fully-success message returned
			// by getSuccessMessage.
			switch (result.getResultType()) {
			case Success_with_Warning:
				JNfxMessageBox.showMessage(result.getSuccessMessage(), _dialogConfig.getSuccessDialogTitle());
				JNfxMessageBox.showMessage(result.getWarningMessage(), _dialogConfig.getWarningDialogTitle());
				break;
            case Fail:
			case Partial_Success:
			case Fail_with_Warning:
				JNfxMessageBox.showErrorMessage(result.getFailMessage(), _dialogConfig.getErrorDialogTitle());
				break;
			case Partial_Success_with_Warning:
				JNfxMessageBox.showErrorMessage(result.getFailMessage(), _dialogConfig.getErrorDialogTitle());
				JNfxMessageBox.showMessage(result.getWarningMessage(), _dialogConfig.getWarningDialogTitle());
				break;
			case Warning:
				JNfxMessageBox.showMessage(result.getWarningMessage(), _dialogConfig.getWarningDialogTitle());
				break;
			default:
				JNfxMessageBox.showMessage(result.getSuccessMessage(), _dialogConfig.getSuccessDialogTitle());
				break;
			}
		} else {
			_isAborted = true;
		}
	}

	/**
	 * Executing a list of commands with a prompt dialog
	 *
	 * @param commands command list
	 */
	public void execute(List<IManagerCommand> commands) {
		// Each command is prompted for and run in turn. An abort skips only that command, and
		// afterwards isAborted reports the outcome of the last command only.
		for (IManagerCommand command : commands) {
			this.execute(command);
		}
	}

	public boolean isAborted() {
		return _isAborted;
	}

}
