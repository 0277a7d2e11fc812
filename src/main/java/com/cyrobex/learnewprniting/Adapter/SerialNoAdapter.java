/*
 * Shows serial-number records in a RecyclerView, one row per record with a checkbox that writes
 * its state back into the record, and narrows the rows with a case-insensitive substring search.
 * stList keeps the full list, while mFilteredList is what rows, the item count and both getters
 * read. The constructor makes the two the same object, and the filter later swaps in either that
 * list or a new sublist. Both lists hold the same record objects, so a box ticked while a search
 * is active stays ticked on the record after the search is cleared. Callers read selections back
 * through getSerialNoResponseList or getSearchResult, which return the shown list.
 */
package com.cyrobex.learnewprniting.Adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrobex.learnewprniting.Model.SerialNoResponse;
import com.cyrobex.learnewprniting.R;

import java.util.ArrayList;
import java.util.List;

public class SerialNoAdapter extends RecyclerView.Adapter<SerialNoAdapter.ViewHolder> implements Filterable {

    /**
     * Full list as given to the constructor; the filter only reads it, so every search starts from
     * this list.
     */
    private ArrayList<SerialNoResponse> stList;
    OnItemClickedListner onItemClickedListner;
    Typeface Font,FontBold;
    /**
     * List the rows are drawn from; starts as the same object as stList and is replaced only in
     * publishResults.
     */
    private ArrayList<SerialNoResponse> mFilteredList;


    public SerialNoAdapter(ArrayList<SerialNoResponse> stList,OnItemClickedListner onItemClickedListner) {
        this.stList = stList;
        this.onItemClickedListner=onItemClickedListner;
        mFilteredList=stList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Typefaces are loaded from the app assets whenever a row view is created and kept in
        // fields that onBindViewHolder applies. A bind always follows a create, so the fields are
        // set before they are read, and createFromAsset throws if the font file is absent from
        // assets.
        Font = Typeface.createFromAsset(parent.getContext().getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(parent.getContext().getAssets(), "DroidSerif-Bold.ttf");

        // Inflated without a parent, so layout parameters on the row's XML root are not applied
        // here; RecyclerView gives the view default ones when it attaches it.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_serino_row, null);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {


        // The position is captured by the click listener below, so each rebind attaches a fresh
        // listener for the current item.

        holder.txt_header_ChallanNo.setTypeface(FontBold);

        holder.txt_header_ChallanNo.setText("Serial Number :  " + mFilteredList.get(pos).getSerialNo());
        holder.chkSelected.setChecked(mFilteredList.get(pos).isSelected());
        // The record itself is stored as the tag, so the click handler reaches the record this
        // checkbox was last bound to.
        holder.chkSelected.setTag(mFilteredList.get(pos));

        holder.chkSelected.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                SerialNoResponse st = (SerialNoResponse) cb.getTag();

                // Both the tagged record and the one at pos are updated; for the row as bound they
                // are the same object, since the tag was taken from mFilteredList at pos.
                st.setSelected(cb.isChecked());
                mFilteredList.get(pos).setSelected(cb.isChecked());


            }
        });




    }



    @Override
    public int getItemCount() {
        // Counts the shown list, so after a search only matching records produce rows.
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // Expects a non-null constraint; an empty string selects the whole stList again.
                String charString = constraint.toString();
                // Worked out here, off the UI thread, into a local; the shown mFilteredList only
                // changes in publishResults, right before the redraw.
                ArrayList<SerialNoResponse> shownList;

                if (charString.isEmpty()) {

                    shownList = stList;
                } else {

                    ArrayList<SerialNoResponse> filteredList = new ArrayList<>();

                    for (SerialNoResponse serialNoResponse : stList) {

                        // Case-insensitive substring match: a search for "a1" keeps serial "XA12",
                        // because "xa12" contains "a1". Every record's getSerialNo must be
                        // non-null here.
                        if (serialNoResponse.getSerialNo().toLowerCase().contains(charString.toLowerCase())) {

                            filteredList.add(serialNoResponse);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The only assignment of mFilteredList by the filter, on the UI thread, followed
                // by the redraw.
                mFilteredList = (ArrayList<SerialNoResponse>) results.values;
                notifyDataSetChanged();
            }
        };
    }
   /**
    * Callback for a record picked for its detailed view; the implementation is passed in through
    * the constructor.
    */
   public interface OnItemClickedListner{

      public  void DetailedViewClicked(SerialNoResponse singleCh);

   }
    /**
     * Only txt_header_ChallanNo and chkSelected are looked up from the row view; the other view
     * fields stay null, and the adapter reads only those two.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Button btn_view;
        public LinearLayout lyt_vehicleno,lyt_trnsmode;
        public TextView tvVechalNo,tvPartyNo;
        public SerialNoResponse singleSerialNoResponse;
        public TextView txt_lbl_PartyName,txt_lbl_SubDoc,txt_lbl_TrnModeDesc,txt_lbl_VehicleNo,txt_header_ChallanNo,txt_header_SubDoc,txt_header_PartyName,txt_header_TrnModeDesc;
        public TextView txt_ChallanType;

        public CheckBox chkSelected;



        public ViewHolder(View v) {
            super(v);
            txt_header_ChallanNo = v.findViewById(R.id.txt_header_ChallanNo);

            chkSelected=v.findViewById(R.id.chkSelected);

        }
    }
    /**
     * Both getters return the list object mFilteredList currently holds rather than a copy, so
     * after a search they give only the matched records with their current selection flags.
     */
    public List<SerialNoResponse> getSerialNoResponseList() {
        return mFilteredList;
    }

    public ArrayList<SerialNoResponse> getSearchResult() {

        return mFilteredList;
    }
}
