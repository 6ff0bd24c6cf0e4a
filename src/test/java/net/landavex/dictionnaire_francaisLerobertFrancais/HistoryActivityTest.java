/*
 * Checks the history screen against entries made by opening words 3 and 7 from the favourites
 * screen. Word 7 is unflagged afterwards, so the history must show flags read when the screen
 * loads, not when the entry was written. The test then checks order, search and the extras that a
 * history row passes to the dialog.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais;

import static net.landavex.dictionnaire_francaisLerobertFrancais.Screens.row;
import static net.landavex.dictionnaire_francaisLerobertFrancais.Screens.settle;
import static net.landavex.dictionnaire_francaisLerobertFrancais.Screens.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.DictionaryDBOpenHelper;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.Favs_Activity;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.History_Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void listsNewestFirstSearchesAndOpensWithTheWordsIdAndFlag() throws Exception {
        DictionaryDBOpenHelper db = Screens.db();
        db.FavouriteWord("3");
        db.FavouriteWord("7");
        ListView favs = Screens.open(R.id.favs, Favs_Activity.class).findViewById(R.id.list);
        // Opening the two favourites writes "aujourd hui" first and "maison" second to history.
        row(favs, 0).findViewById(R.id.lyadpater).performClick();
        row(favs, 1).findViewById(R.id.lyadpater).performClick();
        // Cleared after its history entry exists, so the history screen must read the new flag.
        db.UnFavouriteWord("7");

        History_Activity history = Screens.open(R.id.history, History_Activity.class);
        ListView list = history.findViewById(R.id.list);
        // Newest first, because "maison" was opened last.
        assertEquals(List.of("maison", "aujourd hui"), words(list, R.id.text_eng));
        EditText search = history.findViewById(R.id.search);
        search.setText("jour");
        settle();
        assertEquals(List.of("aujourd hui"), words(list, R.id.text_eng));
        row(list, 0).findViewById(R.id.lyadpater).performClick();
        Intent dialog = shadowOf(history).getNextStartedActivity();
        assertEquals(3, dialog.getIntExtra("Qid", 0));
        assertEquals("aujourd hui", dialog.getStringExtra("QWord"));
        // The flag comes from the join with dictionary row 3, which is still a favourite.
        assertTrue(dialog.getBooleanExtra("qFav", false));

        search.setText("");
        settle();
        row(list, 0).findViewById(R.id.lyadpater).performClick();
        dialog = shadowOf(history).getNextStartedActivity();
        assertEquals(7, dialog.getIntExtra("Qid", 0));
        // The meaning is the one stored in history, with the apostrophe turned into a space.
        assertEquals("Bâtiment où l on habite.", dialog.getStringExtra("qMeaning"));
        assertFalse(dialog.getBooleanExtra("qFav", true));
        // Still two entries, so opening words from the history screen adds none.
        assertEquals(2, db.getHistoryWords().size());
    }
}
