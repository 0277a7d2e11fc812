/*
 * Groups a list of BodyList machine rows with a StoreCode and a StationCode string into one
 * object. The list and both strings start null until their setters run.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

import java.util.List;

public class SendBodyParamss {

    private List<BodyList> pLstMachine = null;

    private String StoreCode;

    public List<BodyList> getpLstMachine() {
        return pLstMachine;
    }

    public void setpLstMachine(List<BodyList> pLstMachine) {
        this.pLstMachine = pLstMachine;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getStationCode() {
        return StationCode;
    }

    public void setStationCode(String stationCode) {
        StationCode = stationCode;
    }

    /**
     * Declared after its accessors; its position does not matter.
     */
    private String StationCode;

}
