/*
 * Backs a spinner or list with GetStoreFromConfig items. Each item's getText() goes into a new
 * plain TextView for both the closed view and the drop-down, and convertView is never reused.
 * Count, items and rows are all read from the list reference given to the constructor, so changes
 * to that list show up once the view is told to refresh.
 */
package com.cyrobex.learnewprniting.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Model.Lear_New.GetStoreFromConfig;

import java.util.List;

public class ConfigStore extends ArrayAdapter<GetStoreFromConfig> {

    private Context context;
    private List<GetStoreFromConfig> objects;

    public ConfigStore(Context context, int resource, List<GetStoreFromConfig> objects) {
        super(context, resource, objects);
        this.context = context;
        this.objects = objects;
    }

    /**
     * Appends straight to the held list without notifying, so call notifyDataSetChanged afterwards
     * for the new entry to appear.
     */
    public void add(GetStoreFromConfig text) {
        objects.add(text);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public GetStoreFromConfig getItem(int i) {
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
        label.setTextSize(15);
        label.setPadding(5, 5, 5, 5);
        return label;
    }

    @Override
    public View getDropDownView(int posistion, View convertView, ViewGroup parent) {
        TextView label = new TextView(context);
        label.setText(objects.get(posistion).getText());
        label.setTextSize(15);
        label.setPadding(5, 5, 5, 5);
        return label;
    }
}
