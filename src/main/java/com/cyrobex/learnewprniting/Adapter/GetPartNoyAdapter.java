/*
 * Feeds an auto-complete field with GetPartDeatils entries, one my_auto_row row per entry showing
 * its part number. The filter keeps entries where the typed text is a case-insensitive prefix of
 * the part name, item code or part number, and it always scans a copy made at construction.
 * publishResults clears the adapter's live list, which is the caller's own list, and refills it
 * with the matches. Choosing a suggestion puts the part number into the field.
 */
package com.cyrobex.learnewprniting.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Model.ViewModel.GetPartDeatils;
import com.cyrobex.learnewprniting.R;

import java.util.ArrayList;

public class GetPartNoyAdapter extends ArrayAdapter<GetPartDeatils>{

    ArrayList<GetPartDeatils> tempStoreDesc;
    ArrayList<GetPartDeatils> description;

    public GetPartNoyAdapter(Context context, ArrayList<GetPartDeatils> description) {
        super(context, android.R.layout.simple_list_item_1, description);
        this.description = description;
        // A separate copy is needed because clear() in publishResults empties the list the caller
        // passed in, and later searches would otherwise start from only the last matches.
        this.tempStoreDesc = new ArrayList<>(description);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GetPartDeatils item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_auto_row, parent, false);
        }

        TextView tvCustomer = convertView.findViewById(R.id.tvCustomer);
        if(tvCustomer != null) {
            tvCustomer.setText(item.getPartNo());
        }


        return convertView;
    }

    Filter myFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {

                // Each pass fills a list of its own and the result values point at it, so a later
                // pass never changes a list that publishResults is still reading.
                ArrayList<GetPartDeatils> suggestions = new ArrayList<>();
                for (GetPartDeatils part : tempStoreDesc) {
                    // Example: typing "br" keeps a part named "Bracket" even when its item code
                    // and part number start with something else, because any one of the three
                    // fields is enough.
                    if (part.getPartName().toLowerCase().startsWith(constraint.toString().toLowerCase())
                            || part.getItemCode().toLowerCase().startsWith(constraint.toString().toLowerCase())
                            || part.getPartNo().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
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
            ArrayList<GetPartDeatils> filteredList = (ArrayList<GetPartDeatils>) results.values;
            // A null constraint or no match leaves the adapter holding whatever the previous
            // search put there.
            if (results != null && results.count > 0) {
                clear();
                for (GetPartDeatils c : filteredList) {
                    add(c);
                    notifyDataSetChanged();
                }
            }
        }
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The part number, not the name, is what lands in the text field.
            return ((GetPartDeatils)(resultValue)).getPartNo();
        }
    };


    @Override
    public Filter getFilter() {
        return myFilter;
    }
}
