package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Activity.RecordListActivity;
import com.cyrobex.learnewprniting.Activity.VerifyDailyReportActivity;
import com.cyrobex.learnewprniting.Activity.ViewDailyReportActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewDailyReportTest extends AppTestBase {

    /** Picks the line and the shift at the given positions, as a tap in their drop-downs does. */
    private static void pick(ViewDailyReportActivity activity, int line, int shift) throws Exception {
        AutoCompleteTextView lines = activity.findViewById(R.id.Auto_AssyLine);
        AutoCompleteTextView shifts = activity.findViewById(R.id.Auto_Shift);
        await(() -> lines.getAdapter() != null && shifts.getAdapter() != null);
        String lineText = lines.getAdapter().getItem(line).toString();
        lines.getOnItemClickListener().onItemClick(null, null, line, line);
        lines.setText(lineText);
        String shiftText = shifts.getAdapter().getItem(shift).toString();
        shifts.getOnItemClickListener().onItemClick(null, null, shift, shift);
        shifts.setText(shiftText);
    }

    @Test
    public void submitOpensTheRecordsOfThePickedLineAndShift() throws Exception {
        login("admin", "admin123");
        ViewDailyReportActivity activity = start(ViewDailyReportActivity.class);
        AutoCompleteTextView lines = activity.findViewById(R.id.Auto_AssyLine);
        await(() -> lines.getAdapter() != null);
        assertEquals(3, lines.getAdapter().getCount());
        activity.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Assembly Line", lines.getError().toString());
        assertNull(next(activity));

        pick(activity, 1, 1);
        assertEquals("Assembly Line 2", lines.getText().toString());
        activity.findViewById(R.id.btn_Submit).performClick();
        Intent intent = next(activity);
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(RecordListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(today, ((TextView) activity.findViewById(R.id.txt_DisplayDate)).getText().toString());
        assertEquals(today, intent.getStringExtra("FromDateTime"));
        assertEquals(today, intent.getStringExtra("ToDateTime"));
        assertEquals("Assembly Line 2", intent.getStringExtra("AssyLine"));
        assertEquals("2", intent.getStringExtra("StoreCode"));
        assertEquals(2, intent.getIntExtra("ShiftId", 0));
    }

    @Test
    public void verifyIsTheSameFilterUnderItsOwnTitle() throws Exception {
        login("admin", "admin123");
        VerifyDailyReportActivity activity = start(VerifyDailyReportActivity.class);
        assertEquals("Verify Daily Report", ((TextView) activity.findViewById(R.id.txt_header_title)).getText().toString());
        pick(activity, 0, 0);
        activity.findViewById(R.id.btn_Submit).performClick();
        Intent intent = next(activity);
        assertEquals(RecordListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("StoreCode"));
        assertEquals(1, intent.getIntExtra("ShiftId", 0));
    }
}
