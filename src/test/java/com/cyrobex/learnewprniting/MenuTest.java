package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;

import com.cyrobex.learnewprniting.Activity.DailyReportEntryActivity;
import com.cyrobex.learnewprniting.Activity.MenuActivity;
import com.cyrobex.learnewprniting.Activity.RePrintDateActivity;

import org.junit.Test;

public class MenuTest extends AppTestBase {

    @Test
    public void cardsOpenTheirScreensAndTheRightsAreLookedUp() throws Exception {
        login("guest", "guest123");
        MenuActivity activity = start(MenuActivity.class);
        await(() -> "NORIGHTS".equals(data().getData("NORIGHTS")));
        activity.findViewById(R.id.crd_assignmanpower).performClick();
        assertEquals(DailyReportEntryActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.crd_machine_report).performClick();
        assertEquals(RePrintDateActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.crd_line_report).performClick();
        assertEquals(RePrintDateActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
