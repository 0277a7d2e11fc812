/*
 * Feeds Shift records to a list or dropdown, one row per shift showing its name, and filters them
 * by case-insensitive name prefix. dataList is the list that getCount, getItem and getView read.
 * The first filter run copies it into dataListAllItems, every later search matches against that
 * copy, and publishResults replaces dataList with the result.
 */
package com.cyrobex.learnewprniting.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Model.Shift;
import com.cyrobex.learnewprniting.R;

import java.util.ArrayList;
import java.util.List;

public class ShiftAdapter extends ArrayAdapter {
    private List<Shift> dataList;
    private Context mContext;
    private List<Shift> dataListAllItems;

    /**
     * A single filter instance is returned by every getFilter call, so the snapshot and lock are
     * shared across searches.
     */
    private ListFilter listFilter = new ListFilter();

    private int itemLayout;

    public ShiftAdapter(Context context, List<Shift> data) {
        // The data is also handed to the superclass, but getCount, getItem and getView are
        // overridden to read dataList, so after a search rows come from the filtered list.
        super(context, android.R.layout.simple_list_item_1, data);
        dataList = data;

        mContext = context;
    }



    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Shift getItem(int i) {
        Log.d("CustomListAdapter", String.valueOf(dataList.get(i)));
        return dataList.get(i);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Shift shift = getItem(position);
        // Reuses a recycled row when one is passed in and inflates my_auto_row only when there is
        // none.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.my_auto_row, parent, false);
        }
        TextView titleTextView =
                view.findViewById(R.id.tvCustomer);
        // If the row layout has no tvCustomer view, the row is returned without a name set.
        if (titleTextView != null) {
            titleTextView.setText(shift.getShiftName());
        }

        return view;
    }
    @NonNull
    @Override
    public Filter getFilter() {
        return listFilter;
    }
    public class ListFilter extends Filter {
        private Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // Keep a copy of the full list on first use
            if (dataListAllItems == null) {
                // The copy is taken once, so items added to the original list afterwards are not
                // seen by searches.
                synchronized (lock) {
                    dataListAllItems = new ArrayList<Shift>(dataList);
                }
            }

            // A null or empty prefix returns the entire snapshot, restoring every shift.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = dataListAllItems;
                    results.count = dataListAllItems.size();
                }
            } else {
                final String searchStrLowerCase = prefix.toString().toLowerCase();

                ArrayList<Shift> matchValues = new ArrayList<Shift>();

                for (Shift dataItem : dataListAllItems) {
                    // Prefix rather than substring match: "mor" keeps "Morning" but not "Late
                    // Morning".
                    if ( dataItem.getShiftName().toLowerCase().startsWith(searchStrLowerCase)) {
                        matchValues.add(dataItem);
                    }
                }

                results.values = matchValues;
                results.count = matchValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            if (results.values != null) {
                dataList = (ArrayList<Shift>) results.values;
            } else {
                dataList = null;
            }

            // Zero matches invalidate the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }

    }
}
