/*
 * Builds a popup dialog whose content is a ListView of named rows, each with its own click
 * listener. The base dialog builds the content through createContentView, which keeps the ListView
 * in listView. setItems then stores the names and listeners and gives the list an adapter built
 * from the names. Subclasses call the title constructor and then setItems with their own rows.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.Arrays;

/**
 * A popup list of functions, one named row each. The options popup offers the hero codex, clearing
 * the stored configuration, going back from the current page, and closing the popup.
 */
public class OptionsPanel extends ConfirmDialog {
	/** Row names and click listeners, by row. */
	String[] itemNames;
	View.OnClickListener[] itemListeners;
	/** Set while the base dialog builds its content. */
	protected ListView listView;

	public OptionsPanel() {
		super("选项");
		// The four names and the four listeners line up by index, so the second row 清除配置 runs
		// ClearConfigClickListener.
		setItems(new String[] { "将领图鉴", "清除配置", "返回", "取消" }, new View.OnClickListener[] {
				new OpenDialogClickListener3(this), new ClearConfigClickListener(this),
				new ActionClickListener(this), new DismissClickListener(this) });
	}

	protected OptionsPanel(String title) {
		super(title);
	}

	/**
	 * Needs listView to be set already, so it only works once the base constructor has built the
	 * content. Giving listView an initializer would reset it after super() returns and break this
	 * call.
	 */
	protected final void setItems(String[] names, View.OnClickListener[] listeners) {
		this.itemNames = names;
		this.itemListeners = listeners;
		FuncItemAdapter adapter = new FuncItemAdapter(this, (byte) 0);
		adapter.setItems(Arrays.asList(names));
		listView.setAdapter(adapter);
	}

	@Override
	protected View createContentView() {
		listView = new ListView(viewInflater.getContext());
		return listView;
	}
}
