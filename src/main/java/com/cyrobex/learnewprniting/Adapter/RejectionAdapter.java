/*
 * Filterable adapter for RejectionReasons that keeps its own dataList rather than ArrayAdapter's
 * storage. getCount, getItem and getView all read dataList, and ListFilter replaces that field
 * with each search result. The first filter pass copies dataList into dataListAllItems, and all
 * later searches run against that snapshot, so clearing the search restores it. Entries match when
 * the lowered typed text begins their lowered reason description, which is also what each
 * my_auto_row row shows.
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

import com.cyrobex.learnewprniting.Model.RejectionReasons;
import com.cyrobex.learnewprniting.R;

import java.util.ArrayList;
import java.util.List;

public class RejectionAdapter extends ArrayAdapter{
    private List<RejectionReasons> dataList;
    private List<RejectionReasons> dataListAllItems;
    private int itemLayout;
    private Context mContext;
    private ListFilter listFilter = new ListFilter();
    public RejectionAdapter(Context context, List<RejectionReasons> data) {
        super(context,  android.R.layout.simple_list_item_1, data);

        this.dataList = data;

        this.mContext = context;

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Positions index dataList, so after a search position 0 is the first match, not the first
     * reason.
     */
    @Override
    public RejectionReasons getItem(int i) {
        Log.d("CustomListAdapter", String.valueOf(dataList.get(i)));
        return dataList.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RejectionReasons item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_auto_row, parent, false);
        }

        TextView tvCustomer = convertView.findViewById(R.id.tvCustomer);
        if(tvCustomer != null) {
            tvCustomer.setText(item.getReasonDesc());
        }


        return convertView;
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

            // The snapshot is taken once, from dataList as it stands at the first search, so
            // reasons added to the caller's list later are not searched.
            if (dataListAllItems == null) {
                synchronized (lock) {
                    dataListAllItems = new ArrayList<>(dataList);
                }
            }

            // A null or empty prefix returns the snapshot list itself, so dataList becomes that
            // same list object.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = dataListAllItems;
                    results.count = dataListAllItems.size();
                }
            } else {
                String searchStrLowerCase = prefix.toString().toLowerCase();

                ArrayList<RejectionReasons> matchValues = new ArrayList<>();

                for (RejectionReasons dataItem : dataListAllItems) {
                    // Example: "dam" keeps "Damaged" and "DAMP", but not "Box damaged".
                    if (dataItem.getReasonDesc().toLowerCase().startsWith(searchStrLowerCase)) {
                        matchValues.add(dataItem);
                    }
                }

                results.values = matchValues;
                results.count = matchValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.values != null) {
                dataList = (ArrayList<RejectionReasons>) results.values;
            } else {
                dataList = null;
            }
            // With zero matches the view is invalidated; otherwise it is told to redraw from the
            // new dataList.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
