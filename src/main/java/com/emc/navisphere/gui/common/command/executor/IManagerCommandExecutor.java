package com.emc.navisphere.gui.common.command.executor;

import com.emc.navisphere.gui.common.command.IManagerCommand;

import java.util.List;

/**
 * This interface is the command executor facility definition
 */
public interface IManagerCommandExecutor {
	public void execute(IManagerCommand command);

	/**
	 * Runs several commands; how prompts and aborts apply across them is up to the implementation.
	 */
	public void execute(List<IManagerCommand> commands);
}
