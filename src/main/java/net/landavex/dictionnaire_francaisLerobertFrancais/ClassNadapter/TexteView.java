/*
 * A text view that, in each of its three constructors, sets its typeface from the asset
 * "fonts/<name>.ttf". The name comes from the "typeFont" key of the "Mypreference" preferences.
 */
package net.landavex.dictionnaire_francaisLerobertFrancais.ClassNadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import net.landavex.dictionnaire_francaisLerobertFrancais.R;

public class TexteView extends AppCompatTextView {

public TexteView(Context context, AttributeSet attrs, int defStyle){
    super(context, attrs, defStyle);
    init();
    }

public TexteView(Context context, AttributeSet attrs){
    super(context, attrs);
    init();
    }

public TexteView(Context context){
    super(context);
    init();
    }

private void init(){
    SharedPreferences sharedPreferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
    final String typeFont = sharedPreferences.getString("typeFont", "arabic2");
    final int prefColor = sharedPreferences.getInt("colorFont",getContext().getResources().getColor(R.color.colblack));

    // With the default "arabic2" the path is "fonts/arabic2.ttf". Typeface.createFromAsset throws
    // if that asset is missing, so every stored name needs a matching file.
    String fontType = "fonts/" + typeFont + ".ttf";
    this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontType));

    }
}
