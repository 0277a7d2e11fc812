/*
 * Feeds an auto-complete field with GetStoreFromConfig suggestions, one my_auto_row row per item
 * showing its text. The filter keeps items where the typed text is a case-insensitive prefix of
 * either the item's text or its value, and it always scans a private copy taken at construction.
 * publishResults clears and refills the adapter's live list, which is the same list the caller
 * passed in. Picking a suggestion puts the item's text into the field.
 */
package com.cyrobex.learnewprniting.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Model.Lear_New.GetStoreFromConfig;
import com.cyrobex.learnewprniting.R;

import java.util.ArrayList;

public class GetPartNoItemAdapter extends ArrayAdapter<GetStoreFromConfig>{

    ArrayList<GetStoreFromConfig> tempStoreDesc;
    ArrayList<GetStoreFromConfig> description;

    public GetPartNoItemAdapter(Context context,  ArrayList<GetStoreFromConfig> description) {
        super(context, android.R.layout.simple_list_item_1, description);
        this.description = description;
        // A separate copy is needed because clear() in publishResults empties the caller's list;
        // without it a second search would find nothing left to match.
        this.tempStoreDesc = new ArrayList<GetStoreFromConfig>(description);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetStoreFromConfig item = getItem(position);
        // A row is inflated only when no recycled row is given, and recycled rows are refilled
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_auto_row, parent, false);
        }

        TextView tvCustomer = convertView.findViewById(R.id.tvCustomer);
        if(tvCustomer != null) {
            tvCustomer.setText(item.getText());
        }


        return convertView;
    }

    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {

                // Each pass fills a list of its own and hands it out as the result values, so a
                // later pass never changes a list that publishResults is still reading.
                ArrayList<GetStoreFromConfig> suggestions = new ArrayList<GetStoreFromConfig>();
                for (GetStoreFromConfig part : tempStoreDesc) {
                    // Example: typing "ab" keeps an item whose text is "ABC" or whose value is
                    // "ab-1", since both sides are lowered before the prefix test.
                    if (part.getText().toLowerCase().startsWith(constraint.toString().toLowerCase()) ||
                            part.getValue().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        suggestions.add(part);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            ArrayList<GetStoreFromConfig> filteredList = (ArrayList<GetStoreFromConfig>) results.values;
            // When nothing matches, or a null constraint returns an empty result, the list from
            // the last search stays as it was.
            if (results != null && results.count > 0) {
                clear();
                for (GetStoreFromConfig c : filteredList) {
                    add(c);
                    notifyDataSetChanged();
                }
            }
        }
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Decides what goes into the text field when a suggestion is picked.
            return ((GetStoreFromConfig)(resultValue)).getText();
        }
    };


    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
