package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cyrobex.learnewprniting.Activity.DailyReportEntryActivity;
import com.cyrobex.learnewprniting.Activity.MainActivity;
import com.cyrobex.learnewprniting.Activity.VerifyDailyReportActivity;
import com.cyrobex.learnewprniting.Activity.ViewDailyReportActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tilesOpenTheDailyReportScreens() {
        data().addData("SiteCode", "PUNE-01");
        MainActivity activity = start(MainActivity.class);
        assertEquals("PUNE-01", ((TextView) activity.findViewById(R.id.header_main)).getText().toString());
        activity.findViewById(R.id.lyt_Component).performClick();
        assertEquals(DailyReportEntryActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.lyt_Reworking).performClick();
        assertEquals(ViewDailyReportActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.lyt_Capitla).performClick();
        assertEquals(VerifyDailyReportActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
