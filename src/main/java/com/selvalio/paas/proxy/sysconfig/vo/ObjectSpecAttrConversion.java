/*
 * Plain bean holding the admin-side record of a spec attribute's conversion rule. The rule's own
 * fields come from the inherited ObjectSpeciAttributeConversionEntity. This class adds the key
 * objectSpecAttrId, creator and last-updater ids, a description and five spare text attributes.
 * There is no logic: each getter returns exactly what its setter last stored, or null before that.
 */
package com.selvalio.paas.proxy.sysconfig.vo;

/**
 * Admin row of the conversion rule of a spec attribute, keyed by objectSpecAttrId; the rule itself
 * is the read model ObjectSpeciAttributeConversionEntity.
 */
public class ObjectSpecAttrConversion extends ObjectSpeciAttributeConversionEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Ties the rule to its spec attribute; as an Integer it stays null until a setter fills it.
	 */
	private Integer objectSpecAttrId;
	/**
	 * User ids are held as Integer, so an unknown user reads null rather than 0.
	 */
	private Integer createdBy;
	private Integer lastUpdatedBy;
	private String description;
	/**
	 * Five spare text columns with no meaning inside this class.
	 */
	private String attribute1;
	private String attribute2;
	private String attribute3;
	private String attribute4;
	private String attribute5;

	public Integer getObjectSpecAttrId() {
		return objectSpecAttrId;
	}

	public void setObjectSpecAttrId(Integer objectSpecAttrId) {
		this.objectSpecAttrId = objectSpecAttrId;
	}

	public Integer getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(Integer createdBy) {
		this.createdBy = createdBy;
	}

	public Integer getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public void setLastUpdatedBy(Integer lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAttribute1() {
		return attribute1;
	}

	public void setAttribute1(String attribute1) {
		this.attribute1 = attribute1;
	}

	public String getAttribute2() {
		return attribute2;
	}

	public void setAttribute2(String attribute2) {
		this.attribute2 = attribute2;
	}

	public String getAttribute3() {
		return attribute3;
	}

	public void setAttribute3(String attribute3) {
		this.attribute3 = attribute3;
	}

	public String getAttribute4() {
		return attribute4;
	}

	public void setAttribute4(String attribute4) {
		this.attribute4 = attribute4;
	}

	public String getAttribute5() {
		return attribute5;
	}

	public void setAttribute5(String attribute5) {
		this.attribute5 = attribute5;
	}
}
