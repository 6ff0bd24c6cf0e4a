package net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter;

/**
 * One dictionary word: its id, the word, its meaning and whether it is a favourite.
 */
public class Bean {

    private int id;
    private String word;
    private String meaning;
    private boolean favs;

    /**
     * A history entry with no matching dictionary word uses this: id stays 0 and favs false.
     */
    public Bean(String word, String meaning) {
        this.word = word;
        this.meaning = meaning;
    }

    public Bean(int id, String word, String meaning, boolean favs) {
        this(word, meaning);
        this.id = id;
        this.favs = favs;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }

    public boolean getfavs() {
        return favs;
    }
}
