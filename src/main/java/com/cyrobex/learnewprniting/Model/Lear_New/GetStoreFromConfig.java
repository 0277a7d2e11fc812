package com.cyrobex.learnewprniting.Model.Lear_New;

import com.cyrobex.learnewprniting.Model.ViewModel.GetAssemblyLines;

/**
 * A store or item as a text/value pair; the value is its numeric id. An auto-complete field shows
 * the text of a picked entry.
 */
public class GetStoreFromConfig extends GetAssemblyLines {

    @Override
    public String toString() {
        // The auto-complete field writes this text into the box after a pick.
        return getText();
    }
}
