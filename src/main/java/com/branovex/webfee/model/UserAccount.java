/*
 * Account record whose fields are set once in the constructor and only read after that. KeyStore
 * saves it field by field and rebuilds it, and it treats userId 0 as meaning no saved account. The
 * class is final and has no setters.
 */
package com.branovex.webfee.model;

/**
 * 爱游戏帐号信息.
 */
public final class UserAccount
{
	private int userId;
	private String phone;
	private String nickName;
	/**
	 * 登录帐号.
	 */
	private String userName;
	private String accountToken;

	public UserAccount(int userId, String phone, String nickName,
			String userName, String accountToken)
	{
		this.userId = userId;
		this.phone = phone;
		this.nickName = nickName;
		this.userName = userName;
		this.accountToken = accountToken;
	}

	public final int getUserId()
	{
		return userId;
	}

	public final String getPhone()
	{
		return phone;
	}

	public final String getNickName()
	{
		return nickName;
	}

	public final String getUserName()
	{
		return userName;
	}

	public final String getAccountToken()
	{
		return accountToken;
	}
}
