/*
 * Shows the favourite words in a list and narrows them with the search field. Each press of the
 * refresh button, and each onResume through a simulated press, reads the favourites again, builds
 * a new adapter and reapplies the current search text. Typing then filters that adapter.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.DictionaryDBOpenHelper;
import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.FavListViewAdapter;
import net.landavex.dictionnaire_francaisLerobertFrancais.R;

/**
 * The favourite words, with a search field; refreshFav reloads them from the database.
 */
public class Favs_Activity extends Activity implements TextWatcher {

    /**
     * Static: each onCreate overwrites it with the button of its own screen.
     */
    public static Button refreshFav;
    ListView list;
    EditText search;
    FavListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        list = findViewById(R.id.list);
        search = findViewById(R.id.search);
        search.addTextChangedListener(this);
        refreshFav = findViewById(R.id.refresh);
        refreshFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter = new FavListViewAdapter(Favs_Activity.this, DictionaryDBOpenHelper.getInstance(Favs_Activity.this).getFavouriteWords());
                list.setAdapter(adapter);
                // Reapplying the field's text keeps the list narrowed after a reload.
                adapter.getFilter().filter(search.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so flags changed in the dialog show up.
        refreshFav.performClick();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters whichever adapter the last refresh built.
        adapter.getFilter().filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
