package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Activity.RecordListActivity;

import org.junit.Test;

public class RecordListTest extends AppTestBase {

    private static RecordListActivity open(String date, String store, int shift) {
        return start(RecordListActivity.class, new Intent().putExtra("FromDateTime", date).putExtra("ToDateTime", date)
                .putExtra("LstrItemCode", "").putExtra("AssyLine", "Assembly Line 1").putExtra("StoreCode", store)
                .putExtra("ShiftId", shift));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsARowPerEntryOfTheDayStoreAndShift() throws Exception {
        login("admin", "admin123");
        RecordListActivity activity = open("05/12/2026", "1", 1);
        LinearLayout rows = activity.findViewById(R.id.lyt_frst);
        await(() -> rows.getChildCount() > 0);
        assertEquals(2, rows.getChildCount());
        assertEquals("Assembly Line 1", ((TextView) activity.findViewById(R.id.txt_header)).getText().toString());
        assertEquals("1", text(rows.getChildAt(0), R.id.Shift_No));
        assertEquals("ITM-1001", text(rows.getChildAt(0), R.id.Item_Code));
        assertEquals("ITM-1002", text(rows.getChildAt(1), R.id.Item_Code));
    }

    @Test
    public void aDayWithoutEntriesShowsNoRecordFound() throws Exception {
        login("admin", "admin123");
        RecordListActivity activity = open("06/12/2026", "1", 1);
        await(() -> toast() != null);
        assertEquals("No Record Found", toast());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.lyt_frst)).getChildCount());
    }
}
