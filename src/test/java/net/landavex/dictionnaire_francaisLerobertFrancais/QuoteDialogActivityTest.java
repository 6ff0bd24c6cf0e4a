/*
 * Starts the dialog directly with extras for word 7, which is flagged in the database beforehand,
 * and clicks its button twice. After each click both the database flag and the button text are
 * checked. At the end the dialog must have written no history.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.DictionaryDBOpenHelper;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.QuoteDialogActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuoteDialogActivityTest {

    @Test
    public void showsTheWordAndTogglesItsFlag() {
        DictionaryDBOpenHelper db = Screens.db();
        db.FavouriteWord("7");
        // The extras mirror what a list row sends, with qFav true to match the flag set just
        // above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteDialogActivity.class)
                .putExtra("Qid", 7).putExtra("QWord", "maison")
                .putExtra("qMeaning", "Bâtiment où l'on habite.").putExtra("qFav", true);
        QuoteDialogActivity dialog = Robolectric.buildActivity(QuoteDialogActivity.class, intent).setup().get();
        assertEquals("maison", ((TextView) dialog.findViewById(R.id.word)).getText().toString());
        assertEquals("Bâtiment où l'on habite.", ((TextView) dialog.findViewById(R.id.meaning)).getText().toString());
        TextView fav = dialog.findViewById(R.id.fav);
        assertEquals(dialog.getString(R.string.fav), fav.getText().toString());

        fav.performClick();
        // First click: the flag was true, so word 7 is unflagged.
        assertTrue(db.getFavouriteWords().isEmpty());
        assertEquals(dialog.getString(R.string.not_fav), fav.getText().toString());
        fav.performClick();
        assertEquals("maison", db.getFavouriteWords().get(0).getWord());
        assertEquals(dialog.getString(R.string.fav), fav.getText().toString());
        // Toggling flags adds no history entry.
        assertTrue(db.getHistoryWords().isEmpty());
    }
}
