package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Activity.DailyReportEntryActivity;

import org.junit.Test;

public class DailyReportEntryTest extends AppTestBase {

    @Test
    public void printsNewStickersForThePickedPart() throws Exception {
        login("admin", "admin123");
        data().addData("Printer", "Zebra-Line1");
        DailyReportEntryActivity activity = start(DailyReportEntryActivity.class);
        Spinner stores = activity.findViewById(R.id.Auto_Store);
        AutoCompleteTextView part = activity.findViewById(R.id.Auto_partno);
        EditText qty = activity.findViewById(R.id.edt_qty);
        await(() -> part.getAdapter() != null);
        assertEquals(3, stores.getAdapter().getCount());
        assertEquals(3, part.getAdapter().getCount());

        activity.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Part No", part.getError().toString());
        part.setText("ITM-1002", false);
        part.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals("ITM-1002", ((TextView) activity.findViewById(R.id.Auto_PartDesc)).getText().toString());
        activity.findViewById(R.id.btn_Submit).performClick();
        assertNull(part.getError());
        assertEquals("Enter Quantity", qty.getError().toString());
        assertTrue(server.printed().isEmpty());

        qty.setText("3");
        activity.findViewById(R.id.btn_Submit).performClick();
        await(activity::isFinishing);
        assertEquals(3, server.printed().size());
        assertTrue(server.printed().get(0).matches("PRINT Zebra-Line1 ITM-1002-\\d+ ITM-1002"));
        assertEquals("3 Stickers Printed Successfully", toast());
        assertEquals(DailyReportEntryActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void withoutAChosenPrinterTheServersRefusalIsShown() throws Exception {
        login("admin", "admin123");
        DailyReportEntryActivity activity = start(DailyReportEntryActivity.class);
        AutoCompleteTextView part = activity.findViewById(R.id.Auto_partno);
        await(() -> part.getAdapter() != null);
        part.setText("ITM-1001", false);
        part.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((EditText) activity.findViewById(R.id.edt_qty)).setText("2");
        activity.findViewById(R.id.btn_Submit).performClick();
        await(() -> toast() != null);
        assertEquals("Printer not found", toast());
        assertTrue(server.printed().isEmpty());
        assertNull(next(activity));
    }

    @Test
    public void aPartEditedAfterThePickOrLeftFromTheLastStoreIsNotPrinted() throws Exception {
        stopServer();
        startServer("src/test/resources/unprinted.json");
        login("admin", "admin123");
        data().addData("Printer", "Zebra-Line1");
        DailyReportEntryActivity activity = start(DailyReportEntryActivity.class);
        Spinner stores = activity.findViewById(R.id.Auto_Store);
        AutoCompleteTextView part = activity.findViewById(R.id.Auto_partno);
        await(() -> part.getAdapter() != null);
        part.setText("ITM-1001", false);
        part.getOnItemClickListener().onItemClick(null, null, 0, 0);
        part.setText("ITM-100");
        ((EditText) activity.findViewById(R.id.edt_qty)).setText("2");
        activity.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Part No", part.getError().toString());

        stores.setSelection(1);
        await(() -> "No Record Found".equals(toast()));
        assertEquals(0, part.getAdapter().getCount());
        assertTrue(server.printed().isEmpty());
    }
}
