package com.cyrobex.learnewprniting.Activity;

/**
 * The daily report filter under the title of the verify tile.
 */
public class VerifyDailyReportActivity extends ViewDailyReportActivity {

    /**
     * Only the title differs; the rest comes from ViewDailyReportActivity.
     */
    @Override
    protected String HeaderTitle() {
        return "Verify Daily Report";
    }
}
