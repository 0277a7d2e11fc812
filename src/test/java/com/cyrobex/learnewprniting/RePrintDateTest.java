package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Activity.RePrintDateActivity;
import com.cyrobex.learnewprniting.Activity.RePrintDetailsActivity;

import org.junit.Test;

public class RePrintDateTest extends AppTestBase {

    @Test
    public void submitOpensTheDetailsOfThePickedPart() throws Exception {
        login("admin", "admin123");
        RePrintDateActivity activity = start(RePrintDateActivity.class);
        AutoCompleteTextView part = activity.findViewById(R.id.Auto_partno);
        await(() -> part.getAdapter() != null);
        activity.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Part No", part.getError().toString());
        assertNull(next(activity));

        part.setText("ITM-1001", false);
        part.getOnItemClickListener().onItemClick(null, null, 0, 0);
        part.setText("ITM-100");
        activity.findViewById(R.id.btn_Submit).performClick();
        assertEquals("Select Part No", part.getError().toString());
        assertNull(next(activity));

        part.setText("ITM-1001", false);
        part.getOnItemClickListener().onItemClick(null, null, 0, 0);
        ((TextView) activity.findViewById(R.id.txt_DisplayDate)).setText("5/12/2026");
        activity.findViewById(R.id.btn_Submit).performClick();
        Intent intent = next(activity);
        assertEquals(RePrintDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5/12/2026", intent.getStringExtra("pDtDate"));
        assertEquals("1", intent.getStringExtra("pIntItemId"));
        assertEquals("1", intent.getStringExtra("StoreCode"));
    }
}
