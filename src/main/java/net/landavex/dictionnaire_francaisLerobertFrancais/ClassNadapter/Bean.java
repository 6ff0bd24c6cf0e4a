package net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter;

/**
 * One dictionary word: its id, the word, its meaning and whether it is a favourite.
 */
public class Bean {

    private int id;
    private String engWord;
    private String bangWord;
    private boolean favs;

    public Bean(String engWord, String bangWord) {
        this.engWord = engWord;
        this.bangWord = bangWord;
    }

    public Bean(int id, String engWord, String bangWord, boolean favs) {
        this(engWord, bangWord);
        this.id = id;
        this.favs = favs;
    }

    public int getId() {
        return id;
    }

    public String getEngWord() {
        return engWord;
    }

    public String getBangWord() {
        return bangWord;
    }

    public boolean getfavs() {
        return favs;
    }
}
