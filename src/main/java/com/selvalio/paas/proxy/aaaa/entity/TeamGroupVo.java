/*
 * Carries the description of one team group as a plain bean. It holds the group's process, team
 * role, group name, owning city and region, and up to three specialty types, each as a Ch and En
 * string pair, plus five generic attributes. Two fields steer and hold user lookups: wheQueryUsers
 * says whether users should be queried, and userNameList and defaultUserName hold the result.
 * Every member is a plain getter or setter with no validation or derived values.
 */
package com.selvalio.paas.proxy.aaaa.entity;

import java.util.List;

public class TeamGroupVo {
	/**
	 * 固有属性
	 */
	private String processEn;// 所属流程
	private String processCh;
	private String teamRoleEn;// 团队角色
	private String teamRoleCh;

	private String groupCh;// 组名
	private String groupEn;

	private String belongCityCode;// 所属城市
	private String belongCityName;
	private String belongRegionCode;// 所属区域
	private String belongRegionName;


	private String type1Ch;// 专业类型
	private String type1En;
	private String type2Ch;// 专业类型2
	private String type2En;
	private String type3Ch;// 专业类型3
	private String type3En;

	/**
	 * Five untyped extra string slots that this class assigns no meaning to.
	 */
	private String attr1;
	private String attr2;
	private String attr3;
	private String attr4;
	private String attr5;

	/**
	 * The YES/NO flag is a String, so any other value or null is also accepted, and no default is
	 * set.
	 */
	private String wheQueryUsers; // 是否需要查询用户信息 YES NO


	/**
	 * Null until set; this class only stores the list and never fills it itself.
	 */
	private List<String> userNameList; // 查询该团队下所有用户名称

	/**
	 * Independent of userNameList; nothing checks that this default name appears in that list.
	 */
	private String defaultUserName;    // 该团队下默认用户名称

	public String getProcessEn() {
		return processEn;
	}

	public void setProcessEn(String processEn) {
		this.processEn = processEn;
	}

	public String getProcessCh() {
		return processCh;
	}

	public void setProcessCh(String processCh) {
		this.processCh = processCh;
	}

	public String getTeamRoleEn() {
		return teamRoleEn;
	}

	public void setTeamRoleEn(String teamRoleEn) {
		this.teamRoleEn = teamRoleEn;
	}

	public String getTeamRoleCh() {
		return teamRoleCh;
	}

	public void setTeamRoleCh(String teamRoleCh) {
		this.teamRoleCh = teamRoleCh;
	}

	public String getGroupCh() {
		return groupCh;
	}

	public void setGroupCh(String groupCh) {
		this.groupCh = groupCh;
	}

	public String getGroupEn() {
		return groupEn;
	}

	public void setGroupEn(String groupEn) {
		this.groupEn = groupEn;
	}

	public String getBelongCityCode() {
		return belongCityCode;
	}

	public void setBelongCityCode(String belongCityCode) {
		this.belongCityCode = belongCityCode;
	}

	public String getBelongCityName() {
		return belongCityName;
	}

	public void setBelongCityName(String belongCityName) {
		this.belongCityName = belongCityName;
	}

	public String getBelongRegionCode() {
		return belongRegionCode;
	}

	public void setBelongRegionCode(String belongRegionCode) {
		this.belongRegionCode = belongRegionCode;
	}

	public String getBelongRegionName() {
		return belongRegionName;
	}

	public void setBelongRegionName(String belongRegionName) {
		this.belongRegionName = belongRegionName;
	}

	public String getType1Ch() {
		return type1Ch;
	}

	public void setType1Ch(String type1Ch) {
		this.type1Ch = type1Ch;
	}

	public String getType1En() {
		return type1En;
	}

	public void setType1En(String type1En) {
		this.type1En = type1En;
	}

	public String getType2Ch() {
		return type2Ch;
	}

	public void setType2Ch(String type2Ch) {
		this.type2Ch = type2Ch;
	}

	public String getType2En() {
		return type2En;
	}

	public void setType2En(String type2En) {
		this.type2En = type2En;
	}

	public String getType3Ch() {
		return type3Ch;
	}

	public void setType3Ch(String type3Ch) {
		this.type3Ch = type3Ch;
	}

	public String getType3En() {
		return type3En;
	}

	public void setType3En(String type3En) {
		this.type3En = type3En;
	}

	public String getAttr1() {
		return attr1;
	}

	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}

	public String getAttr2() {
		return attr2;
	}

	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}

	public String getAttr3() {
		return attr3;
	}

	public void setAttr3(String attr3) {
		this.attr3 = attr3;
	}

	public String getAttr4() {
		return attr4;
	}

	public void setAttr4(String attr4) {
		this.attr4 = attr4;
	}

	public String getAttr5() {
		return attr5;
	}

	public void setAttr5(String attr5) {
		this.attr5 = attr5;
	}

	public String getWheQueryUsers() {
		return wheQueryUsers;
	}

	public void setWheQueryUsers(String wheQueryUsers) {
		this.wheQueryUsers = wheQueryUsers;
	}

	public List<String> getUserNameList() {
		return userNameList;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list, or to the one
	 * returned by getUserNameList, show up in this object.
	 */
	public void setUserNameList(List<String> userNameList) {
		this.userNameList = userNameList;
	}

	public String getDefaultUserName() {
		return defaultUserName;
	}

	public void setDefaultUserName(String defaultUserName) {
		this.defaultUserName = defaultUserName;
	}
}
