/*
 * Holds one machine's MachineId, MachineCode and MachineDesc with four Boolean flags: UpperTip and
 * LowerTip, plus LTipChng and UTipChng, the same pair that BodyList carries.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class SubStation {

    private Integer MachineId;
    private String MachineCode;
    private String MachineDesc;
    /**
     * UpperTip and LowerTip start false, so they read false until a setter changes them.
     */
    private Boolean UpperTip = false;
    private Boolean LowerTip = false;
    /**
     * LTipChng and UTipChng have no initialiser, unlike the same fields on BodyList, so they read
     * null until set, and unboxing either into a boolean before then throws NullPointerException.
     */
    private Boolean LTipChng;
    private Boolean UTipChng;


    public Integer getMachineId() {
        return MachineId;
    }

    public void setMachineId(Integer machineId) {
        MachineId = machineId;
    }

    public String getMachineCode() {
        return MachineCode;
    }

    public void setMachineCode(String machineCode) {
        MachineCode = machineCode;
    }

    public String getMachineDesc() {
        return MachineDesc;
    }

    public void setMachineDesc(String machineDesc) {
        MachineDesc = machineDesc;
    }

    public Boolean getUpperTip() {
        return UpperTip;
    }

    public void setUpperTip(Boolean upperTip) {
        this.UpperTip = upperTip;
    }

    public Boolean getLowerTip() {
        return LowerTip;
    }

    public void setLowerTip(Boolean lowerTip) {
        this.LowerTip = lowerTip;
    }

    public Boolean getLTipChng() {
        return LTipChng;
    }

    public void setLTipChng(Boolean lTipChng) {
        this.LTipChng = lTipChng;
    }

    public Boolean getUTipChng() {
        return UTipChng;
    }

    public void setUTipChng(Boolean uTipChng) {
        this.UTipChng = uTipChng;
    }
}
