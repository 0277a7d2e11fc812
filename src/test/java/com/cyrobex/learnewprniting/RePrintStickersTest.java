package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Activity.RePrintDetailsActivity;
import com.cyrobex.learnewprniting.Activity.RePrintStickersActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RePrintStickersTest extends AppTestBase {

    private static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listsFiltersAndOpensThePrintedEntries() throws Exception {
        login("admin", "admin123");
        RePrintStickersActivity activity = start(RePrintStickersActivity.class);
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2  Prinited Stickers", ((TextView) activity.findViewById(R.id.textviewocunt)).getText().toString());

        ((SearchView) activity.findViewById(R.id.seachview)).setQuery("pinv-002", false);
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Doc No.  PINV-002", ((TextView) list.getChildAt(0).findViewById(R.id.txt_header_ChallanNo)).getText().toString());
        tap(list, list.getChildAt(0));
        Intent intent = next(activity);
        assertEquals(RePrintDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PINV-002", intent.getStringExtra("ProdInvNo"));
        assertEquals("4", intent.getStringExtra("ItemId"));
        assertEquals("ITM-2001", intent.getStringExtra("ItemCode"));
        assertEquals("8", intent.getStringExtra("ProdQty"));
        assertEquals("2", intent.getStringExtra("PrintedQty"));
        assertEquals("6", intent.getStringExtra("BalanceQty"));
    }

    @Test
    public void withoutPrintedStickersShowsTheNoRecordsDialog() throws Exception {
        stopServer();
        startServer("src/test/resources/unprinted.json");
        login("admin", "admin123");
        start(RePrintStickersActivity.class);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().toString().startsWith("Oops No Records Found !"));
    }
}
