/*
 * Keeps a view block's title in step with the current scope. The title pattern comes from the
 * resource key in the block's configuration, and it is refilled with the category and scope ID on
 * initialize and whenever a scope-service message carries the current scope as payload. The
 * subscriber created in initialize is removed again in unInitialize.
 */
package com.emc.navisphere.gui.plugins.siw.advisory;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.navisphere.gui.common.utilities.ScopeUtility;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;

import org.w3c.dom.Node;

public class ScopeSensitiveViewBlock extends FxViewBlockPane {

	private static final String BUNDLE_NAME = "com.emc.navisphere.gui.plugins.siw.common.resources.TAND";
	private static final String LEFT_BRACKET = "LEFT_BRACKET_TEXT";
	private static final String RIGHT_BRACKET = "RIGHT_BRACKET_TEXT";
	private FxResourceBundle _rscBundle;
	private String _titleKey;
    private AdvisoryMessageSubscriber _scopeSubscriber;
    /**
     * Category text from the last title update, empty when the navigation item has none.
     */
    private String _category = "";

	@Override
	public void unInitialize() {
    	// Unsubscribes before the base tear-down; if initialize never ran the subscriber is null
    	// and unSubscribeScope does nothing.
    	AdvisoryUtils.unSubscribeScope(_scopeSubscriber);
		super.unInitialize();

	}

	public ScopeSensitiveViewBlock(Node config) throws Exception {
		super(config);
		if (config != null) {
			FxResourceDisplayBuilder builder = new FxResourceDisplayBuilder(
					config);

			if (builder != null) {
				// The title key names the resource pattern; updateTitle looks up titleKey +
				// "_TEXT".
				this._titleKey = builder.getResourceKey();
			}
		}

		this._rscBundle = FxResourceBundle.getBundle(BUNDLE_NAME);
	}

	public void initialize() {
		super.initialize();
		
        _scopeSubscriber = new AdvisoryMessageSubscriber() {

            public void onProcessMessage(IFxMessage msg) {
            	IFxScope currentScope = ScopeUtility.getCurrentScope();
                // Only a message whose payload is the current scope object itself, compared by
                // identity, refreshes the title.
                if (currentScope != null && msg.getPayload() == currentScope) {
                	updateTitle();
                    return;
                }
            }
        };
        // register to the Message Service
        AdvisoryUtils.subscribeScope(_scopeSubscriber);
		// Sets the title once right away so it does not wait for the first scope message.
		updateTitle();
	}

	/**
	 * Update the title of the summary view.
	 */
	private void updateTitle() {
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
				.getService("ScopeService");
		IFxScope currentScope = scopeService.getCurrentScope();
		// With no current scope the title is left unchanged.
		if (currentScope == null) {
			return;
		}

		// Without a scope ID the pattern's first three arguments are all filled with empty
		// strings.
		if (currentScope.getPropertyValue("SCOPE_ID") == null) {
			// no scope ID case
			this.setTitle(MessageFormat.format(
					_rscBundle.getString((_titleKey + "_TEXT")), "", "", ""));
		} else {
			_category = AdvisoryUtils.getCategory();
			// Without a category the pattern gets left bracket, scope ID and right bracket as {0}
			// to {2}; with a category that becomes {0} and the rest shift to {1} to {3}.
			if (_category == "") {
				this.setTitle(MessageFormat.format(
						_rscBundle.getString((_titleKey + "_TEXT")),
						_rscBundle.getString(LEFT_BRACKET), currentScope
								.getPropertyValue("SCOPE_ID")
								.toString(), _rscBundle.getString(RIGHT_BRACKET)));
			} else {
				this.setTitle(MessageFormat.format(
						_rscBundle.getString((_titleKey + "_TEXT")),
						_category,
						_rscBundle.getString(LEFT_BRACKET), currentScope
								.getPropertyValue("SCOPE_ID")
								.toString(), _rscBundle.getString(RIGHT_BRACKET)));
			}
		}
	}
}
