/*
 * Lists the history, newest first, with each entry's dictionary id and favourite flag, and filters
 * it by the search field. On each onResume the list is read again, its adapter is rebuilt and the
 * current search text is applied once more. Typed text filters the current adapter.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.DictionaryDBOpenHelper;
import net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter.HistDictionaryAdapter;
import net.landavex.dictionnaire_francaisLerobertFrancais.R;

/**
 * The history, newest first, with a search field.
 */
public class History_Activity extends Activity implements TextWatcher {

    ListView list;
    EditText search;
    HistDictionaryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        list = findViewById(R.id.list);
        search = findViewById(R.id.search);
        search.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return, so the flags follow what the dialog changed.
        adapter = new HistDictionaryAdapter(this, DictionaryDBOpenHelper.getInstance(this).getHistoryWords());
        list.setAdapter(adapter);
        // Applies the text already in the field to the new adapter, so a return keeps the search.
        adapter.getFilter().filter(search.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter exists once the first onResume has run.
        adapter.getFilter().filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
