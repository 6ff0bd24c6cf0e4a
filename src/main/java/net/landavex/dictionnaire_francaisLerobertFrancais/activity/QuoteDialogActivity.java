/*
 * Shows one word and its meaning from the intent extras and toggles that word's favourite flag.
 * The id and the starting flag also come from the extras. Each button click writes the opposite
 * flag to the database for that id, flips the local flag, stores it back in the intent and redraws
 * the button.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.DictionaryDBOpenHelper;
import net.landavex.dictionnaire_francaisLerobertFrancais.R;

/**
 * A dialog with a word, its meaning and a button that toggles it as a favourite.
 */
public class QuoteDialogActivity extends Activity {

    int id;
    boolean fav;
    Button favButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote);
        // With no "Qid" extra the id is 0, which no row inserted by onCreate has, so a toggle then
        // changes no row.
        id = getIntent().getIntExtra("Qid", 0);
        fav = getIntent().getBooleanExtra("qFav", false);
        ((TextView) findViewById(R.id.word)).setText(getIntent().getStringExtra("QWord"));
        ((TextView) findViewById(R.id.meaning)).setText(getIntent().getStringExtra("qMeaning"));
        favButton = findViewById(R.id.fav);
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DictionaryDBOpenHelper dbHelper = DictionaryDBOpenHelper.getInstance(QuoteDialogActivity.this);
                if (fav) {
                    // The helper takes the id as a string.
                    dbHelper.UnFavouriteWord("" + id);
                } else {
                    dbHelper.FavouriteWord("" + id);
                }
                fav = !fav;
                // Keeps the intent in step with the shown flag, so later reads of "qFav" see the
                // current state.
                getIntent().putExtra("qFav", fav);
                showFav();
            }
        });
        showFav();
    }

    void showFav() {
        // Both the text and the colour follow fav. This runs once at start and again after each
        // toggle.
        favButton.setText(fav ? R.string.fav : R.string.not_fav);
        favButton.setBackgroundResource(fav ? R.color.fav : R.color.not_fav);
    }
}
