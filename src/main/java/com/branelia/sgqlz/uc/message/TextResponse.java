/*
 * Reads the reply into a NameMessage via com.b.a.r.a and keeps its name as the text returned by
 * getText.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.NameMessage;

public final class TextResponse extends Response 
{
	private String text;
	public String getText()
	{
		return text;
	}
	@Override
	protected void parse(byte[] data) 
	{
		NameMessage name = new NameMessage();
		com.b.a.r.a(data, name, name);
		this.text = name.getName();
	}
}
