/*
 * Spinner adapter for PrinterList entries that shows each entry's getText() in a new padded
 * TextView, built afresh for both the closed view and the drop-down without reusing convertView.
 * Count, items and rows are all read from the list reference given to the constructor, and item
 * ids are simply the position.
 */
package com.cyrobex.learnewprniting.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Model.PrinterList;

import java.util.List;

public class PrinterAdapter extends ArrayAdapter<PrinterList> {

    private Context context;
    private List<PrinterList> objects;

    public PrinterAdapter(Context context, int resource, List<PrinterList> objects) {
        super(context, resource, objects);
        this.context = context;
        this.objects = objects;
    }

    /**
     * Adds to the held list without notifying, so callers need notifyDataSetChanged before the
     * entry shows.
     */
    public void add(PrinterList text) {
        objects.add(text);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public PrinterList getItem(int i) {
        return objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int posistion, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setText(objects.get(posistion).getText());
        label.setPadding(10, 10, 10, 10);
        label.setTextSize(15);
        return label;
    }

    @Override
    public View getDropDownView(int posistion, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setText(objects.get(posistion).getText());
        label.setPadding(10, 10, 10, 10);
        label.setTextSize(15);
        return label;
    }
}
