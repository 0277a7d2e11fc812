package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Spinner;

import com.cyrobex.learnewprniting.Activity.MenuActivity;
import com.cyrobex.learnewprniting.LoginView.LoginActivity;
import com.cyrobex.learnewprniting.Print.PrintListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PrintListTest extends AppTestBase {

    @Test
    public void savesThePickedPrinterAndOpensTheMenu() throws Exception {
        login("admin", "admin123");
        PrintListActivity activity = start(PrintListActivity.class);
        Spinner printers = activity.findViewById(R.id.Spn_Printer);
        await(() -> printers.getAdapter() != null);
        assertEquals(2, printers.getAdapter().getCount());
        printers.setSelection(1);
        await(() -> printers.getSelectedItemPosition() == 1);
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("Zebra-Line2", data().getData("Printer"));
        assertEquals(MenuActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void leavingWhileTheListLoadsClosesItsDialog() throws Exception {
        login("admin", "admin123");
        ActivityController<PrintListActivity> controller;
        Dialog dialog;
        // The stand-in answers under its own lock: holding it keeps the printer list back.
        synchronized (server) {
            controller = Robolectric.buildActivity(PrintListActivity.class).setup();
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            controller.pause().stop().destroy();
            assertFalse(dialog.isShowing());
        }
        Spinner printers = controller.get().findViewById(R.id.Spn_Printer);
        await(() -> printers.getAdapter() != null);
    }

    @Test
    public void anExpiredSessionOpensTheLogin() throws Exception {
        PrintListActivity activity = start(PrintListActivity.class);
        await(activity::isFinishing);
        assertEquals("Invalid Session. Please try to login again.", toast());
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
