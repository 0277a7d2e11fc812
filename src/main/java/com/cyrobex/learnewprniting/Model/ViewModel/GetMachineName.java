/*
 * Holds a single MachineName string, which is null until setMachineName stores a value.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class GetMachineName {

    private String MachineName;

    public String getMachineName() {
        return MachineName;
    }

    public void setMachineName(String machineName) {
        this.MachineName = machineName;
    }
}
