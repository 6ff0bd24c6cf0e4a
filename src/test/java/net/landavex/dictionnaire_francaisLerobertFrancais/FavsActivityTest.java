/*
 * Drives the favourites screen as a user would. The screen is opened through the launcher with
 * words 3 and 7 flagged; the tests then read the rows, type into the search field, click a row and
 * click a row's favourite button. Each step that filters calls settle, because filtering publishes
 * its result later on the main looper. Rows come from Screens.row, which builds a fresh view from
 * the adapter for each position.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais;

import static net.landavex.dictionnaire_francaisLerobertFrancais.Screens.row;
import static net.landavex.dictionnaire_francaisLerobertFrancais.Screens.settle;
import static net.landavex.dictionnaire_francaisLerobertFrancais.Screens.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.DictionaryDBOpenHelper;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.Favs_Activity;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.QuoteDialogActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavsActivityTest {

    DictionaryDBOpenHelper db;

    /**
     * The favourites are set before the screen opens, so its first onResume already lists them.
     */
    Favs_Activity open() throws Exception {
        db = Screens.db();
        db.FavouriteWord("3");
        db.FavouriteWord("7");
        return Screens.open(R.id.favs, Favs_Activity.class);
    }

    @Test
    public void listsSearchesOpensAndDeletes() throws Exception {
        Favs_Activity favs = open();
        ListView list = favs.findViewById(R.id.list);
        // Favourites come in id order, and id 3 comes before id 7.
        assertEquals(List.of("aujourd'hui", "maison"), words(list, R.id.view_eng));
        TextView word = row(list, 0).findViewById(R.id.view_eng);
        assertEquals(20f, word.getTextSize(), 0);
        assertEquals(favs.getColor(R.color.g5), ((ColorDrawable) word.getBackground()).getColor());

        EditText search = favs.findViewById(R.id.search);
        // Upper-case "MAI" still finds "maison", so the search ignores case.
        search.setText("MAI");
        settle();
        assertEquals(List.of("maison"), words(list, R.id.view_eng));
        search.setText("zz");
        settle();
        assertTrue(words(list, R.id.view_eng).isEmpty());
        search.setText("");
        settle();
        // An empty search brings back both favourites.
        assertEquals(2, list.getAdapter().getCount());

        // Opening a row starts the dialog with the word's id, text, meaning and flag. It also adds
        // the word to history with its apostrophe turned into a space.
        row(list, 0).findViewById(R.id.lyadpater).performClick();
        Intent dialog = shadowOf(favs).getNextStartedActivity();
        assertEquals(QuoteDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals(3, dialog.getIntExtra("Qid", 0));
        assertEquals("aujourd'hui", dialog.getStringExtra("QWord"));
        assertEquals("Le jour où l'on est.", dialog.getStringExtra("qMeaning"));
        assertTrue(dialog.getBooleanExtra("qFav", false));
        assertEquals("aujourd hui", db.getHistoryWords().get(0).getWord());

        // The row's favourite button clears the flag and removes the row, leaving one favourite.
        row(list, 0).findViewById(R.id.btnFavourite).performClick();
        settle();
        assertEquals(List.of("maison"), words(list, R.id.view_eng));
        assertEquals(1, db.getFavouriteWords().size());
    }

    @Test
    public void deletesTheWordFoundBySearch() throws Exception {
        Favs_Activity favs = open();
        ListView list = favs.findViewById(R.id.list);
        ((EditText) favs.findViewById(R.id.search)).setText("mais");
        settle();
        row(list, 0).findViewById(R.id.btnFavourite).performClick();
        settle();
        assertTrue(words(list, R.id.view_eng).isEmpty());
        // Only word 3 stays flagged.
        assertEquals(1, db.getFavouriteWords().size());
    }
}
