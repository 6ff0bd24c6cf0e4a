/*
 * Each Screens.open call clicks one launcher button and fails unless the started activity is the
 * expected screen. The helper is reset first so both screens read a fresh database.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais;

import net.landavex.dictionnaire_francaisLerobertFrancais.activity.Favs_Activity;
import net.landavex.dictionnaire_francaisLerobertFrancais.activity.History_Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() throws Exception {
        Screens.db();
        Screens.open(R.id.favs, Favs_Activity.class);
        Screens.open(R.id.history, History_Activity.class);
    }
}
