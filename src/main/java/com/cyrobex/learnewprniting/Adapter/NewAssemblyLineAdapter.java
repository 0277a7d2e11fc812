/*
 * Filterable drop-down adapter for GetStoreFromConfig items that keeps its own dataList instead of
 * ArrayAdapter's storage. getCount, getItem and getView all read dataList, and ListFilter replaces
 * that field with each search result. The first filter pass copies the current dataList into
 * dataListAllItems, and every later search scans that snapshot, so an empty search restores it in
 * full. Matching is a case-insensitive prefix test on getText(), and each row is the my_auto_row
 * layout showing that text.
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

import com.cyrobex.learnewprniting.Model.Lear_New.GetStoreFromConfig;
import com.cyrobex.learnewprniting.R;

import java.util.ArrayList;
import java.util.List;

public class NewAssemblyLineAdapter extends ArrayAdapter{
    private List<GetStoreFromConfig> dataList;
    private List<GetStoreFromConfig> dataListAllItems;
    private int itemLayout;
    private Context mContext;
    private ListFilter listFilter = new ListFilter();
    public NewAssemblyLineAdapter(Context context, List<GetStoreFromConfig> data) {
        super(context,  android.R.layout.simple_list_item_1, data);

        this.dataList = data;

        this.mContext = context;

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Positions index dataList, so after a search position i is the i-th match, not the i-th
     * original item.
     */
    @Override
    public GetStoreFromConfig getItem(int i) {
        Log.d("CustomListAdapter", String.valueOf(dataList.get(i)));
        return dataList.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetStoreFromConfig item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_auto_row, parent, false);
        }

        TextView tvCustomer = convertView.findViewById(R.id.tvCustomer);
        if(tvCustomer != null) {
            tvCustomer.setText(item.getText());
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

            // The snapshot is taken once, from whatever dataList holds at the first search, so
            // entries added to the caller's list after that are not searched.
            if (dataListAllItems == null) {
                synchronized (lock) {
                    dataListAllItems = new ArrayList<>(dataList);
                }
            }

            // An empty or null prefix hands back the snapshot itself rather than a copy, so
            // dataList then points at dataListAllItems.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = dataListAllItems;
                    results.count = dataListAllItems.size();
                }
            } else {
                String searchStrLowerCase = prefix.toString().toLowerCase();

                ArrayList<GetStoreFromConfig> matchValues = new ArrayList<>();

                for (GetStoreFromConfig dataItem : dataListAllItems) {
                    if (dataItem.getText().toLowerCase().startsWith(searchStrLowerCase)) {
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
                dataList = (ArrayList<GetStoreFromConfig>) results.values;
            } else {
                dataList = null;
            }
            // A count of zero invalidates the view instead of just refreshing it.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
