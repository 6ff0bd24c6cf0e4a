/*
 * Shows the history list. Each row has a stored word in lower case and its meaning, tinted with
 * the theme colour and sized from the font preference. Tapping a row opens QuoteDialogActivity
 * with that entry's id, word, meaning and favourite flag. Unlike the favourites adapter, these
 * rows write nothing to the database. WordFilter searches the full list in searchWorld and hands
 * its result to publishResults, which replaces wordLists, the list that getCount, getItem and
 * getView read.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import net.landavex.dictionnaire_francaisLerobertFrancais.R;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.QuoteDialogActivity;

public class HistDictionaryAdapter extends BaseAdapter implements Filterable {

    /**
     * Rows now on screen. It starts as the same object as searchWorld and is replaced on each
     * filter result.
     */
    ArrayList<Bean> wordLists;
    /**
     * Unfiltered list that each filter pass searches, so an empty search restores every entry.
     */
    ArrayList<Bean> searchWorld;
    Context context;
    WordFilter valueFilter;
    SharedPreferences preferences;


    private static final String myPreference = "Mypreference";
    public static final String FONT = "SolaimanLipi.ttf";


    public HistDictionaryAdapter(Context context, ArrayList<Bean> wordlists) {
        this.context = context;
        this.wordLists = wordlists;
        this.searchWorld = wordlists;

    }

    @Override
    public int getCount() {
        return wordLists.size();
    }

    @Override
    public Object getItem(int i) {
        return wordLists.get(i);
    }

    @Override
    public long getItemId(int i) {

        // Index of the first equal element. For duplicate entries this is the earlier position,
        // not i.
        return wordLists.indexOf(getItem(i));
    }

    public class ViewHolder {
        TextView word;
        TextView meaning;
        RelativeLayout lyadpater;
        RelativeLayout coloringRelative;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DictionaryDBOpenHelper.getInstance(context);

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates the history row and stores the holder in the tag, so recycled rows reuse
            // their looked-up views.
            convertView = inflater.inflate(R.layout.adapter_history, null);
            holder.lyadpater = convertView.findViewById(R.id.lyadpater);
            holder.coloringRelative = convertView.findViewById(R.id.coloring_relative);
            holder.word = convertView.findViewById(R.id.text_eng);
            holder.meaning = convertView.findViewById(R.id.text_bang);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set again on every call because recycled rows change position. The new-task flag lets
        // startActivity run from a context that is not an Activity.
        holder.lyadpater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuoteDialogActivity.class);
                intent.putExtra("Qid", wordLists.get(position).getId());
                intent.putExtra("QWord", wordLists.get(position).getWord().toLowerCase(Locale.FRANCE));
                intent.putExtra("qMeaning", wordLists.get(position).getMeaning());
                intent.putExtra("qFav", wordLists.get(position).getfavs());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });


        holder.word.setText(wordLists.get(position).getWord().toLowerCase(Locale.FRANCE));
        holder.meaning.setText(wordLists.get(position).getMeaning());

        preferences = context.getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        // The saved int is used as a resource id for the backgrounds, with R.color.g5 when nothing
        // is saved.
        int themColor = preferences.getInt("themeColor", R.color.g5);
        holder.word.setBackgroundResource(themColor);
        holder.coloringRelative.setBackgroundResource(themColor);


        String size = getFontSize();

        // Text size in sp. For example, "Grand" sets 24 on both texts. An unmatched value leaves
        // the size the view already had.
        switch (size) {
            case "Très grand":
                holder.word.setTextSize(26);
                holder.meaning.setTextSize(26);
                break;
            case "Grand":
                holder.word.setTextSize(24);
                holder.meaning.setTextSize(24);
                break;
            case "Moyen":
                holder.word.setTextSize(20);
                holder.meaning.setTextSize(20);
                break;
            case "Petit":
                holder.word.setTextSize(18);
                holder.meaning.setTextSize(18);
                break;
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new WordFilter();
        }

        return valueFilter;
    }

    private class WordFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Substring match on the word lowercased with Locale.FRANCE. For example, "Ami" is
            // lowercased to "ami" and keeps "famille". A null or empty constraint returns the full
            // list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Bean> filterList = new ArrayList<>();

                for (int i = 0; i < searchWorld.size(); i++) {
                    if (searchWorld.get(i).getWord().toLowerCase(Locale.FRANCE).contains(constraint.toString().toLowerCase())) {

                        filterList.add(searchWorld.get(i));
                    }
                }

                results.count = filterList.size();
                results.values = filterList;


            } else {
                results.count = searchWorld.size();
                results.values = searchWorld;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Swaps the shown list on the UI thread and redraws. searchWorld is untouched, so
            // later searches still see every entry.
            wordLists = (ArrayList<Bean>) results.values;
            notifyDataSetChanged();
        }


    }

    /**
     * Reads "select_fonts", which defaults to "Moyen". A null or empty value is returned as "",
     * which matches no size case.
     */
    public String getFontSize() {

        preferences = context.getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        String size = preferences.getString("select_fonts", "Moyen");

        if (size == null || size.equals("")) {
            size = "";
        }

        return size;
    }

}
