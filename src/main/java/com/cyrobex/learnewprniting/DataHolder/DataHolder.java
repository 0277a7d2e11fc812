package com.cyrobex.learnewprniting.DataHolder;

import android.content.Context;

/**
 * The same store as DataHandler, under the name some screens use.
 */
public class DataHolder extends DataHandler {

    /**
     * Adds nothing; it opens the same preferences file.
     */
    public DataHolder(Context context) {
        super(context);
    }
}
