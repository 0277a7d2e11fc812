package com.cyrobex.learnewprniting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyrobex.learnewprniting.Activity.RePrintDetailsActivity;
import com.cyrobex.learnewprniting.Adapter.SerialNoAdapter;

import org.junit.Test;

import java.util.Arrays;

public class RePrintDetailsTest extends AppTestBase {

    private static String serial(RecyclerView list, int position) {
        return ((SerialNoAdapter) list.getAdapter()).getSerialNoResponseList().get(position).getSerialNo();
    }

    @Test
    public void reprintsExactlyTheTickedStickersOfADate() throws Exception {
        login("admin", "admin123");
        data().addData("Printer", "Zebra-Line2");
        RePrintDetailsActivity activity = start(RePrintDetailsActivity.class, new Intent()
                .putExtra("pDtDate", "5/12/2026").putExtra("pIntItemId", "1").putExtra("StoreCode", "1"));
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        await(() -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals(Arrays.asList("ITM-1001-000006", "ITM-1001-000007", "ITM-1001-000008"),
                Arrays.asList(serial(list, 0), serial(list, 1), serial(list, 2)));

        activity.findViewById(R.id.btn_Print).performClick();
        assertEquals("Select Serial No", toast());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chkSelected).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.chkSelected).performClick();
        activity.findViewById(R.id.btn_Print).performClick();
        await(() -> server.printed().size() == 2);
        assertEquals(Arrays.asList("PRINT Zebra-Line2 ITM-1001-000006 ITM-1001", "PRINT Zebra-Line2 ITM-1001-000008 ITM-1001"),
                server.printed());
        await(() -> "2 Stickers Printed Successfully".equals(toast()));
    }

    @Test
    public void reprintsTheStickersOfAProductionEntry() throws Exception {
        login("admin", "admin123");
        data().addData("Printer", "Zebra-Line1");
        RePrintDetailsActivity activity = start(RePrintDetailsActivity.class, new Intent()
                .putExtra("ProdInvNo", "PINV-002").putExtra("ItemId", "4").putExtra("ItemCode", "ITM-2001"));
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals(Arrays.asList("ITM-2001-000004", "ITM-2001-000005"), Arrays.asList(serial(list, 0), serial(list, 1)));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chkSelected).performClick();
        activity.findViewById(R.id.btn_Print).performClick();
        await(() -> "1 Stickers Printed Successfully".equals(toast()));
        assertEquals(Arrays.asList("PRINT Zebra-Line1 ITM-2001-000005 ITM-2001"), server.printed());
    }
}
