/*
 * Holds one AssyStation string behind a getter and setter; it starts null until set.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

public class AsssStations {

    private String AssyStation;


    public String getAssyStation() {
        return AssyStation;
    }

    public void setAssyStation(String assyStation) {
        AssyStation = assyStation;
    }
}
