/*
 * Wraps a list of PLstItem records in pLstItems, which stays null until setpLstItems is called.
 */
package com.cyrobex.learnewprniting.Model.ViewModel;

import java.util.List;

public class BodyParms {

    private List<PLstItem> pLstItems = null;

    public List<PLstItem> getpLstItems() {
        return pLstItems;
    }

    public void setpLstItems(List<PLstItem> pLstItems) {
        this.pLstItems = pLstItems;
    }
}
