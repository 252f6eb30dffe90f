/*
 * Holds one bank card record as plain strings: the constructor fills the card number, holder name,
 * default flag, settlement card id and bank name, while the branch, bank type, province and area
 * fields stay null until their setters are called.
 */
package cn.melnotec.entity;

public class Cardinfos {
	private String openAcctId;//卡号
	private String openAcctName;//开户名
	/**
	 * Kept exactly as the caller passes it; nothing here checks or converts the value.
	 */
	private String isDefault;
	private String liqCardId;//结算卡id
	private String openBranchId;//开户支行id
	private String openBranchName;//开户支行名称
	private String openBankId;//银行卡类型id
	private String openBankName;//银行类型名称
	private String openProvId;//省id
	private String openAreaId;//市id
	
	/**
	 * The other five fields are not taken here, so getOpenBranchId, getOpenBranchName,
	 * getOpenBankId, getOpenProvId and getOpenAreaId return null for an object built only this
	 * way.
	 */
	public Cardinfos(String openAcctId, String openAcctName,
			String isDefault, String liqCardId, String openBankName) {
		super();
		this.openAcctId = openAcctId;
		this.openAcctName = openAcctName;
		this.isDefault = isDefault;
		this.liqCardId = liqCardId;
		this.openBankName = openBankName;
	}

	/**
	 * Getters and setters read and write the fields directly with no null or empty check, so
	 * passing null to a setter clears that value.
	 */
	public String getOpenAcctId() {
		return openAcctId;
	}

	public void setOpenAcctId(String openAcctId) {
		this.openAcctId = openAcctId;
	}

	public String getOpenBranchId() {
		return openBranchId;
	}

	public void setOpenBranchId(String openBranchId) {
		this.openBranchId = openBranchId;
	}

	public String getOpenBankId() {
		return openBankId;
	}

	public void setOpenBankId(String openBankId) {
		this.openBankId = openBankId;
	}

	public String getOpenAreaId() {
		return openAreaId;
	}

	public void setOpenAreaId(String openAreaId) {
		this.openAreaId = openAreaId;
	}

	public String getOpenAcctName() {
		return openAcctName;
	}

	public void setOpenAcctName(String openAcctName) {
		this.openAcctName = openAcctName;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getOpenProvId() {
		return openProvId;
	}

	public void setOpenProvId(String openProvId) {
		this.openProvId = openProvId;
	}

	public String getLiqCardId() {
		return liqCardId;
	}

	public void setLiqCardId(String liqCardId) {
		this.liqCardId = liqCardId;
	}

	public String getOpenBankName() {
		return openBankName;
	}

	public void setOpenBankName(String openBankName) {
		this.openBankName = openBankName;
	}

	public String getOpenBranchName() {
		return openBranchName;
	}

	public void setOpenBranchName(String openBranchName) {
		this.openBranchName = openBranchName;
	}
	
}
