/*
 * RecyclerView adapter that lists GetProdEntries production records for reprinting and lets a
 * search box narrow them. stList holds the full list and mFilteredList the rows on screen; both
 * start as the same list, and getItemCount and onBindViewHolder read only mFilteredList. getFilter
 * builds a filter that matches the typed text anywhere in five text fields of an entry and swaps
 * mFilteredList when results are published. The two getters hand out the list currently shown, so
 * after a search callers get only the matching entries.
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

import com.cyrobex.learnewprniting.Model.GetProdEntries;
import com.cyrobex.learnewprniting.R;

import java.util.ArrayList;
import java.util.List;

public class RePrintHeaderAdapter extends RecyclerView.Adapter<RePrintHeaderAdapter.ViewHolder> implements Filterable {

    Typeface Font;
    Typeface FontBold;
    /**
     * The full, unfiltered list; the filter always searches this, so clearing the search brings
     * every entry back.
     */
    private ArrayList<GetProdEntries> stList;

    OnItemClickedListner onItemClickedListner;
    /**
     * The rows on screen; each filter result replaces it, and both getters return it.
     */
    private ArrayList<GetProdEntries> mFilteredList;

    public RePrintHeaderAdapter(ArrayList<GetProdEntries> progList,OnItemClickedListner onItemClickedListner) {

        this.stList = progList;
        this.onItemClickedListner = onItemClickedListner;
        this.mFilteredList = progList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {


        // The fonts are loaded from assets for every new view holder and kept in fields shared by
        // all rows, so they are set before any onBindViewHolder uses them.
        Font = Typeface.createFromAsset(parent.getContext().getAssets(), "DroidSerif-Regular.ttf");
        FontBold = Typeface.createFromAsset(parent.getContext().getAssets(), "DroidSerif-Bold.ttf");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.re_print_header_row, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Bold goes to the document number, the item description and the date button; the other
        // text views set here get the regular font.
        holder.txt_header_ChallanNo.setTypeface(FontBold);
        holder.txt_ChallanType.setTypeface(FontBold);

        holder.tvPartyNo.setTypeface(Font);
        holder.txt_lbl_Balance.setTypeface(Font);
        holder.txt_header_Balance.setTypeface(Font);
        holder.txt_lbl_PrintedQty.setTypeface(Font);
        holder.txt_header_PrintedQty.setTypeface(Font);
        holder.txt_header_TrnModeDesc.setTypeface(Font);
        holder.tvVechalNo.setTypeface(Font);
        holder.txt_header_SubDoc.setTypeface(Font);
        holder.txt_lbl_TrnModeDesc.setTypeface(Font);
        holder.txt_lbl_PartyName.setTypeface(Font);
        holder.txt_lbl_VehicleNo.setTypeface(Font);
        holder.txt_lbl_SubDoc.setTypeface(Font);
        holder.btn_view.setTypeface(FontBold);



        // Example: a record with invoice number "P105" shows "Doc No.  P105", with two spaces
        // after the label.
        holder.txt_header_ChallanNo.setText("Doc No.  " + mFilteredList.get(position).getProdInvNo());
        // Views are filled by id, not by their names: the party-name view shows the old item code,
        // the vehicle-number view the production quantity, and the view button the invoice date.
        holder.tvPartyNo.setText(mFilteredList.get(position).getOldItemCode());
        holder.txt_header_SubDoc.setText(mFilteredList.get(position).getItemCode());

        holder.txt_ChallanType.setText(mFilteredList.get(position).getItemDesc());
        // Appending "" turns the value into a String, so the text overload of setText is used.
        holder.tvVechalNo.setText(mFilteredList.get(position).getProdQty() + "");
        holder.txt_header_TrnModeDesc.setText(mFilteredList.get(position).getItemDesc());
        holder.btn_view.setText(mFilteredList.get(position).getProdInvDate() + "");
        holder.txt_header_Balance.setText(mFilteredList.get(position).getBalanceQty() + "");
        holder.txt_header_PrintedQty.setText(mFilteredList.get(position).getPrintedQty() + "");


    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvVechalNo, txt_header_ChallanNo, tvPartyNo, txt_header_Balance, txt_header_PrintedQty;
        public TextView txt_header_TrnModeDesc, txt_header_PartyName, txt_ChallanType;

        public LinearLayout lyt_vehicleno, lyt_trnsmode;
        public GetProdEntries singleGetProdEntries;
        public Button btn_view;

        public CheckBox chkSelected;
        public TextView txt_lbl_TrnModeDesc, txt_lbl_Balance, txt_lbl_PartyName, txt_lbl_VehicleNo, txt_lbl_SubDoc, txt_lbl_PrintedQty;
        public TextView txt_header_SubDoc;

        public ViewHolder(View itemView) {
            super(itemView);

            tvVechalNo = itemView.findViewById(R.id.txt_header_VehicleNo);
            // tvPartyNo and txt_header_PartyName are found by the same id, so both refer to one
            // view.
            tvPartyNo = itemView.findViewById(R.id.txt_header_PartyName);
            txt_header_TrnModeDesc = itemView.findViewById(R.id.txt_header_TrnModeDesc);
            txt_header_PartyName = itemView.findViewById(R.id.txt_header_PartyName);
            txt_ChallanType = itemView.findViewById(R.id.txt_ChallanType);
            txt_header_SubDoc = itemView.findViewById(R.id.txt_header_SubDoc);


            txt_header_ChallanNo = itemView.findViewById(R.id.txt_header_ChallanNo);
            txt_lbl_PrintedQty = itemView.findViewById(R.id.txt_lbl_PrintedQty);
            txt_lbl_TrnModeDesc = itemView.findViewById(R.id.txt_lbl_TrnModeDesc);
            txt_lbl_PartyName = itemView.findViewById(R.id.txt_lbl_PartyName);
            txt_lbl_VehicleNo = itemView.findViewById(R.id.txt_lbl_VehicleNo);
            txt_lbl_SubDoc = itemView.findViewById(R.id.txt_lbl_SubDoc);
            txt_header_Balance = itemView.findViewById(R.id.txt_header_Balance);
            txt_lbl_Balance = itemView.findViewById(R.id.txt_lbl_Balance);
            txt_header_PrintedQty = itemView.findViewById(R.id.txt_header_PrintedQty);
            lyt_vehicleno = itemView.findViewById(R.id.lyt_vehicleno);
            lyt_trnsmode = itemView.findViewById(R.id.lyt_trnsmode);
            btn_view = itemView.findViewById(R.id.btn_view);
            chkSelected = itemView.findViewById(R.id.chkSelected);
        }

    }

    /**
     * A new Filter is built on each call; it reads stList and writes mFilteredList through the
     * enclosing adapter.
     */
    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence)
            {
                // The typed text and each field are both lowered, so the test ignores case and
                // finds the text anywhere in a field.
                String charString = charSequence.toString().toLowerCase();
                // Worked out here, off the UI thread, into a local; the shown mFilteredList only
                // changes in publishResults, right before the redraw.
                ArrayList<GetProdEntries> shownList;

                // An empty query shows stList itself, not a copy.
                if (charString.isEmpty())
                {
                    shownList = stList;
                }
                else
                {
                    ArrayList<GetProdEntries> filteredList = new ArrayList<>();

                    for (GetProdEntries entry : stList) {

                        // Example: typing "05" keeps an entry whose invoice number is "P105" or
                        // whose invoice date contains "05"; a match in any one of the five fields
                        // is enough.
                        if (entry.getProdInvNo().toLowerCase().contains(charString) || entry.getOldItemCode().toLowerCase().contains(charString)
                                    || entry.getItemCode().toLowerCase().contains(charString) || entry.getItemDesc().toLowerCase().contains(charString)
                                || entry.getProdInvDate().toLowerCase().contains(charString)) {

                            filteredList.add(entry);

                        }
                    }

                    shownList = filteredList;

                }

                FilterResults filterResults = new FilterResults();
                // Only values is set; count keeps its default, and publishResults does not read
                // it.
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // The field is swapped before notifyDataSetChanged, so getItemCount reports the
                // new size during the redraw.
                mFilteredList = (ArrayList<GetProdEntries>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Both getters return the shown list itself, so a caller sees only filtered rows, and any
     * change it makes alters what the adapter shows.
     */
    public List<GetProdEntries> getGetProdEntriesList() {
        return mFilteredList;
    }

    public ArrayList<GetProdEntries> getSearchResult() {
        return mFilteredList;
    }

    public interface OnItemClickedListner {
        void DetailedViewClicked(GetProdEntries singleGetProdEntries);
    }
}
