/*
 * Checks the helper's queries on a fresh database built from words.txt: setting and clearing a
 * flag, then history order and matching.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.Bean;
import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.DictionaryDBOpenHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDBOpenHelperTest {

    @Test
    public void favouritesFollowTheFlagAndHistoryComesNewestFirst() {
        DictionaryDBOpenHelper db = Screens.db();
        db.FavouriteWord("3");
        assertEquals("aujourd'hui", db.getFavouriteWords().get(0).getWord());
        db.UnFavouriteWord("3");
        assertTrue(db.getFavouriteWords().isEmpty());

        db.InsertHistoryWord("aujourd hui", "Le jour", null);
        db.InsertHistoryWord("inconnu", "Pas dans le dictionnaire", null);
        List<Bean> history = db.getHistoryWords();
        assertEquals("inconnu", history.get(0).getWord());
        // "inconnu" matches no dictionary word, so its Bean keeps id 0.
        assertEquals(0, history.get(0).getId());
        // "aujourd hui" matches "aujourd'hui" once the apostrophe is replaced, giving id 3.
        assertEquals(3, history.get(1).getId());
    }
}
