/*
 * Carries one machine's MachineId, MachineCode and MachineDesc plus two Boolean flags, LTipChng
 * and UTipChng. SendBodyParamss holds a list of these in its pLstMachine field.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class BodyList {
    private Integer MachineId;
    private String MachineCode;
    private String MachineDesc;
    /**
     * Both flags start false rather than null, so their getters return false until a setter stores
     * another value, which may be null.
     */
    private Boolean LTipChng = false;
    private Boolean UTipChng = false;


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

    public Boolean getLTipChng() {
        return LTipChng;
    }

    public void setLTipChng(Boolean LTipChng) {
        this.LTipChng = LTipChng;
    }

    public Boolean getUTipChng() {
        return UTipChng;
    }

    public void setUTipChng(Boolean UTipChng) {
        this.UTipChng = UTipChng;
    }
}
