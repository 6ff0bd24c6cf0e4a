package net.landavex.dictionnaire_francaisLerobertFrancais.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.landavex.dictionnaire_francaisLerobertFrancais.R;

/**
 * The launcher: opens the favourites or the history screen.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** Click handler of both buttons, named in activity_main.xml. */
    public void open(View view) {
        // Any view other than the favourites button opens the history screen.
        startActivity(new Intent(this, view.getId() == R.id.favs ? Favs_Activity.class : History_Activity.class));
    }
}
