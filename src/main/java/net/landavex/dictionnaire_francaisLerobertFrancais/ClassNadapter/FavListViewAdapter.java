/*
 * Shows the user's favourite words in a list. Each row has the word in lower case and its meaning.
 * Tapping a row saves the word to history and opens QuoteDialogActivity, and the row's buttons
 * change the favourite flag in the database, then make Favs_Activity reload. The adapter keeps two
 * references: the full list that WordFilter searches, and the shown list that getCount, getItem
 * and getView read and that publishResults replaces. Every getView call reads the row colour and
 * text size from the "Mypreference" SharedPreferences, so a changed setting appears as rows are
 * redrawn.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import net.landavex.dictionnaire_francaisLerobertFrancais.R;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.Favs_Activity;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.QuoteDialogActivity;

public class FavListViewAdapter extends BaseAdapter implements Filterable {

    /**
     * Rows now on screen. It starts as the same list object as searchWorld, and publishResults
     * replaces it with each filter result.
     */
    ArrayList<Bean> wordLists;
    /**
     * Full list that every filter pass searches, so clearing the search text brings back all
     * entries.
     */
    ArrayList<Bean> searchWorld;
    Context context;
    WordFilter valueFilter;
    SharedPreferences preferences;
    private static final String myPreference = "Mypreference";
    public static final String FONT = "SolaimanLipi.ttf";

    public FavListViewAdapter(Context context, ArrayList<Bean> wordlists) {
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

        // Returns the index of the first element equal to the item. This is i unless an equal
        // entry comes earlier in the list.
        return wordLists.indexOf(getItem(i));
    }

    public class ViewHolder {
        TextView word;
        TextView meaning;
        Button btnFavorite;
        Button btnUnFavourite;
        RelativeLayout lyadpater;
        RelativeLayout coloringRelative;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final DictionaryDBOpenHelper dbHelper = DictionaryDBOpenHelper.getInstance(context);

        if (convertView == null) {
            holder = new ViewHolder();
            // The holder is stored in the view's tag, so a recycled row takes the else branch and
            // skips the findViewById lookups.
            convertView = inflater.inflate(R.layout.adapter_dictio, null);
            holder.word = convertView.findViewById(R.id.view_eng);
            holder.meaning = convertView.findViewById(R.id.view_bang);
            holder.btnFavorite = convertView.findViewById(R.id.btnFavourite);
            holder.btnUnFavourite = convertView.findViewById(R.id.btnUnFavourite);
            holder.lyadpater = convertView.findViewById(R.id.lyadpater);
            holder.coloringRelative = convertView.findViewById(R.id.coloring_relative);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        holder.word.setText(wordLists.get(position).getWord().toLowerCase(Locale.FRANCE));
        holder.meaning.setText(wordLists.get(position).getMeaning());

        // Listeners are set again on every call because a recycled row may have shown another
        // position before. Each listener captures the position of this call.
        holder.lyadpater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuoteDialogActivity.class);
                intent.putExtra("Qid", wordLists.get(position).getId());
                intent.putExtra("QWord", wordLists.get(position).getWord().toLowerCase(Locale.FRANCE));
                intent.putExtra("qMeaning", wordLists.get(position).getMeaning());
                intent.putExtra("qFav", wordLists.get(position).getfavs());
                // Lets startActivity work even when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Apostrophes in the word and the meaning become spaces before the history insert.
                // The word is recorded before the dialog starts.
                dbHelper.InsertHistoryWord(wordLists.get(position).getWord().toLowerCase(Locale.FRANCE).replace("'", " "), wordLists.get(position).getMeaning().replace("'", " "), null);
                context.startActivity(intent);


            }
        });

        // In this list the shown button removes the favourite. It calls UnFavouriteWord with the
        // id as a string, then clicks Favs_Activity.refreshFav so the activity reloads its list.
        holder.btnFavorite.setVisibility(Button.VISIBLE);
        holder.btnFavorite.setBackgroundResource(R.drawable.ic_delet_name);

        holder.btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbHelper.UnFavouriteWord("" + wordLists.get(position).getId());
                Favs_Activity.refreshFav.performClick();
            }
        });

        holder.btnUnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbHelper.FavouriteWord("" + wordLists.get(position).getId());
                Favs_Activity.refreshFav.performClick();
            }
        });


        preferences = context.getSharedPreferences(myPreference, Context.MODE_PRIVATE);
        // The stored int is passed to setBackgroundResource as a resource id. It defaults to
        // R.color.g5.
        int themColor = preferences.getInt("themeColor", R.color.g5);

        holder.word.setBackgroundResource(themColor);
        holder.coloringRelative.setBackgroundResource(themColor);

        String size = getFontSize();


        // Sizes are in sp. For example, the default "Moyen" gives 20 for both texts. Any other
        // value, including "", matches no case and keeps the view's current size, which on a
        // recycled row is whatever was set before.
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
    public Filter getFilter()
    {
        if (valueFilter==null)
        {

            valueFilter=new WordFilter();
        }

        return valueFilter;
    }

    private class WordFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results=new FilterResults();
            // A non-empty constraint keeps each entry whose lowercased word contains it. For
            // example, "Ami" becomes "ami" and matches "famille". The word is lowercased with
            // Locale.FRANCE and the constraint with the default locale.
            if(constraint != null && constraint.length()>0) {
                ArrayList<Bean> filterList=new ArrayList<>();

                for(int i=0;i<searchWorld.size();i++)
                {
                    if(searchWorld.get(i).getWord().toLowerCase(Locale.FRANCE).contains(constraint.toString().toLowerCase()))
                    {

                        filterList.add(searchWorld.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }

            else
            {
                // A null or empty constraint returns the full list itself, not a copy.
                results.count = searchWorld.size();
                results.values = searchWorld;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Runs on the UI thread. The shown list is replaced and notifyDataSetChanged redraws
            // the rows, while searchWorld stays the full list.
            wordLists = (ArrayList<Bean>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the "select_fonts" preference, or "Moyen" when it is unset. A null or empty stored
     * value comes back as "".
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
