/*
 * Adds two OrgEntity references to OrgStructure, one for each headquarters level, and each stays
 * null until its setter is called. The getters return the stored objects themselves, so changes
 * made through them also change this structure.
 */
package com.selvalio.paas.proxy.aaaa.entity;

public class OrgStructureExt extends OrgStructure {

    private OrgEntity groupHeadquarters;
    private OrgEntity provinceHeadquarters;

    public OrgStructureExt() {

    }

    public OrgEntity getGroupHeadquarters() {
        return groupHeadquarters;
    }

    public OrgEntity getProvinceHeadquarters() {
        return provinceHeadquarters;
    }

    public void setGroupHeadquarters(OrgEntity groupHeadquarters) {
        this.groupHeadquarters = groupHeadquarters;
    }

    public void setProvinceHeadquarters(OrgEntity provinceHeadquarters) {
        this.provinceHeadquarters = provinceHeadquarters;
    }
}
