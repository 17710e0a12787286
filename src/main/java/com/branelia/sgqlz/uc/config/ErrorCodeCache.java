/*
 * Maps short error codes from errcode.csv, parsed into CodeText rows keyed by code, to their text.
 * getErrorText calls ensureLoaded before reading entries and falls back to a generic message for
 * unknown codes.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.CodeText;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class ErrorCodeCache extends LazyDataTable {
	private static final String unknownErrorMsg = GameContext.getInstance().getString(R.string.unkown_error);
	
	public Object getKey(Object value) {
	    return ((CodeText) value).getCode();
    }

	public Object parseRow(String row) {
		CodeText codeText = new CodeText();
        StringBuilder input = new StringBuilder(row);
        codeText.setCode(TextUtil.nextShort(input));
        codeText.setText(TextUtil.nextString(input));
        return codeText;
    }

	public String getFileName() {
		return "errcode.csv";
	}
	
	/**
	 * For an absent code such as 42 it returns the unknown-error text followed by (42); a
	 * GameException from get is caught and leaves the empty string.
	 */
	public String getErrorText(short code) {
		this.ensureLoaded();
		String errorText = "";
		try {
			if (!entries.containsKey(code)) {
				errorText = unknownErrorMsg + "(" + code + ")";
			} else {
				errorText = ((CodeText) get(code)).getText();
			}
		} catch (GameException e) {}
		return errorText;
    }

	public void loadOnce() {
		super.loadOnce();
	}

	
	
}
